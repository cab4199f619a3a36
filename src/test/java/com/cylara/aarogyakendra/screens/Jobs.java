/*
 * Shared helpers for the screen tests. waitFor turns the main looper and sleeps until a condition
 * holds, because server replies arrive on background threads. started and nextScreen read the next
 * started activity as a simple class name, and signIn fills the login form and waits for the next
 * screen. menuItem, networkDown and the DeviceShell shadow change what a screen sees.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.cylara.aarogyakendra.R;
import com.scottyab.rootbeer.RootBeer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the stand-in server, waiting for replies, signing in. */
public final class Jobs {

    public static StandInServer server() throws Exception {
        // The tests read upload counts and consultation statuses from the returned server.
        return StandInServer.start("stubs/standin-data.json", "target/standin.jks");
    }

    /** Runs the main looper until the condition holds (replies come on background threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 seconds. The condition is checked before each idle, so one that
        // already holds returns at once, and a timeout throws AssertionError to fail the test.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idle();
            // The short sleep gives background threads time before the next check.
            Thread.sleep(20);
        }
    }

    /** The simple name of the next screen started, or null: requests without a screen are passed over. */
    static String started() {
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the started Intents and skips any without a component, which are consumed and
        // lost.
        for (Intent i = started.getNextStartedActivity(); i != null; i = started.getNextStartedActivity()) {
            if (i.getComponent() != null) {
                // The regex strips everything up to the last dot, so a.b.LoginActivity becomes
                // LoginActivity.
                return i.getComponent().getClassName().replaceFirst(".*\\.", "");
            }
        }
        return null;
    }

    /** Waits until a screen is started, and returns its simple name. */
    static String nextScreen() throws Exception {
        // A one-element array lets the lambda hand back the name it found.
        final String[] next = new String[1];
        waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** Types the id and password on the sign-in screen and submits. */
    static void submit(LoginActivity login, String id, String password) {
        ((EditText) login.findViewById(R.id.usernameET)).setText(id);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.submitBTN).performClick();
    }

    /** Signs the seeded user in on a new sign-in screen; returns the screen it goes on to. */
    static String signIn() throws Exception {
        submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), "hwc1001", "secret");
        return nextScreen();
    }

    /** The sliding menu's item with this title, if shown. */
    static View menuItem(Activity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Returns the parent of the first view showing the title, since the text sits inside the
        // menu row.
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    static void networkDown() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info set, code that checks connectivity sees no network.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * RootBeer's `which su` runs on the host, whose PATH holds the host's own su; a device's
     * shell looks on the device's PATH. Every other check of RootBeer runs as written.
     */
    @Implements(RootBeer.class)
    public static class DeviceShell {
        @Implementation
        protected boolean checkSuExists() {
            // PATH is set to device-style directories, so only an su in those paths on the host
            // counts.
            ProcessBuilder which = new ProcessBuilder("which", "su");
            which.environment().put("PATH", "/sbin:/system/sbin:/system/bin:/system/xbin:/vendor/bin");
            try {
                // which prints a path only when it finds su, so a null first line means none. An
                // IOException, such as which being absent, also gives false.
                return new BufferedReader(new InputStreamReader(which.start().getInputStream())).readLine() != null;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
