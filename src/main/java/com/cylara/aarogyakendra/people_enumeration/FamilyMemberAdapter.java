/*
 * Shows a list of family members as cards, filling each card from one FamilyMember and turning its
 * coded sex and relation values into labels. RecyclerView's create and bind calls go through
 * createHolder and bindMember. A tap on a card serializes that member to JSON with Gson, opens
 * HouseholdRoast with it and finishes the hosting screen.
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

import java.util.List;

/**
 * The list and context are kept as given, and getItemCount reads the list size on each call.
 */
public class FamilyMemberAdapter extends RecyclerView.Adapter {
    private List<FamilyMember> members;
    private Context context;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds FamilyMemberViewHolder.
        bindMember((FamilyMemberViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public FamilyMemberAdapter(List<FamilyMember> members,Context context) {
        this.members=members;
        this.context=context;
    }

    public FamilyMemberViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_member_item, parent, false);
        return new FamilyMemberViewHolder(v);
    }

    public void bindMember(FamilyMemberViewHolder holder, final int position) {
        FamilyMember head=members.get(position);
        // Numbering is one-based: position 0 shows "1 .".
        holder.indexText.setText(String.valueOf(position+1).concat(" ."));
        holder.nameText.setText(head.getPersonName());
        holder.dobText.setText(head.getDob());
        holder.ageText.setText(head.getYearAge());
        String gender=head.getSex();
        // Only codes "1" and "2" are mapped. Any other code sets no text on sexText, and a null
        // code throws NullPointerException on equals.
        if(gender.equals("1")){
            holder.sexText.setText("MALE");
        }else if(gender.equals("2")){
            holder.sexText.setText("FEMALE");
        }

        String relation=head.getPersonRelation();
        // Relation codes "1" to "20" each map to one fixed label. A code outside that set sets no
        // text, and a null code throws NullPointerException.
        if(relation.equals("1")){
            holder.relationText.setText("HEAD");
        }else if(relation.equals("2")){
            holder.relationText.setText("Wife");
        }else if(relation.equals("3")){
            holder.relationText.setText("Husband");
        }else if(relation.equals("4")){
            holder.relationText.setText("Son");
        }else if(relation.equals("5")){
            holder.relationText.setText("Daughter");
        }else if(relation.equals("6")){
            holder.relationText.setText("Daughter-in-law");
        }else if(relation.equals("7")){
            holder.relationText.setText("Son_in_law");
        }else if(relation.equals("8")){
            holder.relationText.setText("GrandChild");
        }else if(relation.equals("9")){
            holder.relationText.setText("Father");
        }else if(relation.equals("10")){
            holder.relationText.setText("Mother");
        }else if(relation.equals("11")){
            holder.relationText.setText("Brother");
        }else if(relation.equals("12")){
            holder.relationText.setText("Sister");
        }else if(relation.equals("13")){
            holder.relationText.setText("Father-in-law");
        }else if(relation.equals("14")){
            holder.relationText.setText("Mother-in-law");
        }else if(relation.equals("15")){
            holder.relationText.setText("Nephew");
        }else if(relation.equals("16")){
            holder.relationText.setText("Niece");
        }else if(relation.equals("17")){
            holder.relationText.setText("Brother-in-law");
        }else if(relation.equals("18")){
            holder.relationText.setText("Sister-in-law");
        }else if(relation.equals("19")){
            holder.relationText.setText("Other Relatives");
        }else if(relation.equals("20")){
            holder.relationText.setText("Servents/Others");
        }

        holder.householdText.setText(head.getHouseholdRosterId());

        holder.memberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member is read again at tap time, using the position captured when this row
                // was bound.
                FamilyMember item = members.get(position);
                Intent intent = new Intent(context, HouseholdRoast.class);
                // The receiving screen gets "KEY" set to "2" and the member's JSON under
                // "myObject".
                intent.putExtra("KEY","2");
                intent.putExtra("myObject",new Gson().toJson(item));
                // startActivity comes before finish, so the new screen is launched before this one
                // closes. The cast on the next line requires the constructor's context to be an
                // Activity, or the tap throws ClassCastException.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class FamilyMemberViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText,nameText,ageText,sexText,relationText,householdText,totalMembersText,villageText,dobText;
        public CardView memberCard;

        /**
         * Each view is looked up once by id in family_member_item when the row is inflated, so
         * binding only sets text. The card is the click target.
         */
        public FamilyMemberViewHolder(View v) {
            super(v);
            indexText=(TextView)v.findViewById(R.id.indexTV);
            nameText = (TextView) v.findViewById(R.id.personname);
            ageText = (TextView) v.findViewById(R.id.personage);
            sexText = (TextView) v.findViewById(R.id.txtpersonsex);
            relationText = (TextView) v.findViewById(R.id.txtenterrelationhip);
            householdText = (TextView) v.findViewById(R.id.householdId);
            totalMembersText=(TextView)v.findViewById(R.id.totalfamilymemberTV);
            villageText=(TextView)v.findViewById(R.id.villageTV);
            dobText=(TextView)v.findViewById(R.id.dobTV);
            memberCard=(CardView) v.findViewById(R.id.familymembercv);
        }
    }
}
