/*
 * Binds the splash_img_logo view from the given root into BaseSplashActivity.mImgLogo, and unbind
 * sets that field to null. Because unbind clears its own target first, a second call throws
 * IllegalStateException.
 */
package br.com.velrerix.presentation.base.activity;

import android.view.View;
import android.widget.ImageView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseSplashActivity_ViewBinding implements Unbinder {
    private BaseSplashActivity target;

    public BaseSplashActivity_ViewBinding(BaseSplashActivity target, View source) {
        this.target = target;

        target.mImgLogo = Utils.findOptionalViewAsType(source, R.id.splash_img_logo, "field 'mImgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseSplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLogo = null;
    }
}
