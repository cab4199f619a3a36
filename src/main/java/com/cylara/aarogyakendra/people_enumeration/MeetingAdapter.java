/*
 * Lists meeting records as cards showing the date, ANM name, ASHA name, anganwadi and remark, each
 * behind a fixed label prefix. A record holds ids for the ANM and ASHA, which DatabaseHelper turns
 * into names when the row is bound, so each bind makes two helper calls.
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
import com.cylara.aarogyakendra.data.MeetingRecord;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter {
    List<MeetingRecord> meetings;
    Context context;
    DatabaseHelper dbHelper;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds MeetingViewHolder.
        bindMeeting((MeetingViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public MeetingAdapter(List<MeetingRecord> meetings,Context context) {
        this.meetings=meetings;
        this.context=context;
        // One helper is created per adapter and reused for every bind.
        dbHelper=new DatabaseHelper(context);
    }


    public MeetingViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aaa_meeting_item_row, parent, false);
        return new MeetingViewHolder(v);
    }

    public void bindMeeting(MeetingViewHolder holder, int position) {
        MeetingRecord meeting=meetings.get(position);
        holder.meetingDateText.setText("Meeting Date: "+meeting.getMeetingDate());
        // The name lookups run on every bind, including when a scrolled-off row comes back, so the
        // names shown come from the helper at that moment.
        holder.anmText.setText("ANM: "+dbHelper.getAnmName(meeting.getAnmId()));
        holder.ashaText.setText("ASHA: "+dbHelper.getAshaName(meeting.getAshaId()));
        holder.anganwadiText.setText("Anganwadi: "+meeting.getAnganwadi());
        holder.remarkText.setText("Remark: "+meeting.getRemarks());

    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    class MeetingViewHolder extends RecyclerView.ViewHolder{
        private CardView card;
        private TextView meetingDateText,anmText,ashaText,anganwadiText,remarkText;
        public MeetingViewHolder(View v) {
            super(v);
            // Views are found once per inflated aaa_meeting_item_row; only the five text views are
            // written in bindMeeting.
            card=(CardView)v.findViewById(R.id.pregnentwomencv);
            meetingDateText=(TextView)v.findViewById(R.id.meetingDateTV);
            anmText=(TextView)v.findViewById(R.id.anmTV);
            ashaText=(TextView)v.findViewById(R.id.ashaTV);
            anganwadiText=(TextView)v.findViewById(R.id.anganbadiTV);
            remarkText=(TextView)v.findViewById(R.id.remarkTV);
        }
    }
}
