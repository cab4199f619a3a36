/*
 * Shows a profile form that either displays the profile stored in the local database read-only, or
 * collects a new one and registers it with a remote service. A new profile needs an OTP: the Get
 * OTP button sends the mobile number through HttpUploadTask, and onResponse shows the reply. The
 * code can also arrive as a local "otp" broadcast, which fills the OTP field while the screen is
 * resumed. Submit and update both write the form to DatabaseHelper first, then post the stored
 * profile JSON through Volley in postProfile, which returns to PanelActivity on status "1". A
 * photo goes from camera or gallery through an external crop activity into photoFile, and
 * onActivityResult turns it into the preview, a saved image and photoBytes. The fields gender,
 * education and photoBytes carry state from the listeners to the submit and update handlers.
 */
package com.cylara.aarogyakendra.screens;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.CropOptionAdapter;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.ImageSaver;
import com.cylara.aarogyakendra.Utils.InputValidator;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.Utils.SpecialCharFilter;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.AppChooserItem;
import com.cylara.aarogyakendra.data.ProfileData;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpUploadTask.ResponseListener so that the OTP request started from the Get OTP
 * button reports its reply to onResponse on this activity.
 */
public class BcpmProfileActivity extends AppCompatActivity implements HttpUploadTask.ResponseListener {
    /**
     * Current month (1 to 12) and year, used only in onCreate to work out financialYear. The date
     * picker listeners declare their own year, month and day fields that hide these.
     */
    private  int month, year;
    /**
     * Replaced in onCreate from the current date before any save can happen, then passed to
     * saveProfile and updateProfile.
     */
    private String financialYear = "2018-19";
    /**
     * Source image for the crop step. The camera option sets it to the temp file before launching,
     * and a gallery result replaces it with the picked URI. Cancelling the crop chooser clears it.
     */
    private Uri photoUri;
    /**
     * PNG bytes of the last cropped photo, set in onActivityResult. While it is null or empty,
     * submit and update store a null photo.
     */
    byte[] photoBytes;
    /**
     * Gender code "1", "2" or "3", or empty when none is chosen. Submit and update refuse to
     * continue while it is empty.
     */
    String gender="";
    /**
     * Selected spinner position. Index 0 is the prompt entry, and no check stops 0 from being
     * saved.
     */
    int education = 0;
    int profileCount = 0;

    /**
     * Filled from the stored row in onCreate. Submit and update fetch their own
     * ProfileData.getInstance() result rather than reading this field.
     */
    ProfileData profileData;
    private EditText fullNameEt,dobEt,dojEt,mobileEt,secondaryMobileEt,addressEt,emailEt;
    private CircleImageView profilePhoto;
    private DrawerLayout drawerLayout;
    Button submitBtn;
    Button updateBtn;
    Context context;
    EditText otpEt;
    /**
     * Set to this activity and handed to HttpUploadTask, which calls onResponse when the OTP
     * request finishes.
     */
    HttpUploadTask.ResponseListener responseListener;
    TextView districtTv;
    TextView blockTv;
    Button resetBtn;
    Button getOtpButton;
    Spinner educationSpinner;
    EncryptedPrefs prefs;
    NavigationView navigationView;
    InputValidator inputValidator;
    RadioButton maleRb,femaleRb,transgenderRb;
    RadioGroup genderGroup;
    ImageView backButton;
    ImageView editImage;
    LinearLayout buttonsLayout;
    DatabaseHelper dbHelper;
    /**
     * Shared spinner dialog, shown before the OTP request and before postProfile, and dismissed in
     * onResponse and in both Volley listeners.
     */
    private ProgressDialog progressDialog;
    /**
     * Matches a local part, an at sign, a domain and a dot, then a final part of at least two
     * letters.
     */
    Pattern emailPattern = Pattern.compile("^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])+([a-zA-Z])+");
    /**
     * Records the last request sent: 1 for the OTP request, 2 for the submit post, 3 for the
     * update post.
     */
    int requestType = 0;
    String draftDistrict="",draftBlock="",draftMobile="",draftEmail="";
    /**
     * True during the two seconds after a back press. A second press inside that window falls
     * through to the default back handling.
     */
    private boolean backPressed;
    /**
     * Set once the storage permission has been asked for, so onResume asks only once.
     */
    private boolean storagePermissionRequested;
    /**
     * Fixed target file that the crop activity is told to write to. onActivityResult reads it back
     * under request code 301.
     */
    private File photoFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bcpm_profile);
        // Keeps the soft keyboard closed when the screen opens, so nothing is focused for typing
        // until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = BcpmProfileActivity.this;
        responseListener = this;
        // Built once here and reused by every network call on this screen. Touching outside does
        // not dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Asks for any missing SMS permissions. The boolean result is not used, and request code 1
        // has no branch in onRequestPermissionsResult, so the grant or denial is not reported back
        // here.
        requestSmsPermissions();
        // Must be set before cropImage runs, because the crop intent's output URI and the 301
        // result handler both read this file.
        photoFile = new File(Environment.getExternalStorageDirectory(), "profile.jpg");
        Log.e("OUTPUT FILE", ">>" + photoFile);
        prefs=new EncryptedPrefs();
        inputValidator=new InputValidator();
        getOtpButton= findViewById(R.id.getOtpButton);
        buttonsLayout = findViewById(R.id.buttonsLL);
        dbHelper=new DatabaseHelper(BcpmProfileActivity.this);
        profilePhoto= findViewById(R.id.user_profile_photo);
        districtTv=findViewById(R.id.districtName);
        // These labels are replaced with the stored district and block names when a profile row
        // exists. Submit and update read the label text back as district and block.
        districtTv.setText(prefs.loadSecureValue(BcpmProfileActivity.this, "DISTRICTNAME"));
        blockTv=findViewById(R.id.blockName);
        blockTv.setText(prefs.loadSecureValue(BcpmProfileActivity.this, "BLOCKNAME"));
        editImage=findViewById(R.id.editImg);
        fullNameEt=findViewById(R.id.fullnameET);
        // SpecialCharFilter is applied to each editable field, including the OTP field, before any
        // text watcher is attached.
        SpecialCharFilter.applyFilter(fullNameEt);
        dobEt=findViewById(R.id.dobET);
        SpecialCharFilter.applyFilter(dobEt);
        dojEt=findViewById(R.id.dojET);
        SpecialCharFilter.applyFilter(dojEt);
        mobileEt=findViewById(R.id.mobileET);
        SpecialCharFilter.applyFilter(mobileEt);
        secondaryMobileEt=findViewById(R.id.secondrymobileET);
        SpecialCharFilter.applyFilter(secondaryMobileEt);
        addressEt=findViewById(R.id.addressET);
        SpecialCharFilter.applyFilter(addressEt);
        emailEt=findViewById(R.id.emailET);
        SpecialCharFilter.applyFilter(emailEt);
        genderGroup=findViewById(R.id.radio_group);
        maleRb=findViewById(R.id.maleRB);
        femaleRb=findViewById(R.id.femaleRB);
        transgenderRb=findViewById(R.id.transgenderRB);
        submitBtn=findViewById(R.id.submitBTN);
        updateBtn=findViewById(R.id.updateBTN);
        resetBtn=findViewById(R.id.resetBTN);
        backButton=findViewById(R.id.backBTN);
        otpEt=findViewById(R.id.otpET);
        SpecialCharFilter.applyFilter(otpEt);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nvView);
        // Used only to seed the financial-year calculation below. The date pickers read a fresh
        // Calendar each time they open.
        Calendar calendar=Calendar.getInstance(); //To get the current date
        year=calendar.get(Calendar.YEAR);
        // months are compared as 1 (January) to 12 (December) below
        month=calendar.get(Calendar.MONTH) + 1;
        month = Integer.parseInt(month + "");

        String value = year + "";
        if (value.contains("-")) {
            if (month == 1 || month == 2 || month == 3) {
                String[] parts = value.split("-");
                String part1 = parts[0];
                String part2 = parts[1];
                String s1 = "20" + part2;
                year = Integer.parseInt(s1);
            } else if (month == 4 || month == 5 || month == 6 || month == 7 || month == 8 || month == 9 || month == 10 || month == 11 || month == 12) {
                String[] parts = value.split("-");
                String part1 = parts[0];
                String s1 = part1;
                year = Integer.parseInt(s1);
            }
        } else {
            year = Integer.parseInt(value);
        }

        // the financial year starts in April
        if (month <= 3) {
            // With month 2 the result is the previous year, a dash, and the current year's last
            // two digits as an int. With month 5 it is the current year, a dash, and those digits
            // plus one.
            financialYear = year - 1 + "-" + year % 100;
        } else {
            financialYear = year + "-" + (year % 100 + 1);
        }
        educationSpinner=findViewById(R.id.spinner);
        // The on-screen back arrow always shows the exit dialog. It does not use the two-second
        // double press that onBackPressed applies.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        // Unlocks every profile field and shows the button row with Update instead of Submit. The
        // OTP button stays hidden, so the update path never asks for a new OTP.
        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonsLayout.setVisibility(View.VISIBLE);


                fullNameEt.setEnabled(true);
                maleRb.setEnabled(true);
                femaleRb.setEnabled(true);
                transgenderRb.setEnabled(true);
                dobEt.setEnabled(true);
                dojEt.setEnabled(true);
                educationSpinner.setEnabled(true);
                mobileEt.setEnabled(true);
                secondaryMobileEt.setEnabled(true);
                addressEt.setEnabled(true);
                emailEt.setEnabled(true);

                submitBtn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.VISIBLE);
                getOtpButton.setVisibility(View.GONE);

            }
        });
        // The list position is the education code that is saved. The stored row is mapped back
        // with setSelection(education), so reordering these entries would change what saved codes
        // mean.
        List<String> spinnerArray=new ArrayList<>();
        spinnerArray.add("Select Education Details");
        spinnerArray.add("Metric");
        spinnerArray.add("Diploma");
        spinnerArray.add("Intermediate");
        spinnerArray.add("Graduate");
        spinnerArray.add("Post Graduate");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(BcpmProfileActivity.this,
                android.R.layout.simple_spinner_item, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSpinner.setAdapter(adapter);

        // Copies the spinner position into education whenever a selection is made, including the
        // selection made by code when a stored profile is loaded.
        educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                education = parent.getSelectedItemPosition();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // With a stored profile, the form is filled and every field disabled. The action buttons
        // are hidden and the edit icon, which unlocks the form for an update, is shown.
        profileCount = dbHelper.getProfileCount();
        if (profileCount != 0) {
            buttonsLayout.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
            // The stored profiles come back as a JSON array string. Each element overwrites the
            // same fields in turn, so with several rows the last one is what the form shows.
            String profileDataArray = dbHelper.getProfileJson();
            try {
                profileData = ProfileData.getInstance();

                JSONArray myArrary = new JSONArray(profileDataArray);
                for (int i = 0; i < myArrary.length(); i++) {
                    JSONObject currentObject = myArrary.getJSONObject(i);
                    System.out.println(currentObject);
                    // getString throws when a key is missing. The catch below then ends the loop,
                    // leaving the fields filled before the missing key in place and the later ones
                    // empty and still enabled.
                    String districtName = currentObject.getString("profile_district_name");
                    districtTv.setText(districtName);
                    profileData.setDistrictName(districtName);

                    String blockName = currentObject.getString("profile_block_name");
                    blockTv.setText(blockName);
                    profileData.setBlockName(blockName);

                    String mobileNo = currentObject.getString("profile_mobile_no");
                    mobileEt.setText(mobileNo);
                    // Each field is disabled right after it is filled, so the form stays read-only
                    // until the edit icon is tapped.
                    mobileEt.setEnabled(false);
                    profileData.setMobileNo(mobileNo);

                    String dob = currentObject.getString("profile_dob");
                    dobEt.setText(dob);
                    dobEt.setEnabled(false);
                    profileData.setDob(dob);

                    String emailId = currentObject.getString("profile_email");
                    emailEt.setText(emailId);
                    emailEt.setEnabled(false);
                    profileData.setEmail(emailId);

                    String secondaryMobileNo = currentObject.getString("profile_secondary_mobile_no");
                    secondaryMobileEt.setText(secondaryMobileNo);
                    secondaryMobileEt.setEnabled(false);
                    profileData.setSecondaryMobileNo(secondaryMobileNo);



                    //Sex means Gender. 1-male,2- female, 3-transgender
                    String sex = currentObject.getString("profile_sex");
                    // A value other than 1, 2 or 3 checks no radio button and leaves gender at its
                    // previous value, which is empty on a fresh start.
                    if (sex.equalsIgnoreCase("1")) {
                        maleRb.setChecked(true);
                        gender="1";
                    } else if (sex.equalsIgnoreCase("2")) {
                        femaleRb.setChecked(true);
                        gender="2";
                    } else if (sex.equalsIgnoreCase("3")) {
                        transgenderRb.setChecked(true);
                        gender="3";
                    }
                    maleRb.setEnabled(false);
                    femaleRb.setEnabled(false);
                    transgenderRb.setEnabled(false);
                    profileData.setGender(gender);

                    String doj = currentObject.getString("profile_doj");
                    dojEt.setText(doj);
                    dojEt.setEnabled(false);
                    profileData.setDoj(doj);

                    // getInt also accepts a numeric string. A value that cannot be read as an int
                    // throws into the same catch as a missing key.
                    int profile_education = currentObject.getInt("profile_education");
                    educationSpinner.setEnabled(false);
                    education = profile_education;
                    profileData.setEducation(profile_education);
                    educationSpinner.setSelection(education);

                    String fullName = currentObject.getString("profile_fullname");
                    fullNameEt.setText(fullName);
                    fullNameEt.setEnabled(false);
                    profileData.setFullName(fullName);

                    String address = currentObject.getString("profile_address");
                    addressEt.setText(address);
                    addressEt.setEnabled(false);
                    profileData.setAddress(address);

                    String profileImage = currentObject.getString("profile_image");

                    // A stored profile needs no OTP, so the request button is hidden for the edit
                    // flow.
                    getOtpButton.setVisibility(View.GONE);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Tapping the round photo opens the capture, gallery or cancel choice.
        profilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPhotoOptions();
            }
        });
        // The fields below hide the activity's year and month. They only hold today's date so the
        // picker can open relative to it.
        dobEt.setOnClickListener(new View.OnClickListener() {
            int year;
            int month;
            int day;

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                // The picker opens 18 years before today, and the maximum date set below stops it
                // from going past today.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(BcpmProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        StringBuilder dob = new StringBuilder();
                        dob.append(day);
                        dob.append("-");
                        // DatePicker months start at 0, hence the +1. The text is built without
                        // padding: day 5 with month index 2 gives "5-3-" plus the year, and the
                        // parse and format below turn it into "05-03-" plus the year.
                        dob.append(month + 1);
                        dob.append("-");
                        dob.append(year);
                        // The date rule lives in InputValidator.isValidDob and receives the
                        // unpadded string. On failure the field is emptied, so submit then stops
                        // at its empty date-of-birth check.
                        if (inputValidator.isValidDob(dob.toString())) {
                            DateFormat date = new SimpleDateFormat("dd-MM-yyyy");
                            Date dobDate = null;
                            try {
                                dobDate = date.parse(String.valueOf(dob));
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                String dateString = formatter.format(dobDate);
                                dobEt.setText(dateString);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            dobEt.setText("");
                            Toast.makeText(context, "This cannot be future date. It should be less than 18 year from current date and not grater than 60 year from current date.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, year-18, month, day);
                datePickerDialog.setTitle("Please select date");
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // Same picker flow as date of birth, but it opens on today instead of 18 years earlier.
        dojEt.setOnClickListener(new View.OnClickListener() {
            int year;
            int month;
            int day;

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog datePickerDialog = new DatePickerDialog(BcpmProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        StringBuilder dojSB = new StringBuilder();
                        dojSB.append(day);
                        dojSB.append("-");
                        dojSB.append(month + 1);
                        dojSB.append("-");
                        dojSB.append(year);
                        // The check receives the current date-of-birth text, so the joining date
                        // is judged against whatever birth date is already in the form. Choosing
                        // the birth date first gives the validator both values.
                        if (inputValidator.isValidDoj(dobEt.getText().toString(), dojSB.toString())) {
                            DateFormat date = new SimpleDateFormat("dd-MM-yyyy");
                            Date dojDate = null;
                            try {
                                dojDate = date.parse(String.valueOf(dojSB));
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                String dateString = formatter.format(dojDate);
                                dojEt.setText(dateString);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // An invalid joining date empties the field. The empty check in submit
                            // and update then reports it.
                            dojEt.setText("");
                            Toast.makeText(context, "This cannot be future date. It should be less than 18 year from current date and not grater than 60 year from current date.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, year, month, day);
                datePickerDialog.setTitle("Please select date");
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // clearCheck in reset reports the button that was checked, then id -1, which matches no
        // branch; reset therefore empties gender after clearCheck.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.maleRB) {
                    gender = "1";
                } else if (checkedId == R.id.femaleRB) {
                    gender = "2";
                } else if (checkedId == R.id.transgenderRB) {
                    gender = "3";
                }
            }
        });

        // This watcher only sets an error message on the field. Submit and update do their own
        // emptiness checks and do not consult isValidName.
        fullNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!inputValidator.isValidName(s.toString())) {
                    fullNameEt.setError("Please enter valid Information. it should be minimum 3 characters and maximum 50 charactrs");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A valid number enables the OTP button. No branch disables it again, so it stays usable
        // after the number is later made invalid.
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!inputValidator.isValidMobile(s.toString())) {
                    mobileEt.setError("Mobile number should be 10 digits only. must starts with either 6,7,8 or 9. do not start with 0,1,2,3,4,5");
                }  else {
                    getOtpButton.setEnabled(true);
                    getOtpButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sends the mobile number as a form bundle with method "getOTP". The reply arrives in
        // onResponse, which dismisses the progress dialog shown here.
        getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkUtils.isNetworkAvailable(BcpmProfileActivity.this)) {
                    requestType = 1;
                    // Only a length under 10 is rejected here, and the field is cleared so the
                    // number must be typed again. Longer numbers reach the request as typed.
                    if (mobileEt.getText().length()<10) {
                        mobileEt.setError("Please Enter valid mobile number.");
                        mobileEt.requestFocus();
                        mobileEt.setText("");
                        return;
                    }
                        Bundle b = new Bundle();
                        b.putString("method", "getOTP");
                        b.putString("profile_mobile_no", mobileEt.getText().toString().trim());
                        progressDialog.show();
                        new HttpUploadTask(true, responseListener, BcpmProfileActivity.this, "https://service.example:8443/HWCService/", "https://service.example:8443/HWCService/").execute(b);


                } else {
                    Toast.makeText(BcpmProfileActivity.this, "Please check your internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The secondary number gets the same error marking as the main number but does not touch
        // the OTP button. Submit and update never require it.
        secondaryMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!inputValidator.isValidMobile(s.toString())) {
                    secondaryMobileEt.setError("Mobile number should be 10 digits only. must starts with either 6,7,8 or 9. do not start with 0,1,2,3,4,5");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The address reuses the name rule from InputValidator, and a failure only marks the
        // field.
        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!inputValidator.isValidName(s.toString())) {
                    addressEt.setError("Please enter valid Information. it should be minimum 3 characters and maximum 30 charactrs");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Email validity is only shown as an error. Submit and update check only that the field is
        // not empty.
        emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!inputValidator.isValidEmail(s.toString())) {
                    emailEt.setError("Please enter valid Information.");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checks run in order and stop at the first failure: name, gender, birth date, joining
        // date, mobile presence, mobile length, OTP, email. Education, address and the secondary
        // number are not required.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullNameEt.getText().toString().trim().equals("")) {
                    fullNameEt.requestFocus();
                    fullNameEt.setError("Please enter valid Information. it should be minimum 3 characters and maximum 30 charactrs");

                } else if (gender == null || gender.equals("")) {
                    genderGroup.requestFocus();
                    Toast.makeText(getApplicationContext(), "please select Gender", Toast.LENGTH_SHORT).show();

                }else if (dobEt.getText().toString().trim().equals("")) {
                    dobEt.requestFocus();
                    Toast.makeText(getApplicationContext(), "please choose date of birth ", Toast.LENGTH_SHORT).show();

                } else if (dojEt.getText().toString().trim().equals("")) {
                    dojEt.requestFocus();
                    Toast.makeText(getApplicationContext(), "please choose date of joining ", Toast.LENGTH_SHORT).show();

                }
                else if (mobileEt.getText().toString().trim().equalsIgnoreCase("")) {
                    mobileEt.requestFocus();
                    mobileEt.setError("This should be 10 digits and must starts with either 6,7,8 or 9. If start from 0,1,2,3,4,5 than show invalid mobile number message.");
                }
                //mobile number and mobile number length check the both conditions
                else if(mobileEt.getText().length()<10) {
                    mobileEt.setError("Please Enter valid mobile number.");
                    mobileEt.requestFocus();
                    mobileEt.setText("");
                }
                else if (otpEt.getText().toString().trim().equals("")) {
                    otpEt.requestFocus();
                    Toast.makeText(getApplicationContext(), "please enter valid OTP ", Toast.LENGTH_SHORT).show();
                    otpEt.setError("please enter recived valid OTP.");

                }
                else if (emailEt.getText().toString().equalsIgnoreCase("")) {
                    emailEt.requestFocus();
                    emailEt.setError("Please enter valid Information.");
                }
                else {
                    // District and block come from the header labels, which hold either the prefs
                    // values or the stored row's names. Subcenter and user id come from prefs.
                    ProfileData profileData = ProfileData.getInstance();
                    profileData.setSubcenterId(prefs.loadSecureValue(BcpmProfileActivity.this, "SUBCENTERID"));
                    profileData.setUserId(prefs.loadSecureValue(BcpmProfileActivity.this,"USERNAME"));
                    profileData.setDistrictName(districtTv.getText().toString().trim());
                    profileData.setBlockName(blockTv.getText().toString().trim());
                    profileData.setFullName(fullNameEt.getText().toString().trim());
                    // Name and mobile go into encrypted prefs here, before the database save, so
                    // they are kept even when the save or the post fails.
                    prefs.saveSecureValue(BcpmProfileActivity.this, AppConfig.KEY_FULL_NAME,fullNameEt.getText().toString().trim() );
                    profileData.setGender(gender);
                    profileData.setDob(dobEt.getText().toString().trim());
                    profileData.setDoj(dojEt.getText().toString().trim());
                    profileData.setEducation(education);
                    profileData.setMobileNo(mobileEt.getText().toString().trim());
                    prefs.saveSecureValue(BcpmProfileActivity.this,AppConfig.KEY_MOBILE, mobileEt.getText().toString().trim());
                    profileData.setSecondaryMobileNo(secondaryMobileEt.getText().toString().trim());
                    profileData.setAddress(addressEt.getText().toString().trim());
                    profileData.setEmail(emailEt.getText().toString());
                    if (photoBytes!=null && photoBytes.length > 0) {
                        profileData.setPhoto(photoBytes);
                    } else {
                        profileData.setPhoto((byte[]) null);
                    }
                    // Existing rows are removed first, so at most one profile row exists after a
                    // successful submit.
                    if (dbHelper.getProfileCount() > 0) {
                        dbHelper.clearProfiles();
                    }
                    // The profile is saved locally before any network check. Offline, the row
                    // stays stored, a toast is shown, and the screen remains open.
                    boolean isSaved = dbHelper.saveProfile(profileData,financialYear,0  );

                    if (isSaved) {
                     if (NetworkUtils.isNetworkAvailable(BcpmProfileActivity.this)) {

                         requestType = 2;
                         // The OTP travels inside the same payload as the profile data read back
                         // from the database, wrapped with method "profileRegister" and the stored
                         // auth key. No separate verify call is made.
                         JSONObject data = new JSONObject();
                         try {
                             data.put("request", "verify_otp");
                             data.put("mobile", mobileEt.getText().toString().trim());
                             data.put("otp", otpEt.getText().toString().trim());
                             data.put("bcpm_profile_data", dbHelper.getProfileData());

                             JSONObject jsonObject = new JSONObject();
                             jsonObject.put("method", "profileRegister");
                             jsonObject.put("auth_key", prefs.loadSecureValue(BcpmProfileActivity.this, "AUTH_KEY"));

                             jsonObject.put("profileJSON", data);
                             postProfile("https://service.example:8443/HWCService/cho", jsonObject);
                         } catch (JSONException e) {
                             e.printStackTrace();
                         }
                       } else {

                         Toast.makeText(BcpmProfileActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                     }

                 } else {
                     Toast.makeText(BcpmProfileActivity.this, "Unable to save record",Toast.LENGTH_SHORT).show();
                }
            }

            }
        });
        // Update needs no OTP and no length check on the mobile number. The user id is read from a
        // different prefs key than the one submit uses, and no subcenter id is set.
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullNameEt.getText().toString().trim().equals("")) {
                    fullNameEt.requestFocus();
                    fullNameEt.setError("Please enter valid Information. it should be minimum 3 characters and maximum 30 charactrs");

                } else if (gender == null || gender.equals("")) {
                    genderGroup.requestFocus();
                    Toast.makeText(getApplicationContext(), "please select Gender", Toast.LENGTH_SHORT).show();

                }else if (dobEt.getText().toString().trim().equals("")) {
                    dobEt.requestFocus();
                    Toast.makeText(getApplicationContext(), "please choose date of birth ", Toast.LENGTH_SHORT).show();

                } else if (dojEt.getText().toString().trim().equals("")) {
                    dojEt.requestFocus();
                    Toast.makeText(getApplicationContext(), "please choose date of joining ", Toast.LENGTH_SHORT).show();

                }
                else if (mobileEt.getText().toString().trim().equals("")) {
                    mobileEt.requestFocus();
                    Toast.makeText(getApplicationContext(), "please enter valid mobile number ", Toast.LENGTH_SHORT).show();
                    mobileEt.setError("This should be 10 digits and must starts with either 6,7,8 or 9. If start from 0,1,2,3,4,5 than show invalid mobile number message.");
                }
                else if (emailEt.getText().toString().equalsIgnoreCase("")) {
                    emailEt.requestFocus();
                    emailEt.setError("Please enter valid Information.");
                }
                else
                {
                    ProfileData profileData = ProfileData.getInstance();
                    profileData.setUserId(prefs.loadSecureValue(BcpmProfileActivity.this,"USERUNIQUEBLOCKID"));
                    profileData.setDistrictName(districtTv.getText().toString().trim());
                    profileData.setBlockName(blockTv.getText().toString().trim());
                    profileData.setFullName(fullNameEt.getText().toString().trim());
                    prefs.saveSecureValue(BcpmProfileActivity.this, AppConfig.KEY_FULL_NAME,fullNameEt.getText().toString().trim() );
                    profileData.setGender(gender);
                    profileData.setDob(dobEt.getText().toString().trim());
                    profileData.setDoj(dojEt.getText().toString().trim());
                    profileData.setEducation(education);
                    profileData.setMobileNo(mobileEt.getText().toString().trim());
                    prefs.saveSecureValue(BcpmProfileActivity.this,AppConfig.KEY_MOBILE, mobileEt.getText().toString().trim());
                    profileData.setSecondaryMobileNo(secondaryMobileEt.getText().toString().trim());
                    profileData.setAddress(addressEt.getText().toString().trim());
                    profileData.setEmail(emailEt.getText().toString());
                    if (photoBytes != null && photoBytes.length > 0) {
                        profileData.setPhoto(photoBytes);
                    } else {
                        profileData.setPhoto((byte[]) null);
                    }

                    // updateProfile takes 0 and financialYear in the reverse order from
                    // saveProfile.
                    boolean isSaved = dbHelper.updateProfile(profileData,0 ,financialYear );

                        if (isSaved) {
                            // Unlike submit, an offline update is kept only locally, and the
                            // screen leaves for PanelActivity right away.
                            if (NetworkUtils.isNetworkAvailable(BcpmProfileActivity.this)) {

                                requestType = 3;
                                JSONObject data = new JSONObject();
                                try {
                                    data.put("request", "bcpm_profile");
                                    data.put("mobile", mobileEt.getText().toString().trim());
                                    data.put("bcpm_profile_data", dbHelper.getProfileData());

                                    // This payload carries request "bcpm_profile" and no auth_key,
                                    // unlike the submit payload.
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("method", "profileRegister");

                                    jsonObject.put("profileJSON", data);
                                    postProfile("https://service.example:8443/HWCService/cho", jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                Toast.makeText(BcpmProfileActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(BcpmProfileActivity.this, PanelActivity.class);
                                startActivity(i);
                                finish();
                            }

                        } else {
                            Toast.makeText(BcpmProfileActivity.this, "Cannot be Update",Toast.LENGTH_SHORT).show();

                        }

                }
            }
        });
        // Clears the typed fields and resets education and the spinner to the prompt. District,
        // block, the photo and photoBytes are left as they are.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullNameEt.setText("");
                // gender is emptied on the next line because clearCheck ends with an id that
                // matches no branch of the radio listener.
                genderGroup.clearCheck();
                gender="";
                education=0;
                dojEt.setText("");
                dobEt.setText("");
                mobileEt.setText("");
                otpEt.setText("");
                secondaryMobileEt.setText("");
                // Setting the adapter again puts the spinner back on position 0, the prompt entry.
                educationSpinner.setAdapter(adapter);
                addressEt.setText("");
                emailEt.setText("");

            }
        });
    }

    /**
     * Posts the JSON body with a new Volley queue for each call. Status "1" shows the server
     * message and returns to PanelActivity with CLEAR_TOP, finishing this screen. Any other status
     * shows the message and keeps the form. A reply without status or message only dismisses the
     * dialog, and a network error shows a retry toast.
     */
    private void postProfile(String url,JSONObject data) {
        progressDialog.show();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                 progressDialog.dismiss();
                try {
                    String statusCode = response.getString("status");
                    String message = response.getString("message");
                    if (statusCode.equals("1")) {

                        Toast.makeText(getApplicationContext(), message.toString(), Toast.LENGTH_LONG).show();

                        Intent newIntent = new Intent(BcpmProfileActivity.this, PanelActivity.class);
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(newIntent);
                        finish();
                    } else {

                        Toast.makeText(getApplicationContext(), message.toString(), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Unable to reach server. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
        Volley.newRequestQueue(this).add(jsonObjectRequest);
    }
    /**
     * Receives local broadcasts with action "otp" and copies their "message" extra into the OTP
     * field. It is registered in onResume and removed in onPause, so codes arrive only while the
     * screen is resumed.
     */
    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                String message = intent.getStringExtra("message");
                otpEt.setText(message);
            }
        }
    };
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so each resume adds the receiver once and each
        // pause removes it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
    }
    /**
     * Camera capture writes to temp1.jpg through EXTRA_OUTPUT under request code 101, and the
     * gallery pick uses request code 201. Both results lead to cropImage in onActivityResult.
     */
    private void showPhotoOptions() {
        final CharSequence items[] = {"Capture Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder optionBuilder = new AlertDialog.Builder(BcpmProfileActivity.this);
        optionBuilder.setTitle("Add Photo!");
        optionBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Capture Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(Environment.getExternalStorageDirectory(), "temp1.jpg");
                    // photoUri must be set before the camera starts, because the 101 result
                    // carries no URI and the crop step reads this field.
                    photoUri = Uri.fromFile(file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 101);
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 201);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        optionBuilder.show();
    }
    /**
     * Registers the OTP receiver and shows the last saved cropped photo when one exists. The
     * storage permission is asked for once per activity instance, and the screen view is tracked
     * only while that permission is granted.
     */
    @Override
    protected void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver, new IntentFilter("otp"));
        // Reads back the same file name and folder that the crop result saves to, so a photo
        // chosen earlier appears again when the screen returns.
        Bitmap b = new ImageSaver(context).setFileName("myImage.png").setFolderName("images").loadBitmap();
        if (b!=null)
            profilePhoto.setImageBitmap(b);
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!storagePermissionRequested) {
                storagePermissionRequested = true;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        34);
            }
        } else {
            MyApplication.getInstance().trackScreenView("CHO Profile");
        }
    }
    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {

        // An empty result means the request was not shown: Android takes one request at a time,
        // and the SMS request of onCreate is still open when onResume asks for storage.
        if (requestCode == 34 && grantResults.length > 0) {


            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted.", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Gallery and camera results go to cropImage, and the crop result is read from photoFile. The
     * 301 branch does not check resultCode, so an existing file at photoFile is used even after a
     * cancelled crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == RESULT_OK && data != null) {
            // A gallery pick replaces photoUri with the picked content URI. A camera result keeps
            // the URI set before launch.
            photoUri = data.getData();
            System.out.println("Gallery Image URI : " + photoUri);
            cropImage();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            System.out.println("Camera Image URI : " + photoUri);
            cropImage();
        } else if (requestCode == 301) {

            try {
                if (photoFile.exists()) {
                    // The image is downsampled by a power of two before being shown, saved through
                    // ImageSaver and turned into photoBytes.
                    Bitmap bitmap = decodeScaledBitmap(photoFile);
                    new ImageSaver(context).setFileName("myImage.png").setFolderName("images").saveBitmap(bitmap);
                    profilePhoto.setImageBitmap(bitmap);
                    ByteArrayOutputStream photoStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect on the bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, photoStream);
                    photoBytes = photoStream.toByteArray();

                } else {
                    Toast.makeText(this, "Error while save image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Finds activities that handle the crop action. With none it shows a toast and stops. With one
     * it launches it directly. With several it offers a chooser built from each app's label and
     * icon. All of them are asked for a 512 by 512, 1:1 result written to photoFile under request
     * code 301.
     */
    private void cropImage() {
        ArrayList<AppChooserItem> appList = new ArrayList<>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        // The query uses only the image type, before photoUri is attached as data.
        List<ResolveInfo> appListResolve = getPackageManager().queryIntentActivities(intent, 0);
        int size = appListResolve.size();
        if (size == 0) {
            Toast.makeText(this, "Cann't find image croping app", Toast.LENGTH_SHORT).show();
            return;
        } else {
            intent.setData(photoUri);

            intent.putExtra("outputX", 512);
            intent.putExtra("outputY", 512);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

            // A single handler is started directly with an explicit component, without a chooser.
            if (size == 1) {

                Intent newIntent = new Intent(intent);
                ResolveInfo res = appListResolve.get(0);

                newIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                startActivityForResult(newIntent, 301);
            } else {
                // Each item holds its own copy of the crop intent pinned to one app's component,
                // so choosing an item launches exactly that app.
                for (ResolveInfo res : appListResolve) {
                    final AppChooserItem appChooserItem = new AppChooserItem();
                    appChooserItem.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    appChooserItem.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    appChooserItem.intent = new Intent(intent);
                    appChooserItem.intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    appList.add(appChooserItem);
                }
                CropOptionAdapter adapter = new CropOptionAdapter(context, appList);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Choose Croping App");
                builder.setCancelable(false);
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        // The tapped position indexes appList, which was filled in the same order
                        // as the adapter.
                        startActivityForResult(appList.get(item).intent, 301);
                    }
                });
                // On cancel the source image at photoUri is deleted through the content resolver
                // and photoUri is cleared.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (photoUri != null) {
                            getContentResolver().delete(photoUri, null, null);
                            photoUri = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }

    }
    /**
     * Finds the largest power-of-two sample size that keeps both sides at 512 or more. For a 2048
     * by 1536 image, the first halving gives 1024 by 768 with scale 2, and a second halving would
     * drop the height to 384, so it decodes at scale 2, about 1024 by 768. A missing file returns
     * null.
     */
    private Bitmap decodeScaledBitmap(File out) {
        try {

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(out), null, o);

            // The new size we want to scale to
            final int REQUIRED_WIDTH = 512;
            final int REQUIRED_HEIGTH = 512;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Both halved sides must still reach 512, so the result stays at least 512 on each
            // side unless the source is already smaller.
            while (o.outWidth / 2 >= REQUIRED_WIDTH && o.outHeight / 2 >= REQUIRED_HEIGTH) {
                o.outWidth /= 2;
                o.outHeight /= 2;
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeStream(new FileInputStream(out), null,
                    o2);

        } catch (FileNotFoundException e) {
        }
        return null;
    }

    /**
     * Collects whichever of receive, read and send SMS are not yet granted and asks for them in
     * one dialog. Returns true only when all three are already granted.
     */
    private boolean requestSmsPermissions() {

        int permissionCheckSend = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
        int permissionCheckReceive = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS);
        int permissionCheckRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
        List<String> permissionRequests = new ArrayList<>();

        if (permissionCheckReceive != PackageManager.PERMISSION_GRANTED) {
            permissionRequests.add(Manifest.permission.RECEIVE_SMS);
        }
        if (permissionCheckRead != PackageManager.PERMISSION_GRANTED) {
            permissionRequests.add(Manifest.permission.READ_SMS);
        }
        if (permissionCheckSend != PackageManager.PERMISSION_GRANTED) {

            permissionRequests.add(Manifest.permission.SEND_SMS);
        }
        if (!permissionRequests.isEmpty()) {
            int PERMISSION_SMS_REQUEST = 1;
            ActivityCompat.requestPermissions(this, permissionRequests.toArray(new String[permissionRequests.size()]), PERMISSION_SMS_REQUEST);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Always dismisses the progress dialog. The reply is parsed and its message shown only when
     * isStart equals the base address passed to the OTP request, and any parse failure is dropped
     * without a message.
     */
    @Override
    public void onResponse(String response, String isStart) {
        Log.e("Resoponse from server", ">>>>>>>>>>>>>>>>>>" + response);
        progressDialog.dismiss();
        JSONObject object = null;
        try {

            if (isStart.equals("https://service.example:8443/HWCService/")) {
                object = new JSONObject(response);
                String message = object.getString("message");
                Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * The first press shows the exit dialog and opens a two-second window. A second press inside
     * it runs the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        if (backPressed) {
            super.onBackPressed();
            return;
        }

        this.backPressed = true;

        showExitDialog();
        // The handler is created on the main thread, so the reset runs there after 2000 ms and a
        // later press starts a new cycle.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressed = false;
            }
        }, 2000);
    }
    /**
     * Yes opens PanelActivity with CLEAR_TOP and finishes this screen. No only closes the dialog,
     * and the form keeps what was typed.
     */
    public void showExitDialog(){

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.customeback);
        TextView textView=dialog.findViewById(R.id.txtmessage);
        textView.setText("Are you sure, You want to leave?");

        Button no = (Button) dialog.findViewById(R.id.btn_no);
        Button yes = (Button) dialog.findViewById(R.id.btn_yes);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(BcpmProfileActivity.this, PanelActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
                finish();
            }
        });
        dialog.show();
    }

}
