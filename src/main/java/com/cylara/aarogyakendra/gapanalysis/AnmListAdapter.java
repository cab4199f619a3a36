/*
 * Shows a list of AnmItem records in a RecyclerView, with one card per item holding its name, a
 * one-based row number and a sub-centre name. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to the public create and bind methods. The binder reads the
 * caller's list by position, so that list and getItemCount must stay in step. The sub-centre text
 * comes from encrypted preferences rather than from the item, so every row shows the same value.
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
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.AnmItem;

import java.util.List;

public class AnmListAdapter extends RecyclerView.Adapter<AnmListAdapter.AnmViewHolder>{

    List<AnmItem> anms;
    Context context;
    EncryptedPrefs preferences;

    /**
     * Keeps the caller's list, context and preferences by reference. The context and preferences
     * are needed on every bind to read the stored sub-centre name.
     */
    public AnmListAdapter(List<AnmItem> anms, Context ctx, EncryptedPrefs preferences) {
        this.anms = anms;
        this.context = ctx;
        this.preferences = preferences;
    }

    @Override
    public void onBindViewHolder(AnmListAdapter.AnmViewHolder villageItemViewHolder, int i) {
        bindAnmViewHolder(villageItemViewHolder,i);
    }

    @Override
    public AnmListAdapter.AnmViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAnmViewHolder(viewGroup,i);
    }
    /**
     * Looks up the row's views once at creation, so binding only has to set text.
     */
    class AnmViewHolder extends RecyclerView.ViewHolder{
        TextView anmNameText,subCenterNameText,indexText;
        CardView cardView;
        public AnmViewHolder(View itemView) {
            super(itemView);
            anmNameText=(TextView)itemView.findViewById(R.id.anmname);
            subCenterNameText=(TextView)itemView.findViewById(R.id.subcentrename);
            cardView=(CardView)itemView.findViewById(R.id.card_view);
            indexText=(TextView)itemView.findViewById(R.id.indexTV);
        }
    }
    public AnmViewHolder createAnmViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.anm_detail_list_item, viewGroup, false);
        return new AnmViewHolder(itemView);
    }
    /**
     * The row number is position plus one, so the first card reads 1. The sub-centre name is
     * decrypted from preferences on each bind rather than cached.
     */
    public void bindAnmViewHolder(AnmViewHolder viewHolder, final int position) {

        AnmItem item = anms.get(position);
        viewHolder.anmNameText.setText(item.getAnmName());
        viewHolder.subCenterNameText.setText(preferences.loadSecureValue(context,"SUBCENTERNAME"));
        viewHolder.indexText.setText(String.valueOf(position+1));
    }
    @Override
    public int getItemCount() {

        return anms.size();
    }
}
