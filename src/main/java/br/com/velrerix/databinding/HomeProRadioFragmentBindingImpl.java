/*
 * Concrete binding that keeps the radio views in step with a HomeProRadioViewModel and routes
 * button clicks back to it. A model change or a LiveData change sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes the bits, re-reads only the affected LiveData,
 * re-registers observers on their slots and updates only the affected views. Four
 * ItemClickListener instances share onItemClick, which dispatches by source id to the model's
 * playback methods. The constructor maps the views and calls invalidateAll, so the first pass
 * binds everything.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel;
import br.com.velrerix.presentation.preach.PreachRadio;
import br.com.velrerix.pibmontenegro.R;

import java.util.List;

public class HomeProRadioFragmentBindingImpl extends HomeProRadioFragmentBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the label's view id to slot 8 of the bindings array. The other eight views, in slots 0
     * to 7, are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_radio_label, 8);
    }
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback9;
    // bits 0-5: observed LiveData fields, bit 6: viewModel, bit 7: invalidate all
    private  long dirtyFlags = -1L;

    public HomeProRadioFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for nine views and hands the filled array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeProRadioFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of LiveData slots used by updateLiveDataRegistration, numbered 0 to 5.
        // Each array slot is cast to the view type the base class declares for it.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that were used during mapping. The label is left alone because
        // it was found by id, not by tag.
        this.homeRadioContainer.setTag(null);
        this.homeRadioImage.setTag(null);
        this.homeRadioNextButton.setTag(null);
        this.homeRadioPauseButton.setTag(null);
        this.homeRadioPlayButton.setTag(null);
        this.homeRadioPreviousButton.setTag(null);
        this.homeRadioProgress.setTag(null);
        this.homeRadioTitle.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that onItemClick switches on: 1 for the next button, 2
        // for previous, 3 for play and 4 for pause. The field names do not follow these ids.
        mCallback8 = new ItemClickListener(this, 3);
        mCallback6 = new ItemClickListener(this, 1);
        mCallback7 = new ItemClickListener(this, 4);
        mCallback9 = new ItemClickListener(this, 2);
        // Replaces the initial -1 with bit 7 alone, so the first pass recomputes every value and
        // installs the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bits already set with 128. That is enough because every binding mask
            // below includes bit 7.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each LiveData slot to the handler that sets its own bit: slot 0 to 0x1, slot 1 to
        // 0x2, and so on up to slot 5 to 0x20. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.lifecycle.MutableLiveData<List<PreachRadio>>) object, fieldId);
            case 1 :
                return onChangeFlagS((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeFlagP((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSelectedPreach((LiveData<PreachRadio>) object, fieldId);
            case 4 :
                return onChangeFlagU((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeFlagT((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.lifecycle.MutableLiveData<List<PreachRadio>> Items, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true lets the base class schedule a
        // rebind, while false leaves dirtyFlags untouched; the five handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagS(LiveData<Boolean> flagS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagP(LiveData<Boolean> flagP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedPreach(LiveData<PreachRadio> selectedPreach, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagU(LiveData<Boolean> flagU, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagT(LiveData<Boolean> flagT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 11, the same id setViewModel announces. The cast fails for a value that
        // is not a HomeProRadioViewModel, and any other id returns false.
        if (11 == variableId) {
            setViewModel((HomeProRadioViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeProRadioViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new model. Bit
        // 0x40 is in every data mask, so all six LiveData are re-read and re-registered against
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
            	// Copies the field into a local and skips the call when no model is set, so a
            	// click before setViewModel does nothing.
            	HomeProRadioViewModel viewModel = mViewModel;
            	if (viewModel != null) {
            		viewModel.skipToPrevious();
            	}
            	break;
            }
            case 1: {
            	HomeProRadioViewModel viewModel = mViewModel;
            	if (viewModel != null) {
            		viewModel.skipToNext();
            	}
            	break;
            }
            case 3: {
            	HomeProRadioViewModel viewModel = mViewModel;
            	if (viewModel != null) {
            		viewModel.play();
            	}
            	break;
            }
            case 4: {
            	HomeProRadioViewModel viewModel = mViewModel;
            	if (viewModel != null) {
            		viewModel.pause();
            	}
            	break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. Changes that arrive while binding
        // set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeProRadioViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelFlagS = null;
        List<PreachRadio> viewModelPreachesListDValue = null;
        LiveData<Boolean> viewModelFlagP = null;
        String selectedPreachTitle = null;
        LiveData<PreachRadio> viewModelSelectedPreach = null;
        PreachRadio selectedPreachValue = null;
        boolean flagSDValue = false;
        String selectedPreachImage = null;
        LiveData<Boolean> viewModelFlagU = null;
        LiveData<List<PreachRadio>> viewModelPreachesList = null;
        boolean viewModelPreachesListDValueNotNull = false;
        boolean flagPDValue = false;
        boolean flagUDValue = false;
        LiveData<Boolean> viewModelFlagT = null;
        boolean flagTDValue = false;

        // 0xff covers all eight bits. Each inner mask is one slot bit plus 0xc0, so a new model or
        // invalidateAll recomputes every value.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        viewModelPreachesList = viewModel.getPreachesList();
                    }
                // Moves slot 0's observer to the list LiveData the current model returns. A null
                // argument only unregisters the slot.
                updateLiveDataRegistration(0, viewModelPreachesList);


                    if (viewModelPreachesList != null) {
                        viewModelPreachesListDValue = viewModelPreachesList.getValue();
                    }

                    // Any non-null value, even an empty list, gives true for the container's
                    // isVisible call. A null value or a missing model gives false.
                    viewModelPreachesListDValueNotNull = (viewModelPreachesListDValue) != (null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelFlagS = viewModel.isLoading();
                    }
                updateLiveDataRegistration(1, viewModelFlagS);


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value yields false. The same holds for the other three flags.
                    flagSDValue = ViewDataBinding.safeUnbox(viewModelFlagS != null ? viewModelFlagS.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        viewModelFlagP = viewModel.getNotLoading();
                    }
                updateLiveDataRegistration(2, viewModelFlagP);


                    flagPDValue = ViewDataBinding.safeUnbox(viewModelFlagP != null ? viewModelFlagP.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelSelectedPreach = viewModel.getSelectedPreach();
                    }
                updateLiveDataRegistration(3, viewModelSelectedPreach);


                    if (viewModelSelectedPreach != null) {
                        selectedPreachValue = viewModelSelectedPreach.getValue();
                    }


                // With no selected preach, the title and image stay null and are passed on as null
                // to setText and loadImage.
                if (selectedPreachValue != null) {
                    selectedPreachTitle = selectedPreachValue.getTitle();
                    selectedPreachImage = selectedPreachValue.getImage();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        viewModelFlagU = viewModel.isIdle();
                    }
                updateLiveDataRegistration(4, viewModelFlagU);


                    flagUDValue = ViewDataBinding.safeUnbox(viewModelFlagU != null ? viewModelFlagU.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        viewModelFlagT = viewModel.isPlaying();
                    }
                updateLiveDataRegistration(5, viewModelFlagT);


                    flagTDValue = ViewDataBinding.safeUnbox(viewModelFlagT != null ? viewModelFlagT.getValue() : null);
            }
        }
        // Views are updated only where the bits match. For example, isPlaying emits, onChangeFlagT
        // sets 0x20, and 0x20 & 0xe0 is nonzero, so the pause button's visibility is the only view
        // update in that pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingsKt.isVisible(this.homeRadioContainer, viewModelPreachesListDValueNotNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingsKt.loadImage(this.homeRadioImage, selectedPreachImage, 16);
            TextViewBindingAdapter.setText(this.homeRadioTitle, selectedPreachTitle);
        }
        // The listeners depend on no model data, so they are set only when bit 7 is set. Swapping
        // the model needs no reinstall, because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.homeRadioNextButton.setOnClickListener(mCallback6);
            this.homeRadioPauseButton.setOnClickListener(mCallback7);
            this.homeRadioPlayButton.setOnClickListener(mCallback8);
            this.homeRadioPreviousButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The next and previous buttons share the value from getNotLoading.
            ViewBindingsKt.isVisible(this.homeRadioNextButton, flagPDValue);
            ViewBindingsKt.isVisible(this.homeRadioPreviousButton, flagPDValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingsKt.isVisible(this.homeRadioPauseButton, flagTDValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingsKt.isVisible(this.homeRadioPlayButton, flagUDValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingsKt.isVisible(this.homeRadioProgress, flagSDValue);
        }
    }
}
