/*
 * Shows a daily table of numbered achievement fields next to running totals from the server, loads
 * the saved figures, and uploads new ones. When the view is created, the fragment binds every cell
 * and asks the lookup endpoint for saved figures, or writes zeros when offline. Replies arrive in
 * onResponse, which fills the answers and totals and then colours the totals using achievements
 * and targets stored in the local database. Saving posts the answer fields with block, subcenter
 * and device identifiers, and a status "1" reply starts a fresh lookup so the totals refresh.
 * Replies are routed by comparing the URL passed back with the endpoint literals, and one shared
 * progress dialog is shown before each request and dismissed on every reply.
 */
package com.cylara.aarogyakendra.daily_entry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for entering today's achievement figures and showing their running totals.
 */

public class AchievementFragment extends Fragment implements HttpUploadTask.ResponseListener
{

    /**
     * Supplies, through loadSecureValue, the block and subcenter ids that go into both the save
     * request and the lookup request. It is created in onCreateView, so it is null until the view
     * has been built.
     */
    EncryptedPrefs prefs;

    int pendingCount = 0;
    /**
     * The device's Settings.Secure ANDROID_ID. It is read once when the view is created and sent
     * as device_id with every request this fragment makes.
     */
    String deviceId;
    /**
     * One spinner shared by both requests. It is shown just before the save request and just
     * before the lookup request, and it is dismissed at the top of onResponse whichever endpoint
     * replied. A save followed by a successful reply therefore shows it twice.
     */
    private ProgressDialog progressDialog;
    /**
     * Always set to this fragment and handed to each HttpUploadTask, so replies come back through
     * onResponse. Holding it in a field lets the anonymous save handler pass the fragment as the
     * listener without writing a qualified this.
     */
    HttpUploadTask.ResponseListener listener;
    /**
     * Local store behind the colour rules, through getQuestionList and getReportValue, and the
     * destination for rows from the report reply. It is created with the activity as context each
     * time the view is built.
     */
    DatabaseHelper dbHelper;
    /**
     * Reassigned whenever colorCodeSummaries runs and whenever a report reply is stored.
     * colorCodeSummaries uses only its size, which decides how many colour rules are applied.
     */
    ArrayList<EmployeeDetails> entries;

    /**
     * Editable answer cells. The number in each name is both the string key the value is uploaded
     * under and the question_id it is filled from. There are no fields for 39 to 43, because those
     * ids appear only as targets. Fields 18 and 21 are overwritten by the watchers on fields 1 and
     * 2.
     */
    EditText answerField1, answerField2, answerField3, answerField4, answerField5, answerField6,
            answerField7, answerField8, answerField9, answerField10, answerField11, answerField12, answerField13
            , answerField14, answerField15, answerField16, answerField17, answerField18, answerField19, answerField20,
            answerField21, answerField22, answerField23, answerField24, answerField25, answerField26,
            answerField27, answerField28, answerField29, answerField30, answerField31, answerField32,
            answerField33, answerField34, answerField35, answerField36, answerField37, answerField38,
            answerFieldExtra, answerField44, answerField45, answerField46, answerField47;
    /**
     * Save posts the current answers to the server. Reset only empties the answer fields on the
     * device.
     */
    Button saveButton, resetButton;
    /**
     * Read-only cells that show the server's sum_achievement for each question. colorCodeSummaries
     * sets their backgrounds to red, yellow or green.
     */
    private TextView sumCell1, sumCell2, sumCell3, sumCell4, sumCell5, sumCell6,
            sumCell7, sumCell8, sumCell9, sumCell10, sumCell11, sumCell12,
            sumCell13, sumCell14, sumCell15, sumCell16, sumCell17, sumCell18, sumCell19,
            sumCell20, sumCell21, sumCell22, sumCell23, sumCell24, sumCell25,
            sumCell26, sumCell27, sumCell28, sumCell29, sumCell30, sumCell31,
            sumCell32, sumCell33, sumCell34, sumCell35, sumCell36, sumCell37,
            sumCell38, sumCell44, sumCell45, sumCell46, sumCell47;
    /**
     * Row label cells. Touching an answer field returns all of these to table_row_bg and
     * highlights the one with the same number. rowCellBase is bound but not changed anywhere in
     * this fragment.
     */
    private TextView rowCellBase, rowCell1, rowCell2, rowCell3, rowCell4, rowCell5, rowCell6,
            rowCell7, rowCell8, rowCell9, rowCell10, rowCell11, rowCell12,
            rowCell13, rowCell14, rowCell15, rowCell16, rowCell17, rowCell18, rowCell19,
            rowCell20, rowCell21, rowCell22, rowCell23, rowCell24, rowCell25,
            rowCell26, rowCell27, rowCell28, rowCell29, rowCell30, rowCell31,
            rowCell32, rowCell33, rowCell34, rowCell35, rowCell36, rowCell37,
            rowCell38, rowCell44, rowCell45, rowCell46, rowCell47;
    /**
     * Looked up with the same id as rowCell2 below, so both fields refer to one TextView.
     */
    TextView titleText;
    /**
     * Heading that shows the device's current date when the view is created. It is not updated if
     * the fragment stays open past midnight.
     */
    private TextView todayTitle;

    /**
     * Creates the helpers, binds every cell, starts the first load, and then attaches the watchers
     * and handlers. If the load's reply is delivered after this method returns, the watchers are
     * already in place when that reply writes fields 1 and 2, so fields 18 and 21 follow them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View root = inflater.inflate(R.layout.fragment_achivement, container, false);

        // A fresh instance is made for each view. It is stored in a field so that the save handler
        // and loadSavedData can read the ids later.
        prefs = new EncryptedPrefs();

        listener = this;
        // Uses the activity as context. This requires the fragment to be attached, which holds
        // during onCreateView.
        dbHelper = new DatabaseHelper(getActivity());
        // The fully qualified name reaches the same Settings class that is imported above. The
        // value is kept so that every later request sends the same identifier.
        deviceId = android.provider.Settings.Secure.getString(getActivity().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        //Initializes my ProgressDialog
        progressDialog = new ProgressDialog(getActivity());
        // A window feature must be requested before the dialog is first shown, which happens later
        // in loadSavedData or in the save handler. The dialog then has no title bar above its
        // message.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Indeterminate with a spinner style, because the request reports no progress. Only the
        // message is shown until onResponse dismisses it.
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        titleText = (TextView) root.findViewById(R.id.temp2);
        saveButton = (Button) root.findViewById(R.id.aa_savebutton);
        resetButton = (Button) root.findViewById(R.id.resetbutton);

        todayTitle  = (TextView) root.findViewById(R.id.tv_acheivement);
        // Uses the device clock and its default time zone. A wrong device date shows here but is
        // not sent to the server by this code.
        Date currentTime = Calendar.getInstance().getTime(); //gets the current device time
        // Two-digit day, two-digit month and four-digit year. For example, the ninth day of the
        // third month prints as 09/03 followed by the year.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date = df.format(currentTime);
        todayTitle.setText("Todays Achievement: " + date);
        //Inner Cells

        sumCell1 = (TextView) root.findViewById(R.id.commu1);
        // Total cells use ids commuN and run from 1 to 38 and then 44 to 47, the same set as the
        // answer fields. Ids 39 to 43 have no cell.
        sumCell2 = (TextView) root.findViewById(R.id.commu2);
        sumCell3 = (TextView) root.findViewById(R.id.commu3);
        sumCell4 = (TextView) root.findViewById(R.id.commu4);
        sumCell5 = (TextView) root.findViewById(R.id.commu5);
        sumCell6 = (TextView) root.findViewById(R.id.commu6);
        sumCell7 = (TextView) root.findViewById(R.id.commu7);
        sumCell8 = (TextView) root.findViewById(R.id.commu8);
        sumCell9 = (TextView) root.findViewById(R.id.commu9);
        sumCell10 = (TextView) root.findViewById(R.id.commu10);
        sumCell11 = (TextView) root.findViewById(R.id.commu11);
        sumCell12 = (TextView) root.findViewById(R.id.commu12);
        sumCell13 = (TextView) root.findViewById(R.id.commu13);
        sumCell14 = (TextView) root.findViewById(R.id.commu14);
        sumCell15 = (TextView) root.findViewById(R.id.commu15);
        sumCell16 = (TextView) root.findViewById(R.id.commu16);
        sumCell17 = (TextView) root.findViewById(R.id.commu17);
        sumCell18 = (TextView) root.findViewById(R.id.commu18);
        sumCell19 = (TextView) root.findViewById(R.id.commu19);
        sumCell20 = (TextView) root.findViewById(R.id.commu20);
        sumCell21 = (TextView) root.findViewById(R.id.commu21);
        sumCell22 = (TextView) root.findViewById(R.id.commu22);
        sumCell23 = (TextView) root.findViewById(R.id.commu23);
        sumCell24 = (TextView) root.findViewById(R.id.commu24);
        sumCell25 = (TextView) root.findViewById(R.id.commu25);
        sumCell26 = (TextView) root.findViewById(R.id.commu26);
        sumCell27 = (TextView) root.findViewById(R.id.commu27);
        sumCell28 = (TextView) root.findViewById(R.id.commu28);
        sumCell29 = (TextView) root.findViewById(R.id.commu29);
        sumCell30 = (TextView) root.findViewById(R.id.commu30);
        sumCell31 = (TextView) root.findViewById(R.id.commu31);
        sumCell32 = (TextView) root.findViewById(R.id.commu32);
        sumCell33 = (TextView) root.findViewById(R.id.commu33);
        sumCell34 = (TextView) root.findViewById(R.id.commu34);
        sumCell35 = (TextView) root.findViewById(R.id.commu35);
        sumCell36 = (TextView) root.findViewById(R.id.commu36);
        sumCell37 = (TextView) root.findViewById(R.id.commu37);
        sumCell38 = (TextView) root.findViewById(R.id.commu38);
        sumCell44 = (TextView) root.findViewById(R.id.commu44);
        sumCell45 = (TextView) root.findViewById(R.id.commu45);
        sumCell46 = (TextView) root.findViewById(R.id.commu46);
        sumCell47 = (TextView) root.findViewById(R.id.commu47);

        //Inner Cells
        rowCellBase = (TextView) root.findViewById(R.id.temp);
        // Label cells use ids tempN. temp2 was already looked up for titleText, so both fields
        // share that view.
        rowCell1 = (TextView) root.findViewById(R.id.temp1);
        rowCell2 = (TextView) root.findViewById(R.id.temp2);
        rowCell3 = (TextView) root.findViewById(R.id.temp3);
        rowCell4 = (TextView) root.findViewById(R.id.temp4);
        rowCell5 = (TextView) root.findViewById(R.id.temp5);
        rowCell6 = (TextView) root.findViewById(R.id.temp6);
        rowCell7 = (TextView) root.findViewById(R.id.temp7);
        rowCell8 = (TextView) root.findViewById(R.id.temp8);
        rowCell9 = (TextView) root.findViewById(R.id.temp9);
        rowCell10 = (TextView) root.findViewById(R.id.temp10);
        rowCell11 = (TextView) root.findViewById(R.id.temp11);
        rowCell12 = (TextView) root.findViewById(R.id.temp12);
        rowCell13 = (TextView) root.findViewById(R.id.temp13);
        rowCell14 = (TextView) root.findViewById(R.id.temp14);
        rowCell15 = (TextView) root.findViewById(R.id.temp15);
        rowCell16 = (TextView) root.findViewById(R.id.temp16);
        rowCell17 = (TextView) root.findViewById(R.id.temp17);
        rowCell18 = (TextView) root.findViewById(R.id.temp18);
        rowCell19 = (TextView) root.findViewById(R.id.temp19);
        rowCell20 = (TextView) root.findViewById(R.id.temp20);
        rowCell21 = (TextView) root.findViewById(R.id.temp21);
        rowCell22 = (TextView) root.findViewById(R.id.temp22);
        rowCell23 = (TextView) root.findViewById(R.id.temp23);
        rowCell24 = (TextView) root.findViewById(R.id.temp24);
        rowCell25 = (TextView) root.findViewById(R.id.temp25);
        rowCell26 = (TextView) root.findViewById(R.id.temp26);
        rowCell27 = (TextView) root.findViewById(R.id.temp27);
        rowCell28 = (TextView) root.findViewById(R.id.temp28);
        rowCell29 = (TextView) root.findViewById(R.id.temp29);
        rowCell30 = (TextView) root.findViewById(R.id.temp30);
        rowCell31 = (TextView) root.findViewById(R.id.temp31);
        rowCell32 = (TextView) root.findViewById(R.id.temp32);
        rowCell33 = (TextView) root.findViewById(R.id.temp33);
        rowCell34 = (TextView) root.findViewById(R.id.temp34);
        rowCell35 = (TextView) root.findViewById(R.id.temp35);
        rowCell36 = (TextView) root.findViewById(R.id.temp36);
        rowCell37 = (TextView) root.findViewById(R.id.temp37);
        rowCell38 = (TextView) root.findViewById(R.id.temp38);
        rowCell44 = (TextView) root.findViewById(R.id.temp44);
        rowCell45 = (TextView) root.findViewById(R.id.temp45);
        rowCell46 = (TextView) root.findViewById(R.id.temp46);
        rowCell47 = (TextView) root.findViewById(R.id.temp47);

        // Answer fields use ids edittext_N. Each one must be bound before loadSavedData runs,
        // because the offline path writes to all of them at once.
        answerField1 = (EditText) root.findViewById(R.id.edittext_1);
        answerField2 = (EditText) root.findViewById(R.id.edittext_2);
        answerField3 = (EditText) root.findViewById(R.id.edittext_3);
        answerField4 = (EditText) root.findViewById(R.id.edittext_4);
        answerField5 = (EditText) root.findViewById(R.id.edittext_5);

        answerField6 = (EditText) root.findViewById(R.id.edittext_6);
        answerField7 = (EditText) root.findViewById(R.id.edittext_7);
        answerField8 = (EditText) root.findViewById(R.id.edittext_8);
        answerField9 = (EditText) root.findViewById(R.id.edittext_9);
        answerField10 = (EditText) root.findViewById(R.id.edittext_10);
        answerField11 = (EditText) root.findViewById(R.id.edittext_11);
        answerField12 = (EditText) root.findViewById(R.id.edittext_12);
        answerField13 = (EditText) root.findViewById(R.id.edittext_13);
        answerField14 = (EditText) root.findViewById(R.id.edittext_14);
        answerField15 = (EditText) root.findViewById(R.id.edittext_15);
        answerField16 = (EditText) root.findViewById(R.id.edittext_16);
        answerField17 = (EditText) root.findViewById(R.id.edittext_17);
        answerField18 = (EditText) root.findViewById(R.id.edittext_18);
        answerField19 = (EditText) root.findViewById(R.id.edittext_19);
        answerField20 = (EditText) root.findViewById(R.id.edittext_20);
        answerField21 = (EditText) root.findViewById(R.id.edittext_21);
        answerField22 = (EditText) root.findViewById(R.id.edittext_22);
        answerField23 = (EditText) root.findViewById(R.id.edittext_23);
        answerField24 = (EditText) root.findViewById(R.id.edittext_24);
        answerField25 = (EditText) root.findViewById(R.id.edittext_25);
        answerField26 = (EditText) root.findViewById(R.id.edittext_26);
        answerField27 = (EditText) root.findViewById(R.id.edittext_27);
        answerField28 = (EditText) root.findViewById(R.id.edittext_28);
        answerField29 = (EditText) root.findViewById(R.id.edittext_29);
        answerField30 = (EditText) root.findViewById(R.id.edittext_30);
        answerField31 = (EditText) root.findViewById(R.id.edittext_31);
        answerField32 = (EditText) root.findViewById(R.id.edittext_32);
        answerField33 = (EditText) root.findViewById(R.id.edittext_33);
        answerField34 = (EditText) root.findViewById(R.id.edittext_34);
        answerField35 = (EditText) root.findViewById(R.id.edittext_35);
        answerField36 = (EditText) root.findViewById(R.id.edittext_36);
        answerField37 = (EditText) root.findViewById(R.id.edittext_37);
        answerField38 = (EditText) root.findViewById(R.id.edittext_38);

        // Numbering resumes at 44, matching the totals and labels. answerFieldExtra is not looked
        // up here, which is why the reset handler checks it for null.
        answerField44 = (EditText) root.findViewById(R.id.edittext_44);
        answerField45 = (EditText) root.findViewById(R.id.edittext_45);
        answerField46 = (EditText) root.findViewById(R.id.edittext_46);
        answerField47 = (EditText) root.findViewById(R.id.edittext_47);

        // Called before the watchers are attached. On the offline path the zeros are therefore
        // written straight into every field, including 18 and 21, instead of being mirrored from
        // fields 1 and 2.
        loadSavedData();
        // Answer 1 is mirrored into answer 18
        answerField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Copies the whole current text rather than the changed span, so after each
                // keystroke field 18 matches field 1 exactly. A value typed into field 18 directly
                // lasts only until field 1 changes again.
                answerField18.setText(s.toString());

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Writes the same text again once the edit is complete. Field 18 has no watcher of
                // its own, so neither write starts another round of callbacks.
                answerField18.setText(s.toString());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
       });

        // Answer 2 is mirrored into answer 21
        answerField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same mirroring as above, from field 2 into field 21. Anything typed into field
                // 21 is replaced on the next change to field 2.
                answerField21.setText(s.toString());

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Second write of the same text. Field 21 has no watcher, so the writes do not
                // chain.
                answerField21.setText(s.toString());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // Builds one form-style request from the current field texts and sends it only when a
        // network is available. Otherwise the values stay in the fields for another try.
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check runs at the moment of the click. When it fails, nothing is stored or
                // queued on the device and only a toast is shown.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {

                    Bundle bundle = new Bundle();
                    // Block and subcenter ids are read from the encrypted preferences at each
                    // save, so a change to those preferences applies to the next save without
                    // rebuilding the view.
                    bundle.putString("block_id", prefs.loadSecureValue(getActivity(),"BLOCKID"));
                    bundle.putString("subcenter_id", prefs.loadSecureValue(getActivity(),"SUBCENTERID"));
                    bundle.putString("device_id", deviceId);
                    // save_data marks this as an upload, as opposed to the find_data lookup. The
                    // same identifying keys are sent in both.
                    bundle.putString("action_type", "save_data");

                    // Keys are the question ids as strings. Each value is the field's text as
                    // typed, so an empty string is sent after a reset and nothing is checked on
                    // the device.
                    bundle.putString("1", answerField1.getText().toString());
                    bundle.putString("2", answerField2.getText().toString());
                    bundle.putString("3", answerField3.getText().toString());
                    bundle.putString("4", answerField4.getText().toString());
                    bundle.putString("5", answerField5.getText().toString());
                    bundle.putString("6", answerField6.getText().toString());
                    bundle.putString("7", answerField7.getText().toString());
                    bundle.putString("8", answerField8.getText().toString());
                    bundle.putString("9", answerField9.getText().toString());
                    bundle.putString("10", answerField10.getText().toString());
                    bundle.putString("11", answerField11.getText().toString());
                    bundle.putString("12", answerField12.getText().toString());
                    bundle.putString("13", answerField13.getText().toString());
                    bundle.putString("14", answerField14.getText().toString());
                    bundle.putString("15", answerField15.getText().toString());
                    bundle.putString("16", answerField16.getText().toString());
                    bundle.putString("17", answerField17.getText().toString());
                    // Key 18 carries field 18's text. That is a copy of field 1 unless field 18
                    // was edited after field 1 last changed. Key 21 below relates to field 2 in
                    // the same way.
                    bundle.putString("18", answerField18.getText().toString());
                    bundle.putString("19", answerField19.getText().toString());
                    bundle.putString("20", answerField20.getText().toString());
                    bundle.putString("21", answerField21.getText().toString());
                    bundle.putString("22", answerField22.getText().toString());
                    bundle.putString("23", answerField23.getText().toString());
                    bundle.putString("24", answerField24.getText().toString());
                    bundle.putString("25", answerField25.getText().toString());
                    bundle.putString("26", answerField26.getText().toString());
                    bundle.putString("27", answerField27.getText().toString());
                    bundle.putString("28", answerField28.getText().toString());
                    bundle.putString("29", answerField29.getText().toString());
                    bundle.putString("30", answerField30.getText().toString());
                    bundle.putString("31", answerField31.getText().toString());
                    bundle.putString("32", answerField32.getText().toString());
                    bundle.putString("33", answerField33.getText().toString());
                    bundle.putString("34", answerField34.getText().toString());
                    bundle.putString("35", answerField35.getText().toString());
                    bundle.putString("36", answerField36.getText().toString());
                    bundle.putString("37", answerField37.getText().toString());
                    bundle.putString("38", answerField38.getText().toString());

                    // Keys jump from 38 to 44 because fields 39 to 43 do not exist.
                    // answerFieldExtra is not sent.
                    bundle.putString("44", answerField44.getText().toString());
                    bundle.putString("45", answerField45.getText().toString());
                    bundle.putString("46", answerField46.getText().toString());
                    bundle.putString("47", answerField47.getText().toString());



                    // onResponse recognises the save reply by comparing against this exact
                    // literal. Changing one copy without the other would leave save replies
                    // unhandled.
                    String urlString= "https://health-portal.example/hwc_diary/appsdata/achievement.php";
                    // Shown before the task starts. It stays up until onResponse dismisses it, and
                    // it reappears if a successful save leads to a reload.
                    progressDialog.show();
                    // The URL is passed twice. onResponse receives a url argument and decides
                    // which reply it is by comparing that argument with the literals, so the value
                    // passed back must match exactly.
                    new HttpUploadTask(true, listener, getActivity(), urlString, urlString).execute(bundle);
                }
                else
                {
                    // Shown only when no network is available at the moment of the click.
                    Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each touch handler returns all labels to the plain background, highlights the label with
        // the same number, and focuses its own field. Returning false leaves the event unconsumed,
        // so the EditText still places the cursor and opens the keyboard. The handler runs for
        // every motion event of a gesture, not only the first.
        answerField1.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Clearing every label first keeps at most one row highlighted at a time.
                resetRowBackgrounds();
                rowCell1.setBackgroundResource(R.drawable.showdiffetent);
                answerField1.requestFocus();
                return false;
            }
        });

        // Same pattern for field 2. In each handler, the label cell and the field must carry the
        // same number, or the wrong row lights up.
        answerField2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell2.setBackgroundResource(R.drawable.showdiffetent);
                answerField2.requestFocus();
                return false;
            }
        });
        answerField3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell3.setBackgroundResource(R.drawable.showdiffetent);
                answerField3.requestFocus();
                return false;
            }
        });
        answerField4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell4.setBackgroundResource(R.drawable.showdiffetent);
                answerField4.requestFocus();
                return false;
            }
        });
        answerField5.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell5.setBackgroundResource(R.drawable.showdiffetent);
                answerField5.requestFocus();
                return false;
            }
        });
        answerField6.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell6.setBackgroundResource(R.drawable.showdiffetent);
                answerField6.requestFocus();
                return false;
            }
        });
        answerField7.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell7.setBackgroundResource(R.drawable.showdiffetent);
                answerField7.requestFocus();
                return false;
            }
        });
        answerField8.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell8.setBackgroundResource(R.drawable.showdiffetent);
                answerField8.requestFocus();
                return false;
            }
        });
        answerField9.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell9.setBackgroundResource(R.drawable.showdiffetent);
                answerField9.requestFocus();
                return false;
            }
        });
        answerField10.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell10.setBackgroundResource(R.drawable.showdiffetent);
                answerField10.requestFocus();
                return false;
            }
        });
        answerField11.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell11.setBackgroundResource(R.drawable.showdiffetent);
                answerField11.requestFocus();
                return false;
            }
        });
        answerField12.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell12.setBackgroundResource(R.drawable.showdiffetent);
                answerField12.requestFocus();
                return false;
            }
        });
        answerField13.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell13.setBackgroundResource(R.drawable.showdiffetent);
                answerField13.requestFocus();
                return false;
            }
        });
        answerField14.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell14.setBackgroundResource(R.drawable.showdiffetent);
                answerField14.requestFocus();
                return false;
            }
        });
        answerField15.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell15.setBackgroundResource(R.drawable.showdiffetent);
                answerField15.requestFocus();
                return false;
            }
        });
        answerField16.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell16.setBackgroundResource(R.drawable.showdiffetent);
                answerField16.requestFocus();
                return false;
            }
        });
        answerField17.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell17.setBackgroundResource(R.drawable.showdiffetent);
                answerField17.requestFocus();
                return false;
            }
        });
        // Field 18 can be focused and edited like the others. Its content is still replaced
        // whenever field 1 changes, including when a lookup reply sets field 1.
        answerField18.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell18.setBackgroundResource(R.drawable.showdiffetent);
                answerField18.requestFocus();
                return false;
            }
        });
        answerField19.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell19.setBackgroundResource(R.drawable.showdiffetent);
                answerField19.requestFocus();
                return false;
            }
        });
        answerField20.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell20.setBackgroundResource(R.drawable.showdiffetent);
                answerField20.requestFocus();
                return false;
            }
        });
        // As with field 18, any content entered here lasts only until field 2 changes next.
        answerField21.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell21.setBackgroundResource(R.drawable.showdiffetent);
                answerField21.requestFocus();
                return false;
            }
        });
        answerField22.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell22.setBackgroundResource(R.drawable.showdiffetent);
                answerField22.requestFocus();
                return false;
            }
        });
        answerField23.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell23.setBackgroundResource(R.drawable.showdiffetent);
                answerField23.requestFocus();
                return false;
            }
        });
        answerField24.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell24.setBackgroundResource(R.drawable.showdiffetent);
                answerField24.requestFocus();
                return false;
            }
        });

        answerField25.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell25.setBackgroundResource(R.drawable.showdiffetent);
                answerField25.requestFocus();
                return false;
            }
        });

        answerField26.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell26.setBackgroundResource(R.drawable.showdiffetent);
                answerField26.requestFocus();
                return false;
            }
        });
        answerField27.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell27.setBackgroundResource(R.drawable.showdiffetent);
                answerField27.requestFocus();
                return false;
            }
        });
        answerField28.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell28.setBackgroundResource(R.drawable.showdiffetent);
                answerField28.requestFocus();
                return false;
            }
        });
        answerField29.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell29.setBackgroundResource(R.drawable.showdiffetent);
                answerField29.requestFocus();
                return false;
            }
        });
        answerField30.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell30.setBackgroundResource(R.drawable.showdiffetent);
                answerField30.requestFocus();
                return false;
            }
        });
        answerField31.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell31.setBackgroundResource(R.drawable.showdiffetent);
                answerField31.requestFocus();
                return false;
            }
        });
        answerField32.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell32.setBackgroundResource(R.drawable.showdiffetent);
                answerField32.requestFocus();
                return false;
            }
        });
        answerField33.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell33.setBackgroundResource(R.drawable.showdiffetent);
                answerField33.requestFocus();
                return false;
            }
        });
        answerField34.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell34.setBackgroundResource(R.drawable.showdiffetent);
                answerField34.requestFocus();
                return false;
            }
        });
        answerField35.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell35.setBackgroundResource(R.drawable.showdiffetent);
                answerField35.requestFocus();
                return false;
            }
        });
        answerField36.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell36.setBackgroundResource(R.drawable.showdiffetent);
                answerField36.requestFocus();
                return false;
            }
        });
        answerField37.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell37.setBackgroundResource(R.drawable.showdiffetent);
                answerField37.requestFocus();
                return false;
            }
        });

        // The handlers continue for 44 to 47 with the same reset-then-highlight order, matching
        // the label cells bound for those numbers.
        answerField44.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell44.setBackgroundResource(R.drawable.showdiffetent);
                answerField44.requestFocus();
                return false;
            }
        });
        answerField45.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell45.setBackgroundResource(R.drawable.showdiffetent);
                answerField45.requestFocus();
                return false;
            }
        });
        answerField46.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell46.setBackgroundResource(R.drawable.showdiffetent);
                answerField46.requestFocus();
                return false;
            }
        });
        answerField47.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetRowBackgrounds();
                rowCell47.setBackgroundResource(R.drawable.showdiffetent);
                answerField47.requestFocus();
                return false;
            }
        });

        // Empties the answer fields on the device only. Totals, total colours, the row highlight
        // and the server's data are left as they are, and the fields are set to empty strings
        // rather than to the zeros used when offline.
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing field 1 fires its watcher, so field 18 is already empty before its own
                // line below. Clearing field 2 has the same effect on field 21.
                answerField1.setText("");
                answerField2.setText("");
                answerField3.setText("");
                answerField4.setText("");
                answerField5.setText("");
                answerField6.setText("");
                answerField7.setText("");
                answerField8.setText("");
                answerField9.setText("");
                answerField10.setText("");
                answerField11.setText("");
                answerField12.setText("");
                answerField13.setText("");
                answerField14.setText("");
                answerField15.setText("");
                answerField16.setText("");
                answerField17.setText("");
                answerField18.setText("");
                answerField19.setText("");
                answerField20.setText("");
                answerField21.setText("");
                answerField22.setText("");
                answerField23.setText("");
                answerField24.setText("");
                answerField25.setText("");
                answerField26.setText("");
                answerField27.setText("");
                answerField28.setText("");
                answerField29.setText("");
                answerField30.setText("");
                answerField31.setText("");
                answerField32.setText("");
                answerField33.setText("");
                answerField34.setText("");
                answerField35.setText("");
                answerField36.setText("");
                answerField37.setText("");
                answerField38.setText("");
                // this field is never bound to a view
                if (answerFieldExtra != null) {
                    answerFieldExtra.setText("");
                }

                // Fields 44 to 47 are cleared after the null-checked extra field. The order does
                // not matter here, because none of these fields has a watcher.
                answerField44.setText("");
                answerField45.setText("");
                answerField46.setText("");
                answerField47.setText("");


            }
        });

        // The returned view is also where all the cell fields point, so they stay valid only for
        // this view's lifetime.
        return root;
    }

    /**
     * Fills the form from the server when a network is available, and with zeros otherwise. It is
     * called when the view is created and again after each save that succeeds.
     */
    private void loadSavedData()
    {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The dialog is shown only on this path. The offline path below never shows it, so it
            // has nothing to dismiss.
            progressDialog.show();
            Bundle bundle = new Bundle();
            bundle.putString("block_id", prefs.loadSecureValue(getActivity(),"BLOCKID"));
            bundle.putString("subcenter_id", prefs.loadSecureValue(getActivity(),"SUBCENTERID"));
            bundle.putString("device_id", deviceId);
            // find_data asks the lookup endpoint for stored figures. The reply's data array is
            // matched against question ids in onResponse.
            bundle.putString("action_type", "find_data");

            // This literal must match the one compared in onResponse, or the lookup reply is
            // ignored and nothing is filled in.
            String urlString= "https://health-portal.example/hwc_diary/appsdata/achievement_data.php";
            new HttpUploadTask(true, listener, getActivity(), urlString, urlString).execute(bundle);
        }
        else
        {
            // Offline, every answer field is set to zero, including 18 and 21 directly. The total
            // cells keep whatever they showed before, and no colouring runs, because
            // colorCodeSummaries is reached only from a lookup reply.
            answerField1.setText("0");
            answerField2.setText("0");
            answerField3.setText("0");
            answerField4.setText("0");
            answerField5.setText("0");
            answerField6.setText("0");
            answerField7.setText("0");
            answerField8.setText("0");
            answerField9.setText("0");
            answerField10.setText("0");
            answerField11.setText("0");
            answerField12.setText("0");
            answerField13.setText("0");
            answerField14.setText("0");
            answerField15.setText("0");
            answerField16.setText("0");
            answerField17.setText("0");
            answerField18.setText("0");
            answerField19.setText("0");
            answerField20.setText("0");
            answerField21.setText("0");
            answerField22.setText("0");
            answerField23.setText("0");
            answerField24.setText("0");
            answerField25.setText("0");
            answerField26.setText("0");
            answerField27.setText("0");
            answerField28.setText("0");
            answerField29.setText("0");
            answerField30.setText("0");
            answerField31.setText("0");
            answerField32.setText("0");
            answerField33.setText("0");
            answerField34.setText("0");
            answerField35.setText("0");
            answerField36.setText("0");
            answerField37.setText("0");
            answerField38.setText("0");
            answerField44.setText("0");
            answerField45.setText("0");
            answerField46.setText("0");
            answerField47.setText("0");

            // The toast appears after the zeros are written, so the form is already filled when
            // the message shows.
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns labels 1 to 38 and 44 to 47 to the plain row background. rowCellBase is left alone,
     * and the caller applies the highlight after this.
     */
    private void resetRowBackgrounds() {
        rowCell1.setBackgroundResource(R.drawable.table_row_bg);
        rowCell2.setBackgroundResource(R.drawable.table_row_bg);
        rowCell3.setBackgroundResource(R.drawable.table_row_bg);
        rowCell4.setBackgroundResource(R.drawable.table_row_bg);
        rowCell5.setBackgroundResource(R.drawable.table_row_bg);
        rowCell6.setBackgroundResource(R.drawable.table_row_bg);
        rowCell7.setBackgroundResource(R.drawable.table_row_bg);
        rowCell8.setBackgroundResource(R.drawable.table_row_bg);
        rowCell9.setBackgroundResource(R.drawable.table_row_bg);
        rowCell10.setBackgroundResource(R.drawable.table_row_bg);
        rowCell11.setBackgroundResource(R.drawable.table_row_bg);
        rowCell12.setBackgroundResource(R.drawable.table_row_bg);
        rowCell13.setBackgroundResource(R.drawable.table_row_bg);
        rowCell14.setBackgroundResource(R.drawable.table_row_bg);
        rowCell15.setBackgroundResource(R.drawable.table_row_bg);
        rowCell16.setBackgroundResource(R.drawable.table_row_bg);
        rowCell17.setBackgroundResource(R.drawable.table_row_bg);
        rowCell18.setBackgroundResource(R.drawable.table_row_bg);
        rowCell19.setBackgroundResource(R.drawable.table_row_bg);
        rowCell20.setBackgroundResource(R.drawable.table_row_bg);
        rowCell21.setBackgroundResource(R.drawable.table_row_bg);
        rowCell22.setBackgroundResource(R.drawable.table_row_bg);
        rowCell23.setBackgroundResource(R.drawable.table_row_bg);
        rowCell24.setBackgroundResource(R.drawable.table_row_bg);
        rowCell25.setBackgroundResource(R.drawable.table_row_bg);
        rowCell26.setBackgroundResource(R.drawable.table_row_bg);
        rowCell27.setBackgroundResource(R.drawable.table_row_bg);
        rowCell28.setBackgroundResource(R.drawable.table_row_bg);
        rowCell29.setBackgroundResource(R.drawable.table_row_bg);
        rowCell30.setBackgroundResource(R.drawable.table_row_bg);
        rowCell31.setBackgroundResource(R.drawable.table_row_bg);
        rowCell32.setBackgroundResource(R.drawable.table_row_bg);
        rowCell33.setBackgroundResource(R.drawable.table_row_bg);
        rowCell34.setBackgroundResource(R.drawable.table_row_bg);
        rowCell35.setBackgroundResource(R.drawable.table_row_bg);
        rowCell36.setBackgroundResource(R.drawable.table_row_bg);
        rowCell37.setBackgroundResource(R.drawable.table_row_bg);
        rowCell38.setBackgroundResource(R.drawable.table_row_bg);
        rowCell44.setBackgroundResource(R.drawable.table_row_bg);
        rowCell45.setBackgroundResource(R.drawable.table_row_bg);
        rowCell46.setBackgroundResource(R.drawable.table_row_bg);
        rowCell47.setBackgroundResource(R.drawable.table_row_bg);
    }

    /*
    1.Response
        >> if error >> print Error
        >> else
            >> Check which api response
        >> Retrived api response parsed
     */

    @Override
    public void onResponse(String response, String url)
    {
            // Every reply is logged in full at error level before any checks, including empty
            // ones.
            Log.e("Response", ">>>>>>>" + response);
            // Dismissing first means every exit path below leaves the spinner closed, including
            // parse failures and unknown URLs.
            progressDialog.dismiss();

            // A null or empty reply produces a generic toast. Nothing is retried, and the fields
            // keep their current values.
            if (response != null && !response.isEmpty())
            {
                try
                {
                    // A reply that is not a JSON object throws here. The outer catch only prints
                    // the stack trace, so the user sees no message.
                    JSONObject jsonObject = new JSONObject(response);

                    // Routing depends on the url passed back by the upload task matching the save
                    // literal character for character.
                    if (url.equals("https://health-portal.example/hwc_diary/appsdata/achievement.php"))
                    {
                        try
                        {
                            // The message is read before the status. If the message key is
                            // missing, a JSONException goes to the inner catch, so no toast
                            // appears and no reload happens.
                            String msg = jsonObject.getString("message");
                            // The status is compared as text. org.json's getString turns a numeric
                            // 1 into "1", so a numeric or string status both succeed.
                            if (jsonObject.getString("status").equals("1"))
                            {
                                // A successful save starts a fresh lookup. That lookup shows the
                                // dialog again and later refills the answers, totals and colours
                                // from the server's reply.
                                loadSavedData();
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            } else
                            {
                                // Any other status shows the server's message. The fields keep
                                // what the user entered, so the save can be tried again.
                                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else if (url.equals("https://health-portal.example/hwc_diary/appsdata/achievement_data.php"))
                    {                        try
                        {
                            // Parses the same text a second time. jsonObject1 supplies only the
                            // data array, while status and message come from jsonObject. Both hold
                            // the same content.
                            JSONObject jsonObject1 = new JSONObject(response);
                            String msg = jsonObject.getString("message");
                            // The data array is read only for status "1". Any other status skips
                            // filling and colouring and shows the message instead.
                            if (jsonObject.getString("status").equals("1")) {
                                // getJSONArray throws if data is missing or is not an array. The
                                // inner catch then prints the stack trace, and no fields or
                                // colours change.
                                JSONArray jsonArray = jsonObject1.getJSONArray("data");

                                // Each element is one question row. An empty array changes no
                                // fields but still leads to colorCodeSummaries below.
                                int sizeofArray = jsonArray.length();
                                for (int index = 0; index < sizeofArray; index++) {
                                    JSONObject tempObject = jsonArray.getJSONObject(index);
                                    // Each row must contain question_id, get_achievement and
                                    // sum_achievement. A missing key throws and ends the loop:
                                    // rows already handled keep their values, and
                                    // colorCodeSummaries is skipped.
                                    String question_id = tempObject.getString("question_id");
                                    String get_achievement = tempObject.getString("get_achievement");

                                    // The total is not part of the check below. It is written
                                    // whenever the row's id matches, whatever its value.
                                    String sum_achievement = tempObject.getString("sum_achievement");

                                    if (question_id != null && question_id != ""
                                            && get_achievement != null && get_achievement != "") {
                                        // Each row is tested against every id in turn. For
                                        // example, a row with question_id "5", get_achievement
                                        // "12" and sum_achievement "140" sets field 5 to 12 and
                                        // total cell 5 to 140. If two rows share an id, the later
                                        // one wins, and ids with no matching block are ignored.
                                        if(question_id.equals("1")) {
                                            // Setting field 1 fires its watcher, so field 18
                                            // receives this same value.
                                            answerField1.setText(get_achievement);
                                            sumCell1.setText(sum_achievement);
                                        }
                                        if(question_id.equals("2")) {
                                            // Setting field 2 fires its watcher, so field 21
                                            // receives this same value.
                                            answerField2.setText(get_achievement);
                                            sumCell2.setText(sum_achievement);
                                        }
                                        if(question_id.equals("3")) {
                                            answerField3.setText(get_achievement);
                                            sumCell3.setText(sum_achievement);
                                        }
                                        if(question_id.equals("4")) {
                                            answerField4.setText(get_achievement);
                                            sumCell4.setText(sum_achievement);
                                        }
                                        if(question_id.equals("5")) {
                                            answerField5.setText(get_achievement);
                                            sumCell5.setText(sum_achievement);
                                        }
                                        if(question_id.equals("6")) {
                                            answerField6.setText(get_achievement);
                                            sumCell6.setText(sum_achievement);
                                        }
                                        if(question_id.equals("7")) {
                                            answerField7.setText(get_achievement);
                                            sumCell7.setText(sum_achievement);
                                        }
                                        if(question_id.equals("8")) {
                                            answerField8.setText(get_achievement);
                                            sumCell8.setText(sum_achievement);
                                        }
                                        if(question_id.equals("9")) {
                                            answerField9.setText(get_achievement);
                                            sumCell9.setText(sum_achievement);
                                        }
                                        if(question_id.equals("10")) {
                                            answerField10.setText(get_achievement);
                                            sumCell10.setText(sum_achievement);
                                        }
                                        if(question_id.equals("11")) {
                                            answerField11.setText(get_achievement);
                                            sumCell11.setText(sum_achievement);
                                        }
                                        if(question_id.equals("12")) {
                                            answerField12.setText(get_achievement);
                                            sumCell12.setText(sum_achievement);
                                        }
                                        if(question_id.equals("13")) {
                                            answerField13.setText(get_achievement);
                                            sumCell13.setText(sum_achievement);
                                        }
                                        if(question_id.equals("14")) {
                                            answerField14.setText(get_achievement);
                                            sumCell14.setText(sum_achievement);
                                        }
                                        if(question_id.equals("15")) {
                                            answerField15.setText(get_achievement);
                                            sumCell15.setText(sum_achievement);
                                        }
                                        if(question_id.equals("16")) {
                                            answerField16.setText(get_achievement);
                                            sumCell16.setText(sum_achievement);
                                        }
                                        if(question_id.equals("17")) {
                                            answerField17.setText(get_achievement);
                                            sumCell17.setText(sum_achievement);
                                        }
                                        if(question_id.equals("18")){
                                          // Only the total is set for 18. The answer field already
                                          // holds whatever question 1 produced through the
                                          // watcher.
                                          sumCell18.setText(sum_achievement);
                                        }
                                        if(question_id.equals("19")) {
                                            answerField19.setText(get_achievement);
                                            sumCell19.setText(sum_achievement);
                                        }
                                        if(question_id.equals("20")) {
                                            answerField20.setText(get_achievement);
                                            sumCell20.setText(sum_achievement);
                                        }
                                        if(question_id.equals("21")){
                                            // Only the total is set for 21. The answer field
                                            // follows field 2 through its watcher.
                                            sumCell21.setText(sum_achievement);
                                        }
                                        if(question_id.equals("22")) {
                                            answerField22.setText(get_achievement);
                                            sumCell22.setText(sum_achievement);
                                        }
                                        if(question_id.equals("23")) {
                                            answerField23.setText(get_achievement);
                                            sumCell23.setText(sum_achievement);
                                        }
                                        if(question_id.equals("24")) {
                                            answerField24.setText(get_achievement);
                                            sumCell24.setText(sum_achievement);
                                        }
                                        if(question_id.equals("25")) {
                                            answerField25.setText(get_achievement);
                                            sumCell25.setText(sum_achievement);
                                        }
                                        if(question_id.equals("26")) {
                                            answerField26.setText(get_achievement);
                                            sumCell26.setText(sum_achievement);
                                        }
                                        if(question_id.equals("27")) {
                                            answerField27.setText(get_achievement);
                                            sumCell27.setText(sum_achievement);
                                        }

                                        if(question_id.equals("28")) {
                                            answerField28.setText(get_achievement);
                                            sumCell28.setText(sum_achievement);
                                        }
                                        if(question_id.equals("29")) {
                                            answerField29.setText(get_achievement);
                                            sumCell29.setText(sum_achievement);
                                        }
                                        if(question_id.equals("30")) {
                                            answerField30.setText(get_achievement);
                                            sumCell30.setText(sum_achievement);
                                        }
                                        if(question_id.equals("31")) {
                                            answerField31.setText(get_achievement);
                                            sumCell31.setText(sum_achievement);
                                        }
                                        if(question_id.equals("32")) {
                                            answerField32.setText(get_achievement);
                                            sumCell32.setText(sum_achievement);
                                        }
                                        if(question_id.equals("33")) {
                                            answerField33.setText(get_achievement);
                                            sumCell33.setText(sum_achievement);
                                        }
                                        if(question_id.equals("34")) {
                                            answerField34.setText(get_achievement);
                                            sumCell34.setText(sum_achievement);
                                        }
                                        if(question_id.equals("35")) {
                                            answerField35.setText(get_achievement);
                                            sumCell35.setText(sum_achievement);
                                        }
                                        if(question_id.equals("36")) {
                                            answerField36.setText(get_achievement);
                                            sumCell36.setText(sum_achievement);
                                        }
                                        if(question_id.equals("37")) {
                                            answerField37.setText(get_achievement);
                                            sumCell37.setText(sum_achievement);
                                        }
                                        if(question_id.equals("38")) {
                                            // Question 38 gets its answer and total here. It is
                                            // also the last id before the jump to 44.
                                            answerField38.setText(get_achievement);
                                            sumCell38.setText(sum_achievement);
                                        }
                                        // Ids 39 to 43 have no block, so rows carrying them change
                                        // nothing on screen. The colour rules read their targets
                                        // from the database instead.
                                        if(question_id.equals("44")) {
                                            answerField44.setText(get_achievement);
                                            sumCell44.setText(sum_achievement);
                                        }
                                        if(question_id.equals("45")) {
                                            answerField45.setText(get_achievement);
                                            sumCell45.setText(sum_achievement);
                                        }
                                        if(question_id.equals("46")) {
                                            answerField46.setText(get_achievement);
                                            sumCell46.setText(sum_achievement);
                                        }
                                        if(question_id.equals("47")) {
                                            answerField47.setText(get_achievement);
                                            sumCell47.setText(sum_achievement);
                                        }

                                    }
                                }
                                // Runs once after all rows are handled. The colours come from the
                                // local database, not from the values just written. Within this
                                // fragment, only the report branch below writes to that database.
                                colorCodeSummaries();
                            } else {
                                // The server's message is shown, and the fields keep their earlier
                                // values.
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }



                    // A separate if rather than an else-if, so it is checked even after one of the
                    // branches above has run. It handles replies from the report endpoint, which
                    // are stored locally rather than shown.
                    if (url.equals("http://health-portal.example/hwc_diary/appsdata/report_data.php"))
                    {
                        try {
                        // The data array is required here too. Without it, the inner catch prints
                        // the stack trace and nothing is stored.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (!jsonArray.equals("null"))
                        {
                            EmployeeDetails details_entry;
                            // Rows are kept only when the question table already exists. Otherwise
                            // the reply is dropped without a message.
                            boolean isExist = dbHelper.isTableExists();
                            if(isExist) {
                                details_entry = new EmployeeDetails();
                                entries = new ArrayList<EmployeeDetails>();
                                // Starts from the list already stored and appends every row from
                                // the reply. The combined list is what gets passed to
                                // saveQuestionList.
                                entries = dbHelper.getQuestionList();

                                int jsonArraycount=jsonArray.length();

                                // Each element becomes one EmployeeDetails holding the id,
                                // question text, question type, achievement and target.
                                for (int jArray = 0; jArray < jsonArraycount ; jArray++)
                                {
                                    JSONObject jObject = jsonArray.getJSONObject(jArray);
                                    details_entry = new EmployeeDetails();
                                    // Every key read here must be present. A missing one throws
                                    // before saveQuestionList is reached, so nothing from this
                                    // reply is saved.
                                    details_entry.setQuestionId(jObject.getString("question_id"));
                                    details_entry.setQuestion(jObject.getString("question"));
                                    details_entry.setQuestionType(jObject.getString("question_type"));
                                    details_entry.setAchievement(jObject.getString("get_achievement"));
                                    details_entry.setTarget(jObject.getString("set_target"));
                                    entries.add(details_entry);
                                }
                                // Called only after the whole array has been read, so a reply is
                                // stored either in full or not at all.
                                dbHelper.saveQuestionList(entries);
                            }
                        }
                        else
                        {
                            // Toast for the case where the data check above fails.
                            Toast.makeText(getActivity(), "No data found.", Toast.LENGTH_SHORT).show();
                    }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    }
                }
                catch (JSONException e) {
                    // Reached when the reply text is not a JSON object. Only the stack trace is
                    // printed.
                    e.printStackTrace();
                }
            }
            else
            {
                // Shown for a null or empty reply, whichever request it answers.
                Toast.makeText(getActivity(), "Some Error Found", Toast.LENGTH_SHORT).show();
            }


    }

    /**
     * Colours the summary cells from values stored in the local database through
     * dbHelper.getReportValue. It does not read the text in the answer fields, so unsaved edits
     * never change a colour. Questions 39 to 43 appear here only as targets. getResources() is
     * called throughout, so this must run while the fragment is attached to its activity.
     */
    private void colorCodeSummaries()
    {
        EmployeeDetails details_entry;
        // The list's contents are not read, only its size.
        details_entry = new EmployeeDetails();
        entries = new ArrayList<EmployeeDetails>();
        // The list's size decides which rules run: rule k is applied only when the list has more
        // than k entries. For example, a list of 3 applies rules 0, 1 and 2. Indexes beyond 14 do
        // nothing.
        entries = dbHelper.getQuestionList();
        // With an empty list, no rule runs and every total keeps its previous background.
        if(entries.size()>0){
            for (int arrayCount = 0; arrayCount < entries.size(); arrayCount++) {
                if (arrayCount == 0) { // Q. 1-16 for change bg color on the bases of calcylation

                    // The plain sum of the stored achievements for questions 1 to 16. For
                    // example, sixteen values of 20 give 320, which falls in the yellow band.
                    double achievementSum1To16 =
                            dbHelper.getReportValue("1", "achievement") +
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


                    // Bands for the sum of questions 1 to 16: 299 is red, 300 to 399 is yellow,
                    // and 400 or more is green. Rule 10 later recolours these same sixteen cells
                    // whenever the sum is not zero, so its result is the one that remains.
                    if (achievementSum1To16 < 300) {
                        sumCell1.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell2.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell4.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell5.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell6.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell7.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell8.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell9.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell10.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell11.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell12.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell13.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell14.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell15.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell16.setBackground(getResources().getDrawable(R.drawable.bg_red));

                    } else if (achievementSum1To16 >= 300 && achievementSum1To16 < 400) {
                        sumCell1.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell2.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell3.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell4.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell5.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell6.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell7.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell8.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell9.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell10.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell11.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell12.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell13.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell14.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell15.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell16.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    }
                    else if (achievementSum1To16 >= 400) {
                        sumCell1.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell2.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell4.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell5.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell6.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell7.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell8.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell9.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell10.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell11.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell12.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell13.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell14.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell15.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell16.setBackground(getResources().getDrawable(R.drawable.bg_green));

                    }
                    else{
                        sumCell1.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell2.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell3.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell4.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell5.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell6.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell7.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell8.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell9.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell10.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell11.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell12.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell13.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell14.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell15.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                        sumCell16.setBackground(getResources().getDrawable(R.drawable.table_row_bg_readonly));
                    }
                }


                // Compares questions 17 and 45 together against the target of question 39. Rule 2
                // below recolours the same two cells, so their final colour comes from rule 2
                // whenever it runs.
                if (arrayCount == 1) { // Q.17 and Q. 45 on the bases of 39th

                    int achievement17 = dbHelper.getReportValue("17", "achievement");
                    int target39 = dbHelper.getReportValue("39", "target");
                    int achievement45= dbHelper.getReportValue("45", "achievement");

                 // A zero target skips the rule, and both cells keep the colour they had from
                 // earlier runs or from the layout.
                 if(target39!=0){

                    // The division is done in double. For example, achievements of 30 and 18
                    // against a target of 80 give 48 / 80 * 100 = 60, which falls in the yellow
                    // band of 60 to under 80.
                    double result = (((double) (achievement17+achievement45) / target39) * 100);


                    if (result < 60)
                    {
                        sumCell17.setBackground(getResources().getDrawable(R.drawable.bg_red));

                        sumCell45.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        }
                    else if (result >= 60 && result < 80)
                    {
                        sumCell17.setBackground(getResources().getDrawable(R.drawable.bg_yellow));

                        sumCell45.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        }
                    else if (result >= 80)
                    {
                        sumCell17.setBackground(getResources().getDrawable(R.drawable.bg_green));

                        sumCell45.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        }
                }
            }




                // Colours 18 and 46 together with 17 and 45. It runs after rule 1, so its colour
                // replaces rule 1's colour on cells 17 and 45.
                if (arrayCount == 2) { // Q. 18. and Q. 46. on the bases of 40th

                    int achievement18 = dbHelper.getReportValue("18", "achievement");
                    int achievement46 = dbHelper.getReportValue("46", "achievement");

                    int achievement17 = dbHelper.getReportValue("17", "achievement");
                    int achievement45= dbHelper.getReportValue("45", "achievement");
                    int target40 = dbHelper.getReportValue("40", "target");

                    int achievement17Plus45 = achievement17 + achievement45;
                    int denominator = (achievement17Plus45 + achievement45 + target40);

                if (denominator!=0){

                    // The divisor is achievement 17 plus achievement 45 plus target 40. For
                    // example, 18 = 40 and 46 = 10 against 17 = 20, 45 = 10 and target 20 give 50
                    // / 50 * 100 = 100, which is green. Below 80 is red, and 80 to under 100 is
                    // yellow.
                    double result = (((double) (achievement18 + achievement46) / (achievement17Plus45 + target40)) *100);

                    if (result < 80)
                    {
                        sumCell18.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell46.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell17.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell45.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    }
                    else if (result >= 80 && result < 100)
                    {
                        sumCell18.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell46.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell17.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell45.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    }
                    else if (result >= 100) {
                        sumCell18.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell46.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell17.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell45.setBackground(getResources().getDrawable(R.drawable.bg_green));

                    }

                }}



                // Colours only question 44, against the target of question 41. The cell keeps its
                // old colour if that target is zero.
                if (arrayCount == 3) { // Q. 44 on the bases of 41th

                    int achievement44 = dbHelper.getReportValue("44", "achievement");
                    int target41 = dbHelper.getReportValue("41", "target");

                  if(target41!=0){

                    // For example, an achievement of 45 against a target of 50 gives 90, the
                    // lowest value in the yellow band. 44 out of 50 gives 88, which is red.
                    double result = (((double) achievement44 / target41) * 100);

                    if (result < 90)
                        sumCell44.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    else if (result >= 90 && result < 100)
                        sumCell44.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    else if (result >= 100)
                        sumCell44.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    }
                }


                // Colours 19, 47 and 20 together, depending on whether achievement 20 reaches the
                // combined achievements of 19 and 47. There is no yellow band here.
                if (arrayCount == 4) { // Q. 20 on the bases of Q. 19 and Q. 47

                    int achievement19 = dbHelper.getReportValue("19", "achievement");
                    int achievement47 = dbHelper.getReportValue("47", "achievement");
                    int achievement20= dbHelper.getReportValue("20", "achievement");

                   int denominator1 = achievement19 + achievement47;

                 if(denominator1!=0){

                    // This is integer division before multiplying by 100, so result is a multiple
                    // of 100. For non-negative counts it is green exactly when 20 is at least 19
                    // plus 47. For example, 10 and 5 against 15 gives 1 * 100 = 100, green, while
                    // 14 gives 0, red.
                    double result = ((achievement20 / denominator1) * 100);

                    if (result < 100)
                    {
                        sumCell19.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell47.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell20.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    }
                    else if (result >= 100)
                    {
                        sumCell19.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell47.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell20.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    }
                        }

        }

                // Question 38 against the target of question 43. Nothing changes if that target is
                // zero.
                if (arrayCount == 5) { // Q. 38. on the bases of 43th

                    int achievement38 = dbHelper.getReportValue("38", "achievement");
                    int target43 = dbHelper.getReportValue("43", "target");

                if(target43!=0){

                    // For example, 36 against a target of 40 gives 90, which is yellow. Below 80
                    // is red, and 100 or more is green.
                    double result = (((double) achievement38 / target43) * 100);

                    if (result < 80)
                        sumCell38.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    else if (result >= 80 && result < 100)
                        sumCell38.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    else if (result >= 100)
                        sumCell38.setBackground(getResources().getDrawable(R.drawable.bg_green));
                 }
                }


                // Question 22 is compared with eight percent of the target of question 42. There
                // is no yellow band, only red or green.
                if (arrayCount == 6) { //  Q. 42 Part 1 on the bases of 42th /  Q. 22

                    int achievement22 = dbHelper.getReportValue("22", "achievement");
                    int target42 = dbHelper.getReportValue("42", "target");

                if(target42!=0){

                   int denom = (achievement22/target42);
                    // The threshold is computed in int arithmetic and then widened to double, so
                    // it truncates. For example, a target of 250 gives 2000 / 100 = 20, and a
                    // target of 120 gives 960 / 100 = 9.
                    double threshold = (target42 * 8)/100;

                    // Equal values count as green. With a threshold of 20, an achievement of 19 is
                    // red and 20 is green.
                    if (threshold > achievement22)
                        sumCell22.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    else if (threshold <= achievement22)
                        sumCell22.setBackground(getResources().getDrawable(R.drawable.bg_green));
                }
                }



                // The same eight-percent rule as above, using the target of question 42 again but
                // applied to question 25.
                if (arrayCount == 7) { // Q. 42 Part 2 on the bases of 42th /  Q. 25

                    int achievement25 = dbHelper.getReportValue("25", "achievement");
                    int target42 = dbHelper.getReportValue("42", "target");

                if(target42!=0){

                    int denom = (achievement25/target42);
                    // Truncates the same way as rule 6. For example, a target of 130 gives a
                    // threshold of 10, so 10 or more in question 25 is green.
                    double threshold = (target42 * 8)/100;

                    if (threshold > achievement25)
                        sumCell25.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    else if (threshold <= achievement25)
                        sumCell25.setBackground(getResources().getDrawable(R.drawable.bg_green));
                }
                }


                // Colours 23 and 24 together, based on 24 as a share of 23. Nothing changes if 23
                // is zero.
                if (arrayCount == 8) { // Q. 24 on the bases of Q. 23

                    int achievement24 = dbHelper.getReportValue("24", "achievement");
                    int achievement23 = dbHelper.getReportValue("23", "achievement");

                if(achievement23!=0){

                    // The division is done in double. For example, 12 out of 40 gives 30, the
                    // lowest yellow value; 20 out of 40 gives 50, which is green; and 11 out of 40
                    // gives 27.5, which is red.
                    double result = (((double) achievement24/achievement23)*100);

                    if (result < 30) {
                        sumCell24.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell23.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    }
                    else if (result >= 30 && result < 50) {
                        sumCell24.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell23.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    }
                    else if (result >= 50) {
                        sumCell24.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell23.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    }

              }
                    }

                // The same 30 and 50 bands as rule 8, applied to 27 as a share of 26, and
                // colouring both cells.
                if (arrayCount == 9) { //  Q. 27. on the bases of 26th

                    int achievement27 = dbHelper.getReportValue("27", "achievement");
                    int achievement26 = dbHelper.getReportValue("26", "achievement");

                if(achievement26!=0){

                    // For example, 9 out of 20 gives 45, which is yellow. 10 out of 20 gives 50,
                    // which is green.
                    double result = (((double) achievement27/ achievement26)*100);
                    if (result < 30) {
                        sumCell27.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell26.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    }
                    else if (result >= 30 && result < 50) {
                        sumCell27.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                        sumCell26.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                    }
                    else if (result >= 50) {
                        sumCell27.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell26.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    }

                }
                    }

                // Question 28 is compared with three percent of the sum of questions 1 to 16. The
                // result recolours those sixteen cells as well as cell 28, replacing rule 0's
                // bands whenever the sum is not zero.
                if (arrayCount == 10) { //  Q. 28. on the bases of 1-16

                    int achievement28 = dbHelper.getReportValue("28", "achievement");
                    int achievementSum1To16 =   dbHelper.getReportValue("1", "achievement") +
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


                    if(achievementSum1To16!=0){
                    int result = achievement28/achievementSum1To16;
                    // Computed in int arithmetic before widening, so the threshold truncates. For
                    // example, a sum of 320 gives 960 / 100 = 9, so an achievement of 9 or more in
                    // question 28 turns all seventeen cells green.
                    double threshold = (achievementSum1To16*3)/100;
                    // Red only when the threshold is strictly greater than achievement 28. Equal
                    // values are green.
                    if(threshold > achievement28) {
                        sumCell1.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell2.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell3.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell4.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell5.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell6.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell7.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell8.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell9.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell10.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell11.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell12.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell13.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell14.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell15.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell16.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell28.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    }
                    else if (threshold <= achievement28) {
                        sumCell1.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell2.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell3.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell4.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell5.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell6.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell7.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell8.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell9.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell10.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell11.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell12.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell13.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell14.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell15.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell16.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell28.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    }
                }
                }




                // Question 30 against question 29, with red or green only. It follows the same
                // integer-division pattern as rule 4.
                if (arrayCount == 11) { //  Q. 30. on the bases of 29th

                    int achievement30 = dbHelper.getReportValue("30", "achievement");
                    int achievement29 = dbHelper.getReportValue("29", "achievement");

                if(achievement29!=0){

                    // The quotient truncates, so with non-negative counts the result is 100 or
                    // more exactly when 30 is at least 29. For example, 12 against 12 is green,
                    // and 11 against 12 gives 0, which is red.
                    double result = ((achievement30/achievement29)*100);

                    if (result < 100) {
                        sumCell29.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        sumCell30.setBackground(getResources().getDrawable(R.drawable.bg_red));
                    }
                    else if (result >= 100) {
                        sumCell29.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        sumCell30.setBackground(getResources().getDrawable(R.drawable.bg_green));
                    }

                }
                    }



                // Question 33 against question 32, colouring both cells. Nothing changes if 32 is
                // zero.
                if (arrayCount == 12) { //  Q. 33 on the bases of 32th

                     int achievement33 = dbHelper.getReportValue("33", "achievement");
                    int achievement32 = dbHelper.getReportValue("32", "achievement");

                if(achievement32!=0){

                   // The integer quotient makes this green exactly when 33 is at least 32, for
                   // non-negative counts. For example, 7 against 5 gives 1 * 100, which is green.
                   double result = ((achievement33/achievement32)*100);

                    if (result < 100)
                        {
                            sumCell33.setBackground(getResources().getDrawable(R.drawable.bg_red));
                            sumCell32.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        }
                   else if ((result>= 100)) {
                       sumCell33.setBackground(getResources().getDrawable(R.drawable.bg_green));
                       sumCell32.setBackground(getResources().getDrawable(R.drawable.bg_green));
                   }
                }
                    }

                // Question 35 against question 34, with the same red-or-green rule as the pair
                // above.
                if (arrayCount == 13) { //  Q. 35 on the bases of 34th

                    int achievement35 = dbHelper.getReportValue("35", "achievement");
                    int achievement34 = dbHelper.getReportValue("34", "achievement");

                   if(achievement34!=0){

                      // Green exactly when 35 is at least 34, for non-negative counts. For
                      // example, 3 against 4 gives 0, which is red.
                      double result = ((achievement35/achievement34)*100);

                       if (result < 100)
                       {
                            sumCell35.setBackground(getResources().getDrawable(R.drawable.bg_red));
                            sumCell34.setBackground(getResources().getDrawable(R.drawable.bg_red));
                       }
                       else if (result >= 100) {
                           sumCell35.setBackground(getResources().getDrawable(R.drawable.bg_green));
                           sumCell34.setBackground(getResources().getDrawable(R.drawable.bg_green));
                        }
                   }
                    }

                // The last rule, applied when the list has at least 15 entries. Question 37 is
                // compared with question 36.
                if (arrayCount == 14) { //  Q. 37 on the bases of 36th

                    int achievement37 = dbHelper.getReportValue("37", "achievement");
                    int achievement36 = dbHelper.getReportValue("36", "achievement");

                   if(achievement36!=0) {

                    // Green exactly when 37 is at least 36, for non-negative counts. For example,
                    // 8 against 8 gives 100, which is green.
                    double result = ((achievement37/achievement36)*100);

                   if (result < 100)
                   {
                       sumCell37.setBackground(getResources().getDrawable(R.drawable.bg_red));
                       sumCell36.setBackground(getResources().getDrawable(R.drawable.bg_red));
                   }
                   else if (result >= 100)
                   {
                       sumCell37.setBackground(getResources().getDrawable(R.drawable.bg_green));
                       sumCell36.setBackground(getResources().getDrawable(R.drawable.bg_green));
                   }
               }
                }

            }
        }



    }
}
