/*
 * Binds a horizontal news item card. mapBindings fills four slots: card root 0, cover image 1,
 * title 2 and subtitle 3. The constructor passes them to the superclass. No variables or observed
 * fields exist, so only a single dirty bit moves between invalidateAll and executeBindings.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public class HomeProHorizontalNewsItemBindingImpl extends HomeProHorizontalNewsItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// These slot numbers are the indices the private constructor casts.
		sViewsWithIds.put(R.id.image_cover, 1);
		sViewsWithIds.put(R.id.text_title, 2);
		sViewsWithIds.put(R.id.text_subtitle, 3);
	}

	private long mDirtyFlags = -1L;

	public HomeProHorizontalNewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count 4 is the root plus the three mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// One bit marks the item dirty; requestRebind then schedules executeBindings, which
			// clears it.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private HomeProHorizontalNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes the subtitle before the title, so slot 3 precedes slot 2 in the
		// argument list.
		super(bindingComponent, root, 0, (CardView)bindings[0], (ImageView)bindings[1], (TextView)bindings[3]
			, (TextView)bindings[2]
		);
		// card is the root view cast from slot 0.
		this.card.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
