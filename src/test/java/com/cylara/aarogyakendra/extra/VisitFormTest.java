package com.cylara.aarogyakendra.extra;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.aarogyakendra.Clinic;
import com.cylara.aarogyakendra.aarogyakendra.ServicesList;
import com.cylara.aarogyakendra.aarogyakendra.SummaryEncounter;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitFormTest {

    @Test
    public void aHighBloodPressureIsSavedAndFlagsTheVisitForReferral() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019002", "2", "Kishan Lal", "1", 66);
        Extra visit = Robolectric.buildActivity(Extra.class, new Intent()
                .putExtra("myObject", new Gson().toJson(person)).putExtra("from", "subservice")
                .putExtra("subserviceId", "12").putExtra("name", "Elderly Care")).setup().get();
        yes();

        enter(visit, 2, "160");
        enter(visit, 3, "85");
        visit.findViewById(R.id.saveButton).performClick();
        assertEquals("[Referral,]", ((TextView) visit.findViewById(R.id.indicatorTV)).getText().toString());
        yes();
        // the only section is done: leaving for the summary stores the encounter
        yes();

        DatabaseHelper db = new DatabaseHelper(visit);
        Map<String, String> answers = new HashMap<>();
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT question_id, answer FROM Answers WHERE encounter_id = ?",
                new String[]{Extra.encounterId});
        while (cursor.moveToNext()) {
            answers.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        assertEquals("160", answers.get("2"));
        assertEquals("85", answers.get("3"));
        assertEquals("66", answers.get("85"));
        assertEquals("[Referral,]", db.getEncounterIndicatorResult(Extra.encounterId, "10190021"));
        Intent summary = Clinic.started();
        assertEquals(SummaryEncounter.class.getName(), summary.getComponent().getClassName());
        assertEquals(Extra.encounterId, summary.getStringExtra("encounterId"));
    }

    @Test
    public void aFlagFromAnEarlierSectionStaysWhenTheLastSectionIsSavedEmpty() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019003", "1", "Meena Devi", "2", 24);
        Extra visit = Robolectric.buildActivity(Extra.class, new Intent()
                .putExtra("myObject", new Gson().toJson(person)).putExtra("from", "subservice")
                .putExtra("subserviceId", "1").putExtra("name", "ANC")).setup().get();
        yes();
        TextView indicator = visit.findViewById(R.id.indicatorTV);
        for (int page = 0; page < 4; page++) {
            if (page == 2) {
                enter(visit, 2, "150");
            }
            page(visit, page).findViewById(R.id.saveButton).performClick();
            assertEquals("page " + page, page >= 2 ? "[Hrp,]" : "Normal", indicator.getText().toString());
            yes();
        }
        yes();
        assertEquals("[Hrp,]", new DatabaseHelper(visit).getEncounterIndicatorResult(Extra.encounterId, "10190031"));
    }

    @Test
    public void aLowHaemoglobinCountsOnlyOnceItsTestIsTicked() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019004", "1", "Savitri", "2", 62);
        Extra visit = Robolectric.buildActivity(Extra.class, new Intent()
                .putExtra("myObject", new Gson().toJson(person)).putExtra("from", "subservice")
                .putExtra("subserviceId", "12").putExtra("name", "Elderly Care")).setup().get();
        yes();
        View form = page(visit, 0);
        assertEquals(false, haemoglobin(form).isEnabled());
        ((CheckBox) form.findViewWithTag("Haemoglobin (g/dl)")).performClick();
        EditText haemoglobin = haemoglobin(form);
        assertEquals(true, haemoglobin.isEnabled());
        haemoglobin.setText("8");
        haemoglobin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        form.findViewById(R.id.saveButton).performClick();
        assertEquals("[Referral,]", ((TextView) visit.findViewById(R.id.indicatorTV)).getText().toString());
    }

    @Test
    public void leavingAVisitHalfwayDiscardsWhatItSaved() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019005", "1", "Kamla", "2", 26);
        Extra visit = Robolectric.buildActivity(Extra.class, new Intent()
                .putExtra("myObject", new Gson().toJson(person)).putExtra("from", "subservice")
                .putExtra("subserviceId", "1").putExtra("name", "ANC")).setup().get();
        yes();
        page(visit, 0).findViewById(R.id.saveButton).performClick();
        yes();
        DatabaseHelper db = new DatabaseHelper(visit);
        assertEquals(1, db.countAnswers("83", Extra.encounterId));

        visit.findViewById(R.id.backImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(0, db.countAnswers("83", Extra.encounterId));
        assertEquals(ServicesList.class.getName(), Clinic.started().getComponent().getClassName());
    }

    /** The input of field 1, which shares its id with the box that ticks its test. */
    private static EditText haemoglobin(View form) {
        LinearLayout fields = form.findViewById(R.id.customOptionLL);
        for (int i = 0; i < fields.getChildCount(); i++) {
            View input = fields.getChildAt(i).findViewById(1);
            if (input instanceof EditText) {
                return (EditText) input;
            }
        }
        throw new AssertionError("no haemoglobin input");
    }

    /** The form of the page shown, whose position argument counts from 1. */
    private static View page(Extra visit, int page) {
        for (Fragment fragment : visit.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("position") == page + 1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Types the value and presses Done on the soft keyboard. */
    private static void enter(Extra visit, int fieldId, String value) {
        EditText input = visit.findViewById(fieldId);
        input.setText(value);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void yes() {
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
