/*
 * Records plans, each with a plan date, a held date, an ANM, an ASHA and a beneficiary entry, and
 * lists the saved plans below the form. onCreate wires the views, fills the plan list and both
 * spinners from DatabaseHelper, and sets both dates to today. Spinner listeners and date pickers
 * write into shared fields that the save button reads. Save validates the form, builds one
 * VhndPlan with a generated id and stores it; on success it resets the ids, reloads the list and
 * spinners and clears the form. Leaving goes through a confirm dialog, opened by the back button
 * or the back key.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.AnmItem;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.VhndPlan;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VhndPlanActivity extends AppCompatActivity  {

    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later. While it is set,
     * the next back press leaves the screen.
     */
    private boolean backPressedOnce=false;
    DatabaseHelper dbHelper;
    EncryptedPrefs appUtils;
    /**
     * ashaId and anmId start empty and stay empty until a spinner pick sets them, which the save
     * checks rely on. planDate and heldDate hold the yyyy-MM-dd form of the dates the two fields
     * show as dd-MM-yyyy.
     */
    String ashaId="",anmId="",heldDate,planDate;
    Spinner anmSpinner,ashaSpinner;
    List<AnmItem> anmList;
    List<AshaItem> ashaList;
    private Calendar calendar;
    VhndPlanAdapter planAdapter;
    EditText planDateEdit,heldDateEdit,beneficiaryEdit;
    ImageView backButton;
    Button saveButton;
    RecyclerView planRecycler;
    List<VhndPlan> planList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhnd_plan);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dbHelper=new DatabaseHelper(this);
        appUtils=new EncryptedPrefs();
        backButton=(ImageView)findViewById(R.id.back);
        anmSpinner=(Spinner)findViewById(R.id.spinner_anm);
        ashaSpinner=(Spinner)findViewById(R.id.spinner_asha);
        heldDateEdit=(EditText)findViewById(R.id.heldDt_Ed);
        planDateEdit=(EditText)findViewById(R.id.planDt_Ed);
        beneficiaryEdit=(EditText)findViewById(R.id.beneficiary_Ed);
        saveButton=(Button)findViewById(R.id.aa_savebutton);
        planRecycler=(RecyclerView)findViewById(R.id.recylerViewplan);

        // These loaders need dbHelper and planRecycler, so they must run after the lookups above.
        loadPlanList();
        loadAnmSpinner();
        loadAshaSpinner();

        // Both date fields start at today: the field shows dd-MM-yyyy and the matching string
        // keeps yyyy-MM-dd.
        calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat serverformatter = new SimpleDateFormat("yyyy-MM-dd");
        planDate=serverformatter.format(calendar.getTime());
        planDateEdit.setTextSize(17);
        planDateEdit.setText(formatter.format(calendar.getTime()));

        planDateEdit.setOnClickListener(new View.OnClickListener() {
            private int year;
            private int month;
            private int day;

            @Override
            public void onClick(View v) {
                // The picker opens on today each time, not on the date already in the field.
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dp = new DatePickerDialog(VhndPlanActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months count from 0, hence month + 1. For day 5 and month
                        // index 2 this builds "5-3-" plus the year, which is parsed and
                        // reformatted so the field shows "05-03-" plus the year while planDate
                        // gets the year-first form.
                        StringBuilder sb = new StringBuilder().append(day).append("-")
                                .append(month + 1).append("-").append(year);
                        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        Date date1;
                        try {
                            date1 = formatter.parse(String.valueOf(sb));
                            SimpleDateFormat displayFormatter = new SimpleDateFormat("dd-MM-yyyy");
                            SimpleDateFormat serverformatter = new SimpleDateFormat("yyyy-MM-dd");
                            String newDate = displayFormatter.format(date1);
                            planDateEdit.setText(newDate);
                            planDate=serverformatter.format(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, day);
                // Caps the picker at the current time, so no future date can be picked.
                dp.getDatePicker().setMaxDate(System.currentTimeMillis());
                dp.show();
            }
        });

        calendar = Calendar.getInstance();
        SimpleDateFormat formatterr = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat serverformatterr = new SimpleDateFormat("yyyy-MM-dd");
        heldDate=serverformatterr.format(calendar.getTime());
        heldDateEdit.setTextSize(17);
        heldDateEdit.setText(formatterr.format(calendar.getTime()));

        // Same picker steps as the plan date, but writing into heldDateEdit and heldDate.
        heldDateEdit.setOnClickListener(new View.OnClickListener() {
            private int year;
            private int month;
            private int day;

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dp = new DatePickerDialog(VhndPlanActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        StringBuilder sb = new StringBuilder().append(day).append("-")
                                .append(month + 1).append("-").append(year);
                        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        Date date1;
                        try {
                            date1 = formatter.parse(String.valueOf(sb));
                            SimpleDateFormat displayFormatter = new SimpleDateFormat("dd-MM-yyyy");
                            SimpleDateFormat serverformatter = new SimpleDateFormat("yyyy-MM-dd");
                            String newDate = displayFormatter.format(date1);
                            heldDateEdit.setText(newDate);
                            heldDate=serverformatter.format(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, day);
                // The held date is likewise capped at the current time.
                dp.getDatePicker().setMaxDate(System.currentTimeMillis());
                dp.show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveDialog();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first gap, showing one toast for it:
                // plan date, held date, ANM, ASHA, then beneficiary.
                if(planDateEdit.getText().toString().length()==0){
                    Toast.makeText(VhndPlanActivity.this,"Please Fill Plan Date",Toast.LENGTH_LONG).show();

                }else if(heldDateEdit.getText().toString().length()==0){
                    Toast.makeText(VhndPlanActivity.this,"Please Fill held Date",Toast.LENGTH_LONG).show();

                }
                else if(anmId.equals("")){
                    Toast.makeText(VhndPlanActivity.this,"Please Select ANM", Toast.LENGTH_LONG).show();
                }else if(ashaId.equals("")){
                    Toast.makeText(VhndPlanActivity.this,"Please Select ASHA", Toast.LENGTH_LONG).show();
                }else if(beneficiaryEdit.getText().toString().length()==0){
                    Toast.makeText(VhndPlanActivity.this, "Please Fill beneficiary", Toast.LENGTH_LONG).show();
                }
                else{
                    ArrayList<VhndPlan> planList=new ArrayList<VhndPlan>();
                    VhndPlan vhndPlan=new VhndPlan();
                    // plan id: ANM id + plan date digits + three random digits
                    int randomNum = (int) (Math.random() * 900.0) + 100;
                    // Removing the dashes from the yyyy-MM-dd planDate leaves eight digits. With
                    // ANM id "7" and a draw of 412, the id is "7", then the eight date digits,
                    // then "412".
                    vhndPlan.setId(anmId + "" + planDate.replace("-","") + randomNum);
                    vhndPlan.setPlanDate(planDate);
                    vhndPlan.setHeldDate(heldDate);
                    vhndPlan.setAnmId(anmId);
                    vhndPlan.setAshaId(ashaId);
                    vhndPlan.setBeneficiary(beneficiaryEdit.getText().toString());
                    planList.add(vhndPlan);
                    // On a false result nothing is cleared, so the form keeps its input for
                    // another try.
                    if(dbHelper.saveVhndPlans(planList)){
                        // The spinners get new adapters on their select row, and the ids go with
                        // the picks they stood for.
                        anmId = ashaId = "";
                        loadAnmSpinner();
                        loadAshaSpinner();
                        // Reloads the list so the new plan shows up.
                        loadPlanList();
                        Toast.makeText(VhndPlanActivity.this, "VHND Plan details saved successfully.", Toast.LENGTH_SHORT).show();
                        beneficiaryEdit.setText("");
                        // Resets both dates to today, in both the shown and the stored form, the
                        // same way onCreate does.
                        calendar = Calendar.getInstance();
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat serverformatter = new SimpleDateFormat("yyyy-MM-dd");
                        planDate=serverformatter.format(calendar.getTime());
                        planDateEdit.setTextSize(17);
                        planDateEdit.setText(formatter.format(calendar.getTime()));

                        heldDate=serverformatter.format(calendar.getTime());
                        heldDateEdit.setTextSize(17);
                        heldDateEdit.setText(formatter.format(calendar.getTime()));
                    }
                }
            }
        });

    }

    /**
     * Reads all plans from DatabaseHelper. Only when there is at least one does it attach a fresh
     * adapter with a vertical LinearLayoutManager and show the list; with none, the RecyclerView
     * is left as it was.
     */
    private void loadPlanList(){
        planList=new ArrayList<VhndPlan>();
        planList=dbHelper.getVhndPlans();
        if(planList.size()>0){
            planAdapter=new VhndPlanAdapter(planList,this);
            planRecycler.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            planRecycler.setLayoutManager(layoutManager);
            planRecycler.setAdapter(planAdapter);
            planRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void loadAshaSpinner() {
        // ashaList is replaced on each call and backs a new ArrayAdapter, which is wrapped in
        // HeaderSpinnerAdapter with the nothing-selected row layout.
        ashaList = dbHelper.getAshaList();
        ArrayAdapter<AshaItem> ashaAdapter = new ArrayAdapter<AshaItem>(this,
                android.R.layout.simple_spinner_item, ashaList);
        HeaderSpinnerAdapter spinnerAdapter = new HeaderSpinnerAdapter(
                ashaAdapter, R.layout.contact_spinner_row_nothing_selected,
                VhndPlanActivity.this);
        ashaSpinner.setAdapter(spinnerAdapter);
        ashaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets ashaId only when getSelectedItem returns an item, so a selection with no
                // item keeps the current id.
                AshaItem ashaItem=(AshaItem)parent.getSelectedItem();
                if(ashaItem!=null)ashaId=ashaItem.getAshaId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadAnmSpinner() {
        // Built the same way as the ASHA spinner, writing into anmId instead.
        anmList = dbHelper.getAnmList();
        ArrayAdapter<AnmItem> adapter = new ArrayAdapter<AnmItem>(this,
                android.R.layout.simple_spinner_item, anmList);
        HeaderSpinnerAdapter spinnerAdapter = new HeaderSpinnerAdapter(
                adapter, R.layout.contact_spinner_row_nothing_selected,
                   VhndPlanActivity.this);
        anmSpinner.setAdapter(spinnerAdapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        anmSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AnmItem anmItem=(AnmItem)parent.getSelectedItem();
                // Sets anmId only when an item is selected, so a null selection keeps the current
                // id.
                if(anmItem!=null)anmId=anmItem.getAnmId();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The first press opens the leave dialog and sets the flag. A second press within 2000 ms runs
     * the default back handling instead of opening another dialog.
     */
    public void onBackPressed(){
        if (backPressedOnce){
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        showLeaveDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Builds the customeback dialog anew on each call. No only dismisses it. Yes starts
     * PanelActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing
     * PanelActivity, and then finishes this screen.
     */
    public void showLeaveDialog() {
        final Dialog leaveDialog = new Dialog(this);
        leaveDialog.setContentView(R.layout.customeback);
        TextView txtMessage = (TextView) leaveDialog.findViewById(R.id.txtmessage);
        txtMessage.setText("Are you sure, You want to leave?");
        Button btnleavedialogcancel = (Button) leaveDialog.findViewById(R.id.btn_no);
        Button btnleavedialogok = (Button) leaveDialog.findViewById(R.id.btn_yes);
        btnleavedialogcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveDialog.dismiss();
            }
        });
        btnleavedialogok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VhndPlanActivity.this, PanelActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        leaveDialog.show();
    }

}
