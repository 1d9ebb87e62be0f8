// Stand-in for the sign-in service's signed-in user under the name the app's code uses. It holds
// what the sign-in gave; nothing here signs anyone in.
package c.e.c.k;

import android.net.Uri;

import c.e.c.k.d0.d0;

public class p {
    private final String uid, name, email, phone, provider;
    private final Uri photo;
    private final d0 metadata;

    public p(String uid, String name, String email, String phone, Uri photo, String provider, long createdMillis) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.photo = photo;
        this.provider = provider;
        this.metadata = new d0(createdMillis);
    }

    public String t() {
        return name;
    }

    public String D() {
        return email;
    }

    public String U() {
        return phone;
    }

    public Uri V() {
        return photo;
    }

    public String k() {
        return provider;
    }

    public d0 K() {
        return metadata;
    }

    public String Z() {
        return uid;
    }
}
