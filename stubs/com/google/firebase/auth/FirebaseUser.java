// Stand-in for the sign-in service's signed-in user. It holds what the sign-in gave; nothing here
// signs anyone in.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid, name, email, phone, provider;
    private final Uri photo;
    private final FirebaseUserMetadata metadata;

    /**
     * Public here so callers can build users; in the library FirebaseUser is abstract and made
     * only by sign-in.
     */
    public FirebaseUser(String uid, String name, String email, String phone, Uri photo, String provider, long createdMillis) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.photo = photo;
        this.provider = provider;
        this.metadata = new FirebaseUserMetadata(createdMillis);
    }

    public String getDisplayName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phone;
    }

    public Uri getPhotoUrl() {
        return photo;
    }

    public String getProviderId() {
        return provider;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    public String getUid() {
        return uid;
    }
}
