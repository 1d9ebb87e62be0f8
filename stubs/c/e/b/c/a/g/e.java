// Stand-in for the video player service's embedded player. It plays nothing: it keeps the style,
// the video last cued or loaded, and the playback adapter.
package c.e.b.c.a.g;

import android.os.RemoteException;

public class e {
    public String style, videoId;
    public m listener;

    public void h2(String style) throws RemoteException {
        this.style = style;
    }

    public void r5(String videoId, int millis) throws RemoteException {
        this.videoId = videoId;
    }

    public void L3(String videoId, int millis) throws RemoteException {
        this.videoId = videoId;
    }

    public void c2(m listener) throws RemoteException {
        this.listener = listener;
    }
}
