// Stand-in for the Cast button's setup. Casting needs a device that isn't here, so it only returns
// the menu item.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public class CastButtonFactory {
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int itemId) {
        return menu.findItem(itemId);
    }
}
