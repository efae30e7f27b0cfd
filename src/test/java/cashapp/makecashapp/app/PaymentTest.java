/*
 * Tests Payment: it shows score and its dollar value, every pay method refuses with an
 * Insufficient Credits dialog that its button closes, stamped offers are credited once the data
 * loads, and a failed load shows a toast. Each test cancels payment.T right after opening.
 */
package cashapp.makecashapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends AppTest {

    @Test
    public void showsScoreInUsdRoundedAndEveryMethodSaysInsufficientCredits() {
        prefs.edit().putInt("score", 1234).commit();
        Payment payment = fromHome(R.id.payment, Payment.class);
        payment.T.cancel();

        assertEquals("1234", text(payment, R.id.bal));
        // The dollar text for 1234 credits must be exactly 6.17, with two decimals.
        assertEquals("6.17", text(payment, R.id.usdvalue));
        for (int method : new int[] {R.id.visa, R.id.paypal, R.id.webmoney, R.id.bitcoin}) {
            payment.findViewById(method).performClick();
            Dialog dialog = dialog();
            assertEquals("Insufficient Credits", text(dialog, R.id.title));
            dialog.findViewById(R.id.actionbtn).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void stampedOfferIsCreditedWhenTheDataArrives() throws Exception {
        database("{\"Data\": {" + offer("puzzle", "Word Puzzle", "500 Credits", "5") + "}}");
        // A stamp 5 s old on an offer with balance 5 adds 500: 40 becomes 540, and the state
        // becomes 2.
        prefs.edit().putInt("score", 40).putLong("puzzle", System.currentTimeMillis() - 5000).commit();
        Payment payment = fromHome(R.id.payment, Payment.class);
        payment.T.cancel();

        assertEquals(540, stored("score"));
        assertEquals(2, offerState("puzzle"));
        assertEquals("540", text(payment, R.id.bal));
    }

    @Test
    public void unreadableDatabaseShowsTheToast() {
        unreadableDatabase();
        // T is cancelled before idle runs the posted load.
        Robolectric.buildActivity(Payment.class).setup().get().T.cancel();
        idle();
        assertEquals("Failed to load comments.", ShadowToast.getTextOfLatestToast());
    }
}
