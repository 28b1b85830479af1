/*
 * Stand-in for the Facebook login SDK (a sign-in service that can't be had here): hands activity
 * results on to the SDK; no sign-in screen is ever opened, so none is for it.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
