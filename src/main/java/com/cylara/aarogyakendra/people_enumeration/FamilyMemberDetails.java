/*
 * Shows one household. It reads a HouseholdMember passed as JSON in the "myObject" extra and fills
 * the header card from that household's head row, the row whose person_relation is '1'. It then
 * lists every HW_HOUSEHOLD_DATA row with the same household_roaster_id in a RecyclerView and shows
 * how many were listed. Ages come from each date of birth through DateDifference.formatElapsed.
 * householdEntry is set in onCreate and is read by both the query in loadMembers and the add
 * handler, so loadMembers has to run after it is parsed.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.DateDifference;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.data.HouseholdMember;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FamilyMemberDetails extends AppCompatActivity {

    /**
     * Rows from the last database query: onCreate fills it with head rows, then loadMembers
     * replaces it with every row of the household.
     */
    private List<FamilyMember> members;
    /**
     * Copies built by loadMembers for the adapter; its size is the count shown, so rows whose date
     * of birth fails to parse are not counted.
     */
    private ArrayList<FamilyMember> memberList;
    TextView nameText, ageText, sexText, relationText, countText;
    CardView memberCard;
    HouseholdMember householdEntry;
    /**
     * Raw JSON from the "myObject" extra; stays empty when the activity starts without extras.
     */
    String memberJson = "";
    DatabaseHelper database;
    ImageView addImage;
    /**
     * Name of the last head row processed in onCreate; stays null if no head row parsed, and is
     * passed on as the "NAME" extra.
     */
    private String headName;
    ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_family_details);

        database = new DatabaseHelper(this);

        nameText = findViewById(R.id.nameTV);
        ageText = findViewById(R.id.ageTV);
        sexText = findViewById(R.id.sexTV);
        countText = findViewById(R.id.tv_count);
        relationText = findViewById(R.id.relationTV);
        addImage = findViewById(R.id.familymemberAdd);
        memberCard = findViewById(R.id.card1);
        backImage= (ImageView) findViewById(R.id.back);


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FamilyMemberDetails.this, HouseholdListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HouseholdListActivity below this one
                // in the task and removes the screens above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberJson = extras.getString("myObject");
            // The household id of this parsed object keys both queries below.
            householdEntry = new Gson().fromJson(memberJson, HouseholdMember.class);

            // Single quotes in the id are doubled so the id stays inside the SQL string literal,
            // e.g. A'1 becomes A''1; only rows with person_relation '1' are fetched here.
            String  selectHOUSEHOLDHEAD = "SELECT * FROM  HW_HOUSEHOLD_DATA  WHERE household_roaster_id='" + String.valueOf(householdEntry.getHouseholdId()).replace("'", "''") + "' and person_relation='1'";
            members = database.getFamilyMembers(selectHOUSEHOLDHEAD);

            // Each head row writes the same views, so with several matches the last one that
            // parses is shown; with none, the views keep their layout text.
            for (int i = 0; i < members.size(); i++) {
                memberList = new ArrayList<>();
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    // The date of birth must be in dd-MM-yyyy form, e.g. 05-03-1990; anything else
                    // throws, the catch below swallows it, and that row sets no views.
                    Date date1 = sdf1.parse(members.get(i).getDob());
                    // The elapsed-time string is split on colons and its third field is shown as
                    // the age; loadMembers stores the same third field as the year age and the
                    // second as the month age.
                    String[] diff = DateDifference.formatElapsed(date1).split(":");

                    FamilyMember familyMember = members.get(i);

                    nameText.setText(familyMember.getPersonName());
                    headName = familyMember.getPersonName();
                    ageText.setText(diff[2].toString());

                    String gender = familyMember.getSex();
                    // Sex codes 1, 2 and 3 map to labels; any other code leaves the text as it
                    // was.
                    if (gender.equals("1")){
                        sexText.setText("male");
                    } else if (gender.equals("2")){
                        sexText.setText("female");
                    }else if (gender.equals("3")){
                        sexText.setText("other");
                    }

                    String relation = familyMember.getPersonRelation();
                    if (relation.equals("1")){
                        relationText.setText("head");
                    }
                } catch (Exception e) {
                }
            }

            // Must follow the parsing of householdEntry, since its query reads the household id.
            loadMembers();

        }

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(FamilyMemberDetails.this, HouseholdRoast.class);
                    // If the activity started without extras, householdEntry is null, the
                    // resulting exception is caught below, and the tap does nothing.
                    intent.putExtra("ROASTERID", householdEntry.getHouseholdId());
                    intent.putExtra("NAME", headName);
                    intent.putExtra("KEY", "3");
                    intent.putExtra("myObject", new Gson().toJson(householdEntry));
                    FamilyMemberDetails.this.startActivity(intent);
                    finish();
                } catch (Exception e) {
                }

            }
        });

        memberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    /**
     * True for two seconds after a first back press; while it is set, back falls through to the
     * default action.
     */
    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            // Set before the dialog opens so that a quick second press skips the dialog.
            exitPending = true;
            showExitDialog();

            // a second back press within two seconds leaves the screen
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    exitPending = false;
                }
            }, 2 * 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen name to the app's tracking on each resume, including returns from
        // other screens.
        MyApplication.getInstance().trackScreenView("Family Member Details");
    }


    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FamilyMemberDetails.this);
        builder.setMessage("Are you sure, You want to leave");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(FamilyMemberDetails.this, HouseholdListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("KEY", "1");
                // memberJson is already JSON text, and Gson serializes it again as a string value.
                // This screen is not finished here; CLEAR_TOP removes it only if
                // HouseholdListActivity is already below it.
                intent.putExtra("myObject", new Gson().toJson(memberJson));
                FamilyMemberDetails.this.startActivity(intent);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Fetches every row with this household's roster id, builds a fresh FamilyMember for each row
     * whose date of birth parses, shows the count and binds the list to a FamilyMemberAdapter.
     * Rows that fail to parse are left out silently, so the count can be lower than the number of
     * stored rows.
     */
    private void loadMembers() {
        final RecyclerView recyclerView = findViewById(R.id.rv_member_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        members = new ArrayList<>();


        // Same escaping as in onCreate but with no relation filter, so the head appears in the
        // list as well.
        String  selectHOUSEHOLDHEAD = "SELECT * FROM  HW_HOUSEHOLD_DATA  WHERE  household_roaster_id='" + String.valueOf(householdEntry.getHouseholdId()).replace("'", "''") + "'";
        members = database.getFamilyMembers(selectHOUSEHOLDHEAD);

        memberList = new ArrayList<>();

        for (int i = 0; i < members.size(); i++) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date date1 = sdf1.parse(members.get(i).getDob());
                String[] diff = DateDifference.formatElapsed(date1).split(":");

                // Fields are copied one by one into a new object; year and month age are computed
                // from the date of birth rather than copied.
                FamilyMember familyMember = new FamilyMember();

                familyMember.setVillageId(members.get(i).getVillageId());
                familyMember.setMaritalStatus(members.get(i).getMaritalStatus());
                familyMember.setPersonName(members.get(i).getPersonName());
                familyMember.setEducationStatus(members.get(i).getEducationStatus());
                familyMember.setReligion(members.get(i).getReligion());
                familyMember.setOccupation(members.get(i).getOccupation());
                familyMember.setSubcenterId(members.get(i).getSubcenterId());
                familyMember.setFatherHusband(members.get(i).getFatherHusband());
                familyMember.setMobileNumber(members.get(i).getMobileNumber());
                familyMember.setSex(members.get(i).getSex());
                familyMember.setMemberUniqueId(members.get(i).getMemberUniqueId());
                familyMember.setMemberUniqueId(members.get(i).getMemberUniqueId());
                familyMember.setHouseholdRosterId(members.get(i).getHouseholdRosterId());
                familyMember.setYearAge(diff[2].toString());
                familyMember.setMonthAge(diff[1].toString());
                familyMember.setPersonRelation(members.get(i).getPersonRelation());
                familyMember.setDob(members.get(i).getDob());
                familyMember.setAndroidInsert(members.get(i).getAndroidInsert());
                familyMember.setIdCardType(members.get(i).getIdCardType());
                familyMember.setIdCardNo(members.get(i).getIdCardNo());
                familyMember.setDomicile(members.get(i).getDomicile());
                familyMember.setOwnerMobileNo(members.get(i).getOwnerMobileNo());
                familyMember.setGeneralDomicileStatus(members.get(i).getGeneralDomicileStatus());
                memberList.add(familyMember);
            } catch (Exception e) {
            }
        }

        countText.setText(memberList.size()+"");

        FamilyMemberAdapter adapter = new FamilyMemberAdapter(memberList, FamilyMemberDetails.this);
        recyclerView.setAdapter(adapter);
    }

}
