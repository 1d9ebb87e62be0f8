// Stand-in for the video player service's view. It plays nothing: g hands the listener a new
// stand-in player at once.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.c.a.d_2;
import c.e.b.c.a.g.n;

public class YouTubePlayerView extends FrameLayout implements d_2.e_2 {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void g(String apiKey, d_2.b_2 listener) {
        listener.b(this, new n(), false);
    }
}
