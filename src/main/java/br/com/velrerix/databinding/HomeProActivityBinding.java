/*
 * Holds the two public views of the pro home activity layout, the frame that hosts fragments and
 * the bottom navigation menu, both assigned once by the constructor that subclasses call.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeProActivityBinding extends ViewDataBinding {
  public final FrameLayout homeFragmentContainer;

  public final BottomNavigationView homeNavigationMenu;

  protected HomeProActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeFragmentContainer, BottomNavigationView homeNavigationMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeFragmentContainer = homeFragmentContainer;
    this.homeNavigationMenu = homeNavigationMenu;
  }
}
