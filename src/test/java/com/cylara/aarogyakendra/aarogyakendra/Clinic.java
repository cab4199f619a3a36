/*
 * Static helpers shared by the Robolectric clinic tests. They sign in through the real login
 * screen, write households and members straight into the database, and take started intents and
 * laid-out lists from the shadow application. signIn has to run first in a test, since it calls
 * Jobs.server() and completes the login that enrol and the list screens rely on.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.cylara.aarogyakendra.screens.LoginActivity;
import com.cylara.aarogyakendra.screens.Jobs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;


import static com.cylara.aarogyakendra.screens.Jobs.waitFor;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the clinic tests share: the stand-in server, signing in, waiting, the screens started. */
public final class Clinic {



    /** The next screen started (requests without a screen are passed over), or null. */
    public static Intent started() {
        // getNextStartedActivity removes each intent from the queue, so intents without a
        // component are dropped for good.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    public static Intent nextScreen() throws Exception {
        final Intent[] next = new Intent[1];
        // waitFor polls until a screen intent appears; the array carries the result out of the
        // lambda.
        waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** Signs the seeded user in, which loads the sub-centre's master data. */
    public static void signIn() throws Exception {
        Jobs.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("hwc1001");
        ((EditText) login.findViewById(R.id.passwordET)).setText("secret");
        login.findViewById(R.id.submitBTN).performClick();
        // The next screen starting is the sign-of-success for login, and its intent is discarded.
        nextScreen();
    }

    /**
     * Enrols a person in a new household of the village, as the search screen lists them: the
     * member id is the household id followed by 0.
     */
    public static Person enrol(String householdId, String villageId, String name, String sex, int years) {
        Context context = RuntimeEnvironment.getApplication();
        Calendar dob = Calendar.getInstance();
        // The date of birth is today minus the given years, so the stored age is exactly that many
        // years.
        dob.add(Calendar.YEAR, -years);
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // The household takes the village id as its asha_id, with anm '1', subcenter '101' and
        // sync 1.
        db.execSQL("INSERT INTO HW_MASTER_DATA (household_roster_id, village_id, asha_id, anm_id, subcenter_id, sync)"
                + " VALUES (?, ?, ?, '1', '101', 1)", new Object[]{householdId, villageId, villageId});
        // The member id is the household id plus "0", with relation '1', month_age '0' and dob as
        // dd-MM-yyyy.
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation,"
                + " sex, dob, year_age, month_age, subcenter_id, sync) VALUES (?, ?, ?, '1', ?, ?, ?, '0', '101', 1)",
                new Object[]{householdId, householdId + "0", name, sex,
                        new SimpleDateFormat("dd-MM-yyyy").format(dob.getTime()), String.valueOf(years)});
        // Reads the person back through the app's own joined query, so the Person is filled the
        // way the search screen fills it.
        return new DatabaseHelper(context).getPeople("SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where "
                + "t1.household_roster_id = t2.household_roaster_id and t2.households_member_id = '" + householdId + "0'").get(0);
    }

    /** Lays the list out as a screen would, so its rows exist. */
    public static RecyclerView list(Activity activity, int id) {
        return list((RecyclerView) activity.findViewById(id));
    }

    public static RecyclerView list(RecyclerView list) {
        // An exact 1000×4000px measure and layout makes the RecyclerView create its row views,
        // which then exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }
}
