/*
 * Collects a checklist of supply items and register formats, keeps each answer as a short code
 * string in a field, and writes them all as one DRUG_SUPPLY row through DatabaseHelper. onCreate
 * calls bindViews first; it hides cards according to AppConfig's two mode flags and installs the
 * radio listeners. onCreate then finds the remaining views, disables input when the screen is
 * read-only, and finally re-checks buttons from any stored row so that the same listeners rebuild
 * the answer fields. The save click copies the count texts into the key fields, checks the mode's
 * required items in question order and calls saveRecord, which removes earlier rows for the
 * identification id before inserting. Next, the header back arrow and the confirmed device back
 * each move to another screen of the flow and finish this one.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One step of the gap-analysis flow. It covers 53 yes/no supply items, each with a count field,
 * and seven registers, each with printed, not-printed and none options. It loads any stored
 * DRUG_SUPPLY row for the current month, year, server status and identification id. It becomes
 * read-only when AppConfig.serverStatus is 2, and it requires a different set of answers depending
 * on the mode flags.
 */
// Drugs and supplies checklist screen: view lookup in bindViews, the radio-group listeners that
// show or clear the matching text fields, and the save and leave actions.
public class DrugsAndSupplies extends AppCompatActivity {
    
    RadioButton dsOption1, dsOption2, dsOption3, dsOption4, dsOption5, dsOption6, dsOption7, dsOption8, dsOption9, dsOption10,
            dsOption11, dsOption12, dsOption13, dsOption14, dsOption15, dsOption16, dsOption17, dsOption18, dsOption19, dsOption20,
            dsOption21, dsOption22, dsOption23, dsOption24, dsOption25, dsOption26, dsOption27, dsOption28, dsOption29, dsOption30,
            dsOption31, dsOption32, dsOption33, dsOption34, dsOption35, dsOption36, dsOption37, dsOption38, dsOption39, dsOption40,
            dsOption41, dsOption42, dsOption43, dsOption44, dsOption45, dsOption46, dsOption47, dsOption48, dsOption49, dsOption50,
            dsOption51, dsOption52, dsOption53, dsOption54, dsOption55, dsOption56, dsOption57, dsOption58, dsOption59, dsOption60,
            dsOption61, dsOption62, dsOption63, dsOption64, dsOption65, dsOption66, dsOption67, dsOption68, dsOption69, dsOption70,
            dsOption71, dsOption72, dsOption73, dsOption74, dsOption75, dsOption76, dsOption77, dsOption78, dsOption79, dsOption80,
            dsOption81, dsOption82, dsOption83, dsOption84, dsOption85, dsOption86, dsOption87, dsOption88, dsOption89, dsOption90,
            dsOption91, dsOption92, dsOption93, dsOption94, dsOption95, dsOption96, dsOption97, dsOption98, dsOption99, dsOption100,
            dsOption101, dsOption102, dsOption103, dsOption104, dsOption105, dsOption106, dsOption107, dsOption108, dsOption109, dsOption110,
            dsOption111, dsOption112, dsOption113, dsOption114, dsOption115, dsOption116, dsOption117, dsOption118, dsOption119, dsOption120,
            dsOption121, dsOption122, dsOption123, dsOption124, dsOption125, dsOption126, dsOption127;
    TextView titleText;

    RadioGroup dsRadioGroup54, dsRadioGroup55, dsRadioGroup56, dsRadioGroup57, dsRadioGroup58, dsRadioGroup59, dsRadioGroup60;
    ImageView imageView;
    CardView dsCard54, dsCard55, dsCard56, dsCard57, dsCard58, dsCard59, dsCard60;

    /**
     * saveButton is hidden and nextButton made visible only in read-only mode; otherwise both keep
     * their layout visibility. Only the save path validates and writes, and only the Next path
     * moves on without writing.
     */
    Button saveButton, nextButton;


    int yesCount = 0, noCount = 0, totalCount = 0;
    String facilityId = "", userId = "", surveyDate = "";

    /**
     * A mixed list: the printed, not-printed and none buttons of the register groups, plus the yes
     * and no buttons of items 30 to 40 and the yes button of item 41. The loader calls setChecked
     * on these, and that is how stored answers reach the screen and the answer fields.
     */
    RadioButton elgCoupleRegNotPrinted, elgCoupleRegNone, rchRegisterPrinted, rchRegisterNotPrinted, rchRegisterNone,
            vhndFormatsPrinted, vhndFormatsNotPrinted, vhndFormatsNone, deliveryRegPrinted, deliveryRegNotPrinted,
            deliveryRegNone, referralRegPrinted, referralRegNotPrinted, referralRegNone, stockRegPrinted, stockRegNotPrinted,
            stockRegNone, childImmuRegPrinted, childImmuRegNotPrinted, childImmuRegNone, paracetamolDropsYes,
            paracetamolDropsNo, dicyclomineDropsYes, dicyclomineDropsNo, orsPacketsYes, orsPacketsNo, ringerLactateYes,
            ringerLactateNo, dextroseYes, dextroseNo, sodiumYes, sodiumNo, condomsYes, condomsNo, oralPillsYes, oralPillsNo,
            ecpYes, ecpNo, iucdYes, iucdNo, urethralCathetersYes, urethralCathetersNo, ivCannulasYes;
    /**
     * subCenterId comes from encrypted preferences and financialYear from the device calendar;
     * saveRecord passes both to insertDrugSupply. currentDateTime holds the moment onCreate ran,
     * formatted as year-month-day and 24-hour time.
     */
    String subCenterId = "", currentDateTime = "", financialYear = "";
    /**
     * currentMonth is 1-based (January is 1) because Calendar.MONTH counts from 0; the
     * financial-year branch in onCreate depends on that shift to split months 1 to 3 from 4 to 12.
     */
    int currentYear, currentMonth;

    CardView firstCard;
    CardView secondCard;
    TextView badgeText;
    /**
     * Created early in onCreate and created again when stored rows exist. The Next and save
     * handlers read this field when they run, so they use whichever instance was assigned last.
     */
    DatabaseHelper dbHelper;
    ImageView syncImage;
    /**
     * One RadioGroup per checklist item (radio_groupDS1 to radio_groupDS53) and one per register
     * (radio_groupREG1 to REG7). Some fields carry item names and others numbered names, but the
     * number in the layout id is what ties each group to its answer field and count field.
     * bindViews assigns all of them and installs their listeners.
     */
    RadioGroup dsRadioGroup1, dsRadioGroup2, dsRadioGroup3, dsRadioGroup4, dsRadioGroup5, dsRadioGroup6,
            dsRadioGroup7, dsRadioGroup8, dsRadioGroup9, dsRadioGroup10, betamethasoneOptions, amoxycillinOptions,
            camoxycillinOptions, campicillinOptions, dsRadioGroup15, cloxacillinOptions, dsRadioGroup17,
            dsRadioGroup18, albendazoleOptions, dsRadioGroup20, dicyclomineOptions, dsRadioGroup22,
            dsRadioGroup23, dsRadioGroup24, diclofenacOptions, dsRadioGroup26, dsRadioGroup27,
            demperidonDropOptions, dsRadioGroup29, dsRadioGroup30, dicyclomineDropsOptions, dsRadioGroup32,
            dsRadioGroup33, dextroseOptions, dsRadioGroup35, condomsOptions, dsRadioGroup37, dsRadioGroup38,
            dsRadioGroup39, dsRadioGroup40, dsRadioGroup41, disposableSyringesOptions, disposableGlovesOptions,
            dsRadioGroup44, dsRadioGroup45, dsRadioGroup46, absorbentCottonWoolOptions,
            absorbentGauzeOptions, dsRadioGroup49, dsRadioGroup50, dsRadioGroup51, dsRadioGroup52, dsRadioGroup53,
            elgCoupleRegOptions, rchRegisterOptions, regRadioGroup3, regRadioGroup6, deliveryRegOptions,
            referralRegOptions, childImmuRegOptions;
    /**
     * Yes and no buttons for items 1 to 29 and 41 to 53, plus elgCoupleRegPrinted. The layout ids
     * follow DS_GROUPn_RB1 for yes and DS_GROUPn_RB2 for no, and the group listeners compare
     * checkedId against exactly those ids.
     */
    RadioButton ironFolicLargeYes, ironFolicLargeNo, ironFolicSmallYes, ironFolicSmallNo, ifaSyrupYes,
            ifaSyrupNo, vitSyrupYes, vitSyrupNo, oxytocinInjYes, oxytocinInjNo, hyoscineInjYes, hyoscineInjNo,
            methergineInjYes, methergineInjNo, methylergometrineYes, methylergometrineNo, misoprostolYes, misoprostolNo,
            magnesiumSulphateYes, magnesiumSulphateNo, betamethasoneYes, betamethasoneNo, amoxycillinYes,
            amoxycillinNo, camoxycillinYes, camoxycillinNo, campicillinYes, campicillinNo, tinidazoleYes,
            tinidazoleNo, cloxacillinYes, cloxacillinNo, erythromycinYes, erythromycinNo, metronidazoleYes,
            metronidazoleNo, albendazoleYes, albendazoleNo, salbendazoleYes, salbendazoleNo, dicyclomineYes,
            dicyclomineNo, paracetamolYes, paracetamolNo, injParacetamolYes, injParacetamolNo, ibuprofenYes,
            ibuprofenNo, diclofenacYes, diclofenacNo, eyeOintmentYes, eyeOintmentNo, lidocaineYes, lidocaineNo,
            demperidonDropYes, demperidonDropNo, iodineOintmentYes, iodineOintmentNo, elgCoupleRegPrinted,
            ivCannulasNo, disposableSyringesYes, disposableSyringesNo, disposableGlovesYes, disposableGlovesNo,
            urineAlbStripsYes, urineAlbStripsNo, urineSugarStripsYes, urineSugarStripsNo, urinePregStripsYes,
            urinePregStripsNo, absorbentCottonWoolYes, absorbentCottonWoolNo, absorbentGauzeYes, absorbentGauzeNo,
            surgicalGlovesYes, surgicalGlovesNo, surgicalSpiritsYes, surgicalSpiritsNo, povidoneSolYes, povidoneSolNo,
            partographChartsYes, partographChartsNo, mcpCardYes, mcpCardNo;
    /**
     * Count fields, one per item, with ids DS_ET_1 to DS_ET_53. A field is shown when its item is
     * answered yes, and hidden and emptied when it is answered no. At save time its text becomes
     * the item's key, and a visible field must hold something other than empty or exactly 0.
     */
    EditText dsGroup1Text, dsGroup2Text, dsGroup3Text, dsGroup4Text, dsGroup5Text, dsGroup6Text,
            dsGroup7Text, dsGroup8Text, dsGroup9Text, dsGroup10Text, betamethasoneCount, amoxycillinCount,
            camoxycillinCount, campicillinCount, dsGroup15Text, cloxacillinCount, dsGroup17Text,
            dsGroup18Text, albendazoleCount, dsGroup20Text, dicyclomineCount, dsGroup22Text,
            dsGroup23Text, dsGroup24Text, diclofenacCount, dsGroup26Text, dsGroup27Text,
            demperidonDropCount, dsGroup29Text, dsGroup30Text, dicyclomineDropsCount, dsGroup32Text,
            dsGroup33Text, dextroseCount, dsGroup35Text, condomsCount, dsGroup37Text, dsGroup38Text,
            dsGroup39Text, dsGroup40Text, dsGroup41Text, disposableSyringesCount, disposableGlovesCount,
            dsGroup44Text, dsGroup45Text, dsGroup46Text, absorbentCottonWoolCount, absorbentGauzeCount,
            dsGroup49Text, dsGroup50Text, dsGroup51Text, dsGroup52Text, dsGroup53Text;
    /**
     * loadSecureValue is called again for Identification_id at each query, delete and insert
     * rather than being cached; SUBCENTERID is read once in onCreate.
     */
    EncryptedPrefs prefs;

    /**
     * True for 2000 ms after a back press that opened the leave dialog; while it is true, another
     * back press skips the dialog and goes to the default back handling.
     */
    boolean backPressedOnce = false;

    /**
     * Order matters here. bindViews must run first because it assigns the radio groups that the
     * read-only block loops over and installs the listeners that the stored-row loader relies on.
     * The count fields and buttons it does not find are assigned next, before the read-only block
     * disables them. The save and Next listeners are attached before existingRecordCount is read,
     * which causes no harm because a click can only arrive after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugs_and_supplies);
        // Keeps the soft keyboard closed when the screen opens, although the count fields are
        // EditTexts; the keyboard opens only when the user taps one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs before the count-field lookups below. The listeners it installs name those fields
        // but only run on a check change, and during onCreate that happens only in the loader at
        // the end, after every field has been assigned.
        bindViews();

        syncImage = (ImageView) findViewById(R.id.drugandsupply_syncIV);
        dbHelper = new DatabaseHelper(DrugsAndSupplies.this);
        prefs = new EncryptedPrefs();
        // Read once here. saveRecord passes this value as the sub-centre argument of
        // insertDrugSupply, so a change in preferences while the screen is open is not seen.
        subCenterId = prefs.loadSecureValue(DrugsAndSupplies.this, "SUBCENTERID");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The SimpleDateFormat is built without a time zone or locale, so the text uses the device
        // defaults for both.
        currentDateTime = dateFormat.format(Calendar.getInstance().getTime());
        // backButton is declared near the bottom of the class and is assigned here rather than in
        // bindViews.
        backButton = (ImageView) findViewById(R.id.drug_supply_backBTN);

        saveButton = (Button) findViewById(R.id.save_drug_supply);
        nextButton = (Button) findViewById(R.id.next_drug_supply);
        // The badge gets its number near the end of onCreate, from existingRecordCount.
        badgeText = (TextView) findViewById(R.id.badge_notification_7);

        // The header back arrow goes to Equipments at once. It shows no confirmation dialog and
        // sets no FLAG_ACTIVITY_CLEAR_TOP, unlike confirmLeave, which the device back button
        // opens.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(DrugsAndSupplies.this, Equipments.class);
                startActivity(intent);
                finish();
            }
        });

        // Three buttons per register, in the order printed, not printed, none. The stored-row
        // loader maps codes 1, 2 and 3 to them in that order, which matches the codes the register
        // listeners write.
        elgCoupleRegPrinted = (RadioButton) findViewById(R.id.printedRB1);
        elgCoupleRegNotPrinted = (RadioButton) findViewById(R.id.noprintedRB1);
        elgCoupleRegNone = (RadioButton) findViewById(R.id.noneprinted1);

        rchRegisterPrinted = (RadioButton) findViewById(R.id.printedRB2);
        rchRegisterNotPrinted = (RadioButton) findViewById(R.id.noprintedRB2);
        rchRegisterNone = (RadioButton) findViewById(R.id.noneprinted2);

        vhndFormatsPrinted = (RadioButton) findViewById(R.id.printedRB3);
        vhndFormatsNotPrinted = (RadioButton) findViewById(R.id.noprintedRB3);
        vhndFormatsNone = (RadioButton) findViewById(R.id.noneprinted3);

        deliveryRegPrinted = (RadioButton) findViewById(R.id.printedRB4);
        deliveryRegNotPrinted = (RadioButton) findViewById(R.id.noprintedRB4);
        deliveryRegNone = (RadioButton) findViewById(R.id.noneprinted4);

        referralRegPrinted = (RadioButton) findViewById(R.id.printedRB5);
        referralRegNotPrinted = (RadioButton) findViewById(R.id.noprintedRB5);
        referralRegNone = (RadioButton) findViewById(R.id.noneprinted5);

        stockRegPrinted = (RadioButton) findViewById(R.id.printedRB6);
        stockRegNotPrinted = (RadioButton) findViewById(R.id.noprintedRB6);
        stockRegNone = (RadioButton) findViewById(R.id.noneprinted6);

        childImmuRegPrinted = (RadioButton) findViewById(R.id.printedRB7);
        childImmuRegNotPrinted = (RadioButton) findViewById(R.id.noprintedRB7);
        childImmuRegNone = (RadioButton) findViewById(R.id.noneprinted7);

        // Each item n is looked up as DS_GROUPn_RB1 (yes), DS_GROUPn_RB2 (no) and DS_ET_n (count).
        // The yes and no buttons are not read directly at save time; only the answer code set by
        // the group listener and the count field's text are used.
        ironFolicLargeYes = (RadioButton) findViewById(R.id.DS_GROUP1_RB1);
        ironFolicLargeNo = (RadioButton) findViewById(R.id.DS_GROUP1_RB2);
        dsGroup1Text = (EditText) findViewById(R.id.DS_ET_1);

        ironFolicSmallYes = (RadioButton) findViewById(R.id.DS_GROUP2_RB1);
        ironFolicSmallNo = (RadioButton) findViewById(R.id.DS_GROUP2_RB2);
        dsGroup2Text = (EditText) findViewById(R.id.DS_ET_2);

        ifaSyrupYes = (RadioButton) findViewById(R.id.DS_GROUP3_RB1);
        ifaSyrupNo = (RadioButton) findViewById(R.id.DS_GROUP3_RB2);
        dsGroup3Text = (EditText) findViewById(R.id.DS_ET_3);

        vitSyrupYes = (RadioButton) findViewById(R.id.DS_GROUP4_RB1);
        vitSyrupNo = (RadioButton) findViewById(R.id.DS_GROUP4_RB2);
        dsGroup4Text = (EditText) findViewById(R.id.DS_ET_4);

        oxytocinInjYes = (RadioButton) findViewById(R.id.DS_GROUP5_RB1);
        oxytocinInjNo = (RadioButton) findViewById(R.id.DS_GROUP5_RB2);
        dsGroup5Text = (EditText) findViewById(R.id.DS_ET_5);

        hyoscineInjYes = (RadioButton) findViewById(R.id.DS_GROUP6_RB1);
        hyoscineInjNo = (RadioButton) findViewById(R.id.DS_GROUP6_RB2);
        dsGroup6Text = (EditText) findViewById(R.id.DS_ET_6);

        methergineInjYes = (RadioButton) findViewById(R.id.DS_GROUP7_RB1);
        methergineInjNo = (RadioButton) findViewById(R.id.DS_GROUP7_RB2);
        dsGroup7Text = (EditText) findViewById(R.id.DS_ET_7);

        methylergometrineYes = (RadioButton) findViewById(R.id.DS_GROUP8_RB1);
        methylergometrineNo = (RadioButton) findViewById(R.id.DS_GROUP8_RB2);
        dsGroup8Text = (EditText) findViewById(R.id.DS_ET_8);

        misoprostolYes = (RadioButton) findViewById(R.id.DS_GROUP9_RB1);
        misoprostolNo = (RadioButton) findViewById(R.id.DS_GROUP9_RB2);
        dsGroup9Text = (EditText) findViewById(R.id.DS_ET_9);

        magnesiumSulphateYes = (RadioButton) findViewById(R.id.DS_GROUP10_RB1);
        magnesiumSulphateNo = (RadioButton) findViewById(R.id.DS_GROUP10_RB2);
        dsGroup10Text = (EditText) findViewById(R.id.DS_ET_10);

        // Item 11's count field is named betamethasoneCount rather than dsGroup11Text. It still
        // feeds dsGroup11Key at save time and is filled from the betamethasone_no column when
        // loading.
        betamethasoneYes = (RadioButton) findViewById(R.id.DS_GROUP11_RB1);
        betamethasoneNo = (RadioButton) findViewById(R.id.DS_GROUP11_RB2);
        betamethasoneCount = (EditText) findViewById(R.id.DS_ET_11);

        amoxycillinYes = (RadioButton) findViewById(R.id.DS_GROUP12_RB1);
        amoxycillinNo = (RadioButton) findViewById(R.id.DS_GROUP12_RB2);
        amoxycillinCount = (EditText) findViewById(R.id.DS_ET_12);

        camoxycillinYes = (RadioButton) findViewById(R.id.DS_GROUP13_RB1);
        camoxycillinNo = (RadioButton) findViewById(R.id.DS_GROUP13_RB2);
        camoxycillinCount = (EditText) findViewById(R.id.DS_ET_13);

        campicillinYes = (RadioButton) findViewById(R.id.DS_GROUP14_RB1);
        campicillinNo = (RadioButton) findViewById(R.id.DS_GROUP14_RB2);
        campicillinCount = (EditText) findViewById(R.id.DS_ET_14);

        tinidazoleYes = (RadioButton) findViewById(R.id.DS_GROUP15_RB1);
        tinidazoleNo = (RadioButton) findViewById(R.id.DS_GROUP15_RB2);
        dsGroup15Text = (EditText) findViewById(R.id.DS_ET_15);

        cloxacillinYes = (RadioButton) findViewById(R.id.DS_GROUP16_RB1);
        cloxacillinNo = (RadioButton) findViewById(R.id.DS_GROUP16_RB2);
        cloxacillinCount = (EditText) findViewById(R.id.DS_ET_16);

        erythromycinYes = (RadioButton) findViewById(R.id.DS_GROUP17_RB1);
        erythromycinNo = (RadioButton) findViewById(R.id.DS_GROUP17_RB2);
        dsGroup17Text = (EditText) findViewById(R.id.DS_ET_17);

        metronidazoleYes = (RadioButton) findViewById(R.id.DS_GROUP18_RB1);
        metronidazoleNo = (RadioButton) findViewById(R.id.DS_GROUP18_RB2);
        dsGroup18Text = (EditText) findViewById(R.id.DS_ET_18);

        // Item 19's field is albendazoleCount. Under noBuilding the save checks jump from item 4
        // straight to 19, so this field's visibility is the next one tested in that mode.
        albendazoleYes = (RadioButton) findViewById(R.id.DS_GROUP19_RB1);
        albendazoleNo = (RadioButton) findViewById(R.id.DS_GROUP19_RB2);
        albendazoleCount = (EditText) findViewById(R.id.DS_ET_19);

        salbendazoleYes = (RadioButton) findViewById(R.id.DS_GROUP20_RB1);
        salbendazoleNo = (RadioButton) findViewById(R.id.DS_GROUP20_RB2);
        dsGroup20Text = (EditText) findViewById(R.id.DS_ET_20);

        dicyclomineYes = (RadioButton) findViewById(R.id.DS_GROUP21_RB1);
        dicyclomineNo = (RadioButton) findViewById(R.id.DS_GROUP21_RB2);
        dicyclomineCount = (EditText) findViewById(R.id.DS_ET_21);

        paracetamolYes = (RadioButton) findViewById(R.id.DS_GROUP22_RB1);
        paracetamolNo = (RadioButton) findViewById(R.id.DS_GROUP22_RB2);
        dsGroup22Text = (EditText) findViewById(R.id.DS_ET_22);

        injParacetamolYes = (RadioButton) findViewById(R.id.DS_GROUP23_RB1);
        injParacetamolNo = (RadioButton) findViewById(R.id.DS_GROUP23_RB2);
        dsGroup23Text = (EditText) findViewById(R.id.DS_ET_23);

        ibuprofenYes = (RadioButton) findViewById(R.id.DS_GROUP24_RB1);
        ibuprofenNo = (RadioButton) findViewById(R.id.DS_GROUP24_RB2);
        dsGroup24Text = (EditText) findViewById(R.id.DS_ET_24);

        diclofenacYes = (RadioButton) findViewById(R.id.DS_GROUP25_RB1);
        diclofenacNo = (RadioButton) findViewById(R.id.DS_GROUP25_RB2);
        diclofenacCount = (EditText) findViewById(R.id.DS_ET_25);

        eyeOintmentYes = (RadioButton) findViewById(R.id.DS_GROUP26_RB1);
        eyeOintmentNo = (RadioButton) findViewById(R.id.DS_GROUP26_RB2);
        dsGroup26Text = (EditText) findViewById(R.id.DS_ET_26);

        lidocaineYes = (RadioButton) findViewById(R.id.DS_GROUP27_RB1);
        lidocaineNo = (RadioButton) findViewById(R.id.DS_GROUP27_RB2);
        dsGroup27Text = (EditText) findViewById(R.id.DS_ET_27);

        demperidonDropYes = (RadioButton) findViewById(R.id.DS_GROUP28_RB1);
        demperidonDropNo = (RadioButton) findViewById(R.id.DS_GROUP28_RB2);
        demperidonDropCount = (EditText) findViewById(R.id.DS_ET_28);

        iodineOintmentYes = (RadioButton) findViewById(R.id.DS_GROUP29_RB1);
        iodineOintmentNo = (RadioButton) findViewById(R.id.DS_GROUP29_RB2);
        dsGroup29Text = (EditText) findViewById(R.id.DS_ET_29);

        // Items 30 to 41 use buttons from the first RadioButton list near the top of the class,
        // and item 41's no button comes from the second list; which list declares a field has no
        // effect on behavior.
        paracetamolDropsYes = (RadioButton) findViewById(R.id.DS_GROUP30_RB1);
        paracetamolDropsNo = (RadioButton) findViewById(R.id.DS_GROUP30_RB2);
        dsGroup30Text = (EditText) findViewById(R.id.DS_ET_30);

        dicyclomineDropsYes = (RadioButton) findViewById(R.id.DS_GROUP31_RB1);
        dicyclomineDropsNo = (RadioButton) findViewById(R.id.DS_GROUP31_RB2);
        dicyclomineDropsCount = (EditText) findViewById(R.id.DS_ET_31);

        orsPacketsYes = (RadioButton) findViewById(R.id.DS_GROUP32_RB1);
        orsPacketsNo = (RadioButton) findViewById(R.id.DS_GROUP32_RB2);
        dsGroup32Text = (EditText) findViewById(R.id.DS_ET_32);

        ringerLactateYes = (RadioButton) findViewById(R.id.DS_GROUP33_RB1);
        ringerLactateNo = (RadioButton) findViewById(R.id.DS_GROUP33_RB2);
        dsGroup33Text = (EditText) findViewById(R.id.DS_ET_33);

        dextroseYes = (RadioButton) findViewById(R.id.DS_GROUP34_RB1);
        dextroseNo = (RadioButton) findViewById(R.id.DS_GROUP34_RB2);
        dextroseCount = (EditText) findViewById(R.id.DS_ET_34);

        sodiumYes = (RadioButton) findViewById(R.id.DS_GROUP35_RB1);
        sodiumNo = (RadioButton) findViewById(R.id.DS_GROUP35_RB2);
        dsGroup35Text = (EditText) findViewById(R.id.DS_ET_35);

        condomsYes = (RadioButton) findViewById(R.id.DS_GROUP36_RB1);
        condomsNo = (RadioButton) findViewById(R.id.DS_GROUP36_RB2);
        condomsCount = (EditText) findViewById(R.id.DS_ET_36);

        oralPillsYes = (RadioButton) findViewById(R.id.DS_GROUP37_RB1);
        oralPillsNo = (RadioButton) findViewById(R.id.DS_GROUP37_RB2);
        dsGroup37Text = (EditText) findViewById(R.id.DS_ET_37);

        ecpYes = (RadioButton) findViewById(R.id.DS_GROUP38_RB1);
        ecpNo = (RadioButton) findViewById(R.id.DS_GROUP38_RB2);
        dsGroup38Text = (EditText) findViewById(R.id.DS_ET_38);

        iucdYes = (RadioButton) findViewById(R.id.DS_GROUP39_RB1);
        iucdNo = (RadioButton) findViewById(R.id.DS_GROUP39_RB2);
        dsGroup39Text = (EditText) findViewById(R.id.DS_ET_39);

        urethralCathetersYes = (RadioButton) findViewById(R.id.DS_GROUP40_RB1);
        urethralCathetersNo = (RadioButton) findViewById(R.id.DS_GROUP40_RB2);
        dsGroup40Text = (EditText) findViewById(R.id.DS_ET_40);

        ivCannulasYes = (RadioButton) findViewById(R.id.DS_GROUP41_RB1);
        ivCannulasNo = (RadioButton) findViewById(R.id.DS_GROUP41_RB2);
        dsGroup41Text = (EditText) findViewById(R.id.DS_ET_41);

        disposableSyringesYes = (RadioButton) findViewById(R.id.DS_GROUP42_RB1);
        disposableSyringesNo = (RadioButton) findViewById(R.id.DS_GROUP42_RB2);
        disposableSyringesCount = (EditText) findViewById(R.id.DS_ET_42);

        disposableGlovesYes = (RadioButton) findViewById(R.id.DS_GROUP43_RB1);
        disposableGlovesNo = (RadioButton) findViewById(R.id.DS_GROUP43_RB2);
        disposableGlovesCount = (EditText) findViewById(R.id.DS_ET_43);

        urineAlbStripsYes = (RadioButton) findViewById(R.id.DS_GROUP44_RB1);
        urineAlbStripsNo = (RadioButton) findViewById(R.id.DS_GROUP44_RB2);
        dsGroup44Text = (EditText) findViewById(R.id.DS_ET_44);

        urineSugarStripsYes = (RadioButton) findViewById(R.id.DS_GROUP45_RB1);
        urineSugarStripsNo = (RadioButton) findViewById(R.id.DS_GROUP45_RB2);
        dsGroup45Text = (EditText) findViewById(R.id.DS_ET_45);

        urinePregStripsYes = (RadioButton) findViewById(R.id.DS_GROUP46_RB1);
        urinePregStripsNo = (RadioButton) findViewById(R.id.DS_GROUP46_RB2);
        dsGroup46Text = (EditText) findViewById(R.id.DS_ET_46);

        absorbentCottonWoolYes = (RadioButton) findViewById(R.id.DS_GROUP47_RB1);
        absorbentCottonWoolNo = (RadioButton) findViewById(R.id.DS_GROUP47_RB2);
        absorbentCottonWoolCount = (EditText) findViewById(R.id.DS_ET_47);

        absorbentGauzeYes = (RadioButton) findViewById(R.id.DS_GROUP48_RB1);
        absorbentGauzeNo = (RadioButton) findViewById(R.id.DS_GROUP48_RB2);
        absorbentGauzeCount = (EditText) findViewById(R.id.DS_ET_48);

        surgicalGlovesYes = (RadioButton) findViewById(R.id.DS_GROUP49_RB1);
        surgicalGlovesNo = (RadioButton) findViewById(R.id.DS_GROUP49_RB2);
        dsGroup49Text = (EditText) findViewById(R.id.DS_ET_49);

        surgicalSpiritsYes = (RadioButton) findViewById(R.id.DS_GROUP50_RB1);
        surgicalSpiritsNo = (RadioButton) findViewById(R.id.DS_GROUP50_RB2);
        dsGroup50Text = (EditText) findViewById(R.id.DS_ET_50);

        povidoneSolYes = (RadioButton) findViewById(R.id.DS_GROUP51_RB1);
        povidoneSolNo = (RadioButton) findViewById(R.id.DS_GROUP51_RB2);
        dsGroup51Text = (EditText) findViewById(R.id.DS_ET_51);

        partographChartsYes = (RadioButton) findViewById(R.id.DS_GROUP52_RB1);
        partographChartsNo = (RadioButton) findViewById(R.id.DS_GROUP52_RB2);
        dsGroup52Text = (EditText) findViewById(R.id.DS_ET_52);

        // Item 53 is the last yes/no item. Questions 54 to 60 in the toasts are the seven register
        // groups whose buttons were found earlier in this method.
        mcpCardYes = (RadioButton) findViewById(R.id.DS_GROUP53_RB1);
        mcpCardNo = (RadioButton) findViewById(R.id.DS_GROUP53_RB2);
        dsGroup53Text = (EditText) findViewById(R.id.DS_ET_53);

        // currentYear and currentMonth come from the device clock and feed only financialYear. The
        // month and year used in the queries and stored with the record come from AppConfig
        // instead.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;

        // Financial year label
        if (currentMonth <= 3) {
            // Only January to March (months 1 to 3) take this branch. For year 2031 and month
            // 2 it gives "2030-31".
            financialYear = (currentYear - 1) + "-" + (currentYear % 100);
        } else {
            // Months 4 to 12 take this branch. For year 2031 it gives
            // "2031-32", because 2031 % 100 is 31 and adding 1 gives 32.
            financialYear = currentYear + "-" + (currentYear % 100 + 1);
        }

        // Read-only mode: only the next button is shown and all inputs are disabled
        if (AppConfig.serverStatus == 2) {
            // Without the save button, validation and saveRecord cannot be reached. Next becomes
            // the way forward, and this is the only place in the class that makes it visible.
            saveButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            // Each count field gets both setEnabled(false) and setClickable(false). The loader
            // later fills these fields with setText, which still works on disabled views.
            dsGroup1Text.setEnabled(false);
            dsGroup1Text.setClickable(false);

            dsGroup2Text.setEnabled(false);
            dsGroup2Text.setClickable(false);

            dsGroup3Text.setEnabled(false);
            dsGroup3Text.setClickable(false);

            dsGroup4Text.setEnabled(false);
            dsGroup4Text.setClickable(false);

            dsGroup5Text.setEnabled(false);
            dsGroup5Text.setClickable(false);

            dsGroup6Text.setEnabled(false);
            dsGroup6Text.setClickable(false);

            dsGroup7Text.setEnabled(false);
            dsGroup7Text.setClickable(false);

            dsGroup8Text.setEnabled(false);
            dsGroup8Text.setClickable(false);

            dsGroup9Text.setEnabled(false);
            dsGroup9Text.setClickable(false);

            dsGroup10Text.setEnabled(false);
            dsGroup10Text.setClickable(false);

            // Named count fields (items 11 to 14 here) are disabled in the same way as the
            // numbered ones; all 53 count fields get the pair of calls in this block.
            betamethasoneCount.setEnabled(false);
            betamethasoneCount.setClickable(false);

            amoxycillinCount.setEnabled(false);
            amoxycillinCount.setClickable(false);

            camoxycillinCount.setEnabled(false);
            camoxycillinCount.setClickable(false);

            campicillinCount.setEnabled(false);
            campicillinCount.setClickable(false);

            dsGroup15Text.setEnabled(false);
            dsGroup15Text.setClickable(false);

            cloxacillinCount.setEnabled(false);
            cloxacillinCount.setClickable(false);

            dsGroup17Text.setEnabled(false);
            dsGroup17Text.setClickable(false);

            dsGroup18Text.setEnabled(false);
            dsGroup18Text.setClickable(false);

            albendazoleCount.setEnabled(false);
            albendazoleCount.setClickable(false);

            dsGroup20Text.setEnabled(false);
            dsGroup20Text.setClickable(false);

            dicyclomineCount.setEnabled(false);
            dicyclomineCount.setClickable(false);

            dsGroup22Text.setEnabled(false);
            dsGroup22Text.setClickable(false);

            dsGroup23Text.setEnabled(false);
            dsGroup23Text.setClickable(false);

            dsGroup24Text.setEnabled(false);
            dsGroup24Text.setClickable(false);

            diclofenacCount.setEnabled(false);
            diclofenacCount.setClickable(false);

            dsGroup26Text.setEnabled(false);
            dsGroup26Text.setClickable(false);

            dsGroup27Text.setEnabled(false);
            dsGroup27Text.setClickable(false);

            demperidonDropCount.setEnabled(false);
            demperidonDropCount.setClickable(false);

            dsGroup29Text.setEnabled(false);
            dsGroup29Text.setClickable(false);

            dsGroup30Text.setEnabled(false);
            dsGroup30Text.setClickable(false);

            dicyclomineDropsCount.setEnabled(false);
            dicyclomineDropsCount.setClickable(false);

            dsGroup32Text.setEnabled(false);
            dsGroup32Text.setClickable(false);

            dsGroup33Text.setEnabled(false);
            dsGroup33Text.setClickable(false);

            dextroseCount.setEnabled(false);
            dextroseCount.setClickable(false);

            dsGroup35Text.setEnabled(false);
            dsGroup35Text.setClickable(false);

            condomsCount.setEnabled(false);
            condomsCount.setClickable(false);

            dsGroup37Text.setEnabled(false);
            dsGroup37Text.setClickable(false);

            dsGroup38Text.setEnabled(false);
            dsGroup38Text.setClickable(false);

            dsGroup39Text.setEnabled(false);
            dsGroup39Text.setClickable(false);

            dsGroup40Text.setEnabled(false);
            dsGroup40Text.setClickable(false);

            dsGroup41Text.setEnabled(false);
            dsGroup41Text.setClickable(false);

            disposableSyringesCount.setEnabled(false);
            disposableSyringesCount.setClickable(false);

            dsGroup41Text.setEnabled(false);
            dsGroup41Text.setClickable(false);

            disposableSyringesCount.setEnabled(false);
            disposableSyringesCount.setClickable(false);

            disposableGlovesCount.setEnabled(false);
            disposableGlovesCount.setClickable(false);

            dsGroup44Text.setEnabled(false);
            dsGroup44Text.setClickable(false);

            dsGroup45Text.setEnabled(false);
            dsGroup45Text.setClickable(false);

            dsGroup46Text.setEnabled(false);
            dsGroup46Text.setClickable(false);

            absorbentCottonWoolCount.setEnabled(false);
            absorbentCottonWoolCount.setClickable(false);

            absorbentGauzeCount.setEnabled(false);
            absorbentGauzeCount.setClickable(false);

            dsGroup49Text.setEnabled(false);
            dsGroup49Text.setClickable(false);

            dsGroup50Text.setEnabled(false);
            dsGroup50Text.setClickable(false);

            dsGroup51Text.setEnabled(false);
            dsGroup51Text.setClickable(false);

            dsGroup52Text.setEnabled(false);
            dsGroup52Text.setClickable(false);

            dsGroup53Text.setEnabled(false);
            dsGroup53Text.setClickable(false);

            // Disabling a RadioGroup does not disable its child buttons, so each child is disabled
            // and made unclickable one at a time. getChildCount counts every direct child of the
            // group, whether it is a button or not.
            for (int i = 0; i < dsRadioGroup1.getChildCount(); i++) {
                dsRadioGroup1.getChildAt(i).setEnabled(false);
                dsRadioGroup1.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup2.getChildCount(); i++) {
                dsRadioGroup2.getChildAt(i).setEnabled(false);
                dsRadioGroup2.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup3.getChildCount(); i++) {
                dsRadioGroup3.getChildAt(i).setEnabled(false);
                dsRadioGroup3.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup4.getChildCount(); i++) {
                dsRadioGroup4.getChildAt(i).setEnabled(false);
                dsRadioGroup4.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup5.getChildCount(); i++) {
                dsRadioGroup5.getChildAt(i).setEnabled(false);
                dsRadioGroup5.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup6.getChildCount(); i++) {
                dsRadioGroup6.getChildAt(i).setEnabled(false);
                dsRadioGroup6.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup7.getChildCount(); i++) {
                dsRadioGroup7.getChildAt(i).setEnabled(false);
                dsRadioGroup7.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup8.getChildCount(); i++) {
                dsRadioGroup8.getChildAt(i).setEnabled(false);
                dsRadioGroup8.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup9.getChildCount(); i++) {
                dsRadioGroup9.getChildAt(i).setEnabled(false);
                dsRadioGroup9.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup10.getChildCount(); i++) {
                dsRadioGroup10.getChildAt(i).setEnabled(false);
                dsRadioGroup10.getChildAt(i).setClickable(false);
            }
            // The loops run over the groups in item order. Groups with item names are the same
            // kind of RadioGroup and are treated the same way.
            for (int i = 0; i < betamethasoneOptions.getChildCount(); i++) {
                betamethasoneOptions.getChildAt(i).setEnabled(false);
                betamethasoneOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < amoxycillinOptions.getChildCount(); i++) {
                amoxycillinOptions.getChildAt(i).setEnabled(false);
                amoxycillinOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < camoxycillinOptions.getChildCount(); i++) {
                camoxycillinOptions.getChildAt(i).setEnabled(false);
                camoxycillinOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < campicillinOptions.getChildCount(); i++) {
                campicillinOptions.getChildAt(i).setEnabled(false);
                campicillinOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup15.getChildCount(); i++) {
                dsRadioGroup15.getChildAt(i).setEnabled(false);
                dsRadioGroup15.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < cloxacillinOptions.getChildCount(); i++) {
                cloxacillinOptions.getChildAt(i).setEnabled(false);
                cloxacillinOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup17.getChildCount(); i++) {
                dsRadioGroup17.getChildAt(i).setEnabled(false);
                dsRadioGroup17.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup18.getChildCount(); i++) {
                dsRadioGroup18.getChildAt(i).setEnabled(false);
                dsRadioGroup18.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < albendazoleOptions.getChildCount(); i++) {
                albendazoleOptions.getChildAt(i).setEnabled(false);
                albendazoleOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup20.getChildCount(); i++) {
                dsRadioGroup20.getChildAt(i).setEnabled(false);
                dsRadioGroup20.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dicyclomineOptions.getChildCount(); i++) {
                dicyclomineOptions.getChildAt(i).setEnabled(false);
                dicyclomineOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup22.getChildCount(); i++) {
                dsRadioGroup22.getChildAt(i).setEnabled(false);
                dsRadioGroup22.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup23.getChildCount(); i++) {
                dsRadioGroup23.getChildAt(i).setEnabled(false);
                dsRadioGroup23.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup24.getChildCount(); i++) {
                dsRadioGroup24.getChildAt(i).setEnabled(false);
                dsRadioGroup24.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < diclofenacOptions.getChildCount(); i++) {
                diclofenacOptions.getChildAt(i).setEnabled(false);
                diclofenacOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup26.getChildCount(); i++) {
                dsRadioGroup26.getChildAt(i).setEnabled(false);
                dsRadioGroup26.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup27.getChildCount(); i++) {
                dsRadioGroup27.getChildAt(i).setEnabled(false);
                dsRadioGroup27.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < demperidonDropOptions.getChildCount(); i++) {
                demperidonDropOptions.getChildAt(i).setEnabled(false);
                demperidonDropOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup29.getChildCount(); i++) {
                dsRadioGroup29.getChildAt(i).setEnabled(false);
                dsRadioGroup29.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup30.getChildCount(); i++) {
                dsRadioGroup30.getChildAt(i).setEnabled(false);
                dsRadioGroup30.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dicyclomineDropsOptions.getChildCount(); i++) {
                dicyclomineDropsOptions.getChildAt(i).setEnabled(false);
                dicyclomineDropsOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup32.getChildCount(); i++) {
                dsRadioGroup32.getChildAt(i).setEnabled(false);
                dsRadioGroup32.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup33.getChildCount(); i++) {
                dsRadioGroup33.getChildAt(i).setEnabled(false);
                dsRadioGroup33.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dextroseOptions.getChildCount(); i++) {
                dextroseOptions.getChildAt(i).setEnabled(false);
                dextroseOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup35.getChildCount(); i++) {
                dsRadioGroup35.getChildAt(i).setEnabled(false);
                dsRadioGroup35.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < condomsOptions.getChildCount(); i++) {
                condomsOptions.getChildAt(i).setEnabled(false);
                condomsOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup37.getChildCount(); i++) {
                dsRadioGroup37.getChildAt(i).setEnabled(false);
                dsRadioGroup37.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup38.getChildCount(); i++) {
                dsRadioGroup38.getChildAt(i).setEnabled(false);
                dsRadioGroup38.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup39.getChildCount(); i++) {
                dsRadioGroup39.getChildAt(i).setEnabled(false);
                dsRadioGroup39.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup40.getChildCount(); i++) {
                dsRadioGroup40.getChildAt(i).setEnabled(false);
                dsRadioGroup40.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup41.getChildCount(); i++) {
                dsRadioGroup41.getChildAt(i).setEnabled(false);
                dsRadioGroup41.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < disposableSyringesOptions.getChildCount(); i++) {
                disposableSyringesOptions.getChildAt(i).setEnabled(false);
                disposableSyringesOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < disposableGlovesOptions.getChildCount(); i++) {
                disposableGlovesOptions.getChildAt(i).setEnabled(false);
                disposableGlovesOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup44.getChildCount(); i++) {
                dsRadioGroup44.getChildAt(i).setEnabled(false);
                dsRadioGroup44.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup45.getChildCount(); i++) {
                dsRadioGroup45.getChildAt(i).setEnabled(false);
                dsRadioGroup45.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup46.getChildCount(); i++) {
                dsRadioGroup46.getChildAt(i).setEnabled(false);
                dsRadioGroup46.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < absorbentCottonWoolOptions.getChildCount(); i++) {
                absorbentCottonWoolOptions.getChildAt(i).setEnabled(false);
                absorbentCottonWoolOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < absorbentGauzeOptions.getChildCount(); i++) {
                absorbentGauzeOptions.getChildAt(i).setEnabled(false);
                absorbentGauzeOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup49.getChildCount(); i++) {
                dsRadioGroup49.getChildAt(i).setEnabled(false);
                dsRadioGroup49.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup50.getChildCount(); i++) {
                dsRadioGroup50.getChildAt(i).setEnabled(false);
                dsRadioGroup50.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup51.getChildCount(); i++) {
                dsRadioGroup51.getChildAt(i).setEnabled(false);
                dsRadioGroup51.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup52.getChildCount(); i++) {
                dsRadioGroup52.getChildAt(i).setEnabled(false);
                dsRadioGroup52.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < dsRadioGroup53.getChildCount(); i++) {
                dsRadioGroup53.getChildAt(i).setEnabled(false);
                dsRadioGroup53.getChildAt(i).setClickable(false);
            }
            // The seven register groups are disabled last. Their buttons can still be checked from
            // code, so the loader below can show stored codes on a read-only screen.
            for (int i = 0; i < elgCoupleRegOptions.getChildCount(); i++) {
                elgCoupleRegOptions.getChildAt(i).setEnabled(false);
                elgCoupleRegOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < rchRegisterOptions.getChildCount(); i++) {
                rchRegisterOptions.getChildAt(i).setEnabled(false);
                rchRegisterOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < regRadioGroup3.getChildCount(); i++) {
                regRadioGroup3.getChildAt(i).setEnabled(false);
                regRadioGroup3.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < regRadioGroup6.getChildCount(); i++) {
                regRadioGroup6.getChildAt(i).setEnabled(false);
                regRadioGroup6.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < deliveryRegOptions.getChildCount(); i++) {
                deliveryRegOptions.getChildAt(i).setEnabled(false);
                deliveryRegOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < referralRegOptions.getChildCount(); i++) {
                referralRegOptions.getChildAt(i).setEnabled(false);
                referralRegOptions.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < childImmuRegOptions.getChildCount(); i++) {
                childImmuRegOptions.getChildAt(i).setEnabled(false);
                childImmuRegOptions.getChildAt(i).setClickable(false);
            }

        }


        // This path moves on without validating or saving anything. It leads to one of two screens
        // depending on what the protocol query returns.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Filters PROTOCOL_STATUS by AppConfig.month, AppConfig.year,
                // AppConfig.serverStatus and the stored Identification_id, the same four filters
                // as the DRUG_SUPPLY query in onCreate. The values are placed into the SQL text as
                // quoted strings.
                String queryProtocolStatus = "SELECT  * FROM  PROTOCOL_STATUS  where month = '" + AppConfig.month + "' and year = '" + AppConfig.year + "' and server_status = '" + AppConfig.serverStatus + "' and identification_id='" + prefs.loadSecureValue(DrugsAndSupplies.this, "Identification_id") + "'";
                String pstatus = dbHelper.getProtocolJson(queryProtocolStatus);
                Log.d("PROTOCOL JSON", "" + pstatus);
                // The choice rests on getProtocolJson returning exactly the text "[]": that leads
                // to ServiceStatistics, and any other text leads to Protocols. Unlike saveRecord,
                // this choice does not look at noBuilding.
                if (pstatus.equals("[]")) {
                    Intent intent = new Intent(DrugsAndSupplies.this, ServiceStatistics.class);
                    startActivity(intent);
                    DrugsAndSupplies.this.finish();
                } else {
                    Intent intent = new Intent(DrugsAndSupplies.this, Protocols.class);
                    startActivity(intent);
                    DrugsAndSupplies.this.finish();
                }
            }
        });

        // All checks run on the main thread inside the click. Each failure shows a short toast
        // naming the question and returns before saveRecord, so only the first failing item in the
        // branch's order is reported per press.
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The count texts are copied into the key fields here, on each press, and
                // saveRecord reads these copies rather than the EditTexts. Fields of hidden items
                // are copied too, so any text they hold is saved with them.
                dsGroup1Key = dsGroup1Text.getText().toString();
                dsGroup2Key = dsGroup2Text.getText().toString();
                dsGroup3Key = dsGroup3Text.getText().toString();
                dsGroup4Key = dsGroup4Text.getText().toString();
                dsGroup5Key = dsGroup5Text.getText().toString();
                dsGroup6Key = dsGroup6Text.getText().toString();
                dsGroup7Key = dsGroup7Text.getText().toString();
                dsGroup8Key = dsGroup8Text.getText().toString();
                dsGroup9Key = dsGroup9Text.getText().toString();
                dsGroup10Key = dsGroup10Text.getText().toString();
                // From key 11 onward the source field sometimes has an item name; dsGroup11Key
                // still comes from the item 11 field, betamethasoneCount.
                dsGroup11Key = betamethasoneCount.getText().toString();
                dsGroup12Key = amoxycillinCount.getText().toString();
                dsGroup13Key = camoxycillinCount.getText().toString();
                dsGroup14Key = campicillinCount.getText().toString();
                dsGroup15Key = dsGroup15Text.getText().toString();
                dsGroup16Key = cloxacillinCount.getText().toString();
                dsGroup17Key = dsGroup17Text.getText().toString();
                dsGroup18Key = dsGroup18Text.getText().toString();
                dsGroup19Key = albendazoleCount.getText().toString();
                dsGroup20Key = dsGroup20Text.getText().toString();
                dsGroup21Key = dicyclomineCount.getText().toString();
                dsGroup22Key = dsGroup22Text.getText().toString();
                dsGroup23Key = dsGroup23Text.getText().toString();
                dsGroup24Key = dsGroup24Text.getText().toString();
                dsGroup25Key = diclofenacCount.getText().toString();
                dsGroup26Key = dsGroup26Text.getText().toString();
                dsGroup27Key = dsGroup27Text.getText().toString();
                dsGroup28Key = demperidonDropCount.getText().toString();
                dsGroup29Key = dsGroup29Text.getText().toString();
                dsGroup30Key = dsGroup30Text.getText().toString();
                dsGroup31Key = dicyclomineDropsCount.getText().toString();
                dsGroup32Key = dsGroup32Text.getText().toString();
                dsGroup33Key = dsGroup33Text.getText().toString();
                dsGroup34Key = dextroseCount.getText().toString();
                dsGroup35Key = dsGroup35Text.getText().toString();
                dsGroup36Key = condomsCount.getText().toString();
                dsGroup37Key = dsGroup37Text.getText().toString();
                dsGroup38Key = dsGroup38Text.getText().toString();
                dsGroup39Key = dsGroup39Text.getText().toString();
                dsGroup40Key = dsGroup40Text.getText().toString();
                dsGroup41Key = dsGroup41Text.getText().toString();
                dsGroup42Key = disposableSyringesCount.getText().toString();
                dsGroup43Key = disposableGlovesCount.getText().toString();
                dsGroup44Key = dsGroup44Text.getText().toString();
                dsGroup45Key = dsGroup45Text.getText().toString();
                dsGroup46Key = dsGroup46Text.getText().toString();
                dsGroup47Key = absorbentCottonWoolCount.getText().toString();
                dsGroup48Key = absorbentGauzeCount.getText().toString();
                dsGroup49Key = dsGroup49Text.getText().toString();
                dsGroup50Key = dsGroup50Text.getText().toString();
                dsGroup51Key = dsGroup51Text.getText().toString();
                dsGroup52Key = dsGroup52Text.getText().toString();
                dsGroup53Key = dsGroup53Text.getText().toString();

                // The set of required questions depends on the facility mode
                if (AppConfig.noBuilding) {
                    // noBuilding is tested before noDeliveryFacility, so if both flags are true the
                    // strict set applies. The third branch's condition is the negation of the
                    // first two, so exactly one branch runs on every press. Strict mode requires
                    // questions 1–4, 19–22, 32, 36–39, 42–48 and 53, then registers 54, 55, 56 and
                    // 60.
                    if (dsGroup1Text.getVisibility() == View.VISIBLE) {

                        // A visible count field means yes was chosen or a stored yes was loaded,
                        // so a count is demanded too. Example: yes with 15 passes; yes with the
                        // field empty or holding exactly 0 fails with the Question 1 toast; 00
                        // passes, since only the exact string 0 is refused. After no the field is
                        // GONE and this block is skipped.
                        if (dsGroup1Answer.equals("") || dsGroup1Key.equals("") || dsGroup1Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 1  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Catches the unanswered case that the block above misses when the field is
                    // not visible. dsGroup1Answer stays "" until a button in the group is checked
                    // or a stored code is loaded. A no answer ("2") passes both checks with an
                    // empty key.
                    if (dsGroup1Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 1  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup2Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup2Answer.equals("") || dsGroup2Key.equals("") || dsGroup2Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup2Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup3Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup3Answer.equals("") || dsGroup3Key.equals("") || dsGroup3Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 3  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup3Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 3  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup4Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup4Answer.equals("") || dsGroup4Key.equals("") || dsGroup4Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 4  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup4Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 4  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // After item 4 the noBuilding list jumps to 19, following the cards bindViews
                    // hides in that mode (5 to 18). Hidden items are not checked here and are
                    // saved with whatever answer and key they hold.
                    if (albendazoleCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup19Answer.equals("") || dsGroup19Key.equals("") || dsGroup19Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 19  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup19Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 19  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup20Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup20Answer.equals("") || dsGroup20Key.equals("") || dsGroup20Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 20  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup20Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 20  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dicyclomineCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup21Answer.equals("") || dsGroup21Key.equals("") || dsGroup21Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 21  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup21Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 21  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup22Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup22Answer.equals("") || dsGroup22Key.equals("") || dsGroup22Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 22  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup22Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 22  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Item 32 is checked alone here because its neighbours, 23 to 31 and 33 to 35,
                    // are hidden under noBuilding.
                    if (dsGroup32Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup32Answer.equals("") || dsGroup32Key.equals("") || dsGroup32Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 32  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup32Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 32  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // condomsCount is item 36's count field. The test reads the field's own
                    // visibility, which the item 36 listener and the loader set, not the
                    // visibility of its card.
                    if (condomsCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup36Answer.equals("") || dsGroup36Key.equals("") || dsGroup36Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 36  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup36Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 36  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup37Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup37Answer.equals("") || dsGroup37Key.equals("") || dsGroup37Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 37  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup37Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 37  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup38Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup38Answer.equals("") || dsGroup38Key.equals("") || dsGroup38Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 38  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup38Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 38  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup39Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup39Answer.equals("") || dsGroup39Key.equals("") || dsGroup39Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 39  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup39Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 39  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // The list skips items 40 and 41, whose cards noBuilding hides, and goes on
                    // with 42 to 48.
                    if (disposableSyringesCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup42Answer.equals("") || dsGroup42Key.equals("") || dsGroup42Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 42  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup42Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 42  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (disposableGlovesCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup43Answer.equals("") || dsGroup43Key.equals("") || dsGroup43Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 43  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup43Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 43  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup44Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup44Answer.equals("") || dsGroup44Key.equals("") || dsGroup44Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 44  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup44Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 44  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup45Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup45Answer.equals("") || dsGroup45Key.equals("") || dsGroup45Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 45  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup45Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 45  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup46Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup46Answer.equals("") || dsGroup46Key.equals("") || dsGroup46Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 46  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup46Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 46  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (absorbentCottonWoolCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup47Answer.equals("") || dsGroup47Key.equals("") || dsGroup47Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 47  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup47Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 47  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (absorbentGauzeCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup48Answer.equals("") || dsGroup48Key.equals("") || dsGroup48Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 48  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup48Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 48  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Item 53 follows 48 because 49 to 52 are hidden under noBuilding; it is the
                    // last yes/no item this branch checks.
                    if (dsGroup53Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup53Answer.equals("") || dsGroup53Key.equals("") || dsGroup53Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 53  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }


                    if (dsGroup53Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 53  ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    // Register answers hold "" until one of the three buttons is checked, so only
                    // emptiness is tested and codes 1, 2 and 3 all pass. Questions 54 to 56 are
                    // registers 1 to 3 in layout order.
                    if (printedAnswer1.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 54 ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (printedAnswer2.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 55 ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    if (printedAnswer3.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 56 ", Toast.LENGTH_SHORT).show();
                        return;


                    }


                    // Questions 57 to 59 are not checked in this branch; their cards are hidden
                    // under noBuilding. Question 60 is the seventh register, read from
                    // printedAnswer7.
                    if (printedAnswer7.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 60 ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    // Reached only after all the checks above pass. After a successful insert,
                    // saveRecord moves to ServiceStatistics, since noBuilding is set in this
                    // branch.
                    saveRecord();
                } else if (AppConfig.noDeliveryFacility) {
                    // Taken when noDeliveryFacility is set and noBuilding is not. The item checks
                    // follow the cards the noDeliveryFacility block leaves visible: 1 to 4, 12 to
                    // 22, 32, 36 to 51 and 53.
                    if (dsGroup1Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup1Answer.equals("") || dsGroup1Key.equals("") || dsGroup1Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 1  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup1Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 1  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup2Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup2Answer.equals("") || dsGroup2Key.equals("") || dsGroup2Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup2Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup3Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup3Answer.equals("") || dsGroup3Key.equals("") || dsGroup3Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 3  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup3Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 3  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup4Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup4Answer.equals("") || dsGroup4Key.equals("") || dsGroup4Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 4  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup4Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 4  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Items 5 to 11 are skipped because their cards are hidden in this mode. Items
                    // 12 to 18, hidden only under noBuilding, are required here.
                    if (amoxycillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup12Answer.equals("") || dsGroup12Key.equals("") || dsGroup12Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 12  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup12Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 12  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (camoxycillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup13Answer.equals("") || dsGroup13Key.equals("") || dsGroup13Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 13  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup13Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 13  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (campicillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup14Answer.equals("") || dsGroup14Key.equals("") || dsGroup14Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 14  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup14Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 14  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup15Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup15Answer.equals("") || dsGroup15Key.equals("") || dsGroup15Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 15  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup15Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 15  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (cloxacillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup16Answer.equals("") || dsGroup16Key.equals("") || dsGroup16Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 16  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup16Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 16  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup17Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup17Answer.equals("") || dsGroup17Key.equals("") || dsGroup17Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 17  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup17Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 17  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup18Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup18Answer.equals("") || dsGroup18Key.equals("") || dsGroup18Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 18  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup18Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 18  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (albendazoleCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup19Answer.equals("") || dsGroup19Key.equals("") || dsGroup19Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 19  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup19Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 19  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup20Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup20Answer.equals("") || dsGroup20Key.equals("") || dsGroup20Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 20  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup20Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 20  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dicyclomineCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup21Answer.equals("") || dsGroup21Key.equals("") || dsGroup21Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 21  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup21Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 21  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup22Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup22Answer.equals("") || dsGroup22Key.equals("") || dsGroup22Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 22  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup22Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 22  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Item 32 again stands alone between the runs 23 to 31 and 33 to 35, which
                    // this flag also hides.
                    if (dsGroup32Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup32Answer.equals("") || dsGroup32Key.equals("") || dsGroup32Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 32  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup32Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 32  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (condomsCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup36Answer.equals("") || dsGroup36Key.equals("") || dsGroup36Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 36  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup36Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 36  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup37Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup37Answer.equals("") || dsGroup37Key.equals("") || dsGroup37Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 37  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup37Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 37  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup38Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup38Answer.equals("") || dsGroup38Key.equals("") || dsGroup38Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 38  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup38Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 38  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup39Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup39Answer.equals("") || dsGroup39Key.equals("") || dsGroup39Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 39  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup39Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 39  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Items 40 and 41 are required here although the noBuilding branch skips them;
                    // their cards are hidden only by noBuilding.
                    if (dsGroup40Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup40Answer.equals("") || dsGroup40Key.equals("") || dsGroup40Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 40  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup40Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 40  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup41Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup41Answer.equals("") || dsGroup41Key.equals("") || dsGroup41Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 41  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup41Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 41  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (disposableSyringesCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup42Answer.equals("") || dsGroup42Key.equals("") || dsGroup42Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 42  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup42Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 42  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (disposableGlovesCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup43Answer.equals("") || dsGroup43Key.equals("") || dsGroup43Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 43  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup43Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 43  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup44Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup44Answer.equals("") || dsGroup44Key.equals("") || dsGroup44Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 44  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup44Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 44  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup45Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup45Answer.equals("") || dsGroup45Key.equals("") || dsGroup45Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 45  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup45Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 45  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup46Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup46Answer.equals("") || dsGroup46Key.equals("") || dsGroup46Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 46  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup46Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 46  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (absorbentCottonWoolCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup47Answer.equals("") || dsGroup47Key.equals("") || dsGroup47Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 47  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup47Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 47  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (absorbentGauzeCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup48Answer.equals("") || dsGroup48Key.equals("") || dsGroup48Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 48  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup48Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 48  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Items 49 to 51 are required in this branch. Only 52 is skipped before 53,
                    // because this flag hides its card.
                    if (dsGroup49Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup49Answer.equals("") || dsGroup49Key.equals("") || dsGroup49Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 49  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup49Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 49  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup50Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup50Answer.equals("") || dsGroup50Key.equals("") || dsGroup50Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 50  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup50Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 50  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup51Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup51Answer.equals("") || dsGroup51Key.equals("") || dsGroup51Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 51  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup51Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 51  ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    if (dsGroup53Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup53Answer.equals("") || dsGroup53Key.equals("") || dsGroup53Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 53  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup53Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 53  ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    if (printedAnswer1.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 54 ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (printedAnswer2.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 55 ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    if (printedAnswer3.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 56 ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    // Register 6 (question 59) is required here, unlike in the noBuilding branch,
                    // because only noBuilding hides its card. Registers 4 and 5 (questions 57 and
                    // 58) are hidden in this mode and not checked.
                    if (printedAnswer6.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 59 ", Toast.LENGTH_SHORT).show();
                        return;


                    }


                    if (printedAnswer7.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 60 ", Toast.LENGTH_SHORT).show();
                        return;


                    }


                    // After a successful insert from this branch, saveRecord moves to Protocols,
                    // since noBuilding is false.
                    saveRecord();
                } else if (!AppConfig.noDeliveryFacility && !AppConfig.noBuilding) {

                    // Full mode: both flags are false, so bindViews hid no cards. The checks walk
                    // items 1 to 53 in order and then registers 1, 2, 3, 6 and 7.
                    if (dsGroup1Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup1Answer.equals("") || dsGroup1Key.equals("") || dsGroup1Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 1  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup1Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 1  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup2Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup2Answer.equals("") || dsGroup2Key.equals("") || dsGroup2Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup2Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup3Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup3Answer.equals("") || dsGroup3Key.equals("") || dsGroup3Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 3  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup3Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 3  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup4Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup4Answer.equals("") || dsGroup4Key.equals("") || dsGroup4Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 4  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup4Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 4  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Item 5 is the first item that only this branch checks; items 5 to 11, 23 to
                    // 31, 33 to 35 and 52 are checked nowhere else.
                    if (dsGroup5Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup5Answer.equals("") || dsGroup5Key.equals("") || dsGroup5Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 5  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup5Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 5  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup6Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup6Answer.equals("") || dsGroup6Key.equals("") || dsGroup6Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 6  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup6Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 6  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup7Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup7Answer.equals("") || dsGroup7Key.equals("") || dsGroup7Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 7  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup7Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 7  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup8Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup8Answer.equals("") || dsGroup8Key.equals("") || dsGroup8Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 8  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup8Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 8  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup9Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup9Answer.equals("") || dsGroup9Key.equals("") || dsGroup9Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 9  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup9Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 9  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup10Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup10Answer.equals("") || dsGroup10Key.equals("") || dsGroup10Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 10  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup10Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 10  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // betamethasoneCount is item 11's field. Its visibility is set by the listener
                    // on betamethasoneOptions in the same way the numbered groups set theirs.
                    if (betamethasoneCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup11Answer.equals("") || dsGroup11Key.equals("") || dsGroup11Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 11  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup11Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 11  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (amoxycillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup12Answer.equals("") || dsGroup12Key.equals("") || dsGroup12Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 12  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup12Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 12  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (camoxycillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup13Answer.equals("") || dsGroup13Key.equals("") || dsGroup13Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 13  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup13Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 13  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (campicillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup14Answer.equals("") || dsGroup14Key.equals("") || dsGroup14Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 14  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup14Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 14  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup15Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup15Answer.equals("") || dsGroup15Key.equals("") || dsGroup15Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 15  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup15Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 15  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (cloxacillinCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup16Answer.equals("") || dsGroup16Key.equals("") || dsGroup16Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 16  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup16Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 16  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup17Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup17Answer.equals("") || dsGroup17Key.equals("") || dsGroup17Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 17  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup17Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 17  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup18Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup18Answer.equals("") || dsGroup18Key.equals("") || dsGroup18Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 18  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup18Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 18  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (albendazoleCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup19Answer.equals("") || dsGroup19Key.equals("") || dsGroup19Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 19  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup19Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 19  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup20Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup20Answer.equals("") || dsGroup20Key.equals("") || dsGroup20Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 20  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup20Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 20  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dicyclomineCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup21Answer.equals("") || dsGroup21Key.equals("") || dsGroup21Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 21  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup21Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 21  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup22Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup22Answer.equals("") || dsGroup22Key.equals("") || dsGroup22Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 22  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup22Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 22  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Items 23 to 31 are ones both flags hide, so these checks apply only when
                    // neither flag is set.
                    if (dsGroup23Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup23Answer.equals("") || dsGroup23Key.equals("") || dsGroup23Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 23  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup23Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 23  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup24Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup24Answer.equals("") || dsGroup24Key.equals("") || dsGroup24Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 24  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup24Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 24  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (diclofenacCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup25Answer.equals("") || dsGroup25Key.equals("") || dsGroup25Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 25  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup25Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 25  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup26Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup26Answer.equals("") || dsGroup26Key.equals("") || dsGroup26Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 26  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup26Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 26  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup27Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup27Answer.equals("") || dsGroup27Key.equals("") || dsGroup27Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 27  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup27Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 27  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (demperidonDropCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup28Answer.equals("") || dsGroup28Key.equals("") || dsGroup28Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 28  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup28Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 28  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup29Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup29Answer.equals("") || dsGroup29Key.equals("") || dsGroup29Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 29  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup29Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 29  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup30Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup30Answer.equals("") || dsGroup30Key.equals("") || dsGroup30Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 30  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup30Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 30  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dicyclomineDropsCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup31Answer.equals("") || dsGroup31Key.equals("") || dsGroup31Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 31  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup31Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 31  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup32Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup32Answer.equals("") || dsGroup32Key.equals("") || dsGroup32Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 32  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup32Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 32  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Items 33 to 35 are also checked only in this branch.
                    if (dsGroup33Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup33Answer.equals("") || dsGroup33Key.equals("") || dsGroup33Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 33  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup33Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 33  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dextroseCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup34Answer.equals("") || dsGroup34Key.equals("") || dsGroup34Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 34  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup34Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 34  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup35Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup35Answer.equals("") || dsGroup35Key.equals("") || dsGroup35Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 35  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup35Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 35  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (condomsCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup36Answer.equals("") || dsGroup36Key.equals("") || dsGroup36Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 36  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup36Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 36  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup37Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup37Answer.equals("") || dsGroup37Key.equals("") || dsGroup37Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 37  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup37Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 37  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup38Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup38Answer.equals("") || dsGroup38Key.equals("") || dsGroup38Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 38  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup38Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 38  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup39Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup39Answer.equals("") || dsGroup39Key.equals("") || dsGroup39Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 39  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup39Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 39  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup40Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup40Answer.equals("") || dsGroup40Key.equals("") || dsGroup40Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 40  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup40Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 40  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup41Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup41Answer.equals("") || dsGroup41Key.equals("") || dsGroup41Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 41  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup41Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 41  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (disposableSyringesCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup42Answer.equals("") || dsGroup42Key.equals("") || dsGroup42Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 42  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup42Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 42  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (disposableGlovesCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup43Answer.equals("") || dsGroup43Key.equals("") || dsGroup43Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 43  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup43Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 43  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup44Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup44Answer.equals("") || dsGroup44Key.equals("") || dsGroup44Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 44  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup44Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 44  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup45Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup45Answer.equals("") || dsGroup45Key.equals("") || dsGroup45Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 45  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup45Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 45  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup46Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup46Answer.equals("") || dsGroup46Key.equals("") || dsGroup46Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 46  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup46Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 46  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (absorbentCottonWoolCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup47Answer.equals("") || dsGroup47Key.equals("") || dsGroup47Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 47  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup47Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 47  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (absorbentGauzeCount.getVisibility() == View.VISIBLE) {

                        if (dsGroup48Answer.equals("") || dsGroup48Key.equals("") || dsGroup48Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 48  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup48Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 48  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup49Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup49Answer.equals("") || dsGroup49Key.equals("") || dsGroup49Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 49  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup49Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 49  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup50Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup50Answer.equals("") || dsGroup50Key.equals("") || dsGroup50Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 50  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup50Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 50  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup51Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup51Answer.equals("") || dsGroup51Key.equals("") || dsGroup51Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 51  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup51Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 51  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    // Item 52 is checked in this branch alone.
                    if (dsGroup52Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup52Answer.equals("") || dsGroup52Key.equals("") || dsGroup52Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 52  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup52Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 52  ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (dsGroup53Text.getVisibility() == View.VISIBLE) {

                        if (dsGroup53Answer.equals("") || dsGroup53Key.equals("") || dsGroup53Key.equals("0")) {
                            Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 53  ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (dsGroup53Answer.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 53  ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    // The register checks match the noDeliveryFacility branch. Registers 4 and 5
                    // (questions 57 and 58) are not tested even though their cards are shown in
                    // this mode, so they can be saved as "".
                    if (printedAnswer1.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 54 ", Toast.LENGTH_SHORT).show();
                        return;


                    }
                    if (printedAnswer2.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 55 ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    if (printedAnswer3.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 56 ", Toast.LENGTH_SHORT).show();
                        return;


                    }

                    if (printedAnswer6.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 59 ", Toast.LENGTH_SHORT).show();
                        return;


                    }


                    if (printedAnswer7.equals("")) {
                        Toast.makeText(DrugsAndSupplies.this, " Please fill correct information for Question 60 ", Toast.LENGTH_SHORT).show();
                        return;


                    }


                    // Both flags are false here, so after a successful insert saveRecord moves to
                    // Protocols.
                    saveRecord();
                }
            }
        });

        // Read once. saveRecord uses the same value to decide whether to delete before inserting,
        // and the badge shows it.
        existingRecordCount = dbHelper.getDrugSupplyCount();
        badgeText.setText(String.valueOf(existingRecordCount));

        // When the count is not positive the loader is skipped, and all answer fields keep their
        // "" defaults, so each item starts unanswered.
        if (existingRecordCount > 0) {
            // This replaces the helper assigned earlier in onCreate. The Next listener reads the
            // dbHelper field when it is clicked, so it uses this instance from then on.
            dbHelper = new DatabaseHelper(this);
            // Rows are selected by AppConfig.month and AppConfig.year, not by the device calendar
            // used for financialYear, and by serverStatus. In read-only mode (status 2) the rows
            // loaded are therefore those stored with status 2.
            String queryRows = "SELECT  * FROM  DRUG_SUPPLY  where month = '" + AppConfig.month + "' and year = '" + AppConfig.year + "' and server_status = '" + AppConfig.serverStatus + "' and identification_id='" + prefs.loadSecureValue(this, "Identification_id") + "'";
            String fetchrows = dbHelper.getDrugSupplyJson(queryRows);
            Log.d(">>>>>>", ">>>>>>>>>>>" + fetchrows);
            try {
                // getDrugSupplyJson's result is parsed as a JSON array of row objects. If it is
                // not valid JSON, the catch below handles it and the form stays as bindViews left
                // it.
                JSONArray rowjsArray = new JSONArray(fetchrows);
                // With several matching rows each one is applied in turn, so the last row's values
                // are what remain in the answer fields and on screen. An empty array leaves the
                // form unanswered.
                for (int rowi = 0; rowi < rowjsArray.length(); rowi++) {
                    JSONObject obj = rowjsArray.getJSONObject(rowi);

                    // optString returns "" for a missing column, so the answer field is reset to
                    // "" and neither branch runs. Code 1 shows the field, fills it from the
                    // matching _no column and checks yes; the listener call that follows sets the
                    // answer to "1" again and leaves the text alone, because only the no branch
                    // clears text. Code 2 checks no, and that listener call hides and empties the
                    // field.
                    dsGroup1Answer = obj.optString("iron_folic_large");

                    if (dsGroup1Answer.equals("1")) {
                        dsGroup1Text.setVisibility(View.VISIBLE);
                        dsGroup1Text.setText(obj.optString("iron_folic_large_no").toString());
                        ironFolicLargeYes.setChecked(true);
                    } else if (dsGroup1Answer.equals("2")) {
                        ironFolicLargeNo.setChecked(true);
                    }

                    // If iron_folic_small is "1" but iron_folic_small_no is missing or empty, the
                    // field is shown empty, and a later save stops at question 2 until a count is
                    // typed.
                    dsGroup2Answer = obj.optString("iron_folic_small");

                    if (dsGroup2Answer.equals("1")) {
                        dsGroup2Text.setVisibility(View.VISIBLE);
                        dsGroup2Text.setText(obj.optString("iron_folic_small_no").toString());
                        ironFolicSmallYes.setChecked(true);
                    } else if (dsGroup2Answer.equals("2")) {
                        ironFolicSmallNo.setChecked(true);
                    }

                    dsGroup3Answer = obj.optString("ifa_syrup");

                    // Here yes is checked before the field is filled. The order makes no
                    // difference, because the yes listener never touches the text, so the setText
                    // that follows is what remains.
                    if (dsGroup3Answer.equals("1")) {
                        ifaSyrupYes.setChecked(true);
                        dsGroup3Text.setVisibility(View.VISIBLE);
                        dsGroup3Text.setText(obj.optString("ifa_syrup_no").toString());
                    } else if (dsGroup3Answer.equals("2")) {
                        ifaSyrupNo.setChecked(true);
                    }

                    // A stored count of exactly 0 with code 1 is loaded as it is; saving again
                    // without editing it would be refused at question 4.
                    dsGroup4Answer = obj.optString("vit_syrup");

                    if (dsGroup4Answer.equals("1")) {
                        dsGroup4Text.setVisibility(View.VISIBLE);
                        dsGroup4Text.setText(obj.optString("vit_syrup_no").toString());
                        vitSyrupYes.setChecked(true);
                    } else if (dsGroup4Answer.equals("2")) {
                        vitSyrupNo.setChecked(true);
                    }

                    // Items whose cards a flag hides are still loaded. Their answer and count then
                    // sit in views the user cannot see, and saveRecord writes them back unchanged.
                    dsGroup5Answer = obj.optString("inj_oxytocin");

                    if (dsGroup5Answer.equals("1")) {
                        dsGroup5Text.setVisibility(View.VISIBLE);
                        dsGroup5Text.setText(obj.optString("inj_oxytocin_no").toString());
                        oxytocinInjYes.setChecked(true);
                    } else if (dsGroup5Answer.equals("2")) {
                        oxytocinInjNo.setChecked(true);
                    }

                    // A code other than "1" or "2" checks neither button but stays in
                    // dsGroup6Answer. The save checks only test for "", so such a value would pass
                    // and be saved again.
                    dsGroup6Answer = obj.optString("inj_hyoscine");

                    if (dsGroup6Answer.equals("1")) {
                        dsGroup6Text.setVisibility(View.VISIBLE);
                        dsGroup6Text.setText(obj.optString("inj_hyoscine_no").toString());
                        hyoscineInjYes.setChecked(true);
                    } else if (dsGroup6Answer.equals("2")) {
                        hyoscineInjNo.setChecked(true);
                    }

                    dsGroup7Answer = obj.optString("inj_methergine");

                    if (dsGroup7Answer.equals("1")) {
                        dsGroup7Text.setVisibility(View.VISIBLE);
                        dsGroup7Text.setText(obj.optString("inj_methergine_no").toString());
                        methergineInjYes.setChecked(true);
                    } else if (dsGroup7Answer.equals("2")) {
                        methergineInjNo.setChecked(true);
                    }

                    // The column keys here are methylegrometrine and methylegrometrine_no.
                    // optString matches keys exactly, so a column with any other spelling would
                    // load as unanswered.
                    dsGroup8Answer = obj.optString("methylegrometrine");

                    if (dsGroup8Answer.equals("1")) {
                        methylergometrineYes.setChecked(true);
                        dsGroup8Text.setVisibility(View.VISIBLE);
                        dsGroup8Text.setText(obj.optString("methylegrometrine_no").toString());
                    } else if (dsGroup8Answer.equals("2")) {
                        methylergometrineNo.setChecked(true);
                    }

                    // For item 9 the yes button is checked first and the field shown afterwards.
                    // The yes listener has already shown it, so the explicit setVisibility sets
                    // the same state again.
                    dsGroup9Answer = obj.optString("misoprostol");

                    if (dsGroup9Answer.equals("1")) {
                        misoprostolYes.setChecked(true);
                        dsGroup9Text.setVisibility(View.VISIBLE);
                        dsGroup9Text.setText(obj.optString("misoprostol_no").toString());
                    } else if (dsGroup9Answer.equals("2")) {
                        misoprostolNo.setChecked(true);
                    }

                    dsGroup10Answer = obj.optString("magnesium_sulphate");

                    if (dsGroup10Answer.equals("1")) {
                        dsGroup10Text.setVisibility(View.VISIBLE);
                        dsGroup10Text.setText(obj.optString("magnesium_sulphate_no").toString());
                        magnesiumSulphateYes.setChecked(true);
                    } else if (dsGroup10Answer.equals("2")) {
                        magnesiumSulphateNo.setChecked(true);
                    }

                    // From item 11 onward some count fields have item names (betamethasoneCount
                    // here), but they load in the same way as the dsGroupNText fields.
                    dsGroup11Answer = obj.optString("betamethasone");

                    if (dsGroup11Answer.equals("1")) {
                        betamethasoneCount.setVisibility(View.VISIBLE);
                        betamethasoneCount.setText(obj.optString("betamethasone_no").toString());
                        betamethasoneYes.setChecked(true);
                    } else if (dsGroup11Answer.equals("2")) {
                        betamethasoneNo.setChecked(true);
                    }

                    // amoxycillin and amoxycillin_no load item 12. Under noBuilding its card is
                    // hidden, yet this still checks its buttons and fills amoxycillinCount.
                    dsGroup12Answer = obj.optString("amoxycillin");

                    if (dsGroup12Answer.equals("1")) {
                        amoxycillinCount.setVisibility(View.VISIBLE);
                        amoxycillinCount.setText(obj.optString("amoxycillin_no").toString());
                        amoxycillinYes.setChecked(true);
                    } else if (dsGroup12Answer.equals("2")) {
                        amoxycillinNo.setChecked(true);
                    }

                    dsGroup13Answer = obj.optString("camoxycillin");

                    if (dsGroup13Answer.equals("1")) {
                        camoxycillinYes.setChecked(true);
                        camoxycillinCount.setVisibility(View.VISIBLE);
                        camoxycillinCount.setText(obj.optString("camoxycillin_no").toString());
                    } else if (dsGroup13Answer.equals("2")) {
                        camoxycillinNo.setChecked(true);
                    }

                    dsGroup14Answer = obj.optString("campicillin");

                    if (dsGroup14Answer.equals("1")) {
                        campicillinYes.setChecked(true);
                        campicillinCount.setVisibility(View.VISIBLE);
                        campicillinCount.setText(obj.optString("campicillin_no").toString());
                    } else if (dsGroup14Answer.equals("2")) {
                        campicillinNo.setChecked(true);
                    }

                    // tinidazole loads item 15, whose group is numbered (dsRadioGroup15) while
                    // items 14 and 16 have item-named groups. The loader works through button and
                    // field names and never refers to the groups.
                    dsGroup15Answer = obj.optString("tinidazole");

                    if (dsGroup15Answer.equals("1")) {
                        tinidazoleYes.setChecked(true);
                        dsGroup15Text.setVisibility(View.VISIBLE);
                        dsGroup15Text.setText(obj.optString("tinidazole_no").toString());
                    } else if (dsGroup15Answer.equals("2")) {
                        tinidazoleNo.setChecked(true);
                    }

                    dsGroup16Answer = obj.optString("cloxacillin");

                    if (dsGroup16Answer.equals("1")) {
                        cloxacillinYes.setChecked(true);
                        cloxacillinCount.setVisibility(View.VISIBLE);
                        cloxacillinCount.setText(obj.optString("cloxacillin_no").toString());
                    } else if (dsGroup16Answer.equals("2")) {
                        cloxacillinNo.setChecked(true);
                    }

                    dsGroup17Answer = obj.optString("erythromycin");

                    if (dsGroup17Answer.equals("1")) {
                        erythromycinYes.setChecked(true);
                        dsGroup17Text.setVisibility(View.VISIBLE);
                        dsGroup17Text.setText(obj.optString("erythromycin_no").toString());
                    } else if (dsGroup17Answer.equals("2")) {
                        erythromycinNo.setChecked(true);
                    }

                    dsGroup18Answer = obj.optString("metronidazole");

                    if (dsGroup18Answer.equals("1")) {
                        metronidazoleYes.setChecked(true);
                        dsGroup18Text.setVisibility(View.VISIBLE);
                        dsGroup18Text.setText(obj.optString("metronidazole_no").toString());
                    } else if (dsGroup18Answer.equals("2")) {
                        metronidazoleNo.setChecked(true);
                    }

                    // albendazole loads item 19, which no flag hides. A yes loaded here makes
                    // albendazoleCount visible, so its stored count is tested at the next save in
                    // all three branches.
                    dsGroup19Answer = obj.optString("albendazole");

                    if (dsGroup19Answer.equals("1")) {
                        albendazoleCount.setVisibility(View.VISIBLE);
                        albendazoleCount.setText(obj.optString("albendazole_no").toString());
                        albendazoleYes.setChecked(true);
                    } else if (dsGroup19Answer.equals("2")) {
                        albendazoleNo.setChecked(true);
                    }

                    dsGroup20Answer = obj.optString("salbendazole");

                    if (dsGroup20Answer.equals("1")) {
                        dsGroup20Text.setVisibility(View.VISIBLE);
                        dsGroup20Text.setText(obj.optString("salbendazole_no").toString());
                        salbendazoleYes.setChecked(true);
                    } else if (dsGroup20Answer.equals("2")) {
                        salbendazoleNo.setChecked(true);
                    }

                    dsGroup21Answer = obj.optString("dicyclomine");

                    if (dsGroup21Answer.equals("1")) {
                        dicyclomineCount.setVisibility(View.VISIBLE);
                        dicyclomineCount.setText(obj.optString("dicyclomine_no").toString());
                        dicyclomineYes.setChecked(true);
                    } else if (dsGroup21Answer.equals("2")) {
                        dicyclomineNo.setChecked(true);
                    }

                    dsGroup22Answer = obj.optString("paracetamol");

                    if (dsGroup22Answer.equals("1")) {
                        dsGroup22Text.setVisibility(View.VISIBLE);
                        dsGroup22Text.setText(obj.optString("paracetamol_no").toString());
                        paracetamolYes.setChecked(true);
                    } else if (dsGroup22Answer.equals("2")) {
                        paracetamolNo.setChecked(true);
                    }

                    // inj_paracetamol and inj_paracetamol_no load item 23; this is a different
                    // column pair from paracetamol (item 22) and paracetamol_drops (item 30).
                    dsGroup23Answer = obj.optString("inj_paracetamol");

                    if (dsGroup23Answer.equals("1")) {
                        injParacetamolYes.setChecked(true);
                        dsGroup23Text.setVisibility(View.VISIBLE);
                        dsGroup23Text.setText(obj.optString("inj_paracetamol_no").toString());
                    } else if (dsGroup23Answer.equals("2")) {
                        injParacetamolNo.setChecked(true);
                    }

                    dsGroup24Answer = obj.optString("ibuprofen");

                    if (dsGroup24Answer.equals("1")) {
                        ibuprofenYes.setChecked(true);
                        dsGroup24Text.setVisibility(View.VISIBLE);
                        dsGroup24Text.setText(obj.optString("ibuprofen_no").toString());
                    } else if (dsGroup24Answer.equals("2")) {
                        ibuprofenNo.setChecked(true);
                    }

                    dsGroup25Answer = obj.optString("diclofenac");

                    if (dsGroup25Answer.equals("1")) {
                        diclofenacYes.setChecked(true);
                        diclofenacCount.setVisibility(View.VISIBLE);
                        diclofenacCount.setText(obj.optString("diclofenac_no").toString());
                    } else if (dsGroup25Answer.equals("2")) {
                        diclofenacNo.setChecked(true);
                    }

                    dsGroup26Answer = obj.optString("eye_ointment");

                    if (dsGroup26Answer.equals("1")) {
                        dsGroup26Text.setVisibility(View.VISIBLE);
                        dsGroup26Text.setText(obj.optString("eye_ointment_no").toString());
                        eyeOintmentYes.setChecked(true);
                    } else if (dsGroup26Answer.equals("2")) {
                        eyeOintmentNo.setChecked(true);
                    }

                    dsGroup27Answer = obj.optString("lidocaine");

                    if (dsGroup27Answer.equals("1")) {
                        lidocaineYes.setChecked(true);
                        dsGroup27Text.setVisibility(View.VISIBLE);
                        dsGroup27Text.setText(obj.optString("lidocaine_no").toString());
                    } else if (dsGroup27Answer.equals("2")) {
                        lidocaineNo.setChecked(true);
                    }

                    // Item 28's count goes into demperidonDropCount. When serverStatus is 2 the
                    // read-only block has already disabled that field, and setText still fills it.
                    dsGroup28Answer = obj.optString("demperidon_drop");

                    if (dsGroup28Answer.equals("1")) {
                        demperidonDropYes.setChecked(true);
                        demperidonDropCount.setVisibility(View.VISIBLE);
                        demperidonDropCount.setText(obj.optString("demperidon_drop_no").toString());
                    } else if (dsGroup28Answer.equals("2")) {
                        demperidonDropNo.setChecked(true);
                    }

                    dsGroup29Answer = obj.optString("iodine_ointment");

                    if (dsGroup29Answer.equals("1")) {
                        iodineOintmentYes.setChecked(true);
                        dsGroup29Text.setVisibility(View.VISIBLE);
                        dsGroup29Text.setText(obj.optString("iodine_ointment_no").toString());
                    } else if (dsGroup29Answer.equals("2")) {
                        iodineOintmentNo.setChecked(true);
                    }

                    dsGroup30Answer = obj.optString("paracetamol_drops");

                    if (dsGroup30Answer.equals("1")) {
                        paracetamolDropsYes.setChecked(true);
                        dsGroup30Text.setVisibility(View.VISIBLE);
                        dsGroup30Text.setText(obj.optString("paracetamol_drops_no").toString());
                    } else if (dsGroup30Answer.equals("2")) {
                        paracetamolDropsNo.setChecked(true);
                    }

                    dsGroup31Answer = obj.optString("dicyclomine_drops");

                    if (dsGroup31Answer.equals("1")) {
                        dicyclomineDropsCount.setVisibility(View.VISIBLE);
                        dicyclomineDropsCount.setText(obj.optString("dicyclomine_drops_no").toString());
                        dicyclomineDropsYes.setChecked(true);
                    } else if (dsGroup31Answer.equals("2")) {
                        dicyclomineDropsNo.setChecked(true);
                    }

                    // ors_packets loads item 32, whose card neither flag block hides.
                    dsGroup32Answer = obj.optString("ors_packets");

                    if (dsGroup32Answer.equals("1")) {
                        dsGroup32Text.setVisibility(View.VISIBLE);
                        dsGroup32Text.setText(obj.optString("ors_packets_no").toString());
                        orsPacketsYes.setChecked(true);
                    } else if (dsGroup32Answer.equals("2")) {
                        orsPacketsNo.setChecked(true);
                    }

                    dsGroup33Answer = obj.optString("ringer_lactate");

                    if (dsGroup33Answer.equals("1")) {
                        dsGroup33Text.setVisibility(View.VISIBLE);
                        dsGroup33Text.setText(obj.optString("ringer_lactate_no").toString());
                        ringerLactateYes.setChecked(true);
                    } else if (dsGroup33Answer.equals("2")) {
                        ringerLactateNo.setChecked(true);
                    }

                    dsGroup34Answer = obj.optString("dextrose");

                    if (dsGroup34Answer.equals("1")) {
                        dextroseYes.setChecked(true);
                        dextroseCount.setVisibility(View.VISIBLE);
                        dextroseCount.setText(obj.optString("dextrose_no").toString());
                    } else if (dsGroup34Answer.equals("2")) {
                        dextroseNo.setChecked(true);
                    }

                    dsGroup35Answer = obj.optString("sodium");

                    if (dsGroup35Answer.equals("1")) {
                        dsGroup35Text.setVisibility(View.VISIBLE);
                        dsGroup35Text.setText(obj.optString("sodium_no").toString());
                        sodiumYes.setChecked(true);
                    } else if (dsGroup35Answer.equals("2")) {
                        sodiumNo.setChecked(true);
                    }

                    // condoms and condoms_no load item 36. The visibility of condomsCount set here
                    // is what the item 36 save check reads.
                    dsGroup36Answer = obj.optString("condoms");

                    if (dsGroup36Answer.equals("1")) {
                        condomsYes.setChecked(true);
                        condomsCount.setVisibility(View.VISIBLE);
                        condomsCount.setText(obj.optString("condoms_no").toString());
                    } else if (dsGroup36Answer.equals("2")) {
                        condomsNo.setChecked(true);
                    }

                    dsGroup37Answer = obj.optString("oral_pills");

                    if (dsGroup37Answer.equals("1")) {
                        dsGroup37Text.setVisibility(View.VISIBLE);
                        dsGroup37Text.setText(obj.optString("oral_pills_no").toString());
                        oralPillsYes.setChecked(true);
                    } else if (dsGroup37Answer.equals("2")) {
                        oralPillsNo.setChecked(true);
                    }

                    dsGroup38Answer = obj.optString("ecp");

                    if (dsGroup38Answer.equals("1")) {
                        dsGroup38Text.setVisibility(View.VISIBLE);
                        dsGroup38Text.setText(obj.optString("ecp_no").toString());
                        ecpYes.setChecked(true);
                    } else if (dsGroup38Answer.equals("2")) {
                        ecpNo.setChecked(true);
                    }

                    dsGroup39Answer = obj.optString("iucd");

                    if (dsGroup39Answer.equals("1")) {
                        dsGroup39Text.setVisibility(View.VISIBLE);
                        dsGroup39Text.setText(obj.optString("iucd_no").toString());
                        iucdYes.setChecked(true);
                    } else if (dsGroup39Answer.equals("2")) {
                        iucdNo.setChecked(true);
                    }

                    dsGroup40Answer = obj.optString("urethral_catheters");

                    if (dsGroup40Answer.equals("1")) {
                        urethralCathetersYes.setChecked(true);
                        dsGroup40Text.setVisibility(View.VISIBLE);
                        dsGroup40Text.setText(obj.optString("urethral_catheters_no").toString());
                    } else if (dsGroup40Answer.equals("2")) {
                        urethralCathetersNo.setChecked(true);
                    }

                    // The column keys for item 41 are iv_cannuals and iv_cannuals_no. The lookup
                    // is exact, so the database side must use the same names.
                    dsGroup41Answer = obj.optString("iv_cannuals");

                    if (dsGroup41Answer.equals("1")) {
                        dsGroup41Text.setVisibility(View.VISIBLE);
                        dsGroup41Text.setText(obj.optString("iv_cannuals_no").toString());
                        ivCannulasYes.setChecked(true);
                    } else if (dsGroup41Answer.equals("2")) {
                        ivCannulasNo.setChecked(true);
                    }

                    dsGroup42Answer = obj.optString("disposable_syringes");

                    if (dsGroup42Answer.equals("1")) {
                        disposableSyringesCount.setVisibility(View.VISIBLE);
                        disposableSyringesCount.setText(obj.optString("disposable_syringes_no").toString());
                        disposableSyringesYes.setChecked(true);
                    } else if (dsGroup42Answer.equals("2")) {
                        disposableSyringesNo.setChecked(true);
                    }

                    dsGroup43Answer = obj.optString("disposable_gloves");

                    if (dsGroup43Answer.equals("1")) {
                        disposableGlovesYes.setChecked(true);
                        disposableGlovesCount.setVisibility(View.VISIBLE);
                        disposableGlovesCount.setText(obj.optString("disposable_gloves_no").toString());
                    } else if (dsGroup43Answer.equals("2")) {
                        disposableGlovesNo.setChecked(true);
                    }

                    // Items 44 to 46 read urinealb_strips, urinesugar_strips and urinepreg_strips
                    // with their _no counts; each key must match the returned column name exactly.
                    dsGroup44Answer = obj.optString("urinealb_strips");

                    if (dsGroup44Answer.equals("1")) {
                        urineAlbStripsYes.setChecked(true);
                        dsGroup44Text.setVisibility(View.VISIBLE);
                        dsGroup44Text.setText(obj.optString("urinealb_strips_no").toString());
                    } else if (dsGroup44Answer.equals("2")) {
                        urineAlbStripsNo.setChecked(true);
                    }

                    dsGroup45Answer = obj.optString("urinesugar_strips");

                    if (dsGroup45Answer.equals("1")) {
                        dsGroup45Text.setVisibility(View.VISIBLE);
                        dsGroup45Text.setText(obj.optString("urinesugar_strips_no").toString());
                        urineSugarStripsYes.setChecked(true);
                    } else if (dsGroup45Answer.equals("2")) {
                        urineSugarStripsNo.setChecked(true);
                    }

                    dsGroup46Answer = obj.optString("urinepreg_strips");

                    if (dsGroup46Answer.equals("1")) {
                        dsGroup46Text.setVisibility(View.VISIBLE);
                        dsGroup46Text.setText(obj.optString("urinepreg_strips_no").toString());
                        urinePregStripsYes.setChecked(true);
                    } else if (dsGroup46Answer.equals("2")) {
                        urinePregStripsNo.setChecked(true);

                    }

                    dsGroup47Answer = obj.optString("absorbent_cotton_wool");

                    if (dsGroup47Answer.equals("1")) {
                        absorbentCottonWoolYes.setChecked(true);
                        absorbentCottonWoolCount.setVisibility(View.VISIBLE);
                        absorbentCottonWoolCount.setText(obj.optString("absorbent_cotton_wool_no").toString());
                    } else if (dsGroup47Answer.equals("2")) {
                        absorbentCottonWoolNo.setChecked(true);
                    }

                    // Item 48 reads absorbent_guaze and absorbent_guaze_no as spelled here; any
                    // other spelling in the returned JSON would leave item 48 unanswered after
                    // loading.
                    dsGroup48Answer = obj.optString("absorbent_guaze");

                    if (dsGroup48Answer.equals("1")) {
                        absorbentGauzeYes.setChecked(true);
                        absorbentGauzeCount.setVisibility(View.VISIBLE);
                        absorbentGauzeCount.setText(obj.optString("absorbent_guaze_no").toString());
                    } else if (dsGroup48Answer.equals("2")) {
                        absorbentGauzeNo.setChecked(true);
                    }

                    dsGroup49Answer = obj.optString("surgical_gloves");

                    if (dsGroup49Answer.equals("1")) {
                        surgicalGlovesYes.setChecked(true);
                        dsGroup49Text.setVisibility(View.VISIBLE);
                        dsGroup49Text.setText(obj.optString("surgical_gloves_no").toString());
                    } else if (dsGroup49Answer.equals("2")) {
                        surgicalGlovesNo.setChecked(true);
                    }

                    dsGroup50Answer = obj.optString("surgical_spirits");

                    if (dsGroup50Answer.equals("1")) {
                        surgicalSpiritsYes.setChecked(true);
                        dsGroup50Text.setVisibility(View.VISIBLE);
                        dsGroup50Text.setText(obj.optString("surgical_spirits_no").toString());
                    } else if (dsGroup50Answer.equals("2")) {
                        surgicalSpiritsNo.setChecked(true);
                    }

                    dsGroup51Answer = obj.optString("povidone_sol");

                    if (dsGroup51Answer.equals("1")) {
                        dsGroup51Text.setVisibility(View.VISIBLE);
                        dsGroup51Text.setText(obj.optString("povidone_sol_no").toString());
                        povidoneSolYes.setChecked(true);
                    } else if (dsGroup51Answer.equals("2")) {
                        povidoneSolNo.setChecked(true);
                    }

                    // partograph_charts loads item 52, the only card among 49 to 53 that
                    // noDeliveryFacility hides.
                    dsGroup52Answer = obj.optString("partograph_charts");

                    if (dsGroup52Answer.equals("1")) {
                        partographChartsYes.setChecked(true);
                        dsGroup52Text.setVisibility(View.VISIBLE);
                        dsGroup52Text.setText(obj.optString("partograph_charts_no").toString());
                    } else if (dsGroup52Answer.equals("2")) {
                        partographChartsNo.setChecked(true);
                    }


                    // mcp_card is the last item column read. After it come the seven register
                    // columns, which have no count values.
                    dsGroup53Answer = obj.optString("mcp_card");

                    if (dsGroup53Answer.equals("1")) {
                        mcpCardYes.setChecked(true);
                        dsGroup53Text.setVisibility(View.VISIBLE);
                        dsGroup53Text.setText(obj.optString("mcp_card_no").toString());
                    } else if (dsGroup53Answer.equals("2")) {
                        mcpCardNo.setChecked(true);
                    }

                    // Register codes are 1 printed, 2 not printed, 3 none. Any other value,
                    // including "" for a missing column, checks nothing but still replaces
                    // printedAnswer1. Each setChecked here calls the register listener, which
                    // writes the same code back.
                    printedAnswer1 = obj.optString("elg_couple_reg");

                    if (printedAnswer1.equals("1")) {
                        elgCoupleRegPrinted.setChecked(true);
                    } else if (printedAnswer1.equals("2")) {
                        elgCoupleRegNotPrinted.setChecked(true);
                    } else if (printedAnswer1.equals("3")) {
                        elgCoupleRegNone.setChecked(true);
                    }

                    // rch_register fills printedAnswer2 (question 55); that question is required
                    // in all branches, so a missing column stops the next save there.
                    printedAnswer2 = obj.optString("rch_register");

                    if (printedAnswer2.equals("1")) {
                        rchRegisterPrinted.setChecked(true);
                    } else if (printedAnswer2.equals("2")) {
                        rchRegisterNotPrinted.setChecked(true);
                    } else if (printedAnswer2.equals("3")) {
                        rchRegisterNone.setChecked(true);
                    }

                    // vhnd_formats fills printedAnswer3; its card regCard56 stays visible in every
                    // mode.
                    printedAnswer3 = obj.optString("vhnd_formats");

                    if (printedAnswer3.equals("1")) {
                        vhndFormatsPrinted.setChecked(true);
                    } else if (printedAnswer3.equals("2")) {
                        vhndFormatsNotPrinted.setChecked(true);
                    } else if (printedAnswer3.equals("3")) {
                        vhndFormatsNone.setChecked(true);
                    }

                    // delivery_reg is loaded even though its card is hidden under either flag, so
                    // a stored code is carried into the next save.
                    printedAnswer4 = obj.optString("delivery_reg");

                    if (printedAnswer4.equals("1")) {
                        deliveryRegPrinted.setChecked(true);
                    } else if (printedAnswer4.equals("2")) {
                        deliveryRegNotPrinted.setChecked(true);
                    } else if (printedAnswer4.equals("3")) {
                        deliveryRegNone.setChecked(true);
                    }

                    // referral_reg is loaded into printedAnswer5 even though no save branch checks
                    // it, so a stored code carries through later saves.
                    printedAnswer5 = obj.optString("referral_reg");

                    if (printedAnswer5.equals("1")) {
                        referralRegPrinted.setChecked(true);
                    } else if (printedAnswer5.equals("2")) {
                        referralRegNotPrinted.setChecked(true);
                    } else if (printedAnswer5.equals("3")) {
                        referralRegNone.setChecked(true);
                    }

                    // stock_reg feeds printedAnswer6, which the noDeliveryFacility and full
                    // branches require and the noBuilding branch does not.
                    printedAnswer6 = obj.optString("stock_reg");

                    if (printedAnswer6.equals("1")) {
                        stockRegPrinted.setChecked(true);
                    } else if (printedAnswer6.equals("2")) {
                        stockRegNotPrinted.setChecked(true);
                    } else if (printedAnswer6.equals("3")) {
                        stockRegNone.setChecked(true);
                    }

                    // child_immu_reg fills printedAnswer7 (question 60), the last register and the
                    // last check in all branches.
                    printedAnswer7 = obj.optString("child_immu_reg");

                    if (printedAnswer7.equals("1")) {
                        childImmuRegPrinted.setChecked(true);
                    } else if (printedAnswer7.equals("2")) {
                        childImmuRegNotPrinted.setChecked(true);
                    } else if (printedAnswer7.equals("3")) {
                        childImmuRegNone.setChecked(true);
                    }
                }
            } catch (Exception e) {
                // Any exception in parsing or in the loop stops loading at that point. Answers
                // already applied stay, the rest keep their defaults, and the screen still opens.
                e.printStackTrace();
            }
        }

    }

    /**
     * The first back press opens the leave dialog and sets backPressedOnce for 2000 ms; a second
     * press inside that window goes to the default back handling instead. Example: presses 1500 ms
     * apart skip the dialog the second time, while presses 2500 ms apart open it twice.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        confirmLeave();
        // The Handler is created on the main thread, so the reset runs there too, on the same
        // thread as onBackPressed. Only the press that opens the dialog schedules a reset; the
        // early-return path does not.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Cards wrap the items. They are found in bindViews and used only to hide items under the mode
     * flags; nothing in this class shows a hidden card again.
     */
    CardView dsCard1, dsCard2, dsCard3, dsCard4, dsCard5, dsCard6, dsCard7, dsCard8, dsCard9, dsCard10;
    CardView dsCard11, dsCard12, dsCard13, dsCard14, dsCard15, dsCard16, dsCard17, dsCard18, dsCard19, dsCard20;
    CardView dsCard21, dsCard22, dsCard23, dsCard24, dsCard25, dsCard26, dsCard27, dsCard28, dsCard29, dsCard30;
    CardView dsCard31, dsCard32, dsCard33, dsCard34, dsCard35, dsCard36, dsCard37, dsCard38, dsCard39, dsCard40;
    CardView dsCard41, dsCard42, dsCard43, dsCard44, dsCard45, dsCard46, dsCard47, dsCard48, dsCard49, dsCard50;
    CardView dsCard51, dsCard52, dsCard53;
    /**
     * Register cards for questions 54 to 60, one per register group in layout order REG1 to REG7.
     * Cards 57 and 58 are hidden under either flag, and 59 under noBuilding.
     */
    CardView regCard54, regCard55, regCard56, regCard57, regCard58, regCard59, regCard60;


    /**
     * Assigned in onCreate; its click goes straight to Equipments without the confirmation dialog.
     */
    ImageView backButton;

    /**
     * One answer code per item: "1" after yes, "2" after no, "" while unanswered. The group
     * listeners and the loader write them, and the save checks and insertDrugSupply read them in
     * item order.
     */
    String dsGroup1Answer = "", dsGroup2Answer = "", dsGroup3Answer = "", dsGroup4Answer = "", dsGroup5Answer = "",
            dsGroup6Answer = "", dsGroup7Answer = "", dsGroup8Answer = "", dsGroup9Answer = "", dsGroup10Answer = "",
            dsGroup11Answer = "", dsGroup12Answer = "", dsGroup13Answer = "", dsGroup14Answer = "",
            dsGroup15Answer = "", dsGroup16Answer = "", dsGroup17Answer = "", dsGroup18Answer = "",
            dsGroup19Answer = "", dsGroup20Answer = "", dsGroup21Answer = "", dsGroup22Answer = "",
            dsGroup23Answer = "", dsGroup24Answer = "", dsGroup25Answer = "", dsGroup26Answer = "",
            dsGroup27Answer = "", dsGroup28Answer = "", dsGroup29Answer = "", dsGroup30Answer = "",
            dsGroup31Answer = "", dsGroup32Answer = "", dsGroup33Answer = "", dsGroup34Answer = "",
            dsGroup35Answer = "", dsGroup36Answer = "", dsGroup37Answer = "", dsGroup38Answer = "",
            dsGroup39Answer = "", dsGroup40Answer = "", dsGroup41Answer = "", dsGroup42Answer = "",
            dsGroup43Answer = "", dsGroup44Answer = "", dsGroup45Answer = "", dsGroup46Answer = "",
            dsGroup47Answer = "", dsGroup48Answer = "", dsGroup49Answer = "", dsGroup50Answer = "",
            dsGroup51Answer = "", dsGroup52Answer = "", dsGroup53Answer = "";

    /**
     * Register codes: "1" printed, "2" not printed, "3" none, "" unanswered. Index n follows REG
     * n, so printedAnswer1 is question 54 and printedAnswer7 is question 60.
     */
    String printedAnswer1 = "", printedAnswer2 = "", printedAnswer3 = "", printedAnswer4 = "", printedAnswer5 = "",
            printedAnswer6 = "", printedAnswer7 = "";

    /**
     * Set once in onCreate from getDrugSupplyCount. A positive value makes onCreate load stored
     * rows and saveRecord delete before inserting. It is not updated after a save.
     */
    int existingRecordCount = 0;
    String updatedDate = "";
    String createdDate = "";

    /**
     * Count text per item, copied from the count fields at each save press. It is "" after a no
     * answer, because the no listener empties the field.
     */
    String dsGroup1Key = "", dsGroup2Key = "", dsGroup3Key = "", dsGroup4Key = "", dsGroup5Key = "",
            dsGroup6Key = "", dsGroup7Key = "", dsGroup8Key = "", dsGroup9Key = "", dsGroup10Key = "",
            dsGroup11Key = "", dsGroup12Key = "", dsGroup13Key = "", dsGroup14Key = "", dsGroup15Key = "",
            dsGroup16Key = "", dsGroup17Key = "", dsGroup18Key = "", dsGroup19Key = "", dsGroup20Key = "",
            dsGroup21Key = "", dsGroup22Key = "", dsGroup23Key = "", dsGroup24Key = "", dsGroup25Key = "",
            dsGroup26Key = "", dsGroup27Key = "", dsGroup28Key = "", dsGroup29Key = "", dsGroup30Key = "",
            dsGroup31Key = "", dsGroup32Key = "", dsGroup33Key = "", dsGroup34Key = "", dsGroup35Key = "",
            dsGroup36Key = "", dsGroup37Key = "", dsGroup38Key = "", dsGroup39Key = "", dsGroup40Key = "",
            dsGroup41Key = "", dsGroup42Key = "", dsGroup43Key = "", dsGroup44Key = "", dsGroup45Key = "",
            dsGroup46Key = "", dsGroup47Key = "", dsGroup48Key = "", dsGroup49Key = "", dsGroup50Key = "",
            dsGroup51Key = "", dsGroup52Key = "", dsGroup53Key = "";

    /**
     * Finds the cards and radio groups, hides cards according to AppConfig.noBuilding and
     * AppConfig.noDeliveryFacility, and installs one listener per group. It must run before
     * anything touches the groups, and its listeners depend on the count fields that onCreate
     * assigns after this method returns.
     */
    private void bindViews()
    {
        // Card ids run from ds_card_view1 to ds_card_view53, and field dsCardN matches item N; the
        // flag blocks below rely on that numbering.
        dsCard1 = (CardView) findViewById(R.id.ds_card_view1); dsCard2 = (CardView) findViewById(R.id.ds_card_view2);
        dsCard3 = (CardView) findViewById(R.id.ds_card_view3); dsCard4 = (CardView) findViewById(R.id.ds_card_view4);
        dsCard5 = (CardView) findViewById(R.id.ds_card_view5); dsCard6 = (CardView) findViewById(R.id.ds_card_view6);
        dsCard7 = (CardView) findViewById(R.id.ds_card_view7); dsCard8 = (CardView) findViewById(R.id.ds_card_view8);
        dsCard9 = (CardView) findViewById(R.id.ds_card_view9); dsCard10 = (CardView) findViewById(R.id.ds_card_view10);
        dsCard11 = (CardView) findViewById(R.id.ds_card_view11); dsCard12 = (CardView) findViewById(R.id.ds_card_view12);
        dsCard13 = (CardView) findViewById(R.id.ds_card_view13); dsCard14 = (CardView) findViewById(R.id.ds_card_view14);
        dsCard15 = (CardView) findViewById(R.id.ds_card_view15); dsCard16 = (CardView) findViewById(R.id.ds_card_view16);
        dsCard17 = (CardView) findViewById(R.id.ds_card_view17);
        dsCard18 = (CardView) findViewById(R.id.ds_card_view18);   dsCard19 = (CardView) findViewById(R.id.ds_card_view19);
        dsCard20 = (CardView) findViewById(R.id.ds_card_view20);
        dsCard21 = (CardView) findViewById(R.id.ds_card_view21);  dsCard22 = (CardView) findViewById(R.id.ds_card_view22);
        dsCard23 = (CardView) findViewById(R.id.ds_card_view23);
        dsCard24 = (CardView) findViewById(R.id.ds_card_view24);   dsCard25 = (CardView) findViewById(R.id.ds_card_view25);
        dsCard26 = (CardView) findViewById(R.id.ds_card_view26);
        dsCard27 = (CardView) findViewById(R.id.ds_card_view27);   dsCard28 = (CardView) findViewById(R.id.ds_card_view28);
        dsCard29 = (CardView) findViewById(R.id.ds_card_view29);
        dsCard30 = (CardView) findViewById(R.id.ds_card_view30);      dsCard31 = (CardView) findViewById(R.id.ds_card_view31);
        dsCard32 = (CardView) findViewById(R.id.ds_card_view32);
        dsCard33 = (CardView) findViewById(R.id.ds_card_view33);   dsCard34 = (CardView) findViewById(R.id.ds_card_view34);
        dsCard35 = (CardView) findViewById(R.id.ds_card_view35);
        dsCard36 = (CardView) findViewById(R.id.ds_card_view36);  dsCard37 = (CardView) findViewById(R.id.ds_card_view37);
        dsCard38 = (CardView) findViewById(R.id.ds_card_view38);
        dsCard39 = (CardView) findViewById(R.id.ds_card_view39);  dsCard40 = (CardView) findViewById(R.id.ds_card_view40);
        dsCard41 = (CardView) findViewById(R.id.ds_card_view41);
        dsCard42 = (CardView) findViewById(R.id.ds_card_view42);  dsCard43 = (CardView) findViewById(R.id.ds_card_view43);
        dsCard44 = (CardView) findViewById(R.id.ds_card_view44);
        dsCard45 = (CardView) findViewById(R.id.ds_card_view45);  dsCard46 = (CardView) findViewById(R.id.ds_card_view46);
        dsCard47 = (CardView) findViewById(R.id.ds_card_view47);
        dsCard48 = (CardView) findViewById(R.id.ds_card_view48);  dsCard49 = (CardView) findViewById(R.id.ds_card_view49);
        dsCard50 = (CardView) findViewById(R.id.ds_card_view50);
        dsCard51 = (CardView) findViewById(R.id.ds_card_view51);  dsCard52 = (CardView) findViewById(R.id.ds_card_view52);
        dsCard53 = (CardView) findViewById(R.id.ds_card_view53);
        // Register card ids run from card_viewREG54 to card_viewREG60, numbered as questions
        // rather than as REG1 to REG7.
        regCard54 = (CardView) findViewById(R.id.card_viewREG54);  regCard55 = (CardView) findViewById(R.id.card_viewREG55);
        regCard56 = (CardView) findViewById(R.id.card_viewREG56);
        regCard57 = (CardView) findViewById(R.id.card_viewREG57); regCard58 = (CardView) findViewById(R.id.card_viewREG58);
        regCard59 = (CardView) findViewById(R.id.card_viewREG59); regCard60 = (CardView) findViewById(R.id.card_viewREG60);

        //radio groups
        dsRadioGroup1 = (RadioGroup)findViewById(R.id.radio_groupDS1); dsRadioGroup2 = (RadioGroup)findViewById(R.id.radio_groupDS2);
        // Group ids radio_groupDSn match the item numbers used in the toasts, in the DS_GROUPn
        // button ids and in the DS_ET_n field ids.
        dsRadioGroup3 = (RadioGroup)findViewById(R.id.radio_groupDS3); dsRadioGroup4 = (RadioGroup)findViewById(R.id.radio_groupDS4);
        dsRadioGroup5 = (RadioGroup)findViewById(R.id.radio_groupDS5); dsRadioGroup6 = (RadioGroup)findViewById(R.id.radio_groupDS6);
        dsRadioGroup7 = (RadioGroup)findViewById(R.id.radio_groupDS7); dsRadioGroup8 = (RadioGroup)findViewById(R.id.radio_groupDS8);
        dsRadioGroup9 = (RadioGroup)findViewById(R.id.radio_groupDS9); dsRadioGroup10 = (RadioGroup)findViewById(R.id.radio_groupDS10);
        // Groups 11 to 14 are assigned to item-named fields. A new item group would need its own
        // field here, a listener below, an answer field, a save check and an insert argument.
        betamethasoneOptions = (RadioGroup)findViewById(R.id.radio_groupDS11);
        amoxycillinOptions = (RadioGroup)findViewById(R.id.radio_groupDS12);
        camoxycillinOptions = (RadioGroup)findViewById(R.id.radio_groupDS13);
        campicillinOptions = (RadioGroup)findViewById(R.id.radio_groupDS14);
        dsRadioGroup15 = (RadioGroup)findViewById(R.id.radio_groupDS15);
        cloxacillinOptions = (RadioGroup)findViewById(R.id.radio_groupDS16);
        dsRadioGroup17 = (RadioGroup)findViewById(R.id.radio_groupDS17); dsRadioGroup18 = (RadioGroup)findViewById(R.id.radio_groupDS18);
        albendazoleOptions = (RadioGroup)findViewById(R.id.radio_groupDS19);
        dsRadioGroup20 = (RadioGroup)findViewById(R.id.radio_groupDS20);
        dicyclomineOptions = (RadioGroup)findViewById(R.id.radio_groupDS21);
        dsRadioGroup22 = (RadioGroup)findViewById(R.id.radio_groupDS22); dsRadioGroup23 = (RadioGroup)findViewById(R.id.radio_groupDS23);
        dsRadioGroup24 = (RadioGroup)findViewById(R.id.radio_groupDS24);
        diclofenacOptions = (RadioGroup)findViewById(R.id.radio_groupDS25);
        dsRadioGroup26 = (RadioGroup)findViewById(R.id.radio_groupDS26); dsRadioGroup27 = (RadioGroup)findViewById(R.id.radio_groupDS27);
        demperidonDropOptions = (RadioGroup)findViewById(R.id.radio_groupDS28);
        dsRadioGroup29 = (RadioGroup)findViewById(R.id.radio_groupDS29); dsRadioGroup30 = (RadioGroup)findViewById(R.id.radio_groupDS30);
        dicyclomineDropsOptions = (RadioGroup)findViewById(R.id.radio_groupDS31);
        dsRadioGroup32 = (RadioGroup)findViewById(R.id.radio_groupDS32);
        dsRadioGroup33 = (RadioGroup)findViewById(R.id.radio_groupDS33); dextroseOptions = (RadioGroup)findViewById(R.id.radio_groupDS34);
        dsRadioGroup35 = (RadioGroup)findViewById(R.id.radio_groupDS35); condomsOptions = (RadioGroup)findViewById(R.id.radio_groupDS36);
        dsRadioGroup37 = (RadioGroup)findViewById(R.id.radio_groupDS37); dsRadioGroup38 = (RadioGroup)findViewById(R.id.radio_groupDS38);
        dsRadioGroup39 = (RadioGroup)findViewById(R.id.radio_groupDS39); dsRadioGroup40 = (RadioGroup)findViewById(R.id.radio_groupDS40);
        dsRadioGroup41 = (RadioGroup)findViewById(R.id.radio_groupDS41); disposableSyringesOptions = (RadioGroup)findViewById(R.id.radio_groupDS42);
        disposableGlovesOptions = (RadioGroup)findViewById(R.id.radio_groupDS43); dsRadioGroup44 = (RadioGroup)findViewById(R.id.radio_groupDS44);
        dsRadioGroup45 = (RadioGroup)findViewById(R.id.radio_groupDS45); dsRadioGroup46 = (RadioGroup)findViewById(R.id.radio_groupDS46);
        absorbentCottonWoolOptions = (RadioGroup)findViewById(R.id.radio_groupDS47); absorbentGauzeOptions = (RadioGroup)findViewById(R.id.radio_groupDS48);
        dsRadioGroup49 = (RadioGroup)findViewById(R.id.radio_groupDS49); dsRadioGroup50 = (RadioGroup)findViewById(R.id.radio_groupDS50);
        dsRadioGroup51 = (RadioGroup)findViewById(R.id.radio_groupDS51); dsRadioGroup52 = (RadioGroup)findViewById(R.id.radio_groupDS52);
        dsRadioGroup53 = (RadioGroup)findViewById(R.id.radio_groupDS53);

        // Register groups radio_groupREG1 to REG7; their listeners set printedAnswer1 to
        // printedAnswer7.
        elgCoupleRegOptions = (RadioGroup)findViewById(R.id.radio_groupREG1); rchRegisterOptions = (RadioGroup)findViewById(R.id.radio_groupREG2);
        regRadioGroup3 = (RadioGroup)findViewById(R.id.radio_groupREG3); deliveryRegOptions = (RadioGroup)findViewById(R.id.radio_groupREG4);
        referralRegOptions = (RadioGroup)findViewById(R.id.radio_groupREG5); regRadioGroup6 = (RadioGroup)findViewById(R.id.radio_groupREG6);
        childImmuRegOptions = (RadioGroup)findViewById(R.id.radio_groupREG7);

        // Both flags only ever hide cards and nothing here shows one again, so when both are set
        // the union of the two lists stays hidden. Every card in the noDeliveryFacility block also
        // appears in this block, so with noBuilding set the second block hides nothing more.
        // Cards 19 to 22, 32, 36 to 39, 42 to 48, 53, and reg 54, 55 and 60 are never hidden by
        // either flag.
        if(AppConfig.noBuilding)
        {
            // noBuilding hides 32 item cards (5 to 18, 23 to 31, 33 to 35, 40, 41 and 49 to 52)
            // and three register cards (57, 58 and 59).
            dsCard5.setVisibility(View.GONE); dsCard6.setVisibility(View.GONE);
            dsCard7.setVisibility(View.GONE); dsCard8.setVisibility(View.GONE);
            dsCard9.setVisibility(View.GONE); dsCard10.setVisibility(View.GONE);
            dsCard11.setVisibility(View.GONE); dsCard12.setVisibility(View.GONE);
            dsCard13.setVisibility(View.GONE); dsCard14.setVisibility(View.GONE);
            dsCard15.setVisibility(View.GONE); dsCard16.setVisibility(View.GONE);
            dsCard17.setVisibility(View.GONE); dsCard18.setVisibility(View.GONE);
            dsCard23.setVisibility(View.GONE); dsCard24.setVisibility(View.GONE);
            dsCard25.setVisibility(View.GONE); dsCard26.setVisibility(View.GONE);
            dsCard27.setVisibility(View.GONE); dsCard28.setVisibility(View.GONE);
            dsCard29.setVisibility(View.GONE); dsCard30.setVisibility(View.GONE);
            dsCard31.setVisibility(View.GONE); dsCard33.setVisibility(View.GONE);
            dsCard34.setVisibility(View.GONE); dsCard35.setVisibility(View.GONE);
            dsCard40.setVisibility(View.GONE); dsCard41.setVisibility(View.GONE);
            dsCard49.setVisibility(View.GONE);
            dsCard50.setVisibility(View.GONE); dsCard51.setVisibility(View.GONE);
            dsCard52.setVisibility(View.GONE);
            regCard57.setVisibility(View.GONE);
            regCard58.setVisibility(View.GONE);
            regCard59.setVisibility(View.GONE);
        }
        // This is a subset of the noBuilding list. It keeps 12 to 18, 40, 41, 49 to 51 and reg
        // 59 on screen, and those are exactly the cards that noBuilding hides in addition.
        // Hiding a card leaves its radio group and answer field as they were, so a hidden item is
        // saved with whatever answer it already holds, which is the empty default if it was never
        // checked.
        if(AppConfig.noDeliveryFacility)
        {
            // noDeliveryFacility hides 20 item cards (5 to 11, 23 to 31, 33 to 35 and 52) and
            // register cards 57 and 58.
            dsCard5.setVisibility(View.GONE); dsCard6.setVisibility(View.GONE);
            dsCard7.setVisibility(View.GONE); dsCard8.setVisibility(View.GONE);
            dsCard9.setVisibility(View.GONE); dsCard10.setVisibility(View.GONE);
            dsCard11.setVisibility(View.GONE); dsCard23.setVisibility(View.GONE);
            dsCard24.setVisibility(View.GONE); dsCard25.setVisibility(View.GONE);
            dsCard26.setVisibility(View.GONE); dsCard27.setVisibility(View.GONE);
            dsCard28.setVisibility(View.GONE); dsCard29.setVisibility(View.GONE);
            dsCard30.setVisibility(View.GONE); dsCard31.setVisibility(View.GONE);
            dsCard33.setVisibility(View.GONE);
            dsCard34.setVisibility(View.GONE); dsCard35.setVisibility(View.GONE);
            dsCard52.setVisibility(View.GONE); regCard57.setVisibility(View.GONE);
            regCard58.setVisibility(View.GONE);
        }

        // Item 1; neither flag block hides its card, and all three save branches require it. Yes
        // stores "1" and shows dsGroup1Text; no stores "2", hides the field and empties it, so a
        // count typed before switching to no never reaches dsGroup1Key. Both taps and the loader's
        // setChecked calls arrive here.
        dsRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP1_RB1) {
                    dsGroup1Text.setVisibility(View.VISIBLE);
                    dsGroup1Answer = "1";
                } else if(checkedId == R.id.DS_GROUP1_RB2) {
                    dsGroup1Answer = "2";
                    dsGroup1Text.setVisibility(View.GONE);
                    dsGroup1Text.setText("");
                }
            }
        });

        // Item 2, required in all three branches. Example: yes with 30 typed, then no, leaves
        // dsGroup2Answer "2" and an empty field, so the save writes "2" with key "". Going back to
        // yes shows the field empty, and the save then demands a count other than 0.
        dsRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP2_RB1) {
                    dsGroup2Text.setVisibility(View.VISIBLE);
                    dsGroup2Answer = "1";
                } else if(checkedId == R.id.DS_GROUP2_RB2) {
                    dsGroup2Text.setVisibility(View.GONE);
                    dsGroup2Answer = "2";
                    dsGroup2Text.setText("");
                }
            }
        });

        // Item 3, required in all branches. The answer is set before the field is shown, the
        // reverse of item 1; both happen inside one callback on the main thread, so nothing can
        // observe the difference.
        dsRadioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP3_RB1) {
                    dsGroup3Answer = "1";
                    dsGroup3Text.setVisibility(View.VISIBLE);
                } else if(checkedId == R.id.DS_GROUP3_RB2) {
                    dsGroup3Answer = "2";
                    dsGroup3Text.setVisibility(View.GONE);
                    dsGroup3Text.setText("");
                }
            }
        });

        // Item 4 is the last of the leading items that no flag hides. A checkedId that matches
        // neither button id of this group changes nothing, so the answer keeps its previous value.
        dsRadioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP4_RB1) {
                    dsGroup4Text.setVisibility(View.VISIBLE);
                    dsGroup4Answer = "1";
                } else if(checkedId == R.id.DS_GROUP4_RB2) {
                    dsGroup4Answer = "2";
                    dsGroup4Text.setVisibility(View.GONE);
                    dsGroup4Text.setText("");
                }
            }
        });

        // Item 5 opens the run 5 to 11 whose cards both flag blocks hide, so only the full-mode
        // branch checks it. Under either flag it is saved with whatever this listener or the
        // loader last set, which is "" if neither ran.
        dsRadioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP5_RB1) {
                    dsGroup5Text.setVisibility(View.VISIBLE);
                    dsGroup5Answer = "1";
                } else if(checkedId == R.id.DS_GROUP5_RB2) {
                    dsGroup5Answer = "2";
                    dsGroup5Text.setVisibility(View.GONE);
                    dsGroup5Text.setText("");
                }
            }
        });

        // Item 6 belongs to the run hidden under either flag. The loader does not look at card
        // visibility, so a stored answer is still checked here and carried into the next save even
        // when the card is gone.
        dsRadioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP6_RB1) {
                    dsGroup6Text.setVisibility(View.VISIBLE);
                    dsGroup6Answer = "1";
                } else if(checkedId == R.id.DS_GROUP6_RB2) {
                    dsGroup6Answer = "2";
                    dsGroup6Text.setVisibility(View.GONE);
                    dsGroup6Text.setText("");
                }
            }
        });

        // Item 7, checked only in full mode. The field is emptied on no before any save can copy
        // it, which is why full mode accepts an empty dsGroup7Key when dsGroup7Answer is "2".
        dsRadioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP7_RB1) {
                    dsGroup7Text.setVisibility(View.VISIBLE);
                    dsGroup7Answer = "1";
                } else if(checkedId == R.id.DS_GROUP7_RB2) {
                    dsGroup7Answer = "2";
                    dsGroup7Text.setVisibility(View.GONE);
                    dsGroup7Text.setText("");
                }
            }
        });

        // Item 8, checked only in full mode. This listener deals only with the ids DS_GROUP8_RB1
        // and DS_GROUP8_RB2; the stored column spelling used by the loader plays no part here.
        dsRadioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP8_RB1) {
                    dsGroup8Text.setVisibility(View.VISIBLE);
                    dsGroup8Answer = "1";
                } else if(checkedId == R.id.DS_GROUP8_RB2) {
                    dsGroup8Answer = "2";
                    dsGroup8Text.setVisibility(View.GONE);
                    dsGroup8Text.setText("");
                }
            }
        });

        // Item 9, hidden under either flag and checked only when both flags are false. Toggling
        // yes, no, yes ends with answer "1" and an empty visible field, which the full-mode check
        // refuses until a count is typed.
        dsRadioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP9_RB1) {
                    dsGroup9Text.setVisibility(View.VISIBLE);
                    dsGroup9Answer = "1";
                } else if(checkedId == R.id.DS_GROUP9_RB2) {
                    dsGroup9Answer = "2";
                    dsGroup9Text.setVisibility(View.GONE);
                    dsGroup9Text.setText("");
                }
            }
        });

        // Item 10, full mode only. The text is cleared with setText(""), so the key copied at save
        // is the empty string rather than an old count.
        dsRadioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP10_RB1) {
                    dsGroup10Text.setVisibility(View.VISIBLE);
                    dsGroup10Answer = "1";
                } else if(checkedId == R.id.DS_GROUP10_RB2) {
                    dsGroup10Answer = "2";
                    dsGroup10Text.setVisibility(View.GONE);
                    dsGroup10Text.setText("");
                }
            }
        });

        // Item 11, the last of the 5 to 11 run, is the first group with an item name. It drives
        // betamethasoneCount and dsGroup11Answer in the same way the numbered groups drive theirs.
        betamethasoneOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP11_RB1) {
                    betamethasoneCount.setVisibility(View.VISIBLE);
                    dsGroup11Answer = "1";
                } else if(checkedId == R.id.DS_GROUP11_RB2) {
                    dsGroup11Answer = "2";
                    betamethasoneCount.setVisibility(View.GONE);
                    betamethasoneCount.setText("");
                }
            }
        });

        // Item 12 starts the run 12 to 18 that only noBuilding hides, so it is checked in the
        // noDeliveryFacility and full branches and skipped in the noBuilding one.
        amoxycillinOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP12_RB1) {
                    amoxycillinCount.setVisibility(View.VISIBLE);
                    dsGroup12Answer = "1";
                } else if(checkedId == R.id.DS_GROUP12_RB2) {
                    amoxycillinCount.setVisibility(View.GONE);
                    dsGroup12Answer = "2";
                    amoxycillinCount.setText("");
                }
            }
        });

        // Item 13 (camoxycillinOptions) is hidden only under noBuilding. A no here hides
        // camoxycillinCount, so the noDeliveryFacility branch then asks only for a non-empty
        // dsGroup13Answer.
        camoxycillinOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP13_RB1) {
                    camoxycillinCount.setVisibility(View.VISIBLE);
                    dsGroup13Answer = "1";
                } else if(checkedId == R.id.DS_GROUP13_RB2) {
                    camoxycillinCount.setVisibility(View.GONE);
                    dsGroup13Answer = "2";
                    camoxycillinCount.setText("");
                }
            }
        });

        // Item 14, required unless noBuilding is set. The ids compared here must stay
        // DS_GROUP14_RB1 and DS_GROUP14_RB2; otherwise dsGroup14Answer stays "" and the save stops
        // at question 14 in two modes.
        campicillinOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP14_RB1) {
                    campicillinCount.setVisibility(View.VISIBLE);
                    dsGroup14Answer = "1";
                } else if(checkedId == R.id.DS_GROUP14_RB2) {
                    campicillinCount.setVisibility(View.GONE);
                    dsGroup14Answer = "2";
                    campicillinCount.setText("");
                }
            }
        });

        // Item 15 uses a numbered group and field again; it is hidden only under noBuilding and
        // required in the other two branches.
        dsRadioGroup15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP15_RB1) {
                    dsGroup15Text.setVisibility(View.VISIBLE);
                    dsGroup15Answer = "1";
                } else if(checkedId == R.id.DS_GROUP15_RB2) {
                    dsGroup15Text.setVisibility(View.GONE);
                    dsGroup15Answer = "2";
                    dsGroup15Text.setText("");
                }
            }
        });

        // Item 16 (cloxacillinOptions with cloxacillinCount), required when noBuilding is not set.
        // On no the field is hidden and emptied in one step, so the question 16 check skips the
        // count test.
        cloxacillinOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP16_RB1) {
                    cloxacillinCount.setVisibility(View.VISIBLE);
                    dsGroup16Answer = "1";
                } else if(checkedId == R.id.DS_GROUP16_RB2) {
                    cloxacillinCount.setVisibility(View.GONE);
                    dsGroup16Answer = "2";
                    cloxacillinCount.setText("");
                }
            }
        });

        // Item 17, in the run hidden only by noBuilding. Yes only shows dsGroup17Text and neither
        // clears nor fills it, so a count loaded from a stored row stays in place.
        dsRadioGroup17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP17_RB1) {
                    dsGroup17Text.setVisibility(View.VISIBLE);
                    dsGroup17Answer = "1";
                } else if(checkedId == R.id.DS_GROUP17_RB2) {
                    dsGroup17Answer = "2";
                    dsGroup17Text.setVisibility(View.GONE);
                    dsGroup17Text.setText("");
                }
            }
        });

        // Item 18 closes the run 12 to 18. After it, the noDeliveryFacility branch goes straight
        // on to 19, which no flag hides.
        dsRadioGroup18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP18_RB1) {
                    dsGroup18Text.setVisibility(View.VISIBLE);
                    dsGroup18Answer = "1";
                } else if(checkedId == R.id.DS_GROUP18_RB2) {
                    dsGroup18Answer = "2";
                    dsGroup18Text.setVisibility(View.GONE);
                    dsGroup18Text.setText("");
                }
            }
        });

        // Item 19 (albendazoleOptions) is hidden by neither flag and required in all branches;
        // under noBuilding it is the first item checked after 4.
        albendazoleOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP19_RB1) {
                    albendazoleCount.setVisibility(View.VISIBLE);
                    dsGroup19Answer = "1";
                } else if(checkedId == R.id.DS_GROUP19_RB2) {
                    dsGroup19Answer = "2";
                    albendazoleCount.setVisibility(View.GONE);
                    albendazoleCount.setText("");
                }
            }
        });

        // Item 20, required in all branches. The answer code is set before the field is hidden,
        // but both changes happen in this one call, so the order has no effect on the save checks.
        dsRadioGroup20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP20_RB1) {
                    dsGroup20Text.setVisibility(View.VISIBLE);
                    dsGroup20Answer = "1";
                } else if(checkedId == R.id.DS_GROUP20_RB2) {
                    dsGroup20Answer = "2";
                    dsGroup20Text.setVisibility(View.GONE);
                    dsGroup20Text.setText("");
                }
            }
        });

        // Item 21 (dicyclomineOptions, dicyclomineCount), required in all branches. It is separate
        // from item 31, whose group and field carry a Drops suffix.
        dicyclomineOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP21_RB1) {
                    dicyclomineCount.setVisibility(View.VISIBLE);
                    dsGroup21Answer = "1";
                } else if(checkedId == R.id.DS_GROUP21_RB2) {
                    dsGroup21Answer = "2";
                    dicyclomineCount.setVisibility(View.GONE);
                    dicyclomineCount.setText("");
                }
            }
        });

        // Item 22 is the last of 19 to 22, a run checked in all three branches. The next item that
        // all branches require is 32.
        dsRadioGroup22.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP22_RB1) {
                    dsGroup22Text.setVisibility(View.VISIBLE);
                    dsGroup22Answer = "1";
                } else if(checkedId == R.id.DS_GROUP22_RB2) {
                    dsGroup22Answer = "2";
                    dsGroup22Text.setVisibility(View.GONE);
                    dsGroup22Text.setText("");
                }
            }
        });

        // Item 23 starts the run 23 to 31 that both flags hide; only the full-mode branch requires
        // it.
        dsRadioGroup23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP23_RB1) {
                    dsGroup23Text.setVisibility(View.VISIBLE);
                    dsGroup23Answer = "1";
                } else if(checkedId == R.id.DS_GROUP23_RB2) {
                    dsGroup23Answer = "2";
                    dsGroup23Text.setVisibility(View.GONE);
                    dsGroup23Text.setText("");
                }
            }
        });

        // Item 24, full mode only. A stored "1" checks the yes button, which calls this listener
        // and shows dsGroup24Text even in read-only mode, because disabling the buttons does not
        // stop setChecked.
        dsRadioGroup24.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP24_RB1) {
                    dsGroup24Text.setVisibility(View.VISIBLE);
                    dsGroup24Answer = "1";
                } else if(checkedId == R.id.DS_GROUP24_RB2) {
                    dsGroup24Answer = "2";
                    dsGroup24Text.setVisibility(View.GONE);
                    dsGroup24Text.setText("");
                }
            }
        });

        // Item 25 (diclofenacOptions, diclofenacCount) is hidden under either flag; its count is
        // checked only when neither flag is set.
        diclofenacOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP25_RB1) {
                    diclofenacCount.setVisibility(View.VISIBLE);
                    dsGroup25Answer = "1";
                } else if(checkedId == R.id.DS_GROUP25_RB2) {
                    dsGroup25Answer = "2";
                    diclofenacCount.setVisibility(View.GONE);
                    diclofenacCount.setText("");
                }
            }
        });

        // Item 26, full mode only. Its saved key is whatever dsGroup26Text holds at the press:
        // empty after no, the typed count after yes.
        dsRadioGroup26.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP26_RB1) {
                    dsGroup26Text.setVisibility(View.VISIBLE);
                    dsGroup26Answer = "1";
                } else if(checkedId == R.id.DS_GROUP26_RB2) {
                    dsGroup26Answer = "2";
                    dsGroup26Text.setVisibility(View.GONE);
                    dsGroup26Text.setText("");
                }
            }
        });

        // Item 27, hidden under either flag. No sets dsGroup27Answer to "2" and empties
        // dsGroup27Text in the same call.
        dsRadioGroup27.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP27_RB1) {
                    dsGroup27Text.setVisibility(View.VISIBLE);
                    dsGroup27Answer = "1";
                } else if(checkedId == R.id.DS_GROUP27_RB2) {
                    dsGroup27Answer = "2";
                    dsGroup27Text.setVisibility(View.GONE);
                    dsGroup27Text.setText("");
                }
            }
        });

        // Item 28 (demperidonDropOptions, demperidonDropCount), full mode only. Both the group and
        // its field are named after the item rather than numbered 28.
        demperidonDropOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP28_RB1) {
                    demperidonDropCount.setVisibility(View.VISIBLE);
                    dsGroup28Answer = "1";
                } else if(checkedId == R.id.DS_GROUP28_RB2) {
                    dsGroup28Answer = "2";
                    demperidonDropCount.setVisibility(View.GONE);
                    demperidonDropCount.setText("");
                }
            }
        });

        // Item 29, hidden under either flag. A no answer gives the full-mode check "2" with an
        // empty key, which passes, because the count test runs only while the field is visible.
        dsRadioGroup29.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP29_RB1) {
                    dsGroup29Text.setVisibility(View.VISIBLE);
                    dsGroup29Answer = "1";
                } else if(checkedId == R.id.DS_GROUP29_RB2) {
                    dsGroup29Answer = "2";
                    dsGroup29Text.setVisibility(View.GONE);
                    dsGroup29Text.setText("");
                }
            }
        });

        // Item 30 (paracetamolDropsYes and paracetamolDropsNo), full mode only. It is separate
        // from items 22 and 23, which have their own groups and fields.
        dsRadioGroup30.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP30_RB1) {
                    dsGroup30Text.setVisibility(View.VISIBLE);
                    dsGroup30Answer = "1";
                } else if(checkedId == R.id.DS_GROUP30_RB2) {
                    dsGroup30Answer = "2";
                    dsGroup30Text.setVisibility(View.GONE);
                    dsGroup30Text.setText("");
                }
            }
        });

        // Item 31 (dicyclomineDropsOptions, dicyclomineDropsCount) ends the run 23 to 31 that both
        // flags hide.
        dicyclomineDropsOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP31_RB1) {
                    dicyclomineDropsCount.setVisibility(View.VISIBLE);
                    dsGroup31Answer = "1";
                } else if(checkedId == R.id.DS_GROUP31_RB2) {
                    dsGroup31Answer = "2";
                    dicyclomineDropsCount.setVisibility(View.GONE);
                    dicyclomineDropsCount.setText("");
                }
            }
        });

        // Item 32 is shown in every mode and required by all three branches, although the runs on
        // each side of it (23 to 31 and 33 to 35) are hidden under either flag.
        dsRadioGroup32.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP32_RB1) {
                    dsGroup32Text.setVisibility(View.VISIBLE);
                    dsGroup32Answer = "1";
                } else if(checkedId == R.id.DS_GROUP32_RB2) {
                    dsGroup32Answer = "2";
                    dsGroup32Text.setVisibility(View.GONE);
                    dsGroup32Text.setText("");
                }
            }
        });

        // Item 33 opens the short run 33 to 35, hidden by both flags and checked only in full
        // mode.
        dsRadioGroup33.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP33_RB1) {
                    dsGroup33Text.setVisibility(View.VISIBLE);
                    dsGroup33Answer = "1";
                } else if(checkedId == R.id.DS_GROUP33_RB2) {
                    dsGroup33Answer = "2";
                    dsGroup33Text.setVisibility(View.GONE);
                    dsGroup33Text.setText("");
                }
            }
        });

        // Item 34 (dextroseOptions, dextroseCount), full mode only. Yes does not restore a count
        // cleared by an earlier no; the field comes back empty.
        dextroseOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP34_RB1) {
                    dextroseCount.setVisibility(View.VISIBLE);
                    dsGroup34Answer = "1";
                } else if(checkedId == R.id.DS_GROUP34_RB2) {
                    dsGroup34Answer = "2";
                    dextroseCount.setVisibility(View.GONE);
                    dextroseCount.setText("");
                }
            }
        });

        // Item 35 is the last item hidden under either flag before the run 36 to 39, which no flag
        // hides.
        dsRadioGroup35.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP35_RB1) {
                    dsGroup35Text.setVisibility(View.VISIBLE);
                    dsGroup35Answer = "1";
                } else if(checkedId == R.id.DS_GROUP35_RB2) {
                    dsGroup35Answer = "2";
                    dsGroup35Text.setVisibility(View.GONE);
                    dsGroup35Text.setText("");
                }
            }
        });

        // Item 36 (condomsOptions, condomsCount), required in all branches. The save checks read
        // the visibility of condomsCount, which only this listener and the loader change.
        condomsOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP36_RB1) {
                    condomsCount.setVisibility(View.VISIBLE);
                    dsGroup36Answer = "1";
                } else if(checkedId == R.id.DS_GROUP36_RB2) {
                    dsGroup36Answer = "2";
                    condomsCount.setVisibility(View.GONE);
                    condomsCount.setText("");
                }
            }
        });

        // Item 37, required in all branches; no flag block hides its card.
        dsRadioGroup37.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP37_RB1) {
                    dsGroup37Text.setVisibility(View.VISIBLE);
                    dsGroup37Answer = "1";
                } else if(checkedId == R.id.DS_GROUP37_RB2) {
                    dsGroup37Answer = "2";
                    dsGroup37Text.setVisibility(View.GONE);
                    dsGroup37Text.setText("");
                }
            }
        });

        // Item 38, required in all branches. As with the other items, a count of exactly 0 is
        // refused at save time, so yes must come with a count other than 0.
        dsRadioGroup38.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP38_RB1) {
                    dsGroup38Text.setVisibility(View.VISIBLE);
                    dsGroup38Answer = "1";
                } else if(checkedId == R.id.DS_GROUP38_RB2) {
                    dsGroup38Answer = "2";
                    dsGroup38Text.setVisibility(View.GONE);
                    dsGroup38Text.setText("");
                }
            }
        });

        // Item 39 is the last of the run 36 to 39 that all branches require; under noBuilding the
        // next item checked is 42.
        dsRadioGroup39.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP39_RB1) {
                    dsGroup39Text.setVisibility(View.VISIBLE);
                    dsGroup39Answer = "1";
                } else if(checkedId == R.id.DS_GROUP39_RB2) {
                    dsGroup39Answer = "2";
                    dsGroup39Text.setVisibility(View.GONE);
                    dsGroup39Text.setText("");
                }
            }
        });

        // Item 40 is hidden only under noBuilding; the noDeliveryFacility and full branches
        // require it.
        dsRadioGroup40.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP40_RB1) {
                    dsGroup40Text.setVisibility(View.VISIBLE);
                    dsGroup40Answer = "1";
                } else if(checkedId == R.id.DS_GROUP40_RB2) {
                    dsGroup40Answer = "2";
                    dsGroup40Text.setVisibility(View.GONE);
                    dsGroup40Text.setText("");
                }
            }
        });

        // Item 41, hidden only under noBuilding. Its no button (ivCannulasNo) is declared in a
        // different list from its yes button, but both belong to the group found as
        // radio_groupDS41.
        dsRadioGroup41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP41_RB1) {
                    dsGroup41Text.setVisibility(View.VISIBLE);
                    dsGroup41Answer = "1";
                } else if(checkedId == R.id.DS_GROUP41_RB2) {
                    dsGroup41Answer = "2";
                    dsGroup41Text.setVisibility(View.GONE);
                    dsGroup41Text.setText("");
                }
            }
        });

        // Item 42 (disposableSyringesOptions, disposableSyringesCount) opens the run 42 to 48 that
        // all three branches require.
        disposableSyringesOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP42_RB1) {
                    disposableSyringesCount.setVisibility(View.VISIBLE);
                    dsGroup42Answer = "1";
                } else if(checkedId == R.id.DS_GROUP42_RB2) {
                    dsGroup42Answer = "2";
                    disposableSyringesCount.setVisibility(View.GONE);
                    disposableSyringesCount.setText("");
                }
            }
        });

        // Item 43 (disposableGlovesOptions, disposableGlovesCount), required in all branches. It
        // and item 49 are different groups with separate answers.
        disposableGlovesOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP43_RB1) {
                    disposableGlovesCount.setVisibility(View.VISIBLE);
                    dsGroup43Answer = "1";
                } else if(checkedId == R.id.DS_GROUP43_RB2) {
                    dsGroup43Answer = "2";
                    disposableGlovesCount.setVisibility(View.GONE);
                    disposableGlovesCount.setText("");
                }
            }
        });

        // Item 44, required in all branches; its card stays shown in every mode.
        dsRadioGroup44.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP44_RB1) {
                    dsGroup44Text.setVisibility(View.VISIBLE);
                    dsGroup44Answer = "1";
                } else if(checkedId == R.id.DS_GROUP44_RB2) {
                    dsGroup44Answer = "2";
                    dsGroup44Text.setVisibility(View.GONE);
                    dsGroup44Text.setText("");
                }
            }
        });

        // Item 45, required in all branches. No stores "2" and drops any typed count before a save
        // can copy it.
        dsRadioGroup45.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP45_RB1) {
                    dsGroup45Text.setVisibility(View.VISIBLE);
                    dsGroup45Answer = "1";
                } else if(checkedId == R.id.DS_GROUP45_RB2) {
                    dsGroup45Answer = "2";
                    dsGroup45Text.setVisibility(View.GONE);
                    dsGroup45Text.setText("");
                }
            }
        });

        // Item 46, required in all branches. The code "1" set here is the same value the loader
        // compares against, so loading and saving round-trip without any conversion.
        dsRadioGroup46.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP46_RB1) {
                    dsGroup46Text.setVisibility(View.VISIBLE);
                    dsGroup46Answer = "1";
                } else if(checkedId == R.id.DS_GROUP46_RB2) {
                    dsGroup46Answer = "2";
                    dsGroup46Text.setVisibility(View.GONE);
                    dsGroup46Text.setText("");
                }
            }
        });

        // Item 47 (absorbentCottonWoolOptions, absorbentCottonWoolCount), required in all
        // branches.
        absorbentCottonWoolOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP47_RB1) {
                    absorbentCottonWoolCount.setVisibility(View.VISIBLE);
                    dsGroup47Answer = "1";
                } else if(checkedId == R.id.DS_GROUP47_RB2) {
                    dsGroup47Answer = "2";
                    absorbentCottonWoolCount.setVisibility(View.GONE);
                    absorbentCottonWoolCount.setText("");
                }
            }
        });

        // Item 48 (absorbentGauzeOptions, absorbentGauzeCount) ends the run 42 to 48; under
        // noBuilding the next item checked is 53.
        absorbentGauzeOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP48_RB1) {
                    absorbentGauzeCount.setVisibility(View.VISIBLE);
                    dsGroup48Answer = "1";
                } else if(checkedId == R.id.DS_GROUP48_RB2) {
                    dsGroup48Answer = "2";
                    absorbentGauzeCount.setVisibility(View.GONE);
                    absorbentGauzeCount.setText("");
                }
            }
        });

        // Item 49 opens the run 49 to 51 that only noBuilding hides; the noDeliveryFacility and
        // full branches require it.
        dsRadioGroup49.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP49_RB1) {
                    dsGroup49Text.setVisibility(View.VISIBLE);
                    dsGroup49Answer = "1";
                } else if(checkedId == R.id.DS_GROUP49_RB2) {
                    dsGroup49Answer = "2";
                    dsGroup49Text.setVisibility(View.GONE);
                    dsGroup49Text.setText("");
                }
            }
        });

        // Item 50 is hidden only under noBuilding; under that flag it is saved with its current
        // answer but not checked.
        dsRadioGroup50.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP50_RB1) {
                    dsGroup50Text.setVisibility(View.VISIBLE);
                    dsGroup50Answer = "1";
                } else if(checkedId == R.id.DS_GROUP50_RB2) {
                    dsGroup50Answer = "2";
                    dsGroup50Text.setVisibility(View.GONE);
                    dsGroup50Text.setText("");
                }
            }
        });

        // Item 51 is the last of the run hidden only by noBuilding.
        dsRadioGroup51.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP51_RB1) {
                    dsGroup51Text.setVisibility(View.VISIBLE);
                    dsGroup51Answer = "1";
                } else if(checkedId == R.id.DS_GROUP51_RB2) {
                    dsGroup51Answer = "2";
                    dsGroup51Text.setVisibility(View.GONE);
                    dsGroup51Text.setText("");
                }
            }
        });

        // Item 52 is hidden under either flag, so only the full-mode branch checks it. It sits
        // between 51 and 53, which both stay visible under noDeliveryFacility.
        dsRadioGroup52.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP52_RB1) {
                    dsGroup52Text.setVisibility(View.VISIBLE);
                    dsGroup52Answer = "1";
                } else if(checkedId == R.id.DS_GROUP52_RB2) {
                    dsGroup52Answer = "2";
                    dsGroup52Text.setVisibility(View.GONE);
                    dsGroup52Text.setText("");
                }
            }
        });

        // Item 53 is the final yes/no item and is required in all branches; after it each branch
        // moves on to the registers.
        dsRadioGroup53.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP53_RB1) {
                    dsGroup53Text.setVisibility(View.VISIBLE);
                    dsGroup53Answer = "1";
                } else if(checkedId == R.id.DS_GROUP53_RB2) {
                    dsGroup53Answer = "2";
                    dsGroup53Text.setVisibility(View.GONE);
                    dsGroup53Text.setText("");
                }
            }
        });

        // Register 1 (question 54): the printed, not-printed and none buttons store "1", "2" and
        // "3". Registers have no count field, so the listener only records the code. All branches
        // require a non-empty value.
        elgCoupleRegOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.printedRB1) {
                    printedAnswer1 = "1";
                }else if(checkedId == R.id.noprintedRB1) {

                    printedAnswer1 = "2";
                }
                else if(checkedId == R.id.noneprinted1){
                    printedAnswer1 = "3";
                }
            }
        });

        // Register 2 (question 55), required in all branches; the codes match those the loader
        // reads from rch_register.
        rchRegisterOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.printedRB2) {
                    printedAnswer2 = "1";
                }else if(checkedId == R.id.noprintedRB2) {

                    printedAnswer2 = "2";
                }
                else if(checkedId == R.id.noneprinted2){
                    printedAnswer2 = "3";
                }
            }
        });

        // Register 3 (question 56) has card regCard56, which neither flag block hides; all
        // branches require a code.
        regRadioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.printedRB3) {
                    printedAnswer3 = "1";
                }else if(checkedId == R.id.noprintedRB3) {

                    printedAnswer3 = "2";
                }else if(checkedId == R.id.noneprinted3){
                    printedAnswer3 = "3";
                }
            }
        });

        // Register 4 (question 57) is hidden under either flag, and no save branch checks
        // printedAnswer4, so it is saved as "" unless chosen here or loaded.
        deliveryRegOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.printedRB4) {
                    printedAnswer4 = "1";
                }else if(checkedId == R.id.noprintedRB4) {

                    printedAnswer4 = "2";
                }else if(checkedId == R.id.noneprinted4){
                    printedAnswer4 = "3";
                }
            }
        });

        // Register 5 (question 58) behaves like register 4: hidden under either flag and not
        // checked by any branch.
        referralRegOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.printedRB5) {
                    printedAnswer5 = "1";
                }else if(checkedId == R.id.noprintedRB5) {

                    printedAnswer5 = "2";
                }else if(checkedId == R.id.noneprinted5){
                    printedAnswer5 = "3";
                }
            }
        });

        // Register 6 (question 59) is hidden only under noBuilding. The noDeliveryFacility and
        // full branches require printedAnswer6; the noBuilding branch does not.
        regRadioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.printedRB6) {
                    printedAnswer6 = "1";
                }else if(checkedId == R.id.noprintedRB6) {

                    printedAnswer6 = "2";
                }else if(checkedId == R.id.noneprinted6){
                    printedAnswer6 = "3";
                }
            }
        });

        // Register 7 (question 60) is hidden by neither flag and required in all branches; it is
        // the last check before saveRecord.
        childImmuRegOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.printedRB7) {
                    printedAnswer7 = "1";
                }else if(checkedId == R.id.noprintedRB7) {

                    printedAnswer7 = "2";
                }else if(checkedId == R.id.noneprinted7){
                    printedAnswer7 = "3";
                }
            }
        });


    }

    /**
     * Writes the current answers as one DRUG_SUPPLY row. Each save branch calls it only after that
     * branch's checks pass, and it reads the answer and key fields as they stand, including those
     * of hidden items. When the insert reports failure, only a toast appears and the screen stays
     * open, so pressing save again repeats the delete and the insert.
     */
    public void saveRecord(){

        // Rows saved earlier for this identification are removed before saving again.
        if(existingRecordCount > 0){
            // The delete is keyed on identification_id alone, while the onCreate query also
            // filters by month, year and server status. deleteRecord receives the table, the
            // column and the value to match.
            dbHelper.deleteRecord("DRUG_SUPPLY","identification_id",
                    prefs.loadSecureValue(this,"Identification_id"));}

        // The arguments are positional and nearly all are Strings, so swapping two of them still
        // compiles. The order is: answer then key for each of groups 1 to 53 (106 values), then
        // the seven printed answers (113), the identification id, month, year, financial year,
        // sub-centre id, and two int zeros, for 120 arguments in all. Any change here must
        // follow the parameter order of insertDrugSupply exactly.
        if(dbHelper.insertDrugSupply(dsGroup1Answer, dsGroup1Key, dsGroup2Answer, dsGroup2Key, dsGroup3Answer,
                dsGroup3Key, dsGroup4Answer, dsGroup4Key, dsGroup5Answer, dsGroup5Key, dsGroup6Answer,
                dsGroup6Key,dsGroup7Answer, dsGroup7Key, dsGroup8Answer, dsGroup8Key, dsGroup9Answer,
                dsGroup9Key, dsGroup10Answer, dsGroup10Key, dsGroup11Answer, dsGroup11Key, dsGroup12Answer,
                dsGroup12Key,dsGroup13Answer, dsGroup13Key, dsGroup14Answer, dsGroup14Key, dsGroup15Answer,
                dsGroup15Key, dsGroup16Answer, dsGroup16Key, dsGroup17Answer, dsGroup17Key, dsGroup18Answer,
                dsGroup18Key,dsGroup19Answer, dsGroup19Key, dsGroup20Answer, dsGroup20Key, dsGroup21Answer,
                dsGroup21Key, dsGroup22Answer, dsGroup22Key, dsGroup23Answer, dsGroup23Key, dsGroup24Answer,
                dsGroup24Key,dsGroup25Answer, dsGroup25Key, dsGroup26Answer, dsGroup26Key, dsGroup27Answer,
                dsGroup27Key, dsGroup28Answer, dsGroup28Key, dsGroup29Answer, dsGroup29Key, dsGroup30Answer,
                dsGroup30Key,dsGroup31Answer, dsGroup31Key, dsGroup32Answer,dsGroup32Key, dsGroup33Answer,
                dsGroup33Key, dsGroup34Answer, dsGroup34Key, dsGroup35Answer, dsGroup35Key, dsGroup36Answer,
                dsGroup36Key, dsGroup37Answer, dsGroup37Key, dsGroup38Answer, dsGroup38Key, dsGroup39Answer,
                dsGroup39Key, dsGroup40Answer, dsGroup40Key, dsGroup41Answer, dsGroup41Key, dsGroup42Answer,
                dsGroup42Key, dsGroup43Answer, dsGroup43Key, dsGroup44Answer, dsGroup44Key, dsGroup45Answer,
                dsGroup45Key, dsGroup46Answer, dsGroup46Key, dsGroup47Answer, dsGroup47Key, dsGroup48Answer,
                dsGroup48Key, dsGroup49Answer, dsGroup49Key, dsGroup50Answer, dsGroup50Key, dsGroup51Answer,
                dsGroup51Key, dsGroup52Answer, dsGroup52Key, dsGroup53Answer, dsGroup53Key, printedAnswer1,
                printedAnswer2, printedAnswer3, printedAnswer4, printedAnswer5, printedAnswer6, printedAnswer7, prefs.loadSecureValue(this,"Identification_id"),
                AppConfig.month, AppConfig.year, financialYear, subCenterId, 0, 0)){
            // On success the next screen depends only on noBuilding: ServiceStatistics when it is
            // set, Protocols otherwise. finish removes this screen, so going back from the next
            // screen does not return here.
            if(AppConfig.noBuilding){Toast.makeText(this, "Record save successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, ServiceStatistics.class)); finish();
            }
            else {Toast.makeText(this,"Record save successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, Protocols.class)); finish(); }
        }
        else { Toast.makeText(this, "Unable to save record", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown on the first device back press. Yes leaves for Equipments; No only dismisses the
     * dialog, and backPressedOnce stays set until its 2000 ms reset.
     */
    public void confirmLeave(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this from");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent =  new Intent(DrugsAndSupplies.this, Equipments.class);
                // If an Equipments activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes
                // the activities above it instead of stacking a new Equipments on top; the header
                // back arrow does not set this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener()  {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
