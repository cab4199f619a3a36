/*
 * Lists OPD encounters as rows of name, village, subservice name and the encounter HRP value,
 * numbered from one. Tapping a card fetches the patient's household row through the constructor's
 * DatabaseHelper, passes it as Gson JSON with the item's ids to SummaryEncounter and finishes the
 * host, so the context must be an Activity. Unlike the follow-up and referral lists, encounterId
 * comes from getEncounterAppId and no text is coloured.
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
import com.cylara.aarogyakendra.data.OpdItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.List;

public class OpdAdapter extends RecyclerView.Adapter<OpdAdapter.OpdViewHolder> {

    /**
     * Held by reference; a change in its size needs an adapter notification before the next bind.
     */
    List<OpdItem> opdItems;
    Context context;
    /**
     * Replaced on every tap; only element 0 is read.
     */
    private List<FamilyMember> householdRecords;
    DatabaseHelper db;

    public OpdAdapter(List<OpdItem> opdItems,Context context){
        super();
        this.opdItems = opdItems;
        this.context = context;
db=new DatabaseHelper(context);
    }

    /**
     * Looks up the row's views once per inflated layout.
     */
    class OpdViewHolder extends RecyclerView.ViewHolder{

        TextView nameView,villageView, subserviceView, statusView, indexView;
        CardView cardView;

        public OpdViewHolder(View view) {
            super(view);

            nameView=(TextView)view.findViewById(R.id.personname);
            villageView=(TextView)view.findViewById(R.id.personvillage);
            subserviceView=(TextView)view.findViewById(R.id.tv_subservicename);
            statusView=(TextView)view.findViewById(R.id.tv_refStatus);
            indexView=(TextView)view.findViewById(R.id.indexTV);
            cardView=(CardView)view.findViewById(R.id.card_view);
        }
    }

    @Override
    public OpdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.opd_item_row,parent,false);
        OpdViewHolder oViewHolder=new OpdViewHolder(itemView);
        return oViewHolder;
    }

    @Override
    public void onBindViewHolder(OpdViewHolder holder, final int position) {
        final OpdItem opdItem=opdItems.get(position);
        holder.nameView.setText(opdItem.getPersonName());
        holder.villageView.setText(opdItems.get(position).getVillage());
        holder.subserviceView.setText(opdItems.get(position).getSubServiceName());

        // The HRP value is shown as returned, without colouring.
        holder.statusView.setText(opdItem.getEncounterHrp());



        // One-based label: position 2 reads "3 .".
        holder.indexView.setText(String.valueOf(position+1).concat(" ."));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again from the list at the position captured at bind time.
                OpdItem opdItemClicked = opdItems.get(position);

                // quotes are doubled so the id stays inside the SQL string literal
                String squery = "SELECT * FROM "+" HW_HOUSEHOLD_DATA "+" WHERE "+"households_member_id='" +
                        String.valueOf(opdItemClicked.getPatientId()).replace("'", "''")+"' ";
                householdRecords=db.getFamilyMembers(squery);
                // get(0) throws when the patient id has no household row.
                FamilyMember householdMember=householdRecords.get(0);

                Intent intent=new Intent(context,SummaryEncounter.class);

                Gson gson = new Gson();
                String member=gson.toJson(householdMember);
                intent.putExtra("myObject", member);
                intent.putExtra("comingfrom","2");
                intent.putExtra("patientId", opdItemClicked.getPatientId());
                // The encounter extra carries the item's app-side encounter id.
                intent.putExtra("encounterId", opdItemClicked.getEncounterAppId());
                intent.putExtra("serviceID", opdItemClicked.getServiceId());
                intent.putExtra("subserviceID", opdItemClicked.getSubServiceId());
                intent.putExtra("village_name",opdItemClicked.getVillage());
                // The host is finished after the summary starts; a context that is not an Activity
                // makes this cast throw.
                context.startActivity(intent);
                ((Activity)context).finish();


            }
        });
    }
    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return opdItems.size();
    }
}
