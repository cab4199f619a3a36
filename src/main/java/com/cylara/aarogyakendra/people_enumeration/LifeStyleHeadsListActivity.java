/*
 * Lists household heads (members whose person_relation is 1) with a count and an empty-state
 * image, and lets the user narrow the list by village or by search text. onCreate binds views,
 * calls loadHouseholds, wires the icons, fills the village spinner sorted by name, then calls
 * onSetupComplete to attach the search watcher. The households field holds the last full load: the
 * search filter and the close-search icon read it, while a village pick shows its own list without
 * touching it. A back press asks for confirmation before returning to HwPanel.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.HouseholdMember;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LifeStyleHeadsListActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Filled only by loadHouseholds; search and close-search read it, so they always work from
     * every head, never just the chosen village.
     */
    List<HouseholdMember> households;
    DatabaseHelper dbHelper;
    private RecyclerView recyclerView;
    ImageView noRecordIV,searchIV, closeSearchIV;
    Context context;
    LinearLayout householdsLayout;
    private LifestyleAdapter householdAdapter;
    Spinner villageSpinner;
    EditText searchEditText;
    TextView totalHouseholdsTV,headingTV;
    private boolean backPressed = false;
    EncryptedPrefs prefs;
    List<VillageItem> villages;
    ImageView backIV,refreshIV;
    private ImageView addFamilyIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heads_life_style);
        context = this;
        prefs = new EncryptedPrefs();
        refreshIV = (ImageView)findViewById(R.id.refreshIV);
        refreshIV.setVisibility(View.GONE);
        householdsLayout = (LinearLayout) findViewById(R.id.villageHouseHoldsLL);
        villageSpinner = (Spinner) findViewById(R.id.HH_Villages_Spinner);
        backIV = (ImageView) findViewById(R.id.back);
        searchEditText = findViewById(R.id.search_et);
        closeSearchIV = (ImageView) findViewById(R.id.search_close_iv);
        searchIV = (ImageView) findViewById(R.id.search_iv);
        headingTV = (TextView) findViewById(R.id.heading_tv);
        dbHelper = new DatabaseHelper(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_member_list);
        addFamilyIV = (ImageView) findViewById(R.id.familyAdd);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // householdAdapter is still null here; loadHouseholds, called below, attaches the real
        // adapter when rows exist.
        recyclerView.setAdapter(householdAdapter);
        noRecordIV = (ImageView) findViewById(R.id.norecordIV);
        totalHouseholdsTV = (TextView) findViewById(R.id.totalHHtv);
        loadHouseholds();

        refreshIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHouseholds();
                // Refresh reloads households but rebuilds the spinner from the existing villages
                // list; villages are not read again.
                ArrayAdapter<VillageItem> dataAdapter = new ArrayAdapter<>(LifeStyleHeadsListActivity.this,android.R.layout.simple_spinner_item,villages);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected,LifeStyleHeadsListActivity.this);
                villageSpinner.setAdapter(hintAdapter);
            }
        });
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon leaves for HwPanel at once, with no confirmation dialog, unlike
                // the hardware back key.
                Intent intent = new Intent(LifeStyleHeadsListActivity.this, HwPanel.class);
                startActivity(intent);
                finish();
            }
        });
        searchIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearchIV.setVisibility(View.VISIBLE);
                searchIV.setVisibility(View.GONE);
                headingTV.setVisibility(View.GONE);
                searchEditText.setVisibility(View.VISIBLE);
            }
        });
        closeSearchIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the full households list from the last load, replacing any filtered
                // adapter the search set.
                recyclerView.setVisibility(View.VISIBLE);
                noRecordIV.setVisibility(View.GONE);
                householdAdapter = new LifestyleAdapter(households,LifeStyleHeadsListActivity.this);
                recyclerView.setAdapter(householdAdapter);
                closeSearchIV.setVisibility(View.GONE);
                searchIV.setVisibility(View.VISIBLE);
                headingTV.setVisibility(View.VISIBLE);
                searchEditText.setVisibility(View.GONE);
            }
        });

        // Villages are read for the subcenter id kept in EncryptedPrefs, then sorted by trimmed
        // name ignoring case, so " alur" sorts before "Banda".
        villages =  dbHelper.getVillages(prefs.loadSecureValue(context,"SUBCENTERID"));
        Collections.sort(villages,new NameComparator());
        ArrayAdapter<VillageItem> dataAdapter = new ArrayAdapter<>(context,android.R.layout.simple_spinner_item,villages);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The village adapter is wrapped together with the nothing-selected row layout before it
        // reaches the spinner.
        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(dataAdapter, R.layout.contact_spinner_row_nothing_selected,this);
        villageSpinner.setAdapter(hintAdapter);
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the selected item is null nothing changes, so the list keeps showing what
                // it showed before.
                VillageItem villageItem = (VillageItem) parent.getSelectedItem();
                String villageId = "";
                if (villageItem != null) {
                    villageId = villageItem.getVillageId();
                    // Only this village's heads are shown; the households field is left as is, so
                    // later search text still filters every head.
                    List<HouseholdMember> families =  dbHelper.getHouseholdsByVillage(villageId);
                    if (families.size() > 0) {
                        totalHouseholdsTV.setText(String.valueOf(families.size()));
                        householdAdapter = new LifestyleAdapter(families,context);
                        recyclerView.setHasFixedSize(true);
                        // A fresh vertical layout manager is set on each selection, replacing the
                        // one set in onCreate.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(householdAdapter);
                        noRecordIV.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // With no households in the village the count reads 0 and the list is
                        // hidden, but the previous adapter stays attached.
                        totalHouseholdsTV.setText("0");
                        noRecordIV.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Must run after the views are bound, because the watcher it adds reads searchEditText,
        // households and recyclerView.
        onSetupComplete();
    }

    private  void loadHouseholds() {
        households = new ArrayList<>();
        // The join matches HW_MASTER_DATA.household_roster_id to
        // HW_HOUSEHOLD_DATA.household_roaster_id and keeps rows with person_relation = 1; the
        // empty list made just above is discarded.
        households = dbHelper.getHouseholdMembersByQuery("SELECT h.person_name,h.father_husband,m.* FROM  HW_MASTER_DATA m inner join HW_HOUSEHOLD_DATA h on m.household_roster_id=h.household_roaster_id where person_relation=1");
        totalHouseholdsTV.setVisibility(View.VISIBLE);
        // A non-empty result shows its size and a new adapter; an empty result shows 0 and the
        // no-record image and leaves the old adapter hidden.
        if (households.size() > 0) {
            totalHouseholdsTV.setText(String.valueOf(households.size()));
            noRecordIV.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            householdAdapter = new LifestyleAdapter(households,this);
            recyclerView.setAdapter(householdAdapter);
        } else {
            totalHouseholdsTV.setText("0");
            noRecordIV.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Called last in onCreate once listeners and the spinner are set: the search text filters the
     * heads of the last full load by name, father/husband name and household id, ignoring case.
     */
    public void onSetupComplete() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The typed text is lowercased once, and each field is lowercased before contains,
                // so "ram" matches "Ramesh" and "RAMU".
                String text = s.toString().toLowerCase();
                List<HouseholdMember> matches = new ArrayList<>();
                for (HouseholdMember household : households) {
                    // String.valueOf turns a null field into the text "null" instead of throwing;
                    // an empty query matches every head, since contains("") is true.
                    if (String.valueOf(household.getPersonName()).toLowerCase().contains(text)
                            || String.valueOf(household.getFatherHusbandName()).toLowerCase().contains(text)
                            || String.valueOf(household.getHouseholdId()).toLowerCase().contains(text)) {
                        matches.add(household);
                    }
                }
                // A new adapter is built on every keystroke; when nothing matches the list is
                // simply empty and the no-record image is not shown.
                householdAdapter = new LifestyleAdapter(matches, LifeStyleHeadsListActivity.this);
                recyclerView.setAdapter(householdAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The first press sets backPressed and shows the dialog; a second press within 2000 ms
        // reaches super.onBackPressed and finishes the screen.
        if (backPressed) {
            super.onBackPressed();
        } else {
            backPressed = true;
            showExitDialog();
            // The Handler is created on the main thread, so the reset runs there after two seconds
            // and re-arms the dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2 * 1000);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance()
                .trackScreenView("LifeStyleFamilyHead Activity ");
    }

    /**
     * "yes" starts HwPanel with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
     * existing HwPanel, then finishes this screen; "No" only dismisses.
     */
    public void showExitDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave ");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                Intent intent=new Intent(LifeStyleHeadsListActivity.this,HwPanel.class);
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
                }
        );
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Raw Comparator: each argument is cast to VillageItem, so it only suits lists of VillageItem;
     * a null village name throws on trim.
     */
    public class NameComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareNames((VillageItem) o1, (VillageItem) o2);
        }

        public int compareNames(VillageItem obj1, VillageItem obj2) {
            return ( ((obj1.getVillageName().trim()) .compareToIgnoreCase(obj2.getVillageName().trim())));
        }
    }
}
