/*
 * Abstract binding for the profile screen layout that keeps only the included toolbar binding as a
 * field. The generated subclass passes the views it finds, plus the toolbar binding, through the
 * constructor.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    /**
     * Binding of the toolbar_default layout included in this screen; the subclass folds its
     * pending state into this binding's own.
     */
    public final br.com.velrerix.databinding.ToolbarDefaultBinding includedLayout;

    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView contentContainer, FragmentContainerView contentContainer2,
        NestedScrollView contentContainer3,
        ConstraintLayout contentContainer4,
        RoundCornerImageView contentContainer5,
        ToolbarDefaultBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
    }
}
