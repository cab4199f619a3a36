/*
 * Collects, for three staff roles (ANM, additional ANM and male health worker), whether the post
 * is filled, the appointment type, the trained status and a month-year the post has been vacant or
 * filled since, and stores them as one HUMAN_RESOURCE row. onCreate binds the views and computes
 * the April-to-March year range. When AppConfig.serverStatus is 2 it locks every input. If saved
 * rows exist, it refills the form from the row matching the current month, year, status and
 * identification id, and only then attaches the listeners. The radio listeners turn choices into
 * integer codes in fields, with 0 meaning unanswered; the save handler validates those codes,
 * replaces the stored row and moves on to Infrastructure. System back asks for confirmation before
 * returning to VillageDetails.
 */
package com.cylara.aarogyakendra.gapanalysis;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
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
import com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanResources extends AppCompatActivity {
     /**
      * Set by the first back press and cleared by a Handler 2000 ms later; a second press inside
      * that window runs the default back behaviour instead of showing the leave dialog again.
      */
     boolean backPressedOnce = false;

    /**
     * Groups come in threes per role (position, appointment, trained) and are bound in onCreate in
     * that order to radio_groupHR1 to radio_groupHR9.
     */
    RadioGroup anmPositionGroup, anmAppointmentGroup, anmTrainedGroup, addAnmPositionGroup,addAnmAppointmentGroup,addAnmTrainedGroup,malePositionGroup,maleAppointmentGroup,maleTrainedGroup;
    RadioButton anmPositionYes, anmPositionNo,addAnmPositionYes,addAnmPositionNo,malePositionYes,malePositionNo;
    RadioButton anmPermanent, anmAttachment, anmContractual,addAnmPermanent,addAnmAttachment,addAnmContractual,malePermanent,maleAttachment,maleContractual;
    RadioButton anmTrainedYes, anmTrainedNo,addAnmTrainedYes, addAnmTrainedNo,maleTrainedYes, maleTrainedNo;
    TextView positionQuestionTV, appointmentQuestionTV, trainedQuestionTV,notificationBadge;
    /**
     * currentMonth is 1 to 12, unlike Calendar.MONTH, because the year-range test compares it with
     * 4; currentYear is also the upper bound for a valid working-since year on save.
     */
    int currentMonth = 0, currentYear = 0;
    /**
     * Hold "MM-yyyy" text as written by the month-year picker or loaded from the database; save
     * reads them back from the EditTexts rather than trusting these copies.
     */
    String anmWorkingSince = "",addAnmWorkingSince="",maleWorkingSince ="";
    EditText anmWorkingSinceET,addAnmWorkingSinceET,maleWorkingSinceET;
    /**
     * Codes written by the radio listeners and by the prefill: position 1 = yes and 2 = no,
     * appointment 1 = permanent, 2 = attachment and 3 = contractual, trained 1 = yes and 2 = no. 0
     * means no choice yet, which save rejects for appointment and trained when the position is
     * yes.
     */
    int anmPosition = 0, anmAppointment = 0, anmTrainedSba = 0,addAnmPosition = 0, addAnmAppointment = 0, addAnmTrainedSba = 0,malePosition = 0, maleAppointment = 0, maleTrainedSba = 0;
    Button saveButton, nextButton;
    ImageView backButton, syncIcon;
    EncryptedPrefs prefs;
    DatabaseHelper db;
    private int startYear = 0, startMonth = 0, showYear = 0;
    /**
     * Filled from db.getHumanResourceCount in onCreate; a value above 0 both triggers the prefill
     * and makes save delete the existing row before inserting.
     */
    int savedRecordCount = 0;
    /**
     * createdAt is fixed once when the screen opens, so a record saved later still carries that
     * time; yearRange and subCenterId are computed or loaded once and passed unchanged to the
     * insert.
     */
    String createdAt ="",yearRange = "",subCenterId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human_resources);
        // Keeps the keyboard closed on entry; the working-since fields get their value from a
        // month-year picker opened on click.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Getting current date and time to store in class variable
        Calendar calendar = Calendar.getInstance();
        // Formatted in the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        createdAt = dateFormat.format(calendar.getTime());
        // Getting current calendar object
        Calendar c = Calendar.getInstance();

        // Load subcenter id from preferences
        prefs = new EncryptedPrefs();
        subCenterId = prefs.loadSecureValue(HumanResources.this, "SUBCENTERID");

        currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January becomes 1 here and the "< 4" test below means
        // January to March.
        currentMonth = (c.get(Calendar.MONTH)) + 1;
        // Only January to March (months 1 to 3) belong to the range that started the year
        // before. March 2030 gives "2029-30", while April 2030 gives "2030-31".
        if(currentMonth < 4){
            // The two-digit suffix is not zero-padded: February 2010 gives "2009-10", but April
            // 2005 gives "2005-6".
            yearRange = (currentYear-1)+"-"+(currentYear%100);
        }else{
            yearRange = currentYear+"-"+((currentYear%100)+1);
        }
        //Initiate database variable
        db = new DatabaseHelper(HumanResources.this);

        // Each role owns one working-since field: timeET1 is ANM, timeET2 is additional ANM and
        // timeET3 is male health worker; showMonthYearPicker uses targets 1, 2 and 3 in the same
        // order.
        anmWorkingSinceET = (EditText) findViewById(R.id.timeET1);
        addAnmWorkingSinceET = (EditText) findViewById(R.id.timeET2);
        maleWorkingSinceET = (EditText) findViewById(R.id.timeET3);
        appointmentQuestionTV = (TextView) findViewById(R.id.oppointmentQuesTV);
        trainedQuestionTV = (TextView) findViewById(R.id.staffTrainedQuesTV);
        positionQuestionTV = (TextView) findViewById(R.id.staffPoistionQuesTV);
        saveButton = (Button) findViewById(R.id.saveBTNHR);
        nextButton = (Button) findViewById(R.id.nextBTNHR);
        backButton = (ImageView) findViewById(R.id.human_resource_backBTN);
        anmPositionGroup = (RadioGroup) findViewById(R.id.radio_groupHR1);
        anmAppointmentGroup = (RadioGroup) findViewById(R.id.radio_groupHR2);
        anmTrainedGroup = (RadioGroup) findViewById(R.id.radio_groupHR3);
        addAnmPositionGroup = (RadioGroup) findViewById(R.id.radio_groupHR4);
        addAnmAppointmentGroup = (RadioGroup) findViewById(R.id.radio_groupHR5);
        addAnmTrainedGroup = (RadioGroup) findViewById(R.id.radio_groupHR6);
        malePositionGroup = (RadioGroup) findViewById(R.id.radio_groupHR7);
        maleAppointmentGroup = (RadioGroup) findViewById(R.id.radio_groupHR8);
        maleTrainedGroup = (RadioGroup) findViewById(R.id.radio_groupHR9);
        notificationBadge = (TextView) findViewById(R.id.badge_notification_3);
        syncIcon = (ImageView) findViewById(R.id.HRsyncIV);

        // Save checks these Yes and No buttons directly with isChecked to decide which answers are
        // required, so they must stay bound to the buttons inside the matching position groups.
        anmPositionYes = (RadioButton) findViewById(R.id.yesRadioButton);
        anmPositionNo = (RadioButton) findViewById(R.id.noRadioButton);
        addAnmPositionYes = (RadioButton) findViewById(R.id.yesRadioButton1);
        addAnmPositionNo = (RadioButton) findViewById(R.id.noRadioButton1);
        malePositionYes = (RadioButton) findViewById(R.id.yesRadioButton2);
        malePositionNo = (RadioButton) findViewById(R.id.noRadioButton2);

        anmPermanent = (RadioButton) findViewById(R.id.permanentRadioButton);
        anmAttachment = (RadioButton) findViewById(R.id.attachmentRadioButton);
        anmContractual = (RadioButton) findViewById(R.id.contractualRadioButton);
        addAnmPermanent = (RadioButton) findViewById(R.id.permanentRadioButton1);
        addAnmAttachment = (RadioButton) findViewById(R.id.attachmentRadioButton1);
        addAnmContractual = (RadioButton) findViewById(R.id.contractualRadioButton1);
        malePermanent = (RadioButton) findViewById(R.id.permanentRadioButton2);
        maleAttachment = (RadioButton) findViewById(R.id.attachmentRadioButton2);
        maleContractual = (RadioButton) findViewById(R.id.contractualRadioButton2);

        anmTrainedYes = (RadioButton) findViewById(R.id.yesTrainedRadioButton);
        anmTrainedNo = (RadioButton) findViewById(R.id.noTrainedRadioButton);
        addAnmTrainedYes = (RadioButton) findViewById(R.id.yesTrainedRadioButton1);
        addAnmTrainedNo = (RadioButton) findViewById(R.id.noTrainedRadioButton1);
        maleTrainedYes = (RadioButton) findViewById(R.id.yesTrainedRadioButton2);
        maleTrainedNo = (RadioButton) findViewById(R.id.noTrainedRadioButton2);

        //Here checking that if server status is 2 then save button will be hidden and user will only see next button
        if (AppConfig.serverStatus == 2) {
            nextButton.setVisibility(VISIBLE);
            saveButton.setVisibility(GONE);
            // Disabling every child of every group stops any choice from changing. setChecked
            // still works on disabled buttons, so the prefill further down can show the stored
            // answers.
            for(int i=0;i<anmPositionGroup.getChildCount();i++)
            {
                anmPositionGroup .getChildAt(i).setEnabled(false);
                anmPositionGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<anmAppointmentGroup.getChildCount();i++)
            {
                anmAppointmentGroup .getChildAt(i).setEnabled(false);
                anmAppointmentGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<anmTrainedGroup.getChildCount();i++)
            {
                anmTrainedGroup .getChildAt(i).setEnabled(false);
                anmTrainedGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<addAnmPositionGroup.getChildCount();i++)
            {
                addAnmPositionGroup .getChildAt(i).setEnabled(false);
                addAnmPositionGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<addAnmAppointmentGroup.getChildCount();i++)
            {
                addAnmAppointmentGroup .getChildAt(i).setEnabled(false);
                addAnmAppointmentGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<addAnmTrainedGroup.getChildCount();i++)
            {
                addAnmTrainedGroup .getChildAt(i).setEnabled(false);
                addAnmTrainedGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<malePositionGroup.getChildCount();i++)
            {
                malePositionGroup .getChildAt(i).setEnabled(false);
                malePositionGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<maleAppointmentGroup.getChildCount();i++)
            {
                maleAppointmentGroup .getChildAt(i).setEnabled(false);
                maleAppointmentGroup .getChildAt(i).setClickable(false);
            }
            for(int i=0;i<maleTrainedGroup.getChildCount();i++)
            {
                maleTrainedGroup .getChildAt(i).setEnabled(false);
                maleTrainedGroup .getChildAt(i).setClickable(false);
            }

            // Disabling the working-since fields also stops their click listeners from opening the
            // picker.
            anmWorkingSinceET.setEnabled(false);
            anmWorkingSinceET.setClickable(false);
            addAnmWorkingSinceET.setEnabled(false);
            addAnmWorkingSinceET.setClickable(false);
            maleWorkingSinceET.setEnabled(false);
            maleWorkingSinceET.setClickable(false);
        }
        // Leaves for Infrastructure without validating or saving, and finishes this screen so back
        // does not return to it.
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HumanResources.this, Infrastructure.class);
                startActivity(intent);
                finish();
            }
        });

        // Getting count for saved record which is in db to show in notification bell
        savedRecordCount = db.getHumanResourceCount();
        notificationBadge.setText(String.valueOf(savedRecordCount));
        if(savedRecordCount>0){
            // Replaces the helper created above with a new instance bound to this activity.
            db = new DatabaseHelper(HumanResources.this);
            // Matches on AppConfig month, year and serverStatus plus the stored identification id;
            // the values are joined straight into the SQL text.
            String hrQuery = "SELECT  * FROM  HUMAN_RESOURCE where month = '" + AppConfig.month + "' and year = '" + AppConfig.year + "' and server_status = '" + AppConfig.serverStatus + "' and identification_id='" + prefs.loadSecureValue(HumanResources.this, "Identification_id") + "'";
            // The result is parsed below as a JSON array of row objects keyed by column name, with
            // each value read as a string.
            String hrJSON = db.getJsonFromQuery(hrQuery);
            Log.d("hrJSON", ">>" + hrJSON);
            try {
                // If more than one row matches, each row is applied in turn, so the last row's
                // values end up in the fields and on screen.
                JSONArray hrJSONArray = new JSONArray(hrJSON);
                // Looping through the all outer array object
                for (int i = 0; i < hrJSONArray.length(); i++) {
                    // Getting the inner json object by every iteration
                    JSONObject hrJSONObject = hrJSONArray.getJSONObject(i);
                    // The change listeners are attached later in onCreate, so the setChecked calls
                    // here do not run them. This block therefore sets both the code fields and the
                    // dependent visibility itself; without that, a reopened form would show
                    // answers while the codes stayed 0.
                    anmPosition = Integer.parseInt(hrJSONObject.getString("anm_position"));
                    if(anmPosition == 1){
                        anmPositionYes.setChecked(true);
                        anmAppointmentGroup.setVisibility(View.VISIBLE);
                        anmTrainedGroup.setVisibility(View.VISIBLE);
                        // Same layout rule as the position listener: yes shows appointment and
                        // trained and hides working-since, and no does the reverse.
                        anmWorkingSinceET.setVisibility(View.INVISIBLE);
                    }else if(anmPosition == 2){
                        anmPositionNo.setChecked(true);
                        anmAppointmentGroup.setVisibility(View.INVISIBLE);
                        anmTrainedGroup.setVisibility(View.INVISIBLE);
                        anmWorkingSinceET.setVisibility(View.VISIBLE);
                    }
                    // Appointment and trained codes are restored even when the position is 2; they
                    // then stay in the fields and are written again on save.
                    anmAppointment = Integer.parseInt(hrJSONObject.getString("anm_appointment"));
                    if(anmAppointment == 1){
                        anmPermanent.setChecked(true);
                    }else if(anmAppointment == 2){
                        anmAttachment.setChecked(true);
                    }else if(anmAppointment == 3){
                        anmContractual.setChecked(true);
                    }
                    anmTrainedSba = Integer.parseInt(hrJSONObject.getString("anm_trained_sba"));
                    if(anmTrainedSba == 1){
                        anmTrainedYes.setChecked(true);
                    }else if(anmTrainedSba == 2){
                        anmTrainedNo.setChecked(true);
                    }
                    // The working-since text is restored even when the position is yes and the
                    // field is hidden.
                    anmWorkingSince = hrJSONObject.getString("anm_workingsince");
                    anmWorkingSinceET.setText(anmWorkingSince);

                    addAnmPosition = Integer.parseInt(hrJSONObject.getString("addanm_position"));
                    if(addAnmPosition == 1){
                        addAnmPositionYes.setChecked(true);
                        addAnmAppointmentGroup.setVisibility(View.VISIBLE);
                        addAnmTrainedGroup.setVisibility(View.VISIBLE);
                        addAnmWorkingSinceET.setVisibility(View.INVISIBLE);
                    }else if(addAnmPosition == 2){
                        addAnmPositionNo.setChecked(true);
                        addAnmAppointmentGroup.setVisibility(View.INVISIBLE);
                        addAnmTrainedGroup.setVisibility(View.INVISIBLE);
                        addAnmWorkingSinceET.setVisibility(View.VISIBLE);
                    }
                    addAnmAppointment = Integer.parseInt(hrJSONObject.getString("addanm_appointed"));
                    if(addAnmAppointment == 1){
                        addAnmPermanent.setChecked(true);
                    }else if(addAnmAppointment == 2){
                        addAnmAttachment.setChecked(true);
                    }else if(addAnmAppointment == 3){
                        addAnmContractual.setChecked(true);
                    }
                    addAnmTrainedSba = Integer.parseInt(hrJSONObject.getString("addanm_trained_sba"));
                    if(addAnmTrainedSba == 1){
                        addAnmTrainedYes.setChecked(true);
                    }else if(addAnmTrainedSba == 2){
                        addAnmTrainedNo.setChecked(true);
                    }
                    addAnmWorkingSince = hrJSONObject.getString("addanm_workingsince");
                    addAnmWorkingSinceET.setText(addAnmWorkingSince);

                    malePosition = Integer.parseInt(hrJSONObject.getString("malehw_position"));
                    if(malePosition == 1){
                        malePositionYes.setChecked(true);
                        maleAppointmentGroup.setVisibility(View.VISIBLE);
                        maleTrainedGroup.setVisibility(View.VISIBLE);
                        maleWorkingSinceET.setVisibility(View.INVISIBLE);
                    }else if(malePosition == 2){
                        malePositionNo.setChecked(true);
                        maleAppointmentGroup.setVisibility(View.INVISIBLE);
                        maleTrainedGroup.setVisibility(View.INVISIBLE);
                        maleWorkingSinceET.setVisibility(View.VISIBLE);
                    }
                    maleAppointment = Integer.parseInt(hrJSONObject.getString("malehw_appointed"));
                    if(maleAppointment == 1){
                        malePermanent.setChecked(true);
                    }else if(maleAppointment == 2){
                        maleAttachment.setChecked(true);
                    }else if(maleAppointment == 3){
                        maleContractual.setChecked(true);
                    }
                    maleTrainedSba = Integer.parseInt(hrJSONObject.getString("malehw_trained_sba"));
                    if(maleTrainedSba == 1){
                        maleTrainedYes.setChecked(true);
                    }else if(maleTrainedSba == 2){
                        maleTrainedNo.setChecked(true);
                    }
                    maleWorkingSince = hrJSONObject.getString("malehw_workingsince");
                    maleWorkingSinceET.setText(maleWorkingSince);

                }
            } catch (JSONException e) {
                // A malformed JSON string is only printed; any fields already applied from earlier
                // rows stay as they are.
                e.printStackTrace();
            }
        }
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow goes straight to VillageDetails, without the
                // confirmation dialog used for system back.
                Intent intent = new Intent(HumanResources.this, VillageDetails.class);
                startActivity(intent);
                finish();
            }
        });
        anmWorkingSinceET.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Target 1 tells the picker callback to write into the ANM field.
                showMonthYearPicker(1);
            }
        });
        addAnmWorkingSinceET.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthYearPicker(2);
            }
        });
        maleWorkingSinceET.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthYearPicker(3);
            }
        });
        // Choosing yes clears the working-since text. Save reads the field text even when the
        // field is hidden, so a month picked earlier under no would otherwise be stored. Choosing
        // no keeps any earlier appointment and trained codes.
        anmPositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesRadioButton) {
                    anmPosition = 1;
                    anmAppointmentGroup.setVisibility(VISIBLE);
                    anmTrainedGroup.setVisibility(VISIBLE);
                    anmWorkingSinceET.setVisibility(INVISIBLE);
                    anmWorkingSinceET.setText("");

                } else if (checkedId == R.id.noRadioButton) {
                    anmPosition = 2;
                    anmAppointmentGroup.setVisibility(INVISIBLE);
                    anmTrainedGroup.setVisibility(INVISIBLE);
                    anmWorkingSinceET.setVisibility(VISIBLE);
                }
            }
        });
        // Maps the checked button id to its code; an id that matches no button, such as -1 after
        // clearCheck, leaves the previous code unchanged.
        anmAppointmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.permanentRadioButton) {
                    anmAppointment = 1;
                } else if (checkedId == R.id.attachmentRadioButton) {
                    anmAppointment = 2;
                } else if (checkedId == R.id.contractualRadioButton) {
                    anmAppointment = 3;
                }
            }
        });
        anmTrainedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesTrainedRadioButton) {
                    anmTrainedSba = 1;
                } else if (checkedId == R.id.noTrainedRadioButton) {
                    anmTrainedSba = 2;
                }
            }
        });
        // Same yes/no rule as the ANM position group, applied to the additional ANM controls and
        // codes.
        addAnmPositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesRadioButton1) {
                    addAnmPosition = 1;
                    addAnmAppointmentGroup.setVisibility(VISIBLE);
                    addAnmTrainedGroup.setVisibility(VISIBLE);
                    addAnmWorkingSinceET.setVisibility(INVISIBLE);
                    addAnmWorkingSinceET.setText("");

                } else if (checkedId == R.id.noRadioButton1) {
                    addAnmPosition = 2;
                    addAnmAppointmentGroup.setVisibility(INVISIBLE);
                    addAnmTrainedGroup.setVisibility(INVISIBLE);
                    addAnmWorkingSinceET.setVisibility(VISIBLE);
                }
            }
        });
        addAnmAppointmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.permanentRadioButton1) {
                    addAnmAppointment = 1;
                } else if (checkedId == R.id.attachmentRadioButton1) {
                    addAnmAppointment = 2;
                } else if (checkedId == R.id.contractualRadioButton1) {
                    addAnmAppointment = 3;
                }
            }
        });
        addAnmTrainedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesTrainedRadioButton1) {
                    addAnmTrainedSba = 1;
                } else if (checkedId == R.id.noTrainedRadioButton1) {
                    addAnmTrainedSba = 2;
                }
            }
        });
        // Same yes/no rule again for the male health worker controls and codes.
        malePositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesRadioButton2) {
                    malePosition = 1;
                    maleAppointmentGroup.setVisibility(VISIBLE);
                    maleTrainedGroup.setVisibility(VISIBLE);
                    maleWorkingSinceET.setVisibility(INVISIBLE);
                    maleWorkingSinceET.setText("");

                } else if (checkedId == R.id.noRadioButton2) {
                    malePosition = 2;
                    maleAppointmentGroup.setVisibility(INVISIBLE);
                    maleTrainedGroup.setVisibility(INVISIBLE);
                    maleWorkingSinceET.setVisibility(VISIBLE);
                }
            }
        });
        maleAppointmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.permanentRadioButton2) {
                    maleAppointment = 1;
                } else if (checkedId == R.id.attachmentRadioButton2) {
                    maleAppointment = 2;
                } else if (checkedId == R.id.contractualRadioButton2) {
                    maleAppointment = 3;
                }
            }
        });
        maleTrainedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesTrainedRadioButton2) {
                    maleTrainedSba = 1;
                } else if (checkedId == R.id.noTrainedRadioButton2) {
                    maleTrainedSba = 2;
                }
            }
        });

        // Validation runs in a fixed order and the first failure shows a toast and returns. The
        // order is: appointment and trained answers for each role marked yes, then working-since
        // years, then a yes or no choice for each role. With nothing answered, the first message
        // is therefore the ANM yes or no prompt.
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes only into the EditTexts, so the string fields are refreshed
                // from them here before validation and insert.
                anmWorkingSince = anmWorkingSinceET.getText().toString().trim();
                addAnmWorkingSince = addAnmWorkingSinceET.getText().toString().trim();
                maleWorkingSince = maleWorkingSinceET.getText().toString().trim();
                // Appointment and trained answers are required only for roles marked yes; a no
                // skips both checks.
                if(anmPositionYes.isChecked()){
                    if(anmAppointment == 0) {
                        Toast.makeText(HumanResources.this, "Please choose ANM appointment", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(anmTrainedSba == 0) {
                        Toast.makeText(HumanResources.this, "Please choose ANM staff trained", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(addAnmPositionYes.isChecked()){
                    if(addAnmAppointment == 0) {
                        Toast.makeText(HumanResources.this, "Please choose Add ANM appointment", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(addAnmTrainedSba == 0) {
                        Toast.makeText(HumanResources.this, "Please choose Add ANM staff trained", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(malePositionYes.isChecked()){
                    if(maleAppointment == 0) {
                        Toast.makeText(HumanResources.this, "Please choose Male Health Worker appointment", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(maleTrainedSba == 0) {
                        Toast.makeText(HumanResources.this, "Please choose Male Health Worker trained", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Applies only to a visible, non-empty field. The "MM-yyyy" text is split on "-"
                // and index 1, the year, is compared with currentYear. In 2030, "05-2031" is
                // rejected, but "12-2030" passes even in May, because only the year is compared.
                if (!(anmWorkingSinceET.getText().toString().equals("")) && (anmWorkingSinceET.getVisibility() == VISIBLE) && (Integer.parseInt((anmWorkingSinceET.getText().toString().split("-"))[1]) > currentYear)) {
                        Toast.makeText(HumanResources.this, "Please select correct date for  ANM in position", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(addAnmWorkingSinceET.getText().toString().equals("")) && (addAnmWorkingSinceET.getVisibility() == VISIBLE) && (Integer.parseInt((addAnmWorkingSinceET.getText().toString().split("-"))[1]) > currentYear)) {
                    Toast.makeText(HumanResources.this, "Please select correct date for additional ANM in position", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(maleWorkingSinceET.getText().toString().equals("")) && (maleWorkingSinceET.getVisibility() == VISIBLE) && (Integer.parseInt((maleWorkingSinceET.getText().toString().split("-"))[1]) > currentYear)) {
                    Toast.makeText(HumanResources.this, "Please select correct date for male health worker in position", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!(anmPositionYes.isChecked() || anmPositionNo.isChecked())){
                    Toast.makeText(HumanResources.this, "Please select Yes or No for ANM ", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!(addAnmPositionYes.isChecked() || addAnmPositionNo.isChecked())){
                    Toast.makeText(HumanResources.this, "Please select Yes or No for Additional ANM ", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!(malePositionYes.isChecked() || malePositionNo.isChecked())){
                    Toast.makeText(HumanResources.this, "Please select Yes or No for Male Health Worker ", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The delete matches on identification id alone, not on the month, year and status
                // used by the prefill query.
                if(savedRecordCount>0){
                    // Remove the existing human resource record before saving it again
                    db.deleteRecord("HUMAN_RESOURCE", "identification_id", prefs.loadSecureValue(HumanResources.this,"Identification_id"));
                }
                // createdAt fills both timestamp arguments; month and year come from AppConfig,
                // and the last two arguments are passed as 0.
                boolean valueAdded = db.insertHumanResource(anmPosition,anmAppointment,anmTrainedSba,anmWorkingSince,addAnmPosition,addAnmAppointment,addAnmTrainedSba,addAnmWorkingSince,malePosition,maleAppointment,maleTrainedSba,maleWorkingSince,prefs.loadSecureValue(HumanResources.this, "Identification_id"),createdAt, createdAt, AppConfig.month,AppConfig.year,yearRange,subCenterId,0,0);

                // On success the screen finishes after starting Infrastructure; on failure it
                // stays open with the entered values so the user can try again.
                if (valueAdded) {
                    Toast.makeText(HumanResources.this, "Record save successfully", Toast.LENGTH_SHORT).show();
                    // The badge is refreshed just before leaving for Infrastructure.
                    savedRecordCount = db.getHumanResourceCount();
                    notificationBadge.setText(String.valueOf(savedRecordCount));
                    Intent intent = new Intent(HumanResources.this, Infrastructure.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(HumanResources.this, "Unable to save record", Toast.LENGTH_SHORT).show();
                }
            }
        });



        Calendar cal = Calendar.getInstance();
        // startMonth is zero-based Calendar.MONTH, unlike currentMonth.
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH);
    }
    @Override
    public void onBackPressed() {
        // Second press within 2000 ms of the first: default back handling finishes this activity.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        showLeaveDialog();
        // The Handler posts to the main thread's looper, so the reset runs on the same thread that
        // reads the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }

    // Picks a month and year and writes it into the working-since field chosen by target
    private void showMonthYearPicker(final int target) {
        // The callback's month goes straight into Calendar.MONTH, so it is taken as a zero-based
        // month index; the day of month stays at today's value.
        new YearMonthPickerDialog(this, new YearMonthPickerDialog.OnDateSetListener() {
            @Override
            public void onYearMonthSet(int year, int month) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                // Month index 2 of 2024 formats as "03-2024"; save relies on this "MM-yyyy" shape
                // when it splits on "-" and reads the year at index 1.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-yyyy");
                String dateString = dateFormat.format(calendar.getTime());
                Log.d(">>",">>"+dateString);
                String[] months =  (dateString.split("-"));
                String monthString = months[0];
                String yearString = months[1];
                // Target 1, 2 and 3 select the ANM, additional ANM and male health worker fields.
                // Any other value writes no field.
                if(target == 1){
                    anmWorkingSinceET.setText(dateFormat.format(calendar.getTime()));
                }else if(target == 2){
                    addAnmWorkingSinceET.setText(dateFormat.format(calendar.getTime()));
                }else if(target == 3){
                    maleWorkingSinceET.setText(dateFormat.format(calendar.getTime()));
                }
            }
        }).show();
    }

    /**
     * Yes starts VillageDetails with FLAG_ACTIVITY_CLEAR_TOP, so if an instance already exists in
     * the task, the activities above it are cleared. It then finishes this screen; No only
     * dismisses the dialog, leaving the form as it was.
     */
    public void showLeaveDialog() {
        // Asks for confirmation before leaving the form
        AlertDialog.Builder builder = new AlertDialog.Builder(HumanResources.this);
        builder.setMessage("Are you sure, You want to leave this form");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(HumanResources.this,VillageDetails.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
