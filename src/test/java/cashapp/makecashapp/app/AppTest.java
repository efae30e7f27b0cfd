/*
 * Base for the Robolectric tests: before each test it registers the Picasso provider, takes the
 * default SharedPreferences and points FirebaseDatabase at a fresh file holding an empty tree.
 * Tests then write prefs or call database again before opening a screen, drive it from Home with
 * fromHome or tap, run posted work with idle, and read back texts, dialogs and stored values. The
 * database file and the prefs belong to one test, since TemporaryFolder and Robolectric reset them
 * between tests.
 */
package cashapp.makecashapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** What the tests share: the app as its host joins it, a database file of the test's own, the stored values. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * JUnit creates a new folder before each test and deletes it afterwards, together with every
     * database file in it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The app's default preferences: tests write start values here and read back what the screens
     * saved.
     */
    protected SharedPreferences prefs;

    @Before
    public void setUpHost() throws IOException {
        // the host's part: Robolectric does not create the providers that the manifest names
        Robolectric.setupContentProvider(PicassoProvider.class, "cashapp.makecashapp.app.com.squareup.picasso");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Every test starts from an empty tree; a test that needs offers calls database again,
        // which simply replaces the property set here.
        database("{}");
    }

    /** Points the Firebase stand-in at a file of the test's own that holds this JSON tree. */
    protected void database(String json) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // This is a JVM-wide system property, so it must be set before the screen that loads data
        // is built; the last call wins.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
    }

    /** Points the Firebase stand-in at a file that can't be read. */
    protected void unreadableDatabase() {
        // The file is never created, so every read of it fails.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, new File(folder.getRoot(), "missing.json").getPath());
    }

    /** An offer under Data, keyed by its name, as the database holds it. */
    protected static String offer(String name, String title, String credit, String balance) {
        return "\"" + name + "\": {\"name\": \"" + name + "\", \"title\": \"" + title + "\", \"credit\": \"" + credit
                + "\", \"balance\": \"" + balance + "\", \"appurl\": \"http://localhost/" + name + "\"}";
    }

    /** Opens Home as the launcher does, taps one of its buttons and opens the screen that it starts. */
    protected <T extends Activity> T fromHome(int button, Class<T> screen) {
        // setup() runs the whole create, start and resume sequence, so Home's listeners are set
        // before the tap.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        return tap(home, button, screen);
    }

    /** Taps a view of the activity and opens the screen that the tap starts. */
    protected <T extends Activity> T tap(Activity activity, int view, Class<T> screen) {
        activity.findViewById(view).performClick();
        // Under Robolectric the click launches nothing and the intent is only recorded, so started
        // fetches it and open builds the screen from it.
        return open(started(activity, screen), screen);
    }

    protected <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Building from the recorded intent passes on whatever extras the caller put in it.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work that the screen posted to the main looper during setup, such as data loads or
        // posted rewards; without this it would wait.
        idle();
        return opened;
    }

    /** The intent that the activity started last, checked to open the given screen. */
    protected static Intent started(Activity activity, Class<?> screen) {
        // Takes the intent off the recorded queue, so each one is checked once; with none queued
        // it is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the looper's clock forward, so tasks posted with a delay of up to millis also run;
        // idle alone runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog on screen, checked to be showing. */
    protected static Dialog dialog() {
        // The most recently shown dialog, which may have been dismissed since; it is null if none
        // was shown, and then the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected int stored(String key) {
        // An absent key reads as 0, the same as a stored 0.
        return prefs.getInt(key, 0);
    }

    protected long offerState(String name) {
        return prefs.getLong(name, 0);
    }
}
