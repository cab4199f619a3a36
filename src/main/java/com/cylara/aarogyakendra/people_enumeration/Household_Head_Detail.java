/*
 * Collects a new household and the details of its head, then saves them as two database rows.
 * onCreate binds the views, reads an optional JSON record and a mode from the intent, fills the
 * location labels from encrypted preferences and loads the ANM and village spinners; choosing a
 * village rebuilds the ASHA spinner. Spinner and radio listeners write their choices into string
 * fields, which the save handler checks in a fixed order. It then inserts a household master row,
 * then a member row, and moves to another screen. The back key asks for confirmation before
 * leaving.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.DateDifference;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.ReferenceCodeGenerator;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.aarogyakendra.SearchPeopleActivity;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.AnmItem;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.HouseholdMember;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Household_Head_Detail extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Context context = Household_Head_Detail.this;
    /**
     * Filled only when the intent carries a "myObject" extra; read in mode "1" to preselect the
     * stored ANM, village and ASHA.
     */
    HouseholdMember householdRecord;
    DatabaseHelper dbHelper;
    EncryptedPrefs prefs;
    Spinner anmSpinner, ashaSpinner, villageSpinner;
    EditText houseNumberField, headNameField, addressField, idNumberField, dobField, ageYearField, ageMonthField, husbandFatherField, mobileField;
    /**
     * Set by the spinner listeners. An empty value means nothing has been chosen yet, and the save
     * handler rejects an empty ANM or village.
     */
    String anmId = "", ashaId = "", villageId = "";
    RadioGroup residentialGroup, educationGroup, mobileOwnerGroup;
    TextView rosterIdLabel, idNumberLabel, districtText, subcentreText, blockText, phcText;
    RadioButton stayingHomeRadio, migrateWorkRadio, studyingOtherPlaceRadio, marriedLeftRadio, othersResidentialRadio,
            aadhaarRadio, voterIdRadio, noIdRadio,
            illiterateRadio, formalSchoolingRadio, belowPrimaryRadio, primaryRadio, middleRadio, preUniversitySeniorRadio,
            nonTechnicalDiplomaRadio, technicalDiplomaRadio, graduateRadio, postgraduateRadio, postgraduateOtherRadio,
            selfRadio, familyMemberRadio, neighbourRadio, ashaRadio, anmRadio, otherOwnerRadio,
            nprtinRadio, ahltinRadio, dlRadio, panRadio, widowerRadio;
    Button saveButton;
    /**
     * Fixed once in onCreate, so both saved rows carry the time the form was opened, not the time
     * Save was pressed.
     */
    String spareValue = "", timestamp = "";
    /**
     * True for two seconds after the first back press. A second press within that window performs
     * the normal back action.
     */
    private boolean backPressedOnce = false;
    /**
     * Rebuilt each time a village is chosen: the village's regular ASHAs followed by its extra
     * ones.
     */
    List<AshaItem> ashaList, ashaListExtra;
    /**
     * Empty when no extras arrive; "1" shows an existing record locked, and "2" opens the form
     * editable.
     */
    String mode = "";
    RadioGroup cardTypeGroup, sexGroup, maritalGroup, generalGroup;
    RadioButton notGeneralRadio, generalRadio, maleRadio, femaleRadio, marriedRadio, unmarriedRadio, widowedRadio, divorcedRadio, gaunaRadio;
    /**
     * Codes written by the radio-group listeners. An empty string means no button has been
     * checked, which the save checks treat as missing, except for the marital code.
     */
    private String cardType = "", genderCode = "", maritalCode = "", mobileNumber = "";
    List<VillageItem> villageList;
    /**
     * Radio codes for domicile, residence, education and mobile owner follow the same rule: empty
     * until a button is checked.
     */
    private String domicileCode = "", recordJson, residentialCode = "", educationCode = "", mobileOwnerCode = "";
    LinearLayout identityCardLayout;
    /**
     * Copied from the text fields when Save is pressed and passed on to the two inserts.
     */
    String headNameValue, addressValue, houseNumberValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_household__head__detail);
        // Keeps the soft keyboard closed when the form first opens, even though the house number
        // field takes focus below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dbHelper = new DatabaseHelper(context);
        prefs = new EncryptedPrefs();
        dbHelper = new DatabaseHelper(this);

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the local clock in yyyy-MM-dd HH:mm:ss form.
        timestamp = timeStampFormat.format(Calendar.getInstance().getTime());

        rosterIdLabel = findViewById(R.id.txthouseholdroasterid);

        long timeInMilliseconds = System.currentTimeMillis();
        Log.e("TIME IN MS", ">>" + timeInMilliseconds);

        // The roster ID is the subcentre ID followed by the characters at indices 6 to 11 of the
        // millisecond count. For a 13-digit count this equals (millis / 10) % 1000000, a six-digit
        // suffix that changes every 10 ms and wraps around every 10,000,000 ms.
        String rosterId = prefs.loadSecureValue(this, "SUBCENTERID") + (String.valueOf(timeInMilliseconds).substring(6, 12));
        Log.e("ROASTER ID", ">>" + rosterId);

        // Save reads the roster ID back from this label, so whatever text it holds when Save is
        // pressed becomes the household ID.
        rosterIdLabel.setText(String.valueOf(rosterId));

        ImageView backImage = findViewById(R.id.back);
        houseNumberField = findViewById(R.id.householdroasterid);
        // Initial focus goes to the house number field.
        houseNumberField.requestFocus();

        headNameField = findViewById(R.id.edttext_hof);

        husbandFatherField = findViewById(R.id.edttext_husband_father);
        addressField = findViewById(R.id.edttext_address);
        idNumberLabel = findViewById(R.id.txtidnumber1);

        ashaSpinner = findViewById(R.id.spinner_nameofasha);
        anmSpinner = findViewById(R.id.spinner_nameofanm);
        villageSpinner = findViewById(R.id.spinner_nameofvillage);
        ImageView edit = findViewById(R.id.edit_img_btn);
        saveButton = findViewById(R.id.hhdsavebutton);

        mobileField =  findViewById(R.id.edttext_mobilenumber);
        idNumberField = findViewById(R.id.edttextidnumber);

        dobField = findViewById(R.id.edttextdobnumber);
        ageYearField = findViewById(R.id.edttext_Age_Year);
        ageMonthField = findViewById(R.id.edttext_Age_Month);

        cardTypeGroup = findViewById(R.id.RG_Typeofcard);
        aadhaarRadio = findViewById(R.id.adharcardrb);
        voterIdRadio = findViewById(R.id.Voteridrb);
        noIdRadio = findViewById(R.id.donthaveidrb);

        mobileOwnerGroup = findViewById(R.id.rg_mobile_owner_status);

        selfRadio = findViewById(R.id.self_rb);
        familyMemberRadio = findViewById(R.id.familymember_rb);
        neighbourRadio = findViewById(R.id.neighbour_rb);
        ashaRadio = findViewById(R.id.asha_rb);
        anmRadio = findViewById(R.id.anm_rb);
        otherOwnerRadio = findViewById(R.id.other_rb);

        educationGroup = findViewById(R.id.rg_education_status);

        illiterateRadio = findViewById(R.id.illiterate_rb);
        formalSchoolingRadio = findViewById(R.id.formalSchooling_rb);
        belowPrimaryRadio = findViewById(R.id.belowprimary_rb);
        primaryRadio = findViewById(R.id.primary_rb);
        middleRadio = findViewById(R.id.middle_rb);
        preUniversitySeniorRadio = findViewById(R.id.pre_university_senior_rb);
        nonTechnicalDiplomaRadio = findViewById(R.id.non_technical_diploma_rb);
        technicalDiplomaRadio = findViewById(R.id.technical_diploma_not_degree_rb);
        graduateRadio = findViewById(R.id.graduate_rb);
        postgraduateRadio = findViewById(R.id.postgraduate_rb);
        postgraduateOtherRadio = findViewById(R.id.postgraduate_other_rb);

        //Residential Group
        residentialGroup = findViewById(R.id.rbgResidential);
        stayingHomeRadio = findViewById(R.id.staying_home_rb);
        migrateWorkRadio = findViewById(R.id.migrate_work_rb);
        studyingOtherPlaceRadio = findViewById(R.id.studying_other_place_rb);
        marriedLeftRadio = findViewById(R.id.married_left_rb);
        othersResidentialRadio = findViewById(R.id.others_residential_rb);

        nprtinRadio = findViewById(R.id.nprtin_rb);
        ahltinRadio = findViewById(R.id.ahltin_rb);
        dlRadio = findViewById(R.id.dl_rb);
        panRadio = findViewById(R.id.pan_rb);

        widowerRadio = findViewById(R.id.widower);

        sexGroup = findViewById(R.id.rgsex);
        generalGroup = findViewById(R.id.rggeneral);
        generalRadio = findViewById(R.id.generalrb);
        notGeneralRadio = findViewById(R.id.notgeneralrb);
        maritalGroup = findViewById(R.id.rgmaritialstatus);
        maleRadio = findViewById(R.id.Malerb);
        femaleRadio = findViewById(R.id.femalerb);
        marriedRadio = findViewById(R.id.marriedrb);
        unmarriedRadio = findViewById(R.id.unmariedrb);
        widowedRadio = findViewById(R.id.widowedrb);
        divorcedRadio = findViewById(R.id.Divorcedrb);
        gaunaRadio = findViewById(R.id.Gaunarb);

        identityCardLayout  = findViewById(R.id.identityCardLL);

        districtText = findViewById(R.id.TVDistrict);
        subcentreText = findViewById(R.id.TVSubcentre);

        blockText = findViewById(R.id.TVBlock);

        phcText = findViewById(R.id.TVPHC);

        // Extras are optional: "myObject" carries a HouseholdMember as JSON, decoded with Gson,
        // and "KEY" selects the mode. Without extras, mode stays empty and the form opens for a
        // fresh entry.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            try {

                recordJson = b.getString("myObject");
                // Gson maps JSON keys onto the HouseholdMember fields; any field absent from the
                // JSON stays at its default.
                householdRecord = new Gson().fromJson(recordJson, HouseholdMember.class);

                mode = b.getString("KEY");

                // Mode "1" shows a stored record for viewing. The edit icon appears, Save is
                // disabled, and the location, worker and identity fields are locked until the edit
                // icon is tapped.
                if (mode.equals("1")) {
                    edit.setVisibility(View.VISIBLE);
                    saveButton.setEnabled(false);
                    saveButton.setClickable(false);

                    // The stored household ID replaces the generated roster ID, so a later save
                    // uses the record's own ID.
                    rosterIdLabel.setText(householdRecord.getHouseholdId());
                    houseNumberField.setText(householdRecord.getHouseNumber());

                    headNameField.setText(householdRecord.getPersonName());
                    anmSpinner.setEnabled(false);
                    anmSpinner.setClickable(false);
                    villageSpinner.setEnabled(false);
                    villageSpinner.setEnabled(false);
                    ashaSpinner.setEnabled(false);
                    ashaSpinner.setClickable(false);
                    houseNumberField.setEnabled(false);
                    houseNumberField.setClickable(false);
                    headNameField.setEnabled(false);
                    addressField.setClickable(false);
                    addressField.setEnabled(false);
                    districtText.setEnabled(false);
                    districtText.setClickable(false);
                    blockText.setEnabled(false);
                    blockText.setClickable(false);
                    phcText.setEnabled(false);
                    phcText.setClickable(false);
                    subcentreText.setEnabled(false);
                    subcentreText.setClickable(false);
                    anmSpinner.setEnabled(false);
                    anmSpinner.setClickable(false);
                    ashaSpinner.setEnabled(false);
                    ashaSpinner.setClickable(false);
                    villageSpinner.setEnabled(false);
                    villageSpinner.setClickable(false);

                } else if (mode.equals("2")) {
                    // Mode "2" hides the edit icon and unlocks the same set of fields. Save keeps
                    // its default state from the layout.
                    edit.setVisibility(View.INVISIBLE);
                    houseNumberField.setEnabled(true);
                    houseNumberField.setClickable(true);
                    headNameField.setEnabled(true);
                    addressField.setClickable(true);
                    addressField.setEnabled(true);
                    districtText.setEnabled(true);
                    districtText.setClickable(true);
                    blockText.setEnabled(true);
                    blockText.setClickable(true);
                    phcText.setEnabled(true);
                    phcText.setClickable(true);
                    subcentreText.setEnabled(true);
                    subcentreText.setClickable(true);
                    anmSpinner.setEnabled(true);
                    anmSpinner.setClickable(true);
                    ashaSpinner.setEnabled(true);
                    ashaSpinner.setClickable(true);
                    villageSpinner.setEnabled(true);
                    villageSpinner.setClickable(true);
                }


            } catch (NullPointerException e) {

            }
        }

        // These labels are filled from encrypted preferences on every open, in every mode, after
        // the mode block has run.
        districtText.setText(prefs.loadSecureValue(this, "DISTRICTNAME"));
        blockText.setText(prefs.loadSecureValue(this, "BLOCKNAME"));
        phcText.setText(prefs.loadSecureValue(this, "BLOCKNAME"));
        subcentreText.setText(prefs.loadSecureValue(this, "SUBCENTERNAME"));

        ArrayAdapter<AnmItem> spinnerArrayAdapter;
        List<AnmItem> anmList;

        // The ANM list comes from the local database and is not filtered by village.
        anmList = dbHelper.getAnmList();

        spinnerArrayAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, anmList);

        // The plain adapter is wrapped so that position 0 shows the nothing-selected row. List
        // index i therefore sits at spinner position i + 1, which is why every preselection below
        // adds one.
        anmSpinner.setAdapter(new HeaderSpinnerAdapter(
                spinnerArrayAdapter,
                R.layout.contact_spinner_row_nothing_selected,
                this));

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Preselects the stored ANM. If no ID matches, the spinner stays on the header row; if
        // several match, the last one wins.
        if (mode.equals("1")) {

            for (int i = 0; i < anmList.size(); i++) {
                String anmId = anmList.get(i).getAnmId();

                if (householdRecord.getAnmId().equals(anmId)) {
                    anmSpinner.setSelection(i + 1);
                    Log.d("", i + "1");
                }

            }
        }


        anmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getSelectedItem is read from the parent rather than from the position, and a
                // null item leaves anmId unchanged.
                AnmItem item = (AnmItem) parent.getSelectedItem();

                if (item != null) {
                    anmId = item.getAnmId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Only villages of the subcentre saved in preferences are offered.
        villageList = dbHelper.getVillages(prefs.loadSecureValue(this, "SUBCENTERID"));

        ArrayAdapter<VillageItem> villageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, villageList);

        villageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        villageSpinner.setAdapter(new HeaderSpinnerAdapter(
                villageAdapter,
                R.layout.contact_spinner_row_nothing_selected,
                this));

        // Preselects the stored village, using the same i + 1 offset as the ANM spinner. Selecting
        // it fires the village listener below, which then builds that village's ASHA list.
        if (mode.equals("1")) {

            for (int i = 0; i < villageList.size(); i++) {
                String villageCode = villageList.get(i).getVillageId();

                if (householdRecord.getVillageId().equals(villageCode)) {
                    villageSpinner.setSelection(i + 1);
                    Log.d("", i + "1");
                }

            }
        }

        // Every time a village is chosen, the ASHA spinner gets a new adapter and a new listener,
        // so the ASHA choice always belongs to the current village.
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                VillageItem item = (VillageItem) parent.getSelectedItem();

                if (item != null) {
                    // The ASHA choice is cleared whenever the village changes, so an ASHA picked
                    // for one village is never saved with another. Until an ASHA is selected
                    // again, ashaId stays empty and is saved as "0".
                    ashaId = "";
                    // villageId is set before the ASHA lists are fetched, because both database
                    // queries and the preselection check below use it.
                    villageId = item.getVillageId();
                    ashaList = dbHelper.getAshasByVillage(villageId);
                    ashaListExtra = dbHelper.getExtraAshasByVillage(villageId);

                    // Extra ASHAs are appended after the regular ones. Their spinner positions
                    // continue after the last regular ASHA.
                    if(ashaListExtra.size() > 0)
                        ashaList.addAll(ashaListExtra);

                    // An empty list only raises a warning. The spinner still gets an adapter
                    // holding just the header row, and the form can still be saved with an ASHA ID
                    // of "0".
                    if(ashaList.size() == 0){
                        Toast.makeText(getApplicationContext(),"Please Map Asha with village first.",Toast.LENGTH_LONG).show();
                    }

                    // A new adapter is built for each village because the list object is new each
                    // time.
                    ArrayAdapter<AshaItem> ashaListAdapter = new ArrayAdapter<>(Household_Head_Detail.this, android.R.layout.simple_spinner_item, ashaList);

                    ashaSpinner.setAdapter(new HeaderSpinnerAdapter(
                            ashaListAdapter,
                            R.layout.contact_spinner_row_nothing_selected,
                            Household_Head_Detail.this));

                    ashaListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // An opened record gets its stored ASHA back once its village's list is built.
                    if (mode.equals("1") && villageId.equals(householdRecord.getVillageId())) {
                        for (int i = 0; i < ashaList.size(); i++) {
                            if (householdRecord.getAshaId().equals(ashaList.get(i).getAshaId())) {
                                ashaSpinner.setSelection(i + 1);
                            }
                        }
                    }

                    // The listener is reattached together with each new adapter; it only copies
                    // the chosen ASHA's ID into ashaId.
                    ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            AshaItem item = (AshaItem) parent.getSelectedItem();

                            if (item != null) {
                                ashaId = item.getAshaId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Tapping the edit icon enables Save and unlocks the fields that mode "1" locked.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveButton.setEnabled(true);
                saveButton.setClickable(true);
                houseNumberField.setEnabled(true);
                houseNumberField.setClickable(true);
                headNameField.setEnabled(true);

                addressField.setEnabled(true);
                addressField.setClickable(true);
                districtText.setEnabled(true);
                districtText.setClickable(true);
                blockText.setEnabled(true);
                blockText.setClickable(true);
                phcText.setEnabled(true);
                phcText.setClickable(true);
                subcentreText.setEnabled(true);
                subcentreText.setClickable(true);
                anmSpinner.setEnabled(true);
                anmSpinner.setClickable(true);
                ashaSpinner.setEnabled(true);
                ashaSpinner.setClickable(true);
                villageSpinner.setEnabled(true);
                villageSpinner.setClickable(true);
            }
        });

        // The back icon opens the household list without finishing this activity and without the
        // CLEAR_TOP flag used by the exit dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Household_Head_Detail.this, HouseholdListActivity.class);
                startActivity(i);
            }
        });

        // Each card type sets its code, clears any number already typed and shows the ID field,
        // except "no ID", which hides it. Codes run from "1" (Aadhaar) through "7" (PAN), and the
        // save checks depend on these values.
        cardTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.adharcardrb) {
                    cardType = "1";
                    idNumberField.setText("");
                    // Aadhaar input is numeric and capped at 12 characters by a length filter; the
                    // save check also requires exactly 12.
                    idNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    idNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                    identityCardLayout.setVisibility(View.VISIBLE);

                }  else if (checkedId == R.id.Voteridrb) {
                    cardType = "2";
                    idNumberField.setText("");
                    idNumberField.setTextSize(15);
                    identityCardLayout.setVisibility(View.VISIBLE);
                    idNumberField.setInputType(InputType.TYPE_CLASS_TEXT);

                }  else if (checkedId == R.id.donthaveidrb) {
                    cardType = "3";
                    idNumberField.setText("");
                    // With no ID the field is hidden and emptied, so an empty ID number is saved.
                    identityCardLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.nprtin_rb) {
                    cardType = "4";
                    idNumberField.setText("");
                    idNumberField.setTextSize(15);
                    identityCardLayout.setVisibility(View.VISIBLE);
                    idNumberField.setInputType(InputType.TYPE_CLASS_TEXT);

                }  else if (checkedId == R.id.ahltin_rb) {
                    cardType = "5";
                    idNumberField.setText("");
                    idNumberField.setTextSize(15);
                    identityCardLayout.setVisibility(View.VISIBLE);
                    idNumberField.setInputType(InputType.TYPE_CLASS_TEXT);

                }  else if (checkedId == R.id.dl_rb) {
                    cardType = "6";
                    idNumberField.setText("");
                    idNumberField.setTextSize(15);
                    identityCardLayout.setVisibility(View.VISIBLE);
                    idNumberField.setInputType(InputType.TYPE_CLASS_TEXT);

                }  else if (checkedId == R.id.pan_rb) {
                    cardType = "7";
                    idNumberField.setText("");
                    idNumberField.setTextSize(15);
                    identityCardLayout.setVisibility(View.VISIBLE);
                    idNumberField.setInputType(InputType.TYPE_CLASS_TEXT);


                }
            }

        });

        dobField.setOnClickListener(new View.OnClickListener() {
            // These hold today's date each time the field is tapped; they only set where the
            // picker opens.
            int day, month, year;

            @Override
            public void onClick(View v) {

                //To show current date in the datepicker
                Calendar mcurrentDate = Calendar.getInstance();
                year = mcurrentDate.get(Calendar.YEAR);
                month = mcurrentDate.get(Calendar.MONTH);
                day = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(Household_Head_Detail.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        // The month from the picker is zero-based, hence the + 1. For example, day
                        // 5 with month index 2 builds "5-3-yyyy".
                        String connectDateString = "" + selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear;

                        DateFormat formatter ;

                        formatter = new SimpleDateFormat("dd-MM-yyyy");

                        Date dob = null;
                        try {
                            // Parsing with dd-MM-yyyy and formatting again pads the day and month
                            // with zeros, so "5-3-yyyy" is shown as "05-03-yyyy".
                            dob = formatter.parse(String.valueOf(connectDateString));

                            SimpleDateFormat sdfnewformat = new SimpleDateFormat("dd-MM-yyyy");
                            String finalDateString = sdfnewformat.format(dob);

                            dobField.setText(finalDateString);

                            // The age is computed from the chosen date. The result is split on
                            // colons: the third part fills the years field and the second fills
                            // the months field.
                            String difference = DateDifference.formatElapsed(dob);

                            String arr[] = difference.split(":");

                            ageYearField.setText(arr[2].toString());
                            ageMonthField.setText(arr[1].toString());
                            // The age fields are locked after a date is picked, so the typed age
                            // cannot disagree with the computed one.
                            ageYearField.setEnabled(false);
                            ageYearField.setClickable(false);
                            ageMonthField.setEnabled(false);
                            ageMonthField.setClickable(false);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }
                }, year, month, day);

                mDatePicker.setTitle("Please select date");
                // Dates after the current moment cannot be picked, so the computed age is never
                // negative.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePicker.show();
            }

        });

        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only Male gives "1"; any other checked button gives "2".
                if (checkedId == R.id.Malerb) {
                    genderCode = "1";
                } else {
                    genderCode = "2";
                }
            }
        });

        educationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Education codes run from "1" to "11" in the order of the buttons below. A
                // checked ID that matches none of them leaves the previous code in place.
                if (checkedId == R.id.illiterate_rb) {
                    educationCode = "1";
                } else if(checkedId == R.id.formalSchooling_rb) {
                    educationCode = "2";
                } else if(checkedId == R.id.belowprimary_rb) {
                    educationCode = "3";
                } else if(checkedId == R.id.primary_rb) {
                    educationCode = "4";
                } else if(checkedId == R.id.middle_rb) {
                    educationCode = "5";
                } else if(checkedId == R.id.pre_university_senior_rb) {
                    educationCode = "6";
                } else if(checkedId == R.id.non_technical_diploma_rb) {
                    educationCode = "7";
                } else if(checkedId == R.id.technical_diploma_not_degree_rb) {
                    educationCode = "8";
                } else if(checkedId == R.id.graduate_rb) {
                    educationCode = "9";
                } else if(checkedId == R.id.postgraduate_rb) {
                    educationCode = "10";
                } else if(checkedId == R.id.postgraduate_other_rb) {
                    educationCode = "11";
                }
            }
        });

        residentialGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Residential codes run from "1" to "5"; they record where the head lives or why
                // they are away.
                if (checkedId == R.id.staying_home_rb) {
                    residentialCode = "1";
                } else if(checkedId == R.id.migrate_work_rb) {
                    residentialCode = "2";
                } else if(checkedId == R.id.studying_other_place_rb) {
                    residentialCode = "3";
                } else if(checkedId == R.id.married_left_rb) {
                    residentialCode = "4";
                } else if(checkedId == R.id.others_residential_rb) {
                    residentialCode = "5";
                }
            }
        });

        mobileOwnerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Mobile owner codes run from "1" (self) to "6" (other).
                if (checkedId == R.id.self_rb) {
                    mobileOwnerCode = "1";
                } else if(checkedId == R.id.familymember_rb) {
                    mobileOwnerCode = "2";
                } else if(checkedId == R.id.neighbour_rb) {
                    mobileOwnerCode = "3";
                } else if(checkedId == R.id.asha_rb) {
                    mobileOwnerCode = "4";
                } else if(checkedId == R.id.anm_rb) {
                    mobileOwnerCode = "5";
                } else if(checkedId == R.id.other_rb) {
                    mobileOwnerCode = "6";
                }
            }
        });

        maritalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Marital codes run from "1" to "6", with widower as "6". No save check requires
                // one, so an empty code can reach the member insert.
                if (checkedId == R.id.marriedrb) {
                    maritalCode = "1";
                } else if (checkedId == R.id.unmariedrb) {
                    maritalCode = "2";
                } else if (checkedId == R.id.widowedrb) {
                    maritalCode = "3";
                } else if (checkedId == R.id.Divorcedrb) {
                    maritalCode = "4";
                } else if (checkedId == R.id.Gaunarb) {
                    maritalCode = "5";
                } else if (checkedId == R.id.widower) {
                    maritalCode = "6";
                }

            }
        });

        generalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Domicile is "1" for general and "2" for not general; the save handler requires
                // one of them.
                if (checkedId == R.id.generalrb) {
                    domicileCode = "1";
                } else if (checkedId == R.id.notgeneralrb) {
                    domicileCode = "2";
                }

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The values are read at click time, so later edits to the fields are taken up on
                // the next press.
                addressValue = addressField.getText().toString();
                headNameValue = headNameField.getText().toString();
                houseNumberValue = houseNumberField.getText().toString();
                mobileNumber = mobileField.getText().toString();

                String rosterIdLabelValue = rosterIdLabel.getText().toString();

                // Validation stops at the first failure, showing either a toast or a field error.
                // The order here decides which message the user sees first.
                if(anmId.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select ANM",Toast.LENGTH_LONG).show();
                } else if(villageId.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select Village",Toast.LENGTH_LONG).show();
                } else if(headNameValue.equals("") || headNameValue.length() < 2 || headNameValue.length() > 20){
                    headNameField.setError("Please fill correct name.");
                }  else if (StringUtils.isBlank(husbandFatherField.getText().toString())) {
                    husbandFatherField.setError("Please fill father/husband name.");
                } else if(addressValue.equals("")){
                    addressField.setError("Please fill address");
                } else if(mobileNumber.equals("")  || mobileNumber.length() > 10  || mobileNumber.length() < 6 || mobileNumber.startsWith("1") || mobileNumber.startsWith("2")
                        || mobileNumber.startsWith("3") ||
                        mobileNumber.startsWith("4") ||
                        mobileNumber.startsWith("5") || mobileNumber.equals("0") || mobileNumber.equals("00") ||
                        mobileNumber.equals("000") || mobileNumber.equals("0000") || mobileNumber.equals("00000") || mobileNumber.equals("000000") ||
                        mobileNumber.equals("0000000") || mobileNumber.equals("00000000") || mobileNumber.equals("000000000") || mobileNumber.equals("0000000000")){
                    mobileField.setError("Please fill correct mobile number");
                }  else if(domicileCode.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select Domicile",Toast.LENGTH_LONG).show();
                }  else if(cardType.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select Type Of Card",Toast.LENGTH_LONG).show();
                } else if(cardType.equals("1") && idNumberField.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Please enter Card Number",Toast.LENGTH_LONG).show();
                } else if(cardType.equals("1") && idNumberField.getText().toString().length() < 12){
                    Toast.makeText(getApplicationContext(),"Please fill correct Aadhaar ID number",Toast.LENGTH_LONG).show();
                } else if(cardType.equals("1") && idNumberField.getText().toString().length() > 12){
                    Toast.makeText(getApplicationContext(),"Please fill correct Aadhaar ID number",Toast.LENGTH_LONG).show();
                } else if(cardType.equals("2") && idNumberField.getText().toString().equals("") ) {
                    Toast.makeText(getApplicationContext(),"Please fill correct Voter ID number",Toast.LENGTH_LONG).show();
                } else if(cardType.equals("2") && (idNumberField.getText().toString().length() < 10 || idNumberField.getText().toString().length() > 16)){
                    Toast.makeText(getApplicationContext(),"Please fill correct Voter ID number",Toast.LENGTH_LONG).show();
                } else if(idNumberField.getText().toString().equals("0") || idNumberField.getText().toString().equals("00") ||
                        idNumberField.getText().toString().equals("000") ||
                        idNumberField.getText().toString().equals("0000")||
                        idNumberField.getText().toString().equals("00000")||
                        idNumberField.getText().toString().equals("000000")||
                        idNumberField.getText().toString().equals("0000000")||
                        idNumberField.getText().toString().equals("00000000")||
                        idNumberField.getText().toString().equals("000000000")||
                        idNumberField.getText().toString().equals("0000000000")||
                        idNumberField.getText().toString().equals("00000000000")||
                        idNumberField.getText().toString().equals("000000000000")||
                        idNumberField.getText().toString().equals("0000000000000")||
                        idNumberField.getText().toString().equals("00000000000000")||
                        idNumberField.getText().toString().equals("000000000000000")||
                        idNumberField.getText().toString().equals("0000000000000000")){
                    idNumberField.setError("Please fill correct information");
                } else if(mobileOwnerCode.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Select Owner of Mobile no.",Toast.LENGTH_LONG).show();
                } else if(cardType.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select Type Of Card",Toast.LENGTH_LONG).show();
                } else if(dobField.getText().toString().equals("")){
                    dobField.setError("Please fill correct information");
                } else if(ageYearField.getText().toString().trim().equals("") || Integer.parseInt(ageYearField.getText().toString().trim()) > 110){
                    ageYearField.setError("Please fill correct information");
                } else if(ageMonthField.getText().toString().trim().equals("") || Integer.parseInt(ageMonthField.getText().toString().trim()) > 11){
                    ageMonthField.setError("Please fill correct information");
                }
                else if(genderCode.equals("")) {
                    Toast.makeText(getApplicationContext(),"Please fill correct information in gender",Toast.LENGTH_LONG).show();
                }
                else if(educationCode.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select education",Toast.LENGTH_LONG).show();
                } else if(residentialCode.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select Residential ",Toast.LENGTH_LONG).show();
                }
                else {

                    try{

                        // When no ASHA is selected, "0" is saved in its place. Because the field
                        // itself is changed, it also holds "0" afterwards.
                        if(ashaId.equals(""))
                            ashaId = "0";


                        // The arguments are positional and must match the helper's signature. The
                        // BLOCKID preference value is passed in two places, and the fixed run of
                        // nulls and the trailing 0 fill the remaining slots.
                        boolean householdSaved = dbHelper.insertHouseholdMaster(rosterIdLabelValue,
                                prefs.loadSecureValue(Household_Head_Detail.this, "DISTRICTID"),
                                prefs.loadSecureValue(Household_Head_Detail.this, "BLOCKID"),
                                prefs.loadSecureValue(Household_Head_Detail.this, "BLOCKID"),
                                prefs.loadSecureValue(Household_Head_Detail.this, "SUBCENTERID"),
                                anmId,
                                ashaId,
                                villageId,
                                houseNumberValue,
                                headNameValue,
                                addressValue,
                                null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, timestamp,
                                prefs.loadSecureValue(Household_Head_Detail.this, "SUBCENTERID"), prefs.loadSecureValue(Household_Head_Detail.this, "USERNAME"), 0);

                        // The member row is written only when the master insert reports success.
                        if (householdSaved) {

                            // The member key is the record count plus one, counted after the
                            // master insert. The count comes from the helper's own query.
                            int houseHoldCount = dbHelper.getHouseholdRecordCount();

                            int houseHoldPrimaryKey = 1;

                            if (houseHoldCount > 0) {
                                houseHoldPrimaryKey = houseHoldCount + 1;
                            }

                            // For example, a count of 4 gives a key of 5, so the member ID is the
                            // roster label text followed by "5".
                            String final_id = rosterIdLabel.getText().toString().concat(String.valueOf(houseHoldPrimaryKey));

                            // Each saved member gets a newly generated reference code.
                            String referenceCode = ReferenceCodeGenerator.generateCode();

                            // The head is inserted with the fixed value "1" after the ID number
                            // field, along with the radio codes collected above.
                            boolean insertion = dbHelper.insertHouseholdMember(
                                    rosterIdLabelValue,
                                    prefs.loadSecureValue(Household_Head_Detail.this, "SUBCENTERID"),
                                    final_id,
                                    headNameValue,
                                    idNumberField.getText().toString(),
                                    "1",
                                    dobField.getText().toString(),
                                    ageYearField.getText().toString(),
                                    ageMonthField.getText().toString(),
                                    genderCode,
                                    maritalCode,
                                    cardType,
                                    mobileNumber,
                                    domicileCode,
                                    timestamp,
                                    referenceCode,
                                    husbandFatherField.getText().toString(),
                                    mobileOwnerCode,
                                    educationCode,
                                    residentialCode,
                                    prefs.loadSecureValue(Household_Head_Detail.this, "USERNAME"), 0);


                            // The success message depends only on the master insert; the result of
                            // the member insert is not checked before it.
                            Toast.makeText(getApplicationContext(), "HouseHold Added Successfully.", Toast.LENGTH_LONG).show();

                            dobField.setText("");

                            // The global search mode chooses where the form returns. Both paths
                            // finish this activity, so Back does not reopen the saved form.
                            if(AppConfig.searchMode == 1) {
                                Intent i = new Intent(Household_Head_Detail.this, SearchPeopleActivity.class);
                                startActivity(i);
                                finish();

                            } else {
                                Intent i = new Intent(Household_Head_Detail.this, HouseholdListActivity.class);
                                startActivity(i);
                                finish();
                            }

                        } else {

                            Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e){
                        e.getStackTrace();
                    }

                }

            }
        });

    }

    @Override
    public void onBackPressed() {

        // The second press within the two-second window goes straight to the default back
        // behaviour, without the dialog.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        showExitDialog();

        // Clears the flag after 2000 ms, so a later back press shows the dialog again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view under this activity's name each time it comes to the foreground.
        MyApplication.getInstance().trackScreenView("Household_Head_Detail");
    }

    /**
     * Asks the user to confirm before discarding the form. Choosing "No" just closes the dialog
     * and keeps all entered data.
     */
    public void showExitDialog() {


        AlertDialog.Builder dialog=new AlertDialog.Builder(Household_Head_Detail.this);

        dialog.setMessage("Are you sure, You want to leave the form");
        dialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent i = new Intent(Household_Head_Detail.this, HouseholdListActivity.class);
                // CLEAR_TOP brings back an existing household list activity and clears the
                // activities above it, instead of stacking a new copy.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }
}
