/*
 * Binds a list of consultation records into card rows of a RecyclerView. onCreateViewHolder
 * inflates one row and the holder looks up its views once; onBindViewHolder then fills those views
 * from the record at the given position. Blank fields show "N.A" and a blank comment is hidden.
 * Times show only their clock part, the patient name is read from the local database by patient
 * id, and the status code picks the colour of the status strip. The list is kept by reference, so
 * getItemCount follows its current size.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.data.ConsultancyRecord;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.List;

public class ConsultancyHistoryAdapter extends RecyclerView.Adapter<ConsultancyHistoryAdapter.ConsultancyViewHolder> {

    List<ConsultancyRecord> consultancies;
    Context context;
    /**
     * Created once per adapter and used on every bind to turn a patient id into a display name.
     */
    DatabaseHelper db;

    public ConsultancyHistoryAdapter(List<ConsultancyRecord> consultancies, Context context){
        this.consultancies = consultancies;
        this.context = context;
        db = new DatabaseHelper(context);
    }

    @Override
    public ConsultancyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.patient_consultancy_history_item_row, parent, false);

        return new ConsultancyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ConsultancyViewHolder holder, int position) {

        // With a name, the line joins name and specialization, e.g. name "A" and specialization
        // "ENT" give "Doctor: Dr A[ENT]"; a blank name replaces the whole line with "N.A".
        if(StringUtils.isBlank(consultancies.get(position).getDoctorName())){
            holder.doctorTv.setText("N.A");
        }else {
            holder.doctorTv.setText("Doctor: Dr " + consultancies.get(position).getDoctorName() + "[" + consultancies.get(position).getSpecialization() + "]");
        }
        // Visibility is set in both branches because a recycled holder may still be GONE from an
        // earlier row.
        if(StringUtils.isBlank(consultancies.get(position).getComment())){
            holder.commentTv.setVisibility(View.GONE);
        }else {
            holder.commentTv.setVisibility(View.VISIBLE);
            holder.commentTv.setText("Comment: " + consultancies.get(position).getComment());
        }
        // A time containing "00:00:00" counts as unset. Otherwise the value must hold a space, and
        // only the token after the first space is shown, e.g. "<date> 10:15:00" gives "End Time:
        // 10:15:00".
        if(StringUtils.isBlank(consultancies.get(position).getEndTime()) || consultancies.get(position).getEndTime().contains("00:00:00")){
            holder.endTimeTv.setText("N.A");
        }else {
            String[] dates = consultancies.get(position).getEndTime().split(" ");
            holder.endTimeTv.setText("End Time: " + dates[1]);
        }
        // Same rule as the end time: unset or midnight shows "N.A", otherwise the second
        // space-separated token is shown.
        if(StringUtils.isBlank(consultancies.get(position).getStartTime()) || consultancies.get(position).getStartTime().contains("00:00:00")){
            holder.startTimeTv.setText("N.A");
        }else {
            String[] dates = consultancies.get(position).getStartTime().split(" ");
            holder.startTimeTv.setText("Start Time: " + dates[1]);
        }
        if(StringUtils.isBlank(consultancies.get(position).getRequestDate())){
            holder.dateTv.setText("N.A");
        }else {
            holder.dateTv.setText("Request Date: " + consultancies.get(position).getRequestDate());
        }
        holder.encounterIdTv.setText("Encounter ID: "+consultancies.get(position).getEncounterId());
        // Runs one database lookup for every bind, including rebinds of recycled rows.
        holder.patientTv.setText("Patient: "+db.getPersonName(consultancies.get(position).getPatientId()));

        // Codes "0" to "3" choose gray, red, green and cancel backgrounds. Any other code leaves
        // the background the recycled view already had. getStatus must not return null.
        if(consultancies.get(position).getStatus().equals("0")) {
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.graybackgroundstatus));
        }
        if(consultancies.get(position).getStatus().equals("1")) {
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.redbackgroundstatus));
        }
        if(consultancies.get(position).getStatus().equals("2")) {
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.greenbackgroundstatus));
        }
        if(consultancies.get(position).getStatus().equals("3")) {
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.cancelbackgroundstatus));
        }
    }

    @Override
    public int getItemCount() {
        return consultancies.size();
    }



    /**
     * Caches the row's views by id once per inflated row, so binding does not search the view tree
     * again.
     */
    class ConsultancyViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private LinearLayout statusLayout;
        private TextView patientTv;
        private TextView encounterIdTv;
        private TextView doctorTv;
        private TextView dateTv;
        private LinearLayout durationLayout;
        private TextView startTimeTv;
        private TextView endTimeTv;
        private TextView commentTv;

        public ConsultancyViewHolder(View v) {
            super(v);

            cardView= (CardView) v.findViewById(R.id.card_view_my_info);
            statusLayout = (LinearLayout) v.findViewById(R.id.patientStatusLV);
            patientTv =(TextView) v.findViewById(R.id.patientnameTv);
            encounterIdTv = (TextView) v.findViewById(R.id.encounterIdTv);
            doctorTv= (TextView) v.findViewById(R.id.doctornameTV);
            dateTv=(TextView) v.findViewById(R.id.consultancyDateTV);
            durationLayout=(LinearLayout) v.findViewById(R.id.patientdurationLV);
            startTimeTv=(TextView) v.findViewById(R.id.sessionstartTv);
            endTimeTv=(TextView) v.findViewById(R.id.sessionendTv);
            commentTv=(TextView) v.findViewById(R.id.commentTV);
        }


    }
}
