/*
 * Declares the public view fields of the news screen: two filter error texts, a category button,
 * the news list and the included loading binding. It holds no variables or binding logic, and the
 * constructor stores each argument in the field of the same name.
 */
package br.com.velrerix.databinding;

import android.view.View;

public abstract class FragmentNewsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView filterError;
    public final android.widget.TextView filterErrorTryAgain;
    public final br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton;
    public final br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView rcvNews;
    public final br.com.velrerix.databinding.ViewLoadBinding viewLoad;

    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView filterError
        , android.widget.TextView filterErrorTryAgain
        , br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton
        , br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView rcvNews
        , br.com.velrerix.databinding.ViewLoadBinding viewLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterError = filterError;
        this.filterErrorTryAgain = filterErrorTryAgain;
        this.categoryButton = categoryButton;
        this.rcvNews = rcvNews;
        this.viewLoad = viewLoad;
    }
}
