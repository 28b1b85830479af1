/*
 * Binds the video controls overlay. It maps 20 views, among them six included reaction item
 * bindings inside the LinearLayout at index 1. On full invalidation it gives each child a fixed
 * icon and title, then passes all six the same view model. Invalidation and the lifecycle owner
 * are forwarded to every child, and executeBindings runs the children's pending bindings at its
 * end, so the whole overlay updates in one pass.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.presentation.live.detail.LiveVideoControls;

import com.google.android.material.button.MaterialButton;

public class LiveDetailVideoControlsBindingImpl extends LiveDetailVideoControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 20 binding slots. setIncludes places six live_detail_reaction_item layouts
        // under the view at index 1, with their bindings at indices 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
            new String[] {"live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item", "live_detail_reaction_item"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item, R.layout.live_detail_reaction_item});
        // Ids of views without expressions, given binding indices 8 to 19 so mapBindings can store
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exomediaControlsOverlay, 8);
        sViewsWithIds.put(R.id.exomediaControlsTextContainer, 9);
        sViewsWithIds.put(R.id.exomediaControlsTitle, 10);
        sViewsWithIds.put(R.id.exomediaControlsPlayPauseBtn, 11);
        sViewsWithIds.put(R.id.exomediaControlsVideoLoading, 12);
        sViewsWithIds.put(R.id.exomediaControlsInteractiveContainer, 13);
        sViewsWithIds.put(R.id.exomediaControlsInteractiveButtons, 14);
        sViewsWithIds.put(R.id.mainControlsScroll, 15);
        sViewsWithIds.put(R.id.primaryButton, 16);
        sViewsWithIds.put(R.id.secondaryButton, 17);
        sViewsWithIds.put(R.id.tertiaryButton, 18);
        sViewsWithIds.put(R.id.closeButton, 19);
    }
    @NonNull
    private final LinearLayout mboundView1;
    // bit 0: view model, bit 1: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveDetailVideoControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LiveDetailVideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed here (local field count 0); each reaction child registers the
        // reactions map itself.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[18]
            , (ImageButton) bindings[19]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[11]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[12]
            , (View) bindings[8]
            , (HorizontalScrollView) bindings[15]
            , (LiveDetailReactionItemBinding) bindings[2]
            , (LiveDetailReactionItemBinding) bindings[3]
            , (LiveDetailReactionItemBinding) bindings[4]
            , (LiveDetailReactionItemBinding) bindings[5]
            , (LiveDetailReactionItemBinding) bindings[6]
            , (LiveDetailReactionItemBinding) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each child as contained, so a rebind it requests is routed through this binding
        // rather than scheduled on its own.
        setContainedBinding(this.controlItem1);
        setContainedBinding(this.controlItem2);
        setContainedBinding(this.controlItem3);
        setContainedBinding(this.controlItem4);
        setContainedBinding(this.controlItem5);
        setContainedBinding(this.controlItem6);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is kept, and it passes both the 0x2 check and the 0x3 check in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Children are invalidated too, so their click listeners, touch animation and icons are
        // applied again on the next pass.
        controlItem1.invalidateAll();
        controlItem2.invalidateAll();
        controlItem3.invalidateAll();
        controlItem4.invalidateAll();
        controlItem5.invalidateAll();
        controlItem6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are nonzero or if any child still has work.
        return controlItem1.hasPendingBindings() || controlItem2.hasPendingBindings()
            || controlItem3.hasPendingBindings() || controlItem4.hasPendingBindings()
            || controlItem5.hasPendingBindings() || controlItem6.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model can be supplied only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 alone reaches only the 0x3 branch, which hands the new view model to all six
            // children.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setVideoControls(@Nullable LiveVideoControls videoControls) {
        this.mVideoControls = videoControls;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only when a lifecycle owner is set, so each child's
        // reactions map registration depends on this being forwarded.
        super.setLifecycleOwner(lifecycleOwner);
        controlItem1.setLifecycleOwner(lifecycleOwner);
        controlItem2.setLifecycleOwner(lifecycleOwner);
        controlItem3.setLifecycleOwner(lifecycleOwner);
        controlItem4.setLifecycleOwner(lifecycleOwner);
        controlItem5.setLifecycleOwner(lifecycleOwner);
        controlItem6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveDetailViewModel viewModel = mViewModel;

        // Each setter marks its child dirty. The titles become the keys the child looks up in the
        // reactions map and the argument it passes to addReaction.
        if ((dirtyFlags & 0x2L) != 0) {
            // the same six reactions as the live screen, shown over the video in full screen
            this.controlItem1.setIcon(R.drawable.ic_reaction_love);
            this.controlItem1.setTitle("loved");
            this.controlItem2.setIcon(R.drawable.ic_reaction_amen);
            this.controlItem2.setTitle("amen");
            this.controlItem3.setIcon(R.drawable.ic_reaction_glory);
            this.controlItem3.setTitle("glory");
            this.controlItem4.setIcon(R.drawable.ic_reaction_like);
            this.controlItem4.setTitle("liked");
            this.controlItem5.setIcon(R.drawable.ic_reaction_sad);
            this.controlItem5.setTitle("cry");
            this.controlItem6.setIcon(R.drawable.ic_reaction_wow);
            this.controlItem6.setTitle("wow");
        }
        // 0x3 covers a new view model or a full invalidation; every child receives the same
        // instance, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.controlItem1.setViewModel(viewModel);
            this.controlItem2.setViewModel(viewModel);
            this.controlItem3.setViewModel(viewModel);
            this.controlItem4.setViewModel(viewModel);
            this.controlItem5.setViewModel(viewModel);
            this.controlItem6.setViewModel(viewModel);
        }
        // Runs each child's pending bindings now, after the setters above, so the children pick up
        // icons, titles and the view model in this same pass.
        executeBindingsOn(controlItem1);
        executeBindingsOn(controlItem2);
        executeBindingsOn(controlItem3);
        executeBindingsOn(controlItem4);
        executeBindingsOn(controlItem5);
        executeBindingsOn(controlItem6);
    }
}
