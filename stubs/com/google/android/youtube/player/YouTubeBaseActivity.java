// Stand-in for the video player service's base activity: the two player screens extend it. It is a
// plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
