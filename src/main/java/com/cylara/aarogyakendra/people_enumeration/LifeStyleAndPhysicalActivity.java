/*
 * Loads one family member from the launching intent's JSON, fills the form from that member's
 * saved row, and writes the form back before moving to the NCD screen. COLUMNS drives both
 * directions: each name is looked up as a view tag inside the form. restoreAnswers and saveAnswers
 * therefore stay in step only while every column has a tagged RadioGroup or EditText. member is
 * set only when extras exist, and both buttons forward memberJson unchanged.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lifestyle and physical activity screen of one family member aged 30 or older, opened from the
 * member list with the member as Gson JSON under "myObject". It asks the member's lifestyle
 * questions (the women's ones only for a woman), saves them as the member's HW_HOUSEHOLD_LS row and
 * leads on to NCDDetailsActivity, which gets the same JSON under "myObject" and sends it back here.
 */
public class LifeStyleAndPhysicalActivity extends AppCompatActivity {

    /**
     * The answer columns of HW_HOUSEHOLD_LS. Each is the tag of its view in the form: a yes/no
     * RadioGroup, saved as "1" (yes), "2" (no) or "" (unanswered), or an EditText, saved as typed.
     */
    private static final String[] COLUMNS = {"does_smoke", "drink_alcohol", "physical_activities", "waist_measurement",
            "shortness_of_breathe", "cough_more", "blood_sputum", "history_of_fits", "difficult_mouth_opening", "mouth_ulser",
            "anychange_intone", "lump_in_breast", "blood_stained", "change_in_shape", "bleeding_between",
            "bleeding_after_menopause", "bleeding_after_intercourse", "foul_smelling", "fever_more_2w", "weight_loss",
            "sleeping_problem", "tb_medicine_continue", "tb_patient", "skin_spot", "finger_problem", "pam_toe_problem",
            "high_bp_prob_family", "heart_prob_family", "sugar_prob_family", "occupation_exposure", "tb_history",
            "age_menarche", "is_pregnant", "last_menstrual_period", "is_lactating", "is_regular_period", "is_bleeding",
            "is_menopause", "duration_menopause"};

    /**
     * Forwarded as-is by both buttons; it stays empty when the screen opens without extras.
     */
    private String memberJson = "";
    private FamilyMember member;
    /**
     * Root whose descendants carry the COLUMNS tags, so tag lookups are scoped to this form.
     */
    private View form;
    private DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_style_and_physical);

        form = findViewById(R.id.lifestyleForm);
        dbHelper = new DatabaseHelper(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberJson = extras.getString("myObject");
            member = new Gson().fromJson(memberJson, FamilyMember.class);
            ((TextView) findViewById(R.id.nameTV)).setText(member.getPersonName());
            ((TextView) findViewById(R.id.ageTV)).setText(member.getYearAge());
            // As on the NCD form, sex "1" (male) hides the women's questions.
            if (member.getSex().equals("1")) {
                // Hiding is visual only. The women's views still exist, so saveAnswers still
                // stores their columns, as "" for unanswered groups.
                findViewById(R.id.womenLL).setVisibility(View.GONE);
            }
            restoreAnswers();
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member's JSON carries householdRosterId, which the member list reads back as
                // its HouseholdMember.
                Intent intent = new Intent(LifeStyleAndPhysicalActivity.this, LifeStyleFamilyMemberDetails.class);
                intent.putExtra("myObject", memberJson);
                startActivity(intent);
                // Finishing keeps this screen off the back stack once the list has been reopened.
                finish();
            }
        });

        findViewById(R.id.ncdDetailsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves before leaving, so the NCD screen, and a later return here, see the
                // current answers. This screen is not finished, so going back from NCD returns to
                // it.
                saveAnswers();
                Intent intent = new Intent(LifeStyleAndPhysicalActivity.this, NCDDetailsActivity.class);
                intent.putExtra("myObject", memberJson);
                startActivity(intent);
            }
        });
    }

    /** Fills the form from the member's saved HW_HOUSEHOLD_LS row, if there is one. */
    private void restoreAnswers() {
        try {
            JSONArray rows = new JSONArray(dbHelper.getJsonFromQuery("SELECT * FROM HW_HOUSEHOLD_LS WHERE household_roster_id = ? AND family_member_unique_id = ?",
                    member.getHouseholdRosterId(), member.getMemberUniqueId()));
            if (rows.length() == 0) {
                return;
            }
            // Only the first matching row is used.
            JSONObject row = rows.getJSONObject(0);
            for (String column : COLUMNS) {
                View view = form.findViewWithTag(column);
                // A column missing from the row reads as an empty string.
                String value = row.optString(column);
                if (view instanceof RadioGroup) {
                    // Only "1" and "2" check a button: the group's first child for yes, the second
                    // for no. Any other value leaves the group unanswered.
                    if (value.equals("1") || value.equals("2")) {
                        ((RadioButton) ((RadioGroup) view).getChildAt(value.equals("1") ? 0 : 1)).setChecked(true);
                    }
                } else {
                    ((EditText) view).setText(value);
                }
            }
        } catch (JSONException e) {
            // A parse error is only logged, and the form keeps whatever was filled before it.
            e.printStackTrace();
        }
    }

    /** Saves the form as the member's HW_HOUSEHOLD_LS row (sync 0), in place of an earlier one. */
    private void saveAnswers() {
        EncryptedPrefs prefs = new EncryptedPrefs();
        ContentValues values = new ContentValues();
        values.put("household_roster_id", member.getHouseholdRosterId());
        values.put("family_member_unique_id", member.getMemberUniqueId());
        for (String column : COLUMNS) {
            View view = form.findViewWithTag(column);
            if (view instanceof RadioGroup) {
                RadioGroup group = (RadioGroup) view;
                // First button checked gives "1", second gives "2", neither gives "".
                values.put(column, ((RadioButton) group.getChildAt(0)).isChecked() ? "1"
                        : ((RadioButton) group.getChildAt(1)).isChecked() ? "2" : "");
            } else {
                values.put(column, ((EditText) view).getText().toString());
            }
        }
        // Local time at save, as text in yyyy-MM-dd HH:mm:ss.
        values.put("android_insert", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        values.put("subcenter_id", prefs.loadSecureValue(this, "SUBCENTERID"));
        values.put("user_id", prefs.loadSecureValue(this, "USERNAME"));
        values.put("sync", 0);
        dbHelper.saveLifeStyle(values);
    }
}
