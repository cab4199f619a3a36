/*
 * Lists households as clickable cards for the lifestyle flow. onCreateViewHolder inflates a card
 * and caches its views, and onBindViewHolder fills the name, village, house number, address,
 * father or husband name, household id and a one-based index. A tap on any card opens the
 * lifestyle family member details screen with the household as JSON and KEY "1", then finishes the
 * hosting Activity. Unlike the household characteristics list, there is no status colouring and no
 * branch on status.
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

public class LifestyleAdapter extends RecyclerView.Adapter<LifestyleAdapter.LifestyleViewHolder> {
    /**
     * Backing list indexed by adapter position; its size is the row count.
     */
    List<HouseholdMember>items;
    /**
     * Must be an Activity, since the click handler casts it to finish the screen.
     */
    Context context;

    public LifestyleAdapter(List<HouseholdMember>items, Context context){
        this.items=items;
        this.context=context;
    }

    @Override
    public LifestyleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        final LifestyleViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent supplies layout params, but RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.head_lifestyle_list_item, parent, false);
        vh = new LifestyleViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(final LifestyleViewHolder holder, final int position) {
       HouseholdMember item=items.get(position);
        holder.personNameText.setText(item.getPersonName());
        holder.villageText.setText(item.getVillage());
        holder.houseNumberText.setText(item.getHouseNumber());
        holder.addressText.setText(item.getAddress());
        holder.fatherHusbandText.setText(item.getFatherHusbandName());
        holder.householdIdText.setText(item.getHouseholdId());
        // Position 0 displays "1 .".
        holder.indexText.setText((String.valueOf(position+1)).concat(" ."));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the household at the position captured when this card was bound.
                HouseholdMember serializeObject=items.get(position);
                Intent intent = new Intent(context, LifeStyleFamilyMemberDetails.class);
                // Always "1" here, whatever the household's status.
                intent.putExtra("KEY", "1");
                intent.putExtra("myObject",new Gson().toJson(serializeObject));
                // The next screen is started before the current one is finished, so the new
                // Activity is launched from a live context.
                context.startActivity(intent);
                ((Activity) context).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class LifestyleViewHolder extends RecyclerView.ViewHolder {
        TextView personNameText;
        TextView villageText;
        TextView houseNumberText;
        TextView addressText;
        TextView indexText;
        CardView cardView;
        TextView fatherHusbandText;
        TextView householdIdText;
        public LifestyleViewHolder(View view) {
            super(view);

            personNameText=(TextView)view.findViewById(R.id.personname);
            villageText=(TextView)view.findViewById(R.id.personvillage);
            houseNumberText=(TextView)view.findViewById(R.id.personhousenumber);
            addressText=(TextView)view.findViewById(R.id.personaddress);
            indexText=(TextView)view.findViewById(R.id.indexTV);
            cardView=(CardView)view.findViewById(R.id.card_view);
            fatherHusbandText=(TextView)view.findViewById(R.id.father_husband_tv);
            householdIdText=(TextView)view.findViewById(R.id.householdId_tv);
        }
    }
}
