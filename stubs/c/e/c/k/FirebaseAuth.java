// Stand-in for the sign-in service. The app has no sign-in screen, so nobody is signed in until a
// caller signs a user in with signIn.
package c.e.c.k;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private p currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public p getCurrentUser() {
        return currentUser;
    }

    /** Signs the user in, or out with null. */
    public void signIn(p user) {
        currentUser = user;
    }
}
