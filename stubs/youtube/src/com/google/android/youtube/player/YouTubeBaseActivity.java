// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (the YouTube player is a
// renderer behind a Google service, not served here): a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
