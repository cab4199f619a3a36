/*
 * Shows a household's family members as clickable cards in a RecyclerView and opens a follow-up
 * screen for the tapped member. RecyclerView calls onCreateViewHolder to inflate a card and cache
 * its views, then onBindViewHolder to fill the card for one list position. Each bind also asks the
 * database how many matching entries the member has and colours the index badge from that count.
 * It also turns the stored sex and relationship codes into labels. A tap passes the member, as
 * JSON, to the next screen and closes the current Activity.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.List;

/** This is the FamilyMemberAdapter class2 which populate family member data to recycler view
 * @attribute members List of all family members in POJOs
 * @attribute context Context of the calling activity
 * @attribute matchCount Number of matching entries for the member (changes the colour of the family member index circular background)
 * @attribute lookup DB handler
 */

public class FamilyMemberAdapter2 extends RecyclerView.Adapter<FamilyMemberAdapter2.FamilyMemberViewHolder> {
    /**
     * The adapter keeps the list reference it was given, and getItemCount reads its size, so any
     * change to this list must be reported to the adapter before the next layout pass.
     */
    private List<FamilyMember> members;
    private Context context;
    /**
     * Scratch value that each bind overwrites; it holds no state between rows.
     */
    private Integer matchCount;
    /**
     * Created once per adapter and queried again on every bind, so a row scrolled back into view
     * is counted afresh.
     */
    private DatabaseHelper lookup;

    public FamilyMemberAdapter2(List<FamilyMember> members, Context context) {
        this.members = members;
        this.context = context;
        lookup = new DatabaseHelper(context);
    }

    @Override
    public FamilyMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are resolved against it.
        View view = inflater.inflate(R.layout.family_member_item, parent, false);
        FamilyMemberViewHolder vh = new FamilyMemberViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final FamilyMemberViewHolder holder, int position) {
        FamilyMember familyMember = members.get(position);
        // The badge is one-based, so position 0 shows "1 ." and position 4 shows "5 .".
        holder.indexText.setText((String.valueOf(position + 1)).concat(" ."));
        holder.personNameText.setText(familyMember.getPersonName());
        holder.dobText.setText(familyMember.getDob());
        holder.ageText.setText(familyMember.getYearAge());

        // The lookup uses both the member's unique id and the household roster id, and runs on
        // every bind of this row.
        matchCount=lookup.getMatchingEntryCount(members.get(position).getMemberUniqueId(),members.get(position).getHouseholdRosterId());
        // Green index when a matching entry exists
        if (matchCount>0) {
            holder.indexText.setBackgroundResource(R.drawable.green_round);
        } else {
             holder.indexText.setBackgroundResource(R.drawable.red_round);
        }

        // Sex code "1" shows MALE and "2" shows FEMALE. Any other code, or a null sex, clears the text.
        String sex = familyMember.getSex();
        if ("1".equals(sex)) {
            holder.sexText.setText("MALE");
        } else if ("2".equals(sex)) {
            holder.sexText.setText("FEMALE");
        } else {
            holder.sexText.setText("");
        }

        // Codes are compared as strings, so "1" maps to HEAD, but "01" or " 1" matches no branch.
        String relationship = familyMember.getPersonRelation();
        if (relationship.equals("1")) {
            holder.relationText.setText("HEAD");
        } else if (relationship.equals("2")) {
            holder.relationText.setText("Wife");
        } else if (relationship.equals("3")) {
            holder.relationText.setText("Husband");
        } else if (relationship.equals("4")) {
            holder.relationText.setText("Son");
        } else if (relationship.equals("5")) {
            holder.relationText.setText("Daughter");
        } else if (relationship.equals("6")) {
            holder.relationText.setText("Daughter-in-law");
        } else if (relationship.equals("7")) {
            holder.relationText.setText("Son_in_law");
        } else if (relationship.equals("8")) {
            holder.relationText.setText("GrandChild");
        } else if (relationship.equals("9")) {
            holder.relationText.setText("Father");
        } else if (relationship.equals("10")) {
            holder.relationText.setText("Mother");
        } else if (relationship.equals("11")) {
            holder.relationText.setText("Brother");
        } else if (relationship.equals("12")) {
            holder.relationText.setText("Sister");
        } else if (relationship.equals("13")) {
            holder.relationText.setText("Father-in-law");
        } else if (relationship.equals("14")) {
            holder.relationText.setText("Mother-in-law");
        } else if (relationship.equals("15")) {
            holder.relationText.setText("Nephew");
        } else if (relationship.equals("16")) {
            holder.relationText.setText("Niece");
        } else if (relationship.equals("17")) {
            holder.relationText.setText("Brother-in-law");
        } else if (relationship.equals("18")) {
            holder.relationText.setText("Sister-in-law");
        } else if (relationship.equals("19")) {
            holder.relationText.setText("Other Relatives");
        } else if (relationship.equals("20")) {
            holder.relationText.setText("Servents/Others");
        }
        // Shows the roster id of the member's household, which is the same id used in the
        // match-count lookup above.
        holder.householdIdText.setText(familyMember.getHouseholdRosterId());

        /** Opens the lifestyle and physical activity screen for the selected family member */
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reads the member at the position captured when this row was bound.
                    FamilyMember person = members.get(position);
                    Intent intent = new Intent(context, LifeStyleAndPhysicalActivity.class);
                    // The member is serialised with Gson under the "myObject" extra, so the
                    // receiving screen must read that key and parse it back into a FamilyMember.
                    intent.putExtra("myObject", new Gson().toJson(person));
                    // The finish call that follows casts the context to Activity, so this adapter
                    // must be built with an Activity context, not an application context.
                    context.startActivity(intent);
                    ((Activity) context).finish();
            }


        });
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the backing list; an empty list shows no cards.
        return members.size();
    }

    /**
     * Looks up each card view once, when the holder is created, so that binding only sets values.
     */
    public class FamilyMemberViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public TextView personNameText;
        public TextView ageText;
        public TextView sexText;
        public TextView relationText;
        public TextView householdIdText;
        public TextView totalMembersText;
        public TextView villageText;
        public TextView dobText;
        public CardView cardView;

        public FamilyMemberViewHolder(View v) {
            super(v);
            indexText = (TextView) v.findViewById(R.id.indexTV);
            personNameText = (TextView) v.findViewById(R.id.personname);
            ageText = (TextView) v.findViewById(R.id.personage);
            sexText = (TextView) v.findViewById(R.id.txtpersonsex);
            relationText = (TextView) v.findViewById(R.id.txtenterrelationhip);
            householdIdText = (TextView) v.findViewById(R.id.householdId);
            totalMembersText = (TextView) v.findViewById(R.id.totalfamilymemberTV);
            villageText = (TextView) v.findViewById(R.id.villageTV);
            dobText = (TextView) v.findViewById(R.id.dobTV);
            cardView = (CardView) v.findViewById(R.id.familymembercv);


        }

    }

}
