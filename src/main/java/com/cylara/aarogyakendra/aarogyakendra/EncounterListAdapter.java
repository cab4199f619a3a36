/*
 * Lists a patient's OPD encounters, numbered from 1, showing name, village, sub-service and
 * encounter date. Tapping a card calls showAncDialog with that encounter's app id and date.
 * showAncDialog reads the encounter's question and answer records from the local database and
 * stacks them as heading and value text pairs in a dialog. Answers to a fixed set of question ids
 * get red headings.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.CustomTextView;
import com.cylara.aarogyakendra.Utils.CustomTextViewHeading;
import com.cylara.aarogyakendra.data.AncAnswer;
import com.cylara.aarogyakendra.data.OpdItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;

import java.util.List;

public class EncounterListAdapter extends RecyclerView.Adapter<EncounterListAdapter.EncounterViewHolder> {

    private List<OpdItem> opdItems;
    private Context context;
    Person patient;
    DatabaseHelper db;

    String subtitle, headerTitle;

    public class EncounterViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView villageTv;
        TextView subServiceTv;
        TextView refStatusTv;
        TextView indexTv;
        CardView cardView;

        public EncounterViewHolder(View view) {
            super(view);

            nameTv = (TextView) view.findViewById(R.id.personname);
            villageTv = (TextView) view.findViewById(R.id.personvillage);
            subServiceTv = (TextView) view.findViewById(R.id.tv_subservicename);
            refStatusTv = (TextView) view.findViewById(R.id.tv_refStatus);
            indexTv = (TextView) view.findViewById(R.id.indexTV);
            cardView = (CardView) view.findViewById(R.id.card_view);

        }

    }


    public EncounterListAdapter(List<OpdItem> opdItems, Context context,Person patient,String headerTitle, String subtitle) {
        this.opdItems = opdItems;
        this.context = context;
        this.patient = patient;
        this.headerTitle = headerTitle;
        this.subtitle=subtitle;
        db = new DatabaseHelper(context);
    }

    @Override
    public EncounterViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opd_item_row, parent, false);

        return new EncounterViewHolder(itemView);
    }

    /**
     * The click listener keeps the position from bind time, so it relies on the adapter being
     * notified and rebinding whenever the list changes.
     */
    @Override
    public void onBindViewHolder(EncounterViewHolder holder, final int position) {

         OpdItem obj = opdItems.get(position);
         holder.nameTv.setText(obj.getPersonName());
         holder.villageTv.setText((opdItems.get(position  )).getVillage());
         holder.subServiceTv.setText((opdItems.get(position)).getSubServiceName());
         // The view under the refStatus id shows the encounter date, not a status.
         holder.refStatusTv.setText(obj.getEncounterDate());
         // Turns the zero-based position into a one-based label, e.g. position 0 shows "1 .".
         holder.indexTv.setText(String.valueOf(position+1).concat(" ."));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpdItem item = opdItems.get(position);
                showAncDialog(item.getEncounterAppId(), item.getEncounterDate());
            }
        });
    }

    /**
     * Builds a new dialog on each call. It shows the encounter id and visit date at the top, then
     * one heading and value pair per record, in the order the database returns them.
     */
    private void showAncDialog(String encounterId, String dateVisited){
        List<AncAnswer> records =  db.getEncounterRecords(encounterId);
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or the window rejects the
        // feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_anc_dialog);
        LinearLayout contentLayout = (LinearLayout) dialog.findViewById(R.id.ancViewLL);
        TextView encounterTv = (TextView) dialog.findViewById(R.id.encounterTV);
        TextView dateTv = (TextView) dialog.findViewById(R.id.dateTV);

        encounterTv.setText(encounterId);
        dateTv.setText(dateVisited);

        // With no records the dialog shows only the encounter id and date.
        for(int i=0;i<records.size();i++){
            AncAnswer record = records.get(i);

            CustomTextViewHeading txtHead = new CustomTextViewHeading(context);
            txtHead.setTextSize(18);
            txtHead.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            txtHead.setPadding(0,16,0,16);
            txtHead.setText(record.getQuestion());

            CustomTextView txtValue = new CustomTextView(context);
            txtValue.setTextSize(18);
            txtValue.setBackground(context.getResources().getDrawable(R.drawable.blank_rectangle));
            txtValue.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            txtHead.setPadding(0,16,0,16);
            txtValue.setText(record.getAnswer());

            // these fields are highlighted in red
            if(record.getQuestionId().equals("20") || record.getQuestionId().equals("5") || record.getQuestionId().equals("6") || record.getQuestionId().equals("2") || record.getQuestionId().equals("3") || record.getQuestionId().equals("1")
                    || record.getQuestionId().equals("4") || record.getQuestionId().equals("73") || record.getQuestionId().equals("28") || record.getQuestionId().equals("37")
                    || record.getQuestionId().equals("71") || record.getQuestionId().equals("31") || record.getQuestionId().equals("145") || record.getQuestionId().equals("164")
                    || record.getQuestionId().equals("25") || record.getQuestionId().equals("157")
                    || record.getQuestionId().equals("26") || record.getQuestionId().equals("168") || record.getQuestionId().equals("63") || record.getQuestionId().equals("167")){
                // Only the question heading turns red; the answer text keeps the primary colour.
                txtHead.setTextColor(context.getResources().getColor(R.color.lightred));
            }


            // The heading is added before its value so each question sits directly above its
            // answer in the vertical layout.
            contentLayout.addView(txtHead);
            contentLayout.addView(txtValue);
        }

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return opdItems.size();
    }
}
