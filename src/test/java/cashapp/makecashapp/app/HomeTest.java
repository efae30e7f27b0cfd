/*
 * Checks that the manifest's launch intent opens Home, that each Home button starts its matching
 * screen, and that the back key on Game and EarnLives starts Home again.
 */
package cashapp.makecashapp.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    @Test
    public void launcherOpensHomeWhichReachesEveryScreenAndQuizAndLivesComeBack() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());

        int[] buttons = {R.id.game, R.id.earnlives, R.id.offres, R.id.payment};
        Class<?>[] screens = {Game.class, EarnLives.class, OffresScreen.class, Payment.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Each click's intent is consumed here, so the queue is empty before the next click.
            started(home, screens[i]);
        }

        Game game = tap(home, R.id.game, Game.class);
        // Back must start Home as a new intent; started fails if nothing is recorded.
        game.onBackPressed();
        started(game, Home.class);
        EarnLives earnLives = tap(home, R.id.earnlives, EarnLives.class);
        earnLives.onBackPressed();
        started(earnLives, Home.class);
    }
}
