/*
 * Records one household's characteristics survey (religion, caste, drinking water, toilet,
 * dwelling, vehicles, lighting, cooking fuel, health cover, deaths and five-year illness answers)
 * and shows an already saved survey. The launching intent's "KEY" extra picks the mode. "2" opens
 * an editable form for the household in the JSON "myObject" extra. "1" fills the form from that
 * JSON and locks every control until the edit icon is tapped. Radio group listeners keep one
 * string code per question in fields, and the save handler joins checkbox states into
 * comma-separated slot strings, checks required codes in a fixed order and passes everything to
 * DatabaseHelper.saveCharacteristics.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.HouseholdMember;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.Arrays;
import java.util.List;

/**
 * All answer codes and most controls live in fields rather than locals, because the anonymous
 * listeners created in onCreate read and write them long after onCreate has returned, and the save
 * handler needs the values those listeners left behind.
 */
public class HouseholdChracterstics extends AppCompatActivity {
    /**
     * Single-choice answers are held as string codes counted from "1", where "" means not yet
     * answered; the save checks compare against "" to find missing answers, so these start as ""
     * rather than null.
     */
    String religionCode = "";
    String casteCode = "";
    String toiletCode = "";
    String dwellingCode = "";
    /**
     * "1" for yes and "2" for no; a yes, whether picked or restored, also reveals the policy
     * number row.
     */
    String healthPolicyCode = "";
    String rsbyCode = "";
    String goodsCode = "";
    /**
     * "1" reveals the five-year illness questions and "2" hides them; both are set by the
     * memberDied listener or copied from a saved record.
     */
    String memberDiedCode = "";
    String childDiedCode = "";
    String pregnantDiedCode = "";
    /**
     * One slot per drinking-water checkbox. Each holds its own digit when the box is ticked and ""
     * otherwise, and the save handler resets them all before joining, so the joined string keeps
     * the same number of commas whatever is ticked.
     */
    String waterCode1 = "";
    String waterCode2 = "";
    String waterCode3 = "";
    String waterCode4 = "";
    String waterCode5 = "";
    String waterCode6 = "";
    String spareCode1 = "";
    String spareCode2 = "";
    String spareCode3 = "";
    String spareCode4 = "";
    String spareCode5 = "";
    String spareCode6 = "";
    String spareCode7 = "";
    String spareCode8 = "";
    /**
     * Lighting slots for electricity, generator, solar, kerosene oil and others, filled with "1"
     * to "5" by the save handler and joined into lightingCodes.
     */
    String lightingCode1 = "";
    String lightingCode2 = "";
    String lightingCode3 = "";
    String lightingCode4 = "";
    String lightingCode5 = "";
    /**
     * Comma-joined lighting slots built on each save tap and passed to the database helper.
     */
    String lightingCodes = "";
    /**
     * Comma-joined cooking fuel slots built on each save tap; it is a separate field from
     * fuelCodes, which only holds the string read from a saved record.
     */
    String allCookingFuelCodes = "";
    /**
     * Cooking fuel slots one to ten; the tenth holds the two-character code "10", so readers must
     * compare whole comma-separated items rather than single characters.
     */
    String cookingFuelCode1 = "";
    String cookingFuelCode2 = "";
    String cookingFuelCode3 = "";
    String cookingFuelCode4 = "";
    String cookingFuelCode5 = "";
    String cookingFuelCode6 = "";
    String cookingFuelCode7 = "";
    String cookingFuelCode8 = "";
    String cookingFuelCode9 = "";
    String cookingFuelCode10 = "";
    /**
     * These hold the vehicle codes 1 to 5 (car, tractor, motorcycle, scooter, bicycle). They are
     * joined into vehicleCodes when saving.
     */
    String vehicleCode1 = "";
    String vehicleCode2 = "";
    String vehicleCode3 = "";
    String vehicleCode4 = "";
    String vehicleCode5 = "";
    /**
     * Radio buttons kept as fields so the view-mode restore code in onCreate can tick the one
     * matching each saved code.
     */
    RadioButton jainRadio;
    RadioButton buddhismRadio;
    RadioButton scRadio;
    RadioButton obcRadio;
    RadioButton stRadio;
    RadioButton generalRadio;
    RadioButton flushToiletRadio;
    RadioButton dryToiletRadio;
    RadioButton noToiletRadio;
    RadioButton pitWithWaterRadio;
    RadioButton pitWithoutWaterRadio;
    RadioButton otherToiletRadio;
    RadioButton kuchaRadio;
    RadioButton semiPuccaRadio;
    RadioButton puccaRadio;
    RadioButton otherHouseRadio;
    RadioButton goodsYesRadio;
    RadioButton goodsNoRadio;
    RadioButton healthPolicyYesRadio;
    RadioButton healthPolicyNoRadio;
    RadioButton rsbyYesRadio;
    RadioButton rsbyNoRadio;
    RadioButton memberDiedYesRadio;
    RadioButton memberDiedNoRadio;
    RadioButton childDiedNoRadio;
    RadioButton childDiedYesRadio;
    /**
     * Set to this activity in onCreate and used to construct the database helper.
     */
    Context context;
    TextView headingText;
    /**
     * Container of the vehicle checkboxes, shown by a goods answer of yes and hidden by no.
     */
    LinearLayout facilitiesLayout;
    /**
     * Decoded from the "myObject" JSON extra in both modes; it stays null when the activity starts
     * without extras or with a KEY other than "1" or "2".
     */
    HouseholdMember householdRecord;
    EncryptedPrefs appUtils;
    RadioButton janArogyaYesRadio;
    RadioButton janArogyaNoRadio;
    RadioButton hinduRadio;
    RadioButton muslimRadio;
    RadioButton sikhRadio;
    RadioButton christianRadio;
    RadioButton pregnantDiedYesRadio;
    RadioButton pregnantDiedNoRadio;
    /**
     * Shown and enabled from the layout in edit mode; in view mode it is hidden and disabled until
     * the edit icon is tapped.
     */
    Button saveButton;
    /**
     * Its text is saved exactly as typed; the health-policy listener empties it on every change of
     * that answer so a number typed for an earlier answer is not carried over.
     */
    EditText policyNumberField;
    /**
     * Starts hidden in onCreate and is made visible only by a health-policy answer of yes.
     */
    LinearLayout policyLayout;
    /**
     * Container of the six five-year illness questions, toggled by the member-died answer.
     */
    LinearLayout memberDiedLayout;
    private android.widget.EditText cookOthersField;
    private android.widget.EditText lightOthersField;
    private ImageView backButton;
    String janArogyaCode = "";
    /**
     * Holds the saved string while restoring a record and is rebuilt from the checkboxes on every
     * save tap.
     */
    String drinkingWaterCodes = "";
    String vehicleCodes = "";
    /**
     * Stays "" unless a record was decoded from the intent; it is the first argument to
     * saveCharacteristics and identifies which household the answers belong to.
     */
    String householdId = "";
    /**
     * Saved lighting string, read only to tick the lighting boxes when a record is shown; saving
     * uses lightingCodes instead.
     */
    String savedLightingCodes = "";
    /**
     * Saved cooking fuel string, read only to tick the fuel boxes when a record is shown.
     */
    String fuelCodes = "";
    /**
     * Created in onCreate and used only by the save handler.
     */
    DatabaseHelper characteristicsRepository;
    /**
     * True for two seconds after a first back press; while it is true another back press is
     * handled by the default behaviour.
     */
    private boolean backPressedOnce = false;
    /**
     * "1" for government cover and "2" for private, set by the policy type group or copied from
     * the record's policy type.
     */
    String govtInsuranceCode = "";
    /**
     * Each five-year illness code is "1" for yes and "2" for no, set by its own radio group
     * listener or copied from the record.
     */
    String fiveYearTbCode = "";
    String fiveYearHeartCode = "";
    String fiveYearDiabetesCode = "";
    String fiveYearCancerCode = "";
    String fiveYearAidsCode = "";
    String fiveYearOtherDiseaseCode = "";
    /**
     * Further drinking-water slots; waterCode7 to waterCode9 take the river, pond and tank codes.
     */
    String waterCode7 = "";
    String waterCode8 = "";
    String waterCode9 = "";
    String waterCode10 = "";
    /**
     * Raw JSON of the HouseholdMember passed in the "myObject" extra, kept as read before Gson
     * decodes it.
     */
    private String myObjectJson = "";

    /**
     * Finds every view, chooses edit or view mode from the intent extras, and only then attaches
     * the radio group listeners. Because the listeners are added after the restore, the setChecked
     * calls made while restoring do not run them, so restoring neither clears the policy number
     * nor wipes the five-year answers the way a user's change would.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_householdchracterstics);
        // Keeps the soft keyboard hidden when the window takes focus, so it does not cover the
        // form when one of the text fields is focused on opening.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The groups and checkboxes below are locals that are never reassigned, so the anonymous
        // listeners later in onCreate can capture them directly.
        RadioGroup religionGroup = (RadioGroup) findViewById(R.id.religionrg);
        RadioGroup casteGroup = (RadioGroup) findViewById(R.id.casterg);
        CheckBox wellProtected = (CheckBox) findViewById(R.id.cbprotectedwell);
        CheckBox riverWater = (CheckBox) findViewById(R.id.cbriver);
        CheckBox wellUnprotected = (CheckBox) findViewById(R.id.cbunprotectedwell);
        CheckBox pondWater = (CheckBox) findViewById(R.id.cbpond);
        CheckBox spring = (CheckBox) findViewById(R.id.cbsurfacerunning);
        CheckBox tankWater = (CheckBox) findViewById(R.id.cbTank);
        CheckBox handPump = (CheckBox) findViewById(R.id.cbhandpump_govt);
        CheckBox tapWater = (CheckBox) findViewById(R.id.cbtabwater);
        CheckBox handPumpAtHome = (CheckBox) findViewById(R.id.cbhandpump_inhome);
        RadioGroup toiletFacility = (RadioGroup) findViewById(R.id.toiletfacilityrg);
        RadioGroup dwellingHouse = (RadioGroup) findViewById(R.id.dwellinghouserg);
        RadioGroup healthInsurance = (RadioGroup) findViewById(R.id.healthinsurancerg);
        RadioGroup healthInsuranceType = (RadioGroup) findViewById(R.id.rgpolicytype);
        RadioButton governmentInsurance = (RadioButton) findViewById(R.id.rbgovernment);
        RadioButton privateInsurance = (RadioButton) findViewById(R.id.rbprivate);
        RadioGroup rsbyCard = (RadioGroup) findViewById(R.id.rsbycardrg);
        RadioGroup goodsAndFactilities = (RadioGroup) findViewById(R.id.rggoodsandfacil);
        RadioGroup pregnantLady = (RadioGroup) findViewById(R.id.preganantladyrg);
        RadioGroup childUnder5Died = (RadioGroup) findViewById(R.id.childunder5diedrg);
        RadioGroup memberDied = (RadioGroup) findViewById(R.id.memberdiedrg);
        RadioGroup tb5yr = (RadioGroup) findViewById(R.id.fiveyr_tb_rg);
        RadioButton tbYes = (RadioButton) findViewById(R.id.fiveyr_tb_yes_rb);
        RadioButton tbNo = (RadioButton) findViewById(R.id.fiveyr_tb_no_rb);
        RadioGroup heart5yr = (RadioGroup) findViewById(R.id.fiveyr_heart_rg);
        RadioButton heartYes = (RadioButton) findViewById(R.id.fiveyr_heart_yes_rb);
        RadioButton heartNo = (RadioButton) findViewById(R.id.fiveyr_heart_no_rb);
        RadioGroup diabetes5yr = (RadioGroup) findViewById(R.id.fiveyr_diabetes_rg);
        RadioButton diabetesYes = (RadioButton) findViewById(R.id.fiveyr_diabetes_yes_rb);
        RadioButton diabetesNo = (RadioButton) findViewById(R.id.fiveyr_diabetes_no_rb);
        RadioGroup cancer5yr = (RadioGroup) findViewById(R.id.fiveyr_cancer_rg);
        RadioButton cancerYes = (RadioButton) findViewById(R.id.fiveyr_cancer_yes_rb);
        RadioButton cancerNo = (RadioButton) findViewById(R.id.fiveyr_cancer_no_rb);
        RadioGroup aids5yr = (RadioGroup) findViewById(R.id.fiveyr_aids_rg);
        RadioButton aidsYes = (RadioButton) findViewById(R.id.fiveyr_aids_yes_rb);
        RadioButton aidsNo = (RadioButton) findViewById(R.id.fiveyr_aids_no_rb);
        RadioGroup otherDiseases5yr = (RadioGroup) findViewById(R.id.fiveyr_otherdisease_rg);
        RadioButton otherDiseasesYes = (RadioButton) findViewById(R.id.fiveyr_otherdisease_yes_rb);
        RadioButton otherDiseasesNo = (RadioButton) findViewById(R.id.fiveyr_otherdisease_no_rb);
        RadioGroup janAarogya = (RadioGroup) findViewById(R.id.janarogyarg);
        CheckBox coalFuel = (CheckBox) findViewById(R.id.cblcoal);
        CheckBox woodFuel = (CheckBox) findViewById(R.id.cblwood);
        CheckBox dryGrass = (CheckBox) findViewById(R.id.cbldryGrass);
        CheckBox agriculturalWaste = (CheckBox) findViewById(R.id.cblAgrWaste);
        CheckBox dryDug = (CheckBox) findViewById(R.id.cblDryDung);
        // Assigned to a field because the goods listener shows and hides it.
        facilitiesLayout = (LinearLayout) findViewById(R.id.facilitiesLL);
        CheckBox electricity = (CheckBox) findViewById(R.id.cblelectricity);
        CheckBox generator = (CheckBox) findViewById(R.id.cblgenerator);
        CheckBox solar = (CheckBox) findViewById(R.id.cblsolarEnergy);
        CheckBox carocinOil = (CheckBox) findViewById(R.id.cblcarocinoil);
        CheckBox others = (CheckBox) findViewById(R.id.cblothers);
        CheckBox electricityCooking = (CheckBox) findViewById(R.id.cblelectricitycook);
        CheckBox lpg = (CheckBox) findViewById(R.id.cbllpgcook);
        CheckBox biogas = (CheckBox) findViewById(R.id.cblbiogas);
        CheckBox carocinOilCooking = (CheckBox) findViewById(R.id.cblcarocinoilcook);
        CheckBox othersCooking = (CheckBox) findViewById(R.id.cblotherscook);
        CheckBox bicycle = (CheckBox) findViewById(R.id.cbbicycle);
        CheckBox car = (CheckBox) findViewById(R.id.cbcar);
        janArogyaYesRadio = (RadioButton) findViewById(R.id.rbjanarogyayes);
        janArogyaNoRadio = (RadioButton) findViewById(R.id.rbjanarogyano);
        appUtils = new EncryptedPrefs();
        // Both layouts are fields because listeners toggle them; the policy row starts hidden so
        // it appears only after a yes answer.
        memberDiedLayout = (LinearLayout) findViewById(R.id.lv_5yearquestions);
        policyLayout = (LinearLayout) findViewById(R.id.lv_policy);
        policyLayout.setVisibility(View.GONE);
        policyNumberField = (EditText) findViewById(R.id.ed_policyNum);
        cookOthersField = (EditText) findViewById(R.id.tv_cookothers);
        lightOthersField = (EditText) findViewById(R.id.tv_lothers);
        // The free-text "others" fields start hidden.
        lightOthersField.setVisibility(View.GONE);
        cookOthersField.setVisibility(View.GONE);
        CheckBox tractor = (CheckBox) findViewById(R.id.cbTractor);
        CheckBox motorcycle = (CheckBox) findViewById(R.id.cbmotorcycle);
        CheckBox scooter = (CheckBox) findViewById(R.id.cbscooter);
        // Edit icon that turns a view-mode screen into an editable one; edit mode hides it.
        ImageView editButton = (ImageView) findViewById(R.id.edit_img_btn_hc);
        saveButton = (Button) findViewById(R.id.savebutton);
        hinduRadio = (RadioButton) findViewById(R.id.rbhindu);
        muslimRadio = (RadioButton) findViewById(R.id.rbmuslims);
        sikhRadio = (RadioButton) findViewById(R.id.rbSikh);
        christianRadio = (RadioButton) findViewById(R.id.rbChristian);
        jainRadio = (RadioButton) findViewById(R.id.rbJain);
        buddhismRadio = (RadioButton) findViewById(R.id.rbBuddhism);
        scRadio = (RadioButton) findViewById(R.id.rbsc);
        obcRadio = (RadioButton) findViewById(R.id.rbobc);
        stRadio = (RadioButton) findViewById(R.id.rbst);
        generalRadio = (RadioButton) findViewById(R.id.rbGen);
        flushToiletRadio = (RadioButton) findViewById(R.id.rbflushorpourflushtoilet);
        pitWithWaterRadio = (RadioButton) findViewById(R.id.rbpit_withwater);
        pitWithoutWaterRadio = (RadioButton) findViewById(R.id.rbpit_withoutwater);
        dryToiletRadio = (RadioButton) findViewById(R.id.rbdrytoilet);
        noToiletRadio = (RadioButton) findViewById(R.id.nofacility);
        otherToiletRadio = (RadioButton) findViewById(R.id.otherfacility);
        kuchaRadio = (RadioButton) findViewById(R.id.rbkucha);
        semiPuccaRadio = (RadioButton) findViewById(R.id.rbsemipucca);
        puccaRadio = (RadioButton) findViewById(R.id.rbpucca);
        otherHouseRadio = (RadioButton) findViewById(R.id.rbhouse_other);
        goodsYesRadio = (RadioButton) findViewById(R.id.rbgoodsyes);
        goodsNoRadio = (RadioButton) findViewById(R.id.rbgoodsNo);
        healthPolicyYesRadio = (RadioButton) findViewById(R.id.rbealthinsurancepolicyyes);
        healthPolicyNoRadio = (RadioButton) findViewById(R.id.rbhealthinsuranceno);
        rsbyYesRadio = (RadioButton) findViewById(R.id.rbrsbycardyes);
        rsbyNoRadio = (RadioButton) findViewById(R.id.rbrsbycardno);
        memberDiedYesRadio = (RadioButton) findViewById(R.id.rbmemberdiedyes);
        memberDiedNoRadio = (RadioButton) findViewById(R.id.rbmemberdiedno);
        childDiedNoRadio = (RadioButton) findViewById(R.id.rbchildunder5diedno);
        childDiedYesRadio = (RadioButton) findViewById(R.id.rbchildunder5diedyes);
        pregnantDiedYesRadio = (RadioButton) findViewById(R.id.rbpreganantladydiedyes);
        pregnantDiedNoRadio = (RadioButton) findViewById(R.id.rbpreganantladydiedno);
        // Stored before the database helper is built, since the helper takes this context.
        context = HouseholdChracterstics.this;
        headingText = (TextView) findViewById(R.id.headingTV);
        backButton = (ImageView) findViewById(R.id.back);
        characteristicsRepository = new DatabaseHelper(context);
        // Returns to CharatersticsList with FLAG_ACTIVITY_CLEAR_TOP, so an existing list instance
        // in the task is reused and activities above it are closed. finish() then removes this
        // form so back from the list does not return here.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HouseholdChracterstics.this, CharatersticsList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        // Unlocks every control that view mode disabled and shows the save button. The codes
        // restored from the record stay in their fields, so saving without further changes writes
        // the same single-choice answers back, while the checkbox strings are rebuilt from
        // whatever boxes are ticked.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveButton.setEnabled(true);
                saveButton.setClickable(true);
                saveButton.setVisibility(View.VISIBLE);
                // Disabling or enabling a RadioGroup does not reach its buttons, so each group's
                // children are set one by one, both enabled and clickable.
                for (int i = 0; i < healthInsuranceType.getChildCount(); i++)
                    (healthInsuranceType.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < healthInsuranceType.getChildCount(); i++)
                    (healthInsuranceType.getChildAt(i)).setClickable(true);
                for (int i = 0; i < tb5yr.getChildCount(); i++)
                    (tb5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < tb5yr.getChildCount(); i++)
                    (tb5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < heart5yr.getChildCount(); i++)
                    (heart5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < heart5yr.getChildCount(); i++)
                    (heart5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < diabetes5yr.getChildCount(); i++)
                    (diabetes5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < diabetes5yr.getChildCount(); i++)
                    (diabetes5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < cancer5yr.getChildCount(); i++)
                    (cancer5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < cancer5yr.getChildCount(); i++)
                    (cancer5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < aids5yr.getChildCount(); i++)
                    (aids5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < aids5yr.getChildCount(); i++)
                    (aids5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < otherDiseases5yr.getChildCount(); i++)
                    (otherDiseases5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < otherDiseases5yr.getChildCount(); i++)
                    (otherDiseases5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < janAarogya.getChildCount(); i++)
                    (janAarogya.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < janAarogya.getChildCount(); i++)
                    (janAarogya.getChildAt(i)).setClickable(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setClickable(true);
                for (int i = 0; i < casteGroup.getChildCount(); i++)
                    (casteGroup.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < casteGroup.getChildCount(); i++)
                    (casteGroup.getChildAt(i)).setClickable(true);
                for (int i = 0; i < dwellingHouse.getChildCount(); i++)
                    (dwellingHouse.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < dwellingHouse.getChildCount(); i++)
                    (dwellingHouse.getChildAt(i)).setClickable(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setClickable(true);
                for (int i = 0; i < healthInsurance.getChildCount(); i++)
                    (healthInsurance.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < healthInsurance.getChildCount(); i++)
                    (healthInsurance.getChildAt(i)).setClickable(true);
                for (int i = 0; i < rsbyCard.getChildCount(); i++)
                    (rsbyCard.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < rsbyCard.getChildCount(); i++)
                    (rsbyCard.getChildAt(i)).setClickable(true);
                for (int i = 0; i < goodsAndFactilities.getChildCount(); i++)
                    (goodsAndFactilities.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < goodsAndFactilities.getChildCount(); i++)
                    (goodsAndFactilities.getChildAt(i)).setClickable(true);
                for (int i = 0; i < toiletFacility.getChildCount(); i++)
                    (toiletFacility.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < toiletFacility.getChildCount(); i++)
                    (toiletFacility.getChildAt(i)).setClickable(true);
                for (int i = 0; i < pregnantLady.getChildCount(); i++)
                    (pregnantLady.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < pregnantLady.getChildCount(); i++)
                    (pregnantLady.getChildAt(i)).setClickable(true);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setClickable(true);
                for (int i = 0; i < memberDied.getChildCount(); i++)
                    (memberDied.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < memberDied.getChildCount(); i++)
                    (memberDied.getChildAt(i)).setClickable(true);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setClickable(true);
                for (int i = 0; i < pregnantLady.getChildCount(); i++)
                    (pregnantLady.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < pregnantLady.getChildCount(); i++)
                    (pregnantLady.getChildAt(i)).setClickable(true);
                // Checkboxes are not grouped, so each is switched back on individually.
                tapWater.setEnabled(true);
                tapWater.setClickable(true);
                handPumpAtHome.setEnabled(true);
                handPumpAtHome.setClickable(true);
                wellProtected.setEnabled(true);
                wellProtected.setClickable(true);
                wellUnprotected.setClickable(true);
                wellUnprotected.setEnabled(true);
                spring.setEnabled(true);
                spring.setClickable(true);
                handPump.setEnabled(true);
                handPump.setClickable(true);
                riverWater.setEnabled(true);
                riverWater.setClickable(true);
                pondWater.setEnabled(true);
                pondWater.setClickable(true);
                tankWater.setEnabled(true);
                tankWater.setClickable(true);
                bicycle.setEnabled(true);
                scooter.setEnabled(true);
                scooter.setClickable(true);
                bicycle.setClickable(true);
                motorcycle.setEnabled(true);
                motorcycle.setClickable(true);
                car.setEnabled(true);
                car.setClickable(true);
                tractor.setEnabled(true);
                tractor.setClickable(true);
                electricity.setEnabled(true);
                generator.setEnabled(true);
                solar.setEnabled(true);
                carocinOil.setEnabled(true);
                others.setEnabled(true);
                electricity.setClickable(true);
                generator.setClickable(true);
                solar.setClickable(true);
                carocinOil.setClickable(true);
                others.setClickable(true);
                electricityCooking.setEnabled(true);
                lpg.setEnabled(true);
                biogas.setEnabled(true);
                carocinOilCooking.setEnabled(true);
                othersCooking.setEnabled(true);
                electricityCooking.setClickable(true);
                lpg.setClickable(true);
                biogas.setClickable(true);
                carocinOilCooking.setClickable(true);
                othersCooking.setClickable(true);
                coalFuel.setEnabled(true);
                woodFuel.setEnabled(true);
                dryGrass.setEnabled(true);
                agriculturalWaste.setEnabled(true);
                dryDug.setEnabled(true);
                coalFuel.setClickable(true);
                woodFuel.setClickable(true);
                dryGrass.setClickable(true);
                agriculturalWaste.setClickable(true);
                dryDug.setClickable(true);
            }
        });
        // With no extras neither mode branch runs: no record is decoded, householdId stays "" and
        // the controls keep their layout state.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A launching intent that carries extras must also carry "KEY"; without it getString
            // returns null and the equals call below throws.
            String myObjectKey = extras.getString("KEY");
            // Edit mode: the record is decoded only for its household id and no saved answers are
            // restored, so every code starts as "" and the form is filled in from scratch.
            if (myObjectKey.equals("2")) {
                myObjectJson = extras.getString("myObject");
                Gson gson = new Gson();
                // Gson maps the JSON fields onto a new HouseholdMember; only getHouseholdId is
                // used in this branch.
                householdRecord = gson.fromJson(myObjectJson, HouseholdMember.class);
                householdId = householdRecord.getHouseholdId();
                // The edit icon has nothing to unlock here, so it is hidden and the save button
                // keeps its layout visibility.
                editButton.setVisibility(View.GONE);
                // Every group child and checkbox is made enabled and clickable, the same set the
                // edit icon unlocks, so the whole form accepts input in this mode.
                for (int i = 0; i < healthInsuranceType.getChildCount(); i++)
                    (healthInsuranceType.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < healthInsuranceType.getChildCount(); i++)
                    (healthInsuranceType.getChildAt(i)).setClickable(true);
                for (int i = 0; i < tb5yr.getChildCount(); i++)
                    (tb5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < tb5yr.getChildCount(); i++)
                    (tb5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < heart5yr.getChildCount(); i++)
                    (heart5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < heart5yr.getChildCount(); i++)
                    (heart5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < diabetes5yr.getChildCount(); i++)
                    (diabetes5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < diabetes5yr.getChildCount(); i++)
                    (diabetes5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < cancer5yr.getChildCount(); i++)
                    (cancer5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < cancer5yr.getChildCount(); i++)
                    (cancer5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < aids5yr.getChildCount(); i++)
                    (aids5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < aids5yr.getChildCount(); i++)
                    (aids5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < otherDiseases5yr.getChildCount(); i++)
                    (otherDiseases5yr.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < otherDiseases5yr.getChildCount(); i++)
                    (otherDiseases5yr.getChildAt(i)).setClickable(true);
                for (int i = 0; i < janAarogya.getChildCount(); i++)
                    (janAarogya.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < janAarogya.getChildCount(); i++)
                    (janAarogya.getChildAt(i)).setClickable(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setClickable(true);
                for (int i = 0; i < casteGroup.getChildCount(); i++)
                    (casteGroup.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < casteGroup.getChildCount(); i++)
                    (casteGroup.getChildAt(i)).setClickable(true);
                for (int i = 0; i < dwellingHouse.getChildCount(); i++)
                    (dwellingHouse.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < dwellingHouse.getChildCount(); i++)
                    (dwellingHouse.getChildAt(i)).setClickable(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setClickable(true);
                for (int i = 0; i < healthInsurance.getChildCount(); i++)
                    (healthInsurance.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < healthInsurance.getChildCount(); i++)
                    (healthInsurance.getChildAt(i)).setClickable(true);
                for (int i = 0; i < rsbyCard.getChildCount(); i++)
                    (rsbyCard.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < rsbyCard.getChildCount(); i++)
                    (rsbyCard.getChildAt(i)).setClickable(true);
                for (int i = 0; i < goodsAndFactilities.getChildCount(); i++)
                    (goodsAndFactilities.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < goodsAndFactilities.getChildCount(); i++)
                    (goodsAndFactilities.getChildAt(i)).setClickable(true);
                for (int i = 0; i < toiletFacility.getChildCount(); i++)
                    (toiletFacility.getChildAt(i)).setEnabled(true);
                for (int i = 0; i < toiletFacility.getChildCount(); i++)
                    (toiletFacility.getChildAt(i)).setClickable(true);
                tapWater.setEnabled(false);
                tapWater.setEnabled(true);
                tapWater.setClickable(true);
                handPumpAtHome.setEnabled(true);
                handPumpAtHome.setClickable(true);
                wellProtected.setEnabled(true);
                wellProtected.setClickable(true);
                wellUnprotected.setClickable(true);
                wellUnprotected.setEnabled(true);
                spring.setEnabled(true);
                spring.setClickable(true);
                handPump.setEnabled(true);
                handPump.setClickable(true);
                riverWater.setEnabled(true);
                riverWater.setClickable(true);
                pondWater.setEnabled(true);
                pondWater.setClickable(true);
                tankWater.setEnabled(true);
                tankWater.setClickable(true);
                scooter.setEnabled(true);
                scooter.setClickable(true);
                bicycle.setEnabled(true);
                bicycle.setClickable(true);
                motorcycle.setEnabled(true);
                motorcycle.setClickable(true);
                car.setEnabled(true);
                car.setClickable(true);
                tractor.setEnabled(true);
                tractor.setClickable(true);
                electricity.setEnabled(true);
                generator.setEnabled(true);
                solar.setEnabled(true);
                carocinOil.setEnabled(true);
                others.setEnabled(true);
                electricity.setClickable(true);
                generator.setClickable(true);
                solar.setClickable(true);
                carocinOil.setClickable(true);
                others.setClickable(true);
                electricityCooking.setEnabled(true);
                lpg.setEnabled(true);
                biogas.setEnabled(true);
                carocinOilCooking.setEnabled(true);
                othersCooking.setEnabled(true);
                electricityCooking.setClickable(true);
                lpg.setClickable(true);
                biogas.setClickable(true);
                carocinOilCooking.setClickable(true);
                othersCooking.setClickable(true);
                coalFuel.setEnabled(true);
                woodFuel.setEnabled(true);
                dryGrass.setEnabled(true);
                agriculturalWaste.setEnabled(true);
                dryDug.setEnabled(true);
                coalFuel.setClickable(true);
                woodFuel.setClickable(true);
                dryGrass.setClickable(true);
                agriculturalWaste.setClickable(true);
                dryDug.setClickable(true);
            } else if (myObjectKey.equals("1")) {
                try {
                    // Saving is impossible in view mode until the edit icon restores the button.
                    editButton.setVisibility(View.VISIBLE);
                    saveButton.setEnabled(false);
                    saveButton.setClickable(false);
                    saveButton.setVisibility(View.GONE);
                    myObjectJson = extras.getString("myObject");
                    Gson gson = new Gson();
                    householdRecord = gson.fromJson(myObjectJson, HouseholdMember.class);
                    householdId = householdRecord.getHouseholdId();
                    // The heading shows the person's name from the record; edit mode leaves the
                    // heading as the layout sets it.
                    headingText.setText(householdRecord.getPersonName());
                    // Codes are copied straight into the fields so a later save after tapping edit
                    // has them, because ticking the buttons below does not run the listeners that
                    // normally set these fields.
                    religionCode = householdRecord.getReligionCode();
                    casteCode = householdRecord.getCasteCode();
                    drinkingWaterCodes = householdRecord.getWaterCodes();
                    toiletCode = householdRecord.getToiletCode();
                    dwellingCode = householdRecord.getDwellingCode();
                    goodsCode = householdRecord.getGoodsCode();
                    vehicleCodes = householdRecord.getCookingFuelCodes();
                    healthPolicyCode = householdRecord.getHealthPolicyCode();
                    memberDiedCode = householdRecord.getMemberDiedCode();
                    childDiedCode = householdRecord.getChildDiedCode();
                    pregnantDiedCode = householdRecord.getPregnantDiedCode();
                    rsbyCode = householdRecord.getRsbyCode();
                    savedLightingCodes = householdRecord.getFacilityCodes();
                    fuelCodes = householdRecord.getFuelCodes();
                    janArogyaCode = householdRecord.getJanArogyaCode();
                    // The government/private choice is read back from the saved policy type.
                    govtInsuranceCode = householdRecord.getPolicyType();
                    fiveYearTbCode = householdRecord.getFiveYearTb();
                    fiveYearHeartCode = householdRecord.getFiveYearHeart();
                    fiveYearDiabetesCode = householdRecord.getFiveYearDiabetes();
                    fiveYearCancerCode = householdRecord.getFiveYearCancer();
                    fiveYearAidsCode = householdRecord.getFiveYearAids();
                    fiveYearOtherDiseaseCode = householdRecord.getFiveYearOtherDisease();
                    // Set before the health-policy listener exists, so this restored number is not
                    // emptied the way a user's change of that answer would empty it.
                    policyNumberField.setText(householdRecord.getPolicyNumber());
                    // These optional answers may be null in the record and are checked first; a
                    // value other than "1" or "2" leaves both buttons unticked.
                    if (janArogyaCode != null) {
                        if (janArogyaCode.equals("1"))
                            janArogyaYesRadio.setChecked(true);
                        else if (janArogyaCode.equals("2"))
                            janArogyaNoRadio.setChecked(true);
                    }
                    if (govtInsuranceCode != null) {
                        if (govtInsuranceCode.equals("1"))
                            governmentInsurance.setChecked(true);
                        else if (govtInsuranceCode.equals("2"))
                            privateInsurance.setChecked(true);
                    }
                    if (fiveYearTbCode != null) {
                        if (fiveYearTbCode.equals("1"))
                            tbYes.setChecked(true);
                        else if (fiveYearTbCode.equals("2"))
                            tbNo.setChecked(true);
                    }
                    if (fiveYearHeartCode != null) {
                        if (fiveYearHeartCode.equals("1"))
                            heartYes.setChecked(true);
                        else if (fiveYearHeartCode.equals("2"))
                            heartNo.setChecked(true);
                    }
                    if (fiveYearDiabetesCode != null) {
                        if (fiveYearDiabetesCode.equals("1"))
                            diabetesYes.setChecked(true);
                        else if (fiveYearDiabetesCode.equals("2"))
                            diabetesNo.setChecked(true);
                    }
                    if (fiveYearCancerCode != null) {
                        if (fiveYearCancerCode.equals("1"))
                            cancerYes.setChecked(true);
                        else if (fiveYearCancerCode.equals("2"))
                            cancerNo.setChecked(true);
                    }
                    if (fiveYearAidsCode != null) {
                        if (fiveYearAidsCode.equals("1"))
                            aidsYes.setChecked(true);
                        else if (fiveYearAidsCode.equals("2"))
                            aidsNo.setChecked(true);
                    }
                    if (fiveYearOtherDiseaseCode != null) {
                        if (fiveYearOtherDiseaseCode.equals("1"))
                            otherDiseasesYes.setChecked(true);
                        else if (fiveYearOtherDiseaseCode.equals("2"))
                            otherDiseasesNo.setChecked(true);
                    }
                    // Religion and the codes after it are compared without null checks. A null
                    // here throws NullPointerException, which the catch below handles: restoring
                    // stops at that point, and the controls are still locked afterwards.
                    if (religionCode.equals("1"))
                        hinduRadio.setChecked(true);
                    else if (religionCode.equals("2"))
                        muslimRadio.setChecked(true);
                    else if (religionCode.equals("3"))
                        sikhRadio.setChecked(true);
                    else if (religionCode.equals("4"))
                        christianRadio.setChecked(true);
                    else if (religionCode.equals("5"))
                        jainRadio.setChecked(true);
                    else if (religionCode.equals("6"))
                        buddhismRadio.setChecked(true);

                    // Caste codes map as 1 scRadio, 2 stRadio, 3 obcRadio, 4 generalRadio, the
                    // same mapping the caste listener uses when saving.
                    if (casteCode.equals("1"))
                        scRadio.setChecked(true);
                    else if (casteCode.equals("2"))
                        stRadio.setChecked(true);
                    else if (casteCode.equals("3"))
                        obcRadio.setChecked(true);
                    else if (casteCode.equals("4"))
                        generalRadio.setChecked(true);

                    // Toilet codes follow the toiletFacility listener's numbering, so a code
                    // written there is shown on the same button here.
                    if (toiletCode.equals("1"))
                        flushToiletRadio.setChecked(true);
                    else if (toiletCode.equals("2"))
                        pitWithWaterRadio.setChecked(true);
                    else if (toiletCode.equals("3"))
                        pitWithoutWaterRadio.setChecked(true);
                    else if (toiletCode.equals("4"))
                        dryToiletRadio.setChecked(true);
                    else if (toiletCode.equals("5"))
                        noToiletRadio.setChecked(true);
                    else if (toiletCode.equals("6"))
                        pitWithoutWaterRadio.setChecked(true);
                    else if (toiletCode.equals("7"))
                        otherToiletRadio.setChecked(true);

                    // Dwelling codes: 1 kucha, 2 semi-pucca, 3 pucca, 4 other, matching the
                    // dwelling listener.
                    if (dwellingCode.equals("1"))
                        kuchaRadio.setChecked(true);
                    else if (dwellingCode.equals("2"))
                        semiPuccaRadio.setChecked(true);
                    else if (dwellingCode.equals("3"))
                        puccaRadio.setChecked(true);
                    else if (dwellingCode.equals("4"))
                        otherHouseRadio.setChecked(true);

                    if (goodsCode.equals("1"))
                        goodsYesRadio.setChecked(true);
                    else if (goodsCode.equals("2"))
                        goodsNoRadio.setChecked(true);

                    // A yes also reveals the policy row so the number restored above can be seen.
                    if (healthPolicyCode.equals("1")) {
                        healthPolicyYesRadio.setChecked(true);
                        policyLayout.setVisibility(View.VISIBLE);
                    } else if (healthPolicyCode.equals("2")) {
                        healthPolicyNoRadio.setChecked(true);
                        policyLayout.setVisibility(View.GONE);
                    }

                    if (rsbyCode.equals("1"))
                        rsbyYesRadio.setChecked(true);
                    else if (rsbyCode.equals("2"))
                        rsbyNoRadio.setChecked(true);
                    // A yes reveals the five-year illness questions, the only place the illness
                    // answers restored above are visible.
                    if (memberDiedCode.equals("1")) {
                        memberDiedYesRadio.setChecked(true);
                        memberDiedLayout.setVisibility(View.VISIBLE);
                    } else if (memberDiedCode.equals("2")) {
                        memberDiedNoRadio.setChecked(true);
                        memberDiedLayout.setVisibility(View.GONE);
                    }

                    if (childDiedCode.equals("1"))
                        childDiedYesRadio.setChecked(true);
                    else if (childDiedCode.equals("2"))
                        childDiedNoRadio.setChecked(true);

                    if (pregnantDiedCode.equals("1"))
                        pregnantDiedYesRadio.setChecked(true);
                    else if (pregnantDiedCode.equals("2"))
                        pregnantDiedNoRadio.setChecked(true);

                    // Items are matched by value, not by position, so the slot order of the saved
                    // string does not matter here. For example "1,,3,,,,,,," splits into
                    // ["1","","3"] because split drops trailing empty strings, and the empty item
                    // matches no branch, so only hand pump at home and protected well are ticked.
                    List<String> drinkingWaterList = Arrays.asList(drinkingWaterCodes.split(","));
                    for (String list_item : drinkingWaterList) {
                        if (list_item.equals("1"))
                            handPumpAtHome.setChecked(true);
                        else if (list_item.equals("2"))
                            tapWater.setChecked(true);
                        else if (list_item.equals("3"))
                            wellProtected.setChecked(true);
                        else if (list_item.equals("4"))
                            wellUnprotected.setChecked(true);
                        else if (list_item.equals("5"))
                            spring.setChecked(true);
                        else if (list_item.equals("6"))
                            handPump.setChecked(true);
                        else if (list_item.equals("7"))
                            riverWater.setChecked(true);
                        else if (list_item.equals("8"))
                            pondWater.setChecked(true);
                        else if (list_item.equals("9"))
                            tankWater.setChecked(true);
                    }

                    // The saved lighting codes: 1 electricity, 2 generator, 3
                    // solar, 4 kerosene oil, 5 others. The save handler writes these boxes back as
                    // lightingCodes.
                    List<String> lightingList = Arrays.asList(savedLightingCodes.split(","));
                    for (String list_item : lightingList) {
                        if (list_item.equals("1"))
                            electricity.setChecked(true);
                        else if (list_item.equals("2"))
                            generator.setChecked(true);
                        else if (list_item.equals("3"))
                            solar.setChecked(true);
                        else if (list_item.equals("4"))
                            carocinOil.setChecked(true);
                        else if (list_item.equals("5"))
                            others.setChecked(true);
                    }

                    // Each item is compared as a whole string, so "10" ticks only the dry dung box
                    // and never the "1" box; for example ",2,,,,,7,,,10" ticks LPG, wood and dry
                    // dung.
                    List<String> fuelList = Arrays.asList(fuelCodes.split(","));
                    for (String list_item : fuelList) {
                        if (list_item.equals("1"))
                            electricityCooking.setChecked(true);
                        else if (list_item.equals("2"))
                            lpg.setChecked(true);
                        else if (list_item.equals("3"))
                            biogas.setChecked(true);
                        else if (list_item.equals("4"))
                            carocinOilCooking.setChecked(true);
                        else if (list_item.equals("5"))
                            othersCooking.setChecked(true);
                        else if (list_item.equals("6"))
                            coalFuel.setChecked(true);
                        else if (list_item.equals("7"))
                            woodFuel.setChecked(true);
                        else if (list_item.equals("8"))
                            dryGrass.setChecked(true);
                        else if (list_item.equals("9"))
                            agriculturalWaste.setChecked(true);
                        else if (list_item.equals("10"))
                            dryDug.setChecked(true);
                    }
                    // Vehicle codes: 1 car, 2 tractor, 3 motorcycle, 4 scooter, 5 bicycle.
                    List<String> vehicleList = Arrays.asList(vehicleCodes.split(","));
                    // A saved "1,,,,5" splits into ["1","","","","5"] and ticks car and bicycle.
                    for (String list_item : vehicleList) {
                        if (list_item.equals("1"))
                            car.setChecked(true);
                        else if (list_item.equals("2"))
                            tractor.setChecked(true);
                        else if (list_item.equals("3"))
                            motorcycle.setChecked(true);
                        else if (list_item.equals("4"))
                            scooter.setChecked(true);
                        else if (list_item.equals("5"))
                            bicycle.setChecked(true);
                    }
                } catch (NullPointerException npe) {
                    // Only NullPointerException is caught; it is logged and execution carries on
                    // to the lock-down below, so a partly restored record still opens read-only.
                    npe.printStackTrace();
                }
                // Locks every group child and checkbox so a shown record cannot be altered until
                // the edit icon is tapped, which reverses exactly this set.
                for (int i = 0; i < healthInsuranceType.getChildCount(); i++)
                    (healthInsuranceType.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < healthInsuranceType.getChildCount(); i++)
                    (healthInsuranceType.getChildAt(i)).setClickable(false);
                for (int i = 0; i < tb5yr.getChildCount(); i++)
                    (tb5yr.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < tb5yr.getChildCount(); i++)
                    (tb5yr.getChildAt(i)).setClickable(false);
                for (int i = 0; i < heart5yr.getChildCount(); i++)
                    (heart5yr.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < heart5yr.getChildCount(); i++)
                    (heart5yr.getChildAt(i)).setClickable(false);
                for (int i = 0; i < diabetes5yr.getChildCount(); i++)
                    (diabetes5yr.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < diabetes5yr.getChildCount(); i++)
                    (diabetes5yr.getChildAt(i)).setClickable(false);
                for (int i = 0; i < cancer5yr.getChildCount(); i++)
                    (cancer5yr.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < cancer5yr.getChildCount(); i++)
                    (cancer5yr.getChildAt(i)).setClickable(false);
                for (int i = 0; i < aids5yr.getChildCount(); i++)
                    (aids5yr.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < aids5yr.getChildCount(); i++)
                    (aids5yr.getChildAt(i)).setClickable(false);
                for (int i = 0; i < otherDiseases5yr.getChildCount(); i++)
                    (otherDiseases5yr.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < otherDiseases5yr.getChildCount(); i++)
                    (otherDiseases5yr.getChildAt(i)).setClickable(false);
                for (int i = 0; i < janAarogya.getChildCount(); i++)
                    (janAarogya.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < janAarogya.getChildCount(); i++)
                    (janAarogya.getChildAt(i)).setClickable(false);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setClickable(false);
                for (int i = 0; i < casteGroup.getChildCount(); i++)
                    (casteGroup.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < casteGroup.getChildCount(); i++)
                    (casteGroup.getChildAt(i)).setClickable(false);
                for (int i = 0; i < dwellingHouse.getChildCount(); i++)
                    (dwellingHouse.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < dwellingHouse.getChildCount(); i++)
                    (dwellingHouse.getChildAt(i)).setClickable(false);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < religionGroup.getChildCount(); i++)
                    (religionGroup.getChildAt(i)).setClickable(false);
                for (int i = 0; i < toiletFacility.getChildCount(); i++)
                    (toiletFacility.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < toiletFacility.getChildCount(); i++)
                    (toiletFacility.getChildAt(i)).setClickable(false);
                for (int i = 0; i < healthInsurance.getChildCount(); i++)
                    (healthInsurance.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < healthInsurance.getChildCount(); i++)
                    (healthInsurance.getChildAt(i)).setClickable(false);
                for (int i = 0; i < rsbyCard.getChildCount(); i++)
                    (rsbyCard.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < rsbyCard.getChildCount(); i++)
                    (rsbyCard.getChildAt(i)).setClickable(false);
                for (int i = 0; i < goodsAndFactilities.getChildCount(); i++)
                    (goodsAndFactilities.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < goodsAndFactilities.getChildCount(); i++)
                    (goodsAndFactilities.getChildAt(i)).setClickable(false);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setClickable(false);
                for (int i = 0; i < memberDied.getChildCount(); i++)
                    (memberDied.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < memberDied.getChildCount(); i++)
                    (memberDied.getChildAt(i)).setClickable(false);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < childUnder5Died.getChildCount(); i++)
                    (childUnder5Died.getChildAt(i)).setClickable(false);
                for (int i = 0; i < pregnantLady.getChildCount(); i++)
                    (pregnantLady.getChildAt(i)).setEnabled(false);
                for (int i = 0; i < pregnantLady.getChildCount(); i++)
                    (pregnantLady.getChildAt(i)).setClickable(false);
                // Checkboxes are not in groups, so each is locked individually.
                tapWater.setEnabled(false);
                tapWater.setClickable(false);
                handPumpAtHome.setEnabled(false);
                handPumpAtHome.setClickable(false);
                wellProtected.setEnabled(false);
                wellProtected.setClickable(false);
                wellUnprotected.setClickable(false);
                wellUnprotected.setEnabled(false);
                spring.setEnabled(false);
                spring.setClickable(false);
                handPump.setEnabled(false);
                handPump.setClickable(false);
                riverWater.setEnabled(false);
                riverWater.setClickable(false);
                pondWater.setEnabled(false);
                pondWater.setClickable(false);
                tankWater.setEnabled(false);
                tankWater.setClickable(false);
                bicycle.setEnabled(false);
                bicycle.setClickable(false);
                motorcycle.setEnabled(false);
                motorcycle.setClickable(false);
                scooter.setEnabled(false);
                scooter.setClickable(false);
                tractor.setEnabled(false);
                tractor.setClickable(false);
                car.setEnabled(false);
                car.setClickable(false);
                electricityCooking.setEnabled(false);
                lpg.setEnabled(false);
                biogas.setEnabled(false);
                carocinOilCooking.setEnabled(false);
                othersCooking.setEnabled(false);
                electricity.setEnabled(false);
                generator.setEnabled(false);
                solar.setEnabled(false);
                carocinOil.setEnabled(false);
                others.setEnabled(false);
                electricity.setClickable(false);
                generator.setClickable(false);
                solar.setClickable(false);
                carocinOil.setClickable(false);
                others.setClickable(false);
                electricityCooking.setClickable(false);
                lpg.setClickable(false);
                biogas.setClickable(false);
                carocinOilCooking.setClickable(false);
                othersCooking.setClickable(false);
                coalFuel.setEnabled(false);
                woodFuel.setEnabled(false);
                dryGrass.setEnabled(false);
                agriculturalWaste.setEnabled(false);
                dryDug.setEnabled(false);
                coalFuel.setClickable(false);
                woodFuel.setClickable(false);
                dryGrass.setClickable(false);
                agriculturalWaste.setClickable(false);
                dryDug.setClickable(false);

            }
        }
        // Each radio group listener maps the checked button id to its code field. An id that
        // matches no branch, such as the -1 passed when a group is cleared, leaves the field
        // unchanged.
        janAarogya.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbjanarogyayes) {
                    janArogyaCode = "1";
                } else if (checkedId == R.id.rbjanarogyano) {
                    janArogyaCode = "2";
                }
            }
        });
        // Government gives "1", private gives "2"; the health-policy listener clears this group
        // whenever the policy answer changes.
        healthInsuranceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbgovernment) {
                    govtInsuranceCode = "1";
                } else if (checkedId == R.id.rbprivate) {
                    govtInsuranceCode = "2";
                }
            }
        });
        // The six five-year illness groups follow the same pattern: yes gives "1", no gives "2".
        tb5yr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.fiveyr_tb_yes_rb) {
                    fiveYearTbCode = "1";
                } else if (checkedId == R.id.fiveyr_tb_no_rb) {
                    fiveYearTbCode = "2";
                }
            }
        });
        heart5yr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.fiveyr_heart_yes_rb) {
                    fiveYearHeartCode = "1";
                } else if (checkedId == R.id.fiveyr_heart_no_rb) {
                    fiveYearHeartCode = "2";
                }
            }
        });
        diabetes5yr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.fiveyr_diabetes_yes_rb) {
                    fiveYearDiabetesCode = "1";
                } else if (checkedId == R.id.fiveyr_diabetes_no_rb) {
                    fiveYearDiabetesCode = "2";
                }
            }
        });
        cancer5yr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.fiveyr_cancer_yes_rb) {
                    fiveYearCancerCode = "1";
                } else if (checkedId == R.id.fiveyr_cancer_no_rb) {
                    fiveYearCancerCode = "2";
                }
            }
        });
        aids5yr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.fiveyr_aids_yes_rb) {
                    fiveYearAidsCode = "1";
                } else if (checkedId == R.id.fiveyr_aids_no_rb) {
                    fiveYearAidsCode = "2";
                }
            }
        });
        otherDiseases5yr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.fiveyr_otherdisease_yes_rb) {
                    fiveYearOtherDiseaseCode = "1";
                } else if (checkedId == R.id.fiveyr_otherdisease_no_rb) {
                    fiveYearOtherDiseaseCode = "2";
                }
            }
        });
        // Either answer clears all six illness groups, so changing the member-died answer starts
        // the five-year questions over. Yes shows their layout and no hides it.
        memberDied.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbmemberdiedyes) {
                    memberDiedCode = "1";
                    memberDiedLayout.setVisibility(View.VISIBLE);
                    tb5yr.clearCheck();
                    heart5yr.clearCheck();
                    diabetes5yr.clearCheck();
                    cancer5yr.clearCheck();
                    aids5yr.clearCheck();
                    otherDiseases5yr.clearCheck();
                } else if (checkedId == R.id.rbmemberdiedno) {
                    memberDiedCode = "2";
                    memberDiedLayout.setVisibility(View.GONE);
                    tb5yr.clearCheck();
                    heart5yr.clearCheck();
                    diabetes5yr.clearCheck();
                    cancer5yr.clearCheck();
                    aids5yr.clearCheck();
                    otherDiseases5yr.clearCheck();
                }
            }
        });
        // Yes gives "1" and no gives "2".
        childUnder5Died.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbchildunder5diedyes) {
                    childDiedCode = "1";
                } else if (checkedId == R.id.rbchildunder5diedno) {
                    childDiedCode = "2";
                }
            }
        });

        pregnantLady.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbpreganantladydiedyes) {
                    pregnantDiedCode = "1";
                } else if (checkedId == R.id.rbpreganantladydiedno) {
                    pregnantDiedCode = "2";
                }
            }
        });
        // Religion ids map to "1" to "6" in the same order the view-mode restore uses to tick them
        // back.
        religionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbhindu) {
                    religionCode = "1";
                } else if (checkedId == R.id.rbmuslims) {
                    religionCode = "2";
                } else if (checkedId == R.id.rbSikh) {
                    religionCode = "3";
                } else if (checkedId == R.id.rbChristian) {
                    religionCode = "4";
                } else if (checkedId == R.id.rbJain) {
                    religionCode = "5";
                } else if (checkedId == R.id.rbBuddhism) {
                    religionCode = "6";
                }
            }
        });
        // Caste ids map to codes in the order scRadio, stRadio, obcRadio, generalRadio.
        casteGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbsc) {
                    casteCode = "1";
                } else if (checkedId == R.id.rbst) {
                    casteCode = "2";
                } else if (checkedId == R.id.rbobc) {
                    casteCode = "3";
                } else if (checkedId == R.id.rbGen) {
                    casteCode = "4";
                }
            }
        });
        // Toilet ids map to "1" to "7"; the restore code reads these same values back onto the
        // buttons.
        toiletFacility.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbflushorpourflushtoilet) {
                    toiletCode = "1";
                } else if (checkedId == R.id.rbpit_withwater) {
                    toiletCode = "2";
                } else if (checkedId == R.id.rbpit_withoutwater) {
                    toiletCode = "3";
                } else if (checkedId == R.id.rbdrytoilet) {
                    toiletCode = "4";
                } else if (checkedId == R.id.nofacility) {
                    toiletCode = "5";
                } else if (checkedId == R.id.rbpit_withoutwater) {
                    toiletCode = "6";
                } else if (checkedId == R.id.otherfacility) {
                    toiletCode = "7";
                }
            }
        });
        // Dwelling ids map to "1" to "4": kucha, semi-pucca, pucca, other.
        dwellingHouse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbkucha) {
                    dwellingCode = "1";
                } else if (checkedId == R.id.rbsemipucca) {
                    dwellingCode = "2";
                } else if (checkedId == R.id.rbpucca) {
                    dwellingCode = "3";
                } else if (checkedId == R.id.rbhouse_other) {
                    dwellingCode = "4";
                }
            }
        });
        // Any checked id other than yes counts as "2". Every change empties the policy number and
        // clears the government or private choice, so details typed for an earlier answer are not
        // saved with the new one.
        healthInsurance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbealthinsurancepolicyyes) {
                    healthPolicyCode = "1";
                    policyLayout.setVisibility(View.VISIBLE);
                    policyNumberField.setText("");
                    healthInsuranceType.clearCheck();
                } else {
                    healthPolicyCode = "2";
                    policyLayout.setVisibility(View.GONE);
                    policyNumberField.setText("");
                    healthInsuranceType.clearCheck();
                }
            }
        });
        // As with health policy, any id other than the yes button is stored as "2".
        rsbyCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbrsbycardyes) {
                    rsbyCode = "1";
                } else {
                    rsbyCode = "2";
                }
            }
        });
        // No hides the vehicle boxes and unticks all five, so boxes that can no longer be seen do
        // not end up in the saved vehicle string; yes only shows them again and leaves them
        // unticked.
        goodsAndFactilities.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbgoodsyes) {
                    goodsCode = "1";
                    facilitiesLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rbgoodsNo) {
                    goodsCode = "2";
                    facilitiesLayout.setVisibility(View.GONE);
                    tractor.setChecked(false);
                    bicycle.setChecked(false);
                    motorcycle.setChecked(false);
                    car.setChecked(false);
                    scooter.setChecked(false);
                }
            }
        });
        // The same back view is looked up again, and setting its listener replaces the one
        // attached earlier with identical behaviour: back to the list with CLEAR_TOP, then finish.
        ImageView backbutton = (ImageView) findViewById(R.id.back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HouseholdChracterstics.this, CharatersticsList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        // Builds the slot strings from the checkboxes, runs the required-answer checks in order,
        // then saves and leaves on success. A refused or failed save keeps the screen and every
        // answer as it was.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap starts from no box ticked, so a box unticked after a refused save is not kept.
                vehicleCode1 = vehicleCode2 = vehicleCode3 = vehicleCode4 = vehicleCode5 = lightingCode1 = lightingCode2 = lightingCode3 = lightingCode4 = lightingCode5 = "";
                waterCode1 = waterCode2 = waterCode3 = waterCode4 = waterCode5 = waterCode6 = waterCode7 = waterCode8 = waterCode9 = "";
                cookingFuelCode1 = cookingFuelCode2 = cookingFuelCode3 = cookingFuelCode4 = cookingFuelCode5 = cookingFuelCode6 = cookingFuelCode7 = cookingFuelCode8 = cookingFuelCode9 = cookingFuelCode10 = "";
                // Each ticked vehicle fills its own slot: with car and bicycle ticked the joined
                // string becomes "1,,,,5", and with nothing ticked it is ",,,,".
                if (car.isChecked())
                    vehicleCode1 = "1";
                if (tractor.isChecked())
                    vehicleCode2 = "2";
                if (motorcycle.isChecked())
                    vehicleCode3 = "3";
                if (scooter.isChecked())
                    vehicleCode4 = "4";
                if (bicycle.isChecked())
                    vehicleCode5 = "5";

                vehicleCodes = vehicleCode1 + "," + vehicleCode2 + "," + vehicleCode3 + "," + vehicleCode4 + "," + vehicleCode5;

                // Water boxes fill slots with their codes "1" to "9"; with tap and river ticked
                // the joined string is ",2,,,,,,7,,".
                if (handPumpAtHome.isChecked())
                    waterCode1 = "1";
                if (tapWater.isChecked())
                    waterCode2 = "2";
                if (wellProtected.isChecked())
                    waterCode3 = "3";
                if (wellUnprotected.isChecked())
                    waterCode4 = "4";
                if (spring.isChecked())
                    waterCode5 = "5";
                if (handPump.isChecked())
                    waterCode6 = "6";
                if (riverWater.isChecked())
                    waterCode7 = "7";
                if (pondWater.isChecked())
                    waterCode8 = "8";
                if (tankWater.isChecked())
                    waterCode9 = "9";

                // Codes are stored comma-separated; the sixth slot is never filled.
                drinkingWaterCodes = waterCode1 + "," + waterCode2 + "," + waterCode3 + "," + waterCode4 + "," + waterCode5 + "," + waterCode10 + "," + waterCode6 + "," + waterCode7 + "," + waterCode8 + "," + waterCode9;

                // Lighting boxes fill "1" to "5"; with electricity and solar ticked lightingCodes
                // becomes "1,,3,,".
                if (electricity.isChecked())
                    lightingCode1 = "1";
                if (generator.isChecked())
                    lightingCode2 = "2";
                if (solar.isChecked())
                    lightingCode3 = "3";
                if (carocinOil.isChecked())
                    lightingCode4 = "4";
                if (others.isChecked())
                    lightingCode5 = "5";

                lightingCodes = lightingCode1 + "," + lightingCode2 + "," + lightingCode3 + "," + lightingCode4 + "," + lightingCode5;

                // Fuel boxes fill "1" to "10"; with LPG and wood ticked the joined string is
                // ",2,,,,,7,,,".
                if (electricityCooking.isChecked())
                    cookingFuelCode1 = "1";
                if (lpg.isChecked())
                    cookingFuelCode2 = "2";
                if (biogas.isChecked())
                    cookingFuelCode3 = "3";
                if (carocinOilCooking.isChecked())
                    cookingFuelCode4 = "4";
                if (othersCooking.isChecked())
                    cookingFuelCode5 = "5";
                if (coalFuel.isChecked())
                    cookingFuelCode6 = "6";
                if (woodFuel.isChecked())
                    cookingFuelCode7 = "7";
                if (dryGrass.isChecked())
                    cookingFuelCode8 = "8";
                if (agriculturalWaste.isChecked())
                    cookingFuelCode9 = "9";
                if (dryDug.isChecked())
                    cookingFuelCode10 = "10";

                allCookingFuelCodes = cookingFuelCode1 + "," + cookingFuelCode2 + "," + cookingFuelCode3 + "," + cookingFuelCode4 + "," + cookingFuelCode5 + "," + cookingFuelCode6 + "," + cookingFuelCode7 + "," + cookingFuelCode8 + "," + cookingFuelCode9 + "," + cookingFuelCode10;
                // Only the first missing answer is reported, in the order religion, drinking
                // water, caste, toilet, dwelling, goods, health policy, RSBY, and nothing is
                // saved. The water check strips commas first, because the joined string always
                // contains nine commas even when no box is ticked. Lighting, cooking fuel, Jan
                // Arogya, death and illness answers are not required here and may be saved as "".
                if (religionCode.equals(""))
                    Toast.makeText(getApplicationContext(), "Please select religion", Toast.LENGTH_LONG).show();
                else if (drinkingWaterCodes.replace(",", "").equals(""))
                    Toast.makeText(getApplicationContext(), "Please select Source Of Drinking Water", Toast.LENGTH_LONG).show();
                else if (casteCode.equals(""))
                    Toast.makeText(getApplicationContext(), "Please select Caste", Toast.LENGTH_LONG).show();
                else if (toiletCode.equals(""))
                    Toast.makeText(getApplicationContext(), "Please select Toilet Facility", Toast.LENGTH_LONG).show();
                else if (dwellingCode.equals(""))
                    Toast.makeText(getApplicationContext(), "Please select Dwelling House", Toast.LENGTH_LONG).show();
                else if (goodsCode.equals(""))
                    Toast.makeText(getApplicationContext(), "Please select Yes or no in Goods and Facilities", Toast.LENGTH_LONG).show();
                else if ((goodsCode.equals("")) && (vehicleCodes.equals("")))
                    Toast.makeText(getApplicationContext(), "Please select Goods and Facilities", Toast.LENGTH_LONG).show();
                else if (healthPolicyCode.equals(""))
                    Toast.makeText(getApplicationContext(), "Please select Health Policy", Toast.LENGTH_LONG).show();
                else if (rsbyCode.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please select RSBY", Toast.LENGTH_LONG).show();
                } else {

                    boolean status;
                    // Arguments are positional, so their order must match the helper's parameter
                    // list; the policy number is taken from the text field at this moment.
                    status = characteristicsRepository.saveCharacteristics(householdId, religionCode, casteCode, drinkingWaterCodes, toiletCode, dwellingCode, goodsCode, vehicleCodes, healthPolicyCode, rsbyCode, memberDiedCode, childDiedCode, pregnantDiedCode, lightingCodes, allCookingFuelCodes, janArogyaCode, policyNumberField.getText().toString(), govtInsuranceCode, fiveYearTbCode, fiveYearHeartCode, fiveYearDiabetesCode, fiveYearCancerCode, fiveYearAidsCode, fiveYearOtherDiseaseCode);

                    // On success the list is opened without CLEAR_TOP, unlike the back paths, and
                    // this form finishes; on failure a toast is shown and the user can retry with
                    // every answer still in place.
                    if (status == true) {
                        Toast.makeText(getApplicationContext(), "Characterstics Addedd Successfully.", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(HouseholdChracterstics.this, CharatersticsList.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                }
            }

        });
    }

    /**
     * First press sets the flag, asks for confirmation through the exit dialog and schedules the
     * flag's reset; a press while the flag is still set goes straight to the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            this.backPressedOnce = true;
            showExitDialog();
            // The Handler is created on the main thread, so the reset runs there 2000 ms later and
            // back presses need the dialog again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Yes returns to CharatersticsList with CLEAR_TOP and finishes this form, dropping any unsaved
     * answers; No only dismisses the dialog and keeps the form as it is.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave the form");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(HouseholdChracterstics.this, CharatersticsList.class);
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
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reports this screen's name to the application's tracker each time the activity comes to the
     * foreground, not only when it is first created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Household_Characterstics");
    }
}
