/*
 * Shows FacilityItem records as village cards with the id, name, census code and creation time,
 * reusing the details_village_item layout, and hands a tapped record to the form. On a tap, five
 * values from the record are passed to the static PrivateFacilities.populateForm. selectedFacility
 * is shared by all rows. Each bind overwrites it, and each click sets it again to the tapped row
 * before using it.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.data.FacilityItem;

import java.util.ArrayList;

public class VillageListAdapter extends RecyclerView.Adapter<VillageListAdapter.VillageViewHolder> {

    ArrayList<FacilityItem> facilities;
    FacilityItem selectedFacility;


    @Override
    public void onBindViewHolder(VillageListAdapter.VillageViewHolder villageViewHolder, int i) {
        bindVillageViewHolder(villageViewHolder, i);
    }

    @Override
    public VillageListAdapter.VillageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createVillageViewHolder(viewGroup, i);
    }

    /**
     * Package-private; keeps the list by reference.
     */
    VillageListAdapter(ArrayList<FacilityItem> facilities) {

        this.facilities = facilities;
    }

    public static class VillageViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView villageIdText, villageNameText, censusCodeText, recordCreatedText;


        VillageViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(R.id.cv);
            villageIdText = (TextView) v.findViewById(R.id.villageId);
            villageNameText = (TextView) v.findViewById(R.id.villageName);
            censusCodeText = (TextView) v.findViewById(R.id.villageCensusCode);
            recordCreatedText = (TextView) v.findViewById(R.id.record_created);

        }
    }

    public VillageListAdapter.VillageViewHolder createVillageViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.details_village_item, viewGroup, false);
        return new VillageViewHolder(itemView);
    }

    public void bindVillageViewHolder(VillageListAdapter.VillageViewHolder viewHolder, final int position) {

        // After binding, this field holds the last row drawn, which is why the click handler
        // reloads it.
        selectedFacility = facilities.get(position);
        viewHolder.villageIdText.setText(selectedFacility.getVillageId());
        viewHolder.villageNameText.setText(selectedFacility.getVillageName());
        viewHolder.censusCodeText.setText(selectedFacility.getCensusCode());
        viewHolder.recordCreatedText.setText(selectedFacility.getRecordCreated());


        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time. The revenue village id is passed
                // without toString. The other values call toString and so throw
                // NullPointerException when null.
                selectedFacility = facilities.get(position);
                PrivateFacilities.populateForm(selectedFacility.getVillageId().toString(), selectedFacility.getRevenueVillageId(), selectedFacility.getVillageName().toString(), selectedFacility.getCensusCode().toString(), selectedFacility.getFacilityType().toString());

            }
        });
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public int getItemCount() {

        return facilities.size();
    }
}
