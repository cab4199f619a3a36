/*
 * Displays the answers recorded for one encounter of a person, and lets the worker add or update a
 * referral and a follow-up for it, request a call from a remote doctor, and open a newborn's
 * vaccination list. onCreate first pushes any unsynced encounter, referral, follow-up, answer and
 * immunization rows to the server through HttpUploadTask. The server's reply comes back to
 * onResponse, which writes each row's new sync state through DatabaseHelper. The "comingfrom"
 * extra picks the mode: "1" is a fresh encounter built from a Person, while "2" and "3" reopen a
 * saved one, so the dialogs show update controls instead of save controls. Shared fields such as
 * encounterId, patientId, serviceId, subserviceId and referralFor are filled in onCreate or by
 * dialog listeners and read later by button handlers, so the dialogs depend on onCreate having run
 * first.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.CustomTextView;
import com.cylara.aarogyakendra.Utils.CustomTextViewHeading;
import com.cylara.aarogyakendra.Utils.DateDifference;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.AncAnswer;
import com.cylara.aarogyakendra.data.Doctor;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.data.FollowupItem;
import com.cylara.aarogyakendra.data.ReferalEntity;
import com.cylara.aarogyakendra.data.Vaccination;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryEncounter extends AppCompatActivity implements HttpUploadTask.ResponseListener {

    /**
     * Set only in modes "1" and "3", parsed from the "myObject" extra as a Person; it stays null
     * in mode "2", where patient is used instead.
     */
    Person member;
    /**
     * Set only in mode "2", parsed from the same "myObject" extra as a FamilyMember.
     */
    FamilyMember patient;
    Button referralButton, followupButton, okButton;
    LinearLayout optionsLayout, buttonsLayout;
    LinearLayout indicatorLayout;
    CardView memberCard;
    EncryptedPrefs prefs;
    ImageView backImage;
    DatabaseHelper db;
    TextView nameTV, idTV, ageTV, villageTV, sexTV, dobTV;
    CustomTextView referStatusTV, followupTV, indicatorResultTV;
    private ArrayAdapter<String> closeReasonAdapter;
    private ArrayList<String> closeReasons;
    private String closeReason;
    private Button saveFollowupButton;
    /**
     * Key of the encounter being summarised; together with patientId it selects the referral,
     * follow-up and answer rows read and written through DatabaseHelper.
     */
    String encounterId = "";
    String referralOption;
    /**
     * Who the referral is for: "1" mother, "2" baby, "3" both. Only the radio group listener in
     * showReferralDialog sets it. It stays empty until a choice is made, and both the refer button
     * and okButton test it.
     */
    String referralFor = "";
    String patientId = "";
    CustomTextView referralStatusTV;
    /**
     * Last value picked in the referral status spinner; updateBTN writes it to the existing
     * referral row.
     */
    String referralStatus = "";
    /**
     * True for two seconds after a first back press; see onBackPressed.
     */
    private boolean backPressed = false;
    private ImageView videoImage;
    /**
     * Selected index of the referral reason spinner. Index 0 is treated as no choice, so every
     * save path refuses to insert while it is 0.
     */
    int referralReasonPosition = 0;
    /**
     * Next visit date as yyyy-MM-dd, set by the date picker and copied to followupTV after a save.
     */
    String followupDate = "";
    private List<AncAnswer> encounters;
    /**
     * Unsynced rows read from the local database in onCreate; each set is sent as a string in the
     * upload bundle.
     */
    JSONArray encounterJson = null, referralJson = null, followupJson = null, answerJson = null, immuJson = null;
    private ProgressDialog progressDialog;
    private DoctorListAdapter doctorAdapter;
    private ArrayList<Doctor> doctors;
    /**
     * patientJson is the raw "myObject" extra; comingFrom is the mode string ("1", "2" or "3")
     * that most branches in this class test.
     */
    private String patientJson, comingFrom;
    private Doctor doctor;
    private Animation bounceAnimation;
    private Button submitDoctorButton;
    private AlertDialog.Builder doctorDialogBuilder;
    private AlertDialog doctorDialog;
    private TextView headerImage;
    private String deviceId;
    /**
     * Points at this activity, so HttpUploadTask calls back into onResponse once the upload
     * finishes.
     */
    HttpUploadTask.ResponseListener syncListener;
    private AncAnswer answerItem;
    private String unusedText="";
    private String unusedText2="";
    private String fcmToken;
    /**
     * Service and sub-service ids from the intent extras, stored with each referral and follow-up.
     * subserviceId "2" together with AppConfig.visitType 1 switches on the mother/baby referral
     * choice.
     */
    String serviceId, subserviceId;
    /**
     * Indicator labels that open the referral dialog on their own in mode "1"; matching is exact
     * and case sensitive against the stored indicator result.
     */
    ArrayList<String> diseaseList;

    /**
     * Logged-in user read from prefs under "USERNAME"; saved as the author of referrals and
     * follow-ups.
     */
    String username = "";

    /**
     * Runs in a fixed order: build the progress dialog, make sure a messaging token is stored,
     * bind the views, start the background sync, read the intent extras, then fill the referral,
     * follow-up and answer views from the database. The extras must be read before the later
     * blocks, because comingFrom, encounterId and patientId steer every query after them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_encounter);
        // One shared spinner that the user cannot cancel; it is shown while doctor requests run
        // and dismissed on every response or error path.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        prefs = new EncryptedPrefs();
        // The messaging token is fetched and stored only when none is saved yet. Later runs reuse
        // the stored value, which the doctor request reads back from prefs.
        if (prefs.loadSecureValue(this,"fcmtoken")==null){
             fcmToken= FirebaseInstanceId.getInstance().getToken();
            prefs.saveSecureValue(this,"fcmtoken",fcmToken);
        }
        // ANDROID_ID identifies this device to the doctor list and doctor request endpoints.
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        optionsLayout = (LinearLayout) findViewById(R.id.customOptionLL);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLL);
        referralButton = (Button) findViewById(R.id.referalBTN);
        followupButton = (Button) findViewById(R.id.followupBTN);
        videoImage = (ImageView) findViewById(R.id.ImageView_video);
        prefs = new EncryptedPrefs();

        memberCard = (CardView) findViewById(R.id.membercv);
        referralStatusTV = (CustomTextView) findViewById(R.id.referalstatusTV);
        nameTV = (TextView) findViewById(R.id.txt_name);
        idTV = (TextView) findViewById(R.id.txt_id);
        ageTV = (TextView) findViewById(R.id.txt_age);
        villageTV = (TextView) findViewById(R.id.txt_Village);
        sexTV = (TextView) findViewById(R.id.txt_sex);
        dobTV = (TextView) findViewById(R.id.dobTV);
        // Compared entry by entry with the indicator result further down; see the mode "1" block.
        diseaseList = new ArrayList<>();
        diseaseList.add("Hrp");
        diseaseList.add("Lbw");
        diseaseList.add("Referral");
        diseaseList.add("Bacterial Infection");
        diseaseList.add("Diarrhea");
        diseaseList.add("Anemia");
        diseaseList.add("Pneumonia");
        diseaseList.add("Malnourish");
        // Index 0 is a placeholder whose text contains "Select", which the close follow-up button
        // rejects.
        closeReasons = new ArrayList<String>();
        closeReasons.add("--Select Reason--");
        closeReasons.add("Treatment Done Others");
        closeReasons.add("Migrated");
        closeReasons.add("Expired");
        username = prefs.loadSecureValue(this, "USERNAME");
        buttonsLayout = (LinearLayout) findViewById(R.id.buttonsLL);
        referStatusTV = (CustomTextView) findViewById(R.id.referStatusTV);
        followupTV = (CustomTextView) findViewById(R.id.followupTV);
        okButton = (Button) findViewById(R.id.okButton);
        indicatorResultTV = (CustomTextView) findViewById(R.id.indicator_resultTV);
        syncListener = this;
        backImage = (ImageView) findViewById(R.id.backImg);
        db = new DatabaseHelper(SummaryEncounter.this);
        // A video consultation needs a particular browser package to be installed. Without it, the
        // user is sent to a store page for that package; with it, the doctor list is fetched only
        // when the network is up.
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPackageInstalled("com.android.chrome")) {
                    boolean couldConnect = NetworkUtils.isConnected(SummaryEncounter.this);
                    if (couldConnect) {
                        loadDoctors();
                    } else {
                        Toast.makeText(SummaryEncounter.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String url = "https://play.google.com/store/apps/details?id=com.android.chrome";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        // Sync runs only when the device is online. Otherwise a toast is shown and the unsynced
        // rows stay for a later attempt.
        final NetworkUtils myNetworkUtil = new NetworkUtils();
        boolean isOnline = myNetworkUtil.isConnected(SummaryEncounter.this);
        if (isOnline) {
            encounterJson = db.getUnsyncedEncounters();
            referralJson = db.getUnsyncedReferrals();
            followupJson = db.getUnsyncedFollowups();
            answerJson = db.getUnsyncedAnswers();
            immuJson = db.getUnsyncedImmunizations();

            // The upload is skipped when all five sets are empty, so nothing is posted on a device
            // that is fully synced.
            if (encounterJson.length() > 0 || referralJson.length() > 0 || followupJson.length() > 0
                    || answerJson.length() > 0 || immuJson.length() > 0) {
                  Bundle bundle = new Bundle();
                  bundle.putString("encounterJSON", encounterJson.toString());
                  bundle.putString("referalJSON", referralJson.toString());
                  bundle.putString("followupJSON", followupJson.toString());
                  bundle.putString("answerJSON", answerJson.toString());
                  bundle.putString("immuJSON", immuJson.toString());
                  // The task runs in the background and reports back through syncListener, that is
                  // onResponse in this class, which applies the returned sync states.
                  new  HttpUploadTask(true,syncListener,SummaryEncounter.this,
                          "https://sync.example:8443/HWCService/sync?",
                          "https://sync.example:8443/HWCService/sync?").execute(bundle);
            }
        } else {
            Toast.makeText(this, "Please enable your internet", Toast.LENGTH_SHORT).show();
        }

        // A missing extra surfaces as a NullPointerException from the parsed objects. This block
        // swallows it, so the screen still opens with empty fields.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                patientJson = extras.getString("myObject");
                comingFrom = extras.getString("comingfrom");
                // Mode "2" receives a FamilyMember plus a separate patientId and village name,
                // while modes "1" and "3" take everything from a Person.
                if (comingFrom.equals("2")) {
                    patient = new Gson().fromJson(patientJson, FamilyMember.class);
                    encounterId = extras.getString("encounterId");
                    patientId = extras.getString("patientId");
                    serviceId= extras.getString("serviceID");
                    subserviceId=extras.getString("subserviceID");
                    String vilageName = extras.getString("village_name");

                    nameTV.setText(patient.getPersonName());

                    // Age is derived from the dob. DateDifference.formatElapsed returns a
                    // colon-separated string that this code reads as day:month:year, so a result
                    // of "5:3:2" shows as Y: 2 M: 3 D: 5. A dob that fails to parse leaves the age
                    // blank.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        Date mDate = sdf.parse(patient.getDob());
                        String age2 = DateDifference.formatElapsed(mDate);
                        String[] parts = age2.split(":");
                        String day = parts[0].toString();
                        String month = parts[1].toString();
                        String year = parts[2].toString();
                        ageTV.setText(Html.fromHtml("<strong>" + "Y: " + "</strong>" + year + "<strong>" + " M:" + "</strong> " +
                                month + " <strong>" + "D: " + "</strong>" + day));
                    } catch (Exception e) {
                    }

                    idTV.setText(patient.getMemberUniqueId());
                    villageTV.setText(vilageName);
                    dobTV.setText(patient.getDob());
                    String sexValue = patient.getSex();
                    // Sex is stored as a code: "1" male, "2" female, "3" other. Any other value
                    // leaves the field as laid out.
                    if (sexValue.equals("1")) {
                        sexTV.setText("male");
                    } else if (sexValue.equals("2")) {
                        sexTV.setText("female");
                    } else if (sexValue.equals("3")) {
                        sexTV.setText("other");
                    }
                } else if (comingFrom.equals("1") || comingFrom.equals("3")) {
                    member = new Gson().fromJson(patientJson, Person.class);
                    encounterId = extras.getString("encounterId");
                    // In these modes the patient id is the member id carried inside the Person,
                    // not a separate extra.
                    patientId = member.getMemberId();
                    serviceId= extras.getString("serviceID");
                    subserviceId=extras.getString("subserviceID");

                    Log.e("Name","<<<<1>>>>"+member.getName());
                    nameTV.setText(member.getName());
                    ageTV.setText(member.getAge());
                    idTV.setText(member.getMemberId());
                    villageTV.setText(member.getVillage());
                    dobTV.setText(member.getDob());
                    String sexValue = member.getSex();
                    if (sexValue.equals("1")) {
                        sexTV.setText("male");
                    } else if (sexValue.equals("2")) {
                        sexTV.setText("female");
                    } else if (sexValue.equals("3")) {
                        sexTV.setText("other");
                    }
                }
            }
        } catch (NullPointerException e) {
        }

        // For visit type 1 with sub-service "2", a referral that includes the baby ("2" or "3")
        // opens the vaccination dialog first. Every other case goes straight back to PanelActivity
        // and closes this screen.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.visitType==1 && subserviceId.equals("2")){
                    if (referralFor.equals("2") || referralFor.equals("3")){
                        showVaccinationDialog();
                    }else {
                        Intent intent = new Intent(SummaryEncounter.this, PanelActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }else{
                    Intent intent = new Intent(SummaryEncounter.this, PanelActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

        // The back arrow asks the same question as the system back key, through showLeaveDialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveDialog();

            }
        });

        // Mode "1" may open the referral dialog on its own. The code strips brackets from the
        // stored result, splits it on commas and looks up each trimmed part in diseaseList,
        // stopping at the first hit so the dialog opens at most once. For example, "Anemia, Fever"
        // yields "Anemia" and "Fever"; "Anemia" matches, so the dialog appears.
        if (comingFrom.equals("1")) {
            String indicatorResult = db.getEncounterIndicatorResult(encounterId, patientId).replace("[", "").replace("]", "");
            if (indicatorResult != null && !indicatorResult.equals("")) {
                indicatorResultTV.setText(indicatorResult);
                if (indicatorResult.contains(",")){
                    String [] result=indicatorResult.split(",");
                    for (int i =0;i<result.length;i++){
                        if (diseaseList.contains(result[i].trim())){
                            showReferralDialog();
                            break;
                        }
                    }
                }else if (!indicatorResult.contains(",") && diseaseList.contains(indicatorResult)){
                    showReferralDialog();
                }

            }
        } else if (comingFrom.equals("2") || comingFrom.equals("3")) {
            // Modes "2" and "3" show the stored result as is, brackets included, and never open
            // the referral dialog on their own.
            String indicatorResult = db.getEncounterIndicatorResult(encounterId, patientId);
            if (indicatorResult!=null && !indicatorResult.equals("")){
                indicatorResultTV.setText(indicatorResult);
            }


            // Quotes in the ids are doubled so they stay inside the SQL literals
            String referralquery = "select * from referal where encounter_id ='" + String.valueOf(encounterId).replace("'", "''")
                    + "' and patient_id ='" + String.valueOf(patientId).replace("'", "''") + "'";
            // Each row overwrites the two status views, so when several referrals exist the screen
            // shows the last one returned.
            List<ReferalEntity> referrals = db.getReferrals(referralquery);
            for (int i = 0; i < referrals.size(); i++){
                ReferalEntity referral = referrals.get(i);
                referStatusTV.setText(referral.getReferTo());
                referralStatusTV.setText(referral.getReferalStatus());
                // A status of "Expire" or "Well now", in any letter case, disables the referral
                // button, so the dialog can no longer be opened from it; the follow-up button
                // stays usable.
                if (referral.getReferalStatus().equalsIgnoreCase("Expire") || referral.getReferalStatus().equalsIgnoreCase("Well now")){
                    referralButton.setClickable(false);
                    referralButton.setEnabled(false);
                }
            }

            String followupquery = "select * from follow_up where encounter_id ='" + String.valueOf(encounterId).replace("'", "''")
                    + "' and patient_id ='" + String.valueOf(patientId).replace("'", "''") + "'";
            // As with referrals, the last follow-up row sets the date shown.
            List<FollowupItem> followups = db.queryFollowups(followupquery);
            for (int i=0;i<followups.size();i++){
                FollowupItem followup = followups.get(i);
                followupTV.setText(followup.getNextVisitDate());
            }

        }

        // Each answer of the encounter becomes a heading view with the question and a boxed view
        // with the answer. Both are appended to optionsLayout in the order DatabaseHelper returns
        // them.
        encounters = db.getEncounterRecords(encounterId);
        Log.e("EncouterSize", "" + encounters.size());
        for (int i = 0; i < encounters.size(); i++) {
            AncAnswer encounter = encounters.get(i);
            CustomTextViewHeading ancHeading = new CustomTextViewHeading(this);
            ancHeading.setTextSize(18);
            ancHeading.setTextColor(getResources().getColor(R.color.colorPrimary));
            ancHeading.setPadding(0, 16, 0, 16);
            ancHeading.setText(encounter.getQuestion());
            CustomTextView ancStatus = new CustomTextView(this);
            ancStatus.setTextSize(18);
            ancStatus.setBackground(getResources().getDrawable(R.drawable.blank_rectangle));
            ancStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            ancHeading.setPadding(0, 16, 0, 16);
            ancStatus.setText(encounter.getAnswer());

            // Headings of these question ids are shown in red
            if (encounter.getQuestionId().equals("20")
                    || encounter.getQuestionId().equals("5")
                    || encounter.getQuestionId().equals("6")
                    || encounter.getQuestionId().equals("2")
                    || encounter.getQuestionId().equals("3")
                    || encounter.getQuestionId().equals("1")|| encounter.getQuestionId().equals("4")
                    || encounter.getQuestionId().equals("73")
                    || encounter.getQuestionId().equals("28")
                    || encounter.getQuestionId().equals("37")|| encounter.getQuestionId().equals("71")
                    || encounter.getQuestionId().equals("31")
                    || encounter.getQuestionId().equals("145")
                    || encounter.getQuestionId().equals("164")
                    || encounter.getQuestionId().equals("25")|| encounter.getQuestionId().equals("157")
                    || encounter.getQuestionId().equals("26")
                    || encounter.getQuestionId().equals("168")
                    || encounter.getQuestionId().equals("63")|| encounter.getQuestionId().equals("167")
                    || encounter.getQuestionId().equals("30")
                    || encounter.getQuestionId().equals("1")
                    || encounter.getQuestionId().equals("7")|| encounter.getQuestionId().equals("232")
                    || encounter.getQuestionId().equals("28")
                    || encounter.getQuestionId().equals("145")
                    || encounter.getQuestionId().equals("71")|| encounter.getQuestionId().equals("31")
                    || encounter.getQuestionId().equals("61"))
            {
                ancHeading.setTextColor(getResources().getColor(R.color.darkred));
            }
            // The heading is added before its answer so each pair reads top to bottom.
            optionsLayout.addView(ancHeading);
            optionsLayout.addView(ancStatus);
        }
        referralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReferralDialog();
            }
        });

        followupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFollowupDialog();
            }
        });

    }

    /**
     * Fetches the doctor list for this device and, when at least one doctor comes back, opens a
     * dialog listing them with a button to request a call. The list is rebuilt on every call, so
     * repeated taps never stack old entries. An empty array only dismisses the progress dialog and
     * shows nothing. A reply that is not a JSON array is caught and likewise only dismisses it.
     */
    private void loadDoctors() {
        progressDialog.show();
        doctors = new ArrayList<Doctor>();
        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The device id is URL-encoded, so characters that have meaning in a query string cannot
        // break the request.
        String url = "http://commandcenter.example/cmnd/appsdata/doctors.php?device_id=" + encodeQueryValue(deviceId);
        bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("@@@Response", response.toString());
                progressDialog.dismiss();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Each entry must carry all ten keys read below. getString throws on a missing
                    // key, which ends the loop and skips the dialog for this response.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        doctor = new Doctor();
                        doctor.setQualification(jsonObject.getString("qualification"));
                        doctor.setGender(jsonObject.getString("gender"));
                        doctor.setDob(jsonObject.getString("dob"));
                        doctor.setName(jsonObject.getString("name"));
                        doctor.setMobile(jsonObject.getString("mobile"));
                        doctor.setSpecialization(jsonObject.getString("specialization"));
                        doctor.setPic(jsonObject.getString("pic"));
                        doctor.setStatus(jsonObject.getString("status"));
                        doctor.setMciId(jsonObject.getString("mci_id"));
                        doctor.setLiveStatus(jsonObject.getString("live_status"));
                        doctors.add(doctor);
                    }
                    if (doctors.size() > 0) {
                        View alertView = LayoutInflater.from(SummaryEncounter.this).inflate(R.layout.available_doctor_layout, null);
                        doctorDialogBuilder = new AlertDialog.Builder(SummaryEncounter.this);
                        doctorDialogBuilder.setView(alertView);
                        doctorDialog = doctorDialogBuilder.create();
                        // Touching outside does not close the doctor dialog; only the header or a
                        // parsed reply to a call request does.
                        doctorDialog.setCanceledOnTouchOutside(false);
                        doctorDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        doctorDialog.show();
                        submitDoctorButton = (Button) alertView.findViewById(R.id.btn_submit_doctor_request);
                        // The bounce animation was loaded just before the request, so the button
                        // plays it as the dialog appears.
                        submitDoctorButton.setAnimation(bounceAnimation);
                        submitDoctorButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                progressDialog.show();
                                // Uses the stored token when one exists; otherwise it asks
                                // Firebase for one but does not store it here.
                                if (prefs.loadSecureValue(SummaryEncounter.this,"fcmtoken")==null){
                                    fcmToken= FirebaseInstanceId.getInstance().getToken();
                                }else {
                                    fcmToken = prefs.loadSecureValue(SummaryEncounter.this,"fcmtoken");
                                }

                                final String device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                                String subcenter_id = prefs.loadSecureValue(SummaryEncounter.this, "SUBCENTERID");
                                com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(SummaryEncounter.this);
                                // Every value goes through encodeQueryValue, so a null id is sent
                                // as the text "null" rather than failing.
                                String url = "http://commandcenter.example/cmnd/appsdata/insert_record.php?subcenter_id=" + encodeQueryValue(subcenter_id) + "&device_id=" + encodeQueryValue(device_id)
                                        +"&encounterID="+encodeQueryValue(encounterId)+"&patient_id="+encodeQueryValue(patientId)+"&token="+encodeQueryValue(fcmToken);
                                Log.e("@RequestDoctor",url);
                                bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                                com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        progressDialog.dismiss();
                                        Log.d("Response", response);
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(response);
                                            String status = jsonObject.getString("status");
                                            // Status "1" means the request was taken; any other
                                            // status is shown as a request that is already
                                            // pending. The doctor dialog closes in both cases but
                                            // stays open when the reply cannot be parsed.
                                            if (status.equals("1")) {
                                                TastyToast.makeText(SummaryEncounter.this, "Thanx ! Soon you will receive call from one of our Doctor's", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                                            } else {
                                                TastyToast.makeText(SummaryEncounter.this, "Please Wait ! Request already  sent to Command Center", TastyToast.LENGTH_LONG, 6);
                                            }
                                            doctorDialog.dismiss();
                                        } catch (Exception e) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }, new com.android.volley.Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                    }
                                });
                                requestQueue.add(stringRequest);

                            }
                        });

                        // Tapping the header closes the doctor dialog without sending a request.
                        headerImage = (TextView) alertView.findViewById(R.id.header_iv);
                        headerImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doctorDialog.dismiss();
                            }
                        });
                        // The list view is attached after the dialog is shown; the adapter holds
                        // the same doctors list filled above.
                        RecyclerView recyclerViewHH = (RecyclerView) alertView.findViewById(R.id.recylerViewHH);
                        doctorAdapter = new DoctorListAdapter(doctors, SummaryEncounter.this);
                        recyclerViewHH.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(SummaryEncounter.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerViewHH.setLayoutManager(layoutManager);
                        recyclerViewHH.setAdapter(doctorAdapter);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });

        requestQueue.add(stringRequest);
    }

    /**
     * String.valueOf turns null into "null" before encoding. Every Java platform must support
     * UTF-8, so the catch only converts the checked exception and is not expected to run.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; any installed package gives true.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reports this screen to the app-wide tracker each time it comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Summary Activity ");
    }

    /**
     * Builds the referral dialog for the current encounter and wires its controls to the shared
     * fields. In modes "2" and "3" the update button rewrites the status of the existing row.
     * Otherwise the reason spinner and the refer button are used to insert new rows. Back presses
     * and outside taps cannot close the dialog, and in mode "1" its cancel button is disabled, so
     * there it closes only through a save.
     */
    public void showReferralDialog() {
        final Dialog dialog = new Dialog(SummaryEncounter.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setTitle("REFERRAL");
        dialog.setContentView(R.layout.custom_referal_dialog);
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.ll);
        LinearLayout ll2 = (LinearLayout) dialog.findViewById(R.id.ll2);
        LinearLayout rgbrefferal = (LinearLayout) dialog.findViewById(R.id.rbg_reffralfor);
        Button referBTN = (Button) dialog.findViewById(R.id.referBTN);
        Button updateBTN = (Button) dialog.findViewById(R.id.updateReferBTN);
        Button cancelBTN = (Button) dialog.findViewById(R.id.cancelBTN);
        CustomTextView referalShowStatus = (CustomTextView) dialog.findViewById(R.id.referalstatusTV);
        final CustomTextView encounterIdTV = (CustomTextView) dialog.findViewById(R.id.encounterIdTV);
        final CustomTextView encounterDateTV = (CustomTextView) dialog.findViewById(R.id.encounterDateTV);
        final Spinner referalSpinner = (Spinner) dialog.findViewById(R.id.referalSpinner);
        Spinner referalstatusSpinner = (Spinner) dialog.findViewById(R.id.referalstatusSpinner);
        RadioGroup radioGrp = (RadioGroup) dialog.findViewById(R.id.rbg_reffralfor);

        RadioButton mother = (RadioButton) dialog.findViewById(R.id.rb_reffral_mother);
        RadioButton baby = (RadioButton) dialog.findViewById(R.id.rb_reffral_baby);
        RadioButton both = (RadioButton) dialog.findViewById(R.id.rb_reffral_both);

        // The listener is attached before any radio button is checked below, so the automatic
        // preselection also sets referralFor.
        radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_reffral_mother) {
                    referralFor = "1";
                } else if (checkedId == R.id.rb_reffral_baby) {
                    referralFor = "2";
                } else if (checkedId == R.id.rb_reffral_both) {
                    referralFor = "3";
                }
            }
        });

        if (comingFrom.equals("2") || comingFrom.equals("3")) {
            ll.setVisibility(View.GONE);
            updateBTN.setVisibility(View.VISIBLE);
            referBTN.setVisibility(View.GONE);
            cancelBTN.setEnabled(true);
            rgbrefferal.setVisibility(View.GONE);
        } else {
            // The mother/baby choice appears only for visit type 1 with sub-service "2"; any other
            // encounter in mode "1" refers the patient alone.
            if(AppConfig.visitType==1 && subserviceId.equals("2")) {
                rgbrefferal.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                cancelBTN.setEnabled(false);
                // Preselects the referral target: 1 = mother, 2 = baby, 3 = both
                Integer motherFlag = 0;
                Integer babyFlag = 0;
                Integer referralTarget;

                // Answers are reloaded from the database. Any mother question sets motherFlag to 1
                // and any baby question sets babyFlag to 2, so their sum is unique for each
                // combination. For example, an answer to "30" and a later answer to "28" give 1 +
                // 2 = 3.
                encounters = db.getEncounterRecords(encounterId);
                for (int i = 0; i < encounters.size(); i++) {
                    AncAnswer encounter = encounters.get(i);
                    if (encounter.getQuestionId().equals("30")
                            || encounter.getQuestionId().equals("1")
                            || encounter.getQuestionId().equals("7")
                            || encounter.getQuestionId().equals("232")) {
                        motherFlag = 1;
                    }
                    if (encounter.getQuestionId().equals("28")
                            || encounter.getQuestionId().equals("145")
                            || encounter.getQuestionId().equals("71")
                            || encounter.getQuestionId().equals("31")
                            || encounter.getQuestionId().equals("61")) {
                        babyFlag = 2;
                    }
                    // The sum is rechecked after each answer. The flags only ever rise, so the
                    // final tick reflects every answer seen, and when neither kind appears nothing
                    // is ticked.
                    referralTarget = motherFlag + babyFlag;
                    if (referralTarget == 1) {
                        mother.setChecked(true);
                    } else if (referralTarget == 2) {
                        baby.setChecked(true);
                    } else if (referralTarget == 3) {
                        both.setChecked(true);
                    }
                }
            }else {
                rgbrefferal.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                cancelBTN.setEnabled(false);
            }
        }
        // The date shown is the moment the dialog opens, in the dd-MM-yyyy HH:mm:ss form of
        // currentDate.
        encounterIdTV.setText(encounterId);
        encounterDateTV.setText(currentDate());

        // Position 0 is the placeholder. Any other pick is stored in referralOption and copied to
        // referStatusTV at once, before anything is saved.
        referalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                referralReasonPosition = parent.getSelectedItemPosition();
                if (referralReasonPosition == 0) {
                    Toast.makeText(SummaryEncounter.this, "please select option", Toast.LENGTH_SHORT).show();
                } else {
                    referralOption = (String) parent.getSelectedItem();
                    referStatusTV.setText(referralOption);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        referalstatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                referralStatus = (String) parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // On the mother/baby path, referralFor decides which ids get a row: "1" the patient, "2"
        // the child id stored in prefs under "CHILDPATIENTID", "3" both. referralFor holds one
        // value, so only one of the three separate branches runs.
        referBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppConfig.visitType==1 && subserviceId.equals("2")){
                    if (referralFor.equals("")) {
                        Toast.makeText(SummaryEncounter.this, "Please select who is going to reffred", Toast.LENGTH_SHORT).show();
                    } else if (referralFor.equals("1")) {
                        if (referralReasonPosition == 0) {
                            Toast.makeText(SummaryEncounter.this, "please select option", Toast.LENGTH_SHORT).show();
                        } else {
                            db.insertReferral(encounterId, patientId, referralOption, "Referral",
                                    serviceId, subserviceId, currentDate(), username, 0);
                            dialog.dismiss();
                        }
                    }
                    if (referralFor.equals("2")) {
                        if (referralReasonPosition == 0) {
                            Toast.makeText(SummaryEncounter.this, "please select option", Toast.LENGTH_SHORT).show();
                        } else {
                            db.insertReferral(encounterId, prefs.loadSecureValue(SummaryEncounter.this, "CHILDPATIENTID"), referralOption, "Referral",
                                    serviceId, subserviceId, currentDate(), username, 0);
                            dialog.dismiss();
                        }
                    }
                    if (referralFor.equals("3")) {
                        if (referralReasonPosition == 0) {
                            Toast.makeText(SummaryEncounter.this, "please select option", Toast.LENGTH_SHORT).show();
                        } else {
                            db.insertReferral(encounterId, prefs.loadSecureValue(SummaryEncounter.this, "CHILDPATIENTID"), referralOption, "Referral",
                                    serviceId, subserviceId, currentDate(), username, 0);
                            db.insertReferral(encounterId, patientId, referralOption, "Referral",
                                    serviceId, subserviceId, currentDate(), username, 0);
                            dialog.dismiss();
                        }
                        Toast.makeText(SummaryEncounter.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // Other encounters always refer the patient alone, and only after a reason has
                    // been picked.
                    if (referralReasonPosition == 0) {
                        Toast.makeText(SummaryEncounter.this, "please select option", Toast.LENGTH_SHORT).show();
                    } else {
                        db.insertReferral(encounterId, patientId, referralOption, "Referral",
                                serviceId, subserviceId, currentDate(), username, 0);
                        dialog.dismiss();
                        Toast.makeText(SummaryEncounter.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Rewrites the status of the row for this encounter and patient with whatever the status
        // spinner last reported, and stamps it with the current time and user.
        updateBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                db.updateReferral(encounterId, patientId, referralStatus, currentDate(), username);
                dialog.dismiss();
                Toast.makeText(SummaryEncounter.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();

            }
        });

        // Disabled in mode "1", so there the dialog closes only through a save.
        cancelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the follow-up dialog. In mode "1" it saves a new follow-up date. In modes "2" and "3"
     * it updates the date of the existing follow-up and can close it with a reason. The next visit
     * date comes from a date picker and is kept both in followupDate and in the dialog's text
     * view, which the save and update buttons read.
     */
    public void showFollowupDialog() {
        final Dialog dialog = new Dialog(SummaryEncounter.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setTitle("FOLLOW UP");
        dialog.setContentView(R.layout.custom_followup_dialog);
        saveFollowupButton = (Button) dialog.findViewById(R.id.savefollowupBTN);
        ImageView cancelFollowupBTN = (ImageView) dialog.findViewById(R.id.cancelfollowupBTN);
        Button updateFollowupBTN = (Button) dialog.findViewById(R.id.updateFollowupBTN);
        LinearLayout lvClosefollowup = (LinearLayout) dialog.findViewById(R.id.LV_Closefollowup);
        Button btnClosefollowup = (Button) dialog.findViewById(R.id.closefollowupBTN);
        Spinner spinnerClosefollowup = (Spinner) dialog.findViewById(R.id.spinnerClosefollowup);

        /*Followup close reason spinner adapter*/
        closeReasonAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_3, closeReasons);
        spinnerClosefollowup.setAdapter(closeReasonAdapter);
        // closeReason holds the text at the picked index; the placeholder at index 0 contains
        // "Select", which the close button rejects.
        spinnerClosefollowup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                closeReason = "" + closeReasons.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnClosefollowup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeReason.contains("Select")) {
                    Toast.makeText(SummaryEncounter.this, "Please Select Reason to Close Followup.", Toast.LENGTH_SHORT).show();
                } else {
                    // The form is dismissed before the confirmation is shown, so choosing Cancel
                    // leaves neither dialog open.
                    dialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SummaryEncounter.this);
                    builder.setMessage("Are you sure? You want to close this followUp")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    // The close date is stored as yyyy-MM-dd, unlike the
                                    // dd-MM-yyyy HH:mm:ss stamp from currentDate.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String closeDate = dateFormat.format(cal.getTime());
                                    db.closeFollowup(encounterId, patientId, closeDate, closeReason);
                                    Toast.makeText(SummaryEncounter.this, "Follow Up Closed Successfully", Toast.LENGTH_SHORT).show();
                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                }
            }
        });

        /*Followup close reason spinner Adapter ends*/
        if (comingFrom.equals("2") || comingFrom.equals("3")) {
            // In modes "2" and "3" the update button replaces save and the close section is shown;
            // in other modes only save is available.
            updateFollowupBTN.setVisibility(View.VISIBLE);
            saveFollowupButton.setVisibility(View.GONE);
            lvClosefollowup.setVisibility(View.VISIBLE);
        } else {
            btnClosefollowup.setVisibility(View.GONE);
            lvClosefollowup.setVisibility(View.GONE);
        }

        final CustomTextView encoungerIdTV = (CustomTextView) dialog.findViewById(R.id.encounterIdTV);
        final CustomTextView encouterDateTV = (CustomTextView) dialog.findViewById(R.id.encounterDateTV);
        final CustomTextView nextvisitdateTV = (CustomTextView) dialog.findViewById(R.id.nextvisitDateTV);

        encoungerIdTV.setText(encounterId);
        encouterDateTV.setText(currentDate());

        // The picker opens on today, and setMinDate, applied after show, stops earlier days from
        // being chosen. The picker reports months counted from 0, hence the +1: month index 8
        // becomes "9", which StringUtils.padWithZero then pads, giving a yyyy-MM-dd string.
        nextvisitdateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(SummaryEncounter.this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        followupDate = String.valueOf(selectedyear) + "-" + StringUtils.padWithZero(String.valueOf(selectedmonth + 1)) + "-" + StringUtils.padWithZero(String.valueOf(selectedday));
                        nextvisitdateTV.setText(followupDate);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();

                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());

            }
        });

        cancelFollowupBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // An empty date blocks the save. The row is stored under member's id; in mode "1", where
        // this button is visible, member holds the Person parsed in onCreate.
        saveFollowupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextvisitdateTV.getText().toString().equals("")) {
                    Toast.makeText(SummaryEncounter.this, "please select follow up date", Toast.LENGTH_SHORT).show();
                } else {
                    // followupTV receives followupDate, the same value the picker wrote into the
                    // dialog's date view.
                    followupTV.setText(followupDate);
                    db.insertFollowup(encounterId, member.getMemberId(), nextvisitdateTV.getText().toString(), serviceId, subserviceId, username, 0);
                    dialog.dismiss();
                    Toast.makeText(SummaryEncounter.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Writes whatever the date view holds to the existing row for this encounter and patient,
        // then mirrors it on the summary screen.
        updateFollowupBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                db.updateFollowupDate(encounterId, patientId, nextvisitdateTV.getText().toString());
                followupTV.setText(nextvisitdateTV.getText().toString());
                dialog.dismiss();
                Toast.makeText(SummaryEncounter.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();

            }
        });
        dialog.show();
    }


    /**
     * Timestamp in dd-MM-yyyy HH:mm:ss, using the device's default locale and time zone; used for
     * referral dates and shown in both dialogs.
     */
    private String currentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;
    }

    /**
     * Receives the server's reply to the sync upload. The reply must hold a "response" object with
     * ENCOUNTER, REFERAL, FOLLOWUP, ANSWER and IMMU arrays; each entry names a row and the sync
     * state to write back through the matching DatabaseHelper update. The arrays are handled in
     * that order. A missing key or field throws JSONException, which is logged and skips every
     * later array, so their rows keep their old state.
     */
    @Override
    public void onResponse(String response, String url) {
        Log.e("Response", ">>>>>>>" + response);
        try {
            JSONObject jsonObject1 = null;
            jsonObject1 = new JSONObject(response);
            JSONObject jsonObject = jsonObject1.getJSONObject("response");

            JSONArray encounterArray = jsonObject.getJSONArray("ENCOUNTER");
            for (int i = 0; i < encounterArray.length(); i++) {
                JSONObject object = (JSONObject) encounterArray.get(i);
                db.updateEncounterSync(object.getString("patient_id"),object.getString("encounter_id"),object.getString("sync"));
            }

            JSONArray referalArray = jsonObject.getJSONArray("REFERAL");
            for (int i = 0; i < referalArray.length(); i++) {
                JSONObject object = (JSONObject) referalArray.get(i);
                db.updateReferralSync(object.getString("patient_id"),object.getString("encounter_id"),object.getString("status"));
            }

            JSONArray followupArray = jsonObject.getJSONArray("FOLLOWUP");
            for (int i = 0; i < followupArray.length(); i++) {
                JSONObject object = (JSONObject) followupArray.get(i);
                db.updateFollowupSync(object.getString("patient_id"),object.getString("encounter_id"),object.getString("status"));
            }

            // Answer rows are keyed by encounter id and question id rather than by patient id.
            JSONArray answerArray = jsonObject.getJSONArray("ANSWER");
            ArrayList<AncAnswer> ancAnswerListItems = new ArrayList<>();
            for (int i = 0; i < answerArray.length(); i++) {
                answerItem = new AncAnswer();
                JSONObject object = (JSONObject) answerArray.get(i);
                answerItem.setEncounterId(object.getString("encounter_id"));
                answerItem.setSync(object.getString("sync"));
                answerItem.setQuestionId(object.getString("Question_id"));
                db.updateAnswerSync(object.getString("sync"),object.getString("encounter_id"),object.getString("Question_id"));
            }

            // Immunization rows are keyed by patient id and vaccine id.
            JSONArray immuArray = jsonObject.getJSONArray("IMMU");
            for (int i = 0; i < immuArray.length(); i++) {
                JSONObject object = (JSONObject) immuArray.get(i);
                db.updateImmunizationSync(object.getString("patient_id"),object.getString("vacc_id"),object.getString("sync"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A first press shows the leave dialog and sets backPressed; a second press inside 2000 ms
     * falls through to the default handling. When the delay ends the flag resets, so a later press
     * shows the dialog again.
     */
    @Override
    public void onBackPressed() {
        // A second back press within two seconds leaves the screen
        if (backPressed) {
            super.onBackPressed();
            return;
        }
        this.backPressed = true;
        showLeaveDialog();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressed = false;
            }
        }, 2000);
    }

    /**
     * Asks for confirmation before leaving. Yes clears the activities above PanelActivity, sends
     * it the member as JSON along with the service ids, and closes this screen; No only closes the
     * dialog.
     */
    public void showLeaveDialog() {
        final Dialog leaveDialog = new Dialog(SummaryEncounter.this);

        leaveDialog.setContentView(R.layout.customeback);
        TextView txt = (TextView) leaveDialog.findViewById(R.id.txtmessage);
        txt.setText("Are you sure, You want to leave");
        Button noBTN = (Button) leaveDialog.findViewById(R.id.btn_no);
        Button yesBTN = (Button) leaveDialog.findViewById(R.id.btn_yes);
        noBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaveDialog.dismiss();
            }
        });
        yesBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SummaryEncounter.this, PanelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("myObject", new Gson().toJson(member));
                intent.putExtra("serviceID", serviceId);
                intent.putExtra("subserviceID", subserviceId);
                startActivity(intent);
                finish();
            }
        });
        leaveDialog.show();
    }

    /**
     * Shows the newborn's vaccination list. The child's age in days is the gap between
     * AppConfig.childDob and today. Both are parsed as dd-MM-yyyy, so times of day drop out: a
     * child born three days ago gives 3. If childDob does not parse, days stays 0. The adapter
     * receives that age, the dob and the child id stored in prefs.
     */
    private void showVaccinationDialog() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDate = sdf.format(new Date());

        String bDate = AppConfig.childDob;
        Date date1;
        Date date2;
        int days=0;
        SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");
        try {
            date1 = dates.parse(bDate);
            date2 = dates.parse(currentDate);
            // TimeUnit.convert truncates, so a gap of 36 hours would count as 1 day.
            long diff = date2.getTime() - date1.getTime();
            days = (int) TimeUnit.DAYS.convert(diff,
                    TimeUnit.MILLISECONDS);
            Log.d("@@Days", ""+days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(SummaryEncounter.this, android.R.style.Theme_Light);
        View alertView = LayoutInflater.from(this).inflate(R.layout.vacc_dialog_layout, null);
        builder.setView(alertView);

        final Dialog alert = builder.create();
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

        List<Vaccination> newBornVaccs = new ArrayList<>();
        newBornVaccs = db.getVaccinations();
        RecyclerView vaccRecycler = (RecyclerView) alertView.findViewById(R.id.rv_member_list);
        TextView nameTV = (TextView) alertView.findViewById(R.id.nameTV);
        nameTV.setText("new born child");
        TextView dobTV = (TextView) alertView.findViewById(R.id.dobTV);
        dobTV.setText(AppConfig.childDob);
        TextView encounterTV = (TextView) alertView.findViewById(R.id.encounterTV);
        encounterTV.setText(encounterId);
        // Closing the list also returns to PanelActivity and finishes this screen, as okButton
        // does when no vaccinations are due.
        ImageView closeTV = (ImageView) alertView.findViewById(R.id.closeBTN);
        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                Intent intent = new Intent(SummaryEncounter.this,PanelActivity.class);
                startActivity(intent);
                finish();
            }
        });
        vaccRecycler.setLayoutManager(new LinearLayoutManager(SummaryEncounter.this));
        vaccRecycler.setHasFixedSize(true);
        VaccineAdapter adapter = new VaccineAdapter(newBornVaccs, this,days ,AppConfig.childDob, prefs.loadSecureValue(SummaryEncounter.this,"CHILDPATIENTID"));
        vaccRecycler.setAdapter(adapter);

        ((AlertDialog) alert).setButton(DialogInterface.BUTTON_NEGATIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // The OK button added above only dismisses the list and leaves the user on this summary,
        // unlike the close icon.
        alert.show();
    }
}
