// Stand-in for the video player service's unchecked wrapper of a RemoteException.
package c.e.b.c.a.g;

import android.os.RemoteException;

public class k extends IllegalStateException {
    public k(RemoteException e) {
        super(e);
    }
}
