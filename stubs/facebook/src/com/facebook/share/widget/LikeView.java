/*
 * Stand-in for the Facebook share SDK's like button (a social service that can't be had here): an
 * empty view; the settings it is given change nothing.
 */
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LikeView extends FrameLayout {

    public enum Style { BUTTON }

    public enum AuxiliaryViewPosition { INLINE }

    public enum HorizontalAlignment { CENTER }

    public enum ObjectType { PAGE }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLikeViewStyle(Style style) {
    }

    public void setAuxiliaryViewPosition(AuxiliaryViewPosition position) {
    }

    public void setHorizontalAlignment(HorizontalAlignment alignment) {
    }

    public void setObjectIdAndType(String objectId, ObjectType objectType) {
    }
}
