/*
 * Opening screen for a survey. It shows the sub-centre name, the current financial year and the
 * saved completion status, and lets the user pick a month and year and then start or view a
 * survey. Shared state flows through AppConfig's static month, year and serverStatus fields and
 * through the encrypted preferences keys COMPLETESTATUS and Identification_id, which are written
 * before BasicInformation is started. A new survey needs a picked month and year that is not later
 * than the current month. If the database reports an open survey, a dialog sends the user to
 * ServeyStatus instead.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Welcome extends AppCompatActivity {

    TextView subCenterNameText,financialYearText,statusText,summaryText,monthYearText;
    EncryptedPrefs preferences;
    Button enterButton,viewButton;
    Calendar calendar;
    /**
     * currentMonth and currentYear are set from the device clock in onCreate; currentMonth runs
     * from 1 to 12.
     */
    int currentMonth=0;
    int currentYear=0;
    String unusedText="";
    String financialYear="";
    DatabaseHelper surveyDb;
    String selectedMonth="";
    String selectedYear="";
    ImageView backButton;
    /**
     * Set on the first back press and cleared two seconds later. A second press inside that window
     * leaves the screen normally.
     */
    private boolean backPressedOnce=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        subCenterNameText = (TextView) findViewById(R.id.subCenterNameValue);
        financialYearText = (TextView) findViewById(R.id.financialYearValueTV);
        statusText = (TextView) findViewById(R.id.statusValueTV);
        enterButton = (Button) findViewById(R.id.enterBTN);
        viewButton = (Button) findViewById(R.id.viewBTN);
        summaryText = (TextView) findViewById(R.id.summaryTV);
        monthYearText = (TextView) findViewById(R.id.monthYearTV);
        preferences = new EncryptedPrefs();
        surveyDb = new DatabaseHelper(this);
        backButton=(ImageView)findViewById(R.id.backBTN);
        // The back icon goes straight to ServeyStatus and closes this screen without asking,
        // unlike the hardware back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
        Intent i=new Intent(Welcome.this,ServeyStatus.class);
                startActivity(i);
                finish();
            }
        });
        monthYearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthYearPicker();
            }
        });
        // currentMonth is 1-based because of the +1. Months 1 to 3 fall in the range ending this
        // year, so March 2024 gives 2023-2024 and April 2024 gives 2024-2025.
        calendar=Calendar.getInstance();
        currentYear=calendar.get(Calendar.YEAR);
        currentMonth=calendar.get(Calendar.MONTH)+1;
        if(currentMonth<4){
            financialYear=((currentYear-1)+"-"+currentYear);
        }else{
            financialYear=(currentYear+"-"+(currentYear+1));
        }
        financialYearText.setText(financialYear);
        // The sub-centre name is read once, when the screen is created.
        String subCenterName = preferences.loadSecureValue(this, "SUBCENTERNAME");
        subCenterNameText.setText(subCenterName);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects an empty pick and any month after the current one in the current year;
                // AppConfig.month and AppConfig.year come from the picker. For example, in June
                // 2024 picking 08-2024 is refused, while 08-2023 passes.
                if(monthYearText.getText().toString().trim().equals("") || (AppConfig.year==currentYear && AppConfig.month > currentMonth)){
                    Toast.makeText(Welcome.this,"Please select correct month and year of survey",Toast.LENGTH_SHORT).show();
                }else {
                try{
                    // Any open survey in the database blocks a new one and shows the alert
                    // instead.
                    if(surveyDb.getOpenSurveyCount()>0){
                        showUnfinishedSurveyAlert();
                    }else{
                        int id_identification;
                        // Random four-digit suffix from 1000 to 9999. It is appended to the stored
                        // sub-centre id, so sub-centre 12 with suffix 4821 gives Identification_id
                        // 124821.
                        id_identification =  (int) (Math.random() * 9000) + 1000;
                        AppConfig.serverStatus=0;
                        // Status START and serverStatus 0 mark a new survey; both are saved before
                        // BasicInformation is started.
                        preferences.saveSecureValue(Welcome.this, "COMPLETESTATUS", "START");
                        preferences.saveSecureValue(Welcome.this, "Identification_id", preferences.loadSecureValue(Welcome.this, "SUBCENTERID")+ String.valueOf(id_identification));
                        Intent i = new Intent(Welcome.this, BasicInformation.class);
                        startActivity(i);
                        finish();
                    }
                }catch(NullPointerException e){
                    // Starts a new survey just as the branch above does, without the open-survey
                    // check.
                    int id_identification;
                    id_identification =  (int) (Math.random() * 9000) + 1000;
                    AppConfig.serverStatus=0;
                    preferences.saveSecureValue(Welcome.this, "COMPLETESTATUS", "START");
                    preferences.saveSecureValue(Welcome.this, "Identification_id", preferences.loadSecureValue(Welcome.this, "SUBCENTERID")+ String.valueOf(id_identification));
                    Intent i = new Intent(Welcome.this, BasicInformation.class);
                    startActivity(i);
                    finish();
                }
            }}
        });

        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens BasicInformation without changing AppConfig or the stored id, so it shows
                // whatever survey those already point to.
                Intent i = new Intent(Welcome.this,BasicInformation.class);
                startActivity(i);
                finish();
            }
        });

        // A missing COMPLETESTATUS makes equals throw, and the catch then shows START. Only
        // COMPLETE swaps the enter button for the view button.
        statusText.setText(preferences.loadSecureValue(this, "COMPLETESTATUS"));
        try{
            if(preferences.loadSecureValue(this, "COMPLETESTATUS").equals("COMPLETE")){
                viewButton.setVisibility(View.VISIBLE);
                enterButton.setVisibility(View.GONE);
            }
        }catch(NullPointerException e) {
            e.printStackTrace();
            statusText.setText("START");
        }



        // Any failure in these lookups is swallowed. When that happens, the summary click handler
        // below is never attached.
        try{
            int countId=surveyDb.getIdentificationCount();
            int countVillage=surveyDb.getVillageCount();
            int countFacility=surveyDb.getFacilityCount();
            int countAnm=surveyDb.getAnmCount();
            int countAsha=surveyDb.getAshaCount();
            int countDetails=surveyDb.getVillageDetailsCount();
            int countRecord=surveyDb.getHumanResourceCount();
            int countInfra=surveyDb.getInfrastructureCount();
            int countDrug=surveyDb.getDrugSupplyCount();
            // && binds tighter than ||, so the ANM and ASHA counts hide the summary link only when
            // both are positive. Any other positive count hides it on its own.
            if(countId>0||countVillage>0||countFacility>0||countAnm>0&&countAsha>0||countDetails>0||countRecord>0||countInfra>0||countDrug>0) {
                summaryText.setVisibility(View.GONE);
            }
            summaryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens Finish and closes this screen; this is reachable only while the
                    // summary link is still visible.
                    Intent i = new Intent(Welcome.this, Finish.class);
                    startActivity(i);
                    finish();
                }
            });

        }catch (NumberFormatException|NullPointerException e){

        }
    }
    /**
     * The dialog cannot be cancelled, so the user must respond. Releasing the back key closes this
     * activity, and OK opens ServeyStatus.
     */
    private void showUnfinishedSurveyAlert(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this)
                .setTitle("Alert!")
                .setCancelable(false)
                .setMessage("Your previous survey is not completed Yet,Please complete that first,to fill new survey")
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if ((keyCode == KeyEvent.KEYCODE_BACK)
                                && (event.getAction() == KeyEvent.ACTION_UP)) {
                            finish();
                        }
                        // Returning false leaves the key event to the dialog's default handling
                        // after finish has been called.
                        return false;
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i=new Intent(Welcome.this,ServeyStatus.class);
                        startActivity(i);
                        dialog.dismiss();
                        finish();
                    }
                });
        AlertDialog alert=builder.create();
        alert.show();
    }

        private void showMonthYearPicker() {
        // The picked month is used as a Calendar.MONTH value, which counts from 0, and is rendered
        // through "MM-yyyy". So March 2024 (month 2) gives "03-2024", and then AppConfig.month is
        // 3 and AppConfig.year is 2024.
        com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog builder = new com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog(Welcome.this, new com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog.OnDateSetListener() {
            @Override
            public void onYearMonthSet(int year, int month) {
                Calendar cal = Calendar.getInstance();
                // The day is set to 1 before the year and month, so a day such as the 31st cannot
                // roll the date into the next month when a shorter month is set.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
                String cal_date= sdf.format(cal.getTime());
                Log.d(">>", ">>"+cal_date);
                String[] arr = cal_date.split("-");
                selectedMonth = arr[0];
                selectedYear = arr[1];
                AppConfig.month = Integer.parseInt(selectedMonth);
                AppConfig.year = Integer.parseInt(selectedYear);
                Log.d("MONTH",">>"+AppConfig.month);
                Log.d("YEAR",">>"+AppConfig.year);
                monthYearText.setText(sdf.format(cal.getTime()));

            }
        });

        builder.show();
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds falls through to the default back action. The first
        // press only opens the confirmation dialog.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        confirmLeaveForm();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
    public void confirmLeaveForm(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Are you sure, You want to leave this form");
        dialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Welcome.this, ServeyStatus.class);
                // CLEAR_TOP closes the activities above an existing ServeyStatus in the task
                // instead of stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's name through the application's trackScreenView on every resume,
        // including returns from other screens.
        MyApplication.getInstance().trackScreenView("Gap Analysis Welcome ");
    }

}
