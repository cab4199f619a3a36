/*
 * Runs the sign-in screen. onCreate stops at a blocking alert when RootBeer reports a rooted
 * device; otherwise it wires the form, restores the last saved credentials and asks for missing
 * runtime permissions. login either lets the user in offline, when the typed name, password and
 * role equal those saved in EncryptedPrefs after the last server sign-in, or sends a GETMASTERPHP
 * request through HttpUploadTask, whose reply comes back to onResponse. On a reply with status
 * "1", onResponse saves the credentials, clears the master tables and rebuilds them from the
 * MASTERDATA object one section at a time. The block and subcenter rows write preference keys that
 * later sections read back, so those loops must stay first. A separate dialog posts
 * forgot-password requests with Volley.
 */
package com.cylara.aarogyakendra.screens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.firebase.iid.FirebaseInstanceId;
import com.scottyab.rootbeer.RootBeer;
import com.sdsmdg.tastytoast.TastyToast;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.AppStartup;
import com.cylara.aarogyakendra.Utils.FileDownloader;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.crypto.AesEncoder;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.data.AncAnswer;
import com.cylara.aarogyakendra.data.AnmEntity;
import com.cylara.aarogyakendra.data.AshaEntity;
import com.cylara.aarogyakendra.data.BlockEntity;
import com.cylara.aarogyakendra.data.DistrictEntity;
import com.cylara.aarogyakendra.data.DrugEntity;
import com.cylara.aarogyakendra.data.DrugGroupEntity;
import com.cylara.aarogyakendra.data.DrugSupplyEntity;
import com.cylara.aarogyakendra.data.FacilityEntity;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.data.FollowupItem;
import com.cylara.aarogyakendra.data.HeightWeightEntity;
import com.cylara.aarogyakendra.data.HouseholdLifestyleEntity;
import com.cylara.aarogyakendra.data.HouseholdMaster;
import com.cylara.aarogyakendra.data.HouseholdMember;
import com.cylara.aarogyakendra.data.HumanResourceEntity;
import com.cylara.aarogyakendra.data.IdentificationEntity;
import com.cylara.aarogyakendra.data.InfrastructureEntity;
import com.cylara.aarogyakendra.data.NcdDetail;
import com.cylara.aarogyakendra.data.OpdItem;
import com.cylara.aarogyakendra.data.ProfileData;
import com.cylara.aarogyakendra.data.ProtocolStatus;
import com.cylara.aarogyakendra.data.ReferalEntity;
import com.cylara.aarogyakendra.data.RevenueVillageEntity;
import com.cylara.aarogyakendra.data.RmnchEntity;
import com.cylara.aarogyakendra.data.Section;
import com.cylara.aarogyakendra.data.Service;
import com.cylara.aarogyakendra.data.Service2;
import com.cylara.aarogyakendra.data.ServiceCounts;
import com.cylara.aarogyakendra.data.StateEntity;
import com.cylara.aarogyakendra.data.SubcenterAddDataEntity;
import com.cylara.aarogyakendra.data.SubcenterEntity;
import com.cylara.aarogyakendra.data.UnitedFundsEntity;
import com.cylara.aarogyakendra.data.Vaccination;
import com.cylara.aarogyakendra.data.VillageDetailsEntity;
import com.cylara.aarogyakendra.data.VillageEntity;
import com.cylara.aarogyakendra.data.VisitItem;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide access to the app
 * Call the login method
 */
public class LoginActivity extends AppCompatActivity implements HttpUploadTask.ResponseListener {
    /**
     * Holds Settings.Secure.ANDROID_ID, read once in onCreate. The same value goes out as
     * "deviceimei" in the login bundle and as "androidDeviceId" in the forgot-password body.
     */
    String deviceId;
    Button submitButton;
    Context context;
    DatabaseHelper dbHelper;
    /**
     * Role selector. Its listener copies the chosen label into loginAs, which is the only place
     * the role is read from.
     */
    Spinner loginAsSpinner;
    EditText usernameEt, passwordEt;
    /**
     * Label of the role picked in the spinner. It starts empty, and login treats an empty value
     * like the "Select here" placeholder and rejects it. After a server sign-in it is stored as
     * LOGINAS and compared, ignoring case, on later offline attempts.
     */
    String loginAs = "";
    /**
     * Set to this activity in onCreate and handed to HttpUploadTask, so the server's answer to the
     * login request arrives in onResponse below.
     */
    HttpUploadTask.ResponseListener responseListener;
    /**
     * Spinner dialog shown only while a forgot-password request is in flight. It is built
     * non-cancelable, so each Volley outcome in postForgotPassword has to dismiss it itself.
     */
    private ProgressDialog progressDialog;
    TextView forgotPasswordTv;
    /**
     * Created in onCreate, on the non-rooted path only. Every credential, token and master-data
     * key this screen keeps is read and written through it.
     */
    EncryptedPrefs prefs;
    /**
     * Kept as a field so that both the close icon and the Volley reply in postForgotPassword can
     * dismiss the dialog. It always points to the dialog built by the latest call to
     * showForgotPasswordDialog.
     */
    private Dialog forgotPasswordDialog;

    /**
     * Package versionCode as a decimal string, sent as "appversion". It stays null when the
     * package lookup in onCreate throws.
     */
    private String versionCode;
    /**
     * Push token sent as "token". onCreate stores one only when none is saved yet. login reads the
     * saved one, or fetches a fresh one without saving it.
     */
    private String fcmToken;
    /**
     * Wait banner. login shows it when a request goes out, and every branch of onResponse hides it
     * again.
     */
    private CardView waitCard;
    ArrayList<IdentificationEntity> identificationList = new ArrayList<>();
    ArrayList<InfrastructureEntity> infrastructureList = new ArrayList<>();
    ArrayList<FacilityEntity> facilityList = new ArrayList<>();
    ArrayList<DrugSupplyEntity> drugSupplyList = new ArrayList<>();
    ArrayList<HumanResourceEntity> humanResourceList = new ArrayList<>();
    ArrayList<RmnchEntity> rmnchList = new ArrayList<>();
    ArrayList<ProtocolStatus> protocolStatusList = new ArrayList<>();
    ArrayList<ServiceCounts> serviceCountList = new ArrayList<>();
    ArrayList<UnitedFundsEntity> unitedFundsList = new ArrayList<>();
    ArrayList<VillageDetailsEntity> villageDetailsList = new ArrayList<>();
    ArrayList<HouseholdMember> householdMemberList = new ArrayList<>();
    /**
     * Filled row by row from jsonHouseholdMembersdata in onResponse, then written with a single
     * insertFamilyMembers call. The lists below follow the same collect-then-insert pattern for
     * their own sections.
     */
    ArrayList<FamilyMember> familyMemberList = new ArrayList<>();
    /**
     * Collects the jsonHouseholdMasterData rows for one insertHouseholdMasters call.
     */
    ArrayList<HouseholdMaster> householdMasterList = new ArrayList<>();
    /**
     * Collects the jsonHouseholdLifeStyleData rows for one insertHouseholdLifestyles call.
     */
    ArrayList<HouseholdLifestyleEntity> householdLifestyleList = new ArrayList<>();
    ArrayList<Object> objectListA = new ArrayList<>();
    ArrayList<Object> objectListB = new ArrayList<>();
    /**
     * Rows of the "Services" array, held as Service2 objects. The "SubServices" array goes into
     * Service objects in the next list, so the type names do not follow the key names.
     */
    ArrayList<Service2> serviceList = new ArrayList<>();
    /**
     * Rows of "SubServices". Each row carries its parent's id from the services_id key.
     */
    ArrayList<Service> subServiceList = new ArrayList<>();
    /**
     * Rows of "Section", each tied to a service and a subservice id.
     */
    ArrayList<Section> sectionList = new ArrayList<>();
    /**
     * Only the "Question" rows that parsed completely end up here; a row with a missing field or a
     * non-numeric age is dropped before insertQuestions.
     */
    ArrayList<VisitItem> visitItemList = new ArrayList<>();
    /**
     * Rows of "DrugsGroup" for insertDrugGroups.
     */
    ArrayList<DrugGroupEntity> drugGroupList = new ArrayList<>();
    /**
     * Rows of "Drugs" for insertDrugs.
     */
    ArrayList<DrugEntity> drugList = new ArrayList<>();
    /**
     * Rows of "VaccMaster" for insertVaccinations.
     */
    ArrayList<Vaccination> vaccinationList = new ArrayList<>();
    /**
     * Rows of "height_weigth" for insertHeightWeights, each holding a height and two weights as
     * text.
     */
    ArrayList<HeightWeightEntity> heightWeightList = new ArrayList<>();

    /**
     * This field and the five below keep the raw choProfile, ncd_details, referal, followup,
     * encounter and answer arrays of the last successful reply. Each is read with getJSONArray, so
     * a missing key aborts the load, while an empty array only skips that section's insert.
     */
    private JSONArray choProfileArray;
    private JSONArray ncdDetailsArray;
    private JSONArray referalArray;
    private JSONArray followupArray;
    private JSONArray encounterArray;
    private JSONArray answerArray;
    /**
     * Button that starts the download of the user manual.
     */
    private Button downloadManualButton;

    /**
     * Builds the screen. The root check comes first and returns early, so on a rooted device
     * prefs, dbHelper, context and every form listener stay unset and only the blocking alert is
     * shown. On other devices, setup ends by filling the form from saved credentials.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // AppStartup.init runs before the root check, so it runs on every launch, rooted or not.
        AppStartup.init();

        // isRooted alone decides between the blocking alert and the normal setup below.
        RootBeer rootBeer = new RootBeer(LoginActivity.this);
        if (rootBeer.isRooted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setTitle(R.string.app_name);
            builder.setMessage(getResources().getString(R.string.rootedfound));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setCancelable(false);
            // The alert cannot be cancelled, so OK is the only way out. It dismisses the alert and
            // finishes the activity, and no path leads to the form.
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    LoginActivity.this.finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            // Returning here skips all setup below, so a rooted device never reaches login or
            // onResponse.
            return;

        } else {
            // prefs must exist before the token check and the credential restore below, both of
            // which read it.
            prefs = new EncryptedPrefs();

            // A token is fetched only when none is saved. Once one is stored, onCreate never
            // replaces it, and login keeps sending the stored value.
            if (prefs.loadSecureValue(LoginActivity.this, "fcmtoken") == null) {
                fcmToken = FirebaseInstanceId.getInstance().getToken();
                prefs.saveSecureValue(LoginActivity.this, "fcmtoken", fcmToken);
            }

            try {
                // The int versionCode becomes text by concatenation, e.g. 12 becomes "12". If the
                // lookup throws, the stack trace is printed and versionCode stays null.
                PackageInfo pInfo = LoginActivity.this.getPackageManager().getPackageInfo(LoginActivity.this.getPackageName(), 0);
                versionCode = pInfo.versionCode + "";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            waitCard = findViewById(R.id.tv_wait);
            responseListener = this;
            // The banner starts hidden; login shows it only when a network request actually goes
            // out.
            waitCard.setVisibility(View.GONE);
            // Read once here and reused by both the login and the forgot-password requests.
            deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            downloadManualButton = findViewById(R.id.downloadManualBTN);
            // The tap is logged as an analytics event before the network check, so it is counted
            // even when nothing downloads. FileDownloader is only constructed, with
            // AppConfig.USER_MANUAL_URL, when NetworkUtils reports a connection; otherwise a short
            // toast asks the user to check it.
            downloadManualButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().trackEvent("Login", "Login", "Download Manual");
                    if (NetworkUtils.isNetworkAvailable(LoginActivity.this)){
                        FileDownloader fileDownloader = new FileDownloader(LoginActivity.this, AppConfig.USER_MANUAL_URL);
                    } else {
                        Toast.makeText(LoginActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Configured once and reused by every forgot-password request. With
            // setCancelable(false) the back key cannot hide it, which is why postForgotPassword
            // dismisses it on success, on a parse failure and on a network error.
            progressDialog = new ProgressDialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            // Asks for any permission still missing as the screen opens. The form below is wired
            // whatever the user answers, so login can run before or without the grant.
            checkPermissions();
            // Needed by the offline path of login, through getProfileCount, and by every insert in
            // onResponse.
            dbHelper = new DatabaseHelper(this);
            // Used later by login's toasts and as the base for the forgot-password dialog's
            // inflater and builder.
            context = LoginActivity.this;
            loginAsSpinner = findViewById(R.id.spinner1);
            usernameEt = findViewById(R.id.usernameET);
            passwordEt = findViewById(R.id.passwordET);
            submitButton = findViewById(R.id.submitBTN);
            forgotPasswordTv = findViewById(R.id.forgotPasswordTV);
            // Opens a freshly built forgot-password dialog on each tap.
            forgotPasswordTv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showForgotPasswordDialog();
                }
            });

            // Index 0 is a placeholder that login rejects; index 1 is the single role.
            List<String> list = new ArrayList<String>();
            list.add("Select here");
            list.add("SUB CENTER");

            final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            loginAsSpinner.setAdapter(dataAdapter);

            // With exactly these two entries, the role is preselected and the spinner locked, so
            // the user never chooses. A longer list would leave the spinner enabled and resting on
            // the placeholder.
            if (list.size() == 2) {
                loginAsSpinner.setSelection(1);
                loginAsSpinner.setEnabled(false);
            } else {
                loginAsSpinner.setEnabled(true);
            }

            // Copies the label at the chosen position into loginAs. The setSelection(1) above is
            // reported here once the spinner lays out, which is how loginAs becomes "SUB CENTER"
            // without a tap.
            loginAsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    loginAs = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            forgotPasswordTv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showForgotPasswordDialog();
                }
            });
            // All checks and both login paths live in login.
            submitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    login();
                }
            });

            // Fills the form from the credentials saved after the last successful server login. On
            // a device that has never signed in, nothing is stored, and the NullPointerException
            // catch below leaves both fields empty.
            try {
                String username = prefs.loadSecureValue(LoginActivity.this, "USERNAME");
                String password = prefs.loadSecureValue(LoginActivity.this, "PASSWORD");

                if (!username.equals("") && username != null) {
                    usernameEt.setText(username);
                }
                if (!password.equals("") && password != null) {
                    passwordEt.setText(password);
                }
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * Validates the form, then chooses between offline entry and a server request. Checks run in
     * order: username, then password, then role. Only the first failure is shown, e.g. empty
     * username and empty password give just "Please enter username". Nothing is trimmed in these
     * checks, so a username of only spaces passes here.
     */
    private void login() {
        if (usernameEt.getText().toString().equals("")) {
            TastyToast.makeText(context, "Please enter username", TastyToast.LENGTH_LONG, 6);
        } else if (passwordEt.getText().toString().equals("")) {
            TastyToast.makeText(context, "Please enter password", TastyToast.LENGTH_LONG, 6);
        } else if (loginAs.equals("") || loginAs.equalsIgnoreCase("Select here")) {
            TastyToast.makeText(context, "Please select Login As :", TastyToast.LENGTH_LONG, 6);
        } else {
            // These three keys are written together in onResponse after a status-"1" reply. On a
            // device that never signed in they are null; the username comparison then fails first,
            // and the attempt goes to the server.
            String username = prefs.loadSecureValue(LoginActivity.this, "USERNAME");
            String password = prefs.loadSecureValue(LoginActivity.this, "PASSWORD");
            String loginasheld = prefs.loadSecureValue(LoginActivity.this, "LOGINAS");

            // Offline entry needs the trimmed username and password to equal the stored ones
            // exactly, case included, and the role to match ignoring case. The stored values were
            // trimmed when saved. E.g. stored "asha01" matches a typed " asha01 ", but "ASHA01"
            // does not and is sent to the server instead.
            if (usernameEt.getText().toString().trim().equals(username) && passwordEt.getText().toString().trim().equals(password) && loginasheld.equalsIgnoreCase(loginAs)) {
                // Only the "SUB CENTER" role has a destination; a matching stored role with any
                // other label leaves the user on this screen.
                if (loginasheld.equalsIgnoreCase("SUB CENTER")) {
                    // A saved profile row sends the user to PanelActivity; none sends them to
                    // BcpmProfileActivity. finish removes the login screen from the back stack in
                    // both cases.
                    if (dbHelper.getProfileCount()>0){
                        Intent intent = new Intent(LoginActivity.this, PanelActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity.this, BcpmProfileActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                // Without a connection, nothing is sent and only a toast appears; the wait banner
                // stays hidden.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    waitCard.setVisibility(View.VISIBLE);
                    // Hides the keyboard so the wait banner is not covered while the request runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordEt.getWindowToken(), 0);
                    // Base endpoint; the method name and all other fields travel in the bundle
                    // below.
                    String url = "https://api.example:8443/HWCService/HWC?";
                    // The saved token is preferred. A token fetched here is sent with this request
                    // only; it is not saved.
                    if (prefs.loadSecureValue(LoginActivity.this, "fcmtoken") == null) {
                        fcmToken = FirebaseInstanceId.getInstance().getToken();
                    } else {
                        fcmToken = prefs.loadSecureValue(LoginActivity.this, "fcmtoken");
                    }
                    Bundle bundle = new Bundle();
                    // nextDouble returns a value in [0, 1). Scaled by 10^16 and truncated to long,
                    // it gives a whole number from 0 up to 9999999999999999. E.g. 0.25 gives
                    // 2500000000000000, a 16-character decimal string used below as both key and
                    // IV, while 0.0625 gives 625000000000000, only 15 characters.
                    SecureRandom secureRandom = new SecureRandom();
                    long keySeed = (long) (secureRandom.nextDouble() * 10000000000000000L);
                    String key = String.valueOf(keySeed);
                    String iv = String.valueOf(keySeed);
                    // The typed password is trimmed and every newline removed before encoding.
                    String plainPassword = passwordEt.getText().toString().trim().replaceAll("\\n", "");

                    // Reuses the local that held the stored password; from here it carries the
                    // encoded text that goes out as "password".
                    password = AesEncoder.encryptAndEncode(key, iv, plainPassword);

                    // A null result gets exactly one more try with a new seed, and the outcome of
                    // that second try is sent whatever it is.
                    if (password == null) {
                        long keySeed2 = (long) (secureRandom.nextDouble() * 10000000000000000L);
                        String key2 = String.valueOf(keySeed2);
                        String iv2 = String.valueOf(keySeed2);
                        password = AesEncoder.encryptAndEncode(key2, iv2, plainPassword);
                    }
                    // Request fields: the encoded password, the trimmed username as "id",
                    // ANDROID_ID as "deviceimei", the method name, the version string (null if the
                    // lookup failed), the token and a fixed request source.
                    bundle.putString("password", password);
                    bundle.putString("id", usernameEt.getText().toString().trim());
                    bundle.putString("deviceimei", deviceId);
                    bundle.putString("method", "GETMASTERPHP");
                    bundle.putString("appversion", versionCode);
                    bundle.putString("token",fcmToken);
                    bundle.putString("requestsource", "AndroidApp");

                    // Sends the bundle. The reply reaches onResponse through responseListener, and
                    // the wait banner stays visible until then.
                    HttpUploadTask httpUploadTask = new HttpUploadTask(true, responseListener, LoginActivity.this, url, url);
                    httpUploadTask.execute(bundle);
                } else {
                    Toast.makeText(LoginActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds and shows a new forgot-password dialog on each call and stores it in
     * forgotPasswordDialog. Submit validates the two fields and hands a JSON body to
     * postForgotPassword; the close icon only dismisses.
     */
    private void showForgotPasswordDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, because the AlertDialog supplies the container through
        // setView.
        @SuppressLint("InflateParams") final View mView = inflater.inflate(R.layout.forgetpassword_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(mView);

        final EditText userIdEt = mView.findViewById(R.id.inputUserId);
        final EditText emailEt = mView.findViewById(R.id.inputUserEmailId);

        Button submitPassword = (Button) mView.findViewById(R.id.submit_passwordBTN);
        ImageView iv_Close = mView.findViewById(R.id.iv_Close);

        // Checks stop at the first problem: empty user id, then empty email, then an email
        // StringUtils.isValidEmail rejects. The failing field gets the error text and focus, and
        // nothing is sent.
        submitPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (userIdEt.getText().toString().trim().equals("")) {
                    userIdEt.setError("Please Enter User Id");
                    userIdEt.setFocusable(true);
                    userIdEt.requestFocus();
                } else if (emailEt.getText().toString().trim().equals("")) {
                    emailEt.setError("Please Enter Email Id");
                    emailEt.setFocusable(true);
                    emailEt.requestFocus();
                } else if (!StringUtils.isValidEmail(emailEt.getText().toString(), false)) {
                    emailEt.setError("Please Enter Valid Email");
                    emailEt.setFocusable(true);
                    emailEt.requestFocus();
                } else {
                    try {
                        // Body keys are "id", "email" and "androidDeviceId". Both typed values are
                        // trimmed, although the validity check above ran on the untrimmed email.
                        JSONObject inputJson = new JSONObject();
                        inputJson.put("id", userIdEt.getText().toString().trim());
                        inputJson.put("email", emailEt.getText().toString().trim());
                        inputJson.put("androidDeviceId", deviceId);
                        String url = "https://api.example:8443/HWCService/change?method=forgotPassword";
                        // The dialog stays open during the request; postForgotPassword closes it
                        // only when a reply carries both status and message.
                        postForgotPassword(url, inputJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Assigned after the submit listener is attached. Both listeners read the field only when
        // clicked, so it is set by then.
        forgotPasswordDialog = alertDialogBuilder.create();

        iv_Close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forgotPasswordDialog.dismiss();

            }
        });

        // Non-cancelable: only the close icon, or a parsed reply in postForgotPassword, removes
        // the dialog.
        forgotPasswordDialog.setCancelable(false);
        forgotPasswordDialog.show();
    }

    /**
     * Shows the progress dialog and sends jsonObject as the body of a POST through Volley. A reply
     * holding status and message always toasts the message and closes the forgot-password dialog.
     * A reply missing either key, or a network or HTTP error, only hides the progress dialog,
     * leaving the form open for another try.
     */
    public void postForgotPassword(String url, JSONObject jsonObject) {
        progressDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        JSONObject jsonObject = response;
                        try {
                            // getString throws when a key is missing, which sends control to the
                            // catch below.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // Status "1" and any other status are handled the same way: the
                            // server's message is toasted and the dialog closed. The message text
                            // is the user's only sign of success or failure.
                            if (status.equals("1")) {
                                Toast.makeText(getApplicationContext(),
                                        message.toString(), Toast.LENGTH_LONG)
                                        .show();
                                forgotPasswordDialog.dismiss();
                            } else {
                                Toast.makeText(getApplicationContext(),
                                        message.toString(), Toast.LENGTH_LONG)
                                        .show();
                                forgotPasswordDialog.dismiss();
                            }
                        } catch (Exception e) {

                            // Hides the progress dialog on a reply that lacks status or message,
                            // so the screen is not left blocked.
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // On a Volley error only the progress dialog closes; no message is shown, and the
                // forgot-password dialog stays up.
                progressDialog.dismiss();
            }
        });
        // Each call builds a new request queue and adds this one request to it.
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Reports the screen view on every resume, including on a rooted device behind the blocking
     * alert.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Login Activity");
    }

    /**
     * Checks five permissions and collects those not granted, in a fixed order: CAMERA,
     * WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, READ_EXTERNAL_STORAGE, RECORD_AUDIO. E.g. with
     * only camera and audio missing, it requests [CAMERA, RECORD_AUDIO] in one system prompt.
     * Returns false when a prompt was raised, true when all five were already granted.
     */
    public boolean checkPermissions() {
        int result;
        int result_storage;
        int result_device_state;
        int result_audio;
        int result_read_external_storage;

        // Request code handed to requestPermissions.
        int code = 1;

        result = android.support.v4.content.ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA);
        result_storage = android.support.v4.content.ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result_device_state = android.support.v4.content.ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE);
        result_audio = android.support.v4.content.ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.RECORD_AUDIO);
        result_read_external_storage = android.support.v4.content.ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (result_storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (result_device_state != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (result_read_external_storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (result_audio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        // All missing permissions go in a single request, so the user sees them as one sequence of
        // prompts.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(LoginActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), code);
            return false;
        }
        return true;
    }

    /**
     * Callback from HttpUploadTask with the login reply. A literal "{}" gives a retry toast, null
     * or empty text gives "Some Error Found", and anything else is parsed. Under status "1" the
     * master data is rebuilt and the user is routed on. A JSONException at any point stops the
     * rebuild, blanks LOGINAS and shows an error toast.
     */
    @Override
    public void onResponse(String response, String Code) {

        // An empty JSON object is treated as a failure before any parsing, so no preference or
        // table is touched.
        if (response != null && response.equals("{}")) {
            waitCard.setVisibility(View.GONE);
            Toast.makeText(LoginActivity.this,
                    "Something went wrong!!!, try again",
                    Toast.LENGTH_SHORT).show();

        } else if (response != null && !response.equals("")) {
            // Any JSONException raised from here to the end of the status-"1" branch lands in the
            // single catch at the bottom, which abandons every section not yet inserted.
            try {
                // The reply must be an object with a "DATA" object inside; otherwise parsing jumps
                // straight to the catch.
                JSONObject jresponse = new JSONObject(response);
                JSONObject data = jresponse.getJSONObject("DATA");
                // The message is read under the key "meassage" as the server sends it, and it is
                // toasted before the status is checked, so it also appears on success.
                String message = data.getString("meassage");
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                // Status is compared as text. A JSON number 1 also passes, since getString turns
                // it into "1".
                if (data.getString("status").equals("1")) {
                    // Saved before any master data is parsed, trimmed the same way login compares
                    // them. Saving loginAs as LOGINAS is what lets the next login go offline. If
                    // parsing later throws, USERNAME and PASSWORD stay saved, but the catch blanks
                    // LOGINAS.
                    prefs.saveSecureValue(LoginActivity.this, "USERNAME", usernameEt.getText().toString().trim());
                    prefs.saveSecureValue(LoginActivity.this, "PASSWORD", passwordEt.getText().toString().trim());
                    prefs.saveSecureValue(LoginActivity.this, "LOGINAS", loginAs);

                    BlockEntity block;
                    DistrictEntity district;
                    StateEntity state;
                    SubcenterEntity subcenter;
                    VillageEntity village;
                    AshaEntity asha;
                    AnmEntity anm;
                    RevenueVillageEntity revenueVillage;
                    SubcenterAddDataEntity subcenterAddData;

                    // The clear runs before any insert. If a later section throws, only the
                    // sections inserted before the failure hold new rows.
                    dbHelper.clearMasterData();

                    // MASTERDATA must be present. Every section below is read with getJSONArray,
                    // except revenuevillage and the guarded Question block, so any other missing
                    // key ends the load at that point.
                    JSONObject masterDataobj = data.getJSONObject("MASTERDATA");
                    // One block entity is reused for every row
                    block= new BlockEntity();
                    // Each block row also carries district and state columns, so one row feeds
                    // three inserts. The preference keys written in this loop end up holding the
                    // last row's values, and DISTRICTNAME and BLOCKNAME are read back later when
                    // choProfile is saved.
                    JSONArray blockarray = masterDataobj.getJSONArray("blockdata");
                    for(int i=0; i<blockarray.length(); i++) {
                        JSONObject jsonobject = (JSONObject) blockarray.get(i);
                        // optString gives an empty string for a missing block_unique_id; the
                        // getString keys below are required and throw when absent.
                        block.setBlockUniqueId(jsonobject.optString("block_unique_id"));
                        prefs.saveSecureValue(LoginActivity.this, "USERUNIQUEBLOCKID", jsonobject.optString("block_unique_id"));

                        block.setBlockId(jsonobject.getString("blk_id"));
                        prefs.saveSecureValue(LoginActivity.this, "BLOCKID", jsonobject.getString("blk_id"));

                        block.setBlockId(jsonobject.getString("blk_id"));
                        block.setBlockCodeCensus(jsonobject.getString("block_code_census"));
                        block.setBlockCodeNhm(jsonobject.getString("block_code_nhm"));
                        block.setBlockCodeMcts(jsonobject.getString("block_code_mcts"));
                        block.setBlockCodeHmis(jsonobject.getString("block_code_hmis"));

                        block.setBlockName(jsonobject.getString("block_name"));
                        prefs.saveSecureValue(LoginActivity.this, "BLOCKNAME", jsonobject.getString("block_name"));
                        dbHelper.insertBlock(block, 1);

                        // Unlike the block, district and state get a fresh object for every row.
                        district= new DistrictEntity();
                        district.setDistrictId(jsonobject.getString("dst_id"));
                        prefs.saveSecureValue(LoginActivity.this, "DISTRICTID", jsonobject.getString("dst_id"));

                        district.setDistrictCodeCensus(jsonobject.getString("district_code_census"));
                        district.setDistrictCodeNhm(jsonobject.getString("district_code_nhm"));
                        district.setDistrictCodeMcts(jsonobject.getString("district_code_mcts"));
                        district.setDistrictCodeHmis(jsonobject.getString("district_code_hmis"));

                        district.setDistrictName(jsonobject.getString("district_name"));
                        prefs.saveSecureValue(LoginActivity.this, "DISTRICTNAME", jsonobject.getString("district_name"));
                        dbHelper.insertDistrict(district, 1);

                        state= new StateEntity();
                        state.setStateId(jsonobject.getString("stateid"));
                        state.setStateCode(jsonobject.getString("state_code"));
                        state.setStateName(jsonobject.getString("state_name"));
                        dbHelper.insertState(state, 1);
                    }

                    // Each subcenter row writes SUBCENTERID, so with several rows the last one
                    // wins. Every section from infrastructure onward passes this stored id to its
                    // insert, which is why this loop must run before them.
                    JSONArray subcenterarray = masterDataobj.getJSONArray("subcenter");
                    for(int i=0;i<subcenterarray.length();i++) {
                        subcenter = new SubcenterEntity();
                        JSONObject jsonobject = (JSONObject) subcenterarray.get(i);

                        // The preference is written with optString before getString requires the
                        // key, so a row without subcenter_id stores an empty id and then aborts
                        // the load.
                        prefs.saveSecureValue(LoginActivity.this, "SUBCENTERID", jsonobject.optString("subcenter_id"));
                        subcenter.setSubcenterId(jsonobject.getString("subcenter_id"));

                        subcenter.setSubCenterCodeNhm(jsonobject.getString("sub_center_code_nhm"));
                        subcenter.setSubCenterCodeMcts(jsonobject.getString("sub_center_code_mcts"));
                        subcenter.setSubCenterCodeHmis(jsonobject.getString("sub_center_code_hmis"));

                        subcenter.setSubCenterName(jsonobject.getString("sub_center_name"));
                        // The name preference is written after the insert fields are read, so only
                        // a fully read row updates it.
                        prefs.saveSecureValue(LoginActivity.this, "SUBCENTERNAME", jsonobject.optString("sub_center_name"));
                        dbHelper.insertSubcenter(subcenter, 1);
                    }

                    // Extra subcenter details, all required strings; numbers in the JSON arrive as
                    // text, e.g. 1200 becomes "1200".
                    JSONArray subcenterAdddata = masterDataobj.getJSONArray("subcenterAdddata");
                    for(int j=0;j<subcenterAdddata.length();j++) {
                        subcenterAddData = new SubcenterAddDataEntity();
                        JSONObject jObj = (JSONObject) subcenterAdddata.get(j);
                        subcenterAddData.setScRunning(jObj.getString("sc_running"));
                        subcenterAddData.setBankDetails(jObj.getString("bank_acno"));
                        subcenterAddData.setNameOfBank(jObj.getString("name_of_bank"));
                        subcenterAddData.setNameOfBranch(jObj.getString("name_of_branch"));
                        subcenterAddData.setIfscCode(jObj.getString("ifsc_code"));
                        subcenterAddData.setJointAcgp(jObj.getString("joint_acgp"));
                        subcenterAddData.setPopulationCovered(jObj.getString("population_covered"));
                        // Also stored as SUBCENTERPOPULATION; with several rows, the last row's
                        // value remains.
                        prefs.saveSecureValue(LoginActivity.this, "SUBCENTERPOPULATION", jObj.getString("population_covered"));

                        subcenterAddData.setTotalVillages(jObj.getString("total_villages"));
                        subcenterAddData.setDeliveryPoint(jObj.getString("delivery_point"));
                        subcenterAddData.setAnmAvailability(jObj.getString("anm_availability"));
                        subcenterAddData.setSubcenterId(jObj.getString("subcenter_id"));
                        dbHelper.insertSubcenterAddData(subcenterAddData, 1);
                    }

                    // Village rows: every key is required and read as text, then inserted with the
                    // same trailing 1 as the block, district and state inserts.
                    JSONArray villagearray = masterDataobj.getJSONArray("village");
                    for (int i=0;i<villagearray.length();i++){
                        village = new VillageEntity();
                        JSONObject jobjectvill = (JSONObject) villagearray.get(i);
                        village.setId(jobjectvill.getString("id"));
                        village.setVillageCodeNhm(jobjectvill.getString("village_code_nhm"));
                        village.setVillageCodeMcts(jobjectvill.getString("village_code_mcts"));
                        village.setVillageRevenueId(jobjectvill.getString("villagerevenue_id"));
                        village.setVillageName(jobjectvill.getString("village_name"));
                        dbHelper.insertVillage(village,1);
                    }

                    // ASHA rows. Every field is a required string except other_villages. getString
                    // turns numbers into text, e.g. an age of 34 becomes "34", and a JSON null
                    // arrives as the text "null".
                    JSONArray ashaarray = masterDataobj.getJSONArray("asha");
                    for(int i=0;i<ashaarray.length();i++) {
                        asha = new AshaEntity();
                        JSONObject jsonobject = (JSONObject) ashaarray.get(i);

                        asha.setId(jsonobject.getString("id"));

                        asha.setNameOfAsha(jsonobject.getString("name_of_asha"));

                        asha.setHusbandName(jsonobject.getString("husband_name"));

                        asha.setVillageId(jsonobject.getString("village_id"));

                        asha.setPopulation(jsonobject.getString("population"));

                        asha.setAge(jsonobject.getString("age"));

                        asha.setCasteCode(jsonobject.getString("caste_code"));

                        asha.setEducationalQualification(jsonobject.getString("educational_qualification"));

                        asha.setWorkingSince(jsonobject.getString("working_since"));

                        asha.setSelectedAsAsha(jsonobject.getString("wether_selected_as_asha"));

                        asha.setCurrentlyWorking(jsonobject.getString("wether_currently_working"));

                        asha.setReason(jsonobject.getString("reason"));

                        asha.setResponse(jsonobject.getString("response"));

                        asha.setBankAccount(jsonobject.getString("bank_account"));

                        asha.setNameOfBank(jsonobject.getString("name_of_bank"));

                        asha.setNameOfBranch(jsonobject.getString("name_of_branch"));

                        asha.setAadharCardNo(jsonobject.getString("no_of_adhar_card"));

                        asha.setMobileNo(jsonobject.getString("asha_mobile_no"));

                        asha.setSevenDaysTraining(jsonobject.getString("seven_days_training"));

                        asha.setTwelveDaysTraining(jsonobject.getString("twelve_days_training"));

                        asha.setFourDaysTraining(jsonobject.getString("four_days_training"));

                        asha.setEightDaysTraining(jsonobject.getString("eight_days_training"));

                        asha.setTenDaysTraining(jsonobject.getString("ten_days_training"));

                        // The only optional ASHA field: a missing key gives an empty string
                        // instead of aborting the load.
                        asha.setOtherVillages(jsonobject.optString("other_villages"));

                        asha.setFirstPhaseMarks(jsonobject.getString("percentage_of_marks_firstphase"));

                        asha.setSecondPhaseMarks(jsonobject.getString("percentage_of_marks_secondphase"));

                        asha.setThirdPhaseMarks(jsonobject.getString("percnt_of_third_phase"));

                        asha.setFourthPhaseMarks(jsonobject.getString("percent_marks_fourthphase"));

                        asha.setOtherTrainingDetails(jsonobject.getString("details_of_other_training"));

                        dbHelper.insertAsha(asha,1);
                    }

                    // ANM rows. All fifteen keys are required strings, and each row carries its
                    // own subcenter_id rather than the stored preference.
                    JSONArray anmarray = masterDataobj.getJSONArray("anm");
                    for(int i=0;i<anmarray.length();i++) {
                        anm = new AnmEntity();
                        JSONObject anmjobject = (JSONObject) anmarray.get(i);

                        anm.setAnmName(anmjobject.getString("anm_name"));
                        anm.setAnmMobile(anmjobject.getString("anm_mobile"));
                        anm.setCugMobile(anmjobject.getString("cug_mobile"));
                        anm.setAnmAge(anmjobject.getString("anm_age"));
                        anm.setAnmId(anmjobject.getString("anm_id"));
                        anm.setJobType(anmjobject.getString("job_type"));
                        anm.setCaste(anmjobject.getString("caste"));
                        anm.setDateOfJoining(anmjobject.getString("date_of_joining"));
                        anm.setTrainingSba(anmjobject.getString("training_sba"));
                        anm.setTrainingImnci(anmjobject.getString("training_imnci"));
                        anm.setTrainingNssk(anmjobject.getString("training_nssk"));
                        anm.setTrainingIycf(anmjobject.getString("training_iycf"));
                        anm.setTrainingIucd(anmjobject.getString("training_iucd"));
                        anm.setTrainingRi(anmjobject.getString("training_ri"));
                        anm.setSubcenterId(anmjobject.getString("subcenter_id"));
                        dbHelper.insertAnm(anm,1);
                    }

                    // The one optional master section: optJSONArray yields null when the key is
                    // missing or not an array. The loop tests for null on each pass, so an absent
                    // section inserts nothing and the load goes on.
                    JSONArray revenueVillagearray = masterDataobj.optJSONArray("revenuevillage");
                    for(int i=0;revenueVillagearray != null && i<revenueVillagearray.length();i++) {
                        revenueVillage = new RevenueVillageEntity();
                        JSONObject jsonobject = (JSONObject) revenueVillagearray.get(i);

                        revenueVillage.setId(jsonobject.getString("id"));
                        revenueVillage.setBlockId(jsonobject.getString("block_id"));
                        revenueVillage.setVillageCodeCensus(jsonobject.getString("villagecode_census"));
                        revenueVillage.setVillageNameCensus(jsonobject.getString("villagename_census"));

                        dbHelper.insertRevenueVillage(revenueVillage,1);
                    }

                    // Identification rows. Numeric fields use getInt, which accepts numbers or
                    // numeric text: "7" and 7.9 both give 7, while "" throws and aborts the load.
                    JSONArray identificationArray = masterDataobj.getJSONArray("identification");
                    for(int i=0;i<identificationArray.length();i++) {
                        JSONObject jsonobject = (JSONObject) identificationArray.get(i);
                        IdentificationEntity identificationEntity = new IdentificationEntity();
                        int district_id = jsonobject.getInt("district_id");
                        identificationEntity.setDistrictId(district_id);
                        int block_id = jsonobject.getInt("block_id");
                        identificationEntity.setBlockId(block_id);
                        // Not read from the row; every identification insert gets 0 here.
                        int village_id = 0;
                        int phc_chc = jsonobject.getInt("phc_chc");
                        identificationEntity.setPhcChc(phc_chc);
                        int subcenter_id = jsonobject.getInt("subcenter_id");
                        identificationEntity.setSubcenterId(subcenter_id);
                        int no_of_villages = jsonobject.getInt("no_of_villages");
                        identificationEntity.setNoOfVillages(no_of_villages);
                        int no_of_villages_made = jsonobject.getInt("no_of_villages_made");
                        identificationEntity.setNoOfVillagesMade(no_of_villages_made);
                        String interviewer_id = jsonobject.getString("interviewer_id");
                        identificationEntity.setInterviewerId(interviewer_id);
                        int anm_id = jsonobject.getInt("anm_id");
                        identificationEntity.setAnmId(anm_id);
                        String anm_mobileno = jsonobject.getString("anm_mobileno");
                        identificationEntity.setAnmMobileNo(anm_mobileno);
                        // Entered-by and modified-by are fixed text here, not taken from the
                        // reply; several later sections pass the same constants.
                        String data_enteredby = "00-00-0000";
                        String financial_year = jsonobject.getString("financial_year");
                        identificationEntity.setFinancialYear(financial_year);
                        int month = jsonobject.getInt("month");
                        identificationEntity.setMonth(month);
                        int year = jsonobject.getInt("year");
                        identificationEntity.setYear(year);
                        String modified_by_id = "00-00-0000";
                        int status = jsonobject.getInt("status");
                        identificationEntity.setStatus(status);
                        // Optional: a missing identification_id is stored as an empty string. The
                        // survey sections below read it the same way.
                        String identification_id = jsonobject.optString("identification_id");
                        identificationEntity.setIdentificationId(identification_id);
                        // Arguments are positional, and their order differs from the read order:
                        // village_id follows no_of_villages, and the two constant strings sit
                        // between year and status. Check the insertIdentification signature before
                        // reordering anything.
                        dbHelper.insertIdentification(district_id,block_id,phc_chc,subcenter_id,no_of_villages,village_id,no_of_villages_made,interviewer_id,anm_id,anm_mobileno,financial_year,month,year,data_enteredby,modified_by_id,status,identification_id,0);
                    }

                    // Infrastructure rows. All fields are required strings except sc_labourroom
                    // and identification_id. The subcenter id comes from the stored SUBCENTERID,
                    // not from the row.
                    JSONArray infrastructureArray = masterDataobj.getJSONArray("infrastructure");
                    for (int i=0;i<infrastructureArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) infrastructureArray.get(i);
                        InfrastructureEntity infrastructureEntity = new InfrastructureEntity();
                        String sc_owned = jsonObject1.getString("sc_owned");
                        infrastructureEntity.setScOwned(sc_owned);
                        String sc_delivery = jsonObject1.getString("sc_delivery");
                        infrastructureEntity.setScDelivery(sc_delivery);
                        String sc_road = jsonObject1.getString("sc_road");
                        infrastructureEntity.setScRoad(sc_road);
                        String sc_wall = jsonObject1.getString("sc_wall");
                        infrastructureEntity.setScWall(sc_wall);
                        // Optional, unlike its neighbours: a missing sc_labourroom is stored as an
                        // empty string.
                        String sc_labourroom = jsonObject1.optString("sc_labourroom");
                        infrastructureEntity.setScLabourRoom(sc_labourroom);
                        String sc_extra_room = jsonObject1.getString("sc_extra_room");
                        infrastructureEntity.setScExtraRoom(sc_extra_room);
                        String sc_elec_connection = jsonObject1.getString("sc_elec_connection");
                        infrastructureEntity.setScElecConnection(sc_elec_connection);
                        String sc_generator = jsonObject1.getString("sc_generator");
                        infrastructureEntity.setScGenerator(sc_generator);
                        String sc_labroom_elec = jsonObject1.getString("sc_labroom_elec");
                        infrastructureEntity.setScLabroomElec(sc_labroom_elec);
                        String sc_toilet = jsonObject1.getString("sc_toilet");
                        infrastructureEntity.setScToilet(sc_toilet);
                        String sc_bed = jsonObject1.getString("sc_bed");
                        infrastructureEntity.setScBed(sc_bed);
                        String sc_labroom_piped = jsonObject1.getString("sc_labroom_piped");
                        infrastructureEntity.setScLabroomPiped(sc_labroom_piped);
                        String sc_water_supply = jsonObject1.getString("sc_water_supply");
                        infrastructureEntity.setScWaterSupply(sc_water_supply);
                        String sc_water_other = jsonObject1.getString("sc_water_other");
                        infrastructureEntity.setScWaterOther(sc_water_other);
                        String sc_hand_wash = jsonObject1.getString("sc_hand_wash");
                        infrastructureEntity.setScHandWash(sc_hand_wash);
                        String sc_bucket_storage = jsonObject1.getString("sc_bucket_storage");
                        infrastructureEntity.setScBucketStorage(sc_bucket_storage);
                        String sc_anm_resides = jsonObject1.getString("sc_anm_resides");
                        infrastructureEntity.setScAnmResides(sc_anm_resides);
                        String sc_vehicle = jsonObject1.getString("sc_vehicle");
                        infrastructureEntity.setScVehicle(sc_vehicle);
                        String sc_waste_disposal = jsonObject1.getString("sc_waste_disposal");
                        infrastructureEntity.setScWasteDisposal(sc_waste_disposal);
                        String sc_waste_othertxt = jsonObject1.getString("sc_waste_othertxt");
                        infrastructureEntity.setScWasteOtherText(sc_waste_othertxt);
                        String financial_year = jsonObject1.getString("financial_year");
                        infrastructureEntity.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        infrastructureEntity.setYear(year);
                        int month = jsonObject1.getInt("month");
                        infrastructureEntity.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        infrastructureEntity.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        infrastructureEntity.setIdentificationId(identification_id);
                        String data_enteredby = "00-00-0000";
                        String modifiedby = "00-00-0000";
                        // The stored SUBCENTERID is loaded once per row. The trailing order is
                        // identification_id, subcenter id, financial_year, month, year, the two
                        // constants, status, then 0.
                        dbHelper.insertInfrastructure(sc_owned,sc_delivery,sc_road,sc_wall,sc_labourroom,sc_extra_room,sc_elec_connection,sc_generator,sc_labroom_elec,sc_toilet,sc_bed,sc_labroom_piped,sc_water_supply,sc_water_other,sc_hand_wash,sc_bucket_storage,sc_anm_resides,sc_vehicle,sc_waste_disposal,sc_waste_othertxt,identification_id,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),financial_year,month,year,data_enteredby,modifiedby,status,0);
                    }

                    // Facility rows. The first four fields are optional, and the period and status
                    // fields after them are required.
                    JSONArray facilityarray = masterDataobj.getJSONArray("facilities");
                    for (int i=0;i<facilityarray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) facilityarray.get(i);
                        FacilityEntity facilityEntity = new FacilityEntity();
                        String name_of_facility = jsonObject1.optString("name_of_facility");
                        facilityEntity.setNameOfFacility(name_of_facility);
                        String revenuevillage_id = jsonObject1.optString("revenuevillage_id");
                        facilityEntity.setRevenueVillageId(revenuevillage_id);
                        String village_census = jsonObject1.optString("village_census");
                        facilityEntity.setVillageCensus(village_census);
                        // optInt gives 0 both for a missing key and for text that is not a number,
                        // so such a row is stored with type 0 instead of aborting.
                        int type_of_facility = jsonObject1.optInt("type_of_facility");
                        facilityEntity.setTypeOfFacility(type_of_facility);
                        String financial_year = jsonObject1.getString("financial_year");
                        facilityEntity.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        facilityEntity.setYear(year);
                        int month = jsonObject1.getInt("month");
                        facilityEntity.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        facilityEntity.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        facilityEntity.setIdentificationId(identification_id);
                        String data_enteredby = "00-00-0000";
                        String modifiedby = "00-00-0000";
                        // Same trailing layout as infrastructure: identification_id, stored
                        // subcenter id, financial_year, month, year, constants, status, 0.
                        dbHelper.insertFacility(name_of_facility,revenuevillage_id,village_census,type_of_facility,identification_id,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),financial_year,month,year,data_enteredby,modifiedby,status,0);
                    }

                    // Drug-supply rows. The first five items are optional strings; every other
                    // item and each of its "_no" counts is required, so one missing key aborts
                    // this section and all the ones after it.
                    JSONArray drugSupplyArray = masterDataobj.getJSONArray("drug_supply");
                    for (int i=0;i<drugSupplyArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) drugSupplyArray.get(i);
                        DrugSupplyEntity drugSupplyEntity = new DrugSupplyEntity();
                        String iron_folic_large = jsonObject1.optString("iron_folic_large");
                        drugSupplyEntity.setIronFolicLarge(iron_folic_large);
                        String iron_folic_small = jsonObject1.optString("iron_folic_small");
                        drugSupplyEntity.setIronFolicSmall(iron_folic_small);
                        String ifa_syrup = jsonObject1.optString("ifa_syrup");
                        drugSupplyEntity.setIfaSyrup(ifa_syrup);
                        String vit_syrup = jsonObject1.optString("vit_syrup");
                        drugSupplyEntity.setVitSyrup(vit_syrup);
                        String inj_oxytocin = jsonObject1.optString("inj_oxytocin");
                        drugSupplyEntity.setInjOxytocin(inj_oxytocin);
                        String inj_hyoscine = jsonObject1.getString("inj_hyoscine");
                        drugSupplyEntity.setInjHyoscine(inj_hyoscine);
                        String inj_methergine = jsonObject1.getString("inj_methergine");
                        drugSupplyEntity.setInjMethergine(inj_methergine);
                        String methylegrometrine = jsonObject1.getString("methylegrometrine");
                        drugSupplyEntity.setMethylergometrine(methylegrometrine);
                        String misoprostol = jsonObject1.getString("misoprostol");
                        drugSupplyEntity.setMisoprostol(misoprostol);
                        String magnesium_sulphate = jsonObject1.getString("magnesium_sulphate");
                        drugSupplyEntity.setMagnesiumSulphate(magnesium_sulphate);
                        String betamethasone = jsonObject1.getString("betamethasone");
                        drugSupplyEntity.setBetamethasone(betamethasone);
                        String amoxycillin = jsonObject1.getString("amoxycillin");
                        drugSupplyEntity.setAmoxycillin(amoxycillin);
                        String camoxycillin = jsonObject1.getString("camoxycillin");
                        drugSupplyEntity.setCamoxycillin(camoxycillin);
                        String campicillin = jsonObject1.getString("campicillin");
                        drugSupplyEntity.setCampicillin(campicillin);
                        String tinidazole = jsonObject1.getString("tinidazole");
                        drugSupplyEntity.setTinidazole(tinidazole);
                        String cloxacillin = jsonObject1.getString("cloxacillin");
                        drugSupplyEntity.setCloxacillin(cloxacillin);
                        String erythromycin = jsonObject1.getString("erythromycin");
                        drugSupplyEntity.setErythromycin(erythromycin);
                        String metronidazole = jsonObject1.getString("metronidazole");
                        drugSupplyEntity.setMetronidazole(metronidazole);
                        String albendazole = jsonObject1.getString("albendazole");
                        drugSupplyEntity.setAlbendazole(albendazole);
                        String salbendazole = jsonObject1.getString("salbendazole");
                        drugSupplyEntity.setSalbendazole(salbendazole);
                        String dicyclomine = jsonObject1.getString("dicyclomine");
                        drugSupplyEntity.setDicyclomine(dicyclomine);
                        String paracetamol = jsonObject1.getString("paracetamol");
                        drugSupplyEntity.setParacetamol(paracetamol);
                        String inj_paracetamol = jsonObject1.getString("inj_paracetamol");
                        drugSupplyEntity.setInjParacetamol(inj_paracetamol);
                        String ibuprofen = jsonObject1.getString("ibuprofen");
                        drugSupplyEntity.setIbuprofen(ibuprofen);
                        String diclofenac = jsonObject1.getString("diclofenac");
                        drugSupplyEntity.setDiclofenac(diclofenac);
                        String eye_ointment = jsonObject1.getString("eye_ointment");
                        drugSupplyEntity.setEyeOintment(eye_ointment);
                        String lidocaine = jsonObject1.getString("lidocaine");
                        drugSupplyEntity.setLidocaine(lidocaine);
                        String demperidon_drop = jsonObject1.getString("demperidon_drop");
                        drugSupplyEntity.setDomperidoneDrop(demperidon_drop);
                        String iodine_ointment = jsonObject1.getString("iodine_ointment");
                        drugSupplyEntity.setIodineOintment(iodine_ointment);
                        String paracetamol_drops = jsonObject1.getString("paracetamol_drops");
                        drugSupplyEntity.setParacetamolDrops(paracetamol_drops);
                        String dicyclomine_drops = jsonObject1.getString("dicyclomine_drops");
                        drugSupplyEntity.setDicyclomineDrops(dicyclomine_drops);
                        String ors_packets = jsonObject1.getString("ors_packets");
                        drugSupplyEntity.setOrsPackets(ors_packets);
                        String ringer_lactate = jsonObject1.getString("ringer_lactate");
                        drugSupplyEntity.setRingerLactate(ringer_lactate);
                        String dextrose = jsonObject1.getString("dextrose");
                        drugSupplyEntity.setDextrose(dextrose);
                        String sodium = jsonObject1.getString("sodium");
                        drugSupplyEntity.setSodium(sodium);
                        String condoms = jsonObject1.getString("condoms");
                        drugSupplyEntity.setCondoms(condoms);
                        String oral_pills = jsonObject1.getString("oral_pills");
                        drugSupplyEntity.setOralPills(oral_pills);
                        String ecp = jsonObject1.getString("ecp");
                        drugSupplyEntity.setEcp(ecp);
                        String iucd = jsonObject1.getString("iucd");
                        drugSupplyEntity.setIucd(iucd);
                        String urethral_catheters = jsonObject1.getString("urethral_catheters");
                        drugSupplyEntity.setUrethralCatheters(urethral_catheters);
                        String iv_cannuals = jsonObject1.getString("iv_cannuals");
                        drugSupplyEntity.setIvCannulas(iv_cannuals);
                        String disposable_syringes = jsonObject1.getString("disposable_syringes");
                        drugSupplyEntity.setDisposableSyringes(disposable_syringes);
                        String disposable_gloves = jsonObject1.getString("disposable_gloves");
                        drugSupplyEntity.setDisposableGloves(disposable_gloves);
                        String urinealb_strips = jsonObject1.getString("urinealb_strips");
                        drugSupplyEntity.setUrineAlbStrips(urinealb_strips);
                        String urinesugar_strips = jsonObject1.getString("urinesugar_strips");
                        drugSupplyEntity.setUrineSugarStrips(urinesugar_strips);
                        String urinepreg_strips = jsonObject1.getString("urinepreg_strips");
                        drugSupplyEntity.setUrinePregStrips(urinepreg_strips);
                        String absorbent_cotton_wool = jsonObject1.getString("absorbent_cotton_wool");
                        drugSupplyEntity.setAbsorbentCottonWool(absorbent_cotton_wool);
                        String absorbent_guaze = jsonObject1.getString("absorbent_guaze");
                        drugSupplyEntity.setAbsorbentGauze(absorbent_guaze);
                        String surgical_gloves = jsonObject1.getString("surgical_gloves");
                        drugSupplyEntity.setSurgicalGloves(surgical_gloves);
                        String surgical_spirits = jsonObject1.getString("surgical_spirits");
                        drugSupplyEntity.setSurgicalSpirits(surgical_spirits);
                        String povidone_sol = jsonObject1.getString("povidone_sol");
                        drugSupplyEntity.setPovidoneSol(povidone_sol);
                        String partograph_charts = jsonObject1.getString("partograph_charts");
                        drugSupplyEntity.setPartographCharts(partograph_charts);
                        String mcp_card = jsonObject1.getString("mcp_card");
                        drugSupplyEntity.setMcpCard(mcp_card);
                        String elg_couple_reg = jsonObject1.getString("elg_couple_reg");
                        drugSupplyEntity.setEligibleCoupleReg(elg_couple_reg);
                        String rch_register = jsonObject1.getString("rch_register");
                        drugSupplyEntity.setRchRegister(rch_register);
                        String vhnd_formats = jsonObject1.getString("vhnd_formats");
                        drugSupplyEntity.setVhndFormats(vhnd_formats);
                        String delivery_reg = jsonObject1.getString("delivery_reg");
                        drugSupplyEntity.setDeliveryReg(delivery_reg);
                        String referral_reg = jsonObject1.getString("referral_reg");
                        drugSupplyEntity.setReferralReg(referral_reg);
                        String stock_reg = jsonObject1.getString("stock_reg");
                        drugSupplyEntity.setStockReg(stock_reg);
                        String child_immu_reg = jsonObject1.getString("child_immu_reg");
                        drugSupplyEntity.setChildImmuReg(child_immu_reg);

                        //Add number fields
                        String iron_folic_large_no = jsonObject1.getString("iron_folic_large_no");
                        drugSupplyEntity.setIronFolicLargeNo(iron_folic_large_no);
                        String iron_folic_small_no = jsonObject1.getString("iron_folic_small_no");
                        drugSupplyEntity.setIronFolicSmallNo(iron_folic_small_no);
                        String ifa_syrup_no = jsonObject1.getString("ifa_syrup_no");
                        drugSupplyEntity.setIfaSyrupNo(ifa_syrup_no);
                        String vit_syrup_no = jsonObject1.getString("vit_syrup_no");
                        drugSupplyEntity.setVitSyrupNo(vit_syrup_no);
                        String inj_oxytocin_no = jsonObject1.getString("inj_oxytocin_no");
                        drugSupplyEntity.setInjOxytocinNo(inj_oxytocin_no);
                        String inj_hyoscine_no = jsonObject1.getString("inj_hyoscine_no");
                        drugSupplyEntity.setInjHyoscineNo(inj_hyoscine_no);
                        String inj_methergine_no = jsonObject1.getString("inj_methergine_no");
                        drugSupplyEntity.setInjMethergineNo(inj_methergine_no);
                        String methylegrometrine_no = jsonObject1.getString("methylegrometrine_no");
                        drugSupplyEntity.setMethylergometrineNo(methylegrometrine_no);
                        String misoprostol_no = jsonObject1.getString("misoprostol_no");
                        drugSupplyEntity.setMisoprostolNo(misoprostol_no);
                        String magnesium_sulphate_no = jsonObject1.getString("magnesium_sulphate_no");
                        drugSupplyEntity.setMagnesiumSulphateNo(magnesium_sulphate_no);
                        String betamethasone_no = jsonObject1.getString("betamethasone_no");
                        drugSupplyEntity.setBetamethasoneNo(betamethasone_no);
                        String amoxycillin_no = jsonObject1.getString("amoxycillin_no");
                        drugSupplyEntity.setAmoxycillinNo(amoxycillin_no);
                        String camoxycillin_no = jsonObject1.getString("camoxycillin_no");
                        drugSupplyEntity.setCamoxycillinNo(camoxycillin_no);
                        String campicillin_no = jsonObject1.getString("campcillin_no");
                        drugSupplyEntity.setCampicillinNo(campicillin_no);
                        String tinidazole_no = jsonObject1.getString("tinidizole_no");
                        drugSupplyEntity.setTinidazoleNo(tinidazole_no);
                        String cloxacillin_no = jsonObject1.getString("cloxacillin_no");
                        drugSupplyEntity.setCloxacillinNo(cloxacillin_no);
                        String erythromycin_no = jsonObject1.getString("erythromycin_no");
                        drugSupplyEntity.setErythromycinNo(erythromycin_no);
                        String metronidazole_no = jsonObject1.getString("metronidazole_no");
                        drugSupplyEntity.setMetronidazoleNo(metronidazole_no);
                        String albendazole_no = jsonObject1.getString("albendazole_no");
                        drugSupplyEntity.setAlbendazoleNo(albendazole_no);
                        String salbendazole_no = jsonObject1.getString("salbendazole_no");
                        drugSupplyEntity.setSalbendazoleNo(salbendazole_no);
                        String dicyclomine_no = jsonObject1.getString("dicyclomine_no");
                        drugSupplyEntity.setDicyclomineNo(dicyclomine_no);
                        String paracetamol_no = jsonObject1.getString("paracetamol_no");
                        drugSupplyEntity.setParacetamolNo(paracetamol_no);
                        String inj_paracetamol_no = jsonObject1.getString("inj_paracetamol_no");
                        drugSupplyEntity.setInjParacetamolNo(inj_paracetamol_no);
                        String ibuprofen_no = jsonObject1.getString("ibuprofen_no");
                        drugSupplyEntity.setIbuprofenNo(ibuprofen_no);
                        String diclofenac_no = jsonObject1.getString("diclofenac_no");
                        drugSupplyEntity.setDiclofenacNo(diclofenac_no);
                        String eye_ointment_no = jsonObject1.getString("eye_ointment_no");
                        drugSupplyEntity.setEyeOintmentNo(eye_ointment_no);
                        String lidocaine_no = jsonObject1.getString("lidocaine_no");
                        drugSupplyEntity.setLidocaineNo(lidocaine_no);
                        String demperidon_drop_no = jsonObject1.getString("demperidon_drop_no");
                        drugSupplyEntity.setDomperidoneDropNo(demperidon_drop_no);
                        String iodine_ointment_no = jsonObject1.getString("iodine_ointment_no");
                        drugSupplyEntity.setIodineOintmentNo(iodine_ointment_no);
                        String paracetamol_drops_no = jsonObject1.getString("paracetamol_drops_no");
                        drugSupplyEntity.setParacetamolDropsNo(paracetamol_drops_no);
                        String dicyclomine_drops_no = jsonObject1.getString("dicyclomine_drops_no");
                        drugSupplyEntity.setDicyclomineDropsNo(dicyclomine_drops_no);
                        String ors_packets_no = jsonObject1.getString("ors_packets_no");
                        drugSupplyEntity.setOrsPacketsNo(ors_packets_no);
                        String ringer_lactate_no = jsonObject1.getString("ringer_lactate_no");
                        drugSupplyEntity.setRingerLactateNo(ringer_lactate_no);
                        String dextrose_no = jsonObject1.getString("dextrose_no");
                        drugSupplyEntity.setDextroseNo(dextrose_no);
                        String sodium_no = jsonObject1.getString("sodium_no");
                        drugSupplyEntity.setSodiumNo(sodium_no);
                        String condoms_no = jsonObject1.getString("condoms_no");
                        drugSupplyEntity.setCondomsNo(condoms_no);
                        String oral_pills_no = jsonObject1.getString("oral_pills_no");
                        drugSupplyEntity.setOralPillsNo(oral_pills_no);
                        String ecp_no = jsonObject1.getString("ecp_no");
                        drugSupplyEntity.setEcpNo(ecp_no);
                        String iucd_no = jsonObject1.getString("iucd_no");
                        drugSupplyEntity.setIucdNo(iucd_no);
                        String urethral_catheters_no = jsonObject1.getString("urethral_catheters_no");
                        drugSupplyEntity.setUrethralCathetersNo(urethral_catheters_no);
                        String iv_cannuals_no = jsonObject1.getString("iv_cannuals_no");
                        drugSupplyEntity.setIvCannulasNo(iv_cannuals_no);
                        String disposable_syringes_no = jsonObject1.getString("disposable_syringes_no");
                        drugSupplyEntity.setDisposableSyringesNo(disposable_syringes_no);
                        String disposable_gloves_no = jsonObject1.getString("disposable_gloves_no");
                        drugSupplyEntity.setDisposableGlovesNo(disposable_gloves_no);
                        String urinealb_strips_no = jsonObject1.getString("urinealb_strips_no");
                        drugSupplyEntity.setUrineAlbStripsNo(urinealb_strips_no);
                        String urinesugar_strips_no = jsonObject1.getString("urinesugar_strips_no");
                        drugSupplyEntity.setUrineSugarStripsNo(urinesugar_strips_no);
                        String urinepreg_strips_no = jsonObject1.getString("urinepreg_strips_no");
                        drugSupplyEntity.setUrinePregStripsNo(urinepreg_strips_no);
                        String absorbent_cotton_wool_no = jsonObject1.getString("absorbent_cotton_wool_no");
                        drugSupplyEntity.setAbsorbentCottonWoolNo(absorbent_cotton_wool_no);
                        String absorbent_guaze_no = jsonObject1.getString("absorbent_guaze_no");
                        drugSupplyEntity.setAbsorbentGauzeNo(absorbent_guaze_no);
                        String surgical_gloves_no = jsonObject1.getString("surgical_gloves_no");
                        drugSupplyEntity.setSurgicalGlovesNo(surgical_gloves_no);
                        String surgical_spirits_no = jsonObject1.getString("surgical_spirits_no");
                        drugSupplyEntity.setSurgicalSpiritsNo(surgical_spirits_no);
                        String povidone_sol_no = jsonObject1.getString("povidone_sol_no");
                        drugSupplyEntity.setPovidoneSolNo(povidone_sol_no);
                        String partograph_charts_no = jsonObject1.getString("partograph_charts_no");
                        drugSupplyEntity.setPartographChartsNo(partograph_charts_no);
                        String mcp_card_no = jsonObject1.getString("mcp_card_no");
                        drugSupplyEntity.setMcpCardNo(mcp_card_no);

                        // Trailer shared by the survey sections: financial_year as text, then
                        // year, month and status as required ints, and an optional
                        // identification_id.
                        String financial_year = jsonObject1.getString("financial_year");
                        drugSupplyEntity.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        drugSupplyEntity.setYear(year);
                        int month = jsonObject1.getInt("month");
                        drugSupplyEntity.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        drugSupplyEntity.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        drugSupplyEntity.setIdentificationId(identification_id);

                        // Values go in pairs, each item followed by its "_no" count, then the
                        // seven register fields with no counts. The trailer order here is
                        // identification_id, month, year, financial_year, stored subcenter id,
                        // status, 0, which differs from the other inserts, so take care when
                        // editing.
                        dbHelper.insertDrugSupply(iron_folic_large,iron_folic_large_no,iron_folic_small,iron_folic_small_no,ifa_syrup,ifa_syrup_no,vit_syrup,vit_syrup_no,inj_oxytocin,inj_oxytocin_no,inj_hyoscine,inj_hyoscine_no,inj_methergine,inj_methergine_no,methylegrometrine,methylegrometrine_no,misoprostol,misoprostol_no,magnesium_sulphate,magnesium_sulphate_no,betamethasone,betamethasone_no,amoxycillin,amoxycillin_no,camoxycillin,camoxycillin_no,campicillin,campicillin_no,tinidazole,tinidazole_no,cloxacillin,cloxacillin_no,erythromycin,erythromycin_no,metronidazole,metronidazole_no,albendazole,albendazole_no,salbendazole,salbendazole_no,dicyclomine,dicyclomine_no,paracetamol,paracetamol_no,inj_paracetamol,inj_paracetamol_no,ibuprofen,ibuprofen_no,diclofenac,
                                diclofenac_no,eye_ointment,eye_ointment_no,lidocaine,lidocaine_no,demperidon_drop,demperidon_drop_no,iodine_ointment,iodine_ointment_no,paracetamol_drops,paracetamol_drops_no,dicyclomine_drops,dicyclomine_drops_no,ors_packets,ors_packets_no,ringer_lactate,ringer_lactate_no,dextrose,dextrose_no,sodium,sodium_no,
                                condoms,condoms_no,oral_pills,oral_pills_no,ecp,ecp_no,iucd,iucd_no,urethral_catheters,urethral_catheters_no,iv_cannuals,iv_cannuals_no,disposable_syringes,disposable_syringes_no,disposable_gloves,disposable_gloves_no,
                                urinealb_strips,urinealb_strips_no,urinesugar_strips,urinesugar_strips_no,urinepreg_strips,urinepreg_strips_no,absorbent_cotton_wool,absorbent_cotton_wool_no,
                                absorbent_guaze,absorbent_guaze_no,surgical_gloves,surgical_gloves_no,surgical_spirits,surgical_spirits_no,povidone_sol,povidone_sol_no,partograph_charts,partograph_charts_no,mcp_card,mcp_card_no,
                                elg_couple_reg, rch_register, vhnd_formats, delivery_reg, referral_reg, stock_reg, child_immu_reg,identification_id,month,year,financial_year,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),status,0);
                    }
                    //Fetch human resource array
                    JSONArray humanResourceArray = masterDataobj.getJSONArray("human_resource");
                    // Human-resource rows. Position, appointment and trained counts are required
                    // ints, and the working-since values are required strings, for the ANM, the
                    // additional ANM and the male health worker.
                    for (int i=0;i<humanResourceArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) humanResourceArray.get(i);
                        HumanResourceEntity humanResourceEntity = new HumanResourceEntity();
                        int anm_position = jsonObject1.getInt("anm_position");
                        humanResourceEntity.setAnmPosition(anm_position);
                        int anm_appointment = jsonObject1.getInt("anm_appointment");
                        humanResourceEntity.setAnmAppointment(anm_appointment);
                        int anm_trained_sba = jsonObject1.getInt("anm_trained_sba");
                        humanResourceEntity.setAnmTrainedSba(anm_trained_sba);
                        String anm_workingsince = jsonObject1.getString("anm_workingsince");
                        humanResourceEntity.setAnmWorkingSince(anm_workingsince);
                        int addanm_position = jsonObject1.getInt("addanm_position");
                        humanResourceEntity.setAddAnmPosition(addanm_position);
                        int addanm_appointed = jsonObject1.getInt("addanm_appointed");
                        humanResourceEntity.setAddAnmAppointed(addanm_appointed);
                        int addanm_trained_sba = jsonObject1.getInt("addanm_trained_sba");
                        humanResourceEntity.setAddAnmTrainedSba(addanm_trained_sba);
                        String addanm_workingsince = jsonObject1.getString("addanm_workingsince");
                        humanResourceEntity.setAddAnmWorkingSince(addanm_workingsince);
                        int malehw_position = jsonObject1.getInt("malehw_position");
                        humanResourceEntity.setMaleHwPosition(malehw_position);
                        int malehw_appointed = jsonObject1.getInt("malehw_appointed");
                        humanResourceEntity.setMaleHwAppointed(malehw_appointed);
                        int malehw_trained_sba = jsonObject1.getInt("malehw_trained_sba");
                        humanResourceEntity.setMaleHwTrainedSba(malehw_trained_sba);
                        String malehw_workingsince = jsonObject1.getString("malehw_workingsince");
                        humanResourceEntity.setMaleHwWorkingSince(malehw_workingsince);
                        String financial_year = jsonObject1.getString("financial_year");
                        humanResourceEntity.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        humanResourceEntity.setYear(year);
                        int month = jsonObject1.getInt("month");
                        humanResourceEntity.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        humanResourceEntity.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        humanResourceEntity.setIdentificationId(identification_id);
                        String data_enteredby = "00-00-0000";
                        String modifiedby = "00-00-0000";

                        // Trailer order: identification_id, the two constants, month, year,
                        // financial_year, stored subcenter id, status, 0.
                        dbHelper.insertHumanResource(anm_position,anm_appointment,anm_trained_sba,anm_workingsince,addanm_position,addanm_appointed,addanm_trained_sba,addanm_workingsince,malehw_position,malehw_appointed,malehw_trained_sba,malehw_workingsince,identification_id,data_enteredby,modifiedby,month,year,financial_year,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),status,0);
                    }
                    //Fetch rmnch array
                    JSONArray rmnchArray = masterDataobj.getJSONArray("rmnch");
                    // RMNCH equipment rows. Each item is read twice: as an int under its own key,
                    // and as text under the same key plus "_no". Both are required, so a row
                    // missing either aborts the load.
                    for (int i=0;i<rmnchArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) rmnchArray.get(i);
                        RmnchEntity rmnchEntity = new RmnchEntity();
                        int bp_machine = jsonObject1.getInt("bp_machine");
                        rmnchEntity.setBpMachine(bp_machine);
                        int stethoscope = jsonObject1.getInt("stethoscope");
                        rmnchEntity.setStethoscope(stethoscope);
                        int fetoscope = jsonObject1.getInt("fetoscope");
                        rmnchEntity.setFetoscope(fetoscope);
                        int adult_weighing_scale = jsonObject1.getInt("adult_weighing_scale");
                        rmnchEntity.setAdultWeighingScale(adult_weighing_scale);
                        int infant_weight_scale = jsonObject1.getInt("infant_weight_scale");
                        rmnchEntity.setInfantWeightScale(infant_weight_scale);
                        int inch_tape = jsonObject1.getInt("inch_tape");
                        rmnchEntity.setInchTape(inch_tape);
                        int thermometer = jsonObject1.getInt("thermometer");
                        rmnchEntity.setThermometer(thermometer);
                        int haemoglobinometer = jsonObject1.getInt("haemoglobinometer");
                        rmnchEntity.setHaemoglobinometer(haemoglobinometer);
                        int kidney_trays = jsonObject1.getInt("kidney_trays");
                        rmnchEntity.setKidneyTrays(kidney_trays);
                        int dressing_drum = jsonObject1.getInt("dressing_drum");
                        rmnchEntity.setDressingDrum(dressing_drum);
                        int cheatle_forceps = jsonObject1.getInt("cheatle_forceps");
                        rmnchEntity.setCheatleForceps(cheatle_forceps);
                        int cord_cutting = jsonObject1.getInt("cord_cutting");
                        rmnchEntity.setCordCutting(cord_cutting);
                        int artery_forceps = jsonObject1.getInt("artery_forceps");
                        rmnchEntity.setArteryForceps(artery_forceps);
                        int sponge_holder = jsonObject1.getInt("sponge_holder");
                        rmnchEntity.setSpongeHolder(sponge_holder);
                        int iv_stand = jsonObject1.getInt("iv_stand");
                        rmnchEntity.setIvStand(iv_stand);
                        int iv_sets = jsonObject1.getInt("iv_sets");
                        rmnchEntity.setIvSets(iv_sets);
                        int sponge_holding = jsonObject1.getInt("sponge_holding");
                        rmnchEntity.setSpongeHolding(sponge_holding);
                        int neonatal_bag = jsonObject1.getInt("neonatal_bag");
                        rmnchEntity.setNeonatalBag(neonatal_bag);
                        int disposal_kits = jsonObject1.getInt("disposal_kits");
                        rmnchEntity.setDisposalKits(disposal_kits);
                        int radiant_warmer = jsonObject1.getInt("radiant_warmer");
                        rmnchEntity.setRadiantWarmer(radiant_warmer);
                        int oxygen_cylinder = jsonObject1.getInt("oxygen_cylinder");
                        rmnchEntity.setOxygenCylinder(oxygen_cylinder);
                        int nasal_catheter = jsonObject1.getInt("nasal_catheter");
                        rmnchEntity.setNasalCatheter(nasal_catheter);
                        int mucus_extractor = jsonObject1.getInt("mucus_extractor");
                        rmnchEntity.setMucusExtractor(mucus_extractor);
                        int iucd_kit = jsonObject1.getInt("iucd_kit");
                        rmnchEntity.setIucdKit(iucd_kit);
                        int vaccine_carrier = jsonObject1.getInt("vaccine_carrier");
                        rmnchEntity.setVaccineCarrier(vaccine_carrier);
                        int ice_pack_box = jsonObject1.getInt("ice_pack_box");
                        rmnchEntity.setIcePackBox(ice_pack_box);
                        int bed = jsonObject1.getInt("bed");
                        rmnchEntity.setBed(bed);
                        int bedside_screen = jsonObject1.getInt("bedside_screen");
                        rmnchEntity.setBedsideScreen(bedside_screen);
                        int footstep = jsonObject1.getInt("footstep");
                        rmnchEntity.setFootstep(footstep);
                        int labour_table = jsonObject1.getInt("labour_table");
                        rmnchEntity.setLabourTable(labour_table);
                        int mackintosh_sheet = jsonObject1.getInt("mackintosh_sheet");
                        rmnchEntity.setMackintoshSheet(mackintosh_sheet);
                        int saucepan = jsonObject1.getInt("saucepan");
                        rmnchEntity.setSaucepan(saucepan);
                        int lamp = jsonObject1.getInt("lamp");
                        rmnchEntity.setLamp(lamp);
                        int kerosene_stove = jsonObject1.getInt("kerosene_stove");
                        rmnchEntity.setKeroseneStove(kerosene_stove);
                        int tub = jsonObject1.getInt("tub");
                        rmnchEntity.setTub(tub);
                        int mugs = jsonObject1.getInt("mugs");
                        rmnchEntity.setMugs(mugs);
                        int basin = jsonObject1.getInt("basin");
                        rmnchEntity.setBasin(basin);
                        int colour_coded_bins = jsonObject1.getInt("colour_coded_bins");
                        rmnchEntity.setColourCodedBins(colour_coded_bins);
                        int bleaching_powder = jsonObject1.getInt("bleaching_powder");
                        rmnchEntity.setBleachingPowder(bleaching_powder);
                        int examination_table = jsonObject1.getInt("examination_table");
                        rmnchEntity.setExaminationTable(examination_table);
                        int chair = jsonObject1.getInt("chair");
                        rmnchEntity.setChair(chair);
                        int benches = jsonObject1.getInt("benches");
                        rmnchEntity.setBenches(benches);
                        int dari = jsonObject1.getInt("dari");
                        rmnchEntity.setDari(dari);
                        int bp_nc_disease = jsonObject1.getInt("bp_nc_disease");
                        rmnchEntity.setBpNcDisease(bp_nc_disease);
                        int bp_stethoscope = jsonObject1.getInt("bp_stethoscope");
                        rmnchEntity.setBpStethoscope(bp_stethoscope);
                        int glucometer = jsonObject1.getInt("glucometer");
                        rmnchEntity.setGlucometer(glucometer);
                        int mouth_mirror = jsonObject1.getInt("mouth_mirror");
                        rmnchEntity.setMouthMirror(mouth_mirror);
                        int torch_white_light = jsonObject1.getInt("torch_white_light");
                        rmnchEntity.setTorchWhiteLight(torch_white_light);
                        int wooden_spoon_retract = jsonObject1.getInt("wooden_spoon_retract");
                        rmnchEntity.setWoodenSpoonRetract(wooden_spoon_retract);
                        int big_mirror = jsonObject1.getInt("big_mirror");
                        rmnchEntity.setBigMirror(big_mirror);
                        int sulphuric_acid = jsonObject1.getInt("sulphuric_acid");
                        rmnchEntity.setSulphuricAcid(sulphuric_acid);
                        int acetic_acid = jsonObject1.getInt("acetic_acid");
                        rmnchEntity.setAceticAcid(acetic_acid);
                        int benedicts_sol = jsonObject1.getInt("benedicts_sol");
                        rmnchEntity.setBenedictsSol(benedicts_sol);
                        int test_tubes = jsonObject1.getInt("test_tubes");
                        rmnchEntity.setTestTubes(test_tubes);
                        int spirit_lamp = jsonObject1.getInt("spirit_lamp");
                        rmnchEntity.setSpiritLamp(spirit_lamp);
                        int spec_coll_bottle = jsonObject1.getInt("spec_coll_bottle");
                        rmnchEntity.setSpecCollBottle(spec_coll_bottle);
                        int test_tube_holder = jsonObject1.getInt("test_tube_holder");
                        rmnchEntity.setTestTubeHolder(test_tube_holder);

                        // The "_no" companions are read with getString, so numbers arrive as text,
                        // e.g. 2 becomes "2".
                        String bp_machine_no = jsonObject1.getString("bp_machine_no");
                        rmnchEntity.setBpMachineNo(bp_machine_no);
                        String stethoscope_no = jsonObject1.getString("stethoscope_no");
                        rmnchEntity.setStethoscopeNo(stethoscope_no);
                        String fetoscope_no = jsonObject1.getString("fetoscope_no");
                        rmnchEntity.setFetoscopeNo(fetoscope_no);
                        String adult_weighing_scale_no = jsonObject1.getString("adult_weighing_scale_no");
                        rmnchEntity.setAdultWeighingScaleNo(adult_weighing_scale_no);
                        String infant_weight_scale_no = jsonObject1.getString("infant_weight_scale_no");
                        rmnchEntity.setInfantWeightScaleNo(infant_weight_scale_no);
                        String inch_tape_no = jsonObject1.getString("inch_tape_no");
                        rmnchEntity.setInchTapeNo(inch_tape_no);
                        String thermometer_no = jsonObject1.getString("thermometer_no");
                        rmnchEntity.setThermometerNo(thermometer_no);
                        String haemoglobinometer_no = jsonObject1.getString("haemoglobinometer_no");
                        rmnchEntity.setHaemoglobinometerNo(haemoglobinometer_no);
                        String kidney_trays_no = jsonObject1.getString("kidney_trays_no");
                        rmnchEntity.setKidneyTraysNo(kidney_trays_no);
                        String dressing_drum_no = jsonObject1.getString("dressing_drum_no");
                        rmnchEntity.setDressingDrumNo(dressing_drum_no);
                        String cheatle_forceps_no = jsonObject1.getString("cheatle_forceps_no");
                        rmnchEntity.setCheatleForcepsNo(cheatle_forceps_no);
                        String cord_cutting_no = jsonObject1.getString("cord_cutting_no");
                        rmnchEntity.setCordCuttingNo(cord_cutting_no);
                        String artery_forceps_no = jsonObject1.getString("artery_forceps_no");
                        rmnchEntity.setArteryForcepsNo(artery_forceps_no);
                        String sponge_holder_no = jsonObject1.getString("sponge_holder_no");
                        rmnchEntity.setSpongeHolderNo(sponge_holder_no);
                        String iv_stand_no = jsonObject1.getString("iv_stand_no");
                        rmnchEntity.setIvStandNo(iv_stand_no);
                        String iv_sets_no = jsonObject1.getString("iv_sets_no");
                        rmnchEntity.setIvSetsNo(iv_sets_no);
                        String sponge_holding_no = jsonObject1.getString("sponge_holding_no");
                        rmnchEntity.setSpongeHoldingNo(sponge_holding_no);
                        String neonatal_bag_no = jsonObject1.getString("neonatal_bag_no");
                        rmnchEntity.setNeonatalBagNo(neonatal_bag_no);
                        String disposal_kits_no = jsonObject1.getString("disposal_kits_no");
                        rmnchEntity.setDisposalKitsNo(disposal_kits_no);
                        String radiant_warmer_no = jsonObject1.getString("radiant_warmer_no");
                        rmnchEntity.setRadiantWarmerNo(radiant_warmer_no);
                        String oxygen_cylinder_no = jsonObject1.getString("oxygen_cylinder_no");
                        rmnchEntity.setOxygenCylinderNo(oxygen_cylinder_no);
                        String nasal_catheter_no = jsonObject1.getString("nasal_catheter_no");
                        rmnchEntity.setNasalCatheterNo(nasal_catheter_no);
                        String mucus_extractor_no = jsonObject1.getString("mucus_extractor_no");
                        rmnchEntity.setMucusExtractorNo(mucus_extractor_no);
                        String iucd_kit_no = jsonObject1.getString("iucd_kit_no");
                        rmnchEntity.setIucdKitNo(iucd_kit_no);
                        String vaccine_carrier_no = jsonObject1.getString("vaccine_carrier_no");
                        rmnchEntity.setVaccineCarrierNo(vaccine_carrier_no);
                        String ice_pack_box_no = jsonObject1.getString("ice_pack_box_no");
                        rmnchEntity.setIcePackBoxNo(ice_pack_box_no);
                        String bed_no = jsonObject1.getString("bed_no");
                        rmnchEntity.setBedNo(bed_no);
                        String bedside_screen_no = jsonObject1.getString("bedside_screen_no");
                        rmnchEntity.setBedsideScreenNo(bedside_screen_no);
                        String footstep_no = jsonObject1.getString("footstep_no");
                        rmnchEntity.setFootstepNo(footstep_no);
                        String labour_table_no = jsonObject1.getString("labour_table_no");
                        rmnchEntity.setLabourTableNo(labour_table_no);
                        String mackintosh_sheet_no = jsonObject1.getString("mackintosh_sheet_no");
                        rmnchEntity.setMackintoshSheetNo(mackintosh_sheet_no);
                        String saucepan_no = jsonObject1.getString("saucepan_no");
                        rmnchEntity.setSaucepanNo(saucepan_no);
                        String lamp_no = jsonObject1.getString("lamp_no");
                        rmnchEntity.setLampNo(lamp_no);
                        String kerosene_stove_no = jsonObject1.getString("kerosene_stove_no");
                        rmnchEntity.setKeroseneStoveNo(kerosene_stove_no);
                        String tub_no = jsonObject1.getString("tub_no");
                        rmnchEntity.setTubNo(tub_no);
                        String mugs_no = jsonObject1.getString("mugs_no");
                        rmnchEntity.setMugsNo(mugs_no);
                        String basin_no = jsonObject1.getString("basin_no");
                        rmnchEntity.setBasinNo(basin_no);
                        String colour_coded_bins_no = jsonObject1.getString("colour_coded_bins_no");
                        rmnchEntity.setColourCodedBinsNo(colour_coded_bins_no);
                        String bleaching_powder_no = jsonObject1.getString("bleaching_powder_no");
                        rmnchEntity.setBleachingPowderNo(bleaching_powder_no);
                        String examination_table_no = jsonObject1.getString("examination_table_no");
                        rmnchEntity.setExaminationTableNo(examination_table_no);
                        String chair_no = jsonObject1.getString("chair_no");
                        rmnchEntity.setChairNo(chair_no);
                        String benches_no = jsonObject1.getString("benches_no");
                        rmnchEntity.setBenchesNo(benches_no);
                        String dari_no = jsonObject1.getString("dari_no");
                        rmnchEntity.setDariNo(dari_no);
                        String bp_nc_disease_no = jsonObject1.getString("bp_nc_disease_no");
                        rmnchEntity.setBpNcDiseaseNo(bp_nc_disease_no);
                        String bp_stethoscope_no = jsonObject1.getString("bp_stethoscope_no");
                        rmnchEntity.setBpStethoscopeNo(bp_stethoscope_no);
                        String glucometer_no = jsonObject1.getString("glucometer_no");
                        rmnchEntity.setGlucometerNo(glucometer_no);
                        String mouth_mirror_no = jsonObject1.getString("mouth_mirror_no");
                        rmnchEntity.setMouthMirrorNo(mouth_mirror_no);
                        String torch_white_light_no = jsonObject1.getString("torch_white_light_no");
                        rmnchEntity.setTorchWhiteLightNo(torch_white_light_no);
                        String wooden_spoon_retract_no = jsonObject1.getString("wooden_spoon_retract_no");
                        rmnchEntity.setWoodenSpoonRetractNo(wooden_spoon_retract_no);
                        String big_mirror_no = jsonObject1.getString("big_mirror_no");
                        rmnchEntity.setBigMirrorNo(big_mirror_no);
                        String sulphuric_acid_no = jsonObject1.getString("sulphuric_acid_no");
                        rmnchEntity.setSulphuricAcidNo(sulphuric_acid_no);
                        String acetic_acid_no = jsonObject1.getString("acetic_acid_no");
                        rmnchEntity.setAceticAcidNo(acetic_acid_no);
                        String benedicts_sol_no = jsonObject1.getString("benedicts_sol_no");
                        rmnchEntity.setBenedictsSolNo(benedicts_sol_no);
                        String test_tubes_no = jsonObject1.getString("test_tubes_no");
                        rmnchEntity.setTestTubesNo(test_tubes_no);
                        String spirit_lamp_no = jsonObject1.getString("spirit_lamp_no");
                        rmnchEntity.setSpiritLampNo(spirit_lamp_no);
                        String spec_coll_bottle_no = jsonObject1.getString("spec_coll_bottle_no");
                        rmnchEntity.setSpecCollBottleNo(spec_coll_bottle_no);
                        String test_tube_holder_no = jsonObject1.getString("test_tube_holder_no");
                        rmnchEntity.setTestTubeHolderNo(test_tube_holder_no);


                        String financial_year = jsonObject1.getString("financial_year");
                        rmnchEntity.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        rmnchEntity.setYear(year);
                        int month = jsonObject1.getInt("month");
                        rmnchEntity.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        rmnchEntity.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        rmnchEntity.setIdentificationId(identification_id);

                        // Each int is passed right before its "_no" text. The trailer order is
                        // identification_id, financial_year, month, year, stored subcenter id,
                        // status, 0.
                        dbHelper.insertRmnch(bp_machine,bp_machine_no,stethoscope,stethoscope_no,fetoscope,fetoscope_no,adult_weighing_scale,adult_weighing_scale_no,infant_weight_scale,infant_weight_scale_no,inch_tape,inch_tape_no,thermometer,thermometer_no,haemoglobinometer,haemoglobinometer_no,kidney_trays,kidney_trays_no,dressing_drum,dressing_drum_no,
                                cheatle_forceps,cheatle_forceps_no,cord_cutting,cord_cutting_no,artery_forceps,artery_forceps_no,sponge_holder,sponge_holder_no,iv_stand,iv_stand_no,iv_sets,iv_sets_no,sponge_holding,sponge_holding_no,
                                neonatal_bag,neonatal_bag_no,disposal_kits,disposal_kits_no,radiant_warmer,radiant_warmer_no,oxygen_cylinder, oxygen_cylinder_no,nasal_catheter,nasal_catheter_no,
                                mucus_extractor,mucus_extractor_no,iucd_kit,iucd_kit_no,vaccine_carrier,vaccine_carrier_no,ice_pack_box,ice_pack_box_no,bed,bed_no,bedside_screen,bedside_screen_no,footstep,
                                footstep_no,labour_table,labour_table_no,mackintosh_sheet,mackintosh_sheet_no,saucepan,saucepan_no,lamp,lamp_no,kerosene_stove,kerosene_stove_no,tub,tub_no,
                                mugs,mugs_no,basin,basin_no,colour_coded_bins,colour_coded_bins_no,bleaching_powder,bleaching_powder_no,examination_table,examination_table_no,chair,chair_no,
                                benches,benches_no,dari,dari_no,bp_nc_disease,bp_nc_disease_no,bp_stethoscope,bp_stethoscope_no,glucometer,glucometer_no,mouth_mirror,mouth_mirror_no,torch_white_light,torch_white_light_no,wooden_spoon_retract,wooden_spoon_retract_no,big_mirror,big_mirror_no,
                                sulphuric_acid,sulphuric_acid_no,acetic_acid,acetic_acid_no,benedicts_sol,benedicts_sol_no,test_tubes,test_tubes_no,spirit_lamp,spirit_lamp_no,spec_coll_bottle,spec_coll_bottle_no,
                                test_tube_holder,test_tube_holder_no,identification_id,financial_year,month,year,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),status,0);
                    }
                    //Fetch protocol status array
                    JSONArray protocolStatusArray = masterDataobj.getJSONArray("protocol_status");
                    // Protocol-status rows. Every _dp and _ndp key must be present and numeric,
                    // since getInt throws otherwise; the entity and the insert take the sixteen
                    // _dp values.
                    for (int i=0;i<protocolStatusArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) protocolStatusArray.get(i);
                        ProtocolStatus protocolStatus = new ProtocolStatus();
                        int hand_wash_dp = jsonObject1.getInt("hand_wash_dp");
                        protocolStatus.setHandWashDp(hand_wash_dp);
                        int hand_wash_ndp = jsonObject1.getInt("hand_wash_ndp");
                        int infection_dp = jsonObject1.getInt("infection_dp");
                        protocolStatus.setInfectionDp(infection_dp);
                        int infection_ndp = jsonObject1.getInt("infection_ndp");
                        int bleaching_dp = jsonObject1.getInt("bleaching_dp");
                        protocolStatus.setBleachingDp(bleaching_dp);
                        int bleaching_ndp = jsonObject1.getInt("bleaching_ndp");
                        int instrument_dp = jsonObject1.getInt("instrument_dp");
                        protocolStatus.setInstrumentDp(instrument_dp);
                        int instrument_ndp = jsonObject1.getInt("instrument_ndp");
                        int antinatal_dp = jsonObject1.getInt("antinatal_dp");
                        protocolStatus.setAntenatalDp(antinatal_dp);
                        int antinatal_ndp = jsonObject1.getInt("antinatal_ndp");
                        int partograph_dp = jsonObject1.getInt("partograph_dp");
                        protocolStatus.setPartographDp(partograph_dp);
                        int partograph_ndp = jsonObject1.getInt("partograph_ndp");
                        int mothercare_dp = jsonObject1.getInt("mothercare_dp");
                        protocolStatus.setMotherCareDp(mothercare_dp);
                        int mothercare_ndp = jsonObject1.getInt("mothercare_ndp");
                        int bleedingbefore_dp = jsonObject1.getInt("bleedingbefore_dp");
                        protocolStatus.setBleedingBeforeDp(bleedingbefore_dp);
                        int bleedingbefore_ndp = jsonObject1.getInt("bleedingbefore_ndp");
                        int bleedingafter_dp = jsonObject1.getInt("bleedingafter_dp");
                        protocolStatus.setBleedingAfterDp(bleedingafter_dp);
                        int bleedingafter_ndp = jsonObject1.getInt("bleedingafter_ndp");
                        int eclampsia_dp = jsonObject1.getInt("eclampsia_dp");
                        protocolStatus.setEclampsiaDp(eclampsia_dp);
                        int eclampsia_ndp = jsonObject1.getInt("eclampsia_ndp");
                        int pphmgmt_dp = jsonObject1.getInt("pphmgmt_dp");
                        protocolStatus.setPphMgmtDp(pphmgmt_dp);
                        int pphmgmt_ndp = jsonObject1.getInt("pphmgmt_ndp");
                        int amtsl_dp = jsonObject1.getInt("amtsl_dp");
                        protocolStatus.setAmtslDp(amtsl_dp);
                        int amtsl_ndp = jsonObject1.getInt("amtsl_ndp");
                        int newborn_dp = jsonObject1.getInt("newborn_dp");
                        protocolStatus.setNewbornDp(newborn_dp);
                        int newborn_ndp = jsonObject1.getInt("newborn_ndp");
                        int breastfeed_dp = jsonObject1.getInt("breastfeed_dp");
                        protocolStatus.setBreastfeedDp(breastfeed_dp);
                        int breastfeed_ndp = jsonObject1.getInt("breastfeed_ndp");
                        int postnatal_dp = jsonObject1.getInt("postnatal_dp");
                        protocolStatus.setPostnatalDp(postnatal_dp);
                        int postnatal_ndp = jsonObject1.getInt("postnatal_ndp");
                        int postcare_dp = jsonObject1.getInt("postcare_dp");
                        protocolStatus.setPostcareDp(postcare_dp);
                        int postcare_ndp = jsonObject1.getInt("postcare_ndp");

                        String financial_year = jsonObject1.getString("financial_year");
                        protocolStatus.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        protocolStatus.setYear(year);
                        int month = jsonObject1.getInt("month");
                        protocolStatus.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        protocolStatus.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        protocolStatus.setIdentificationId(identification_id);
                        String data_enteredby = "00-00-0000";
                        String modifiedby = "00-00-0000";

                        // Trailer order: identification_id, financial_year, month, year, stored
                        // subcenter id, the two constants, status, 0.
                        dbHelper.insertProtocolStatus(hand_wash_dp,infection_dp,bleaching_dp,instrument_dp,antinatal_dp,partograph_dp,mothercare_dp,bleedingbefore_dp,bleedingafter_dp,eclampsia_dp,pphmgmt_dp,amtsl_dp,newborn_dp,breastfeed_dp,postnatal_dp,postcare_dp,identification_id,financial_year,month,year,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),data_enteredby,modifiedby,status,0);
                    }
                    //fetch service count array
                    JSONArray serviceArray = masterDataobj.getJSONArray("service");
                    // Service-count rows from the lowercase "service" key, not the "Services"
                    // array further down. All twenty-two counts are required ints, e.g. "15" or 15
                    // both give 15.
                    for (int i=0;i<serviceArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) serviceArray.get(i);
                        ServiceCounts serviceCounts = new ServiceCounts();
                        int no_of_pregw = jsonObject1.getInt("no_of_pregw");
                        serviceCounts.setNoOfPregw(no_of_pregw);
                        int no_of_pregw_reg = jsonObject1.getInt("no_of_pregw_reg");
                        serviceCounts.setNoOfPregwReg(no_of_pregw_reg);
                        int no_of_home_delivery = jsonObject1.getInt("no_of_home_delivery");
                        serviceCounts.setNoOfHomeDelivery(no_of_home_delivery);
                        int no_of_nonsba = jsonObject1.getInt("no_of_nonsba");
                        serviceCounts.setNoOfNonSba(no_of_nonsba);
                        int no_of_deliveries = jsonObject1.getInt("no_of_deliveries");
                        serviceCounts.setNoOfDeliveries(no_of_deliveries);
                        int no_of_live_births = jsonObject1.getInt("no_of_live_births");
                        serviceCounts.setNoOfLiveBirths(no_of_live_births);
                        int no_of_infants_opv = jsonObject1.getInt("no_of_infants_opv");
                        serviceCounts.setNoOfInfantsOpv(no_of_infants_opv);
                        int no_of_infants_bcg = jsonObject1.getInt("no_of_infants_bcg");
                        serviceCounts.setNoOfInfantsBcg(no_of_infants_bcg);
                        int no_of_infants_hepbo = jsonObject1.getInt("no_of_infants_hepbo");
                        serviceCounts.setNoOfInfantsHepB0(no_of_infants_hepbo);
                        int no_of_infants_measles = jsonObject1.getInt("no_of_infants_measles");
                        serviceCounts.setNoOfInfantsMeasles(no_of_infants_measles);
                        int no_of_pregw_ref_hc = jsonObject1.getInt("no_of_pregw_ref_hc");
                        serviceCounts.setNoOfPregwRefHc(no_of_pregw_ref_hc);
                        int no_of_neonatal_deaths = jsonObject1.getInt("no_of_neonatal_deaths");
                        serviceCounts.setNoOfNeonatalDeaths(no_of_neonatal_deaths);
                        int no_of_postneonatal_deaths = jsonObject1.getInt("no_of_postneonatal_deaths");
                        serviceCounts.setNoOfPostNeonatalDeaths(no_of_postneonatal_deaths);
                        int no_of_maternal_deaths = jsonObject1.getInt("no_of_maternal_deaths");
                        serviceCounts.setNoOfMaternalDeaths(no_of_maternal_deaths);
                        int no_of_thrty_bp_male = jsonObject1.getInt("no_of_thrty_bp_male");
                        serviceCounts.setNoOfThirtyBpMale(no_of_thrty_bp_male);
                        int no_of_thrty_bp_female = jsonObject1.getInt("no_of_thrty_bp_female");
                        serviceCounts.setNoOfThirtyBpFemale(no_of_thrty_bp_female);
                        int no_of_thrty_diabetes_male = jsonObject1.getInt("no_of_thrty_diabetes_male");
                        serviceCounts.setNoOfThirtyDiabetesMale(no_of_thrty_diabetes_male);
                        int no_of_thrty_diabetes_female = jsonObject1.getInt("no_of_thrty_diabetes_female");
                        serviceCounts.setNoOfThirtyDiabetesFemale(no_of_thrty_diabetes_female);
                        int no_of_thrty_visual_male = jsonObject1.getInt("no_of_thrty_visual_male");
                        serviceCounts.setNoOfThirtyVisualMale(no_of_thrty_visual_male);
                        int no_of_thrty_visual_female = jsonObject1.getInt("no_of_thrty_visual_female");
                        serviceCounts.setNoOfThirtyVisualFemale(no_of_thrty_visual_female);
                        int no_of_thrty_cervical_male = jsonObject1.getInt("no_of_thrty_cervical_male");
                        serviceCounts.setNoOfThirtyCervicalMale(no_of_thrty_cervical_male);
                        int no_of_thrty_cancer_male = jsonObject1.getInt("no_of_thrty_cancer_male");
                        serviceCounts.setNoOfThirtyCancerMale(no_of_thrty_cancer_male);

                        String financial_year = jsonObject1.getString("financial_year");
                        serviceCounts.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        serviceCounts.setYear(year);
                        int month = jsonObject1.getInt("month");
                        serviceCounts.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        serviceCounts.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        serviceCounts.setIdentificationId(identification_id);

                        // Trailer order: identification_id, month, year, financial_year, stored
                        // subcenter id, status, 0.
                        dbHelper.insertServiceCounts(no_of_pregw,no_of_pregw_reg,no_of_home_delivery,no_of_nonsba,no_of_deliveries,no_of_live_births,no_of_infants_opv,no_of_infants_bcg,no_of_infants_hepbo,no_of_infants_measles,no_of_pregw_ref_hc,no_of_neonatal_deaths,no_of_postneonatal_deaths,no_of_maternal_deaths,no_of_thrty_bp_male,no_of_thrty_bp_female,no_of_thrty_diabetes_male,no_of_thrty_diabetes_female,no_of_thrty_visual_male,no_of_thrty_visual_female,no_of_thrty_cervical_male,no_of_thrty_cancer_male,identification_id,month,year,financial_year,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),status,0);
                    }

                    // United-fund rows mix types: the received, utilised and next-year flags are
                    // ints, while sc_items and sc_amount are required text. The received date and
                    // next-year amount may be missing.
                    JSONArray unitedFundsArray = masterDataobj.getJSONArray("unitedfunds");
                    for (int i=0;i<unitedFundsArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) unitedFundsArray.get(i);
                        UnitedFundsEntity unitedFundsEntity = new UnitedFundsEntity();
                        int sc_receive_united_funds = jsonObject1.getInt("sc_receive_united_funds");
                        unitedFundsEntity.setScReceiveUnitedFunds(sc_receive_united_funds);
                        int sc_amount_received = jsonObject1.getInt("sc_amount_received");
                        unitedFundsEntity.setScAmountReceived(sc_amount_received);
                        // Optional: a missing date is stored as an empty string.
                        String sc_amt_rec_date = jsonObject1.optString("sc_amt_rec_date");
                        unitedFundsEntity.setScAmountReceivedDate(sc_amt_rec_date);
                        int sc_amt_utilised = jsonObject1.getInt("sc_amt_utilised");
                        unitedFundsEntity.setScAmountUtilised(sc_amt_utilised);
                        String sc_items = jsonObject1.getString("sc_items");
                        unitedFundsEntity.setScItems(sc_items);
                        String sc_amount = jsonObject1.getString("sc_amount");
                        unitedFundsEntity.setScAmount(sc_amount);
                        int sc_fund_nxtyr = jsonObject1.getInt("sc_fund_nxtyr");
                        unitedFundsEntity.setScFundNextYear(sc_fund_nxtyr);
                        String sc_nxtyr_amt = jsonObject1.optString("sc_nxtyr_amt");
                        unitedFundsEntity.setScNextYearAmount(sc_nxtyr_amt);
                        String financial_year = jsonObject1.getString("financial_year");
                        unitedFundsEntity.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        unitedFundsEntity.setYear(year);
                        int month = jsonObject1.getInt("month");
                        unitedFundsEntity.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        unitedFundsEntity.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        unitedFundsEntity.setIdentificationId(identification_id);

                        // Trailer order: identification_id, month, year, financial_year, stored
                        // subcenter id, status, 0.
                        dbHelper.insertUnitedFunds(sc_receive_united_funds,sc_amount_received,sc_amt_rec_date,sc_amt_utilised,sc_items,sc_amount,sc_fund_nxtyr,sc_nxtyr_amt,identification_id,month,year,financial_year,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),status,0);
                    }

                    // Village-detail rows. Every value except year, month and status is required
                    // text.
                    JSONArray villageDetailsArray = masterDataobj.getJSONArray("villagedetails");
                    for (int i=0;i<villageDetailsArray.length(); i++){
                        JSONObject jsonObject1 = (JSONObject) villageDetailsArray.get(i);
                        VillageDetailsEntity villageDetailsEntity = new VillageDetailsEntity();

                        String revenue_villageid = jsonObject1.getString("revenue_villageid");
                        villageDetailsEntity.setRevenueVillageId(revenue_villageid);
                        String village_census_code = jsonObject1.getString("village_census_code");
                        villageDetailsEntity.setVillageCensusCode(village_census_code);
                        String anganwadi_sanctioned = jsonObject1.getString("anganwadi_sanctioned");
                        villageDetailsEntity.setAnganwadiSanctioned(anganwadi_sanctioned);
                        String anganwadi_position = jsonObject1.getString("anganwadi_position");
                        villageDetailsEntity.setAnganwadiPosition(anganwadi_position);
                        String asha_sanctioned = jsonObject1.getString("asha_sanctioned");
                        villageDetailsEntity.setAshaSanctioned(asha_sanctioned);
                        String asha_position = jsonObject1.getString("asha_position");
                        villageDetailsEntity.setAshaPosition(asha_position);
                        String village_population = jsonObject1.getString("village_population");
                        villageDetailsEntity.setVillagePopulation(village_population);
                        String vhsnc_formed = jsonObject1.getString("vhsnc_formed");
                        villageDetailsEntity.setVhsncFormed(vhsnc_formed);
                        String financial_year = jsonObject1.getString("financial_year");
                        villageDetailsEntity.setFinancialYear(financial_year);
                        int year = jsonObject1.getInt("year");
                        villageDetailsEntity.setYear(year);
                        int month = jsonObject1.getInt("month");
                        villageDetailsEntity.setMonth(month);
                        int status = jsonObject1.getInt("status");
                        villageDetailsEntity.setStatus(status);
                        String identification_id = jsonObject1.optString("identification_id");
                        villageDetailsEntity.setIdentificationId(identification_id);
                        String data_enteredby = "00-00-0000";
                        String modifiedby = "00-00-0000";

                        // Trailer order: identification_id, month, year, the two constants,
                        // financial_year, stored subcenter id, status, 0.
                        dbHelper.insertVillageDetails(revenue_villageid,village_census_code,anganwadi_sanctioned,anganwadi_position,asha_sanctioned,asha_position,village_population,vhsnc_formed,identification_id,month,year,data_enteredby,modifiedby,financial_year,prefs.loadSecureValue(LoginActivity.this, "SUBCENTERID"),status,0);
                    }

                    // Household-member rows are collected first and inserted with one call after
                    // the loop, so an exception in any row leaves the whole section uninserted.
                    JSONArray householdMembersdata = masterDataobj.getJSONArray("jsonHouseholdMembersdata");
                    for(int i=0;i<householdMembersdata.length();i++) {
                        JSONObject member = (JSONObject) householdMembersdata.get(i);
                        FamilyMember familyMember = new FamilyMember();

                        String household_roster_id = member.getString("household_roster_id");
                        familyMember.setHouseholdRosterId(household_roster_id);
                        String household_member_unique_id = member.getString("households_member_unique_id");
                        familyMember.setMemberUniqueId(household_member_unique_id);
                        // person_name arrives base64-encoded. It is decoded with
                        // StringUtils.base64Decode, then trimmed, and every newline is removed.
                        String person_name = StringUtils.base64Decode(member.getString("person_name")).trim().replaceAll("\\n", "");
                        familyMember.setPersonName(person_name);
                        String person_relation = member.getString("person_relation");
                        familyMember.setPersonRelation(person_relation);
                        String sex = member.getString("sex");
                        familyMember.setSex(sex);
                        String dob = member.optString("dob");
                        familyMember.setDob(dob);
                        String idcard_no = member.optString("idcard_no");
                        familyMember.setIdCardNo(idcard_no);
                        String domicile = member.optString("domicile");
                        familyMember.setDomicile(domicile);
                        // The mobile number is optional but decoded the same way. A missing key is
                        // decoded from an empty string.
                        String mobile_number = StringUtils.base64Decode(member.optString("mobile_number")).trim().replaceAll("\\n", "");;
                        familyMember.setMobileNumber(mobile_number);

                        String year_age = member.optString("year_age");
                        familyMember.setYearAge(year_age);
                        String month_age = member.optString("month_age");
                        familyMember.setMonthAge(month_age);
                        String marital_status = member.getString("maritial_status");
                        familyMember.setMaritalStatus(marital_status);
                        String idcard_type = member.getString("id_card_type");
                        familyMember.setIdCardType(idcard_type);

                        // subcenter_id and user_id come from each row here, not from the stored
                        // SUBCENTERID.
                        String subcenterId = member.getString("subcenter_id");
                        familyMember.setSubcenterId(subcenterId);
                        String userId = member.getString("user_id");
                        familyMember.setUserId(userId);
                        String calendar_date = member.getString("android_insert");
                        familyMember.setAndroidInsert(calendar_date);

                        String goi_id = member.optString("goi_id");
                        familyMember.setGoiId(goi_id);
                        String father_husband_name = member.optString("father_husband");
                        familyMember.setFatherHusband(father_husband_name);
                        String owner_mobileno = member.optString("owner_mobile_no");
                        familyMember.setOwnerMobileNo(owner_mobileno);
                        String education_status = member.optString("education_status");
                        familyMember.setEducationStatus(education_status);
                        String general_domicile_status = member.optString("general_domicile_status");
                        familyMember.setGeneralDomicileStatus(general_domicile_status);
                        // sync is a required int; text such as "0" is accepted.
                        int sync = member.getInt("sync");
                        familyMember.setSync(sync);

                        familyMemberList.add(familyMember);
                    }
                    // One bulk insert for the whole section, run only after every row has parsed.
                    dbHelper.insertFamilyMembers(familyMemberList);

                    // Household-master rows. Most fields are required text; house_number,
                    // head_name, address and janarogya_reg may be missing.
                    JSONArray householdMasterdata = masterDataobj.getJSONArray("jsonHouseholdMasterData");
                    for(int i=0;i<householdMasterdata.length();i++) {
                        JSONObject master = (JSONObject) householdMasterdata.get(i);
                        HouseholdMaster householdMaster = new HouseholdMaster();
                        String household_roster_id = master.getString("household_roster_id");
                        householdMaster.setHouseholdRosterId(household_roster_id);
                        String district_id = master.getString("district_id");
                        householdMaster.setDistrictId(district_id);
                        String phc_name = master.getString("phc_name");
                        householdMaster.setPhcName(phc_name);
                        String anm_id = master.getString("anm_id");
                        householdMaster.setAnmId(anm_id);
                        String asha_id = master.getString("asha_id");
                        householdMaster.setAshaId(asha_id);
                        String village_id = master.getString("village_id");
                        householdMaster.setVillageId(village_id);
                        String house_number = master.optString("house_number");
                        householdMaster.setHouseNumber(house_number);
                        // head_name is base64-decoded, trimmed and stripped of newlines, like the
                        // member names above.
                        String head_name = StringUtils.base64Decode(master.optString("head_name")).trim().replaceAll("\\n", "");;
                        householdMaster.setHeadName(head_name);
                        String address = master.optString("address");
                        householdMaster.setAddress(address);
                        String member_died = master.getString("member_died");
                        householdMaster.setMemberDied(member_died);
                        String child_under5_die = master.getString("child_under5_die");
                        householdMaster.setChildUnder5Died(child_under5_die);
                        String preganant_lady_died = master.getString("preganant_lady_die");
                        householdMaster.setPregnantLadyDied(preganant_lady_died);
                        String household_religion = master.getString("household_religion");
                        householdMaster.setHouseholdReligion(household_religion);
                        String household_case = master.getString("household_caste");
                        householdMaster.setHouseholdCaste(household_case);
                        String source_of_drinking = master.getString("source_of_drinking");
                        householdMaster.setSourceOfDrinking(source_of_drinking);
                        String toilet_facility = master.getString("toilet_facility");
                        householdMaster.setToiletFacility(toilet_facility);
                        String type_of_house = master.getString("type_of_house");
                        householdMaster.setTypeOfHouse(type_of_house);
                        String household_goods = master.getString("household_goods");
                        householdMaster.setHouseholdGoods(household_goods);
                        String goods_list = master.getString("goods_list");
                        householdMaster.setGoodsList(goods_list);
                        String health_policy = master.getString("health_policy");
                        householdMaster.setHealthPolicy(health_policy);
                        String household_rsby = master.getString("household_rsby");
                        householdMaster.setHouseholdRsby(household_rsby);
                        String light_source = master.getString("light_source");
                        householdMaster.setLightSource(light_source);
                        String fuel_source = master.getString("cooking_fuel");
                        householdMaster.setCookingFuel(fuel_source);
                        String calendar_date = master.getString("android_insert");
                        householdMaster.setAndroidInsert(calendar_date);

                        String subcenterId = master.getString("subcenter_id");
                        householdMaster.setSubcenterId(subcenterId);
                        String userId = master.getString("user_id");
                        householdMaster.setUserId(userId);
                        String janarogyaReg = master.optString("janarogya_reg");
                        householdMaster.setJanarogyaReg(janarogyaReg);
                        int sync = master.getInt("sync");
                        householdMaster.setSync(sync);

                        householdMasterList.add(householdMaster);
                    }
                    // One bulk insert for the whole section.
                    dbHelper.insertHouseholdMasters(householdMasterList);

                    // Lifestyle rows, one per family member. The keys through foul_smelling are
                    // required; from fever_more_2w through duration_menopause, missing keys give
                    // empty strings. android_insert, subcenter_id, user_id and sync are required
                    // again.
                    JSONArray jsonHouseholdLifeStyleData = masterDataobj.getJSONArray("jsonHouseholdLifeStyleData");
                    for(int i=0;i<jsonHouseholdLifeStyleData.length();i++) {
                        JSONObject master = (JSONObject) jsonHouseholdLifeStyleData.get(i);
                        HouseholdLifestyleEntity householdLifestyleEntity = new HouseholdLifestyleEntity();
                        String household_roster_id = master.getString("household_roster_id");
                        householdLifestyleEntity.setHouseholdRosterId(household_roster_id);
                        String family_member_unique_id = master.getString("family_member_unique_id");
                        householdLifestyleEntity.setFamilyMemberUniqueId(family_member_unique_id);
                        String does_smoke = master.getString("does_smoke");
                        householdLifestyleEntity.setDoesSmoke(does_smoke);
                        String alcohol_taken = master.getString("drink_alcohol");
                        householdLifestyleEntity.setDrinkAlcohol(alcohol_taken);
                        String physical_activities = master.getString("physical_activities");
                        householdLifestyleEntity.setPhysicalActivities(physical_activities);
                        String waist_measurement = master.getString("waist_measurement");
                        householdLifestyleEntity.setWaistMeasurement(waist_measurement);
                        String shortness_of_breathe = master.getString("shortness_of_breathe");
                        householdLifestyleEntity.setShortnessOfBreath(shortness_of_breathe);
                        String cough_more = master.getString("cough_more");
                        householdLifestyleEntity.setCoughMore(cough_more);
                        String blood_sputum = master.getString("blood_sputum");
                        householdLifestyleEntity.setBloodSputum(blood_sputum);
                        String history_of_fits = master.getString("history_of_fits");
                        householdLifestyleEntity.setHistoryOfFits(history_of_fits);
                        String difficult_mouth_opening = master.getString("difficult_mouth_opening");
                        householdLifestyleEntity.setDifficultMouthOpening(difficult_mouth_opening);
                        String mouth_ulcer = master.getString("mouth_ulser");
                        householdLifestyleEntity.setMouthUlcer(mouth_ulcer);
                        String anychange_intone = master.getString("anychange_intone");
                        householdLifestyleEntity.setAnyChangeInTone(anychange_intone);
                        String lump_in_breast = master.getString("lump_in_breast");
                        householdLifestyleEntity.setLumpInBreast(lump_in_breast);
                        String blood_stained = master.getString("blood_stained");
                        householdLifestyleEntity.setBloodStained(blood_stained);
                        String change_in_shape = master.getString("change_in_shape");
                        householdLifestyleEntity.setChangeInShape(change_in_shape);
                        String bleeding_between = master.getString("bleeding_between");
                        householdLifestyleEntity.setBleedingBetween(bleeding_between);
                        String bleeding_after_menopause = master.getString("bleeding_after_menopause");
                        householdLifestyleEntity.setBleedingAfterMenopause(bleeding_after_menopause);
                        String bleeding_after_intercourse = master.getString("bleeding_after_intercourse");
                        householdLifestyleEntity.setBleedingAfterIntercourse(bleeding_after_intercourse);
                        String foul_smelling = master.getString("foul_smelling");
                        householdLifestyleEntity.setFoulSmelling(foul_smelling);
                        String fever_more_2w = master.optString("fever_more_2w");
                        householdLifestyleEntity.setFeverMoreThan2Weeks(fever_more_2w);
                        String weight_loss = master.optString("weight_loss");
                        householdLifestyleEntity.setWeightLoss(weight_loss);
                        String sleeping_problem = master.optString("sleeping_problem");
                        householdLifestyleEntity.setSleepingProblem(sleeping_problem);
                        String tb_medicine_continue = master.optString("tb_medicine_continue");
                        householdLifestyleEntity.setTbMedicineContinue(tb_medicine_continue);
                        String tb_patient = master.optString("tb_patient");
                        householdLifestyleEntity.setTbPatient(tb_patient);
                        String skin_spot = master.optString("skin_spot");
                        householdLifestyleEntity.setSkinSpot(skin_spot);
                        String finger_problem = master.optString("finger_problem");
                        householdLifestyleEntity.setFingerProblem(finger_problem);
                        String pam_toe_problem = master.optString("pam_toe_problem");
                        householdLifestyleEntity.setPalmToeProblem(pam_toe_problem);
                        String high_bp_prob_family = master.optString("high_bp_prob_family");
                        householdLifestyleEntity.setHighBpProbFamily(high_bp_prob_family);
                        String heart_prob_family = master.optString("heart_prob_family");
                        householdLifestyleEntity.setHeartProbFamily(heart_prob_family);
                        String sugar_prob_family = master.optString("sugar_prob_family");
                        householdLifestyleEntity.setSugarProbFamily(sugar_prob_family);
                        String occupation_exposure = master.optString("occupation_exposure");
                        householdLifestyleEntity.setOccupationExposure(occupation_exposure);

                        String tb_history = master.optString("tb_history");
                        householdLifestyleEntity.setTbHistory(tb_history);
                        String age_menarche = master.optString("age_menarche");
                        householdLifestyleEntity.setAgeMenarche(age_menarche);
                        String is_pregnant = master.optString("is_pregnant");
                        householdLifestyleEntity.setIsPregnant(is_pregnant);
                        String last_menstrual_period = master.optString("last_menstrual_period");
                        householdLifestyleEntity.setLastMenstrualPeriod(last_menstrual_period);

                        String is_lactating = master.optString("is_lactating");
                        householdLifestyleEntity.setIsLactating(is_lactating);
                        String is_regular_period = master.optString("is_regular_period");
                        householdLifestyleEntity.setIsRegularPeriod(is_regular_period);
                        String is_bleeding = master.optString("is_bleeding");
                        householdLifestyleEntity.setIsBleeding(is_bleeding);

                        String is_menopause = master.optString("is_menopause");
                        householdLifestyleEntity.setIsMenopause(is_menopause);
                        String duration_menopause = master.optString("duration_menopause");
                        householdLifestyleEntity.setDurationMenopause(duration_menopause);

                        String android_insert = master.getString("android_insert");
                        householdLifestyleEntity.setAndroidInsert(android_insert);

                        String subcenterId = master.getString("subcenter_id");
                        householdLifestyleEntity.setSubcenterId(subcenterId);
                        String userId = master.getString("user_id");
                        householdLifestyleEntity.setUserId(userId);
                        int sync = master.getInt("sync");
                        householdLifestyleEntity.setSync(sync);

                        householdLifestyleList.add(householdLifestyleEntity);
                    }
                    // One bulk insert for all lifestyle rows.
                    dbHelper.insertHouseholdLifestyles(householdLifestyleList);

                    // "Services" rows, all fields required text, collected into serviceList for
                    // one insertServices call.
                    JSONArray servicesArray = masterDataobj.getJSONArray("Services");
                    for(int i=0;i<servicesArray.length();i++) {
                        JSONObject object = (JSONObject) servicesArray.get(i);
                        Service2 service = new Service2();
                        String servicesId = object.getString("id");
                        service.setId(servicesId);
                        String servicesName = object.getString("service_name");
                        service.setServiceName(servicesName);
                        String imageCode = object.getString("image_code");
                        service.setImageCode(imageCode);
                        String created_date = object.getString("created_date");
                        service.setCreatedDate(created_date);
                        String updated_date = object.getString("updated_date");
                        service.setUpdatedDate(updated_date);
                        String position = object.getString("position");
                        service.setPosition(position);
                        String status = object.getString("status");
                        service.setStatus(status);
                        serviceList.add(service);
                    }
                    dbHelper.insertServices(serviceList);

                    // "SubServices" rows. services_id links each one to a parent service.
                    JSONArray subservicesArray = masterDataobj.getJSONArray("SubServices");
                    for(int i=0;i<subservicesArray.length();i++) {
                        JSONObject object = (JSONObject) subservicesArray.get(i);
                        Service subService = new Service();
                        String subServiceId = object.getString("id");
                        subService.setId(subServiceId);
                        String subserviceName = object.getString("subservices_name");
                        subService.setSubServiceName(subserviceName);
                        String parentServiceId = object.getString("services_id");
                        subService.setServiceId(parentServiceId);
                        String imageCode = object.getString("image_code");
                        subService.setImageCode(imageCode);
                        String created_date = object.getString("created_date");
                        subService.setCreatedDate(created_date);
                        String updated_date = object.getString("updated_date");
                        subService.setUpdatedDate(updated_date);
                        String position = object.getString("position");
                        subService.setPosition(position);
                        String status = object.getString("status");
                        subService.setStatus(status);
                        subServiceList.add(subService);
                    }
                    dbHelper.insertSubServices(subServiceList);

                    // "Section" rows, each carrying both its service and its subservice id.
                    JSONArray sectionArray = masterDataobj.getJSONArray("Section");
                    for(int i=0;i<sectionArray.length();i++) {
                        JSONObject object = (JSONObject) sectionArray.get(i);
                        Section section = new Section();
                        String section_id = object.getString("section_id");
                        section.setSectionId(section_id);
                        String section_name = object.getString("section_name");
                        section.setSectionName(section_name);
                        String parentServiceId = object.getString("service_id");
                        section.setServiceId(parentServiceId);
                        String subservice_id = object.getString("subservice_id");
                        section.setSubServiceId(subservice_id);
                        String created_date = object.getString("created_date");
                        section.setCreatedDate(created_date);
                        String updated_date = object.getString("updated_date");
                        section.setUpdatedDate(updated_date);
                        String position = object.getString("position");
                        section.setPosition(position);
                        String status = object.getString("status");
                        section.setStatus(status);
                        sectionList.add(section);
                    }
                    dbHelper.insertSections(sectionList);

                    // The outer try guards the whole question section. A missing "Question" array
                    // or a failure in insertQuestions is printed and skipped, and loading goes on
                    // with Drugs, so this section, like revenuevillage, cannot abort the load.
                    try {
                        JSONArray visitArray = masterDataobj.getJSONArray("Question");
                        for (int i = 0; i < visitArray.length(); i++) {
                            // A row that misses a field or has a non-numeric age is left out on its own.
                            try {
                                JSONObject object = (JSONObject) visitArray.get(i);
                                VisitItem visitItem = new VisitItem();
                                String question_type = object.getString("question_type");
                                visitItem.setQuestionType(question_type);
                                String question_id = object.getString("question_id");
                                visitItem.setQuestionId(question_id);
                                String subservice_id = object.getString("subservice_id");
                                visitItem.setSubServiceId(subservice_id);
                                String option_order = object.getString("option_order");
                                visitItem.setOptionOrder(option_order);
                                String question_text = object.getString("question_text");
                                visitItem.setQuestionText(question_text);
                                String section_id = object.getString("section_id");
                                visitItem.setSectionId(section_id);
                                String service_id = object.getString("service_id");
                                visitItem.setServiceId(service_id);
                                String option = object.getString("options");
                                visitItem.setOptions(option);
                                String created_date = object.getString("created_date");
                                visitItem.setCreatedDate(created_date);
                                String updated_date = object.getString("updated_date");
                                visitItem.setUpdatedDate(updated_date);
                                String position = object.getString("position");
                                visitItem.setPosition(position);
                                String validation = object.getString("validation");
                                visitItem.setValidation(validation);
                                String helpText = object.getString("help_text");
                                visitItem.setHelpText(helpText);
                                String status = object.getString("status");
                                visitItem.setStatus(status);

                                String refQuestionsId = object.getString("ref_questions_id");
                                visitItem.setRefQuestionsId(refQuestionsId);
                                String isRendered = object.getString("render_flag");
                                visitItem.setRenderFlag(isRendered);
                                String testApplicable = object.getString("test_applicable");
                                visitItem.setTestApplicable(testApplicable);
                                String gender = object.getString("gender");
                                visitItem.setGender(gender);
                                int minAge = object.getInt("min_age");
                                visitItem.setMinAge(minAge);
                                int maxAge = object.getInt("max_age");
                                visitItem.setMaxAge(maxAge);
                                String userFor = object.getString("user_for");
                                visitItem.setUserFor(userFor);

                                visitItemList.add(visitItem);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Writes only the rows that parsed; a section where every row failed gives
                        // an empty list.
                        dbHelper.insertQuestions(visitItemList);
                    } catch (Exception e) {
                        // Catches any exception, not just JSONException, so an insert failure here
                        // does not reach the outer catch.
                        e.printStackTrace();
                    }

                    // Drug rows. validation is optional, while "Strength" is read with its capital
                    // S and is required like the rest.
                    JSONArray drugArray = masterDataobj.getJSONArray("Drugs");
                    for(int i=0;i<drugArray.length();i++) {
                        JSONObject object = (JSONObject) drugArray.get(i);
                        DrugEntity drug = new DrugEntity();
                        String drug_name = object.getString("drug_name");
                        drug.setDrugName(drug_name);
                        String drug_from = object.getString("drug_from");
                        drug.setDrugFrom(drug_from);
                        String drug_group_id = object.getString("drug_group_id");
                        drug.setDrugGroupId(drug_group_id);
                        String drug_code = object.getString("drug_code");
                        drug.setDrugCode(drug_code);
                        String packing = object.getString("packing");
                        drug.setPacking(packing);
                        String subservices_id = object.getString("subservice_id");
                        drug.setSubServiceId(subservices_id);
                        String services_id = object.getString("service_id");
                        drug.setServiceId(services_id);
                        String id = object.getString("id");
                        drug.setId(id);
                        String created_date = object.getString("created_date");
                        drug.setCreatedDate(created_date);
                        String updated_date = object.getString("updated_date");
                        drug.setUpdatedDate(updated_date);
                        String position = object.getString("position");
                        drug.setPosition(position);

                        String validation = object.optString("validation");
                        drug.setValidation(validation);
                        String strength = object.getString("Strength");
                        drug.setStrength(strength);
                        String status = object.getString("status");
                        drug.setStatus(status);

                        drugList.add(drug);
                    }
                    dbHelper.insertDrugs(drugList);

                    // Drug-group rows. The group name is read from "drup_group_name" as sent.
                    JSONArray drugGroupArray = masterDataobj.getJSONArray("DrugsGroup");
                    for(int i=0;i<drugGroupArray.length();i++) {
                        JSONObject object = (JSONObject) drugGroupArray.get(i);
                        DrugGroupEntity drugGroup = new DrugGroupEntity();
                        String drug_group_name = object.getString("drup_group_name");
                        drugGroup.setDrugGroupName(drug_group_name);
                        String drug_group_id = object.getString("drug_group_id");
                        drugGroup.setDrugGroupId(drug_group_id);
                        String created_date = object.getString("created_date");
                        drugGroup.setCreatedDate(created_date);
                        String updated_date = object.getString("updated_date");
                        drugGroup.setUpdatedDate(updated_date);
                        String position = object.getString("position");
                        drugGroup.setPosition(position);

                        String status = object.getString("status");
                        drugGroup.setStatus(status);

                        drugGroupList.add(drugGroup);
                    }
                    dbHelper.insertDrugGroups(drugGroupList);

                    // Vaccination master rows. id and status are required ints; dose, site, route,
                    // given age and name are required text.
                    JSONArray vaccArray = masterDataobj.getJSONArray("VaccMaster");
                    for(int i=0;i<vaccArray.length();i++) {
                        JSONObject object = (JSONObject) vaccArray.get(i);
                        Vaccination vaccination = new Vaccination();
                        int id = object.getInt("id");
                        vaccination.setId(id);
                        String dose = object.getString("dose");
                        vaccination.setDose(dose);
                        String site = object.getString("site");
                        vaccination.setSite(site);
                        String route = object.getString("route");
                        vaccination.setRoute(route);
                        String given_age = object.getString("given_age");
                        vaccination.setGivenAge(given_age);
                        String vacc_name = object.getString("vacc_name");
                        vaccination.setVaccName(vacc_name);
                        int status = object.getInt("status");
                        vaccination.setStatus(status);

                        vaccinationList.add(vaccination);
                    }
                    dbHelper.insertVaccinations(vaccinationList);

                    // Height-weight rows: three required text values per row, collected for one
                    // insert.
                    JSONArray hWArray = masterDataobj.getJSONArray("height_weigth");
                    for(int i=0;i<hWArray.length();i++) {
                        JSONObject object = (JSONObject) hWArray.get(i);
                        HeightWeightEntity heightWeight = new HeightWeightEntity();
                        String height = object.getString("height");
                        heightWeight.setHeight(height);
                        String male_weight = object.getString("male_weight");
                        heightWeight.setMaleWeight(male_weight);
                        String female_weight = object.getString("female_weight");
                        heightWeight.setFemaleWeight(female_weight);

                        heightWeightList.add(heightWeight);
                    }
                    dbHelper.insertHeightWeights(heightWeightList);

                    // getJSONArray never gives null, so a missing key throws. An empty array saves
                    // no profile, and the routing at the end then sends the user to
                    // BcpmProfileActivity, unless a profile row was already stored.
                    choProfileArray = masterDataobj.getJSONArray("choProfile");
                    if (choProfileArray != null && choProfileArray.length() > 0){
                        // One shared ProfileData instance is overwritten and saved once per row,
                        // so with several rows it ends up holding the last row's values.
                        ProfileData profileData = ProfileData.getInstance();
                        for(int i=0;i<choProfileArray.length();i++) {
                            JSONObject jsonObject1 = (JSONObject) choProfileArray.get(i);
                            String sc_unique_id = jsonObject1.getString("sc_unique_id");
                            profileData.setScUniqueId(sc_unique_id);
                            String profile_fullname = jsonObject1.getString("profile_fullname");
                            profileData.setFullName(profile_fullname);
                            String profile_sex = jsonObject1.optString("profile_sex");
                            profileData.setGender(profile_sex);
                            String profile_dob = jsonObject1.getString("profile_dob");
                            profileData.setDob(profile_dob);
                            String profile_doj = jsonObject1.getString("profile_doj");
                            profileData.setDoj(profile_doj);
                            String profile_education = jsonObject1.getString("profile_education");
                            // Default to 0 when profile_education is empty
                            if (profile_education == null || profile_education.equals("")){
                                profile_education = "0";
                            }
                            // parseInt turns the text into the stored number, e.g. "3" gives 3; an
                            // empty value has already been replaced by "0" above.
                            profileData.setEducation(Integer.parseInt(profile_education));
                            String profile_mobile_no = jsonObject1.getString("profile_mobile_no");
                            profileData.setMobileNo(profile_mobile_no);
                            String profile_secondary_mobile_no = jsonObject1.getString("profile_secondary_mobile_no");
                            profileData.setSecondaryMobileNo(profile_secondary_mobile_no);
                            String profile_address = jsonObject1.getString("profile_address");
                            profileData.setAddress(profile_address);
                            String profile_email = jsonObject1.getString("profile_email");
                            profileData.setEmail(profile_email);

                            String subcenter_id = jsonObject1.getString("subcenter_id");
                            profileData.setSubcenterId(subcenter_id);
                            // DISTRICTNAME and BLOCKNAME come from the preferences written in the
                            // block loop, so that loop must run before this one.
                            String DistrictName = prefs.loadSecureValue(getApplicationContext(),"DISTRICTNAME");
                            profileData.setDistrictName(DistrictName);
                            String BlockName = prefs.loadSecureValue(getApplicationContext(),"BLOCKNAME");
                            profileData.setBlockName(BlockName);
                            String master_year = jsonObject1.optString("financial_year");
                            // financial_year is optional here; a missing one is passed as an empty
                            // string, along with a constant 1.
                            dbHelper.saveProfile(profileData,master_year,1);
                        }
                    }

                    // NCD rows go into a local list and a single insert. An empty array skips the
                    // insert; every field of a row is required.
                    ncdDetailsArray = masterDataobj.getJSONArray("ncd_details");
                    if (ncdDetailsArray != null && ncdDetailsArray.length() > 0){
                        ArrayList<NcdDetail> ncdDetailsArrayList = new ArrayList<>();
                        for(int i=0;i<ncdDetailsArray.length();i++) {
                            NcdDetail ncdDetail = new NcdDetail();
                            JSONObject jsonObject1 = (JSONObject) ncdDetailsArray.get(i);
                            String household_roster_id = jsonObject1.getString("household_roster_id");
                            ncdDetail.setHouseholdRosterId(household_roster_id);
                            String household_member_unique_id = jsonObject1.getString("household_member_unique_id");
                            ncdDetail.setHouseholdMemberUniqueId(household_member_unique_id);
                            String Ailment_Name = jsonObject1.getString("Ailment_Name");
                            ncdDetail.setAilmentName(Ailment_Name);
                            String Suffering_Ailment = jsonObject1.getString("Suffering_Ailment");
                            ncdDetail.setSufferingAilment(Suffering_Ailment);
                            String Date_Diagnosis = jsonObject1.getString("Date_Diagnosis");
                            ncdDetail.setDateDiagnosis(Date_Diagnosis);
                            String Taking_Treatment = jsonObject1.getString("Taking_Treatment");
                            ncdDetail.setTakingTreatment(Taking_Treatment);
                            String Place_Treatment = jsonObject1.getString("Place_Treatment");
                            ncdDetail.setPlaceTreatment(Place_Treatment);
                            String Date_Treatment = jsonObject1.getString("Date_Treatment");
                            ncdDetail.setDateTreatment(Date_Treatment);
                            String Treatment_Continuing = jsonObject1.getString("Treatment_Continuing");
                            ncdDetail.setTreatmentContinuing(Treatment_Continuing);
                            String Facing_Diffculty = jsonObject1.getString("Facing_Diffculty");
                            ncdDetail.setFacingDifficulty(Facing_Diffculty);
                            String Reason_Stop_Treatment = jsonObject1.getString("Reason_Stop_Treatment");
                            ncdDetail.setReasonStopTreatment(Reason_Stop_Treatment);
                            String Date_Stopped_Treatment = jsonObject1.getString("Date_Stopped_Treatment");
                            ncdDetail.setDateStoppedTreatment(Date_Stopped_Treatment);
                            String Remark = jsonObject1.getString("Remark");
                            ncdDetail.setRemark(Remark);

                            String subcenter_id = jsonObject1.getString("subcenter_id");
                            ncdDetail.setSubcenterId(subcenter_id);
                            String user_id = jsonObject1.getString("user_id");
                            ncdDetail.setUserId(user_id);
                            String sync = jsonObject1.getString("sync");
                            ncdDetail.setSync(sync);

                            ncdDetailsArrayList.add(ncdDetail);
                        }
                        dbHelper.insertNcdDetails(ncdDetailsArrayList);
                    }

                    // Referral rows. Only referal_status is optional; a local list feeds one
                    // insertReferals call.
                    referalArray = masterDataobj.getJSONArray("referal");
                    if (referalArray != null && referalArray.length() > 0){
                        ArrayList<ReferalEntity> referalArrayList = new ArrayList<>();
                        for(int i=0;i<referalArray.length();i++) {
                            final ReferalEntity referal = new ReferalEntity();
                            JSONObject jsonObject1 = (JSONObject) referalArray.get(i);
                            String encounter_id = jsonObject1.getString("encounter_id");
                            referal.setEncounterId(encounter_id);
                            String patient_id = jsonObject1.getString("patient_id");
                            referal.setPatientId(patient_id);
                            String refer_to = jsonObject1.getString("refer_to");
                            referal.setReferTo(refer_to);
                            String referal_status = jsonObject1.optString("referal_status");
                            referal.setReferalStatus(referal_status);

                            String referal_by = jsonObject1.getString("referal_by");
                            referal.setReferalBy(referal_by);
                            String referal_date = jsonObject1.getString("referal_date");
                            referal.setReferalDate(referal_date);
                            String service_id = jsonObject1.getString("service_id");
                            referal.setServiceId(service_id);
                            String subservice_id = jsonObject1.getString("subservice_id");
                            referal.setSubServiceId(subservice_id);

                            String referal_update_date = jsonObject1.getString("referal_update_date");
                            referal.setReferalUpdateDate(referal_update_date);
                            String referal_status_update_by = jsonObject1.getString("referal_status_update_by");
                            referal.setReferalStatusUpdateBy(referal_status_update_by);
                            String user_id = jsonObject1.getString("user_id");
                            referal.setUserId(user_id);
                            String sync = jsonObject1.getString("sync");
                            referal.setSync(sync);

                            referalArrayList.add(referal);
                        }
                        dbHelper.insertReferals(referalArrayList);
                    }

                    // Follow-up rows, all fields required, written in one insertFollowups call
                    // when the array is non-empty.
                    followupArray = masterDataobj.getJSONArray("followup");
                    if (followupArray != null && followupArray.length() > 0){
                        ArrayList<FollowupItem> followupArrayList = new ArrayList<>();
                        for(int i=0;i<followupArray.length();i++) {
                            FollowupItem item = new FollowupItem();
                            JSONObject jsonObject1 = (JSONObject) followupArray.get(i);
                            String encounter_id = jsonObject1.getString("encounter_id");
                            item.setEncounterId(encounter_id);
                            String patient_id = jsonObject1.getString("patient_id");
                            item.setPatientId(patient_id);
                            String next_visit_date = jsonObject1.getString("next_visit_date");
                            item.setNextVisitDate(next_visit_date);
                            String subservice_id = jsonObject1.getString("subservice_id");
                            item.setSubServiceId(subservice_id);
                            String service_id = jsonObject1.getString("service_id");
                            item.setServiceId(service_id);
                            String user_id = jsonObject1.getString("user_id");
                            item.setUserId(user_id);
                            String actual_date = jsonObject1.getString("actual_date");
                            item.setActualDate(actual_date);
                            String remarks = jsonObject1.getString("remarks");
                            item.setRemarks(remarks);
                            String sync = jsonObject1.getString("sync");
                            item.setSync(sync);

                            followupArrayList.add(item);
                        }
                        dbHelper.insertFollowups(followupArrayList);
                    }

                    // Encounter rows, keyed by encounter_app_id, written in one insertEncounters
                    // call when the array is non-empty.
                    encounterArray = masterDataobj.getJSONArray("encounter");
                    if (encounterArray != null && encounterArray.length() > 0){
                        ArrayList<OpdItem> opdItemArrayList = new ArrayList<>();
                        for(int i=0;i<encounterArray.length();i++) {
                            OpdItem opdItem = new OpdItem();
                            JSONObject jsonObject1 = (JSONObject) encounterArray.get(i);
                            String encounter_app_id = jsonObject1.getString("encounter_app_id");
                            opdItem.setEncounterAppId(encounter_app_id);
                            String patient_id = jsonObject1.getString("patient_id");
                            opdItem.setPatientId(patient_id);
                            String encounter_hrp = jsonObject1.getString("encounter_hrp");
                            opdItem.setEncounterHrp(encounter_hrp);
                            String subservice_id = jsonObject1.getString("subservice_id");
                            opdItem.setSubServiceId(subservice_id);
                            String service_id = jsonObject1.getString("service_id");
                            opdItem.setServiceId(service_id);
                            String encounter_date = jsonObject1.getString("encounter_date");
                            opdItem.setEncounterDate(encounter_date);
                            String user_id = jsonObject1.getString("user_id");
                            opdItem.setUserId(user_id);
                            String sync = jsonObject1.getString("sync");
                            opdItem.setSync(sync);

                            opdItemArrayList.add(opdItem);
                        }
                        dbHelper.insertEncounters(opdItemArrayList);
                    }

                    // Answer rows, all seven fields required, written in one insertAnswers call
                    // when the array is non-empty.
                    answerArray = masterDataobj.getJSONArray("answer");
                    if (answerArray != null && answerArray.length() > 0){
                        ArrayList<AncAnswer> ansArray = new ArrayList<>();
                        for (int i=0; i<answerArray.length(); i++){
                            AncAnswer ans = new AncAnswer();
                            JSONObject jsonObject1 = (JSONObject) answerArray.get(i);
                            String question_id = jsonObject1.getString("question_id");
                            ans.setQuestionId(question_id);
                            String encounter_id = jsonObject1.getString("encounter_id");
                            ans.setEncounterId(encounter_id);
                            String answer = jsonObject1.getString("answer");
                            ans.setAnswer(answer);
                            String answer_anc = jsonObject1.getString("answer_anc");
                            ans.setAnswerAnc(answer_anc);
                            String created_date = jsonObject1.getString("created_date");
                            ans.setCreatedDate(created_date);
                            String updated_date = jsonObject1.getString("updated_date");
                            ans.setUpdatedDate(updated_date);
                            String sync = jsonObject1.getString("sync");
                            ans.setSync(sync);
                            ansArray.add(ans);
                        }
                        dbHelper.insertAnswers(ansArray);
                    }

                    // Every section has loaded, so the wait banner is hidden before leaving the
                    // screen.
                    waitCard.setVisibility(View.GONE);
                    // The profile count, which now includes any profile just saved from
                    // choProfile, decides between PanelActivity and BcpmProfileActivity.
                    // FLAG_ACTIVITY_CLEAR_TOP and finish keep the login screen off the back stack.
                    if (dbHelper.getProfileCount()>0){
                        Intent intent = new Intent(LoginActivity.this, PanelActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity.this, BcpmProfileActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A status other than "1" changes no preference or table; the wait banner
                    // hides and the server message is shown.
                    waitCard.setVisibility(View.GONE);
                    Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Reached from any JSONException after the reply was parsed, including a required
                // key missing halfway through the rebuild.
                e.printStackTrace();
                // login never accepts an empty role, so a blank LOGINAS can never match offline.
                // The next attempt therefore goes to the server, even though USERNAME and PASSWORD
                // may already have been saved above.
                prefs.saveSecureValue(LoginActivity.this, "LOGINAS", "");
                waitCard.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Some Error Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Null or empty reply text: nothing is saved, the banner hides, and a generic error
            // toast appears.
            waitCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Some Error Found", Toast.LENGTH_SHORT).show();
        }
    }

}
