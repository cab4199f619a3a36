/*
 * Lists household heads as cards, each filled from one HouseholdMember with name, village, house
 * number, address, father or husband name, household id and a one-based index. RecyclerView's
 * create and bind calls go through createHolder and bindHeadDetail. Tapping a card sends the
 * chosen member as Gson JSON under "myObject", with "KEY" set to "1", to FamilyMemberDetails and
 * finishes the current screen.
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
import com.cylara.aarogyakendra.data.HouseholdMember;

import java.util.List;

public class HeadDetailAdapter extends RecyclerView.Adapter  {
    List<HouseholdMember> heads;
    Context context;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds HeadDetailViewHolder.
        bindHeadDetail((HeadDetailViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public HeadDetailAdapter(List<HouseholdMember> heads,Context context) {
        this.heads=heads;
        this.context=context;
    }

    /**
     * Holds a row's views, found once per inflated head_detail_list_item so each bind only sets
     * text.
     */
    class HeadDetailViewHolder extends RecyclerView.ViewHolder{

        TextView nameText,villageText,houseNumberText,fatherHusbandText,householdIdText,addressText,indexText;
        CardView card;

        public HeadDetailViewHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.personname);
            villageText = (TextView) v.findViewById(R.id.personvillage);
            houseNumberText = (TextView) v.findViewById(R.id.personhousenumber);
            addressText = (TextView) v.findViewById(R.id.personaddress);
            indexText=(TextView)v.findViewById(R.id.indexTV);
            fatherHusbandText = (TextView) v.findViewById(R.id.father_husband_tv);
            householdIdText = (TextView) v.findViewById(R.id.householdId_tv);
            card = (CardView) v.findViewById(R.id.card_view);

        }
    }

    public HeadDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.head_detail_list_item, parent, false);

        return new HeadDetailViewHolder(v);
    }

    public void bindHeadDetail(HeadDetailViewHolder holder, final int position) {
        HouseholdMember head=heads.get(position);
        holder.nameText.setText(head.getPersonName());
        holder.villageText.setText(head.getVillage());
        holder.houseNumberText.setText(head.getHouseNumber());
        holder.addressText.setText(head.getAddress());
        holder.fatherHusbandText.setText(head.getFatherHusbandName());
        holder.householdIdText.setText(head.getHouseholdId());
        // Position 0 is shown as "1 .".
        holder.indexText.setText(String.valueOf(position+1).concat(" ."));

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again by the position captured at bind time.
                HouseholdMember item = heads.get(position);
                Intent intent = new Intent(context, FamilyMemberDetails.class);
                intent.putExtra("KEY","1");
                intent.putExtra("myObject",new Gson().toJson(item));
                // The cast that follows requires the adapter's context to be an Activity, or the
                // tap throws ClassCastException.
                context.startActivity(intent);
                ((Activity) context).finish();

            }
        });



    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so the count follows the list passed to the
        // constructor.
        return heads.size();
    }
}
