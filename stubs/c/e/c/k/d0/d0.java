// Stand-in for the sign-in service's account metadata under the name the app's code uses.
package c.e.c.k.d0;

public class d0 {
    /** The account's creation time in ms. */
    public final long d;

    public d0(long d) {
        this.d = d;
    }
}
