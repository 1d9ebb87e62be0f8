// Stand-in for the video player service's init result under the name the app's code uses.
package c.e.b.c.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum c_2 {
    SERVICE_MISSING(true),
    INTERNAL_ERROR(false);

    private final boolean recoverable;

    c_2(boolean recoverable) {
        this.recoverable = recoverable;
    }

    /** Whether the user can recover from it. */
    public boolean j() {
        return recoverable;
    }

    /** The dialog that lets the user recover. */
    public Dialog e(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).setPositiveButton(android.R.string.ok, null).create();
    }
}
