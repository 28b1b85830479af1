package br.com.velrerix.presentation.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import e.a.k.a.a;

public class DrawableUtils {
    public static Drawable getDrawable(Context context, int drawableID) {
        return a.d(context, drawableID);
    }

    public static Drawable getTintedDrawable(Context context, int drawableID, int color) {
        Drawable drawable = a.d(context, drawableID);
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    public static Drawable getWrappedTintedDrawable(Context context, int drawableID, int color) {
        Drawable drawable = getDrawable(context, drawableID);
        drawable = DrawableCompat.r(drawable);
        DrawableCompat.o(drawable, a.c(context, color));
        return drawable;
    }

    public static Drawable getTintedDrawableByColor(Context context, int drawableID, int color) {
        Drawable drawable = a.d(context, drawableID);
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
