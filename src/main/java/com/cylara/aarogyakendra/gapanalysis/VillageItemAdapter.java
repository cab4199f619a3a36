/*
 * Shows VillageItem records as cards with a village name, a sub-centre and a one-based index. The
 * framework callbacks forward to createVillageItemViewHolder, which inflates
 * village_detail_list_item, and to bindVillageItemViewHolder, which fills the texts from the list
 * by position. A missing sub-centre name is shown as "NA".
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.data.VillageItem;

import java.util.List;

public class VillageItemAdapter extends RecyclerView.Adapter<VillageItemAdapter.VillageItemViewHolder>{
    List<VillageItem> villageItems;
    Context context;
    int layoutResId;


    @Override
    public void onBindViewHolder(VillageItemViewHolder villageItemViewHolder, int i) {
        bindVillageItemViewHolder(villageItemViewHolder,i);
    }

    @Override
    public VillageItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createVillageItemViewHolder(viewGroup,i);
    }
    /**
     * Holds the caller's list by reference; getItemCount reads its current size.
     */
    public VillageItemAdapter(List<VillageItem> villageItems, Context ctx, int layoutResId) {
        this.villageItems = villageItems;
        this.context = ctx;
        this.layoutResId=layoutResId;
    }
    class VillageItemViewHolder extends RecyclerView.ViewHolder{
        TextView villageNameText,subCenterNameText,indexText;
        CardView cardView;
        public VillageItemViewHolder(View itemView) {
            super(itemView);
            villageNameText=(TextView)itemView.findViewById(R.id.villagename);
            subCenterNameText=(TextView)itemView.findViewById(R.id.subcentrename);
            cardView=(CardView)itemView.findViewById(R.id.card_view);
            indexText=(TextView)itemView.findViewById(R.id.indexTV);
        }
    }
    public VillageItemViewHolder createVillageItemViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.village_detail_list_item, viewGroup, false);
        return new VillageItemViewHolder(itemView);
    }
    public void bindVillageItemViewHolder(VillageItemViewHolder viewHolder, final int position) {

        VillageItem item = villageItems.get(position);
        viewHolder.villageNameText.setText(item.getVillageName());
        // A null sub-centre name shows "NA", so a recycled card never keeps the previous village's
        // sub-centre. A NullPointerException here is swallowed: the sub-centre text stays as it
        // was, and the index below is still set.
        try{
            String subCenterName=(item.getSubCenterName());
            if(subCenterName!=null){
                viewHolder.subCenterNameText.setText(subCenterName);
            }else{
                viewHolder.subCenterNameText.setText("NA");
            }
        }catch(NullPointerException e){
        }
        // Position 4 reads 5.
        viewHolder.indexText.setText(String.valueOf(position+1));
    }
    @Override
    public int getItemCount() {

        return villageItems.size();
    }
}
