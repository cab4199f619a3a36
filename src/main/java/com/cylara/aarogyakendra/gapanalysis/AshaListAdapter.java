/*
 * Shows AshaItem records in a RecyclerView as cards with a name, a sub-centre and a one-based
 * index, all taken from the item itself. The framework's create and bind callbacks forward to
 * createAshaViewHolder and bindAshaViewHolder. These inflate asha_detail_list and fill it from the
 * shared list by position. getItemCount reports that list's size, so the list and the count must
 * stay in step.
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
import com.cylara.aarogyakendra.data.AshaItem;

import java.util.List;

public class AshaListAdapter extends RecyclerView.Adapter<AshaListAdapter.AshaViewHolder>{
    List<AshaItem> ashas;
    Context context;
    int layoutResId;
    /**
     * Holds the caller's list by reference, so later changes to it appear only after the adapter
     * is notified.
     */
    public AshaListAdapter(List<AshaItem> ashas, Context ctx, int layoutResId) {
        this.ashas = ashas;
        this.context = ctx;
        this.layoutResId=layoutResId;
    }

    @Override
    public void onBindViewHolder(AshaListAdapter.AshaViewHolder villageItemViewHolder, int i) {
        bindAshaViewHolder(villageItemViewHolder,i);
    }

    @Override
    public AshaListAdapter.AshaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAshaViewHolder(viewGroup,i);
    }
    class AshaViewHolder extends RecyclerView.ViewHolder{
        TextView ashaNameText,subCenterNameText,indexText;
        CardView cardView;
        public AshaViewHolder(View itemView) {
            super(itemView);
            ashaNameText=(TextView)itemView.findViewById(R.id.ashaname);
            subCenterNameText=(TextView)itemView.findViewById(R.id.subcentrename);
            cardView=(CardView)itemView.findViewById(R.id.card_view);
            indexText=(TextView)itemView.findViewById(R.id.indexTV);
        }
    }
    public AshaViewHolder createAshaViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.asha_detail_list, viewGroup, false);
        return new AshaViewHolder(itemView);
    }
    /**
     * Position 0 shows index 1. The sub-centre comes from each item, unlike the ANM rows, which
     * read it from preferences.
     */
    public void bindAshaViewHolder(AshaViewHolder viewHolder, final int position) {

        AshaItem item = ashas.get(position);
        viewHolder.ashaNameText.setText(item.getAshaName());
        viewHolder.subCenterNameText.setText(item.getSubCenterName());
        viewHolder.indexText.setText(String.valueOf(position+1));
    }
    @Override
    public int getItemCount() {

        return ashas.size();
    }
}
