/*
 * Drives the profile form under Robolectric and checks what it stores and shows. The first test
 * fills every field and asks for an OTP. It then submits a wrong code and afterwards the code the
 * server recorded, and checks the stored row, the upload count and the next screen. Next it
 * reopens the form from the panel menu, expects the saved values shown and locked, and edits the
 * name. The second test checks that reset clears the chosen gender. The type and pick helpers both
 * act on whatever activity the shared form field holds.
 */
package com.cylara.aarogyakendra.screens;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Each test assigns this before calling type or pick, since both helpers look up views through
     * it.
     */
    BcpmProfileActivity form;

    @Test
    public void submittedProfileIsStoredAndRegisteredThenShownAndUpdatedFromThePanel() throws Exception {
        StandInServer server = Jobs.server();
        assertEquals("BcpmProfileActivity", Jobs.signIn());
        form = Robolectric.buildActivity(BcpmProfileActivity.class).setup().get();
        // The edit icon stays hidden on a fresh form and is expected visible once a profile
        // exists.
        assertFalse(form.findViewById(R.id.editImg).isShown());
        type(R.id.fullnameET, "Asha Kumari");
        form.findViewById(R.id.femaleRB).performClick();
        pick(R.id.dobET, 1990, 4, 10);
        pick(R.id.dojET, 2015, 3, 1);
        type(R.id.mobileET, "9876543210");
        type(R.id.addressET, "Kheri");
        type(R.id.emailET, "asha@example.org");
        form.findViewById(R.id.getOtpButton).performClick();
        Jobs.waitFor(() -> "OTP sent to 9876543210".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the user on the form, so no screen may have been started.
        type(R.id.otpET, "000000");
        form.findViewById(R.id.submitBTN).performClick();
        Jobs.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Jobs.started());
        // The real code is read back from the server for the same mobile number.
        type(R.id.otpET, server.otpSentTo("9876543210"));
        form.findViewById(R.id.submitBTN).performClick();
        assertEquals("PanelActivity", Jobs.nextScreen());
        DatabaseHelper db = new DatabaseHelper(form);
        assertEquals(1, db.getProfileCount());
        assertTrue(db.getProfileJson().contains("Asha Kumari"));
        JSONObject stored = db.getProfileData().getJSONObject(0);
        // District and block were never typed into the form, yet the stored row must carry them.
        assertEquals("Sitapur|Rampur", stored.getString("profile_district_name") + "|" + stored.getString("profile_block_name"));
        assertEquals("Profile saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.uploadedCount("choProfile"));

        PanelActivity panel = Robolectric.buildActivity(PanelActivity.class).setup().get();
        panel.findViewById(R.id.menuImg).performClick();
        Jobs.menuItem(panel, "Profile").performClick();
        assertEquals("BcpmProfileActivity", Jobs.nextScreen());
        // The field is reassigned so that later type calls reach the reopened form and not the
        // first one.
        form = Robolectric.buildActivity(BcpmProfileActivity.class).setup().get();
        EditText name = form.findViewById(R.id.fullnameET);
        assertEquals("Asha Kumari", name.getText().toString());
        assertEquals("01-04-2015", ((EditText) form.findViewById(R.id.dojET)).getText().toString());
        // Saved fields are expected disabled until the edit icon is tapped.
        assertFalse(name.isEnabled());
        assertTrue(form.findViewById(R.id.editImg).isShown());
        form.findViewById(R.id.editImg).performClick();
        type(R.id.fullnameET, "Asha Kumari Devi");
        form.findViewById(R.id.updateBTN).performClick();
        assertEquals("PanelActivity", Jobs.nextScreen());
        assertTrue(db.getProfileJson().contains("Asha Kumari Devi"));
    }

    @Test
    public void resetClearsTheChosenGender() {
        form = Robolectric.buildActivity(BcpmProfileActivity.class).setup().get();
        form.findViewById(R.id.femaleRB).performClick();
        form.findViewById(R.id.resetBTN).performClick();
        // The name is filled so that validation gets past it and reports the missing gender.
        type(R.id.fullnameET, "Asha Kumari");
        form.findViewById(R.id.submitBTN).performClick();
        assertEquals("please select Gender", ShadowToast.getTextOfLatestToast());
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the date field and picks the date in its dialog. */
    private void pick(int id, int year, int month, int day) {
        form.findViewById(id).performClick();
        // This cast holds only if the field's click opened a DatePickerDialog as the latest
        // dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the date listener before the next field is
        // touched.
        shadowOf(getMainLooper()).idle();
    }
}
