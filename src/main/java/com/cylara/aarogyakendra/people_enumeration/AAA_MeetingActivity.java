/*
 * Records a meeting between an ANM and an ASHA at an anganwadi, and lists the meetings already
 * saved. The two spinners are filled from database lists, and each one writes its chosen id into a
 * field. Save reads those ids and checks them along with the three text fields. The date is held
 * twice: the field shows dd-MM-yyyy, while meetingDate keeps yyyy-MM-dd for storage, and the two
 * are set together at start, after a pick and after a save. A successful save reloads the list and
 * resets the form, and both the back arrow and the back key lead to a confirmation dialog that
 * returns to PanelActivity.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.AnmItem;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.MeetingRecord;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.gapanalysis.HeaderSpinnerAdapter;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AAA_MeetingActivity extends AppCompatActivity {

    EncryptedPrefs prefs;

    DatabaseHelper database;
    List<AshaItem> ashaList;
    List<AnmItem> anmList;

    Spinner ashaSpinner, anmSpinner;
    EditText meetingDateEdit, anganwadiEdit, remarksEdit;
    Button saveButton;
    RecyclerView meetingsRecycler;
    ImageView backButton;

    /**
     * An empty ashaId or anmId means nothing has been picked, and the save checks test for exactly
     * that. meetingDate always holds the yyyy-MM-dd form, not the text shown.
     */
    String ashaId = "", anmId = "", meetingDate;
    private Calendar calendar;
    List<MeetingRecord> meetings;
    MeetingAdapter meetingAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaa__meeting);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        database = new DatabaseHelper(this);

        prefs = new EncryptedPrefs();


        backButton = (ImageView) findViewById(R.id.back);
        anmSpinner = (Spinner) findViewById(R.id.spinner_anm);
        ashaSpinner = (Spinner) findViewById(R.id.spinner_asha);
        meetingDateEdit = (EditText) findViewById(R.id.meetingDt_Ed);
        anganwadiEdit = (EditText) findViewById(R.id.anganwadi_Ed);
        remarksEdit = (EditText) findViewById(R.id.remark_Ed);
        saveButton = (Button) findViewById(R.id.aa_savebutton);

        calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");

        // Today's date is written in both forms so that a save without any pick still has a
        // storage date.
        meetingDate = dateFormat2.format(calendar.getTime()).toString();
        meetingDateEdit.setTextSize( 17);
        meetingDateEdit.setText(dateFormat.format(calendar.getTime()));
        meetingDateEdit.setOnClickListener(new View.OnClickListener() {
            // These hold today's date only so the dialog opens on it; each click reads them again.
            private int year;
            private int month;
            private int day;

            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AAA_MeetingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year1, int monthOfYear, int dayOfMonth) {

                        // The picker's month is zero-based, hence the +1. Day and month are not
                        // padded, so a day of 7 gives "7" here.
                        String dayString = String.valueOf(dayOfMonth) + "-" + String.valueOf((monthOfYear + 1)) + "-" + String.valueOf(year1);
                        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        try {

                            // The parse accepts one-digit day or month values, and the format
                            // below pads them, so a day of 7 is shown as 07.
                            Date date = formatter.parse(dayString);

                            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String result = displayFormat.format(date);
                            meetingDateEdit.setText(result);
                            meetingDate = parseFormat.format(date);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }, year, month, day);
                // Dates after the current moment cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showLeaveDialog();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The checks run in this order and stop at the first gap, which is reported in a
                // toast; nothing is written until all five pass.
                if (meetingDateEdit.getText().toString().length()==0)
                    Toast.makeText(AAA_MeetingActivity.this, "Please Fill Meeting Date", Toast.LENGTH_LONG).show();
                else if (anmId.equals(""))
                    Toast.makeText(AAA_MeetingActivity.this, "Please Select ANM", Toast.LENGTH_LONG).show();
                else if (ashaId.equals(""))
                    Toast.makeText(AAA_MeetingActivity.this, "Please Select ASHA", Toast.LENGTH_LONG).show();
                else if (anganwadiEdit.getText().toString().length()==0)
                    Toast.makeText(AAA_MeetingActivity.this, "Please Fill anganwadi", Toast.LENGTH_LONG).show();
                else if (remarksEdit.getText().toString().length()==0)
                    Toast.makeText(AAA_MeetingActivity.this, "Please Fill Remarks", Toast.LENGTH_LONG).show();
                else {

                    ArrayList<MeetingRecord> meetingRecords = new ArrayList<>();

                    MeetingRecord item = new MeetingRecord();

                    // Math.random() lies in [0,1), so the product lies in [0,900), the cast gives
                    // 0..899, and adding 100 gives 100..999, which is always three digits.
                    int random = (int) (Math.random() * 900) + 100;

                    // Meeting id: ANM id, date digits and a three-digit random suffix
                    item.setMeetingId(anmId + meetingDate.replace("-", "") + random);
                    item.setMeetingDate(meetingDate);
                    item.setAnmId(anmId);
                    item.setAshaId(ashaId);
                    item.setAnganwadi(anganwadiEdit.getText().toString());
                    item.setRemarks(remarksEdit.getText().toString());


                    // saveMeetings takes a list, so the single record is wrapped in one.
                    meetingRecords.add(item);

                    // When the save returns false, nothing is reset and no message is shown, so
                    // the entered values stay on screen.
                    if (database.saveMeetings(meetingRecords)) {
                        loadMeetings();

                        // Rebuilding both spinners re-reads the ANM and ASHA lists from the
                        // database; they show their select row again, so no pick is kept.
                        anmId = ashaId = "";
                        loadAnmSpinner();
                        loadAshaSpinner();
                        Toast.makeText(AAA_MeetingActivity.this, "AAA meeting details saved successfully.", Toast.LENGTH_SHORT).show();


                        anganwadiEdit.setText("");
                        remarksEdit.setText("");
                        // The date goes back to today in both the shown and the storage form, as
                        // in onCreate.
                        calendar = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");

                        meetingDate = dateFormat2.format(calendar.getTime()).toString();
                        meetingDateEdit.setTextSize( 17);
                        meetingDateEdit.setText(dateFormat.format(calendar.getTime()));


                    }
                }
            }
        });

        // The spinners are filled before the meeting list; loadMeetings looks up the list view
        // itself.
        loadAnmSpinner();
        loadAshaSpinner();
        loadMeetings();
    }

    /**
     * Replaces the meetings with the database's rows and builds a new adapter and layout manager
     * on each call. When there are no rows, the list view is not touched and keeps whatever
     * visibility it had.
     */
    private void loadMeetings() {
        meetings = new ArrayList<>();

        meetings = database.getMeetings();

        if (meetings.size() > 0) {

            // The list view is looked up only here, so meetingsRecycler stays null until the first
            // load that finds rows.
            meetingsRecycler = (RecyclerView) findViewById(R.id.recylerViewplan);
            meetingAdapter = new MeetingAdapter(meetings, this);

            meetingsRecycler.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            meetingsRecycler.setLayoutManager(llm);
            meetingsRecycler.setAdapter(meetingAdapter);

            meetingsRecycler.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Wraps an ArrayAdapter of the ASHA list in a HeaderSpinnerAdapter, which adds the
     * nothing-selected row layout. The listener copies the picked item's id into ashaId, which the
     * save checks read.
     */
    private void loadAshaSpinner() {

        ashaList = database.getAshaList();

        ArrayAdapter<AshaItem> adapter = new ArrayAdapter<AshaItem>(
                this, android.R.layout.simple_spinner_item, ashaList);


        ashaSpinner.setAdapter(
                new HeaderSpinnerAdapter(
                        adapter,
                        R.layout.contact_spinner_row_nothing_selected,
                        this
                ));
        // The dropdown layout is set on the inner adapter, which supplies the item views behind
        // the header wrapper.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ashaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // When getSelectedItem gives null, ashaId keeps its value, which is empty after a
                // reset.
                final AshaItem item = (AshaItem) parent.getSelectedItem();

                if (item != null) {
                    ashaId = item.getAshaId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Works the same way as loadAshaSpinner, but for the ANM list and anmId.
     */
    private void loadAnmSpinner() {

        anmList = database.getAnmList();

        ArrayAdapter<AnmItem> adapter = new ArrayAdapter<AnmItem>(
                this, android.R.layout.simple_spinner_item, anmList);


        anmSpinner.setAdapter(
                new HeaderSpinnerAdapter(
                        adapter,
                        R.layout.contact_spinner_row_nothing_selected,
                        this
                ));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        anmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                final AnmItem item = (AnmItem) parent.getSelectedItem();

                if (item != null) {
                    anmId = item.getAnmId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    /**
     * The first back press opens the leave dialog and arms this flag for 2000 ms. A second press
     * within that window goes to the default back handling without a dialog.
     */
    private boolean backPressed = false;


    //override back Button behaviour
    @Override
    public void onBackPressed() {

        if (backPressed) {
            super.onBackPressed();

            return;
        } else {
            backPressed = true;

            showLeaveDialog();

            // After 2000 ms the flag is cleared, so a later back press shows the dialog again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;

                }
            }, 2000);

        }
    }

    /**
     * Builds a dialog from a custom layout. No only dismisses it, while yes starts PanelActivity
     * and finishes this screen.
     */
    public void showLeaveDialog(){

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        TextView msgtxt = (TextView)dialog.findViewById(R.id.txtmessage);
        String message = "Are you sure, You want to leave?";
        msgtxt.setText(message);

        Button no = (Button)dialog.findViewById(R.id.btn_no);
        Button yes = (Button)dialog.findViewById(R.id.btn_yes);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AAA_MeetingActivity.this,PanelActivity.class);
                // If PanelActivity is already in the task, the activities above it are removed
                // rather than a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });



        dialog.show();

    }


}
