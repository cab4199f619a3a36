/*
 * Lists consultations for the subcenter id stored in EncryptedPrefs, split into rows requested
 * today and all others. Two tabs choose which list the RecyclerView shows. onCreate and every tab
 * tap call loadConsultations, which rebuilds both lists from one server response, so switching
 * tabs always refetches. selectedTab ("0" today, "1" other) is set by the tab listeners and read
 * by the response handler only when the reply arrives. The back image goes straight to
 * PanelActivity, while the back key shows a confirmation dialog unless pressed twice within two
 * seconds.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sdsmdg.tastytoast.TastyToast;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.crypto.AesEncoder;
import com.cylara.aarogyakendra.aarogyakendra.ConsultancyHistoryAdapter;
import com.cylara.aarogyakendra.data.ConsultancyRecord;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultancyListActivity extends AppCompatActivity {

    private ConsultancyHistoryAdapter adapter;
    /**
     * Replaced with new empty lists at the start of each load; rows are added only inside the
     * response handler.
     */
    private ArrayList<ConsultancyRecord> todayConsultations;
    private ArrayList<ConsultancyRecord> otherConsultations;

    /**
     * Scratch fields reused across JSON rows; each iteration assigns a new record before filling
     * it.
     */
    private ConsultancyRecord todayConsultation, otherConsultation;
    /**
     * today is re-parsed for every row, and requestDate is reset to null per row, so a failed
     * parse never keeps the previous row's date.
     */
    private Date today, requestDate;

    private Button tabToday, tabOther;
    private ProgressDialog progressDialog;
    private boolean backPressedOnce = false;
    /**
     * Read by the response handler to pick the list to display: "0" shows today's list, any other
     * value the other list.
     */
    private String selectedTab = "0";
    EncryptedPrefs prefs;
    private ImageView dropdownArrow1, dropdownArrow2;
    private ImageView backButton, refreshButton;
    StringBuilder reportBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultancy_list);

        tabToday = (Button) findViewById(R.id.button1);
        tabOther = (Button) findViewById(R.id.button2);
        dropdownArrow1 = (ImageView) findViewById(R.id.dropdownArrow1);
        dropdownArrow2 = (ImageView) findViewById(R.id.dropdownArrow2);
        // Today's tab starts selected, matching the first loadConsultations call at the end of
        // onCreate.
        selectedTab = "0";
        tabToday.setBackgroundColor(getApplication().getResources().getColor(R.color.selected));
        tabOther.setBackgroundColor(getApplication().getResources().getColor(R.color.normal));


        tabToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows only this tab's arrow and refetches from the server instead of reusing the
                // lists already loaded.
                dropdownArrow2.setVisibility(View.INVISIBLE);
                dropdownArrow1.setVisibility(View.VISIBLE);
                tabToday.setBackgroundColor(getApplication().getResources().getColor(R.color.selected));
                tabOther.setBackgroundColor(getApplication().getResources().getColor(R.color.normal));
                selectedTab = "0";
                loadConsultations();
            }
        });


        tabOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabToday.setBackgroundColor(getApplication().getResources().getColor(R.color.normal));
                tabOther.setBackgroundColor(getApplication().getResources().getColor(R.color.selected));
                dropdownArrow1.setVisibility(View.INVISIBLE);
                dropdownArrow2.setVisibility(View.VISIBLE);
                selectedTab = "1";
                loadConsultations();
            }
        });

        backButton = (ImageView) findViewById(R.id.back);
        refreshButton = (ImageView) findViewById(R.id.refreshIv);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new text block on every tap: a heading passed to StringUtils.padCenter
                // with 200, then seven numbered lines with 44, each ending in a newline, handed
                // whole to sendReport.
                reportBuilder = new StringBuilder();
                reportBuilder.append(StringUtils.padCenter("Patient History", 200) + "\n");
                reportBuilder.append(StringUtils.padCenter("1.Patient History", 44) + "\n");
                reportBuilder.append(StringUtils.padCenter("2.Patient History", 44) + "\n");
                reportBuilder.append(StringUtils.padCenter("3.Patient History", 44) + "\n");
                reportBuilder.append(StringUtils.padCenter("4.Patient History", 44) + "\n");
                reportBuilder.append(StringUtils.padCenter("5.Patient History", 44) + "\n");
                reportBuilder.append(StringUtils.padCenter("6.Patient History", 44) + "\n");
                reportBuilder.append(StringUtils.padCenter("7.Patient History", 44) + "\n");
                sendReport(reportBuilder.toString());
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No CLEAR_TOP flag is set here, unlike the intent built by the exit dialog.
                Intent intent = new Intent(ConsultancyListActivity.this, PanelActivity.class);
                startActivity(intent);
                finish();
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so back cannot close it while a load is pending; only the response and
        // error handlers dismiss it.
        progressDialog.setCancelable(false);
        prefs = new EncryptedPrefs();
        loadConsultations();
    }

    private void sendReport(final String report){
    }

    /**
     * Shows the spinner, encrypts the stored subcenter id with a random seed, and sends the result
     * as the subcenter_id query value. Volley delivers the listener callbacks on the main thread,
     * so the views can be updated there directly.
     */
    private void loadConsultations() {
        progressDialog.show();
        todayConsultations = new ArrayList<>();
        otherConsultations = new ArrayList<>();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String subcenterId = prefs.loadSecureValue(this, "SUBCENTERID");
        // nextDouble is in [0, 1), so keySeed is a whole number from 0 up to, but not including,
        // 10^16; for example, 0.25 gives 2500000000000000. The same decimal string is passed as
        // both of the first two arguments.
        SecureRandom random = new SecureRandom();
        long keySeed = (long) (random.nextDouble() * 10000000000000000L);
        String encryptParams = AesEncoder.encryptAndEncode(String.valueOf(keySeed), String.valueOf(keySeed), subcenterId);
        // A null result gets exactly one retry with a new seed; if that also returns null, the URL
        // carries the text "null".
        if (encryptParams == null) {
            keySeed = (long) (random.nextDouble() * 10000000000000000L);
            encryptParams = AesEncoder.encryptAndEncode(String.valueOf(keySeed), String.valueOf(keySeed), subcenterId);
        }
        String url = "http://nhm-bcpm.in/cmnd/appsdata/video_conf.php?subcenter_id=" + encryptParams;
        Log.d("@@@@Response", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();
                        try {
                            // Today is formatted and parsed back with the same pattern, so its
                            // time part is midnight, like the parsed request_date values.
                            // compareTo == 0 then means the same calendar day in the device's time
                            // zone.
                            Date date = Calendar.getInstance().getTime();
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                            String dateString = simpleDateFormat3.format(date.getTime());
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                requestDate = null;
                                try {
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    today = formatter.parse(dateString);
                                    // SimpleDateFormat.parse reads from the start and ignores
                                    // trailing text, so a request_date with a time after its
                                    // yyyy-MM-dd part still compares by day.
                                    requestDate = formatter.parse(jsonObject.getString("request_date"));
                                } catch (Exception e) {
                                    Log.w("ConsultancyList", "Unable to read request_date", e);
                                }
                                if (requestDate != null && today.compareTo(requestDate) == 0) {
                                    todayConsultation = new ConsultancyRecord();
                                    // Any other missing key makes getString throw, which ends the
                                    // whole loop in the JSONException handler, so nothing from
                                    // this response is shown even when earlier rows were parsed.
                                    todayConsultation.setQualification(jsonObject.getString("qualification"));
                                    todayConsultation.setGender(jsonObject.getString("gender"));
                                    todayConsultation.setDob(jsonObject.getString("dob"));
                                    todayConsultation.setDoctorName(jsonObject.getString("name"));
                                    todayConsultation.setMobile(jsonObject.getString("mobile"));
                                    todayConsultation.setSpecialization(jsonObject.getString("specialization"));
                                    todayConsultation.setMciId(jsonObject.getString("mci_id"));
                                    todayConsultation.setStatus(jsonObject.getString("vstatus"));
                                    todayConsultation.setPatientId(jsonObject.getString("patient_id"));
                                    todayConsultation.setEncounterId(jsonObject.getString("encounter_id"));
                                    todayConsultation.setComment(jsonObject.getString("remarks"));
                                    todayConsultation.setRequestDate(jsonObject.getString("request_date"));
                                    todayConsultation.setStartTime(jsonObject.getString("start_date_time"));
                                    todayConsultation.setEndTime(jsonObject.getString("end_date_time"));
                                    todayConsultations.add(todayConsultation);
                                } else {
                                    otherConsultation = new ConsultancyRecord();
                                    otherConsultation.setQualification(jsonObject.getString("qualification"));
                                    otherConsultation.setGender(jsonObject.getString("gender"));
                                    otherConsultation.setDob(jsonObject.getString("dob"));
                                    otherConsultation.setDoctorName(jsonObject.getString("name"));
                                    otherConsultation.setMobile(jsonObject.getString("mobile"));
                                    otherConsultation.setSpecialization(jsonObject.getString("specialization"));
                                    otherConsultation.setMciId(jsonObject.getString("mci_id"));
                                    otherConsultation.setStatus(jsonObject.getString("vstatus"));
                                    otherConsultation.setPatientId(jsonObject.getString("patient_id"));
                                    otherConsultation.setEncounterId(jsonObject.getString("encounter_id"));
                                    otherConsultation.setComment(jsonObject.getString("remarks"));
                                    // optString here, unlike the today branch, because rows with
                                    // no request_date reach this branch, and a missing key then
                                    // does not throw.
                                    otherConsultation.setRequestDate(jsonObject.optString("request_date"));
                                    otherConsultation.setStartTime(jsonObject.getString("start_date_time"));
                                    otherConsultation.setEndTime(jsonObject.getString("end_date_time"));
                                    otherConsultations.add(otherConsultation);
                                }

                            }
                            // When both lists are empty, nothing changes: no toast appears and the
                            // RecyclerView keeps its earlier adapter. If only the unselected list
                            // has rows, the empty selected list is shown anyway, with the success
                            // toast.
                            if (todayConsultations.size() > 0 || otherConsultations.size() > 0) {
                                TastyToast.makeText(ConsultancyListActivity.this, "Patient History Updated Successfully.", Toast.LENGTH_LONG, TastyToast.SUCCESS);
                                if (selectedTab.equals("0")) {
                                    // The adapter and a new vertical LinearLayoutManager are both
                                    // replaced on every load that has rows.
                                    RecyclerView itemList = (RecyclerView) findViewById(R.id.recylerViewHH);
                                    adapter = new ConsultancyHistoryAdapter(todayConsultations, ConsultancyListActivity.this);
                                    itemList.setHasFixedSize(true);
                                    LinearLayoutManager llm = new LinearLayoutManager(ConsultancyListActivity.this);
                                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                                    itemList.setLayoutManager(llm);
                                    itemList.setAdapter(adapter);
                                } else {
                                    RecyclerView itemList = (RecyclerView) findViewById(R.id.recylerViewHH);
                                    adapter = new ConsultancyHistoryAdapter(otherConsultations, ConsultancyListActivity.this);
                                    itemList.setHasFixedSize(true);
                                    LinearLayoutManager llm = new LinearLayoutManager(ConsultancyListActivity.this);
                                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                                    itemList.setLayoutManager(llm);
                                    itemList.setAdapter(adapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                });
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Second press inside the window bypasses the dialog and runs the default back handling.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        showExitDialog();
        // Clears the flag after 2000 ms, so only a press within two seconds of the first skips the
        // dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Builds a new Dialog on every call; "No" only dismisses it, and "Yes" leaves for
     * PanelActivity.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        TextView textView = (TextView) dialog.findViewById(R.id.txtmessage);
        textView.setText("Are you sure, You want to leave?");
        Button no = (Button) dialog.findViewById(R.id.btn_no);
        final Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConsultancyListActivity.this, PanelActivity.class);
                // CLEAR_TOP clears activities above an existing PanelActivity, this one included,
                // rather than stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }
}
