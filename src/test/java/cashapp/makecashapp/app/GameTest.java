/*
 * Tests Game through its package-visible members: opening a round costs a life, a right answer
 * adds 2 to score and a wrong one adds 1 with the buttons recoloured, a new round follows after
 * ten seconds, division rounds never show a 0 divisor, and with no lives a dialog leads to
 * EarnLives. answer recomputes the expected result from the three text views, so each test
 * compares it with the button texts.
 */
package cashapp.makecashapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GameTest extends AppTest {

    private static final int[] BUTTONS = {R.id.buton1, R.id.buton2, R.id.buton3, R.id.buton4};

    private Game game;

    /**
     * JUnit runs this after every test, pass or fail; the null check covers a test that failed
     * before game was set.
     */
    @After
    public void stopCountdown() {
        if (game != null) {
            game.T.cancel();
        }
    }

    private Button button(int index) {
        return game.findViewById(BUTTONS[index]);
    }

    /** The answer to the question on screen. */
    private int answer() {
        int n1 = Integer.parseInt(text(game, R.id.n1));
        int n2 = Integer.parseInt(text(game, R.id.n2));
        switch (text(game, R.id.operateur)) {
            case "+": return n1 + n2;
            case "-": return n1 - n2;
            case "*": return n1 * n2;
            default: return n1 / n2;
        }
    }

    /**
     * Throws ClassCastException if the background is not a plain ColorDrawable.
     */
    private static int color(Button button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void roundCostsALifeAndTheRightAnswerAddsTwo() {
        prefs.edit().putInt("lives", 2).commit();
        // Entering took one of the 2 lives, so 1 shows.
        game = fromHome(R.id.game, Game.class);
        assertEquals("1", text(game, R.id.livestext));

        Button right = button(game.correctindex);
        assertEquals(Integer.toString(answer()), right.getText().toString());
        right.performClick();
        // Advances 1.5 seconds so the work Game delays after an answer runs: score becomes 2, and
        // the next round takes the last life, from 1 to 0.
        idleFor(1500);

        assertEquals(2, stored("score"));
        assertEquals("2", text(game, R.id.baltext));
        assertEquals(0, stored("lives"));
    }

    @Test
    public void wrongAnswerAddsOneAndShowsTheRightOneInGreen() {
        prefs.edit().putInt("lives", 1).commit();
        game = Robolectric.buildActivity(Game.class).setup().get();
        // Any index but the right one; 3 wraps to 0.
        int wrong = (game.correctindex + 1) % 4;

        button(wrong).performClick();

        assertEquals(1, stored("score"));
        assertEquals(Color.parseColor("#6bba10"), color(button(game.correctindex)));
        assertEquals(Color.parseColor("#ef554a"), color(button(wrong)));
    }

    @Test
    public void countdownMovesOnToTheNextRoundAfterTenSecondsAndStopsWithTheScreen() throws InterruptedException {
        prefs.edit().putInt("lives", 2).commit();
        long start = System.currentTimeMillis();
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        game = controller.get();
        // This uses real time, not the looper clock: it polls every 100 ms for up to 20 s until
        // the next round takes the second life, then checks that about ten seconds passed, with
        // 100 ms slack.
        while (stored("lives") == 1 && System.currentTimeMillis() < start + 20000) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(0, stored("lives"));
        assertTrue(System.currentTimeMillis() - start >= 9900);

        // After destroy, Remainingtime must stay put across 1.5 s of real time.
        controller.pause().stop().destroy();
        idle();
        int remaining = game.Remainingtime;
        Thread.sleep(1500);
        idle();
        assertEquals(remaining, game.Remainingtime);
    }

    @Test
    public void divisionNeverDividesByZero() {
        // Enough lives that 4000 rounds never run out.
        prefs.edit().putInt("lives", 5000).commit();
        game = Robolectric.buildActivity(Game.class).setup().get();
        for (int round = 0; round < 4000; round++) {
            game.generateQuestion();
            if (game.operateur == 3) {
                assertNotEquals("0", text(game, R.id.n2));
                assertEquals(Integer.toString(answer()), button(game.correctindex).getText().toString());
            }
        }
    }

    @Test
    public void noLivesLeftOffersToEarnLives() {
        // No lives are stored, so stored reads 0 and Game opens the dialog.
        game = fromHome(R.id.game, Game.class);

        Dialog dialog = dialog();
        assertEquals("No Lives Left! you can earn more free lives by watching ads", text(dialog, R.id.dialogmessage));
        dialog.findViewById(R.id.actionbtn).performClick();
        started(game, EarnLives.class);
    }
}
