/*
 * Binds an error view whose image and message both call the presenter's refresh when clicked. Two
 * ItemClickListener objects are built with this class as the callback and with source ids 1 and 2.
 * executeBindings attaches them on the first pass. onItemClick reads mPresenter at click time, so
 * a presenter set later still takes effect. Bit 0x1 marks a presenter change and bit 0x2 marks a
 * full invalidation.
 */
package br.com.velrerix.databinding;

import android.view.View;

public class ViewErrorBindingBindingImpl extends ViewErrorBindingBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the retry button is found by id. The tagged image and text sit at indexes 1 and 2
        // and the root at index 0, which gives the array size 4.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btn_retry, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewErrorBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewErrorBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.retryImage.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new br.com.velrerix.listener.ItemClickListener(this, 2);
        // Source id 1 goes to the retry image and id 2, on the line above, goes to the message
        // text, and onItemClick switches on these ids.
        mCallback4 = new br.com.velrerix.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 0x2, the bit that executeBindings tests, so the listeners are
                // attached on the next bind.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is the id that setPresenter also passes to notifyPropertyChanged, and any other id is
        // refused and reported as unset.
        if (7 == variableId) {
            setPresenter((br.com.velrerix.binding.Refreshable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(br.com.velrerix.binding.Refreshable Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings set nothing, since the listeners need no
            // presenter in order to be attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        br.com.velrerix.binding.Refreshable presenter = mPresenter;



        // Both ids act the same way: with a null presenter the click is ignored, and otherwise
        // refresh runs.
        switch(sourceId) {
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.refresh();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.refresh();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any flag set during the view
            // updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.retryImage.setOnClickListener(mCallback4);
            this.messageText.setOnClickListener(mCallback3);
        }
    }
}
