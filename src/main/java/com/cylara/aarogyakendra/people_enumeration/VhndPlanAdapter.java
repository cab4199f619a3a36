/*
 * Shows village health and nutrition day plans as cards in a RecyclerView, with no click handling.
 * onCreateViewHolder inflates a card and caches its views, and onBindViewHolder delegates to
 * bindRow. bindRow fills in the plan and held dates and the beneficiary, and resolves the ANM and
 * ASHA ids to names through the database helper made in the constructor.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.data.VhndPlan;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.List;

public class VhndPlanAdapter extends RecyclerView.Adapter<VhndPlanAdapter.VhndPlanViewHolder> {
    List<VhndPlan>items;
    Context context;
    /**
     * Created once per adapter and used for two name lookups each time a card is bound.
     */
    DatabaseHelper lookup;

    public VhndPlanAdapter(List<VhndPlan>items,Context context){
        this.items=items;
        this.context=context;
        lookup=new DatabaseHelper(context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public VhndPlanAdapter.VhndPlanViewHolder onCreateViewHolder(final ViewGroup parent,
                                                                int viewType) {
        // create a new view
        final VhndPlanAdapter.VhndPlanViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_row_vhndplan, parent, false);
        vh = new VhndPlanAdapter.VhndPlanViewHolder(view);
        return vh;
    }

    /**
     * Fills one card from the plan at the given position; every card gets a fixed label before its
     * value.
     */
    public void bindRow(VhndPlanViewHolder holder, int position) {
        VhndPlan vhndPlan=items.get(position);
        holder.planDateText.setText("Plan Date: "+vhndPlan.getPlanDate());
        holder.heldDateText.setText("Held Date: "+vhndPlan.getHeldDate());
        // The ANM and ASHA fields are stored as ids, so each bind runs two lookups to turn them
        // into display names.
        holder.anmText.setText("ANM: "+lookup.getAnmName(vhndPlan.getAnmId()));
        holder.ashaText.setText("ASHA: "+lookup.getAshaName(vhndPlan.getAshaId()));
        holder.beneficiaryText.setText("Beneficiary : "+vhndPlan.getBeneficiary());
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final VhndPlanAdapter.VhndPlanViewHolder holder, int position) {
       // All display logic is in bindRow.
       bindRow(holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the card's views once, when the card is inflated.
     */
    class VhndPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView planDateText;
        private TextView heldDateText;
        private TextView anmText;
        private  TextView ashaText;
        private TextView beneficiaryText;
        private  TextView otherText;
        private CardView cardView;

        public VhndPlanViewHolder(View view) {
            super(view);
            cardView=(CardView)view.findViewById(R.id.pregnentwomencv);
            planDateText=(TextView)view.findViewById(R.id.planDateTV);
            heldDateText=(TextView)view.findViewById(R.id.helddateTV);
            anmText=(TextView)view.findViewById(R.id.anmTV);
            ashaText=(TextView)view.findViewById(R.id.ashaTV);
            beneficiaryText=(TextView)view.findViewById(R.id.benificiaryTV);
            otherText=(TextView)view.findViewById(R.id.otherTV);
        }
    }
}
