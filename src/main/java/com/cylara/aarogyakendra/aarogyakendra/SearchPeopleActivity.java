/*
 * Lists the households of the signed-in subcenter, filters them, and adds or edits household heads
 * and members through a dialog. onCreate loads the villages and wires the village and Asha
 * spinners; each choice builds a SQL query, and loadHouseholds runs it into searchResults, which
 * setupSearchFilter narrows by typed text. openAddMemberDialog builds the form, and loadForEdit
 * and showHeadReadOnly prefill it. Its save button validates the input, writes through
 * DatabaseHelper, reloads the list and, when online, uploads unsynced rows with syncHouseholdData;
 * onResponse uses the reply to mark rows synced. Coded form choices live in string fields shared
 * by the radio listeners and the save handler.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.DateDifference;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.Utils.ReferenceCodeGenerator;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.AnmItem;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;
import com.cylara.aarogyakendra.people_enumeration.DividerItemDecoration;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpUploadTask.ResponseListener so the upload started in syncHouseholdData can report
 * back to onResponse; syncListener holds this same instance and is what the upload task receives.
 */
public class SearchPeopleActivity extends AppCompatActivity implements HttpUploadTask.ResponseListener {

    /**
     * Village and Asha ids picked on the main screen's spinners. They decide which households the
     * list query returns, and they are separate from villageId, ashaId and anmId, which belong
     * only to the add/edit dialog.
     */
    String selectedVillageId = "";
    String selectedAshaId = "";
    Spinner villageSpinnerMain;
    Spinner ashaSpinnerMain;
    EditText searchEditText;
    RecyclerView usersList;
    PeopleAdapter personAdapter;
    List<VillageItem> villages;
    List<AshaItem> ashaMembers;
    DatabaseHelper dbHelper;
    EncryptedPrefs preferences;
    ImageView noRecordImage;
    TextView countLabel;
    /**
     * Holds the rows from the most recent loadHouseholds call. The search box filter works from
     * this list in memory, so typing never re-queries the database; a new village or Asha choice
     * replaces it.
     */
    List<Person> searchResults = null;
    ImageView addButton, backButton;
    ImageView resetButton;
    /**
     * Builder and dialog are recreated on every openAddMemberDialog call. All the dialog view
     * fields below are re-bound each time, so they always refer to the views of the latest dialog.
     */
    private AlertDialog.Builder addMemberDialogBuilder;
    private AlertDialog addMemberDialog;
    List<VillageItem> villageList ;
    List<AshaItem> ashaList ;
    List<AshaItem> extraAshaList ;
    List<AnmItem> anmList;
    private ImageView dialogBackImage;
    private ImageView cancelFilterImage, autoSearchIcon;
    private ScrollView headScrollView;
    private CardView headCardView;
    private RadioButton headWidowerRadio,memberWidowerRadio, filterNameRadio,filterMobileRadio;
    private TextView headDomicileLabel;
    private RadioGroup headDomicileGroup;
    private RadioButton headDomicileYesRadio;
    private RadioButton headDomicileNoRadio;
    private LinearLayout memberDetailsLayout;
    private TextView memberNameLabel;
    private TextView memberSexLabel;
    private RadioGroup memberSexGroup;
    private RadioButton memberMaleRadio;
    private RadioButton memberFemaleRadio;
    private TextView memberAgeLabel;
    private TextView memberMaritalLabel;
    private RadioGroup memberMaritalGroup;
    private RadioButton memberMarriedRadio;
    private RadioButton memberUnmarriedRadio;
    private RadioButton memberWidowedRadio;
    private RadioButton memberDivorcedRadio;
    private RadioButton memberGaunaRadio;
    private TextView memberDomicileLabel;
    private RadioGroup memberDomicileGroup;
    private RadioButton memberDomicileYesRadio;
    private RadioButton memberDomicileNoRadio;
    private Button saveButton;
    private EditText memberNameEdit;
    private Spinner anmSpinner;
    private Spinner villageSpinner;
    private Spinner ashaSpinner;
    private RadioGroup memberTypeGroup;
    private RadioButton headRadio;
    private RadioButton memberRadio;
    private TextView houseNumberLabel;
    private EditText householdIdEdit;
    private LinearLayout tocLayout;
    private RadioGroup cardTypeGroup;
    private LinearLayout identityCardLayout;
    private TextView headSexLabel;
    private RadioGroup headSexGroup;
    private RadioGroup filterTypeGroup;
    private RadioButton headMaleRadio;
    private RadioButton headFemaleRadio;
    private TextView headAgeLabel;
    private TextView headMaritalLabel;
    private RadioGroup headMaritalGroup;
    private RadioButton headMarriedRadio;
    private RadioButton headUnmarriedRadio;
    private RadioButton headWidowedRadio;
    private RadioButton headDivorcedRadio;
    private RadioButton headGaunaRadio;
    private EditText headFatherHusbandEdit,memberFatherHusbandEdit;
    private TextView memberFatherLabel, headFatherLabel;
    /**
     * Milliseconds the suggestion dropdown waits before it appears once searchSuggestions has
     * found matches; the progress bar stays visible during that wait.
     */
    private static int searchDelayMillis = 1000;
    private ProgressBar searchProgressBar;
    private AutoCompleteTextView autoCompleteSearch;
    private TextView headNameLabel;
    private TextView headMobileLabel;
    private TextView memberMobileLabel;
    private EditText headNameEdit;
    private EditText memberAgeYearEdit;
    private EditText memberAgeMonthEdit;
    private EditText memberDobEdit;
    private EditText headAgeMonthEdit;
    private EditText headAgeYearEdit;
    private EditText headDobEdit;
    private EditText memberIdEdit;
    private EditText headMobileEdit;
    private EditText memberMobileEdit;
    private ArrayList<String> relationNames;
    private ArrayAdapter<String> relationAdapter;
    private Spinner relationSpinner;
    private LinearLayout headDetailsLayout;
    private LinearLayout ashaLayout;
    /**
     * Points to this activity. It is set in onCreate and handed to HttpUploadTask so the sync
     * reply reaches onResponse.
     */
    HttpUploadTask.ResponseListener syncListener;
    /**
     * A second DatabaseHelper alongside dbHelper. The dialog's inserts, updates and spinner
     * lookups go through this one, while list loading, suggestions and sync go through dbHelper.
     */
    DatabaseHelper householdDb;
    private Date headDob;
    private Date memberDob;
    /**
     * The current year, month and day seed both date pickers. The age fields hold the years and
     * months that are read back after a date of birth is picked.
     */
    private Integer currentYear, currentMonth, currentDay, headAgeYears, headAgeMonths, memberAgeYears, memberAgeMonths;
    private SQLiteDatabase writableDb;
    private RelativeLayout searchUserLayout;
    public ArrayList<Person> suggestions;
    private SearchPeopleAdapter suggestionAdapter;
    /**
     * Set by the first back press and cleared 2000 ms later by a delayed Runnable; while it is
     * true, onBackPressed hands control to the default back handling.
     */
    private boolean backPressedOnce = false;
    /**
     * Empty until a filter radio is checked, then "1" to search heads by name or "2" to search by
     * mobile number. While it is empty the suggestion watcher only shows a toast.
     */
    private String searchCriteria = "";
    /**
     * Empty, "1" for a household head or "2" for a member. The memberTypeGroup listener sets it,
     * cancelFilterImage forces "1", and loadForEdit copies the relation code into it; the save
     * handler branches on it.
     */
    private String memberType = "";
    /**
     * Radio codes kept as strings: domicile "1" yes / "2" no, sex "1" male / "2" female, marital
     * "1" to "6" in the order of the radio listeners. A group left untouched stays empty and is
     * saved as an empty string.
     */
    private String headDomicile = "";
    private String headMaritalStatus = "";
    private String headSex = "";
    private String memberDomicile = "";
    private String memberMaritalStatus = "";
    private String memberSex = "";
    /**
     * "Save" for a new record or "Update" for an edit. It is set by openAddMemberDialog and picks
     * between the insert and update calls in the save handler.
     */
    private String action = "";
    /**
     * Names the field the next speech result should fill. onActivityResult compares it with fixed
     * strings that match the EditText id names.
     */
    private String speechTarget = "";
    private TextToSpeech tts;
    /**
     * Request code for the speech recognizer activity. onActivityResult ignores results that carry
     * any other code.
     */
    private final int speechRequestCode = 100;
    /**
     * ANM, village and Asha ids chosen in the dialog spinners. The save handler refuses to
     * continue while anmId or villageId is empty; an empty ashaId is stored as "0" when a head is
     * saved.
     */
    String villageId = "", ashaId = "", anmId = "";
    /**
     * Index of the chosen relation spinner row, kept as a string, so "0" is the prompt row and "1"
     * is Head. The save handler rejects both values for a member.
     */
    private String relationCode = "";
    /**
     * Rows whose sync flag is '0', serialized to JSON by dbHelper. They are gathered after each
     * save and posted together by syncHouseholdData.
     */
    private JSONArray unsyncedHouseholds;
    private JSONArray unsyncedMasterData;
    private JSONArray unsyncedLifestyle;
    private JSONArray unsyncedNcd;


    /**
     * Sets up text to speech and the main spinners, then loads the first list. If a village id was
     * saved earlier, that village's households load and the village is preselected; otherwise
     * every household loads. The search box watcher is attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people);
        householdDb = new DatabaseHelper(this);
        preferences = new EncryptedPrefs();
        syncListener=this;


        // The engine starts asynchronously. On success it is set to Locale.US; on failure only a
        // toast is shown, and tts is still used later by speakText.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.US);

                } else {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        ashaLayout = (LinearLayout) findViewById(R.id.ashaLL);
        villageSpinnerMain = (Spinner) findViewById(R.id.village_spinner);
        ashaSpinnerMain = (Spinner) findViewById(R.id.asha_spinner);
        searchEditText = (EditText) findViewById(R.id.search_edittext);
        noRecordImage = (ImageView) findViewById(R.id.norecordIV);
        usersList = (RecyclerView) findViewById(R.id.userslist);
        countLabel = (TextView) findViewById(R.id.countTV);
        backButton = (ImageView) findViewById(R.id.backImg);
        addButton = (ImageView) findViewById(R.id.familymemberAdd);
        AppConfig.currentIndex = 0;

        dbHelper = new DatabaseHelper(this);
        // The village list is limited to the subcenter id stored in the encrypted preferences. It
        // is then sorted case-insensitively by trimmed name, so the spinner shows villages
        // alphabetically.
        String subcenterId = preferences.loadSecureValue(this, "SUBCENTERID");
        villages = dbHelper.getSearchVillages(subcenterId);


        Collections.sort(villages, new SearchVillageComparator());

        resetButton = (ImageView) findViewById(R.id.resetTV);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddMemberDialog("Save");

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmLeave();
            }
        });
        // The village adapter is declared in onCreate because the reset button later reuses it to
        // rebuild the spinner with no village chosen.
        ArrayAdapter<VillageItem> villageSpinnerAdapter = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villages);
        villageSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villageSpinnerMain.setAdapter(new HeaderSpinnerAdapter(villageSpinnerAdapter, R.layout.contact_spinner_row_nothing_selected, this));
        villageSpinnerMain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // If getSelectedItem returns null, nothing changes. Otherwise the id is saved as
                // SEARCHTEXT so the next onCreate and each successful save can reload the same
                // village.
                VillageItem villageItem = (VillageItem) parent.getSelectedItem();
                if (villageItem != null) {
                    selectedVillageId = villageItem.getVillageId();
                    preferences.saveSecureValue(SearchPeopleActivity.this, "SEARCHTEXT", "" + selectedVillageId);

                    // A village id of "0" loads every household without a village filter. It also
                    // rebuilds the Asha spinner, but only when an Asha list already exists.
                    if ("0".equals(selectedVillageId)) {
                        String householdQuery = "SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where t1.household_roster_id = t2.household_roaster_id ";
                        if (ashaMembers != null) {
                            selectedAshaId = null;
                            ashaMembers.clear();
                            ashaMembers = dbHelper.getAshasByVillage(selectedVillageId);

                            ArrayAdapter<AshaItem> ashaSpinnerAdapter = new ArrayAdapter<AshaItem>(SearchPeopleActivity.this, android.R.layout.simple_spinner_item, ashaMembers);
                            ashaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            ashaSpinnerMain.setAdapter(new HeaderSpinnerAdapter(ashaSpinnerAdapter, R.layout.contact_spinner_row_nothing_selected, SearchPeopleActivity.this));
                        }

                        // Clears the search box before the reload. Once setupSearchFilter's
                        // watcher is attached this fires it, and because every name contains the
                        // empty string, all current results stay visible.
                        searchEditText.setText("");
                        loadHouseholds(householdQuery);

                    } else {
                        // The village id is concatenated straight into the SQL text; the join
                        // matches master rows to household rows by roster id.
                        String householdQuery = "SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where t1.household_roster_id = t2.household_roaster_id  and t1.Village_id  ='" + selectedVillageId.toString() + "'";
                        loadHouseholds(householdQuery);
                    }


                    // Any non-empty id shows the Asha row and loads that village's Ashas, with the
                    // extra Ashas appended after them. A new selection listener replaces the
                    // previous one each time.
                    if (!selectedVillageId.equals("")) {
                        ashaLayout.setVisibility(View.VISIBLE);
                        ashaMembers = dbHelper.getAshasByVillage(selectedVillageId);
                        extraAshaList = dbHelper.getExtraAshasByVillage(selectedVillageId);
                        if (extraAshaList.size()>0){
                            ashaMembers.addAll(extraAshaList);
                        }
                        // With no Ashas mapped, the toast appears but an empty adapter is still
                        // bound, so the Asha spinner offers no choice.
                        if(ashaMembers.size()==0){
                            Toast.makeText(getApplicationContext(), "Please Map Asha with village first.", Toast.LENGTH_LONG).show();
                        }
                        ArrayAdapter<AshaItem> ashaSpinnerAdapter = new ArrayAdapter<AshaItem>(SearchPeopleActivity.this, android.R.layout.simple_spinner_item, ashaMembers);
                        ashaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ashaSpinnerMain.setAdapter(new HeaderSpinnerAdapter(ashaSpinnerAdapter, R.layout.contact_spinner_row_nothing_selected, SearchPeopleActivity.this));
                        ashaSpinnerMain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                AshaItem ashaItem = (AshaItem) parent.getSelectedItem();
                                if (ashaItem != null) {
                                    selectedAshaId = ashaItem.getAshaId();

                                    // If either id is empty, no query runs. The current results
                                    // are re-sorted by name and shown again in a new adapter.
                                    if (selectedVillageId.equals("") || selectedAshaId.equals("")) {
                                        Collections.sort(searchResults, new PersonNameComparator());
                                        personAdapter = new PeopleAdapter(searchResults, SearchPeopleActivity.this);
                                        usersList.setAdapter(personAdapter);
                                        personAdapter.notifyDataSetChanged();
                                    } else {
                                        // Filters by both the chosen village and the chosen Asha,
                                        // so the list shows only the households tied to that pair.
                                        String householdQuery = "SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where t1.household_roster_id = t2.household_roaster_id  and t1.Village_id  ='" + selectedVillageId.toString() + "' and t1.Asha_id  = '" + selectedAshaId.toString() + "'";
                                        loadHouseholds(householdQuery);
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Shows the empty state, sets the count to zero and rebinds both spinners, leaving the
        // Asha spinner with an empty list. SEARCHTEXT is not cleared, so a restart still restores
        // the last village.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRecordImage.setVisibility(View.VISIBLE);
                usersList.setVisibility(View.GONE);
                countLabel.setText("0 :");
                villageSpinnerMain.setAdapter(new HeaderSpinnerAdapter(villageSpinnerAdapter, R.layout.contact_spinner_row_nothing_selected, SearchPeopleActivity.this));
                ashaSpinnerMain.setAdapter(new HeaderSpinnerAdapter(new ArrayAdapter<AshaItem>(SearchPeopleActivity.this, android.R.layout.simple_spinner_item, new ArrayList<AshaItem>()), R.layout.contact_spinner_row_nothing_selected, SearchPeopleActivity.this));

            }
        });
        // SEARCHTEXT is whatever the village listener last stored. A null result means no village
        // was saved yet, and the else branch loads every household.
        String searchText = preferences.loadSecureValue(this, "SEARCHTEXT");
        int i = 0;
        if (searchText != null) {
            String householdQuery = "SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where t1.household_roster_id = t2.household_roaster_id  and t1.Village_id  ='" + preferences.loadSecureValue(this, "SEARCHTEXT").toString() + "'";
            loadHouseholds(householdQuery);
            ArrayAdapter<VillageItem> villageSpinnerAdapter1 = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villages);
            villageSpinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            villageSpinnerMain.setAdapter(new HeaderSpinnerAdapter(villageSpinnerAdapter1, R.layout.contact_spinner_row_nothing_selected, this));
            // Finds the saved village in the sorted list. When the selection takes effect the
            // village listener also runs, which queries that village again and refreshes the Asha
            // spinner. If no id matches, the spinner is left as it is.
            for (; i < villages.size(); i++) {
                if (villages.get(i).getVillageId().equals(searchText)) {
                    // position 0 of the spinner is the "nothing selected" row
                    villageSpinnerMain.setSelection(i + 1);
                    break;
                }
            }
        } else {
            String householdQuery = "SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where t1.household_roster_id = t2.household_roaster_id ";
            loadHouseholds(householdQuery);
        }

        // The watcher is attached after the initial load, so building the first list does not
        // trigger filtering.
        setupSearchFilter();

    }

    /**
     * Bundles the four unsynced JSON arrays into one object, serializes it under "param" with
     * method "getSync", and starts an HttpUploadTask. The task is given syncListener, so its reply
     * is handled by onResponse.
     */
    public void syncHouseholdData(JSONArray unsyncedHouseholds,  JSONArray unsyncedMasterData, JSONArray unsyncedLifestyle,
                                  JSONArray unsyncedNcd) {

        JSONObject inputData = new JSONObject();
        try {
            // These key names are the contract with the receiving service. onResponse reads the
            // reply under similar but separate keys.
            inputData.put("jsonHouseholdMembersdata", unsyncedHouseholds);
            inputData.put("jsonHouseholdMasterData", unsyncedMasterData);
            inputData.put("jsonHouseholdLifeStyleData", unsyncedLifestyle);
            inputData.put("jsonHouseholdNonCommunicableData", unsyncedNcd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Bundle params1 = new Bundle();
        params1.putString("param", inputData.toString());
        params1.putString("method", "getSync");
        new HttpUploadTask(true, syncListener, this,
                "https://records.example:8443/HWCService/household"
                ,"https://records.example:8443/HWCService/household")
                .execute(params1);

    }



    /**
     * Builds and shows a fresh add/edit dialog and binds every form view and listener to it;
     * action records whether the save button inserts or updates. loadForEdit calls it first and
     * then fills the new views, so the order of those calls matters.
     */
    private void openAddMemberDialog(String action) {
        this.action = action;
        final Animation radioDown = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_down);
        final Animation radioUP = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up);
        View view = LayoutInflater.from(this).inflate(R.layout.quick_add_member_layout, null);

        addMemberDialogBuilder = new AlertDialog.Builder(this);
        addMemberDialogBuilder.setView(view);
        addMemberDialog = addMemberDialogBuilder.create();
        // Touching outside the dialog does not close it; the back image in the dialog dismisses it
        // instead.
        addMemberDialog.setCanceledOnTouchOutside(false);
        addMemberDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        addMemberDialog.show();

        // Hide the soft keyboard
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard that may still be open from the main search box.
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        searchProgressBar = (ProgressBar) view.findViewById(R.id.progress_auto_completesearch);
        autoCompleteSearch = (AutoCompleteTextView) view.findViewById(R.id.et_toolbar_search_dashboard);
        autoSearchIcon = (ImageView) view.findViewById(R.id.iv_search);

        // Tapping the search icon only hides the progress bar; it does not start a search.
        autoSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchProgressBar.setVisibility(View.GONE);

            }
        });

        autoCompleteSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    // Suggestions run only after a name or mobile filter is chosen. Without one,
                    // every keystroke shows the reminder toast.
                    if (searchCriteria.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select searching criteria", Toast.LENGTH_LONG).show();
                    } else {
                        // Length must exceed 2, so the third typed character starts the first
                        // query. Example: "ra" does nothing, while "ram" runs searchSuggestions
                        // with "ram".
                        if (s.length() > 2) {
                            searchProgressBar.setVisibility(View.VISIBLE);
                            final String enteredSearchText = s.toString();
                            searchSuggestions(enteredSearchText);


                        }
                    }

                }catch (Exception ex){
                    searchProgressBar.setVisibility(View.GONE);
                    ex.printStackTrace();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        autoCompleteSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
            }

        });

        headDetailsLayout = (LinearLayout) view.findViewById(R.id.lv_headdetails);
        headDetailsLayout.setEnabled(true);

        dialogBackImage = (ImageView) view.findViewById(R.id.back);
        headScrollView = (ScrollView) view.findViewById(R.id.Scrollbar);
        headCardView = (CardView) view.findViewById(R.id.cardview);
        anmSpinner = (Spinner) view.findViewById(R.id.spinner_nameofanm);
        villageSpinner = (Spinner) view.findViewById(R.id.spinner_nameofvillage);
        ashaSpinner = (Spinner) view.findViewById(R.id.spinner_nameofasha);
        headNameLabel = (TextView) view.findViewById(R.id.txt_name_head);
        // Tapping a field label starts speech input for the matching field; the string passed must
        // match one of the cases in onActivityResult.
        headNameLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechInput("edttext_familymembername");
            }
        });
        headMobileLabel = (TextView) view.findViewById(R.id.mobile_head_Tv);
        headMobileLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechInput("edttext_mobilenumberHead");
            }
        });

        memberMobileLabel = (TextView) view.findViewById(R.id.mobile_member_tv);
        memberMobileLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechInput("edttext_mobilenumberMem");
            }
        });

        memberFatherLabel = (TextView) view.findViewById(R.id.txt_father_husband_member);
        memberFatherLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechInput("edttext_father_husband_member");
            }
        });

        headFatherLabel = (TextView) view.findViewById(R.id.txt_father_husband_hd);
        headFatherLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechInput("edttext_father_husband_hd");
            }
        });

        // The position of each entry is its relation code: index 0 is the prompt, 1 is Head, 2 is
        // Wife, and so on. loadForEdit relies on this when it selects a row by code.
        relationNames = new ArrayList<String>();
        relationNames.add("Select Relation");
        relationNames.add("Head");
        relationNames.add("Wife");
        relationNames.add("Husband");
        relationNames.add("Son");
        relationNames.add("Daughter");
        relationNames.add("Daughter-in-law");
        relationNames.add("Son_in_law");
        relationNames.add("GrandChild");
        relationNames.add("Father");
        relationNames.add("Mother");
        relationNames.add("Brother");
        relationNames.add("Sister");
        relationNames.add("Father-in-law");
        relationNames.add("Mother-in-law");
        relationNames.add("Nephew");
        relationNames.add("Niece");
        relationNames.add("Brother-in-law");
        relationNames.add("Sister-in-law");
        relationNames.add("Other Relatives");
        relationNames.add("Servents/Others");
        relationSpinner = (Spinner) view.findViewById(R.id.spinner_relationship);
        relationAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, relationNames);
        relationAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        relationSpinner.setAdapter(relationAdapter);

        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the selected position as text, with 0 meaning no relation chosen.
                // Example: choosing "Son" at index 4 makes relationCode "4".
                if (position==0){
                    relationCode = "0";
                }else{
                    relationCode = ""+position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        filterTypeGroup = (RadioGroup) view.findViewById(R.id.rbgFilterType);
        filterNameRadio = (RadioButton) view.findViewById(R.id.rbtName);
        filterMobileRadio = (RadioButton) view.findViewById(R.id.rbtMobileNo);
        // Maps the checked filter radio to searchCriteria, which selects the name or the mobile
        // query in searchSuggestions.
        filterTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtName) {
                    searchCriteria = "1";
                } else if (checkedId == R.id.rbtMobileNo) {
                    searchCriteria = "2";
                }
            }
        });

        memberTypeGroup = (RadioGroup) view.findViewById(R.id.rbgMemberType);
        headRadio = (RadioButton) view.findViewById(R.id.rbtHead);
        memberRadio = (RadioButton) view.findViewById(R.id.rbtMember);
        houseNumberLabel = (TextView) view.findViewById(R.id.txtidnumber);
        householdIdEdit = (EditText) view.findViewById(R.id.householdroasterid);
        headFatherHusbandEdit = (EditText) view.findViewById(R.id.edttext_father_husband_hd);
        headNameEdit = (EditText) view.findViewById(R.id.edttext_familymembername);
        memberMobileEdit = (EditText) view.findViewById(R.id.edttext_mobilenumberMem);
        memberNameEdit = (EditText) view.findViewById(R.id.edttext_familymember_mem);
        memberIdEdit = (EditText) view.findViewById(R.id.edttext_familymemberID_mem);
        headMobileEdit = (EditText) view.findViewById(R.id.edttext_mobilenumberHead);
        // When the head's mobile field loses focus holding exactly 10 characters, the number is
        // copied into the member mobile field as a default. Any other length is not copied.
        headMobileEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    if (headMobileEdit.length() == 10) {
                        memberMobileEdit.setText(headMobileEdit.getText().toString());

                    }
                }
            }
        });
        headAgeMonthEdit = (EditText) view.findViewById(R.id.edttext_Age_MonthHead);
        headAgeYearEdit = (EditText) view.findViewById(R.id.edttext_Age_YearHead);
        headDobEdit = (EditText) view.findViewById(R.id.edttextdobnumberHead);


        // Captured once per dialog and passed to both date pickers as the date they open on.
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        headDobEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the head's date of birth and derives the age from it. The DOB text is set
                // before the age fields, so the age watchers see a non-blank DOB and skip
                // computeHeadDob. Without that order, the derived age would overwrite the picked
                // date.
                DatePickerDialog dialog = new DatePickerDialog(SearchPeopleActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        StringBuilder sb = new StringBuilder();
                        // The month is zero-based, so 1 is added. Example: a day of 5 and month
                        // index 2 build "5-3-" plus the year, and reformatting with dd-MM-yyyy
                        // pads it to "05-03-" plus the year.
                        sb.append(dayOfMonth).append("-").append(monthOfYear + 1).append("-").append(year);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String formattedDate = null;

                        try {
                            Date date = dateFormat.parse(String.valueOf(sb));
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            formattedDate = sdf.format(date);
                            headDobEdit.setText(formattedDate);
                            final SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                            headDob = sdf.parse(sb.toString());
                            String ageText = DateDifference.formatElapsed(headDob);

                            // The code reads the second ':'-separated field of formatElapsed as
                            // months and the third as years. Fewer than three fields would throw
                            // ArrayIndexOutOfBoundsException, which the ParseException catch does
                            // not handle.
                            String[] ageTextSplit = ageText.split(":");
                            headAgeYears = 0;
                            headAgeMonths = 0;
                            headAgeMonths = Integer.parseInt(ageTextSplit[1]);
                            headAgeYears = Integer.parseInt(ageTextSplit[2]);
                            // A negative year count resets both months and years to zero.
                            if (headAgeYears < 0) {
                                headAgeMonths = 0;
                                headAgeYears = 0;
                            }
                            // The trailing space is written into the fields; computeHeadDob trims
                            // before parsing, so the extra space does not break a later recompute.
                            headAgeMonthEdit.setText(String.valueOf(headAgeMonths) + " ");
                            headAgeYearEdit.setText(String.valueOf(headAgeYears) + " ");
                            // Once a date is picked, the age fields are locked so they stay
                            // consistent with it.
                            headAgeMonthEdit.setEnabled(false);
                            headAgeYearEdit.setEnabled(false);


                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }

                    }
                }, currentYear, currentMonth, currentDay);
                // Future dates cannot be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();

            }
        });
        // Recomputes the DOB only while the DOB field is blank and both age fields have text.
        // Because computeHeadDob fills the DOB, later age edits no longer change it until the DOB
        // is cleared.
        headAgeMonthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isBlank(headDobEdit.getText().toString())) {
                    if (!headAgeYearEdit.getText().toString().isEmpty() && !headAgeMonthEdit.getText().toString().isEmpty()) {
                        computeHeadDob(headAgeYearEdit.getText().toString(), headAgeMonthEdit.getText().toString());

                    }
                }
            }
        });
        headAgeYearEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isBlank(headDobEdit.getText().toString())) {
                    if (!headAgeYearEdit.getText().toString().isEmpty() && !headAgeMonthEdit.getText().toString().isEmpty()) {
                        computeHeadDob(headAgeYearEdit.getText().toString(), headAgeMonthEdit.getText().toString());

                    }
                }
            }
        });
        memberFatherHusbandEdit = (EditText) view.findViewById(R.id.edttext_father_husband_member);
        memberAgeYearEdit = (EditText) view.findViewById(R.id.edttext_Age_YearMemb);
        memberAgeMonthEdit = (EditText) view.findViewById(R.id.edttext_Age_MonthMemb);
        memberDobEdit = (EditText) view.findViewById(R.id.edttextdobnumberMemb);
        memberDobEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as the head picker but for the member fields: the DOB text is set
                // before the ages, so the member age watchers skip computeMemberDob.
                DatePickerDialog dialog = new DatePickerDialog(SearchPeopleActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        StringBuilder sb = new StringBuilder();
                        sb.append(dayOfMonth).append("-").append(monthOfYear + 1).append("-").append(year);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String formattedDate = null;

                        try {
                            Date date = dateFormat.parse(String.valueOf(sb));
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            formattedDate = sdf.format(date);
                            memberDobEdit.setText(formattedDate);
                            final SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                            memberDob = sdf.parse(sb.toString());
                            String ageText = DateDifference.formatElapsed(memberDob);

                            String[] ageTextSplit = ageText.split(":");
                            memberAgeYears = 0;
                            memberAgeMonths = 0;
                            memberAgeMonths = Integer.parseInt(ageTextSplit[1]);
                            memberAgeYears = Integer.parseInt(ageTextSplit[2]);
                            if (memberAgeYears < 0) {
                                memberAgeMonths = 0;
                                memberAgeYears = 0;
                            }

                            memberAgeMonthEdit.setText(String.valueOf(memberAgeMonths) + " ");
                            memberAgeYearEdit.setText(String.valueOf(memberAgeYears) + " ");
                            memberAgeMonthEdit.setEnabled(false);
                            memberAgeYearEdit.setEnabled(false);


                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }

                    }
                }, currentYear, currentMonth, currentDay);
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();

            }
        });

        memberAgeMonthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the head watchers. The member DOB is filled once, from years and months,
                // only while it is blank and both age fields hold text.
                if (StringUtils.isBlank(memberDobEdit.getText().toString())) {
                    if (!memberAgeYearEdit.getText().toString().isEmpty() && !memberAgeMonthEdit.getText().toString().isEmpty()) {
                        String memMonth = memberAgeMonthEdit.getText().toString();
                        String memYear = memberAgeYearEdit.getText().toString();
                        computeMemberDob(memberAgeYearEdit.getText().toString(), memberAgeMonthEdit.getText().toString());

                    }
                }
            }
        });
        memberAgeYearEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isBlank(memberDobEdit.getText().toString())) {
                    if (!memberAgeYearEdit.getText().toString().isEmpty() && !memberAgeMonthEdit.getText().toString().isEmpty()) {
                        String memMonth = memberAgeMonthEdit.getText().toString();
                        String memYear = memberAgeYearEdit.getText().toString();
                        computeMemberDob(memberAgeYearEdit.getText().toString(), memberAgeMonthEdit.getText().toString());

                    }
                }
            }
        });
        tocLayout = (LinearLayout) view.findViewById(R.id.LLtoc);
        cardTypeGroup = (RadioGroup) view.findViewById(R.id.RG_Typeofcard);
        identityCardLayout = (LinearLayout) view.findViewById(R.id.identityCardLL);
        searchUserLayout = (RelativeLayout) view.findViewById(R.id.Rl_SearchUser);
        cancelFilterImage = (ImageView) view.findViewById(R.id.cancelFilter);
        // Hides the member search panel with the slide animation and switches the form to head
        // mode. Checking headRadio fires the memberTypeGroup listener, which in Save mode also
        // generates a new household id.
        cancelFilterImage.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                searchUserLayout.setVisibility(View.GONE);
                searchUserLayout.startAnimation(radioDown);

                memberType = "1";

                if (memberType.equals("1")) {
                    headRadio.setChecked(true);
                } else if (memberType.equals("2")) {
                    memberRadio.setChecked(true);
                }
            }
        });
        headSexLabel = (TextView) view.findViewById(R.id.tsexHead);

        headSexGroup = (RadioGroup) view.findViewById(R.id.rgsexHead);
        headMaleRadio = (RadioButton) view.findViewById(R.id.Male_rbHead);
        headFemaleRadio = (RadioButton) view.findViewById(R.id.female_rbHead);
        headAgeLabel = (TextView) view.findViewById(R.id.txt_howoldHead);

        headMaritalLabel = (TextView) view.findViewById(R.id.txtmaritalstatusHead);

        headMaritalGroup = (RadioGroup) view.findViewById(R.id.rgmaritialstatusHead);
        headMarriedRadio = (RadioButton) view.findViewById(R.id.marriedrbHead);
        headUnmarriedRadio = (RadioButton) view.findViewById(R.id.unmariedrbHead);
        headWidowedRadio = (RadioButton) view.findViewById(R.id.widowedrbHead);
        headDivorcedRadio = (RadioButton) view.findViewById(R.id.DivorcedrbHead);
        headGaunaRadio = (RadioButton) view.findViewById(R.id.GaunarbHead);
        headWidowerRadio = (RadioButton) view.findViewById(R.id.widowerHead);
        headDomicileLabel = (TextView) view.findViewById(R.id.tdomacileHead);

        headDomicileGroup = (RadioGroup) view.findViewById(R.id.rbgdomicileHead);
        headDomicileYesRadio = (RadioButton) view.findViewById(R.id.yesrbHead);
        headDomicileNoRadio = (RadioButton) view.findViewById(R.id.norbHead);
        memberDetailsLayout = (LinearLayout) view.findViewById(R.id.Lv_memberdetails);
        memberNameLabel = (TextView) view.findViewById(R.id.txt_name_mem);
        memberNameLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechInput("edttext_familymember_mem");
            }
        });
        memberSexLabel = (TextView) view.findViewById(R.id.tsexMemb);

        memberSexGroup = (RadioGroup) view.findViewById(R.id.rgsexMemb);
        memberMaleRadio = (RadioButton) view.findViewById(R.id.Male_rbMemb);
        memberFemaleRadio = (RadioButton) view.findViewById(R.id.female_rbMemb);
        memberAgeLabel = (TextView) view.findViewById(R.id.txt_howoldMemb);

        memberMaritalLabel = (TextView) view.findViewById(R.id.txtmaritalstatusMemb);

        memberMaritalGroup = (RadioGroup) view.findViewById(R.id.rgmaritialstatusMemb);
        memberMarriedRadio = (RadioButton) view.findViewById(R.id.marriedrbMemb);
        memberUnmarriedRadio = (RadioButton) view.findViewById(R.id.unmariedrbMemb);
        memberWidowedRadio = (RadioButton) view.findViewById(R.id.widowedrbMemb);
        memberDivorcedRadio = (RadioButton) view.findViewById(R.id.DivorcedrbMemb);
        memberGaunaRadio = (RadioButton) view.findViewById(R.id.GaunarbMemb);
        memberWidowerRadio = (RadioButton) view.findViewById(R.id.widowerMemb);
        memberDomicileLabel = (TextView) view.findViewById(R.id.tdomacileMemb);

        memberDomicileGroup = (RadioGroup) view.findViewById(R.id.rbgdomicileMemb);
        memberDomicileYesRadio = (RadioButton) view.findViewById(R.id.yesrbMemb);
        memberDomicileNoRadio = (RadioButton) view.findViewById(R.id.norbMemb);
        saveButton = (Button) view.findViewById(R.id.householdroaster_savebutton);
        // Validates and then inserts or updates, depending on memberType and action. Any failed
        // check shows a message and returns before anything is written. After the write it reloads
        // the list for the saved village and, when connected, uploads pending rows.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberType.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please select Head/Member First before proceed.", Toast.LENGTH_LONG).show();
                    return;
                }
                if (memberType.equals("1")) {

                    if (anmId.equals("")){
                        Toast.makeText(getApplicationContext(), "Please select ANM", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if(villageId.equals("")){
                        Toast.makeText(getApplicationContext(), "Please select Village", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The house number needs at least 4 characters and cannot be "0000". Example:
                    // "123" is rejected, while "1234" passes.
                    if (householdIdEdit.getText().toString().equals("") || householdIdEdit.getText().toString().length() < 4 || householdIdEdit.getText().toString().equals("0000")) {

                        householdIdEdit.setError("Please fill correct house number ");
                        householdIdEdit.requestFocus();
                        return;
                    }
                    // Names must be 2 to 20 characters long; "A" fails and "Asha Devi" passes. The
                    // father or husband name follows the same rule.
                    if (headNameEdit.getText().toString().equals("") || headNameEdit.getText().toString().length() < 2 || headNameEdit.getText().toString().length() > 20) {
                        headNameEdit.setError("Please fill correct name.");
                        headNameEdit.requestFocus();
                        return;
                    }
                    if (headFatherHusbandEdit.getText().toString().equals("") || headFatherHusbandEdit.getText().toString().length()<2 || headFatherHusbandEdit.getText().toString().length()>20) {
                        headFatherHusbandEdit.setError("Please fill father/husband name.");
                        headFatherHusbandEdit.requestFocus();
                        return;
                    }
                    // Passes if either a DOB is present or both age year and age month are filled;
                    // an age with only years is rejected when the DOB is empty.
                    if (headDobEdit.getText().toString().equals("")
                            && (headAgeMonthEdit.getText().toString().equals("") || headAgeYearEdit.getText().toString().equals(""))) {

                        headDobEdit.setError("Please fill Either Dob or Age year and Age month");
                        headDobEdit.requestFocus();
                        return;
                    }
                    if (action.equals("Save")) {
                        try {
                            // A head saved without an Asha choice gets ashaId "0".
                            if (ashaId.equals("")){
                                ashaId = "0";
                            }
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String formattedDate = df.format(c.getTime());
                            // Writes the household master row first. The head member row is added
                            // only if this insert returns true.
                            boolean InsertStatusMaster = householdDb.insertHouseholdMaster(householdIdEdit.getText().toString(), preferences.loadSecureValue(SearchPeopleActivity.this, "DISTRICTID"), preferences.loadSecureValue(SearchPeopleActivity.this, "BLOCKID"), preferences.loadSecureValue(SearchPeopleActivity.this, "BLOCKID"), preferences.loadSecureValue(SearchPeopleActivity.this, "SUBCENTERID"), anmId, ashaId, villageId, "", headNameEdit.getText().toString(), "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, formattedDate, preferences.loadSecureValue(SearchPeopleActivity.this, "SUBCENTERID"), preferences.loadSecureValue(SearchPeopleActivity.this, "USERNAME"), 0);
                            if (InsertStatusMaster) {

                                int CountHouseholdRecords = householdDb.getHouseholdRecordCount();
                                String headName = headNameEdit.getText().toString();
                                String headDob =headDobEdit.getText().toString();

                                String headAge = headAgeYearEdit.getText().toString();

                                // The member id is the household id followed by the total
                                // household record count plus one. Example: household "101789012"
                                // with 41 records gives "10178901242".
                                String finalRosterId = householdIdEdit.getText().toString().concat(String.valueOf(CountHouseholdRecords+1));
                                String referenceCode = "";
                                referenceCode = ReferenceCodeGenerator.generateCode();

                                // The head is stored with relation code "1", and a fresh reference
                                // code from ReferenceCodeGenerator is saved with the row.
                                householdDb.insertHouseholdMember(householdIdEdit.getText().toString(), preferences.loadSecureValue(SearchPeopleActivity.this, "SUBCENTERID"), finalRosterId, headName, "", "1", headDob, headAge, headAgeMonthEdit.getText().toString(), headSex, headMaritalStatus, "", headMobileEdit.getText().toString(), headDomicile,formattedDate,referenceCode,headFatherHusbandEdit.getText().toString(), "", "", "", preferences.loadSecureValue(SearchPeopleActivity.this, "USERNAME"), 0);

                                Toast.makeText(getApplicationContext(), "HouseHold Added Successfully.", Toast.LENGTH_LONG).show();
                                householdIdEdit.setText("");
                                headNameEdit.setText("");
                                headDobEdit.setText("");
                                headFatherHusbandEdit.setText("");
                                headAgeYearEdit.setText("");
                                headAgeMonthEdit.setText("");
                                headMobileEdit.setText("");
                                addMemberDialog.dismiss();

                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            ex.getStackTrace();

                        }
                    } else {
                        // In update mode for a head, the name is written to the head-name record
                        // and then to the member row; the head's form fields supply the member
                        // data.
                        if (memberType.equals("1")) {
                            householdDb.updateHeadName(householdIdEdit.getText().toString(), headNameEdit.getText().toString());
                        }

                        // Uses relationCode, which loadForEdit set to the head's code, and passes
                        // 0 as the sync flag so the edited row is uploaded again.
                        boolean UpdateStatusHouseHold = householdDb.updateHouseholdMember(householdIdEdit.getText().toString(),
                                memberIdEdit.getText().toString(), headNameEdit.getText().toString(), relationCode,
                                headDobEdit.getText().toString(),
                                headAgeYearEdit.getText().toString(), headAgeMonthEdit.getText().toString(),
                                headSex, headMaritalStatus, headMobileEdit.getText().toString(), headDomicile, 0, headFatherHusbandEdit.getText().toString());

                        if (UpdateStatusHouseHold) {
                            Toast.makeText(getApplicationContext(), "Head Details Updated Successfully.", Toast.LENGTH_LONG).show();
                            householdIdEdit.setText("");
                            headNameEdit.setText("");
                            headFatherHusbandEdit.setText("");
                            headDobEdit.setText("");
                            headAgeYearEdit.setText("");
                            headAgeMonthEdit.setText("");
                            headMobileEdit.setText("");
                            addMemberDialog.dismiss();
                        }
                    }
                } else {

                    if (anmId.equals("")){
                        Toast.makeText(getApplicationContext(), "Please select ANM", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if(villageId.equals("")){
                        Toast.makeText(getApplicationContext(), "Please select Village", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A member needs a relation other than the prompt ("0") or Head ("1"). Head
                    // rows are only created through the head path.
                    if (relationCode.equals("0") || relationCode.equals("")){
                        Toast.makeText(getApplicationContext(), "Please select Relation with Head", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (relationCode.equals("1")){
                        Toast.makeText(getApplicationContext(), "Please select Currect Relation", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The household and head fields must still pass, so a member can be saved only
                    // after a head has filled the household fields, for example through
                    // showHeadReadOnly.
                    if (householdIdEdit.getText().toString().equals("") || householdIdEdit.getText().toString().length()<4 || householdIdEdit.getText().toString().equals("0000")){
                        householdIdEdit.setError("Please fill correct house number ");
                        householdIdEdit.requestFocus();
                        return;
                    }
                    if (headNameEdit.getText().toString().equals("") || headNameEdit.getText().toString().length()<2 || headNameEdit.getText().toString().length()>20) {
                        headNameEdit.setError("Please fill correct name.");
                        headNameEdit.requestFocus();
                        return;
                    }
                    if (headDobEdit.getText().toString().equals("")
                            && (headAgeMonthEdit.getText().toString().equals("") || headAgeYearEdit.getText().toString().equals(""))){

                        headDobEdit.setError("Please fill Either Dob or Age year and Age month");
                        headDobEdit.requestFocus();
                        return;
                    }
                    if (memberNameEdit.getText().toString().equals("") || memberNameEdit.getText().toString().length()<2 || memberNameEdit.getText().toString().length()>20) {
                        memberNameEdit.setError("Please fill correct name.");
                        memberNameEdit.requestFocus();
                        return;
                    }
                    if (memberFatherHusbandEdit.getText().toString().equals("") || memberFatherHusbandEdit.getText().toString().length()<2 || memberFatherHusbandEdit.getText().toString().length()>20) {
                        memberFatherHusbandEdit.setError("Please fill father/husband name.");
                        memberFatherHusbandEdit.requestFocus();
                        return;
                    }
                    if (memberDobEdit.getText().toString().equals("")
                            && (memberAgeYearEdit.getText().toString().equals("") || memberAgeMonthEdit.getText().toString().equals(""))){

                        memberDobEdit.setError("Please fill Either Dob or Age year and Age month");
                        memberDobEdit.requestFocus();
                        return;
                    }

                    if (action.equals("Save")) {

                        try {

                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String formattedDate = df.format(c.getTime());

                            // Builds the member id the same way as for a head, from the household
                            // id and the record count plus one.
                            int CountHouseholdRecords = householdDb.getHouseholdRecordCount();
                            String finalRosterId = householdIdEdit.getText().toString().concat(String.valueOf(CountHouseholdRecords+1));
                            String referenceCode = "";
                            referenceCode = ReferenceCodeGenerator.generateCode();

                            String memberName = memberNameEdit.getText().toString();
                            String memberDobText = memberDobEdit.getText().toString();
                            String memberAgeYear = memberAgeYearEdit.getText().toString();
                            boolean InsertStatusHouseHold = householdDb.insertHouseholdMember(householdIdEdit.getText().toString(), preferences.loadSecureValue(SearchPeopleActivity.this,"SUBCENTERID"), finalRosterId, memberName, "", relationCode, memberDobText, memberAgeYear, memberAgeMonthEdit.getText().toString(), memberSex, memberMaritalStatus, "", memberMobileEdit.getText().toString(), memberDomicile,formattedDate,referenceCode,memberFatherHusbandEdit.getText().toString(), "", "", "", preferences.loadSecureValue(SearchPeopleActivity.this, "USERNAME"), 0);

                            if (InsertStatusHouseHold) {
                                Toast.makeText(getApplicationContext(), "Member Added Successfully.", Toast.LENGTH_LONG).show();
                                householdIdEdit.setText("");
                                headNameEdit.setText("");
                                memberFatherHusbandEdit.setText("");
                                headDobEdit.setText("");
                                headAgeYearEdit.setText("");
                                headAgeMonthEdit.setText("");
                                headMobileEdit.setText("");
                                memberDobEdit.setText("");
                                memberAgeMonthEdit.setText("");
                                memberAgeYearEdit.setText("");
                                memberMobileEdit.setText("");
                                memberIdEdit.setText("");
                                memberNameEdit.setText("");
                                addMemberDialog.dismiss();

                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception ex) {
                            ex.getStackTrace();
                        }
                    } else {
                        // The member id comes from memberIdEdit and is sent with the edited
                        // fields, with sync flag 0.
                        boolean Update = householdDb.updateHouseholdMember(householdIdEdit.getText().toString(),
                                memberIdEdit.getText().toString(), memberNameEdit.getText().toString(), relationCode,
                                memberDobEdit.getText().toString(),
                                memberAgeYearEdit.getText().toString(), memberAgeMonthEdit.getText().toString(),
                                memberSex, memberMaritalStatus, memberMobileEdit.getText().toString(), memberDomicile, 0, memberFatherHusbandEdit.getText().toString());

                        if (Update) {
                            Toast.makeText(getApplicationContext(), "Members Details Updated Successfully.", Toast.LENGTH_LONG).show();
                            householdIdEdit.setText("");
                            headNameEdit.setText("");
                            headDobEdit.setText("");
                            headAgeYearEdit.setText("");
                            headAgeMonthEdit.setText("");
                            headMobileEdit.setText("");
                            memberFatherHusbandEdit.setText("");
                            addMemberDialog.dismiss();
                        }
                    }

                }
                // Runs after every save attempt that got past validation, including failed
                // inserts, so the list reflects the saved village.
                if (preferences.loadSecureValue(SearchPeopleActivity.this, "SEARCHTEXT") != null) {
                    String householdQuery = "SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where t1.household_roster_id = t2.household_roaster_id  and t1.Village_id  ='" + preferences.loadSecureValue(SearchPeopleActivity.this, "SEARCHTEXT").toString() + "'";
                    loadHouseholds(householdQuery);
                }

                // upload unsynced records when online
                if (NetworkUtils.isConnected(SearchPeopleActivity.this)) {

                    // Collects every row still marked sync '0' from the four tables before
                    // deciding whether to upload.
                    unsyncedHouseholds = dbHelper.getHouseholdDataJson("Select * from HW_HOUSEHOLD_DATA where sync = '0' ");
                    unsyncedMasterData = dbHelper.getMasterDataJson("Select * from HW_MASTER_DATA where sync= '0' ");
                    unsyncedLifestyle = dbHelper.getLifeStyleDataJson("Select * from HW_HOUSEHOLD_LS where sync= '0' ");
                    unsyncedNcd = dbHelper.getNcdDataJson("Select * from NCD_DETAILS where sync= '0' ");

                    // Uploads only when at least one of the four offline counters is positive;
                    // otherwise the collected arrays are not sent.
                    if (dbHelper.getOfflineRosterCount() > 0 || dbHelper.getOfflineMasterCount() > 0 || dbHelper.getOfflineLifeStyleCount() > 0 ||dbHelper.getOfflineBpshCount() > 0 ){

                        syncHouseholdData(unsyncedHouseholds, unsyncedMasterData, unsyncedLifestyle, unsyncedNcd);
                    }
                }
            }

        });
        dialogBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                addMemberDialog.dismiss();
            }
        });


        // A plain ArrayAdapter with no header row. anmId follows whatever row the spinner reports
        // as selected.
        anmList = householdDb.getAnmList();
        ArrayAdapter<AnmItem> anmSpinnerAdapter = new ArrayAdapter<AnmItem>(this, android.R.layout.simple_spinner_item, anmList);
        anmSpinner.setAdapter(anmSpinnerAdapter);
        anmSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        anmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AnmItem selectedItem = (AnmItem) parent.getSelectedItem();
                if (selectedItem != null) {
                    anmId = selectedItem.getAnmId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        villageList = householdDb.getVillages(preferences.loadSecureValue(this, "SUBCENTERID"));


        // Sorted by trimmed name ignoring case, like the main screen's village list.
        Collections.sort(villageList, new VillageComparator());



        ArrayAdapter<VillageItem> villageSpinnerAdapter = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villageList);
        villageSpinner.setAdapter(villageSpinnerAdapter);
        villageSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VillageItem selectedItem = (VillageItem) parent.getSelectedItem();
                if (selectedItem != null) {
                    villageId = selectedItem.getVillageId();
                    // A village change clears ashaId and rebuilds the Asha spinner from the
                    // village's Ashas plus its extra Ashas. ashaId is set again when an Asha row
                    // is reported as selected.
                    ashaId="";
                    ashaList = householdDb.getAshasByVillage(villageId);
                    extraAshaList = householdDb.getExtraAshasByVillage(villageId);
                    if (extraAshaList.size()>0){
                        ashaList.addAll(extraAshaList);
                    }
                    if(ashaList.size()==0){


                        Toast.makeText(getApplicationContext(), "Please Map Asha with village first.", Toast.LENGTH_LONG).show();
                    }
                    ArrayAdapter<AshaItem> ashaSpinnerAdapter = new ArrayAdapter<AshaItem>(SearchPeopleActivity.this, android.R.layout.simple_spinner_item, ashaList);
                    ashaSpinner.setAdapter(ashaSpinnerAdapter);
                    ashaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            AshaItem ashaItem = (AshaItem) parent.getSelectedItem();
                            if (ashaItem != null) {
                                ashaId = ashaItem.getAshaId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each radio group writes its code into a string field that the save handler and
        // loadForEdit read; a checked id outside the listed buttons leaves the field unchanged.
        headSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.Male_rbHead) {
                    headSex = "1";

                } else if (checkedId == R.id.female_rbHead) {

                    headSex = "2";
                }

            }
        });

        memberSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.Male_rbMemb) {
                    memberSex = "1";

                } else if (checkedId == R.id.female_rbMemb) {

                    memberSex = "2";
                }

            }
        });


        headMaritalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.marriedrbHead) {
                    headMaritalStatus = "1";

                } else if (checkedId == R.id.unmariedrbHead) {
                    headMaritalStatus = "2";
                } else if (checkedId == R.id.widowedrbHead) {
                    headMaritalStatus = "3";
                } else if (checkedId == R.id.DivorcedrbHead) {
                    headMaritalStatus = "4";
                } else if (checkedId == R.id.GaunarbHead) {
                    headMaritalStatus = "5";
                } else if (checkedId == R.id.widowerHead) {
                    headMaritalStatus = "6";
                }

            }
        });


        memberMaritalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.marriedrbMemb) {
                    memberMaritalStatus = "1";

                } else if (checkedId == R.id.unmariedrbMemb) {
                    memberMaritalStatus = "2";
                } else if (checkedId == R.id.widowedrbMemb) {
                    memberMaritalStatus = "3";
                } else if (checkedId == R.id.DivorcedrbMemb) {
                    memberMaritalStatus = "4";
                } else if (checkedId == R.id.GaunarbMemb) {
                    memberMaritalStatus = "5";
                } else if (checkedId == R.id.widowerMemb) {
                    memberMaritalStatus = "6";
                }

            }
        });


        headDomicileGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.yesrbHead) {
                    headDomicile = "1";

                } else if (checkedId == R.id.norbHead) {
                    headDomicile = "2";
                }

            }
        });

        memberDomicileGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.yesrbMemb) {
                    memberDomicile = "1";

                } else if (checkedId == R.id.norbMemb) {
                    memberDomicile = "2";
                }

            }
        });


        // Switches the form between head and member mode. Checking either radio runs this
        // listener, including setChecked calls from cancelFilterImage and loadForEdit. In Update
        // mode it only adjusts which fields are visible and enabled.
        memberTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbtHead) {
                    memberType = "1";
                    if (action.equals("Save")) {
                        memberIdEdit.setText("");

                        memberIdEdit.setEnabled(false);
                        memberDetailsLayout.setVisibility(View.GONE);
                        searchUserLayout.setVisibility(View.GONE);
                        searchUserLayout.startAnimation(radioDown);
                        householdIdEdit.setEnabled(false);
                        long nowMillis = System.currentTimeMillis();
                        // A new household id is the subcenter id followed by characters 6 to 11 of
                        // the current millisecond count. Example: subcenter "101" and a count of
                        // 1234567890123 give "101789012".
                        String newHouseholdId = preferences.loadSecureValue(SearchPeopleActivity.this,"SUBCENTERID")+String.valueOf(nowMillis).substring(6, 12);
                        householdIdEdit.setText(newHouseholdId);


                    } else {
                        householdIdEdit.setEnabled(false);
                        memberIdEdit.setEnabled(false);
                        memberDetailsLayout.setVisibility(View.GONE);
                    }

                } else if (checkedId == R.id.rbtMember) {
                    // Member mode in Save starts with an empty household id and shows the search
                    // panel. The household fields must be filled before the save handler will
                    // accept the member.
                    memberType = "2";
                    if (action.equals("Save")) {
                        householdIdEdit.setText("");
                        householdIdEdit.setEnabled(false);
                        memberDetailsLayout.setVisibility(View.VISIBLE);
                        memberDetailsLayout.startAnimation(radioUP);
                        searchUserLayout.setVisibility(View.VISIBLE);
                        searchUserLayout.startAnimation(radioUP);
                        memberIdEdit.setText("");
                        memberIdEdit.setEnabled(false);
                    } else {
                        householdIdEdit.setEnabled(false);
                        memberDetailsLayout.setVisibility(View.VISIBLE);
                        memberIdEdit.setEnabled(false);
                    }

                }

            }
        });
    }

    /**
     * Remembers which field to fill and launches the free-form speech recognizer in the device's
     * default language. If no recognizer activity exists, a toast is shown instead.
     */
    private void startSpeechInput(String s) {
        speechTarget = s;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case speechRequestCode: {
                // Only the first, most likely recognition result is used.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String spokenText = result.get(0);
                    if (speechTarget.equals("edttext_familymembername")) {
                        headNameEdit.setText(spokenText);
                    } else if (speechTarget.equals("edttext_familymember_mem")) {
                        memberNameEdit.setText(spokenText);
                    } else if (speechTarget.equals("edttext_mobilenumberHead")) {
                        // Spaces are removed from mobile numbers and from father/husband names;
                        // head and member names keep their spaces.
                        headMobileEdit.setText(spokenText.replace(" ", ""));
                    } else if (speechTarget.equals("edttext_mobilenumberMem")) {
                        memberMobileEdit.setText(spokenText.replace(" ", ""));
                    }else if (speechTarget.equals("edttext_father_husband_hd")) {
                        headFatherHusbandEdit.setText(spokenText.replace(" ", ""));
                    }else if (speechTarget.equals("edttext_father_husband_member")) {
                        memberFatherHusbandEdit.setText(spokenText.replace(" ", ""));
                    }

                    // Reads back the recognized text through text to speech. A cancelled or empty
                    // result speaks a request to repeat.
                    speakText(spokenText);
                } else {
                    speakText("sorry i don't know, please repeat once again");
                }
            }
            break;
        }
    }

    private void speakText(String spokenText) {

        tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Stops and releases the text-to-speech engine when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }


    /**
     * Subtracts the given years and then months from today, writes the result into the member DOB
     * field as dd-MM-yyyy, and returns the same string. Example: "30 " and "4" give today's date
     * moved back 30 years and 4 months. Parsing happens before the try, so non-numeric input
     * throws NumberFormatException to the caller.
     */
    private String computeMemberDob(String txtage, String txtmonth) {
        String dob = "";
        int age = Integer.parseInt(txtage.trim());
        int month = Integer.parseInt(txtmonth.trim());
        try {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.YEAR, -age);
            now.add(Calendar.MONTH, -month);
            now.add(Calendar.DAY_OF_YEAR, 0);

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MM-yyyy");
            dob = sdf.format(now.getTime());

            memberDobEdit.setText(sdf.format(now.getTime()));

        } catch (Exception exc) {

        }
        return dob;
    }

    /**
     * Head counterpart of computeMemberDob: it fills headDobEdit from years and months counted
     * back from today, and it parses before the try in the same way.
     */
    private String computeHeadDob(String txtage, String txtmonth) {
        String dob = "";
        int age = Integer.parseInt(txtage.trim());
        int month = Integer.parseInt(txtmonth.trim());
        try {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.YEAR, -age);
            now.add(Calendar.MONTH, -month);
            now.add(Calendar.DAY_OF_YEAR, 0);

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MM-yyyy");
            dob = sdf.format(now.getTime());

            headDobEdit.setText(sdf.format(now.getTime()));

        } catch (Exception exc) {

        }
        return dob;
    }

    /**
     * Queries head rows (person_relation 1) whose name or mobile number contains the typed text,
     * limited to the dialog's Asha when one is chosen. Matches are bound to the autocomplete
     * dropdown after searchDelayMillis.
     */
    private void searchSuggestions(final String searchText) {

        suggestions = new ArrayList<Person>();
        try {
            writableDb = dbHelper.getWritableDatabase();
            String query = "";
            String[] queryArgs = null;
            // The text is passed as a bound LIKE argument wrapped in '%', so "ram" matches any
            // value containing "ram". Without criteria "1" or "2" the query string stays empty.
            if (searchCriteria.equals("1")) {

                if (ashaId.equals("")) {
                    query = "SELECT t1.*,t2.*,v.village_name FROM HW_MASTER_DATA t1 inner join HW_HOUSEHOLD_DATA t2 on t1.household_roster_id = t2.household_roaster_id  inner join VILLAGE v on v.village_id=t1.Village_Id Where  t2.person_relation=1 and t2.person_name like ?";
                    queryArgs = new String[]{"%" + searchText + "%"};
                } else {
                    query = "SELECT t1.*,t2.*,v.village_name FROM HW_MASTER_DATA t1 inner join HW_HOUSEHOLD_DATA t2 on t1.household_roster_id = t2.household_roaster_id  inner join VILLAGE v on v.village_id=t1.Village_Id Where  t1.Asha_id  = ? and t2.person_relation=1 and t2.person_name like ?";
                    queryArgs = new String[]{ashaId, "%" + searchText + "%"};

                }
            } else if (searchCriteria.equals("2")) {

                if (ashaId.equals("")) {
                    query = "SELECT t1.*,t2.*,v.village_name FROM HW_MASTER_DATA t1 inner join HW_HOUSEHOLD_DATA t2 on t1.household_roster_id = t2.household_roaster_id  inner join VILLAGE v on v.village_id=t1.Village_Id Where  t2.person_relation=1 and t2.mobile_number like ?";
                    queryArgs = new String[]{"%" + searchText + "%"};
                } else {
                    query = "SELECT t1.*,t2.*,v.village_name FROM HW_MASTER_DATA t1 inner join HW_HOUSEHOLD_DATA t2 on t1.household_roster_id = t2.household_roaster_id  inner join VILLAGE v on v.village_id=t1.Village_Id Where  t1.Asha_id  = ? and t2.person_relation=1 and t2.mobile_number like ?";
                    queryArgs = new String[]{ashaId, "%" + searchText + "%"};

                }
            }

            // Each row is copied into a Person using column names from both joined tables and the
            // village name.
            Cursor Persons = writableDb.rawQuery(query, queryArgs);
            if (Persons != null && Persons.moveToFirst()) {
                do {

                    Person people = new Person();
                    people.setName(Persons.getString(Persons.getColumnIndex("person_name")));
                    people.setAge(Persons.getString(Persons.getColumnIndex("year_age")));
                    people.setMobileNumber(Persons.getString(Persons.getColumnIndex("mobile_number")));
                    people.setVillage(Persons.getString(Persons.getColumnIndex("village_name")));
                    people.setHouseholdId(Persons.getString(Persons.getColumnIndex("household_roaster_id")));
                    people.setSex(Persons.getString(Persons.getColumnIndex("sex")));
                    people.setDomicile(Persons.getString(Persons.getColumnIndex("domicile")));
                    people.setDob(Persons.getString(Persons.getColumnIndex("dob")));
                    people.setAge(Persons.getString(Persons.getColumnIndex("year_age")));
                    people.setMonthAge(Persons.getString(Persons.getColumnIndex("month_age")));
                    people.setMaritalStatus(Persons.getString(Persons.getColumnIndex("maritial_status")));
                    people.setFatherHusbandName(Persons.getString(Persons.getColumnIndex("father_husband")));

                    suggestions.add(people);

                } while (Persons.moveToNext());
            }
            if (Persons != null) {
                Persons.close();
            }
            // With no matches, the progress bar hides at once and the previous dropdown adapter is
            // kept.
            if (suggestions.size() > 0) {


                // The delayed Runnable uses the suggestions list filled by this call. A later
                // search replaces the field with a new list but does not change the one this
                // Runnable already holds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchProgressBar.setVisibility(View.GONE);
                        suggestionAdapter = new SearchPeopleAdapter(SearchPeopleActivity.this, suggestions);
                        autoCompleteSearch.setAdapter(suggestionAdapter);
                        autoCompleteSearch.showDropDown();

                    }
                }, searchDelayMillis);
            }else{
                searchProgressBar.setVisibility(View.GONE);
            }
        }catch (Exception ex){

        }


    }

    /**
     * Fills the head section from a chosen existing head, stores the head codes in the shared
     * fields, and locks every head input. It then generates the next member id for that household
     * and hides the search panel.
     */
    public void showHeadReadOnly(String headDomicile,String headMaritalStatus,String headSex,String householdRosterId,String headName,
                                 String headDob,String headAgeYear,String headAgeMonth,String headMobile,String headFatherHusbandName){
        headDetailsLayout.setEnabled(false);
        headDetailsLayout.setClickable(false);
        this.headDomicile = headDomicile;
        this.headMaritalStatus = headMaritalStatus;
        this.headSex = headSex;

        if (this.headDomicile.equals("1")) {
            headDomicileYesRadio.setChecked(true);
        } else if (this.headDomicile.equals("2")) {
            headDomicileNoRadio.setChecked(true);
        }

        if (this.headMaritalStatus.equals("1")){
            headMarriedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("2")){
            headUnmarriedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("3")){
            headWidowedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("4")){
            headDivorcedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("5")){
            headGaunaRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("6")){
            headWidowerRadio.setChecked(true);
        }

        if (this.headSex.equals("1")){
            headMaleRadio.setChecked(true);
        }else if (this.headSex.equals("2")){
            headFemaleRadio.setChecked(true);
        }

        householdIdEdit.setText(householdRosterId);
        headNameEdit.setText(headName);
        headDobEdit.setText(headDob);
        headAgeYearEdit.setText(headAgeYear);
        headAgeMonthEdit.setText(headAgeMonth);
        headMobileEdit.setText(headMobile);
        headFatherHusbandEdit.setText(headFatherHusbandName);

        householdIdEdit.setEnabled(false);
        headNameEdit.setEnabled(false);
        headDobEdit.setEnabled(false);
        headAgeYearEdit.setEnabled(false);
        headMobileEdit.setEnabled(false);
        headAgeMonthEdit.setEnabled(false);
        // Disables each radio in the group one by one, so the stored codes cannot be changed while
        // the head is shown read-only.
        for(int i = 0; i < headMaritalGroup.getChildCount(); i++) {
            headMaritalGroup.getChildAt(i).setEnabled(false);
            headMaritalGroup.getChildAt(i).setClickable(false);
        }

        for(int i = 0; i < headDomicileGroup.getChildCount(); i++) {
            headDomicileGroup.getChildAt(i).setEnabled(false);
            headDomicileGroup.getChildAt(i).setClickable(false);
        }
        for(int i = 0; i < headSexGroup.getChildCount(); i++) {
            headSexGroup.getChildAt(i).setEnabled(false);
            headSexGroup.getChildAt(i).setClickable(false);
        }


        memberIdEdit.setText("");
        memberIdEdit.setEnabled(false);
        // Example: household "101789012" with 41 records yields member id "10178901242", the same
        // rule the save handler uses.
        int CountHouseholdRecords = householdDb.getHouseholdRecordCount();

        String newMemeberId = householdIdEdit.getText().toString().concat(String.valueOf(CountHouseholdRecords+1));

        memberIdEdit.setText(newMemeberId.toString());
        searchUserLayout.setVisibility(View.GONE);
        householdIdEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }
    /**
     * Opens a fresh dialog in Update mode and fills it with an existing person. It selects the
     * ANM, village and Asha by id match and then takes the head or member path based on the
     * relation code. It must run after openAddMemberDialog because it writes into the newly bound
     * views.
     */
    public void loadForEdit(String mMembDomicile, String mMembMaritalStatus, String mMembSex,String memberId, String mMembName, String mMembDob, String mMembAge,String mMembMonthAge,
                            String mMembMobile, String anm_id, String asha_id, String village_id,String relationWithHead,String roasterId,String mMembFatherHusband ){
        openAddMemberDialog("Update");



        anmList = householdDb.getAnmList();
        ArrayAdapter<AnmItem> anmSpinnerAdapter = new ArrayAdapter<AnmItem>(this, android.R.layout.simple_spinner_item, anmList);
        anmSpinner.setAdapter(anmSpinnerAdapter);
        anmSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        anmSpinner.setAdapter(anmSpinnerAdapter);
        // Scans for the matching ANM id and selects that position; if no id matches, the spinner
        // keeps its default selection.
        for (int i =0; i<anmSpinnerAdapter.getCount() ; i++ ){
            if (anmList.get(i).getAnmId().equals(anm_id)){
                anmSpinner.setSelection(i);
                break;
            }
        }

        villageList = householdDb.getVillages(preferences.loadSecureValue(this, "SUBCENTERID"));
        ArrayAdapter<VillageItem> villageSpinnerAdapter = new ArrayAdapter<VillageItem>(this, android.R.layout.simple_spinner_item, villageList);
        villageSpinner.setAdapter(villageSpinnerAdapter);
        villageSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villageSpinner.setAdapter(villageSpinnerAdapter);
        for (int i =0; i<villageSpinnerAdapter.getCount() ; i++ ){
            if (villageList.get(i).getVillageId().equals(village_id)){
                villageSpinner.setSelection(i);
                break;
            }
        }
        // Rebuilds the Asha list for the stored village, with extra Ashas appended, so the stored
        // Asha id can be matched.
        ashaList = householdDb.getAshasByVillage(village_id);
        extraAshaList = householdDb.getExtraAshasByVillage(village_id);
        if (extraAshaList.size()>0){
            ashaList.addAll(extraAshaList);
        }
        ArrayAdapter<AshaItem> ashaSpinnerAdapter = new ArrayAdapter<AshaItem>(this, android.R.layout.simple_spinner_item, ashaList);
        ashaSpinner.setAdapter(ashaSpinnerAdapter);
        ashaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ashaSpinner.setAdapter(ashaSpinnerAdapter);
        for (int i =0; i<ashaSpinnerAdapter.getCount() ; i++ ){
            if (ashaList.get(i).getAshaId().equals(asha_id)){
                ashaSpinner.setSelection(i);
                break;
            }
        }
        // Checking a radio fires the memberTypeGroup listener, which sets memberType to "1" or
        // "2". A member's relation code such as "4" therefore ends up as memberType "2".
        memberType=relationWithHead;
        relationCode = relationWithHead;

        if (memberType.equals("1")) {
            headRadio.setChecked(true);}
            else{
            memberRadio.setChecked(true);
        }
        if (relationWithHead.equals("1")){

            // A head being edited shows Head in the relation spinner, and its data goes into the
            // head fields, which stay editable.
            relationSpinner.setSelection(1);
            this.headDomicile = mMembDomicile;
        this.headMaritalStatus = mMembMaritalStatus;
        this.headSex = mMembSex;

        if (this.headDomicile.equals("1")) {
            headDomicileYesRadio.setChecked(true);
        } else if (this.headDomicile.equals("2")) {
            headDomicileNoRadio.setChecked(true);
        }

        if (this.headMaritalStatus.equals("1")){
            headMarriedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("2")){
            headUnmarriedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("3")){
            headWidowedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("4")){
            headDivorcedRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("5")){
            headGaunaRadio.setChecked(true);
        }else if (this.headMaritalStatus.equals("6")){
            headWidowerRadio.setChecked(true);
        }

        if (this.headSex.equals("1")){
            headMaleRadio.setChecked(true);
        }else if (this.headSex.equals("2")){
            headFemaleRadio.setChecked(true);
        }
        householdIdEdit.setText(roasterId);
        headNameEdit.setText(mMembName);
        headFatherHusbandEdit.setText(mMembFatherHusband);
        headDobEdit.setText(mMembDob);
        headAgeYearEdit.setText(mMembAge);
        headAgeMonthEdit.setText(mMembMonthAge);
        headMobileEdit.setText(mMembMobile);
        householdIdEdit.setEnabled(false);
        memberIdEdit.setText(memberId);
        memberIdEdit.setEnabled(false);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        headNameEdit.requestFocus();
        }else{

            // Looks up the household's head row by roster id; only the first Person returned is
            // used to fill the read-only head section. If nothing is found, those fields keep
            // their previous content.
            String selectQuery = "Select d.*, m.* from HW_HOUSEHOLD_DATA d Inner Join " +
                    "HW_MASTER_DATA m where d.person_relation=1 and d.household_roaster_id= '"+roasterId.toString()+"'";
            List<Person> HeadList = new ArrayList<>();
            HeadList = dbHelper.getPeople(selectQuery);
            if (HeadList.size()>0){
                this.headDomicile = HeadList.get(0).getDomicile();
                this.headMaritalStatus = HeadList.get(0).getMaritalStatus();
                this.headSex = HeadList.get(0).getSex();

                if (this.headDomicile.equals("1")) {
                    headDomicileYesRadio.setChecked(true);
                } else if (this.headDomicile.equals("2")) {
                    headDomicileNoRadio.setChecked(true);
                }

                if (this.headMaritalStatus.equals("1")){
                    headMarriedRadio.setChecked(true);
                }else if (this.headMaritalStatus.equals("2")){
                    headUnmarriedRadio.setChecked(true);
                }else if (this.headMaritalStatus.equals("3")){
                    headWidowedRadio.setChecked(true);
                }else if (this.headMaritalStatus.equals("4")){
                    headDivorcedRadio.setChecked(true);
                }else if (this.headMaritalStatus.equals("5")){
                    headGaunaRadio.setChecked(true);
                }else if (this.headMaritalStatus.equals("6")){
                    headWidowerRadio.setChecked(true);
                }

                if (this.headSex.equals("1")){
                    headMaleRadio.setChecked(true);
                }else if (this.headSex.equals("2")){
                    headFemaleRadio.setChecked(true);
                }

                householdIdEdit.setText(roasterId);
                headNameEdit.setText(HeadList.get(0).getName());
                headDobEdit.setText(HeadList.get(0).getDob());
                headAgeYearEdit.setText(HeadList.get(0).getAge());
                headAgeMonthEdit.setText(HeadList.get(0).getMonthAge());
                headMobileEdit.setText(HeadList.get(0).getMobileNumber());
                headFatherHusbandEdit.setText(HeadList.get(0).getFatherHusbandName());

            }




             memberDomicile = mMembDomicile;
             memberMaritalStatus = mMembMaritalStatus;
             memberSex = mMembSex;

            if (memberDomicile.equals("1")) {
                memberDomicileYesRadio.setChecked(true);
            } else if (memberDomicile.equals("2")) {
                memberDomicileNoRadio.setChecked(true);
            }

            if (memberMaritalStatus.equals("1")){
                memberMarriedRadio.setChecked(true);
            }else if (memberMaritalStatus.equals("2")){
                memberUnmarriedRadio.setChecked(true);
            }else if (memberMaritalStatus.equals("3")){
                memberWidowedRadio.setChecked(true);
            }else if (memberMaritalStatus.equals("4")){
                memberDivorcedRadio.setChecked(true);
            }else if (memberMaritalStatus.equals("5")){
                memberGaunaRadio.setChecked(true);
            }else if (memberMaritalStatus.equals("6")){
                memberWidowerRadio.setChecked(true);
            }

            if (memberSex.equals("1")){
                memberMaleRadio.setChecked(true);
            }else if (memberSex.equals("2")){
                memberFemaleRadio.setChecked(true);
            }


            // Re-binds the relation adapter and selects the row whose index equals the stored
            // code; for example "5" selects "Daughter". The spinner's listener stays attached and
            // sets relationCode again. Non-numeric codes throw NumberFormatException.
            relationAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, relationNames);
            relationAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            relationSpinner.setAdapter(relationAdapter);
            relationSpinner.setSelection(Integer.parseInt(relationWithHead));


            memberIdEdit.setText(memberId);
            memberNameEdit.setText(mMembName);
            memberDobEdit.setText(mMembDob);
            memberAgeYearEdit.setText(mMembAge);
            memberAgeMonthEdit.setText(mMembMonthAge);
            memberMobileEdit.setText(mMembMobile);
            memberFatherHusbandEdit.setText(mMembFatherHusband);

            // The head section is locked while a member is edited, so only the member fields can
            // change.
            householdIdEdit.setEnabled(false);
            headNameEdit.setEnabled(false);
            headDobEdit.setEnabled(false);
            headAgeYearEdit.setEnabled(false);
            headMobileEdit.setEnabled(false);
            headAgeMonthEdit.setEnabled(false);
            for(int i = 0; i < headMaritalGroup.getChildCount(); i++) {
                headMaritalGroup.getChildAt(i).setEnabled(false);
                headMaritalGroup.getChildAt(i).setClickable(false);
            }

            for(int i = 0; i < headDomicileGroup.getChildCount(); i++) {
                headDomicileGroup.getChildAt(i).setEnabled(false);
                headDomicileGroup.getChildAt(i).setClickable(false);
            }
            for(int i = 0; i < headSexGroup.getChildCount(); i++) {
                headSexGroup.getChildAt(i).setEnabled(false);
                headSexGroup.getChildAt(i).setClickable(false);
            }
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
            memberNameEdit.requestFocus();
        }


    }


    /**
     * Filters searchResults in memory on every keystroke and shows the matches in a new
     * PeopleAdapter with their count. If nothing is loaded, each keystroke only shows a toast.
     */
    public void setupSearchFilter() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
           if (searchResults != null &&  searchResults.size() > 0){
               // The name is lowercased before the contains check, while the search key is
               // compared exactly as Person returns it.
               String getSearchText = s.toString().toLowerCase();
               List<Person> filteredList = new ArrayList<>();
               for (int i = 0; i < searchResults.size(); i++) {

                   final Person people = searchResults.get(i);
                   final String name = people.getName().toLowerCase();
                   final String text = people.getSearchKey();
                   if (name.contains(getSearchText) || text.contains(getSearchText)) {
                       filteredList.add(searchResults.get(i));

                   }
               }
               // The add button stays visible in both outcomes, so a new household can be added
               // even when nothing matches.
               if (filteredList.size() > 0) {
                   addButton.setVisibility(View.VISIBLE);
                   noRecordImage.setVisibility(View.GONE);
                   usersList.setVisibility(View.VISIBLE);

                   personAdapter = new PeopleAdapter(filteredList, SearchPeopleActivity.this);
                   usersList.setAdapter(personAdapter);
                   countLabel.setText(String.valueOf(filteredList.size()).concat(" :"));
               } else {
                   addButton.setVisibility(View.VISIBLE);
                   noRecordImage.setVisibility(View.VISIBLE);
                   usersList.setVisibility(View.GONE);
                   countLabel.setText("0 :");
               }

           }else{

               Toast.makeText(SearchPeopleActivity.this, "No Data exist", Toast.LENGTH_SHORT).show();
           }



            }

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

    }


    /**
     * Runs the given query through dbHelper.getPeople, replaces searchResults, updates the count
     * label, and shows the name-sorted list or the empty-state image.
     */
    public void loadHouseholds(String query){

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        usersList.setLayoutManager(mLayoutManager);
        usersList.setItemAnimator(new DefaultItemAnimator());
        usersList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Rebinding the previous adapter first keeps the list attached to an adapter even when the
        // query returns no rows.
        usersList.setAdapter(personAdapter);
        searchResults = new ArrayList<>();
        searchResults = dbHelper.getPeople(query);
        countLabel.setText(String.valueOf(searchResults.size()).concat(" :"));

        if (searchResults.size()> 0){
            addButton.setVisibility(View.VISIBLE);
            noRecordImage.setVisibility(View.GONE);
            usersList.setVisibility(View.VISIBLE);


            // Sorted by the case-sensitive name comparator, so uppercase initials sort before
            // lowercase ones, for example "Zara" before "amit".
            Collections.sort(searchResults, new PersonNameComparator());
            personAdapter = new PeopleAdapter(searchResults, this);
            usersList.setAdapter(personAdapter);
        }else{
            addButton.setVisibility(View.VISIBLE);
            noRecordImage.setVisibility(View.VISIBLE);
            usersList.setVisibility(View.GONE);

        }

    }
    /**
     * The first back press opens the leave confirmation and sets backPressedOnce. A second call
     * within 2000 ms goes to the default back handling instead.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        confirmLeave();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
    /**
     * Asks before leaving. "Yes" starts PanelActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears
     * activities above an existing PanelActivity, and then finishes this one; "No" only closes the
     * dialog.
     */
    public void confirmLeave() {

        final Dialog backDialog = new Dialog(SearchPeopleActivity.this);
        backDialog.setContentView(R.layout.customeback);
        TextView title = (TextView) backDialog.findViewById(R.id.txtmessage);
        title.setText("Are you sure, You want to leave?");
        Button btn_no = (Button) backDialog.findViewById(R.id.btn_no);
        Button btn_yes = (Button) backDialog.findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                backDialog.dismiss();

            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(SearchPeopleActivity.this, PanelActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                finish();
            }
        });
        backDialog.show();
    }

    /**
     * Reports this screen to the application's screen tracker each time it comes to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Search People Activity ");
    }


    /**
     * Parses the sync reply and, for each returned row, passes its sync status and keys to the
     * matching dbHelper update. Members, lifestyle, NCD and master data are handled in that order.
     * A missing key or bad JSON throws JSONException, which stops processing, but updates already
     * made stay in place.
     */
    @Override
    public void onResponse(String response, String whichResponse) {

        JSONObject root1 = null;
        try {
            root1 = new JSONObject(response);
            JSONObject response1 = root1.getJSONObject("response");
            JSONArray jsonMembersdata = response1.getJSONArray("jsonHouseholdMembersData");
            if (jsonMembersdata.length() >0){
                for (int i = 0; i < jsonMembersdata.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonMembersdata.get(i);
                    String roster_id = jsonObject.getString("household_roster_id");
                    String member_unique_id = jsonObject.getString("households_member_unique_id");
                    String sub_center_id = jsonObject.getString("subcenter_id");
                    // The status arrives as a string and is parsed to an int; a non-numeric value
                    // throws NumberFormatException, which the JSONException catch does not handle.
                    int status = Integer.parseInt(jsonObject.getString("sync"));
                    dbHelper.updateMemberSync(status, roster_id, member_unique_id, sub_center_id);



                }
            }

            JSONArray jsonLSdata = response1.getJSONArray("jsonHouseholdLifeStyleData");
            if (jsonLSdata.length() >0){
                for (int i = 0; i < jsonLSdata.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonLSdata.get(i);
                    String roster_id = jsonObject.getString("household_roster_id");
                    String member_unique_id = jsonObject.getString("family_member_unique_id");
                    String sub_center_id = jsonObject.getString("subcenter_id");
                    int status = Integer.parseInt(jsonObject.getString("sync"));
                    dbHelper.updateLifeStyleSync(status, roster_id, sub_center_id,member_unique_id);



                }
            }


            JSONArray jsonNCDData = response1.getJSONArray("jsonHouseholdNonCommunicableData");
            if (jsonNCDData.length() >0){
                for (int i = 0; i < jsonNCDData.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonNCDData.get(i);
                    String roster_id = jsonObject.getString("household_roster_id");
                    String member_unique_id = jsonObject.getString("household_member_unique_id");
                    String sub_center_id = jsonObject.getString("subcenter_id");
                    // NCD rows are identified by roster id, member id, subcenter and ailment name,
                    // since one member can have several ailments.
                    String diseas = jsonObject.getString("Ailment_Name");
                    int status = Integer.parseInt(jsonObject.getString("sync"));
                    dbHelper.updateNcdSync(status, roster_id, member_unique_id, sub_center_id,diseas);



                }
            }

            JSONArray jsonMasterData = response1.getJSONArray("jsonHouseholdMasterData");
            if (jsonMasterData.length() >0){
                for (int i = 0; i < jsonMasterData.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonMasterData.get(i);
                    String roster_id = jsonObject.getString("household_roster_id");
                    String village_id = jsonObject.getString("village_id");
                    String subcenter_id = jsonObject.getString("subcenter_id");
                    int status = Integer.parseInt(jsonObject.getString("sync"));
                    dbHelper.updateMasterSync(status, roster_id, village_id, subcenter_id);



                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders Person objects by name using String.compareTo, which is case-sensitive. A null name
     * throws NullPointerException during the sort.
     */
    public class PersonNameComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByName((Person) o1, (Person) o2);
        }


        public int compareByName(Person p1, Person p2) {
            return p1.getName().compareTo(p2.getName());
        }


    }


    /**
     * Orders villages by trimmed name ignoring case, so " amla" sorts before "Bhim". It is used
     * for the dialog's village spinner.
     */
    public class VillageComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByName((VillageItem) o1, (VillageItem) o2);
        }


        public int compareByName(VillageItem v1, VillageItem v2) {
            return v1.getVillageName().trim().compareToIgnoreCase(v2.getVillageName().trim());
        }


    }

    /**
     * Same ordering as VillageComparator, applied to the main screen's search village list in
     * onCreate.
     */
    public class SearchVillageComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByName((VillageItem) o1, (VillageItem) o2);
        }


        public int compareByName(VillageItem v1, VillageItem v2) {
            return v1.getVillageName().trim().compareToIgnoreCase(v2.getVillageName().trim());
        }


    }



}
