/*
 * Shows the household head's details and a list of household members aged 30 or older, read from
 * the local database. The household arrives as a Gson-serialized HouseholdMember in the "myObject"
 * extra, and its roster id drives both queries. onCreate fills the header from head rows
 * (person_relation '1'), then loadMemberList queries the whole household. That method derives each
 * age from a dd-MM-yyyy date of birth through DateDifference.formatElapsed and gives the members
 * aged 30 or more to FamilyMemberAdapter2. The add button hands the roster id to HouseholdRoast,
 * and back presses use a two-second exitPending window with a confirmation dialog.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LifeStyleFamilyMemberDetails extends android.support.v7.app.AppCompatActivity {

    TextView nameText;
    TextView countText;
    TextView ageText;
    TextView sexText;
    TextView relationText;
    ImageView addMemberButton;
    /**
     * Parsed from the "myObject" extra; it supplies the roster id for both queries and the id and
     * name passed on by the add button.
     */
    HouseholdMember household;
    DatabaseHelper dbHelper;
    CardView memberCard;
    ImageView backButton;
    private List<FamilyMember> members;
    /**
     * Holds copies of members aged 30 or more; loadMemberList rebuilds it and hands it to the list
     * adapter.
     */
    private ArrayList<FamilyMember> adultMembers;
    String memberJson = "";
    /**
     * True for two seconds after a back press that showed the exit dialog; a second press inside
     * that window performs the default back action.
     */
    private boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_style_member_family_details);

        dbHelper = new DatabaseHelper(this);
        nameText = (TextView) findViewById(R.id.nameTV);
        countText = findViewById(R.id.tv_count);
        ageText = (TextView) findViewById(R.id.ageTV);
        sexText = (TextView) findViewById(R.id.sexTV);
        relationText = (TextView) findViewById(R.id.relationTV);
        addMemberButton = findViewById(R.id.familymemberAdd);
        memberCard = findViewById(R.id.card1);
        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifeStyleFamilyMemberDetails.this, LifeStyleHeadsListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a LifeStyleHeadsListActivity already in the task
                // and clears the screens above it.
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Without extras, no query runs, the header stays blank and loadMemberList is never
        // called.
        if (bundle != null) {
            memberJson = bundle.getString("myObject");
            household = (new Gson()).fromJson(memberJson, HouseholdMember.class);
            // Single quotes in the id are doubled so the value stays inside the SQL string
            // literal; for example a'b becomes a''b. The relation filter keeps only head rows.
            String query = "SELECT * FROM  HW_HOUSEHOLD_DATA  WHERE household_roaster_id='" + String.valueOf(household.getHouseholdId()).replace("'", "''") + "' and person_relation='1' ";

            members = dbHelper.getFamilyMembers(query);
            // The header views are set once per head row, so if several head rows match, the last
            // one parsed is what stays on screen.
            for (int i = 0; i < members.size(); i++) {
                adultMembers = new ArrayList<>();

                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    Date date;
                    String[] ageCal;

                    // A date of birth that does not parse as dd-MM-yyyy, or any other exception in
                    // this block, skips the row silently through the empty catch below.
                    date = dateFormat.parse(members.get(i).getDob());
                    // elapsed time since birth, split into parts; index 2 is years, index 1 is months
                    ageCal = DateDifference.formatElapsed(date).split(":");

                    FamilyMember member = members.get(i);
                    nameText.setText(member.getPersonName());
                    // The header shows only the years part of the age, with no months.
                    ageText.setText(ageCal[2].toString());
                    String genders = member.getSex();
                    // Sex codes 1, 2 and 3 map to male, female and other; any other code leaves
                    // the text view unchanged.
                    if (genders.equals("1")) {
                        sexText.setText("male");
                    } else if (genders.equals("2")) {
                        sexText.setText("female");
                    } else if (genders.equals("3")) {
                        sexText.setText("other");
                    }
                    String relation = member.getPersonRelation();
                    if (relation.equals("1")) {
                        relationText.setText("head");
                    }


                    if (Integer.parseInt(ageCal[2].toString())>=30){
                        FamilyMember familyMember = new FamilyMember();
                        familyMember.setMemberUniqueId(members.get(i).getMemberUniqueId());
                        familyMember.setHouseholdRosterId(members.get(i).getHouseholdRosterId());
                        familyMember.setPersonName(members.get(i).getPersonName());
                        familyMember.setSubcenterId(members.get(i).getSubcenterId());
                        familyMember.setVillageId(members.get(i).getVillageId());
                        familyMember.setMobileNumber(members.get(i).getMobileNumber());
                        familyMember.setMaritalStatus(members.get(i).getMaritalStatus());
                        familyMember.setSex(members.get(i).getSex());
                        familyMember.setYearAge(ageCal[2].toString());
                        familyMember.setMonthAge(ageCal[1].toString());
                        familyMember.setPersonRelation(members.get(i).getPersonRelation());
                        familyMember.setDob(members.get(i).getDob());
                        familyMember.setSync(members.get(i).getSync());

                        adultMembers.add(familyMember);
                    }

                } catch (Exception e) {
                }


            }
            // Runs after the header is filled and issues its own query for the whole household.
            loadMemberList();
        }
        addMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifeStyleFamilyMemberDetails.this, HouseholdRoast.class);
                // HouseholdRoast receives the roster id, the head's name and KEY "3"; this screen
                // then finishes.
                intent.putExtra("ROASTERID", household.getHouseholdId());
                intent.putExtra("NAME", household.getPersonName());
                intent.putExtra("KEY", "3");
                startActivity(intent);
                finish();
            }
        });

        memberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }


    @Override
    public void onBackPressed() {

        // The first press only opens the dialog; the default back runs only when a second press
        // comes within the 2000 ms before the flag is cleared.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;

            showExitDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("LifeStyleFamilyMember Activity ");
    }

    public void showExitDialog() {

        android.support.v7.app.AlertDialog builder = new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("Are you sure, You want to leave").setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing yes starts the heads list with CLEAR_TOP, which removes this
                        // screen when that list is already below it in the task.
                        Intent intent = new Intent(LifeStyleFamilyMemberDetails.this, LifeStyleHeadsListActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        builder.show();

    }

    /**
     * Builds the RecyclerView each time it is called: it queries every member of the household,
     * keeps those aged 30 or more, and shows their count and list.
     */
    private void loadMemberList() {
        RecyclerView rvMemberList = findViewById(R.id.rv_member_list);
        rvMemberList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMemberList.setItemAnimator(new DefaultItemAnimator());
        rvMemberList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        members = new ArrayList<>();
        // No relation filter is applied, so the head also appears in the list when aged 30 or
        // more.
        String query = "SELECT * FROM  HW_HOUSEHOLD_DATA  WHERE household_roaster_id='" + String.valueOf(household.getHouseholdId()).replace("'", "''") + "'";

        members = dbHelper.getFamilyMembers(query);
        // Recreated here so the list reflects only this query's adults, whatever onCreate left in
        // the field.
        adultMembers = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {

            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date date;
                String[] ageCal;

                date = dateFormat.parse(members.get(i).getDob());
                ageCal = DateDifference.formatElapsed(date).split(":");


                // only members aged 30 and above are listed
                if (Integer.parseInt(ageCal[2].toString()) >= 30) {
                    FamilyMember familyMember = new FamilyMember();
                    familyMember.setMemberUniqueId(members.get(i).getMemberUniqueId());
                    familyMember.setHouseholdRosterId(members.get(i).getHouseholdRosterId());
                    familyMember.setPersonName(members.get(i).getPersonName());
                    familyMember.setSubcenterId(members.get(i).getSubcenterId());
                    familyMember.setVillageId(members.get(i).getVillageId());
                    familyMember.setMobileNumber(members.get(i).getMobileNumber());
                    familyMember.setMaritalStatus(members.get(i).getMaritalStatus());
                    familyMember.setSex(members.get(i).getSex());
                    // Year and month ages are stored as the strings at indices 2 and 1 of the
                    // split elapsed value.
                    familyMember.setYearAge(ageCal[2].toString());
                    familyMember.setMonthAge(ageCal[1].toString());
                    familyMember.setPersonRelation(members.get(i).getPersonRelation());
                    familyMember.setDob(members.get(i).getDob());
                    familyMember.setSync(members.get(i).getSync());

                    adultMembers.add(familyMember);
                }

            } catch (Exception e) {
            }

        }
        // The count view shows how many members were kept, or "0" when none qualify.
        if (adultMembers.size() > 0) {
            countText.setText( adultMembers.size()+"");
        } else
            countText.setText("0");

        // The adapter receives the filtered copies, not the raw query result.
        FamilyMemberAdapter2 adapter = new FamilyMemberAdapter2(adultMembers, this);
        rvMemberList.setAdapter(adapter);


    }
}
