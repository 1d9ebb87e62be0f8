// Stand-in for the realtime database's snapshot under the name the app's code uses: a.c_4 is the
// node read, whose getValue() is the value stored at the path, or null.
package c.e.c.m;

public class a_2 {
    public final i a;

    public a_2(Object value) {
        a = new i(value);
    }

    public static class i {
        public final n c_4;

        i(Object value) {
            c_4 = new n(value);
        }
    }

    public static class n {
        private final Object value;

        n(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
