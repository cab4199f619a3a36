/*
 * Fetches a monthly performance report from a server and shows it as a three-column table of the
 * fifteen indicators held in questions. Choosing a month in the month spinner, or tapping the
 * report text, calls loadReport. loadReport posts these values through HttpUploadTask: the block
 * and subcenter ids from EncryptedPrefs, the Android ID, the month position and the selected year.
 * The reply arrives in onResponse, which replaces the stored report rows through DatabaseHelper
 * and then rebuilds the table. buildTable reads each number back from the database by question id,
 * not from the parsed list, so it only gives current figures after the insert has finished. Each
 * result cell shows a truncated percentage or count, tinted red, yellow or green by thresholds
 * that differ per row.
 */
package com.cylara.aarogyakendra.daily_entry;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own HttpUploadTask.ResponseListener, so every reply to a request started in
 * loadReport comes back to onResponse on this fragment.
 */
public class PerformanceReportFragment extends Fragment implements HttpUploadTask.ResponseListener {

    Spinner monthSpinner, yearSpinner;
    /**
     * Both hold text: selectedMonth is the month spinner position written as a string, which
     * loadReport compares with "0", and selectedYear is the chosen entry of years.
     */
    String selectedMonth, selectedYear;
    DatabaseHelper dbHelper;
    TextView reportTextView, titleView;
    /**
     * Month spinner position: 0 is the "Select Here" entry, 1 is January and 12 is December.
     * loadReport sends it as the month value.
     */
    int selectedMonthIndex;
    HttpUploadTask.ResponseListener responseListener;
    ArrayList<String> months, years;
    /**
     * Rebuilt from the "data" array on each successful reply, then handed to the database in one
     * insert.
     */
    ArrayList<EmployeeDetails> reportItems;
    String deviceId;
    EncryptedPrefs prefs;
    private ProgressDialog progressDialog;
    /**
     * Zero-based month from Calendar, so January is 0. That is one less than its position in
     * months.
     */
    int currentMonth = 0;
    /**
     * Row labels for the table. A label's position in this list also chooses which formula
     * buildTable applies to that row, so reordering the list changes which figures appear beside
     * which label.
     */
    private ArrayList<String> questions;
    TableLayout reportTable;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the label lists, the progress dialog and both spinners. It preselects the current
        // month and year, then returns the inflated view.
        View view = inflater.inflate(R.layout.fragment_performance_report, container, false);
        dbHelper = new DatabaseHelper(getActivity());
        Date date = Calendar.getInstance().getTime();
        // Formats today's date as day/month/four-digit year for the title only.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat yearFormat = new SimpleDateFormat("dd/MM/yyyy,HH:mm");
        // Entry 0 is a prompt, so each month's position here equals its calendar number from 1 to
        // 12.
        months = new ArrayList<>();
        months.add("Select Here");
        months.add("January");
        months.add("February");
        months.add("March");
        months.add("April");
        months.add("May");
        months.add("June");
        months.add("July");
        months.add("August");
        months.add("September");
        months.add("October");
        months.add("November");
        months.add("December");
        // Fifteen labels; buildTable handles positions 0 to 14 one by one, so a label added beyond
        // position 14 would get a row showing only the default "0".
        questions = new ArrayList<String>();
        questions.add("Number of OPD cases in the month ");
        questions.add("Proportion of estimated pregnancies registered ");//Pregnancy registration
        questions.add("Proportion of Pregnant Women registered who received ANC");
        questions.add("Proportion of Children up to 2 years of age who received immunization");
        questions.add("Proportion of High- risk pregnant women who received follow-up care "); //High risk management
        questions.add("Proportion of Newborns who received HBNC visits ");
        questions.add("Proportion of above 30 years individuals screened for Hypertension*");
        questions.add("Proportion of above 30 years individuals screened for Diabetes*");
        questions.add("Proportion of Patient of HTN on treatment ");
        questions.add("Proportion of Patient of DM on treatment");
        questions.add("Proportion of cases referred for TB screening");
        questions.add("Notified TB patients who received treatment as per protocols ");
        questions.add("VHND held against planned ");
        questions.add("Village meetings (VHSNCs)/MAS held  ");
        questions.add("Monthly meetings held at SHC- HWCs ");

        prefs = new EncryptedPrefs();
        // Keeps a reference to this fragment as the listener handed to each HttpUploadTask that
        // loadReport creates.
        responseListener = this;

        reportTable = (TableLayout) view.findViewById(R.id.table_main);

        // The device's Android ID, sent as device_id with every report request.
        deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Created once and reused: loadReport shows it before each request and onResponse
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");

        titleView = (TextView) view.findViewById(R.id.tv_title);
        String dateString = formatter.format(date);
        titleView.setText("Performance Report as on " + dateString);

        // Read here so the month spinner can be preselected below.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        reportTextView = (TextView) view.findViewById(R.id.showreportTV);
        monthSpinner = (Spinner) view.findViewById(R.id.spinnerMonth);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same position is stored twice: as text for the "0" check in loadReport and
                // as an int for the month parameter.
                selectedMonth = String.valueOf(adapterView.getSelectedItemPosition());
                selectedMonthIndex = adapterView.getSelectedItemPosition();
                // Every selection triggers a request, including the preselection made a few lines
                // below, so no separate load call is needed when the screen opens.
                loadReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        // Preselect the current month; position 0 is the "Select Here" entry
        for (int i = 0; i < months.size(); i++) {
            if (i == currentMonth) {
                // Shifts by one to skip the prompt entry: in March currentMonth is 2 and position
                // 3 is selected.
                monthSpinner.setSelection(i + 1);
                break;
            }
        }
        years = new ArrayList<>();


        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The list runs from 2019 up to and including the current year, so its last entry is
        // always the current year.
        for (int i = 2019; i <= currentYear; i++) {
            years.add(Integer.toString(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, years);


        yearSpinner = (Spinner) view.findViewById(R.id.spinnerYear);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Stores the year text itself, not the position, because the year is sent to the
                // server as written.
                selectedYear = years.get(adapterView.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        yearSpinner.setAdapter(adapter);
        // Preselects the last entry, which is the current year.
        yearSpinner.setSelection(years.size() - 1);

        // Lets the user repeat the request for the same month and year, for example after the
        // network comes back.
        reportTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReport();
            }
        });

        return view;
    }

    /**
     * Checks the network and the month choice, then starts an HttpUploadTask whose reply arrives
     * in onResponse. Without a network it only shows a toast, and no dialog is shown.
     */
    private void loadReport() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            // Position "0" is the "Select Here" prompt, so no request is sent until a real month
            // is chosen.
            if (selectedMonth.equals("0")) {
                Toast.makeText(getActivity(), "Please select Month", Toast.LENGTH_SHORT).show();
                return;
            }
            if (selectedYear.equals("0")) {
                Toast.makeText(getActivity(), "Please select financial Year", Toast.LENGTH_SHORT).show();
                return;
            }

            // Shown only after every early return, so a rejected call never leaves the dialog open
            // with no onResponse to dismiss it.
            progressDialog.show();

            // Request parameters: the ids saved in encrypted preferences under "BLOCKID" and
            // "SUBCENTERID", the device id, a fixed action_type and the chosen period.
            Bundle bundle = new Bundle();
            bundle.putString("block_id", prefs.loadSecureValue(getActivity(), "BLOCKID"));
            bundle.putString("subcenter_id", prefs.loadSecureValue(getActivity(), "SUBCENTERID"));
            bundle.putString("device_id", deviceId);
            bundle.putString("action_type", "report_data");
            // Sends the month as a number from 1 to 12, because position 0 was rejected above.
            bundle.putString("month", "" + selectedMonthIndex);
            bundle.putString("year", selectedYear);
            Log.e("@@Report", bundle.toString());

            // The same URL string is passed twice. onResponse handles a reply only when its
            // actionType equals this string, so both places must change together.
            new HttpUploadTask(true, responseListener, getActivity(),
                    "https://reports.example/hwc_diary/appsdata/report_data.php",
                    "https://reports.example/hwc_diary/appsdata/report_data.php").execute(bundle);

        } else {
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String responseMessage, String actionType) {
        // Dismissed first, so the dialog closes on every path below, including the error and
        // exception paths.
        progressDialog.dismiss();
        if (responseMessage != null && !responseMessage.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(responseMessage);
                // Replies tagged with any other actionType are parsed but otherwise ignored.
                if (actionType.equals("https://reports.example/hwc_diary/appsdata/report_data.php")) {
                    try {
                        // Read before the status check: a reply without a "message" key jumps to
                        // the catch below, so the user sees no toast and the table is left as it
                        // was.
                        String message = jsonObject.getString("message");
                        if (jsonObject.getString("status").equals("1")) {

                            // The "data" key must be present when status is "1"; otherwise the
                            // catch below handles the failure and nothing is cleared.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Old rows are deleted before the new ones are written, so buildTable
                            // never mixes months. If the delete reports failure, nothing is
                            // inserted and the table on screen stays as it was.
                            if (dbHelper.clearReportData()) {
                                // This first instance is discarded; the loop creates a fresh
                                // object for each array element.
                                EmployeeDetails employeeDetails = new EmployeeDetails();
                                reportItems = new ArrayList<EmployeeDetails>();

                                int len = jsonArray.length();
                                for (int i = 0; i < len; i++) {
                                    JSONObject jObj = jsonArray.getJSONObject(i);
                                    employeeDetails = new EmployeeDetails();
                                    // Each element must carry all five keys. One missing key
                                    // throws after the old rows were cleared, which leaves the
                                    // database empty while the old table stays on screen.
                                    employeeDetails.setQuestionId(jObj.getString("question_id"));
                                    employeeDetails.setQuestion(jObj.getString("question"));
                                    employeeDetails.setQuestionType(jObj.getString("question_type"));
                                    employeeDetails.setAchievement(jObj.getString("get_achievement"));
                                    employeeDetails.setTarget(jObj.getString("set_target"));
                                    reportItems.add(employeeDetails);

                                }

                                // The table is rebuilt only when the insert succeeds, because
                                // buildTable reads its values from these stored rows.
                                if (dbHelper.insertReportData(reportItems)) {
                                    // The table is emptied first; otherwise a second response
                                    // would append another header and fifteen more rows. An empty
                                    // data array leaves it empty, as the stored rows now are.
                                    clearTable(reportTable);
                                    if (reportItems.size() > 0) {
                                        buildTable(reportTable, questions);
                                    }
                                }
                            }

                        } else {
                            // A status other than "1" shows the server's message; the stored rows
                            // and the table are left untouched.
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null or empty reply ends up here, after the dialog has already been dismissed.
            Toast.makeText(getActivity(), "Some Error Found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Removes every row, header included, so that buildTable can add its own header again.
     */
    private void clearTable(TableLayout tableLayout) {
        if (tableLayout != null) {
            tableLayout.removeAllViews();
        }
    }

    /**
     * Adds a header row and then one row per label. The third cell of each row is worked out from
     * stored values, each looked up by a question id and a column ("achievement" or "target"). A
     * row whose divisor is zero shows "0" on the plain cell background.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    void buildTable(TableLayout reportTable, ArrayList<String> filteredQuestions) {

        TableRow headerRow = new TableRow(getActivity());

        TextView headerTv1 = new TextView(getActivity());
        // Each cell has width 0 and a weight, so the weights share the row: 0.3, 1.4 and 0.3 out
        // of 2.0 give 15%, 70% and 15%.
        headerTv1.setLayoutParams(new TableRow.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
        headerTv1.setText("S.No.");
        headerTv1.setBackgroundResource(R.drawable.custom_linear_background2);
        headerTv1.setTextColor(Color.WHITE);
        headerTv1.setGravity(Gravity.CENTER);
        headerTv1.setTextSize(12);
        headerTv1.setPadding(4, 8, 4, 8);
        headerRow.addView(headerTv1);

        TextView headerTv2 = new TextView(getActivity());
        headerTv2.setLayoutParams(new TableRow.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1.4f));
        headerTv2.setText("Assessment Indicator");
        headerTv2.setPadding(4, 8, 4, 8);
        headerTv2.setBackgroundResource(R.drawable.custom_linear_background2);
        headerTv2.setTextColor(Color.WHITE);
        headerTv2.setGravity(Gravity.CENTER);
        headerTv2.setTextSize(12);
        headerRow.addView(headerTv2);

        TextView headerTv3 = new TextView(getActivity());
        headerTv3.setLayoutParams(new TableRow.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
        headerTv3.setText("Achivement");
        headerTv3.setPadding(4, 8, 4, 8);
        headerTv3.setBackgroundResource(R.drawable.custom_linear_background2);
        headerTv3.setTextSize(12);
        headerTv3.setTextColor(Color.WHITE);
        headerTv3.setGravity(Gravity.CENTER);
        headerRow.addView(headerTv3);

        reportTable.addView(headerRow);// add table row

        // The loop index, not the label text, picks the formula below, so row i always uses the
        // ids written for position i.
        for (int i = 0; i < filteredQuestions.size(); i++) {

            TableRow tr = new TableRow(getActivity());
            TextView tv = new TextView(getActivity());

            tv.setLayoutParams(new TableRow.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
            tv.setText("" + (i + 1));
            tv.setBackgroundResource(R.drawable.custom_linear_background);
            tv.setTextSize(12);
            tv.setPadding(4, 8, 4, 8);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tr.addView(tv);

            TextView tv1 = new TextView(getActivity());
            tv1.setLayoutParams(new TableRow.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1.4f));
            tv1.setText(filteredQuestions.get(i));
            tv1.setBackgroundResource(R.drawable.custom_linear_background);
            tv1.setPadding(4, 8, 4, 8);
            tv1.setTextColor(Color.BLACK);
            tv1.setTextSize(12);
            tv1.setGravity(Gravity.LEFT);
            tr.addView(tv1);

            TextView tv3 = new TextView(getActivity());
            tv3.setLayoutParams(new TableRow.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
            tv3.setBackgroundResource(R.drawable.custom_linear_background);
            tv3.setPadding(4, 8, 4, 8);
            tv3.setTextSize(15);
            tv3.setTextColor(Color.BLACK);
            tv3.setGravity(Gravity.CENTER);
            tr.addView(tv3);
            // Default text that stays whenever a divisor below is zero; in that case the
            // background also stays the plain cell drawable.
            tv3.setText("0");

            if (i == 0) {

                // Total of the achievements stored under question ids 1 to 16. Row 10 uses the
                // same total as its divisor.
                double achievement = dbHelper.getReportValue("1", "achievement") +
                        dbHelper.getReportValue("2", "achievement") +
                        dbHelper.getReportValue("3", "achievement") +
                        dbHelper.getReportValue("4", "achievement") +
                        dbHelper.getReportValue("5", "achievement") +
                        dbHelper.getReportValue("6", "achievement") +
                        dbHelper.getReportValue("7", "achievement") +
                        dbHelper.getReportValue("8", "achievement") +
                        dbHelper.getReportValue("9", "achievement") +
                        dbHelper.getReportValue("10", "achievement") +
                        dbHelper.getReportValue("11", "achievement") +
                        dbHelper.getReportValue("12", "achievement") +
                        dbHelper.getReportValue("13", "achievement") +
                        dbHelper.getReportValue("14", "achievement") +
                        dbHelper.getReportValue("15", "achievement") +
                        dbHelper.getReportValue("16", "achievement");


                // The colour follows the raw count: 299 is red, 350 is yellow, and 400 or more is
                // green.
                tv3.setText((int) achievement + "");


                // The final else can only be reached by a value that fails every comparison, such
                // as NaN, and also gives red.
                if (achievement < 300) {
                    tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else if (achievement >= 300 && achievement < 400) {
                    tv3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                } else if (achievement >= 400)
                    tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                else
                    tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));

            }
            if (i == 1) {

                // Example: achievements 30 (id 17) and 10 (id 45) against a target of 50 (id 39)
                // give 40 / 50 * 100 = 80, which is shown as 80 in green.
                int achievement1 = dbHelper.getReportValue("17", "achievement");
                int target1 = dbHelper.getReportValue("39", "target");

                int achievement2 = dbHelper.getReportValue("45", "achievement");

                if (target1 != 0) {
                    // The cast applies to the sum before dividing, so the division is done in
                    // floating point. The (int) cast on display truncates, so 79.9 shows as 79 and
                    // is coloured yellow.
                    double per = (double) (achievement1 + achievement2) / target1 * 100;
                    tv3.setText((int) per + "");

                    if (per < 60) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 60 && per < 80) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    } else if (per >= 80)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 2) {

                int achievement1 = dbHelper.getReportValue("18", "achievement");


                int achievement2 = dbHelper.getReportValue("46", "achievement");
                int achievement3 = dbHelper.getReportValue("17", "achievement");
                int achievement4 = dbHelper.getReportValue("45", "achievement");
                int target40 = dbHelper.getReportValue("40", "target");

                // The divisor adds two achievements and a target. Only their total must be
                // non-zero, so a zero target alone still gives a result.
                if ((achievement3 + achievement4 + target40) != 0) {
                    // Example: (40 + 10) / (30 + 10 + 10) * 100 = 100, shown green.
                    double per = (double) (achievement1 + achievement2) / (achievement3 + achievement4 + target40) * 100;
                    tv3.setText((int) per + "");

                    if (per < 80) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 80 && per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 3) {

                // Example: 45 achieved (id 44) against a target of 50 (id 41) gives 90, which is
                // yellow; 50 or more gives green.
                int achievement1 = dbHelper.getReportValue("44", "achievement");
                int target = dbHelper.getReportValue("41", "target");
                if (target != 0) {
                    double per = (double) (achievement1) / (target) * 100;
                    tv3.setText((int) per + "");

                    if (per < 90) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 90 && per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            // Two colours only: below 100 percent is red, otherwise green. The result is id 20
            // against the sum of ids 19 and 47.
            if (i == 4) {

                int achievement1 = dbHelper.getReportValue("19", "achievement");
                int achievement2 = dbHelper.getReportValue("47", "achievement");
                int achievement3 = dbHelper.getReportValue("20", "achievement");
                // Example: ids 19 and 47 hold 8 and 2, and id 20 holds 10, so the row shows 100 in
                // green; 9 would show 90 in red.
                if ((achievement1 + achievement2) != 0) {
                    double per = (double) (achievement3) / (achievement1 + achievement2) * 100;
                    tv3.setText((int) per + "");

                    if (per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 5) {

                // Thresholds are 80 and 100 percent: id 38 achieved against the target stored
                // under id 43.
                int achievement1 = dbHelper.getReportValue("38", "achievement");
                int denominator = dbHelper.getReportValue("43", "target");
                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;
                    tv3.setText((int) per + "");

                    if (per < 80) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 80 && per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 6) {

                int achievement1 = dbHelper.getReportValue("22", "achievement");
                int denominator = dbHelper.getReportValue("42", "target");
                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;

                    // Computed in int arithmetic before widening to double, so it truncates. A
                    // target of 250 gives 20, so 19 achieved is red and 20 is green. A target of
                    // 110 gives 8, not 8.8, so 8 achieved turns green while the cell shows 7.
                    double eightPercent = (denominator * 8) / 100;

                    tv3.setText((int) per + "");

                    // The colour depends on the achievement count against eightPercent, not on the
                    // percentage shown in the cell.
                    if (eightPercent > achievement1) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (eightPercent <= achievement1) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    } else {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    }
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 7) {

                int achievement1 = dbHelper.getReportValue("25", "achievement");
                int denominator = dbHelper.getReportValue("42", "target");
                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;

                    // Uses the same target (id 42) and the same truncated 8 percent rule as the
                    // previous row, but applies it to the achievement under id 25.
                    double eightPercent = (denominator * 8) / 100;

                    tv3.setText((int) per + "");

                    if (eightPercent > achievement1) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (eightPercent <= achievement1) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    } else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }


            if (i == 8) {

                int achievement1 = dbHelper.getReportValue("24", "achievement");
                // Here the divisor is another achievement (id 23), not a target. Example: 15 of 40
                // gives 37, which is yellow; 50 percent or more is green.
                int denominator = dbHelper.getReportValue("23", "achievement");
                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;

                    tv3.setText((int) per + "");

                    if (per < 30) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 30 && per < 50) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    } else if (per >= 50)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 9) {

                int achievement1 = dbHelper.getReportValue("27", "achievement");
                // Same thresholds as the previous row (30 and 50 percent), applied to id 27 over
                // id 26.
                int denominator = dbHelper.getReportValue("26", "achievement");

                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;

                    tv3.setText((int) per + "");

                    if (per < 30) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 30 && per < 50) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    } else if (per >= 50)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 10) {

                int achievement1 = dbHelper.getReportValue("28", "achievement");

                // The same sum of ids 1 to 16 that row 0 displays, used here as the divisor.
                int denominator = dbHelper.getReportValue("1", "achievement") +
                        dbHelper.getReportValue("2", "achievement") +
                        dbHelper.getReportValue("3", "achievement") +
                        dbHelper.getReportValue("4", "achievement") +
                        dbHelper.getReportValue("5", "achievement") +
                        dbHelper.getReportValue("6", "achievement") +
                        dbHelper.getReportValue("7", "achievement") +
                        dbHelper.getReportValue("8", "achievement") +
                        dbHelper.getReportValue("9", "achievement") +
                        dbHelper.getReportValue("10", "achievement") +
                        dbHelper.getReportValue("11", "achievement") +
                        dbHelper.getReportValue("12", "achievement") +
                        dbHelper.getReportValue("13", "achievement") +
                        dbHelper.getReportValue("14", "achievement") +
                        dbHelper.getReportValue("15", "achievement") +
                        dbHelper.getReportValue("16", "achievement");

                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;
                    // Truncated int arithmetic again: a total of 450 gives 1350 / 100 = 13. So 13
                    // referrals (id 28) turn the cell green while it shows 2, because 13 / 450 *
                    // 100 = 2.88.
                    double threePercent = (denominator * 3) / 100;

                    tv3.setText((int) per + "");

                    if (threePercent > achievement1) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (threePercent <= achievement1) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    } else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 11) {

                // Rows 11 to 14 share one pattern: an achievement against the achievement with the
                // preceding id, red below 100 percent and green otherwise.
                int achievement1 = dbHelper.getReportValue("30", "achievement");
                int denominator = dbHelper.getReportValue("29", "achievement");

                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;
                    tv3.setText((int) per + "");

                    if (per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 12) {

                // Example: 3 held (id 33) against 4 planned (id 32) gives 75, shown in red.
                int achievement1 = dbHelper.getReportValue("33", "achievement");
                int denominator = dbHelper.getReportValue("32", "achievement");

                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;
                    tv3.setText((int) per + "");

                    if (per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 13) {

                // Same two-colour rule, using ids 35 over 34.
                int achievement1 = dbHelper.getReportValue("35", "achievement");
                int denominator = dbHelper.getReportValue("34", "achievement");

                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;
                    tv3.setText((int) per + "");

                    if (per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }

            if (i == 14) {

                // Last row: ids 37 over 36, with the same two-colour rule.
                int achievement1 = dbHelper.getReportValue("37", "achievement");
                int denominator = dbHelper.getReportValue("36", "achievement");

                if (denominator != 0) {
                    double per = (double) (achievement1) / (denominator) * 100;
                    tv3.setText((int) per + "");

                    if (per < 100) {
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    } else if (per >= 100)
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    else
                        tv3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                } else {
                    tv3.setText("0");
                }
            }
            // Each row is added only after its third cell is filled, so the table gains rows in
            // label order.
            reportTable.addView(tr);

        }
    }
}
