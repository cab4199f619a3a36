/*
 * Lists saved surveys as cards showing the survey id, month, year, status and financial year, and
 * opens a chosen survey. Binding maps the status codes "2", "1" and "0" to COMPLETE, IN PROGRESS
 * and INCOMPLETE. A tap stores the survey's identification id in encrypted preferences and copies
 * its month, year and status into AppConfig's static fields. Only then is BasicInformation
 * started, so that shared state is in place first.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.SurveyItem;

import java.util.List;

public class SurveyStatusAdapter extends RecyclerView.Adapter<SurveyStatusAdapter.SurveyStatusViewHolder> {

    private List<SurveyItem> surveys;
    Context context;
    EncryptedPrefs preferences;

    /**
     * Creates its own EncryptedPrefs, which the click handler uses to save the chosen survey's id.
     */
    public SurveyStatusAdapter(Context ctx, List<SurveyItem> surveys) {
        this.surveys = surveys;
        context = ctx;
        preferences = new EncryptedPrefs();

    }

    @Override
    public void onBindViewHolder(SurveyStatusViewHolder surveyStatusViewHolder, int i) {
        bindSurveyViewHolder(surveyStatusViewHolder, i);
    }

    @Override
    public SurveyStatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createSurveyViewHolder(viewGroup, i);
    }


    @Override
    public int getItemCount() {

        return surveys.size();
    }

    public static class SurveyStatusViewHolder extends RecyclerView.ViewHolder {

        protected CardView cardView;
        protected TextView surveyTitleText;
        protected TextView monthText;
        protected TextView yearText;
        protected TextView statusText;
        protected TextView financialYearText;


        public SurveyStatusViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(R.id.card_view);
            surveyTitleText = (TextView) v.findViewById(R.id.vtitle);
            monthText = (TextView) v.findViewById(R.id.txtMonth);
            yearText = (TextView) v.findViewById(R.id.txtYear);
            statusText = (TextView) v.findViewById(R.id.txtStatus);
            financialYearText = (TextView) v.findViewById(R.id.txtFinancialYear);

        }
    }

    public SurveyStatusViewHolder createSurveyViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.survey_status, viewGroup, false);
        return new SurveyStatusViewHolder(itemView);
    }

    public void bindSurveyViewHolder(SurveyStatusViewHolder viewHolder, final int position) {
        SurveyItem item = surveys.get(position);
        // The title is "SURVEY-" followed by the identification id, for example SURVEY-12345.
        viewHolder.surveyTitleText.setText("SURVEY-" + item.getIdentificationId());
        viewHolder.monthText.setText(item.getMonth());
        viewHolder.yearText.setText(item.getYear());
        // Status is compared as a string. Any value other than the three codes leaves the status
        // text unchanged.
        if(item.getStatus().equals("2")) {
            viewHolder.statusText.setText("COMPLETE");

        }else if(item.getStatus().equals("1")){
            viewHolder.statusText.setText(item.getStatus());
            viewHolder.statusText.setText("IN PROGRESS");
        }
        else if(item.getStatus().equals("0")){
            viewHolder.statusText.setText("INCOMPLETE");
        }
        viewHolder.financialYearText.setText(item.getFinancialYear());
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-reads the list at the position captured during binding, so the survey opened
                // is whatever sits at that index when the card is tapped.
                SurveyItem selectedSurvey = surveys.get(position);
                Log.d("survey id", "" + selectedSurvey.getIdentificationId());
                preferences.saveSecureValue(context,"Identification_id",selectedSurvey.getIdentificationId());
                // Month, year and status must be numeric strings. parseInt throws
                // NumberFormatException otherwise, and BasicInformation is not started.
                AppConfig.month= Integer.parseInt(selectedSurvey.getMonth());
                AppConfig.year= Integer.parseInt(selectedSurvey.getYear());
                AppConfig.serverStatus=Integer.parseInt(selectedSurvey.getStatus());
                Intent i=new Intent(context,BasicInformation.class);
                context.startActivity(i);
            }
        });
    }
}
