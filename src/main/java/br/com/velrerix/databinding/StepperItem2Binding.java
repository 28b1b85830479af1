/*
 * Base binding whose root is a LinearLayout, exposed as the final field layout, which a subclass
 * fills through the protected constructor.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class StepperItem2Binding extends ViewDataBinding {

	public final LinearLayout layout;

	protected StepperItem2Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout
	) {
		super(bindingComponent, root, localFieldCount);
		this.layout = layout;
	}
}
