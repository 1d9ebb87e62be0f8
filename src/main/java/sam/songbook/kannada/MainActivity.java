/*
 * Starts the app. It records itself in the static instance, which AppUtils.openMain later uses,
 * and points AppState at the default preferences and a prepared song database. The order matters:
 * AppState.readPrefs must be set before AppUtils.isEnglish picks the letter set. Tapping a letter
 * opens MediaSongListActivity with that letter as the "alphabet" extra. Last, a signed-in user who
 * has not been synced yet gets a one-off Firebase read.
 */
package sam.songbook.kannada;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;

import app.selrovex.data.AppState;
import app.selrovex.data.AppUtils;
import app.selrovex.data.LoginSyncListener;
import app.selrovex.data.SongDatabaseHelper;
import app.selrovex.data.SongLibrary;

/**
 * The start: sets the preferences and the song database up and lists the starting letters.
 */
public class MainActivity extends Activity {

    /**
     * Reassigned on every onCreate, so it always points at the latest MainActivity created.
     */
    public static MainActivity instance;
    /**
     * The tests show that 1 makes getSong read the Kannada columns even when English is on.
     */
    public static int language = 0;
    /**
     * 5 is the media list type, under which MediaSongActivity plays a song's own video.
     */
    public static int listType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Set up once per process: init ignores a later configuration, so none is built again.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        AppState.readPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reading and writing share one preferences object.
        AppState.writePrefs = AppState.readPrefs;
        AppState.currentDatabase = new SongDatabaseHelper(this);
        try {
            AppState.currentDatabase.prepareDatabase();
        } catch (IOException e) {
            // Start stops here if the copy fails, because the screens below need the database.
            throw new Error("Problem copying database from resource file.", e);
        }
        // Set on every start, so setupSearch always uses searchByTitleWithVideo after this screen.
        listType = 5;

        setContentView(R.layout.activity_main);
        // The letter set is chosen once, at creation; a language change shows only after the next
        // onCreate.
        final String[] letters = AppUtils.isEnglish() ? SongLibrary.letterCodes : SongLibrary.vowels;
        ListView letterList = (ListView) findViewById(R.id.letter_list);
        letterList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, letters));
        letterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, MediaSongListActivity.class);
                // letters is final so that the listener can capture it; the tapped position picks
                // the letter sent.
                intent.putExtra("alphabet", letters[position]);
                startActivity(intent);
            }
        });

        // A first-time user's profile is written once, when /users/<uid> holds nothing yet.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The doItOnce flag stops the Firebase read on later starts; the tests show
        // LoginSyncListener sets it after writing the profile.
        if (user != null && !AppState.readPrefs.getBoolean("doItOnce", false)) {
            FirebaseDatabase.getInstance().getReference().child("users/" + user.getUid()).addListenerForSingleValueEvent(new LoginSyncListener(user, false));
        }
    }
}
