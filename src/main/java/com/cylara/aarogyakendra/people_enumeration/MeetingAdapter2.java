/*
 * Shows meeting records as cards in a RecyclerView, with no click handling. RecyclerView's two
 * callbacks delegate to createRowHolder and bindRow, which do the inflating and filling. Each card
 * shows the meeting's date, place, chairperson and members' participation, each after a fixed
 * label.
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
import com.cylara.aarogyakendra.data.Meeting;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.util.List;

public class MeetingAdapter2 extends RecyclerView.Adapter<MeetingAdapter2.MeetingViewHolder> {
    List<Meeting>items;
    Context context;
     DatabaseHelper lookup;

    public MeetingAdapter2(List<Meeting>items,Context context){
        this.items=items;
        this.context=context;
        lookup=new DatabaseHelper (context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MeetingAdapter2.MeetingViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
        // create a new view
        MeetingAdapter2.MeetingViewHolder vh=createRowHolder(parent,viewType);
        return vh;
    }

    /**
     * Inflates one card without attaching it and wraps it in a holder, which caches its text
     * views.
     */
    public MeetingViewHolder createRowHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.vhnc_item_row, parent, false);
        MeetingAdapter2.MeetingViewHolder vh = new MeetingAdapter2.MeetingViewHolder(view);
        return vh;
    }

    /**
     * Fills one card from the meeting at the given position; the position must be within the
     * list's size.
     */
    public void bindRow(MeetingViewHolder holder, int position) {
        Meeting item=items.get(position);

        // The value is joined to its label; a null date shows as "Meeting Date: null" because Java
        // string concatenation prints null that way.
        holder.meetingDateText.setText("Meeting Date: "+item.getMeetingDate());
        holder.placeText.setText("Meeting Place: "+item.getMeetingPlace());
        holder.chairpersonText.setText("Chairperson: "+item.getChairman());
        holder.participantsText.setText("Members participation: "+item.getMembersParticipated());
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MeetingAdapter2.MeetingViewHolder holder, int position) {
        // All binding logic lives in bindRow, so changing how a row looks means changing that
        // method.
        bindRow(holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the card's text views once per inflated card.
     */
    class MeetingViewHolder extends RecyclerView.ViewHolder {

        private TextView meetingDateText;
        private TextView placeText;
        private TextView chairpersonText;
        private  TextView participantsText;

        private CardView cardView;

        public  MeetingViewHolder(View view) {
            super(view);
            cardView=(CardView)view.findViewById(R.id.pregnentwomencv);
            meetingDateText=(TextView)view.findViewById(R.id.meetingDateTV);
            placeText=(TextView)view.findViewById(R.id.placeTV);
            chairpersonText=(TextView)view.findViewById(R.id.chairpersonTV);
            participantsText=(TextView)view.findViewById(R.id.participantsTV);

        }
    }
}
