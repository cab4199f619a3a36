/*
 * Shows a form for one member of a household roster and writes the result through DatabaseHelper.
 * The form either displays an existing member for review and editing or collects a new one.
 * onCreate reads the launch extras (a JSON FamilyMember under "myObject" and a mode under "KEY"),
 * binds the views, and fills or unlocks them by mode. It also installs listeners that turn each
 * radio choice into a numeric string code held in a field such as cardType, sex or educationCode.
 * The save and update handlers read those codes with the text inputs and the relation spinner
 * position, check them in order, then insert or update. Leaving asks for confirmation and returns
 * to FamilyMemberDetails, and a finished save or update offers to clear the form for another
 * member.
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
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.data.HouseholdMember;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the item listener only for the relation spinner; the ANM, village and ASHA spinners
 * get their own anonymous listeners inside onCreate.
 */
public class HouseholdRoast extends AppCompatActivity implements
        android.widget.AdapterView.OnItemSelectedListener {

    Context context;
    EditText memberNameEdit, idNumberEdit, ageYearEdit, ageMonthEdit,
            mobileEdit, dobEdit, fatherHusbandEdit;
    /**
     * Selected codes kept as strings, where empty means nothing chosen yet. The radio listeners
     * fill them, or mode 2 copies them from the loaded member. The save handler refuses an empty
     * cardType or sex, and the update handler also refuses an empty maritalStatus.
     */
    String domicile = "", cardType = "", sex = "", maritalStatus = "",
            relationCode = "", extraCode = "";
    TextView rosterIdText, householdNameText, districtText, blockText,
            phcText, subcentreText;
    Spinner relationSpinner;
    EncryptedPrefs securePrefs;
    Spinner anmSpinner,villageSpinner, ashaSpinner;
    RadioButton aadhaarRadio, voterIdRadio, noIdRadio, nprRadio, ahltRadio, maleRadio, femaleRadio, marriedRadio,
            unmarriedRadio, widowedRadio, divorcedRadio, gaunaRadio, widowerRadio, domicileYesRadio, domicileNoRadio;
    RadioButton drivingLicenceRadio, panRadio, selfOwnerRadio, familyMemberOwnerRadio, neighbourOwnerRadio,
            ashaOwnerRadio, anmOwnerRadio, otherOwnerRadio;
    RadioButton illiterateRadio, formalSchoolingRadio, belowPrimaryRadio,
            primaryRadio, middleRadio, preUniversityRadio, nonTechnicalDiplomaRadio,
            technicalDiplomaRadio, graduateRadio, postgraduateRadio, postgraduateOtherRadio;
    DatabaseHelper dbHelper;
    /**
     * Set at construction to the activity itself and handed to DatabaseHelper in onCreate, so the
     * database helper lives as long as this screen instance.
     */
    Context dbContext = HouseholdRoast.this;
    ArrayAdapter<String> relationAdapter;
    /**
     * Parsed from the "myObject" extra in modes 2 and 3. The update handler takes the member's
     * unique id from it, so an update needs a member that was loaded from the extras.
     */
    FamilyMember member;
    /**
     * Raw JSON from the launch extras, passed back unchanged under "myObject" whenever the user
     * leaves for FamilyMemberDetails, by the back arrow or through the leave dialog.
     */
    String householdJson = null;
    /**
     * Launch mode from the "KEY" extra: "2" displays a stored member, "3" adds a member to a
     * household, and "1" only preselects Head in the relation spinner at the end of onCreate.
     */
    String mode = null;
    Button saveButton, updateButton;
    ImageView backImage,editImage;
    RadioGroup cardTypeGroup, sexGroup, maritalGroup, domicileGroup,  residentialGroup, educationGroup,mobileOwnerGroup;
    /**
     * Timestamp taken once in onCreate and passed with every insert and update from this screen
     * instance. Several members added in one session through the add-more dialog therefore all
     * carry the moment the screen opened, not the moment each was saved.
     */
    String dateTime = "";
    /**
     * Village assignment rows for the household, loaded in mode 2. Only the first entry is read,
     * to preselect the ANM, the village and the ASHA.
     */
    List<HouseholdMember> assignments;
    List<VillageItem> villages;
    /**
     * Rebuilt on each village selection: the regular ASHAs for the village with the extra ASHAs
     * appended after them, which fixes their order in the ASHA spinner.
     */
    List<AshaItem> ashas,extraAshas;
    LinearLayout villageLayout, identityCardLayout;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable. A press while it
     * is set goes straight to the default back handling instead of the confirmation dialog.
     */
    private boolean backPressedOnce = false;

    RadioButton stayingHomeRadio, migrateWorkRadio, studyingOtherPlaceRadio, marriedLeftRadio, othersResidentialRadio;

    /**
     * Codes from the residential, education and mobile-owner radio groups. Each stays empty until
     * its group reports a choice, and both handlers stop with a toast while any of them is empty.
     */
    private String residentialCode = "",educationCode = "",mobileOwnerCode = "";
    /**
     * Filled by the save handler from the mobile field just before the format check; the update
     * handler reads the field directly and never touches this value.
     */
    String mobileNumber = "";

    /**
     * Ids chosen in the ANM, ASHA and village spinners. Only the spinner listeners installed in
     * mode 2 fill them, so they are still empty strings if those spinners were never used, and
     * that is what updateHouseholdHead receives.
     */
    String anmId = "";
    String ashaId = "";
    String villageId = "";

    /**
     * Binds the views, then branches on the extras to fill and lock the form (mode 2) or open it
     * for a new member (mode 3). Next it installs the radio listeners and the save and update
     * handlers, and only then builds the relation adapter and preselects a relation. Radio
     * selections made inside the mode branches happen before their listeners exist, so they don't
     * trigger the listener side effects such as clearing the ID number.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_householdroast);
        // Keeps the soft keyboard closed when the screen opens, so the whole form is visible until
        // the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Source of the district, block and subcentre names, the subcentre id used to filter
        // villages and tag records, and the username stored with each insert and update.
        securePrefs = new EncryptedPrefs();
        context = this;
        dbHelper = new DatabaseHelper(dbContext);

        //Village Layout

        villageLayout = (LinearLayout) findViewById(R.id.lv_editvillage);

        //textview

         districtText = (TextView) findViewById(R.id.TVDistrict);
         subcentreText = (TextView) findViewById(R.id.TVSubcentre);
         blockText = (TextView) findViewById(R.id.TVBlock);
         phcText = (TextView) findViewById(R.id.TVPHC);

        //spinners

         anmSpinner = (Spinner) findViewById(R.id.spinner_nameofanm);
         // Filled with data only in mode 2; in the other modes they keep whatever the layout gives
         // them and their listeners are never installed.
         villageSpinner = (Spinner) findViewById(R.id.spinner_nameofvillage);
         ashaSpinner = (Spinner) findViewById(R.id.spinner_nameofasha);

        //edit text
         fatherHusbandEdit = (EditText) findViewById(R.id.edttext_father_husband);

        //back image

        backImage = (ImageView) findViewById(R.id.back);
        // Goes back to FamilyMemberDetails in mode "1" with the original household JSON and
        // finishes, without the confirmation dialog that the system back button shows.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent x = new Intent(HouseholdRoast.this, FamilyMemberDetails.class);
                x.putExtra("KEY", "1");
                x.putExtra("myObject", householdJson);
                startActivity(x);
                finish();
            }
        });
        //drop down
        ArrayList<String> relationList = new ArrayList<>();
        // A member's relation code is its position in this list: 0 is the prompt, 1 is Head, 2 is
        // Wife, and so on up to 20. Save and update store String.valueOf of the selected position,
        // and mode 2 turns a stored code back into a label by indexing this list. Inserting or
        // reordering entries therefore changes the meaning of records already saved.
        relationList.add("Select Relation");
        relationList.add("Head");
        relationList.add("Wife");
        relationList.add("Husband");
        relationList.add("Son");
        relationList.add("Daughter");
        relationList.add("Daughter-in-law");
        relationList.add("Son_in_law");
        relationList.add("GrandChild");
        relationList.add("Father");
        relationList.add("Mother");
        relationList.add("Brother");
        relationList.add("Sister");
        relationList.add("Father-in-law");
        relationList.add("Mother-in-law");
        relationList.add("Nephew");
        relationList.add("Niece");
        relationList.add("Brother-in-law");
        relationList.add("Sister-in-law");
        relationList.add("Other Relatives");
        relationList.add("Servents/Others");

        dobEdit = (EditText) findViewById(R.id.edttextdobnumber);
        editImage = (ImageView) findViewById(R.id.edit_img_btn_fam);
        // Source of the roster id for both save and update. The handlers read it from this view
        // rather than from the extras, and stop with an error on the view if it is empty.
        rosterIdText = (TextView) findViewById(R.id.householdroasterid);
        householdNameText = (TextView) findViewById(R.id.HouseHoldNameTV);
        memberNameEdit = (EditText) findViewById(R.id.edttext_familymembername);
        idNumberEdit = (EditText) findViewById(R.id.edttextidnumber);
        ageYearEdit = (EditText) findViewById(R.id.edttext_Age_Year);
        ageMonthEdit = (EditText) findViewById(R.id.edttext_Age_Month);
        cardTypeGroup = (RadioGroup) findViewById(R.id.RG_Typeofcard);
        relationSpinner = (Spinner) findViewById(R.id.relspinner);

        // Visible or hidden by the layout at first. Mode 2 hides it, and the add-more dialog's Yes
        // shows it again, which turns the form into insert mode.
        saveButton = (Button) findViewById(R.id.householdroaster_savebutton);
        aadhaarRadio = (RadioButton) findViewById(R.id.adharcardrb);
        voterIdRadio = (RadioButton) findViewById(R.id.Voteridrb);
        noIdRadio = (RadioButton) findViewById(R.id.donthaveidrb);

        nprRadio = (RadioButton) findViewById(R.id.nprtin_rb);
        ahltRadio = (RadioButton) findViewById(R.id.ahltin_rb);
        drivingLicenceRadio = (RadioButton) findViewById(R.id.dl_rb);
        panRadio = (RadioButton) findViewById(R.id.pan_rb);

        mobileOwnerGroup = (RadioGroup) findViewById(R.id.rg_mobile_owner_status);
        selfOwnerRadio = (RadioButton) findViewById(R.id.self_rb);
        familyMemberOwnerRadio = (RadioButton) findViewById(R.id.familymember_rb);
        neighbourOwnerRadio = (RadioButton) findViewById(R.id.neighbour_rb);
        ashaOwnerRadio = (RadioButton) findViewById(R.id.asha_rb);
        anmOwnerRadio = (RadioButton) findViewById(R.id.anm_rb);
        otherOwnerRadio = (RadioButton) findViewById(R.id.other_rb);

        educationGroup = (RadioGroup) findViewById(R.id.rg_education_status);
        illiterateRadio = (RadioButton) findViewById(R.id.illiterate_rb);
        formalSchoolingRadio = (RadioButton) findViewById(R.id.formalSchooling_rb);
        belowPrimaryRadio = (RadioButton) findViewById(R.id.belowprimary_rb);
        primaryRadio = (RadioButton) findViewById(R.id.primary_rb);
        middleRadio = (RadioButton) findViewById(R.id.middle_rb);
        preUniversityRadio = (RadioButton) findViewById(R.id.pre_university_senior_rb);
        nonTechnicalDiplomaRadio = (RadioButton) findViewById(R.id.non_technical_diploma_rb);
        technicalDiplomaRadio = (RadioButton) findViewById(R.id.technical_diploma_not_degree_rb);
        graduateRadio = (RadioButton) findViewById(R.id.graduate_rb);
        postgraduateRadio =(RadioButton) findViewById(R.id.postgraduate_rb);
        postgraduateOtherRadio =(RadioButton) findViewById(R.id.postgraduate_other_rb);

        residentialGroup=(RadioGroup) findViewById(R.id.rbgResidential);

        stayingHomeRadio = (RadioButton) findViewById(R.id.staying_home_rb);
        migrateWorkRadio = (RadioButton) findViewById(R.id.migrate_work_rb);
        studyingOtherPlaceRadio = (RadioButton) findViewById(R.id.studying_other_place_rb);
        marriedLeftRadio = (RadioButton) findViewById(R.id.married_left_rb);
        othersResidentialRadio = (RadioButton) findViewById(R.id.others_residential_rb);

        sexGroup = (RadioGroup) findViewById(R.id.rgsex);
        maritalGroup = (RadioGroup) findViewById(R.id.rgmaritialstatus);
        domicileGroup = (RadioGroup) findViewById(R.id.rbgdomicile);
        maleRadio = (RadioButton) findViewById(R.id.Malerb);
        femaleRadio = (RadioButton) findViewById(R.id.femalerb);
        updateButton = (Button) findViewById(R.id.householdroaster_updatebutton);
        marriedRadio = (RadioButton) findViewById(R.id.marriedrb);
        unmarriedRadio = (RadioButton) findViewById(R.id.unmariedrb);
        widowedRadio = (RadioButton) findViewById(R.id.widowedrb);
        divorcedRadio = (RadioButton) findViewById(R.id.Divorcedrb);
        gaunaRadio = (RadioButton) findViewById(R.id.Gaunarb);
        widowerRadio = (RadioButton) findViewById(R.id.widower);
        mobileEdit = (EditText) findViewById(R.id.edttext_mobilenumber);
        // Holds the ID number input. It is hidden for card type 3 (no ID) and shown for every
        // other card type, both when displaying a member and when the card radio changes.
        identityCardLayout = (LinearLayout) findViewById(R.id.identityCardLL);
        Calendar cal = Calendar.getInstance();
        // The pattern yields a 24-hour date and time in the device's default time zone; the string
        // is passed as is to the database calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateTime = sdf.format(cal.getTime());
        domicileYesRadio = (RadioButton) findViewById(R.id.yesrb);
        domicileNoRadio = (RadioButton) findViewById(R.id.norb);

        // Opens a date picker that starts at today and cannot go past today. A picked date fills
        // the date-of-birth field and derives the age fields, then locks them so age and date of
        // birth can't disagree.
        dobEdit.setOnClickListener(new View.OnClickListener() {
            // These fields only carry today's date into the dialog constructor; inside onDateSet
            // the parameter named year hides the field.
            int year;
            int month;
            int day;

            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(HouseholdRoast.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months start at 0, hence monthOfYear + 1. The builder
                                // makes an unpadded day-month-year string; for example, day 5 and
                                // monthOfYear 0 give "5-1-" followed by the year. Parsing and
                                // reformatting with dd-MM-yyyy turns that into "05-01-" and the
                                // year, the form stored as the date of birth.
                                StringBuilder builder = new StringBuilder()
                                        .append(dayOfMonth).append("-")
                                        .append(monthOfYear + 1).append("-")
                                        .append(year);
                                DateFormat f = new SimpleDateFormat("dd-MM-yyyy");
                                Date d = null;
                                try {
                                    d = f.parse(String.valueOf(builder));
                                    DateFormat date = new SimpleDateFormat(
                                            "dd-MM-yyyy");
                                    String date1 = date.format(d);
                                    dobEdit.setText(date1);
                                    // The elapsed-time string must have at least three
                                    // colon-separated parts, because indexes 1 and 2 are read. Only
                                    // ParseException is caught here.
                                    String diff = DateDifference.formatElapsed(d);
                                    String[] elapsedParts = diff.split(":");
                                    // age fields take the years and months derived from the date of birth
                                    ageYearEdit.setText(elapsedParts[2].toString());
                                    ageMonthEdit.setText(elapsedParts[1].toString());
                                    // Once the age comes from the date of birth, both age fields
                                    // are locked. The edit button and the mode-2 display keep them
                                    // locked whenever the date field is not empty.
                                    ageYearEdit.setEnabled(false);
                                    ageYearEdit.setClickable(false);
                                    ageMonthEdit.setEnabled(false);
                                    ageMonthEdit.setClickable(false);

                                } catch (ParseException e) {
                                    // A parse failure leaves the date and both age fields as they
                                    // were, because the field is written only after a successful
                                    // parse; the stack trace is printed and nothing is shown to
                                    // the user.
                                    e.printStackTrace();
                                }

                            }
                        }, year, month, day);
                datePickerDialog.setTitle("Please select date");
                // Caps the picker at the current moment, so a birth date later than today can't be
                // chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Unlocks a displayed member for editing. It re-enables the location spinners and the
        // inputs and radio groups that mode 2 disabled, and shows an enabled update button. The
        // age fields stay locked when a date of birth is present, since they then come only from
        // the date picker.
        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enables the location row's children even when the row is hidden, as it is for
                // members whose relation is not Head.
                for(int i=0; i < villageLayout.getChildCount();i++){
                    villageLayout.getChildAt(i).setEnabled(true);
                }
                anmSpinner.setEnabled(true);
                villageSpinner.setEnabled(true);
                ashaSpinner.setEnabled(true);
                updateButton.setVisibility(View.VISIBLE);
                updateButton.setEnabled(true);
                updateButton.setClickable(true);

                memberNameEdit.setEnabled(true);
                memberNameEdit.setClickable(true);
                cardTypeGroup.setEnabled(true);
                cardTypeGroup.setClickable(true);
                idNumberEdit.setEnabled(true);
                idNumberEdit.setClickable(true);
                relationSpinner.setEnabled(true);
                relationSpinner.setClickable(true);
                if(!dobEdit.getText().toString().equals(""))
                {
                    ageYearEdit.setEnabled(false);
                    ageYearEdit.setClickable(false);
                    ageMonthEdit.setEnabled(false);
                    ageMonthEdit.setClickable(false);
                }else{
                    ageYearEdit.setEnabled(true);
                    ageYearEdit.setClickable(true);
                    ageMonthEdit.setEnabled(true);
                    ageMonthEdit.setClickable(true);
                }
                maritalGroup.setEnabled(true);
                maritalGroup.setClickable(true);
                dobEdit.setEnabled(true);
                dobEdit.setClickable(true);

                for (int i = 0; i < cardTypeGroup.getChildCount(); i++) {
                    cardTypeGroup.getChildAt(i).setEnabled(true);
                    cardTypeGroup.getChildAt(i).setClickable(true);
                }
                for (int i = 0; i < maritalGroup.getChildCount(); i++) {
                    maritalGroup.getChildAt(i).setEnabled(true);
                    maritalGroup.getChildAt(i).setClickable(true);
                }
                for (int i = 0; i < sexGroup.getChildCount(); i++) {
                    sexGroup.getChildAt(i).setEnabled(true);
                    sexGroup.getChildAt(i).setClickable(true);
                }

                mobileEdit.setEnabled(true);
                for (int i = 0; i < domicileGroup.getChildCount(); i++) {
                    domicileGroup.getChildAt(i).setEnabled(true);
                    domicileGroup.getChildAt(i).setClickable(true);
                }

                fatherHusbandEdit.setEnabled(true);

                for (int i = 0; i < residentialGroup.getChildCount(); i++) {
                    residentialGroup.getChildAt(i).setEnabled(true);
                    residentialGroup.getChildAt(i).setClickable(true);
                }

                for (int i = 0; i < educationGroup.getChildCount(); i++) {
                    educationGroup.getChildAt(i).setEnabled(true);
                    educationGroup.getChildAt(i).setClickable(true);
                }

                for (int i = 0; i < mobileOwnerGroup.getChildCount(); i++) {
                    mobileOwnerGroup.getChildAt(i).setEnabled(true);
                    mobileOwnerGroup.getChildAt(i).setClickable(true);
                }
            }
        });
        // Household roster: KEY "2" shows an existing member, "3" adds a member to a household
        Bundle e = getIntent().getExtras();
        // With no extras none of the mode branches run, so the form keeps the layout's initial
        // state and field values.
        if (e != null) {
            householdJson = e.getString("myObject");
            mode = e.getString("KEY");
            // Displays an existing member read-only until the edit button is tapped. The save
            // button is hidden, so any change made in this mode goes through the update handler,
            // which needs the member's unique id from the parsed JSON.
            if (mode.equals("2")) {
                updateButton.setVisibility(View.GONE);
                editImage.setVisibility(View.VISIBLE);
                updateButton.setEnabled(false);
                updateButton.setClickable(false);
                saveButton.setVisibility(View.GONE);
                Gson gson = new Gson();
                // Gson fills the FamilyMember from the JSON. getPersonRelation and getSex are then
                // used with equals and no null guard, so the JSON has to carry both.
                member = gson.fromJson(householdJson, FamilyMember.class);
                // Relation code "1" is Head, position 1 in relationList. Only for the head does
                // the screen show the location row with the names from secure preferences and the
                // ANM, village and ASHA spinners. These stay disabled until the edit button is
                // tapped.
                if (member.getPersonRelation().equals("1")) {

                    districtText.setText("" + securePrefs.loadSecureValue(context, "DISTRICTNAME"));
                    blockText.setText("" + securePrefs.loadSecureValue(context, "BLOCKNAME"));
                    phcText.setText("" + securePrefs.loadSecureValue(context, "BLOCKNAME"));
                    subcentreText.setText("" + securePrefs.loadSecureValue(context, "SUBCENTERNAME"));
                    districtText.setText("" + securePrefs.loadSecureValue(context, "DISTRICTNAME"));
                    blockText.setText("" + securePrefs.loadSecureValue(context, "BLOCKNAME"));
                    phcText.setText("" + securePrefs.loadSecureValue(context, "BLOCKNAME"));
                    subcentreText.setText("" + securePrefs.loadSecureValue(context, "SUBCENTERNAME"));

                    villageLayout.setVisibility(View.VISIBLE);

                    for(int i =0;i< villageLayout.getChildCount(); i++){
                        villageLayout.getChildAt(i).setEnabled(false);;
                        anmSpinner.setEnabled(false);
                        villageSpinner.setEnabled(false);
                        ashaSpinner.setEnabled(false);
                    }

                } else {
                    // For other members the location row is hidden and disabled. The spinners
                    // below are still filled, but they are not visible.
                    villageLayout.setVisibility(View.GONE);
                    for(int i =0;i< villageLayout.getChildCount(); i++){
                        villageLayout.getChildAt(i).setEnabled(false);
                    }
                    anmSpinner.setEnabled(false);
                    villageSpinner.setEnabled(false);
                    ashaSpinner.setEnabled(false);
                }

                // The header shows the stored roster id and, as the household name, this member's
                // own name; mode 3 instead uses the "NAME" extra.
                rosterIdText.setText(member.getHouseholdRosterId());
                householdNameText.setText(member.getPersonName());
                memberNameEdit.setText(member.getPersonName());

                // Concatenating with "" always gives a string, whether the getter returns a
                // number, a string or null (null becomes "null"). A value that matches none of the
                // codes below leaves its radio group unchecked while the field still holds it.
                cardType = "" + member.getIdCardType();
                residentialCode = "" + member.getGeneralDomicileStatus();
                educationCode = "" + member.getEducationStatus();
                mobileOwnerCode = "" + member.getOwnerMobileNo();

                mobileEdit.setText(member.getMobileNumber());

                fatherHusbandEdit.setText(member.getFatherHusband());

                // Locks every input for display except, when no date of birth is stored, the two
                // age fields. The edit button's handler undoes each of these steps.
                relationSpinner.setEnabled(false);
                relationSpinner.setClickable(false);
                memberNameEdit.setEnabled(false);
                memberNameEdit.setClickable(false);
                idNumberEdit.setEnabled(false);
                idNumberEdit.setClickable(false);
                fatherHusbandEdit.setEnabled(false);
                mobileEdit.setEnabled(false);
                for (int i = 0; i < domicileGroup.getChildCount(); i++) {
                    domicileGroup.getChildAt(i).setEnabled(false);
                    domicileGroup.getChildAt(i).setClickable(false);
                }
                for (int i = 0; i < cardTypeGroup.getChildCount(); i++) {
                    cardTypeGroup.getChildAt(i).setEnabled(false);
                    cardTypeGroup.getChildAt(i).setClickable(false);
                }

                for (int i = 0; i < maritalGroup.getChildCount(); i++) {
                    maritalGroup.getChildAt(i).setEnabled(false);
                    maritalGroup.getChildAt(i).setClickable(false);
                }

                for (int i = 0; i < sexGroup.getChildCount(); i++) {
                    sexGroup.getChildAt(i).setEnabled(false);
                    sexGroup.getChildAt(i).setClickable(false);
                }

                for (int i = 0; i < residentialGroup.getChildCount(); i++) {
                    residentialGroup.getChildAt(i).setEnabled(false);
                    residentialGroup.getChildAt(i).setClickable(false);
                }

                for (int i = 0; i < educationGroup.getChildCount(); i++) {
                    educationGroup.getChildAt(i).setEnabled(false);
                    educationGroup.getChildAt(i).setClickable(false);
                }

                for (int i = 0; i < mobileOwnerGroup.getChildCount(); i++) {
                    mobileOwnerGroup.getChildAt(i).setEnabled(false);
                    mobileOwnerGroup.getChildAt(i).setClickable(false);
                }

                // The card-type listener is installed further down in onCreate, so checking a
                // radio here doesn't clear the ID number or change its input type. cardType was
                // already copied from the member just above.
                if (cardType.equals("1")) {
                    aadhaarRadio.setChecked(true);
                    identityCardLayout.setVisibility(View.VISIBLE);
                } else if (cardType.equals("2")) {
                    voterIdRadio.setChecked(true);
                    identityCardLayout.setVisibility(View.VISIBLE);
                } else if (cardType.equals("3")) {
                    noIdRadio.setChecked(true);
                    identityCardLayout.setVisibility(View.GONE);
                }else if (cardType.equals("4")) {
                    nprRadio.setChecked(true);
                    identityCardLayout.setVisibility(View.VISIBLE);
                } else if (cardType.equals("5")) {
                    ahltRadio.setChecked(true);
                    identityCardLayout.setVisibility(View.VISIBLE);
                } else if (cardType.equals("6")) {
                    drivingLicenceRadio.setChecked(true);
                    identityCardLayout.setVisibility(View.VISIBLE);
                } else if (cardType.equals("7")) {
                    panRadio.setChecked(true);
                    identityCardLayout.setVisibility(View.VISIBLE);
                }

                // The stored number is shown as is, without the 12-character digit filter that
                // only the Aadhaar listener applies.
                idNumberEdit.setText(member.getIdCardNo());
                // Codes "1" and "2" check male and female. Any other value leaves both unchecked
                // but stays in sex, and the update handler then treats it as filled because it is
                // not empty.
                sex = member.getSex();

                if (sex.equals("1")) {

                    maleRadio.setChecked(true);
                } else if (sex.equals("2")) {
                    femaleRadio.setChecked(true);
                }

                domicile = "" + member.getDomicile();
                if (domicile.equals("1")) {
                    domicileYesRadio.setChecked(true);
                } else if (domicile.equals("2")) {
                    domicileNoRadio.setChecked(true);
                }
                // With a stored date of birth the age fields are locked, since their values came
                // from it; with none they stay editable so the age can be typed.
                ageYearEdit.setText(member.getYearAge());
                ageMonthEdit.setText(member.getMonthAge());
                dobEdit.setText(member.getDob());
                if(!dobEdit.getText().toString().equals(""))
                {
                    ageYearEdit.setEnabled(false);
                    ageYearEdit.setClickable(false);
                    ageMonthEdit.setEnabled(false);
                    ageMonthEdit.setClickable(false);
                }else{
                    ageYearEdit.setEnabled(true);
                    ageYearEdit.setClickable(true);
                    ageMonthEdit.setEnabled(true);
                    ageMonthEdit.setClickable(true);
                }

                // The date field stays locked until the edit button re-enables it.
                dobEdit.setEnabled(false);
                dobEdit.setClickable(false);
                maritalStatus = "" + member.getMaritalStatus();

                // These codes mirror the ones the marital listener writes: 1 married, 2 unmarried,
                // 3 widowed, 4 divorced, 5 gauna, 6 widower.
                if (maritalStatus.equals("1")) {
                    marriedRadio.setChecked(true);
                } else if (maritalStatus.equals("2")) {
                    unmarriedRadio.setChecked(true);
                } else if (maritalStatus.equals("3")) {
                    widowedRadio.setChecked(true);
                } else if (maritalStatus.equals("4")) {
                    divorcedRadio.setChecked(true);
                } else if (maritalStatus.equals("5")) {
                    gaunaRadio.setChecked(true);
                } else if (maritalStatus.equals("6")) {
                    widowerRadio.setChecked(true);
                }

                // Mobile-owner codes match the owner listener: 1 self, 2 family member, 3
                // neighbour, 4 ASHA, 5 ANM, 6 other.
                if (mobileOwnerCode.equals("1")) {
                    selfOwnerRadio.setChecked(true);
                } else if (mobileOwnerCode.equals("2")) {
                    familyMemberOwnerRadio.setChecked(true);
                } else if (mobileOwnerCode.equals("3")) {
                    neighbourOwnerRadio.setChecked(true);
                } else if (mobileOwnerCode.equals("4")) {
                    ashaOwnerRadio.setChecked(true);
                } else if (mobileOwnerCode.equals("5")) {
                    anmOwnerRadio.setChecked(true);
                } else if (mobileOwnerCode.equals("6")) {
                    otherOwnerRadio.setChecked(true);
                }

                // Education codes 1 to 11 match the education listener. Code 9 checks the graduate
                // radio, although the listener writes "9" for two different radio ids.
                if (educationCode.equals("1")) {
                    illiterateRadio.setChecked(true);
                } else if (educationCode.equals("2")) {
                    formalSchoolingRadio.setChecked(true);
                } else if (educationCode.equals("3")) {
                    belowPrimaryRadio.setChecked(true);
                } else if (educationCode.equals("4")) {
                    primaryRadio.setChecked(true);
                } else if (educationCode.equals("5")) {
                    middleRadio.setChecked(true);
                } else if (educationCode.equals("6")) {
                    preUniversityRadio.setChecked(true);
                } else if (educationCode.equals("7")) {
                    nonTechnicalDiplomaRadio.setChecked(true);
                }else if (educationCode.equals("8")){
                    technicalDiplomaRadio.setChecked(true);
                } else if (educationCode.equals("9")) {
                    graduateRadio.setChecked(true);
                } else if (educationCode.equals("10")) {
                    postgraduateRadio.setChecked(true);
                } else if (educationCode.equals("11")) {
                    postgraduateOtherRadio.setChecked(true);
                }

                // Residential codes match the residential listener: 1 staying at home, 2 migrated
                // for work, 3 studying elsewhere, 4 left after marriage, 5 other.
                if (residentialCode.equals("1")) {
                    stayingHomeRadio.setChecked(true);
                } else if (residentialCode.equals("2")) {
                    migrateWorkRadio.setChecked(true);
                } else if (residentialCode.equals("3")) {
                    studyingOtherPlaceRadio.setChecked(true);
                } else if (residentialCode.equals("4")) {
                    marriedLeftRadio.setChecked(true);
                } else if (residentialCode.equals("5")) {
                    othersResidentialRadio.setChecked(true);
                }


                // Looked up by the member's roster id. The preselection code below reads
                // assignments.get(0), so this mode expects at least one assignment row for the
                // household.
                assignments = dbHelper.getVillageAssignments(member.getHouseholdRosterId());

                //anm spinner
                List<AnmItem> anmList = dbHelper.getAnmList();
                // The ANM adapter is wrapped in HeaderSpinnerAdapter with a nothing-selected row
                // layout, which is why the preselection loops below use i + 1.
                ArrayAdapter<AnmItem> anmSpinnerAdp = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, anmList);
                HeaderSpinnerAdapter dataAdapter = new HeaderSpinnerAdapter(
                        anmSpinnerAdp,
                        R.layout.contact_spinner_row_nothing_selected,
                        this);
                anmSpinner.setAdapter(dataAdapter);
                anmSpinnerAdp
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Stores the chosen ANM's id for a later head update. When getSelectedItem gives
                // null, anmId keeps its previous value.
                anmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        AnmItem item = (AnmItem) parent.getSelectedItem();

                        if (item != null) {

                            anmId = item.getAnmId();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Compares each ANM id with the first assignment's ANM id and selects the matching
                // row. The loop doesn't stop at a match, so if two ANMs share an id the later one
                // is selected. anmId itself is stored by the listener above.
                if (mode.equals("2")) {
                    for (int i = 0; i < anmList.size(); i++) {
                        String id = anmList.get(i).getAnmId();
                        String sId = assignments.get(0).getAnmId();
                        if (sId != null && sId != "" && sId.equals(id)) {
                            // the adapter shows a "nothing selected" row first
                            anmSpinner.setSelection(i + 1);
                            Log.d("@@AnmIDMatched", id + "");
                        }
                    }
                }

                // Only villages of the subcentre whose id is stored in secure preferences are
                // offered.
                villages = dbHelper.getVillages(securePrefs.loadSecureValue(
                        HouseholdRoast.this, "SUBCENTERID"));

                //village spinner
                ArrayAdapter<VillageItem> villageSpinnerAdp = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, villages);
                villageSpinnerAdp
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HeaderSpinnerAdapter dataAdapter1 = new HeaderSpinnerAdapter(
                        villageSpinnerAdp,
                        R.layout.contact_spinner_row_nothing_selected,
                        this);
                villageSpinner.setAdapter(dataAdapter1);

                if (mode.equals("2")) {

                    // Selects the village stored in the first assignment, offset by one for the
                    // header row. The village listener's mode-2 branch compares against that same
                    // assignment to restore the stored ASHA.
                    for (int i = 0; i < villages.size(); i++) {
                        String id = villages.get(i).getVillageId();
                        String sId = assignments.get(0).getVillageId();
                        if (sId != null && sId != "" && sId.equals(id)) {
                            villageSpinner.setSelection(i + 1);
                            Log.d("", i + "1");
                        }
                    }
                }

                // Each village pick clears ashaId, loads that village's ASHAs and replaces the
                // ASHA spinner's adapter. An ASHA chosen for another village therefore can't stay
                // selected.
                villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        VillageItem item = (VillageItem) parent.getSelectedItem();

                        if (item != null) {
                            ashaId = "";

                            villageId = item.getVillageId();
                            ashas = dbHelper.getAshasByVillage(villageId);
                            extraAshas = dbHelper.getExtraAshasByVillage(villageId);
                            // Extra ASHAs go after the regular ones. For example, 3 regular and 2
                            // extra ASHAs sit at spinner positions 1 to 3 and 4 to 5, after the
                            // header row at 0.
                            if(extraAshas.size() > 0) {
                                ashas.addAll(extraAshas);
                            }
                            // An empty list still gets an adapter with only the header row. The
                            // toast asks the user to map an ASHA to the village first.
                            if (ashas.size() == 0) {
                                Toast.makeText(getApplicationContext(),
                                        "Please Map Asha with village first.",
                                        Toast.LENGTH_LONG).show();
                            }
                            //asha spinner
                            ArrayAdapter<AshaItem> ashaSpinnerAdp = new ArrayAdapter<>(HouseholdRoast.this,
                                    android.R.layout.simple_spinner_item, ashas);
                            HeaderSpinnerAdapter dataAdapter2 = new HeaderSpinnerAdapter(
                                    ashaSpinnerAdp,
                                    R.layout.contact_spinner_row_nothing_selected,
                                    HouseholdRoast.this);
                            ashaSpinner.setAdapter(dataAdapter2);
                            ashaSpinnerAdp
                                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            // Stores the chosen ASHA's id. A null selected item keeps the value
                            // cleared by the village pick.
                            ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    AshaItem ashaitem = (AshaItem) parent.getSelectedItem();

                                    if (ashaitem != null) {
                                        ashaId = ashaitem.getAshaId();
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            // Only when the picked village is the stored one does it reload that
                            // village's list and select the stored ASHA at i + 1. Picking any
                            // other village leaves the ASHA spinner on its header row with ashaId
                            // empty.
                            if (mode.equals("2") && villageId != null
                                    && villageId.equals(assignments.get(0).getVillageId())) {
                                ashas = dbHelper.getAshasByVillage(assignments.get(0).getVillageId());
                                extraAshas = dbHelper.getExtraAshasByVillage(assignments.get(0).getVillageId());
                                if(extraAshas.size() > 0) {
                                    ashas.addAll(extraAshas);
                                }

                                for (int i = 0; i < ashas.size(); i++) {
                                    String aId = ashas.get(i).getAshaId();
                                    String saId = assignments.get(0).getAshaId();
                                    if (saId != null && saId != "" && saId.equals(aId)) {
                                        ashaSpinner.setSelection(i + 1);
                                        Log.d("", i + "");
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                });

            } else if (mode.equals("3")) {
                // Mode 3 adds a member to an existing household. The location row and the edit
                // button are hidden, and the roster id and household name come from the
                // "ROASTERID" and "NAME" extras.
                villageLayout.setVisibility(View.GONE);
                editImage.setVisibility(View.GONE);
                String id = e.getString("ROASTERID");
                String name = e.getString("NAME");
                Gson gson = new Gson();
                // The JSON is parsed here as well, but nothing from it is shown; the form starts
                // blank apart from the header.
                member = gson.fromJson(householdJson, FamilyMember.class);

                householdNameText.setText(name);
                rosterIdText.setText(id);



                // Enables the main text inputs, the relation spinner, the age fields and the
                // domicile, card-type and marital radios. The sex, education, residential and
                // mobile-owner radios and the father/husband and date fields keep whatever state
                // the layout gives them.
                memberNameEdit.setEnabled(true);
                memberNameEdit.setClickable(true);
                cardTypeGroup.setEnabled(true);
                cardTypeGroup.setClickable(true);
                idNumberEdit.setEnabled(true);
                idNumberEdit.setClickable(true);
                relationSpinner.setEnabled(true);
                relationSpinner.setClickable(true);
                ageYearEdit.setEnabled(true);
                ageYearEdit.setClickable(true);
                ageMonthEdit.setEnabled(true);
                ageMonthEdit.setClickable(true);
                maritalGroup.setEnabled(true);
                maritalGroup.setClickable(true);

                mobileEdit.setEnabled(true);
                for (int i = 0; i < domicileGroup.getChildCount(); i++) {
                    domicileGroup.getChildAt(i).setEnabled(true);
                    domicileGroup.getChildAt(i).setClickable(true);
                }

                for (int i = 0; i < cardTypeGroup.getChildCount(); i++) {
                    cardTypeGroup.getChildAt(i).setEnabled(true);
                    cardTypeGroup.getChildAt(i).setClickable(true);
                }
                for (int i = 0; i < maritalGroup.getChildCount(); i++) {
                    maritalGroup.getChildAt(i).setEnabled(true);
                    maritalGroup.getChildAt(i).setClickable(true);
                }
            }

        }

        // Picking a card type always clears the number field. Aadhaar takes numbers and the
        // others take text. Only the Aadhaar branch sets input
        // filters, so its 12-character limit stays in force after switching to another card type
        // in the same session.
        cardTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                   @Override
                                                   public void onCheckedChanged(RadioGroup group,
                                                                                int checkedId) {
                                                       // Aadhaar switches to digit input with a
                                                       // 12-character length filter; the save and update
                                                       // checks then require exactly 12 characters.
                                                       if (checkedId == R.id.adharcardrb) {
                                                           cardType = "1";
                                                           idNumberEdit.setText("");
                                                           idNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                           InputFilter[] FilterArray = new InputFilter[1];
                                                           FilterArray[0] = new InputFilter.LengthFilter(12);
                                                           idNumberEdit.setFilters(FilterArray);
                                                           identityCardLayout.setVisibility(View.VISIBLE);
                                                       } else if (checkedId == R.id.Voteridrb) {
                                                           cardType = "2";
                                                           idNumberEdit.setText("");
                                                           idNumberEdit.setTextSize(15);
                                                           identityCardLayout.setVisibility(View.VISIBLE);
                                                           idNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                                       } else if (checkedId == R.id.donthaveidrb) {
                                                           cardType = "3";
                                                           idNumberEdit.setText("");
                                                           identityCardLayout.setVisibility(View.GONE);
                                                       } else if (checkedId == R.id.nprtin_rb) {
                                                           cardType = "4";
                                                           idNumberEdit.setText("");
                                                           idNumberEdit.setTextSize(15);
                                                           identityCardLayout.setVisibility(View.VISIBLE);
                                                           idNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                                       } else if (checkedId == R.id.ahltin_rb) {
                                                           cardType = "5";
                                                           idNumberEdit.setText("");
                                                           idNumberEdit.setTextSize(15);
                                                           identityCardLayout.setVisibility(View.VISIBLE);
                                                           idNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                                       } else if (checkedId == R.id.dl_rb) {
                                                           cardType = "6";
                                                           idNumberEdit.setText("");
                                                           idNumberEdit.setTextSize(15);
                                                           identityCardLayout.setVisibility(View.VISIBLE);
                                                           idNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                                       } else if (checkedId == R.id.pan_rb) {
                                                           cardType = "7";
                                                           idNumberEdit.setText("");
                                                           idNumberEdit.setTextSize(15);
                                                           identityCardLayout.setVisibility(View.VISIBLE);
                                                           idNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                                       }
                                                   }
                                               }
        );

        // Any id other than the male radio stores "2". That includes the -1 that clearCheck
        // reports, so the add-more dialog resets sex to "" right after clearing the group.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                                                @Override
                                                public void onCheckedChanged(RadioGroup group,
                                                                             int checkedId) {
                                                    if (checkedId == R.id.Malerb) {
                                                        sex = "1";
                                                    } else {
                                                        sex = "2";
                                                    }
                                                }
                                            }
        );
        // Any id other than yes stores "2", including the -1 that clearCheck reports when the
        // add-more dialog clears the group.
        domicileGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                     @Override
                                                     public void onCheckedChanged(RadioGroup group,
                                                                                  int checkedId) {
                                                         if (checkedId == R.id.yesrb) {
                                                             domicile = "1";
                                                         } else {
                                                             domicile = "2";
                                                         }
                                                     }
                                                 }
        );
        // An id that matches no branch, such as the -1 from clearCheck, leaves maritalStatus
        // unchanged; the add-more dialog resets it explicitly.
        maritalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                    @Override
                                                    public void onCheckedChanged(RadioGroup group,
                                                                                 int checkedId) {
                                                        if (checkedId == R.id.marriedrb) {
                                                            maritalStatus = "1";
                                                        } else if (checkedId == R.id.unmariedrb) {
                                                            maritalStatus = "2";
                                                        } else if (checkedId == R.id.widowedrb) {
                                                            maritalStatus = "3";
                                                        } else if (checkedId == R.id.Divorcedrb) {
                                                            maritalStatus = "4";
                                                        } else if (checkedId == R.id.Gaunarb) {
                                                            maritalStatus = "5";
                                                        } else if (checkedId == R.id.widower) {
                                                            maritalStatus = "6";
                                                        }
                                                    }
                                                }
        );

        // Education status

        educationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Two radio ids, graduate_above_rb and graduate_rb, both store "9"; when a stored
                // member is displayed, code 9 checks graduate_rb.
                if (checkedId == R.id.illiterate_rb) {
                    educationCode = "1";
                } else if (checkedId == R.id.formalSchooling_rb) {
                    educationCode = "2";
                } else if (checkedId == R.id.belowprimary_rb) {
                    educationCode = "3";
                } else if (checkedId == R.id.primary_rb) {
                    educationCode = "4";
                } else if (checkedId == R.id.middle_rb) {
                    educationCode = "5";
                } else if (checkedId == R.id.pre_university_senior_rb) {
                    educationCode = "6";
                } else if (checkedId == R.id.non_technical_diploma_rb) {
                    educationCode = "7";
                }else if (checkedId == R.id.technical_diploma_not_degree_rb) {
                    educationCode = "8";
                } else if (checkedId == R.id.graduate_above_rb) {
                    educationCode = "9";
                } else if (checkedId == R.id.graduate_rb) {
                    educationCode = "9";
                } else if (checkedId == R.id.postgraduate_rb) {
                    educationCode = "10";
                } else if (checkedId == R.id.postgraduate_other_rb) {
                    educationCode = "11";
                }
            }
        });

        // Residential status

        residentialGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unmatched id keeps the previous residentialCode, so a choice made earlier in
                // the session stays in the field.
                if (checkedId == R.id.staying_home_rb) {
                    residentialCode = "1";
                } else if (checkedId == R.id.migrate_work_rb) {
                    residentialCode = "2";
                } else if (checkedId == R.id.studying_other_place_rb) {
                    residentialCode = "3";
                } else if (checkedId == R.id.married_left_rb) {
                    residentialCode = "4";
                } else if (checkedId == R.id.others_residential_rb) {
                    residentialCode = "5";
                }

            }
        });

        // Owner of the mobile number


        mobileOwnerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Codes here are the ones read back when a stored member is displayed, so the
                // mapping on both sides has to change together.
                if (checkedId == R.id.self_rb) {
                    mobileOwnerCode = "1";
                } else if (checkedId == R.id.familymember_rb) {
                    mobileOwnerCode = "2";
                } else if (checkedId == R.id.neighbour_rb) {
                    mobileOwnerCode = "3";
                } else if (checkedId == R.id.asha_rb) {
                    mobileOwnerCode = "4";
                } else if (checkedId == R.id.anm_rb) {
                    mobileOwnerCode = "5";
                }else if (checkedId == R.id.other_rb) {
                    mobileOwnerCode = "6";
                }

            }
        });

        // Checks each field in a fixed order and stops at the first failure, marking that field or
        // showing a toast. The order is roster id, name, mobile number, father/husband name, card
        // type and number, mobile owner, date of birth, ages, education, residence, sex and
        // relation. Only when every check passes does it insert the member.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String memberName = memberNameEdit.getText().toString();
                String idNumber = idNumberEdit.getText().toString();
                String ageYear = ageYearEdit.getText().toString();
                String ageMonth = ageMonthEdit.getText().toString();
                mobileNumber = mobileEdit.getText().toString();
                String householdRasterId;
                String dob = dobEdit.getText().toString();
                // The relation is saved as this position, which is also the index into
                // relationList.
                int relationPosition = relationSpinner.getSelectedItemPosition();
                householdRasterId = (rosterIdText.getText()).toString();
                if (householdRasterId.equals("")) {
                    rosterIdText.setError("Household roaster id is missing");
                } else if (!(memberName.equals("")) && !(memberName.equals(""))
                        && (memberName.length() >= 2) && (memberName.length() <= 20)) {
                    // Accepts 6 to 10 characters that don't start with 1 to 5 and aren't made only
                    // of zeros. For example, "9123456" passes, "5123456" fails on its first digit,
                    // "0123456" passes, and "000000" fails as all zeros. Every other check in this
                    // handler sits inside this branch.
                    if (!mobileNumber.equals("") && (mobileNumber.length()<= 10 && mobileNumber.length()>= 6) && !(mobileNumber.startsWith("1"))
                            && !(mobileNumber.startsWith("2")) && !(mobileNumber.startsWith("3"))
                            && !(mobileNumber.startsWith("4")) && !(mobileNumber.startsWith("5"))
                            && !(mobileNumber.equals("0"))
                            && !(mobileNumber.equals("00"))
                            && !(mobileNumber.equals("000"))
                            && !(mobileNumber.equals("0000"))
                            && !(mobileNumber.equals("00000"))
                            && !(mobileNumber.equals("000000"))
                            && !(mobileNumber.equals("0000000"))
                            && !(mobileNumber.equals("00000000"))
                            && !(mobileNumber.equals("000000000"))
                            && !(mobileNumber.equals("0000000000"))
                            ) {

                        String fatherHusbandName = fatherHusbandEdit.getText().toString();
                        if (StringUtils.isBlank(fatherHusbandName)) {
                            fatherHusbandEdit.setError("Please fill correct name");
                        } else if ((cardType.equals(""))) {
                            Toast.makeText(getApplicationContext(),
                                    "Please select Type Of Card",
                                    Toast.LENGTH_LONG).show();
                        } else if (cardType.equals("1")
                                && (idNumberEdit.getText().toString().equals(""))) {
                            Toast.makeText(getApplicationContext(),
                                    "Please enter Card Number",
                                    Toast.LENGTH_LONG).show();
                        } else if (cardType.equals("1")
                                && (idNumberEdit.getText().toString()
                                .length() < 12)) {
                            Toast.makeText(getApplicationContext(),
                                    "Please fill correct Aadhaar ID number",
                                    Toast.LENGTH_LONG).show();
                        } else if (cardType.equals("1")
                                && (idNumberEdit.getText().toString()
                                .length() > 12)) {
                            Toast.makeText(getApplicationContext(),
                                    "Please fill correct Aadhaar ID number",
                                    Toast.LENGTH_LONG).show();
                        } else if ((cardType.equals("2")
                                && (idNumberEdit.getText().toString()).equals(""))) {
                            Toast.makeText(getApplicationContext(),
                                    "Please fill correct Voter ID number",
                                    Toast.LENGTH_LONG).show();
                        } else if (cardType.equals("2")
                                && (idNumberEdit.getText().toString()
                                .length() < 10 || idNumber
                                .length() > 16)) {
                            Toast.makeText(getApplicationContext(),
                                    "Please fill correct Voter ID number",
                                    Toast.LENGTH_LONG).show();
                        } else if ((idNumberEdit.getText().toString()
                                .equals("0"))
                                || (idNumberEdit.getText().toString()
                                .equals("00"))
                                || (idNumberEdit.getText().toString()
                                .equals("000"))
                                || (idNumberEdit.getText().toString()
                                .equals("0000"))
                                || (idNumberEdit.getText().toString()
                                .equals("00000"))
                                || (idNumberEdit.getText().toString()
                                .equals("000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("0000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("00000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("000000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("0000000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("00000000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("000000000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("0000000000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("00000000000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("000000000000000"))
                                || (idNumberEdit.getText().toString()
                                .equals("0000000000000000"))

                                ) {
                            idNumberEdit.setError("Please fill correct information");
                        } else if (mobileOwnerCode.equals("")) {
                            Toast.makeText(getApplicationContext(),
                                    "Please Select Owner of Mobile no.",
                                    Toast.LENGTH_LONG).show();
                        } else if (cardType.equals("")) {
                            Toast.makeText(getApplicationContext(),
                                    "Please select Type Of Card",
                                    Toast.LENGTH_LONG).show();
                        } else if (dobEdit.getText().toString().equals("")) {
                            dobEdit.setError("Please fill correct information");
                        }
                        else if ((ageYearEdit.getText().toString().trim().equals("") || Integer.parseInt(ageYearEdit.getText().toString().trim())> 110)) {
                            ageYearEdit.setError("Please fill correct information");
                        } else if ((ageMonthEdit.getText().toString().trim().equals("") || Integer.parseInt(ageMonthEdit.getText().toString().trim())> 11)) {
                            ageMonthEdit.setError("Please fill correct information");
                        } else if (educationCode.equals("")) {
                            Toast.makeText(getApplicationContext(),
                                    "Please select education",
                                    Toast.LENGTH_LONG).show();
                        } else if (residentialCode.equals("")) {
                            Toast.makeText(getApplicationContext(),
                                    "Please select Residential ",
                                    Toast.LENGTH_LONG).show();
                        } else if (sex.equals("")) {
                            Toast.makeText(getApplicationContext(),
                                    "Please fill correct information in Gender",
                                    Toast.LENGTH_LONG).show();
                        } else if (relationPosition == 0) {
                            Toast.makeText(getApplicationContext(),
                                    "Please fill correct information in Relationship",
                                    Toast.LENGTH_LONG).show();
                        } else if (relationPosition == 1) {
                            Toast.makeText(getApplicationContext(),
                                    "Please select correct  Relationship with head",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                int headpos = 1;
                                if(relationPosition == headpos) {
                                    dbHelper.updateHouseholdHead(householdRasterId, memberName, anmId, ashaId, villageId);
                                }
                                // The new member id is the roster id with the record count plus
                                // one appended. For example, roster "R12" with 40 records gives
                                // "R1241". The count call takes no roster id.
                                int count = dbHelper.getHouseholdRecordCount();
                                String rId = (rosterIdText.getText()).toString() + String.valueOf(count + 1);
                                // Each insert gets a new reference code; the update call passes
                                // none, so an update leaves the stored code to the database
                                // helper.
                                String refCode = ReferenceCodeGenerator.generateCode();
                                // Arguments are positional and mostly strings, so their order has
                                // to match insertHouseholdMember's parameters. The subcentre id
                                // and username are read from secure preferences at save time, and
                                // dateTime is the stamp from screen creation.
                                dbHelper.insertHouseholdMember(householdRasterId, securePrefs.loadSecureValue(HouseholdRoast.this, "SUBCENTERID"), rId, memberName, idNumber, String.valueOf(relationPosition), dob, ageYear, ageMonth, sex, maritalStatus,
                                        cardType, mobileEdit.getText().toString(), domicile, dateTime, refCode,
                                        fatherHusbandEdit.getText().toString(), mobileOwnerCode, educationCode, residentialCode, securePrefs.loadSecureValue(HouseholdRoast.this, "USERNAME"), 0);

                                Toast.makeText(getApplicationContext(), "Family Member Added Successfully", Toast.LENGTH_LONG).show();
                                // When the static flag in AppConfig is 1, a successful save
                                // returns to SearchPeopleActivity instead of offering to add
                                // another member.
                                if(AppConfig.fromSearchPeople == 1) {
                                    Intent intent = new Intent(HouseholdRoast.this, SearchPeopleActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    showAddMoreDialog();
                                }

                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                        }

                    } else {
                        mobileEdit.setError("Please fill correct mobile number");
                    }
                } else {
                    memberNameEdit.setError("Please fill correct name");
                }
            }
        });





        // update

        updateButton.setOnClickListener(new View.OnClickListener() {
            // Runs the same checks as save with these differences: no mobile-number format check,
            // a required marital status, and only the prompt position refused for relation. The
            // age-years check also comes before the date-of-birth check. On success it rewrites
            // the row that matches the loaded member's unique id and offers to add another member.
            @Override
            public void onClick(View arg0) {
                String memberName = memberNameEdit.getText().toString();
                String idNumber = idNumberEdit.getText().toString();
                String ageYear = ageYearEdit.getText().toString();
                String ageMonth = ageMonthEdit.getText().toString();
                String dob = dobEdit.getText().toString();
                int relationPosition = relationSpinner.getSelectedItemPosition();
                String householdRasterId;
                householdRasterId = (rosterIdText.getText()).toString();
                if (householdRasterId.equals("")) {
                    rosterIdText.setError("Household roaster id is missing");
                } else if (!(memberName.equals("")) && !(memberName.equals(""))
                        && (memberName.length() >= 2) && (memberName.length() <= 20)) {

                    String fatherHusbandName = fatherHusbandEdit.getText().toString();
                    if (StringUtils.isBlank(fatherHusbandName)) {
                        fatherHusbandEdit.setError("Please fill correct name");
                    } else if ((cardType.equals(""))) {
                        Toast.makeText(getApplicationContext(),
                                "Please select Type Of Card",
                                Toast.LENGTH_LONG).show();
                    } else if (cardType.equals("1")
                            && (idNumberEdit.getText().toString().equals(""))) {
                        Toast.makeText(getApplicationContext(),
                                "Please enter Card Number",
                                Toast.LENGTH_LONG).show();
                    } else if (cardType.equals("1")
                            && (idNumberEdit.getText().toString()
                            .length() < 12)) {
                        Toast.makeText(getApplicationContext(),
                                "Please fill correct Aadhaar ID number",
                                Toast.LENGTH_LONG).show();
                    } else if (cardType.equals("1")
                            && (idNumberEdit.getText().toString()
                            .length() > 12)) {
                        Toast.makeText(getApplicationContext(),
                                "Please fill correct Aadhaar ID number",
                                Toast.LENGTH_LONG).show();
                    } else if ((cardType.equals("2")
                            && (idNumberEdit.getText().toString()).equals(""))) {
                        Toast.makeText(getApplicationContext(),
                                "Please fill correct Voter ID number",
                                Toast.LENGTH_LONG).show();
                    } else if (cardType.equals("2")
                            && (idNumberEdit.getText().toString()
                            .length() < 10 || idNumberEdit.getText().toString()
                            .length() > 16)) {
                        Toast.makeText(getApplicationContext(),
                                "Please fill correct Voter ID number",
                                Toast.LENGTH_LONG).show();
                    } else if ((idNumberEdit.getText().toString()
                            .equals("0"))
                            || (idNumberEdit.getText().toString()
                            .equals("00"))
                            || (idNumberEdit.getText().toString()
                            .equals("000"))
                            || (idNumberEdit.getText().toString()
                            .equals("0000"))
                            || (idNumberEdit.getText().toString()
                            .equals("00000"))
                            || (idNumberEdit.getText().toString()
                            .equals("000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("0000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("00000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("000000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("0000000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("00000000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("000000000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("0000000000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("00000000000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("000000000000000"))
                            || (idNumberEdit.getText().toString()
                            .equals("0000000000000000"))
                            ) {
                        idNumberEdit.setError("Please fill correct information");
                    } else if (mobileOwnerCode.equals("")) {
                        Toast.makeText(getApplicationContext(),
                                "Please Select Owner of Mobile no.",
                                Toast.LENGTH_LONG).show();

                    }
                    else if ((ageYearEdit.getText().toString().trim().equals("") || Integer.parseInt(ageYearEdit.getText().toString().trim())> 110)) {
                        ageYearEdit.setError("Please fill correct information");
                    }else if ((dobEdit.getText().toString().equals(""))) {
                        dobEdit.setError("Please fill correct information");
                    } else if ((ageMonthEdit.getText().toString().trim().equals("") || Integer.parseInt(ageMonthEdit.getText().toString().trim())> 11)) {
                        ageMonthEdit.setError("Please fill correct information");
                    } else if (maritalStatus.equals("")) {
                        Toast.makeText(getApplicationContext(),
                                "Please fill correct information in Maritial Status",
                                Toast.LENGTH_LONG).show();
                    } else if (educationCode.equals("")) {
                        Toast.makeText(getApplicationContext(),
                                "Please select education",
                                Toast.LENGTH_LONG).show();
                    } else if (residentialCode.equals("")) {
                        Toast.makeText(getApplicationContext(),
                                "Please select Residential ",
                                Toast.LENGTH_LONG).show();
                    } else if (sex.equals("")) {
                        Toast.makeText(getApplicationContext(),
                                "Please fill correct information in Gender",
                                Toast.LENGTH_LONG).show();
                    } else if (relationPosition == 0) {
                        Toast.makeText(getApplicationContext(),
                                "Please fill correct information in Relationship",
                                Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // Relation position 1 (Head) also rewrites the household's head record
                            // with this name and the ANM, ASHA and village ids from the spinners.
                            // Those ids are empty strings when the spinners were never used.
                            int headpos = 1;
                            if(relationPosition == headpos) {
                                dbHelper.updateHouseholdHead(householdRasterId, memberName, anmId, ashaId, villageId);
                            }
                            // The member is found by the unique id from the parsed JSON, so this
                            // works only after mode 2 loaded a member; the relation is stored as
                            // the spinner position.
                            dbHelper.updateFamilyMember(householdRasterId, securePrefs.loadSecureValue(HouseholdRoast.this, "SUBCENTERID"), member.getMemberUniqueId(), memberName, idNumber, String.valueOf(relationPosition), dob, ageYear, ageMonth, sex, maritalStatus,
                                    cardType, mobileEdit.getText().toString(), domicile,
                                    dateTime, securePrefs.loadSecureValue(HouseholdRoast.this, "USERNAME"), 0, fatherHusbandEdit.getText().toString(), mobileOwnerCode, educationCode, residentialCode);

                            Toast.makeText(getApplicationContext(),
                                    "Information has been Updated Successfully",
                                    Toast.LENGTH_LONG).show();
                            // The same add-more dialog follows an update. Choosing Yes swaps to
                            // the save button, so the next submission inserts a new member.
                            showAddMoreDialog();

                        } catch (Exception e) {
                            e.getStackTrace();
                        }

                    }
                } else {
                    memberNameEdit.setError("Please fill correct name");
                }

            }
        });

        // Relationship with head

        relationAdapter = new ArrayAdapter<>(this, R.layout.spinner_item,
                relationList);
        relationAdapter
                .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        relationSpinner.setAdapter(relationAdapter);

        relationSpinner.setOnItemSelectedListener(this);

        // Turns the stored relation code back into its label through relationList and selects the
        // adapter row with that label. Because the adapter wraps relationList itself, code "4"
        // selects "Son" at position 4. The stored code must be 0 to 20 for the list lookup.
        if (mode.equals("2")) {
            for (int i = 0; i < relationAdapter.getCount(); i++) {
                if (relationList.get(Integer.parseInt(member.getPersonRelation())).trim()
                        .equals(relationAdapter.getItem(i).toString())) {
                    relationSpinner.setSelection(i);
                    break;
                }
            }
        } else if (mode.equals("1")) {
            for (int i = 0; i < relationAdapter.getCount(); i++) {
                if (relationList.get(1).trim()
                        .equals(relationAdapter.getItem(i).toString())) {
                    relationSpinner.setSelection(i);
                    break;
                }
            }
        }
    }
    /**
     * The first press opens the leave confirmation and arms a 2000 ms window. Another press while
     * the window is armed runs the default back handling, which finishes the screen without
     * opening FamilyMemberDetails.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce == true) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            confirmLeave();
            // The Handler uses the calling thread's looper, here the main thread, so the flag is
            // reset on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000L);
        }
    }
    /**
     * Yes clears the member fields for another entry in the same household: the roster id and
     * household name stay, and the form switches to save mode. No opens HouseholdListActivity and
     * finishes this screen.
     */
    private void showAddMoreDialog() {
        new AlertDialog.Builder(HouseholdRoast.this)

                .setTitle("Alert!")
                .setMessage("Do You Want to Add More Family Members?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editImage.setVisibility(View.GONE);
                        memberNameEdit.setText("");
                        // clearCheck fires the group listeners with -1, which is why each code
                        // field is reset right after its group is cleared.
                        cardTypeGroup.clearCheck();
                        cardType = "";
                        idNumberEdit.setText("");
                        // Position 0 is the "Select Relation" prompt, which the save check refuses
                        // until a relation is picked.
                        relationSpinner.setSelection(0);
                        sexGroup.clearCheck();
                        sex = "";
                        ageYearEdit.setText("");
                        ageMonthEdit.setText("");
                        maritalGroup.clearCheck();
                        maritalStatus = "";
                        // domicile is not reset here; it holds the "2" that the domicile listener
                        // stores when clearCheck reports -1.
                        domicileGroup.clearCheck();
                        fatherHusbandEdit.setText("");
                        mobileEdit.setText("");
                        // The education, residential and mobile-owner radios and their codes are
                        // not reset, so they carry over to the next member. The age fields keep
                        // their enabled state, so if a date pick locked them they can be refilled
                        // only by picking a new date.
                        updateButton.setVisibility(View.GONE);
                        saveButton.setVisibility(View.VISIBLE);
                        dobEdit.setText("");
                        dialog.dismiss();

                    }


                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes to the household list and finishes, so back from there doesn't
                        // return to this form.
                        Intent intent = new Intent(HouseholdRoast.this, HouseholdListActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }
    /**
     * Bound to the relation spinner. It doesn't record the selection, because both handlers read
     * the spinner position directly.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position,
                               long id) {

        TextView tv = (TextView) v;
    }
    /**
     * Shown when the relation spinner reports that it has no selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(getApplicationContext(),
                "Please select relationship with head ",
                Toast.LENGTH_LONG).show();
    }
    /**
     * Reports this screen to the application's tracker on every resume, not only when it is first
     * created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("HouseholdRoast");
    }


    /**
     * Yes returns to FamilyMemberDetails in mode "1" with the original household JSON, as the back
     * arrow does; No only closes the dialog and leaves the form as filled.
     */
    public void confirmLeave() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(HouseholdRoast.this);
        builder.setMessage("Are you sure, You want to leave the form");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent x = new Intent(HouseholdRoast.this, FamilyMemberDetails.class);
                x.putExtra("KEY", "1");
                x.putExtra("myObject", householdJson);
                startActivity(x);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
