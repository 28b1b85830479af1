// Stand-in for ExoMedia's OnPreparedListener (ExoMedia, a video renderer library, is not served here).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
