// Stand-in for the video player service's player type and its nested types under the names the
// app's code uses. The player service can't be had here; see c.e.b.c.a.g.n.
package c.e.b.c.a;

public interface d_2 {

    /** The init listener. */
    interface b_2 {
        void b(e_2 provider, d_2 player, boolean wasRestored);

        void a(e_2 provider, c.e.b.c.a.c_2 result);
    }

    /** The playback listener. */
    interface c_2 {
        /** The video has ended. */
        void a();
    }

    /** The player style. */
    enum d_3 {
        DEFAULT
    }

    /** The provider, the view that gives players. */
    interface e_2 {
    }
}
