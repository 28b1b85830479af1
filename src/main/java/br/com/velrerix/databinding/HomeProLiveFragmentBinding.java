/*
 * Base binding for the live fragment layout; of the three views its constructor receives, only the
 * first is kept, as the public container field, while the fragment container and toolbar arguments
 * are not stored.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class HomeProLiveFragmentBinding extends ViewDataBinding {

    public final LinearLayout homeProLiveContainer;

    protected HomeProLiveFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout liveOfDayContainer, FragmentContainerView liveOfDayFragment, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.homeProLiveContainer = liveOfDayContainer;
    }

}
