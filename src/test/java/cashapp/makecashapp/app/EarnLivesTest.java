/*
 * Checks the lives screen: each finished ad adds 3 lives and adds 1 to count, a count of 130
 * blocks rewards until oldtime is more than a day past, and a score of 9500 gives a no-ads dialog
 * instead.
 */
package cashapp.makecashapp.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EarnLivesTest extends AppTest {

    @Test
    public void eachFinishedAdGivesThreeLivesAlternatingAppLovinAndUnity() {
        EarnLives screen = fromHome(R.id.earnlives, EarnLives.class);
        assertEquals("0", text(screen, R.id.livestext));

        screen.findViewById(R.id.popads).performClick();
        assertEquals(0, stored("lives"));  // the ad has loaded, but has not been watched yet
        // The first reward is posted to the main looper, so it lands only here; the second tap
        // below is rewarded before performClick returns.
        idle();
        assertEquals(3, stored("lives"));
        screen.findViewById(R.id.popads).performClick();
        assertEquals(6, stored("lives"));
        assertEquals("6", text(screen, R.id.livestext));
        assertEquals(2, stored("count"));

        screen.findViewById(R.id.play).performClick();
        started(screen, Game.class);
    }

    @Test
    public void dailyLimitStopsRewardsUntilADayAfterOldtime() {
        // With 130 ads already counted and the period starting now, the tap gives nothing.
        prefs.edit().putInt("count", 130).putLong("oldtime", System.currentTimeMillis()).commit();
        EarnLives screen = Robolectric.buildActivity(EarnLives.class).setup().get();
        screen.findViewById(R.id.popads).performClick();
        assertEquals(0, stored("lives"));

        // 25 hours back passes the day, so count restarts and ends at 1 after this ad.
        prefs.edit().putLong("oldtime", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        screen.findViewById(R.id.popads).performClick();
        idle();
        assertEquals(3, stored("lives"));
        assertEquals(1, stored("count"));
    }

    @Test
    public void scoreOf9500ShowsNoAds() {
        prefs.edit().putInt("score", 9500).commit();
        EarnLives screen = Robolectric.buildActivity(EarnLives.class).setup().get();
        screen.findViewById(R.id.popads).performClick();

        assertEquals("No Ads Is Available At The Moments , Please Try Again Later", text(dialog(), R.id.dialogmessage));
        assertEquals(0, stored("lives"));
    }
}
