package app.selrovex.data;

import android.content.SharedPreferences;

import c.e.c.k.d0.d0;
import c.e.c.k.p;
import c.e.c.m.q;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class LoginSyncListener implements q {
    public final p user;
    public final boolean openOnSave;


    @Override
    public void b(c.e.c.m.a_2 snapshot) {
        // The profile is written only when the snapshot holds no value, so an existing user record
        // is never overwritten here.
        if(snapshot.a.c_4.getValue() == null){
            HashMap<String, String> userData = new HashMap<>();
            userData.put("name", user.t());
            userData.put("email", user.D());
            userData.put("mobile", user.U());
            userData.put("photo", (user.V() == null ? "" : user.V().toString()));

            userData.put("provider", user.k());
            userData.put("language", "kannada");
            // SimpleDateFormat without a locale uses the device's default locale and time zone.
            userData.put("created", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(((d0) user.K()).d)));
            boolean isSubscribed = AppState.readPrefs.getBoolean("IsSubscriber", false);
            userData.put("subscribed", isSubscribed ? "true" : "false");
            // ispaid is the inverse of IsTrialUser; a missing preference counts as trial, so it is
            // stored as "false".
            userData.put("ispaid", (AppState.readPrefs.getBoolean("IsTrialUser", true) ? "false" : "true"));

            Map<String, Object> childUpdates = new HashMap<>();
            childUpdates.put("/users/" + user.Z(), userData);

            c.e.c.m.h_2.a().b().c(childUpdates);

            SharedPreferences.Editor e = AppState.writePrefs.edit();
            e.putBoolean("doItOnce", true);
            e.putString("uid", user.Z());
            e.putString("username", user.t());
            e.putString("email", user.D());
            e.putString("mobile", user.U());

            // commit() writes synchronously, so these values are saved before openMain runs.
            e.commit();
        }

        // This runs whether or not a profile was written above.
        if (openOnSave) {
            AppUtils.openMain();
        }
    }

    public LoginSyncListener(p user, boolean openOnSave) {
        this.user = user;
        this.openOnSave = openOnSave;
    }

    @Override
    public void a(c.e.c.m.b_2 e) {}
}
