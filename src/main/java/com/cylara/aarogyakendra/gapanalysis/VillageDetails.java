/*
 * Collects staffing and population figures for each village of a sub-center, stores them in SQLite
 * through DatabaseHelper, and lists the current period's records in a RecyclerView. onCreate wires
 * the views and builds the list query from AppConfig's month, year and server status plus the
 * stored Identification_id. Picking a village in the spinner fills in its revenue village name and
 * code, its population and its in-position ASHA count from the database. Save inserts a new record
 * after validation and a duplicate check, while update rewrites the record that the static
 * populateForm loaded, using the static editing keys and the spinnerInitialized flag shared with
 * the spinner listener. After a successful save or update the form is reset, the list and spinner
 * are rebuilt, and a dialog offers to add more or move on to HumanResources.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.data.VillageDetailRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 *  This java class is for getting the list of village records and to show data into recycler view
 *  which is already stored into sqlite db, and for adding or updating village records of the sub-center
 */
public class VillageDetails extends AppCompatActivity {
    //flag to clear the form fields when the spinner selection changes
    static boolean spinnerInitialized;

    ImageView backButton, syncIcon;

    //variable declaration to initialize and set the value of the village details
    static String editingRecordId = "", editingRevenueVillageId = "", editingCensusCode = "", vhsncStatus = "";
    /**
     * Supplies the Identification_id and SUBCENTERID values that scope the list query, the
     * duplicate check and every inserted or updated record.
     */
    EncryptedPrefs prefs;
    DatabaseHelper dbHelper;
    /**
     * These views are static so that the static populateForm can reach them. They hold the views
     * of the most recently created instance, because onCreate reassigns them each time.
     */
    static Button saveButton, updateButton;
    private RadioGroup radioGroup;
    static Spinner villageSpinner;
    static TextView villageCodeView;
    /**
     * inpositionAshaEdit is disabled in onCreate, so its value comes only from the village lookup
     * or from populateForm and never from typing.
     */
    static EditText sanctionedAnganwadiEdit, inpositionAnganwadiEdit, sanctionedAshaEdit, inpositionAshaEdit, populationEdit;
    String subCenterId = "";
    /**
     * The radio listener sets this to "1" for yes, "2" for no and "3" for don't know. An empty
     * value means nothing is chosen, and it blocks both save and update.
     */
    String vhsncChoice = "";
    /**
     * This is the item the spinner last reported. It is null until a village is picked and is set
     * back to null after each successful save or update, so the next entry needs a fresh pick.
     */
    VillageItem selectedVillage;
    /**
     * These hold the id and revenue village code of the current spinner choice and are passed to
     * insert. The code becomes "NA" when the revenue lookup finds no name or code.
     */
    String revenueVillageId = "", revenueVillageCode = "";
    ArrayList<VillageDetailRecord> records;
    /**
     * This list is static so that populateForm can map a stored village id to its spinner
     * position.
     */
    static List<VillageItem> villageList;
    Button skipButton;
    Context context;
    RecyclerView recyclerView;
    /**
     * month and year come from the device calendar and are used only to derive financialYear. The
     * query, insert and update all use AppConfig.month and AppConfig.year instead.
     */
    int recordCount = 0, month = 0, year = 0;
    String currentDate;
    static RadioButton yesRadio, noRadio, dontKnowRadio;
    TextView badgeCount;
    int pendingCount = 0;
    /**
     * This is true for 2000 ms after a first back press. A second press inside that window leaves
     * the screen directly.
     */
    boolean backPressed = false;
    String financialYear = "", revenueVillageName = "";
    /**
     * populationValue is null when the database has no population for the village, and that null
     * is what unlocks the population field.
     */
    String populationValue = "", inpositionPopulation = "";
    /**
     * Built once in onCreate and reused by onResume, save and update to reload the list with the
     * same month, year, status and identification filter.
     */
    String recordQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_center_details);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dbHelper = new DatabaseHelper(this);
        context = VillageDetails.this;
        //getting the value from the id declared in the layout activity:- activity_sub_center_details
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        saveButton = (Button) findViewById(R.id.villageDetailsaveBTN);
        badgeCount = (TextView) findViewById(R.id.badge_notification_2);
        backButton = (ImageView) findViewById(R.id.village_details_backBTN);

        updateButton = (Button) findViewById(R.id.villageDetailupdateBTN);

        sanctionedAnganwadiEdit = (EditText) findViewById(R.id.sanctionedET);

        sanctionedAshaEdit = (EditText) findViewById(R.id.sanctionedET1);

        inpositionAnganwadiEdit = (EditText) findViewById(R.id.inpositionET);

        inpositionAshaEdit = (EditText) findViewById(R.id.inpositionET1);
        // The in-position ASHA field is locked because it is filled from getAshaInposition when a
        // village is selected.
        inpositionAshaEdit.setClickable(false);
        inpositionAshaEdit.setEnabled(false);

        villageSpinner = (Spinner) findViewById(R.id.villageSpinner);

        villageCodeView = (TextView) findViewById(R.id.villageCodeTV);

        populationEdit = (EditText) findViewById(R.id.population_villageET);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group_subcenter_details);

        yesRadio = (RadioButton) findViewById(R.id.yesRB);

        dontKnowRadio = (RadioButton) findViewById(R.id.dontknowRB);

        noRadio = (RadioButton) findViewById(R.id.noRB);

        syncIcon = (ImageView) findViewById(R.id.villageDetailsSyncIV);

        // This must be created before the query below, because the query reads Identification_id
        // from it.
        prefs = new EncryptedPrefs();
        //query for data show into recycler view
        recordQuery = "SELECT  * FROM  DETAILS_OF_VILLAGES  where " +
                "month = '" + AppConfig.month + "'" +
                " and year = '" + AppConfig.year + "'" +
                " and server_status = '" + AppConfig.serverStatus + "'" +
                " and identification_id=" + "'" + prefs.loadSecureValue(this, "Identification_id") + "'";

        skipButton = (Button) findViewById(R.id.villageDetailSkipBTN);

        //onclick listener for skip button when can skip the village form
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping moves on to HumanResources without saving, and finish removes this
                // screen from the back stack.
                Intent intent = new Intent(VillageDetails.this, HumanResources.class);
                startActivity(intent);
                finish();
            }
        });
        // The timestamp is taken once here and passed as both the created and updated time for
        // every save or update made while this screen stays open.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = Calendar.getInstance().getTime();
        currentDate = dateFormat.format(date);
        // Update stays disabled until populateForm loads a stored record. The spinner listener
        // disables it again when a different village is picked.
        updateButton.setEnabled(false);
        updateButton.setClickable(false);


        // The badge shows the stored village record count and is refreshed after each successful
        // save or update.
        recordCount = dbHelper.getVillageDetailsCount();

        badgeCount.setText(String.valueOf(recordCount));

        pendingCount = dbHelper.getVillageDetailsCount();

        // When records already exist, the update and skip buttons are made visible so the user can
        // edit them or move on.
        if (pendingCount > 0) {
            updateButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.VISIBLE);
        }

        // When the server status is 2 the screen becomes read-only: save and update are hidden,
        // the inputs are disabled, and skip is left as the only way forward.
        if (AppConfig.serverStatus == 2) {
            saveButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            villageSpinner.setEnabled(false);
            villageSpinner.setClickable(false);
            sanctionedAnganwadiEdit.setEnabled(false);
            sanctionedAnganwadiEdit.setClickable(false);
            sanctionedAshaEdit.setEnabled(false);
            sanctionedAshaEdit.setClickable(false);
            inpositionAnganwadiEdit.setEnabled(false);
            inpositionAnganwadiEdit.setClickable(false);
            inpositionAshaEdit.setEnabled(false);
            inpositionAshaEdit.setClickable(false);

            // Each radio button is disabled one by one, because disabling a RadioGroup does not
            // disable its children.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(false);
                radioGroup.getChildAt(i).setClickable(false);
            }
        }
        //getting the subcenter id from the prefernces
        subCenterId = prefs.loadSecureValue(VillageDetails.this, "SUBCENTERID");
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1; // Note: zero based!
        // Get current financial year
        if (month < 4) {
            // The financial year runs from April to March. For example, March 2024 gives month 3,
            // which is below 4, so the result is (2024 - 1) + "-" + 24 = "2023-24".
            financialYear = (year - 1) + "-" + (year % 100);
        } else {
            // From April onward the year starts the range. For example, May 2024 gives "2024-" +
            // (24 + 1) = "2024-25".
            financialYear = (year) + "-" + ((year % 100) + 1);
        }
        //calling onclick method for the update button
        updateButton.setOnClickListener(new View.OnClickListener() {
            // Runs the same checks as saveRecord in the same order, and the first failing check
            // shows a toast and stops. There is no duplicate check here, because the write targets
            // the record that populateForm loaded.
            @Override
            public void onClick(View v) {
                //getting the value from the editText and spinner that it cannot be null
                String sanctionedAnganwadi = sanctionedAnganwadiEdit.getText().toString().trim();
                String sanctionedAsha = sanctionedAshaEdit.getText().toString().trim();
                String inpositionAnganwadi = inpositionAnganwadiEdit.getText().toString().trim();
                String inpositionAsha = inpositionAshaEdit.getText().toString().trim();
                String population = populationEdit.getText().toString().trim();

                // A population of "0" counts as missing below, because "0" is what the form shows
                // after a reset or when no population is stored.
                if (sanctionedAnganwadi.equals("")) {
                    Toast.makeText(context, "Please enter anganwadi sactioned", Toast.LENGTH_SHORT).show();
                } else if (sanctionedAsha.equals("")) {
                    Toast.makeText(context, "Please enter aasha sactioned", Toast.LENGTH_SHORT).show();
                } else if (inpositionAnganwadi.equals("")) {
                    Toast.makeText(context, "Please enter anganwadi inposition", Toast.LENGTH_SHORT).show();
                } else if (inpositionAsha.equals("")) {
                    Toast.makeText(context, "Please Select village from List All Villages", Toast.LENGTH_SHORT).show();
                } else if (populationEdit.getText().toString().trim().equals("0")
                        || populationEdit.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "Please enter village population inposition", Toast.LENGTH_SHORT).show();
                } else if (vhsncChoice.equals("")) {
                    Toast.makeText(context, "Please select VHSNC formed village", Toast.LENGTH_SHORT).show();
                } else if (selectedVillage == null) {
                    Toast.makeText(context, "Please select Village from Dropdown List", Toast.LENGTH_SHORT).show();
                } else {
                    // The row is identified by editingRecordId, editingRevenueVillageId and
                    // editingCensusCode from populateForm, not by the current spinner item. That
                    // is why the spinner listener clears these keys when another village is
                    // picked.
                    boolean updated = dbHelper.updateVillageDetails(editingRecordId, editingRevenueVillageId, editingCensusCode, sanctionedAnganwadi, inpositionAnganwadi,
                            sanctionedAsha, inpositionAsha, population, vhsncChoice, prefs.loadSecureValue(VillageDetails.this, "Identification_id"),
                            AppConfig.month, AppConfig.year, currentDate, currentDate, financialYear, subCenterId, 0);
                    // On success the badge is refreshed, then every field, the VHSNC choice and
                    // the selection are reset so the next entry starts empty.
                    if (updated == true) {
                        recordCount = dbHelper.getVillageDetailsCount();
                        badgeCount.setText(String.valueOf(recordCount));
                        Toast.makeText(VillageDetails.this, "Record Updated Successfully", Toast.LENGTH_SHORT).show();
                        revenueVillageId = "";
                        revenueVillageCode = "";
                        sanctionedAnganwadiEdit.setText("");
                        sanctionedAshaEdit.setText("");
                        inpositionAnganwadiEdit.setText("");
                        // The in-position ASHA count and population are reset to "0" instead of
                        // empty, matching what the spinner listener shows for a village with no
                        // stored data.
                        inpositionAshaEdit.setText("0");
                        populationEdit.setText("0");
                        yesRadio.setChecked(false);
                        noRadio.setChecked(false);
                        dontKnowRadio.setChecked(false);
                        vhsncChoice = "";
                        selectedVillage = null;
                        villageCodeView.setText("0");


                        // Reloads the list with recordQuery so the edited values appear.
                        records = dbHelper.getVillageDetailRecords(recordQuery);
                        VillageDetailsAdapter adapter = new VillageDetailsAdapter(records);
                        recyclerView.setAdapter(adapter);


                        // Setting a fresh adapter clears the spinner's current selection. Position
                        // 0 is the header row, as the i + 1 offset in populateForm relies on.
                        ArrayAdapter<VillageItem> adaptervillage = new ArrayAdapter<VillageItem>(VillageDetails.this, android.R.layout.simple_spinner_item, villageList);
                        adaptervillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        villageSpinner.setAdapter(new HeaderSpinnerAdapter(adaptervillage, R.layout.contact_spinner_row_nothing_selected, VillageDetails.this));
                        // Asks whether to add more records or go on to the next form.
                        showConfirmDialog();

                    } else {
                        Toast.makeText(VillageDetails.this, "some error found", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        //when user click on save button there is some validation and if all the condition of the field are nut null then it will
        //insert into sqlite db using insert query directly
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRecord();
            }
        });

        //onchange listener for the radio button for the vhsnc formed village at sub-center level
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button to the code stored in the database. Any other id,
                // including the -1 passed by clearCheck, leaves vhsncChoice unchanged.
                if (checkedId == R.id.yesRB) {
                    vhsncChoice = "1";
                } else if (checkedId == R.id.noRB) {
                    vhsncChoice = "2";
                } else if (checkedId == R.id.dontknowRB) {
                    vhsncChoice = "3";
                }
            }
        });

        //onclick listener for back button when user click on back button then it can move into the previous form of the application
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns to BasicInformation and finishes this screen, unlike the
                // system back key, which asks first.
                Intent intent = new Intent(VillageDetails.this, BasicInformation.class);
                startActivity(intent);
                finish();
            }
        });


        //getting the list of villages under the sub-center
        villageList = dbHelper.getVillages(prefs.loadSecureValue(this, "SUBCENTERID"));
        // The village list for the sub-center is wrapped in HeaderSpinnerAdapter, which adds the
        // header row shown when nothing is selected.
        ArrayAdapter<VillageItem> adaptervillage = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villageList);
        adaptervillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villageSpinner.setAdapter(new HeaderSpinnerAdapter(adaptervillage, R.layout.contact_spinner_row_nothing_selected, this));
        //selection listener for the spinner which fills the revenue village data, population
        //and inposition ASHAs of the selected village


        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItem can be null, so the null check below means a null item changes
                // neither the fields nor the lookups.
                selectedVillage = (VillageItem) parent.getSelectedItem();
                if (selectedVillage != null) {
                    try {
                        Log.e("METHOD CALL IMPACT", "##########");

                        // Picking a village other than the loaded record's drops that record's
                        // keys, so update cannot rewrite it with another village's values.
                        if (!editingRevenueVillageId.equals("") && !editingRevenueVillageId.equals(selectedVillage.getVillageId())) {
                            editingRecordId = "";
                            editingRevenueVillageId = "";
                            editingCensusCode = "";
                            updateButton.setEnabled(false);
                            updateButton.setClickable(false);
                        }

                        // populateForm sets this flag to false, so the selection its setSelection
                        // call causes keeps the loaded values. Any later selection clears the
                        // typed fields and the radio group. On a fresh screen with no records, the
                        // first selection callback also skips the clear.
                        if (spinnerInitialized) {
                            sanctionedAnganwadiEdit.setText("");
                            sanctionedAshaEdit.setText("");
                            inpositionAnganwadiEdit.setText("");
                            inpositionAshaEdit.setText("");
                            radioGroup.clearCheck();
                        }

                        spinnerInitialized = true;
                        revenueVillageId = selectedVillage.getVillageId();
                        // The revenue village is looked up by the village code. If either the name
                        // or the code is missing, both are shown and stored as "NA", for example
                        // "NA (NA) ".
                        HashMap<String, String> revenueVillageList = dbHelper.getRevenueVillage(selectedVillage.getVillageCode());
                        Log.d("REVENUE VILLAGE DATA", ">>" + revenueVillageList.toString());
                        revenueVillageName = revenueVillageList.get("REVENUE_VILLAGE_NAME");
                        revenueVillageCode = revenueVillageList.get("REVENUE_VILLAGE_CODE");
                        if (revenueVillageName != null && revenueVillageCode != null) {
                            villageCodeView.setText(revenueVillageName + " (" + revenueVillageCode + ") ");
                        } else {
                            revenueVillageName = "NA";
                            revenueVillageCode = "NA";
                            villageCodeView.setText(revenueVillageName + " (" + revenueVillageCode + ") ");

                        }

                        //population cannot be edited when one is already stored for the village
                        populationValue = dbHelper.getVillagePopulation(selectedVillage.getVillageId());
                        // A stored population locks the field so it cannot be edited. With no
                        // stored value, the field is unlocked and both population and in-position
                        // ASHA start at "0".
                        if (populationValue != null) {
                            populationEdit.setEnabled(false);
                            populationEdit.setClickable(false);
                        } else {
                            inpositionAshaEdit.setText("0");
                            populationEdit.setText("0");
                            populationEdit.setEnabled(true);
                            populationEdit.setClickable(true);
                        }

                        // If this lookup returns null, the equals call throws and control falls
                        // into the catch below, which applies the same "0" defaults.
                        inpositionPopulation = dbHelper.getAshaInposition(selectedVillage.getVillageId());
                        if (!inpositionPopulation.equals("") && inpositionPopulation.length() > 0) {
                            inpositionAshaEdit.setText(inpositionPopulation);
                        } else {
                            inpositionAshaEdit.setText("0");
                        }

                        // This runs last so that a stored population replaces the "0" set above.
                        populationEdit.setText(populationValue);
                    } catch (NullPointerException e) {
                        inpositionAshaEdit.setText("0");
                        populationEdit.setText("0");
                        populationEdit.setEnabled(true);
                        populationEdit.setClickable(true);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    //When save button is clicked it validates the village details form and inserts a new village record
    private void saveRecord() {
        // Reads the form values before any check. The trim means input made only of spaces counts
        // as empty.
        String sanctionedAnganwadi = sanctionedAnganwadiEdit.getText().toString().trim();
        String sanctionedAsha = sanctionedAshaEdit.getText().toString().trim();
        String inpositionAnganwadi = inpositionAnganwadiEdit.getText().toString().trim();
        String inpositionAsha = inpositionAshaEdit.getText().toString().trim();
        String population = populationEdit.getText().toString().trim();
        // The duplicate check uses the current selection's revenueVillageId and the
        // Identification_id, so one village can be saved once per identification. It runs before
        // validation, but its result is only used after every field check passes.
        boolean isPresent = dbHelper.isVillageRecordPresent(revenueVillageId, prefs.loadSecureValue(this,
                "Identification_id"));

        // Checks run in field order and stop at the first failure. For example, with every field
        // filled but no radio chosen, the toast asks for the VHSNC choice and nothing is written.
        if (sanctionedAnganwadi.equals("")) {
            Toast.makeText(context, "Please enter anganwadi sanctioned", Toast.LENGTH_SHORT).show();
        } else if (sanctionedAsha.equals("")) {
            Toast.makeText(context, "Please enter ASHAs sanctioned", Toast.LENGTH_SHORT).show();
        } else if (inpositionAnganwadi.equals("")) {
            Toast.makeText(context, "Please enter anganwadi inposition", Toast.LENGTH_SHORT).show();
        } else if (inpositionAsha.equals("")) {
            Toast.makeText(context, "Please Select village from List All Villages", Toast.LENGTH_SHORT).show();
        } else if (populationEdit.getText().toString().trim().equals("0")
                || populationEdit.getText().toString().trim().equals("")) {
            Toast.makeText(context, "Please enter village population ", Toast.LENGTH_SHORT).show();
        } else if (vhsncChoice.equals("")) {
            Toast.makeText(context, "Please select VHSNC formed village", Toast.LENGTH_SHORT).show();
        } else if (selectedVillage == null) {
            Toast.makeText(context, "Please select village from dropdown list", Toast.LENGTH_SHORT).show();
        } else if (isPresent) {
            Toast.makeText(context, "Village Already Exist", Toast.LENGTH_SHORT).show();
        } else {
            //data is inserted into sqlite database
            boolean saved = dbHelper.insertVillageDetails(revenueVillageId, revenueVillageCode,
                    sanctionedAnganwadi, inpositionAnganwadi,
                    sanctionedAsha, inpositionAsha, population, vhsncChoice, prefs.loadSecureValue(VillageDetails.this, "Identification_id"), AppConfig.month, AppConfig.year, currentDate, currentDate, financialYear, subCenterId, 0, 0);

            // After a successful insert, the update and skip buttons become visible because at
            // least one record now exists.
            if (saved == true) {
                recordCount = dbHelper.getVillageDetailsCount();
                badgeCount.setText(String.valueOf(recordCount));

                // Shows update button
                updateButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.VISIBLE);

                Toast.makeText(VillageDetails.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
                // revenueVillageId is cleared along with the form, so a second save needs a new
                // spinner pick before its duplicate check is meaningful.
                revenueVillageId = "";
                revenueVillageCode = "";
                sanctionedAnganwadiEdit.setText("");
                sanctionedAshaEdit.setText("");
                inpositionAnganwadiEdit.setText("");
                inpositionAshaEdit.setText("0");
                populationEdit.setText("0");
                // clearCheck makes the radio listener run with -1, which matches no branch, so
                // vhsncChoice has to be cleared explicitly on the next line.
                radioGroup.clearCheck();
                vhsncChoice = "";
                selectedVillage = null;
                villageCodeView.setText("0");
                // Reloads the list so the new record appears.
                records = dbHelper.getVillageDetailRecords(recordQuery);
                VillageDetailsAdapter adapter = new VillageDetailsAdapter(records);
                recyclerView.setAdapter(adapter);


                // A fresh adapter resets the spinner to its header row, matching the
                // selectedVillage = null set above.
                ArrayAdapter<VillageItem> adaptervillage = new ArrayAdapter<VillageItem>(VillageDetails.this, android.R.layout.simple_spinner_item, villageList);
                adaptervillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                villageSpinner.setAdapter(new HeaderSpinnerAdapter(adaptervillage, R.layout.contact_spinner_row_nothing_selected, VillageDetails.this));

                showConfirmDialog();

            } else {
                Toast.makeText(VillageDetails.this, "some error found", Toast.LENGTH_SHORT).show();
            }
        }
    }


    //onbackpressed confirmation dialog to ask user for certain action
    @Override
    public void onBackPressed() {
        // A first press shows the exit dialog and arms the flag. A second press within 2000 ms
        // performs the default back action instead.
        if (backPressed) {
            super.onBackPressed();
        } else {
            this.backPressed = true;
            confirmExit();
            // The Handler is created on the UI thread and disarms the flag after 2000 ms, so a
            // later press shows the dialog again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }
    }



    @Override
    protected void onResume() {
        // Reloads the list every time the screen comes to the front, so records changed elsewhere
        // appear.
        super.onResume();
        Log.d("VILLAGE DETAILS", "QUERY >>" + recordQuery);
        records = dbHelper.getVillageDetailRecords(recordQuery);
        // When records exist, the next spinner selection clears the typed fields unless
        // populateForm has reset the flag first.
        if (records.size() > 0) {
            spinnerInitialized = true;

        }
        Log.d("VILLAGE DEAILS DATA", ">>" + records);
        VillageDetailsAdapter adapter = new VillageDetailsAdapter(records);
        recyclerView.setAdapter(adapter);
    }

    //show dialog to ask user whether to add more village records or move on to the next form
    public void showConfirmDialog() {
        // Yes only closes the dialog, leaving the reset form ready for another entry. No opens
        // HumanResources and finishes this screen.
        AlertDialog.Builder bui = new AlertDialog.Builder(this);
        bui.setTitle("Alert!")
                .setMessage("Are you sure you want to add/update new village records? press yes to add village record or press no to move on next form.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(VillageDetails.this, HumanResources.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                })
                .show();
    }


    //populate update form ui design with existing sqlite db values
    public static void populateForm(String id, String villageName, String villageId, String censusCode,
                                    String sancAnganwadi, String inposAnganwadi, String sancAsha,
                                    String inposAsha, String populationVillageInposition, String vhsnc) {

        // Clearing the flag first stops the selection callback caused by setSelection below from
        // wiping the values this method fills in.
        spinnerInitialized = false;

        Log.e("METHOD CALL", "**************");

        // Loading a stored record is the only step that enables update.
        updateButton.setEnabled(true);
        updateButton.setClickable(true);
        // These keys decide which row update rewrites. They stay set until the spinner listener
        // sees a different village.
        editingRecordId = id;
        editingRevenueVillageId = villageId;
        editingCensusCode = censusCode;
        vhsncStatus = vhsnc;
        //Updating yes no radio of upon check
        if (vhsnc.equals("1")) {
            // setChecked triggers the radio listener, which sets vhsncChoice to the matching code.
            // A code outside "1" to "3" leaves the radio group as it was.
            yesRadio.setChecked(true);
        } else if (vhsnc.equals("2")) {

            noRadio.setChecked(true);
        } else if (vhsnc.equals("3")) {
            dontKnowRadio.setChecked(true);
        }

        // The label shows the census code in brackets, for example "Name(123)". Note there is no
        // space before the bracket, unlike the spinner listener's format.
        villageCodeView.setText(villageName + "(" + censusCode + ")");
        sanctionedAnganwadiEdit.setText(sancAnganwadi);
        inpositionAnganwadiEdit.setText(inposAnganwadi);
        sanctionedAshaEdit.setText(sancAsha);
        populationEdit.setText(populationVillageInposition);
        inpositionAshaEdit.setText(inposAsha);
        // Searches for the stored village id and selects its position plus one to skip the header
        // row. If the id is not in the list, the selection is left unchanged.
        for (int i = 0; i < villageList.size(); i++) {
            if (villageId.equals(villageList.get(i).getVillageId())) {
                villageSpinner.setSelection(i + 1);
                Log.d("", "" + i);

            }
        }


    }


    //confirm exit dialog shown when the back button is pressed
    public void confirmExit() {
        // Yes returns to BasicInformation. CLEAR_TOP removes any activities above it from the
        // stack, and finish closes this one. No only closes the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Are you sure, You want to leave this form");
        builder1.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(VillageDetails.this, BasicInformation.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //Clears activities above the target activity
                startActivity(intent);
                finish();

            }
        });

        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alrt = builder1.create();
        alrt.show();
    }

}
