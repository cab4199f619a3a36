/*
 * Binds people from SearchPeopleActivity into cards showing household id, name, head of household,
 * father or husband name, age, date of birth, sex and village. Each bind asks the DatabaseHelper
 * for the head name and works out the age from the date of birth. Each card has two tap areas. One
 * serializes the person with Gson, opens ServicesList and finishes the activity. The other hands
 * the person's fields back to the activity's loadForEdit.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.DateDifference;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.PersonViewHolder> {

    private List<Person> people;
    private Context context;
    /**
     * The same object as context, kept with its own type so loadForEdit can be called on it.
     */
    private SearchPeopleActivity activity;
    private DatabaseHelper db;

    public PeopleAdapter(List<Person> people, SearchPeopleActivity activity) {
        super();
        this.people = people;
        this.context = activity;
        this.activity = activity;
        // Used on every bind, so each row shown costs one head-name lookup.
        db=new DatabaseHelper(activity);
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.users_item, parent, false);
        PersonViewHolder personViewHolder = new PersonViewHolder(itemView);
        return personViewHolder;
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {
        final Person person = people.get(position);


        holder.householdIdView.setText(people.get(position).getHouseholdId());
        holder.nameView.setText(person.getName());
        // The head name is rendered as HTML, so markup in the text from getHeadName is
        // interpreted rather than shown literally.
        holder.headNameView.setText(Html.fromHtml(db.getHeadName(people.get(position).getHouseholdId(),people.get(position).getHeadName())));
        holder.fatherHusbandView.setText(people.get(position).getFatherHusbandName());

        // The date of birth must be day-month-year with '-' separators; any other layout makes
        // parse throw and the age is cleared.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

		try {
			// Any parse or split failure clears ageView.
			Date date1 = sdf.parse(people.get(position).getDob().toString());

			// elapsed time comes back as "days:months:years"
			String elapsedString=DateDifference.formatElapsed(date1);
			String[] ageParts=elapsedString.split(":");

			String days=ageParts[0].toString();
			String months=ageParts[1].toString();
			String years=ageParts[2].toString();

			// With an elapsed string of "3:2:10" this shows Y: 10 M: 2 D: 3, with the labels in
			// bold.
			holder.ageView.setText (Html.fromHtml("<strong>Y: </strong>"+ years+"<strong> M:</strong> "+months+" <strong>D: </strong>"+days));
			
		} catch (Exception e) {
			holder.ageView.setText("");
		}
        // The raw date-of-birth string is shown beside the computed age.
        holder.dobView.setText(person.getDob());

        // Codes "1" and "2" map to text. Any other code, or a null sex, clears sexView.
        String sex = person.getSex();
        if ("1".equals(sex)) {
            holder.sexView.setText("male");
        } else if ("2".equals(sex)) {
            holder.sexView.setText("female");
        } else {
            holder.sexView.setText("");
        }
        holder.villageView.setText(person.getVillage());

        // Logs at error level on every bind.
        Log.e("HouseHold ID", ">>>>>>" + person.getHouseholdId());
        // The show area passes the whole person as JSON under "myObject".
        holder.showRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read from the list at the position captured at bind time.
                Person person=people.get(position);
                Intent intent=new Intent(context,ServicesList.class);

                Gson gson = new Gson();
                String member=gson.toJson(person);
                intent.putExtra("myObject", member);
                // The host is finished once ServicesList is started; the cast needs the context to
                // be an Activity.
                context.startActivity(intent);

                ((Activity)context).finish();
            }
 });

        // Edit does not leave the screen; it only calls back into the activity.
        holder.editRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The argument order must match loadForEdit's parameters. The household id and
                // father/husband name are read from the list at position, while the other fields
                // come from the person captured at bind time.
                activity.loadForEdit(person.getDomicile(), person.getMaritalStatus(), person.getSex(),person.getMemberId(),
                        person.getName(), person.getDob(),
                        person.getAge(), person.getMonthAge(), person.getMobileNumber(), person.getAnmId(),
						person.getAshaId(), person.getVillageId(), person.getRelation(), people.get(position).getHouseholdId(),people.get(position).getFatherHusbandName());

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return people.size();
    }

    /**
     * Holds the row's views, found once when the users_item layout is inflated.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView nameView, ageView, sexView, householdIdView, villageView, dobView,headNameView, fatherHusbandView;
        public CardView cardView;
        public LinearLayout showRecordLayout;
        public LinearLayout editRecordLayout;


        public PersonViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.indexTV);
            nameView = (TextView) itemView.findViewById(R.id.personname);
            ageView = (TextView) itemView.findViewById(R.id.personage);
            sexView = (TextView) itemView.findViewById(R.id.txtpersonsex);
            householdIdView = (TextView) itemView.findViewById(R.id.householdIdTV);
            villageView = (TextView) itemView.findViewById(R.id.villageTV);
            dobView = (TextView) itemView.findViewById(R.id.dobTV);
            cardView = (CardView) itemView.findViewById(R.id.familymembercv);
            headNameView = (TextView)itemView.findViewById(R.id.tv_headname);
            showRecordLayout=(LinearLayout)itemView.findViewById(R.id.lv_showRecord);
            editRecordLayout=(LinearLayout)itemView.findViewById(R.id.lv_editRecord);
            fatherHusbandView = (TextView)itemView.findViewById(R.id.tv_father_husnamd);

        }
    }
}
