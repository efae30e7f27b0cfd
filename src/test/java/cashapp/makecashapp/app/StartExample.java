/*
 * Finds the launcher activity by the class name in the manifest's launch intent and builds it with
 * that intent against the sample database. It then prints the activity's title and the text of
 * every visible TextView, walking the content view depth first.
 */
package cashapp.makecashapp.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The app's start in its host here, Robolectric: opens the activity that the manifest names as launcher, as a
 * phone's launcher does, with the sample database of stubs/, and prints what the screen shows.
 * Its name keeps it out of the default test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // A relative path, resolved against the working directory, so the run must start at the
        // project root.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, new File("stubs/sample-database.json").getAbsolutePath());
        Robolectric.setupContentProvider(PicassoProvider.class, "cashapp.makecashapp.app.com.squareup.picasso");

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Screen: " + launcher.getSimpleName() + " (" + screen.getTitle() + ")");
        // android.R.id.content is the frame that holds the layout set with setContentView.
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Skips invisible and gone views together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so they print here and are not searched for
        // children.
        if (view instanceof TextView) {
            // Drops the AppCompat prefix, so AppCompatButton prints as Button.
            System.out.println("  [" + view.getClass().getSimpleName().replace("AppCompat", "") + "] "
                    + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
