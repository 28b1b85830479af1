/*
 * Declares the home activity binding's public handles: the drawer layout at the root, the
 * navigation view inside it and the nested binding for the home content layout, each set once by
 * the constructor that subclasses call.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class HomeActivityBinding extends ViewDataBinding {
  public final DrawerLayout homeNavigationDrawer;

  public final NavigationView homeNavigationDrawerOptions;

  public final HomeContentBaseBinding homeViewContent;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView navigationView,
      HomeContentBaseBinding homeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNavigationDrawer = drawerLayout;
    this.homeNavigationDrawerOptions = navigationView;
    this.homeViewContent = homeContent;
  }
}
