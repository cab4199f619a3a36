/*
 * Records a VHNC meeting (date, place, chairman, members taking part) and lists the saved meetings
 * below the form. The meetingDate field keeps the date as yyyy-MM-dd for storage while the date
 * field shows dd-MM-yyyy; onCreate, the date picker and a successful save each set both together.
 * Save checks the fields in order, builds one Meeting whose id is the date digits plus a random
 * three-digit number, inserts it through DatabaseHelper, and on success reloads the list and
 * resets the form. The back icon and the back key both open a dialog that returns to
 * PanelActivity.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.Meeting;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VhncMeetingActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Storage form of the chosen date, yyyy-MM-dd, kept in step with the dd-MM-yyyy text in
     * meetingDateET.
     */
    String meetingDate;
    RecyclerView recyclerView;
    MeetingAdapter2 meetingAdapter;
    List<Meeting> meetings;
    EditText meetingDateET,membersET,chairmanET,placeET;
    Button saveButton;
    ImageView backIV;
    DatabaseHelper dbHelper;
    EncryptedPrefs prefs;
    private Calendar calendar;
    private boolean backPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhnc_meeting);
        // Keeps the soft keyboard closed when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dbHelper = new DatabaseHelper(this);
        prefs = new EncryptedPrefs();
        backIV = (ImageView) findViewById(R.id.back);
        saveButton = (Button) findViewById(R.id.aa_savebutton);
        meetingDateET = (EditText) findViewById(R.id.meetingDt_Ed);
        membersET = (EditText) findViewById(R.id.members_participated_Ed);
        chairmanET = (EditText) findViewById(R.id.chairman_Ed);
        placeET = (EditText) findViewById(R.id.place_Ed);
        calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        meetingDate = sdf2.format(calendar.getTime());
        meetingDateET.setTextSize(17);
        meetingDateET.setText(sdf.format(calendar.getTime()));
        meetingDateET.setOnClickListener(new View.OnClickListener() {
            // Reset from the current date on every click, so the picker always opens on today
            // rather than on the last picked date.
            private int year;
            private int month;
            private int day;
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(VhncMeetingActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1; day 5 with month index
                                // 2 gives "5-3-" plus the year, which the parser reads as 5 March
                                // and shows as 05-03-yyyy, stored as yyyy-03-05.
                                String dateStr = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                try {
                                    DateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    Date date = inputDateFormat.parse((String.valueOf(dateStr)));
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                    meetingDateET.setText(sdf.format(date));
                                    meetingDate = sdf2.format(date);
                                } catch (ParseException e) {
                                    // On a parse failure the exception is only logged and both the
                                    // shown and stored dates keep their earlier values.
                                    e.printStackTrace();
                                }
                            }
                        }, year, month, day);
                // Caps the picker at the current time, so no future meeting date can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()); // current system date as max date
                datePickerDialog.show();
            }
        });
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLeaveDialog();

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                // Checks run in the order date, place, chairman, members; only the first empty
                // field gets a toast and nothing is saved.
                if(meetingDateET.getText().toString().length() == 0) {
                    Toast.makeText(VhncMeetingActivity.this,"Please fill meeting date",Toast.LENGTH_LONG).show();
                } else if(placeET.getText().toString().length() == 0) {
                    Toast.makeText(VhncMeetingActivity.this,"Please fill place",Toast.LENGTH_LONG).show();
                } else if(chairmanET.getText().toString().length() == 0) {
                    Toast.makeText(VhncMeetingActivity.this,"Please fill Chairman name",Toast.LENGTH_LONG).show();
                } else if(membersET.getText().toString().length() == 0) {
                    Toast.makeText(VhncMeetingActivity.this,"Please fill members participated",Toast.LENGTH_LONG).show();
                } else {
                    ArrayList<Meeting> meetings = new ArrayList<>();
                    Meeting meeting = new Meeting();
                    // Math.random() lies in [0, 1), so times 900 gives 0 to 899 after the cast,
                    // plus 100 gives 100 to 999: always three digits.
                    int random3digit = (int) (Math.random() * 900.0) + 100;
                    // Removing the dashes makes the id the eight date digits followed by the three
                    // random digits, eleven characters in all.
                    meeting.setMeetingId(meetingDate.replace("-","") + random3digit);
                    meeting.setMeetingDate(meetingDate);
                    meeting.setMeetingPlace(placeET.getText().toString());
                    meeting.setChairman(chairmanET.getText().toString());
                    meeting.setMembersParticipated(membersET.getText().toString());
                    meetings.add(meeting);
                    // Only when the insert reports true does the list reload and the form reset;
                    // on false the entered values stay and no message is shown.
                    if(dbHelper.insertVhncMeetings(meetings)) {
                        loadMeetings();
                        Toast.makeText(VhncMeetingActivity.this,"VHNC meeting details saved successfully.",Toast.LENGTH_SHORT).show();
                        placeET.setText("");
                        chairmanET.setText("");
                        membersET.setText("");
                        // Resets both date forms to today, as onCreate does, ready for the next
                        // entry.
                        calendar = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        meetingDate = sdf2.format(calendar.getTime());
                        meetingDateET.setTextSize(17);
                        meetingDateET.setText(sdf.format(calendar.getTime()));
                    }
                }
            }
        });
        loadMeetings();
    }

    /**
     * Replaces meetings with the stored list; only a non-empty list binds recyclerView and
     * attaches a new adapter, so with no rows the recycler is left untouched.
     */
    private void loadMeetings() {
            meetings = new ArrayList<>();
            meetings = dbHelper.getVhncMeetings();
        if (meetings.size() > 0) {
            recyclerView = (RecyclerView) findViewById(R.id.recylerViewplan);
            meetingAdapter = new MeetingAdapter2(meetings, this);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(VhncMeetingActivity.this);
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(meetingAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // A first press shows the leave dialog and sets backPressed; a second press within 2000 ms
        // calls super.onBackPressed and finishes the screen.
        if (backPressed) {
            super.onBackPressed();
        } else {
            backPressed = true;
            showLeaveDialog();
            // Posted on the main-thread Handler, so after two seconds backPressed is cleared and
            // the next press shows the dialog again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2 * 1000);
        }
    }

    /**
     * Uses the customeback layout: "yes" starts PanelActivity with FLAG_ACTIVITY_CLEAR_TOP and
     * finishes this screen, "no" only dismisses the dialog.
     */
    public void showLeaveDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        TextView textMessage=(TextView) dialog.findViewById(R.id.txtmessage);
        textMessage.setText("Are you sure, You want to leave?");
        Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button noButton = (Button) dialog.findViewById(R.id.btn_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(VhncMeetingActivity.this,PanelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

}
