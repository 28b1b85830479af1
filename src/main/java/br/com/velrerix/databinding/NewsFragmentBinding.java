package br.com.velrerix.databinding;

import android.view.View;

public abstract class NewsFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton;
    public final br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView recyclerView;
    public final br.com.velrerix.databinding.ViewLoadBinding loadView;

    protected NewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView filterError
        , android.widget.TextView filterErrorTryAgain
        , br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton
        , br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView rcvNews
        , br.com.velrerix.databinding.ViewLoadBinding loadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = filterError;
        this.subtitleText = filterErrorTryAgain;
        this.categoryButton = categoryButton;
        this.recyclerView = rcvNews;
        this.loadView = loadView;
    }
}
