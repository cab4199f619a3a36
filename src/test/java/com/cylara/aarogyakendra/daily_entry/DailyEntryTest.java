/*
 * Drives the daily-entry screens against the server started by Jobs.server(). The test checks the
 * month's targets, today's achievements, the monthly report and the performance report. Each test
 * stores its own sub-centre id in EncryptedPrefs, seeds the server through seed, and opens
 * DailyEntryTabHostActivity through open. It reaches a page with tab and fragment, and reads it
 * with text, row, cell and colour. settle runs after every action that may call the server: it
 * advances the main looper and then waits until no dialog is showing. This makes sure the reply
 * has been applied before anything is asserted.
 */
package com.cylara.aarogyakendra.daily_entry;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpHelper;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.LoginActivity;
import com.cylara.aarogyakendra.screens.PanelActivity;
import com.cylara.aarogyakendra.screens.Jobs;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;


import static com.cylara.aarogyakendra.screens.Jobs.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily entry as the health worker uses it: the month's targets, today's achievement, the monthly
 * report and the performance report, against the stand-in diary server. Each test keeps its own
 * sub-centre there, since the server lives as long as the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyEntryTest {

    /**
     * The base for the target.php and achievement.php endpoints that seed posts to.
     */
    private static final String DIARY = "https://health-portal.example/hwc_diary/appsdata/";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. That matches the month spinner,
     * where position 0 is the "Please select Month" choice.
     */
    private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * The activity under test, assigned by each test or by open. tab and fragment read from
     * whichever instance is current.
     */
    private DailyEntryTabHostActivity host;

    @Before
    public void setUp() throws Exception {
        // Called before each test so the server is up before any screen calls it.
        Jobs.server();
        // a spinner tells its listener of a new selection at its next layout, as on a device
        // (Robolectric's own spinner tells at once, before the screen has set up its other spinner)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Cleared so the real-selection behaviour does not carry over into other tests in the same
        // JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void theMonthsTargetsAreEstimatedFromThePopulationAndSaved() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("hwc1001");
        ((EditText) login.findViewById(R.id.passwordET)).setText("secret");
        login.findViewById(R.id.submitBTN).performClick();
        // Login is done once the next activity has been started with a component.
        waitFor(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        // 530 household members give the population that the targets below are estimated from.
        for (int i = 0; i < 530; i++) {
            db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id) VALUES ('R1', ?)", new Object[]{"M" + i});
        }
        PanelActivity panel = Robolectric.buildActivity(PanelActivity.class).setup().get();
        settle();
        panel.findViewById(R.id.performanceIndicator_card).performClick();
        // Clicking the performance card starts DailyEntryTabHostActivity, and this same intent is
        // used to build it.
        Intent daily = shadowOf(panel).getNextStartedActivity();
        assertEquals(DailyEntryTabHostActivity.class.getName(), daily.getComponent().getClassName());

        host = Robolectric.buildActivity(DailyEntryTabHostActivity.class, daily).setup().get();
        settle();
        Fragment target = fragment(TargetFragment.class);
        // 530 people: 530 * 30 / 1000 = 15, times 1.1 -> 16; 530 * 30 / 100 = 159
        assertEquals("16", text(target, R.id.edittext_39));
        // 530 * 30 / 100 = 159, filled in without any typing.
        assertEquals("159", text(target, R.id.edittext_42));
        type(target, R.id.edittext_40, "20");
        type(target, R.id.edittext_41, "25");
        type(target, R.id.edittext_43, "18");
        target.getView().findViewById(R.id.aa_savebutton).performClick();
        settle();
        // The save reply has been applied because settle waited for the progress dialog to close.
        assertEquals("Target saved successfully", ShadowToast.getTextOfLatestToast());

        // opened again, the targets come back from the server
        host = Robolectric.buildActivity(DailyEntryTabHostActivity.class).setup().get();
        settle();
        target = fragment(TargetFragment.class);
        // The target values read back as entered: the two estimates 16 and 159 plus the three
        // typed values.
        assertEquals("16|20|25|159|18", text(target, R.id.edittext_39) + "|" + text(target, R.id.edittext_40) + "|"
                + text(target, R.id.edittext_41) + "|" + text(target, R.id.edittext_42) + "|" + text(target, R.id.edittext_43));

        // a touched field's label is highlighted; Reset empties the fields and drops the highlight
        target.getView().findViewById(R.id.edittext_40).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        target.getView().findViewById(R.id.resetbutton).performClick();
        assertEquals("||||", text(target, R.id.edittext_39) + "|" + text(target, R.id.edittext_40) + "|"
                + text(target, R.id.edittext_41) + "|" + text(target, R.id.edittext_42) + "|" + text(target, R.id.edittext_43));
        // After reset, the label's background colour is the plain table_row_bg colour again.
        assertEquals(colour(R.drawable.table_row_bg), ((GradientDrawable) target.getView().findViewById(R.id.txt_40).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void todaysAchievementIsSavedAndReloadsWithTheMonthsSums() throws Exception {
        // Sub-centre 902 has nothing on the server, so loading the achievement page shows "No data
        // found".
        open("902");
        Fragment achievement = fragment(AchievementFragment.class);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // The fields are typed only after switching to tab 1, once the page's load has settled.
        tab(1);
        type(achievement, R.id.edittext_1, "12");
        type(achievement, R.id.edittext_17, "3");
        type(achievement, R.id.edittext_44, "7");
        achievement.getView().findViewById(R.id.aa_savebutton).performClick();
        settle();
        assertEquals("Achievement saved successfully", ShadowToast.getTextOfLatestToast());
        // question 18 follows question 1; each sum is the month's total on the server
        assertEquals("12|12|3|7", text(achievement, R.id.commu1) + "|" + text(achievement, R.id.commu18) + "|"
                + text(achievement, R.id.commu17) + "|" + text(achievement, R.id.commu44));
        // The field for question 18 also takes the 12 typed for question 1.
        assertEquals("12", text(achievement, R.id.edittext_18));
    }

    @Test
    public void theMonthlyReportShowsTheChosenMonthsRows() throws Exception {
        // Target 40 is set to 50 and achievement 3 is set to 21 for sub-centre 903.
        seed("903", "40", "50", "3", "21");
        open("903");
        tab(2);
        Fragment report = fragment(ReportFragment.class);
        // Spinner position equals the month number, so this picks the current month.
        choose(report, R.id.spinnerMonth, month);
        report.getView().findViewById(R.id.showreportTV).performClick();
        settle();
        TableLayout table = report.getView().findViewById(R.id.table_main);
        // 48 rows: a header at index 0, then one row per question id, so row n shows question n.
        assertEquals(48, table.getChildCount());
        assertEquals(app.getColor(R.color.colorPrimary), colour(table, 0));
        assertEquals("3|OPD cases: fever|21", row(table, 3));
        assertEquals("40|Pregnant women due for ANC|50", row(table, 40));
        // A question without a seeded value shows 0.
        assertEquals("18|Pregnant women who received ANC|0", row(table, 18));

        // The next month, wrapping 12 to 1; nothing was seeded for it.
        choose(report, R.id.spinnerMonth, month % 12 + 1);
        report.getView().findViewById(R.id.showreportTV).performClick();
        settle();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePerformanceReportColoursTheIndicatorsFromTheStoredValues() throws Exception {
        // Targets 39 = 20 and 41 = 50 go to target.php. Achievements 3 = 350, 17 = 14, 45 = 2 and
        // 44 = 30 go to achievement.php.
        seed("904", "39", "20", "41", "50", "3", "350", "17", "14", "45", "2", "44", "30");
        open("904");
        tab(3);
        TableLayout table = fragment(PerformanceReportFragment.class).getView().findViewById(R.id.table_main);
        // The performance table has a header and 15 indicator rows.
        assertEquals(16, table.getChildCount());
        assertEquals("1|Number of OPD cases in the month |350", row(table, 1));
        // 350 OPD cases fall in the yellow band, which runs from 300 to 399 as the next test
        // shows.
        assertEquals(colour(R.drawable.bg_yellow), colour(table, 1));
        assertEquals("80", cell(table, 2));
        assertEquals(colour(R.drawable.bg_green), colour(table, 2));
        assertEquals("60", cell(table, 4));
        assertEquals(colour(R.drawable.bg_red), colour(table, 4));
    }

    @Test
    public void theIndicatorBandsChangeAtTheirThresholdsAndAnAncTargetAloneIsADivisor() throws Exception {
        open("905");
        tab(3);
        Fragment performance = fragment(PerformanceReportFragment.class);
        TableLayout table = performance.getView().findViewById(R.id.table_main);
        // The edges of the OPD bands: 299 is red, 300 and 399 are yellow, and 400 is green.
        String[] opd = {"299", "300", "399", "400"};
        int[] bands = {R.drawable.bg_red, R.drawable.bg_yellow, R.drawable.bg_yellow, R.drawable.bg_green};
        for (int i = 0; i < opd.length; i++) {
            // Each value uses a fresh sub-centre, 9050 to 9053, so this month's sums do not add up
            // across iterations.
            seed("905" + i, "3", opd[i]);
            new EncryptedPrefs().saveSecureValue(app, "SUBCENTERID", "905" + i);
            // Only the stored sub-centre changes; the show button loads again for the id that is
            // now stored.
            performance.getView().findViewById(R.id.showreportTV).performClick();
            settle();
            assertEquals(opd[i], cell(table, 1));
            assertEquals(colour(bands[i]), colour(table, 1));
        }
        // no new registrations, but ANC given against the ANC target: (40 + 10) / (0 + 0 + 50)
        seed("9059", "40", "50", "18", "40", "46", "10");
        new EncryptedPrefs().saveSecureValue(app, "SUBCENTERID", "9059");
        performance.getView().findViewById(R.id.showreportTV).performClick();
        settle();
        // Row 3 holds the ANC indicator; 100 falls in the green band.
        assertEquals("100", cell(table, 3));
        assertEquals(colour(R.drawable.bg_green), colour(table, 3));
    }

    @Test
    public void aReportNeedsAMonth() throws Exception {
        seed("906", "3", "5");
        open("906");
        tab(2);
        Fragment report = fragment(ReportFragment.class);
        // Position 0 is the prompt, not a month.
        choose(report, R.id.spinnerMonth, 0);
        report.getView().findViewById(R.id.showreportTV).performClick();
        assertEquals("Please select Month", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        // No progress dialog was shown and the table stays empty, so nothing was requested.
        assertEquals(0, ((TableLayout) report.getView().findViewById(R.id.table_main)).getChildCount());

        tab(3);
        Fragment performance = fragment(PerformanceReportFragment.class);
        // The performance page checks the month when the selection changes, with no button click.
        choose(performance, R.id.spinnerMonth, 0);
        assertEquals("Please select Month", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    /** Saves targets and today's achievements on the server for the sub-centre: id, value, ... */
    private void seed(String subcenter, String... values) throws Exception {
        // Builds one form per endpoint. Ids 39 to 43 go to the target form and all other ids to
        // the achievement form. For example, seed("903", "40", "50", "3", "21") posts 40 = 50 to
        // target.php and 3 = 21 to achievement.php. Values must come in id/value pairs, and both
        // forms are always posted, even with only their two header fields.
        ArrayList<NameValuePair> targets = new ArrayList<>();
        ArrayList<NameValuePair> achievements = new ArrayList<>();
        for (ArrayList<NameValuePair> form : new ArrayList[]{targets, achievements}) {
            form.add(new BasicNameValuePair("subcenter_id", subcenter));
            form.add(new BasicNameValuePair("action_type", "save_data"));
        }
        for (int i = 0; i < values.length; i += 2) {
            int id = Integer.parseInt(values[i]);
            (id >= 39 && id <= 43 ? targets : achievements).add(new BasicNameValuePair(values[i], values[i + 1]));
        }
        // Posts both forms, targets first, then achievements.
        HttpHelper.postForm(app, DIARY + "target.php", targets);
        HttpHelper.postForm(app, DIARY + "achievement.php", achievements);
    }

    /**
     * Stores the sub-centre and block ids and then builds the host without an intent, so the
     * screen reads them when it starts.
     */
    private void open(String subcenter) throws Exception {
        new EncryptedPrefs().saveSecureValue(app, "SUBCENTERID", subcenter);
        new EncryptedPrefs().saveSecureValue(app, "BLOCKID", "11");
        host = Robolectric.buildActivity(DailyEntryTabHostActivity.class).setup().get();
        settle();
    }

    private void tab(int position) throws Exception {
        ((TabLayout) host.findViewById(R.id.tabs)).getTabAt(position).select();
        // Waits for the load that the selected page starts before the caller reads it.
        settle();
    }

    /**
     * Returns the first attached fragment of the given class. It fails with an AssertionError when
     * that page is not among the manager's fragments.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private void choose(Fragment fragment, int spinner, int position) throws Exception {
        ((Spinner) fragment.getView().findViewById(spinner)).setSelection(position);
        // With real spinner selection on, the listener runs only at the next layout, and settle's
        // idle provides that layout.
        settle();
    }

    private static void type(Fragment fragment, int field, String text) {
        ((EditText) fragment.getView().findViewById(field)).setText(text);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** A table row's cells, joined by "|". */
    private static String row(TableLayout table, int index) {
        // Each cell is read as a TextView, so every child of the row must be one.
        TableRow row = (TableRow) table.getChildAt(index);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            cells.append(i == 0 ? "" : "|").append(((TextView) row.getChildAt(i)).getText());
        }
        return cells.toString();
    }

    private static String cell(TableLayout table, int index) {
        // The third cell, index 2, holds the value in both the report table and the performance
        // table.
        return ((TextView) ((TableRow) table.getChildAt(index)).getChildAt(2)).getText().toString();
    }

    private static int colour(TableLayout table, int index) {
        // The value cell's background is expected to be a GradientDrawable, and its default colour
        // identifies the band.
        View cell = ((TableRow) table.getChildAt(index)).getChildAt(2);
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
    }

    private int colour(int drawable) {
        // The colour of a drawable resource, for comparing with a cell's background.
        return ((GradientDrawable) app.getResources().getDrawable(drawable, null)).getColor().getDefaultColor();
    }

    /** Lays the screen out and waits until no progress dialog shows (replies come on other threads). */
    private static void settle() throws Exception {
        // A 50 ms advance lets posted layout and listener work run. The wait then lasts until
        // every dialog shown so far is closed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

}
