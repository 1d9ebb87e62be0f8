// Stand-in for AppCompat's action bar under the name the app's code uses; it hands on to the
// platform's action bar.
package b.b.c;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the Up button. */
    public void n(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Sets the background. */
    public void l(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }
}
