/*
 * Backs the people-search list with an ArrayAdapter that reads from its own list of Person
 * objects. getView reuses rows through a holder kept in the view's tag and fills village, name,
 * age and mobile. It alternates row colours. A row tap hands the person's fields to the activity's
 * showHeadReadOnly.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.people_enumeration.Person;

import java.util.ArrayList;

public class SearchPeopleAdapter extends ArrayAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Person> patients;
    SearchPeopleActivity activity;


    /**
     * The superclass gets only the layout id and no items. The getCount and getItem overrides make
     * the adapter read from patients instead.
     */
    public SearchPeopleAdapter(SearchPeopleActivity activ, ArrayList<Person> patients ) {
        super(activ, R.layout.simple_list_item_search);

        this.context=activ;
        this.activity = activ;
        this.patients = patients;


        inflater = LayoutInflater.from(activ);
    }


    @Override
    public int getCount() {
        return patients.size();
    }

    @Override
    public Object getItem(int position) {
        return patients.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A fresh holder is created on every call but is replaced by the tagged one when a
        // recycled view is passed in.
        SearchRowHolder holder = new SearchRowHolder();

        if (view == null) {

            view = inflater.inflate(R.layout.simple_list_item_search, null, true);
            //initialization
            holder.villageTv = (TextView) view.findViewById(R.id.tv_village);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_name);
            holder.ageTv = (TextView) view.findViewById(R.id.tv_age);
            holder.mobileTv = (TextView) view.findViewById(R.id.tv_mobile);
            holder.rowLayout = (RelativeLayout) view.findViewById(R.id.lv_searchnew);
            view.setTag(holder);

        }else{

            holder = (SearchRowHolder) view.getTag();
        }


        // toString is called on each field, so village, name, age and mobile number must be
        // non-null for every person.
        holder.villageTv.setText(patients.get(position).getVillage().toString() );
        holder.nameTv.setText(patients.get(position).getName().toString() );
        holder.ageTv.setText(patients.get(position).getAge().toString() );
        holder.mobileTv.setText(patients.get(position).getMobileNumber().toString());

        // The listener is set again on every bind so a recycled row reports the person now at its
        // position.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showHeadReadOnly(
                        patients.get(position).getDomicile(),
                        patients.get(position).getMaritalStatus(),
                        patients.get(position).getSex(),
                        patients.get(position).getHouseholdId(),
                        patients.get(position).getName(),
                        patients.get(position).getDob(),
                        patients.get(position).getAge(),
                        patients.get(position).getMonthAge(),
                        patients.get(position).getMobileNumber(),
                        patients.get(position).getFatherHusbandName()
                       );
            }
        });

        // Even positions get the tinted colour and odd ones white, e.g. rows 0 and 2 tinted, row 1
        // white. Both branches set a colour because recycled rows keep their old one.
        if(position%2 ==1) {
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        else {
            view.setBackgroundColor(Color.parseColor("#F2EAD5"));

        }

        return view;

    }
    private class SearchRowHolder {

        private TextView villageTv;
        private TextView nameTv;
        private TextView ageTv;
        private TextView mobileTv;
        private RelativeLayout rowLayout;

    }
}
