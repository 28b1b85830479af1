/*
 * Holds typed references to the home screen's views so callers reach them without lookups by id. A
 * subclass finds the views and passes them up through the constructor, which stores each one in a
 * final field; this base class binds no data itself.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public abstract class HomeContentBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final ViewPager homeContentPagerContent;
  @NonNull
  public final TabLayout institutionalPagesTabs;
  @NonNull
  public final TextView homeContentTextTotalNotifications;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding before
   * storing the views; the contentPager argument is stored as homeContentPagerContent and
   * totalNotificationsText as homeContentTextTotalNotifications.
   */
  protected HomeContentBaseBinding(@NonNull Object _bindingComponent, @NonNull View root,
        int localFieldCount
        , @NonNull ImageView badgeImage
        , @NonNull ImageView logoImage
        , @NonNull ViewPager contentPager
        , @NonNull TabLayout institutionalPagesTabs
        , @NonNull TextView totalNotificationsText
        , @NonNull Toolbar toolbar
        , @NonNull CoordinatorLayout rootLayout) {
    super(_bindingComponent, root, localFieldCount);
    this.badgeImage = badgeImage;
    this.logoImage = logoImage;
    this.homeContentPagerContent = contentPager;
    this.institutionalPagesTabs = institutionalPagesTabs;
    this.homeContentTextTotalNotifications = totalNotificationsText;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }
}
