// Stand-in for the sign-in service's account metadata.
package com.google.firebase.auth;

public class FirebaseUserMetadata {
    private final long creationTimestamp;

    FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    /** The account's creation time in ms. */
    public long getCreationTimestamp() {
        return creationTimestamp;
    }
}
