// Stand-in for the video player service's base activity under the name the app's code uses: the
// two player screens extend it. It is a plain Activity.
package c.e.b.c.a;

import android.app.Activity;

public class b_2 extends Activity {
}
