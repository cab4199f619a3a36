/*
 * Runs the infrastructure page of a gap-analysis form. onCreate binds every view, works out the
 * financial year and an opening timestamp, and attaches radio listeners that turn each choice into
 * a code string and show or hide question cards. When getInfrastructureCount reports rows, the
 * matching row is read back into the widgets, and this fires the radio listeners again. The save
 * button checks the answers along the path chosen by the static AppConfig flags noBuilding and
 * noDeliveryFacility. saveRecord then replaces the stored row and moves on to Equipments, while
 * AppConfig.serverStatus can switch the page to a read-only view.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The whole form state lives in fields. The listeners write the answer codes, the restore block
 * overwrites them from the database, and the save handler and saveRecord read them. Card
 * visibility and validation also depend on the static AppConfig flags, which this activity both
 * writes and reads.
 */
public class Infrastructure extends AppCompatActivity {
    EncryptedPrefs preferenceUtils;
    Calendar calendar;
    DatabaseHelper dbHelper;
    ImageView backButton, syncImage;
    TextView notificationBadge;
    Button saveButton, nextButton;
    EditText bedCountEdit, waterSourceEdit, wasteDisposalEdit;
    CardView additionalCard, questionCard1, questionCard2, questionCard3, questionCard4, questionCard5, questionCard6,
            questionCard7, questionCard8, questionCard9, questionCard10, questionCard11, questionCard12, questionCard13,
            questionCard14, questionCard15, questionCard16, questionCard17;
    RadioGroup question1Group, additionalGroup, question2Group, question3Group, question4Group, question5Group,
            question6Group, question7Group, question8Group, question9Group, question11Group, question13Group,
            question14Group, question15Group, question16Group;
    RadioButton q1OwnedOption1, q1OwnedOption2, q1OwnedOption3, additionalYes, additionalNo, q2Yes, q2No, q3Yes, q3No, q4Yes, q4No,
            q5Yes, q5No, q6Yes, q6No, q7Yes, q7No, q8Yes, q8No, q9Yes, q9No, q11Yes, q11No, q13Yes, q13No, q14Yes, q14No, q16Yes, q16No,
            residentYes, hqResidentYes, residentNo;
    CheckBox tapWaterCheckBox, handPumpCheckBox, wellCheckBox, burnInPitCheckBox, buryInPitCheckBox,
            commonDisposalPitCheckBox, outsourcedDisposalCheckBox, premisesDisposalCheckBox;
    /**
     * Each answer holds a code rather than a label. Yes-no questions use "1" for yes and "2" for
     * no, and questions 1 and 15 use "1" to "3". An empty string means not yet answered, which is
     * what the save checks test for. bedCount and the two other-text fields hold trimmed typed
     * text.
     */
    String q1Answer = "", additionalAnswer = "", q2Answer = "", q3Answer = "", q4Answer = "", q5Answer = "", q6Answer = "",
            q7Answer = "", q8Answer = "", q9Answer = "", bedCount = "", q11Answer = "", tapWaterCode = "", handPumpCode = "",
            wellCode = "", waterOtherText = "", q13Answer = "", q14Answer = "", q15Answer = "", q16Answer = "", wasteOtherText = "",
            burnPitCode = "", buryPitCode = "", commonPitCode = "", outsourcedCode = "", premisesCode = "", unusedText = "", timestamp = "", financialYear = "", subCentreId = "";
    /**
     * recordCount is assigned only once, from getInfrastructureCount in onCreate, and saveRecord
     * uses it to decide whether to delete before inserting. currentYear and currentMonth feed only
     * the financial-year calculation.
     */
    int unusedCount = 0, recordCount = 0, currentYear = 0, currentMonth = 0;
    /**
     * exitPending is true for two seconds after a first back press, and a second press inside that
     * window leaves through the default back handling.
     */
    boolean exitPending = false;
    /**
     * These hold comma-joined letter codes for the ticked water and waste boxes. Empty positions
     * are kept, so nothing ticked gives ",," and ",,,," respectively, and those are the values the
     * save checks treat as unanswered.
     */
    String waterSupplyCsv = "", wasteDisposalCsv = "";

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_infrastructure);
        // Keeps the soft keyboard closed when the page opens, so an edit field does not raise it
        // before the user has touched anything.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dbHelper = new DatabaseHelper(this);
        preferenceUtils = new EncryptedPrefs();
        // Read once here and passed unchanged into every insert that saveRecord makes.
        subCentreId = preferenceUtils.loadSecureValue(this, "SUBCENTERID");
        tapWaterCheckBox = (CheckBox) findViewById(R.id.tapwaterCheckBox);
        handPumpCheckBox = (CheckBox) findViewById(R.id.handpumpCheckBox);
        wellCheckBox = (CheckBox) findViewById(R.id.wellCheckBox);
        burnInPitCheckBox = (CheckBox) findViewById(R.id.burninpitcheckbox);
        buryInPitCheckBox = (CheckBox) findViewById(R.id.buryinapitcheckbox);
        commonDisposalPitCheckBox = (CheckBox) findViewById(R.id.throwincommondisposalpitcheckbox);
        outsourcedDisposalCheckBox = (CheckBox) findViewById(R.id.outsourcedcheckbox);
        premisesDisposalCheckBox = (CheckBox) findViewById(R.id.throwinpremisescheckbox);
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get 1 for January through 12 for
        // December, which is what the financial-year test below expects.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        // January to March belong to the range that started the year before. February 2024
        // gives "2023-24" and April or any later month of 2024 gives "2024-25".
        if (currentMonth < 4) {
            financialYear = (currentYear - 1) + "-" + (currentYear % 100);
        } else {
            financialYear = (currentYear) + "-" + ((currentYear % 100) + 1);
        }

        q1OwnedOption1 = (RadioButton) findViewById(R.id.yesgovtbuildingRB1);
        q1OwnedOption2 = (RadioButton) findViewById(R.id.nosharedrentedbuildingRB1);
        q1OwnedOption3 = (RadioButton) findViewById(R.id.nobuildingRB1);
        additionalYes = (RadioButton) findViewById(R.id.yesRBadditional);
        additionalNo = (RadioButton) findViewById(R.id.noRBadditional);
        q2Yes = (RadioButton) findViewById(R.id.yesRB2);
        q2No = (RadioButton) findViewById(R.id.noRB2);
        q3Yes = (RadioButton) findViewById(R.id.yesRB3);
        q3No = (RadioButton) findViewById(R.id.noRB3);
        q4Yes = (RadioButton) findViewById(R.id.yesRB4);
        q4No = (RadioButton) findViewById(R.id.noRB4);
        q5Yes = (RadioButton) findViewById(R.id.yesRB5);
        q5No = (RadioButton) findViewById(R.id.noRB5);
        q6Yes = (RadioButton) findViewById(R.id.yesRB6);
        q6No = (RadioButton) findViewById(R.id.noRB6);
        q7Yes = (RadioButton) findViewById(R.id.yesRB7);
        q7No = (RadioButton) findViewById(R.id.noRB7);
        q8Yes = (RadioButton) findViewById(R.id.yesRB8);
        q8No = (RadioButton) findViewById(R.id.noRB8);
        q9Yes = (RadioButton) findViewById(R.id.yesRB9);
        q9No = (RadioButton) findViewById(R.id.noRB9);
        q11Yes = (RadioButton) findViewById(R.id.yesRB11);
        q11No = (RadioButton) findViewById(R.id.noRB11);
        q13Yes = (RadioButton) findViewById(R.id.yesRB13);
        q13No = (RadioButton) findViewById(R.id.noRB13);
        q14Yes = (RadioButton) findViewById(R.id.yesRB14);
        q14No = (RadioButton) findViewById(R.id.noRB14);
        residentYes = (RadioButton) findViewById(R.id.yesinSCresidentcheckbox);
        hqResidentYes = (RadioButton) findViewById(R.id.yesRBinHQ);
        residentNo = (RadioButton) findViewById(R.id.noResidentRB);
        q16Yes = (RadioButton) findViewById(R.id.yesRB16);
        q16No = (RadioButton) findViewById(R.id.noRB16);

        Calendar curDate = Calendar.getInstance();
        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp is taken when the page opens, not when it is saved, using the device's
        // default time zone. saveRecord passes this one value for both time arguments, so a record
        // saved ten minutes after opening still carries the opening time.
        timestamp = postFormater.format(curDate.getTime());

        backButton = (ImageView) findViewById(R.id.infrastructure_backBTN);
        saveButton = (Button) findViewById(R.id.SaveInfraButton);
        nextButton = (Button) findViewById(R.id.nextInfraButton);
        syncImage = (ImageView) findViewById(R.id.infra_syncIV);
        notificationBadge = (TextView) findViewById(R.id.badge_notification_4);
        additionalCard = (CardView) findViewById(R.id.card_view_additional);
        waterSourceEdit = (EditText) findViewById(R.id.source_of_waterET);
        tapWaterCheckBox = (CheckBox) findViewById(R.id.tapwaterCheckBox);
        handPumpCheckBox = (CheckBox) findViewById(R.id.handpumpCheckBox);
        wellCheckBox = (CheckBox) findViewById(R.id.wellCheckBox);

        burnInPitCheckBox = (CheckBox) findViewById(R.id.burninpitcheckbox);
        buryInPitCheckBox = (CheckBox) findViewById(R.id.buryinapitcheckbox);
        commonDisposalPitCheckBox = (CheckBox) findViewById(R.id.throwincommondisposalpitcheckbox);
        outsourcedDisposalCheckBox = (CheckBox) findViewById(R.id.outsourcedcheckbox);
        premisesDisposalCheckBox = (CheckBox) findViewById(R.id.throwinpremisescheckbox);
        wasteDisposalEdit = (EditText) findViewById(R.id.waste_disposalET);
        questionCard1 = (CardView) findViewById(R.id.card_view1);
        questionCard2 = (CardView) findViewById(R.id.card_view2);
        questionCard3 = (CardView) findViewById(R.id.card_view3);
        questionCard4 = (CardView) findViewById(R.id.card_view4);
        questionCard5 = (CardView) findViewById(R.id.card_view5);
        questionCard6 = (CardView) findViewById(R.id.card_view6);
        questionCard7 = (CardView) findViewById(R.id.card_view7);
        questionCard8 = (CardView) findViewById(R.id.card_view8);
        questionCard9 = (CardView) findViewById(R.id.card_view9);
        questionCard10 = (CardView) findViewById(R.id.card_view10);
        questionCard11 = (CardView) findViewById(R.id.card_view11);
        questionCard12 = (CardView) findViewById(R.id.card_view12);
        questionCard13 = (CardView) findViewById(R.id.card_view13);
        questionCard14 = (CardView) findViewById(R.id.card_view14);
        questionCard15 = (CardView) findViewById(R.id.card_view15);
        questionCard16 = (CardView) findViewById(R.id.card_view16);
        questionCard17 = (CardView) findViewById(R.id.card_view17);

        bedCountEdit = (EditText) findViewById(R.id.no_of_bedET);
        question1Group = (RadioGroup) findViewById(R.id.radio_groupINFRA1);
        additionalGroup = (RadioGroup) findViewById(R.id.radio_groupINFRAadditional);
        question2Group = (RadioGroup) findViewById(R.id.radio_groupINFRA2);
        question3Group = (RadioGroup) findViewById(R.id.radio_groupINFRA3);
        question4Group = (RadioGroup) findViewById(R.id.radio_groupINFRA4);
        question5Group = (RadioGroup) findViewById(R.id.radio_groupINFRA5);
        question6Group = (RadioGroup) findViewById(R.id.radio_groupINFRA6);
        question7Group = (RadioGroup) findViewById(R.id.radio_groupINFRA7);
        question8Group = (RadioGroup) findViewById(R.id.radio_groupINFRA8);
        question9Group = (RadioGroup) findViewById(R.id.radio_groupINFRA9);
        question11Group = (RadioGroup) findViewById(R.id.radio_groupINFRA11);
        question13Group = (RadioGroup) findViewById(R.id.radio_groupINFRA13);
        question14Group = (RadioGroup) findViewById(R.id.radio_groupINFRA14);
        question15Group = (RadioGroup) findViewById(R.id.radio_groupINFRA15);
        question16Group = (RadioGroup) findViewById(R.id.radio_groupINFRA16);
        // Status 2 shows an already submitted record read-only
        if (AppConfig.serverStatus == 2) {
            // In read-only mode there is nothing to store, so the save button is removed and the
            // next button is made visible as the only way forward to Equipments.
            saveButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);

            // Each input gets both setEnabled(false) and setClickable(false), so it neither reacts
            // to taps nor accepts edits, but its value is still displayed.
            waterSourceEdit.setEnabled(false);
            waterSourceEdit.setClickable(false);
            tapWaterCheckBox.setEnabled(false);
            tapWaterCheckBox.setClickable(false);
            handPumpCheckBox.setEnabled(false);
            handPumpCheckBox.setClickable(false);
            wellCheckBox.setEnabled(false);
            wellCheckBox.setClickable(false);
            burnInPitCheckBox.setEnabled(false);
            burnInPitCheckBox.setClickable(false);
            buryInPitCheckBox.setEnabled(false);
            buryInPitCheckBox.setClickable(false);
            commonDisposalPitCheckBox.setEnabled(false);
            commonDisposalPitCheckBox.setClickable(false);
            outsourcedDisposalCheckBox.setEnabled(false);
            outsourcedDisposalCheckBox.setClickable(false);
            premisesDisposalCheckBox.setEnabled(false);
            premisesDisposalCheckBox.setClickable(false);
            wasteDisposalEdit.setEnabled(false);
            wasteDisposalEdit.setClickable(false);
            // Only the children of each group are disabled, not the group itself. Programmatic
            // setChecked calls in the restore block below still work and still fire the group
            // listeners, so a read-only record shows its saved answers and the matching cards.
            for (int i = 0; i < question1Group.getChildCount(); i++) {
                question1Group.getChildAt(i).setEnabled(false);
                question1Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < additionalGroup.getChildCount(); i++) {
                additionalGroup.getChildAt(i).setEnabled(false);
                additionalGroup.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question2Group.getChildCount(); i++) {
                question2Group.getChildAt(i).setEnabled(false);
                question2Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question3Group.getChildCount(); i++) {
                question3Group.getChildAt(i).setEnabled(false);
                question3Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question4Group.getChildCount(); i++) {
                question4Group.getChildAt(i).setEnabled(false);
                question4Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question5Group.getChildCount(); i++) {
                question5Group.getChildAt(i).setEnabled(false);
                question5Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question6Group.getChildCount(); i++) {
                question6Group.getChildAt(i).setEnabled(false);
                question6Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question7Group.getChildCount(); i++) {
                question7Group.getChildAt(i).setEnabled(false);
                question7Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question8Group.getChildCount(); i++) {
                question8Group.getChildAt(i).setEnabled(false);
                question8Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question9Group.getChildCount(); i++) {
                question9Group.getChildAt(i).setEnabled(false);
                question9Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question11Group.getChildCount(); i++) {
                question11Group.getChildAt(i).setEnabled(false);
                question11Group.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < question13Group.getChildCount(); i++) {
                question13Group.getChildAt(i).setEnabled(false);
                question13Group.getChildAt(i).setClickable(false);
            }for (int i = 0; i < question14Group.getChildCount(); i++) {
                question14Group.getChildAt(i).setEnabled(false);
                question14Group.getChildAt(i).setClickable(false);
            }for (int i = 0; i < question15Group.getChildCount(); i++) {
                question15Group.getChildAt(i).setEnabled(false);
                question15Group.getChildAt(i).setClickable(false);
            }for (int i = 0; i < question16Group.getChildCount(); i++) {
                question16Group.getChildAt(i).setEnabled(false);
                question16Group.getChildAt(i).setClickable(false);
            }

        }
        // Returns to HumanResources at once, without the confirm dialog that the system back key
        // shows and without saving anything entered here.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Infrastructure.this, HumanResources.class);
                startActivity(intent);
                finish();
            }
        });
        // Question 1 decides how much of the form is shown. Either building answer shows every
        // card and clears AppConfig.noBuilding. The no-building answer sets the flag and keeps
        // only cards 2, 15, 16 and 17, which are exactly the questions the noBuilding save branch
        // checks.
        question1Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A building choice makes additionalCard and cards 4, 8, 10, 11, 13 and 14 visible
                // again, even if question 1.1 was answered no earlier. Answering no on 1.1
                // afterwards hides them again.
                if (i == R.id.yesgovtbuildingRB1) {
                    q1Answer = "1";
                    additionalCard.setVisibility(View.VISIBLE);
                    questionCard2.setVisibility(View.VISIBLE);
                    questionCard3.setVisibility(View.VISIBLE);
                    questionCard4.setVisibility(View.VISIBLE);
                    questionCard5.setVisibility(View.VISIBLE);
                    questionCard6.setVisibility(View.VISIBLE);
                    questionCard7.setVisibility(View.VISIBLE);
                    questionCard8.setVisibility(View.VISIBLE);
                    questionCard9.setVisibility(View.VISIBLE);
                    questionCard10.setVisibility(View.VISIBLE);
                    questionCard11.setVisibility(View.VISIBLE);
                    questionCard12.setVisibility(View.VISIBLE);
                    questionCard13.setVisibility(View.VISIBLE);
                    questionCard14.setVisibility(View.VISIBLE);
                    questionCard15.setVisibility(View.VISIBLE);
                    questionCard16.setVisibility(View.VISIBLE);
                    questionCard17.setVisibility(View.VISIBLE);
                    AppConfig.noBuilding = false;

                } else if (i == R.id.nosharedrentedbuildingRB1) {
                    q1Answer = "2";
                    additionalCard.setVisibility(View.VISIBLE);
                    questionCard2.setVisibility(View.VISIBLE);
                    questionCard3.setVisibility(View.VISIBLE);
                    questionCard4.setVisibility(View.VISIBLE);
                    questionCard5.setVisibility(View.VISIBLE);
                    questionCard6.setVisibility(View.VISIBLE);
                    questionCard7.setVisibility(View.VISIBLE);
                    questionCard8.setVisibility(View.VISIBLE);
                    questionCard9.setVisibility(View.VISIBLE);
                    questionCard10.setVisibility(View.VISIBLE);
                    questionCard11.setVisibility(View.VISIBLE);
                    questionCard12.setVisibility(View.VISIBLE);
                    questionCard13.setVisibility(View.VISIBLE);
                    questionCard14.setVisibility(View.VISIBLE);
                    questionCard15.setVisibility(View.VISIBLE);
                    questionCard16.setVisibility(View.VISIBLE);
                    questionCard17.setVisibility(View.VISIBLE);
                    AppConfig.noBuilding = false;

                } else if (i == R.id.nobuildingRB1) {
                    // noDeliveryFacility is left as it was. The save handler tests noBuilding
                    // first, so its value does not change which path is validated here.
                    AppConfig.noBuilding = true;
                    q1Answer = "3";
                    additionalCard.setVisibility(View.GONE);
                    questionCard2.setVisibility(View.VISIBLE);
                    questionCard3.setVisibility(View.GONE);
                    questionCard4.setVisibility(View.GONE);
                    questionCard5.setVisibility(View.GONE);
                    questionCard6.setVisibility(View.GONE);
                    questionCard7.setVisibility(View.GONE);
                    questionCard8.setVisibility(View.GONE);
                    questionCard9.setVisibility(View.GONE);
                    questionCard10.setVisibility(View.GONE);
                    questionCard11.setVisibility(View.GONE);
                    questionCard12.setVisibility(View.GONE);
                    questionCard13.setVisibility(View.GONE);
                    questionCard14.setVisibility(View.GONE);
                    questionCard15.setVisibility(View.VISIBLE);
                    questionCard16.setVisibility(View.VISIBLE);
                    questionCard17.setVisibility(View.VISIBLE);

                }
            }
        });
        // Question 1.1 sets AppConfig.noDeliveryFacility and shows or hides cards 4, 8, 10, 11, 13
        // and 14. These are the same questions the noDeliveryFacility save branch leaves out.
        additionalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRBadditional) {
                    AppConfig.noDeliveryFacility = false;
                    additionalAnswer = "1";
                    questionCard4.setVisibility(View.VISIBLE);
                    questionCard8.setVisibility(View.VISIBLE);
                    questionCard10.setVisibility(View.VISIBLE);
                    questionCard11.setVisibility(View.VISIBLE);
                    questionCard13.setVisibility(View.VISIBLE);
                    questionCard14.setVisibility(View.VISIBLE);
                } else if (i == R.id.noRBadditional) {
                    AppConfig.noDeliveryFacility = true;
                    additionalAnswer = "2";
                    questionCard4.setVisibility(View.GONE);
                    questionCard8.setVisibility(View.GONE);
                    questionCard10.setVisibility(View.GONE);
                    questionCard11.setVisibility(View.GONE);
                    questionCard13.setVisibility(View.GONE);
                    questionCard14.setVisibility(View.GONE);

                }
            }
        });
        // Questions 2 to 14 all follow this pattern: the yes button stores "1" and the no button
        // stores "2". A cleared group reports id -1, which matches neither branch, so the previous
        // code stays in the field.
        question2Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB2) {
                    q2Answer = "1";
                } else if (i == R.id.noRB2) {
                    q2Answer = "2";
                }
            }
        });
        question3Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB3) {
                    q3Answer = "1";
                } else if (i == R.id.noRB3) {
                    q3Answer = "2";
                }
            }
        });
        question4Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB4) {
                    q4Answer = "1";
                } else if (i == R.id.noRB4) {

                    q4Answer = "2";
                }
            }
        });
        question5Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB5) {
                    q5Answer = "1";
                } else if (i == R.id.noRB5) {
                    q5Answer = "2";
                }
            }
        });
        question6Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB6) {
                    q6Answer = "1";
                } else if (i == R.id.noRB6) {
                    q6Answer = "2";
                }
            }
        });
        question7Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB7) {
                    q7Answer = "1";
                } else if (i == R.id.noRB7) {
                    q7Answer = "2";
                }
            }
        });
        question8Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB8) {
                    q8Answer = "1";
                } else if (i == R.id.noRB8) {
                    q8Answer = "2";
                }
            }
        });
        question9Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB9) {
                    q9Answer = "1";
                } else if (i == R.id.noRB9) {
                    q9Answer = "2";
                }
            }
        });

        question11Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB11) {
                    q11Answer = "1";
                } else if (i == R.id.noRB11) {
                    q11Answer = "2";
                }
            }
        });
        question13Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB13) {
                    q13Answer = "1";
                } else if (i == R.id.noRB13) {
                    q13Answer = "2";
                }
            }
        });
        question14Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB14) {
                    q14Answer = "1";
                } else if (i == R.id.noRB14) {
                    q14Answer = "2";
                }
            }
        });
        // Question 15 has three buttons: yesinSCresidentcheckbox stores "1", yesRBinHQ stores "2"
        // and noResidentRB stores "3". The restore block uses the same codes to pick the button
        // back.
        question15Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesinSCresidentcheckbox) {
                    q15Answer = "1";
                } else if (i == R.id.yesRBinHQ) {
                    q15Answer = "2";
                } else if (i == R.id.noResidentRB) {
                    q15Answer = "3";
                }
            }
        });
        question16Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yesRB16) {
                    q16Answer = "1";
                } else if (i == R.id.noRB16) {
                    q16Answer = "2";
                }
            }
        });
        // Moves on to Equipments without saving anything. This is the forward route when the save
        // button has been hidden in read-only mode.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Infrastructure.this, Equipments.class);
                startActivity(intent);
                finish();
            }
        });
        // The count goes onto the badge whatever its value, but the stored answers are only read
        // back when it is above zero.
        recordCount = dbHelper.getInfrastructureCount();
        notificationBadge.setText(String.valueOf(recordCount));
        if (recordCount > 0) {
            dbHelper = new DatabaseHelper(this);
            // Selects the row for the month and year held in AppConfig, the current serverStatus
            // and the identification id kept in EncryptedPrefs. All four are compared as quoted
            // text.
            String sql = "SELECT  * FROM  INFRASTRUCTURE  where month = '" + AppConfig.month + "' and year = '" + AppConfig.year + "' and server_status = '" + AppConfig.serverStatus + "' and identification_id='" + preferenceUtils.loadSecureValue(this, "Identification_id") + "'";
            // getJsonFromQuery turns the query result into JSON array text. That text replaces the
            // SQL in the same variable and is parsed below into one object per row.
            sql = dbHelper.getJsonFromQuery(sql);
            try {
                JSONArray j = new JSONArray(sql);
                // If several rows match, each one overwrites the fields and widgets in turn, so
                // the last row wins. With no match the loop body never runs and the form stays
                // blank.
                for (int i = 0; i < j.length(); i++) {
                    JSONObject j1 = j.getJSONObject(i);

                    // The listeners above are already attached, so each setChecked here runs its
                    // listener. The listener sets the answer code again and applies the same card
                    // visibility and AppConfig flags that a tap would. A stored code other than
                    // "1" to "3" checks no button but still stays in q1Answer.
                    q1Answer = j1.getString("sc_owned");
                    if (q1Answer.equals("1")) {
                        q1OwnedOption1.setChecked(true);
                    } else if (q1Answer.equals("2")) {
                        q1OwnedOption2.setChecked(true);
                    } else if (q1Answer.equals("3")) {
                        q1OwnedOption3.setChecked(true);
                    }
                    // Restoring 1.1 after question 1 matters. An owned building first shows all
                    // cards, and a stored "2" here then hides cards 4, 8, 10, 11, 13 and 14 again,
                    // leaving the same view a user would have had.
                    additionalAnswer = j1.getString("sc_delivery");
                    if (additionalAnswer.equals("1")) {
                        additionalYes.setChecked(true);
                    } else if (additionalAnswer.equals("2")) {
                        additionalNo.setChecked(true);
                    }
                    q2Answer = j1.getString("sc_road");
                    if (q2Answer.equals("1")) {
                        q2Yes.setChecked(true);
                    } else if (q2Answer.equals("2")) {
                        q2No.setChecked(true);
                    }
                    q3Answer = j1.getString("sc_wall");
                    if (q3Answer.equals("1")) {
                        q3Yes.setChecked(true);
                    } else if (q3Answer.equals("2")) {
                        q3No.setChecked(true);
                    }
                    q4Answer = j1.getString("sc_labourroom");
                    if (q4Answer.equals("1")) {
                        q4Yes.setChecked(true);
                    } else if (q4Answer.equals("2")) {
                        q4No.setChecked(true);
                    }
                    q5Answer = j1.getString("sc_extra_room");
                    if (q5Answer.equals("1")) {
                        q5Yes.setChecked(true);
                    } else if (q5Answer.equals("2")) {
                        q5No.setChecked(true);
                    }
                    q6Answer = j1.getString("sc_elec_connection");
                    if (q6Answer.equals("1")) {
                        q6Yes.setChecked(true);
                    } else if (q6Answer.equals("2")) {
                        q6No.setChecked(true);
                    }
                    q7Answer = j1.getString("sc_generator");
                    if (q7Answer.equals("1")) {
                        q7Yes.setChecked(true);
                    } else if (q7Answer.equals("2")) {
                        q7No.setChecked(true);
                    }
                    q8Answer = j1.getString("sc_labroom_elec");
                    if (q8Answer.equals("1")) {
                        q8Yes.setChecked(true);
                    } else if (q8Answer.equals("2")) {
                        q8No.setChecked(true);
                    }
                    q9Answer = j1.getString("sc_toilet");
                    if (q9Answer.equals("1")) {
                        q9Yes.setChecked(true);
                    } else if (q9Answer.equals("2")) {
                        q9No.setChecked(true);
                    }
                    // The bed count is stored and restored as text, so whatever was saved,
                    // including an empty string, goes back into the field unchanged.
                    bedCount = j1.getString("sc_bed");
                    bedCountEdit.setText(bedCount);
                    q11Answer = j1.getString("sc_labroom_piped");
                    if (q11Answer.equals("1")) {
                        q11Yes.setChecked(true);
                    } else if (q11Answer.equals("2")) {
                        q11No.setChecked(true);
                    }
                    waterSupplyCsv = j1.getString("sc_water_supply");

                    // Splits the stored letters back out. For example, "A,,C" gives "A", "" and
                    // "C", which ticks tap water and well. Empty pieces and unknown letters match
                    // no branch, and String.split drops trailing empty pieces, so ",," yields
                    // nothing to tick.
                    List<String> list = Arrays.asList(waterSupplyCsv.split(","));
                    for (String sitem : list) {
                        if (sitem.equals("A")) {
                            tapWaterCheckBox.setChecked(true);
                        } else if (sitem.equals("B")) {
                            handPumpCheckBox.setChecked(true);
                        } else if (sitem.equals("C")) {
                            wellCheckBox.setChecked(true);
                        }
                    }
                    // The free-text water source is put back exactly as stored. On save it is
                    // trimmed again and written whether or not any box is ticked.
                    waterOtherText = j1.getString("sc_water_other");
                    waterSourceEdit.setText(waterOtherText);

                    q13Answer = j1.getString("sc_hand_wash");
                    if (q13Answer.equals("1")) {
                        q13Yes.setChecked(true);
                    } else if (q13Answer.equals("2")) {
                        q13No.setChecked(true);
                    }
                    q14Answer = j1.getString("sc_bucket_storage");
                    if (q14Answer.equals("1")) {
                        q14Yes.setChecked(true);
                    } else if (q14Answer.equals("2")) {
                        q14No.setChecked(true);
                    }

                    // As in question 1, a stored q15 code outside "1" to "3" leaves all three
                    // buttons unchecked, while the code itself stays in q15Answer.
                    q15Answer = j1.getString("sc_anm_resides");
                    if (q15Answer.equals("1")) {
                        residentYes.setChecked(true);
                    } else if (q15Answer.equals("2")) {
                        hqResidentYes.setChecked(true);
                    }else if (q15Answer.equals("3")) {
                        residentNo.setChecked(true);
                    }
                    q16Answer = j1.getString("sc_vehicle");
                    if (q16Answer.equals("1")) {
                        q16Yes.setChecked(true);
                    } else if (q16Answer.equals("2")) {
                        q16No.setChecked(true);
                    }
                    // The waste letters A to E map to the five disposal boxes in the order the
                    // save handler writes them. For example, "A,,,D," splits into "A", "", "" and
                    // "D", which ticks burn-in-pit and outsourced.
                    wasteDisposalCsv = j1.getString("sc_waste_disposal");
                    List<String> list2 = Arrays.asList(wasteDisposalCsv.split(","));
                    for (String sitem2 : list2) {
                        if (sitem2.equals("A")) {
                            burnInPitCheckBox.setChecked(true);
                        } else if (sitem2.equals("B")) {
                            buryInPitCheckBox.setChecked(true);
                        } else if (sitem2.equals("C")) {
                            commonDisposalPitCheckBox.setChecked(true);
                        } else if (sitem2.equals("D")) {
                            outsourcedDisposalCheckBox.setChecked(true);
                        } else if (sitem2.equals("E")) {
                            premisesDisposalCheckBox.setChecked(true);
                        }
                    }
                    wasteOtherText = j1.getString("sc_waste_othertxt");
                    wasteDisposalEdit.setText(wasteOtherText);
                }
            } catch (JSONException e) {
                // getString throws when a column is missing from the row, and the catch only
                // prints the trace. Fields restored before the failing key keep their values, and
                // the rest keep their defaults.
                e.printStackTrace();
            }
        }
        // Copies the typed and ticked values into the fields, then checks the listener-set answers
        // in question order. A toast names the first gap, and saveRecord runs only when every
        // check on the chosen path passes.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so a field holding only spaces counts as empty in the
                // bed-count check.
                bedCount = bedCountEdit.getText().toString().trim();
                // The codes are built afresh from the boxes ticked now.
                tapWaterCode = handPumpCode = wellCode = burnPitCode = buryPitCode = commonPitCode = outsourcedCode = premisesCode = "";
                if (tapWaterCheckBox.isChecked()) {
                    tapWaterCode = "A";
                }
                if (handPumpCheckBox.isChecked()) {
                    handPumpCode = "B";
                }if(wellCheckBox.isChecked()) {
                    wellCode = "C";
                }
                waterOtherText = waterSourceEdit.getText().toString().trim();
                // Positions are fixed. Tap water and well ticked gives "A,,C", and nothing ticked
                // gives ",,", which the checks below treat as unanswered.
                waterSupplyCsv = tapWaterCode+","+handPumpCode+","+wellCode;
                if (burnInPitCheckBox.isChecked()) {
                    burnPitCode = "A";
                }
                if(buryInPitCheckBox.isChecked()) {
                    buryPitCode = "B";
                }
                if(commonDisposalPitCheckBox.isChecked()) {
                    commonPitCode = "C";
                }
                if(outsourcedDisposalCheckBox.isChecked()) {
                    outsourcedCode = "D";
                }
                if(premisesDisposalCheckBox.isChecked()) {
                    premisesCode = "E";
                }
                wasteOtherText = wasteDisposalEdit.getText().toString().trim();
                // Five positions separated by four commas. Only the second and fifth boxes ticked
                // gives ",B,,,E", and nothing ticked gives ",,,,".
                wasteDisposalCsv = burnPitCode+","+buryPitCode+","+commonPitCode+","+outsourcedCode+","+premisesCode;

                // The path is chosen by the static flags that the question 1 and 1.1 listeners
                // last set. noBuilding is tested first, so it wins even when noDeliveryFacility is
                // also true. Answers to hidden questions are not cleared, and saveRecord writes
                // every field on every path.
                if (AppConfig.noBuilding) {
                    // Only questions 1, 2, 15, 16 and 17 are checked on this path, which are the
                    // cards that stay visible without a building. Water supply and bed count are
                    // not checked here.
                    if (q1Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 1  ", Toast.LENGTH_SHORT).show();
                    } else if (q2Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 2  ", Toast.LENGTH_SHORT).show();
                    } else if (q15Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 15  ", Toast.LENGTH_SHORT).show();
                    } else if (q16Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 16  ", Toast.LENGTH_SHORT).show();
                    } else if (wasteDisposalCsv.equals(",,,,")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 17  ", Toast.LENGTH_SHORT).show();
                    } else {
                        saveRecord();
                    }
                } else if (AppConfig.noDeliveryFacility) {
                    // This path skips questions 4, 8, 10, 11, 13 and 14, whose cards question 1.1
                    // hid. An empty or zero bed count is therefore accepted here.
                    if (q1Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 1  ", Toast.LENGTH_SHORT).show();
                    }else if (additionalAnswer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 1.1  ", Toast.LENGTH_SHORT).show();
                    } else if (q2Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 2  ", Toast.LENGTH_SHORT).show();
                    } else if (q3Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 3  ", Toast.LENGTH_SHORT).show();
                    }
                    else if (q5Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 5  ", Toast.LENGTH_SHORT).show();
                    }else if (q6Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 6  ", Toast.LENGTH_SHORT).show();
                    }else if (q7Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 7  ", Toast.LENGTH_SHORT).show();
                    }else if (q9Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 9  ", Toast.LENGTH_SHORT).show();
                    } else if (waterSupplyCsv.equals(",,")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 12  ", Toast.LENGTH_SHORT).show();
                    } else if (q15Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 15  ", Toast.LENGTH_SHORT).show();
                    } else if (q16Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 16  ", Toast.LENGTH_SHORT).show();
                    } else if (wasteDisposalCsv.equals(",,,,")) {
                        Toast.makeText(Infrastructure.this, "Please Choose Qustion 17  ", Toast.LENGTH_SHORT).show();
                    } else {
                        saveRecord();
                    }
                } else if (!AppConfig.noDeliveryFacility && !AppConfig.noBuilding) {
                    // On the full path every question from 1 to 17 must be answered, including
                    // 1.1. The condition above is the complement of the two earlier branches, so
                    // whenever neither of them matched, this branch runs.
                    if (q1Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 1  ", Toast.LENGTH_SHORT).show();
                    } else if (additionalAnswer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 1.1  ", Toast.LENGTH_SHORT).show();
                    } else if (q2Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                    } else if (q3Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 3  ", Toast.LENGTH_SHORT).show();
                    } else if (q4Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 4  ", Toast.LENGTH_SHORT).show();
                    } else if (q5Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 5  ", Toast.LENGTH_SHORT).show();
                    }else if (q6Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 6  ", Toast.LENGTH_SHORT).show();
                    }else if (q7Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 7  ", Toast.LENGTH_SHORT).show();
                    }else if (q8Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 8  ", Toast.LENGTH_SHORT).show();
                    }else if (q9Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 9  ", Toast.LENGTH_SHORT).show();
                    }else if (bedCount.equals("")||bedCount.equals("0") ) {
                        // The bed count is compared as text. An empty string and "0" are refused,
                        // but "00" or any other text passes, because the value is never parsed as
                        // a number.
                        Toast.makeText(Infrastructure.this, "Please fill correct information for Question 10", Toast.LENGTH_SHORT).show();
                    } else if (q11Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 11  ", Toast.LENGTH_SHORT).show();
                    } else if (waterSupplyCsv.equals(",,")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 12  ", Toast.LENGTH_SHORT).show();
                    } else if (q13Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 13  ", Toast.LENGTH_SHORT).show();
                    } else if (q14Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 14  ", Toast.LENGTH_SHORT).show();
                    } else if (q15Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 15  ", Toast.LENGTH_SHORT).show();
                    } else if (q16Answer.equals("")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 16  ", Toast.LENGTH_SHORT).show();
                    } else if (wasteDisposalCsv.equals(",,,,")) {
                        Toast.makeText(Infrastructure.this, " Please fill correct information for Question 17  ", Toast.LENGTH_SHORT).show();
                    } else {
                        saveRecord();
                    }
                }
            }
        });
    }

    /**
     * Called only from the save handler after its checks pass. It stores the current field values
     * as one new row and, on success, finishes this page and opens Equipments.
     */
    public void saveRecord() {
        // An existing record for this identification is replaced
        if (recordCount > 0) {
            // Runs only when a row was found at startup. deleteRecord is given just the table, the
            // identification_id column and its value, so month and year are not part of this call.
            dbHelper.deleteRecord("INFRASTRUCTURE", "identification_id", preferenceUtils.loadSecureValue(this, "Identification_id"));
        }

        // The arguments follow the order insertInfrastructure expects. The single opening
        // timestamp fills both time arguments, and the last two are passed as 0.
        boolean isSaved = dbHelper.insertInfrastructure(q1Answer, additionalAnswer, q2Answer, q3Answer, q4Answer, q5Answer, q6Answer, q7Answer, q8Answer, q9Answer, bedCount, q11Answer,
                waterSupplyCsv, waterOtherText, q13Answer, q14Answer, q15Answer, q16Answer, wasteDisposalCsv, wasteOtherText,preferenceUtils.loadSecureValue(this, "Identification_id"),
                subCentreId, financialYear, AppConfig.month, AppConfig.year, timestamp, timestamp, 0, 0);

        // On failure the page stays open with every entry intact, so the user can press save
        // again.
        if (isSaved) {
            Toast.makeText(Infrastructure.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Infrastructure.this, Equipments.class));
            finish();
        } else {
            Toast.makeText(Infrastructure.this, "Unable to save record", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Leaving by the back key needs two presses within two seconds. The first press only shows
        // the leave dialog and sets exitPending, and a second press inside that window falls
        // through to the default handling.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            showLeaveDialog();
            // Clears exitPending after 2000 ms, so a press after that shows the dialog again
            // instead of leaving.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Asks before abandoning the form. Yes opens HumanResources and finishes this page, and No
     * only closes the dialog and keeps every entry.
     */
    public void showLeaveDialog() {
        AlertDialog.Builder exitAlertDialog = new AlertDialog.Builder(this);
        exitAlertDialog.setMessage("Are you sure, You want to leave this form");
        exitAlertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Infrastructure.this, HumanResources.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HumanResources in the task and closes
                // the activities above it, rather than stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        exitAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        exitAlertDialog.create().show();
    }
}
