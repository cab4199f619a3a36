/*
 * Checks the way into the app. Each test starts Jobs.server and a fresh LoginActivity, then
 * exercises the splash timing, the user-manual download, the sign-in checks and the master data a
 * first sign-in stores, an offline sign-in with the saved id, the forgot-password dialog, and the
 * block on a rooted device. The first-sign-in test makes its three submits in order on one
 * activity, so each refusal must leave it open for the next.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Jobs.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void splashHandsOverToSignInAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The delay is tested from both sides: nothing has started after 1900 ms and LoginActivity
        // has started by 2100 ms, so the delay lies between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(Jobs.started());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("LoginActivity", Jobs.started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theUserManualDownloadsToTheDevice() throws Exception {
        // External storage must read as mounted for the download to write the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login.findViewById(R.id.downloadManualBTN).performClick();
        Jobs.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Downloaded Successfully"));
        File manual = new File(Environment.getExternalStorageDirectory(), "HWC FILES/UserManual.pdf");
        // The saved file starts with the PDF signature, so the bytes written are the document and
        // not an error page.
        assertTrue(new String(Files.readAllBytes(manual.toPath()), "UTF-8").startsWith("%PDF"));
    }

    @Test
    public void firstSignInLoadsTheMasterDataAndOpensTheProfileForm() throws Exception {
        // An empty username is refused before any request, so the toast is there at once, with no
        // wait.
        Jobs.submit(login, "", "secret");
        assertEquals("Please enter username", ShadowToast.getTextOfLatestToast());

        Jobs.submit(login, "nobody", "secret");
        Jobs.waitFor(() -> "Invalid User Id".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Jobs.started());
        assertFalse(login.isFinishing());

        Jobs.submit(login, "hwc1001", "secret");
        assertEquals("BcpmProfileActivity", Jobs.nextScreen());
        DatabaseHelper db = new DatabaseHelper(login);
        // These stored counts are the ones PanelTest expects the panel to show.
        assertEquals(3, db.getVillageCount());
        assertEquals(3, db.getAshaCount());
        assertEquals(2, db.getAnmCount());
    }

    @Test
    public void laterSignInWithTheSavedIdGoesOnOffline() throws Exception {
        // One online sign-in first, then the network goes down; the new login screen prefills the
        // saved id and lets the submit through with no server.
        Jobs.signIn();
        Jobs.networkDown();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("hwc1001", ((EditText) again.findViewById(R.id.usernameET)).getText().toString());
        again.findViewById(R.id.submitBTN).performClick();
        assertEquals("BcpmProfileActivity", Jobs.nextScreen());
    }

    @Test
    public void forgotPasswordChecksItsFieldsAndShowsTheServersReply() throws Exception {
        login.findViewById(R.id.forgotPasswordTV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText id = dialog.findViewById(R.id.inputUserId);
        EditText email = dialog.findViewById(R.id.inputUserEmailId);
        dialog.findViewById(R.id.submit_passwordBTN).performClick();
        // An empty id is flagged on the field itself, not by a toast.
        assertEquals("Please Enter User Id", id.getError().toString());
        id.setText("hwc1001");
        // An address with no top-level part, kheri.sc@example, is refused; the same address ending
        // in .org is accepted.
        email.setText("kheri.sc@example");
        dialog.findViewById(R.id.submit_passwordBTN).performClick();
        assertEquals("Please Enter Valid Email", email.getError().toString());
        email.setText("kheri.sc@example.org");
        dialog.findViewById(R.id.submit_passwordBTN).performClick();
        // The dialog closes once the server has answered, and the toast repeats the address.
        Jobs.waitFor(() -> !dialog.isShowing());
        assertEquals("Password has been sent to kheri.sc@example.org", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRootedDeviceIsToldSoAndCannotSignIn() {
        // Setting Build.TAGS to test-keys makes the new activity treat the device as rooted.
        ShadowBuild.setTags("test-keys");
        LoginActivity rooted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(rooted.getString(R.string.rootedfound),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Submit gives no toast at all, not even the empty-username one, so the sign-in check is
        // never reached.
        rooted.findViewById(R.id.submitBTN).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        // OK on the alert closes the sign-in screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(rooted.isFinishing());
    }
}
