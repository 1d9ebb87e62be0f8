// Stand-in for the sign-in service. The app has no sign-in screen, so nobody is signed in until a
// caller signs a user in with signIn.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    /**
     * Needs no initialized FirebaseApp here, unlike the library, which throws when none exists.
     */
    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs the user in, or out with null. */
    public void signIn(FirebaseUser user) {
        currentUser = user;
    }
}
