/*
 * Loads drawables through AppCompatResources, which also inflates vector drawables on older
 * platform versions. It tints them in one of three ways: a color filter from a color resource, a
 * tint list from a color resource, or a filter from a raw color int.
 */
package br.com.velrerix.presentation.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;


public class DrawableUtils {
    public static Drawable getDrawable(Context context, int drawableID) {
        return AppCompatResources.getDrawable(context, drawableID);
    }

    /**
     * color is a resource id resolved through ContextCompat. SRC_IN keeps the drawable's shape and
     * alpha and replaces its colour. A null drawable is returned unchanged.
     */
    public static Drawable getTintedDrawable(Context context, int drawableID, int color) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableID);
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /**
     * drawableID must resolve to a drawable before it is wrapped. Wrapping lets the tint list
     * apply on versions without native tinting, and color may name a color state list whose states
     * follow the view.
     */
    public static Drawable getWrappedTintedDrawable(Context context, int drawableID, int color) {
        Drawable drawable = getDrawable(context, drawableID);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, AppCompatResources.getColorStateList(context, color));
        return drawable;
    }

    /**
     * Here color is an ARGB int, not a resource id, and it is handed to the filter as is.
     */
    public static Drawable getTintedDrawableByColor(Context context, int drawableID, int color) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableID);
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
