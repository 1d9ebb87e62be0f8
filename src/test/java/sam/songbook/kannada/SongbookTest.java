/*
 * Robolectric tests that drive the app from MainActivity through the letter list, song list, song
 * screen and basic song screen. They also call the database, library, theme, image and login
 * helpers directly. Every test starts with no database file, so the first startMain copies the
 * asset. The helpers chain startMain, songsFor and play because each screen relies on AppState and
 * SongLibrary state that the one before leaves. Statics on MainActivity and the song screens
 * outlive a single activity, so tests reset them or check how they are cleared.
 */
package sam.songbook.kannada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.selrovex.data.AppState;
import app.selrovex.data.ImageLoaderHelper;
import app.selrovex.data.LoginSyncListener;
import app.selrovex.data.SongDatabaseHelper;
import app.selrovex.data.SongLibrary;
import app.selrovex.data.ThemeResources;
import app.selrovex.model.SongGroup;
import app.selrovex.model.SongSummary;
import com.google.android.youtube.player.StandInPlayer;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

@RunWith(RobolectricTestRunner.class)
public class SongbookTest {
    /**
     * Tests treat a database file whose length equals this asset's as a fresh copy.
     */
    private final File asset = new File("src/main/assets/songs.db");
    private File dbFile;
    private SharedPreferences prefs;
    private MainActivity main;

    @Before
    public void firstStart() {
        // The device's database folder, which a phone has before the app starts.
        dbFile = new File(RuntimeEnvironment.getApplication().getString(R.string.db_path), "songs.db");
        // Deleting the file makes every test start as a first launch, which copies the asset.
        dbFile.getParentFile().mkdirs();
        dbFile.delete();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        FirebaseAuth.getInstance().signIn(null);
        // The static language carries over between tests, and one test sets it to 1.
        MainActivity.language = 0;
    }

    private MainActivity startMain() {
        // setup() runs create, start and resume. A second call runs onCreate again, reassigning
        // the AppState statics and the instance.
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MediaSongListActivity songsFor(String letter) {
        // MainActivity comes first so that AppState's preferences and database are set, as on a
        // real launch.
        startMain();
        Intent intent = new Intent(main, MediaSongListActivity.class).putExtra("alphabet", letter);
        return Robolectric.buildActivity(MediaSongListActivity.class, intent).setup().get();
    }

    private MediaSongActivity play(String letter, int index) {
        // The letter screen comes first so that the index refers to the list that screen built.
        songsFor(letter);
        Intent intent = new Intent(main, MediaSongActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MediaSongActivity.class, intent).setup().get();
    }

    /**
     * Reduces songs to their ids, so the tests can compare order.
     */
    private static List<Integer> ids(List<SongSummary> songs) {
        List<Integer> ids = new ArrayList<>();
        for (SongSummary song : songs) {
            ids.add(song.id);
        }
        return ids;
    }

    private static Object stored(String path) {
        // A one-element array lets the anonymous listener store a result the method can return.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // This returns a value only if the listener ran before addListenerForSingleValueEvent
        // returned; otherwise it is null.
        return value[0];
    }

    private static void corrupt(File file) throws Exception {
        // A one-byte file differs in length from the asset, so a later copy shows up in the length
        // checks.
        Files.write(file.toPath(), new byte[]{1});
    }

    @Test
    public void startCopiesTheDatabaseAndALetterOpensItsSongs() {
        startMain();
        assertEquals(asset.length(), dbFile.length());
        ListView letters = main.findViewById(R.id.letter_list);
        // English is off by default, so the Kannada vowel set is listed.
        assertEquals(SongLibrary.vowels.length, letters.getCount());
        // The extra must be the letter at position 27 of that set.
        letters.performItemClick(null, 27, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaSongListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ಯ", next.getStringExtra("alphabet"));
    }

    @Test
    public void aChangedDatabaseVersionCopiesItAgain() throws Exception {
        startMain();
        corrupt(dbFile);
        // Any stored version other than the current one should force a copy; afterwards the stored
        // version must read 1.
        prefs.edit().putInt("prefDBVersion", 7).commit();
        startMain();
        assertEquals(asset.length(), dbFile.length());
        assertEquals(1, prefs.getInt("prefDBVersion", 0));
    }

    @Test
    public void aLetterListsItsSongsAndOpensOne() {
        MediaSongListActivity empty = songsFor("ಹ");
        // The title has the form "For: '<letter>' (<count>)". A letter with no songs gives a count
        // of 0 and an empty list.
        assertEquals("For: 'ಹ' (0)", empty.getTitle().toString());
        assertEquals(0, empty.songListView.getCount());

        MediaSongListActivity screen = songsFor("ಯ");
        assertEquals("For: 'ಯ' (2)", screen.getTitle().toString());
        assertEquals("1. ಯಾತ್ರೆಯ ಹಾಡು", screen.songListView.getItemAtPosition(0));
        assertEquals("2. ಯೇಸು ನನ್ನ ಬೆಳಕು", screen.songListView.getItemAtPosition(1));
        // The action bar's background is read through a private platform field, so that the
        // theme's tab colour is checked.
        View bar = screen.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        assertEquals(screen.getResources().getColor(ThemeResources.getTabColor()), ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());

        screen.songListView.performItemClick(null, 1, 0);
        Intent song = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaSongActivity.class.getName(), song.getComponent().getClassName());
        // The extra is the list index, here 1 for the second row.
        assertEquals(1, song.getIntExtra("index", -1));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchNarrowsTheListByTitlePrefix() {
        MediaSongListActivity screen = songsFor("ಅ");
        // Posted main-thread work runs first, so that the options menu exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // The query ignores the screen's letter: a prefix under a different letter still finds a
        // match, and the result rows are numbered from 1.
        search.setQuery("ಯೇ", false);
        assertEquals(1, screen.songListView.getCount());
        assertEquals("1. ಯೇಸು ನನ್ನ ಬೆಳಕು", screen.songListView.getItemAtPosition(0));
        // A quote in the query gives an empty list instead of an error.
        search.setQuery("ಯ'", false);
        assertEquals(0, screen.songListView.getCount());
    }

    @Test
    public void aSongShowsItsLyricsCuesItsVideoAndShares() {
        MediaSongActivity screen = play("ಅ", 0);
        // The title is shown with its position prefix.
        assertEquals("1. ಅರುಣ ಬೆಳಕು", MediaSongActivity.songTitleView.getText().toString());
        assertTrue(MediaSongActivity.songContentView.getText().toString().startsWith("ಬೆಳಗಿನ ಬೆಳಕು"));
        assertEquals("demoVideo01", ((StandInPlayer) MediaSongActivity.player).videoId);

        screen.songListButton.performClick();
        assertEquals(View.GONE, screen.lyricsContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.songListContainer.getVisibility());
        // The song-list tab lists one song for this letter.
        assertEquals(1, screen.songListView.getCount());
        screen.lyricsButton.performClick();
        assertEquals(View.VISIBLE, screen.lyricsContainer.getVisibility());
        assertEquals(View.GONE, screen.songListContainer.getVisibility());

        MediaSongActivity.shareButton.performClick();
        // The chooser is read from the application's record of started activities.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("ಅರುಣ ಬೆಳಕು"));

        ActivityController<MediaSongActivity> older = Robolectric.buildActivity(MediaSongActivity.class, screen.getIntent()).setup();
        ActivityController<MediaSongActivity> newer = Robolectric.buildActivity(MediaSongActivity.class, screen.getIntent()).setup();
        // Destroying the older of two screens must leave the statics on the newer one; only the
        // last destroy clears them to null.
        older.destroy();
        assertEquals(newer.get(), MediaSongActivity.songTitleView.getContext());
        newer.destroy();
        assertNull(MediaSongActivity.songTitleView);
        assertNull(MediaSongActivity.player);
    }

    @Test
    public void playerInitFailuresAreReportedAndRetried() {
        MediaSongActivity screen = play("ಅ", 0);
        screen.onInitializationFailure(screen.youTubeView, YouTubeInitializationResult.INTERNAL_ERROR);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("INTERNAL_ERROR"));
        screen.onInitializationFailure(screen.youTubeView, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // player is cleared first, so the next check proves that a request-1 result sets up a
        // fresh player that cues the same video.
        MediaSongActivity.player = null;
        screen.onActivityResult(1, 0, null);
        assertEquals("demoVideo01", ((StandInPlayer) MediaSongActivity.player).videoId);
    }

    @Test
    public void anEndedVideoPlaysTheNextSongWithAutoplayOn() {
        play("ಯ", 0);
        // Autoplay is set after the screen is built, so the preference must be read when the video
        // stops.
        prefs.edit().putBoolean("prefAutoPlay", true).commit();
        StandInPlayer embedded = (StandInPlayer) MediaSongActivity.player;
        embedded.listener.onStopped();
        assertEquals("demoVideo02", embedded.videoId);
        assertEquals("2. ಯೇಸು ನನ್ನ ಬೆಳಕು", MediaSongActivity.songTitleView.getText().toString());
        assertTrue(MediaSongActivity.songContentView.getText().toString().startsWith("ನನ್ನ ದಾರಿಗೆ"));

        // The second song is the last in this list, so a stop there loads nothing and keeps the
        // title: playback does not wrap around.
        embedded.videoId = null;
        embedded.listener.onStopped();
        assertNull(embedded.videoId);
        assertEquals("2. ಯೇಸು ನನ್ನ ಬೆಳಕು", MediaSongActivity.songTitleView.getText().toString());
    }

    @Test
    public void anEndedVideoLoadsNothingWithAutoplayOff() {
        play("ಯ", 0);
        StandInPlayer embedded = (StandInPlayer) MediaSongActivity.player;
        embedded.listener.onStopped();
        // With autoplay off, the stop loads no video and the first song stays on screen.
        assertNull(embedded.videoId);
        assertEquals("1. ಯಾತ್ರೆಯ ಹಾಡು", MediaSongActivity.songTitleView.getText().toString());
    }

    @Test
    public void aSongByIdShowsItsLyricsAndVideo() {
        startMain();
        Intent intent = new Intent(main, MediaBasicActivity.class).putExtra("id", 5);
        ActivityController<MediaBasicActivity> controller = Robolectric.buildActivity(MediaBasicActivity.class, intent).setup();
        MediaBasicActivity screen = controller.get();
        // This screen looks a song up by id and shows its title without a position prefix.
        assertEquals("ನದಿಯ ತೀರ", MediaBasicActivity.songTitleView.getText().toString());
        assertTrue(MediaBasicActivity.songContentView.getText().toString().startsWith("ನದಿಯ ತೀರದಲಿ"));
        StandInPlayer player = new StandInPlayer();
        // The player is passed in directly; initialising it must cue that song's video.
        screen.onInitializationSuccess(screen.youTubeView, player, false);
        assertEquals("demoVideo05", player.videoId);
        controller.destroy();
        assertNull(MediaBasicActivity.songTitleView);
    }

    @Test
    public void getSongReadsTheColumnsOfTheLanguage() {
        startMain();
        SongDatabaseHelper db = AppState.currentDatabase;
        assertEquals("ಅರುಣ ಬೆಳಕು", db.getSong(1).title);
        prefs.edit().putBoolean("prefEnglish", true).commit();
        // English on, with language 0, switches getSong to the English columns.
        assertEquals("Aruna Belaku", db.getSong(1).title);
        assertTrue(db.getSong(1).content.startsWith("Belagina"));
        // language 1 brings back the Kannada columns even though English stays on.
        MainActivity.language = 1;
        assertEquals("ಅರುಣ ಬೆಳಕು", db.getSong(1).title);
        assertEquals(Arrays.asList(2), ids(db.searchByTitleWithVideo("ಯ")));
        // An unknown id gives null rather than an exception.
        assertNull(db.getSong(99));
    }

    @Test
    public void songsByIdsKeepTheCsvOrderOrSortByTitle() {
        startMain();
        SongDatabaseHelper db = AppState.currentDatabase;
        // The blank entry is skipped and CSV order is kept; positions are numbered 1, 2 and 3 in
        // that order.
        List<SongSummary> songs = db.getSongsByIds("5, ,2,1", false);
        assertEquals(Arrays.asList(5, 2, 1), ids(songs));
        assertEquals(3, songs.get(2).position);
        // With sorting on, the same ids come back in title order.
        assertEquals(Arrays.asList(1, 5, 2), ids(db.getSongsByIds("5,2,1", true)));
        // The unknown id 15 is dropped without an error.
        assertEquals(Arrays.asList(2, 1), ids(db.getSongsByIds("15,2,1", false)));
    }

    @Test
    public void searchWithVideoLeavesOutSongsWithoutOne() {
        startMain();
        // An empty prefix matches every song that has a video.
        assertEquals(Arrays.asList(1, 5, 2), ids(AppState.currentDatabase.searchByTitleWithVideo("")));
        assertEquals(Arrays.asList(1, 5, 2), ids(SongLibrary.songs));
    }

    @Test
    public void onlyAnUpgradeCopiesTheAssetOverTheDatabase() throws Exception {
        startMain();
        corrupt(dbFile);
        // A null database is passed, so these upgrade paths must not use it. Equal versions leave
        // the damaged file alone; a higher new version copies the asset again.
        AppState.currentDatabase.onUpgrade(null, 1, 1);
        assertEquals(1, dbFile.length());
        AppState.currentDatabase.onUpgrade(null, 1, 2);
        assertEquals(asset.length(), dbFile.length());
    }

    @Test
    public void groupsAreFoundByIdAndFilteredByName() {
        startMain();
        ArrayList<SongGroup> groups = (ArrayList<SongGroup>) SongLibrary.getSongGroups();
        // A missing id or a null list gives null from findById and -1 from indexOfId; id 107 sits
        // at index 4.
        assertEquals(107, SongLibrary.findById(groups, 107).id);
        assertNull(SongLibrary.findById(groups, 1));
        assertNull(SongLibrary.findById(null, 107));
        assertEquals(4, SongLibrary.indexOfId(groups, 107));
        assertEquals(-1, SongLibrary.indexOfId(groups, 1));
        assertEquals(-1, SongLibrary.indexOfId(null, 107));
        // The filter starts with " or " so it can be appended to a where clause. It lists the ids
        // of groups whose names match, and gives "" when none match.
        assertEquals(" or album in (106,107)", SongLibrary.buildSongIdFilter(groups, "ಸಂ", "album"));
        assertEquals("", SongLibrary.buildSongIdFilter((ArrayList<SongGroup>) SongLibrary.getCategories(), "ಬೆಳಕು", "genre"));
    }

    @Test
    public void recentSongsLoadInTheSavedOrder() {
        startMain();
        // With no saved list, the result is empty rather than null.
        assertTrue(SongLibrary.loadRecentSongs().isEmpty());
        prefs.edit().putString(main.getString(R.string.recent_songs), "4,1").commit();
        // The saved CSV keeps its order when loaded.
        assertEquals(Arrays.asList(4, 1), ids(SongLibrary.loadRecentSongs()));
    }

    @Test
    public void eachThemeTakesItsOwnBranch() {
        startMain();
        // The default theme gives white text; Light gives black and Dark gives material_grey_200.
        assertEquals(R.color.white, ThemeResources.getTextColor());
        prefs.edit().putString("prefTheme", "Light").commit();
        assertEquals(R.color.black, ThemeResources.getTextColor());
        prefs.edit().putString("prefTheme", "Dark").commit();
        assertEquals(R.color.material_grey_200, ThemeResources.getTextColor());
    }

    @Test
    public void displayImageShowsAFileOrNoImage() throws Exception {
        startMain();
        File png = File.createTempFile("song", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView shown = new ImageView(main);
        ImageView missing = new ImageView(main);
        ImageLoaderHelper.displayImage(shown, Uri.fromFile(png).toString(), null);
        ImageLoaderHelper.displayImage(missing, Uri.fromFile(new File(png + ".gone")).toString(), null);
        Drawable loading = missing.getDrawable();
        // This polls for up to 200 × 50 ms, about 10 seconds, idling the main looper so the
        // loader's posted display runs. It stops once the missing image has replaced its loading
        // drawable and the shown image is a decoded bitmap, not a resource.
        for (int i = 0; i < 200 && (missing.getDrawable() == loading || shadowOf(shown.getDrawable()).getCreatedFromResId() != -1); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(-1, shadowOf(shown.getDrawable()).getCreatedFromResId());
        assertFalse(missing.getDrawable() == loading);
        assertEquals(R.drawable.no_image, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFirstTimeUsersProfileIsWrittenOnce() {
        // The arguments supply uid, name, email, mobile, a null photo, the provider and creation
        // time 0.
        FirebaseAuth.getInstance().signIn(new FirebaseUser("u1", "Asha", "asha@example.com", "+910000", null, "google.com", 0L));
        startMain();
        Map<?, ?> profile = (Map<?, ?>) stored("users/u1");
        assertEquals("Asha", profile.get("name"));
        assertEquals("asha@example.com", profile.get("email"));
        assertEquals("+910000", profile.get("mobile"));
        // A null photo is stored as an empty string.
        assertEquals("", profile.get("photo"));
        assertEquals("google.com", profile.get("provider"));
        assertEquals("kannada", profile.get("language"));
        // The creation time is formatted as day-month-year and hours:minutes:seconds in the
        // default time zone.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(0L)), profile.get("created"));
        assertEquals("false", profile.get("subscribed"));
        assertEquals("false", profile.get("ispaid"));
        assertTrue(prefs.getBoolean("doItOnce", false));
        assertEquals("u1", prefs.getString("uid", null));
        assertEquals("Asha", prefs.getString("username", null));

        FirebaseUser renamed = new FirebaseUser("u1", "Other", "other@example.com", "", null, "google.com", 0L);
        // Clearing the preferences resets doItOnce, so the read runs again. The existing node is
        // kept, and the stored name stays unchanged.
        prefs.edit().clear().commit();
        FirebaseAuth.getInstance().signIn(renamed);
        startMain();
        assertEquals("Asha", ((Map<?, ?>) stored("users/u1")).get("name"));

        new LoginSyncListener(renamed, true).onDataChange(new DataSnapshot(profile));
        // With true, the listener ends by starting MainActivity from the current instance.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
