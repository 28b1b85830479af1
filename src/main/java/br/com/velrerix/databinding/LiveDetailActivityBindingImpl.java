/*
 * Binds the live detail layout to a LiveDetailViewModel. It locates the views, watches the view
 * model's current-screen field, marks the matching option button as selected, and hands the same
 * view model to the six included reaction items. setViewModel, onFieldChange and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits
 * and reruns only the groups whose masks they hit. Clicks on the three option buttons return
 * through onItemClick, which switches the view model's screen, and that change flows back through
 * the registered field to move the selection.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.pibmontenegro.BR;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.binding.ViewBindingsKt;

import com.google.android.material.button.MaterialButton;

/**
 * Acts as the click callback itself, so each option button's ItemClickListener reports back here
 * with its own index.
 */
public class LiveDetailActivityBindingImpl extends LiveDetailActivityBinding implements ItemClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for slots 0 to 16 of the bindings array. The six reaction item layouts are included
    // inside the view at slot 1, kept as mboundView1, and their bindings take slots 5 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, new String[] {"live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item"}, new int[] {5, 6, 7, 8, 9, 10}, new int[] {R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item});
    // Views that have ids but no bound expressions get fixed slots 11 to 16, so the constructor
    // can cast them by index.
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
  /**
   * One listener per option button, created once in the constructor and attached only on a full
   * rebind.
   */
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;

  /**
   * mapBindings walks the inflated tree once and returns the 17-slot array that the private
   * constructor casts into fields.
   */
  public LiveDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * Slot order does not follow field order: the love reaction comes from slot 5 and amen from slot
   * 6, and the donation button comes from slot 2. The 7 passed up counts the local observable ids,
   * 0 for the screen field and 1 to 6 for the reaction bindings, matching the cases in
   * onFieldChange.
   */
  private LiveDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Clears the tags that were used to find these views while the bindings array was built.
    this.acceptJesusButton.setTag(null);
    this.askForPrayerButton.setTag(null);
    this.donationButton.setTag(null);
    // Registers each included reaction binding as a child of this one.
    setContainedBinding(this.reactionAmen);
    setContainedBinding(this.reactionGlory);
    setContainedBinding(this.reactionLike);
    setContainedBinding(this.reactionLove);
    setContainedBinding(this.reactionCry);
    setContainedBinding(this.reactionWow);
    // The root and the reaction row have no public fields and are kept here so their tags can be
    // cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    mCallback3 = new ItemClickListener(this, 3);
    mCallback1 = new ItemClickListener(this, 1);
    // Sets the full-rebind bit, so the first pass attaches listeners, sets icons and titles, reads
    // the screen and passes the view model down.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // Forwarded to each reaction item so their own bindings observe with the same owner as this
      // screen.
      super.setLifecycleOwner(lifecycleOwner);
      this.reactionLove.setLifecycleOwner(lifecycleOwner);
      this.reactionAmen.setLifecycleOwner(lifecycleOwner);
      this.reactionGlory.setLifecycleOwner(lifecycleOwner);
      this.reactionLike.setLifecycleOwner(lifecycleOwner);
      this.reactionCry.setLifecycleOwner(lifecycleOwner);
      this.reactionWow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(LiveDetailViewModel viewModel) {
    // Bit 0x80 hits the 0x181 and 0x180 masks in executeBindings but not 0x100. A new view model
    // therefore rereads the screen and is pushed to the reactions without reattaching listeners or
    // resetting icons.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable id, so the view model can only be supplied through setViewModel.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing because 0x100 is in every mask executeBindings checks, so it
        // already covers any pending bits.
        mDirtyFlags = 0x100L;
    }
    // Children are invalidated too, so their own state is redrawn when executeBindingsOn runs them
    // at the end of the next pass.
    reactionLove.invalidateAll();
    reactionAmen.invalidateAll();
    reactionGlory.invalidateAll();
    reactionLike.invalidateAll();
    reactionCry.invalidateAll();
    reactionWow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock that guards every write. Then each reaction child is
    // asked in turn, and the first one with pending work returns true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (reactionLove.hasPendingBindings()) {
        return true;
    }
    if (reactionAmen.hasPendingBindings()) {
        return true;
    }
    if (reactionGlory.hasPendingBindings()) {
        return true;
    }
    if (reactionLike.hasPendingBindings()) {
        return true;
    }
    if (reactionCry.hasPendingBindings()) {
        return true;
    }
    if (reactionWow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the screen field registered in executeBindings. Ids 1 to 6 map to glory, like,
    // love, amen, cry and wow, each setting its own bit from 0x2 to 0x40. Unknown ids return false
    // and cause no rebind.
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
    // Only BR._all counts as a change here. Returning true makes the base class request a rebind,
    // and bit 0x1 then hits the 0x181 mask.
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
  protected void executeBindings() {
    // Flags are copied and cleared in one locked step, so changes that arrive during this pass set
    // new bits and schedule another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The view model is read once into a local, so the whole pass uses one instance even if
    // setViewModel runs meanwhile.
    LiveDetailViewModel viewModel = mViewModel;
    ObservableField<LiveDetailViewModel.LiveScreen> screenField = null;
    boolean viewModelCurrentScreenIsDonation = false;
    LiveDetailViewModel.LiveScreen viewModelCurrentScreen = null;
    boolean viewModelCurrentScreenIsAskForPrayer = false;
    boolean viewModelCurrentScreenIsAcceptJesus = false;

    // 0x181 fires for a screen change (0x1), a new view model (0x80) or a full rebind (0x100).
    if ((dirtyFlags & 0x181L) != 0) {

            if (viewModel != null) {
                // read viewModel.currentScreen
                screenField = viewModel.getCurrentScreen();
            }
            // Re-registering with the field just read moves observation onto the current view
            // model's field; a null field leaves nothing observed under id 0.
            updateRegistration(0, screenField);


            if (screenField != null) {
                // read viewModel.currentScreen.get()
                viewModelCurrentScreen = screenField.get();
            }


            // With a null view model, field or screen, all three flags are false and no button is
            // selected. For DONATION only the donation flag is true, because the value equals at
            // most one of the three constants.
            viewModelCurrentScreenIsDonation = (viewModelCurrentScreen) == (LiveDetailViewModel.LiveScreen.DONATION);
            viewModelCurrentScreenIsAskForPrayer = (viewModelCurrentScreen) == (LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER);
            viewModelCurrentScreenIsAcceptJesus = (viewModelCurrentScreen) == (LiveDetailViewModel.LiveScreen.ACCEPT_JESUS);
    }

    // Listeners, icons and titles never change, so they are set only on a full rebind.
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

    // Uses the flags computed in the first block, and writes all three buttons together so the old
    // selection is cleared when the screen moves.
    if ((dirtyFlags & 0x181L) != 0) {

        ViewBindingsKt.setSelectedState(this.acceptJesusButton, viewModelCurrentScreenIsAcceptJesus);
        ViewBindingsKt.setSelectedState(this.askForPrayerButton, viewModelCurrentScreenIsAskForPrayer);
        ViewBindingsKt.setSelectedState(this.donationButton, viewModelCurrentScreenIsDonation);
    }
    // 0x180: the reactions get the view model on a new view model or a full rebind, but not on a
    // plain screen change.
    if ((dirtyFlags & 0x180L) != 0) {

            this.reactionAmen.setViewModel(viewModel);
            this.reactionGlory.setViewModel(viewModel);
            this.reactionLike.setViewModel(viewModel);
            this.reactionLove.setViewModel(viewModel);
            this.reactionCry.setViewModel(viewModel);
            this.reactionWow.setViewModel(viewModel);
    }
    // Runs the children's pending bindings now, after they received the view model above, so they
    // draw in the same pass.
    executeBindingsOn(this.reactionLove);
    executeBindingsOn(this.reactionAmen);
    executeBindingsOn(this.reactionGlory);
    executeBindingsOn(this.reactionLike);
    executeBindingsOn(this.reactionCry);
    executeBindingsOn(this.reactionWow);
  }

  // Switches the live screen for the clicked option button.
  @Override
  public final void onItemClick(int sourceViewIndex, View view) {
    // A click with no view model set does nothing. Each index matches the listener index given in
    // the constructor.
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
