/*
 * Hands out Glide request managers for a context or an activity, so that image loads follow
 * that component's lifecycle.
 */
package br.com.velrerix.presentation.base.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideRequestsProvider {
    public static RequestManager withContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager withActivity(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager withFragment(Fragment fragment) {
        return Glide.with(fragment);
    }
}
