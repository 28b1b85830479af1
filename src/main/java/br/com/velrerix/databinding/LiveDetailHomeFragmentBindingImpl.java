/*
 * Fills the home layout from a LiveDetailViewModel. Title and subtitle texts come from the
 * selected transmission LiveData, contentLayout visibility comes from the selected channel's
 * shareEnabled, and four image clicks go through ItemClickListener back into onItemClick, which
 * calls shareTransmission with a share type. Each source sets a bit in mDirtyFlags: LiveData
 * changes reported through onFieldChange, setViewModel, or invalidateAll. executeBindings
 * snapshots those bits and recomputes only the branches whose masks they hit.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public class LiveDetailHomeFragmentBindingImpl extends LiveDetailHomeFragmentBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to binding indices 8 through 12, so
     * mapBindings can still place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtShareTitle, 8);
        sViewsWithIds.put(R.id.txtLinkShareLabel, 9);
        sViewsWithIds.put(R.id.txtWhatsAppShareLabel, 10);
        sViewsWithIds.put(R.id.txtTelegramShareLabel, 11);
        sViewsWithIds.put(R.id.txtFacebookShareLabel, 12);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    // dirty bits: 0x1 channel, 0x2 transmission, 0x4 view model, 0x8 click listeners
    private long mDirtyFlags = -1L;

    public LiveDetailHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: index 0 is the root FrameLayout, 1 to 7 are views with expressions, and
        // 8 to 12 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LiveDetailHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the channel LiveData and slot 1 to the
        // transmission LiveData. These match the updateLiveDataRegistration indices and the
        // onFieldChange switch. Note that titleText is bindings[2] and subtitleText is
        // bindings[1].
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.favoriteImage.setTag(null);
        this.playImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new br.com.velrerix.listener.ItemClickListener(this, 4);
        mCallback3 = new br.com.velrerix.listener.ItemClickListener(this, 3);
        mCallback1 = new br.com.velrerix.listener.ItemClickListener(this, 1);
        mCallback2 = new br.com.velrerix.listener.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone rebuilds everything: it passes the outer 0xf check and is part of both
                // 0xd and 0xe, so channel, transmission and listeners are all reprocessed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void setViewModel(br.com.velrerix.presentation.live.detail.LiveDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read and
            // re-register both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can be supplied only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result tells the
        // base class this binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeChannel((androidx.lifecycle.LiveData<br.com.velrerix.presentation.live.LiveChannelUI>) object, fieldId);
            case 1 :
                return onChangeTransmission((androidx.lifecycle.LiveData<br.com.velrerix.presentation.live.home.LiveTransmissionUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannel(androidx.lifecycle.LiveData<br.com.velrerix.presentation.live.LiveChannelUI> object, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the channel bit; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransmission(androidx.lifecycle.LiveData<br.com.velrerix.presentation.live.home.LiveTransmissionUI> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change arriving during this pass then
        // sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<br.com.velrerix.presentation.live.LiveChannelUI> channelSelected = null;
        br.com.velrerix.presentation.live.home.LiveTransmissionUI transmissionSelectedGetValue = null;
        java.lang.String transmissionSelectedDescription = null;
        java.lang.String transmissionSelectedTitle = null;
        br.com.velrerix.presentation.live.detail.LiveDetailViewModel viewModel = this.mViewModel;
        boolean channelSelectedGetValueShareEnabled = false;
        androidx.lifecycle.LiveData<br.com.velrerix.presentation.live.home.LiveTransmissionUI> transmissionSelected = null;
        br.com.velrerix.presentation.live.LiveChannelUI channelSelectedGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a channel change (0x1), a new view model (0x4) or a full invalidation
            // (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelSelected
                        channelSelected = viewModel.getChannelSelected();
                    }
                // This runs even when channelSelected is null, so an old observation is replaced
                // when the view model or its LiveData goes away.
                updateLiveDataRegistration(0, channelSelected);


                if (channelSelected != null) {
                    // read viewModel.channelSelected.getValue()
                    channelSelectedGetValue = channelSelected.getValue();
                }


                // With no channel value, shareEnabled stays false, and that false is what
                // contentLayout receives.
                if (channelSelectedGetValue != null) {
                    // read viewModel.channelSelected.getValue().shareEnabled
                    channelSelectedGetValueShareEnabled = channelSelectedGetValue.getShareEnabled();
                }
            }
            // 0xe covers a transmission change (0x2), a new view model (0x4) or a full
            // invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transmissionSelected
                        transmissionSelected = viewModel.getTransmissionSelected();
                    }
                updateLiveDataRegistration(1, transmissionSelected);


                if (transmissionSelected != null) {
                    // read viewModel.transmissionSelected.getValue()
                    transmissionSelectedGetValue = transmissionSelected.getValue();
                }


                // When the transmission LiveData is missing or holds null, both strings stay null
                // and are passed to setText as null.
                if (transmissionSelectedGetValue != null) {
                    // read viewModel.transmissionSelected.getValue().description
                    transmissionSelectedDescription = transmissionSelectedGetValue.getDescription();
                    // read viewModel.transmissionSelected.getValue().title
                    transmissionSelectedTitle = transmissionSelectedGetValue.getTitle();
                }
            }
        }
        // Listeners are attached only on full invalidation, because the four callbacks are final
        // and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backImage.setOnClickListener(mCallback4);
            this.shareImage.setOnClickListener(mCallback1);
            this.favoriteImage.setOnClickListener(mCallback3);
            this.playImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // titleText receives the transmission's description and subtitleText receives its
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, transmissionSelectedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, transmissionSelectedTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs whenever channel data may have changed, passing the computed shareEnabled, or
            // false with no channel, to ViewBindingsKt.isVisible for contentLayout.
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.contentLayout, channelSelectedGetValueShareEnabled);
        }
    }
    // click listeners, one per share option
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // callback functions
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        br.com.velrerix.presentation.live.detail.LiveDetailViewModel viewModel = this.mViewModel;



        // The view model is read at click time, and a click with no view model does nothing. For
        // example, tapping shareImage arrives as sourceId 1 and requests a COPY share.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.shareTransmission(br.com.velrerix.presentation.live.detail.LiveDetailViewModel.ShareType.FACEBOOK);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.shareTransmission(br.com.velrerix.presentation.live.detail.LiveDetailViewModel.ShareType.TELEGRAM);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.shareTransmission(br.com.velrerix.presentation.live.detail.LiveDetailViewModel.ShareType.COPY);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.shareTransmission(br.com.velrerix.presentation.live.detail.LiveDetailViewModel.ShareType.WHATS_APP);
                }
                break;
            }
        }
    }

}
