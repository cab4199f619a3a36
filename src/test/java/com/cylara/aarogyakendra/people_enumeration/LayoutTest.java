/*
 * Checks that, in a 360 by 640 dp window, the household list and a household's member list keep
 * their add icons and every name row fully within the window's width. The test seeds rows through
 * an EnumerationJobsTest instance. It then walks from HwPanel to HouseholdListActivity to
 * FamilyMemberDetails by clicking and replaying each started Intent. At each screen, show lays it
 * out, and onScreen and namesOnScreen measure it.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylara.aarogyakendra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The household list and a household's members laid out in a phone's window: the add icons and
 * every name are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LayoutTest {

    @Test
    public void theAddIconsAndNamesFitAPhoneScreen() {
        // The seeding helpers come from an EnumerationJobsTest instance, and its db field is
        // written to directly below, before any screen opens.
        EnumerationJobsTest jobs = new EnumerationJobsTest();
        jobs.seed();
        jobs.seedHousehold(1);
        jobs.db.execSQL("INSERT INTO HW_MASTER_DATA (household_roster_id, village_id, house_number, head_name, address, subcenter_id, sync) VALUES ('101556', '1', '14', 'Mohan', 'Main road', '101', 1)");
        jobs.db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation, sex, dob, subcenter_id, sync) VALUES ('101556', '1015561', 'Mohan', '1', '1', '01-01-1975', '101', 1)");
        jobs.db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation, sex, dob, subcenter_id, sync) VALUES ('101555', '1015552', 'Sita', '2', '2', '01-06-1985', '101', 1)");

        HwPanel panel = Robolectric.buildActivity(HwPanel.class).setup().get();
        panel.findViewById(R.id.card2).performClick();
        HouseholdListActivity households = show(HouseholdListActivity.class, shadowOf(panel).getNextStartedActivity());
        onScreen(households.findViewById(R.id.personaddblack));
        namesOnScreen(households.findViewById(R.id.recylerViewHH));

        // findViewById returns the first card_view in the hierarchy, so this opens the first
        // household row that was laid out.
        households.findViewById(R.id.card_view).performClick();
        FamilyMemberDetails family = show(FamilyMemberDetails.class, shadowOf(households).getNextStartedActivity());
        onScreen(family.findViewById(R.id.familymemberAdd));
        namesOnScreen(family.findViewById(R.id.rv_member_list));
    }

    /** Opens the screen in a real window and lets it lay out. */
    static <T extends Activity> T show(Class<T> screen, Intent intent) {
        // visible() attaches the activity's view tree to a window, so the window coordinates and
        // root width read in onScreen are real; setup alone does not do that.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        // Idling runs the layout passes posted to the main looper, so the views have sizes before
        // anything is measured.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The view has a width and lies within the window's width. */
    static void onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // at[0] is the view's left edge in window coordinates, and the right edge is that plus the
        // width. For example, a 100 px view at x 300 in a 360 px root ends at 400 and fails.
        assertTrue(v.getWidth() > 0 && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
    }

    /** The names in the list's first two rows, each scrolled into view, ending on the first. */
    static void namesOnScreen(RecyclerView list) {
        // Goes from row 1 back to row 0 and scrolls each into view first, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        for (int i = 1; i >= 0; i--) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            // A list with fewer than two rows has no holder at position 1, and that ends the test
            // here with a NullPointerException.
            onScreen(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.personname));
        }
    }
}
