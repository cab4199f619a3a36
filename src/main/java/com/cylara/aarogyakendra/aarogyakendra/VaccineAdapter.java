/*
 * Shows one card per vaccination and lets the user record whether it was given and on which date.
 * A card appears only once the member's age in days reaches the start of that vaccine's given-age
 * range. Each bind first loads any saved record for the member from DatabaseHelper and switches
 * the row between Save and Update. Checking Yes enables the date field, whose picker is limited to
 * a range counted from the date of birth; checking No clears and disables it. Save inserts a
 * record and swaps the row to Update; Update rewrites it.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.data.Vaccination;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.extra.Extra;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VaccineAdapter extends RecyclerView.Adapter<VaccineAdapter.VaccineViewHolder> {

    private List<Vaccination> vaccines;
    private Context context;
    /**
     * Age in days supplied by the caller; compared with each vaccine's lower bound to decide
     * whether its card shows.
     */
    int ageInDays = 0;
    /**
     * Date of birth as day, month and year numbers joined by dashes; the picker splits it into
     * three ints, so any other shape throws when the date is tapped.
     */
    String dob = "";
    /**
     * One helper per adapter, built from the constructor's context and used for every read and
     * write below.
     */
    DatabaseHelper repository;

    /**
     * Key for stored records, passed to each lookup, insert and update.
     */
    String memberId="";
    public VaccineAdapter(List<Vaccination> vaccines, Context context, int days, String dob, String memberId) {
        this.vaccines = vaccines;
        this.context = context;
        this.ageInDays = days;
        this.dob = dob;
        this.memberId=memberId;
        repository = new DatabaseHelper(context);
    }

    @Override
    public VaccineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vacc_item, parent, false);
        return new VaccineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VaccineViewHolder holder, final int position) {
        final Vaccination vaccine = vaccines.get(position);

        // Queried on every bind, including rebinds of recycled rows; null means nothing is saved
        // yet for this member and vaccine.
        JSONObject vaccineData = repository.getVaccination(memberId, vaccine.getId());
        if(vaccineData!=null)
        {
            holder.updateButton.setVisibility(View.VISIBLE);
            holder.saveButton.setVisibility(View.GONE);
            try {
                // Only the first date and status fields are shown. A record missing either key
                // throws JSONException and leaves the row partly filled.
                String date = vaccineData.getString("vacc_1");
                String staus = vaccineData.getString("status_1");

                holder.dateText.setText(date);
                if(staus.equals("1")){
                    holder.yesRadio.setChecked(true);
                }else if (staus.equals("0")){
                    holder.noRadio.setChecked(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else
        {
            // Every field is reset because holders are reused; without this, a row would show the
            // values of the vaccine it was bound to before.
            holder.saveButton.setVisibility(View.VISIBLE);
            holder.updateButton.setVisibility(View.GONE);
            holder.dateText.setText("");
            holder.yesRadio.setChecked(false);
            holder.noRadio.setChecked(false);
        }
        // The given age must be two whole numbers of days joined by a dash, such as "42-60"; any
        // other form throws here.
        String days = vaccine.getGivenAge();
        final String[] range = days.split("-");

        final int lower = Integer.parseInt(range[0]);
        final int upper = Integer.parseInt(range[1]);
        Log.e("days", "lower" + ageInDays + "<<>>" + lower);
        // Only the lower bound hides the card. Past the upper bound it still shows, and the upper
        // bound only limits the picker.
        if (ageInDays >= lower) {
            holder.vaccineCard.setVisibility(View.VISIBLE);
        } else {
            holder.vaccineCard.setVisibility(View.GONE);
        }
        holder.vaccineNameText.setText(vaccine.getVaccName());
        holder.dateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("DOB", "" + dob);
                final String[] dob_data = dob.split("-");

                // Parsed on each tap rather than at bind, so a malformed date of birth fails only
                // when the date is tapped.
                int day_in_ints = Integer.parseInt(dob_data[0]);
                int month_in_ints = Integer.parseInt(dob_data[1]);
                int year_in_ints = Integer.parseInt(dob_data[2]);

                Calendar newCalendar = Calendar.getInstance();
                newCalendar.set(Calendar.YEAR, year_in_ints);
                newCalendar.set(Calendar.MONTH, month_in_ints - 1);
                // Calendar is lenient by default, so a day past the month's end rolls forward.
                // Example: born 10-01-2024 with lower 42 sets day 52 of January, which becomes
                // 21-02-2024. The other fields keep the current time of day.
                newCalendar.set(Calendar.DAY_OF_MONTH, (day_in_ints + lower));

                Calendar maxDated = Calendar.getInstance();
                maxDated.set(Calendar.YEAR, year_in_ints);
                maxDated.set(Calendar.MONTH, month_in_ints - 1);
                // Same rollover for the upper bound; the picker cannot go beyond this day, even
                // when it lies after today.
                maxDated.set(Calendar.DAY_OF_MONTH, (day_in_ints + upper));

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        StringBuilder date = new StringBuilder()
                                .append(dayOfMonth).append("-").append(monthOfYear + 1).append("-").append(year);

                        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Date strDate = null;
                        try {
                            strDate = dateFormat.parse(String.valueOf(date));

                            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                            String newDate = format.format(strDate);

                            // This text is what Save and Update read and store, so its format is
                            // the one written to the database.
                            holder.dateText.setText(StringUtils.padWithZero("" + dayOfMonth) + "-" + StringUtils.padWithZero("" + (monthOfYear + 1)) + "-" + year);


                            SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
                            Date d = dateformat.parse(StringUtils.padWithZero("" + dayOfMonth) + "/" + StringUtils.padWithZero("" + (monthOfYear + 1)) + "/" + year);
                            // The maximum date may lie in the future, so a later pick is cleared
                            // and refused with a message. Today passes, because the parsed date is
                            // its midnight.
                            if (System.currentTimeMillis() < d.getTime()) {
                                holder.dateText.setText("");
                                Toast.makeText(context, "You cannot select future date.", Toast.LENGTH_SHORT).show();
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year_in_ints, month_in_ints - 1, day_in_ints);
                datePickerDialog.getDatePicker().setMinDate(newCalendar.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxDated.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // Applied after the saved status is restored, so the date field is disabled after every
        // bind until the Yes listener enables it.
        holder.dateText.setClickable(false);
        holder.dateText.setEnabled(false);

        holder.yesRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    holder.dateText.setClickable(true);
                    holder.dateText.setEnabled(true);

                }
            }
        });

        holder.noRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Choosing No drops any picked date, so a No row is stored with an empty date.
                    holder.dateText.setText("");

                    holder.dateText.setClickable(false);
                    holder.dateText.setEnabled(false);

                }
            }
        });

        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured when this row was bound.
                int vaccineId = vaccines.get(position).getId();
                String date = holder.dateText.getText().toString();
                // Empty when neither radio is checked; the record is written anyway.
                String status = holder.status();

                 // Only a successful insert swaps the row to Update, so a failed insert leaves
                 // Save available to try again.
                 if (repository.insertVaccination(String.valueOf(vaccineId), Extra.encounterId, memberId, date, status, 0)){
                     holder.updateButton.setVisibility(View.VISIBLE);
                     holder.saveButton.setVisibility(View.GONE);
                 };

            }
        });

        holder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int vaccineId = vaccines.get(position).getId();
                String date = holder.dateText.getText().toString();
                String status = holder.status();

                // Writes the same fields as Save, keyed by vaccine and member; the buttons stay as
                // they are whatever the result.
                repository.updateVaccination(String.valueOf(vaccineId), Extra.encounterId, memberId, date, status, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vaccines.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public class VaccineViewHolder extends RecyclerView.ViewHolder {
        public Button saveButton,updateButton;
        public TextView vaccineNameText;
        public TextView dateText;
        public RadioButton yesRadio;
        public RadioButton noRadio;
        public CardView vaccineCard;

        public VaccineViewHolder(View itemView) {
            super(itemView);
            saveButton = (Button) itemView.findViewById(R.id.savevacc);
            updateButton = (Button) itemView.findViewById(R.id.updatevacc);
            vaccineNameText = (TextView) itemView.findViewById(R.id.vaccnameTV);
            dateText = (TextView) itemView.findViewById(R.id.dateTV);
            yesRadio = (RadioButton) itemView.findViewById(R.id.yesRB);
            noRadio = (RadioButton) itemView.findViewById(R.id.noRB);
            vaccineCard = (CardView) itemView.findViewById(R.id.vacc_cv);
        }

        /** This row's choice: "1" for Yes, "0" for No, "" if neither is checked. */
        String status() {
            return yesRadio.isChecked() ? "1" : noRadio.isChecked() ? "0" : "";
        }
    }
}
