/*
 * Shows a 57-question equipment checklist and stores the answers as one RMNCH row through
 * DatabaseHelper. Each question is a two-option radio group plus a count field, and the count
 * field appears only while the first option is chosen. bindViews binds the cards and groups, hides
 * the cards that AppConfig's noDeliveryFacility or noBuilding flags exclude, and gives each group
 * a listener that writes an int answer: 0 unset, 1 first option, 2 second. onCreate restores a
 * matching saved row into those same ints and views, locks every input when AppConfig.serverStatus
 * is 2, and works out the financial year. Save copies the count texts into Strings and runs the
 * checklist that matches the flags; saveRecord runs only if every listed question passes, then
 * calls deleteRecord and insertRmnch and moves on to DrugsAndSupplies.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.Context;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.config.AppConfig;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps parallel fields for each question: a RadioGroup, two RadioButtons, a count EditText, an
 * int answer and a String count. Validation and saveRecord read the int answer, not the
 * RadioGroup, so the int is the working record of the choice. The String is filled from the
 * EditText only when Save is pressed. Questions 1, 4, 11, 12, 13, 27, 28, 37, 38, 39, 41, 42, 44,
 * 45, 50, 52 and 53 keep their answer in a named *Answer int; the others use counterN.
 */
public class Equipments extends AppCompatActivity {

    // XML variables
    // Images
    ImageView syncImage;
    /**
     * Tapping this image goes back to Infrastructure at once, with no confirmation and no save.
     * The system back key takes a different path, through onBackPressed and its dialog.
     */
    ImageView backButton;
    // Text names
    TextView notificationBadge;
    // Buttons
    Button saveButton;
    /**
     * Goes to DrugsAndSupplies without validating or saving anything. onCreate makes it visible in
     * read-only mode, where Save is removed; in any other mode its visibility is whatever the
     * layout gives it.
     */
    Button nextButton;
    // App Classes
    DatabaseHelper dbHelper;
    /**
     * Created in onCreate. It gives SUBCENTERID once at startup and Identification_id each time
     * one is needed: for the restore query, for the delete and for the insert. Each of those reads
     * goes back to the store rather than to a cached field.
     */
    EncryptedPrefs sessionStore;
    /**
     * Set to the activity in onCreate and used for every validation toast. It is assigned before
     * any click can be handled, so the Save handler never sees it as null.
     */
    Context context;
    /**
     * True for two seconds after a first back press. A second press inside that window calls
     * super.onBackPressed instead of showing the dialog again, and a Handler posted in
     * onBackPressed sets it back to false when the window ends.
     */
    boolean exitPending = false;

    // categories - cards view
    CardView equipmentCard1;
    /**
     * bindViews binds the card fields by resource id, and their numbers do not follow the ids.
     * equipmentCard1 holds equip_card_view11, equipmentCard10 holds equip_card_view20, and only
     * equipmentCard2 to 5 match views 2 to 5. Read bindViews before changing which cards a flag
     * hides, because the field name says little about which question's card it is.
     */
    CardView equipmentCard2;
    CardView equipmentCard3;
    CardView equipmentCard4;
    CardView equipmentCard5;
    CardView equipmentCard6;
    CardView equipmentCard7;
    CardView equipmentCard8;
    CardView equipmentCard9;
    CardView equipmentCard10;
    CardView equipmentCard11;
    CardView equipmentCard12;
    CardView equipmentCard13;
    CardView equipmentCard14;
    CardView equipmentCard15;
    CardView equipmentCard16;
    CardView equipmentCard17;
    CardView equipmentCard18;
    CardView equipmentCard19;
    CardView equipmentCard20;
    CardView equipmentCard21;
    CardView equipmentCard22;
    CardView equipmentCard23;
    CardView equipmentCard24;
    CardView equipmentCard25;
    CardView equipmentCard26;
    CardView equipmentCard27;
    CardView equipmentCard28;
    CardView equipmentCard29;
    CardView equipmentCard30;
    CardView equipmentCard31;
    CardView equipmentCard32;
    CardView equipmentCard33;
    CardView equipmentCard34;
    CardView equipmentCard35;
    CardView equipmentCard36;
    CardView equipmentCard37;
    CardView equipmentCard38;
    CardView equipmentCard39;
    CardView equipmentCard40;
    CardView equipmentCard41;
    CardView equipmentCard42;
    CardView equipmentCard43;
    CardView equipmentCard44;
    CardView equipmentCard45;
    CardView equipmentCard46;
    CardView equipmentCard47;
    CardView equipmentCard48;
    CardView equipmentCard49;
    CardView equipmentCard50;
    CardView equipmentCard51;
    CardView equipmentCard52;
    CardView equipmentCard53;
    CardView equipmentCard54;
    CardView equipmentCard55;
    CardView equipmentCard56;
    CardView equipmentCard57;

    // Counters
    int counter1 = 0;
    /**
     * counterN is the answer for question N when that question has no named *Answer field. It is 0
     * until a choice is made, 1 after RB1 and 2 after RB2 of that group. The validation code
     * treats 0 as unanswered, and saveRecord passes the value unchanged to insertRmnch.
     */
    int counter2 = 0;
    int counter3 = 0;
    int counter4 = 0;
    int counter5 = 0;
    int counter6 = 0;
    int counter7 = 0;
    int counter8 = 0;
    int counter9 = 0;
    int counter10 = 0;
    int counter11 = 0;
    int counter12 = 0;
    int counter13 = 0;
    int counter14 = 0;
    int counter15 = 0;
    int counter16 = 0;
    int counter17 = 0;
    int counter18 = 0;
    int counter19 = 0;
    int counter20 = 0;
    int counter21 = 0;
    int counter22 = 0;
    int counter23 = 0;
    int counter24 = 0;
    int counter25 = 0;
    int counter26 = 0;
    int counter27 = 0;
    int counter28 = 0;
    int counter29 = 0;
    int counter30 = 0;
    int counter31 = 0;
    int counter32 = 0;
    int counter33 = 0;
    int counter34 = 0;
    int counter35 = 0;
    int counter36 = 0;
    int counter37 = 0;
    int counter38 = 0;
    int counter39 = 0;
    int counter40 = 0;
    int counter41 = 0;
    int counter42 = 0;
    int counter43 = 0;
    int counter44 = 0;
    int counter45 = 0;
    int counter46 = 0;
    int counter47 = 0;
    int counter48 = 0;
    int counter49 = 0;
    int counter50 = 0;
    int counter51 = 0;
    int counter52 = 0;
    int counter53 = 0;
    int counter54 = 0;
    int counter55 = 0;
    int counter56 = 0;
    int counter57 = 0;

    // Radio groups
    RadioGroup equipmentChoiceGroup1;
    /**
     * bindViews binds these to radio_groupEQUIP1 to 57, numbers matching one to one, and gives
     * each a listener that writes its question's answer int and shows or hides its count field. In
     * read-only mode onCreate disables each group's child buttons by walking its children.
     */
    RadioGroup equipmentChoiceGroup2;
    RadioGroup equipmentChoiceGroup3;
    RadioGroup equipmentChoiceGroup4;
    RadioGroup equipmentChoiceGroup5;
    RadioGroup equipmentChoiceGroup6;
    RadioGroup equipmentChoiceGroup7;
    RadioGroup equipmentChoiceGroup8;
    RadioGroup equipmentChoiceGroup9;
    RadioGroup equipmentChoiceGroup10;
    RadioGroup equipmentChoiceGroup11;
    RadioGroup equipmentChoiceGroup12;
    RadioGroup equipmentChoiceGroup13;
    RadioGroup equipmentChoiceGroup14;
    RadioGroup equipmentChoiceGroup15;
    RadioGroup equipmentChoiceGroup16;
    RadioGroup equipmentChoiceGroup17;
    RadioGroup equipmentChoiceGroup18;
    RadioGroup equipmentChoiceGroup19;
    RadioGroup equipmentChoiceGroup20;
    RadioGroup equipmentChoiceGroup21;
    RadioGroup equipmentChoiceGroup22;
    RadioGroup equipmentChoiceGroup23;
    RadioGroup equipmentChoiceGroup24;
    RadioGroup equipmentChoiceGroup25;
    RadioGroup equipmentChoiceGroup26;
    RadioGroup equipmentChoiceGroup27;
    RadioGroup equipmentChoiceGroup28;
    RadioGroup equipmentChoiceGroup29;
    RadioGroup equipmentChoiceGroup30;
    RadioGroup equipmentChoiceGroup31;
    RadioGroup equipmentChoiceGroup32;
    RadioGroup equipmentChoiceGroup33;
    RadioGroup equipmentChoiceGroup34;
    RadioGroup equipmentChoiceGroup35;
    RadioGroup equipmentChoiceGroup36;
    RadioGroup equipmentChoiceGroup37;
    RadioGroup equipmentChoiceGroup38;
    RadioGroup equipmentChoiceGroup39;
    RadioGroup equipmentChoiceGroup40;
    RadioGroup equipmentChoiceGroup41;
    RadioGroup equipmentChoiceGroup42;
    RadioGroup equipmentChoiceGroup43;
    RadioGroup equipmentChoiceGroup44;
    RadioGroup equipmentChoiceGroup45;
    RadioGroup equipmentChoiceGroup46;
    RadioGroup equipmentChoiceGroup47;
    RadioGroup equipmentChoiceGroup48;
    RadioGroup equipmentChoiceGroup49;
    RadioGroup equipmentChoiceGroup50;
    RadioGroup equipmentChoiceGroup51;
    RadioGroup equipmentChoiceGroup52;
    RadioGroup equipmentChoiceGroup53;
    RadioGroup equipmentChoiceGroup54;
    RadioGroup equipmentChoiceGroup55;
    RadioGroup equipmentChoiceGroup56;
    RadioGroup equipmentChoiceGroup57;

    // Stored answers
    String equipmentValue1;
    /**
     * These have no initialiser, so each answer is null until something assigns it. subCenterId
     * and financialYear start as empty strings instead. Code that reads these values must handle
     * null.
     */
    String equipmentValue2;
    String equipmentValue3;
    String equipmentValue4;
    String equipmentValue5;
    String equipmentValue6;
    String equipmentValue7;
    String equipmentValue8;
    String equipmentValue9;
    String equipmentValue10;
    String equipmentValue11;
    String equipmentValue12;
    String equipmentValue13;
    String equipmentValue14;
    String equipmentValue15;
    String equipmentValue16;
    String equipmentValue17;
    String equipmentValue18;
    String equipmentValue19;
    String equipmentValue20;
    String equipmentValue21;
    String equipmentValue22;
    String equipmentValue23;
    String equipmentValue24;
    String equipmentValue25;
    String equipmentValue26;
    String equipmentValue27;
    String equipmentValue28;
    String equipmentValue29;
    String equipmentValue30;
    String equipmentValue31;
    String equipmentValue32;
    String equipmentValue33;
    String equipmentValue34;
    String equipmentValue35;
    String equipmentValue36;
    String equipmentValue37;
    String equipmentValue38;
    String equipmentValue39;
    String equipmentValue40;
    String equipmentValue41;
    String equipmentValue42;
    String equipmentValue43;
    String equipmentValue44;
    String equipmentValue45;
    String equipmentValue46;
    String equipmentValue47;
    String equipmentValue48;
    String equipmentValue49;
    String equipmentValue50;
    String equipmentValue51;
    String equipmentValue52;
    String equipmentValue53;
    String equipmentValue54;
    String equipmentValue55;
    String equipmentValue56;
    String equipmentValue57;

    // Radio buttons
    RadioButton choiceButton1;
    /**
     * Question N's first and second options are choiceButton(2N-1) and choiceButton(2N). For
     * question 25 these are choiceButton49 and choiceButton50. The questions with a named answer
     * use named buttons such as bpMachineYes instead. The restore step calls setChecked on one of
     * the pair, which also fires the group's listener.
     */
    RadioButton choiceButton2;
    RadioButton choiceButton3;
    RadioButton choiceButton4;
    RadioButton choiceButton5;
    RadioButton choiceButton6;
    RadioButton choiceButton7;
    RadioButton choiceButton8;
    RadioButton choiceButton9;
    RadioButton choiceButton10;
    RadioButton choiceButton11;
    RadioButton choiceButton12;
    RadioButton choiceButton13;
    RadioButton choiceButton14;
    RadioButton choiceButton15;
    RadioButton choiceButton16;
    RadioButton choiceButton17;
    RadioButton choiceButton18;
    RadioButton choiceButton19;
    RadioButton choiceButton20;
    RadioButton choiceButton21;
    RadioButton choiceButton22;
    RadioButton choiceButton23;
    RadioButton choiceButton24;
    RadioButton choiceButton25;
    RadioButton choiceButton26;
    RadioButton choiceButton27;
    RadioButton choiceButton28;
    RadioButton choiceButton29;
    RadioButton choiceButton30;
    RadioButton choiceButton31;
    RadioButton choiceButton32;
    RadioButton choiceButton33;
    RadioButton choiceButton34;
    RadioButton choiceButton35;
    RadioButton choiceButton36;
    RadioButton choiceButton37;
    RadioButton choiceButton38;
    RadioButton choiceButton39;
    RadioButton choiceButton40;
    RadioButton choiceButton41;
    RadioButton choiceButton42;
    RadioButton choiceButton43;
    RadioButton choiceButton44;
    RadioButton choiceButton45;
    RadioButton choiceButton46;
    RadioButton choiceButton47;
    RadioButton choiceButton48;
    RadioButton choiceButton49;
    RadioButton choiceButton50;
    RadioButton choiceButton51;
    RadioButton choiceButton52;
    RadioButton choiceButton53;
    RadioButton choiceButton54;
    RadioButton choiceButton55;
    RadioButton choiceButton56;
    RadioButton choiceButton57;
    RadioButton choiceButton58;
    RadioButton choiceButton59;
    RadioButton choiceButton60;
    RadioButton choiceButton61;
    RadioButton choiceButton62;
    RadioButton choiceButton63;
    RadioButton choiceButton64;
    RadioButton choiceButton65;
    RadioButton choiceButton66;
    RadioButton choiceButton67;
    RadioButton choiceButton68;
    RadioButton choiceButton69;
    RadioButton choiceButton70;
    RadioButton choiceButton71;
    RadioButton choiceButton72;
    RadioButton choiceButton73;
    RadioButton choiceButton74;
    RadioButton choiceButton75;
    RadioButton choiceButton76;
    RadioButton choiceButton77;
    RadioButton choiceButton78;
    RadioButton choiceButton79;
    RadioButton choiceButton80;
    RadioButton choiceButton81;
    RadioButton choiceButton82;
    RadioButton choiceButton83;
    RadioButton choiceButton84;
    RadioButton choiceButton85;
    RadioButton choiceButton86;
    RadioButton choiceButton87;
    RadioButton choiceButton88;
    RadioButton choiceButton89;
    RadioButton choiceButton90;
    RadioButton choiceButton91;
    RadioButton choiceButton92;
    RadioButton choiceButton93;
    RadioButton choiceButton94;
    RadioButton choiceButton95;
    RadioButton choiceButton96;
    RadioButton choiceButton97;
    RadioButton choiceButton98;
    RadioButton choiceButton99;
    RadioButton choiceButton100;
    RadioButton choiceButton101;
    RadioButton choiceButton102;
    RadioButton choiceButton103;
    RadioButton choiceButton104;
    RadioButton choiceButton105;
    RadioButton choiceButton106;
    RadioButton choiceButton107;
    RadioButton choiceButton108;
    RadioButton choiceButton109;
    RadioButton choiceButton110;
    RadioButton choiceButton111;
    RadioButton choiceButton112;
    RadioButton choiceButton113;
    RadioButton choiceButton114;

    // EditTexts
    EditText equipmentDetail1;
    /**
     * equipmentDetailN holds question N's count text; questions 1 and 4 use bpMachineNumber and
     * adultWeighingScaleNumber instead. Choosing the second option hides and empties the field, so
     * a question answered 2 is saved with an empty count String.
     */
    EditText equipmentDetail2;
    EditText equipmentDetail3;
    EditText equipmentDetail4;
    EditText equipmentDetail5;
    EditText equipmentDetail6;
    EditText equipmentDetail7;
    EditText equipmentDetail8;
    EditText equipmentDetail9;
    EditText equipmentDetail10;
    EditText equipmentDetail11;
    EditText equipmentDetail12;
    EditText equipmentDetail13;
    EditText equipmentDetail14;
    EditText equipmentDetail15;
    EditText equipmentDetail16;
    EditText equipmentDetail17;
    EditText equipmentDetail18;
    EditText equipmentDetail19;
    EditText equipmentDetail20;
    EditText equipmentDetail21;
    EditText equipmentDetail22;
    EditText equipmentDetail23;
    EditText equipmentDetail24;
    EditText equipmentDetail25;
    EditText equipmentDetail26;
    EditText equipmentDetail27;
    EditText equipmentDetail28;
    EditText equipmentDetail29;
    EditText equipmentDetail30;
    EditText equipmentDetail31;
    EditText equipmentDetail32;
    EditText equipmentDetail33;
    EditText equipmentDetail34;
    EditText equipmentDetail35;
    EditText equipmentDetail36;
    EditText equipmentDetail37;
    EditText equipmentDetail38;
    EditText equipmentDetail39;
    EditText equipmentDetail40;
    EditText equipmentDetail41;
    EditText equipmentDetail42;
    EditText equipmentDetail43;
    EditText equipmentDetail44;
    EditText equipmentDetail45;
    EditText equipmentDetail46;
    EditText equipmentDetail47;
    EditText equipmentDetail48;
    EditText equipmentDetail49;
    EditText equipmentDetail50;
    EditText equipmentDetail51;
    EditText equipmentDetail52;
    EditText equipmentDetail53;
    EditText equipmentDetail54;
    EditText equipmentDetail55;
    EditText equipmentDetail56;
    EditText equipmentDetail57;

    // Other
    String subCenterId = "";
    /**
     * subCenterId and financialYear both start as empty strings rather than null. String methods
     * can be called on them before any real value is set.
     */
    String financialYear = "";
    /**
     * currentYear, currentMonth and savedRecordCount are separate from the 57 numbered counters
     * and also start at 0.
     */
    int currentYear = 0;
    /**
     * Set from Calendar.MONTH plus one, so it runs from 1 for January to 12 for December before it
     * is compared with 4.
     */
    int currentMonth = 0;
    /**
     * Set from dbHelper.getRmnchCount() in onCreate. A value above zero does two things: it turns
     * on the restore of saved answers, and in saveRecord it triggers the deleteRecord call before
     * the insert. Nothing here updates it after a save.
     */
    int savedRecordCount = 0;


    /**
     * Count field for question 1, bound to EQUIP_GROUP1_ET1 in onCreate. On Save its text becomes
     * bpMachineNo.
     */
    EditText bpMachineNumber;
    EditText adultWeighingScaleNumber;
    /**
     * First and second options of question 1, mapped to answers 1 and 2. bpMachineNo2 is this
     * RadioButton; bpMachineNo, without the suffix, is the String count.
     */
    RadioButton bpMachineYes;
    RadioButton bpMachineNo2;
    RadioButton adultWeighingScaleYes;
    RadioButton adultWeighingScaleNo2;
    RadioButton cheatleForcepsYes;
    RadioButton cheatleForcepsNo2;
    RadioButton arteryForcepsYes;
    RadioButton arteryForcepsNo2;
    RadioButton bedYes;
    RadioButton bedNo2;
    RadioButton bedsideScreenYes;
    RadioButton bedsideScreenNo2;
    RadioButton basinYes;
    RadioButton basinNo2;
    RadioButton bigMirrorYes;
    RadioButton bigMirrorNo2;
    RadioButton aceticAcidYes;
    RadioButton aceticAcidNo2;
    RadioButton benedictsSolYes;
    RadioButton benedictsSolNo2;

    /**
     * Answer for question 1. It is 0 until the group-1 listener or a restored "bp_machine" value
     * sets it to 1 or 2. All three checklists require it to be non-zero.
     */
    int bpMachineAnswer = 0;
    /**
     * The *No Strings hold each question's count text. They start as null, but the Save handler
     * assigns all of them from the EditTexts before any check reads them. So inside validation and
     * saveRecord each one is a non-null String, possibly empty.
     */
    String bpMachineNo;
    String stethoscopeNo;
    String fetoscopeNo;
    int adultWeighingScaleAnswer = 0;
    String adultWeighingScaleNo;
    String infantWeightScaleNo;
    String inchTapeNo;
    String thermometerNo;
    String haemoglobinometerNo;
    String kidneyTraysNo;
    String dressingDrumNo;
    /**
     * Question 11's answer lives in this field; the restore step, the validation and insertRmnch
     * all read cheatleForcepsAnswer for it.
     */
    int cheatleForcepsAnswer = 0;
    String cheatleForcepsNo;
    int cordCuttingAnswer = 0;
    String cordCuttingNo;
    int arteryForcepsAnswer = 0;
    String arteryForcepsNo;
    String spongeHolderNo;
    String ivStandNo;
    String ivSetsNo;
    String spongeHoldingNo;
    String neonatalBagNo;
    String disposalKitsNo;
    String radiantWarmerNo;
    String oxygenCylinderNo;
    String nasalCatheterNo;
    String mucusExtractorNo;
    String iucdKitNo;
    String vaccineCarrierNo;
    String icePackBoxNo;
    int bedAnswer = 0;
    String bedNo;
    int bedsideScreenAnswer = 0;
    String bedsideScreenNo;
    String footstepNo;
    String labourTableNo;
    String mackintoshSheetNo;
    String saucepanNo;
    String lampNo;
    String keroseneStoveNo;
    String tubNo;
    String mugsNo;
    int basinAnswer = 0;
    String basinNo;
    int colourCodedBinsAnswer = 0;
    String colourCodedBinsNo;
    int bleachingPowderAnswer = 0;
    String bleachingPowderNo;
    String examinationTableNo;
    int chairAnswer = 0;
    String chairNo;
    int benchesAnswer = 0;
    String benchesNo;
    String dariNo;
    int bpNcDiseaseAnswer = 0;
    String bpNcDiseaseNo;
    int bpStethoscopeAnswer = 0;
    String bpStethoscopeNo;
    String glucometerNo;
    String mouthMirrorNo;
    String torchWhiteLightNo;
    String woodenSpoonRetractNo;
    int bigMirrorAnswer = 0;
    String bigMirrorNo;
    String sulphuricAcidNo;
    int aceticAcidAnswer = 0;
    String aceticAcidNo;
    int benedictsSolAnswer = 0;
    String benedictsSolNo;
    String testTubesNo;
    String spiritLampNo;
    String specCollBottleNo;
    String testTubeHolderNo;


    /**
     * Bound to equip_card_view15 in bindViews. Both AppConfig flags hide it.
     */
    CardView equipmentCard;

    /**
     * Builds the equipment form. It binds each question's views, locks every input when
     * AppConfig.serverStatus is 2, restores any saved RMNCH answers and computes the financial
     * year. It then routes Save through the validation set chosen by AppConfig and into
     * saveRecord.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base activity setup runs first; setContentView and every findViewById below depend on
        // it.
        super.onCreate(savedInstanceState);
        // Inflates the layout. The findViewById calls below and in bindViews find nothing until
        // this has run.
        setContentView(R.layout.activity_equipments);
        // Keeps the soft keyboard hidden when the screen opens, even though the first visible
        // count field could take focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run here. It assigns the RadioGroups that the read-only loops below walk, and
        // installs the listeners that the restore step's setChecked calls trigger. The listeners
        // refer to EditTexts bound a few lines further down, but they only run on a check change,
        // which comes after that binding.
        bindViews();

        // Question 1 uses named radios and bpMachineNumber, not choiceButton1, choiceButton2 or
        // equipmentDetail1. The restore step, the validation and the read-only block all use these
        // names.
        bpMachineYes = (RadioButton) findViewById(R.id.EQUIP_GROUP1_RB1);
        bpMachineNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP1_RB2);
        bpMachineNumber = (EditText) findViewById(R.id.EQUIP_GROUP1_ET1);

        // Question 2 follows the 2N-1 and 2N rule: its first and second options are choiceButton3
        // and choiceButton4.
        choiceButton3 = (RadioButton) findViewById(R.id.EQUIP_GROUP2_RB1);
        choiceButton4 = (RadioButton) findViewById(R.id.EQUIP_GROUP2_RB2);
        // Every count EditText id carries the EQUIP_GROUP1_ prefix whatever its question. So
        // question 2's field is EQUIP_GROUP1_ET2, while its radios are EQUIP_GROUP2_RB1 and RB2.
        equipmentDetail2 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET2);

        // Question 3's pair is choiceButton5 and choiceButton6. It is the only question among the
        // first eight whose card both AppConfig flags hide.
        choiceButton5 = (RadioButton) findViewById(R.id.EQUIP_GROUP3_RB1);
        choiceButton6 = (RadioButton) findViewById(R.id.EQUIP_GROUP3_RB2);
        equipmentDetail3 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET3);

        // Question 4 uses named radios and a named count field, like question 1.
        adultWeighingScaleYes = (RadioButton) findViewById(R.id.EQUIP_GROUP4_RB1);
        adultWeighingScaleNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP4_RB2);
        // Question 4's count field; its text becomes adultWeighingScaleNo on Save.
        adultWeighingScaleNumber = (EditText) findViewById(R.id.EQUIP_GROUP1_ET4);

        // From question 5 on, the numbered radio pairs resume with choiceButton9 and
        // choiceButton10.
        choiceButton9 = (RadioButton) findViewById(R.id.EQUIP_GROUP5_RB1);
        choiceButton10 = (RadioButton) findViewById(R.id.EQUIP_GROUP5_RB2);
        equipmentDetail5 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET5);

        choiceButton11 = (RadioButton) findViewById(R.id.EQUIP_GROUP6_RB1);
        choiceButton12 = (RadioButton) findViewById(R.id.EQUIP_GROUP6_RB2);
        equipmentDetail6 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET6);

        choiceButton13 = (RadioButton) findViewById(R.id.EQUIP_GROUP7_RB1);
        choiceButton14 = (RadioButton) findViewById(R.id.EQUIP_GROUP7_RB2);
        equipmentDetail7 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET7);

        choiceButton15 = (RadioButton) findViewById(R.id.EQUIP_GROUP8_RB1);
        choiceButton16 = (RadioButton) findViewById(R.id.EQUIP_GROUP8_RB2);
        equipmentDetail8 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET8);

        choiceButton17 = (RadioButton) findViewById(R.id.EQUIP_GROUP9_RB1);
        choiceButton18 = (RadioButton) findViewById(R.id.EQUIP_GROUP9_RB2);
        equipmentDetail9 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET9);

        choiceButton19 = (RadioButton) findViewById(R.id.EQUIP_GROUP10_RB1);
        choiceButton20 = (RadioButton) findViewById(R.id.EQUIP_GROUP10_RB2);
        equipmentDetail10 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET10);

        // Question 11 uses named radios (cheatleForceps) but the numbered count field
        // equipmentDetail11.
        cheatleForcepsYes = (RadioButton) findViewById(R.id.EQUIP_GROUP11_RB1);
        cheatleForcepsNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP11_RB2);
        equipmentDetail11 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET11);

        // Question 12's answer is the named cordCuttingAnswer, yet its radios are the numbered
        // pair choiceButton23 and 24.
        choiceButton23 = (RadioButton) findViewById(R.id.EQUIP_GROUP12_RB1);
        choiceButton24 = (RadioButton) findViewById(R.id.EQUIP_GROUP12_RB2);
        equipmentDetail12 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET12);

        // Question 13 uses named radios and the numbered count field equipmentDetail13; its answer
        // is arteryForcepsAnswer.
        arteryForcepsYes = (RadioButton) findViewById(R.id.EQUIP_GROUP13_RB1);
        arteryForcepsNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP13_RB2);
        equipmentDetail13 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET13);

        choiceButton27 = (RadioButton) findViewById(R.id.EQUIP_GROUP14_RB1);
        choiceButton28 = (RadioButton) findViewById(R.id.EQUIP_GROUP14_RB2);
        equipmentDetail14 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET14);

        choiceButton29 = (RadioButton) findViewById(R.id.EQUIP_GROUP15_RB1);
        choiceButton30 = (RadioButton) findViewById(R.id.EQUIP_GROUP15_RB2);
        equipmentDetail15 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET15);

        choiceButton31 = (RadioButton) findViewById(R.id.EQUIP_GROUP16_RB1);
        choiceButton32 = (RadioButton) findViewById(R.id.EQUIP_GROUP16_RB2);
        equipmentDetail16 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET16);

        choiceButton33 = (RadioButton) findViewById(R.id.EQUIP_GROUP17_RB1);
        choiceButton34 = (RadioButton) findViewById(R.id.EQUIP_GROUP17_RB2);
        equipmentDetail17 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET17);

        choiceButton35 = (RadioButton) findViewById(R.id.EQUIP_GROUP18_RB1);
        choiceButton36 = (RadioButton) findViewById(R.id.EQUIP_GROUP18_RB2);
        equipmentDetail18 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET18);

        choiceButton37 = (RadioButton) findViewById(R.id.EQUIP_GROUP19_RB1);
        choiceButton38 = (RadioButton) findViewById(R.id.EQUIP_GROUP19_RB2);
        equipmentDetail19 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET19);

        choiceButton39 = (RadioButton) findViewById(R.id.EQUIP_GROUP20_RB1);
        choiceButton40 = (RadioButton) findViewById(R.id.EQUIP_GROUP20_RB2);
        equipmentDetail20 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET20);

        choiceButton41 = (RadioButton) findViewById(R.id.EQUIP_GROUP21_RB1);
        choiceButton42 = (RadioButton) findViewById(R.id.EQUIP_GROUP21_RB2);
        equipmentDetail21 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET21);

        choiceButton43 = (RadioButton) findViewById(R.id.EQUIP_GROUP22_RB1);
        choiceButton44 = (RadioButton) findViewById(R.id.EQUIP_GROUP22_RB2);
        equipmentDetail22 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET22);

        choiceButton45 = (RadioButton) findViewById(R.id.EQUIP_GROUP23_RB1);
        choiceButton46 = (RadioButton) findViewById(R.id.EQUIP_GROUP23_RB2);
        equipmentDetail23 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET23);

        choiceButton47 = (RadioButton) findViewById(R.id.EQUIP_GROUP24_RB1);
        choiceButton48 = (RadioButton) findViewById(R.id.EQUIP_GROUP24_RB2);
        equipmentDetail24 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET24);

        choiceButton49 = (RadioButton) findViewById(R.id.EQUIP_GROUP25_RB1);
        choiceButton50 = (RadioButton) findViewById(R.id.EQUIP_GROUP25_RB2);
        equipmentDetail25 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET25);

        choiceButton51 = (RadioButton) findViewById(R.id.EQUIP_GROUP26_RB1);
        choiceButton52 = (RadioButton) findViewById(R.id.EQUIP_GROUP26_RB2);
        equipmentDetail26 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET26);

        // Questions 27 and 28 use the named radio pairs bed and bedsideScreen. Both AppConfig
        // flags hide the cards of both questions.
        bedYes = (RadioButton) findViewById(R.id.EQUIP_GROUP27_RB1);
        bedNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP27_RB2);
        equipmentDetail27 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET27);

        // Question 28's answer is bedsideScreenAnswer and its count field is equipmentDetail28.
        bedsideScreenYes = (RadioButton) findViewById(R.id.EQUIP_GROUP28_RB1);
        bedsideScreenNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP28_RB2);
        equipmentDetail28 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET28);

        // Question 29's pair is choiceButton57 and 58 (2 × 29 - 1 and 2 × 29).
        choiceButton57 = (RadioButton) findViewById(R.id.EQUIP_GROUP29_RB1);
        choiceButton58 = (RadioButton) findViewById(R.id.EQUIP_GROUP29_RB2);
        equipmentDetail29 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET29);

        choiceButton59 = (RadioButton) findViewById(R.id.EQUIP_GROUP30_RB1);
        choiceButton60 = (RadioButton) findViewById(R.id.EQUIP_GROUP30_RB2);
        equipmentDetail30 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET30);

        choiceButton61 = (RadioButton) findViewById(R.id.EQUIP_GROUP31_RB1);
        choiceButton62 = (RadioButton) findViewById(R.id.EQUIP_GROUP31_RB2);
        equipmentDetail31 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET31);

        choiceButton63 = (RadioButton) findViewById(R.id.EQUIP_GROUP32_RB1);
        choiceButton64 = (RadioButton) findViewById(R.id.EQUIP_GROUP32_RB2);
        equipmentDetail32 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET32);

        choiceButton65 = (RadioButton) findViewById(R.id.EQUIP_GROUP33_RB1);
        choiceButton66 = (RadioButton) findViewById(R.id.EQUIP_GROUP33_RB2);
        equipmentDetail33 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET33);

        choiceButton67 = (RadioButton) findViewById(R.id.EQUIP_GROUP34_RB1);
        choiceButton68 = (RadioButton) findViewById(R.id.EQUIP_GROUP34_RB2);
        equipmentDetail34 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET34);

        choiceButton69 = (RadioButton) findViewById(R.id.EQUIP_GROUP35_RB1);
        choiceButton70 = (RadioButton) findViewById(R.id.EQUIP_GROUP35_RB2);
        equipmentDetail35 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET35);

        choiceButton71 = (RadioButton) findViewById(R.id.EQUIP_GROUP36_RB1);
        choiceButton72 = (RadioButton) findViewById(R.id.EQUIP_GROUP36_RB2);
        equipmentDetail36 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET36);

        // Question 37's radios are basinYes and basinNo2, and they feed basinAnswer.
        basinYes = (RadioButton) findViewById(R.id.EQUIP_GROUP37_RB1);
        basinNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP37_RB2);
        equipmentDetail37 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET37);

        // Questions 38, 39, 41, 42, 44 and 45 have named answer ints but keep numbered radio
        // pairs; for question 38 that is choiceButton75 and 76.
        choiceButton75 = (RadioButton) findViewById(R.id.EQUIP_GROUP38_RB1);
        choiceButton76 = (RadioButton) findViewById(R.id.EQUIP_GROUP38_RB2);
        equipmentDetail38 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET38);

        choiceButton77 = (RadioButton) findViewById(R.id.EQUIP_GROUP39_RB1);
        choiceButton78 = (RadioButton) findViewById(R.id.EQUIP_GROUP39_RB2);
        equipmentDetail39 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET39);

        choiceButton79 = (RadioButton) findViewById(R.id.EQUIP_GROUP40_RB1);
        choiceButton80 = (RadioButton) findViewById(R.id.EQUIP_GROUP40_RB2);
        equipmentDetail40 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET40);

        choiceButton81 = (RadioButton) findViewById(R.id.EQUIP_GROUP41_RB1);
        choiceButton82 = (RadioButton) findViewById(R.id.EQUIP_GROUP41_RB2);
        equipmentDetail41 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET41);

        choiceButton83 = (RadioButton) findViewById(R.id.EQUIP_GROUP42_RB1);
        choiceButton84 = (RadioButton) findViewById(R.id.EQUIP_GROUP42_RB2);
        equipmentDetail42 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET42);

        choiceButton85 = (RadioButton) findViewById(R.id.EQUIP_GROUP43_RB1);
        choiceButton86 = (RadioButton) findViewById(R.id.EQUIP_GROUP43_RB2);
        equipmentDetail43 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET43);

        choiceButton87 = (RadioButton) findViewById(R.id.EQUIP_GROUP44_RB1);
        choiceButton88 = (RadioButton) findViewById(R.id.EQUIP_GROUP44_RB2);
        equipmentDetail44 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET44);

        choiceButton89 = (RadioButton) findViewById(R.id.EQUIP_GROUP45_RB1);
        choiceButton90 = (RadioButton) findViewById(R.id.EQUIP_GROUP45_RB2);
        equipmentDetail45 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET45);

        choiceButton91 = (RadioButton) findViewById(R.id.EQUIP_GROUP46_RB1);
        choiceButton92 = (RadioButton) findViewById(R.id.EQUIP_GROUP46_RB2);
        equipmentDetail46 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET46);

        choiceButton93 = (RadioButton) findViewById(R.id.EQUIP_GROUP47_RB1);
        choiceButton94 = (RadioButton) findViewById(R.id.EQUIP_GROUP47_RB2);
        equipmentDetail47 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET47);

        choiceButton95 = (RadioButton) findViewById(R.id.EQUIP_GROUP48_RB1);
        choiceButton96 = (RadioButton) findViewById(R.id.EQUIP_GROUP48_RB2);
        equipmentDetail48 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET48);

        choiceButton97 = (RadioButton) findViewById(R.id.EQUIP_GROUP49_RB1);
        choiceButton98 = (RadioButton) findViewById(R.id.EQUIP_GROUP49_RB2);
        equipmentDetail49 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET49);

        // From question 50 on, the count field ids switch to the EQUIP_GROUP1_ET_N form, with an
        // underscore before the number. A new field's id must follow whichever form the layout
        // uses.
        bigMirrorYes = (RadioButton) findViewById(R.id.EQUIP_GROUP50_RB1);
        bigMirrorNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP50_RB2);
        equipmentDetail50 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_50);

        choiceButton101 = (RadioButton) findViewById(R.id.EQUIP_GROUP51_RB1);
        choiceButton102 = (RadioButton) findViewById(R.id.EQUIP_GROUP51_RB2);
        equipmentDetail51 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_51);

        // Questions 52 and 53 use named radios; their answers are aceticAcidAnswer and
        // benedictsSolAnswer.
        aceticAcidYes = (RadioButton) findViewById(R.id.EQUIP_GROUP52_RB1);
        aceticAcidNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP52_RB2);
        equipmentDetail52 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_52);

        benedictsSolYes = (RadioButton) findViewById(R.id.EQUIP_GROUP53_RB1);
        benedictsSolNo2 = (RadioButton) findViewById(R.id.EQUIP_GROUP53_RB2);
        equipmentDetail53 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_53);

        choiceButton107 = (RadioButton) findViewById(R.id.EQUIP_GROUP54_RB1);
        choiceButton108 = (RadioButton) findViewById(R.id.EQUIP_GROUP54_RB2);
        equipmentDetail54 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_54);

        choiceButton109 = (RadioButton) findViewById(R.id.EQUIP_GROUP55_RB1);
        choiceButton110 = (RadioButton) findViewById(R.id.EQUIP_GROUP55_RB2);
        equipmentDetail55 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_55);

        choiceButton111 = (RadioButton) findViewById(R.id.EQUIP_GROUP56_RB1);
        choiceButton112 = (RadioButton) findViewById(R.id.EQUIP_GROUP56_RB2);
        equipmentDetail56 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_56);

        // Question 57's pair is the last one, choiceButton113 and 114, which fits the 2N-1 and 2N
        // rule for N = 57.
        choiceButton113 = (RadioButton) findViewById(R.id.EQUIP_GROUP57_RB1);
        choiceButton114 = (RadioButton) findViewById(R.id.EQUIP_GROUP57_RB2);
        equipmentDetail57 = (EditText) findViewById(R.id.EQUIP_GROUP1_ET_57);


        // Only click handlers read this field, and none of them can run before onCreate returns.
        context = this;

        // Used for the record count and the restore query below, and for the insert in saveRecord.
        dbHelper = new DatabaseHelper(this);
        // nextButton, saveButton and backButton are bound here, before the read-only block below
        // changes their visibility.
        nextButton = findViewById(R.id.nextEquipmentsBTN);
        syncImage = findViewById(R.id.equip_syncIV);
        notificationBadge = findViewById(R.id.badge_notification_5);
        saveButton = findViewById(R.id.saveEquipmentsBTN);
        backButton = findViewById(R.id.equipment_backBTN);

        // The back image returns to the previous step of the flow without a dialog.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Infrastructure without FLAG_ACTIVITY_CLEAR_TOP, unlike the yes button in
                // showLeaveConfirmation.
                Intent intent = new Intent(Equipments.this, Infrastructure.class);
                startActivity(intent);
                // finish() removes this screen, so backing out of Infrastructure does not land on
                // it again with unsaved input.
                finish();
            }
        });

        // A new store instance; this same object later gives Identification_id for the query, the
        // delete and the insert.
        sessionStore = new EncryptedPrefs();
        // Read once here and passed unchanged to insertRmnch in saveRecord, so a change to
        // SUBCENTERID while this screen is open is not picked up.
        subCenterId = sessionStore.loadSecureValue(Equipments.this, "SUBCENTERID");


        //region Disable all inputs in read-only mode

        if (AppConfig.serverStatus == 2) {
            // Read-only mode. With serverStatus 2, Save is removed and Next is the only way
            // forward, so no answer can be validated or inserted from this screen.
            nextButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            // Each count field is both disabled and made non-clickable. Restored text still shows,
            // because setText works on a disabled EditText.
            bpMachineNumber.setEnabled(false);
            bpMachineNumber.setClickable(false);
            // The same pair of calls repeats for every count field through equipmentDetail57;
            // equipmentDetail1 and equipmentDetail4 are not used, since questions 1 and 4 use
            // named fields.
            equipmentDetail2.setEnabled(false);
            equipmentDetail2.setClickable(false);
            equipmentDetail3.setEnabled(false);
            equipmentDetail3.setClickable(false);
            adultWeighingScaleNumber.setEnabled(false);
            adultWeighingScaleNumber.setClickable(false);
            equipmentDetail5.setEnabled(false);
            equipmentDetail5.setClickable(false);
            equipmentDetail6.setEnabled(false);
            equipmentDetail6.setClickable(false);
            equipmentDetail7.setEnabled(false);
            equipmentDetail7.setClickable(false);
            equipmentDetail8.setEnabled(false);
            equipmentDetail8.setClickable(false);
            equipmentDetail9.setEnabled(false);
            equipmentDetail9.setClickable(false);
            equipmentDetail10.setEnabled(false);
            equipmentDetail10.setClickable(false);
            equipmentDetail11.setEnabled(false);
            equipmentDetail11.setClickable(false);
            equipmentDetail12.setEnabled(false);
            equipmentDetail12.setClickable(false);
            equipmentDetail13.setEnabled(false);
            equipmentDetail13.setClickable(false);
            equipmentDetail14.setEnabled(false);
            equipmentDetail14.setClickable(false);
            equipmentDetail15.setEnabled(false);
            equipmentDetail15.setClickable(false);
            equipmentDetail16.setEnabled(false);
            equipmentDetail16.setClickable(false);
            equipmentDetail17.setEnabled(false);
            equipmentDetail17.setClickable(false);
            equipmentDetail18.setEnabled(false);
            equipmentDetail18.setClickable(false);
            equipmentDetail19.setEnabled(false);
            equipmentDetail19.setClickable(false);
            equipmentDetail20.setEnabled(false);
            equipmentDetail20.setClickable(false);
            equipmentDetail21.setEnabled(false);
            equipmentDetail21.setClickable(false);
            equipmentDetail22.setEnabled(false);
            equipmentDetail22.setClickable(false);
            equipmentDetail23.setEnabled(false);
            equipmentDetail23.setClickable(false);
            equipmentDetail24.setEnabled(false);
            equipmentDetail24.setClickable(false);
            equipmentDetail25.setEnabled(false);
            equipmentDetail25.setClickable(false);
            equipmentDetail26.setEnabled(false);
            equipmentDetail26.setClickable(false);
            equipmentDetail27.setEnabled(false);
            equipmentDetail27.setClickable(false);
            equipmentDetail28.setEnabled(false);
            equipmentDetail28.setClickable(false);
            equipmentDetail29.setEnabled(false);
            equipmentDetail29.setClickable(false);
            equipmentDetail30.setEnabled(false);
            equipmentDetail30.setClickable(false);
            equipmentDetail31.setEnabled(false);
            equipmentDetail31.setClickable(false);
            equipmentDetail32.setEnabled(false);
            equipmentDetail32.setClickable(false);
            equipmentDetail33.setEnabled(false);
            equipmentDetail33.setClickable(false);
            equipmentDetail34.setEnabled(false);
            equipmentDetail34.setClickable(false);
            equipmentDetail35.setEnabled(false);
            equipmentDetail35.setClickable(false);
            equipmentDetail36.setEnabled(false);
            equipmentDetail36.setClickable(false);
            equipmentDetail37.setEnabled(false);
            equipmentDetail37.setClickable(false);
            equipmentDetail38.setEnabled(false);
            equipmentDetail38.setClickable(false);
            equipmentDetail39.setEnabled(false);
            equipmentDetail39.setClickable(false);
            equipmentDetail40.setEnabled(false);
            equipmentDetail40.setClickable(false);
            equipmentDetail41.setEnabled(false);
            equipmentDetail41.setClickable(false);
            equipmentDetail42.setEnabled(false);
            equipmentDetail42.setClickable(false);
            equipmentDetail43.setEnabled(false);
            equipmentDetail43.setClickable(false);
            equipmentDetail44.setEnabled(false);
            equipmentDetail44.setClickable(false);
            equipmentDetail45.setEnabled(false);
            equipmentDetail45.setClickable(false);
            equipmentDetail46.setEnabled(false);
            equipmentDetail46.setClickable(false);
            equipmentDetail47.setEnabled(false);
            equipmentDetail47.setClickable(false);
            equipmentDetail48.setEnabled(false);
            equipmentDetail48.setClickable(false);
            equipmentDetail49.setEnabled(false);
            equipmentDetail49.setClickable(false);
            equipmentDetail50.setEnabled(false);
            equipmentDetail50.setClickable(false);
            equipmentDetail51.setEnabled(false);
            equipmentDetail51.setClickable(false);
            equipmentDetail52.setEnabled(false);
            equipmentDetail52.setClickable(false);
            equipmentDetail53.setEnabled(false);
            equipmentDetail53.setClickable(false);
            equipmentDetail54.setEnabled(false);
            equipmentDetail54.setClickable(false);
            equipmentDetail55.setEnabled(false);
            equipmentDetail55.setClickable(false);
            equipmentDetail56.setEnabled(false);
            equipmentDetail56.setClickable(false);
            equipmentDetail57.setEnabled(false);
            equipmentDetail57.setClickable(false);

            // The RadioGroup itself stays enabled; its child buttons are disabled one by one so
            // the choice cannot change. The restore step's later setChecked calls still check
            // disabled buttons.
            for (int i = 0; i < equipmentChoiceGroup1.getChildCount(); i++) {
                equipmentChoiceGroup1.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup1.getChildAt(i).setClickable(false);
            }

            // getChildCount covers every child view of the group, so any extra views placed inside
            // a group in the layout are disabled too.
            for (int i = 0; i < equipmentChoiceGroup2.getChildCount(); i++) {
                equipmentChoiceGroup2.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup2.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup3.getChildCount(); i++) {
                equipmentChoiceGroup3.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup3.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup4.getChildCount(); i++) {
                equipmentChoiceGroup4.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup4.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup5.getChildCount(); i++) {
                equipmentChoiceGroup5.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup5.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup6.getChildCount(); i++) {
                equipmentChoiceGroup6.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup6.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup7.getChildCount(); i++) {
                equipmentChoiceGroup7.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup7.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup8.getChildCount(); i++) {
                equipmentChoiceGroup8.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup8.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup9.getChildCount(); i++) {
                equipmentChoiceGroup9.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup9.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup10.getChildCount(); i++) {
                equipmentChoiceGroup10.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup10.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup11.getChildCount(); i++) {
                equipmentChoiceGroup11.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup11.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup12.getChildCount(); i++) {
                equipmentChoiceGroup12.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup12.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup13.getChildCount(); i++) {
                equipmentChoiceGroup13.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup13.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup14.getChildCount(); i++) {
                equipmentChoiceGroup14.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup14.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup15.getChildCount(); i++) {
                equipmentChoiceGroup15.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup15.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup16.getChildCount(); i++) {
                equipmentChoiceGroup16.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup16.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup17.getChildCount(); i++) {
                equipmentChoiceGroup17.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup17.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup18.getChildCount(); i++) {
                equipmentChoiceGroup18.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup18.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup19.getChildCount(); i++) {
                equipmentChoiceGroup19.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup19.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup20.getChildCount(); i++) {
                equipmentChoiceGroup20.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup20.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup21.getChildCount(); i++) {
                equipmentChoiceGroup21.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup21.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup22.getChildCount(); i++) {
                equipmentChoiceGroup22.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup22.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup23.getChildCount(); i++) {
                equipmentChoiceGroup23.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup23.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup24.getChildCount(); i++) {
                equipmentChoiceGroup24.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup24.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup25.getChildCount(); i++) {
                equipmentChoiceGroup25.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup25.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup26.getChildCount(); i++) {
                equipmentChoiceGroup26.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup26.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup27.getChildCount(); i++) {
                equipmentChoiceGroup27.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup27.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup28.getChildCount(); i++) {
                equipmentChoiceGroup28.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup28.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup29.getChildCount(); i++) {
                equipmentChoiceGroup29.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup29.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup30.getChildCount(); i++) {
                equipmentChoiceGroup30.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup30.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup31.getChildCount(); i++) {
                equipmentChoiceGroup31.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup31.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup32.getChildCount(); i++) {
                equipmentChoiceGroup32.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup32.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup33.getChildCount(); i++) {
                equipmentChoiceGroup33.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup33.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup34.getChildCount(); i++) {
                equipmentChoiceGroup34.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup34.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup35.getChildCount(); i++) {
                equipmentChoiceGroup35.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup35.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup36.getChildCount(); i++) {
                equipmentChoiceGroup36.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup36.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup37.getChildCount(); i++) {
                equipmentChoiceGroup37.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup37.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup38.getChildCount(); i++) {
                equipmentChoiceGroup38.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup38.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup39.getChildCount(); i++) {
                equipmentChoiceGroup39.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup39.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup40.getChildCount(); i++) {
                equipmentChoiceGroup40.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup40.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup41.getChildCount(); i++) {
                equipmentChoiceGroup41.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup41.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup42.getChildCount(); i++) {
                equipmentChoiceGroup42.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup42.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup43.getChildCount(); i++) {
                equipmentChoiceGroup43.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup43.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup44.getChildCount(); i++) {
                equipmentChoiceGroup44.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup44.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup45.getChildCount(); i++) {
                equipmentChoiceGroup45.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup45.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup46.getChildCount(); i++) {
                equipmentChoiceGroup46.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup46.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup47.getChildCount(); i++) {
                equipmentChoiceGroup47.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup47.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup48.getChildCount(); i++) {
                equipmentChoiceGroup48.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup48.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup49.getChildCount(); i++) {
                equipmentChoiceGroup49.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup49.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup50.getChildCount(); i++) {
                equipmentChoiceGroup50.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup50.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup51.getChildCount(); i++) {
                equipmentChoiceGroup51.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup51.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup52.getChildCount(); i++) {
                equipmentChoiceGroup52.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup52.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup53.getChildCount(); i++) {
                equipmentChoiceGroup53.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup53.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup54.getChildCount(); i++) {
                equipmentChoiceGroup54.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup54.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup55.getChildCount(); i++) {
                equipmentChoiceGroup55.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup55.getChildAt(i).setClickable(false);
            }

            for (int i = 0; i < equipmentChoiceGroup56.getChildCount(); i++) {
                equipmentChoiceGroup56.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup56.getChildAt(i).setClickable(false);
            }

            // Last group. After this loop, no radio button and no count field on the form takes
            // input.
            for (int i = 0; i < equipmentChoiceGroup57.getChildCount(); i++) {
                equipmentChoiceGroup57.getChildAt(i).setEnabled(false);
                equipmentChoiceGroup57.getChildAt(i).setClickable(false);
            }
        }

        //endregion


        //region Go to Next Activity

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on without reading or saving any answer. In read-only mode this is the
                // only exit forward.
                Intent intent = new Intent(Equipments.this, DrugsAndSupplies.class);
                startActivity(intent);
                // finish() here matches saveRecord's navigation, so this screen is not left behind
                // DrugsAndSupplies.
                finish();
            }
        });

        //endregion


        //region Record count badge and restoring saved answers

        savedRecordCount = dbHelper.getRmnchCount();
        // The badge shows the count from getRmnchCount as text; for example 3 becomes "3".
        notificationBadge.setText(String.valueOf(savedRecordCount));
        // Saved answers are looked up only when at least one record is counted. With zero, every
        // answer int stays 0 and the count fields keep their layout state.
        if (savedRecordCount > 0) {

            // A fresh helper instance replaces the one made earlier; later calls, including
            // saveRecord's, use this one.
            dbHelper = new DatabaseHelper(this);
            // Selects RMNCH rows that match AppConfig's month, year and server status and the
            // session's Identification_id. Each value sits inside single quotes, so it is compared
            // as text. In read-only mode this looks for rows whose server_status is '2'.
            String queryString = "SELECT  * FROM " + "RMNCH" +
                    " where month = '" + AppConfig.month + "' and year = '"
                    + AppConfig.year + "' and server_status = '" + AppConfig.serverStatus +
                    "' and identification_id='" +
                    sessionStore.loadSecureValue(Equipments.this, "Identification_id") + "'";
            // getRmnchJson returns the selected rows as a JSON array string, which the next lines
            // parse.
            String jsonval = dbHelper.getRmnchJson(queryString);
            // Any exception in parsing or in one question jumps to the empty catch below. Examples
            // are a missing column or a value that is not a number. The questions handled before
            // it keep their restored values, the rest keep their defaults, and no message appears.
            try {
                // An empty array skips the loop and leaves every answer at 0.
                JSONArray records = new JSONArray(jsonval);

                // Rows are applied in order, so when more than one row matches, the last row's
                // answers and counts end up on screen.
                for (int i = 0; i < records.length(); i++) {
                    // getJSONObject throws if an element is not an object; that throw would stop
                    // the restore at this row.
                    JSONObject rec = records.getJSONObject(i);

                    // The stored answer is parsed as an int. "1" restores the first option with
                    // its count, and "2" restores the second. Any other number only sets
                    // bpMachineAnswer and checks no radio; with "0", validation asks for question
                    // 1 again.
                    bpMachineAnswer = Integer.parseInt(rec.getString("bp_machine"));
                    // Visibility and text are set before setChecked. The listener then sets
                    // bpMachineAnswer to 1 again and keeps the field visible, and it does not
                    // clear the restored text.
                    if (bpMachineAnswer == 1) {
                        bpMachineNumber.setVisibility(View.VISIBLE);
                        bpMachineNumber.setText(rec.getString("bp_machine_no").toString());
                        bpMachineYes.setChecked(true);

                    } else if (bpMachineAnswer == 2) {

                        // Checking the second option fires the group-1 listener, which sets the
                        // answer to 2, hides bpMachineNumber and clears its text.
                        bpMachineNo2.setChecked(true);
                    }
                    // Question 2 reads "stethoscope", and for "1" also "stethoscope_no", into
                    // counter2 and equipmentDetail2, with choiceButton3 or 4 checked.
                    counter2 = Integer.parseInt(rec.getString("stethoscope"));
                    if (counter2 == 1) {
                        equipmentDetail2.setVisibility(View.VISIBLE);
                        equipmentDetail2.setText(rec.getString("stethoscope_no").toString());
                        choiceButton3.setChecked(true);
                    } else if (counter2 == 2) {
                        // The second option's listener hides equipmentDetail2 and clears it, so a
                        // "no" answer never brings back stale count text.
                        choiceButton4.setChecked(true);
                    }
                    // Question 3 reads "fetoscope". Under either AppConfig flag its card is
                    // hidden, but a restored "1" still sets this count field VISIBLE inside the
                    // hidden card. Only the full checklist tests that field.
                    counter3 = Integer.parseInt(rec.getString("fetoscope"));
                    if (counter3 == 1) {
                        equipmentDetail3.setVisibility(View.VISIBLE);
                        equipmentDetail3.setText(rec.getString("fetoscope_no").toString());
                        choiceButton5.setChecked(true);
                    } else if (counter3 == 2) {
                        choiceButton6.setChecked(true);
                    }
                    // Here setChecked comes before visibility and text, unlike question 1. The
                    // result is the same, because the listener only shows the field for option 1
                    // and only clears text for option 2.
                    adultWeighingScaleAnswer = Integer.parseInt(rec.getString("adult_weighing_scale"));
                    if (adultWeighingScaleAnswer == 1) {
                        adultWeighingScaleYes.setChecked(true);
                        adultWeighingScaleNumber.setVisibility(View.VISIBLE);
                        adultWeighingScaleNumber.setText(rec.getString("adult_weighing_scale_no").toString());
                    } else if (adultWeighingScaleAnswer == 2) {

                        // A restored "2" leaves adultWeighingScaleNumber hidden and empty through
                        // the listener.
                        adultWeighingScaleNo2.setChecked(true);
                    }
                    // Question 5 reads "infant_weight_scale" and "infant_weight_scale_no"; option
                    // 1 checks choiceButton9 and option 2 checks choiceButton10.
                    counter5 = Integer.parseInt(rec.getString("infant_weight_scale"));
                    if (counter5 == 1) {
                        choiceButton9.setChecked(true);
                        equipmentDetail5.setVisibility(View.VISIBLE);
                        equipmentDetail5.setText(rec.getString("infant_weight_scale_no").toString());
                    } else if (counter5 == 2) {
                        choiceButton10.setChecked(true);
                    }
                    // Question 6 reads "inch_tape" into counter6. A stored "1" with an empty
                    // "inch_tape_no" restores a visible empty field, which Save then rejects for
                    // question 6.
                    counter6 = Integer.parseInt(rec.getString("inch_tape"));
                    if (counter6 == 1) {
                        choiceButton11.setChecked(true);
                        equipmentDetail6.setVisibility(View.VISIBLE);
                        equipmentDetail6.setText(rec.getString("inch_tape_no").toString());
                    } else if (counter6 == 2) {
                        choiceButton12.setChecked(true);
                    }
                    // The "thermometer" column feeds counter7 and equipmentDetail7. On save, that
                    // field's text is copied into thermometerNo.
                    counter7 = Integer.parseInt(rec.getString("thermometer"));
                    if (counter7 == 1) {
                        choiceButton13.setChecked(true);
                        equipmentDetail7.setVisibility(View.VISIBLE);
                        equipmentDetail7.setText(rec.getString("thermometer_no").toString());
                    } else if (counter7 == 2) {
                        choiceButton14.setChecked(true);
                    }
                    // Question 8 reads "haemoglobinometer" and "haemoglobinometer_no" into
                    // counter8 and equipmentDetail8; its radios are choiceButton15 and 16.
                    counter8 = Integer.parseInt(rec.getString("haemoglobinometer"));
                    if (counter8 == 1) {
                        equipmentDetail8.setVisibility(View.VISIBLE);
                        equipmentDetail8.setText(rec.getString("haemoglobinometer_no").toString());
                        choiceButton15.setChecked(true);
                    } else if (counter8 == 2) {
                        choiceButton16.setChecked(true);
                    }
                    // Question 9 reads "kidney_trays". The full and reduced checklists test it but
                    // the minimal one does not, because noBuilding hides equip_card_view9.
                    counter9 = Integer.parseInt(rec.getString("kidney_trays"));
                    if (counter9 == 1) {
                        equipmentDetail9.setVisibility(View.VISIBLE);
                        equipmentDetail9.setText(rec.getString("kidney_trays_no").toString());
                        choiceButton17.setChecked(true);
                    } else if (counter9 == 2) {
                        choiceButton18.setChecked(true);
                    }
                    // Question 10 reads "dressing_drum". Questions 10 to 23 are restored here like
                    // the rest but only the full checklist tests them.
                    counter10 = Integer.parseInt(rec.getString("dressing_drum"));
                    if (counter10 == 1) {
                        equipmentDetail10.setVisibility(View.VISIBLE);
                        equipmentDetail10.setText(rec.getString("dressing_drum_no").toString());
                        choiceButton19.setChecked(true);
                    } else if (counter10 == 2) {
                        choiceButton20.setChecked(true);
                    }
                    // Question 11 reads "cheatle_forceps" into the named cheatleForcepsAnswer and
                    // checks cheatleForcepsYes or cheatleForcepsNo2.
                    cheatleForcepsAnswer = Integer.parseInt(rec.getString("cheatle_forceps"));
                    if (cheatleForcepsAnswer == 1) {
                        equipmentDetail11.setVisibility(View.VISIBLE);
                        equipmentDetail11.setText(rec.getString("cheatle_forceps_no").toString());
                        cheatleForcepsYes.setChecked(true);
                    } else if (cheatleForcepsAnswer == 2) {
                        cheatleForcepsNo2.setChecked(true);
                    }
                    // Question 12 reads "cord_cutting" into cordCuttingAnswer and checks the
                    // numbered pair choiceButton23 or 24.
                    cordCuttingAnswer = Integer.parseInt(rec.getString("cord_cutting"));
                    if (cordCuttingAnswer == 1) {
                        equipmentDetail12.setVisibility(View.VISIBLE);
                        equipmentDetail12.setText(rec.getString("cord_cutting_no").toString());
                        choiceButton23.setChecked(true);
                    } else if (cordCuttingAnswer == 2) {
                        choiceButton24.setChecked(true);
                    }
                    // Question 13 reads "artery_forceps" into arteryForcepsAnswer and fills
                    // equipmentDetail13 from "artery_forceps_no".
                    arteryForcepsAnswer = Integer.parseInt(rec.getString("artery_forceps"));
                    if (arteryForcepsAnswer == 1) {
                        equipmentDetail13.setVisibility(View.VISIBLE);
                        equipmentDetail13.setText(rec.getString("artery_forceps_no").toString());
                        arteryForcepsYes.setChecked(true);
                    } else if (arteryForcepsAnswer == 2) {
                        arteryForcepsNo2.setChecked(true);
                    }
                    // Question 14 reads "sponge_holder". Question 17 reads the different column
                    // "sponge_holding", so the two must not be swapped when columns change.
                    counter14 = Integer.parseInt(rec.getString("sponge_holder"));
                    if (counter14 == 1) {
                        equipmentDetail14.setVisibility(View.VISIBLE);
                        equipmentDetail14.setText(rec.getString("sponge_holder_no").toString());
                        choiceButton27.setChecked(true);
                    } else if (counter14 == 2) {
                        choiceButton28.setChecked(true);
                    }
                    // Question 15 reads "iv_stand" into counter15, with choiceButton29 and 30 as
                    // its pair.
                    counter15 = Integer.parseInt(rec.getString("iv_stand"));
                    if (counter15 == 1) {
                        equipmentDetail15.setVisibility(View.VISIBLE);
                        equipmentDetail15.setText(rec.getString("iv_stand_no").toString());
                        choiceButton29.setChecked(true);
                    } else if (counter15 == 2) {
                        choiceButton30.setChecked(true);
                    }
                    // Question 16 reads "iv_sets" into counter16, with choiceButton31 and 32.
                    counter16 = Integer.parseInt(rec.getString("iv_sets"));
                    if (counter16 == 1) {
                        equipmentDetail16.setVisibility(View.VISIBLE);
                        equipmentDetail16.setText(rec.getString("iv_sets_no").toString());
                        choiceButton31.setChecked(true);
                    } else if (counter16 == 2) {
                        choiceButton32.setChecked(true);
                    }
                    // Question 17 reads "sponge_holding" and "sponge_holding_no"; its count goes
                    // into spongeHoldingNo on Save.
                    counter17 = Integer.parseInt(rec.getString("sponge_holding"));
                    if (counter17 == 1) {
                        equipmentDetail17.setVisibility(View.VISIBLE);
                        equipmentDetail17.setText(rec.getString("sponge_holding_no").toString());
                        choiceButton33.setChecked(true);
                    } else if (counter17 == 2) {
                        choiceButton34.setChecked(true);
                    }
                    // Question 18 reads "neonatal_bag" into counter18, with choiceButton35 and 36.
                    counter18 = Integer.parseInt(rec.getString("neonatal_bag"));
                    if (counter18 == 1) {
                        equipmentDetail18.setVisibility(View.VISIBLE);
                        equipmentDetail18.setText(rec.getString("neonatal_bag_no").toString());
                        choiceButton35.setChecked(true);
                    } else if (counter18 == 2) {
                        choiceButton36.setChecked(true);
                    }
                    // Question 19 reads "disposal_kits" into counter19, with choiceButton37 and
                    // 38.
                    counter19 = Integer.parseInt(rec.getString("disposal_kits"));
                    if (counter19 == 1) {
                        equipmentDetail19.setVisibility(View.VISIBLE);
                        equipmentDetail19.setText(rec.getString("disposal_kits_no").toString());
                        choiceButton37.setChecked(true);
                    } else if (counter19 == 2) {
                        choiceButton38.setChecked(true);
                    }
                    // Question 20 reads "radiant_warmer". The cards for questions 20 and 21 are
                    // held by equipmentCard10 and equipmentCard11 in bindViews.
                    counter20 = Integer.parseInt(rec.getString("radiant_warmer"));
                    if (counter20 == 1) {
                        equipmentDetail20.setVisibility(View.VISIBLE);
                        equipmentDetail20.setText(rec.getString("radiant_warmer_no").toString());
                        choiceButton39.setChecked(true);
                    } else if (counter20 == 2) {
                        choiceButton40.setChecked(true);
                    }
                    // Question 21 reads "oxygen_cylinder" into counter21, with choiceButton41 and
                    // 42.
                    counter21 = Integer.parseInt(rec.getString("oxygen_cylinder"));
                    if (counter21 == 1) {
                        equipmentDetail21.setVisibility(View.VISIBLE);
                        equipmentDetail21.setText(rec.getString("oxygen_cylinder_no").toString());
                        choiceButton41.setChecked(true);
                    } else if (counter21 == 2) {
                        choiceButton42.setChecked(true);
                    }
                    // Question 22 reads "nasal_catheter" into counter22, with choiceButton43 and
                    // 44.
                    counter22 = Integer.parseInt(rec.getString("nasal_catheter"));
                    if (counter22 == 1) {
                        equipmentDetail22.setVisibility(View.VISIBLE);
                        equipmentDetail22.setText(rec.getString("nasal_catheter_no").toString());
                        choiceButton43.setChecked(true);
                    } else if (counter22 == 2) {
                        choiceButton44.setChecked(true);
                    }
                    // Question 23 reads "mucus_extractor". It is the last of the run of questions
                    // that only the full checklist tests.
                    counter23 = Integer.parseInt(rec.getString("mucus_extractor"));
                    if (counter23 == 1) {
                        equipmentDetail23.setVisibility(View.VISIBLE);
                        equipmentDetail23.setText(rec.getString("mucus_extractor_no").toString());
                        choiceButton45.setChecked(true);
                    } else if (counter23 == 2) {
                        choiceButton46.setChecked(true);
                    }
                    // Question 24 reads "iucd_kit". The full and reduced checklists test it; the
                    // minimal one does not.
                    counter24 = Integer.parseInt(rec.getString("iucd_kit"));
                    if (counter24 == 1) {
                        equipmentDetail24.setVisibility(View.VISIBLE);
                        equipmentDetail24.setText(rec.getString("iucd_kit_no").toString());
                        choiceButton47.setChecked(true);
                    } else if (counter24 == 2) {
                        choiceButton48.setChecked(true);
                    }
                    // Question 25 reads the "vaccine_carrier" and "vaccine_carrier_no" columns.
                    // Its answer is counter25, its radios are choiceButton49 and choiceButton50,
                    // and on save its count text goes into vaccineCarrierNo.
                    counter25 = Integer.parseInt(rec.getString("vaccine_carrier"));
                    if (counter25 == 1) {
                        equipmentDetail25.setVisibility(View.VISIBLE);
                        equipmentDetail25.setText(rec.getString("vaccine_carrier_no").toString());
                        choiceButton49.setChecked(true);
                    } else if (counter25 == 2) {
                        choiceButton50.setChecked(true);
                    }
                    // Question 26 reads "ice_pack_box" and "ice_pack_box_no". All three checklists
                    // test it.
                    counter26 = Integer.parseInt(rec.getString("ice_pack_box"));
                    if (counter26 == 1) {
                        equipmentDetail26.setVisibility(View.VISIBLE);
                        equipmentDetail26.setText(rec.getString("ice_pack_box_no").toString());
                        choiceButton51.setChecked(true);
                    } else if (counter26 == 2) {
                        choiceButton52.setChecked(true);
                    }
                    // Question 27 reads "bed" into the named bedAnswer and fills equipmentDetail27
                    // from "bed_no".
                    bedAnswer = Integer.parseInt(rec.getString("bed"));
                    if (bedAnswer == 1) {
                        equipmentDetail27.setVisibility(View.VISIBLE);
                        equipmentDetail27.setText(rec.getString("bed_no").toString());
                        bedYes.setChecked(true);
                    } else if (bedAnswer == 2) {
                        bedNo2.setChecked(true);
                    }
                    // Question 28 reads "bedside_screen" into bedsideScreenAnswer. Both AppConfig
                    // flags hide its card.
                    bedsideScreenAnswer = Integer.parseInt(rec.getString("bedside_screen"));
                    if (bedsideScreenAnswer == 1) {
                        equipmentDetail28.setVisibility(View.VISIBLE);
                        equipmentDetail28.setText(rec.getString("bedside_screen_no").toString());
                        bedsideScreenYes.setChecked(true);
                    } else if (bedsideScreenAnswer == 2) {
                        bedsideScreenNo2.setChecked(true);
                    }
                    // Question 29 reads "footstep" into counter29, with choiceButton57 and 58.
                    counter29 = Integer.parseInt(rec.getString("footstep"));
                    if (counter29 == 1) {
                        equipmentDetail29.setVisibility(View.VISIBLE);
                        equipmentDetail29.setText(rec.getString("footstep_no").toString());
                        choiceButton57.setChecked(true);
                    } else if (counter29 == 2) {
                        choiceButton58.setChecked(true);
                    }
                    // Question 30 reads "labour_table" into counter30, with choiceButton59 and 60.
                    counter30 = Integer.parseInt(rec.getString("labour_table"));
                    if (counter30 == 1) {
                        equipmentDetail30.setVisibility(View.VISIBLE);
                        equipmentDetail30.setText(rec.getString("labour_table_no").toString());
                        choiceButton59.setChecked(true);
                    } else if (counter30 == 2) {
                        choiceButton60.setChecked(true);
                    }
                    // Question 31 reads "mackintosh_sheet" into counter31, with choiceButton61 and
                    // 62.
                    counter31 = Integer.parseInt(rec.getString("mackintosh_sheet"));
                    if (counter31 == 1) {
                        equipmentDetail31.setVisibility(View.VISIBLE);
                        equipmentDetail31.setText(rec.getString("mackintosh_sheet_no").toString());
                        choiceButton61.setChecked(true);
                    } else if (counter31 == 2) {
                        choiceButton62.setChecked(true);
                    }
                    // Question 32 reads "saucepan". It is the last question that only the full
                    // checklist tests.
                    counter32 = Integer.parseInt(rec.getString("saucepan"));
                    if (counter32 == 1) {
                        equipmentDetail32.setVisibility(View.VISIBLE);
                        equipmentDetail32.setText(rec.getString("saucepan_no").toString());
                        choiceButton63.setChecked(true);
                    } else if (counter32 == 2) {
                        choiceButton64.setChecked(true);
                    }
                    // Question 33 reads "lamp". From here to question 43 the full and reduced
                    // checklists both test the answer.
                    counter33 = Integer.parseInt(rec.getString("lamp"));
                    if (counter33 == 1) {
                        equipmentDetail33.setVisibility(View.VISIBLE);
                        equipmentDetail33.setText(rec.getString("lamp_no").toString());
                        choiceButton65.setChecked(true);
                    } else if (counter33 == 2) {
                        choiceButton66.setChecked(true);
                    }
                    // Question 34 reads "kerosene_stove" into counter34, with choiceButton67 and
                    // 68.
                    counter34 = Integer.parseInt(rec.getString("kerosene_stove"));
                    if (counter34 == 1) {
                        equipmentDetail34.setVisibility(View.VISIBLE);
                        equipmentDetail34.setText(rec.getString("kerosene_stove_no").toString());
                        choiceButton67.setChecked(true);
                    } else if (counter34 == 2) {
                        choiceButton68.setChecked(true);
                    }
                    // Question 35 reads the "tub" columns. Its answer is counter35, and on save
                    // its count text goes into tubNo.
                    counter35 = Integer.parseInt(rec.getString("tub"));
                    if (counter35 == 1) {
                        equipmentDetail35.setVisibility(View.VISIBLE);
                        equipmentDetail35.setText(rec.getString("tub_no").toString());
                        choiceButton69.setChecked(true);
                    } else if (counter35 == 2) {
                        choiceButton70.setChecked(true);
                    }
                    // Question 36 reads "mugs" into counter36, with choiceButton71 and 72.
                    counter36 = Integer.parseInt(rec.getString("mugs"));
                    if (counter36 == 1) {
                        equipmentDetail36.setVisibility(View.VISIBLE);
                        equipmentDetail36.setText(rec.getString("mugs_no").toString());
                        choiceButton71.setChecked(true);
                    } else if (counter36 == 2) {
                        choiceButton72.setChecked(true);
                    }
                    // Question 37 reads "basin" into the named basinAnswer and checks basinYes or
                    // basinNo2.
                    basinAnswer = Integer.parseInt(rec.getString("basin"));
                    if (basinAnswer == 1) {
                        equipmentDetail37.setVisibility(View.VISIBLE);
                        equipmentDetail37.setText(rec.getString("basin_no").toString());
                        basinYes.setChecked(true);
                    } else if (basinAnswer == 2) {
                        basinNo2.setChecked(true);
                    }
                    // Question 38 reads "colour_coded_bins" into colourCodedBinsAnswer but checks
                    // the numbered pair choiceButton75 and 76.
                    colourCodedBinsAnswer = Integer.parseInt(rec.getString("colour_coded_bins"));
                    if (colourCodedBinsAnswer == 1) {
                        equipmentDetail38.setVisibility(View.VISIBLE);
                        equipmentDetail38.setText(rec.getString("colour_coded_bins_no").toString());
                        choiceButton75.setChecked(true);
                    } else if (colourCodedBinsAnswer == 2) {
                        choiceButton76.setChecked(true);
                    }
                    // Question 39 reads "bleaching_powder" into bleachingPowderAnswer, with
                    // choiceButton77 and 78.
                    bleachingPowderAnswer = Integer.parseInt(rec.getString("bleaching_powder"));
                    if (bleachingPowderAnswer == 1) {
                        equipmentDetail39.setVisibility(View.VISIBLE);
                        equipmentDetail39.setText(rec.getString("bleaching_powder_no").toString());
                        choiceButton77.setChecked(true);
                    } else if (bleachingPowderAnswer == 2) {
                        choiceButton78.setChecked(true);
                    }
                    // Question 40 reads "examination_table" into counter40, with choiceButton79
                    // and 80.
                    counter40 = Integer.parseInt(rec.getString("examination_table"));
                    if (counter40 == 1) {
                        equipmentDetail40.setVisibility(View.VISIBLE);
                        equipmentDetail40.setText(rec.getString("examination_table_no").toString());
                        choiceButton79.setChecked(true);
                    } else if (counter40 == 2) {
                        choiceButton80.setChecked(true);
                    }
                    // Question 41 reads "chair" into chairAnswer, with choiceButton81 and 82.
                    chairAnswer = Integer.parseInt(rec.getString("chair"));
                    if (chairAnswer == 1) {
                        equipmentDetail41.setVisibility(View.VISIBLE);
                        equipmentDetail41.setText(rec.getString("chair_no").toString());
                        choiceButton81.setChecked(true);
                    } else if (chairAnswer == 2) {
                        choiceButton82.setChecked(true);
                    }
                    // Question 42 reads "benches" into benchesAnswer, with choiceButton83 and 84.
                    benchesAnswer = Integer.parseInt(rec.getString("benches"));
                    if (benchesAnswer == 1) {
                        equipmentDetail42.setVisibility(View.VISIBLE);
                        equipmentDetail42.setText(rec.getString("benches_no").toString());
                        choiceButton83.setChecked(true);
                    } else if (benchesAnswer == 2) {
                        choiceButton84.setChecked(true);
                    }
                    // Question 43 reads "dari". It is the last question whose card noBuilding
                    // hides.
                    counter43 = Integer.parseInt(rec.getString("dari"));
                    if (counter43 == 1) {
                        equipmentDetail43.setVisibility(View.VISIBLE);
                        equipmentDetail43.setText(rec.getString("dari_no").toString());
                        choiceButton85.setChecked(true);
                    } else if (counter43 == 2) {
                        choiceButton86.setChecked(true);
                    }
                    // Question 44 reads "bp_nc_disease" into bpNcDiseaseAnswer. From 44 to 57
                    // every checklist tests the answer.
                    bpNcDiseaseAnswer = Integer.parseInt(rec.getString("bp_nc_disease"));
                    if (bpNcDiseaseAnswer == 1) {
                        equipmentDetail44.setVisibility(View.VISIBLE);
                        equipmentDetail44.setText(rec.getString("bp_nc_disease_no").toString());
                        choiceButton87.setChecked(true);
                    } else if (bpNcDiseaseAnswer == 2) {
                        choiceButton88.setChecked(true);
                    }
                    // Question 45 reads "bp_stethoscope" into bpStethoscopeAnswer. Question 2's
                    // column is the separate "stethoscope".
                    bpStethoscopeAnswer = Integer.parseInt(rec.getString("bp_stethoscope"));
                    if (bpStethoscopeAnswer == 1) {
                        equipmentDetail45.setVisibility(View.VISIBLE);
                        equipmentDetail45.setText(rec.getString("bp_stethoscope_no").toString());
                        choiceButton89.setChecked(true);
                    } else if (bpStethoscopeAnswer == 2) {
                        choiceButton90.setChecked(true);
                    }
                    // Question 46 reads "glucometer" into counter46, with choiceButton91 and 92.
                    counter46 = Integer.parseInt(rec.getString("glucometer"));
                    if (counter46 == 1) {
                        equipmentDetail46.setVisibility(View.VISIBLE);
                        equipmentDetail46.setText(rec.getString("glucometer_no").toString());
                        choiceButton91.setChecked(true);
                    } else if (counter46 == 2) {
                        choiceButton92.setChecked(true);
                    }
                    // Question 47 reads "mouth_mirror" into counter47, with choiceButton93 and 94.
                    counter47 = Integer.parseInt(rec.getString("mouth_mirror"));
                    if (counter47 == 1) {
                        equipmentDetail47.setVisibility(View.VISIBLE);
                        equipmentDetail47.setText(rec.getString("mouth_mirror_no").toString());
                        choiceButton93.setChecked(true);
                    } else if (counter47 == 2) {
                        choiceButton94.setChecked(true);
                    }
                    // Question 48 reads the "torch_white_light" columns, and on save its count
                    // text goes into torchWhiteLightNo.
                    counter48 = Integer.parseInt(rec.getString("torch_white_light"));
                    if (counter48 == 1) {
                        equipmentDetail48.setVisibility(View.VISIBLE);
                        equipmentDetail48.setText(rec.getString("torch_white_light_no").toString());
                        choiceButton95.setChecked(true);
                    } else if (counter48 == 2) {
                        choiceButton96.setChecked(true);
                    }
                    // Question 49 reads the "wooden_spoon_retract" columns, and on save its count
                    // text goes into woodenSpoonRetractNo.
                    counter49 = Integer.parseInt(rec.getString("wooden_spoon_retract"));
                    if (counter49 == 1) {
                        equipmentDetail49.setVisibility(View.VISIBLE);
                        equipmentDetail49.setText(rec.getString("wooden_spoon_retract_no").toString());
                        choiceButton97.setChecked(true);
                    } else if (counter49 == 2) {
                        choiceButton98.setChecked(true);
                    }
                    // Question 50 reads "big_mirror" into bigMirrorAnswer. Its count field id is
                    // the underscore form EQUIP_GROUP1_ET_50.
                    bigMirrorAnswer = Integer.parseInt(rec.getString("big_mirror"));
                    if (bigMirrorAnswer == 1) {
                        equipmentDetail50.setVisibility(View.VISIBLE);
                        equipmentDetail50.setText(rec.getString("big_mirror_no").toString());
                        bigMirrorYes.setChecked(true);
                    } else if (bigMirrorAnswer == 2) {
                        bigMirrorNo2.setChecked(true);
                    }
                    // Question 51 reads "sulphuric_acid" into counter51, with choiceButton101 and
                    // 102.
                    counter51 = Integer.parseInt(rec.getString("sulphuric_acid"));
                    if (counter51 == 1) {
                        equipmentDetail51.setVisibility(View.VISIBLE);
                        equipmentDetail51.setText(rec.getString("sulphuric_acid_no").toString());
                        choiceButton101.setChecked(true);
                    } else if (counter51 == 2) {
                        choiceButton102.setChecked(true);
                    }
                    // Question 52 reads "acetic_acid" into aceticAcidAnswer and checks
                    // aceticAcidYes or aceticAcidNo2.
                    aceticAcidAnswer = Integer.parseInt(rec.getString("acetic_acid"));
                    if (aceticAcidAnswer == 1) {
                        equipmentDetail52.setVisibility(View.VISIBLE);
                        equipmentDetail52.setText(rec.getString("acetic_acid_no").toString());
                        aceticAcidYes.setChecked(true);
                    } else if (aceticAcidAnswer == 2) {
                        aceticAcidNo2.setChecked(true);
                    }
                    // Question 53 reads "benedicts_sol" into benedictsSolAnswer and checks
                    // benedictsSolYes or benedictsSolNo2.
                    benedictsSolAnswer = Integer.parseInt(rec.getString("benedicts_sol"));
                    if (benedictsSolAnswer == 1) {
                        equipmentDetail53.setVisibility(View.VISIBLE);
                        equipmentDetail53.setText(rec.getString("benedicts_sol_no").toString());
                        benedictsSolYes.setChecked(true);
                    } else if (benedictsSolAnswer == 2) {
                        benedictsSolNo2.setChecked(true);
                    }
                    // Question 54 reads "test_tubes". Question 57 reads the separate
                    // "test_tube_holder".
                    counter54 = Integer.parseInt(rec.getString("test_tubes"));
                    if (counter54 == 1) {
                        equipmentDetail54.setVisibility(View.VISIBLE);
                        equipmentDetail54.setText(rec.getString("test_tubes_no").toString());
                        choiceButton107.setChecked(true);
                    } else if (counter54 == 2) {
                        choiceButton108.setChecked(true);
                    }
                    // Question 55 reads "spirit_lamp" into counter55, with choiceButton109 and
                    // 110.
                    counter55 = Integer.parseInt(rec.getString("spirit_lamp"));
                    if (counter55 == 1) {
                        equipmentDetail55.setVisibility(View.VISIBLE);
                        equipmentDetail55.setText(rec.getString("spirit_lamp_no").toString());
                        choiceButton109.setChecked(true);
                    } else if (counter55 == 2) {
                        choiceButton110.setChecked(true);
                    }
                    // Question 56 reads "spec_coll_bottle" into counter56, with choiceButton111
                    // and 112.
                    counter56 = Integer.parseInt(rec.getString("spec_coll_bottle"));
                    if (counter56 == 1) {
                        equipmentDetail56.setVisibility(View.VISIBLE);
                        equipmentDetail56.setText(rec.getString("spec_coll_bottle_no").toString());
                        choiceButton111.setChecked(true);
                    } else if (counter56 == 2) {
                        choiceButton112.setChecked(true);
                    }
                    // Question 57 reads "test_tube_holder", the last column the loop body reads
                    // for a row.
                    counter57 = Integer.parseInt(rec.getString("test_tube_holder"));
                    if (counter57 == 1) {
                        equipmentDetail57.setVisibility(View.VISIBLE);
                        equipmentDetail57.setText(rec.getString("test_tube_holder_no").toString());
                        choiceButton113.setChecked(true);
                    } else if (counter57 == 2) {
                        choiceButton114.setChecked(true);
                    }
                }


            } catch (Exception e) {

            }
        }
        //endregion

        //region Determine the Financial Year

        Calendar calendar = Calendar.getInstance();
        // Computed here, before Save is wired, because saveRecord passes financialYear to the
        // insert. It is worked out once per screen and not refreshed.
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is 0 and December is 11.
        currentMonth = calendar.get(Calendar.MONTH);
        // The zero-based month becomes 1 to 12. Without this step April (MONTH 3) would compare as
        // 3 and fall into the previous financial year.
        currentMonth = currentMonth + 1;
        // January to March belong to the financial year that began the previous calendar year.
        // From April on, a new one starts. With YEAR 2024: MONTH 2 gives month 3 and "2023-24";
        // MONTH 3 gives month 4 and "2024-25", since 2024 % 100 + 1 is 25.
        if (currentMonth < 4) {
            financialYear = (currentYear - 1) + "-" + (currentYear % 100);
        } else {
            // The parentheses make + 1 arithmetic. Without them Java would add the digits onto the
            // string, so 2024 would give "2024-241" instead of "2024-25".
            financialYear = (currentYear) + "-" + ((currentYear % 100) + 1);
        }

        //endregion

        //region Form validation

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All 57 count texts are read first, whichever checklist runs. So every *No String
                // is a non-null copy of its field, empty if the field was cleared or never typed
                // in, and saveRecord inserts these copies.
                bpMachineNo = bpMachineNumber.getText().toString();
                stethoscopeNo = equipmentDetail2.getText().toString();
                fetoscopeNo = equipmentDetail3.getText().toString();
                adultWeighingScaleNo = adultWeighingScaleNumber.getText().toString();
                infantWeightScaleNo = equipmentDetail5.getText().toString();
                inchTapeNo = equipmentDetail6.getText().toString();
                thermometerNo = equipmentDetail7.getText().toString();
                haemoglobinometerNo = equipmentDetail8.getText().toString();
                kidneyTraysNo = equipmentDetail9.getText().toString();
                dressingDrumNo = equipmentDetail10.getText().toString();
                cheatleForcepsNo = equipmentDetail11.getText().toString();
                cordCuttingNo = equipmentDetail12.getText().toString();
                arteryForcepsNo = equipmentDetail13.getText().toString();
                spongeHolderNo = equipmentDetail14.getText().toString();
                ivStandNo = equipmentDetail15.getText().toString();
                ivSetsNo = equipmentDetail16.getText().toString();
                spongeHoldingNo = equipmentDetail17.getText().toString();
                neonatalBagNo = equipmentDetail18.getText().toString();
                disposalKitsNo = equipmentDetail19.getText().toString();
                radiantWarmerNo = equipmentDetail20.getText().toString();
                oxygenCylinderNo = equipmentDetail21.getText().toString();
                nasalCatheterNo = equipmentDetail22.getText().toString();
                mucusExtractorNo = equipmentDetail23.getText().toString();
                iucdKitNo = equipmentDetail24.getText().toString();
                vaccineCarrierNo = equipmentDetail25.getText().toString();
                icePackBoxNo = equipmentDetail26.getText().toString();
                bedNo = equipmentDetail27.getText().toString();
                bedsideScreenNo = equipmentDetail28.getText().toString();
                footstepNo = equipmentDetail29.getText().toString();
                labourTableNo = equipmentDetail30.getText().toString();
                mackintoshSheetNo = equipmentDetail31.getText().toString();
                saucepanNo = equipmentDetail32.getText().toString();
                lampNo = equipmentDetail33.getText().toString();
                keroseneStoveNo = equipmentDetail34.getText().toString();
                tubNo = equipmentDetail35.getText().toString();
                mugsNo = equipmentDetail36.getText().toString();
                basinNo = equipmentDetail37.getText().toString();
                colourCodedBinsNo = equipmentDetail38.getText().toString();
                bleachingPowderNo = equipmentDetail39.getText().toString();
                examinationTableNo = equipmentDetail40.getText().toString();
                chairNo = equipmentDetail41.getText().toString();
                benchesNo = equipmentDetail42.getText().toString();
                dariNo = equipmentDetail43.getText().toString();
                bpNcDiseaseNo = equipmentDetail44.getText().toString();
                bpStethoscopeNo = equipmentDetail45.getText().toString();
                glucometerNo = equipmentDetail46.getText().toString();
                mouthMirrorNo = equipmentDetail47.getText().toString();
                torchWhiteLightNo = equipmentDetail48.getText().toString();
                woodenSpoonRetractNo = equipmentDetail49.getText().toString();
                bigMirrorNo = equipmentDetail50.getText().toString();
                sulphuricAcidNo = equipmentDetail51.getText().toString();
                aceticAcidNo = equipmentDetail52.getText().toString();
                benedictsSolNo = equipmentDetail53.getText().toString();
                testTubesNo = equipmentDetail54.getText().toString();
                spiritLampNo = equipmentDetail55.getText().toString();
                specCollBottleNo = equipmentDetail56.getText().toString();
                // Last copy. The checklist chosen below decides only which of these values are
                // tested; all of them are saved.
                testTubeHolderNo = equipmentDetail57.getText().toString();

                //region Reduced checklist

                if (AppConfig.noDeliveryFacility && !AppConfig.noBuilding) {
                    // Reduced checklist: questions 1, 2, 4 to 9, 24 to 26 and 33 to 57. If both
                    // AppConfig flags are set, minimal applies instead. Checks run in question order and
                    // stop at the first failure with one toast, so nothing is saved until every
                    // listed question passes.
                    if (bpMachineNumber.getVisibility() == View.VISIBLE) {
                        // With the count field visible, question 1 fails if no option is recorded
                        // or if the text is exactly empty or exactly "0". The match is literal:
                        // "00" and " 0" pass, and answer 1 with "5" passes.
                        if (bpMachineAnswer == 0 || bpMachineNo.equals("") || bpMachineNo.equals("0")) {
                            Toast.makeText(context, "Please fill correct information for Question 1 .", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // This check catches a question left unanswered while its count field is
                    // hidden. With answer 2 the field is GONE, so only this check applies, and it
                    // passes.
                    if (bpMachineAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 1    ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 2 follows the same two-step rule. The return statements end the
                    // handler at the first failure, so later questions are not tested until this
                    // one is fixed.
                    if (equipmentDetail2.getVisibility() == View.VISIBLE) {
                        if (counter2 == 0 || stethoscopeNo.equals("") || stethoscopeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 2    ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // getVisibility reads the field's own flag, not whether its card is hidden, so
                    // this pair behaves the same inside a hidden card.
                    if (counter2 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 2  ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The reduced checklist skips question 3, because noDeliveryFacility hides its
                    // card in bindViews.
                    if (adultWeighingScaleNumber.getVisibility() == View.VISIBLE) {
                        // adultWeighingScaleNo is the text copied from adultWeighingScaleNumber at
                        // the top of this handler.
                        if (adultWeighingScaleAnswer == 0 || adultWeighingScaleNo.equals("") || adultWeighingScaleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 4     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (adultWeighingScaleAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 4     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 5: with equipmentDetail5 visible, answer 1 and "2" pass, while
                    // answer 1 and "" fail with the question 5 toast.
                    if (equipmentDetail5.getVisibility() == View.VISIBLE) {
                        if (counter5 == 0 || infantWeightScaleNo.equals("") || infantWeightScaleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 5     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter5 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 5     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail6.getVisibility() == View.VISIBLE) {
                        if (counter6 == 0 || inchTapeNo.equals("") || inchTapeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 6     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter6 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 6     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // thermometerNo is tested only while equipmentDetail7 is visible; once option
                    // 2 has cleared and hidden the field, only counter7 is tested.
                    if (equipmentDetail7.getVisibility() == View.VISIBLE) {
                        if (counter7 == 0 || thermometerNo.equals("") || thermometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 7     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter7 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 7     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail8.getVisibility() == View.VISIBLE) {
                        if (counter8 == 0 || haemoglobinometerNo.equals("") || haemoglobinometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 8     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter8 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 8     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 9 is the last of the early run in this checklist.
                    if (equipmentDetail9.getVisibility() == View.VISIBLE) {
                        if (counter9 == 0 || kidneyTraysNo.equals("") || kidneyTraysNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 9     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter9 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 9     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The list jumps from question 9 to 24. noDeliveryFacility hides the cards of
                    // questions 10 to 23, so their answers are saved as they stand, 0 unless
                    // restored, without any check.
                    if (equipmentDetail24.getVisibility() == View.VISIBLE) {
                        if (counter24 == 0 || iucdKitNo.equals("") || iucdKitNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 24     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter24 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 24     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail25.getVisibility() == View.VISIBLE) {
                        // vaccineCarrierNo holds equipmentDetail25's text, which is question 25's
                        // count.
                        if (counter25 == 0 || vaccineCarrierNo.equals("") || vaccineCarrierNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 25     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter25 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 25     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 26 is the last before a second gap: questions 27 to 32 are hidden
                    // under noDeliveryFacility.
                    if (equipmentDetail26.getVisibility() == View.VISIBLE) {
                        if (counter26 == 0 || icePackBoxNo.equals("") || icePackBoxNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 26     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter26 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 26     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Checks resume at question 33, matching the first card that
                    // noDeliveryFacility leaves visible after the gap.
                    if (equipmentDetail33.getVisibility() == View.VISIBLE) {
                        if (counter33 == 0 || lampNo.equals("") || lampNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 33     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter33 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 33     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail34.getVisibility() == View.VISIBLE) {
                        if (counter34 == 0 || keroseneStoveNo.equals("") || keroseneStoveNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 34     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter34 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 34     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail35.getVisibility() == View.VISIBLE) {
                        // tubNo holds equipmentDetail35's text, which is question 35's
                        // count.
                        if (counter35 == 0 || tubNo.equals("") || tubNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 35     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter35 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 35     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail36.getVisibility() == View.VISIBLE) {
                        if (counter36 == 0 || mugsNo.equals("") || mugsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 36     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter36 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 36     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 37 tests basinAnswer and basinNo, the named fields for that
                    // question.
                    if (equipmentDetail37.getVisibility() == View.VISIBLE) {
                        if (basinAnswer == 0 || basinNo.equals("") || basinNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 37     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (basinAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 37     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail38.getVisibility() == View.VISIBLE) {
                        if (colourCodedBinsAnswer == 0 || colourCodedBinsNo.equals("") || colourCodedBinsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 38     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (colourCodedBinsAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 38     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail39.getVisibility() == View.VISIBLE) {
                        if (bleachingPowderAnswer == 0 || bleachingPowderNo.equals("") || bleachingPowderNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 39     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bleachingPowderAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 39     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail40.getVisibility() == View.VISIBLE) {
                        if (counter40 == 0 || examinationTableNo.equals("") || examinationTableNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 40     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter40 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 40     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail41.getVisibility() == View.VISIBLE) {
                        if (chairAnswer == 0 || chairNo.equals("") || chairNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 41     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (chairAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 41     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail42.getVisibility() == View.VISIBLE) {
                        if (benchesAnswer == 0 || benchesNo.equals("") || benchesNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 42     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (benchesAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 42     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail43.getVisibility() == View.VISIBLE) {
                        if (counter43 == 0 || dariNo.equals("") || dariNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 43     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter43 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 43     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // From question 44 on, all three checklists test the same questions in the
                    // same order.
                    if (equipmentDetail44.getVisibility() == View.VISIBLE) {
                        if (bpNcDiseaseAnswer == 0 || bpNcDiseaseNo.equals("") || bpNcDiseaseNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 44     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpNcDiseaseAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 44     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail45.getVisibility() == View.VISIBLE) {
                        if (bpStethoscopeAnswer == 0 || bpStethoscopeNo.equals("") || bpStethoscopeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 45     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpStethoscopeAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 45     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail46.getVisibility() == View.VISIBLE) {
                        if (counter46 == 0 || glucometerNo.equals("") || glucometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 46     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter46 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 46     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail47.getVisibility() == View.VISIBLE) {
                        if (counter47 == 0 || mouthMirrorNo.equals("") || mouthMirrorNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 47     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter47 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 47     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail48.getVisibility() == View.VISIBLE) {
                        // torchWhiteLightNo holds equipmentDetail48's text, which is question 48's
                        // count.
                        if (counter48 == 0 || torchWhiteLightNo.equals("") || torchWhiteLightNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 48     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter48 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 48     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail49.getVisibility() == View.VISIBLE) {
                        // woodenSpoonRetractNo holds equipmentDetail49's text, which is question 49's
                        // count.
                        if (counter49 == 0 || woodenSpoonRetractNo.equals("") || woodenSpoonRetractNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 49     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter49 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 49     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail50.getVisibility() == View.VISIBLE) {
                        if (bigMirrorAnswer == 0 || bigMirrorNo.equals("") || bigMirrorNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 50     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bigMirrorAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 50     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail51.getVisibility() == View.VISIBLE) {
                        if (counter51 == 0 || sulphuricAcidNo.equals("") || sulphuricAcidNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 51     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter51 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 51     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail52.getVisibility() == View.VISIBLE) {
                        if (aceticAcidAnswer == 0 || aceticAcidNo.equals("") || aceticAcidNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 52     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (aceticAcidAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 52     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail53.getVisibility() == View.VISIBLE) {
                        if (benedictsSolAnswer == 0 || benedictsSolNo.equals("") || benedictsSolNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 53     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (benedictsSolAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 53     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail54.getVisibility() == View.VISIBLE) {
                        if (counter54 == 0 || testTubesNo.equals("") || testTubesNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 54     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter54 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 54     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail55.getVisibility() == View.VISIBLE) {
                        if (counter55 == 0 || spiritLampNo.equals("") || spiritLampNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 55     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter55 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 55     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail56.getVisibility() == View.VISIBLE) {
                        if (counter56 == 0 || specCollBottleNo.equals("") || specCollBottleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 56     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter56 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 56     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 57 ends this checklist; no other check sits between it and
                    // saveRecord.
                    if (equipmentDetail57.getVisibility() == View.VISIBLE) {
                        if (counter57 == 0 || testTubeHolderNo.equals("") || testTubeHolderNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 57     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter57 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 57     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only when every listed question has passed. saveRecord still writes
                    // the skipped questions, with their current answer ints and count texts.
                    saveRecord();
                }

                //endregion

                //region Minimal checklist

                else if (AppConfig.noBuilding) {
                    // Minimal checklist, used whenever noBuilding is set: questions 1, 2, 4
                    // to 8, 25, 26 and 44 to 57, with the same two checks per question.
                    if (bpMachineNumber.getVisibility() == View.VISIBLE) {
                        // Same rule as the other checklists, with a slightly different toast text;
                        // all three test question 1.
                        if (bpMachineAnswer == 0 || bpMachineNo.equals("") || bpMachineNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 1     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpMachineAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 1     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail2.getVisibility() == View.VISIBLE) {
                        if (counter2 == 0 || stethoscopeNo.equals("") || stethoscopeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 2     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter2 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 2     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The minimal checklist also skips question 3, because noBuilding hides
                    // equip_card_view3 too.
                    if (adultWeighingScaleNumber.getVisibility() == View.VISIBLE) {
                        if (adultWeighingScaleAnswer == 0 || adultWeighingScaleNo.equals("") || adultWeighingScaleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 4     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (adultWeighingScaleAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 4     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail5.getVisibility() == View.VISIBLE) {
                        if (counter5 == 0 || infantWeightScaleNo.equals("") || infantWeightScaleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 5     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter5 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 5     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail6.getVisibility() == View.VISIBLE) {
                        if (counter6 == 0 || inchTapeNo.equals("") || inchTapeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 6     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter6 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 6     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail7.getVisibility() == View.VISIBLE) {
                        if (counter7 == 0 || thermometerNo.equals("") || thermometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 7     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter7 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 7     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail8.getVisibility() == View.VISIBLE) {
                        if (counter8 == 0 || haemoglobinometerNo.equals("") || haemoglobinometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 8     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter8 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 8     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // From question 8 the list jumps to 25. noBuilding hides cards 9 to 24, which
                    // is views 9 and 24 more than noDeliveryFacility hides.
                    if (equipmentDetail25.getVisibility() == View.VISIBLE) {
                        if (counter25 == 0 || vaccineCarrierNo.equals("") || vaccineCarrierNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 25     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter25 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 25     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail26.getVisibility() == View.VISIBLE) {
                        if (counter26 == 0 || icePackBoxNo.equals("") || icePackBoxNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 26     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter26 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 26     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // noBuilding hides questions 27 to 43, so checks resume at 44 and run through
                    // 57.
                    if (equipmentDetail44.getVisibility() == View.VISIBLE) {
                        if (bpNcDiseaseAnswer == 0 || bpNcDiseaseNo.equals("") || bpNcDiseaseNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 44     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpNcDiseaseAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 44     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail45.getVisibility() == View.VISIBLE) {
                        if (bpStethoscopeAnswer == 0 || bpStethoscopeNo.equals("") || bpStethoscopeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 45     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpStethoscopeAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 45     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail46.getVisibility() == View.VISIBLE) {
                        if (counter46 == 0 || glucometerNo.equals("") || glucometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 46     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter46 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 46     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail47.getVisibility() == View.VISIBLE) {
                        if (counter47 == 0 || mouthMirrorNo.equals("") || mouthMirrorNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 47     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter47 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 47     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail48.getVisibility() == View.VISIBLE) {
                        if (counter48 == 0 || torchWhiteLightNo.equals("") || torchWhiteLightNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 48     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter48 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 48     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail49.getVisibility() == View.VISIBLE) {
                        if (counter49 == 0 || woodenSpoonRetractNo.equals("") || woodenSpoonRetractNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 49     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter49 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 49     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail50.getVisibility() == View.VISIBLE) {
                        if (bigMirrorAnswer == 0 || bigMirrorNo.equals("") || bigMirrorNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 50     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bigMirrorAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 50     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail51.getVisibility() == View.VISIBLE) {
                        if (counter51 == 0 || sulphuricAcidNo.equals("") || sulphuricAcidNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 51     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter51 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 51     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail52.getVisibility() == View.VISIBLE) {
                        if (aceticAcidAnswer == 0 || aceticAcidNo.equals("") || aceticAcidNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 52     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (aceticAcidAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 52     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail53.getVisibility() == View.VISIBLE) {
                        if (benedictsSolAnswer == 0 || benedictsSolNo.equals("") || benedictsSolNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 53     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (benedictsSolAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 53     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail54.getVisibility() == View.VISIBLE) {
                        if (counter54 == 0 || testTubesNo.equals("") || testTubesNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 54     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter54 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 54     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail55.getVisibility() == View.VISIBLE) {
                        if (counter55 == 0 || spiritLampNo.equals("") || spiritLampNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 55     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter55 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 55     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail56.getVisibility() == View.VISIBLE) {
                        if (counter56 == 0 || specCollBottleNo.equals("") || specCollBottleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 56     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter56 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 56     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (equipmentDetail57.getVisibility() == View.VISIBLE) {
                        if (counter57 == 0 || testTubeHolderNo.equals("") || testTubeHolderNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 57     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter57 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 57     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only after the last check here passes; a return from any earlier
                    // check prevents the save.
                    saveRecord();
                }

                //endregion

                //region Full checklist

                else if (!AppConfig.noBuilding || !AppConfig.noDeliveryFacility) {
                    // This branch runs only when noBuilding is false, since the branch above
                    // handles every noBuilding case, and noDeliveryFacility is false, since
                    // otherwise the first branch applies. Its condition is therefore always true
                    // here, and questions 1 to 57 are tested in order.
                    if (bpMachineNumber.getVisibility() == View.VISIBLE) {
                        if (bpMachineAnswer == 0 || bpMachineNo.equals("") || bpMachineNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 1     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpMachineAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 1     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 2 uses counter2 and stethoscopeNo; all three checklists test it.
                    if (equipmentDetail2.getVisibility() == View.VISIBLE) {
                        if (counter2 == 0 || stethoscopeNo.equals("") || stethoscopeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 2     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter2 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 2     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // This is the only checklist that tests question 3, and it runs only when
                    // neither flag hides that question's card.
                    if (equipmentDetail3.getVisibility() == View.VISIBLE) {
                        if (counter3 == 0 || fetoscopeNo.equals("") || fetoscopeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 3     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter3 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 3     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 4 uses adultWeighingScaleAnswer and adultWeighingScaleNo; all three
                    // checklists test it.
                    if (adultWeighingScaleNumber.getVisibility() == View.VISIBLE) {
                        if (adultWeighingScaleAnswer == 0 || adultWeighingScaleNo.equals("") || adultWeighingScaleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 4     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (adultWeighingScaleAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 4     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 5, tested in all three checklists, uses counter5 and
                    // infantWeightScaleNo.
                    if (equipmentDetail5.getVisibility() == View.VISIBLE) {
                        if (counter5 == 0 || infantWeightScaleNo.equals("") || infantWeightScaleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 5     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter5 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 5     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 6, tested in all three checklists, uses counter6 and inchTapeNo.
                    if (equipmentDetail6.getVisibility() == View.VISIBLE) {
                        if (counter6 == 0 || inchTapeNo.equals("") || inchTapeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 6     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter6 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 6     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 7, tested in all three checklists, uses counter7 and thermometerNo.
                    if (equipmentDetail7.getVisibility() == View.VISIBLE) {
                        if (counter7 == 0 || thermometerNo.equals("") || thermometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 7     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter7 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 7     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 8 is the last of the early questions that every checklist tests.
                    if (equipmentDetail8.getVisibility() == View.VISIBLE) {
                        if (counter8 == 0 || haemoglobinometerNo.equals("") || haemoglobinometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 8     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter8 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 8     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 9 is tested here and in the reduced checklist, not in the minimal
                    // one.
                    if (equipmentDetail9.getVisibility() == View.VISIBLE) {
                        if (counter9 == 0 || kidneyTraysNo.equals("") || kidneyTraysNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 9     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter9 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 9     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 10 opens the run of questions 10 to 23, which only this checklist
                    // tests.
                    if (equipmentDetail10.getVisibility() == View.VISIBLE) {
                        if (counter10 == 0 || dressingDrumNo.equals("") || dressingDrumNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 10     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter10 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 10     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 11 tests the named cheatleForcepsAnswer, not counter11.
                    if (equipmentDetail11.getVisibility() == View.VISIBLE) {
                        if (cheatleForcepsAnswer == 0 || cheatleForcepsNo.equals("") || cheatleForcepsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 11     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (cheatleForcepsAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 11     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 12 tests cordCuttingAnswer with cordCuttingNo.
                    if (equipmentDetail12.getVisibility() == View.VISIBLE) {
                        if (cordCuttingAnswer == 0 || cordCuttingNo.equals("") || cordCuttingNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 12     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (cordCuttingAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 12     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 13 tests arteryForcepsAnswer with arteryForcepsNo.
                    if (equipmentDetail13.getVisibility() == View.VISIBLE) {
                        if (arteryForcepsAnswer == 0 || arteryForcepsNo.equals("") || arteryForcepsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 13     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (arteryForcepsAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 13     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 14 tests counter14 with spongeHolderNo.
                    if (equipmentDetail14.getVisibility() == View.VISIBLE) {
                        if (counter14 == 0 || spongeHolderNo.equals("") || spongeHolderNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 14     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter14 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 14     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 15 tests counter15 with ivStandNo.
                    if (equipmentDetail15.getVisibility() == View.VISIBLE) {
                        if (counter15 == 0 || ivStandNo.equals("") || ivStandNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 15     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter15 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 15     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 16 tests counter16 with ivSetsNo.
                    if (equipmentDetail16.getVisibility() == View.VISIBLE) {
                        if (counter16 == 0 || ivSetsNo.equals("") || ivSetsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 16     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter16 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 16     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 17 tests counter17 with spongeHoldingNo, the count copied from
                    // equipmentDetail17.
                    if (equipmentDetail17.getVisibility() == View.VISIBLE) {
                        if (counter17 == 0 || spongeHoldingNo.equals("") || spongeHoldingNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 17     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter17 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 17     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 18 tests counter18 with neonatalBagNo.
                    if (equipmentDetail18.getVisibility() == View.VISIBLE) {
                        if (counter18 == 0 || neonatalBagNo.equals("") || neonatalBagNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 18     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter18 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 18     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 19 tests counter19 with disposalKitsNo.
                    if (equipmentDetail19.getVisibility() == View.VISIBLE) {
                        if (counter19 == 0 || disposalKitsNo.equals("") || disposalKitsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 19     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter19 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 19     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 20 tests counter20 with radiantWarmerNo.
                    if (equipmentDetail20.getVisibility() == View.VISIBLE) {
                        if (counter20 == 0 || radiantWarmerNo.equals("") || radiantWarmerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 20     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter20 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 20     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 21 tests counter21 with oxygenCylinderNo.
                    if (equipmentDetail21.getVisibility() == View.VISIBLE) {
                        if (counter21 == 0 || oxygenCylinderNo.equals("") || oxygenCylinderNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 21     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter21 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 21     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 22 tests counter22 with nasalCatheterNo.
                    if (equipmentDetail22.getVisibility() == View.VISIBLE) {
                        if (counter22 == 0 || nasalCatheterNo.equals("") || nasalCatheterNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 22     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter22 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 22     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 23 is the last question that only this checklist tests before
                    // question 24.
                    if (equipmentDetail23.getVisibility() == View.VISIBLE) {
                        if (counter23 == 0 || mucusExtractorNo.equals("") || mucusExtractorNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 23     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter23 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 23     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 24 is tested here and in the reduced checklist.
                    if (equipmentDetail24.getVisibility() == View.VISIBLE) {
                        if (counter24 == 0 || iucdKitNo.equals("") || iucdKitNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 24     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter24 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 24     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 25 is tested in all three checklists, with counter25 and
                    // vaccineCarrierNo.
                    if (equipmentDetail25.getVisibility() == View.VISIBLE) {
                        if (counter25 == 0 || vaccineCarrierNo.equals("") || vaccineCarrierNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 25     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter25 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 25     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 26 is tested in all three checklists, with counter26 and
                    // icePackBoxNo.
                    if (equipmentDetail26.getVisibility() == View.VISIBLE) {
                        if (counter26 == 0 || icePackBoxNo.equals("") || icePackBoxNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 26     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter26 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 26     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Questions 27 to 32 appear only in this checklist; questions 33 to 43 are
                    // shared with the reduced one.
                    if (equipmentDetail27.getVisibility() == View.VISIBLE) {
                        if (bedAnswer == 0 || bedNo.equals("") || bedNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 27     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bedAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 27     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 28 tests bedsideScreenAnswer with bedsideScreenNo.
                    if (equipmentDetail28.getVisibility() == View.VISIBLE) {
                        if (bedsideScreenAnswer == 0 || bedsideScreenNo.equals("") || bedsideScreenNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 28     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bedsideScreenAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 28     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 29 tests counter29 with footstepNo.
                    if (equipmentDetail29.getVisibility() == View.VISIBLE) {
                        if (counter29 == 0 || footstepNo.equals("") || footstepNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 29     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter29 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 29     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 30 tests counter30 with labourTableNo.
                    if (equipmentDetail30.getVisibility() == View.VISIBLE) {
                        if (counter30 == 0 || labourTableNo.equals("") || labourTableNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 30     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter30 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 30     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 31 tests counter31 with mackintoshSheetNo.
                    if (equipmentDetail31.getVisibility() == View.VISIBLE) {
                        if (counter31 == 0 || mackintoshSheetNo.equals("") || mackintoshSheetNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 31     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter31 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 31     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 32 is the last question that only this checklist tests.
                    if (equipmentDetail32.getVisibility() == View.VISIBLE) {
                        if (counter32 == 0 || saucepanNo.equals("") || saucepanNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 32     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter32 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 32     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 33 is the first question shared with the reduced checklist after
                    // the gap.
                    if (equipmentDetail33.getVisibility() == View.VISIBLE) {
                        if (counter33 == 0 || lampNo.equals("") || lampNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 33     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter33 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 33     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 34 tests counter34 with keroseneStoveNo.
                    if (equipmentDetail34.getVisibility() == View.VISIBLE) {
                        if (counter34 == 0 || keroseneStoveNo.equals("") || keroseneStoveNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 34     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter34 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 34     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 35 tests counter35 with tubNo.
                    if (equipmentDetail35.getVisibility() == View.VISIBLE) {
                        if (counter35 == 0 || tubNo.equals("") || tubNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 35     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter35 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 35     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 36 tests counter36 with mugsNo.
                    if (equipmentDetail36.getVisibility() == View.VISIBLE) {
                        if (counter36 == 0 || mugsNo.equals("") || mugsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 36     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter36 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 36     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 37 tests basinAnswer with basinNo.
                    if (equipmentDetail37.getVisibility() == View.VISIBLE) {
                        if (basinAnswer == 0 || basinNo.equals("") || basinNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 37     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (basinAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 37     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 38 tests colourCodedBinsAnswer with colourCodedBinsNo.
                    if (equipmentDetail38.getVisibility() == View.VISIBLE) {
                        if (colourCodedBinsAnswer == 0 || colourCodedBinsNo.equals("") || colourCodedBinsNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 38     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (colourCodedBinsAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 38     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 39 tests bleachingPowderAnswer with bleachingPowderNo.
                    if (equipmentDetail39.getVisibility() == View.VISIBLE) {
                        if (bleachingPowderAnswer == 0 || bleachingPowderNo.equals("") || bleachingPowderNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 39     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bleachingPowderAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 39     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 40 tests counter40 with examinationTableNo.
                    if (equipmentDetail40.getVisibility() == View.VISIBLE) {
                        if (counter40 == 0 || examinationTableNo.equals("") || examinationTableNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 40     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter40 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 40     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 41 tests chairAnswer with chairNo.
                    if (equipmentDetail41.getVisibility() == View.VISIBLE) {
                        if (chairAnswer == 0 || chairNo.equals("") || chairNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 41     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (chairAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 41     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 42 tests benchesAnswer with benchesNo.
                    if (equipmentDetail42.getVisibility() == View.VISIBLE) {
                        if (benchesAnswer == 0 || benchesNo.equals("") || benchesNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 42     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (benchesAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 42     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 43 is the last question that the minimal checklist leaves out.
                    if (equipmentDetail43.getVisibility() == View.VISIBLE) {
                        if (counter43 == 0 || dariNo.equals("") || dariNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 43     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter43 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 43     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 44 begins the run that all three checklists test.
                    if (equipmentDetail44.getVisibility() == View.VISIBLE) {
                        if (bpNcDiseaseAnswer == 0 || bpNcDiseaseNo.equals("") || bpNcDiseaseNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 44     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpNcDiseaseAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 44     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 45 tests bpStethoscopeAnswer with bpStethoscopeNo.
                    if (equipmentDetail45.getVisibility() == View.VISIBLE) {
                        if (bpStethoscopeAnswer == 0 || bpStethoscopeNo.equals("") || bpStethoscopeNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 45     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bpStethoscopeAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 45     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 46 tests counter46 with glucometerNo.
                    if (equipmentDetail46.getVisibility() == View.VISIBLE) {
                        if (counter46 == 0 || glucometerNo.equals("") || glucometerNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 46     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter46 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 46     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 47 tests counter47 with mouthMirrorNo.
                    if (equipmentDetail47.getVisibility() == View.VISIBLE) {
                        if (counter47 == 0 || mouthMirrorNo.equals("") || mouthMirrorNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 47     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter47 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 47     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 48 tests counter48 with torchWhiteLightNo.
                    if (equipmentDetail48.getVisibility() == View.VISIBLE) {
                        if (counter48 == 0 || torchWhiteLightNo.equals("") || torchWhiteLightNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 48     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter48 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 48     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 49 tests counter49 with woodenSpoonRetractNo.
                    if (equipmentDetail49.getVisibility() == View.VISIBLE) {
                        if (counter49 == 0 || woodenSpoonRetractNo.equals("") || woodenSpoonRetractNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 49     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter49 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 49     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 50 tests bigMirrorAnswer with bigMirrorNo.
                    if (equipmentDetail50.getVisibility() == View.VISIBLE) {
                        if (bigMirrorAnswer == 0 || bigMirrorNo.equals("") || bigMirrorNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 50     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (bigMirrorAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 50     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 51 tests counter51 with sulphuricAcidNo.
                    if (equipmentDetail51.getVisibility() == View.VISIBLE) {
                        if (counter51 == 0 || sulphuricAcidNo.equals("") || sulphuricAcidNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 51     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter51 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 51     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 52 tests aceticAcidAnswer with aceticAcidNo.
                    if (equipmentDetail52.getVisibility() == View.VISIBLE) {
                        if (aceticAcidAnswer == 0 || aceticAcidNo.equals("") || aceticAcidNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 52     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (aceticAcidAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 52     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 53 tests benedictsSolAnswer with benedictsSolNo.
                    if (equipmentDetail53.getVisibility() == View.VISIBLE) {
                        if (benedictsSolAnswer == 0 || benedictsSolNo.equals("") || benedictsSolNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 53     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (benedictsSolAnswer == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 53     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 54 tests counter54 with testTubesNo.
                    if (equipmentDetail54.getVisibility() == View.VISIBLE) {
                        if (counter54 == 0 || testTubesNo.equals("") || testTubesNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 54     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter54 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 54     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 55 tests counter55 with spiritLampNo.
                    if (equipmentDetail55.getVisibility() == View.VISIBLE) {
                        if (counter55 == 0 || spiritLampNo.equals("") || spiritLampNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 55     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter55 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 55     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 56 tests counter56 with specCollBottleNo.
                    if (equipmentDetail56.getVisibility() == View.VISIBLE) {
                        if (counter56 == 0 || specCollBottleNo.equals("") || specCollBottleNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 56     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter56 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 56     ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Question 57 is the last test before the save.
                    if (equipmentDetail57.getVisibility() == View.VISIBLE) {
                        if (counter57 == 0 || testTubeHolderNo.equals("") || testTubeHolderNo.equals("0")) {
                            Toast.makeText(context, " Please fill correct information for Question 57     ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (counter57 == 0) {
                        Toast.makeText(context, " Please fill correct information for Question 57     ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Reached only after all 57 questions pass.
                    saveRecord();
                }

                //endregion

            }
        });
        //endregion
    }

//region Save data in internal database

    public void saveRecord() {

        //region Clear previously stored data

        if (savedRecordCount > 0) {

            // Runs only when onCreate counted saved records. It passes the RMNCH table name, the
            // identification_id column and the session's Identification_id. Unlike the restore
            // query, month, year and server status are not part of this call. The delete is issued
            // before the insert, so it has already run if the insert below then fails.
            dbHelper.deleteRecord("RMNCH",
                    "identification_id",
                    sessionStore.loadSecureValue(Equipments.this, "Identification_id"));
        }

        //endregion

        //region Save data in internal database

        boolean result =
                dbHelper.insertRmnch(bpMachineAnswer, bpMachineNo, counter2, stethoscopeNo, counter3,
                        fetoscopeNo, adultWeighingScaleAnswer, adultWeighingScaleNo, counter5,
                        infantWeightScaleNo, counter6, inchTapeNo, counter7, thermometerNo, counter8,
                        haemoglobinometerNo, counter9, kidneyTraysNo, counter10, dressingDrumNo,
                        cheatleForcepsAnswer, cheatleForcepsNo, cordCuttingAnswer, cordCuttingNo,
                        arteryForcepsAnswer, arteryForcepsNo, counter14, spongeHolderNo, counter15, ivStandNo,
                        counter16, ivSetsNo, counter17, spongeHoldingNo, counter18, neonatalBagNo,
                        counter19, disposalKitsNo, counter20, radiantWarmerNo, counter21, oxygenCylinderNo,
                        counter22, nasalCatheterNo, counter23, mucusExtractorNo, counter24, iucdKitNo,
                        counter25, vaccineCarrierNo, counter26, icePackBoxNo, bedAnswer, bedNo,
                        bedsideScreenAnswer, bedsideScreenNo, counter29, footstepNo, counter30,
                        labourTableNo, counter31, mackintoshSheetNo, counter32, saucepanNo, counter33,
                        lampNo, counter34, keroseneStoveNo, counter35, tubNo, counter36, mugsNo,
                        basinAnswer, basinNo, colourCodedBinsAnswer, colourCodedBinsNo, bleachingPowderAnswer,
                        bleachingPowderNo, counter40, examinationTableNo, chairAnswer, chairNo, benchesAnswer,
                        benchesNo, counter43, dariNo, bpNcDiseaseAnswer, bpNcDiseaseNo, bpStethoscopeAnswer,
                        bpStethoscopeNo, counter46, glucometerNo, counter47, mouthMirrorNo, counter48,
                        torchWhiteLightNo, counter49, woodenSpoonRetractNo, bigMirrorAnswer, bigMirrorNo, counter51,
                        sulphuricAcidNo, aceticAcidAnswer, aceticAcidNo, benedictsSolAnswer, benedictsSolNo,
                        counter54, testTubesNo, counter55, spiritLampNo, counter56, specCollBottleNo,
                        counter57, testTubeHolderNo, sessionStore.loadSecureValue(Equipments.this, "Identification_id"),
                        financialYear, AppConfig.month, AppConfig.year, subCenterId, 0, 0);

        //endregion

        //region Navigate to Next Activity

        if (result) {
            // insertRmnch was given each answer int followed by its count String, in question
            // order, then Identification_id, financialYear, AppConfig.month, AppConfig.year,
            // subCenterId and two literal zeros. A true result means the insert reported success.
            Toast.makeText(this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
            // Moves forward to DrugsAndSupplies, the same target as the Next button.
            Intent intent = new Intent(Equipments.this, DrugsAndSupplies.class);
            startActivity(intent);
            // finish() takes this form off the back stack after a successful save.
            finish();
        } else {
            // On failure the form stays open with all inputs as they were, and Save can be pressed
            // again. savedRecordCount is unchanged, so a retry issues the delete again whenever it
            // was issued the first time.
            Toast.makeText(this, "Unable to save record", Toast.LENGTH_SHORT).show();
        }

        //endregion

    }

//endregion

    @Override
    public void onBackPressed() {
        // The first press only shows the dialog and sets exitPending. A second press within two
        // seconds falls through to the default back handling.
        if (exitPending) {
            // Default Activity back handling closes this screen without the dialog's move to
            // Infrastructure.
            super.onBackPressed();
        } else {
            // Set before the dialog appears, so the two-second window starts at this press.
            exitPending = true;
            showLeaveConfirmation();
            // The Handler is built on the calling thread's looper, the main thread in
            // onBackPressed, so exitPending is changed on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 2000 ms the next back press shows the dialog again instead of leaving.
                    exitPending = false;
                }
            }, 2000);
        }
    }


    //Declarations

    //CARD VIEWS
    CardView equipmentCard110, equipmentCard102, equipmentCard122, equipmentCard132, equipmentCard142, equipmentCard162, equipmentCard172, equipmentCard182, equipmentCard192;


    /**
     * Binds the cards and radio groups, hides the cards that the AppConfig flags exclude, and
     * installs one checked-change listener per group. It must run after setContentView and before
     * the restore and read-only steps in onCreate, which rely on the groups and listeners set up
     * here. The count EditTexts and named radios are bound later in onCreate; a listener touches
     * them only when a group's check changes, which cannot happen until after that binding.
     */
    private void bindViews() {

        //Card binding

        equipmentCard110=findViewById(R.id.equip_card_view1);
        // equip_card_view1 is held by equipmentCard110, and views 2 to 5 by equipmentCard2 to 5.
        // Of these five, the flags hide only view 3.
        equipmentCard2=findViewById(R.id.equip_card_view2);
        equipmentCard3=findViewById(R.id.equip_card_view3);
        equipmentCard4=findViewById(R.id.equip_card_view4);
        equipmentCard5=findViewById(R.id.equip_card_view5);
        // Views 6 to 9 go into equipmentCard53 to 56. Only equipmentCard56 (view 9) is ever
        // hidden, and only by noBuilding.
        equipmentCard53=findViewById(R.id.equip_card_view6);
        equipmentCard54=findViewById(R.id.equip_card_view7);
        equipmentCard55=findViewById(R.id.equip_card_view8);
        equipmentCard56=findViewById(R.id.equip_card_view9);
        // View 10 is held by equipmentCard102 and view 11 by equipmentCard1. Both flags hide both.
        equipmentCard102=findViewById(R.id.equip_card_view10);
        equipmentCard1=findViewById(R.id.equip_card_view11);
        equipmentCard12=findViewById(R.id.equip_card_view12);
        equipmentCard13=findViewById(R.id.equip_card_view13);
        equipmentCard14=findViewById(R.id.equip_card_view14);
        // View 15 is held by the field equipmentCard, which has no number.
        equipmentCard=findViewById(R.id.equip_card_view15);
        equipmentCard16=findViewById(R.id.equip_card_view16);
        equipmentCard17=findViewById(R.id.equip_card_view17);
        equipmentCard18=findViewById(R.id.equip_card_view18);
        equipmentCard19=findViewById(R.id.equip_card_view19);
        // Views 20 and 21 are held by equipmentCard10 and equipmentCard11.
        equipmentCard10=findViewById(R.id.equip_card_view20);
        equipmentCard11=findViewById(R.id.equip_card_view21);
        // Views 22, 23, 24, 26, 27, 28 and 29 use the names equipmentCard122, 132, 142, 162, 172,
        // 182 and 192, while view 25 is held by equipmentCard15.
        equipmentCard122=findViewById(R.id.equip_card_view22);
        equipmentCard132=findViewById(R.id.equip_card_view23);
        equipmentCard142=findViewById(R.id.equip_card_view24);
        equipmentCard15=findViewById(R.id.equip_card_view25);
        equipmentCard162=findViewById(R.id.equip_card_view26);
        equipmentCard172=findViewById(R.id.equip_card_view27);
        equipmentCard182=findViewById(R.id.equip_card_view28);
        equipmentCard192=findViewById(R.id.equip_card_view29);
        // From view 30 to view 57, the field number is the view number minus ten; for example view
        // 43 is equipmentCard33.
        equipmentCard20=findViewById(R.id.equip_card_view30);
        equipmentCard21=findViewById(R.id.equip_card_view31);
        equipmentCard22=findViewById(R.id.equip_card_view32);
        equipmentCard23=findViewById(R.id.equip_card_view33);
        equipmentCard24=findViewById(R.id.equip_card_view34);
        equipmentCard25=findViewById(R.id.equip_card_view35);
        equipmentCard26=findViewById(R.id.equip_card_view36);
        equipmentCard27=findViewById(R.id.equip_card_view37);
        equipmentCard28=findViewById(R.id.equip_card_view38);
        equipmentCard29=findViewById(R.id.equip_card_view39);

        equipmentCard30=findViewById(R.id.equip_card_view40);
        equipmentCard31=findViewById(R.id.equip_card_view41);
        equipmentCard32=findViewById(R.id.equip_card_view42);
        equipmentCard33=findViewById(R.id.equip_card_view43);
        equipmentCard34=findViewById(R.id.equip_card_view44);
        equipmentCard35=findViewById(R.id.equip_card_view45);
        equipmentCard36=findViewById(R.id.equip_card_view46);
        equipmentCard37=findViewById(R.id.equip_card_view47);
        equipmentCard38=findViewById(R.id.equip_card_view48);
        equipmentCard39=findViewById(R.id.equip_card_view49);

        equipmentCard40=findViewById(R.id.equip_card_view50);
        equipmentCard41=findViewById(R.id.equip_card_view51);
        equipmentCard42=findViewById(R.id.equip_card_view52);
        equipmentCard43=findViewById(R.id.equip_card_view53);
        equipmentCard44=findViewById(R.id.equip_card_view54);
        equipmentCard45=findViewById(R.id.equip_card_view55);
        equipmentCard46=findViewById(R.id.equip_card_view56);
        equipmentCard47=findViewById(R.id.equip_card_view57);


        //radio button binding

        equipmentChoiceGroup1=findViewById(R.id.radio_groupEQUIP1);
        // Group fields and resource ids match one to one, from radio_groupEQUIP1 to
        // radio_groupEQUIP57.
        equipmentChoiceGroup2=findViewById(R.id.radio_groupEQUIP2);
        equipmentChoiceGroup3=findViewById(R.id.radio_groupEQUIP3);
        equipmentChoiceGroup4=findViewById(R.id.radio_groupEQUIP4);
        equipmentChoiceGroup5=findViewById(R.id.radio_groupEQUIP5);
        equipmentChoiceGroup6=findViewById(R.id.radio_groupEQUIP6);
        equipmentChoiceGroup7=findViewById(R.id.radio_groupEQUIP7);
        equipmentChoiceGroup8=findViewById(R.id.radio_groupEQUIP8);
        equipmentChoiceGroup9=findViewById(R.id.radio_groupEQUIP9);
        equipmentChoiceGroup10=findViewById(R.id.radio_groupEQUIP10);
        equipmentChoiceGroup11=findViewById(R.id.radio_groupEQUIP11);
        equipmentChoiceGroup12=findViewById(R.id.radio_groupEQUIP12);
        equipmentChoiceGroup13=findViewById(R.id.radio_groupEQUIP13);
        equipmentChoiceGroup14=findViewById(R.id.radio_groupEQUIP14);
        equipmentChoiceGroup15=findViewById(R.id.radio_groupEQUIP15);
        equipmentChoiceGroup16=findViewById(R.id.radio_groupEQUIP16);
        equipmentChoiceGroup17=findViewById(R.id.radio_groupEQUIP17);
        equipmentChoiceGroup18=findViewById(R.id.radio_groupEQUIP18);
        equipmentChoiceGroup19=findViewById(R.id.radio_groupEQUIP19);

        equipmentChoiceGroup20=findViewById(R.id.radio_groupEQUIP20);
        equipmentChoiceGroup21=findViewById(R.id.radio_groupEQUIP21);
        equipmentChoiceGroup22=findViewById(R.id.radio_groupEQUIP22);
        equipmentChoiceGroup23=findViewById(R.id.radio_groupEQUIP23);
        equipmentChoiceGroup24=findViewById(R.id.radio_groupEQUIP24);
        equipmentChoiceGroup25=findViewById(R.id.radio_groupEQUIP25);
        equipmentChoiceGroup26=findViewById(R.id.radio_groupEQUIP26);
        equipmentChoiceGroup27=findViewById(R.id.radio_groupEQUIP27);
        equipmentChoiceGroup28=findViewById(R.id.radio_groupEQUIP28);
        equipmentChoiceGroup29=findViewById(R.id.radio_groupEQUIP29);

        equipmentChoiceGroup30=findViewById(R.id.radio_groupEQUIP30);
        equipmentChoiceGroup31=findViewById(R.id.radio_groupEQUIP31);
        equipmentChoiceGroup32=findViewById(R.id.radio_groupEQUIP32);
        equipmentChoiceGroup33=findViewById(R.id.radio_groupEQUIP33);
        equipmentChoiceGroup34=findViewById(R.id.radio_groupEQUIP34);
        equipmentChoiceGroup35=findViewById(R.id.radio_groupEQUIP35);
        equipmentChoiceGroup36=findViewById(R.id.radio_groupEQUIP36);
        equipmentChoiceGroup37=findViewById(R.id.radio_groupEQUIP37);
        equipmentChoiceGroup38=findViewById(R.id.radio_groupEQUIP38);
        equipmentChoiceGroup39=findViewById(R.id.radio_groupEQUIP39);

        equipmentChoiceGroup40=findViewById(R.id.radio_groupEQUIP40);
        equipmentChoiceGroup41=findViewById(R.id.radio_groupEQUIP41);
        equipmentChoiceGroup42=findViewById(R.id.radio_groupEQUIP42);
        equipmentChoiceGroup43=findViewById(R.id.radio_groupEQUIP43);
        equipmentChoiceGroup44=findViewById(R.id.radio_groupEQUIP44);
        equipmentChoiceGroup45=findViewById(R.id.radio_groupEQUIP45);
        equipmentChoiceGroup46=findViewById(R.id.radio_groupEQUIP46);
        equipmentChoiceGroup47=findViewById(R.id.radio_groupEQUIP47);
        equipmentChoiceGroup48=findViewById(R.id.radio_groupEQUIP48);
        equipmentChoiceGroup49=findViewById(R.id.radio_groupEQUIP49);

        equipmentChoiceGroup50=findViewById(R.id.radio_groupEQUIP50);
        equipmentChoiceGroup51=findViewById(R.id.radio_groupEQUIP51);
        equipmentChoiceGroup52=findViewById(R.id.radio_groupEQUIP52);
        equipmentChoiceGroup53=findViewById(R.id.radio_groupEQUIP53);
        equipmentChoiceGroup54=findViewById(R.id.radio_groupEQUIP54);
        equipmentChoiceGroup55=findViewById(R.id.radio_groupEQUIP55);
        equipmentChoiceGroup56=findViewById(R.id.radio_groupEQUIP56);
        equipmentChoiceGroup57=findViewById(R.id.radio_groupEQUIP57);

        //Hide the cards that do not apply to the selected checklist
        if(AppConfig.noDeliveryFacility){

            // With noDeliveryFacility, the cards for views 3, 10 to 23 and 27 to 32 are hidden.
            // These are exactly the questions the reduced checklist in onCreate skips. Hiding a
            // card only removes it from the layout; any answer restored into those questions is
            // still saved.
            equipmentCard3.setVisibility(View.GONE);
            equipmentCard102.setVisibility(View.GONE);
            equipmentCard1.setVisibility(View.GONE);
            equipmentCard12.setVisibility(View.GONE);
            equipmentCard13.setVisibility(View.GONE);
            equipmentCard14.setVisibility(View.GONE);
            equipmentCard.setVisibility(View.GONE);
            equipmentCard16.setVisibility(View.GONE);
            equipmentCard17.setVisibility(View.GONE);
            equipmentCard18.setVisibility(View.GONE);
            equipmentCard19.setVisibility(View.GONE);
            equipmentCard10.setVisibility(View.GONE);
            equipmentCard11.setVisibility(View.GONE);
            equipmentCard122.setVisibility(View.GONE);
            equipmentCard132.setVisibility(View.GONE);
            // Views 24 to 26 are not in this list, so those cards stay visible. The list continues
            // with views 27 to 32.
            equipmentCard172.setVisibility(View.GONE);
            equipmentCard182.setVisibility(View.GONE);
            equipmentCard192.setVisibility(View.GONE);
            equipmentCard20.setVisibility(View.GONE);
            equipmentCard21.setVisibility(View.GONE);
            equipmentCard22.setVisibility(View.GONE);


        }

        // noBuilding hides views 3, 9 to 24 and 27 to 43, which includes every card the block
        // above hides. When both flags are set, both blocks run and the visible set is the
        // noBuilding one. That matches the minimal checklist that onCreate picks in that case.
        if(AppConfig.noBuilding){
            equipmentCard3.setVisibility(View.GONE);
            // Only noBuilding hides view 9, so the reduced checklist tests question 9 and the
            // minimal one does not.
            equipmentCard56.setVisibility(View.GONE);
            equipmentCard102.setVisibility(View.GONE);
            equipmentCard1.setVisibility(View.GONE);
            equipmentCard12.setVisibility(View.GONE);
            equipmentCard13.setVisibility(View.GONE);
            equipmentCard14.setVisibility(View.GONE);
            equipmentCard.setVisibility(View.GONE);
            equipmentCard16.setVisibility(View.GONE);
            equipmentCard17.setVisibility(View.GONE);
            equipmentCard18.setVisibility(View.GONE);
            equipmentCard19.setVisibility(View.GONE);
            equipmentCard10.setVisibility(View.GONE);
            equipmentCard11.setVisibility(View.GONE);
            equipmentCard122.setVisibility(View.GONE);
            equipmentCard132.setVisibility(View.GONE);
            // Likewise, only noBuilding hides view 24 (equipmentCard142).
            equipmentCard142.setVisibility(View.GONE);
            equipmentCard172.setVisibility(View.GONE);
            equipmentCard182.setVisibility(View.GONE);
            equipmentCard192.setVisibility(View.GONE);
            equipmentCard20.setVisibility(View.GONE);
            equipmentCard21.setVisibility(View.GONE);
            equipmentCard22.setVisibility(View.GONE);
            // Only noBuilding hides views 33 to 43 (equipmentCard23 to 33).
            equipmentCard23.setVisibility(View.GONE);
            equipmentCard24.setVisibility(View.GONE);
            equipmentCard25.setVisibility(View.GONE);
            equipmentCard26.setVisibility(View.GONE);
            equipmentCard27.setVisibility(View.GONE);
            equipmentCard28.setVisibility(View.GONE);
            equipmentCard29.setVisibility(View.GONE);

            equipmentCard30.setVisibility(View.GONE);
            equipmentCard31.setVisibility(View.GONE);
            equipmentCard32.setVisibility(View.GONE);
            equipmentCard33.setVisibility(View.GONE);
        }



        //each group stores 1 for its first option (details field shown) and 2 for its second (details field hidden and cleared)
        equipmentChoiceGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares checkedId with the RB1 and RB2 ids. Any other id, including the -1 a
                // RadioGroup reports when its check is cleared, changes nothing.
                if(checkedId == R.id.EQUIP_GROUP1_RB1){
                    // Answer 1 shows the count field and keeps its text, so a restored or
                    // earlier-typed count appears again.
                    bpMachineAnswer = 1;
                    bpMachineNumber.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP1_RB2){
                    bpMachineAnswer=2;
                    // GONE makes the visible-field test in validation false, so only the answer
                    // check applies to question 1.
                    bpMachineNumber.setVisibility(View.GONE);
                    // Clearing the text means a count typed before switching to the second option
                    // is not saved.
                    bpMachineNumber.setText("");
                }
            }
        });

        equipmentChoiceGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 2 follows the same pattern: RB1 sets counter2 to 1 and shows
                // equipmentDetail2, and RB2 sets 2 and hides and clears it.
                if(checkedId == R.id.EQUIP_GROUP2_RB1){
                    counter2 = 1;
                    equipmentDetail2.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP2_RB2){
                    counter2 = 2;
                    equipmentDetail2.setVisibility(View.GONE);
                    equipmentDetail2.setText("");
                }
            }
        });

        equipmentChoiceGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 3's listener still runs when its card is hidden. It fires from a
                // restored row's setChecked even though the user cannot see the question.
                if(checkedId == R.id.EQUIP_GROUP3_RB1){
                    counter3 = 1;
                    equipmentDetail3.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP3_RB2){
                    counter3 = 2;
                    equipmentDetail3.setVisibility(View.GONE);
                    equipmentDetail3.setText("");
                }
            }
        });

        equipmentChoiceGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 4 writes the named adultWeighingScaleAnswer and toggles
                // adultWeighingScaleNumber.
                if(checkedId == R.id.EQUIP_GROUP4_RB1){
                    adultWeighingScaleAnswer = 1;
                    adultWeighingScaleNumber.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP4_RB2){
                    adultWeighingScaleAnswer = 2;
                    adultWeighingScaleNumber.setVisibility(View.GONE);
                    adultWeighingScaleNumber.setText("");
                }
            }
        });

        equipmentChoiceGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP5_RB1){
                    counter5 = 1;
                    equipmentDetail5.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP5_RB2){
                    counter5 = 2;
                    equipmentDetail5.setVisibility(View.GONE);
                    equipmentDetail5.setText("");
                }
            }
        });

        equipmentChoiceGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP6_RB1){
                    counter6 = 1;
                    equipmentDetail6.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP6_RB2){
                    counter6 = 2;
                    equipmentDetail6.setVisibility(View.GONE);
                    equipmentDetail6.setText("");
                }
            }
        });

        equipmentChoiceGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP7_RB1){
                    counter7 = 1;
                    equipmentDetail7.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP7_RB2){
                    counter7 = 2;
                    equipmentDetail7.setVisibility(View.GONE);
                    equipmentDetail7.setText("");
                }
            }
        });

        equipmentChoiceGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP8_RB1){
                    counter8 = 1;
                    equipmentDetail8.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP8_RB2){
                    counter8 = 2;
                    equipmentDetail8.setVisibility(View.GONE);
                    equipmentDetail8.setText("");
                }
            }
        });

        equipmentChoiceGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP9_RB1){
                    counter9 = 1;
                    equipmentDetail9.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP9_RB2){
                    counter9 = 2;
                    equipmentDetail9.setVisibility(View.GONE);
                    equipmentDetail9.setText("");
                }
            }
        });

        equipmentChoiceGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP10_RB1){
                    counter10 = 1;
                    equipmentDetail10.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP10_RB2){
                    counter10 = 2;
                    equipmentDetail10.setVisibility(View.GONE);
                    equipmentDetail10.setText("");
                }
            }
        });

        equipmentChoiceGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 11 writes cheatleForcepsAnswer; counter11 is not involved.
                if(checkedId == R.id.EQUIP_GROUP11_RB1){
                    cheatleForcepsAnswer = 1;
                    equipmentDetail11.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP11_RB2){
                    cheatleForcepsAnswer = 2;
                    equipmentDetail11.setVisibility(View.GONE);
                    equipmentDetail11.setText("");
                }
            }
        });

        equipmentChoiceGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 12 writes cordCuttingAnswer, the field the insert and validation read
                // for question 12.
                if(checkedId == R.id.EQUIP_GROUP12_RB1){
                    cordCuttingAnswer = 1;
                    equipmentDetail12.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP12_RB2){
                    cordCuttingAnswer = 2;
                    equipmentDetail12.setVisibility(View.GONE);
                    equipmentDetail12.setText("");
                }
            }
        });

        equipmentChoiceGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP13_RB1){
                    arteryForcepsAnswer = 1;
                    equipmentDetail13.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP13_RB2){
                    arteryForcepsAnswer = 2;
                    equipmentDetail13.setVisibility(View.GONE);
                    equipmentDetail13.setText("");
                }
            }
        });

        equipmentChoiceGroup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP14_RB1){
                    counter14 = 1;
                    equipmentDetail14.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP14_RB2){
                    counter14 = 2;
                    equipmentDetail14.setVisibility(View.GONE);
                    equipmentDetail14.setText("");
                }
            }
        });

        equipmentChoiceGroup15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP15_RB1){
                    counter15 = 1;
                    equipmentDetail15.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP15_RB2){
                    counter15 = 2;
                    equipmentDetail15.setVisibility(View.GONE);
                    equipmentDetail15.setText("");
                }
            }
        });

        equipmentChoiceGroup16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP16_RB1){
                    counter16 = 1;
                    equipmentDetail16.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP16_RB2){
                    counter16 = 2;
                    equipmentDetail16.setVisibility(View.GONE);
                    equipmentDetail16.setText("");
                }
            }
        });

        equipmentChoiceGroup17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP17_RB1){
                    counter17 = 1;
                    equipmentDetail17.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP17_RB2){
                    counter17 = 2;
                    equipmentDetail17.setVisibility(View.GONE);
                    equipmentDetail17.setText("");
                }
            }
        });

        equipmentChoiceGroup18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP18_RB1){
                    counter18 = 1;
                    equipmentDetail18.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP18_RB2){
                    counter18 = 2;
                    equipmentDetail18.setVisibility(View.GONE);
                    equipmentDetail18.setText("");
                }
            }
        });

        equipmentChoiceGroup19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP19_RB1){
                    counter19 = 1;
                    equipmentDetail19.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP19_RB2){
                    counter19 = 2;
                    equipmentDetail19.setVisibility(View.GONE);
                    equipmentDetail19.setText("");
                }
            }
        });

        equipmentChoiceGroup20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP20_RB1){
                    counter20 = 1;
                    equipmentDetail20.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP20_RB2){
                    counter20 = 2;
                    equipmentDetail20.setVisibility(View.GONE);
                    equipmentDetail20.setText("");
                }
            }
        });

        equipmentChoiceGroup21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP21_RB1){
                    counter21 = 1;
                    equipmentDetail21.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP21_RB2){
                    counter21 = 2;
                    equipmentDetail21.setVisibility(View.GONE);
                    equipmentDetail21.setText("");
                }
            }
        });

        equipmentChoiceGroup22.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP22_RB1){
                    counter22 = 1;
                    equipmentDetail22.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP22_RB2){
                    counter22 = 2;
                    equipmentDetail22.setVisibility(View.GONE);
                    equipmentDetail22.setText("");
                }
            }
        });

        equipmentChoiceGroup23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP23_RB1){
                    counter23 = 1;
                    equipmentDetail23.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP23_RB2){
                    counter23 = 2;
                    equipmentDetail23.setVisibility(View.GONE);
                    equipmentDetail23.setText("");
                }
            }
        });

        equipmentChoiceGroup24.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP24_RB1){
                    counter24 = 1;
                    equipmentDetail24.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP24_RB2){
                    counter24 = 2;
                    equipmentDetail24.setVisibility(View.GONE);
                    equipmentDetail24.setText("");
                }
            }
        });

        equipmentChoiceGroup25.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP25_RB1){
                    counter25 = 1;
                    equipmentDetail25.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP25_RB2){
                    counter25 = 2;
                    equipmentDetail25.setVisibility(View.GONE);
                    equipmentDetail25.setText("");
                }
            }
        });

        equipmentChoiceGroup26.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP26_RB1){
                    counter26 = 1;
                    equipmentDetail26.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP26_RB2){
                    counter26 = 2;
                    equipmentDetail26.setVisibility(View.GONE);
                    equipmentDetail26.setText("");
                }
            }
        });

        equipmentChoiceGroup27.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 27 writes bedAnswer and toggles equipmentDetail27.
                if(checkedId == R.id.EQUIP_GROUP27_RB1){
                    bedAnswer = 1;
                    equipmentDetail27.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP27_RB2){
                    bedAnswer = 2;
                    equipmentDetail27.setVisibility(View.GONE);
                    equipmentDetail27.setText("");
                }
            }
        });

        equipmentChoiceGroup28.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP28_RB1){
                    bedsideScreenAnswer = 1;
                    equipmentDetail28.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP28_RB2){
                    bedsideScreenAnswer = 2;
                    equipmentDetail28.setVisibility(View.GONE);
                    equipmentDetail28.setText("");
                }
            }
        });

        equipmentChoiceGroup29.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.EQUIP_GROUP29_RB1){
                    counter29 = 1;
                    equipmentDetail29.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP29_RB2){
                    counter29 = 2;
                    equipmentDetail29.setVisibility(View.GONE);
                    equipmentDetail29.setText("");
                }
            }
        });

        equipmentChoiceGroup30.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP30_RB1) {
                    counter30 = 1;
                    equipmentDetail30.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP30_RB2) {
                    counter30 = 2;
                    equipmentDetail30.setVisibility(View.GONE);
                    equipmentDetail30.setText("");
                }
            }
        });

        equipmentChoiceGroup31.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP31_RB1) {
                    counter31 = 1;
                    equipmentDetail31.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP31_RB2) {
                    counter31 = 2;
                    equipmentDetail31.setVisibility(View.GONE);
                    equipmentDetail31.setText("");
                }
            }
        });

        equipmentChoiceGroup32.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP32_RB1) {
                    counter32 = 1;
                    equipmentDetail32.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP32_RB2) {
                    // Here the field is hidden before the answer is set. The order has no effect,
                    // because nothing reads counter32 between the two statements.
                    equipmentDetail32.setVisibility(View.GONE);
                    counter32 = 2;
                    equipmentDetail32.setText("");
                }
            }
        });

        equipmentChoiceGroup33.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP33_RB1) {
                    counter33 = 1;
                    equipmentDetail33.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP33_RB2) {
                    counter33 = 2;
                    equipmentDetail33.setVisibility(View.GONE);
                    equipmentDetail33.setText("");
                }
            }
        });

        equipmentChoiceGroup34.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP34_RB1) {
                    counter34 = 1;
                    equipmentDetail34.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP34_RB2) {
                    counter34 = 2;
                    equipmentDetail34.setVisibility(View.GONE);
                    equipmentDetail34.setText("");
                }
            }
        });

        equipmentChoiceGroup35.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP35_RB1) {
                    counter35 = 1;
                    equipmentDetail35.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP35_RB2) {
                    counter35 = 2;
                    equipmentDetail35.setVisibility(View.GONE);
                    equipmentDetail35.setText("");
                }
            }
        });

        equipmentChoiceGroup36.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP36_RB1) {
                    counter36 = 1;
                    equipmentDetail36.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP36_RB2) {
                    counter36 = 2;
                    equipmentDetail36.setVisibility(View.GONE);
                    equipmentDetail36.setText("");
                }
            }
        });

        equipmentChoiceGroup37.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 37 writes basinAnswer.
                if (checkedId == R.id.EQUIP_GROUP37_RB1) {
                    basinAnswer = 1;
                    equipmentDetail37.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP37_RB2) {
                    basinAnswer = 2;
                    equipmentDetail37.setVisibility(View.GONE);
                    equipmentDetail37.setText("");
                }
            }
        });

        equipmentChoiceGroup38.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP38_RB1) {
                    colourCodedBinsAnswer = 1;
                    equipmentDetail38.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP38_RB2) {
                    colourCodedBinsAnswer = 2;
                    equipmentDetail38.setVisibility(View.GONE);
                    equipmentDetail38.setText("");
                }
            }
        });

        equipmentChoiceGroup39.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP39_RB1) {
                    bleachingPowderAnswer = 1;
                    equipmentDetail39.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP39_RB2) {
                    bleachingPowderAnswer = 2;
                    equipmentDetail39.setVisibility(View.GONE);
                    equipmentDetail39.setText("");
                }
            }
        });

        equipmentChoiceGroup40.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP40_RB1) {
                    counter40 = 1;
                    equipmentDetail40.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP40_RB2) {
                    counter40 = 2;
                    equipmentDetail40.setVisibility(View.GONE);
                    equipmentDetail40.setText("");
                }
            }
        });

        equipmentChoiceGroup41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP41_RB1) {
                    chairAnswer = 1;
                    equipmentDetail41.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP41_RB2) {
                    chairAnswer = 2;
                    equipmentDetail41.setVisibility(View.GONE);
                    equipmentDetail41.setText("");
                }
            }
        });

        equipmentChoiceGroup42.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP42_RB1) {
                    benchesAnswer = 1;
                    equipmentDetail42.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP42_RB2) {
                    benchesAnswer = 2;
                    equipmentDetail42.setVisibility(View.GONE);
                    equipmentDetail42.setText("");
                }
            }
        });

        equipmentChoiceGroup43.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP43_RB1) {
                    counter43 = 1;
                    equipmentDetail43.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP43_RB2) {
                    counter43 = 2;
                    equipmentDetail43.setVisibility(View.GONE);
                    equipmentDetail43.setText("");
                }
            }
        });

        equipmentChoiceGroup44.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP44_RB1) {
                    bpNcDiseaseAnswer = 1;
                    equipmentDetail44.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP44_RB2) {
                    bpNcDiseaseAnswer = 2;
                    equipmentDetail44.setVisibility(View.GONE);
                    equipmentDetail44.setText("");
                }
            }
        });

        equipmentChoiceGroup45.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP45_RB1) {
                    bpStethoscopeAnswer = 1;
                    equipmentDetail45.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP45_RB2) {
                    bpStethoscopeAnswer = 2;
                    equipmentDetail45.setVisibility(View.GONE);
                    equipmentDetail45.setText("");
                }
            }
        });

        equipmentChoiceGroup46.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP46_RB1) {
                    counter46 = 1;
                    equipmentDetail46.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP46_RB2) {
                    counter46 = 2;
                    equipmentDetail46.setVisibility(View.GONE);
                    equipmentDetail46.setText("");
                }
            }
        });

        equipmentChoiceGroup47.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP47_RB1) {
                    counter47 = 1;
                    equipmentDetail47.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP47_RB2) {
                    counter47 = 2;
                    equipmentDetail47.setVisibility(View.GONE);
                    equipmentDetail47.setText("");
                }
            }
        });

        equipmentChoiceGroup48.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP48_RB1) {
                    counter48 = 1;
                    equipmentDetail48.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP48_RB2) {
                    counter48 = 2;
                    equipmentDetail48.setVisibility(View.GONE);
                    equipmentDetail48.setText("");
                }
            }
        });

        equipmentChoiceGroup49.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP49_RB1) {
                    counter49 = 1;
                    equipmentDetail49.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP49_RB2) {
                    counter49 = 2;
                    equipmentDetail49.setVisibility(View.GONE);
                    equipmentDetail49.setText("");
                }
            }
        });

        equipmentChoiceGroup50.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 50 writes bigMirrorAnswer and toggles equipmentDetail50, whose id uses
                // the underscore form.
                if (checkedId == R.id.EQUIP_GROUP50_RB1) {
                    bigMirrorAnswer = 1;
                    equipmentDetail50.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP50_RB2) {
                    bigMirrorAnswer = 2;
                    equipmentDetail50.setVisibility(View.GONE);
                    equipmentDetail50.setText("");
                }
            }
        });

        equipmentChoiceGroup51.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP51_RB1) {
                    counter51 = 1;
                    equipmentDetail51.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP51_RB2) {
                    counter51 = 2;
                    equipmentDetail51.setVisibility(View.GONE);
                    equipmentDetail51.setText("");
                }
            }
        });

        equipmentChoiceGroup52.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP52_RB1) {
                    aceticAcidAnswer = 1;
                    equipmentDetail52.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP52_RB2) {
                    aceticAcidAnswer = 2;
                    equipmentDetail52.setVisibility(View.GONE);
                    equipmentDetail52.setText("");
                }
            }
        });

        equipmentChoiceGroup53.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP53_RB1) {
                    benedictsSolAnswer = 1;
                    equipmentDetail53.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP53_RB2) {
                    benedictsSolAnswer = 2;
                    equipmentDetail53.setVisibility(View.GONE);
                    equipmentDetail53.setText("");
                }
            }
        });

        equipmentChoiceGroup54.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP54_RB1) {
                    counter54 = 1;
                    equipmentDetail54.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP54_RB2) {
                    counter54 = 2;
                    equipmentDetail54.setVisibility(View.GONE);
                    equipmentDetail54.setText("");
                }
            }
        });

        equipmentChoiceGroup55.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP55_RB1) {
                    counter55 = 1;
                    equipmentDetail55.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP55_RB2) {
                    counter55 = 2;
                    equipmentDetail55.setVisibility(View.GONE);
                    equipmentDetail55.setText("");
                }
            }
        });

        equipmentChoiceGroup56.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.EQUIP_GROUP56_RB1) {
                    counter56 = 1;
                    equipmentDetail56.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP56_RB2) {
                    counter56 = 2;
                    equipmentDetail56.setVisibility(View.GONE);
                    equipmentDetail56.setText("");
                }
            }
        });

        equipmentChoiceGroup57.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Last listener. Every group from 1 to 57 now has its listener, before the restore
                // step runs.
                if (checkedId == R.id.EQUIP_GROUP57_RB1) {
                    counter57 = 1;
                    equipmentDetail57.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP57_RB2) {
                    counter57 = 2;
                    equipmentDetail57.setVisibility(View.GONE);
                    equipmentDetail57.setText("");
                }
            }
        });


    }

    //method to open alert dialog
    public void showLeaveConfirmation(){
        // A new builder each call, so every first back press builds and shows a new dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this form");
        // Yes leaves for Infrastructure without saving the form.
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Equipments.this,Infrastructure.class);
                // FLAG_ACTIVITY_CLEAR_TOP: if Infrastructure is already in this task's back stack,
                // the activities above it are removed and that instance is reused instead of
                // stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish() also closes this screen, so the unsaved form does not stay behind.
                finish();
            }
        });

        // No only closes the dialog. exitPending stays set until its two-second reset, so a back
        // press in that time leaves without the dialog.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // create() builds the dialog from the builder and show() puts it on this activity's
        // window.
        builder.create().show();


    }
}
