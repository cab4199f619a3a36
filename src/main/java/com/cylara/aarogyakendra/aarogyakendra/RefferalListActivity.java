/*
 * Lists referral records read from the local database and narrows them by three spinners: village,
 * ASHA and subservice. Each spinner listener stores its selected id in a field, picks a WHERE
 * clause from the current combination of ids, reloads `referrals` through
 * DatabaseHelper.getReferrals and calls refreshList. refreshList either binds a new adapter to the
 * RecyclerView or shows the empty-state image. A village id of "0" means no village filter, and
 * choosing a village also reloads the ASHA spinner with that village's workers. Back navigation
 * goes to PanelActivity, and the system back key needs a second press or a confirmation in the
 * dialog.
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
import com.cylara.aarogyakendra.data.ReferalEntity;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.Service;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RefferalListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<ReferalEntity> referrals;
    ReferralAdapter referralAdapter;
    private  TextView totalCountView;
    private ImageView noRecordView;
    DatabaseHelper dbHelper;
    EncryptedPrefs prefs;
    Spinner villageSpinner, ashaSpinner, subserviceSpinner;
    /**
     * A null id means that column is not filtered. Each spinner listener reads all three fields,
     * so the query always reflects the latest choice in every spinner, not only the one just
     * changed.
     */
    private String selectedVillageId,selectedAshaId,selectedSubserviceId;
    Context context;
    private ImageView backButton;

    List<VillageItem> villages;
    List<AshaItem> ashaWorkers;
    List<Service>subservices;
    /**
     * Shared SELECT that every load extends. Callers append an optional WHERE clause and then the
     * same GROUP BY, so filtered and unfiltered results have the same columns and grouping.
     */
    private String baseQuery;

    private boolean exitPending = false; // set after the first back press, cleared after two seconds

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refferal_list);

        prefs = new EncryptedPrefs();

        noRecordView = (ImageView)findViewById(R.id.norecordIV);
        totalCountView = (TextView)findViewById(R.id.totalHHtv);
        dbHelper = new DatabaseHelper(this);




        villageSpinner = (Spinner) findViewById(R.id.village_Spinner);
        ashaSpinner = (Spinner) findViewById(R.id.asha_Spinner);
        subserviceSpinner = (Spinner) findViewById(R.id.subservice_Spinner);

        context = this;

        recyclerView=(RecyclerView)findViewById(R.id.recylerViewHH) ;

        backButton = (ImageView) findViewById(R.id.back);
        // The header back arrow opens PanelActivity and finishes at once, without the exit
        // confirmation used by onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RefferalListActivity.this,PanelActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Left joins keep a referral row even when no household, master, village or subservice row
        // matches; the columns from those tables then come back null instead of the referral being
        // dropped.
        baseQuery = "Select h.person_name,h.households_member_id ,v.village_name,s.subservice_name,r.referal_status,r.referal_date,r.refer_to,r.encounter_id ,r.patient_id,r.service_id,r.subservice_id from  referal r   left join HW_HOUSEHOLD_DATA h ON  r.patient_id=h.households_member_id  left join  HW_MASTER_DATA m ON  m.household_roster_id =h.household_roaster_id  left join VILLAGE v ON  v.village_id=m.Village_id  left join subservices_master s ON s.subservice_id=r.subservice_id";

        dbHelper = new DatabaseHelper(this);
        referrals = new ArrayList<>();

        // Grouping on encounter, patient, subservice and date leaves one row per distinct
        // combination of those four, so rows repeated by the joins are not shown twice.
        referrals =  dbHelper.getReferrals(baseQuery + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");



        // Shows the unfiltered list and its count before any spinner has been touched.
        refreshList();



        // Villages are limited to the subcenter id kept in encrypted preferences. The empty-string
        // concatenation makes the argument a String even when the stored value is not one.
        villages = dbHelper.getSearchVillages(""+prefs.loadSecureValue(this,"SUBCENTERID"));
        // Sorted by trimmed name, ignoring case, so the drop-down reads alphabetically whatever
        // the database order.
        Collections.sort(villages, new VillageNameComparator());


        ArrayAdapter<VillageItem> dataAdapter = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villages);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Wrapped with a "nothing selected" row layout. The listeners therefore check for a null
        // selected item before reading its id.
        villageSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, this));


        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                VillageItem item = (VillageItem) parent.getSelectedItem();
                // The ASHA list is about to be replaced for the new village, so a previously
                // chosen worker must not keep filtering.
                selectedAshaId = null;

                if (item != null) {
                    selectedVillageId = item.getVillageId();

                    if (selectedVillageId != null) {

                        // "0" stands for all villages. The ASHA list is emptied and the subservice
                        // spinner is rebuilt, which clears both of the other filters.
                        if ("0".equals(selectedVillageId)) {
                            if (ashaWorkers != null) {
                                selectedAshaId = null;
                                ashaWorkers.clear();
                                // A new adapter over the now-empty list makes the ASHA spinner
                                // show no workers rather than the previous village's.
                                ArrayAdapter<AshaItem> dataAdapter = new ArrayAdapter<AshaItem>(RefferalListActivity.this, android.R.layout.simple_spinner_item, ashaWorkers);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                ashaSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, RefferalListActivity.this));

                            }

                            if(subservices!=null){

                                selectedSubserviceId = null;
                                // Reloading and setting a fresh adapter returns the subservice
                                // spinner to its header row, matching selectedSubserviceId being
                                // reset to null.
                                subservices = dbHelper.getSubservices(""+prefs.loadSecureValue(RefferalListActivity.this,"SUBCENTERID"));
                                ArrayAdapter<Service> dataAdapter = new ArrayAdapter<Service>(RefferalListActivity.this, android.R.layout.simple_spinner_item, subservices);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subserviceSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, RefferalListActivity.this));

                            }

                            // selectedAshaId was cleared above and selectedSubserviceId is cleared
                            // whenever subservices is loaded, so this unfiltered query is the
                            // branch that normally runs for "0".
                            if (selectedAshaId == null && selectedSubserviceId == null ) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" "+ " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedAshaId != null  && selectedSubserviceId == null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where m.Asha_id="+selectedAshaId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedAshaId == null  && selectedSubserviceId != null) {

                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where "+" r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedAshaId != null  && selectedSubserviceId != null) {

                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where m.Asha_id="+selectedAshaId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            }
                        } else {
                            // A specific village. selectedAshaId is always null here because of
                            // the reset at the top, so only the village-only or
                            // village-plus-subservice query can apply. For example, village "12"
                            // with subservice "4" appends " Where  m.Village_id=12 and
                            // r.subservice_id=4" before the GROUP BY.
                            if (selectedAshaId == null && selectedSubserviceId == null ) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where "+" m.Village_id="+selectedVillageId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedAshaId != null  && selectedSubserviceId == null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where m.Asha_id="+selectedAshaId+" and m.Village_id="+selectedVillageId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedAshaId == null  && selectedSubserviceId != null) {

                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where "+" m.Village_id="+selectedVillageId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedAshaId != null  && selectedSubserviceId != null) {

                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where m.Asha_id="+selectedAshaId+" and m.Village_id="+selectedVillageId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            }


                        }
                        // Runs only when the village id is non-null; if it is null, the list keeps
                        // its previous contents.
                        refreshList();

                    }

                    // Runs for every non-null village item, including "0", and replaces whatever
                    // the "0" branch set. The workers shown are whatever getAshasByVillage returns
                    // for that id.
                    ashaWorkers = dbHelper.getAshasByVillage(item.getVillageId());
                    ArrayAdapter<AshaItem> dataAdapter = new ArrayAdapter<AshaItem>(RefferalListActivity.this, android.R.layout.simple_spinner_item, ashaWorkers);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ashaSpinner.setAdapter(new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected, RefferalListActivity.this));


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {

                // ASHA selection keeps the current village and subservice choices and rebuilds the
                // query from all three.
                AshaItem item = (AshaItem) parent.getSelectedItem();

                if (item != null) {
                    selectedAshaId = item.getAshaId();

                    // With all villages ("0"), the worker filter is used without a village
                    // condition.
                    if ("0".equals(selectedVillageId)) {

                        if(selectedAshaId != null ) {

                            // Inside the "0" branch selectedVillageId is never null, so the choice
                            // here depends only on whether a subservice is set.
                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where m.Asha_id=" + selectedAshaId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedVillageId != null && selectedSubserviceId != null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and r.subservice_id=" + selectedSubserviceId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");
                            }

                        }else{

                            // No worker id and all villages with no subservice falls back to the
                            // unfiltered list.
                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery  + "    group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedVillageId == null && selectedSubserviceId != null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where r.subservice_id=" + selectedSubserviceId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");
                            } else if (selectedVillageId != null && selectedSubserviceId != null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and r.subservice_id=" + selectedSubserviceId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");
                            }
                        }

                    }else{

                        // A specific village with a worker filters on both. If no village has been
                        // chosen yet (selectedVillageId null), neither branch matches and
                        // `referrals` is left as it was.
                        if (selectedAshaId != null) {

                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedVillageId != null && selectedSubserviceId != null) {

                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and r.subservice_id=" + selectedSubserviceId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            }

                        } else {

                            // No worker id under a specific village filters by village, adding the
                            // subservice condition when one is chosen.
                            if (selectedVillageId != null && selectedSubserviceId == null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where " + " m.Village_id=" + selectedVillageId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            } else if (selectedVillageId == null && selectedSubserviceId != null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where r.subservice_id=" + selectedSubserviceId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");
                            } else if (selectedVillageId != null && selectedSubserviceId != null) {
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery + " Where m.Asha_id=" + selectedAshaId + " and m.Village_id=" + selectedVillageId + " and r.subservice_id=" + selectedSubserviceId + " group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");
                            }
                        }
                    }
                    // Called after every non-null worker selection, even when no branch replaced
                    // `referrals`, so the view always matches the current list.
                    refreshList();
                    }

                }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });





         // Subservices are scoped to the same subcenter id as the villages. This must happen
         // before any village selection, because the village listener rebuilds this spinner only
         // when `subservices` is non-null.
         subservices = dbHelper.getSubservices(""+prefs.loadSecureValue(this,"SUBCENTERID"));
        ArrayAdapter<Service> subserviceAdapter = new ArrayAdapter<Service>(this, android.R.layout.simple_spinner_item, subservices);
        subserviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subserviceSpinner.setAdapter(new HeaderSpinnerAdapter(subserviceAdapter, R.layout.contact_spinner_row_nothing_selected, this));

        subserviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {

                // Subservice selection combines the new id with the stored village and worker ids.
                Service item = (Service) parent.getSelectedItem();

                if (item != null) {
                    selectedSubserviceId = item.getId();


                    // Under all villages the village condition is left out, so only worker and
                    // subservice take part.
                    if ("0".equals(selectedVillageId)) {

                        if (selectedSubserviceId != null) {

                            // Worker and subservice together, e.g. worker "7" and subservice "4"
                            // give " Where m.Asha_id=7 and r.subservice_id=4".
                            if(selectedAshaId != null ){

                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where m.Asha_id="+selectedAshaId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            }else if(selectedVillageId == null && selectedAshaId == null){
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            }else if(selectedVillageId != null && selectedAshaId == null){
                                referrals = new ArrayList<>();
                                referrals = dbHelper.getReferrals(baseQuery+" Where "+" r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                            }

                        }else if(selectedAshaId != null){
                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where "+" m.Asha_id="+selectedAshaId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }else if (selectedVillageId == null && selectedAshaId == null)
                        {
                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where "+" r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");
                        }

                        else if(selectedVillageId != null && selectedAshaId == null){
                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where "+" r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }

                    }else if (selectedSubserviceId != null) {

                        if(selectedAshaId != null ){

                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where m.Asha_id="+selectedAshaId+" and m.Village_id="+selectedVillageId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }else if(selectedVillageId == null && selectedAshaId == null){
                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }else if(selectedVillageId != null && selectedAshaId == null){
                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where "+" m.Village_id="+selectedVillageId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }

                    }else{

                        if(selectedAshaId != null ){

                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where m.Asha_id="+selectedAshaId+" and m.Village_id="+selectedVillageId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }else if(selectedVillageId == null && selectedAshaId == null){
                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }else if(selectedVillageId != null && selectedAshaId == null){
                            referrals = new ArrayList<>();
                            referrals = dbHelper.getReferrals(baseQuery+" Where "+" m.Village_id="+selectedVillageId+" and r.subservice_id="+selectedSubserviceId+" group by r.encounter_id,r.patient_id,r.subservice_id,r.referal_date");

                        }


                    }
                    // Called once after whichever branch ran, so the count and list always show
                    // the latest `referrals`.
                    refreshList();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

    }

    /**
     * Rebuilds the view from the current `referrals`, which must be non-null because size() is
     * called directly. A non-empty list gets a new adapter and a new vertical LinearLayoutManager
     * on each call, and the count label shows its size. An empty list sets the count to "0", hides
     * the RecyclerView and shows the no-record image.
     */
    private void refreshList() {
        RecyclerView.LayoutManager mLayoutManager;


        if(referrals.size()>0) {
            totalCountView.setText(""+referrals.size());

            referralAdapter = new ReferralAdapter(referrals, context);
            // The list content is replaced as a whole rather than resized, so fixed size lets the
            // RecyclerView skip layout passes when its items change.
            recyclerView.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(this);
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);

            recyclerView.setAdapter(referralAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            noRecordView.setVisibility(View.GONE);
        }else{
            totalCountView.setText("0");
            recyclerView.setVisibility(View.GONE);
            noRecordView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Two-step exit. The first press sets exitPending, shows the confirmation dialog and schedules
     * a reset after 2000 ms on the main thread. A second press inside that window runs the default
     * back handling. For example, presses at 0 s and 1.5 s leave through super; presses at 0 s and
     * 2.5 s show the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (exitPending){
            super.onBackPressed();
        }
        else{
            exitPending = true;
            showExitDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }

    }

    /**
     * The confirmation dialog's buttons: "no" only dismisses it, and exitPending stays set until
     * the two-second reset. "Yes" returns to PanelActivity.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        TextView txtMessage=(TextView)dialog.findViewById(R.id.txtmessage);
        txtMessage.setText("Are you sure, You want to leave?");
        Button btnno = (Button) dialog.findViewById(R.id.btn_no);
        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        btnno.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intr = new Intent(RefferalListActivity.this, PanelActivity.class);
                // CLEAR_TOP brings an existing PanelActivity instance forward and removes
                // activities above it, so the panel is not stacked a second time.
                intr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intr);
                finish();
            }
        });
        dialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to the application's analytics each time the activity returns to the
        // foreground, not just on first creation.
        MyApplication.getInstance().trackScreenView("Referral List Activity ");
    }


    /**
     * Raw Comparator used only for sorting the village list. compare casts both arguments to
     * VillageItem, so the list must contain only VillageItem objects.
     */
    public class VillageNameComparator implements Comparator
    {
        public int compare(Object left, Object right) {
            return compareNames((VillageItem) left, (VillageItem) right);
        }

        public int compareNames(VillageItem a, VillageItem b) {
            // Names must be non-null. Trimming and ignoring case mean " anand" and "Anand" compare
            // as equal, and "Anand" sorts before "bhor" even though lowercase letters have higher
            // character codes.
            return a.getVillageName().trim().compareToIgnoreCase(b.getVillageName().trim());
        }


    }
}
