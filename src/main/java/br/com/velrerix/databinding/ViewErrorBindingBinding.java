/*
 * Base binding for an error view. It exposes the retry image, the message text and the container
 * as fields, and keeps a Refreshable presenter that subclasses read when a click arrives.
 */
package br.com.velrerix.databinding;

import android.view.View;

import br.com.velrerix.binding.Refreshable;

public abstract class ViewErrorBindingBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView retryImage;
    public final android.widget.TextView messageText;
    public final android.widget.LinearLayout rootLayout;
    protected Refreshable mPresenter;

    protected ViewErrorBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnRetry
        , android.widget.ImageView retryImage
        , android.widget.TextView messageText
        , android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryImage = retryImage;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
    }
    /**
     * The shown implementation stores the presenter in mPresenter and requests a rebind.
     */
    public abstract void setPresenter(Refreshable Presenter);
}
