package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.velrerix.pibmontenegro.BR;
import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.navigation.NavigationView;

public class HomeFragmentBinding extends HomeDrawerBinding {
  private static final ViewDataBinding.g_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.g_2(3);
    sIncludes.a(0, new String[] {"home_content"}, new int[] {1}, new int[] {R.layout.home_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_navigation_drawer_options, 2);
  }

  public HomeFragmentBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, x(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeFragmentBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[2]
        , (HomeContentBaseBinding) bindings[1]
        );
    this.drawerLayout.setTag(null);
    F(this.homeContent);
    H(root);
    u();
  }

  @Override
  public void u() {
    synchronized(this) {
        mDirtyFlags = 0b10L;
    }
    homeContent.u();
    C();
  }

  @Override
  public boolean s() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (homeContent.s()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean y(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeContent((HomeContentBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeContent(HomeContentBaseBinding HomeContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void j() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    l(homeContent);
  }
  // bit 0: home content changed, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
