// Stand-in for ExoMedia's BottomViewHideShowAnimation (ExoMedia is not served here): as
// TopViewHideShowAnimation, sliding from below.
package com.devbrackets.android.exomedia.ui.animation;

import android.view.View;

public class BottomViewHideShowAnimation extends TopViewHideShowAnimation {
    public BottomViewHideShowAnimation(View view, boolean toVisible, long duration) {
        super(view, toVisible, duration, 1);
    }
}
