/*
 * Shows a monthly report as a table that the user requests by choosing a month and a year.
 * onCreateView sets up a progress dialog, two spinners and a click target; the spinner listeners
 * keep the chosen month and year in fields. requestReport reads those fields and starts an
 * HttpUploadTask with this fragment as its listener. The task calls onResponse, which parses the
 * JSON reply into EmployeeDetails entries, clears the table and rebuilds it through fillTable.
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
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportFragment extends Fragment implements HttpUploadTask.ResponseListener {


    TextView titleView;

    /**
     * Written only by the spinner listeners and read by requestReport; selectedMonth is the month
     * spinner position as text, so "0" means the placeholder is still chosen.
     */
    String selectedYear, selectedMonth;
    int currentMonth = 0, selectedMonthIndex;
    Spinner yearSpinner, monthSpinner;
    /**
     * Holds this fragment so the upload task created inside requestReport can report back to
     * onResponse.
     */
    HttpUploadTask.ResponseListener listener;
    ArrayList<String> yearOptions, monthOptions;
    TextView showReportView;
    TableLayout reportTable;
    ArrayList<EmployeeDetails> reportEntries;
    private ProgressDialog progressDialog;
    EncryptedPrefs helper;
    String deviceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_reports, container, false);

        // The helper and the device id below are read again on each request to fill the request's
        // identity fields.
        helper = new EncryptedPrefs();
        listener = this;
        monthOptions = new ArrayList<String>();
        monthOptions.add("Select Here");
        monthOptions.add("January");
        monthOptions.add("February");
        monthOptions.add("March");
        monthOptions.add("April");
        monthOptions.add("May");
        monthOptions.add("June");
        monthOptions.add("July");
        monthOptions.add("August");
        monthOptions.add("September");
        monthOptions.add("October");
        monthOptions.add("November");
        monthOptions.add("December");

        reportTable = root.findViewById(R.id.table_main);

        deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");

        titleView = root.findViewById(R.id.tv_title);
        titleView.setText("Monthly Report");
        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so January gives 0 and December gives 11.
        currentMonth = calendar.get(Calendar.MONTH);

        showReportView = root.findViewById(R.id.showreportTV);
        monthSpinner = root.findViewById(R.id.spinnerMonth);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is kept twice: as text for the placeholder check and as an int for
                // the request. With the "Select Here" entry at 0, the positions 1 to 12 match
                // calendar month numbers.
                selectedMonth = String.valueOf(parent.getSelectedItemPosition());
                selectedMonthIndex = parent.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Position 0 is the "Select Here" entry, so the current month sits one further
        for (int i = 0; i < monthOptions.size(); i++) {
            // currentMonth is always in 0 to 11 and the loop runs over 13 entries, so a match is
            // always found. Example: in March currentMonth is 2, so position 3 is selected, which
            // requestReport sends as month "3".
            if (i == currentMonth) {
                monthSpinner.setSelection(i + 1);
                break;
            }
        }


        yearOptions = new ArrayList<String>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // One entry per year from the first year in this loop up to the current year, in ascending
        // order, so the current year is always the last entry.
        for (int j = 2019; j <= currentYear; j++) {
            yearOptions.add(Integer.toString(j));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, yearOptions);
        yearSpinner = root.findViewById(R.id.spinnerYear);
        // The listener is attached before the adapter and the selection, so the initial selection
        // of the current year also reaches selectedYear.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedYear = yearOptions.get(parent.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        yearSpinner.setAdapter(adapter);
        // Preselects the current year, the last index of yearOptions.
        yearSpinner.setSelection(yearOptions.size() - 1);

        showReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestReport();
            }
        });
        return root;
    }


    private void requestReport() {
        // The network check comes first, so an offline device only gets the connection toast,
        // whatever is selected.
        if (NetworkUtils.isConnected(getActivity())) {
            if (selectedMonth.equals("0")) {
                Toast.makeText(getActivity(), "Please select Month", Toast.LENGTH_SHORT).show();
                return;
            }
            if (selectedYear.equals("0")) {
                Toast.makeText(getActivity(), "Please select financial Year", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog stays visible until onResponse dismisses it.
            progressDialog.show();
            Bundle bundle = new Bundle();

            bundle.putString("block_id", helper.loadSecureValue(getActivity(), "BLOCKID"));
            bundle.putString("subcenter_id", helper.loadSecureValue(getActivity(), "SUBCENTERID"));
            bundle.putString("device_id", deviceId);
            bundle.putString("action_type", "report_data");
            // Sends the int index rather than the month name; the placeholder check above ensures
            // it is 1 to 12.
            bundle.putString("month", selectedMonthIndex + "");
            bundle.putString("year", selectedYear);
            Log.e("@@Report", bundle.toString());
            // The URL string passed here is the one onResponse compares against to recognise a
            // report reply.
            new HttpUploadTask(true, listener,
                    getActivity(),
                    "http://hwc-diary.example/hwc_diary/appsdata/report_data.php",
                    "http://hwc-diary.example/hwc_diary/appsdata/report_data.php").execute(bundle);

        } else {
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String result, String responseUrl) {
        // Dismissed first so the dialog closes on every path below, including parse errors.
        progressDialog.dismiss();
        // A null or empty reply shows the generic error toast, and the table keeps its previous
        // contents.
        if (result != null && !result.isEmpty()) {
            try {
                JSONObject json = new JSONObject(result);

                if (responseUrl.equals("http://hwc-diary.example/hwc_diary/appsdata/report_data.php")) {
                    try {

                        // Both keys are read before the status is checked, so a reply missing
                        // either one throws, is caught below, and changes nothing on screen.
                        String msg = json.getString("message");
                        String status = json.getString("status");
                        if (status.equals("1")) {

                            JSONArray data = json.getJSONArray("data");

                            EmployeeDetails report = new EmployeeDetails();
                            // A fresh list on each reply keeps rows from an earlier request out of
                            // the new table.
                            reportEntries = new ArrayList<>();

                            // Every element must carry all five keys. One missing key throws
                            // before clearTable runs, so the old table stays as it was.
                            for (int k = 0; k < data.length(); k++) {

                                JSONObject individual = data.getJSONObject(k);

                                EmployeeDetails tempData = new EmployeeDetails();
                                tempData.setQuestionId(individual.getString("question_id"));
                                tempData.setQuestion(individual.getString("question"));
                                tempData.setQuestionType(individual.getString("question_type"));
                                tempData.setAchievement(individual.getString("get_achievement"));
                                tempData.setTarget(individual.getString("set_target"));

                                reportEntries.add(tempData);
                            }

                            // Clearing also removes the header row, so a status "1" reply with an
                            // empty data array leaves the table completely blank; fillTable adds
                            // the header back only when there are entries.
                            clearTable(reportTable);
                            if (reportEntries.size() > 0) {
                                fillTable(reportTable, reportEntries);
                            }
                        } else {
                            Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), "Some Error Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null table is ignored rather than throwing.
     */
    private void clearTable(TableLayout table) {
        if (table != null)
            table.removeAllViews();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    void fillTable(TableLayout tableHeader, List<EmployeeDetails> reportData) {
        EmployeeDetails parentObject;

        TableRow tableRow;
        LayoutParams lp;

        TextView tv1, tv2, tv3;

        tableRow = new TableRow(getActivity());


        tv1 = new TextView(getActivity());
        tv1.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.3f));
        tv1.setText("S.No.");
        tv1.setBackgroundResource(R.drawable.custom_linear_background2);
        tv1.setTextColor(Color.WHITE);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextSize(12);
        tv1.setPadding(4, 8, 4, 8);
        tableRow.addView(tv1);

        tv2 = new TextView(getActivity());
        tv2.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.4f));
        tv2.setText("Indicators");
        tv2.setPadding(4, 8, 4, 8);
        tv2.setBackgroundResource(R.drawable.custom_linear_background2);
        tv2.setTextColor(Color.WHITE);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextSize(12);
        tableRow.addView(tv2);

        tv3 = new TextView(getActivity());
        tv3.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.3f));
        tv3.setText("Achievement");
        tv3.setPadding(4, 8, 4, 8);
        tv3.setBackgroundResource(R.drawable.custom_linear_background2);
        tv3.setTextSize(12);
        tv3.setTextColor(Color.WHITE);
        tv3.setGravity(Gravity.CENTER);
        tableRow.addView(tv3);
        tableHeader.addView(tableRow);

        for (int f = 0; f < reportData.size(); f++) {
            parentObject = reportData.get(f);

            tableRow = new TableRow(getActivity());

            tv1 = new TextView(getActivity());
            tv1.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.3f));
            // Serial numbers start at 1, so the first entry shows "1" whatever its question id.
            tv1.setText((f + 1) + "");
            tv1.setBackgroundResource(R.drawable.custom_linear_background);
            tv1.setTextSize(12);
            tv1.setPadding(4, 8, 4, 8);
            tv1.setTextColor(Color.BLACK);
            tv1.setGravity(Gravity.CENTER);
            tableRow.addView(tv1);

            tv2 = new TextView(getActivity());
            tv2.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.4f));
            tv2.setText(parentObject.getQuestion());
            tv2.setBackgroundResource(R.drawable.custom_linear_background);
            tv2.setPadding(4, 8, 4, 8);
            tv2.setTextColor(Color.BLACK);
            tv2.setTextSize(12);
            tv2.setGravity(Gravity.LEFT);
            tableRow.addView(tv2);

            tv3 = new TextView(getActivity());
            lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.3f);
            tv3.setLayoutParams(lp);
            tv3.setBackgroundResource(R.drawable.custom_linear_background);
            tv3.setPadding(4, 8, 4, 8);
            // The value cell uses a larger text size, 15, than the other cells, which use 12.
            tv3.setTextSize(15);
            tv3.setTextColor(Color.BLACK);
            tv3.setGravity(Gravity.CENTER);
            tableRow.addView(tv3);
            // The third column depends on question_type: "achievement" shows the achievement
            // value, "target" shows the target value, and any other type leaves the cell empty.
            // The checks are case-sensitive.
            if (parentObject.getQuestionType().equals("achievement")) {
                tv3.setText(parentObject.getAchievement());
            }
            if (parentObject.getQuestionType().equals("target")) {
                tv3.setText(parentObject.getTarget());
            }


            tableHeader.addView(tableRow);

        }
    }


}
