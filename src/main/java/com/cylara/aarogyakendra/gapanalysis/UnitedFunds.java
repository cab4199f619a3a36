/*
 * Shows one untied funds answer set per identification id. onCreate reads the session ids, works
 * out the financial year, wires the radio listeners and only then restores any saved row, so
 * restored radio choices also set the answer flags. saveRecord checks the flags and the trimmed
 * text fields in question order, then replaces the stored row and moves forward. When
 * AppConfig.serverStatus is 2 every input is disabled and only navigation remains.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Untied funds form of the survey: whether the sub-centre received its untied funds, how much,
 * when, how much was used and on what, and whether funds are kept for next year. The answers are
 * saved to UNTIED_FUNDS for the month and year in AppConfig. Saving or Next moves on to
 * PrivateFacilities, and leaving goes back to ServiceStatistics.
 */
public class UnitedFunds extends AppCompatActivity {

    RadioGroup receivedGroup, nextYearGroup;
    RadioButton receivedYes, receivedNo, nextYearYes, nextYearNo;
    EditText amountReceivedField, receivedDateField, amountUtilisedField, itemsField, itemsAmountField, nextYearAmountField;
    Button saveButton, nextButton;
    ImageView backButton;
    TextView notificationBadge;
    DatabaseHelper fundsDatabase;
    EncryptedPrefs sessionPrefs;
    // 1 yes, 2 no, 0 unanswered
    int fundsReceived = 0, fundsNextYear = 0, savedRecords = 0;
    /**
     * The two ids come from EncryptedPrefs in onCreate and scope the count, the restore query, the
     * delete and the insert.
     */
    String financialYear = "", subCenterId = "", identificationId = "";
    /**
     * Set by the first back press and cleared by a Runnable posted 2000 ms later.
     */
    boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_united_funds);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        receivedGroup = (RadioGroup) findViewById(R.id.radio_groupUF1);
        nextYearGroup = (RadioGroup) findViewById(R.id.radio_groupUF2);
        receivedYes = (RadioButton) findViewById(R.id.yesufRB1);
        receivedNo = (RadioButton) findViewById(R.id.noufRB1);
        nextYearYes = (RadioButton) findViewById(R.id.yesufRB2);
        nextYearNo = (RadioButton) findViewById(R.id.noufRB2);
        amountReceivedField = (EditText) findViewById(R.id.amountReceivedET);
        receivedDateField = (EditText) findViewById(R.id.receivedDateET);
        amountUtilisedField = (EditText) findViewById(R.id.amountUtilisedET);
        itemsField = (EditText) findViewById(R.id.itemsET);
        itemsAmountField = (EditText) findViewById(R.id.itemsAmountET);
        nextYearAmountField = (EditText) findViewById(R.id.nextYearAmountET);
        saveButton = (Button) findViewById(R.id.uf_saveBTN);
        nextButton = (Button) findViewById(R.id.uf_nextBTN);
        backButton = (ImageView) findViewById(R.id.uf_backBTN);
        notificationBadge = (TextView) findViewById(R.id.badge_notification_9);

        fundsDatabase = new DatabaseHelper(this);
        sessionPrefs = new EncryptedPrefs();
        subCenterId = sessionPrefs.loadSecureValue(this, "SUBCENTERID");
        identificationId = sessionPrefs.loadSecureValue(this, "Identification_id");

        // The financial year as the neighbouring forms compute it.
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1. January to March belong to the year that
        // began the previous April, so the start year is currentYear - 1 and the suffix is the
        // last two digits of currentYear.
        if (cal.get(Calendar.MONTH) + 1 <= 3) {
            financialYear = (currentYear - 1) + "-" + (currentYear % 100);
        } else {
            financialYear = currentYear + "-" + ((currentYear % 100) + 1);
        }

        // The listener only records the choice. It fires for taps and also for setChecked during
        // the restore below, which is how a restored answer reaches saveRecord without a new tap.
        receivedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesufRB1) {
                    fundsReceived = 1;
                } else if (checkedId == R.id.noufRB1) {
                    fundsReceived = 2;
                }
            }
        });
        nextYearGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesufRB2) {
                    fundsNextYear = 1;
                } else if (checkedId == R.id.noufRB2) {
                    fundsNextYear = 2;
                }
            }
        });

        // The badge shows the stored row count, and any positive count triggers the restore.
        savedRecords = fundsDatabase.getUntiedFundsRecordCount(identificationId);
        notificationBadge.setText(String.valueOf(savedRecords));
        if (savedRecords > 0) {
            // The four arguments bind to the placeholders in order; month, year and serverStatus
            // are passed in their string form.
            String data = fundsDatabase.getJsonFromQuery("SELECT * FROM UNTIED_FUNDS WHERE month = ? AND year = ? AND server_status = ? AND identification_id = ?",
                    String.valueOf(AppConfig.month), String.valueOf(AppConfig.year), String.valueOf(AppConfig.serverStatus), identificationId);
            try {
                JSONArray rows = new JSONArray(data);
                // If several rows come back, each one overwrites the widgets, so the answers of
                // the last row remain.
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // optInt gives 0 for a missing or non-numeric column, which leaves both
                    // buttons unchecked and fundsReceived at 0.
                    if (row.optInt("sc_receive_united_funds") == 1) {
                        receivedYes.setChecked(true);
                    } else if (row.optInt("sc_receive_united_funds") == 2) {
                        receivedNo.setChecked(true);
                    }
                    // optString gives an empty string for a missing key, so that field stays
                    // blank.
                    amountReceivedField.setText(row.optString("sc_amount_received"));
                    receivedDateField.setText(row.optString("sc_amt_rec_date"));
                    amountUtilisedField.setText(row.optString("sc_amt_utilised"));
                    itemsField.setText(row.optString("sc_items"));
                    itemsAmountField.setText(row.optString("sc_amount"));
                    if (row.optInt("sc_fund_nxtyr") == 1) {
                        nextYearYes.setChecked(true);
                    } else if (row.optInt("sc_fund_nxtyr") == 2) {
                        nextYearNo.setChecked(true);
                    }
                    nextYearAmountField.setText(row.optString("sc_nxtyr_amt"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // status 2: the survey is submitted, the form is read-only and only Next remains
        if (AppConfig.serverStatus == 2) {
            nextButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            // The radio buttons are disabled one by one, not their groups, and each input is also
            // made non-clickable.
            View[] inputs = {receivedYes, receivedNo, nextYearYes, nextYearNo, amountReceivedField, receivedDateField,
                    amountUtilisedField, itemsField, itemsAmountField, nextYearAmountField};
            for (View input : inputs) {
                input.setEnabled(false);
                input.setClickable(false);
            }
        }

        // The back arrow leaves at once, without the confirmation that the system back key shows.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UnitedFunds.this, ServiceStatistics.class));
                finish();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next does not save; unsaved edits are dropped when the activity finishes.
                startActivity(new Intent(UnitedFunds.this, PrivateFacilities.class));
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRecord();
            }
        });
    }

    /**
     * Checks the answers and replaces this survey's untied funds row with them. The amounts and
     * the date are asked only when the funds were received, the next-year amount only when funds
     * are kept for next year.
     */
    private void saveRecord() {
        // Trimming makes an answer of only spaces count as empty.
        String amountReceived = amountReceivedField.getText().toString().trim();
        String receivedDate = receivedDateField.getText().toString().trim();
        String amountUtilised = amountUtilisedField.getText().toString().trim();
        String nextYearAmount = nextYearAmountField.getText().toString().trim();
        // Only the first missing answer is reported. Questions 2 to 4 are required only after a
        // Yes on question 1, and question 8 only after a Yes on question 7. The items and items
        // amount are never required.
        if (fundsReceived == 0) {
            Toast.makeText(this, "Please Provide Question 1 Answer", Toast.LENGTH_SHORT).show();
        } else if (fundsReceived == 1 && amountReceived.equals("")) {
            Toast.makeText(this, "Please Provide Question 2 Answer", Toast.LENGTH_SHORT).show();
        } else if (fundsReceived == 1 && receivedDate.equals("")) {
            Toast.makeText(this, "Please Provide Question 3 Answer", Toast.LENGTH_SHORT).show();
        } else if (fundsReceived == 1 && amountUtilised.equals("")) {
            Toast.makeText(this, "Please Provide Question 4 Answer", Toast.LENGTH_SHORT).show();
        } else if (fundsNextYear == 0) {
            Toast.makeText(this, "Please Provide Question 7 Answer", Toast.LENGTH_SHORT).show();
        } else if (fundsNextYear == 1 && nextYearAmount.equals("")) {
            Toast.makeText(this, "Please Provide Question 8 Answer", Toast.LENGTH_SHORT).show();
        } else {
            // The delete runs before the insert and is not undone if the insert returns false.
            if (savedRecords > 0) {
                fundsDatabase.deleteRecord("UNTIED_FUNDS", "identification_id", identificationId);
            }
            // Blank amounts are stored as 0, so a No on question 1 with empty fields saves 0 and
            // 0. Integer.parseInt throws NumberFormatException on a non-numeric or out-of-range
            // amount, and nothing here catches it. The items amount and next-year amount are
            // passed as text.
            boolean saved = fundsDatabase.insertUnitedFunds(fundsReceived, amountReceived.equals("") ? 0 : Integer.parseInt(amountReceived),
                    receivedDate, amountUtilised.equals("") ? 0 : Integer.parseInt(amountUtilised),
                    itemsField.getText().toString().trim(), itemsAmountField.getText().toString().trim(), fundsNextYear, nextYearAmount,
                    identificationId, AppConfig.month, AppConfig.year, financialYear, subCenterId, 0, 0);
            // On success the next form opens; on failure the activity stays open with the entries
            // intact.
            if (saved) {
                Toast.makeText(this, "Record saved successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, PrivateFacilities.class));
                finish();
            } else {
                Toast.makeText(this, "unable to save record", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within 2000 ms leaves; the first one asks.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        // The first press arms the flag and shows the dialog. A second press inside the window
        // takes the default back handling, which finishes this activity instead of opening
        // ServiceStatistics.
        exitPending = true;
        showLeaveDialog();
        // Handler() binds to the looper of the calling thread, which here is the main thread that
        // runs onBackPressed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    /**
     * Yes opens ServiceStatistics with FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an
     * existing instance in the task, and then finishes this one. No only dismisses the dialog.
     */
    public void showLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this form");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(UnitedFunds.this, ServiceStatistics.class);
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
        builder.create().show();
    }
}
