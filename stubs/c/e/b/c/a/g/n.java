// Stand-in for the video player as the app's code casts it. It plays nothing: b, the embedded
// player, only keeps what it is given.
package c.e.b.c.a.g;

import c.e.b.c.a.d_2;

public class n implements d_2 {
    public final e b = new e();
}
