// Stand-in for the Cast button's setup under the name the app's code uses. Casting needs a device
// that isn't here, so it only returns the menu item.
package c.e.b.a.d.m;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public class a_2 {
    public static MenuItem a(Context context, Menu menu, int itemId) {
        return menu.findItem(itemId);
    }
}
