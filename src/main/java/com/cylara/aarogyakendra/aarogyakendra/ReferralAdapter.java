/*
 * Shows referrals as rows with name, village, subservice, referral status, the place referred to
 * and the referral date, numbered from one. Every text is set straight from the entity without
 * formatting. Tapping a card loads the patient's household row through the DatabaseHelper built in
 * the constructor. It sends that row as Gson JSON, with the referral's ids and village, to
 * SummaryEncounter, then finishes the host, so the context must be an Activity.
 */
package com.cylara.aarogyakendra.aarogyakendra;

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
import com.cylara.aarogyakendra.data.ReferalEntity;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.List;

public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder> {

    /**
     * Backing list, held by reference; positions index straight into it.
     */
    List<ReferalEntity> referralItems;
    Context context;
    DatabaseHelper db;
    /**
     * Overwritten on every tap; only the first element is read.
     */
    private List<FamilyMember> householdRecords;

    public ReferralAdapter(List<ReferalEntity> referrals,Context context){
        super();
        this.referralItems = referrals;
        this.context = context;
      db=new DatabaseHelper(context);
    }

    /**
     * Finds the row's views once per inflated layout.
     */
    class ReferralViewHolder extends RecyclerView.ViewHolder{

        TextView nameView,villageView, subserviceView, statusView, reffredToView, referredDateView,indexView;
        CardView cardView;

        public ReferralViewHolder(View view) {
            super(view);
            nameView=(TextView)view.findViewById(R.id.personname);
            villageView=(TextView)view.findViewById(R.id.personvillage);
            subserviceView=(TextView)view.findViewById(R.id.tv_subservicename);
            statusView=(TextView)view.findViewById(R.id.tv_refStatus);
            reffredToView=(TextView)view.findViewById(R.id.tv_reffredTo);
            referredDateView=(TextView)view.findViewById(R.id.tv_refferedDate);
            indexView=(TextView)view.findViewById(R.id.indexTV);
            cardView=(CardView)view.findViewById(R.id.card_view);

        }
    }

    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.refferal_item_row,parent,false);
        ReferralViewHolder referralViewHolder=new ReferralViewHolder(itemView);
        return referralViewHolder;
    }

    @Override
    public void onBindViewHolder(ReferralViewHolder holder, final int position) {
        final ReferalEntity referralItem=referralItems.get(position);
        holder.nameView.setText(referralItem.getName());
        holder.villageView.setText(referralItems.get(position).getVillage());
        holder.subserviceView.setText(referralItems.get(position).getSubservice());
        // Status, referred-to place and date are shown exactly as stored.
        holder.statusView.setText(referralItem.getReferalStatus());
        holder.reffredToView.setText(referralItem.getReferTo());
        holder.referredDateView.setText(referralItem.getReferalDate());


        // One-based label: position 0 reads "1 .".
        holder.indexView.setText(String.valueOf(position+1).concat(" ."));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shadows the bound item with a fresh read at the position captured at bind time.
                ReferalEntity referralItem = referralItems.get(position);
                // quotes are doubled so the id stays inside the SQL string literal
                String squery = "SELECT * FROM "+" HW_HOUSEHOLD_DATA "+" WHERE "+"households_member_id='" +String.valueOf(referralItem.getPatientId()).replace("'", "''")+"' ";
                        // Quotes in the id are doubled before it goes into the literal, so an id
                        // containing ' is still matched as text.
                        householdRecords=db.getFamilyMembers(squery);
                // get(0) throws when no household row has this member id.
                FamilyMember householdMember=householdRecords.get(0);

                Intent intent=new Intent(context,SummaryEncounter.class);

                Gson gson = new Gson();
                String member=gson.toJson(householdMember);
                intent.putExtra("myObject", member);
                intent.putExtra("comingfrom","2");
                // Ids and village come from the referral, and the household JSON comes from the
                // database row.
                intent.putExtra("patientId",referralItem.getPatientId());
                intent.putExtra("encounterId",referralItem.getEncounterId());
                intent.putExtra("serviceID",referralItem.getServiceId());
                intent.putExtra("subserviceID",referralItem.getSubServiceId());
                intent.putExtra("village_name",referralItem.getVillage());
                // The host is finished after SummaryEncounter starts; the cast throws if the
                // context is not an Activity.
                context.startActivity(intent);
                ((Activity)context).finish();




            }
        });
    }
    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return referralItems.size();
    }


}
