/*
 * Shows a sixteen-question yes/no protocol checklist and stores the answers as one row in the
 * PROTOCOL_STATUS table. onCreate binds every card, group and button. If stored rows exist, it
 * loads the row for the AppConfig month, year and server status and the saved Identification_id
 * into the radio buttons and the answer fields. It then works out a financial-year label, hides
 * questions 6 and 10 to 13 when either mode flag is set, and attaches listeners that keep each
 * answer field in step with its group. The save button checks the required answers for the current
 * mode, and saveRecord replaces the stored row and moves on to ServiceStatistics. AppConfig's
 * static fields and the EncryptedPrefs values are read throughout, so they must be set before this
 * screen opens.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every widget is kept in its own numbered field. Question N uses card N, group N, the yes and no
 * buttons N and answer N, matching the numbered ids in activity_protocols.
 */
public class Protocols extends AppCompatActivity {
    ImageView backImage, syncImage;
    /**
     * Card N wraps question N. Only cards 6 and 10 to 13 change visibility in this code; the rest
     * stay as the layout defines them.
     */
    CardView protocolCard1, protocolCard2,
            protocolCard3, protocolCard4,
            protocolCard5, protocolCard6,
            protocolCard7, protocolCard8,
            protocolCard9, protocolCard10,
            protocolCard11, protocolCard12,
            protocolCard13,protocolCard14,
            protocolCard15,protocolCard16;
    /**
     * A stored value of 1 checks the yes button and 2 checks the no button. Any other number
     * checks neither, so that question looks unanswered.
     */
    RadioButton yesProtocolRadio1, noProtocolRadio1,
            yesProtocolRadio2, noProtocolRadio2,
            yesProtocolRadio3, noProtocolRadio3,
            yesProtocolRadio4, noProtocolRadio4,
            yesProtocolRadio5, noProtocolRadio5,
            yesProtocolRadio6, noProtocolRadio6,
            yesProtocolRadio7, noProtocolRadio7,
            yesProtocolRadio8, noProtocolRadio8,
            yesProtocolRadio9, noProtocolRadio9,
            yesProtocolRadio10, noProtocolRadio10,
            yesProtocolRadio11, noProtocolRadio11,
            yesProtocolRadio12, noProtocolRadio12,
            yesProtocolRadio13, noProtocolRadio13,
            yesProtocolRadio14, noProtocolRadio14,
            yesProtocolRadio15, noProtocolRadio15,
            yesProtocolRadio16, noProtocolRadio16;
    /**
     * A group lets only one of its two buttons be checked at a time. Its listener copies the
     * choice into the matching answer field, and in read-only mode its children are disabled.
     */
    RadioGroup radioGroupProto1, radioGroupProto2,
            radioGroupProto3, radioGroupProto4,
            radioGroupProto5, radioGroupProto6,
            radioGroupProto7, radioGroupProto8,
            radioGroupProto9, radioGroupProto10,
            radioGroupProto11, radioGroupProto12,
            radioGroupProto13,
            radioGroupProto14, radioGroupProto15,
            radioGroupProto16;
    /**
     * nextButton only moves on to ServiceStatistics. saveButton runs the validation and then
     * saveRecord. Only the read-only branch sets their visibility in code.
     */
    Button nextButton, saveButton;
    /**
     * Shows savedCount as returned by getProtocolStatusCount, written once in onCreate.
     */
    TextView notificationBadge;
    /**
     * Created in onCreate with this activity as its context. It is used for the stored-row count,
     * the load query, the delete and the insert.
     */
    DatabaseHelper protocolStore;
    /**
     * Each answer is 0 when nothing is chosen, 1 for yes and 2 for no. saveRecord stores these
     * fields, not the state of the radio buttons, so the two must be kept in step.
     */
    int answer1 = 0, answer2 = 0, answer3 = 0, answer4 = 0, answer5 = 0,
            answer6 = 0, answer7 = 0, answer8 = 0,
            answer9 = 0, answer10 = 0, answer11 = 0,
            answer12 = 0, answer13 = 0, answer14 = 0, answer15 = 0,
            answer16 = 0;
    /**
     * Read once from the "SUBCENTERID" preference in onCreate and passed unchanged to the insert.
     */
    String subCenterId = "";
    /**
     * Set in onCreate after the stored answers are loaded, and saved as part of the record.
     */
    String financialYear = "";
    /**
     * savedCount controls two things: whether onCreate loads stored answers and whether saveRecord
     * deletes before it inserts. currentYear and currentMonth are used only to build
     * financialYear, and the month is 1-based there.
     */
    int savedCount = 0, currentYear = 0, currentMonth = 0;
    /**
     * Captured once when the screen opens. Both timestamp arguments of the insert therefore carry
     * the opening time, not the moment of saving.
     */
    String timestamp = "";
    /**
     * Identification_id is read from these preferences again at every use rather than cached. The
     * query, the delete and the insert each make their own call.
     */
    EncryptedPrefs sessionPrefs;
    /**
     * True for two seconds after a back press. During that window a further back press reaches the
     * default handling in super.
     */
    boolean exitPending = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call. Otherwise the lookups find nothing
        // and the listener setup below fails.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocols);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Each activity instance makes its own helper, with this activity as the context.
        protocolStore = new DatabaseHelper(this);
        nextButton = (Button) findViewById(R.id.nextProtocolBTN);
        saveButton = (Button) findViewById(R.id.saveProtocolBTN);
        notificationBadge = (TextView) findViewById(R.id.badge_notification_6);
        syncImage = (ImageView) findViewById(R.id.protocol_syncIV);
        // The card references are needed only so the mode flags can hide cards 6 and 10 to 13
        // further down.
        protocolCard1 = (CardView) findViewById(R.id.pro_card_view1);
        protocolCard2 = (CardView) findViewById(R.id.pro_card_view2);
        protocolCard3 = (CardView) findViewById(R.id.pro_card_view3);
        protocolCard4 = (CardView) findViewById(R.id.pro_card_view4);
        protocolCard5 = (CardView) findViewById(R.id.pro_card_view5);
        protocolCard6 = (CardView) findViewById(R.id.pro_card_view6);
        protocolCard7 = (CardView) findViewById(R.id.pro_card_view7);
        protocolCard8 = (CardView) findViewById(R.id.pro_card_view8);
        protocolCard9 = (CardView) findViewById(R.id.pro_card_view9);
        protocolCard10 = (CardView) findViewById(R.id.pro_card_view10);
        protocolCard11 = (CardView) findViewById(R.id.pro_card_view11);
        protocolCard12 = (CardView) findViewById(R.id.pro_card_view12);
        protocolCard13 = (CardView) findViewById(R.id.pro_card_view13);
        protocolCard14 = (CardView) findViewById(R.id.pro_card_view14);
        protocolCard15 = (CardView) findViewById(R.id.pro_card_view15);
        protocolCard16 = (CardView) findViewById(R.id.pro_card_view16);
        backImage = (ImageView) findViewById(R.id.protocol_backBTN);
        // The groups are looked up before the read-only loops and the listener calls that use
        // them.
        radioGroupProto1 = (RadioGroup) findViewById(R.id.radio_groupPROTO1);
        radioGroupProto2 = (RadioGroup) findViewById(R.id.radio_groupPROTO2);
        radioGroupProto3 = (RadioGroup) findViewById(R.id.radio_groupPROTO3);
        radioGroupProto4 = (RadioGroup) findViewById(R.id.radio_groupPROTO4);
        radioGroupProto5 = (RadioGroup) findViewById(R.id.radio_groupPROTO5);
        radioGroupProto6 = (RadioGroup) findViewById(R.id.radio_groupPROTO6);
        radioGroupProto7 = (RadioGroup) findViewById(R.id.radio_groupPROTO7);
        radioGroupProto8 = (RadioGroup) findViewById(R.id.radio_groupPROTO8);
        radioGroupProto9 = (RadioGroup) findViewById(R.id.radio_groupPROTO9);
        radioGroupProto10 = (RadioGroup) findViewById(R.id.radio_groupPROTO10);
        radioGroupProto11 = (RadioGroup) findViewById(R.id.radio_groupPROTO11);
        radioGroupProto12 = (RadioGroup) findViewById(R.id.radio_groupPROTO12);
        radioGroupProto13 = (RadioGroup) findViewById(R.id.radio_groupPROTO13);
        radioGroupProto14 = (RadioGroup) findViewById(R.id.radio_groupPROTO14);
        radioGroupProto15 = (RadioGroup) findViewById(R.id.radio_groupPROTO15);
        radioGroupProto16 = (RadioGroup) findViewById(R.id.radio_groupPROTO16);
        // Each button is looked up so a stored answer can be shown by checking it directly.
        yesProtocolRadio1 = (RadioButton) findViewById(R.id.yesprotocolRB1);
        noProtocolRadio1 = (RadioButton) findViewById(R.id.noprotocolRB1);
        yesProtocolRadio2 = (RadioButton) findViewById(R.id.yesprotocolRB2);
        noProtocolRadio2 = (RadioButton) findViewById(R.id.noprotocolRB2);
        yesProtocolRadio3 = (RadioButton) findViewById(R.id.yesprotocolRB3);
        noProtocolRadio3 = (RadioButton) findViewById(R.id.noprotocolRB3);
        yesProtocolRadio4 = (RadioButton) findViewById(R.id.yesprotocolRB4);
        noProtocolRadio4 = (RadioButton) findViewById(R.id.noprotocolRB4);
        yesProtocolRadio5 = (RadioButton) findViewById(R.id.yesprotocolRB5);
        noProtocolRadio5 = (RadioButton) findViewById(R.id.noprotocolRB5);
        yesProtocolRadio6 = (RadioButton) findViewById(R.id.yesprotocolRB6);
        noProtocolRadio6 = (RadioButton) findViewById(R.id.noprotocolRB6);
        yesProtocolRadio7 = (RadioButton) findViewById(R.id.yesprotocolRB7);
        noProtocolRadio7 = (RadioButton) findViewById(R.id.noprotocolRB7);
        yesProtocolRadio8 = (RadioButton) findViewById(R.id.yesprotocolRB8);
        noProtocolRadio8 = (RadioButton) findViewById(R.id.noprotocolRB8);
        yesProtocolRadio9 = (RadioButton) findViewById(R.id.yesprotocolRB9);
        noProtocolRadio9 = (RadioButton) findViewById(R.id.noprotocolRB9);
        yesProtocolRadio10 = (RadioButton) findViewById(R.id.yesprotocolRB10);
        noProtocolRadio10 = (RadioButton) findViewById(R.id.noprotocolRB10);
        yesProtocolRadio11 = (RadioButton) findViewById(R.id.yesprotocolRB11);
        noProtocolRadio11 = (RadioButton) findViewById(R.id.noprotocolRB11);
        yesProtocolRadio12 = (RadioButton) findViewById(R.id.yesprotocolRB12);
        noProtocolRadio12 = (RadioButton) findViewById(R.id.noprotocolRB12);
        yesProtocolRadio13 = (RadioButton) findViewById(R.id.yesprotocolRB13);
        noProtocolRadio13 = (RadioButton) findViewById(R.id.noprotocolRB13);
        yesProtocolRadio14 = (RadioButton) findViewById(R.id.yesprotocolRB14);
        noProtocolRadio14 = (RadioButton) findViewById(R.id.noprotocolRB14);
        yesProtocolRadio15 = (RadioButton) findViewById(R.id.yesprotocolRB15);
        noProtocolRadio15 = (RadioButton) findViewById(R.id.noprotocolRB15);
        yesProtocolRadio16 = (RadioButton) findViewById(R.id.yesprotocolRB16);
        noProtocolRadio16 = (RadioButton) findViewById(R.id.noprotocolRB16);
        // The back arrow goes to DrugsAndSupplies with a plain intent and no flags, unlike the
        // leave dialog, which adds CLEAR_TOP. Calling finish removes this screen, so Back from the
        // next screen does not return here.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved on this path, so answers that have been chosen but not saved
                // are dropped.
                Intent backIntent = new Intent(Protocols.this, DrugsAndSupplies.class);
                startActivity(backIntent);
                finish();
            }
        });
        // The same EncryptedPrefs instance is reused later for every Identification_id lookup in
        // this activity.
        sessionPrefs = new EncryptedPrefs();
        // An empty or missing preference is passed on to the insert as whatever loadSecureValue
        // returns.
        subCenterId =sessionPrefs.loadSecureValue(this,"SUBCENTERID");
        // The timestamp uses a 24-hour clock and the device's default time zone. For example,
        // 2:07:09 pm on 5 March 2024 gives "2024-03-05 14:07:09".
        Calendar calender = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timestamp = df.format(calender.getTime());
        // Server status 2: the form is shown read-only
        if (AppConfig.serverStatus == 2) {
            // In read-only mode the only way forward is Next, so nothing typed here can be saved.
            nextButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);

            // Every child of the group is disabled, not only the two buttons. Loading below still
            // checks the stored buttons, because setChecked works on disabled views, so the stored
            // answers stay visible.
            for (int i = 0; i < this.radioGroupProto1.getChildCount(); i++) {
                this.radioGroupProto1.getChildAt(i).setEnabled(false);
                this.radioGroupProto1.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto2.getChildCount(); i++) {
                this.radioGroupProto2.getChildAt(i).setEnabled(false);
                this.radioGroupProto2.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto3.getChildCount(); i++) {
                this.radioGroupProto3.getChildAt(i).setEnabled(false);
                this.radioGroupProto3.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto4.getChildCount(); i++) {
                this.radioGroupProto4.getChildAt(i).setEnabled(false);
                this.radioGroupProto4.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto5.getChildCount(); i++) {
                this.radioGroupProto5.getChildAt(i).setEnabled(false);
                this.radioGroupProto5.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto6.getChildCount(); i++) {
                this.radioGroupProto6.getChildAt(i).setEnabled(false);
                this.radioGroupProto6.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto7.getChildCount(); i++) {
                this.radioGroupProto7.getChildAt(i).setEnabled(false);
                this.radioGroupProto7.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto8.getChildCount(); i++) {
                this.radioGroupProto8.getChildAt(i).setEnabled(false);
                this.radioGroupProto8.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto9.getChildCount(); i++) {
                this.radioGroupProto9.getChildAt(i).setEnabled(false);
                this.radioGroupProto9.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto10.getChildCount(); i++) {
                this.radioGroupProto10.getChildAt(i).setEnabled(false);
                this.radioGroupProto10.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto11.getChildCount(); i++) {
                this.radioGroupProto11.getChildAt(i).setEnabled(false);
                this.radioGroupProto11.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto12.getChildCount(); i++) {
                this.radioGroupProto12.getChildAt(i).setEnabled(false);
                this.radioGroupProto12.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto13.getChildCount(); i++) {
                this.radioGroupProto13.getChildAt(i).setEnabled(false);
                this.radioGroupProto13.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto14.getChildCount(); i++) {
                this.radioGroupProto14.getChildAt(i).setEnabled(false);
                this.radioGroupProto14.getChildAt(i).setClickable(false);
            }
            for (int i = 0; i < this.radioGroupProto15.getChildCount(); i++) {
                this.radioGroupProto15.getChildAt(i).setEnabled(false);
                this.radioGroupProto15.getChildAt(i).setClickable(false);

            }
            for (int i = 0; i < this.radioGroupProto16.getChildCount(); i++) {
                this.radioGroupProto16.getChildAt(i).setEnabled(false);
                this.radioGroupProto16.getChildAt(i).setClickable(false);

            }
        }
        // Next moves to ServiceStatistics without saving, so answers that have not been saved are
        // lost once finish runs.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextIntent = new Intent(Protocols.this, ServiceStatistics.class);
                startActivity(nextIntent);
                finish();
            }
        });
        // The count only decides whether to run the load query and whether saveRecord deletes
        // first. The query itself filters the rows.
        savedCount = protocolStore.getProtocolStatusCount();
        notificationBadge.setText(String.valueOf(savedCount));
        if (savedCount > 0) {
            // The row is chosen by the AppConfig month, year and server status plus the saved
            // Identification_id. Each value is built into the text inside single quotes.
            String que = "SELECT  * FROM  PROTOCOL_STATUS  where " + "month = '" + AppConfig.month + "' and year = '" +
                    AppConfig.year + "' and " + "server_status = '" + AppConfig.serverStatus + "' and identification_id='" + sessionPrefs.loadSecureValue(this,"Identification_id") + "'";
            // The helper returns the result as text, which is parsed as a JSON array with one
            // object per row and the column names as keys.
            String temResult = protocolStore.getJsonFromQuery(que);
            try {
                JSONArray finalResult = new JSONArray(temResult);
                // Every row writes to the same sixteen fields. If more than one row matches, the
                // answers from the last row are the ones that remain.
                for (int index = 0; index < finalResult.length(); index++) {
                    JSONObject adviceObj = finalResult.getJSONObject(index);
                    // Columns map to questions in this fixed order, from hand_wash_dp for question
                    // 1 to postcare_dp for question 16. If a column is missing or not a whole
                    // number, an exception jumps to the empty catch. The questions already parsed
                    // keep their values and the later ones stay 0. For example, a failure on
                    // "antinatal_dp" leaves answers 1 to 4 loaded and answers 5 to 16 at 0.
                    answer1 = Integer.parseInt(adviceObj.getString("hand_wash_dp"));
                    // The change listeners are attached only further down, so these setChecked
                    // calls do not go through them. The answer field is assigned directly above
                    // instead.
                    if (answer1 == 1) {
                        yesProtocolRadio1.setChecked(true);
                    } else if (answer1 == 2) {
                        noProtocolRadio1.setChecked(true);
                    }
                    answer2 = Integer.parseInt(adviceObj.getString("infection_dp"));
                    if (answer2 == 1) {
                        yesProtocolRadio2.setChecked(true);
                    } else if (answer2 == 2) {
                        noProtocolRadio2.setChecked(true);
                    }
                    answer3 = Integer.parseInt(adviceObj.getString("bleaching_dp"));
                    if (answer3 == 1) {
                        yesProtocolRadio3.setChecked(true);
                    } else if (answer3 == 2) {
                        noProtocolRadio3.setChecked(true);
                    }
                    answer4 = Integer.parseInt(adviceObj.getString("instrument_dp"));
                    if (answer4 == 1) {
                        yesProtocolRadio4.setChecked(true);
                    } else if (answer4 == 2) {
                        noProtocolRadio4.setChecked(true);
                    }
                    answer5 = Integer.parseInt(adviceObj.getString("antinatal_dp"));
                    if (answer5 == 1) {
                        yesProtocolRadio5.setChecked(true);
                    } else if (answer5 == 2) {
                        noProtocolRadio5.setChecked(true);
                    }
                    answer6 = Integer.parseInt(adviceObj.getString("partograph_dp"));
                    if (answer6 == 1) {
                        yesProtocolRadio6.setChecked(true);
                    } else if (answer6 == 2) {
                        noProtocolRadio6.setChecked(true);
                    }
                    answer7 = Integer.parseInt(adviceObj.getString("mothercare_dp"));
                    if (answer7 == 1) {
                        yesProtocolRadio7.setChecked(true);
                    } else if (answer7 == 2) {
                        noProtocolRadio7.setChecked(true);
                    }
                    answer8 = Integer.parseInt(adviceObj.getString("bleedingbefore_dp"));
                    if (answer8 == 1) {
                        yesProtocolRadio8.setChecked(true);
                    } else if (answer8 == 2) {
                        noProtocolRadio8.setChecked(true);
                    }
                    answer9 = Integer.parseInt(adviceObj.getString("bleedingafter_dp"));
                    if (answer9 == 1) {
                        yesProtocolRadio9.setChecked(true);
                    } else if (answer9 == 2) {
                        noProtocolRadio9.setChecked(true);
                    }
                    answer10 = Integer.parseInt(adviceObj.getString("eclampsia_dp"));
                    if (answer10 == 1) {
                        yesProtocolRadio10.setChecked(true);
                    } else if (answer10 == 2) {
                        noProtocolRadio10.setChecked(true);
                    }
                    answer11 = Integer.parseInt(adviceObj.getString("pphmgmt_dp"));
                    if (answer11 == 1) {
                        yesProtocolRadio11.setChecked(true);
                    } else if (answer11 == 2) {
                        noProtocolRadio11.setChecked(true);
                    }
                    answer12 = Integer.parseInt(adviceObj.getString("amtsl_dp"));
                    if (answer12 == 1) {
                        yesProtocolRadio12.setChecked(true);
                    } else if (answer12 == 2) {
                        noProtocolRadio12.setChecked(true);
                    }
                    answer13 = Integer.parseInt(adviceObj.getString("newborn_dp"));
                    if (answer13 == 1) {
                        yesProtocolRadio13.setChecked(true);
                    } else if (answer13 == 2) {
                        noProtocolRadio13.setChecked(true);
                    }
                    answer14 = Integer.parseInt(adviceObj.getString("breastfeed_dp"));
                    if (answer14 == 1) {
                        yesProtocolRadio14.setChecked(true);
                    } else if (answer14 == 2) {
                        noProtocolRadio14.setChecked(true);
                    }
                    answer15 = Integer.parseInt(adviceObj.getString("postnatal_dp"));
                    if (answer15 == 1) {
                        yesProtocolRadio15.setChecked(true);
                    } else if (answer15 == 2) {
                        noProtocolRadio15.setChecked(true);
                    }
                    answer16 = Integer.parseInt(adviceObj.getString("postcare_dp"));
                    if (answer16 == 1) {
                        yesProtocolRadio16.setChecked(true);
                    } else if (answer16 == 2) {
                        noProtocolRadio16.setChecked(true);
                    }
                }
            } catch (Exception ignored) {

            }
        }
        // Financial year label stored with the record
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0 for January, which is why 1 is added on the next line.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        // Worked example: in January 2024 the month is 1, which gives "2023-24". In March 2024
        // the month is 3, which also gives "2023-24". Only months 1 to 3 take the previous year.
        if (currentMonth < 4) {
            financialYear = (currentYear - 1) + "-" + (currentYear % 100);
        } else {
            // From April on, the label starts at the current year. For example, October 2024 gives
            // month 10 and the label "2024-" plus (24 + 1), which is "2024-25".
            financialYear = currentYear + "-" + ((currentYear % 100) + 1);
        }

        // The no-building and no-delivery modes hide the same five questions, 6 and 10 to 13. The save
        // validation for both modes skips exactly these, so any change to the hidden cards must
        // also change the checks below.
        if(AppConfig.noBuilding){
            protocolCard6.setVisibility(View.GONE);
            protocolCard10.setVisibility(View.GONE);
            protocolCard11.setVisibility(View.GONE);
            protocolCard12.setVisibility(View.GONE);
            protocolCard13.setVisibility(View.GONE);
        }
        // If both flags are true, the same five cards are set to GONE twice. The second time has
        // no further effect.
        if(AppConfig.noDeliveryFacility){
            protocolCard6.setVisibility(View.GONE);
            protocolCard10.setVisibility(View.GONE);
            protocolCard11.setVisibility(View.GONE);
            protocolCard12.setVisibility(View.GONE);
            protocolCard13.setVisibility(View.GONE);
        }

        // Each listener maps its own yes id to 1 and its own no id to 2 and ignores any other id.
        // A user cannot uncheck a radio button by tapping it again, so once a field is set here it
        // never goes back to 0. These listeners are attached after the load, so restored answers
        // were already assigned and do not pass through them.
        radioGroupProto1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB1) {
                    answer1 = 1;
                } else if (checkedId == R.id.noprotocolRB1) {
                    answer1 = 2;
                }
            }
        });
        radioGroupProto2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB2) {
                    answer2 = 1;
                } else if (checkedId == R.id.noprotocolRB2) {
                    answer2 = 2;
                }
            }
        });
        radioGroupProto3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB3) {
                    answer3 = 1;
                } else if (checkedId == R.id.noprotocolRB3) {
                    answer3 = 2;
                }
            }
        });
        radioGroupProto4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB4) {
                    answer4 = 1;
                } else if (checkedId == R.id.noprotocolRB4) {
                    answer4 = 2;
                }
            }
        });
        radioGroupProto5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB5) {
                    answer5 = 1;
                } else if (checkedId == R.id.noprotocolRB5) {
                    answer5 = 2;
                }
            }
        });
        radioGroupProto6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB6) {
                    answer6 = 1;
                } else if (checkedId == R.id.noprotocolRB6) {
                    answer6 = 2;
                }
            }
        });
        radioGroupProto7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB7) {
                    answer7 = 1;
                } else if (checkedId == R.id.noprotocolRB7) {
                    answer7 = 2;
                }
            }
        });
        radioGroupProto8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB8) {
                    answer8= 1;
                } else if (checkedId == R.id.noprotocolRB8) {
                    answer8 = 2;
                }
            }
        });
        radioGroupProto9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB9) {
                    answer9 = 1;
                } else if (checkedId == R.id.noprotocolRB9) {
                    answer9 = 2;
                }
            }
        });
        // Questions 10 to 13 keep their listeners even when their cards are hidden. Values loaded
        // from a stored row for them are still kept and saved in those modes.
        radioGroupProto10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB10) {
                    answer10 = 1;
                } else if (checkedId == R.id.noprotocolRB10) {
                    answer10 = 2;
                }
            }
        });
        radioGroupProto11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB11) {
                    answer11 = 1;
                } else if (checkedId == R.id.noprotocolRB11) {
                    answer11 = 2;
                }
            }
        });
        radioGroupProto12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB12) {
                    answer12 = 1;
                } else if (checkedId == R.id.noprotocolRB12) {
                    answer12 = 2;
                }
            }
        });
        radioGroupProto13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB13) {
                    answer13 = 1;
                } else if (checkedId == R.id.noprotocolRB13) {
                    answer13 = 2;
                }
            }
        });
        radioGroupProto14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB14) {
                    answer14 = 1;
                } else if (checkedId == R.id.noprotocolRB14) {
                    answer14 = 2;
                }
            }
        });
        radioGroupProto15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB15) {
                    answer15 = 1;
                } else if (checkedId == R.id.noprotocolRB15) {
                    answer15 = 2;
                }
            }
        });
        radioGroupProto16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesprotocolRB16) {
                    answer16 = 1;
                } else if (checkedId == R.id.noprotocolRB16) {
                    answer16= 2;
                }
            }
        });
        // Each branch checks its required questions in order and shows a toast for only the first
        // one still at 0. For example, if questions 1 to 3 are answered and 4 and 7 are not, the
        // first press reports question 4. After question 4 is answered, the next press reports
        // question 7.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No-building mode is tested first, so when both mode flags are true, its rules
                // apply. Questions 6 and 10 to 13 are not required here and are saved with
                // whatever value they hold, 0 unless a stored row set them.
                if (AppConfig.noBuilding){
                    // Only questions 1 to 5, 7 to 9 and 14 to 16 are checked here, which matches
                    // the cards still visible in this mode.
                    if (answer1 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 1 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer2 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 2 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer3 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 3 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer4 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 4 answer", Toast.LENGTH_SHORT).show();
                    }else if(answer5 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 5 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer7 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 7 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer8 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 8 answer", Toast.LENGTH_SHORT).show();
                    }else if(answer9 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 9 answer", Toast.LENGTH_SHORT).show();
                    }else if(answer14 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 14 answer", Toast.LENGTH_SHORT).show();
                    } else if (answer15 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 15 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer16 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 16 answer", Toast.LENGTH_SHORT).show();
                    } else {
                        saveRecord();
                    }
                }else if(AppConfig.noDeliveryFacility){
                    // This branch runs only when noBuilding is false and noDeliveryFacility is
                    // true. It applies the same checks as the branch above.
                    if (answer1 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 1 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer2 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 2 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer3 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 3 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer4 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 4 answer", Toast.LENGTH_SHORT).show();
                    }else if(answer5 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 5 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer7 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 7 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer8 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 8 answer", Toast.LENGTH_SHORT).show();
                    }else if(answer9 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 9 answer", Toast.LENGTH_SHORT).show();
                    }else if(answer14 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 14 answer", Toast.LENGTH_SHORT).show();
                    } else if (answer15 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 15 answer", Toast.LENGTH_SHORT).show();
                    }else if (answer16 == 0) {
                        Toast.makeText(Protocols.this, "Please choose question 16 answer", Toast.LENGTH_SHORT).show();
                    } else {
                        saveRecord();
                    }
                }else if(!AppConfig.noDeliveryFacility&&!AppConfig.noBuilding){
                // This branch runs only when both flags are false. All sixteen questions must be
                // answered before saving.
                if (answer1 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 1 answer", Toast.LENGTH_SHORT).show();
                }else if (answer2 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 2 answer", Toast.LENGTH_SHORT).show();
                }else if (answer3 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 3 answer", Toast.LENGTH_SHORT).show();
                }else if (answer4 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 4 answer", Toast.LENGTH_SHORT).show();
                }else if(answer5 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 5 answer", Toast.LENGTH_SHORT).show();
                }else if(answer6 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 6 answer", Toast.LENGTH_SHORT).show();
                }else if (answer7 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 7 answer", Toast.LENGTH_SHORT).show();
                }else if (answer8 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 8 answer", Toast.LENGTH_SHORT).show();
                }else if(answer9 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 9 answer", Toast.LENGTH_SHORT).show();
                }else if(answer10 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 10 answer", Toast.LENGTH_SHORT).show();
                }else if(answer11 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 11 answer", Toast.LENGTH_SHORT).show();
                }else if(answer12 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 12 answer", Toast.LENGTH_SHORT).show();
                }else if(answer13 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 13 answer", Toast.LENGTH_SHORT).show();
                }else if(answer14 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 14 answer", Toast.LENGTH_SHORT).show();
                } else if (answer15 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 15 answer", Toast.LENGTH_SHORT).show();
                }else if (answer16 == 0) {
                    Toast.makeText(Protocols.this, "Please choose question 16 answer", Toast.LENGTH_SHORT).show();
                } else {
                    // saveRecord runs only after every required answer is non-zero. Its result
                    // decides whether the screen moves on.
                    saveRecord();
                }
            }
            }
        });
    }
    /**
     * Replaces the stored answers with the current field values, then moves on. It is called only
     * from the save button, after validation.
     */
    private void saveRecord() {
        // The delete runs only when onCreate found stored rows. The preferences are read again
        // here rather than reused from the load.
        if (savedCount > 0) {
            // The delete passes only the table, the identification_id column and the saved id,
            // with no month, year or status condition.
            protocolStore.deleteRecord("PROTOCOL_STATUS", "identification_id", sessionPrefs.loadSecureValue(this,"Identification_id"));
        }
        // The arguments are the sixteen answers in question order, then the identification id, the
        // financial year, the AppConfig month and year and the sub-centre id. After those come the
        // opening timestamp twice and two fixed zeros. The insert's boolean result picks the
        // branch below.
        if (protocolStore.insertProtocolStatus
                (answer1,answer2,answer3,answer4,
                        answer5,answer6,answer7,answer8,
                        answer9,answer10,answer11,answer12,
                        answer13,answer14,answer15,answer16,
                        sessionPrefs.loadSecureValue(this,"Identification_id"),financialYear, AppConfig.month, AppConfig.year,
                        subCenterId, timestamp,timestamp,0,0)) {
            // On success the user goes straight to ServiceStatistics, and finish removes this form
            // from the back stack.
            Toast.makeText(Protocols.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent i=new Intent(Protocols.this, ServiceStatistics.class);
            startActivity(i);
            finish();
        } else {
            // On failure the activity stays open and the answer fields keep their values, so the
            // user can press save again.
            Toast.makeText(Protocols.this, "Unable to save record", Toast.LENGTH_SHORT).show();
        }
    }
    // A second back press within two seconds leaves the screen
    @Override
    public void onBackPressed() {
        // While the flag is set, the default back handling in super runs.
        if (exitPending) {
            super.onBackPressed();
        } else {
            // The flag is set before the dialog opens, so a second press inside the window skips
            // the dialog logic.
            exitPending = true;
            showLeaveDialog();
            // The Handler is created on the main thread, so the reset runs there 2000 ms later,
            // whether or not the dialog is still open.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Builds and shows a confirmation dialog. Yes leaves for DrugsAndSupplies without saving, and
     * No only closes the dialog, leaving the form as it was.
     */
    public void showLeaveDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this form");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Protocols.this, DrugsAndSupplies.class);
                // CLEAR_TOP removes any activities that sit above an existing DrugsAndSupplies in
                // the task, so the user returns to that instance rather than stacking a new one on
                // top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing the dialog leaves the answer fields and exitPending unchanged.
                // exitPending is reset only by the delayed task.
                dialog.dismiss();
            }
        });
        // A new dialog is built on every call, so each first back press opens its own dialog.
        builder.create().show();
    }
}
