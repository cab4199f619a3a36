/*
 * Lists doctors in a RecyclerView, one row each with name, specialization, MCI id, a live-status
 * badge and a round photo. The live-status codes "0", "1" and "2" become Absent, Online and Busy
 * on gray, green and red backgrounds. A non-blank picture URL is loaded through Picasso; a blank
 * one cancels any pending load and shows the bundled user drawable.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.data.Doctor;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {

    List<Doctor> doctors;
    Context context;
    DatabaseHelper db;

    public  DoctorListAdapter(List<Doctor> doctors, Context context){
        this.doctors = doctors;
        this.context = context;
        db = new DatabaseHelper(context);
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.available_doctors_item_row, parent, false);

        return new DoctorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        holder.nameTv.setText(doctors.get(position).getName());
        holder.specializationTv.setText(doctors.get(position).getSpecialization());
        holder.mciIdTv.setText(doctors.get(position).getMciId());
        // An unknown or other code matches none of these blocks, so the badge keeps the text and
        // colour of the recycled row. getLiveStatus must not return null.
        if(doctors.get(position).getLiveStatus().equals("0")){
            holder.statusTv.setText("Absent");
            holder.statusTv.setTextColor(Color.parseColor("#ffffff"));
            holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.graybackgroundstatus));
        }
        if(doctors.get(position).getLiveStatus().equals("1")){
            holder.statusTv.setText("Online");
            holder.statusTv.setTextColor(Color.parseColor("#ffffff"));
            holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.greenbackgroundstatus));
        }
        if(doctors.get(position).getLiveStatus().equals("2")){
            holder.statusTv.setText("Busy");
            holder.statusTv.setTextColor(Color.parseColor("#ffffff"));
            holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.redbackgroundstatus));
        }if(!StringUtils.isBlank(doctors.get(position).getPic())){
            loadImage(holder.photoImg, doctors.get(position).getPic());
        }else{
            Picasso.with(context).cancelRequest(holder.photoImg);
            holder.photoImg.setImageResource(R.drawable.user);
        }

    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    class DoctorViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private TextView specializationTv;
        private TextView statusTv;
        private CircleImageView photoImg;
        private TextView mciIdTv;
        public DoctorViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.doctornameTV);
            specializationTv = (TextView) view.findViewById(R.id.specilizationTV);
            statusTv = (TextView) view.findViewById(R.id.statusTV);
            photoImg = (CircleImageView) view.findViewById(R.id.profile_image);
            mciIdTv = (TextView) view.findViewById(R.id.mci_id_TV);

        }
    }

    /**
     * Shows the user drawable while loading and again if the load fails. Picasso ties the request
     * to the ImageView, so a newer load into the same view supersedes an older one.
     */
    private void loadImage(ImageView imgView, String imgUrl) {
        Picasso.with(context).load(imgUrl).placeholder(R.drawable.user).error(R.drawable.user).into(imgView);
    }
}
