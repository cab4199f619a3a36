/*
 * Builds one section of a patient visit form at run time from question rows loaded through
 * DatabaseHelper. Each row becomes a numeric box, text box, multi-select check boxes, spinner,
 * radio group or date box, sometimes under a header check box. Entered values go into two maps:
 * answers holds what gets saved, and answerValues holds what is shown again when the form is
 * redrawn; header ticks go to checkboxValues. Some choices change field states in the database and
 * call buildForm again with a refreshed list, gated by the pendingRefresh counter. The save button
 * checks the gravida, parity, abortion and live-birth counts and the IUCD dates, and recomputes
 * flags with ReferralFlagger; after confirmation it replaces this encounter's stored answers and
 * tells the host activity the section is done.
 */
package com.cylara.aarogyakendra.extra;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.CustomTextViewHeading;
import com.cylara.aarogyakendra.Utils.DecimalInputFilter;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.ImageDialog;
import com.cylara.aarogyakendra.Utils.ReferralFlagger;
import com.cylara.aarogyakendra.aarogyakendra.VaccineAdapter;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.AncAnswer;
import com.cylara.aarogyakendra.data.MedicineItem;
import com.cylara.aarogyakendra.data.SpinnerOption;
import com.cylara.aarogyakendra.data.Vaccination;
import com.cylara.aarogyakendra.data.VisitItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static com.cylara.aarogyakendra.extra.SelectionState.*;

/**
 * The host activity must implement FragmentInteractionListener or onAttach throws, and it is cast
 * to Extra after a save. Build state lives in instance fields shared by every listener, so a
 * rebuild replaces all views but keeps earlier answers in the maps.
 */
public class VisitFormFragment extends Fragment {

    /**
     * Static, so every instance shares one helper through this name; each onCreate replaces it
     * with a new DatabaseHelper for the current activity.
     */
    public static DatabaseHelper dataStore;
    Calendar calendar;
    /**
     * visitItems is the first question list, fetched with menuFilter. refreshedItems is fetched
     * again after a choice that changes field states, with getSelectedFieldIds() as the filter,
     * and is what buildForm redraws from.
     */
    List<VisitItem> visitItems, refreshedItems;

    /**
     * Every widget created by buildForm is appended here, and a rebuild appends the new widgets
     * after the old ones instead of clearing the list.
     */
    List<View> inputViews;
    List<SpinnerOption> options;
    LinearLayout optionsContainer, medicinesContainer;
    /**
     * Field id to the value the save writes. The same map object is stored in allAnswers at the
     * end of buildForm, so later puts and removes made by listeners reach the save code without
     * another put.
     */
    HashMap<String, String> answers;
    /**
     * True on the first build after onCreate and again before the rebuild that follows radio
     * option 541. While true, every header check box is recorded as unticked. buildForm sets it
     * false when it finishes.
     */
    boolean initialLoad;
    ReferralFlagger referralFlagger;
    Button saveButton;
    EncryptedPrefs prefs;
    /**
     * Bounds parsed from a field's "min-max" text the last time a numeric field was validated.
     * minText and maxText keep the same parts as written, for the error message.
     */
    double minValue = 0, maxValue = 0;
    String minText = "", maxText = "";
    /**
     * Flag strings from ReferralFlagger. The indicator shows the part of each before its first
     * underscore.
     */
    ArrayList<String> alerts = null;
    /**
     * Date picked for field 13. Field 19 is accepted only when it falls more than 28 days after
     * this date.
     */
    String ttDate = "";
    /**
     * Section id to that section's answers map. The save walks every entry of every map held here.
     */
    HashMap<String, HashMap<String, String>> allAnswers = new HashMap<>();
    String sectionId = "";
    String serviceId = "";
    String subserviceId = "";
    /**
     * Entries of the form "id:name:quantity" added from the medicine dialog.
     * refreshMedicineButtons draws one removable button for each entry.
     */
    ArrayList<String> medicineList = new ArrayList<>();
    String draftValue = null;
    String draftKey = null;
    public FragmentInteractionListener listener;
    /**
     * Page index from the arguments. After a save the host is asked to select this page.
     */
    private int position;
    /**
     * Dates picked for fields 177 and 185, in dd-MM-yyyy. When both are set, the save button
     * requires the removal to fall at least one whole day after the insertion.
     */
    private String iucdInsertionDate = "", iucdRemovalDate = "";
    private String gender = "";
    private String ancDate = "";
    /**
     * Options of the most recent plain spinner built. The field 21 restore searches this list, so
     * it matches the spinner built just before it.
     */
    private ArrayList<String> spinnerItems;
    /**
     * Filter passed to the first getVisitItems call. No code in this class changes it, so the
     * first build uses an empty filter.
     */
    private String menuFilter = "";
    /**
     * Counts entered in fields 53, 44, 55 and 59, or restored from earlier ANC answers, and
     * checked against each other on save. Each stays 0 while its field is empty.
     */
    private Integer gravida = 0, parity = 0, abortion = 0, livebirth = 0;
    /**
     * Field id to what a redraw shows again: typed text, a spinner option's text or id, a radio
     * button's numeric id as text, or a multi-select list's text. buildForm reads it through
     * getAnswer.
     */
    private HashMap<String, String> answerValues = new HashMap<>();
    /**
     * Header check box state by field id, as "true" or "false". It decides whether the numeric box
     * or radio options under a header with test flag "1" are enabled.
     */
    private HashMap<String, String> checkboxValues = new HashMap<>();
    /**
     * Counts pending rebuild requests. A listener rebuilds only when its own increment brings the
     * count to exactly 1, and it then resets the count to 0.
     */
    private int pendingRefresh = 0;
    /**
     * The ticked tags of each multi-select field, by field id. toggleSelection adds and removes them.
     */
    HashMap<String, ArrayList<String>> selectedOptions = new HashMap<>();


    /**
     * Packs the three ids and the page position into the arguments that onCreateView reads back. A
     * fragment created without them keeps its ids as empty strings.
     */
    public static VisitFormFragment newInstance(String sectionID, String serviceID, String subserviceID, int position) {
        VisitFormFragment tab = new VisitFormFragment();
        Bundle args = new Bundle();
        args.putString("sectionID", sectionID);
        args.putString("serviceID", serviceID);
        args.putString("subserviceID", subserviceID);
        args.putInt("position", position);
        tab.setArguments(args);
        return tab;
    }

    /**
     * Prepares per-instance helpers and empties both restore maps before any view exists, so each
     * new fragment starts with nothing to restore until buildForm fills the maps.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the activity window to keep the soft keyboard hidden when it gains focus, so the
        // keyboard opens only when a box is tapped.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dataStore = new DatabaseHelper(getActivity());
        initialLoad = true;
        prefs = new EncryptedPrefs();
        referralFlagger = new ReferralFlagger();
        checkboxValues.clear();
        answerValues.clear();
        // The visit's flags so far: a section saved with no answers keeps those of earlier sections.
        alerts = AppConfig.flags;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSavedInstanceState) {
        // The layout must contain medicinesContainerLL, saveButton and customOptionLL, which are
        // looked up below.
        View view = inflater.inflate(R.layout.fragment_tab1, container, false);
        // get the section values from bundle
        if (getArguments() != null) {
            this.sectionId = getArguments().getString("sectionID");
            this.serviceId = getArguments().getString("serviceID");
            this.subserviceId = getArguments().getString("subserviceID");
            this.position = getArguments().getInt("position");
            // Later decides whether six named multi-select options are disabled; only the value
            // "1" does that.
            gender = prefs.loadSecureValue(getActivity(), AppConfig.KEY_GENDER);
            // Called before the per-section resets below and before the question list is fetched.
            dataStore.prepareFieldStates();
        }
        // The stored SECTIONID marks the section whose answers are being kept. The first fragment
        // to run stores its own id, and a successful save sets it back to null so the next section
        // can claim it.
        if (prefs.loadSecureValue(getActivity(), "SECTIONID") == null) {
            prefs.saveSecureValue(getActivity(), "SECTIONID", this.sectionId);
        }
        // Arriving at a section other than the stored one empties both restore maps. A null
        // sectionId would throw here, so the "sectionID" argument is needed.
        if (!this.sectionId.equals(prefs.loadSecureValue(getActivity(), "SECTIONID"))) {
            answerValues.clear();
            checkboxValues.clear();
        }

        // Opening section 4 marks every field that depends on field 235 with state "0", so the
        // section starts from those states whatever was chosen before.
        if (this.sectionId.equals("4")) {
            // reset the fields that depend on field 235
            String[] ancIds = dataStore.getDependentFieldIds("235").split(",");

            // getDependentFieldIds returns a comma-separated list. An empty list splits into one
            // empty element, so setFieldState is still called once, with an empty id.
            for (int i = 0; i < ancIds.length; i++) {
                dataStore.setFieldState(ancIds[i], "0");
            }
        }

        // Section 2 does the same for the dependents of field 161, whose option 1613 later sets
        // them back to "1".
        if (this.sectionId.equals("2")) {
            // reset the fields that depend on field 161
            String[] childIds = dataStore.getDependentFieldIds("161").split(",");

            for (int i = 0; i < childIds.length; i++) {
                dataStore.setFieldState(childIds[i], "0");
            }
        }

        medicinesContainer = (LinearLayout) view.findViewById(R.id.medicinesContainerLL);
        answers = new HashMap<>();
        saveButton = (Button) view.findViewById(R.id.saveButton);
        visitItems = new ArrayList<>();
        refreshedItems = new ArrayList<>();
        // The empty list assigned above is replaced at once by the query result. The first build
        // passes menuFilter as the fourth argument.
        visitItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, menuFilter);
        options = dataStore.getSpinnerOptions(serviceId, subserviceId);
        inputViews = new ArrayList<>();
        optionsContainer = (LinearLayout) view.findViewById(R.id.customOptionLL);
        // buildForm needs optionsContainer, answers and inputViews set first, since it adds to all
        // three.
        buildForm(visitItems);
        // save button click listener
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any NullPointerException in the steps below is caught and ignored, which ends
                // the click with no dialog.
                try {
                    // Moving focus onto the button makes a box still being edited lose focus. Its
                    // focus listener then validates and records the value before the checks read
                    // gravida and the other counts.
                    v.requestFocusFromTouch();
                    InputMethodManager lManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    lManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    // Example: gravida 4 and parity 2 pass the first check. Abortion may then be
                    // at most 4 - 2 = 2, and with abortion 1 livebirth may be at most 4 - 1 = 3.
                    // Each failure shows a toast and returns before any flag update or dialog.
                    if (parity > gravida) {
                        Toast.makeText(getActivity(), "Parity cannot be more than gravida", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (abortion > (gravida - parity)) {
                        Toast.makeText(getActivity(), "Please fill valid value for abortion", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (livebirth > (gravida - abortion)) {
                        Toast.makeText(getActivity(), "Please fill valid value for Livebirth", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // This check runs only when both dates are set. diffInDays is removal minus
                    // insertion in whole days, rounded toward zero, so the same day gives 0 and is
                    // blocked while two days later gives 2 and passes. A parse failure is
                    // swallowed and the save goes on.
                    if (!iucdInsertionDate.toString().equals("") && !iucdRemovalDate.toString().equals("")) {
                        try {
                            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                            Date date11 = myFormat.parse(iucdInsertionDate);
                            Date date22 = myFormat.parse(iucdRemovalDate);
                            long diff = date22.getTime() - date11.getTime();
                            int diffInDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                            if (diffInDays <= 0) {
                                Toast.makeText(getActivity(), "IUCD Insertion Dt Cannot be more than IUCD Removal Dt", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception e) {
                        }
                    }

                    final String anc = prefs.loadSecureValue(getActivity(), "anc");

                    Date now = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    String currentDate = sdf.format(now);
                    // alerts is replaced on every entry, so it ends as the list returned by the
                    // last updateFlags call. When allAnswers holds no values it keeps
                    // AppConfig.flags from onCreate.
                    for (Map.Entry<String, HashMap<String, String>> outerEntry : allAnswers.entrySet()) {
                        Map<String, String> innerMap = outerEntry.getValue();
                        for (Map.Entry<String, String> entry : innerMap.entrySet()) {
                            String fieldId = entry.getKey();
                            String fieldValue = entry.getValue();
                            alerts = referralFlagger.updateFlags(fieldId, subserviceId, fieldValue);
                        }
                    }
                    if (alerts.size() > 0) {
                        Set<String> set = new HashSet<>();
                        // Each flag is cut at its first underscore and given a trailing comma, and
                        // the Set drops repeats. Flags "X_1" and "X_2" both become "X,", shown
                        // once as "[X,]". HashSet order is unspecified, so several prefixes may
                        // appear in any order.
                        for (Object str : alerts) {
                            set.add(str.toString().split("_")[0] + ",");
                        }
                        Extra.indicatorView.setText(set.toString());
                        Extra.indicatorView.setBackgroundColor(getResources().getColor(R.color.lightred));
                    } else {
                        Extra.indicatorView.setText("Normal");
                        Extra.indicatorView.setBackgroundColor(getResources().getColor(R.color.lightgreen));
                    }
                    // The confirmation dialog does the writing. The flag and indicator updates
                    // above have already run, even if the user then declines.
                    showSaveDialog();
                } catch (NullPointerException e) {
                }
            }
        });

        return view;
    }

    /**
     * Asks for confirmation, and only "yes" writes. For the current Extra.encounterId, the write
     * replaces each field's stored rows with the value held in allAnswers, stamping today's date
     * and the visit number saved under "anc".
     */
    public void showSaveDialog() {
        AlertDialog.Builder pullUpAlert = new AlertDialog.Builder(getActivity());
        pullUpAlert.setMessage("Do You want to save data");
        pullUpAlert.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Read once per confirmed save, so every row written here carries the same visit
                // number.
                final String anc = prefs.loadSecureValue(getActivity(), "anc");

                Date now = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                // Formatted once, so every row in this save gets the same dd-MM-yyyy stamp in both
                // date arguments.
                String currentDate = sdf.format(now);
                for (Map.Entry<String, HashMap<String, String>> outerEntry : allAnswers.entrySet()) {
                    Map<String, String> innerMap = outerEntry.getValue();
                    for (Map.Entry<String, String> entry : innerMap.entrySet()) {
                        String fieldId = entry.getKey();
                        String fieldValue = entry.getValue();
                        // Deleting existing rows first means saving a section twice keeps one row
                        // per field and encounter, holding the newest value.
                        int count = dataStore.countAnswers(fieldId, Extra.encounterId);
                        if (count > 0) {
                            dataStore.deleteAnswers(fieldId, Extra.encounterId);
                        }

                        // numeric fields are stored as whole numbers
                        if (!fieldValue.equals("")) {
                            if (fieldId.equals("85")) {
                                // These ids are parsed as a double and cut to the whole part:
                                // "12.0" becomes "12", "12.7" becomes "12" and "-3.5" becomes
                                // "-3". Numeric boxes store String.valueOf(double), so a typed 12
                                // arrives here as "12.0".
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                                // Field 85 also overwrites the patient's stored age with the
                                // truncated value.
                                dataStore.updatePatientAge(fieldValue, Extra.patientId);
                            } else if (fieldId.equals("24")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("25")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("2")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("3")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("7")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("8")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("10")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("24")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("25")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("26")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("44")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("53")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("55")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            } else if (fieldId.equals("59")) {
                                long longValue = new Double(fieldValue).longValue();
                                fieldValue = String.valueOf(longValue);
                            }

                        }
                        // Empty values are not skipped, so a field whose answer is "" still gets a
                        // row.
                        dataStore.insertAnswer(fieldValue, fieldId, currentDate, currentDate, Extra.encounterId, anc, 0);
                    }
                }
                // The indicator is set again from alerts as left by the save button click, with
                // the same prefix formatting.
                if (alerts.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    Set<String> set = new HashSet<>();
                    for (Object str : alerts) {
                        set.add(str.toString().split("_")[0] + ",");
                    }
                    Extra.indicatorView.setText(set.toString());
                    Extra.indicatorView.setBackgroundColor(getResources().getColor(R.color.lightred));
                } else {
                    Extra.indicatorView.setText("Normal");
                    Extra.indicatorView.setBackgroundColor(getResources().getColor(R.color.lightgreen));
                }
                // Clearing SECTIONID lets the next section's fragment store its own id and keep
                // its answers instead of clearing them.
                prefs.saveSecureValue(getActivity(), "SECTIONID", null);
                // After the toast, the host activity is cast to Extra, marks this section done and
                // moves to the page given by position. A host of any other type throws
                // ClassCastException here.
                Toast.makeText(getActivity(), "Record Saved Successfully", Toast.LENGTH_SHORT).show();
                ((Extra) getActivity()).markSectionDone(sectionId);
                ((Extra) getActivity()).selectPage(position);
            }
        });
        pullUpAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        (pullUpAlert.create()).show();
    }

    /**
     * This method builds and draws the form based on the visit items received from DB
     */
    private void buildForm(List<VisitItem> visitItems) {
        // One try covers the whole loop. An exception from any item, such as a field id that
        // parseInt rejects, stops the remaining items, but the code after the catch still
        // registers answers and clears initialLoad.
        try {
            // clear view
            optionsContainer.removeAllViewsInLayout();
            // loop the visit items
            for (int i = 0; i < visitItems.size(); i++) {
                // get the visit item
                VisitItem visitItem = visitItems.get(i);
                // values from the visit item
                final String fieldTitle = visitItem.getQuestionText();
                // Type codes handled below: "1" numeric box, "2" text box, "3" multi-select check
                // boxes, "4" spinner, "5" radio group, "6" date box. Any other code gets only the
                // heading.
                String fieldInputType = visitItem.getQuestionType();
                final String fieldOptions = visitItem.getOptions();
                final String fieldId = visitItem.getQuestionId();
                final String isEnabled = visitItem.getTestApplicable();
                String minMax = visitItem.getValidation();

                // A test flag of "1" turns the title into a check box whose tick gates this
                // field's numeric box or radio options. Any other value shows a plain heading.
                if (visitItem.getTestApplicable().equals("1")) {
                    final CheckBox checkBox = new CheckBox(getActivity());
                    inputViews.add(checkBox);
                    checkBox.setTag(fieldTitle);
                    // The header box takes the field id as its view id, the same id the input
                    // widget below receives.
                    checkBox.setId(Integer.parseInt(fieldId));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 15;
                    params.bottomMargin = 0;
                    params.leftMargin = 0;

                    checkBox.setText(fieldTitle);
                    checkBox.setTextSize(18);
                    checkBox.setTextColor(getResources().getColor(R.color.colorPrimary));
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Both branches increment pendingRefresh, so a tick or untick rebuilds
                            // the form when no other request is pending. The rebuild passes
                            // getSelectedFieldIds() as the filter, and the new build reads the
                            // value put into checkboxValues just before.
                            String checkBoxValue = "";
                            if (checkBox.isChecked()) {
                                checkBoxValue = "true";
                                pendingRefresh++;
                            } else {
                                checkBoxValue = "false";
                                pendingRefresh++;
                            }
                            checkboxValues.put(fieldId, checkBoxValue);
                            if (checkboxValues.containsKey(fieldId) && pendingRefresh == 1) {
                                refreshedItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, dataStore.getSelectedFieldIds() + "");
                                buildForm(refreshedItems);
                                pendingRefresh = 0;
                            }
                            // Setting the same state again does not call this listener, because a
                            // CompoundButton reports only real changes.
                            if (checkboxValues.size() > 0) {
                                if (getCheckValue(fieldId).equals("true")) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                            }

                        }
                    });

                    // On the first build every header box is recorded as unticked, so every gated
                    // numeric box and radio option starts disabled.
                    if (initialLoad) {
                        checkboxValues.put(fieldId, "false");
                    }
                    if (checkboxValues.size() > 0) {
                        String check = getCheckValue(String.valueOf(fieldId));
                        if (check != null && !check.equals("")) {
                            if (check.equals("true")) {
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }
                        }
                    }
                    optionsContainer.addView(checkBox, params);
                } else {
                    CustomTextViewHeading checkBoxTitle = new CustomTextViewHeading(getActivity());
                    checkBoxTitle.setTextSize(18);
                    checkBoxTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    checkBoxTitle.setPadding(0, 15, 0, 15);
                    checkBoxTitle.setText(fieldTitle);
                    optionsContainer.addView(checkBoxTitle);
                }

                // Numeric box. The value is checked against the field's range only when the user
                // presses Done or focus changes. setText from the restores below does not run
                // those checks.
                if (fieldInputType.equals("1")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(20, 0, 20, 0); // left, top, right, bottom
                    TextInputLayout textInputLayout = new TextInputLayout(getActivity());
                    textInputLayout.setHint(getString(R.string.hint1));
                    textInputLayout.setLayoutParams(layoutParams);
                    textInputLayout.setBackground(getResources().getDrawable(R.drawable.et_background));
                    textInputLayout.setPadding(20, 0, 20, 0);
                    final EditText input = new EditText(getActivity());
                    textInputLayout.addView(input);
                    // Number with a decimal point. No signed flag is set, so a minus sign cannot
                    // be typed.
                    input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    input.setId(Integer.parseInt(fieldId));

                    // A gated box is enabled only while its header is ticked. When unticked, an
                    // earlier answer is dropped only if it is in both answerValues and answers; an
                    // answer held in just one map stays.
                    if (checkboxValues.size() > 0) {
                        String check = getCheckValue(String.valueOf(fieldId));
                        if (check != null && !check.equals("")) {
                            if (isEnabled.equals("1")) {
                                if (check.equals("true")) {
                                    input.setEnabled(true);
                                } else {
                                    input.setEnabled(false);
                                    if (answerValues.containsKey(fieldId)) {
                                        if (answers.containsKey(fieldId)) {
                                            answerValues.remove(fieldId);
                                            answers.remove(fieldId);
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Captured for the listeners, which read this item's range text each time they
                    // run.
                    final List<VisitItem> list = visitItems;
                    this.inputViews.add(input);
                    optionsContainer.addView(textInputLayout);
                    // Field 85 starts with the person's stored age, and that text goes straight
                    // into answers.
                    if (fieldId.equals("85")) {
                        input.setText(Extra.person.getAge());
                        this.answers.put(fieldId, input.getText().toString());
                    }
                    final int index = i;
                    // editor action listener
                    input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            try {

                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    if (!input.getText().toString().equals("")) {
                                        double value = Double.parseDouble(input.getText().toString());
                                        String minmax = list.get(index).getValidation();
                                        // The range text is "min-max" split on "-": "10-50" gives
                                        // 10 and 50. A negative minimum splits into an empty first
                                        // part, parseDouble throws, and the catch skips the rest.
                                        // minValue and maxValue are shared by all inputs. When
                                        // this field's range is "" or "NA", any value is accepted.
                                        if (!minmax.equals("") && !minmax.equals("NA")) {
                                            String[] rangeParts = minmax.split("-");
                                            minValue = Double.parseDouble(rangeParts[0]);
                                            minText = rangeParts[0];
                                            maxValue = Double.parseDouble(rangeParts[1]);
                                            maxText = rangeParts[1];
                                            input.setFilters(new InputFilter[]{new DecimalInputFilter(10, 1)});
                                        }
                                        if (minmax.equals("") || minmax.equals("NA") || (value >= minValue && value <= maxValue)) {
                                            // answers gets the double's text, so 12 is kept as
                                            // "12.0"; the save dialog later cuts listed ids back
                                            // to whole numbers.
                                            answers.put(fieldId, String.valueOf(value));
                                            input.setTextColor(getResources().getColor(R.color.black));
                                        } else {
                                            // Out of range, the box is cleared and the answer
                                            // removed. Example: with range "5-40", entering 60
                                            // clears the box and the error names min 5 and max 40.
                                            input.setText("");
                                            answers.remove(fieldId);
                                            input.setHintTextColor(getResources().getColor(R.color.lightred));
                                            input.setError("Please enter values min :" + minText + " and max :" + maxText);
                                        }
                                        // pendingValue202 and pendingValue168 are statics imported
                                        // from SelectionState, not fields of this class.
                                        if (fieldId.equals("202")) {
                                            pendingValue202 = String.valueOf(value);
                                        } else if (fieldId.equals("168")) {
                                            pendingValue168 = String.valueOf(value);
                                        }
                                        // parseInt reads the box text, not the double, so "2.5"
                                        // throws and the catch skips answerValues.put, though
                                        // answers already holds 2.5. After an out-of-range value
                                        // the box is empty, and parseInt("") throws the same way.
                                        if (fieldId.equals("53")) {
                                            gravida = Integer.parseInt(input.getText().toString());
                                        }
                                        if (fieldId.equals("44")) {
                                            parity = Integer.parseInt(input.getText().toString());
                                        }
                                        if (fieldId.equals("55")) {
                                            abortion = Integer.parseInt(input.getText().toString());
                                        }
                                        if (fieldId.equals("59")) {
                                            livebirth = Integer.parseInt(input.getText().toString());
                                        }
                                        // answerValues keeps the raw text, so a redraw shows "12"
                                        // as typed while answers holds "12.0".
                                        answerValues.put(fieldId, "" + input.getText().toString());
                                    }
                                }
                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }
                            // Returning false lets the keyboard still carry out its own Done
                            // action.
                            return false;
                        }
                    });

                    // Focus changed listener
                    input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            try {
                                if (!input.getText().toString().equals("")) {
                                    double value = Double.parseDouble(input.getText().toString());
                                    String minmax = list.get(index).getValidation();
                                    if (!minmax.equals("") && !minmax.equals("NA")) {
                                        String[] rangeParts = minmax.split("-");
                                        minValue = Double.parseDouble(rangeParts[0]);
                                        minText = rangeParts[0];
                                        maxValue = Double.parseDouble(rangeParts[1]);
                                        maxText = rangeParts[1];
                                        input.setFilters(new InputFilter[]{new DecimalInputFilter(10, 1)});
                                    }
                                    if (minmax.equals("") || minmax.equals("NA") || (value >= minValue && value <= maxValue)) {
                                        answers.put(fieldId, String.valueOf(value));
                                        input.setTextColor(getResources().getColor(R.color.black));
                                    } else {
                                        input.setText("");
                                        answers.remove(fieldId);
                                        input.setHintTextColor(getResources().getColor(R.color.lightred));
                                        input.setError("Please enter values min :" + minText + " and max :" + maxText);
                                    }
                                    if (fieldId.equals("202")) {
                                        pendingValue202 = String.valueOf(value);
                                    } else if (fieldId.equals("168")) {
                                        pendingValue168 = String.valueOf(value);
                                    }
                                    if (fieldId.equals("53")) {
                                        gravida = Integer.parseInt(input.getText().toString());
                                    }
                                    if (fieldId.equals("44")) {
                                        parity = Integer.parseInt(input.getText().toString());
                                    }
                                    if (fieldId.equals("55")) {
                                        abortion = Integer.parseInt(input.getText().toString());
                                    }
                                    if (fieldId.equals("59")) {
                                        livebirth = Integer.parseInt(input.getText().toString());
                                    }
                                    answerValues.put(fieldId, "" + input.getText().toString());
                                }
                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }
                        }
                    });

                    // For subservice "1", earlier ANC answers fill fields 53, 44, 55 and 59 and
                    // set the counts used by the save checks. A stored answer that is not a whole
                    // number throws in parseInt; the outer catch takes it and the remaining items
                    // are not built.
                    if (fieldId.equals("53")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals("53")) {
                                    input.setText(ancAnswer.getAnswer());
                                    answers.put(fieldId, ancAnswer.getAnswer().toString());
                                    gravida = Integer.parseInt(ancAnswer.getAnswer());
                                }
                            }
                        }
                    }

                    if (fieldId.equals("44")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals("44")) {
                                    input.setText(ancAnswer.getAnswer());
                                    answers.put(fieldId, ancAnswer.getAnswer().toString());
                                    parity = Integer.parseInt(ancAnswer.getAnswer());
                                }
                            }
                        }
                    }

                    if (fieldId.equals("55")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals("55")) {
                                    input.setText(ancAnswer.getAnswer());
                                    answers.put(fieldId, ancAnswer.getAnswer().toString());
                                    abortion = Integer.parseInt(ancAnswer.getAnswer());
                                }
                            }
                        }
                    }

                    if (fieldId.equals("59")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals("59")) {
                                    input.setText(ancAnswer.getAnswer());
                                    answers.put(fieldId, ancAnswer.getAnswer().toString());
                                    livebirth = Integer.parseInt(ancAnswer.getAnswer());
                                }
                            }
                        }
                    }

                    // A value kept in answerValues, for example from before a rebuild, goes back
                    // into the box. answers is not touched here and still holds whatever was
                    // recorded earlier, since the map lives across rebuilds.
                    if (answerValues.size() > 0) {
                        String answer = getAnswer(String.valueOf(fieldId));
                        if (answer != null && !answer.equals("")) {
                            input.setText(answer);
                        }
                    }
                }

                // Single-line text box with no range check. It records text on every change.
                if (fieldInputType.equals("2")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout textInputLayout = new TextInputLayout(getActivity());
                    layoutParams.rightMargin = 20;
                    layoutParams.leftMargin = 20;
                    textInputLayout.setLayoutParams(layoutParams);
                    textInputLayout.setHint(getString(R.string.hint2));
                    textInputLayout.setPadding(20, 0, 20, 0);
                    textInputLayout.setBackground(getResources().getDrawable(R.drawable.et_background));
                    final EditText textInput = new EditText(getActivity());
                    textInputLayout.addView(textInput);
                    textInput.setSingleLine(true);
                    textInput.setMaxLines(1);
                    textInput.setId(Integer.parseInt(fieldId));
                    this.inputViews.add(textInput);
                    optionsContainer.addView(textInputLayout);

                    // Field 83 starts with the person's name, recorded in both maps at once so it
                    // is saved even if left untouched.
                    if (fieldId.equals("83")) {
                        // adding name of patient to name field
                        textInput.setText(Extra.person.getName());
                        answers.put(fieldId, textInput.getText().toString());
                        answerValues.put(fieldId, "" + textInput.getText().toString());
                    }

                    // This is the visit number. For subservice "1" with earlier visits it is
                    // ancCount + 1, so 2 earlier visits give "3"; otherwise it is "1". The box
                    // is disabled, and the value is written to prefs as "anc", which saving stores
                    // with every answer.
                    if (fieldId.equals("16")) {
                        if (Extra.ancCount > 0 && subserviceId.equals("1")) {
                            textInput.setText(String.valueOf(Extra.ancCount + 1));
                            textInput.setClickable(false);
                            textInput.setEnabled(false);
                        } else {
                            textInput.setText("1");
                            textInput.setClickable(false);
                            textInput.setEnabled(false);
                        }
                        answers.put(fieldId, textInput.getText().toString());
                        answerValues.put(fieldId, "" + textInput.getText().toString());
                        prefs.saveSecureValue(getActivity(), "anc", textInput.getText().toString());
                    }

                    // Only non-empty text is recorded, so clearing the box keeps the last
                    // non-empty value in both maps.
                    textInput.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable s) {
                            if (s.length() > 0) {
                                answers.put(fieldId, s.toString());
                                answerValues.put(fieldId, "" + s);
                            }
                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                    });

                    // The watcher is already attached, so setText below records the restored text
                    // in both maps again.
                    if (answerValues.size() > 0) {

                        String answer = getAnswer(String.valueOf(fieldId));
                        if (answer != null && !answer.equals("")) {
                            textInput.setText(answer);
                        }
                    }
                }

                // Multi-select, one check box per option. A click records the field's whole
                // selection list, as built by toggleSelection, in both maps as text such as "[A,
                // B]".
                if (fieldInputType.equals("3")) {
                    // The pattern splits on commas and removes spaces around them: "A , B,C" gives
                    // A, B and C.
                    final List<String> optionsMultiSelect = Arrays.asList(fieldOptions.split("\\s*,\\s*"));

                    for (int j = 0; j < optionsMultiSelect.size(); j++) {
                        final CheckBox checkBox = new CheckBox(getActivity());
                        this.inputViews.add(checkBox);
                        // When gender is "1", options whose text equals one of the six listed
                        // names are shown unchecked and disabled; other options are built as
                        // usual.
                        if (gender.equals("1")) {
                            checkBox.setTag(optionsMultiSelect.get(j));
                            // The id joins the field id and the option index as text before
                            // parsing, so field 161 option 3 gives 1613, which the click listener
                            // tests for.
                            checkBox.setId(Integer.parseInt(fieldId + j));
                            ArrayList<String> list = new ArrayList<>();
                            list.add("Menstrual Hygiene");
                            list.add("Irregular Menstrual Cycle");
                            list.add("Pain During Menstrual Cycle");
                            list.add("Foul Smelling Discharge");
                            list.add("Pregnancy");
                            list.add("Heavy Bleeding During Menstrual Cycle");
                            for (String str : list) {
                                if (optionsMultiSelect.get(j).equals(str)) {
                                    checkBox.setChecked(false);
                                    checkBox.setEnabled(false);
                                }
                            }
                        } else {
                            checkBox.setTag(optionsMultiSelect.get(j));
                            checkBox.setId(Integer.parseInt(fieldId + j));
                        }

                        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        buttonParams.topMargin = 3;
                        buttonParams.bottomMargin = 3;
                        buttonParams.leftMargin = 15;

                        final String listValue = optionsMultiSelect.get(j);
                        // The click listener is attached only when the box becomes checked. A
                        // CompoundButton toggles before calling its click listener, so the tap
                        // that first checks the box already runs it.
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    checkBox.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String tag = v.getTag().toString();
                                            int id = v.getId();
                                            // Flips this tag in the field's list; the list's text
                                            // form, such as "[A, B]", becomes the answer in both
                                            // maps.
                                            ArrayList selectedOptions = toggleSelection(tag, fieldId, id);
                                            answers.put(fieldId, selectedOptions.toString());
                                            answerValues.put(fieldId, selectedOptions.toString());
                                            if (fieldId.equals("161")) {
                                                // Option 1613 of field 161 drives its dependents.
                                                // Ticking marks each one "1"; unticking drops
                                                // answers held in both maps for each dependent and
                                                // marks it "0". Either way refreshedItems is fetched
                                                // with getSelectedFieldIds() and a rebuild is
                                                // requested.
                                                if (id == 1613) {
                                                    if (checkBox.isChecked()) {
                                                        String[] clearRadioIds = dataStore.getDependentFieldIds(fieldId).split(",");
                                                        for (int i = 0; i < clearRadioIds.length; i++) {
                                                            dataStore.setFieldState(clearRadioIds[i], "1");
                                                        }
                                                        refreshedItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, dataStore.getSelectedFieldIds() + "");
                                                        pendingRefresh++;
                                                    } else {
                                                        String[] clearRadioIds = dataStore.getDependentFieldIds(fieldId).split(",");
                                                        if (clearRadioIds.length > 0) {
                                                            for (int i = 0; i < clearRadioIds.length; i++) {
                                                                if (answerValues.containsKey(clearRadioIds[i].toString())) {
                                                                    if (answers.containsKey(clearRadioIds[i].toString())) {
                                                                        answerValues.remove(clearRadioIds[i].toString());
                                                                        answers.remove(clearRadioIds[i].toString());
                                                                        dataStore.setFieldState(clearRadioIds[i], "0");
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        refreshedItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, dataStore.getSelectedFieldIds() + "");
                                                        pendingRefresh++;
                                                    }
                                                    // The rebuild runs only when this was the sole
                                                    // pending request and the refreshed list is not
                                                    // empty. An empty list leaves both the form and the
                                                    // counter as they are.
                                                    if (pendingRefresh == 1) {
                                                        if (refreshedItems.size() > 0) {
                                                            optionsContainer.removeAllViews();
                                                            buildForm(refreshedItems);
                                                            pendingRefresh = 0;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    // These counters track how many options are checked per field:
                                    // +1 on check, −1 on uncheck. They live in SelectionState,
                                    // which ServiceAdapter resets when a service is opened.
                                    // Restoring saved answers with setChecked also passes through
                                    // here and counts.
                                    if (fieldId.equals("157")) {
                                        selectedCount157 = selectedCount157 + 1;
                                    } else if (fieldId.equals("159")) {
                                        selectedCount159 = selectedCount159 + 1;
                                    } else if (fieldId.equals("161")) {
                                        selectedCount161 = selectedCount161 + 1;
                                    } else if (fieldId.equals("163")) {
                                        selectedCount163 = selectedCount163 + 1;
                                    } else if (fieldId.equals("237")) {
                                        selectedCount237 = selectedCount237 + 1;
                                    } else if (fieldId.equals("189")) {
                                        selectedCount189 = selectedCount189 + 1;
                                    } else if (fieldId.equals("190")) {
                                        selectedCount190 = selectedCount190 + 1;
                                    } else if (fieldId.equals("191")) {
                                        selectedCount191 = selectedCount191 + 1;
                                    } else if (fieldId.equals("194")) {
                                        selectedCount194 = selectedCount194 + 1;
                                    } else if (fieldId.equals("195")) {
                                        selectedCount195 = selectedCount195 + 1;
                                    } else if (fieldId.equals("196")) {
                                        selectedCount196 = selectedCount196 + 1;
                                    } else if (fieldId.equals("197")) {
                                        selectedCount197 = selectedCount197 + 1;
                                    } else if (fieldId.equals("198")) {
                                        selectedCount198 = selectedCount198 + 1;
                                    } else if (fieldId.equals("199")) {
                                        selectedCount199 = selectedCount199 + 1;
                                    } else if (fieldId.equals("200")) {
                                        selectedCount200 = selectedCount200 + 1;
                                    } else if (fieldId.equals("201")) {
                                        selectedCount201 = selectedCount201 + 1;
                                    } else if (fieldId.equals("211")) {
                                        selectedCount211 = selectedCount211 + 1;
                                    } else if (fieldId.equals("213")) {
                                        selectedCount213 = selectedCount213 + 1;
                                    } else if (fieldId.equals("214")) {
                                        selectedCount214 = selectedCount214 + 1;
                                    } else if (fieldId.equals("215")) {
                                        selectedCount215 = selectedCount215 + 1;
                                    } else if (fieldId.equals("223")) {
                                        selectedCount223 = selectedCount223 + 1;
                                    } else if (fieldId.equals("224")) {
                                        selectedCount224 = selectedCount224 + 1;
                                    } else if (fieldId.equals("225")) {
                                        selectedCount225 = selectedCount225 + 1;
                                    } else if (fieldId.equals("226")) {
                                        selectedCount226 = selectedCount226 + 1;
                                    } else if (fieldId.equals("216")) {
                                        selectedCount216 = selectedCount216 + 1;
                                    } else if (fieldId.equals("217")) {
                                        selectedCount217 = selectedCount217 + 1;
                                    } else if (fieldId.equals("218")) {
                                        selectedCount218 = selectedCount218 + 1;
                                    } else if (fieldId.equals("219")) {
                                        selectedCount219 = selectedCount219 + 1;
                                    } else if (fieldId.equals("220")) {
                                        selectedCount220 = selectedCount220 + 1;
                                    } else if (fieldId.equals("221")) {
                                        selectedCount221 = selectedCount221 + 1;
                                    } else if (fieldId.equals("222")) {
                                        selectedCount222 = selectedCount222 + 1;
                                    }
                                } else {
                                    if (fieldId.equals("157")) {
                                        selectedCount157 = selectedCount157 - 1;
                                    } else if (fieldId.equals("159")) {
                                        selectedCount159 = selectedCount159 - 1;
                                    } else if (fieldId.equals("161")) {
                                        selectedCount161 = selectedCount161 - 1;
                                    } else if (fieldId.equals("163")) {
                                        selectedCount163 = selectedCount163 - 1;
                                    } else if (fieldId.equals("237")) {
                                        selectedCount237 = selectedCount237 - 1;
                                    } else if (fieldId.equals("189")) {
                                        selectedCount189 = selectedCount189 - 1;
                                    } else if (fieldId.equals("190")) {
                                        selectedCount190 = selectedCount190 - 1;
                                    } else if (fieldId.equals("191")) {
                                        selectedCount191 = selectedCount191 - 1;
                                    } else if (fieldId.equals("194")) {
                                        selectedCount194 = selectedCount194 - 1;
                                    } else if (fieldId.equals("195")) {
                                        selectedCount195 = selectedCount195 - 1;
                                    } else if (fieldId.equals("196")) {
                                        selectedCount196 = selectedCount196 - 1;
                                    } else if (fieldId.equals("197")) {
                                        selectedCount197 = selectedCount197 - 1;
                                    } else if (fieldId.equals("198")) {
                                        selectedCount198 = selectedCount198 - 1;
                                    } else if (fieldId.equals("199")) {
                                        selectedCount199 = selectedCount199 - 1;
                                    } else if (fieldId.equals("200")) {
                                        selectedCount200 = selectedCount200 - 1;
                                    } else if (fieldId.equals("201")) {
                                        selectedCount201 = selectedCount201 - 1;
                                    } else if (fieldId.equals("211")) {
                                        selectedCount211 = selectedCount211 - 1;
                                    } else if (fieldId.equals("213")) {
                                        selectedCount213 = selectedCount213 - 1;
                                    } else if (fieldId.equals("214")) {
                                        selectedCount214 = selectedCount214 - 1;
                                    } else if (fieldId.equals("215")) {
                                        selectedCount215 = selectedCount215 - 1;
                                    } else if (fieldId.equals("223")) {
                                        selectedCount223 = selectedCount223 - 1;
                                    } else if (fieldId.equals("224")) {
                                        selectedCount224 = selectedCount224 - 1;
                                    } else if (fieldId.equals("225")) {
                                        selectedCount225 = selectedCount225 - 1;
                                    } else if (fieldId.equals("226")) {
                                        selectedCount226 = selectedCount226 - 1;
                                    } else if (fieldId.equals("216")) {
                                        selectedCount216 = selectedCount216 - 1;
                                    } else if (fieldId.equals("217")) {
                                        selectedCount217 = selectedCount217 - 1;
                                    } else if (fieldId.equals("218")) {
                                        selectedCount218 = selectedCount218 - 1;
                                    } else if (fieldId.equals("219")) {
                                        selectedCount219 = selectedCount219 - 1;
                                    } else if (fieldId.equals("220")) {
                                        selectedCount220 = selectedCount220 - 1;
                                    } else if (fieldId.equals("221")) {
                                        selectedCount221 = selectedCount221 - 1;
                                    } else if (fieldId.equals("222")) {
                                        selectedCount222 = selectedCount222 - 1;
                                    }
                                }
                            }
                        });

                        // For subservice "1", the stored answer for field 20 is parsed from its
                        // "[A, B]" text. Each matching option is ticked and added to
                        // selectedOptions, so a later tap on it removes it from the list.
                        if (fieldId.equals("20")) {
                            if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                                for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                    AncAnswer ancAnswer = Extra.ancList.get(i2);
                                    if (ancAnswer.getQuestionId().equals("20")) {
                                        String ancString = ancAnswer.getAnswer();
                                        answers.put(fieldId, ancAnswer.getAnswer().toString());
                                        ancString = ancString.replace("[", "").trim();
                                        ancString = ancString.replace("]", "").trim();
                                        String[] result = ancString.split(",");
                                        List<String> results = new ArrayList<String>(Arrays.asList(result));
                                        // Stripping the brackets from "[A, B]" and splitting gives
                                        // "A" and " B", so each option is also tried with one and
                                        // two leading spaces.
                                        if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                            checkBox.setChecked(true);
                                            if (!selectedOptions.containsKey(fieldId)) {
                                                selectedOptions.put(fieldId, new ArrayList<String>());
                                            }
                                            if (!selectedOptions.get(fieldId).contains(listValue)) {
                                                selectedOptions.get(fieldId).add(listValue);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Each block below fetches the kept text of one literal field id but acts
                        // only while building that same field. A match ticks the box, which runs
                        // the checked-change listener, its counters and the attaching of the click
                        // listener.
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("89");
                            if (fieldId.equals("89")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("240");
                            if (fieldId.equals("240")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("236");
                            if (fieldId.equals("236")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("79");
                            if (fieldId.equals("79")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("155");
                            if (fieldId.equals("155")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("157");
                            if (fieldId.equals("157")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("159");
                            if (fieldId.equals("159")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("161");
                            if (fieldId.equals("161")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("163");
                            if (fieldId.equals("163")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("167");
                            if (fieldId.equals("167")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("228");
                            if (fieldId.equals("228")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String savedAnswer = getAnswer("77");
                            if (fieldId.equals("77")) {
                                if (savedAnswer != null && !savedAnswer.equals("")) {
                                    savedAnswer = savedAnswer.replace("[", "").trim();
                                    savedAnswer = savedAnswer.replace("]", "").trim();
                                    String[] result = savedAnswer.split(",");
                                    List<String> results = new ArrayList<String>(Arrays.asList(result));
                                    if (results.contains(listValue) || results.contains("  " + listValue) || results.contains(" " + listValue)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                        // The label is set after the restores. It shows the option text, and the
                        // tag set earlier is what toggleSelection stores.
                        checkBox.setText(optionsMultiSelect.get(j));
                        optionsContainer.addView(checkBox, buttonParams);
                    }
                }

                // Spinner. Field 17 offers database options and opens a quantity dialog, field 241
                // lists the patient's medicines, and every other field lists its comma-separated
                // option text.
                if (fieldInputType.equals("4")) {
                    final List<MedicineItem> medicine;
                    final Spinner spinner;
                    LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    spinnerParams.setMargins(20, 0, 20, 0); //left, top, right, bottom
                    ArrayAdapter<SpinnerOption> spinnerArrayAdapter;
                    if (fieldId.equals("17")) {
                        // This local list hides the options field. It is queried again here and
                        // sorted by name with NameComparator before the adapter is built.
                        final List<SpinnerOption> options = this.dataStore.getSpinnerOptions(this.serviceId, this.subserviceId);
                        Collections.sort(options, new VisitFormFragment.NameComparator());
                        spinnerArrayAdapter = new ArrayAdapter<SpinnerOption>(getActivity(), R.layout.spiner_row, options);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
                        spinner = new Spinner(getActivity());
                        spinner.setPadding(15, 0, 20, 0);
                        spinner.setLayoutParams(spinnerParams);
                        spinner.setId(Integer.parseInt(fieldId));
                        // The plain adapter is wrapped in HeaderSpinnerAdapter with a
                        // nothing-selected layout, and the listener subtracts one from the
                        // position to index options.
                        spinner.setAdapter(new HeaderSpinnerAdapter(spinnerArrayAdapter, R.layout.contact_spinner_row_nothing_selected, getActivity()));
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    // Position 3 reads options.get(2). Position 0 gives index -1,
                                    // so ArrayList.get throws an IndexOutOfBoundsException that is
                                    // caught and ignored, and nothing is recorded.
                                    SpinnerOption option = options.get(position - 1);
                                    if (option != null) {
                                        answerValues.put(fieldId, option.getId());
                                        // Only answerValues gets the option id here. The value
                                        // saved for field 17 is set by refreshMedicineButtons once
                                        // a quantity is added.
                                        showAddMedicineDialog(option.getName(), parent.getId(), fieldId, option.getQuantity(), option.getId());
                                    }
                                } catch (IndexOutOfBoundsException oe) {
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    } else if (fieldId.equals("241")) {
                        // Medicines are looked up by the key stored for Extra.patientId.
                        medicine = this.dataStore.getMedicines(this.dataStore.getMedicineKey(Extra.patientId));
                        ArrayAdapter<MedicineItem> medicineAdapter = new ArrayAdapter<MedicineItem>(getActivity(), R.layout.spiner_row, medicine);
                        medicineAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
                        spinner = new Spinner(getActivity());
                        spinner.setPadding(15, 0, 20, 0);
                        spinner.setLayoutParams(spinnerParams);
                        spinner.setId(Integer.parseInt(fieldId));
                        spinner.setAdapter(new HeaderSpinnerAdapter(medicineAdapter, R.layout.contact_spinner_row_nothing_selected, getActivity()));
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    MedicineItem m = medicine.get(position - 1);
                                    if (m != null) {
                                        String name = m.getName();
                                        answerValues.put(fieldId, name);
                                        // The saved answer joins id and name, so id 7 named "X" is
                                        // stored as "7[X]", while answerValues keeps only the
                                        // name.
                                        answers.put(fieldId, String.valueOf(m.getId() + "[" + name + "]"));
                                    }
                                } catch (IndexOutOfBoundsException oe) {
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    } else {
                        spinnerItems = new ArrayList<>();

                        // Options come from the field text, split as for multi-select, and are
                        // also kept in spinnerItems for the field 21 restore.
                        List<String> spinnerList = Arrays.asList(fieldOptions.split("\\s*,\\s*"));
                        for (int i2 = 0; i2 < spinnerList.size(); i2++) {
                            String spinnerListvalue = spinnerList.get(i2);
                            spinnerItems.add(spinnerListvalue);
                        }
                        final ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
                        spinnerArrayAdapter1.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
                        spinner = new Spinner(getActivity());
                        spinner.setId(Integer.parseInt(fieldId));
                        spinner.setLayoutParams(spinnerParams);
                        spinner.setPadding(20, 0, 20, 0);

                        spinner.setAdapter(spinnerArrayAdapter1);
                        // The first item is selected without animation before the listener is
                        // attached.
                        spinner.setSelection(0, false);

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                int pos = parent.getSelectedItemPosition();
                                String value = (String) parent.getSelectedItem();
                                // Position 0 is never recorded, so the first item acts as an
                                // unchosen state and the field keeps any earlier answer.
                                if (pos != 0) {
                                    answers.put(fieldId, String.valueOf(value));
                                    answerValues.put(fieldId, String.valueOf(value));
                                    if (fieldId.equals("65")) {
                                        // AppConfig.visitType is set to 1 on the first real
                                        // option. It is not changed here when another option is
                                        // chosen.
                                        if (pos == 1) {
                                            AppConfig.visitType = 1;
                                        }
                                    } else if (fieldId.equals("69")) {
                                        // Field 69 shows the chosen position in a toast and stores
                                        // it in AppConfig.field69Position.
                                        Toast.makeText(getActivity(), "" + pos, Toast.LENGTH_SHORT).show();
                                        AppConfig.field69Position = pos;
                                    }
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    // Field 21 takes its earlier ANC answer by substring. Every item containing
                    // the stored text is selected in turn, so the last matching item wins, and
                    // answers keeps the stored text rather than the item's text.
                    if (fieldId.equals("21")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals("21")) {
                                    for (int j = 0; j < spinnerItems.size(); j++) {
                                        String spinnerItem = spinnerItems.get(j);
                                        if (spinnerItem.contains(ancAnswer.getAnswer().toString())) {
                                            spinner.setSelection(j);
                                            answers.put(fieldId, ancAnswer.getAnswer().toString());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    this.inputViews.add(spinner);
                    optionsContainer.addView(spinner);

                }

                // Radio group. Each option id joins the field id and the index as text, so field
                // 54 option 1 is 541. That id, as text, is what answerValues holds and what a
                // redraw compares.
                if (fieldInputType.equals("5")) {
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buttonParams.topMargin = 3;
                    buttonParams.bottomMargin = 3;
                    buttonParams.leftMargin = 10;
                    final List<String> options = Arrays.asList(fieldOptions.split("\\s*,\\s*"));
                    final RadioGroup buttonGroup = new RadioGroup(getActivity());
                    buttonGroup.setId(Integer.parseInt(fieldId));
                    this.inputViews.add(buttonGroup);
                    for (int i2 = 0; i2 < options.size(); i2++) {
                        RadioButton option = new RadioButton(getActivity());
                        buttonGroup.addView(option, buttonParams);
                        String optionId = fieldId + i2;
                        option.setId(Integer.parseInt(optionId));
                        option.setLayoutParams(buttonParams);
                        option.setTag(options.get(i2));
                        option.setText(options.get(i2));
                        // Under a header with test flag "1", each option is enabled only while the
                        // header is ticked. Otherwise the field's answer is dropped if it is
                        // present in both maps.
                        if (checkboxValues.size() > 0) {
                            String check = getCheckValue(String.valueOf(fieldId));
                            if (check != null && !check.equals("")) {
                                if (isEnabled.equals("1")) {
                                    if (check.equals("true")) {
                                        option.setEnabled(true);
                                    } else {
                                        option.setEnabled(false);
                                        if (answerValues.containsKey(fieldId)) {
                                            if (answers.containsKey(fieldId)) {
                                                answerValues.remove(fieldId);
                                                answers.remove(fieldId);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        if (answerValues.size() > 0) {
                            String answer = getAnswer(String.valueOf(fieldId));
                            if (answer != null && !answer.equals("") && answer.equals(optionId)) {
                                buttonGroup.setOnCheckedChangeListener(null);
                                option.setChecked(true);
                                answers.put(fieldId, options.get(i2));
                            }
                        }
                        // The listener is assigned once per option, and each assignment replaces
                        // the previous one with the same behavior. It is detached while a checked
                        // option is restored above, so restoring runs no rebuild.
                        buttonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                View checkedRadioButton = group.findViewById(checkedId);
                                int selectedId = checkedRadioButton.getId();
                                // answerValues gets the option id so a redraw can check the option
                                // again. answers gets the option's tag text at the end of this
                                // handler.
                                answerValues.put(String.valueOf(fieldId), String.valueOf(selectedId));
                                String str = checkedRadioButton.getTag().toString();
                                // Choosing "Yes" for field 153 opens the vaccination dialog; any
                                // other option is only recorded.
                                if (fieldId.equals("153")) {
                                    if (str.equals("Yes")) {
                                        showVaccinationDialog();
                                    }
                                } else if (fieldId.equals("54")) {
                                    // Option id 540 marks every dependent and field 54 itself as
                                    // "1". Option id 541 first marks every dependent "1" and sets
                                    // field 54 to "0". Then, for each dependent holding an answer
                                    // in both maps, it removes the answer and marks that dependent
                                    // "0".
                                    if (selectedId == 540) {
                                        String[] clearRadioIds = dataStore.getDependentFieldIds(fieldId).split(",");
                                        for (int i = 0; i < clearRadioIds.length; i++) {
                                            dataStore.setFieldState(clearRadioIds[i], "1");
                                        }
                                        dataStore.setFieldState(fieldId, "1");
                                        refreshedItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, dataStore.getSelectedFieldIds() + "");
                                        pendingRefresh++;
                                    } else if (selectedId == 541) {
                                        // Option 541 also forgets every header tick, and the
                                        // rebuild below sets initialLoad so every header is
                                        // recorded as unticked again.
                                        checkboxValues.clear();
                                        String[] clearRadioIds = dataStore.getDependentFieldIds(fieldId).split(",");
                                        for (int i = 0; i < clearRadioIds.length; i++) {
                                            dataStore.setFieldState(clearRadioIds[i], "1");
                                        }
                                        dataStore.setFieldState(fieldId, "0");
                                        refreshedItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, dataStore.getSelectedFieldIds() + "");
                                        String[] checkBoxIds = dataStore.getDependentFieldIds(fieldId).split(",");
                                        if (checkBoxIds.length > 0) {
                                            for (int i = 0; i < checkBoxIds.length; i++) {
                                                if (answerValues.containsKey(checkBoxIds[i].toString())) {
                                                    if (answers.containsKey(checkBoxIds[i].toString())) {
                                                        answerValues.remove(checkBoxIds[i].toString());
                                                        answers.remove(checkBoxIds[i].toString());
                                                        dataStore.setFieldState(checkBoxIds[i], "0");
                                                    }
                                                }
                                            }
                                        }
                                        pendingRefresh++;
                                    }
                                    if (pendingRefresh == 1) {
                                        if (refreshedItems.size() > 0) {
                                            optionsContainer.removeAllViews();
                                            initialLoad = true;
                                            buildForm(refreshedItems);
                                            pendingRefresh = 0;
                                        }
                                    }
                                } else if (fieldId.equals("233")) {
                                    if (selectedId == 2330) {
                                        dataStore.setFieldState(fieldId, "1");
                                        refreshedItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, dataStore.getSelectedFieldIds() + "");
                                        pendingRefresh++;
                                    } else if (selectedId == 2331) {
                                        dataStore.setFieldState(fieldId, "0");
                                        refreshedItems = dataStore.getVisitItems(sectionId, serviceId, subserviceId, dataStore.getSelectedFieldIds() + "");
                                        String[] clearRadioIds = dataStore.getSelectedFieldIds().split(",");
                                        if (clearRadioIds.length > 0) {
                                            for (int i = 0; i < clearRadioIds.length; i++) {
                                                if (answerValues.containsKey(clearRadioIds[i].toString())) {
                                                    if (answers.containsKey(clearRadioIds[i].toString())) {
                                                        answerValues.remove(clearRadioIds[i].toString());
                                                        answers.remove(clearRadioIds[i].toString());
                                                    }
                                                }
                                            }
                                        }
                                        pendingRefresh++;
                                    }
                                    if (pendingRefresh == 1) {
                                        if (refreshedItems.size() > 0) {
                                            optionsContainer.removeAllViews();
                                            buildForm(refreshedItems);
                                            pendingRefresh = 0;
                                        }
                                    }
                                }
                                // The tag text is recorded after any rebuild has run, into the
                                // same answers map the new build uses.
                                answers.put(fieldId, str);
                            }
                        });
                    }
                    optionsContainer.addView(buttonGroup, buttonParams);
                }

                // Date box. Tapping opens a picker and the keyboard does not show. Fields 14 and
                // 35 are filled directly and get no picker here.
                if (fieldInputType.equals("6")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout textInputLayout = new TextInputLayout(getActivity());
                    layoutParams.setMargins(20, 0, 20, 0); //left, top, right, bottom
                    textInputLayout.setLayoutParams(layoutParams);
                    textInputLayout.setHint(getString(R.string.hint));
                    textInputLayout.setBackground(getResources().getDrawable(R.drawable.et_background));
                    final EditText dateText = new EditText(getActivity());
                    textInputLayout.addView(dateText);
                    // Not focusable in touch mode, so a tap goes to the click listener instead of
                    // starting text entry.
                    dateText.setFocusableInTouchMode(false);
                    dateText.setId(Integer.parseInt(fieldId));
                    this.inputViews.add(dateText);
                    optionsContainer.addView(textInputLayout);

                    // For subservice "1", fields 13 and 19 start from their earlier ANC answers,
                    // recorded in both maps.
                    if (fieldId.equals("13")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals("13")) {
                                    dateText.setText(ancAnswer.getAnswer());
                                    answers.put(fieldId, ancAnswer.getAnswer().toString());
                                    answerValues.put(fieldId, "" + dateText.getText().toString());
                                }
                            }
                        }
                    }

                    if (fieldId.equals("19")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals("19")) {
                                    dateText.setText(ancAnswer.getAnswer());
                                    answers.put(fieldId, ancAnswer.getAnswer().toString());
                                    answerValues.put(fieldId, "" + dateText.getText().toString());
                                }
                            }
                        }
                    }

                    // Field 14 takes today's date from ReferralFlagger.getCurrentDate() and
                    // records it in answers only.
                    if (fieldId.equals("14")) {
                        String currentDate = ReferralFlagger.getCurrentDate();
                        dateText.setText(currentDate);
                        answers.put(fieldId, dateText.getText().toString().trim());
                    } else if (fieldId.equals("67")) {
                        dateText.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                showDateTimePicker(dateText, answers, fieldId);
                            }
                        });
                    } else if (fieldId.equals("35")) {
                        // Field 35 shows the stored date of birth and records it, with no picker.
                        dateText.setText(Extra.person.getDob().toString());
                        answers.put(fieldId, Extra.person.getDob().toString());
                    } else if (fieldId.equals("15")) {
                        if (Extra.ancList != null && Extra.ancList.size() > 0 && subserviceId.equals("1")) {
                            for (int i2 = 0; i2 < Extra.ancList.size(); i2++) {
                                AncAnswer ancAnswer = Extra.ancList.get(i2);
                                if (ancAnswer.getQuestionId().equals(fieldId)) {
                                    dateText.setText(ancAnswer.getAnswer());
                                    answers.put(fieldId, ancAnswer.getAnswer().toString());
                                }
                            }
                        }
                        dateText.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                final Calendar lmpDate = Calendar.getInstance();
                                final int lmpYear = lmpDate.get(Calendar.YEAR);
                                final int lmpMonth = lmpDate.get(Calendar.MONTH);
                                final int lmpDay = lmpDate.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog lmpDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        // Picker months count from 0 and no value is zero-padded,
                                        // so day 5 of month index 2 becomes "5-3-" plus the year,
                                        // which the dd-MM-yyyy parser still reads.
                                        String date_selected = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

                                        SimpleDateFormat importantDate = new SimpleDateFormat("dd-MM-yyyy");
                                        Date form1 = null;
                                        try {
                                            form1 = importantDate.parse(date_selected);

                                            // current date in the same format as the LMP date
                                            SimpleDateFormat currentDates = new SimpleDateFormat("dd MM yyyy", Locale.getDefault());
                                            String date = currentDates.format(new Date());
                                            Date currentDate = null;

                                            // Parse strings to date
                                            currentDate = currentDates.parse(date); // Now
                                            // Both dates pass through the "dd MM yyyy" format,
                                            // which drops the time of day, so the difference
                                            // counts calendar days.
                                            Date lmpCalculatedDate = currentDates.parse(currentDates.format(form1)); // LMP

                                            // Compare dates
                                            long diff = currentDate.getTime() - lmpCalculatedDate.getTime();
                                            int differenceInDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                                            // Only an LMP between 30 and 277 days ago is kept. 100
                                            // days passes; 20 or 300 days shows a toast and
                                            // records nothing.
                                            if (differenceInDays > 277 || differenceInDays < 30) {
                                                Toast.makeText(getActivity(), "Please select correct date", Toast.LENGTH_SHORT).show();
                                            } else {
                                                AppConfig.lmpDate = date_selected.toString();

                                                // The accepted date goes to AppConfig.lmpDate, which
                                                // the field 13 check reads, and ReferralFlagger
                                                // computes the due date. The box and both maps get
                                                // "LMP : <date> & EDD : <due date>".
                                                String lmpEDD = referralFlagger.computeDueDate(date_selected.toString());
                                                SimpleDateFormat lmpDate = new SimpleDateFormat("dd-MM-yyyy");

                                                dateText.setText("LMP : " + date_selected.toString() + " & EDD : " + lmpEDD);
                                                answers.put(fieldId, dateText.getText().toString());
                                                answerValues.put(fieldId, "" + dateText.getText().toString());
                                            }

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, lmpYear, lmpMonth, lmpDay);
                                lmpDatePicker.setTitle("Please select date");
                                // The latest selectable day is today.
                                lmpDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                                lmpDatePicker.show();
                            }
                        });
                    } else if (fieldId.equals("35")) {
                        final EditText editText = dateText;
                        final String key = fieldId;
                        dateText.setOnClickListener(new View.OnClickListener() {
                            int year;
                            int month;
                            int day;

                            public void onClick(View v) {
                                Calendar dobDate = Calendar.getInstance();
                                this.year = dobDate.get(Calendar.YEAR);
                                this.month = dobDate.get(Calendar.MONTH);
                                this.day = dobDate.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        String date_selected = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                        SimpleDateFormat importantDate = new SimpleDateFormat("dd-MM-yyyy");
                                        Date form1 = null;
                                        try {
                                            form1 = importantDate.parse(date_selected);
                                            SimpleDateFormat currentDates = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                            editText.setText(currentDates.format(form1));
                                            answers.put(key, editText.getText().toString());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, this.year, this.month, this.day);
                                datePicker.setTitle("Please select date");
                                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                                datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 27 * (24 * 60 * 60 * 1000L));
                                datePicker.show();
                            }
                        });
                    } else {
                        // Every other date field shares this picker, capped at today, with extra
                        // rules for fields 13, 19, 177 and 185.
                        final EditText editText = dateText;
                        dateText.setOnClickListener(new View.OnClickListener() {

                            int year;
                            int month;
                            int day;

                            public void onClick(View v) {

                                Calendar dobDate = Calendar.getInstance();
                                year = dobDate.get(Calendar.YEAR);
                                month = dobDate.get(Calendar.MONTH);
                                day = dobDate.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        String date_selected = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

                                        SimpleDateFormat importantDate = new SimpleDateFormat("dd-MM-yyyy");
                                        Date form1 = null;
                                        try {
                                            form1 = importantDate.parse(date_selected);
                                            SimpleDateFormat currentDates = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                            // Field 13 is kept only when AppConfig.lmpDate is set
                                            // and the date is not before it; with no LMP set, the
                                            // pick is dropped without a message. An accepted date
                                            // also becomes ttDate.
                                            if (fieldId.equals("13")) {
                                                if (!AppConfig.lmpDate.equals("")) {
                                                    SimpleDateFormat firstTri = new SimpleDateFormat("dd-MM-yyyy");
                                                    if (form1.before(firstTri.parse(AppConfig.lmpDate))) {
                                                        Toast.makeText(getActivity(), "please select correct date", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        editText.setText(currentDates.format(form1));
                                                        ttDate = editText.getText().toString();
                                                        answers.put(fieldId, ttDate);
                                                        answerValues.put(fieldId, ttDate);
                                                    }
                                                }
                                            } else if (fieldId.equals("19")) {
                                                if (!ttDate.equals("")) {
                                                    SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                                                    Date date1 = myFormat.parse(ttDate);
                                                    Date date2 = myFormat.parse(currentDates.format(form1));
                                                    long diff = date2.getTime() - date1.getTime();
                                                    int diffInDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                                    if (diffInDays > 28 && !ttDate.equals("")) {
                                                        editText.setText(currentDates.format(form1));
                                                        answers.put(fieldId, currentDates.format(form1));
                                                        answerValues.put(fieldId, currentDates.format(form1));
                                                    } else {
                                                        Toast.makeText(getActivity(), "Please enter correct date", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "Please enter TT1 date", Toast.LENGTH_SHORT).show();
                                                }
                                            } else if (fieldId.equals("177")) {
                                                editText.setText(currentDates.format(form1));
                                                iucdInsertionDate = editText.getText().toString();
                                                answers.put(fieldId, editText.getText().toString());
                                                answerValues.put(fieldId, "" + editText.getText().toString());
                                            } else if (fieldId.equals("185")) {
                                                editText.setText(currentDates.format(form1));
                                                iucdRemovalDate = editText.getText().toString();
                                                answers.put(fieldId, editText.getText().toString());
                                                answerValues.put(fieldId, "" + editText.getText().toString());
                                            } else {
                                                editText.setText(currentDates.format(form1));
                                                answers.put(fieldId, editText.getText().toString());
                                                answerValues.put(fieldId, editText.getText().toString());

                                            }

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, this.year, this.month, this.day);
                                datePicker.setTitle("Please select date");
                                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                                datePicker.show();
                            }
                        });
                    }

                    // A kept value is written back; for field 15 this is the whole "LMP : ... &
                    // EDD : ..." text.
                    if (answerValues.size() > 0) {
                        String answer = getAnswer(String.valueOf(fieldId));
                        if (answer != null && !answer.equals("")) {
                            dateText.setText(answer);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try even when a build stops part way, so the section's answers map is
        // always registered and initialLoad cleared.
        allAnswers.put(String.valueOf(sectionId), answers);
        initialLoad = false;

    }

    /**
     * Returns null when the field has no kept value; callers check for null and "" before using
     * it.
     */
    private String getAnswer(String key) {
        return answerValues.get(key);
    }

    /**
     * Returns null when the field has no recorded header tick.
     */
    private String getCheckValue(String key) {
        return checkboxValues.get(key);
    }

    /**
     * Shows the vaccination list for the current person in a light-themed dialog. Age in days runs
     * from the stored date of birth to today, so a birth 10 days ago gives 10; an unparsable date
     * of birth leaves 0.
     */
    private void showVaccinationDialog() {
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String dobDate = Extra.person.getDob();
        int days = 0;
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date1 = myFormat.parse(dobDate);
            Date date2 = myFormat.parse(currentDate);
            long diff = date2.getTime() - date1.getTime();
            days = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity(), android.R.style.Theme_Light);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getActivity());
        final View dialogView = layoutInflater.inflate(R.layout.vacc_dialog_layout, null);
        dialogBuilder.setView(dialogView);
        final Dialog dialog = dialogBuilder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final List<Vaccination> vaccinationlist = new ArrayList<>();
        List<Vaccination> vaccinations = dataStore.getVaccinations();
        final RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_member_list);
        TextView personName = (TextView) dialogView.findViewById(R.id.nameTV);
        TextView personDob = (TextView) dialogView.findViewById(R.id.dobTV);
        TextView personEncounter = (TextView) dialogView.findViewById(R.id.encounterTV);
        personName.setText(Extra.person.getName());
        personDob.setText(Extra.person.getDob());
        personEncounter.setText(Extra.encounterId);
        ImageView closeButton = (ImageView) dialogView.findViewById(R.id.closeBTN);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // VaccineAdapter receives the whole vaccination list along with the age in days, the date
        // of birth and the patient id.
        VaccineAdapter vaccineAdapter = new VaccineAdapter(vaccinations, getActivity(), days, Extra.person.getDob(), Extra.patientId);
        recyclerView.setAdapter(vaccineAdapter);
        ((AlertDialog) dialog).setButton(DialogInterface.BUTTON_NEGATIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for a quantity of the medicine chosen in the field 17 spinner. An accepted quantity
     * appends "id:name:quantity" to medicineList and redraws the buttons.
     */
    private void showAddMedicineDialog(final String medicinename, final int parentId, final String fieldId, final String maxQuantity, final String medicineId) {
        View medicineView = LayoutInflater.from(getActivity()).inflate(R.layout.addmedicines_layout, null);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(medicineView);
        final TextView medicineName = (TextView) medicineView.findViewById(R.id.medicinenameTV);
        medicineName.setText(medicinename);
        final EditText medicineQuantity = (EditText) medicineView.findViewById(R.id.medicinequantityTV);
        // Not cancelable, so only ADD or Cancel closes it. Builder buttons close the dialog after
        // their handler runs, so a rejected quantity also closes it, leaving only the toast.
        dialogBuilder.setCancelable(false).setPositiveButton("ADD", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                String enteredQuantity = medicineQuantity.getText().toString();
                // The quantity must be non-empty and not above maxQuantity. Non-integer
                // text makes parseInt throw NumberFormatException.
                if (medicineQuantity.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "please enter quantity", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Integer.parseInt(enteredQuantity) > Integer.parseInt(maxQuantity)) {
                    Toast.makeText(getActivity(), "maximum quantity allow : " + maxQuantity, Toast.LENGTH_SHORT).show();
                    return;
                }

                String name = medicineName.getText().toString();
                // Medicine id 12 named "X" with quantity 3 gives "12:X:3".
                String value = String.valueOf(medicineId + ":" + name + ":" + enteredQuantity);

                // Adding the same medicine again creates a separate entry.
                medicineList.add(value);
                refreshMedicineButtons(medicineList, fieldId);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        (dialogBuilder.create()).show();
    }

    /**
     * Redraws every entry as a button and sets the field's answer to the list text, such as
     * "[12:X:3, 5:Y:1]". The list passed in is medicineList itself, so button removals change it
     * in place.
     */
    private void refreshMedicineButtons(final ArrayList<String> list, final String fieldId) {
        medicinesContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final Button button = new Button(getActivity());
            ViewGroup.LayoutParams buttonParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(buttonParams);
            // Button ids are plain list indexes starting at 0.
            button.setId(i);
            button.setText(list.get(i));
            medicinesContainer.addView(button);

            // Tapping removes the button and, when the list contains the button's text, that
            // entry. The answer is then set to the shortened list's text, which is "[]" when none
            // remain.
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    VisitFormFragment.this.medicinesContainer.removeView(v);
                    try {
                        if (list.size() > 0 && list.contains(button.getText())) {
                            list.remove(button.getText());
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        ex.getMessage();
                    }
                    answers.put(fieldId, list.toString());
                }
            });
        }
        answers.put(fieldId, list.toString());
    }


    /**
     * The first call for a tag adds it; the next call removes it. An image is shown only when
     * adding, keyed by the concatenated option id, so field 77 option 0 is 770. Returns the field's
     * list itself.
     */
    private ArrayList toggleSelection(String option, String fieldId, int id) {
        // The field's list is created on first use and stored, so the list returned is the live
        // one kept in selectedOptions.
        ArrayList<String> selectedOptions = this.selectedOptions.get(fieldId);
        if (selectedOptions == null) {
            selectedOptions = new ArrayList<>();
            this.selectedOptions.put(fieldId, selectedOptions);
        }

        // Example for field 77: a click on option 2 (id 772) with an empty list adds its tag and
        // shows the familyplanning drawable; a second click removes the tag and shows nothing.
        if (selectedOptions.contains(option)) {
            selectedOptions.remove(selectedOptions.indexOf(option));
        } else {
            selectedOptions.add(option);
            // show the image for the selected option
            if (fieldId.equals("77")) {
                // Only the ids listed in each switch show an image; other options of these fields,
                // and every other field, are added without one.
                switch (id) {
                    case 770:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.nutrition));
                        break;
                    case 771:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.birthpreparedness));
                        break;
                    case 772:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.familyplanning));
                        break;
                    case 773:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.exclusivebreastfeeding));
                        break;
                }
            } else if (fieldId.equals("236")) {
                switch (id) {
                    case 2360:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.kmc));
                        break;
                    case 2361:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.breastfeeding));
                        break;
                    case 2363:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.infant));
                        break;
                }
            } else if (fieldId.equals("79")) {
                switch (id) {
                    case 790:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.immediatebreastfeeding));
                        break;
                    case 791:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.kmc));
                        break;
                }
            } else if (fieldId.equals("89")) {
                switch (id) {
                    case 890:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.exclusivebreastfeeding));
                        break;
                    case 891:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.kmc));
                        break;
                }
            } else if (fieldId.equals("228")) {
                switch (id) {
                    case 2280:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.exclusivebreastfeeding));
                        break;
                    case 2281:
                        new ImageDialog().showImageDialog(getActivity(), getResources().getDrawable(R.drawable.kmc));
                        break;
                }
            }
        }
        return selectedOptions;
    }


    /**
     * Runs before onCreate. A host that does not implement FragmentInteractionListener makes the
     * fragment throw at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            this.listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener leaves a detached fragment with no reference to its old host.
        this.listener = null;
    }

    /**
     * Opens a date picker limited to the last six days, then a 12-hour time picker starting at the
     * current time. The chosen moment is shown and recorded in answers as "dd-MM-yyyy HH:mm:ss",
     * and its date alone goes to AppConfig.childDob.
     */
    public void showDateTimePicker(final EditText editText, final HashMap<String, String> answers, final String fieldId) {

        final Calendar currentDate = Calendar.getInstance();
        // Starts at the current time, so the seconds of the saved time are those of the moment the
        // picker opened, since only date, hour and minute are changed later.
        calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dataPicker, final int selectedYear, final int selectedMonth, final int selectedDay) {
                calendar.set(selectedYear, selectedMonth, selectedDay);
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                        int hour = selectedHour % 12;
                        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calendar.set(Calendar.MINUTE, selectedMinute);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String date = sdf.format(calendar.getTime());
                        SimpleDateFormat sdfCal = new SimpleDateFormat("dd-MM-yyyy");
                        AppConfig.childDob = sdfCal.format(calendar.getTime());
                        editText.setText(date);
                        answers.put(fieldId, date);
                        // A date and time later than the moment the picker was opened is rejected
                        // by clearing the box and the answer. AppConfig.childDob has already been
                        // written by then.
                        boolean currentDataHigher = currentDate.getTimeInMillis() >= calendar.getTimeInMillis() ? true : false;
                        if (!currentDataHigher) {
                            editText.setText("");
                            answers.remove(fieldId);
                            Toast.makeText(getActivity(), "Invalid Time", Toast.LENGTH_LONG).show();
                        }
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // 6 * 24 * 60 * 60 * 1000 is 518,400,000 ms, six days, and fits in an int, so the earliest
        // selectable day is six days back.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000);
        datePicker.show();
    }

    /**
     * Reports a screen view named "Visits Tab ", trailing space included, each time the fragment
     * resumes.
     */
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Visits Tab ");
    }

    /**
     * Declares no methods; onAttach uses it only as a type check on the host.
     */
    public interface FragmentInteractionListener {
    }

    /**
     * Raw Comparator for SpinnerOption, used to sort field 17's options. Passing any other type
     * makes the cast throw ClassCastException.
     */
    public class NameComparator implements Comparator {
        public int compare(Object a, Object b) {
            return this.compareByName((SpinnerOption) a, (SpinnerOption) b);
        }

        public int compareByName(SpinnerOption a, SpinnerOption b) {
            // String.compareTo is case-sensitive, so every uppercase letter sorts before any
            // lowercase one and "B" comes before "a". A null name throws.
            return a.getName().compareTo(b.getName());
        }
    }

}
