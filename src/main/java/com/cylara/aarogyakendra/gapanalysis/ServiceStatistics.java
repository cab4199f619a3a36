/*
 * Shows a monthly form of 22 numeric service counts, fills it from the local database when saved
 * records exist, and writes it back on request. onCreate binds the views and reads the
 * saved-record count into savedRecords. If that count is above zero, it loads the row that matches
 * AppConfig's month, year and server status and the stored identification id. A server status of 2
 * locks every field and shows only the next button. Otherwise the save handler parses each field,
 * stops at the first empty one, replaces any existing record, inserts the new counts and moves on
 * to UnitedFunds.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * All state lives in fields, because onCreate's anonymous listeners read and write the same answer
 * values, savedRecords and financialYear after onCreate has returned.
 */
public class ServiceStatistics extends AppCompatActivity {


    CardView cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8,cardView9,cardView10,cardView11,cardView12,cardView13,cardView14,cardView15,cardView16,cardView17,cardView18,cardView19;
    /**
     * bindViews binds each answerFieldN to layout id ssETN. The number in the name, not the order
     * of declaration, decides which question and which insertServiceCounts argument the field
     * feeds.
     */
    EditText answerField8, answerField9, answerField10, answerField11, answerField12, answerField13, answerField14, answerField15, answerField16, answerField17, answerField18, answerField19, answerField1, answerField2, answerField3, answerField4, answerField5, answerField6, answerField7, answerField20, answerField21, answerField22;
    ImageView syncImage;

    /**
     * These fields hold the parsed answers in the same order as answerField1..22 and as the
     * insertServiceCounts arguments. While saving, -1 marks an empty field.
     */
    int pregWomen, pregWomenReg, homeDelievery, nonSbaDelievery, deliveries, liveBirths, opv, bcg, hepo, measles, pregWomenRefToHospital, neonatalCareDeath,
    postNeonatalCareDeath, maternalDeaths, bpMale, bpFemale, diabaticMale, diabaticFemale, visualImpairedMale, visualImpairedFemale, cervicalCancerMale,
    oralCancerMale, sparecounter1, sparecounter2,sparecounter3, savedRecords = 0;
    /**
     * Both are set from the system calendar in onCreate, with the month shifted to 1..12, and are
     * used only to build financialYear.
     */
    int currentYear = 0, currentMonth = 0;
    /**
     * currentDateTime holds the time onCreate ran, formatted as "yyyy-MM-dd HH:mm:ss".
     * financialYear is passed with every insert. subCenterId is read once from secure prefs under
     * "SUBCENTERID".
     */
    String currentDateTime = "", financialYear = "", subCenterId = "";
    DatabaseHelper statisticsDatabase;
    Button nextButton, saveButton;
    ImageView backButton;
    /**
     * Besides the sub-center id, sessionPrefs supplies "Identification_id". That value is read
     * again at every use: the select query, the delete and the insert.
     */
    EncryptedPrefs sessionPrefs;
    TextView notificationBadge;
    /**
     * True for 2000 ms after a back press has opened the leave dialog. A second back press inside
     * that window skips the dialog and uses the default back handling.
     */
    boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_statistics);
        // Keeps the soft keyboard from appearing by itself when the form's window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must run before the server-status and prefill blocks below, because both use
        // answerField1..22 and would meet null references if the fields were not bound yet.
        bindViews();
        nextButton = (Button) findViewById(R.id.static_next);
        // The helper must exist before getServiceStatisticsCount, getJsonFromQuery and the later
        // delete and insert calls, all of which go through it.
        statisticsDatabase = new DatabaseHelper(this);
        saveButton = (Button) findViewById(R.id.static_save);
        backButton=(ImageView)findViewById(R.id.ss_backBTN);

        syncImage = (ImageView)findViewById(R.id.service_statics_syncIV);
        // The on-screen back arrow goes straight to Protocols without the confirmation dialog that
        // the system back key shows. Calling finish removes this form from the back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ServiceStatistics.this,Protocols.class);
                startActivity(i);
                finish();
            }
        });
        notificationBadge = (TextView) findViewById(R.id.badge_notification_8);
        sessionPrefs = new EncryptedPrefs();
        subCenterId = sessionPrefs.loadSecureValue(this, "SUBCENTERID");
        int counter = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        currentDateTime = sdf.format(cal.getTime());
        // The total reported by the helper does two jobs. It sets the badge text, and through
        // savedRecords it decides whether the form is prefilled and whether the save handler
        // deletes before it inserts.
        counter = statisticsDatabase.getServiceStatisticsCount();
        savedRecords = counter;
        notificationBadge.setText(String.valueOf(counter));

        // status 2: the form is read-only, only navigation to the next form is allowed
        if (AppConfig.serverStatus == 2) {
            nextButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            // Every one of the 22 fields is both disabled and made unclickable. Any values loaded
            // by the prefill block below still show, but they can't be edited, and the hidden save
            // button means the save listener can't run.
            answerField1.setEnabled(false);
            answerField1.setClickable(false);
            answerField2.setEnabled(false);
            answerField2.setClickable(false);
            answerField3.setEnabled(false);
            answerField3.setClickable(false);
            answerField4.setEnabled(false);
            answerField4.setClickable(false);
            answerField5.setEnabled(false);
            answerField5.setClickable(false);
            answerField6.setEnabled(false);
            answerField6.setClickable(false);
            answerField7.setEnabled(false);
            answerField7.setClickable(false);
            answerField8.setEnabled(false);
            answerField8.setClickable(false);
            answerField9.setEnabled(false);
            answerField9.setClickable(false);
            answerField10.setEnabled(false);
            answerField10.setClickable(false);
            answerField11.setEnabled(false);
            answerField11.setClickable(false);
            answerField12.setEnabled(false);
            answerField12.setClickable(false);
            answerField13.setEnabled(false);
            answerField13.setClickable(false);
            answerField14.setEnabled(false);
            answerField14.setClickable(false);
            answerField15.setEnabled(false);
            answerField15.setClickable(false);
            answerField16.setEnabled(false);
            answerField16.setClickable(false);
            answerField17.setEnabled(false);
            answerField17.setClickable(false);
            answerField18.setEnabled(false);
            answerField18.setClickable(false);
            answerField19.setEnabled(false);
            answerField19.setClickable(false);
            answerField20.setEnabled(false);
            answerField20.setClickable(false);
            answerField21.setEnabled(false);
            answerField21.setClickable(false);
            answerField22.setEnabled(false);
            answerField22.setClickable(false);

        }

        if (savedRecords > 0) {
            // The four filter values are joined into the SQL as quoted strings. For example, month
            // 5, year 2024 and status 2 give month = '5' and year = '2024' and server_status =
            // '2', plus the identification id read from secure prefs.
            String selectQuery = "SELECT  * FROM  SERVICE_STATISTICS  where month = '" + AppConfig.month + "' and year = '" + AppConfig.year + "' and server_status = '" + AppConfig.serverStatus + "' and identification_id='" + sessionPrefs.loadSecureValue(ServiceStatistics.this, "Identification_id") + "'";

            // The rows come back as JSON array text. Each object is read below by column name,
            // such as "no_of_pregw".
            String data = statisticsDatabase.getJsonFromQuery(selectQuery);

            try {

                JSONArray JSONarray = new JSONArray(data);
                // If several rows match, each pass overwrites the same fields, so the last row's
                // values stay on screen. If no row matches, the loop does not run and the fields
                // stay empty.
                for (int i = 0; i < JSONarray.length(); i++) {
                    JSONObject jsonObject = JSONarray.getJSONObject(i);
                    // Each column is read as a string and parsed. A stored "12" sets pregWomen to
                    // 12 and shows "12" in answerField1. Any exception, such as a missing key or
                    // non-numeric text, jumps to the empty catch, so fields filled earlier keep
                    // their values and later ones stay unchanged.
                    pregWomen = Integer.parseInt(jsonObject.getString("no_of_pregw"));
                    answerField1.setText(String.valueOf(pregWomen));
                    pregWomenReg = Integer.parseInt(jsonObject.getString("no_of_pregw_reg"));
                    answerField2.setText(String.valueOf(pregWomenReg));
                    homeDelievery = Integer.parseInt(jsonObject.getString("no_of_home_delivery"));
                    answerField3.setText(String.valueOf(homeDelievery));
                    nonSbaDelievery = Integer.parseInt(jsonObject.getString("no_of_nonsba"));
                    answerField4.setText(String.valueOf(nonSbaDelievery));
                    deliveries = Integer.parseInt(jsonObject.getString("no_of_deliveries"));
                    answerField5.setText(String.valueOf(deliveries));
                    liveBirths = Integer.parseInt(jsonObject.getString("no_of_live_births"));
                    answerField6.setText(String.valueOf(liveBirths));
                    opv = Integer.parseInt(jsonObject.getString("no_of_infants_opv"));
                    answerField7.setText(String.valueOf(opv));
                    bcg = Integer.parseInt(jsonObject.getString("no_of_infants_bcg"));
                    answerField8.setText(String.valueOf(bcg));
                    hepo = Integer.parseInt(jsonObject.getString("no_of_infants_hepbo"));
                    answerField9.setText(String.valueOf(hepo));
                    measles = Integer.parseInt(jsonObject.getString("no_of_infants_measles"));
                    answerField10.setText(String.valueOf(measles));
                    pregWomenRefToHospital = Integer.parseInt(jsonObject.getString("no_of_pregw_ref_hc"));
                    answerField11.setText(String.valueOf(pregWomenRefToHospital));
                    neonatalCareDeath = Integer.parseInt(jsonObject.getString("no_of_neonatal_deaths"));
                    answerField12.setText(String.valueOf(neonatalCareDeath));
                    postNeonatalCareDeath = Integer.parseInt(jsonObject.getString("no_of_postneonatal_deaths"));
                    answerField13.setText(String.valueOf(postNeonatalCareDeath));
                    maternalDeaths = Integer.parseInt(jsonObject.getString("no_of_maternal_deaths"));
                    answerField14.setText(String.valueOf(maternalDeaths));
                    bpMale = Integer.parseInt(jsonObject.getString("no_of_thrty_bp_male"));
                    answerField15.setText(String.valueOf(bpMale));
                    bpFemale = Integer.parseInt(jsonObject.getString("no_of_thrty_bp_female"));
                    answerField16.setText(String.valueOf(bpFemale));
                    diabaticMale = Integer.parseInt(jsonObject.getString("no_of_thrty_diabetes_male"));
                    answerField17.setText(String.valueOf(diabaticMale));
                    diabaticFemale = Integer.parseInt(jsonObject.getString("no_of_thrty_diabetes_female"));
                    answerField18.setText(String.valueOf(diabaticFemale));
                    visualImpairedMale = Integer.parseInt(jsonObject.getString("no_of_thrty_visual_male"));
                    answerField19.setText(String.valueOf(visualImpairedMale));
                    visualImpairedFemale = Integer.parseInt(jsonObject.getString("no_of_thrty_visual_female"));
                    answerField20.setText(String.valueOf(visualImpairedFemale));
                    cervicalCancerMale = Integer.parseInt(jsonObject.getString("no_of_thrty_cervical_male"));
                    answerField21.setText(String.valueOf(cervicalCancerMale));
                    oralCancerMale = Integer.parseInt(jsonObject.getString("no_of_thrty_cancer_male"));
                    answerField22.setText(String.valueOf(oralCancerMale));
                }
            } catch (Exception e) {
            }
        }

        //this to calculate financial year starts from here.
        Calendar calNew = Calendar.getInstance();

        // Calendar.MONTH counts from zero, with January as 0, so the +1 below is what lets the "<
        // 4" test pick out January to March.
        currentYear = calNew.get(Calendar.YEAR);
        currentMonth = calNew.get(Calendar.MONTH);
        currentMonth += 1;
        // January to March belong to the year that started the year before, with a two-digit
        // end year: February 2024 gives "2023-24". From April on, the end year is two digits:
        // April 2024 gives "2024-" + (24 + 1) = "2024-25".
        if (currentMonth < 4)
            financialYear = (currentYear - 1) + "-" + (currentYear % 100);
        else
            financialYear = currentYear + "-" + ((currentYear % 100) + 1);

        //this to calculate financial year ends here.

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the UnitedFunds form without saving anything typed here, and finishes
                // this activity.
                Intent iToUF = new Intent(ServiceStatistics.this, UnitedFunds.class);
                startActivity(iToUF);
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field becomes -1, so the checks below can tell a missing answer from a
                // real zero. For example, "0" gives 0 and passes, because only negative values
                // fail. The same pattern repeats for all 22 fields in numeric order.
                pregWomen = (answerField1.getText().toString() != null && !answerField1.getText().toString().equals("")) ? Integer.parseInt(answerField1.getText().toString()) : -1;
                pregWomenReg = (answerField2.getText().toString() != null && !answerField2.getText().toString().equals("")) ? Integer.parseInt(answerField2.getText().toString()) : -1;
                homeDelievery = (answerField3.getText().toString() != null && !answerField3.getText().toString().equals("")) ? Integer.parseInt(answerField3.getText().toString()) : -1;
                nonSbaDelievery = (answerField4.getText().toString() != null && !answerField4.getText().toString().equals("")) ? Integer.parseInt(answerField4.getText().toString()) : -1;
                deliveries = (answerField5.getText().toString() != null && !answerField5.getText().toString().equals("")) ? Integer.parseInt(answerField5.getText().toString()) : -1;
                liveBirths = (answerField6.getText().toString() != null && !answerField6.getText().toString().equals("")) ? Integer.parseInt(answerField6.getText().toString()) : -1;
                opv = (answerField7.getText().toString() != null && !answerField7.getText().toString().equals("")) ? Integer.parseInt(answerField7.getText().toString()) : -1;
                bcg = (answerField8.getText().toString() != null && !answerField8.getText().toString().equals("")) ? Integer.parseInt(answerField8.getText().toString()) : -1;
                hepo = (answerField9.getText().toString() != null && !answerField9.getText().toString().equals("")) ? Integer.parseInt(answerField9.getText().toString()) : -1;
                measles = (answerField10.getText().toString() != null && !answerField10.getText().toString().equals("")) ? Integer.parseInt(answerField10.getText().toString()) : -1;
                pregWomenRefToHospital = (answerField11.getText().toString() != null && !answerField11.getText().toString().equals("")) ? Integer.parseInt(answerField11.getText().toString()) : -1;
                neonatalCareDeath = (answerField12.getText().toString() != null && !answerField12.getText().toString().equals("")) ? Integer.parseInt(answerField12.getText().toString()) : -1;
                postNeonatalCareDeath = (answerField13.getText().toString() != null && !answerField13.getText().toString().equals("")) ? Integer.parseInt(answerField13.getText().toString()) : -1;
                maternalDeaths = (answerField14.getText().toString() != null && !answerField14.getText().toString().equals("")) ? Integer.parseInt(answerField14.getText().toString()) : -1;
                bpMale = (answerField15.getText().toString() != null && !answerField15.getText().toString().equals("")) ? Integer.parseInt(answerField15.getText().toString()) : -1;
                bpFemale = (answerField16.getText().toString() != null && !answerField16.getText().toString().equals("")) ? Integer.parseInt(answerField16.getText().toString()) : -1;
                diabaticMale = (answerField17.getText().toString() != null && !answerField17.getText().toString().equals("")) ? Integer.parseInt(answerField17.getText().toString()) : -1;
                diabaticFemale = (answerField18.getText().toString() != null && !answerField18.getText().toString().equals("")) ? Integer.parseInt(answerField18.getText().toString()) : -1;
                visualImpairedMale = (answerField19.getText().toString() != null && !answerField19.getText().toString().equals("")) ? Integer.parseInt(answerField19.getText().toString()) : -1;
                visualImpairedFemale = (answerField20.getText().toString() != null && !answerField20.getText().toString().equals("")) ? Integer.parseInt(answerField20.getText().toString()) : -1;
                cervicalCancerMale = (answerField21.getText().toString() != null && !answerField21.getText().toString().equals("")) ? Integer.parseInt(answerField21.getText().toString()) : -1;
                oralCancerMale = (answerField22.getText().toString() != null && !answerField22.getText().toString().equals("")) ? Integer.parseInt(answerField22.getText().toString()) : -1;

                // The checks run in field order and stop at the first missing answer, so each tap
                // shows at most one toast. Fields 15 to 20 share messages in pairs: 15 and 16
                // report question 15, 17 and 18 report 16, and 19 and 20 report 17. Field 21
                // reports 18 and field 22 reports 19.
                if (pregWomen < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 1 Answer", Toast.LENGTH_SHORT).show();
                } else if (pregWomenReg < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 2 Answer", Toast.LENGTH_SHORT).show();
                } else if (homeDelievery < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 3 Answer", Toast.LENGTH_SHORT).show();
                } else if (nonSbaDelievery < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 4 Answer", Toast.LENGTH_SHORT).show();
                } else if (deliveries < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 5 Answer", Toast.LENGTH_SHORT).show();
                } else if (liveBirths < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 6 Answer", Toast.LENGTH_SHORT).show();
                } else if (opv < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 7 Answer", Toast.LENGTH_SHORT).show();
                } else if (bcg < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 8 Answer", Toast.LENGTH_SHORT).show();
                } else if (hepo < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 9 Answer", Toast.LENGTH_SHORT).show();
                } else if (measles < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 10 Answer", Toast.LENGTH_SHORT).show();
                } else if (pregWomenRefToHospital < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 11 Answer", Toast.LENGTH_SHORT).show();
                } else if (neonatalCareDeath < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 12 Answer", Toast.LENGTH_SHORT).show();
                } else if (postNeonatalCareDeath < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 13 Answer", Toast.LENGTH_SHORT).show();
                } else if (maternalDeaths < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 14 Answer", Toast.LENGTH_SHORT).show();
                } else if (bpMale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 15  Answer", Toast.LENGTH_SHORT).show();
                } else if (bpFemale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 15  Answer", Toast.LENGTH_SHORT).show();
                } else if (diabaticMale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 16  Answer", Toast.LENGTH_SHORT).show();
                } else if (diabaticFemale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 16  Answer", Toast.LENGTH_SHORT).show();
                } else if (visualImpairedMale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 17  Answer", Toast.LENGTH_SHORT).show();
                } else if (visualImpairedFemale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 17  Answer", Toast.LENGTH_SHORT).show();
                } else if (cervicalCancerMale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 18  Answer", Toast.LENGTH_SHORT).show();
                } else if (oralCancerMale < 0) {
                    Toast.makeText(ServiceStatistics.this, "Please Provide Question 19  Answer", Toast.LENGTH_SHORT).show();
                } else {
                    // an existing record is replaced: delete it before inserting the new values
                    if (savedRecords > 0) {
                        // This runs only when onCreate found saved records. It asks the helper to
                        // delete from SERVICE_STATISTICS by identification id before the insert
                        // below adds the new row.
                        statisticsDatabase.deleteRecord("SERVICE_STATISTICS", "identification_id", sessionPrefs.loadSecureValue(ServiceStatistics.this, "Identification_id"));
                    }
                    // The insert takes the 22 counts in field order, then the identification id,
                    // AppConfig's month and year, the derived financialYear, subCenterId and two
                    // literal zeros. A true result shows a toast, opens UnitedFunds and finishes.
                    // A false result keeps the user on the form with the typed values intact.
                    if (statisticsDatabase.insertServiceCounts(pregWomen, pregWomenReg, homeDelievery, nonSbaDelievery, deliveries, liveBirths, opv, bcg, hepo, measles, pregWomenRefToHospital, neonatalCareDeath, postNeonatalCareDeath, maternalDeaths, bpMale, bpFemale, diabaticMale, diabaticFemale, visualImpairedMale, visualImpairedFemale, cervicalCancerMale, oralCancerMale, sessionPrefs.loadSecureValue(ServiceStatistics.this, "Identification_id"), AppConfig.month, AppConfig.year, financialYear, subCenterId, 0, 0)) {
                        Toast.makeText(ServiceStatistics.this, "Record saved successfully", Toast.LENGTH_SHORT).show();
                        Intent iToUF = new Intent(ServiceStatistics.this, UnitedFunds.class);
                        startActivity(iToUF);
                        finish();
                    } else {
                        Toast.makeText(ServiceStatistics.this, "unable to save record", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Finds 19 card views and 22 answer fields by ids numbered to match the field names, and
     * stores each in its field. onCreate calls it before any field is read.
     */
    private void bindViews(){
        cardView1=(CardView)findViewById(R.id.card_view_ss1);
        cardView2=(CardView)findViewById(R.id.card_view_ss2);
        cardView3=(CardView)findViewById(R.id.card_view_ss3);
        cardView4=(CardView)findViewById(R.id.card_view_ss4);
        cardView5=(CardView)findViewById(R.id.card_view_ss5);
        cardView6=(CardView)findViewById(R.id.card_view_ss6);
        cardView7=(CardView)findViewById(R.id.card_view_ss7);
        cardView8=(CardView)findViewById(R.id.card_view_ss8);
        cardView9=(CardView)findViewById(R.id.card_view_ss9);
        cardView10=(CardView)findViewById(R.id.card_view_ss10);
        cardView11=(CardView)findViewById(R.id.card_view_ss11);
        cardView12=(CardView)findViewById(R.id.card_view_ss12);
        cardView13=(CardView)findViewById(R.id.card_view_ss13);
        cardView14=(CardView)findViewById(R.id.card_view_ss14);
        cardView15=(CardView)findViewById(R.id.card_view_ss15);
        cardView16=(CardView)findViewById(R.id.card_view_ss16);
        cardView17=(CardView)findViewById(R.id.card_view_ss17);
        cardView18=(CardView)findViewById(R.id.card_view_ss18);
        cardView19=(CardView)findViewById(R.id.card_view_ss19);

        answerField1 = (EditText) findViewById(R.id.ssET1);
        answerField2 = (EditText) findViewById(R.id.ssET2);
        answerField3 = (EditText) findViewById(R.id.ssET3);
        answerField4 = (EditText) findViewById(R.id.ssET4);
        answerField5 = (EditText) findViewById(R.id.ssET5);
        answerField6 = (EditText) findViewById(R.id.ssET6);
        answerField7 = (EditText) findViewById(R.id.ssET7);
        answerField8 = (EditText) findViewById(R.id.ssET8);
        answerField9 = (EditText) findViewById(R.id.ssET9);
        answerField10 = (EditText) findViewById(R.id.ssET10);
        answerField11 = (EditText) findViewById(R.id.ssET11);
        answerField12 = (EditText) findViewById(R.id.ssET12);
        answerField13 = (EditText) findViewById(R.id.ssET13);
        answerField14 = (EditText) findViewById(R.id.ssET14);
        answerField15 = (EditText) findViewById(R.id.ssET15);
        answerField16 = (EditText) findViewById(R.id.ssET16);
        answerField17 = (EditText) findViewById(R.id.ssET17);
        answerField18 = (EditText) findViewById(R.id.ssET18);
        answerField19 = (EditText) findViewById(R.id.ssET19);
        answerField20 = (EditText) findViewById(R.id.ssET20);
        answerField21 = (EditText) findViewById(R.id.ssET21);
        answerField22 = (EditText) findViewById(R.id.ssET22);
    }

    @Override
    public void onBackPressed() {
        // A press inside the 2000 ms window after the dialog appeared falls through to the default
        // behaviour, which finishes this activity without going through Protocols.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;

        // The dialog's "yes" button leaves to Protocols whether or not the window has expired.
        // "No" closes the dialog and keeps the form as typed.
        showLeaveDialog();

        // The Handler is created on the main thread, so the reset runs there 2000 ms later. After
        // the reset, the next back press opens the dialog again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    /**
     * Builds and shows the leave confirmation. Only the positive button navigates. The negative
     * button dismisses the dialog and leaves the activity and its entered values as they were.
     */
    public void showLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this form");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent backToList = new Intent(ServiceStatistics.this, Protocols.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a Protocols instance is already in the task,
                // the activities above it are cleared rather than a new copy being stacked. finish
                // then removes this form in either case.
                backToList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backToList);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
