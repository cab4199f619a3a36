/*
 * Shows each follow-up as a row with name, village, subservice and next visit date, and colours
 * the date red when it falls before today and black otherwise. A tap looks up the patient's
 * household row through the DatabaseHelper made in the constructor. It serializes the first match
 * with Gson and opens SummaryEncounter with it, plus the follow-up's patient, encounter, service,
 * subservice and village values, then finishes the host. The context passed in must be an
 * Activity, since the tap handler casts it to one.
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
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.data.FollowupItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class FollowupAdapter extends RecyclerView.Adapter<FollowupAdapter.FollowupViewHolder> {

    /**
     * Backing list, held by reference. Positions from RecyclerView index straight into it, so its
     * size must not change without notifying the adapter.
     */
    List<FollowupItem> followups;
    /**
     * Overwritten with the query result on every tap; only its first entry is read.
     */
    private List<FamilyMember> householdRecords;
    Context context;
    DatabaseHelper db;

    public FollowupAdapter(List<FollowupItem> followups,Context context){
        super();
        this.followups = followups;
        this.context = context;
        db=new DatabaseHelper(context);
    }

    /**
     * Finds the row's views once per inflated layout, so binding does no lookups.
     */
    class FollowupViewHolder extends RecyclerView.ViewHolder{

        TextView nameView,villageView, subserviceView, statusView,indexView;
        CardView cardView;

        public FollowupViewHolder(View view) {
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
    public FollowupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.followups_item_row,parent,false);
        FollowupViewHolder followupViewHolder=new FollowupViewHolder(itemView);
        return followupViewHolder;
    }

    @Override
    public void onBindViewHolder(FollowupViewHolder holder, final int position) {
        final FollowupItem followup=followups.get(position);
        holder.nameView.setText(followup.getName());
        holder.villageView.setText(followups.get(position).getVillage());
        holder.subserviceView.setText(followups.get(position).getSubservice());

        // The raw stored string is shown unchanged; the parsing below only decides its colour.
        holder.statusView.setText(followup.getNextVisitDate());

        // The follow-up date is stored as year-month-day joined by '-'; the parts are put in
        // day-month-year order, so part 0 is the day, part 1 the month and part 2 the year. A value
        // with fewer than three parts throws below, and a non-numeric part throws in parseInt.
        String[] dateParts = followup.getNextVisitDate().toString().split("-");
        dateParts = new String[]{dateParts[2], dateParts[1], dateParts[0]};
        String converteddate=StringUtils.padWithZero(dateParts[0])+"/"+StringUtils.padWithZero(dateParts[1])+"/"+dateParts[2];
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String formattedTodayDate = "";

        Calendar calendar = Calendar.getInstance();

        // Today is formatted dd-MM-yyyy so that splitting on '-' gives day, month, year, the same
        // order as dateParts after the swap.
        sdf = new SimpleDateFormat("dd-MM-yyyy");
        formattedTodayDate = sdf.format(calendar.getTime());
        String[] todayDateParts = formattedTodayDate.split("-");
        // follow-up dates before today are shown in red, today and later in black
        if(Integer.parseInt(dateParts[2])<Integer.parseInt(todayDateParts[2])) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.lightred));

        }else if(Integer.parseInt(dateParts[2])>Integer.parseInt(todayDateParts[2])){
            holder.statusView.setTextColor(context.getResources().getColor(R.color.Blackcolor));
        }else if(Integer.parseInt(dateParts[2])==Integer.parseInt(todayDateParts[2])){
            // Inside an equal year the three month tests are separate ifs, but only one of them
            // can hold, so only one colour is set.
            if(Integer.parseInt(dateParts[1])<Integer.parseInt(todayDateParts[1])){
                holder.statusView.setTextColor(context.getResources().getColor(R.color.lightred));
            }if(Integer.parseInt(dateParts[1])>Integer.parseInt(todayDateParts[1])){
                holder.statusView.setTextColor(context.getResources().getColor(R.color.Blackcolor));
            }if(Integer.parseInt(dateParts[1])==Integer.parseInt(todayDateParts[1])){
                if(Integer.parseInt(dateParts[0])<Integer.parseInt(todayDateParts[0])){
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.lightred));
                }if(Integer.parseInt(dateParts[0])>Integer.parseInt(todayDateParts[0])){
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.Blackcolor));
                }if(Integer.parseInt(dateParts[0])==Integer.parseInt(todayDateParts[0])){
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.Blackcolor));
                }
            }
        }

        // The label is one-based: position 0 shows "1 .".
        holder.indexView.setText(String.valueOf(position+1).concat(" ."));
        // The handler uses the position captured at bind time, not the holder's current adapter
        // position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowupItem followup=followups.get(position);
                // quotes are doubled so the id stays inside the SQL string literal
                String squery = "SELECT * FROM "+" HW_HOUSEHOLD_DATA "+" WHERE "+"households_member_id='" +
                        String.valueOf(followup.getPatientId()).replace("'", "''")+"' ";
                // If no household row matches the patient id, the list is empty and get(0) on the
                // next line throws IndexOutOfBoundsException.
                householdRecords=db.getFamilyMembers(squery);
                FamilyMember householdMember=householdRecords.get(0);

                Intent intent=new Intent(context,SummaryEncounter.class);

                Gson gson = new Gson();
                String member=gson.toJson(householdMember);
                intent.putExtra("myObject", member);
                intent.putExtra("comingfrom","2");
                // The household data comes from the database row, while the ids and village come
                // from the tapped follow-up item.
                intent.putExtra("patientId",followup.getPatientId());
                intent.putExtra("encounterId",followup.getEncounterId());
                intent.putExtra("serviceID",followup.getServiceId());
                intent.putExtra("subserviceID",followup.getSubServiceId());
                intent.putExtra("village_name",followup.getVillage());
                // The host is finished after the summary is started, so this list is gone from the
                // back stack. The cast throws ClassCastException if the context is not an
                // Activity.
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }
    @Override
    public int getItemCount() {
        // The count follows the backing list's current size.
        return followups.size();
    }


}
