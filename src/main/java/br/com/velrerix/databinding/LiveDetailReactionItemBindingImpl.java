/*
 * Binds one reaction item. It shows the drawable passed to setIcon, looks up the item's title in
 * the view model's reactions map LiveData to get a count, and sends a click on summaryLayout to
 * addReaction with that title. executeBindings first turns "is there an entry for this title" into
 * extra local dirty bits, then uses them to compute the count and whether summaryText is visible.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.velrerix.domain.model.live.LiveReactionSummary;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;

public class LiveDetailReactionItemBindingImpl extends LiveDetailReactionItemBinding implements ItemClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // 0x1 reactions map, 0x2 title, 0x4 position, 0x8 view model, 0x10 static views;
    // 0x40/0x100 mark a present summary, 0x20/0x80 a missing one
    private long mDirtyFlags = -1L;
    private final AppCompatImageView mIconView;
    private final View.OnClickListener mItemClickListener;

    public LiveDetailReactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: summaryLayout, which is the root, at 0; the icon at 1; summaryText at 2.
        // There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private boolean onChangeLiveMap(androidx.lifecycle.MutableLiveData<HashMap<String, LiveReactionSummary>> liveMap, int fieldId) {
        // Only a whole-value change (fieldId 0) of the map marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIcon(Integer Icon) {
        // The value goes into mPosition. Bit 0x4 reaches only the icon branch through mask 0x14,
        // so a new icon does not trigger a map lookup.
        this.mPosition = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // Bit 0x2 is inside mask 0x1b, so a new title triggers a fresh lookup in the reactions
        // map.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LiveDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x1b, so a new view model re-registers the map LiveData and
            // repeats the lookup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Reads mTitle when the click happens, so the reaction added is whichever title was set
        // last. With no view model the click is ignored.
        String title = mTitle;
        boolean viewModelNotNull = false;
        LiveDetailViewModel viewModel = mViewModel;


        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModel.addReaction(title);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        Integer position = this.mPosition;
        LiveDetailViewModel viewModel = this.mViewModel;
        // 0x1b combines map (0x1), title (0x2), view model (0x8) and full invalidation (0x10); the
        // icon bit 0x4 is left out.
        long dirtyLiveMap = dirtyFlags & 0x1bL;
        LiveReactionSummary liveMapGetValueTitle = null;
        boolean reactionNotNull;

        if (dirtyLiveMap != 0) {
            LiveData<HashMap<String, LiveReactionSummary>> liveMap = null;
            if (viewModel != null) {
                liveMap = viewModel.getReactionsMap();
            }
            // Registration runs even with a null map, so the old observation is dropped when the
            // view model goes away.
            updateLiveDataRegistration(0, liveMap);

            HashMap<String, LiveReactionSummary> liveMapGetValue = null;
            if (liveMap != null) {
                liveMapGetValue = liveMap.getValue();
            }
            if (liveMapGetValue != null) {
                // A title with no entry in the map yields null, and the item is then treated as
                // having no summary.
                liveMapGetValueTitle = liveMapGetValue.get(title);
            }

            reactionNotNull = (liveMapGetValueTitle) != (null);
            if (dirtyLiveMap != 0) {
                if (reactionNotNull) {
                        // These bits exist only in the local dirtyFlags for this pass and are
                        // never written back to mDirtyFlags.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            reactionNotNull = false;
        }

        long dirtyPosition = dirtyFlags & 0x14L;
        // Only computed when the icon or a full invalidation is dirty; safeUnbox turns a null
        // Integer into 0.
        int iconResource = dirtyPosition != 0 ? safeUnbox(position) : 0;

        int summaryDataReaction;
        boolean summaryDataReactionTotalInt0;
        // 0x140 is set only when the entry exists, so the total is read only then. For example, a
        // total of 3 gives a count of 3 and a positive flag, while a total of 0 gives a count of 0
        // and no flag.
        if ((dirtyFlags & 0x140L) != 0) {
            if (liveMapGetValueTitle != null) {
                summaryDataReaction = liveMapGetValueTitle.getTotal();
            } else {
                summaryDataReaction = 0;
            }
            summaryDataReactionTotalInt0 = (dirtyFlags & 0x40L) != 0 && summaryDataReaction > 0;
        } else {
            summaryDataReaction = 0;
            summaryDataReactionTotalInt0 = false;
        }

        long dirtySummary = dirtyFlags & 0x1bL;
        boolean summaryVisible = false;
        int summaryData = 0;
        if (dirtySummary != 0) {
            // The summary is visible only for an existing entry with a total above 0; a missing
            // entry shows 0 and is hidden.
            summaryVisible = reactionNotNull && summaryDataReactionTotalInt0;
            summaryData = reactionNotNull ? summaryDataReaction : 0;
        }

        // 0x10 comes only from invalidateAll, so the click listener and touch animation are
        // applied once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.summaryLayout.setOnClickListener(this.mItemClickListener);
            ViewBindingsKt.setTouchAnimation(this.summaryLayout, R.anim.zoom_in);
        }
        if (dirtySummary != 0) {
            ViewBindingsKt.isVisible(this.summaryText, summaryVisible);
            ViewBindingsKt.animateNumber(this.summaryText, summaryData, 100L, 9999);
        }
        if (dirtyPosition != 0) {
            ViewBindingsKt.setImageResourceOrIgnore(this.mIconView, iconResource);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both 0x1b and 0x14, so a full invalidation runs every branch
                // of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveMap((androidx.lifecycle.MutableLiveData<HashMap<String, LiveReactionSummary>>) object, fieldId);
        }
        return false;
    }

    private LiveDetailReactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the reactions map LiveData used in
        // onFieldChange.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[0], (MaterialTextView) bindings[2]);
        this.summaryLayout.setTag(null);
        this.summaryText.setTag(null);
        this.mIconView = (AppCompatImageView) bindings[1];
        this.mIconView.setTag(null);
        setRootTag(root);
        // onItemClick ignores the id, so the single listener's id 1 has no effect on which
        // reaction is added.
        mItemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
}
