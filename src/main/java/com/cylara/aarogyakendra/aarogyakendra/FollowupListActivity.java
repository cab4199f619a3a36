/*
 * Shows follow-up records from the local database in a RecyclerView, filtered by three spinners
 * for village, Asha and subservice. Each spinner listener stores its chosen id in a field and
 * picks a WHERE clause from which of the three ids are set. It appends that clause, the remark and
 * visit-date filters and a GROUP BY to baseQuery, then runs the result through
 * dbHelper.queryFollowups. The three selected-id fields are shared by all listeners, so the query
 * a listener builds depends on which spinners were changed before it. Every listener ends by
 * calling refreshList, which rebinds the list and the count. Leaving goes to PanelActivity, either
 * at once through the back icon or through a confirm dialog on the system back key.
 */
package com.cylara.aarogyakendra.aarogyakendra;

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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.Service;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.data.FollowupItem;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FollowupListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    FollowupAdapter adapter;
    List<FollowupItem> followupList;
    Spinner villageSpinner;
    Spinner ashaSpinner;
    Spinner subserviceSpinner;
    DatabaseHelper dbHelper;
    Context context;
    List<VillageItem> villageList;
    List<AshaItem> ashaList;
    List<Service> subserviceList;
    private ImageView noRecordImage;
    private TextView totalHhText;
    /**
     * Selected filter ids stay null until their spinner reports an item. The village listener sets
     * selectedAshaId back to null on every village pick, so an earlier Asha choice never carries
     * over to a new village.
     */
    private String selectedVillageId;
    private String selectedAshaId;
    private String selectedSubserviceId;
    private ImageView backButton;
    EncryptedPrefs prefs;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later. While it is true,
     * another back press takes the default back behaviour instead of showing the dialog.
     */
    private boolean exitPending = false;
    /**
     * Holds the SELECT and joins but no WHERE clause, so every caller appends its own " where ...
     * group by ..." text to it.
     */
    private String baseQuery;
    /**
     * Holds the four-letter text "null", which is inserted between single quotes into SQL. It
     * therefore matches rows whose remark column stores that text, not rows where the column is
     * SQL NULL.
     */
    private  String remarkFilter="null";
    /**
     * Used in the same quoted way as remarkFilter, against f.actual_visit_date.
     */
    private String visitDateFilter="null";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_followup_list);
        prefs = new EncryptedPrefs();
        noRecordImage = (ImageView) findViewById(R.id.norecordIV);
        totalHhText = (TextView) findViewById(R.id.totalHHtv);
        dbHelper = new DatabaseHelper(this);
        villageSpinner = (Spinner) findViewById(R.id.village_Spinner);
        ashaSpinner = (Spinner) findViewById(R.id.asha_Spinner);
        subserviceSpinner = (Spinner) findViewById(R.id.subservice_Spinner);
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.recylerViewHH);
        backButton= (ImageView) findViewById(R.id.back);
        // The back icon opens PanelActivity and finishes this screen directly, with no confirm
        // dialog and no intent flags.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(FollowupListActivity.this, PanelActivity.class);
                startActivity(i);
                FollowupListActivity.this.finish();
            }
        });
         // The left joins keep every follow_up row even when no household, master, village or
         // subservice row matches it. In that case the person, village and subservice columns come
         // back null for that row.
         baseQuery="Select h.person_name,h.households_member_id ,v.village_name,s.subservice_name,f.next_visit_date,f.encounter_id ,f.patient_id,f.service_id,f.subservice_id from " +
                "  follow_up f  left join " +
                " HW_HOUSEHOLD_DATA  h " +
                " ON  f.patient_id=h.households_member_id" +
                " left join  HW_MASTER_DATA m ON  m.household_roster_id =h.household_roaster_id" +
                " left join VILLAGE v ON  v.village_id=m.Village_id" +
                "   left join subservices_master s ON s.subservice_id=f.subservice_id ";

        dbHelper = new DatabaseHelper(this);
        followupList = new ArrayList<>();
        // Initial load before any spinner choice. Because remarkFilter is itself "null", both
        // sides of each OR compare with the same text, so the filter keeps rows whose remark and
        // actual_visit_date both equal 'null'. The GROUP BY leaves one row per encounter, patient,
        // subservice and next visit date. For example, two household rows joined to the same
        // patient yield one entry instead of two.
        followupList = dbHelper.queryFollowups(baseQuery + " where (f.remark='" + remarkFilter + "' or f.remark='null') and (f.actual_visit_date='" + visitDateFilter + "' or f.actual_visit_date='null')  group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

        // refreshList reads followupList, so it has to run after the assignment above.
        refreshList();

        // The subcenter id is read from the encrypted prefs. Appending + "" turns the value into a
        // String, and a null result into the text "null".
        villageList = dbHelper.getSearchVillages(prefs.loadSecureValue(this, "SUBCENTERID") + "");
        // Sorting happens before the adapter is built, so the dropdown shows villages in the
        // comparator's order.
        Collections.sort(villageList, new NameComparator());
        ArrayAdapter<VillageItem> spinnerArrayAdapter = new ArrayAdapter<VillageItem>(
                this, android.R.layout.simple_spinner_item, villageList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The plain adapter is wrapped with the "nothing selected" row layout. The listeners below
        // do nothing when the selected item is null.
        villageSpinner.setAdapter(
                new HeaderSpinnerAdapter(spinnerArrayAdapter,
                        R.layout.contact_spinner_row_nothing_selected, FollowupListActivity.this));

        // Runs on each village choice. It resets the Asha filter, runs a query for the new filter
        // state, and then reloads the Asha spinner with the Ashas of the chosen village.
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                VillageItem item =(VillageItem) parent.getSelectedItem();
                selectedAshaId=null;
                if (item != null) {
                    selectedVillageId = item.getVillageId();

                    if(selectedVillageId!=null){
                       // Village id "0" takes a separate path. Its queries carry no m.Village_id
                       // condition, and it first resets the Asha and subservice spinners.
                       if("0".equals(selectedVillageId)){
                           if(ashaList !=null){
                               selectedAshaId=null;
                               // The Asha list is emptied and bound again so the spinner shows
                               // only its header row. Further down, ashaList is replaced with the
                               // result of getAshasByVillage.
                               ashaList.clear();
                               ArrayAdapter<AshaItem> ashaArrayAdapter = new ArrayAdapter<AshaItem>(
                                       FollowupListActivity.this, android.R.layout.simple_spinner_item, ashaList);
                               ashaArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                               ashaSpinner.setAdapter(
                                       new HeaderSpinnerAdapter(ashaArrayAdapter,
                                               R.layout.contact_spinner_row_nothing_selected, FollowupListActivity.this));
                           }
                           // Only runs once subserviceList has been loaded. Reloading the list and
                           // setting a new adapter puts the subservice spinner back to its header,
                           // and selectedSubserviceId is cleared to match.
                           if(subserviceList !=null){
                               selectedSubserviceId=null;
                           subserviceList = dbHelper.getSubservices(prefs.loadSecureValue(FollowupListActivity.this, "SUBCENTERID") + "");
                           ArrayAdapter<Service> subServiceArrayAdapter = new ArrayAdapter<Service>(
                                   FollowupListActivity.this, android.R.layout.simple_spinner_item, subserviceList);
                           subServiceArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                           subserviceSpinner.setAdapter(
                                   new HeaderSpinnerAdapter(subServiceArrayAdapter,
                                           R.layout.contact_spinner_row_nothing_selected, FollowupListActivity.this));
                           }

                           // After the resets above, both ids are usually null, so this first
                           // branch runs. Its WHERE is just f.remark='null' and
                           // f.actual_visit_date='null', with no OR arms, unlike the initial load.
                           if(selectedAshaId==null && selectedSubserviceId==null){
                               followupList = new ArrayList<>();
                               followupList=dbHelper.queryFollowups( baseQuery + " Where  f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "'  group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                           }else if(selectedAshaId!=null && selectedSubserviceId==null){
                               followupList = new ArrayList<>();
                               // Ids are concatenated without quotes. An Asha id "5" gives "Where
                               // m.Asha_id=5 and f.remark='null' ..." in the SQL text.
                               followupList=dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "'  group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                           }else if(selectedAshaId==null && selectedSubserviceId!=null){
                               followupList = new ArrayList<>();
                               followupList=dbHelper.queryFollowups(baseQuery + " Where    f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "'  group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                           }else if(selectedAshaId!=null && selectedSubserviceId!=null){
                               followupList = new ArrayList<>();
                               followupList=dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                           }
                       }else {

                           // For any other village, every branch adds m.Village_id. For example,
                           // village "7" with no other filter gives "Where  m.Village_id=7 and
                           // f.remark='null' and f.actual_visit_date='null'  group by ...".
                           if(selectedAshaId==null && selectedSubserviceId==null){
                               followupList = new ArrayList<>();
                               followupList=dbHelper.queryFollowups( baseQuery + " Where  m.Village_id=" + selectedVillageId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "'  group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                           }else if(selectedAshaId!=null && selectedSubserviceId==null){
                               followupList = new ArrayList<>();
                               followupList=dbHelper.queryFollowups( baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "'  group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                           }else if(selectedAshaId==null && selectedSubserviceId!=null){
                               followupList = new ArrayList<>();
                               followupList=dbHelper.queryFollowups( baseQuery + " Where  m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "'  group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                           }else if(selectedAshaId!=null && selectedSubserviceId!=null){
                               followupList = new ArrayList<>();
                               followupList=dbHelper.queryFollowups( baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                           }
                       }
                        // The list is only redrawn when the village item had a non-null id. If the
                        // id is null, followupList and the screen stay as they were.
                        refreshList();
                    }
                    // This runs for every non-null village item, including "0". It takes place
                    // after the query above, so the Asha spinner is repopulated for the picked
                    // village.
                    ashaList = dbHelper.getAshasByVillage(item.getVillageId());
                    ArrayAdapter<AshaItem> ashaArrayAdapter = new ArrayAdapter<AshaItem>(
                            FollowupListActivity.this, android.R.layout.simple_spinner_item, ashaList);
                    ashaArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ashaSpinner.setAdapter(
                            new HeaderSpinnerAdapter(ashaArrayAdapter,
                                    R.layout.contact_spinner_row_nothing_selected, FollowupListActivity.this));
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Runs on each Asha choice. It stores the id and picks a query from the current village
        // and subservice ids, with village "0" again meaning no village condition.
        ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                AshaItem item = (AshaItem) parent.getSelectedItem();
                if (item != null) {
                    selectedAshaId = item.getAshaId();

                    if("0".equals(selectedVillageId)){

                        // With village "0" and an Asha chosen, the query filters by m.Asha_id,
                        // plus f.subservice_id when a subservice is also set.
                        if(selectedAshaId!=null) {
                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                            } else if (selectedVillageId != null && selectedSubserviceId != null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                            }
                        }else {
                            // This branch is reached when the chosen item's getAshaId returned
                            // null. With no subservice, it falls back to only the remark and
                            // visit-date filters.
                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where   f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                            } else if (selectedVillageId == null && selectedSubserviceId != null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                            } else if (selectedVillageId != null && selectedSubserviceId != null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + "  and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                            }

                            }
                    }else{
                        // For a village other than "0", m.Village_id is added. When
                        // selectedVillageId is null and no subservice is set, no branch matches
                        // and followupList keeps its previous rows, which refreshList then
                        // redraws.
                        if (selectedAshaId != null) {

                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                            } else if (selectedVillageId != null && selectedSubserviceId != null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                            }
                        } else {
                            // With a village and no subservice, the query filters only by
                            // m.Village_id. For example, village "7" gives "Where  m.Village_id=7
                            // and ...".
                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where  m.Village_id=" + selectedVillageId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                            } else if (selectedVillageId == null && selectedSubserviceId != null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                            } else if (selectedVillageId != null && selectedSubserviceId != null) {
                                followupList = new ArrayList<>();
                                followupList = dbHelper.queryFollowups(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                            }
                        }
                    }
                    // Redraws after whichever branch ran, or with the unchanged list if no branch
                    // matched.
                    refreshList();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The subservice spinner is filled after the village and Asha listeners are registered.
        // The village listener's "0" branch reloads this same list through getSubservices.
        subserviceList = dbHelper.getSubservices(prefs.loadSecureValue(this, "SUBCENTERID") + "");
        ArrayAdapter<Service> subServiceArrayAdapter = new ArrayAdapter<Service>(
                this, android.R.layout.simple_spinner_item, subserviceList);
        subServiceArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subserviceSpinner.setAdapter(
                new HeaderSpinnerAdapter(subServiceArrayAdapter,
                        R.layout.contact_spinner_row_nothing_selected, FollowupListActivity.this));
        // Runs on each subservice choice. It stores the id and adds f.subservice_id to the query,
        // with m.Asha_id and m.Village_id added according to the other two selections.
        subserviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Service item = (Service) parent.getSelectedItem();
                if (item != null) {
                    selectedSubserviceId = item.getId();
                    // For village "0", no m.Village_id condition is ever added in this branch.
                    if ("0".equals(selectedVillageId)) {
                        if (selectedSubserviceId != null) {
                            if(selectedAshaId!=null){
                                followupList = new ArrayList<>();
                                followupList=dbHelper.queryFollowups( baseQuery + " Where m.Asha_id=" + selectedAshaId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                            }else {
                                // With no Asha chosen, both inner branches build the same
                                // subservice-only query. For example, subservice "3" gives "Where
                                // f.subservice_id=3 and f.remark='null' ...".
                                if (selectedVillageId== null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                } else if (selectedVillageId!= null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where   f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                }
                            }
                        } else {
                            // This branch runs when the item's getId returned null. It builds the
                            // same strings as the non-null case above.
                            if(selectedAshaId!=null){
                                followupList = new ArrayList<>();
                                followupList=dbHelper.queryFollowups( baseQuery + " Where m.Asha_id=" + selectedAshaId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                            }else {
                                if (selectedVillageId== null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                } else if (selectedVillageId != null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where  f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                }
                            }
                        }
                    } else {
                        // For a village other than "0", m.Village_id is added whenever
                        // selectedVillageId is non-null. For example, village "7", subservice "3"
                        // and no Asha give "Where  m.Village_id=7 and f.subservice_id=3 ...".
                        if(selectedSubserviceId!=null) {
                            if (selectedAshaId != null) {
                                followupList = new ArrayList<>();
                                followupList=dbHelper.queryFollowups( baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                            } else {
                                // A null village id here means no village has been reported yet,
                                // so only the subservice condition is used.
                                if (selectedVillageId== null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                } else if (selectedVillageId!= null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where  m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                }
                            }
                        } else {
                            if (selectedAshaId != null) {
                                followupList = new ArrayList<>();
                                followupList=dbHelper.queryFollowups( baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");

                            } else {
                                if (selectedVillageId== null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                } else if (selectedVillageId != null && selectedAshaId== null) {
                                    followupList = new ArrayList<>();
                                    followupList=dbHelper.queryFollowups( baseQuery + " Where  m.Village_id=" + selectedVillageId + " and f.subservice_id=" + selectedSubserviceId + " and f.remark='" + remarkFilter + "' and f.actual_visit_date='" + visitDateFilter + "' group by f.encounter_id,f.patient_id,f.subservice_id,f.next_visit_date");
                                }
                            }
                        }
                    }
                    // Redraws the list with whatever the chosen branch produced.
                    refreshList();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Rebinds the screen from followupList, which must be non-null because size() is called on it
     * directly. Each call builds a new FollowupAdapter and LinearLayoutManager, so the whole list
     * is redrawn rather than updated in place.
     */
    private void refreshList() {

        if (followupList.size() > 0) {
            // The count shown is the number of grouped rows. For example, 12 rows sets the text to
            // "12".
            totalHhText.setText(followupList.size() + "");
            adapter = new FollowupAdapter(followupList, context);
            // setHasFixedSize tells the RecyclerView that item changes do not change its own size,
            // which lets it skip some layout passes.
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            noRecordImage.setVisibility(View.GONE);
        } else {
            // An empty result shows "0" and swaps the list for the no-record image. The old
            // adapter stays attached but is hidden.
            totalHhText.setText(0 + "");
            recyclerView.setVisibility(View.GONE);
            noRecordImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Only a press that comes while exitPending is still true reaches the default back
        // behaviour.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        // Example: a press at 0 s shows the dialog, a press at 1.5 s leaves through
        // super.onBackPressed, and a press at 2.5 s shows the dialog again.
        exitPending = true;
        showExitDialog();
        // A Handler made with no arguments uses the current thread's looper, here the main thread.
        // So the reset runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);

    }

    /**
     * Builds a new dialog on each call from the customeback layout. "No" only dismisses it, and
     * "Yes" goes to PanelActivity and finishes this activity.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        final TextView logout = (TextView) dialog.findViewById(R.id.txtmessage);
        logout.setText("Are you sure, You want to leave?");
        Button no = (Button) dialog.findViewById(R.id.btn_no);
        Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FollowupListActivity.this, PanelActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing PanelActivity
                // in the task instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * A raw Comparator that casts both arguments to VillageItem. A list holding any other type
     * throws ClassCastException, and a null village name throws NullPointerException at trim.
     */
    public class NameComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            return compareByName((VillageItem) o1, (VillageItem) o2);
        }
        public int compareByName(VillageItem student1,VillageItem student2){
            // Names are trimmed and compared ignoring case. For example, " Rampur" and "rampur"
            // compare as 0, so their relative order is left to the sort.
            return student1.getVillageName().trim().compareToIgnoreCase(student2.getVillageName().trim());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen view on every resume, so returning from another screen counts again.
        MyApplication.getInstance().trackScreenView("Follow up List Activity ");
    }


}
