// Stand-in for the video player service's adapter that hands playback events to the app's
// playback listener.
package c.e.b.c.a.g;

import c.e.b.c.a.d_2;

public class m {
    private final d_2.c_2 listener;

    public m(n player, d_2.c_2 listener) {
        this.listener = listener;
    }

    /** The video has ended. */
    public void a() {
        listener.a();
    }
}
