package com.cylara.aarogyakendra.gapanalysis;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.database.DatabaseHelper;

// Drugs and supplies checklist screen: view lookup in bindViews, the radio-group listeners that
// show or clear the matching text fields, and the save and leave actions.
public class DrugsAndSupplies extends AppCompatActivity {

    CardView dsCard1, dsCard2, dsCard3, dsCard4, dsCard5, dsCard6, dsCard7, dsCard8, dsCard9, dsCard10;
    CardView dsCard11, dsCard12, dsCard13, dsCard14, dsCard15, dsCard16, dsCard17, dsCard18, dsCard19, dsCard20;
    CardView dsCard21, dsCard22, dsCard23, dsCard24, dsCard25, dsCard26, dsCard27, dsCard28, dsCard29, dsCard30;
    CardView dsCard31, dsCard32, dsCard33, dsCard34, dsCard35, dsCard36, dsCard37, dsCard38, dsCard39, dsCard40;
    CardView dsCard41, dsCard42, dsCard43, dsCard44, dsCard45, dsCard46, dsCard47, dsCard48, dsCard49, dsCard50;
    CardView dsCard51, dsCard52, dsCard53;
    /**
     * The reg card numbers continue after dsCard53, while the reg radio groups restart at 1.
     * Nothing in this class ties a reg card number to a reg group number, so match them by their
     * R.id names.
     */
    CardView regCard54, regCard55, regCard56, regCard57, regCard58, regCard59, regCard60;

    RadioGroup dsRadioGroup1, dsRadioGroup2, dsRadioGroup3, dsRadioGroup4, dsRadioGroup5, dsRadioGroup6,
            dsRadioGroup7, dsRadioGroup8, dsRadioGroup9, dsRadioGroup10, dsRadioGroup11, dsRadioGroup12,
            dsRadioGroup13, dsRadioGroup14, dsRadioGroup15, dsRadioGroup16, dsRadioGroup17, dsRadioGroup18,
            dsRadioGroup19, dsRadioGroup20, dsRadioGroup21, dsRadioGroup22, dsRadioGroup23, dsRadioGroup24,
            dsRadioGroup25, dsRadioGroup26, dsRadioGroup27, dsRadioGroup28, dsRadioGroup29, dsRadioGroup30;

    RadioGroup  dsRadioGroup31, dsRadioGroup32, dsRadioGroup33, dsRadioGroup34, dsRadioGroup35, dsRadioGroup36,
            dsRadioGroup37, dsRadioGroup38, dsRadioGroup39, dsRadioGroup40, dsRadioGroup41, dsRadioGroup42,
            dsRadioGroup43, dsRadioGroup44, dsRadioGroup45, dsRadioGroup46, dsRadioGroup47, dsRadioGroup48,
            dsRadioGroup49, dsRadioGroup50, dsRadioGroup51, dsRadioGroup52, dsRadioGroup53;

    /**
     * Each of these groups offers three choices, where the ds groups offer two. Their listeners
     * write printedAnswer1 to printedAnswer7 in the same order.
     */
    RadioGroup regRadioGroup1, regRadioGroup2, regRadioGroup3, regRadioGroup4, regRadioGroup5, regRadioGroup6,
            regRadioGroup7;

    /**
     * dsGroupNText is shown and cleared by the listener of dsRadioGroupN only. No other code here
     * reads these fields.
     */
    EditText dsGroup1Text, dsGroup2Text, dsGroup3Text, dsGroup4Text, dsGroup5Text, dsGroup6Text, dsGroup7Text,
            dsGroup8Text, dsGroup9Text, dsGroup10Text, dsGroup11Text, dsGroup12Text, dsGroup13Text, dsGroup14Text,
            dsGroup15Text, dsGroup16Text, dsGroup17Text, dsGroup18Text, dsGroup19Text, dsGroup20Text,
            dsGroup21Text, dsGroup22Text, dsGroup23Text, dsGroup24Text, dsGroup25Text, dsGroup26Text,
            dsGroup27Text, dsGroup28Text, dsGroup29Text, dsGroup30Text, dsGroup31Text, dsGroup32Text,
            dsGroup33Text, dsGroup34Text, dsGroup35Text, dsGroup36Text, dsGroup37Text, dsGroup38Text,
            dsGroup39Text, dsGroup40Text, dsGroup41Text, dsGroup42Text, dsGroup43Text, dsGroup44Text,
            dsGroup45Text, dsGroup46Text, dsGroup47Text, dsGroup48Text, dsGroup49Text, dsGroup50Text,
            dsGroup51Text, dsGroup52Text, dsGroup53Text;

    DatabaseHelper apiClient;
    EncryptedPrefs commonUtils;
    ImageView headerImage;

    /**
     * These hold "1", "2" or the empty default for each item. Only the radio listeners set them,
     * and saveRecord reads them.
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
     * These hold "1", "2", "3" or the empty default for the seven printed-register groups.
     */
    String printedAnswer1 = "", printedAnswer2 = "", printedAnswer3 = "", printedAnswer4 = "", printedAnswer5 = "",
            printedAnswer6 = "", printedAnswer7 = "";

    /**
     * Zero means no earlier row is deleted before saving. Any positive value triggers the delete
     * in saveRecord.
     */
    int existingRecordCount = 0;
    /**
     * Both dates are passed to the save call as they are. If nothing sets them, they go in as
     * empty strings.
     */
    String updatedDate = "";
    String createdDate = "";

    /**
     * Each key is passed next to its matching answer in saveRecord, so key N must stay paired with
     * answer N.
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
     * This looks up every card and radio group, hides cards according to the AppConfig flags, and
     * attaches one listener per radio group. The listeners write into the answer fields that
     * saveRecord later passes on. Each group N writes only dsGroupNAnswer or printedAnswerN, so
     * adding an item means adding its card, group, text field, answer, key, listener and save
     * argument together.
     */
    private void bindViews()
    {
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
        regCard54 = (CardView) findViewById(R.id.card_viewREG54);  regCard55 = (CardView) findViewById(R.id.card_viewREG55);
        regCard56 = (CardView) findViewById(R.id.card_viewREG56);
        regCard57 = (CardView) findViewById(R.id.card_viewREG57); regCard58 = (CardView) findViewById(R.id.card_viewREG58);
        regCard59 = (CardView) findViewById(R.id.card_viewREG59); regCard60 = (CardView) findViewById(R.id.card_viewREG60);

        //radio groups
        dsRadioGroup1 = (RadioGroup)findViewById(R.id.radio_groupDS1); dsRadioGroup2 = (RadioGroup)findViewById(R.id.radio_groupDS2);
        dsRadioGroup3 = (RadioGroup)findViewById(R.id.radio_groupDS3); dsRadioGroup4 = (RadioGroup)findViewById(R.id.radio_groupDS4);
        dsRadioGroup5 = (RadioGroup)findViewById(R.id.radio_groupDS5); dsRadioGroup6 = (RadioGroup)findViewById(R.id.radio_groupDS6);
        dsRadioGroup7 = (RadioGroup)findViewById(R.id.radio_groupDS7); dsRadioGroup8 = (RadioGroup)findViewById(R.id.radio_groupDS8);
        dsRadioGroup9 = (RadioGroup)findViewById(R.id.radio_groupDS9); dsRadioGroup10 = (RadioGroup)findViewById(R.id.radio_groupDS10);
        dsRadioGroup11 = (RadioGroup)findViewById(R.id.radio_groupDS11);
        dsRadioGroup12 = (RadioGroup)findViewById(R.id.radio_groupDS12);
        dsRadioGroup13 = (RadioGroup)findViewById(R.id.radio_groupDS13);
        dsRadioGroup14 = (RadioGroup)findViewById(R.id.radio_groupDS14);
        dsRadioGroup15 = (RadioGroup)findViewById(R.id.radio_groupDS15);
        dsRadioGroup16 = (RadioGroup)findViewById(R.id.radio_groupDS16);
        dsRadioGroup17 = (RadioGroup)findViewById(R.id.radio_groupDS17); dsRadioGroup18 = (RadioGroup)findViewById(R.id.radio_groupDS18);
        dsRadioGroup19 = (RadioGroup)findViewById(R.id.radio_groupDS19);
        dsRadioGroup20 = (RadioGroup)findViewById(R.id.radio_groupDS20);
        dsRadioGroup21 = (RadioGroup)findViewById(R.id.radio_groupDS21);
        dsRadioGroup22 = (RadioGroup)findViewById(R.id.radio_groupDS22); dsRadioGroup23 = (RadioGroup)findViewById(R.id.radio_groupDS23);
        dsRadioGroup24 = (RadioGroup)findViewById(R.id.radio_groupDS24);
        dsRadioGroup25 = (RadioGroup)findViewById(R.id.radio_groupDS25);
        dsRadioGroup26 = (RadioGroup)findViewById(R.id.radio_groupDS26); dsRadioGroup27 = (RadioGroup)findViewById(R.id.radio_groupDS27);
        dsRadioGroup28 = (RadioGroup)findViewById(R.id.radio_groupDS28);
        dsRadioGroup29 = (RadioGroup)findViewById(R.id.radio_groupDS29); dsRadioGroup30 = (RadioGroup)findViewById(R.id.radio_groupDS30);
        dsRadioGroup31 = (RadioGroup)findViewById(R.id.radio_groupDS31);
        dsRadioGroup32 = (RadioGroup)findViewById(R.id.radio_groupDS32);
        dsRadioGroup33 = (RadioGroup)findViewById(R.id.radio_groupDS33); dsRadioGroup34 = (RadioGroup)findViewById(R.id.radio_groupDS34);
        dsRadioGroup35 = (RadioGroup)findViewById(R.id.radio_groupDS35); dsRadioGroup36 = (RadioGroup)findViewById(R.id.radio_groupDS36);
        dsRadioGroup37 = (RadioGroup)findViewById(R.id.radio_groupDS37); dsRadioGroup38 = (RadioGroup)findViewById(R.id.radio_groupDS38);
        dsRadioGroup39 = (RadioGroup)findViewById(R.id.radio_groupDS39); dsRadioGroup40 = (RadioGroup)findViewById(R.id.radio_groupDS40);
        dsRadioGroup41 = (RadioGroup)findViewById(R.id.radio_groupDS41); dsRadioGroup42 = (RadioGroup)findViewById(R.id.radio_groupDS42);
        dsRadioGroup43 = (RadioGroup)findViewById(R.id.radio_groupDS43); dsRadioGroup44 = (RadioGroup)findViewById(R.id.radio_groupDS44);
        dsRadioGroup45 = (RadioGroup)findViewById(R.id.radio_groupDS45); dsRadioGroup46 = (RadioGroup)findViewById(R.id.radio_groupDS46);
        dsRadioGroup47 = (RadioGroup)findViewById(R.id.radio_groupDS47); dsRadioGroup48 = (RadioGroup)findViewById(R.id.radio_groupDS48);
        dsRadioGroup49 = (RadioGroup)findViewById(R.id.radio_groupDS49); dsRadioGroup50 = (RadioGroup)findViewById(R.id.radio_groupDS50);
        dsRadioGroup51 = (RadioGroup)findViewById(R.id.radio_groupDS51); dsRadioGroup52 = (RadioGroup)findViewById(R.id.radio_groupDS52);
        dsRadioGroup53 = (RadioGroup)findViewById(R.id.radio_groupDS53);

        regRadioGroup1 = (RadioGroup)findViewById(R.id.radio_groupREG1); regRadioGroup2 = (RadioGroup)findViewById(R.id.radio_groupREG2);
        regRadioGroup3 = (RadioGroup)findViewById(R.id.radio_groupREG3); regRadioGroup4 = (RadioGroup)findViewById(R.id.radio_groupREG4);
        regRadioGroup5 = (RadioGroup)findViewById(R.id.radio_groupREG5); regRadioGroup6 = (RadioGroup)findViewById(R.id.radio_groupREG6);
        regRadioGroup7 = (RadioGroup)findViewById(R.id.radio_groupREG7);

        // Both flags only ever hide cards and nothing here shows one again, so when both are set
        // the union of the two lists stays hidden. Every card in the limitedDrugList block also
        // appears in this block, so with skipProtocols set the second block hides nothing more.
        // Cards 19 to 22, 32, 36 to 39, 42 to 48, 53, and reg 54, 55 and 60 are never hidden by
        // either flag.
        if(AppConfig.skipProtocols)
        {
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
        // This is a subset of the skipProtocols list. It keeps 12 to 18, 40, 41, 49 to 51 and reg
        // 59 on screen, and those are exactly the cards that skipProtocols hides in addition.
        // Hiding a card leaves its radio group and answer field as they were, so a hidden item is
        // saved with whatever answer it already holds, which is the empty default if it was never
        // checked.
        if(AppConfig.limitedDrugList)
        {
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

        dsRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The answer codes are "1" for the first button and "2" for the second. An empty
                // string means the group has never been checked. Any other checkedId, including
                // the -1 that RadioGroup reports when its check is cleared, matches neither branch
                // and leaves the previous answer in place.
                if (checkedId == R.id.DS_GROUP1_RB1) {
                    // The text field appears only for the first choice. dsGroup1Text must already
                    // refer to a view when this runs, because it is dereferenced on the first
                    // check change.
                    dsGroup1Text.setVisibility(View.VISIBLE);
                    dsGroup1Answer = "1";
                } else if(checkedId == R.id.DS_GROUP1_RB2) {
                    dsGroup1Answer = "2";
                    dsGroup1Text.setVisibility(View.GONE);
                    // The text is cleared as well as hidden. Otherwise, switching back to the
                    // first choice would show the earlier entry again, with its text still held in
                    // the view.
                    dsGroup1Text.setText("");
                }
            }
        });

        // This follows the same pattern as group 1. In groups 2 and 12 to 16 the hide call comes
        // before the answer assignment. Both statements run in the same callback, so the order has
        // no effect on the final state.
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

        dsRadioGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP11_RB1) {
                    dsGroup11Text.setVisibility(View.VISIBLE);
                    dsGroup11Answer = "1";
                } else if(checkedId == R.id.DS_GROUP11_RB2) {
                    dsGroup11Answer = "2";
                    dsGroup11Text.setVisibility(View.GONE);
                    dsGroup11Text.setText("");
                }
            }
        });

        dsRadioGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP12_RB1) {
                    dsGroup12Text.setVisibility(View.VISIBLE);
                    dsGroup12Answer = "1";
                } else if(checkedId == R.id.DS_GROUP12_RB2) {
                    dsGroup12Text.setVisibility(View.GONE);
                    dsGroup12Answer = "2";
                    dsGroup12Text.setText("");
                }
            }
        });

        dsRadioGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP13_RB1) {
                    dsGroup13Text.setVisibility(View.VISIBLE);
                    dsGroup13Answer = "1";
                } else if(checkedId == R.id.DS_GROUP13_RB2) {
                    dsGroup13Text.setVisibility(View.GONE);
                    dsGroup13Answer = "2";
                    dsGroup13Text.setText("");
                }
            }
        });

        dsRadioGroup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP14_RB1) {
                    dsGroup14Text.setVisibility(View.VISIBLE);
                    dsGroup14Answer = "1";
                } else if(checkedId == R.id.DS_GROUP14_RB2) {
                    dsGroup14Text.setVisibility(View.GONE);
                    dsGroup14Answer = "2";
                    dsGroup14Text.setText("");
                }
            }
        });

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

        dsRadioGroup16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP16_RB1) {
                    dsGroup16Text.setVisibility(View.VISIBLE);
                    dsGroup16Answer = "1";
                } else if(checkedId == R.id.DS_GROUP16_RB2) {
                    dsGroup16Text.setVisibility(View.GONE);
                    dsGroup16Answer = "2";
                    dsGroup16Text.setText("");
                }
            }
        });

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

        dsRadioGroup19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP19_RB1) {
                    dsGroup19Text.setVisibility(View.VISIBLE);
                    dsGroup19Answer = "1";
                } else if(checkedId == R.id.DS_GROUP19_RB2) {
                    dsGroup19Answer = "2";
                    dsGroup19Text.setVisibility(View.GONE);
                    dsGroup19Text.setText("");
                }
            }
        });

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

        dsRadioGroup21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP21_RB1) {
                    dsGroup21Text.setVisibility(View.VISIBLE);
                    dsGroup21Answer = "1";
                } else if(checkedId == R.id.DS_GROUP21_RB2) {
                    dsGroup21Answer = "2";
                    dsGroup21Text.setVisibility(View.GONE);
                    dsGroup21Text.setText("");
                }
            }
        });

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

        dsRadioGroup25.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP25_RB1) {
                    dsGroup25Text.setVisibility(View.VISIBLE);
                    dsGroup25Answer = "1";
                } else if(checkedId == R.id.DS_GROUP25_RB2) {
                    dsGroup25Answer = "2";
                    dsGroup25Text.setVisibility(View.GONE);
                    dsGroup25Text.setText("");
                }
            }
        });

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

        dsRadioGroup28.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP28_RB1) {
                    dsGroup28Text.setVisibility(View.VISIBLE);
                    dsGroup28Answer = "1";
                } else if(checkedId == R.id.DS_GROUP28_RB2) {
                    dsGroup28Answer = "2";
                    dsGroup28Text.setVisibility(View.GONE);
                    dsGroup28Text.setText("");
                }
            }
        });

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

        dsRadioGroup31.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP31_RB1) {
                    dsGroup31Text.setVisibility(View.VISIBLE);
                    dsGroup31Answer = "1";
                } else if(checkedId == R.id.DS_GROUP31_RB2) {
                    dsGroup31Answer = "2";
                    dsGroup31Text.setVisibility(View.GONE);
                    dsGroup31Text.setText("");
                }
            }
        });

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

        dsRadioGroup34.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP34_RB1) {
                    dsGroup34Text.setVisibility(View.VISIBLE);
                    dsGroup34Answer = "1";
                } else if(checkedId == R.id.DS_GROUP34_RB2) {
                    dsGroup34Answer = "2";
                    dsGroup34Text.setVisibility(View.GONE);
                    dsGroup34Text.setText("");
                }
            }
        });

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

        dsRadioGroup36.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP36_RB1) {
                    dsGroup36Text.setVisibility(View.VISIBLE);
                    dsGroup36Answer = "1";
                } else if(checkedId == R.id.DS_GROUP36_RB2) {
                    dsGroup36Answer = "2";
                    dsGroup36Text.setVisibility(View.GONE);
                    dsGroup36Text.setText("");
                }
            }
        });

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

        dsRadioGroup42.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP42_RB1) {
                    dsGroup42Text.setVisibility(View.VISIBLE);
                    dsGroup42Answer = "1";
                } else if(checkedId == R.id.DS_GROUP42_RB2) {
                    dsGroup42Answer = "2";
                    dsGroup42Text.setVisibility(View.GONE);
                    dsGroup42Text.setText("");
                }
            }
        });

        dsRadioGroup43.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP43_RB1) {
                    dsGroup43Text.setVisibility(View.VISIBLE);
                    dsGroup43Answer = "1";
                } else if(checkedId == R.id.DS_GROUP43_RB2) {
                    dsGroup43Answer = "2";
                    dsGroup43Text.setVisibility(View.GONE);
                    dsGroup43Text.setText("");
                }
            }
        });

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

        dsRadioGroup47.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP47_RB1) {
                    dsGroup47Text.setVisibility(View.VISIBLE);
                    dsGroup47Answer = "1";
                } else if(checkedId == R.id.DS_GROUP47_RB2) {
                    dsGroup47Answer = "2";
                    dsGroup47Text.setVisibility(View.GONE);
                    dsGroup47Text.setText("");
                }
            }
        });

        dsRadioGroup48.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.DS_GROUP48_RB1) {
                    dsGroup48Text.setVisibility(View.VISIBLE);
                    dsGroup48Answer = "1";
                } else if(checkedId == R.id.DS_GROUP48_RB2) {
                    dsGroup48Answer = "2";
                    dsGroup48Text.setVisibility(View.GONE);
                    dsGroup48Text.setText("");
                }
            }
        });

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

        // This is the last ds group. Its answer and key are the final ds pair in the save call,
        // just before printedAnswer1.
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

        // The reg listeners only record a code. Unlike the ds groups, they have no text field to
        // show or clear.
        regRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Printed-register groups use three codes: "1", "2" and "3", one per button. Empty
                // means the group is unanswered. An id that matches none of the three leaves the
                // last value unchanged.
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

        regRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

        regRadioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

        regRadioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

        regRadioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
     * This saves the current answers in one call. An earlier row for this identification is
     * deleted first when existingRecordCount says one exists. On success, the method moves to the
     * next screen. On failure, it shows a toast and stays here, leaving every answer in memory so
     * the user can try again.
     */
    public void saveRecord(){

        // Rows saved earlier for this identification are removed before saving again.
        if(existingRecordCount > 0){
            // This runs only when existingRecordCount is above zero, so a first save with the
            // default count of 0 skips the delete. The identification id is read from secure
            // storage here and again in the save call below. Both reads use the same
            // "Identification_id" key, so the row deleted and the row written belong to the same
            // identification.
            apiClient.deleteRecord("DRUG_SUPPLY","identification_id",
                    commonUtils.loadSecureValue(this,"Identification_id"));}

        // The arguments are positional and nearly all are Strings, so swapping two of them still
        // compiles. The order is: answer then key for each of groups 1 to 53 (106 values), then
        // the seven printed answers (113), the identification id, user id, facility id, created
        // and updated dates, and two int zeros, for 120 arguments in all. Any change here must
        // follow the parameter order of saveDrugsAndSupplies exactly.
        if(apiClient.saveDrugsAndSupplies(dsGroup1Answer, dsGroup1Key, dsGroup2Answer, dsGroup2Key, dsGroup3Answer,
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
                printedAnswer2, printedAnswer3, printedAnswer4, printedAnswer5, printedAnswer6, printedAnswer7, commonUtils.loadSecureValue(this,"Identification_id"),
                AppConfig.userId, AppConfig.facilityId, createdDate, updatedDate, 0, 0)){
            // Both branches show the same toast and call finish(). Back navigation therefore never
            // returns to this form after a successful save. The only difference is the next
            // screen: ServiceStatistics when protocols are skipped, Protocols otherwise.
            if(AppConfig.skipProtocols){Toast.makeText(this, "Record save successfully", Toast.LENGTH_SHORT).show();
                // finish() comes after startActivity so that the next screen is already queued
                // when this activity closes.
                startActivity(new Intent(this, ServiceStatistics.class)); finish();
            }
            else {Toast.makeText(this,"Record save successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, Protocols.class)); finish(); }
        }
        else { Toast.makeText(this, "Unable to save record", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This asks for confirmation before going back to the Equipments screen. Nothing leaves this
     * screen until the positive button is pressed.
     */
    public void confirmLeave(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this from");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent =  new Intent(DrugsAndSupplies.this, Equipments.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing Equipments instance to the front if
                // one is already in the task, and removes the activities stacked above it.
                // Otherwise, a new instance is started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Leaving by this route does not call saveRecord. Any answers chosen on this
                // screen are discarded along with the activity.
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener()  {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing "No" only closes the dialog. The activity and all current answers stay
                // as they were.
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


}
