/*
 * Shows VillageDetailRecord rows as cards with the village id, name, census code and creation
 * time, and sends a tapped record's fields back to the form. The click handler passes ten of the
 * record's fields, as strings, to the static VillageDetails.populateForm, so the adapter reaches
 * that screen through a static method rather than a listener. selectedDetail is shared across all
 * rows. Binding overwrites it with each row in turn, and a click resets it to the tapped row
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
import com.cylara.aarogyakendra.data.VillageDetailRecord;

import java.util.ArrayList;

public class VillageDetailsAdapter extends RecyclerView.Adapter<VillageDetailsAdapter.VillageDetailsViewHolder>{

    ArrayList<VillageDetailRecord> details;
    /**
     * Holds the last record bound or clicked; it is only meaningful right after one of those sets
     * it.
     */
    VillageDetailRecord selectedDetail;


    @Override
    public void onBindViewHolder(VillageDetailsViewHolder villageDetailsViewHolder, int i) {
        bindVillageDetailViewHolder(villageDetailsViewHolder, i);
    }

    @Override
    public VillageDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createVillageDetailViewHolder(viewGroup, i);
    }

    /**
     * Package-private, so only classes in this package can create the adapter. Holds the list by
     * reference.
     */
    VillageDetailsAdapter(ArrayList<VillageDetailRecord> details){

        this.details = details;
    }

    public static class VillageDetailsViewHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        TextView villageIdText,villageNameText,censusCodeText,recordCreatedText;


        VillageDetailsViewHolder(View v){
            super(v);
            cardView = (CardView) v.findViewById(R.id.cv);
            villageIdText = (TextView)v.findViewById(R.id.villageId);
            villageNameText = (TextView)v.findViewById(R.id.villageName);
            censusCodeText = (TextView)v.findViewById(R.id.villageCensusCode);
            recordCreatedText = (TextView) v.findViewById(R.id.record_created);

        }
    }
    public VillageDetailsViewHolder createVillageDetailViewHolder(ViewGroup viewGroup,int i){
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.details_village_item,viewGroup,false);
        return  new VillageDetailsViewHolder(itemView);
    }

    public void bindVillageDetailViewHolder(VillageDetailsViewHolder viewHolder,final int position){

        // Binding writes the shared field, so after a scroll it points at the last row bound, not
        // at a row the user picked.
        selectedDetail = details.get(position);
        viewHolder.villageIdText.setText(selectedDetail.getVillageId());
        viewHolder.villageNameText.setText(selectedDetail.getVillageName());
        viewHolder.censusCodeText.setText(selectedDetail.getCensusCode());
        viewHolder.recordCreatedText.setText(selectedDetail.getRecordCreated());


        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reassigned here because the value left by binding may belong to another row.
                // Every field passed calls toString, so a null in any of them throws
                // NullPointerException and the form is not filled.
                selectedDetail = details.get(position);
                VillageDetails.populateForm(selectedDetail.getId().toString(), selectedDetail.getVillageName().toString(),selectedDetail.getVillageId().toString(),selectedDetail.getCensusCode().toString(),selectedDetail.getSanctionedAnganwadi().toString(),selectedDetail.getInpositionAnganwadi().toString(),selectedDetail.getSanctionedAsha().toString(),selectedDetail.getInpositionAsha().toString(),selectedDetail.getPopulation().toString(),selectedDetail.getVhsnc().toString());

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

        return details.size();
    }
}
