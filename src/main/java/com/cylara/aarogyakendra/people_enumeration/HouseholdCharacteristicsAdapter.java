/*
 * Lists households as clickable cards in a RecyclerView and opens the household characteristics
 * screen for the tapped one. onCreateViewHolder inflates a card and caches its views, and
 * onBindViewHolder fills the head's name, village, house number, address, household id and father
 * or husband name. A status of "1", "2" or "3" marks a household as green, and any other value,
 * including null, marks it red. The click handler repeats that same status test to pick the "KEY"
 * extra sent with the household's JSON, and then finishes the hosting Activity.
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

public class HouseholdCharacteristicsAdapter extends RecyclerView.Adapter<HouseholdCharacteristicsAdapter.HouseholdViewHolder> {
    /**
     * Backing list read by position in every bind and click; getItemCount returns its size.
     */
    List<HouseholdMember>items;
    /**
     * Used to start the next screen and cast to Activity to finish it, so it must be an Activity.
     */
    Context context;

    public HouseholdCharacteristicsAdapter(List<HouseholdMember>items, Context context){
        this.items=items;
        this.context=context;
    }

    @Override
    public HouseholdViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        final HouseholdViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, because RecyclerView adds the card to the parent itself.
        View view = inflater.inflate(R.layout.head_detail_list_item_characterstic, parent, false);
        vh = new HouseholdViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final HouseholdViewHolder holder, final int position) {
        holder.personNameText.setText(items.get(position).getPersonName());
        holder.villageText.setText(items.get(position).getVillage());
        holder.houseNumberText.setText(items.get(position).getHouseNumber());
        holder.addressText.setText(items.get(position).getAddress());
        // One-based badge: position 2 shows "3 .".
        holder.indexText.setText((String.valueOf(position+1)).concat(" ."));
        holder.householdIdText.setText(items.get(position).getHouseholdId());
        holder.fatherHusbandText.setText(items.get(position).getFatherHusbandName());
        // The null check comes first so that equals is never called on a null status; a null
        // status falls through to the red badge.
        if(items.get(position).getStatus()!=null && (items.get(position).getStatus().equals("1") || items.get(position).getStatus().equals("2")|| items.get(position).getStatus().equals("3")) ) {
            holder.indexText.setBackgroundResource(R.drawable.green_round);
        }else {
            holder.indexText.setBackgroundResource(R.drawable.red_round);

        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same status test as the badge colour, so a green card always sends KEY "1" and a
                // red card sends KEY "2".
                if (items.get(position).getStatus()!=null && (items.get(position).getStatus().equals("1") || items.get(position).getStatus().equals("2") || items.get(position).getStatus().equals("3"))) {

                    HouseholdMember serializeObject=items.get(position);
                    Intent intent = new Intent(context, HouseholdChracterstics.class);
                    // KEY "1" goes with a status of "1", "2" or "3"; the receiving screen is
                    // expected to branch on it.
                    intent.putExtra("KEY", "1");
                    intent.putExtra("myObject",new Gson().toJson(serializeObject));
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else {

                    HouseholdMember serializeObject=items.get(position);
                    Intent intent = new Intent(context, HouseholdChracterstics.class);
                    // KEY "2" covers every other status, null included; the household's JSON
                    // travels under the same "myObject" extra in both branches.
                    intent.putExtra("KEY", "2");
                    intent.putExtra("myObject",new Gson().toJson(serializeObject));
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero cards.
        return items.size();
    }

    /**
     * Holds the card's views, looked up once per inflated card.
     */
    class HouseholdViewHolder extends RecyclerView.ViewHolder {
        TextView householdIdText;
        TextView fatherHusbandText;
        TextView personNameText;
        TextView villageText;
        TextView houseNumberText;
        TextView addressText;
        TextView indexText;
        CardView cardView;
        public HouseholdViewHolder(View view) {
            super(view);
            householdIdText=(TextView)view.findViewById(R.id.householdId_tv);
            fatherHusbandText=(TextView)view.findViewById(R.id.father_husband_tv);
            personNameText=(TextView)view.findViewById(R.id.personname);
            villageText=(TextView)view.findViewById(R.id.personvillage);
            houseNumberText=(TextView)view.findViewById(R.id.personhousenumber);
            addressText=(TextView)view.findViewById(R.id.personaddress);
            indexText=(TextView)view.findViewById(R.id.indexTV);
            cardView=(CardView)view.findViewById(R.id.card_view);
        }
    }
}
