/*
 * Shows five target fields for questions 39 to 43 and lets the user save them to the server. On
 * creation, questions 39 and 42 get targets estimated from the population count in DatabaseHelper.
 * loadTargets then asks the server for the saved targets. onResponse tells save replies from load
 * replies by their URL: a successful save triggers a fresh load, and a load fills the fields while
 * keeping the local estimates for 39 and 42. Touching a field highlights its label after clearing
 * every other highlight through resetHighlights.
 */
package com.cylara.aarogyakendra.daily_entry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetFragment extends Fragment implements HttpUploadTask.ResponseListener {


    TextView label39, label40, label41, label42, label43;
    Button saveButton, resetButton;
    TextView titleView;

    EditText question39Input, question40Input, question41Input, question42Input, question43Input;

    EncryptedPrefs helper;
    /**
     * The estimated targets, kept as text so onResponse can put them back into questions 39 and 42
     * after a server load.
     */
    String deviceId, estimatedTarget42, estimatedTarget39;
    HttpUploadTask.ResponseListener listener;
    /**
     * Used only to read the population count that the estimates come from.
     */
    DatabaseHelper populationStore;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_target, container, false);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");

        helper = new EncryptedPrefs();
        listener = this;
        deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        populationStore = new DatabaseHelper(getActivity());
        saveButton = root.findViewById(R.id.aa_savebutton);
        resetButton = root.findViewById(R.id.resetbutton);
        titleView = root.findViewById(R.id.tv_title);

        question39Input = root.findViewById(R.id.edittext_39);
        question40Input = root.findViewById(R.id.edittext_40);
        question41Input = root.findViewById(R.id.edittext_41);
        question42Input = root.findViewById(R.id.edittext_42);
        question43Input = root.findViewById(R.id.edittext_43);

        label39 = root.findViewById(R.id.txt_39);
        label40 = root.findViewById(R.id.txt_40);
        label41 = root.findViewById(R.id.txt_41);
        label42 = root.findViewById(R.id.txt_42);
        label43 = root.findViewById(R.id.txt_43);


        // Integer division happens before the conversion to double
        double target39Value = populationStore.getPopulationCount() * 30 / 1000;
        // The same integer rule applies here, so the result is the product divided by 100 and
        // truncated.
        double target42Value = populationStore.getPopulationCount() * 30 / 100;


        // With a population of 1234, 1234 * 30 / 1000 is 37, and 37 * 1.1 is 40.7, which the cast
        // cuts to 40. For question 42, 1234 * 30 / 100 gives 370.
        estimatedTarget39 = "" + (int) (target39Value * 1.1);
        estimatedTarget42 = "" + (int) target42Value;

        question39Input.setText(estimatedTarget39);
        question42Input.setText(estimatedTarget42);

        titleView = root.findViewById(R.id.tv_title);
        Calendar calendar = Calendar.getInstance();

        int currentmonth = calendar.get(Calendar.MONTH);
        int currentyear = calendar.get(Calendar.YEAR);
        titleView.setText("Target : " + monthName(currentmonth) + " " + currentyear);


        // Each touch listener returns false, so the EditText still handles the touch itself for
        // focus and cursor, and the highlight is only a side effect.
        question39Input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetHighlights();
                label39.setBackgroundResource(R.drawable.showdiffetent);
                return false;
            }
        });

         question40Input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetHighlights();
                label40.setBackgroundResource(R.drawable.showdiffetent);
                return false;
            }
        });

         question41Input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetHighlights();
                label41.setBackgroundResource(R.drawable.showdiffetent);
                return false;
            }
        });
        question42Input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetHighlights();
                label42.setBackgroundResource(R.drawable.showdiffetent);
                return false;
            }
        });

         question43Input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetHighlights();
                label43.setBackgroundResource(R.drawable.showdiffetent);
                return false;
            }
        });
        // Runs after the estimates are placed in the fields. While offline it overwrites every
        // field, estimates included, with "0".
        loadTargets();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever the five fields hold, including empty text. No local check is
                // made on the values.
                if (NetworkUtils.isConnected(getActivity())) {
                    progressDialog.show();

                    Bundle bundle = new Bundle();

                    bundle.putString("block_id", helper.loadSecureValue(getActivity(), "BLOCKID"));
                    bundle.putString("subcenter_id", helper.loadSecureValue(getActivity(), "SUBCENTERID"));
                    bundle.putString("device_id", deviceId);
                    bundle.putString("action_type", "save_data");

                    // The keys are the bare question IDs, the same IDs the load reply uses in
                    // question_id.
                    bundle.putString("39", question39Input.getText().toString());
                    bundle.putString("40", question40Input.getText().toString());
                    bundle.putString("41", question41Input.getText().toString());
                    bundle.putString("42", question42Input.getText().toString());
                    bundle.putString("43", question43Input.getText().toString());

                    // The dialog shown above stays until onResponse dismisses it.
                    new HttpUploadTask(true, listener,
                            getActivity(),
                           "http://hwc-diary.example/hwc_diary/appsdata/target.php",

                            "http://hwc-diary.example/hwc_diary/appsdata/target.php").execute(bundle);

                } else {
                    Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Clears the fields only. Nothing is sent, and the estimates come back only on the next
        // load.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question39Input.setText("");
                question40Input.setText("");
                question41Input.setText("");
                question42Input.setText("");
                question43Input.setText("");
                resetHighlights();
            }
        });
        return root;
    }

    /**
     * Puts the default background back on all five labels, so at most one label is highlighted at
     * a time.
     */
    private void resetHighlights() {

        label39.setBackgroundResource(R.drawable.table_row_bg);
        label40.setBackgroundResource(R.drawable.table_row_bg);
        label41.setBackgroundResource(R.drawable.table_row_bg);
        label42.setBackgroundResource(R.drawable.table_row_bg);
        label43.setBackgroundResource(R.drawable.table_row_bg);
    }

    /**
     * Expects a zero-based month from 0 to 11, as Calendar.MONTH gives, so 0 maps to "January".
     * Any index outside that range throws ArrayIndexOutOfBoundsException.
     */
    public static String monthName(int index) {
        String[] weekArray = {"January", "February", "March", "April", "May",
                "June", "July", "August", "September", "October", "November",
                "December"};
        return weekArray[index];
    }

    /**
     * Fetches the saved targets online. Offline it fills all five fields with "0" and shows a
     * toast.
     */
    private void loadTargets() {
        if (NetworkUtils.isConnected(getActivity())) {
            progressDialog.show();
            Bundle bundle = new Bundle();

            bundle.putString("block_id", helper.loadSecureValue(getActivity(), "BLOCKID"));
            bundle.putString("subcenter_id", helper.loadSecureValue(getActivity(), "SUBCENTERID"));
            bundle.putString("device_id", deviceId);
            bundle.putString("action_type", "find_data");

            new HttpUploadTask(true, listener,
                    getActivity(),
                    "http://hwc-diary.example/hwc_diary/appsdata/target_data.php",
                    "http://hwc-diary.example/hwc_diary/appsdata/target_data.php").execute(bundle);

        } else {
            // Offline, these zeros replace the estimates that onCreateView put in questions 39 and
            // 42.
            question39Input.setText("0");
            question40Input.setText("0");
            question41Input.setText("0");
            question42Input.setText("0");
            question43Input.setText("0");
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String result, String responseUrl) {
        // Dismissed first, so the dialog clears even when the reply is empty or cannot be parsed.
        progressDialog.dismiss();
        if (result != null && !result.isEmpty()) {
            try {
                JSONObject json = new JSONObject(result);

                if (responseUrl.equals("http://hwc-diary.example/hwc_diary/appsdata/target.php")) {
                    try {

                        String msg = json.getString("message");
                        String status = json.getString("status");
                        // After a successful save the fields are reloaded from the server, so they
                        // show what was stored.
                        if (status.equals("1")) {
                            Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                            loadTargets();
                        } else {
                            Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                } else if (responseUrl.equals("http://hwc-diary.example/hwc_diary/appsdata/target_data.php")) {
                    // Applies the saved targets field by field. Question IDs outside 39 to 43 are
                    // ignored.
                    try {

                        JSONObject target2;
                        target2 = new JSONObject(result);
                        String msg = json.getString("message");
                        String status = json.getString("status");
                        if (status.equals("1")) {

                            JSONArray data = target2.getJSONArray("data");

                            for (int f = 0; f < data.length(); f++) {
                                JSONObject individual = data.getJSONObject(f);
                                String questionId = individual.getString("question_id");
                                String targetForQuestion = individual.getString("set_target");

                                // An entry with a blank ID or blank target is skipped, so its
                                // field keeps its current text.
                                if (questionId == null || questionId.isEmpty() || targetForQuestion == null || targetForQuestion.isEmpty()) {
                                    continue;
                                }
                                // Questions 39 and 42 keep the locally estimated targets
                                if (questionId.equals("39")) {

                                    // Parsing and re-printing the estimate gives the same digits,
                                    // for example "40" stays "40", so the server value for this
                                    // question is never shown.
                                    question39Input.setText("" + Integer.parseInt(estimatedTarget39));
                                }
                                if (questionId.equals("40")) {
                                    question40Input.setText(targetForQuestion);
                                }
                                if (questionId.equals("41")) {
                                    question41Input.setText(targetForQuestion);
                                }
                                if (questionId.equals("42")) {
                                    question42Input.setText("" + Integer.parseInt(estimatedTarget42));
                                }
                                if (questionId.equals("43")) {
                                    question43Input.setText(targetForQuestion);
                                }


                            }

                        } else {
                            // On a failed status the fields keep whatever they held before the
                            // load.
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null or empty reply gives a generic toast, and no branch on the URL is run.
            Toast.makeText(getActivity(), "Some Error Found", Toast.LENGTH_SHORT).show();
        }
    }

}
