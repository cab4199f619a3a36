/*
 * Shows a filterable list of encounter records from the local database. The screen starts with
 * today's encounters, and the user narrows them by a from/to date range and by village, ASHA and
 * subservice spinners. Each filter change builds a SQL string from the shared encounterQuery base
 * plus a WHERE clause, chosen by which of villageId, ashaId and subServiceId are set. It passes
 * the string to DatabaseHelper.getEncounters, stores the rows in encounters and calls refreshList
 * to redraw the RecyclerView and the total. The id fields and the fromDate/toDate strings are
 * shared state: one listener writes them and the others read them, so each query reflects the
 * latest choice made in any control. Choosing a village reloads the ASHA spinner for it, and the
 * back controls lead to PanelActivity.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.OpdItem;
import com.cylara.aarogyakendra.data.Service;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Filter state is kept in plain fields rather than read back from the spinners, so whichever
 * listener fires uses the last values the others stored; a null ashaId or subServiceId means that
 * filter adds no condition to the query.
 */
public class OPDListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * True for two seconds after a first back press; a second press inside that window goes to the
     * default back handling instead of opening the exit dialog again.
     */
    private boolean backPressed = false;
    OpdAdapter adapter;
    /**
     * Rows of the last query; every filter path replaces this list and then calls refreshList,
     * which reads its size, so it must hold a non-null list whenever refreshList runs.
     */
    List<OpdItem> encounters;
    EncryptedPrefs prefs;
    DatabaseHelper database;
    Spinner villageSpinner, ashaSpinner, subServiceSpinner;
    /**
     * Set to this activity in onCreate and handed to each new OpdAdapter that refreshList builds.
     */
    Context context;
    /**
     * Backing lists of the three spinners; ashas is emptied and reloaded on each village choice,
     * and subServices is reloaded when All Villages is chosen.
     */
    List<VillageItem> villages;
    List<AshaItem> ashas;
    List<Service> subServices;
    private Calendar calendar;
    private TextView fromDateText,toDateText,totalCountText;
    private ImageView noRecordImage;
    /**
     * Start and end of the range in yyyy-MM-dd form, pasted into the SQL BETWEEN; the dd-MM-yyyy
     * text the user sees lives only in fromDateText and toDateText.
     */
    private String fromDate, toDate;
    /**
     * Selected subservice, ASHA and village ids, concatenated into the SQL without quotes; null
     * leaves that condition out, and a villageId of "0" stands for all villages.
     */
    private String subServiceId;
    private String ashaId;
    private String villageId;
    private LinearLayout dateLayout;
    /**
     * Base SELECT with its joins, assigned late in onCreate; every query appends its own WHERE and
     * GROUP BY to it.
     */
    private String encounterQuery;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opdlist);
        // Read later for the SUBCENTERID value that scopes both the village list and the
        // subservice list.
        prefs = new EncryptedPrefs();

        fromDateText = (TextView) findViewById(R.id.tv_calanderFr);
        toDateText = (TextView) findViewById(R.id.tv_calanderTo);
        noRecordImage=(ImageView)findViewById(R.id.norecordIV);
        totalCountText=(TextView)findViewById(R.id.totalHHtv);
        database = new DatabaseHelper(this);
        villageSpinner=(Spinner)findViewById(R.id.village_Spinner) ;
        ashaSpinner=(Spinner)findViewById(R.id.asha_Spinner) ;
        subServiceSpinner=(Spinner)findViewById(R.id.subservice_Spinner) ;
        dateLayout = (LinearLayout)findViewById(R.id.llDateClick);
        context=this;
        recyclerView = (RecyclerView)findViewById(R.id.recylerViewHH);
        backButton=(ImageView)findViewById(R.id.back);
        // The on-screen back arrow skips the exit dialog, opens PanelActivity and finishes this
        // screen so it does not stay under it in the task.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent previousScreen = new Intent(OPDListActivity.this, PanelActivity.class);
                startActivity(previousScreen);
                finish();
            }
        });
        // Both ends of the range start at today, so the first list holds only encounters dated
        // today. The display format feeds the labels, while the yyyy-MM-dd format gives the value
        // compared in SQL; for day 7 of April, for example, the label reads 07-04-… and the stored
        // value …-04-07.
        calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = (serverDateFormat.format(calendar.getTime()));
        toDate = (serverDateFormat.format(calendar.getTime()));
        fromDateText.setTextSize(17);
        fromDateText.setText(dateFormat.format(calendar.getTime()));
        toDateText.setTextSize(17);
        toDateText.setText(dateFormat.format(calendar.getTime()));

        // Picking an end date updates toDate and its label, then reruns the query with the current
        // filters; fromDate keeps its value.
        toDateText.setOnClickListener(new View.OnClickListener() {
            // Refilled from the clock on each click, so the picker always opens on today rather
            // than on the date chosen before.
            int mYear,mMonth,mDay;
            @Override
            public void onClick(final View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerDialog = new DatePickerDialog(OPDListActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1; the parts are not
                                // zero-padded, so day 5 with monthOfYear 2 builds "5-3-" plus the
                                // year, which the dd-MM-yyyy parser still accepts and the
                                // formatters below print padded as "05-03".
                                StringBuilder selectedDate = new StringBuilder().append(dayOfMonth).append("-")
                                        .append((monthOfYear + 1)).append("-").append(year);
                                DateFormat selectedFormat = new SimpleDateFormat("dd-MM-yyyy");
                                Date date = null;
                                // parse declares ParseException; if it is thrown, the label,
                                // toDate and the list all stay as they were and only a stack trace
                                // is printed.
                                try {
                                    date = selectedFormat.parse(String.valueOf(selectedDate));
                                    SimpleDateFormat resultFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    SimpleDateFormat serverFromat = new SimpleDateFormat("yyyy-MM-dd");
                                    String displayDate = resultFormat.format(date);
                                    toDateText.setText(displayDate);
                                    // BETWEEN compares these strings as text, and zero-padded
                                    // year-month-day text sorts in the same order as the dates it
                                    // names, provided encounter_date is stored in the same form.
                                    toDate = serverFromat.format(date);
                                    // All Villages ("0") adds no village condition, as in the spinner listeners.
                                    String villageId = "0".equals(OPDListActivity.this.villageId) ? null : OPDListActivity.this.villageId;
                                    // The eight branches cover every null/non-null combination of
                                    // ashaId, subServiceId and the local villageId, so exactly one
                                    // runs and encounters is always replaced; each non-null id
                                    // adds one condition before the date range.
                                    if(ashaId!=null && subServiceId!=null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        // A condition on an m column also drops encounters whose
                                        // left join found no HW_MASTER_DATA row, because a NULL
                                        // column never equals an id.
                                        encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" +ashaId +
                                                " and m.Village_id=" +villageId+" and r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }

                                    else if(ashaId==null && subServiceId==null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        // With no id set, only the date range and the grouping
                                        // remain, the same query onCreate runs at start.
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where r.encounter_date BETWEEN '" + fromDate + "' AND  '" + toDate + "' group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId==null && subServiceId!=null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where  m.Village_id=" +villageId+" and r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId!=null && subServiceId==null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Asha_id=" +ashaId +" and m.Village_id=" +villageId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId!=null && subServiceId!=null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Asha_id=" +ashaId +"  and r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId!=null && subServiceId==null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        // With only ASHA 12 set, for example, the clause reads
                                        // Where m.Asha_id=12 and the date range, with no village
                                        // or subservice condition.
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Asha_id=" +ashaId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId==null && subServiceId!=null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where  r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId==null && subServiceId==null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Village_id=" +villageId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    // Runs after whichever branch matched, redrawing the list and
                                    // the total from the new rows.
                                    refreshList();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Dates after the present moment cannot be picked, so toDate is never in the
                // future.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

       // Mirrors the end-date handler: it sets fromDate and its label and reruns the same
       // eight-way query with toDate unchanged. A start later than the end gives a BETWEEN that
       // matches no row, and refreshList then shows the no-record image.
       fromDateText.setOnClickListener(new View.OnClickListener() {
            // Refilled from the clock on every click, as in the end-date handler.
            int mYear,mMonth,mDay;
            @Override
            public void onClick(final View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerDialog = new DatePickerDialog(OPDListActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Builds the same unpadded d-M-yyyy string as the end-date
                                // handler; the formatters below turn it back into padded text.
                                StringBuilder selectedDate = new StringBuilder().append(dayOfMonth).append("-")
                                        .append((monthOfYear + 1)).append("-").append(year);
                                DateFormat selectedFormat = new SimpleDateFormat("dd-MM-yyyy");
                                Date date = null;
                                try {
                                    date = selectedFormat.parse(String.valueOf(selectedDate));
                                    SimpleDateFormat resultFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    SimpleDateFormat serverFromat = new SimpleDateFormat("yyyy-MM-dd");
                                    String displayDate = resultFormat.format(date);
                                    fromDateText.setText(displayDate);
                                    // Only fromDate changes here, so the earlier toDate still
                                    // bounds the new query.
                                    fromDate = serverFromat.format(date);
                                    // All Villages ("0") adds no village condition, as in the spinner listeners.
                                    String villageId = "0".equals(OPDListActivity.this.villageId) ? null : OPDListActivity.this.villageId;
                                    // The same eight exclusive cases as the end-date handler, so
                                    // exactly one query runs; a change to the filter rules has to
                                    // be made in both copies and in the spinner listeners to keep
                                    // them filtering alike.
                                    if(ashaId!=null && subServiceId!=null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" +ashaId +
                                                " and m.Village_id=" +villageId+" and r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }

                                    else if(ashaId==null && subServiceId==null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where r.encounter_date BETWEEN '" + fromDate + "' AND  '" + toDate + "' group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId==null && subServiceId!=null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where  m.Village_id=" +villageId+" and r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId!=null && subServiceId==null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Asha_id=" +ashaId +" and m.Village_id=" +villageId
                                                + " and  r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId!=null && subServiceId!=null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Asha_id=" +ashaId +"  and r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId!=null && subServiceId==null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Asha_id=" +ashaId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId==null && subServiceId!=null && villageId==null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where  r.subservice_id=" +subServiceId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    else if(ashaId==null && subServiceId==null && villageId!=null) {
                                        encounters = new ArrayList<OpdItem>();
                                        encounters = database.getEncounters(encounterQuery
                                                + " Where m.Village_id=" +villageId
                                                + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                                    }
                                    // Redraws the list and total with the new start date applied.
                                    refreshList();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Caps the start date at the present moment, as for the end date.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // Left joins tie each encounter r to its patient row h, that household's master row m, the
        // village v and the subservice s; columns from h, m, v and s stay NULL where no match
        // exists. The GROUP BY every caller appends folds rows the joins repeat for one encounter,
        // patient, subservice and date into one, so the shown total counts those groups. The date
        // listeners read this field only when a date is picked, after onCreate has finished, so
        // assigning it here is early enough.
        encounterQuery="Select h.person_name,h.households_member_id ,v.village_name,s.subservice_name,r.encounter_status,r.encounter_date,r.encounter_id ,r.patient_id,r.service_id,r.subservice_id from  encounter r " +
                "  left join HW_HOUSEHOLD_DATA h ON  r.patient_id=h.households_member_id left join HW_MASTER_DATA m  ON   m.household_roster_id =h.household_roaster_id left join VILLAGE v ON  v.village_id=m.Village_id" +
                "                  left join subservices_master s ON s.subservice_id=r.subservice_id";

        database = new DatabaseHelper(this);
        encounters = new ArrayList<OpdItem>();
        // The first load uses today's range and no other condition, since no spinner choice has
        // been stored yet and all three ids are null.
        encounters = database.getEncounters(encounterQuery + " where r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
        refreshList();
        // Villages are scoped to the SUBCENTERID stored in EncryptedPrefs; the + "" turns the
        // loaded value into a String, which is the text "null" if the value is null.
        villages = database.getSearchVillages(prefs.loadSecureValue(this, "SUBCENTERID") + "");
        // Sorted by trimmed name ignoring case before binding, so the spinner lists villages
        // alphabetically.
        Collections.sort(villages, new VillageNameComparator());
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, villages);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The plain adapter is wrapped in HeaderSpinnerAdapter with the
        // contact_spinner_row_nothing_selected layout; the listeners cast getSelectedItem to their
        // item type and do nothing when it returns null.
        villageSpinner.setAdapter (new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, OPDListActivity.this));
        // A village choice clears the ASHA filter, reruns the query for that village, then reloads
        // the ASHA spinner with the village's ASHAs; village "0" also resets the subservice filter
        // and the date range to today.
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VillageItem selected_item = (VillageItem) parent.getSelectedItem();
                // An ASHA chosen earlier belongs to the previous village, so it is dropped before
                // querying; as a result ashaId is null in every branch below.
                ashaId=null;
                if (selected_item != null) {
                    villageId = selected_item.getVillageId();
                    // A null village id runs no query and leaves the current list on screen,
                    // though the ASHA spinner below is still reloaded.
                    if (villageId != null) {
                        if ("0".equals(villageId)) {
                            // Empties the ASHA list and rebinds the spinner to it, so no ASHA from
                            // the previous village stays selectable.
                            if (ashas != null) {
                                ashaId=null;
                                ashas.clear();
                                ArrayAdapter dataAdapter = new ArrayAdapter(OPDListActivity.this, android.R.layout.simple_spinner_item, ashas);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                ashaSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, OPDListActivity.this));
                            }
                            // Clearing subServiceId and rebinding a freshly loaded list returns
                            // the subservice spinner to its unselected state; subServices is
                            // assigned near the end of onCreate, so after setup this block runs
                            // unless getSubservices returned null.
                            if (subServices != null) {
                                subServiceId = null;
                                subServices = database.getSubservices(prefs.loadSecureValue(OPDListActivity.this, "SUBCENTERID") + "");
                                ArrayAdapter dataAdapter = new ArrayAdapter(OPDListActivity.this, android.R.layout.simple_spinner_item, subServices);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subServiceSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, OPDListActivity.this));

                            }
                            // All Villages also resets the range to today, recomputing the stored
                            // values and the labels the same way onCreate does.
                            calendar = Calendar.getInstance();
                            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            fromDate = (serverDateFormat.format(calendar.getTime()));
                            toDate = (serverDateFormat.format(calendar.getTime()));
                            fromDateText.setTextSize(17);
                            fromDateText.setText(dateFormat.format(calendar.getTime()));
                            toDateText.setTextSize(17);
                            toDateText.setText(dateFormat.format(calendar.getTime()));
                            // ashaId is null here, so subServiceId alone picks the query: today's
                            // range by itself, or today's range with that subservice.
                            if(ashaId==null && subServiceId==null ){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(ashaId!=null && subServiceId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where  m.Asha_id=" +ashaId+" and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(ashaId==null && subServiceId!=null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where  r.subservice_id=" +subServiceId+" " +
                                        "and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(ashaId!=null && subServiceId!=null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where  m.Asha_id=" +ashaId+" and r.subservice_id=" +subServiceId+" and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                        }

                        else if(ashaId==null && subServiceId==null ){
                            encounters = new ArrayList<OpdItem>();
                            encounters = database.getEncounters(encounterQuery + " Where  m.Village_id=" +villageId+" and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                        }
                        else if(ashaId!=null && subServiceId==null){
                            encounters = new ArrayList<OpdItem>();
                            encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" +ashaId+" and m.Village_id=" +villageId+" and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                        }
                        else if(ashaId==null && subServiceId!=null){
                            encounters = new ArrayList<OpdItem>();
                            encounters = database.getEncounters(encounterQuery + " Where  m.Village_id=" +villageId+" and r.subservice_id=" +subServiceId+" " +
                                    "and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                        }
                        else if(ashaId!=null && subServiceId!=null){
                            encounters = new ArrayList<OpdItem>();
                            encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" +ashaId+" and m.Village_id=" +villageId+" and r.subservice_id=" +subServiceId+" and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                        }
                        // Reached only for a non-null village id, after one of the branches above
                        // has set encounters.
                        refreshList();
                    }
                    // Runs for every non-null selected item, village "0" included, and replaces
                    // the ashas list with what getAshasByVillage returns for this id.
                    ashas = database.getAshasByVillage(selected_item.getVillageId());
                    ArrayAdapter dataAdapter = new ArrayAdapter(OPDListActivity.this,android.R.layout.simple_spinner_item, ashas);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ashaSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, OPDListActivity.this));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Stores the chosen ASHA and requeries; under village "0" the m.Village_id condition is
        // left out, under any other village it is kept, and r.subservice_id is added when a
        // subservice is set.
        ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AshaItem selected_item = (AshaItem) parent.getSelectedItem();
                if (selected_item != null) {
                    ashaId = selected_item.getAshaId();
                    // Inside this branch villageId is "0" and so non-null, which makes each
                    // villageId test below come down to the subServiceId test.
                    if ("0".equals(villageId)) {
                        if (ashaId != null) {
                            if (villageId != null && subServiceId == null){
                                encounters = new ArrayList<OpdItem>();
                                // With ASHA 12 and no subservice, for example, the clause is Where
                                // m.Asha_id=12 and the date range, with no village condition.
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" +ashaId+" and r.encounter_date BETWEEN '"+fromDate + "' AND '" + toDate+"'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if (villageId != null && subServiceId != null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }

                        } else {
                            // A null ASHA id under All Villages with no subservice falls back to
                            // the date range alone.
                            if (villageId != null && subServiceId == null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where   r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                           else if (villageId == null && subServiceId != null) {
                                encounters = new ArrayList<OpdItem>();
                               encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }

                            else if (villageId != null && subServiceId != null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                        }


                    } else {
                        // For a specific village, an ASHA adds m.Asha_id next to m.Village_id, and
                        // r.subservice_id joins them when a subservice is selected.
                        if (ashaId != null) {
                            if (villageId != null && subServiceId == null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and m.Village_id=" + villageId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            } else if (villageId != null && subServiceId != null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and m.Village_id=" + villageId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");

                            }
                        }
                        else
                        {
                            // With no ASHA id, the village condition alone, or with the
                            // subservice, filters the range.
                            if (villageId != null && subServiceId == null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where  m.Village_id=" + villageId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                             else if (villageId == null && subServiceId != null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");

                            }
                            else if (villageId != null && subServiceId != null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and m.Village_id=" + villageId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                        }
                    }
                        // Redraws the list and the total from encounters once the query above has
                        // run.
                        refreshList();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Subservices for the same SUBCENTERID fill the third spinner; they do not depend on the
        // village, so the list is loaded here and reloaded only when All Villages is chosen.
        subServices = database.getSubservices(prefs.loadSecureValue(this, "SUBCENTERID")+"");
        ArrayAdapter dataAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, subServices);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subServiceSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter1,R.layout.contact_spinner_row_nothing_selected, OPDListActivity.this));
        // Stores the chosen subservice and requeries, combining it with the current ASHA and
        // village; under village "0" the village condition is left out.
        subServiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Service selected_item = (Service) parent.getSelectedItem();
                if (selected_item != null) {
                    subServiceId = selected_item.getId();
                    // Under All Villages both inner blocks run the same queries: m.Asha_id with
                    // r.subservice_id when an ASHA is set, and r.subservice_id alone when none is.
                    if ("0".equals(villageId)) {
                        if (subServiceId != null) {
                            if (ashaId != null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(villageId==null && ashaId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(villageId!=null && ashaId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }


                        }

                        else {
                            if (ashaId != null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(villageId==null && ashaId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(villageId!=null && ashaId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");

                            }
                        }


                    } else {
                        // For a specific village the query uses ASHA, village and subservice
                        // together when an ASHA is set, and village with subservice when none is.
                        if (subServiceId != null) {
                            if (ashaId != null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and m.Village_id=" + villageId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            } else if(villageId==null && ashaId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(villageId!=null && ashaId==null){
                                // With village 3, subservice 8 and no ASHA, for example, the
                                // clause reads Where m.Village_id=3 and r.subservice_id=8 and the
                                // date range, the ids going in as bare numbers.
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where  m.Village_id=" + villageId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                        }
                        else{
                            if (ashaId != null) {
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where m.Asha_id=" + ashaId + " and m.Village_id=" + villageId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(villageId==null && ashaId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");
                            }
                            else if(villageId!=null && ashaId==null){
                                encounters = new ArrayList<OpdItem>();
                                encounters = database.getEncounters(encounterQuery + " Where  m.Village_id=" + villageId + " and r.subservice_id=" + subServiceId + " and r.encounter_date BETWEEN '" + fromDate + "' AND '" + toDate + "'  group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");

                            }
                        }


                    }
                    // Runs once per non-null selection, after the query branch.
                    refreshList();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });




    }
    /**
     * Rebinds the RecyclerView to encounters. A non-empty list gets a fresh OpdAdapter, a vertical
     * LinearLayoutManager and its size as the total; an empty one hides the list behind the
     * no-record image with a total of 0. It calls encounters.size(), so callers must have set
     * encounters to a non-null list.
     */
    private void refreshList() {
        if (encounters.size() > 0) {
            totalCountText.setText(""+encounters.size());
            // A new adapter and layout manager are built on each call rather than updating the old
            // adapter, so every call shows exactly the current rows.
            adapter = new OpdAdapter(encounters,context);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            noRecordImage.setVisibility(View.GONE);
        }
        else {
            // The total drops to 0 and visibility swaps, so the image is shown in place of the
            // previous rows.
            totalCountText.setText("0");
            recyclerView.setVisibility(View.GONE);
            noRecordImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Orders villages by name with leading and trailing spaces trimmed and case ignored, so "
     * beta" sorts with "Beta", after "alpha"; every village name must be non-null, since trim is
     * called on it.
     */
    public class VillageNameComparator implements Comparator<VillageItem> {
        @Override
        public int compare(VillageItem villageItem, VillageItem T1) {
            // Delegates to compareVillages, which holds the comparison rule and can also be called
            // directly.
            return compareVillages(villageItem, T1);
        }

        public int compareVillages(VillageItem village1, VillageItem village2) {
            return village1.getVillageName().trim().compareToIgnoreCase(village2.getVillageName().trim());
        }

    }

    /**
     * A first press opens the exit dialog and sets backPressed for 2000 ms; a second press inside
     * that window skips the dialog and runs the default back handling, which leaves the activity.
     * Once the Handler clears the flag, the next press shows the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (backPressed) {
            super.onBackPressed();
            return;
        }
        this.backPressed = true;
        showExitDialog();
        // The no-argument Handler is bound to the thread running onBackPressed, the main thread,
        // so the reset runs there too and needs no locking on backPressed.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressed = false;

            }
        }, 2000);
    }

    /**
     * Builds a new Dialog from the customeback layout on each call. No only dismisses it; Yes
     * starts PanelActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
     * existing PanelActivity in the task, and then finishes this screen.
     */
    public void showExitDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        TextView txtDialogMessage = (TextView) dialog.findViewById(R.id.txtmessage);
        txtDialogMessage.setText("Are you sure, You want to leave?");
        Button btnNo = (Button) dialog.findViewById(R.id.btn_no);
        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);

        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OPDListActivity.this,
                        PanelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();

    }
    @Override
    protected void onResume() {
        // Runs after onCreate on first start and again on each return to the foreground, so a
        // screen view is reported once per resume.
        super.onResume();
        // Tracks screen  with specific name
        MyApplication.getInstance().trackScreenView("Encounter List Activity ");
    }
}
