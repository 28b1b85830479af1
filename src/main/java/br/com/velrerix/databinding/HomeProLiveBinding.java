package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class HomeProLiveBinding extends ViewDataBinding {

    public final LinearLayout homeProLiveContainer;

    protected HomeProLiveBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout liveOfDayContainer, FragmentContainerView liveOfDayFragment, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.homeProLiveContainer = liveOfDayContainer;
    }

}
