/*
 * Lists household heads and lets the list be narrowed by village or by a text search.
 * loadHouseholds joins HW_MASTER_DATA with HW_HOUSEHOLD_DATA on the roster id, keeps rows whose
 * person_relation is '1', and stores them in householdList, which the search listener and the
 * close-search handler read. A spinner holds the villages for the subcenter id saved in encrypted
 * preferences; picking one queries that village's households and shows them without touching
 * householdList. Each change of list binds a new adapter to the RecyclerView and updates the total
 * and the no-record image.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import java.util.List;

public class HouseholdListActivity extends AppCompatActivity {


    /**
     * Full list from the last loadHouseholds call; village selection never writes it, so search
     * and closing the search always work from every head.
     */
    List<HouseholdMember> householdList;
    HeadDetailAdapter adapter;
    Context context;
    ImageView addPersonImage, noRecordImage, refreshImage;
    ImageView searchCloseImage, searchImage,backImage;
    Spinner villageSpinner;
    EditText searchEditText;
    DatabaseHelper database;
    TextView headingText, totalText, villageText;
    EncryptedPrefs prefs;
    RecyclerView recyclerView;
    /**
     * Sorted list behind the spinner; the refresh handler reuses it without querying again.
     */
    List<VillageItem> villages;
    LinearLayout selectLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_household_listactivity);

        context = this;
        noRecordImage = findViewById(R.id.norecordIV);
        recyclerView = findViewById(R.id.recylerViewHH);
        database = new DatabaseHelper(this);
        refreshImage = findViewById(R.id.refreshIV);
        prefs = new EncryptedPrefs();

        selectLayout = findViewById(R.id.selectLL);
        addPersonImage = findViewById(R.id.personaddblack);
        searchEditText = findViewById(R.id.search_et);
        searchCloseImage = findViewById(R.id.search_close_iv);
        searchImage = findViewById(R.id.search_iv);
        headingText = findViewById(R.id.heading_tv);
        totalText = findViewById(R.id.totalHHtv);
        villageText = findViewById(R.id.villageHHtv);
        villageSpinner = findViewById(R.id.HH_Villages_Spinner);
        backImage= (ImageView) findViewById(R.id.back);


        householdList = new ArrayList<>();
        // Runs before any listener is attached; the village spinner is set up later in onCreate.
        loadHouseholds();


        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the heads, then builds a new spinner adapter from the same villages
                // list.
                loadHouseholds();

                ArrayAdapter<VillageItem> alert = new ArrayAdapter<VillageItem>(HouseholdListActivity.this, android.R.layout.simple_spinner_item, villages);
                alert.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HeaderSpinnerAdapter hintSpinner = new HeaderSpinnerAdapter(alert, R.layout.contact_spinner_row_nothing_selected, HouseholdListActivity.this);
                villageSpinner.setAdapter(hintSpinner);

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to HwPanel without clearing the back stack, unlike the Yes button of the
                // exit dialog.
                Intent intent = new Intent(HouseholdListActivity.this, HwPanel.class);
                startActivity(intent);
                finish();
            }
        });

        addPersonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent headDetails = new Intent(HouseholdListActivity.this, Household_Head_Detail.class);
                // KEY "2" is passed to Household_Head_Detail, and this screen is finished.
                headDetails.putExtra("KEY", "2");
                startActivity(headDetails);
                finish();
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search mode hides the heading and the search icon and shows the text box; the
                // listener from addSearchListener does the filtering.
                searchImage.setVisibility(View.GONE);
                headingText.setVisibility(View.GONE);
                searchEditText.setVisibility(View.VISIBLE);
            }
        });
        searchCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchImage.setVisibility(View.VISIBLE);
                headingText.setVisibility(View.VISIBLE);
                searchEditText.setVisibility(View.GONE);
                // Clearing the text also fires onTextChanged with an empty query, which matches
                // every head; the lines below then bind the full list directly.
                searchEditText.setText("");

                // The full householdList is shown again, which drops any village filter.
                if (householdList.size() > 0){
                    selectLayout.setVisibility(View.VISIBLE);
                }
                totalText.setText(String.valueOf(householdList.size()));
                adapter = new HeadDetailAdapter(householdList, context);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(HouseholdListActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        });

        //dropdown village list
        villages = database.getVillages(prefs.loadSecureValue(this, "SUBCENTERID"));

        // Villages are sorted by name before the adapter is built, so the spinner shows them in
        // that order.
        Collections.sort(villages, new NameComparator());
        ArrayAdapter<VillageItem> villageAdapter = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villages);
        villageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // HeaderSpinnerAdapter wraps the village adapter and is given its own layout for the row
        // shown when nothing is selected.
        HeaderSpinnerAdapter hintSpinner = new HeaderSpinnerAdapter(villageAdapter, R.layout.contact_spinner_row_nothing_selected, HouseholdListActivity.this);
        villageSpinner.setAdapter(hintSpinner);

        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItem can return null, and the guard then skips the query.
                VillageItem selectedItem = (VillageItem) parent.getSelectedItem();
                if (selectedItem != null) {
                    // Households are fetched per village from the database, not filtered out of
                    // householdList.
                    List<HouseholdMember> selectedVillage = database.getHouseholdsByVillage(selectedItem.getVillageId());

                    // With matches, the count, list and selection bar are shown; with none, the
                    // count becomes 0 and the no-record image replaces the list.
                    if (selectedVillage.size() > 0) {

                        totalText.setText(String.valueOf(selectedVillage.size()));
                        if (selectedVillage.size() > 0){
                            selectLayout.setVisibility(View.VISIBLE);
                        }
                        adapter = new HeadDetailAdapter(selectedVillage, context);
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        noRecordImage.setVisibility(View.GONE);
                    } else {
                        totalText.setText("0");
                        noRecordImage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Attaches the typing listener once, after the views it uses are bound.
        addSearchListener();
    }


    // orders villages by name, ignoring case and surrounding spaces
    public class NameComparator implements java.util.Comparator {
        /**
         * Casts both objects to VillageItem, so sorting a list that holds any other type throws
         * ClassCastException.
         */
        public int compare(Object a1, Object a2) {
            VillageItem v1 = (VillageItem) a1;
            VillageItem v2 = (VillageItem) a2;

            return compareNames(v1, v2);
        }

        public int compareNames(VillageItem a1, VillageItem a2) {
            // Example: " Alpur" and "bela" are compared as "Alpur" and "bela", and 'a' sorts
            // before 'b' regardless of case, so Alpur comes first.
            return a1.getVillageName().trim().compareToIgnoreCase(a2.getVillageName().trim());
        }
    }

    private void loadHouseholds() {
        // Takes the head's name and father/husband name from the household table together with
        // every master column, for rows joined on the roster id where person_relation is '1'.
        String  selectHOUSEHOLDHEAD = "SELECT h.person_name,h.father_husband,m.* FROM  HW_MASTER_DATA m inner join HW_HOUSEHOLD_DATA h on m.household_roster_id=h.household_roaster_id where person_relation='1'";
        householdList = database.getHouseholdMembersByQuery(selectHOUSEHOLDHEAD);

        // On an empty result the list is hidden and the no-record image is shown; the total text
        // and selection bar keep their previous state.
        if (householdList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noRecordImage.setVisibility(View.GONE);
            totalText.setText(String.valueOf(householdList.size()));
            selectLayout.setVisibility(View.VISIBLE);
            adapter = new HeadDetailAdapter(householdList, context);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(HouseholdListActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            noRecordImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by a first back press and cleared two seconds later; while it is set, back uses the
     * default action.
     */
    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            showExitDialog();
            // a second back press within two seconds leaves the screen
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    exitPending = false;
                }
            }, 2 * 1000);
        }
    }

    public void addSearchListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Query and fields are lower-cased so matching ignores case, and contains makes it
                // a substring match: "ram" matches Sitaram, and an empty query matches every head.
                String text = charSequence.toString().toLowerCase();
                List<HouseholdMember> namesList = new ArrayList<>();
                // Always filters the full householdList, never the current village view.
                for (int x = 0; x < householdList.size(); x++) {
                    HouseholdMember household = householdList.get(x);
                    String personName = household.getPersonName().toLowerCase();
                    String father_husband = household.getFatherHusbandName().toLowerCase();
                    String householdId = household.getHouseholdId().toLowerCase();
                    Log.d("NAME", ">>" + personName);
                    Log.d("SearchText", ">>" + text);
                    if ((personName).contains(text) || father_husband.contains(text) || householdId.contains(text)) {
                        namesList.add(householdList.get(x));
                    }
                }

                // A new adapter is bound on every keystroke. Views are made visible only when
                // something matched, so with no matches the list just becomes empty.
                adapter = new HeadDetailAdapter(namesList, context);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (namesList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noRecordImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HouseholdListActivity.this);
        builder.setMessage("Are you sure, You want to leave");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Yes returns to HwPanel with CLEAR_TOP and finishes this screen; No only
                // dismisses the dialog.
                Intent intent = new Intent(HouseholdListActivity.this, HwPanel.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen name to the app's tracking on each resume.
        MyApplication.getInstance().trackScreenView("HouseholdList Activity");
    }
}
