/*
 * Wires the views of a news card layout into the fields of its NewsItemBinding parent, with no
 * data variables to bind. The public constructor has mapBindings walk the inflated tree into a
 * five-slot array, and the private one casts each slot to its view type. invalidateAll then marks
 * the binding dirty, so the single executeBindings pass that follows only clears the flag again.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public class NewsItemBindingImpl extends NewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in this table decide where mapBindings stores each view; the private
        // constructor reads the same slot numbers, so both must change together.
        sViewsWithIds.put(R.id.news_img_cover, 1);
        sViewsWithIds.put(R.id.news_view_container_text, 2);
        sViewsWithIds.put(R.id.news_txt_title, 3);
        sViewsWithIds.put(R.id.news_txt_subtitle, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1;
     * hasPendingBindings counts any nonzero value as pending, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card. The text container sits in slot 2 but is passed last, because
        // the arguments follow the parent constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root; setRootTag then records this
        // binding on the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
