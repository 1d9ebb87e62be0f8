/*
 * Holds the app's shared song data in static fields, so every caller sees one copy: built-in song
 * groups and categories, tables of Kannada letters and Latin letter codes, and state fields set
 * elsewhere. getSongGroups and getCategories build their lists on the first call and then return
 * the same list. findById and indexOfId search such a list by id. buildSongIdFilter turns the ids
 * of groups whose names match a search text into an "in (...)" clause. loadRecentSongs reads saved
 * ids from preferences, fetches those songs from the current database and keeps them in
 * recentSongs.
 */
package app.selrovex.data;

import android.app.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.selrovex.model.Hymnal;
import app.selrovex.model.Playlist;
import app.selrovex.model.Section;
import app.selrovex.model.SongGroup;
import app.selrovex.model.SongStore;
import app.selrovex.model.SongSummary;
import app.selrovex.model.Verse;
import sam.songbook.kannada.MainActivity;
import sam.songbook.kannada.R;

public class SongLibrary {
    public static SongStore songStore;
    public static ProgressDialog progressDialog;
    public static HashMap<String, Object> cache;
    /**
     * Holds 34 Kannada letters in alphabet order: ten vowels followed by 24 consonants.
     */
    public static final String[] vowels = new String[]{"ಅ", "ಆ", "ಇ", "ಈ", "ಉ", "ಎ", "ಏ", "ಐ", "ಒ", "ಓ", "ಕ", "ಗ", "ಘ", "ಚ", "ಜ", "ಝ", "ಡ", "ತ", "ಥ", "ದ", "ಧ", "ನ", "ಪ", "ಫ", "ಬ", "ಭ", "ಮ", "ಯ", "ರ", "ಲ", "ವ", "ಶ", "ಸ", "ಹ"};
    /**
     * Has the same 23 letters as letterCodes, with "1" added in front, so its indexes are shifted
     * by one from that array; Q, X and Z appear in neither.
     */
    public static final String[] categoryCodes = new String[]{"1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "R", "S", "T", "U", "V", "W", "Y"};
    public static final String[] letterCodes = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "R", "S", "T", "U", "V", "W", "Y"};
    /**
     * Holds 19 letters, all taken from the array above: eight vowels, then eleven consonants.
     */
    public static final String[] consonants = new String[]{"ಅ", "ಆ", "ಇ", "ಈ", "ಉ", "ಎ", "ಐ", "ಒ", "ಕ", "ಜ", "ದ", "ನ", "ಪ", "ಬ", "ಮ", "ಯ", "ಲ", "ಸ", "ಹ"};
    /**
     * Holds 17 letters, all taken from letterCodes.
     */
    public static final String[] shortCodes = new String[]{"A", "B", "C", "D", "E", "H", "I", "J", "K", "L", "M", "N", "O", "P", "S", "U", "Y"};

    /**
     * Stays null until getSongGroups first runs; setting it back to null makes the next call
     * rebuild the built-in list.
     */
    public static ArrayList<SongGroup> songGroups = null;
    public static ArrayList<SongGroup> songGroupsBackup = null;
    /**
     * Stays null until getCategories first runs, and is rebuilt the same way if reset to null.
     */
    public static ArrayList<SongGroup> categories = null;
    public static ArrayList<SongSummary> songs = null;
    /**
     * loadRecentSongs replaces this list on every call, so a list kept from an earlier call is not
     * updated.
     */
    public static ArrayList<SongSummary> recentSongs = null;
    public static ArrayList<Verse> verses = null;
    public static ArrayList<Hymnal> hymns = null;

    public static final String[] tokens = new String[]{
            "w3nswktaa",
            "mmwwqvgfo",
            "va0eqpqdj",
            "fzr50lufb",
            "mnz9ouk7h",
            "u314yumvf"
    };
    public static String filter = "";
    public static boolean loading = false;
    public static List<Section> sections = null;
    public static boolean dirty = false;
    public static boolean busy = false;
    public static boolean ready = false;
    public static String searchQuery = "";
    public static int selectedIndex = 0;
    public static boolean editing = false;
    /**
     * These lists are created up front, unlike the lists above, so they are never null unless
     * reassigned.
     */
    public static ArrayList<Playlist> selectedSongs = new ArrayList<>();
    public static ArrayList<Playlist> pendingSongs = new ArrayList<>();
    public static ArrayList<Playlist> history = new ArrayList<>();
    public static boolean paused = false;
    public static boolean syncing = false;

    /**
     * Scans the list in order and returns the first group with a matching id, so with duplicate
     * ids later ones are never found. Returns null for a null list or when nothing matches. A null
     * entry throws. Group ids overlap with category ids (23, 27 and 28 appear in both), so the
     * caller must pass the right list.
     */
    public static SongGroup findById(ArrayList<SongGroup> list, int id) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                SongGroup sg = list.get(i);
                if (sg.id == id) {
                    return sg;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match scan as findById but returns the position, or -1 for a null list
     * or no match, so callers must check for -1 before indexing.
     */
    public static int indexOfId(ArrayList<SongGroup> list, int id) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    // Builds " or <colName> in (id,id,...)" for the groups whose name contains the text, or "" if none match.
    public static String buildSongIdFilter(ArrayList<SongGroup> groups, String searchText, String colName) {
        String songIds = "";
        ArrayList<String> songIdList = new ArrayList<String>();
        // groups must not be null, and no group name may be null, or this loop throws. An
        // empty searchText matches every group, because contains("") is always true.
        for (int i = 0; i < groups.size(); i++) {
            SongGroup sg = groups.get(i);
            if (sg.getName().contains(searchText)) {
                // Appending "" turns the int id into text for the clause.
                songIdList.add(sg.id + "");
            }
        }
        // When nothing matches, the method returns "" and adds no clause. The leading " or " means
        // the result extends an existing condition rather than standing alone.
        if (songIdList.size() > 0) {
            songIds += " or " + colName + " in (";
            for (int i = 0; i < songIdList.size(); i++) {
                songIds += songIdList.get(i) + ",";
            }
            // Removes the comma left after the last id. Example: ids 43 and 97 with colName
            // "album_id" build " or album_id in (43,97," here, which becomes " or album_id in
            // (43,97" and then " or album_id in (43,97)".
            songIds = songIds.substring(0, songIds.length() - 1);
            songIds += ")";
        }
        return songIds;
    }

    /**
     * Builds the built-in list only once, on the first call, and stores it in songGroups. Later
     * calls return that same list, so any change a caller makes to it lasts for every later
     * caller.
     */
    public static List<SongGroup> getSongGroups() {
        if (songGroups == null) {
            songGroups = new ArrayList<>();
            // Each entry gives an id, -1, a Kannada name, a Latin-script name, a count and 0.
            // Entries are sorted by id as text, so 102 comes before 23. Several names end in a
            // space, and that space is part of the text that buildSongIdFilter searches.
            songGroups.add(new SongGroup(102, -1, "ಒಳ್ಳೇಯ ದೇವರು ", "Olleya Devaru", 5, 0));
            songGroups.add(new SongGroup(104, -1, "ರಾಗ ನಮನ", "Raga Namana", 52, 0));
            songGroups.add(new SongGroup(105, -1, "ಸಮರ್ಪಣೆ ನಿನಗೆ ", "Samarpane ninage", 10, 0));
            songGroups.add(new SongGroup(106, -1, "ಸಂಗಾತಿಯೇ ", "Sangaatiye ", 43, 0));
            songGroups.add(new SongGroup(107, -1, "ಸಂತೋಷ ", "Santosha", 40, 0));
            songGroups.add(new SongGroup(108, -1, "ಯೇಸು ನಮನ", "Yesu Namana", 9, 0));
            songGroups.add(new SongGroup(110, -1, "ಮಕ್ಕಳ ಗೀತೆಗಳು", "Sunday School Songs", 9, 0));
            songGroups.add(new SongGroup(111, -1, "ಸ್ವರ್ಗಸ್ವರ ", "Swarga Swara ", 10, 0));
            songGroups.add(new SongGroup(113, -1, "ಎಲ್ಲಾ ನೀನೇ ಯೇಸುವೇ", "Yella Neenae Yesuve", 17, 0));
            songGroups.add(new SongGroup(116, -1, "ಯೇಸು ನಿಮಗೆ ನನ್ನ ಆಶೀರ್ವಾದ", "Yesuve Nee Nanna Aashare", 10, 0));
            songGroups.add(new SongGroup(118, -1, "ಹಾಡೋಣ ಡ್ಯಾನ್ಸ್ ಮಾಡೋಣ", "Haadona Dance Maadona ", 10, 0));
            songGroups.add(new SongGroup(125, -1, "ಸ್ವರ್ಗೀಯ ಜೀವ ಸ್ವರ", "Swargeeya Jeeva Swara", 8, 0));
            songGroups.add(new SongGroup(126, -1, "ಕೃಪಾ ಸಮೃದ್ಧಿ ಸ್ತುತಿ ಗೀತೆಗಳು", "Krupa samruddhi stuti geetegalu", 9, 0));
            songGroups.add(new SongGroup(127, -1, "ಮುಖ ನೋಡಲು ನೀ ಮನುಜನಲ್ಲಯ್ಯ", "Mukha Noodalu Nee Manujanalaiya", 11, 0));
            songGroups.add(new SongGroup(128, -1, "ಪ್ರಾರ್ಥನಾ ಯೋಧರು", "Prayer Soldiers", 8, 0));
            songGroups.add(new SongGroup(129, -1, "ಕ್ರಿಸ್ತನ ಪರಿಮಳ ಆರಾಧನೆ ಗೀತೆಗಳು", "Kristhana Parimala Aaradhane Geetegalu ", 33, 0));
            songGroups.add(new SongGroup(130, -1, "ರೆಹೊಬೊತ", "Rehoboth", 8, 0));
            songGroups.add(new SongGroup(23, -1, "ಆಂತರ್ಯ ಉಕ್ಕುತ್ತಿದೆ", "Aantarya ukkuttide", 8, 0));
            songGroups.add(new SongGroup(27, -1, "ಮಹಿಮೆಯ ಆರಸನು ", "Mahimeya Arasanu", 92, 0));
            songGroups.add(new SongGroup(28, -1, "ಜೀವಸ್ವರಗಳು", "Jeeva Swaragalu", 25, 0));
            songGroups.add(new SongGroup(35, -1, "ಕ್ರಿಸ್ತನಲ್ಲಿ ನವಜೀವನ ", "Kristanalli Navajeevana ", 25, 0));
            songGroups.add(new SongGroup(36, -1, "ಜೀವನದಿ ", "Jeevanadi ", 7, 0));
            songGroups.add(new SongGroup(37, -1, "ಜಪತೋಟ ಜಯ ಗೀತೆಗಳು ", "Jepathotta Jeya geetegalu", 6, 0));
            songGroups.add(new SongGroup(38, -1, "ಕ್ರೂಜೆಲಿ", "Krujeli", 18, 0));
            songGroups.add(new SongGroup(42, -1, "ದಿ ಕ್ರೈಸ್ಟ್ ", "The Christ", 9, 0));
            songGroups.add(new SongGroup(43, -1, "ನಿನಗಾಗಿಯೇ", "Ninagaagiye", 66, 0));
            songGroups.add(new SongGroup(44, -1, "ನಿನ್ನಿಂದಲೇ ", "Ninnindale", 9, 0));
            songGroups.add(new SongGroup(45, -1, "ಪ್ರೇ ಫಾರ್ ಇಂಡಿಯಾ", "Pray for India", 211, 0));
            songGroups.add(new SongGroup(51, -1, "ಯೇಸು ಮಹಿಮೆ ಗೀತೆಗಳು", "Yesu mahme Geetegalu", 8, 0));
            songGroups.add(new SongGroup(52, -1, "ಯೇಸು ನಮ್ಮೊಂದಿಗೆ ", "Yesu Nammondige", 53, 0));
            songGroups.add(new SongGroup(53, -1, "ಯೇಸುವೇ ನನ್ನ ಉಸಿರು ", "Yesuve nanna usiru", 9, 0));
            songGroups.add(new SongGroup(54, -1, "ಯೇಸುವೇ ನೀನಿಷ್ಟ್ ", "Yesuve Neenishta", 38, 0));
            songGroups.add(new SongGroup(58, -1, "ಯೇಸು ಪಾದದಲ್ಲಿ", "Yesu Paadadalli ", 11, 0));
            songGroups.add(new SongGroup(59, -1, "ಶಾರೋನಿನ್ ರೋಜಾ ", "Sharonina roja", 6, 0));
            songGroups.add(new SongGroup(61, -1, "ಕರುಣಾಳು ಬಾ ಬೆಳಕೆ ಭಾಗ 1", "Karunalu Yesuvina Bakti Geetegalu Vol 1 ", 12, 0));
            songGroups.add(new SongGroup(62, -1, "ರಾಗ ತಾಳ", "Raaga Thaala", 9, 0));
            songGroups.add(new SongGroup(63, -1, "ಅತಿ ಶ್ರೇಷ್ಠವಾದ ನಾಮ", "Ati Sreshtavaada Naama", 30, 0));
            songGroups.add(new SongGroup(65, -1, "ಅದ್ಭುತಸ್ವರೂಪನು", "Adbhutha Swaroopanu", 6, 0));
            songGroups.add(new SongGroup(66, -1, "ಅಗಲಿಸದು ", "Agalisadu", 44, 0));
            songGroups.add(new SongGroup(67, -1, "ಅಂತರಾಳದಿಂದ ", "Antaraaladinda ", 9, 0));
            songGroups.add(new SongGroup(69, -1, "ಅರೋಮ್ ಆರಾಧನೆ ", "Aroma Aradhane", 10, 0));
            songGroups.add(new SongGroup(70, -1, "ಅರುಣೋದಯ ಯೇಸು ", "Arunodaya Yesu", 32, 0));
            songGroups.add(new SongGroup(76, -1, "ಚಿಯೋನ ", "Chiyon", 106, 0));
            songGroups.add(new SongGroup(77, -1, "ಕೋರಸ್", "Chorus", 93, 0));
            songGroups.add(new SongGroup(78, -1, "ಕ್ರಿಸ್ ಮಸ್ ಗೀತೆಗಳು", "Christmas Songs", 8, 0));
            songGroups.add(new SongGroup(79, -1, "ದೈವ ಸ್ನೇಹ ", "Daiva Sneha", 5, 0));
            songGroups.add(new SongGroup(84, -1, "ಜೀವರಾಗ", "Jeeva Raaga", 9, 0));
            songGroups.add(new SongGroup(85, -1, "ಜೀವನದ ನಿರೀಕ್ಷೆ", "Jeevanada Neerikshe ", 11, 0));
            songGroups.add(new SongGroup(86, -1, "ಕೊಡಿರಿ ಕೊಡಲ್ಪಡುವುದು ", "Kodiri Kodalpaduvadu", 7, 0));
            songGroups.add(new SongGroup(87, -1, "ಕ್ರಿಸ್ತನ ಸೈನಿಕರು", "Kristana Sainikaru ", 11, 0));
            songGroups.add(new SongGroup(91, -1, "ಕುಂಬಾರನ ಕೈ", "Kumbarana Kai", 5, 0));
            songGroups.add(new SongGroup(92, -1, "ಲೇವಿ", "Levi", 3, 0));
            songGroups.add(new SongGroup(93, -1, "ಮಹಿಮೆಗೆ ಯೋಗ್ಯನು", "Mahimege Yoogyanu", 9, 0));
            songGroups.add(new SongGroup(94, -1, "ಮೇಲಾದ ನಾಮ ", "Melaada Naama ", 9, 0));
            songGroups.add(new SongGroup(96, -1, "ನೀ ನನ್ನ ಪ್ರೀತಿಸಿದೆ ", "Nee Nanna Preetiside", 9, 0));
            songGroups.add(new SongGroup(97, -1, "ನೀನೇ ಎಲ್ಲಾ ", "Neenae ella", 18, 0));
            songGroups.add(new SongGroup(98, -1, "ನೀನೇ ಜೀವ", "Neenae Jeeva", 48, 0));
            songGroups.add(new SongGroup(99, -1, "ನೀನೇ ಉನ್ನತ", "Neenae Unnatha", 155, 0));
        }
        return songGroups;
    }

    /**
     * Works like getSongGroups, caching in categories. Its entries differ only in having 2 as the
     * last number, and they are sorted by id as text as well (1, 12, ..., 19, 2, 20, ...).
     */
    public static List<SongGroup> getCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
            categories.add(new SongGroup(1, -1, "ಕ್ರಿಸ್ಮಸ್", "Christmas", 151, 2));
            categories.add(new SongGroup(12, -1, "ಸುವಾರ್ತೆ", "Gospel", 190, 2));
            categories.add(new SongGroup(13, -1, "ಸ್ತುತಿ", "Praise", 690, 2));
            categories.add(new SongGroup(15, -1, "ಆರಾಧನೆ", "Worship", 424, 2));
            categories.add(new SongGroup(16, -1, "ಪ್ರಾರ್ಥನೆ", "Prayer", 163, 2));
            categories.add(new SongGroup(17, -1, "ವಿವಾಹ", "Wedding", 11, 2));
            categories.add(new SongGroup(18, -1, "ಶವಸಂಸ್ಕಾರ", "Burial", 8, 2));
            categories.add(new SongGroup(19, -1, "ಮಕ್ಕಳ", "Children", 75, 2));
            categories.add(new SongGroup(2, -1, "ಪುನರುತ್ಥಾನ ", "Resurrection", 17, 2));
            categories.add(new SongGroup(20, -1, "ಇತರೆ", "Others", 802, 2));
            categories.add(new SongGroup(21, -1, "ಕೋರಸ್", "Chorus", 2, 2));
            categories.add(new SongGroup(23, -1, "ಪವಿತ್ರಾತ್ಮ", "Holy Spirit", 169, 2));
            categories.add(new SongGroup(26, -1, "ದೇಶ/ರಾಜ್ಯ", "Patriotic", 1, 2));
            categories.add(new SongGroup(27, -1, "ಸಮರ್ಪನೆ", "Commitment", 5, 2));
            categories.add(new SongGroup(28, -1, "ನಂಬಿಕೆ", "Faith", 2, 2));
            categories.add(new SongGroup(3, -1, "ಎರಡನೇ ಬರೋಣ", "Second Coming", 62, 2));
            categories.add(new SongGroup(4, -1, "ಶುಭ ಶುಕ್ರವಾರ", "Good friday", 118, 2));
        }
        return categories;
    }

    /**
     * Needs AppState.writePrefs, MainActivity.instance and, when ids are stored,
     * AppState.currentDatabase to be set before it is called, since each is dereferenced here.
     */
    public static ArrayList<SongSummary> loadRecentSongs() {
        // This local variable hides the static songs field, so the songs field is not changed by
        // this method.
        ArrayList<SongSummary> songs = new ArrayList<SongSummary>();
        String recentIds = AppState.writePrefs.getString(MainActivity.instance.getString(R.string.recent_songs), "");
        // An empty or missing preference skips the database and gives an empty list rather than
        // null.
        if (!recentIds.equals("")) {
            // The stored id text is passed unchanged; how it is parsed and whether the songs come
            // back in the saved order depend on getSongsByIds.
            songs = AppState.currentDatabase.getSongsByIds(recentIds, false);
        }
        // Keeping the result in the static field as well as returning it lets other code read the
        // last loaded list without reading the preferences again.
        recentSongs = songs;
        return recentSongs;
    }
}
