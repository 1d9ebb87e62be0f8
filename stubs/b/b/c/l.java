// Stand-in for AppCompat's activity under the name the app's code uses: a plain Activity whose
// support action bar hands on to the platform's action bar.
package b.b.c;

import android.app.Activity;

public class l extends Activity {

    public a getSupportActionBar() {
        return new a(getActionBar());
    }
}
