/*
 * Tests the offers list built from the Data tree, the OffrePage install and validate buttons, and
 * crediting. Each offer's state is a long in prefs under its name: 0 when untouched, 1 after
 * install, the click time after validate, and 2 once credited, which the list shows as Done.
 * Addbal credits balance times 100 for a stamp at least a second old.
 */
package cashapp.makecashapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OffresTest extends AppTest {

    private static RecyclerView list(OffresScreen screen) {
        return screen.findViewById(R.id.contact_recyclerview);
    }

    private static String itemText(OffresScreen screen, int position, int id) {
        // Null for a position that is not laid out, so the caller then throws.
        RecyclerView.ViewHolder item = list(screen).findViewHolderForAdapterPosition(position);
        return ((TextView) item.itemView.findViewById(id)).getText().toString();
    }

    private static void tapItem(OffresScreen screen, int position) {
        list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.contact_item_id).performClick();
    }

    @Test
    public void listShowsEachOfferAndTapsLeadToItsPageOrToCompleted() throws Exception {
        database("{\"Data\": {" + offer("puzzle", "Word Puzzle", "500 Credits", "5") + ", "
                + offer("planner", "Daily Planner", "300 Credits", "3") + "}}");
        // State 2 marks the planner as already credited.
        prefs.edit().putLong("planner", 2).commit();
        OffresScreen screen = fromHome(R.id.offres, OffresScreen.class);

        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertEquals("Word Puzzle", itemText(screen, 0, R.id.name_contact));
        assertEquals("500 Credits", itemText(screen, 0, R.id.IntallText));
        assertEquals("Daily Planner", itemText(screen, 1, R.id.name_contact));
        assertEquals("Done", itemText(screen, 1, R.id.IntallText));

        // A completed item only shows the dialog and starts nothing; the untouched one starts
        // OffrePage.
        tapItem(screen, 1);
        assertEquals("Offre Completed", text(dialog(), R.id.title));
        tapItem(screen, 0);
        started(screen, OffrePage.class);
    }

    @Test
    public void installThenValidateStampsTheOfferAndLeadsBackToTheList() throws Exception {
        database("{\"Data\": {" + offer("puzzle", "Word Puzzle", "500 Credits", "5") + "}}");
        OffresScreen screen = fromHome(R.id.offres, OffresScreen.class);
        tapItem(screen, 0);
        OffrePage page = open(started(screen, OffrePage.class), OffrePage.class);
        assertEquals("Word Puzzle", text(page, R.id.apptitle));

        page.findViewById(R.id.installbtn).performClick();
        // Install stores 1 and opens the offer's appurl with ACTION_VIEW.
        assertEquals(1, offerState("puzzle"));
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.parse("http://localhost/puzzle"), install.getData());

        long before = System.currentTimeMillis();
        page.findViewById(R.id.validatebtn).performClick();
        // Validate replaces the 1 with the current time, so the stored value is at least the time
        // taken just before the click.
        assertTrue(offerState("puzzle") >= before);
        assertEquals("Validation", text(dialog(), R.id.title));
        // The dialog's button leads back to OffresScreen.
        dialog().findViewById(R.id.actionbtn).performClick();
        started(page, OffresScreen.class);
    }

    @Test
    public void validateBeforeInstallSaysOps() {
        // No list tap chooses the offer here, so the test sets the static appname directly; with
        // state 0, validate answers Ops! and stores nothing.
        RecyclerViewAdapter.appname = "puzzle";
        OffrePage page = Robolectric.buildActivity(OffrePage.class).setup().get();
        page.findViewById(R.id.validatebtn).performClick();

        assertEquals("Ops!", text(dialog(), R.id.title));
        assertEquals(0, offerState("puzzle"));
    }

    @Test
    public void stampAtLeastASecondOldIsCreditedOnceWithBalanceTimes100() throws Exception {
        database("{\"Data\": {" + offer("old", "Old", "500 Credits", "5") + ", " + offer("recent", "Recent", "300 Credits", "3")
                + ", " + offer("untouched", "Untouched", "800 Credits", "8") + "}}");
        // "recent" is stamped ahead, so that it is still under a second old however slowly the screen starts
        prefs.edit().putLong("old", System.currentTimeMillis() - 5000)
                .putLong("recent", System.currentTimeMillis() + 60000).commit();
        OffresScreen screen = Robolectric.buildActivity(OffresScreen.class).setup().get();
        // Lets the data load before Addbal runs, so the balances are known.
        idle();
        screen.Addbal();

        // Only old is credited: 5 times 100 gives 500 and its state becomes 2; recent keeps its
        // future stamp, and untouched stays 0.
        assertEquals(500, stored("score"));
        assertEquals(2, offerState("old"));
        assertTrue(offerState("recent") > 2);
        assertEquals(0, offerState("untouched"));
    }

    @Test
    public void unreadableDatabaseShowsTheToast() {
        unreadableDatabase();
        Robolectric.buildActivity(OffresScreen.class).setup();
        idle();
        assertEquals("Failed to load comments.", ShadowToast.getTextOfLatestToast());
    }
}
