/*
 * Creates the database folder, runs MainActivity once under Robolectric and prints its title
 * followed by each listed letter, separated by spaces. It has no assertions, so it passes whenever
 * the start does not throw.
 */
package sam.songbook.kannada;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The start command, not a test (surefire's default patterns skip it): `mvn -q test -Dtest=StartApp`
 * starts MainActivity under Robolectric and prints the letters its screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The device's database folder, which a phone has before the app starts.
        new File(RuntimeEnvironment.getApplication().getString(R.string.db_path)).mkdirs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView letters = main.findViewById(R.id.letter_list);
        StringBuilder screen = new StringBuilder(main.getTitle() + ":");
        for (int i = 0; i < letters.getCount(); i++) {
            screen.append(' ').append(letters.getItemAtPosition(i));
        }
        System.out.println(screen);
    }
}
