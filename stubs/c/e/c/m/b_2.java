// Stand-in for the realtime database's error type under the name the app's code uses.
package c.e.c.m;

public class b_2 {
}
