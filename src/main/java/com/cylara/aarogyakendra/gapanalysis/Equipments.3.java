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

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.config.AppConfig;

/**
 * Screen for the equipment part of the gap analysis. Each item is a card holding a two-option
 * radio group, and some items also have a detail field that is shown only for the first option.
 * Which cards appear depends on the checklist flags in AppConfig.
 */
public class Equipments extends AppCompatActivity {

    //Declarations

    //CARD VIEWS
    CardView equipmentCard1, equipmentCard110, equipmentCard2, equipmentCard3, equipmentCard4, equipmentCard5, equipmentCard53, equipmentCard54, equipmentCard55, equipmentCard56, equipmentCard102, equipmentCard12, equipmentCard13, equipmentCard14, equipmentCard, equipmentCard16, equipmentCard17, equipmentCard18, equipmentCard19, equipmentCard10, equipmentCard11, equipmentCard122, equipmentCard132, equipmentCard142, equipmentCard15, equipmentCard162, equipmentCard172, equipmentCard182, equipmentCard192, equipmentCard20, equipmentCard21, equipmentCard22, equipmentCard23, equipmentCard24, equipmentCard25, equipmentCard26, equipmentCard27, equipmentCard28, equipmentCard29, equipmentCard30, equipmentCard31, equipmentCard32, equipmentCard33, equipmentCard34, equipmentCard35, equipmentCard36, equipmentCard37, equipmentCard38, equipmentCard39, equipmentCard40, equipmentCard41, equipmentCard42, equipmentCard43, equipmentCard44, equipmentCard45, equipmentCard46, equipmentCard47;

    //RADIO BUTTON GROUP
    RadioGroup equipmentChoiceGroup1, equipmentChoiceGroup2, equipmentChoiceGroup3, equipmentChoiceGroup4, equipmentChoiceGroup5, equipmentChoiceGroup6, equipmentChoiceGroup7, equipmentChoiceGroup8, equipmentChoiceGroup9, equipmentChoiceGroup10, equipmentChoiceGroup11, equipmentChoiceGroup12, equipmentChoiceGroup13, equipmentChoiceGroup14, equipmentChoiceGroup15, equipmentChoiceGroup16, equipmentChoiceGroup17, equipmentChoiceGroup18, equipmentChoiceGroup19, equipmentChoiceGroup20, equipmentChoiceGroup21, equipmentChoiceGroup22, equipmentChoiceGroup23, equipmentChoiceGroup24, equipmentChoiceGroup25, equipmentChoiceGroup26, equipmentChoiceGroup27, equipmentChoiceGroup28, equipmentChoiceGroup29, equipmentChoiceGroup30, equipmentChoiceGroup31, equipmentChoiceGroup32, equipmentChoiceGroup33, equipmentChoiceGroup34, equipmentChoiceGroup35, equipmentChoiceGroup36, equipmentChoiceGroup37, equipmentChoiceGroup38, equipmentChoiceGroup39, equipmentChoiceGroup40, equipmentChoiceGroup41, equipmentChoiceGroup42, equipmentChoiceGroup43, equipmentChoiceGroup44, equipmentChoiceGroup45, equipmentChoiceGroup46, equipmentChoiceGroup47, equipmentChoiceGroup48, equipmentChoiceGroup49, equipmentChoiceGroup50, equipmentChoiceGroup51, equipmentChoiceGroup52, equipmentChoiceGroup53, equipmentChoiceGroup54, equipmentChoiceGroup55, equipmentChoiceGroup56, equipmentChoiceGroup57;


    //answer for the radio button options
    int bpMachineAnswer;
    /**
     * Like bpMachineAnswer, each of these holds the answer for one radio group: 0 until the user
     * picks an option, then 1 or 2. Java zeroes int fields, so 0 is the only value an untouched or
     * hidden item can have. Name and group number do not always match. For example,
     * cheatleForcepsAnswer is written by group 11, bedAnswer by group 27 and aceticAcidAnswer by
     * group 52.
     */
    int counter2, counter3, adultWeighingScaleAnswer, counter5, counter6, counter7, counter8, counter9, counter10, cheatleForcepsAnswer, cordCuttingAnswer, arteryForcepsAnswer, counter14, counter15, counter16, counter17, counter18, counter19, counter20, counter21, counter22, counter23, counter24, counter25, counter26, bedAnswer, bedsideScreenAnswer, counter29, counter30, counter31, counter32, counter33, counter34, counter35, counter36, basinAnswer, colourCodedBinsAnswer, bleachingPowderAnswer, counter40, chairAnswer, benchesAnswer, counter43, bpNcDiseaseAnswer, bpStethoscopeAnswer, counter46, counter47, counter48, counter49, bigMirrorAnswer, counter51, aceticAcidAnswer, counter53;

    ImageView equipmentImage;
    String labourTableNo;


    //editText Inputs
    EditText bpMachineNumber;
    /**
     * equipmentDetailN is the field toggled by equipmentChoiceGroupN. Groups 1 and 4 toggle
     * bpMachineNumber and adultWeighingScaleNumber instead, so no equipmentDetail1 or
     * equipmentDetail4 is declared.
     */
    EditText equipmentDetail2;
    EditText equipmentDetail3;
    EditText adultWeighingScaleNumber;
    EditText equipmentDetail5;
    EditText equipmentDetail6;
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


    /**
     * Details 7 to 32 are declared after 33 to 57. Declaration order has no effect on behaviour.
     */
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



    /**
     * Looks up the cards and radio groups, hides cards for the active checklist, and attaches one
     * listener per group. findViewById searches the current content view, so this must run after
     * the layout is set, or every lookup returns null and the visibility calls below throw. The
     * detail fields are used only inside the listeners, so they must be assigned before the user
     * can change any choice.
     */
    private void bindViews() {

        //Card binding

        equipmentCard110=findViewById(R.id.equip_card_view1);
        // Card field suffixes do not follow the layout ids. View 1 goes to equipmentCard110, views
        // 6 to 9 go to equipmentCard53 to equipmentCard56, view 10 to equipmentCard102, view 11 to
        // equipmentCard1 and view 15 to the bare equipmentCard. The hiding rules below use field
        // names, so check the id here before changing which card a rule hides.
        equipmentCard2=findViewById(R.id.equip_card_view2);
        equipmentCard3=findViewById(R.id.equip_card_view3);
        equipmentCard4=findViewById(R.id.equip_card_view4);
        equipmentCard5=findViewById(R.id.equip_card_view5);
        equipmentCard53=findViewById(R.id.equip_card_view6);
        equipmentCard54=findViewById(R.id.equip_card_view7);
        equipmentCard55=findViewById(R.id.equip_card_view8);
        equipmentCard56=findViewById(R.id.equip_card_view9);
        equipmentCard102=findViewById(R.id.equip_card_view10);
        equipmentCard1=findViewById(R.id.equip_card_view11);
        equipmentCard12=findViewById(R.id.equip_card_view12);
        equipmentCard13=findViewById(R.id.equip_card_view13);
        equipmentCard14=findViewById(R.id.equip_card_view14);
        equipmentCard=findViewById(R.id.equip_card_view15);
        equipmentCard16=findViewById(R.id.equip_card_view16);
        equipmentCard17=findViewById(R.id.equip_card_view17);
        equipmentCard18=findViewById(R.id.equip_card_view18);
        equipmentCard19=findViewById(R.id.equip_card_view19);
        // Views 20 and 21 go to equipmentCard10 and equipmentCard11. Views 22 to 29 go to the
        // three-digit fields, with view 25 going to equipmentCard15.
        equipmentCard10=findViewById(R.id.equip_card_view20);
        equipmentCard11=findViewById(R.id.equip_card_view21);
        equipmentCard122=findViewById(R.id.equip_card_view22);
        equipmentCard132=findViewById(R.id.equip_card_view23);
        equipmentCard142=findViewById(R.id.equip_card_view24);
        equipmentCard15=findViewById(R.id.equip_card_view25);
        equipmentCard162=findViewById(R.id.equip_card_view26);
        equipmentCard172=findViewById(R.id.equip_card_view27);
        equipmentCard182=findViewById(R.id.equip_card_view28);
        equipmentCard192=findViewById(R.id.equip_card_view29);
        // From view 30 on, the offset is fixed: equipmentCardN holds equip_card_view(N + 10). For
        // example, equipmentCard33 holds view 43 and equipmentCard47 holds view 57.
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
        // Unlike the cards, radio group fields match their ids one to one: equipmentChoiceGroupN
        // is radio_groupEQUIPN for N from 1 to 57.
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
        if(AppConfig.isReducedChecklist){

            // Reduced checklist, in layout ids: hides views 3, 10 to 23 and 27 to 32. Views 24 to
            // 26 stay visible. GONE also removes the card's space, so the remaining cards close up
            // with no gaps. A hidden card's radio group cannot be tapped, so its answer stays 0.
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
            // equipmentCard142 (view 24) is not in this list, so view 24 stays visible on the
            // reduced checklist.
            equipmentCard172.setVisibility(View.GONE);
            equipmentCard182.setVisibility(View.GONE);
            equipmentCard192.setVisibility(View.GONE);
            equipmentCard20.setVisibility(View.GONE);
            equipmentCard21.setVisibility(View.GONE);
            equipmentCard22.setVisibility(View.GONE);


        }

        // Minimal checklist, in layout ids: hides views 3, 9 to 24 and 27 to 43. This covers every
        // card the reduced rule hides. Both blocks only ever set GONE and never restore VISIBLE,
        // so with both flags set the result is the same as minimal alone. Views 25 and 26 stay
        // visible under either flag.
        if(AppConfig.isMinimalChecklist){
            equipmentCard3.setVisibility(View.GONE);
            // Hides view 9. The reduced checklist leaves this card visible.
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
            // Hides view 24. The reduced checklist leaves this card visible.
            equipmentCard142.setVisibility(View.GONE);
            equipmentCard172.setVisibility(View.GONE);
            equipmentCard182.setVisibility(View.GONE);
            equipmentCard192.setVisibility(View.GONE);
            equipmentCard20.setVisibility(View.GONE);
            equipmentCard21.setVisibility(View.GONE);
            equipmentCard22.setVisibility(View.GONE);
            // Views 33 to 43 are hidden only on the minimal checklist.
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
                // Only the two known button ids change state. When the group is cleared,
                // RadioGroup reports -1, so neither branch runs and the stored answer and detail
                // field keep their last values. A button checked in the layout before this
                // listener is attached does not fire it, so the answer stays 0 until the user
                // changes the choice.
                if(checkedId == R.id.EQUIP_GROUP1_RB1){
                    bpMachineAnswer = 1;
                    // Only the first option shows the count field. Nothing here clears its text,
                    // so text typed earlier reappears when switching back from option 2 to option
                    // 1.
                    bpMachineNumber.setVisibility(View.VISIBLE);
                }
                else if(checkedId == R.id.EQUIP_GROUP1_RB2){
                    bpMachineAnswer=2;
                    // GONE instead of INVISIBLE, so the card shrinks when the field is hidden.
                    bpMachineNumber.setVisibility(View.GONE);
                    // Clearing here means a number typed under option 1 does not stay in the field
                    // after the answer changes to option 2.
                    bpMachineNumber.setText("");
                }
            }
        });

        // Groups 2 onward follow the same pattern as group 1, each with its own answer field and
        // equipmentDetailN. A new item needs its own group id, both button ids and a detail field,
        // or the listener compares against the wrong ids.
        equipmentChoiceGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Group 4 uses adultWeighingScaleNumber instead of an equipmentDetail field, in the same
        // way that group 1 uses bpMachineNumber.
        equipmentChoiceGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Groups 11 to 13 write named answer fields but still toggle the numbered detail fields 11
        // to 13.
        equipmentChoiceGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Groups 27 and 28 write bedAnswer and bedsideScreenAnswer and toggle equipmentDetail27
        // and equipmentDetail28.
        equipmentChoiceGroup27.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                    // Here the field is hidden before the answer is stored. Nothing reads
                    // counter32 in between, so the order gives the same end state as the other
                    // groups.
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

        // Groups 37 to 39 write basinAnswer, colourCodedBinsAnswer and bleachingPowderAnswer in
        // that order.
        equipmentChoiceGroup37.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Groups 41 and 42 write chairAnswer and benchesAnswer. Group 43 goes back to the numbered
        // counter43.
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

        // Groups 44 and 45 write bpNcDiseaseAnswer and bpStethoscopeAnswer. These are separate
        // from group 1's bpMachineAnswer, so changing one does not affect the others.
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

        // Group 50 writes bigMirrorAnswer. The next numbered field after counter49 is counter51.
        equipmentChoiceGroup50.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Group 52 writes aceticAcidAnswer and toggles equipmentDetail52.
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
                    counter53 = 1;
                    equipmentDetail53.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.EQUIP_GROUP53_RB2) {
                    counter53 = 2;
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
        // Asks for confirmation before leaving. The answers exist only in this activity's fields,
        // so leaving discards them.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this form");
        // "yes" returns to the Infrastructure screen and closes this one.
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Equipments.this,Infrastructure.class);
                // setFlags replaces any earlier flags on the intent. With CLEAR_TOP, if
                // Infrastructure is already in the task, every activity above it is removed, so
                // back navigation does not return to this screen or others stacked on it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish() runs after startActivity so this screen is also closed if
                // Infrastructure was not in the task and CLEAR_TOP removed nothing.
                finish();
            }
        });

        // "No" only closes the dialog. The activity stays as it is, and all answers and typed text
        // are kept.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Each call builds and shows a new dialog, so calling this twice in a row stacks two
        // dialogs.
        builder.create().show();


    }

}
