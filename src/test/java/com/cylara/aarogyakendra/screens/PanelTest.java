/*
 * Runs PanelActivity against the data that Jobs.signIn loads, and checks the sub-centre's counts
 * and lists, where each menu item leads, the medicine page, and leaving with a second back press.
 * setUp builds a fresh activity for every test and waits until no dialog is still showing, so each
 * test starts after the sync and the version check have answered.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.aarogyakendra.Clinic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.security.Permission;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    PanelActivity panel;

    @Before
    public void setUp() throws Exception {
        // The server goes up before sign-in, and sign-in happens before the activity is built,
        // because the panel shows what sign-in saved.
        Jobs.server();
        Jobs.signIn();
        panel = Robolectric.buildActivity(PanelActivity.class).setup().get();
        // the sync and the version check it starts have answered
        Jobs.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void showsTheSubCentreAndItsCountsAndListsThem() throws Exception {
        // These are the same counts the sign-in test finds in the database after hwc1001 signs in:
        // 2 ANMs, 3 ASHAs and 3 villages.
        assertEquals("Kheri Sub Centre", text(R.id.txt_Subcenter));
        assertEquals("2", text(R.id.txt_Anm));
        assertEquals("3", text(R.id.txt_Asha));
        assertEquals("3", text(R.id.txt_Village));
        assertEquals(2, listed(R.id.txt_Anm, R.id.rv_anm_list));
        assertEquals(3, listed(R.id.txt_Asha, R.id.rv_asha_list));
        assertEquals(3, listed(R.id.txt_Village, R.id.rv_village_list));
        // The village list was the last dialog that listed opened, so it is the latest dialog
        // here.
        RecyclerView villages = Clinic.list((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_village_list));
        assertEquals("Kheri Sub Centre", ((TextView) villages.getChildAt(0).findViewById(R.id.subcentrename)).getText().toString());
    }

    @Test
    public void theMenuOpensFromItsIconAndEachItemStartsItsScreen() throws Exception {
        // Before the icon is tapped, no Profile item can be found.
        assertNull(Jobs.menuItem(panel, "Profile"));
        String[][] screens = {
                {"Profile", "BcpmProfileActivity"}, {"Aarogya Kendra", "SearchPeopleActivity"},
                {"Enumeration", "HwPanel"}, {"Gap Analysis", "ServeyStatus"}, {"About Us", "AboutUs"},
                {"Patient Log", "ConsultancyListActivity"}, {"Medicine Status", "WebTelemedicineActivity"},
                {"Logout", "LoginActivity"}};
        for (String[] screen : screens) {
            panel.findViewById(R.id.menuImg).performClick();
            Jobs.menuItem(panel, screen[0]).performClick();
            // When no screen has started, the item first asked for confirmation; its yes button
            // lets the screen start.
            String started = Jobs.started();
            if (started == null) {
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
                started = Jobs.nextScreen();
            }
            assertEquals(screen[1], started);
        }
        // Change Password opens a dialog with the old-password field rather than a screen, so it
        // is checked apart from the table.
        panel.findViewById(R.id.menuImg).performClick();
        Jobs.menuItem(panel, "Change Password").performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.input_old_passwordET));
    }

    @Test
    public void medicineStatusShowsTheSubCentresMedicines() throws Exception {
        panel.findViewById(R.id.menuImg).performClick();
        Jobs.menuItem(panel, "Medicine Status").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The activity is built from the Intent the panel started, so the page gets the extras
        // that the tap passed.
        WebTelemedicineActivity status = Robolectric.buildActivity(WebTelemedicineActivity.class,
                shadowOf(panel).getNextStartedActivity()).setup().get();
        // what the stand-in answers the page's request
        URL page = new URL(shadowOf((WebView) status.findViewById(R.id.web_medi)).getLastLoadedUrl());
        // The delimiter matches only the start of the input, so the whole response is one token
        // and next() returns the full page.
        String html = new Scanner(page.openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<h1>Kheri Sub Centre</h1>")
                && html.contains("<td>Iron Folic Acid</td><td>Tablet</td><td>100 mg + 0.5 mg</td>"));
    }

    @Test
    public void aSecondBackPressLeaves() {
        panel.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isFinishing());
        // A SecurityManager whose checkExit throws turns the activity's System.exit into a
        // SecurityException the test can catch; checkPermission is overridden empty, so every
        // other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            panel.onBackPressed();
            // Reached only if the second press did not call System.exit.
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally, so later tests in the same JVM run without this manager.
            System.setSecurityManager(null);
        }
        assertTrue(panel.isFinishing());
    }

    private String text(int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /** Taps the count and returns how many rows the list dialog it opens holds. */
    private int listed(int count, int list) {
        // Counts the adapter's items rather than the rows laid out, so rows off screen are counted
        // too.
        panel.findViewById(count).performClick();
        return ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(list)).getAdapter().getItemCount();
    }
}
