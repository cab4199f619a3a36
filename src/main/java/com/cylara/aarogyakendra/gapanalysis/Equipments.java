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

import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.database.DatabaseHelper;

/**
 * Activity that keeps one set of view references and answer state per equipment item, numbered 1
 * to 57. None of the fields has an access modifier, so classes in the same package can read and
 * change them directly.
 */
public class Equipments extends AppCompatActivity {

    // XML variables
    // Images
    ImageView imageView1;
    ImageView equipmentImage;
    // Text names
    TextView textView1;
    // Buttons
    Button button1;
    Button button2;
    // App Classes
    DatabaseHelper appStateHolder;
    EncryptedPrefs sessionStore;
    Context context;
    /**
     * Starts false on every new instance, because the field initialiser runs each time the
     * activity object is created.
     */
    boolean exitPending = false;

    // categories - cards view
    CardView equipmentCard1;
    /**
     * The same number links one card, counter, radio group, stored answer and detail field. For
     * example, item 7 uses equipmentCard7, counter7, equipmentChoiceGroup7, equipmentValue7 and
     * equipmentDetail7. Adding or removing an item means changing all five lists together so the
     * numbers stay aligned.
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
     * Each counter starts at 0 on every new instance. The explicit initialiser gives the same
     * value as Java's default for int fields.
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
     * There are 57 groups, one per item. A group's number is the item number, unlike the radio
     * buttons below.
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
     * and academicYear start as empty strings instead. Code that reads these values must handle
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
     * The buttons are numbered up to 114, twice the 57 radio groups. A button's number therefore
     * does not equal its item's number.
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
     * Like every view field here, each detail field is null until assigned. Calling a method on
     * one before that throws NullPointerException.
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
     * subCenterId and academicYear both start as empty strings rather than null. String methods
     * can be called on them before any real value is set.
     */
    String academicYear = "";
    /**
     * extraCounter1 to extraCounter3 are separate from the 57 numbered counters. They do not share
     * their numbering and also start at 0.
     */
    int extraCounter1 = 0;
    int extraCounter2 = 0;
    int extraCounter3 = 0;
}
