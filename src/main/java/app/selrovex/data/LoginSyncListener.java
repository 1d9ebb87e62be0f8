/*
 * Waits for a Firebase Realtime Database read and, when the snapshot comes back empty, creates a
 * profile record for the signed-in user under /users/<uid>. The same values (uid, name, email,
 * mobile) are also committed to AppState.writePrefs, together with a doItOnce flag, so the app
 * keeps them locally. Subscription fields are taken from AppState.readPrefs, which must already be
 * set. After the snapshot has been handled, the main screen opens when openOnSave is true, whether
 * or not a record was written.
 */
package app.selrovex.data;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class LoginSyncListener implements ValueEventListener {
    public final FirebaseUser user;
    public final boolean openOnSave;


    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A null value means nothing is stored yet, so an existing record is never overwritten
        // here.
        if(snapshot.getValue() == null){
            HashMap<String, String> userData = new HashMap<>();
            userData.put("name", user.getDisplayName());
            userData.put("email", user.getEmail());
            userData.put("mobile", user.getPhoneNumber());
            // A missing photo URL is stored as an empty string, not null.
            userData.put("photo", (user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString()));

            userData.put("provider", user.getProviderId());
            userData.put("language", "kannada");
            // The creation time uses the pattern day-month-year with 24-hour time, in the device's
            // default time zone.
            userData.put("created", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(user.getMetadata().getCreationTimestamp())));
            boolean isSubscribed = AppState.readPrefs.getBoolean("IsSubscriber", false);
            userData.put("subscribed", isSubscribed ? "true" : "false");
            // ispaid is the inverse of IsTrialUser; because that flag defaults to true, a user
            // with no stored flag is recorded as not paid.
            userData.put("ispaid", (AppState.readPrefs.getBoolean("IsTrialUser", true) ? "false" : "true"));

            Map<String, Object> childUpdates = new HashMap<>();
            childUpdates.put("/users/" + user.getUid(), userData);

            // updateChildren writes only the given path and leaves sibling users untouched.
            FirebaseDatabase.getInstance().getReference().updateChildren(childUpdates);

            SharedPreferences.Editor e = AppState.writePrefs.edit();
            e.putBoolean("doItOnce", true);
            e.putString("uid", user.getUid());
            e.putString("username", user.getDisplayName());
            e.putString("email", user.getEmail());
            e.putString("mobile", user.getPhoneNumber());

            // commit writes the preferences synchronously, so the values are already saved when
            // openMain runs.
            e.commit();
        }

        if (openOnSave) {
            AppUtils.openMain();
        }
    }

    public LoginSyncListener(FirebaseUser user, boolean openOnSave) {
        this.user = user;
        this.openOnSave = openOnSave;
    }

    /**
     * On a cancelled read nothing is written and the main screen is not opened.
     */
    @Override
    public void onCancelled(DatabaseError e) {}
}
