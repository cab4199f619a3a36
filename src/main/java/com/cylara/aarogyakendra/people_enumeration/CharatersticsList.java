/*
 * Lists household heads, meaning joined rows with person_relation '1', and lets the user narrow
 * them by village or by a text search. At start loadMembers shows every head across villages.
 * Picking a village replaces the shown adapter with that village's households and their count. The
 * search box filters the members field from the last full load, and closing the search brings back
 * the adapter held in the field. Villages come from the subcentre id in EncryptedPrefs, sorted by
 * name, and the back key asks for confirmation while the back arrow does not.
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

public class CharatersticsList extends AppCompatActivity {
    DatabaseHelper database;
    EncryptedPrefs prefs;

    RecyclerView recycler;


    /**
     * A raw Comparator that casts both arguments to VillageItem. Names are trimmed and compared
     * ignoring case, so " beta" sorts after "Alpha".
     */
    public class NameComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            return compareNames((VillageItem) o1, (VillageItem) o2);
        }

        public int compareNames(VillageItem emp1, VillageItem emp2) {
            return emp1.getVillageName().trim().compareToIgnoreCase(emp2.getVillageName().trim());
        }

    }

    List<VillageItem> villages;

    Spinner villageSpinner;

    List<HouseholdMember> members;

    HouseholdCharacteristicsAdapter adapter;

    LinearLayout selectLayout;

    ImageView backButton, personAddImage, noRecordImage, searchCloseImage, searchImage, refreshImage;

    TextView totalHouseholdsText, villageText, headingText;

    EditText searchEdit;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charaterstics_list);

        database = new DatabaseHelper(this);


        noRecordImage = (ImageView) findViewById(R.id.norecordIV);

        refreshImage = (ImageView) findViewById(R.id.refreshIV);

        refreshImage.setVisibility(View.GONE);
        // context must be set before loadMembers runs, because the adapter built there receives
        // it.
        context = this;

        prefs = new EncryptedPrefs();

        recycler = (RecyclerView) findViewById(R.id.recylerViewHH);
        selectLayout = (LinearLayout) findViewById(R.id.selectLL);

        personAddImage = (ImageView) findViewById(R.id.personaddblack);

        searchEdit = (EditText) findViewById(R.id.search_et);


        searchCloseImage = (ImageView) findViewById(R.id.search_close_iv);
        searchImage = (ImageView) findViewById(R.id.search_iv);

        headingText = (TextView) findViewById(R.id.heading_tv);
        totalHouseholdsText = (TextView) findViewById(R.id.totalHHtv);
        villageText = (TextView) findViewById(R.id.villageHHtv);

        villageSpinner = (Spinner) findViewById(R.id.HH_Villages_Spinner);

        backButton = (ImageView) findViewById(R.id.back);

        // Runs before the village spinner is set up, so the first view shows heads from every
        // village.
        loadMembers();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the back key, this opens HwPanel at once, with no dialog and no CLEAR_TOP
                // flag.
                Intent intent = new Intent(CharatersticsList.this, HwPanel.class);
                startActivity(intent);
                finish();


            }
        });

        // Reloads all heads, then rebuilds the spinner from the villages already held; the list is
        // not queried again. The new adapter shows the header row again.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadMembers();

                ArrayAdapter<VillageItem> villageArrayAdapter = new ArrayAdapter<VillageItem>(CharatersticsList.this, android.R.layout.simple_spinner_item, villages);
                villageArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                villageSpinner.setAdapter(new HeaderSpinnerAdapter(villageArrayAdapter, R.layout.contact_spinner_row_nothing_selected, CharatersticsList.this));
            }
        });

        // Opening the search only swaps which views are visible; the list keeps its current
        // adapter.
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchCloseImage.setVisibility(View.VISIBLE);

                searchImage.setVisibility(View.GONE);

                headingText.setVisibility(View.GONE);

                searchEdit.setVisibility(View.VISIBLE);

            }
        });


        // Closing the search restores the heading, shows the list and hides the no-record image.
        searchCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                searchCloseImage.setVisibility(View.GONE);

                searchImage.setVisibility(View.VISIBLE);

                headingText.setVisibility(View.VISIBLE);

                searchEdit.setVisibility(View.GONE);

                recycler.setVisibility(View.VISIBLE);
                noRecordImage.setVisibility(View.GONE);

                // Clearing the text fires the watcher, which sets an adapter holding every member.
                // The adapter set below must come after this step so the field adapter wins.
                searchEdit.setText("");

                LinearLayoutManager llm = new LinearLayoutManager(CharatersticsList.this);
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                recycler.setLayoutManager(llm);
                recycler.setAdapter(adapter);

            }
        });


        // The subcentre id stored in EncryptedPrefs selects which villages are offered.
        villages = database.getVillages(prefs.loadSecureValue(this, "SUBCENTERID"));


        // Sorting before the adapter is built gives the spinner its alphabetical order.
        Collections.sort(villages, new NameComparator());


        ArrayAdapter<VillageItem> villageArrayAdapter = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villages);

        villageArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        villageSpinner.setAdapter(new HeaderSpinnerAdapter(villageArrayAdapter, R.layout.contact_spinner_row_nothing_selected, this));


        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // When getSelectedItem gives null, the list and total are left as they are.
                VillageItem item = (VillageItem) parent.getSelectedItem();

                if (item != null) {

                    List<HouseholdMember> list = database.getHouseholdsByVillage(item.getVillageId());
                    // When rows are found, the total becomes the village's household count. When
                    // none are found, it becomes 0 and the no-record image replaces the list,
                    // while selectLayout keeps its visibility.
                    if (list.size() > 0) {
                        totalHouseholdsText.setText(String.valueOf(list.size()));
                        if (list.size() > 0) {
                            selectLayout.setVisibility(View.VISIBLE);
                        }


                        // Assigning the field means that closing a later search returns to this
                        // village's list.
                        adapter = new HouseholdCharacteristicsAdapter(list, context);
                        recycler.setHasFixedSize(true);
                        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
                        llm.setOrientation(LinearLayoutManager.VERTICAL);
                        recycler.setLayoutManager(llm);
                        recycler.setAdapter(adapter);

                        recycler.setVisibility(View.VISIBLE);
                        noRecordImage.setVisibility(View.GONE);
                    } else {
                        totalHouseholdsText.setText("0");
                        noRecordImage.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);

                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        addSearchListener();
    }

    /**
     * Joins master and household rows on the roster id and keeps only rows with person_relation
     * '1'. It takes the name and father/husband columns from the household table and every master
     * column.
     */
    private void loadMembers() {
        members = new ArrayList<HouseholdMember>();
        String hhQry = "SELECT h.person_name,h.father_husband,m.* FROM  HW_MASTER_DATA m inner join HW_HOUSEHOLD_DATA h on m.household_roster_id=h.household_roaster_id where person_relation='1'";

        // When the query returns nothing, the adapter field keeps its earlier value.
        members = database.getHouseholdMembersByQuery(hhQry);

        // With rows, the count, the select layout and the list are shown. Without rows, the total
        // is set to 0 and only the no-record image is visible.
        if (members.size() > 0) {
            totalHouseholdsText.setText(String.valueOf(members.size()));
            selectLayout.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
            noRecordImage.setVisibility(View.GONE);

            adapter = new HouseholdCharacteristicsAdapter(members, context);

            recycler.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(llm);
            recycler.setAdapter(adapter);
        } else {
            totalHouseholdsText.setText("0");
            recycler.setVisibility(View.GONE);
            noRecordImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Follows the same pattern as the other screen: the first press shows the dialog and arms the
     * flag for 2000 ms, and a second press within that time uses the default back handling.
     */
    private boolean backPressed = false;

    //override back Button behaviour
    @Override
    public void onBackPressed() {
        if (backPressed) {
            super.onBackPressed();
            return;
        } else {
            backPressed = true;


            showLeaveDialog();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;

                }
            }, 2000);
        }
    }

    /**
     * The watcher filters on every change. An empty text matches every member, because every
     * string contains "".
     */
    public void addSearchListener() {
        searchEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().toLowerCase();
                // Filters the last full load by name, father/husband name or household id; the
                // adapter kept in the field is restored when the search closes.
                List<HouseholdMember> found = new ArrayList<HouseholdMember>();
                for (HouseholdMember member : members) {
                    if (member.getPersonName().toLowerCase().contains(text) || member.getFatherHusbandName().toLowerCase().contains(text)
                            || member.getHouseholdId().toLowerCase().contains(text)) {
                        found.add(member);
                    }
                }
                // A new adapter is built on each keystroke, and the adapter field is left
                // untouched.
                recycler.setAdapter(new HouseholdCharacteristicsAdapter(found, context));
            }

        });
    }


    /**
     * Yes returns to HwPanel, clearing the activities above it if it is already in the task, and
     * finishes this screen; No only dismisses the dialog.
     */
    public void showLeaveDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure, You want to leave");


        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(CharatersticsList.this, HwPanel.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });


        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this screen's name to MyApplication's trackScreenView on every resume.
        MyApplication.getInstance().trackScreenView("CharacterList Activity");
    }


}
