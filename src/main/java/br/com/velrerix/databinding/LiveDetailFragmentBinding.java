package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.pibmontenegro.BR;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.binding.ViewBindingsKt;

import com.google.android.material.button.MaterialButton;

public class LiveDetailFragmentBinding extends LiveDetailBinding implements ItemClickListener.OnItemClickCallback {
  private static final ViewDataBinding.g_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.g_2(17);
    sIncludes.a(1, new String[] {"live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item"}, new int[] {5, 6, 7, 8, 9, 10}, new int[] {R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPlayer, 11);
    sViewsWithIds.put(R.id.layout_live_reaction_options_layout, 12);
    sViewsWithIds.put(R.id.layout_live_reaction_options, 13);
    sViewsWithIds.put(R.id.layout_live_screen_options, 14);
    sViewsWithIds.put(R.id.viewSeparatorActions, 15);
    sViewsWithIds.put(R.id.viewContainerContent, 16);
  }

  private final ConstraintLayout mboundView0;
  private final LinearLayout mboundView1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;

  public LiveDetailFragmentBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, x(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private LiveDetailFragmentBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[2]
        , (HorizontalScrollView) bindings[13]
        , (LinearLayout) bindings[12]
        , (HorizontalScrollView) bindings[14]
        , (LiveDetailReactionItemBinding) bindings[6]
        , (LiveDetailReactionItemBinding) bindings[7]
        , (LiveDetailReactionItemBinding) bindings[8]
        , (LiveDetailReactionItemBinding) bindings[5]
        , (LiveDetailReactionItemBinding) bindings[9]
        , (LiveDetailReactionItemBinding) bindings[10]
        , (FragmentContainerView) bindings[16]
        , (FrameLayout) bindings[11]
        , (View) bindings[15]
        );
    this.acceptJesusButton.setTag(null);
    this.askForPrayerButton.setTag(null);
    this.donationButton.setTag(null);
    F(this.reactionAmen);
    F(this.reactionGlory);
    F(this.reactionLike);
    F(this.reactionLove);
    F(this.reactionCry);
    F(this.reactionWow);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    H(root);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    mCallback3 = new ItemClickListener(this, 3);
    mCallback1 = new ItemClickListener(this, 1);
    u();
  }

  @Override
  public void G(androidx.lifecycle.n lifecycleOwner) {
      super.G(lifecycleOwner);
      this.reactionLove.G(lifecycleOwner);
      this.reactionAmen.G(lifecycleOwner);
      this.reactionGlory.G(lifecycleOwner);
      this.reactionLike.G(lifecycleOwner);
      this.reactionCry.G(lifecycleOwner);
      this.reactionWow.G(lifecycleOwner);
  }

  @Override
  public void setViewModel(LiveDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(11);
    super.C();
  }

  @Override
  public void u() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    reactionLove.u();
    reactionAmen.u();
    reactionGlory.u();
    reactionLike.u();
    reactionCry.u();
    reactionWow.u();
    C();
  }

  @Override
  public boolean s() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (reactionLove.s()) {
        return true;
    }
    if (reactionAmen.s()) {
        return true;
    }
    if (reactionGlory.s()) {
        return true;
    }
    if (reactionLike.s()) {
        return true;
    }
    if (reactionCry.s()) {
        return true;
    }
    if (reactionWow.s()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean y(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeScreenField((ObservableField<LiveDetailViewModel.LiveScreen>) object, fieldId);
      case 1 :
        return onChangeReactionGlory((LiveDetailReactionItemBinding) object, fieldId);
      case 2 :
        return onChangeReactionLike((LiveDetailReactionItemBinding) object, fieldId);
      case 3 :
        return onChangeReactionLove((LiveDetailReactionItemBinding) object, fieldId);
      case 4 :
        return onChangeReactionAmen((LiveDetailReactionItemBinding) object, fieldId);
      case 5 :
        return onChangeReactionCry((LiveDetailReactionItemBinding) object, fieldId);
      case 6 :
        return onChangeReactionWow((LiveDetailReactionItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeScreenField(ObservableField<LiveDetailViewModel.LiveScreen> ScreenField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactionAmen(LiveDetailReactionItemBinding ReactionAmen, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactionGlory(LiveDetailReactionItemBinding ReactionGlory, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactionWow(LiveDetailReactionItemBinding ReactionWow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactionCry(LiveDetailReactionItemBinding ReactionCry, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactionLike(LiveDetailReactionItemBinding ReactionLike, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactionLove(LiveDetailReactionItemBinding ReactionLove, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void j() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveDetailViewModel viewModel = mViewModel;
    ObservableField<LiveDetailViewModel.LiveScreen> screenField = null;
    boolean viewModelCurrentScreenIsDonation = false;
    LiveDetailViewModel.LiveScreen viewModelCurrentScreen = null;
    boolean viewModelCurrentScreenIsAskForPrayer = false;
    boolean viewModelCurrentScreenIsAcceptJesus = false;

    if ((dirtyFlags & 0x181L) != 0) {

            if (viewModel != null) {
                // read viewModel.currentScreen
                screenField = viewModel.getCurrentScreen();
            }
            K(0, screenField);


            if (screenField != null) {
                // read viewModel.currentScreen.get()
                viewModelCurrentScreen = screenField.get();
            }


            viewModelCurrentScreenIsDonation = (viewModelCurrentScreen) == (LiveDetailViewModel.LiveScreen.DONATION);
            viewModelCurrentScreenIsAskForPrayer = (viewModelCurrentScreen) == (LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER);
            viewModelCurrentScreenIsAcceptJesus = (viewModelCurrentScreen) == (LiveDetailViewModel.LiveScreen.ACCEPT_JESUS);
    }

    if ((dirtyFlags & 0x100L) != 0) {

        this.acceptJesusButton.setOnClickListener(mCallback2);
        this.askForPrayerButton.setOnClickListener(mCallback3);
        this.donationButton.setOnClickListener(mCallback1);
        this.reactionAmen.setIcon(R.drawable.ic_reaction_amen);
        this.reactionAmen.setTitle("amen");
        this.reactionGlory.setIcon(R.drawable.ic_reaction_glory);
        this.reactionGlory.setTitle("glory");
        this.reactionLike.setIcon(R.drawable.ic_reaction_like);
        this.reactionLike.setTitle("liked");
        this.reactionLove.setIcon(R.drawable.ic_reaction_love);
        this.reactionLove.setTitle("loved");
        this.reactionCry.setIcon(R.drawable.ic_reaction_sad);
        this.reactionCry.setTitle("cry");
        this.reactionWow.setIcon(R.drawable.ic_reaction_wow);
        this.reactionWow.setTitle("wow");
    }

    if ((dirtyFlags & 0x181L) != 0) {

        ViewBindingsKt.setSelected(this.acceptJesusButton, viewModelCurrentScreenIsAcceptJesus);
        ViewBindingsKt.setSelected(this.askForPrayerButton, viewModelCurrentScreenIsAskForPrayer);
        ViewBindingsKt.setSelected(this.donationButton, viewModelCurrentScreenIsDonation);
    }
    if ((dirtyFlags & 0x180L) != 0) {

            this.reactionAmen.setViewModel(viewModel);
            this.reactionGlory.setViewModel(viewModel);
            this.reactionLike.setViewModel(viewModel);
            this.reactionLove.setViewModel(viewModel);
            this.reactionCry.setViewModel(viewModel);
            this.reactionWow.setViewModel(viewModel);
    }
    l(this.reactionLove);
    l(this.reactionAmen);
    l(this.reactionGlory);
    l(this.reactionLike);
    l(this.reactionCry);
    l(this.reactionWow);
  }

  // Switches the live screen for the clicked option button.
  @Override
  public final void onItemClick(int sourceViewIndex, View view) {
    LiveDetailViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    if (sourceViewIndex == 1) {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setScreen(LiveDetailViewModel.LiveScreen.DONATION);
        }
    }
    else if (sourceViewIndex == 2) {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setScreen(LiveDetailViewModel.LiveScreen.ACCEPT_JESUS);
        }
    }
    else if (sourceViewIndex == 3) {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setScreen(LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER);
        }
    }
  }
  // bit 0: current screen, bits 1-6: reaction items, bit 7: view model, bit 8: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
