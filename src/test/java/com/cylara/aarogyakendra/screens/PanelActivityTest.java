/*
 * Seeds the database and EncryptedPrefs with one sub-centre, one ANM, two ASHAs in one village,
 * two household members and one encounter. It then drives PanelActivity from notification extras
 * in a single test whose steps must run in order: the order dialog is answered first, and each
 * getNextStartedActivity call consumes the Intent that the previous tap started. The dashboard
 * checks read DashboardActivity's static counters, which rest on the seeded rows.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.aarogyakendra.Clinic;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.menu.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hub as a health worker meets it: opened from a consultation notification, the new order
 * names the patient; the sliding menu opens and its items lead on; the ASHA list has its OK
 * button; the dashboard counts the enumerated people and households.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelActivityTest {

    /**
     * Writes through DatabaseHelper, so its tables exist once getWritableDatabase returns. The
     * preference values repeat the SUB_CENTER row: id 7, named Rampur SC.
     */
    private void seed(Context ctx) {
        SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
        db.execSQL("INSERT INTO SUB_CENTER (subcenter_id, sub_center_name) VALUES ('7', 'Rampur SC')");
        db.execSQL("INSERT INTO ANM (anm_id, anm_name) VALUES ('1', 'Meena')");
        db.execSQL("INSERT INTO AASHA (id, name_of_asha, village_id) VALUES ('1', 'Asha A', '11')");
        db.execSQL("INSERT INTO AASHA (id, name_of_asha, village_id) VALUES ('2', 'Asha B', '11')");
        db.execSQL("INSERT INTO VILLAGE (village_id, village_name) VALUES ('11', 'Rampur')");
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (households_member_id, person_name, sex, domicile, year_age) VALUES ('P1', 'Ravi', '1', '1', '35')");
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (households_member_id, person_name, sex, domicile, year_age) VALUES ('P2', 'Sita', '2', '2', '0')");
        db.execSQL("INSERT INTO HW_MASTER_DATA (household_roster_id, household_religion, source_of_drinking, light_source) VALUES ('R1', '1', '1,2,,,', '1,,3,,')");
        db.execSQL("INSERT INTO encounter (encounter_id, patient_id, sync) VALUES ('E1', 'P1', '1')");
        new EncryptedPrefs().saveSecureValue(ctx, "SUBCENTERID", "7");
        new EncryptedPrefs().saveSecureValue(ctx, "SUBCENTERNAME", "Rampur SC");
    }

    /**
     * Keeps the last AlertDialog among all the dialogs shown so far, so a later dialog of another
     * type does not hide it; it returns null when no alert was shown.
     */
    private AlertDialog latestAlert() {
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) {
                found = (AlertDialog) d;
            }
        }
        return found;
    }

    /**
     * Sends a down event and an up event 10 ms apart at one window point, through the activity as
     * a finger tap would; the idle then runs whatever the tap posted, such as starting a screen.
     */
    private void tap(PanelActivity a, float x, float y) {
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newOrderMenuAndLists() {
        Context ctx = RuntimeEnvironment.getApplication();
        seed(ctx);
        Intent notification = new Intent(ctx, PanelActivity.class)
                .putExtra("notification", "notification").putExtra("message", "New request")
                .putExtra("eid", "E1").putExtra("patientId", "P1");
        PanelActivity panel = Robolectric.buildActivity(PanelActivity.class, notification).setup().get();
        // Lets the order dialog that the notification extras call for be shown before the test
        // looks for it.
        ShadowLooper.idleMainLooper();

        AlertDialog order = latestAlert();
        String header = ((TextView) order.findViewById(R.id.tv_header_neworder)).getText().toString();
        // The header must name the seeded household row whose households_member_id equals the
        // patientId extra, P1.
        assertTrue(header, header.contains("Ravi") && header.contains("P1"));
        order.findViewById(R.id.btnok_neworder).performClick();
        Intent consult = shadowOf(panel).getNextStartedActivity();
        assertEquals(CommandCenterActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("E1", consult.getStringExtra("eid"));
        // 2 is the count of seeded AASHA rows.
        assertEquals("2", ((TextView) panel.findViewById(R.id.txt_Asha)).getText().toString());

        // The menu slides in; a tap on its "About Us" item opens that screen.
        ViewGroup menu = (ViewGroup) ((ViewGroup) panel.getWindow().getDecorView()).getChildAt(0);
        // Relies on the window layout: the decor's first child holds the menu, and that holder's
        // third child is the screen content.
        View content = menu.getChildAt(2);
        panel.findViewById(R.id.menuImg).performClick();
        ShadowLooper.idleMainLooper();
        // With the menu open, the content is drawn at 60% scale.
        assertEquals(0.6f, content.getScaleX(), 0.01f);
        ViewGroup items = (ViewGroup) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        MenuItem about = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each row's second child is its title; if no row reads About Us, about stays null and
            // the tap below throws.
            TextView title = (TextView) ((ViewGroup) items.getChildAt(i)).getChildAt(1);
            if (title.getText().toString().equals("About Us")) {
                about = (MenuItem) items.getChildAt(i);
            }
        }
        // getLocationInWindow gives the same window coordinates that tap sends, so adding half the
        // width and half the height aims at the item's centre.
        int[] at = new int[2];
        about.getLocationInWindow(at);
        tap(panel, at[0] + about.getWidth() / 2f, at[1] + about.getHeight() / 2f);
        assertEquals(AboutUs.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
        // Choosing an item closes the menu and restores the content to full scale.
        assertEquals(1f, content.getScaleX(), 0.01f);

        // The ASHA list shows both ASHAs with their sub-centre, and its OK button.
        panel.findViewById(R.id.txt_Asha).performClick();
        AlertDialog ashas = latestAlert();
        RecyclerView ashaRows = Clinic.list((RecyclerView) ashas.findViewById(R.id.rv_asha_list));
        assertEquals(2, ashaRows.getAdapter().getItemCount());
        assertEquals("Rampur SC", ((TextView) ashaRows.getChildAt(0).findViewById(R.id.subcentrename)).getText().toString());
        assertEquals(View.VISIBLE, ashas.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        ashas.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        panel.findViewById(R.id.dashboard).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not run the started Intent, so the dashboard is built here; with only
        // create() called, the counters must be set by onCreate.
        Robolectric.buildActivity(DashboardActivity.class).create();
        // Both household rows count toward population. Only the row with year_age 0 falls in the
        // zero-to-one group, and only one of the two domicile values counts as migrant. The master
        // row's drinking-source and light-source lists give the last three counts.
        assertEquals(2, DashboardActivity.populationCount);
        assertEquals(1, DashboardActivity.migrantCount);
        assertEquals(1, DashboardActivity.ageZeroToOneCount);
        assertEquals(1, DashboardActivity.tapCount);
        assertEquals(1, DashboardActivity.solarLightCount);
        assertEquals(0, DashboardActivity.generatorLightCount);
    }
}
