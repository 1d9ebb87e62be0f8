// Stand-in for the realtime database's value listener under the name the app's code uses.
package c.e.c.m;

public interface q {
    /** The value that was read. */
    void b(a_2 snapshot);

    /** The read failed. */
    void a(b_2 error);
}
