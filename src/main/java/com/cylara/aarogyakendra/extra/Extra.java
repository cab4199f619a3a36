/*
 * Runs one visit for a person passed in as JSON. It shows that person's details, their earlier
 * encounters and any stored ANC answers, then presents the sections of the chosen service or
 * subservice as locked tabs over a ViewPager. onCreate builds everything, makes a fresh
 * encounterId from the stored SUBCENTERID plus a timestamp, and asks the user to confirm; OK sets
 * AppConfig.visitState to "start". Fragments report finished sections through markSectionDone,
 * which unlocks tabs and, once all are done, saves the encounter and opens the summary. Leaving
 * through confirmExit while visitState is "start" deletes the encounter and its data.
 */
package com.cylara.aarogyakendra.extra;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.CustomTextView;
import com.cylara.aarogyakendra.Utils.CustomTextViewHeading;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.ReferenceCodeGenerator;
import com.cylara.aarogyakendra.Utils.ReferralFlagger;
import com.cylara.aarogyakendra.aarogyakendra.EncounterListAdapter;
import com.cylara.aarogyakendra.aarogyakendra.ServicesList;
import com.cylara.aarogyakendra.aarogyakendra.SummaryEncounter;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.AncAnswer;
import com.cylara.aarogyakendra.data.OpdItem;
import com.cylara.aarogyakendra.data.Section;
import com.cylara.aarogyakendra.people_enumeration.DividerItemDecoration;
import com.cylara.aarogyakendra.people_enumeration.Person;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Extra extends AppCompatActivity implements VisitFormFragment.FragmentInteractionListener {

    List<Section> sections;
    /**
     * Static, so it keeps the current visit's id for the process; it is set in onCreate and used
     * as the key for saving, deleting and updating the indicator of this visit.
     */
    public static String encounterId = "";

    String personJson = "";
    private String dateTime;
    String encounterQuery;
    List<OpdItem> encounters;

    EncryptedPrefs session;
    public static String patientId = "";
    /**
     * Filled in onCreate with the stored ANC answers for this patient; showAncDialog uses its own
     * local list of the same name instead.
     */
    public static List<AncAnswer> ancList;
    /**
     * Number of ANC records stored for the patient; onCreate adds one clickable label per record.
     */
    public static int ancCount;
    /**
     * Sex code from the person record: "1", "2" and "3" are shown as male, female and other, and
     * the raw code is also saved to the encrypted prefs.
     */
    public static String gender = "";
    String serviceId = "";
    String subserviceId = "";
    TextView nameText, idText, ageText, villageText, sexText, dobText, recordsText;
    /**
     * Static; its text at the moment all sections are done is stored against the encounter through
     * updateIndicator.
     */
    public static TextView indicatorView;
    LinearLayout ancLayout, firstLayout, secondLayout, tabStrip;
    ImageView personIcon, encounterIcon, backImage;
    CustomTextViewHeading titleText;
    /**
     * Set by onBackPressed and cleared 2000 ms later, so only a second press inside that window
     * reaches the default back handling.
     */
    private boolean backPressedOnce = false;
    DatabaseHelper database;
    static Person person;
    private String username;
    /**
     * Ids of sections reported done, kept without duplicates; its size decides how many tabs are
     * unlocked and when the visit can be closed.
     */
    ArrayList<String> completedSections = new ArrayList<String>();
    ViewPager viewPager;
    TabLayout tabLayout;
    private String personName = "";
    RecyclerView encounterRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra);

        session = new EncryptedPrefs();
        database = new DatabaseHelper(Extra.this);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorView = (TextView) findViewById(R.id.indicatorTV);
        nameText = (TextView) findViewById(R.id.txt_name);
        idText = (TextView) findViewById(R.id.txt_id);
        ageText = (TextView) findViewById(R.id.txt_age);
        villageText = (TextView) findViewById(R.id.txt_Village);
        sexText = (TextView) findViewById(R.id.txt_sex);
        dobText = (TextView) findViewById(R.id.dobTV);
        sections = new ArrayList<>();
        ancLayout = (LinearLayout) findViewById(R.id.ancLL);

        encounterIcon = (ImageView) findViewById(R.id.encounterIV);
        personIcon = (ImageView) findViewById(R.id.personIV);
        recordsText = (TextView) findViewById(R.id.encounter_recordsTV);
        titleText = (CustomTextViewHeading) findViewById(R.id.titleTV);
        firstLayout = (LinearLayout) findViewById(R.id.firstLL);
        secondLayout = (LinearLayout) findViewById(R.id.secondLL);

        encounterRecycler = (RecyclerView) findViewById(R.id.encounterRecylerview);
        backImage = (ImageView) findViewById(R.id.backImg);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });

        // Reset before the ANC lookup so a visit never starts with another patient's answers.
        ancList = new ArrayList<>();
        // Each visit starts without the flags raised in an earlier one.
        AppConfig.flags.clear();

        // Without extras the person fields stay empty, person stays as it was, and sections stays
        // an empty list, so no tabs are added.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            personJson = bundle.getString("myObject");
            personName = bundle.getString("name");
            titleText.setText(personName);
            // The person arrives as the JSON string under "myObject" and is parsed back into a
            // Person with Gson.
            person = new Gson().fromJson(personJson, Person.class);
            nameText.setText(person.getName());
            ageText.setText(person.getAge());
            idText.setText(person.getMemberId());
            villageText.setText(person.getVillage());
            dobText.setText(person.getDob());

            gender = person.getSex();
            session.saveSecureValue(Extra.this, AppConfig.KEY_GENDER, gender);

            // Any code other than "1", "2" or "3" leaves the sex text unset.
            if (gender.equals("1"))
                sexText.setText("male");
            else if (gender.equals("2")) {
                sexText.setText("female");

            } else if (gender.equals("3")) {
                sexText.setText("other");

            }

            // "from" decides which id is read; the other keeps its "" default. For example from
            // "service" with serviceId "5" calls getSections("5", "").
            String from = bundle.getString("from");
            if (from.equals("service")) {

                serviceId = bundle.getString("serviceId");

                sections = database.getSections(serviceId, subserviceId);

            } else if (from.equals("subservice")) {

                subserviceId = bundle.getString("subserviceId");
                sections = database.getSections(serviceId, subserviceId);

            }
        }

        // The ANC strip is only shown for subservice "1"; other visits hide it.
        if (subserviceId.equals("1")) {
            ancLayout.setVisibility(View.VISIBLE);
        } else {
            ancLayout.setVisibility(View.GONE);

        }

        // The ANC count and answers are looked up by the member id just written into idText.
        ancCount = database.getAncCount(idText.getText().toString());

        if (ancCount > 0) {
            ancList = database.getAncAnswers(ancCount, idText.getText().toString());

        }
        // Labels read "ANC1" to "ANCn", and the click handler passes the clicked view's id on to
        // showAncDialog.
        for (int i = 0; i < ancCount; i++) {
            LinearLayout.LayoutParams paramel = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            paramel.setMargins(16, 5, 16, 5);
            CustomTextViewHeading ancText = new CustomTextViewHeading(Extra.this);
            ancText.setTextSize(16);
            // The view id carries the ANC number shown in the dialog
            ancText.setId(i + 1);
            ancText.setTextColor(getResources().getColor(R.color.colorPrimary));
            ancText.setPadding(0, 15, 0, 15);
            ancText.setText("ANC" + String.valueOf(i + 1));
            ancText.setLayoutParams(paramel);
            ancLayout.addView(ancText);

            ancText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int id = v.getId();

                    showAncDialog(id);

                }

            });

        }

        username = session.loadSecureValue(Extra.this, "USERNAME");
        // The patient id is the member id from the person record, read back from its TextView.
        patientId = idText.getText().toString();
        // This field keeps the current date and is stored as the encounter date on save. The
        // timestamp taken further down only goes into encounterId.
        dateTime = ReferralFlagger.getCurrentDate();

        // Swaps to the second layout and offers the person icon; the person icon's handler below
        // reverses every visibility change.
        encounterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personIcon.setVisibility(View.VISIBLE);
                recordsText.setVisibility(View.GONE);
                encounterIcon.setVisibility(View.GONE);
                secondLayout.setVisibility(View.VISIBLE);
                firstLayout.setVisibility(View.GONE);
            }
        });

        personIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                encounterIcon.setVisibility(View.VISIBLE);
                personIcon.setVisibility(View.GONE);
                recordsText.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.GONE);
                firstLayout.setVisibility(View.VISIBLE);

            }
        });

        // Joins each encounter with the household member, household master, village and subservice
        // tables so the list can show names instead of raw ids.
        encounterQuery = "Select h.person_name,h.households_member_id ,v.village_name,s.subservice_name,r.encounter_status,r.encounter_date,r.encounter_id ,r.patient_id from  encounter r   left join HW_HOUSEHOLD_DATA h ON  r.patient_id=h.households_member_id left join HW_MASTER_DATA m  ON   m.household_roster_id =h.household_roaster_id left join VILLAGE v ON  v.village_id=m.Village_id                  left join subservices_master s ON s.subservice_id=r.subservice_id";

        encounters = new ArrayList<>();
        // The patient id is quoted as an SQL literal by sqlEscapeString before it is appended, and
        // the group by folds rows sharing encounter id, patient, subservice and date into one list
        // entry.
        encounters = database.getEncounters(encounterQuery + " Where  r.patient_id=" + DatabaseUtils.sqlEscapeString(patientId)
                + " group by r.encounter_id,r.patient_id,r.subservice_id,r.encounter_date");

        // The records counter shows how many grouped encounters were found, including zero.
        recordsText.setText(String.valueOf(encounters.size()));

        // The list is only wired up when there is at least one earlier encounter.
        if (encounters.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            encounterRecycler.setLayoutManager(mLayoutManager);
            encounterRecycler.setItemAnimator(new DefaultItemAnimator());
            encounterRecycler.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            EncounterListAdapter mAdapter = new EncounterListAdapter(encounters, Extra.this, person, serviceId, subserviceId);
            encounterRecycler.setAdapter(mAdapter);

        }
        // The encounter id is made before confirmVisit so that both dialog outcomes and every
        // later save, delete and indicator update use the same key.
        String timestamp = ReferralFlagger.getTimestamp();
        encounterId = session.loadSecureValue(Extra.this, "SUBCENTERID") + timestamp;
        // The dialog is not cancelable, so the visit screen cannot be used until the user picks OK
        // or Cancel.
        confirmVisit();

        // Local variable that shadows the field but refers to the same TabLayout view.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        int count = sections.size();

        // One tab per section, in the order getSections returned them.
        for (int i = 0; i < count; i++) {

            tabLayout.addTab(tabLayout.newTab().setText(sections.get(i).getSectionName()));

        }


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tabs stay locked until their sections are completed
        tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        tabStrip.setEnabled(false);
        // Each tab view is made unclickable; markSectionDone turns them back on as sections are
        // completed.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(false);
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Swiping between sections is disabled
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch on the pager, so pages only change through
                // setCurrentItem from tab selection or selectPage.
                return true;
            }
        });

        // The page count is the tab count, which equals the number of sections since one tab was
        // added per section.
        SectionPagerAdapter adapter = new SectionPagerAdapter(
                getSupportFragmentManager(), tabLayout.getTabCount(), serviceId, subserviceId, sections);
        viewPager.setAdapter(adapter);
        // Keeps the selected tab in step with the page shown when the page is changed in code.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Asks whether to go on with the visit. OK only marks visitState as "start", which is the
     * state confirmExit checks before discarding the encounter; Cancel goes back to ServicesList
     * with the person and both ids and closes this screen.
     */
    private void confirmVisit() {
        AlertDialog.Builder builder;
        // On Lollipop and later the dialog uses the device default light alert theme; older
        // versions use the builder's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(Extra.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(Extra.this);
        }
        builder.setTitle(personName)
                .setMessage("Click OK to continue with the visit or Cancel to go back")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppConfig.visitState = "start";


                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Extra.this, ServicesList.class);
                        intent.putExtra("myObject", new Gson().toJson(person));
                        intent.putExtra("serviceID", serviceId);
                        intent.putExtra("subserviceID", subserviceId);
                        startActivity(intent);
                        finish();


                    }
                }).show();


    }

    /**
     * The id is the ANC number taken from the clicked label's view id, so 1 shows the answers of
     * the first ANC. For each answer the dialog gets a "Question:" heading, the question, an
     * "Answer:" label, the answer and a blank spacer, in that order.
     */
    private void showAncDialog(int id) {

        List<AncAnswer> ancList = database.getAncAnswers(id, patientId);
        Dialog dialog = new Dialog(Extra.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_anc_dialog);
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.ancViewLL);

        LinearLayout ll2 = (LinearLayout) dialog.findViewById(R.id.ANCLL);
        // The ANCLL part of the shared dialog layout is hidden for this read-only view.
        ll2.setVisibility(View.GONE);

        for (int i = 0; i < ancList.size(); i++) {

            AncAnswer ancAnswer = ancList.get(i);
            TextView text1 = new TextView(Extra.this);
            CustomTextViewHeading text1_1 = new CustomTextViewHeading(Extra.this);
            CustomTextView text2 = new CustomTextView(Extra.this);
            text1.setText(" ");
            text1_1.setText("Question:");
            text2.setText("Answer:");

            TextView question = new TextView(Extra.this);
            question.setText(ancAnswer.getQuestion());
            question.setTextColor(getResources().getColor(R.color.colorPrimary));
            TextView answer = new TextView(Extra.this);
            answer.setText(ancAnswer.getAnswer());
            answer.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            ll.addView(text1_1);
            ll.addView(question);
            ll.addView(text2);
            ll.addView(answer);
            ll.addView(text1);

        }

        dialog.show();

    }

    /**
     * Called when a section is finished; the same id reported twice only counts once.
     */
    public void markSectionDone(String sectionId) {
        if (!completedSections.contains(sectionId))
            completedSections.add(String.valueOf(sectionId));

        tabStrip.setEnabled(true);

        // Tabs are unlocked by position, not by section: the first n tabs become clickable for n
        // completed sections, so finishing sections 1 and 3 unlocks tabs 0 and 1.
        for (int i = 0; i < completedSections.size(); i++) {
            tabStrip.getChildAt(i).setClickable(true);
        }

        // Only when every section is done does the exit prompt appear; choosing No leaves the
        // state as it is, so the next call asks again.
        if (completedSections.size() == sections.size()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You have completed all sections details. Do you want to exit ?");

            builder.setCancelable(true);
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            // For visit type 1 and subservice "2", a newborn member is added. Its
                            // id is the household id plus (member count + 1), as enumeration makes
                            // member ids, so household "H12" with 40 members stored gives "H1241".
                            if (AppConfig.visitType==1) {
                                if (subserviceId.equals("2")) {

                                    // The stored child id is cleared first, so an empty value
                                    // remains if the steps below fail before it is saved again.
                                    session.saveSecureValue(Extra.this,"CHILDPATIENTID","");
                                    int memberCount = database.getHouseholdRecordCount();

                                    String childId = person.getHouseholdId().concat(String.valueOf(memberCount + 1));
                                    session.saveSecureValue(Extra.this,"CHILDPATIENTID",childId);

                                    String referenceId = ReferenceCodeGenerator.generateCode();
                                    database.insertHouseholdMember(person.getHouseholdId(), session.loadSecureValue(Extra.this, "SUBCENTERID"),
                                            childId, "New born child", "",
                                            "0", AppConfig.serviceCode, "0", "0",
                                            String.valueOf(AppConfig.facilityCode), "0", "0", person.getVillageId(), "0",
                                            "", referenceId, "NA", "", "", "", session.loadSecureValue(Extra.this, "USERNAME"), 0);

                                    // The newborn gets its own encounter row under the same
                                    // encounterId as the mother's visit.
                                    database.insertEncounter(encounterId, childId, serviceId, subserviceId, dateTime, username, 0);

                                }
                            }

                            // Set to "stop" before saving, so a later confirmExit no longer
                            // deletes this encounter.
                            AppConfig.visitState = "stop";


                            // Follow-up closing and the indicator update only run when the
                            // encounter row was inserted.
                            if (database.insertEncounter(encounterId, patientId, serviceId, subserviceId, dateTime, username, 0)) {

                                Calendar c = Calendar.getInstance();
                                // Today's date in year-month-day form is passed to closeFollowUps
                                // together with the "Treatment Done" status.
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                String formattedDate = df.format(c.getTime());


                                if (database.closeFollowUps(subserviceId, patientId, formattedDate, "Treatment Done"))
                                    Toast.makeText(Extra.this, "All Previous FollowUps for this Sub Service has been Closed Successfully.", Toast.LENGTH_LONG).show();
                                database.updateIndicator(encounterId, indicatorView.getText().toString());
                            }
                            // The summary screen is opened whether or not the insert succeeded;
                            // "comingfrom" "1" is passed along with the encounter, person and ids.
                            Intent intent = new Intent(Extra.this, SummaryEncounter.class);
                            intent.putExtra("encounterId", encounterId);
                            intent.putExtra("myObject", new Gson().toJson(person));
                            intent.putExtra("serviceID", serviceId);
                            intent.putExtra("subserviceID", subserviceId);
                            intent.putExtra("comingfrom", "1");
                            startActivity(intent);
                            finish();

                        }
                    });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {


                    dialog.cancel();
                }
            });

            AlertDialog alert11 = builder.create();
            alert11.show();

        }
    }

    /**
     * Lets fragments move to another section, since swiping is blocked and locked tabs cannot be
     * tapped.
     */
    public void selectPage(int pageNo) {
        viewPager.setCurrentItem(pageNo);
    }

    @Override
    public void onBackPressed() {

        // A second back press that reaches the activity inside the 2000 ms window goes straight to
        // the default handling, without the encounter cleanup done in confirmExit.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        confirmExit();


        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Shows the leave prompt used by the back arrow and the back key. No only closes the prompt;
     * Yes cleans up an unfinished visit, then returns to ServicesList with the person and ids and
     * closes this screen.
     */
    public void confirmExit() {
        final Dialog conform = new Dialog(Extra.this);
        conform.setContentView(R.layout.customeback);
        TextView textmessage = (TextView) conform.findViewById(R.id.txtmessage);
        textmessage.setText("Are you sure, You want to leave");
        Button btkno = (Button) conform.findViewById(R.id.btn_no);
        Button btkyes = (Button) conform.findViewById(R.id.btn_yes);

        btkno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                conform.dismiss();
            }
        });
        btkyes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A visit that was started but not finished is discarded
                if (!AppConfig.visitState.equals("")) {
                    if (AppConfig.visitState.equals("start")) {


                        // The encounter row is deleted first, then its saved answers, both by
                        // encounterId, and the state is then reset to "" so nothing is deleted
                        // twice.
                        database.deleteEncounter(encounterId);


                        database.deleteEncounterData(encounterId);

                        AppConfig.visitState = "";
                    }
                }


                Intent intent = new Intent(Extra.this, ServicesList.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing ServicesList instance and
                // removes the screens above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.putExtra("myObject", new Gson().toJson(person));
                intent.putExtra("serviceID", serviceId);
                intent.putExtra("subserviceID", subserviceId);
                startActivity(intent);
                finish();
            }
        });
        conform.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the front it is reported to the app's tracker under the
        // name "Extra Activity ".
        MyApplication.getInstance().trackScreenView("Extra Activity ");
    }

}
