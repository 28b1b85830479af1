/*
 * Binds a MaterialCellDetailViewModel to the material detail screen. setViewModel, or setVariable
 * with id 11, stores the view model and sets a dirty bit. executeBindings then reads the view
 * model's LiveData of Resource, observes it as local field 2, and shows the loading view, error
 * summary or content by resource status, filling the texts from the MaterialCellUI in its data.
 * Changes on that LiveData or an include set their own bit through onFieldChange and trigger
 * another pass. The action button's click reaches onItemClick, which asks the view model to
 * navigate.
 */
package br.com.velrerix.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailNavigationOption;
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel;
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI;
import br.com.velrerix.presentation.model.Resource;
import br.com.velrerix.presentation.model.Status;

import com.google.android.material.button.MaterialButton;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public class MaterialCellDetailActivityBindingImpl extends MaterialCellDetailActivityBinding
    implements ItemClickListener.OnItemClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: 0 to 8 are views of the root layout, 9 to 11 the toolbar, loading and error
    // includes placed inside slot 1, and 12 and 13 the views looked up by id.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(1,
        new String[] {"toolbar_default", "view_load", "view_error_binding"},
        new int[] {9, 10, 11},
        new int[] {R.layout.toolbar_default, R.layout.view_load,
            R.layout.view_error_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView2, 12);
    sViewsWithIds.put(R.id.material_cell_detail_layout, 13);
  }

  /**
   * Click listener built once in the constructor with this binding as its callback and source id
   * 1, and attached to the action button on a full pass.
   */
  @Nullable private final View.OnClickListener mCallback9;

  @NonNull private final CoordinatorLayout mboundView0;

  @NonNull private final LinearLayout mboundView1;

  @NonNull private final ConstraintLayout mboundView2;

  private long mDirtyFlags = -1L;

  public MaterialCellDetailActivityBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MaterialCellDetailActivityBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) {
    // Local field count 4 covers the loading include, error include, observed LiveData and
    // toolbar, which are ids 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4,
        (MaterialButton) bindings[8],
          (View) bindings[7],
          (LinearLayout) bindings[5],
          (LinearLayout) bindings[13],
          (TextView) bindings[6],
          (TextView) bindings[3],
          (TextView) bindings[4],
          (ScrollView) bindings[12],
          (ToolbarDefaultBinding) bindings[9],
          (ViewErrorBindingBinding) bindings[11],
          (ViewLoadBinding) bindings[10]
        );
    this.actionButton.setTag(null);
    this.divider.setTag(null);
    this.container.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.toolbarDefault);
    setContainedBinding(this.summary);
    setContainedBinding(this.loading);
    setRootTag(root);
    // The listener has to exist before executeBindings runs the bit-5 branch, which attaches it to
    // the action button.
    mCallback9 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 5 (0x20) marks a full pass: it reattaches the click listener, refreshes every data
      // view and resets the summary presenter.
      mDirtyFlags = 0x20L;
    }
    this.toolbarDefault.invalidateAll();
    this.loading.invalidateAll();
    this.summary.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending while this binding or any of its three includes still has work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarDefault.hasPendingBindings()) {
      return true;
    }
    if (loading.hasPendingBindings()) {
      return true;
    }
    if (summary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 11 is the view model variable and any other id returns false; a value of another type
    // fails with ClassCastException at the cast.
    if (11 == variableId) {
      setViewModel((MaterialCellDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MaterialCellDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 4 (0x10) lies inside both the data mask 0x34 and the presenter mask 0x30. The next
      // pass therefore rebinds the texts and visibilities and hands the new view model to the
      // summary, but leaves the click listener alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * Passing the owner down lets the includes observe LiveData too; without an owner on this
   * binding the view model's LiveData is not observed and only explicit rebinds update the screen.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarDefault.setLifecycleOwner(lifecycleOwner);
    loading.setLifecycleOwner(lifecycleOwner);
    summary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the local fields: 0 is the loading include, 1 the error include, 2 the view
    // model's LiveData registered in executeBindings, and 3 the toolbar. Anything else returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onLoadChanged((ViewLoadBinding) object, fieldId);
      case 1 :
        return onErrorChanged((ViewErrorBindingBinding) object, fieldId);
      case 2 :
        return onDataChanged((LiveData<Resource>) object, fieldId);
      case 3 :
        return onToolbarChanged((ToolbarDefaultBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Include changes set bits 0, 1 and 3, none of which falls in the masks tested in
   * executeBindings, so they only lead to the includes' own bindings running again.
   */
  private boolean onLoadChanged(ViewLoadBinding LoadBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorChanged(ViewErrorBindingBinding ErrorBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onDataChanged(LiveData<Resource> Data, int fieldId) {
    // A new value on the observed LiveData arrives as field id 0 and sets bit 2 (0x4), which lies
    // inside the data mask, so the screen is refilled from the new Resource.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarDefaultBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and zero under the lock: a LiveData emission or setViewModel arriving during the
      // pass marks flags for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MaterialCellDetailViewModel CellDetailVUviewModel = this.mViewModel;
    // 0x34 combines bit 2 (LiveData value), bit 4 (view model) and bit 5 (full pass), and any of
    // them refreshes the data-driven views. For example, after setViewModel the flags are 0x10,
    // and 0x10 & 0x34 = 0x10, so the block runs.
    long dataDirtyFlags = dirtyFlags & 0x34L;
    boolean fileUriVisible = false;
    String cellDetailVMDataDataFileUri = null;
    String cellDetailVMDataDataTitle = null;
    String cellDetailVMDataDataText = null;
    String cellDetailVMDataDataSubtitle = null;
    boolean cellDetailVMDataStatusLOADING = false;
    boolean cellDetailVMDataStatusSUCCESS = false;
    boolean cellDetailVMDataStatusERROR = false;

    if (dataDirtyFlags != 0) {
        LiveData<Resource> cellDetailVMData = null;
        if (CellDetailVUviewModel != null) {
          // read viewModel.getData()
          cellDetailVMData = CellDetailVUviewModel.getViewState();
        }
        // Registers the LiveData as local field 2, replacing the previous one; with no view model
        // null is passed, which drops any earlier registration.
        updateLiveDataRegistration(2, cellDetailVMData);

        Resource cellDetailVMDataValue = null;
        if (cellDetailVMData != null) {
          // read viewModel.getData().getValue()
          cellDetailVMDataValue = cellDetailVMData.getValue();
        }

        Object cellDetailVMDataRawData = null;
        Status cellDetailVMDataStatus = null;
        if (cellDetailVMDataValue != null) {
          // read viewModel.getData().getValue().getData()
          cellDetailVMDataRawData = cellDetailVMDataValue.getData();
          // read viewModel.getData().getValue().getStatus()
          cellDetailVMDataStatus = cellDetailVMDataValue.getStatus();
        }

        // A non-null data object must be a MaterialCellUI; anything else throws at the cast.
        MaterialCellUI cellDetailVMDataData = null;
        if (cellDetailVMDataRawData != null) {
          cellDetailVMDataData = (MaterialCellUI) cellDetailVMDataRawData;
        }

        // With no view model, no value or a null status, all three flags stay false, so the
        // content, error summary and loading view are all hidden.
        cellDetailVMDataStatusLOADING = cellDetailVMDataStatus == Status.LOADING;
        cellDetailVMDataStatusSUCCESS = cellDetailVMDataStatus == Status.SUCCESS;
        cellDetailVMDataStatusERROR = cellDetailVMDataStatus == Status.ERROR;

        // When the resource has no data the four strings stay null, so the texts are set to null
        // and fileUriVisible comes out false, since TextUtils.isEmpty treats null as empty.
        if (cellDetailVMDataData != null) {
          cellDetailVMDataDataFileUri = cellDetailVMDataData.getFileUri();
          cellDetailVMDataDataTitle = cellDetailVMDataData.getTitle();
          cellDetailVMDataDataText = cellDetailVMDataData.getText();
          cellDetailVMDataDataSubtitle = cellDetailVMDataData.getSubtitle();
        }

        // the download action is only shown when the material has a file
        fileUriVisible = !TextUtils.isEmpty(cellDetailVMDataDataFileUri);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Attached only on a full pass; the listener never changes, so later passes skip it.
      this.actionButton.setOnClickListener(mCallback9);
    }
    if (dataDirtyFlags != 0) {
      // The action button, divider and container share one visibility, so all three appear only
      // with a non-empty file URI.
      ViewBindingsKt.isVisible(this.actionButton, fileUriVisible);
      ViewBindingsKt.isVisible(this.divider, fileUriVisible);
      ViewBindingsKt.isVisible(this.container, fileUriVisible);
      ViewBindingsKt.setHtmlText(this.subtitleText, cellDetailVMDataDataText);
      TextViewBindingAdapter.setText(this.titleText, cellDetailVMDataDataTitle);
      TextViewBindingAdapter.setText(this.descriptionText, cellDetailVMDataDataSubtitle);
      // For LOADING, SUCCESS or ERROR exactly one of content, error summary and loading view is
      // shown; any other status, or null, hides all three.
      ViewBindingsKt.isVisible(this.mboundView2, cellDetailVMDataStatusSUCCESS);
      ViewBindingsKt.isVisible(this.summary.getRoot(), cellDetailVMDataStatusERROR);
      ViewBindingsKt.isVisible(this.loading.getRoot(), cellDetailVMDataStatusLOADING);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // 0x30 covers a new view model and a full pass, so the summary receives the current view
      // model as presenter, null included.
      this.summary.setPresenter(CellDetailVUviewModel);
    }
      // The includes' bindings run on every pass, whichever bits were set.
      executeBindingsOn(toolbarDefault);
      executeBindingsOn(loading);
      executeBindingsOn(summary);
  }

  /**
   * Neither the source id nor the clicked view is read; a click does nothing while no view model
   * is set, and otherwise requests the MATERIAL_DOWNLOAD_PROCESSING navigation.
   */
  @Override
  public final void onItemClick(final int sourceId , final View callbackArg_0) {
    // viewModel
    MaterialCellDetailViewModel CellDetailVUviewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (CellDetailVUviewModel) != (null);
    if (viewModelJavaLangObjectNull) {
          CellDetailVUviewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSING);
    }
  }
}
