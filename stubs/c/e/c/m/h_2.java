// Stand-in for the realtime database, which can't be had here: one in-memory tree of values that
// really keeps what is written for as long as the process runs.
package c.e.c.m;

import java.util.HashMap;

public class h_2 {
    private static final h_2 instance = new h_2();
    final HashMap<String, Object> root = new HashMap<>();

    public static h_2 a() {
        return instance;
    }

    /** The root reference. */
    public e b() {
        return new e(this, "");
    }
}
