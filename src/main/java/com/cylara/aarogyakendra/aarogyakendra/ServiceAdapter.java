/*
 * Binds a list of services to cards and decides, on each tap, whether the tapped service applies
 * to the chosen person. The tap first clears shared selection state held in SelectionState, Extra
 * and AppConfig. It then derives the person's age in days from the date of birth and stores it in
 * the static daysSinceDate. Ids 1 to 8 are checked against sex, age in years or age in days. A
 * match, or any other id, starts the Extra screen with the service and the person as JSON, while a
 * miss shows a toast.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.Service;
import com.cylara.aarogyakendra.extra.Extra;
import com.cylara.aarogyakendra.extra.SelectionState;
import com.cylara.aarogyakendra.people_enumeration.Person;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    /**
     * Held by reference, and getItemCount and binding read it directly, so changes to the list
     * only show after the usual RecyclerView notify call.
     */
    private List<Service> services;
    /**
     * Used both to start the Extra screen and to show the toast.
     */
    private Context context;
    /**
     * Static, so every adapter instance shares it. Each tap rewrites it; if the date of birth
     * fails to parse, it is set to a value that no age-in-days rule accepts.
     */
    public static int daysSinceDate = 0;
    /**
     * The person every card is judged against; its date of birth, sex and age are read on each
     * tap, and it is sent on as JSON.
     */
    Person person;

    public ServiceAdapter(List<Service> services, Context context, Person person) {
        this.services = services;
        this.context = context;
        this.person = person;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_item, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, final int position) {
        // Captured as final so the click listener below acts on the service bound to this holder
        // at bind time.
        final Service service = services.get(position);
        // The image code is rendered as HTML, so entities or markup in it show as characters
        // rather than raw text.
        holder.serviceImageText.setText(Html.fromHtml(service.getImageCode()));
        holder.serviceNameText.setText(service.getSubServiceName());

        // A fresh listener replaces the old one on each bind, so a recycled card never acts on a
        // previous service.
        holder.serviceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All of this shared state is reset before any eligibility check, so it is cleared
                // even when the tap ends in the toast.
                SelectionState.selectedCount157=0;
                SelectionState.selectedCount159=0;
                SelectionState.selectedCount161=0;
                SelectionState.selectedCount163=0;
                SelectionState.selectedCount237=0;
                SelectionState.selectedCount189=0;
                SelectionState.selectedCount190=0;
                SelectionState.selectedCount191=0;
                SelectionState.selectedCount194=0;
                SelectionState.selectedCount195=0;
                SelectionState.selectedCount196=0;
                SelectionState.selectedCount197=0;
                SelectionState.selectedCount198=0;
                SelectionState.selectedCount199=0;
                SelectionState.selectedCount200=0;
                SelectionState.selectedCountR=0;
                SelectionState.selectedCount211=0;
                SelectionState.selectedCount213=0;
                SelectionState.selectedCount214=0;
                SelectionState.selectedCount215=0;
                SelectionState.selectedCount223=0;
                SelectionState.selectedCount224=0;
                SelectionState.selectedCount225=0;
                SelectionState.selectedCount226=0;
                SelectionState.selectedCount201=0;
                SelectionState.selectedCount216=0;
                SelectionState.selectedCount217=0;
                SelectionState.selectedCount218=0;
                SelectionState.selectedCount219=0;
                SelectionState.selectedCount220=0;
                SelectionState.selectedCount221=0;
                SelectionState.selectedCount222=0;
                Extra.ancList=null;
                AppConfig.selectedIndex = 0;
                AppConfig.selectedTitle = "";
                AppConfig.selectedCode = 0;
                SelectionState.pendingValue202 = "";
                SelectionState.pendingValue168 = "";

                // Emptied in place, so AppConfig keeps the same list object.
                AppConfig.selectedItems.clear();


                try {


                    // Both dates go through the dd-MM-yyyy text form, which drops the time of day,
                    // so the difference counts whole days from midnight to midnight.
                    Date currentTime = Calendar.getInstance().getTime();
                    System.out.println("Current time => " + currentTime);
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                    String formattedDate = df.format(currentTime);
                    String parse = person.getDob();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    // Parsing and then formatting brings the date of birth to the same form as
                    // today's date; text that does not fit the pattern throws ParseException here.
                    String formatted = sdf.format(sdf.parse(parse));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date enrolmentDate = simpleDateFormat.parse(formatted);
                    Date presentDate = simpleDateFormat.parse(formattedDate);

                    long diff = presentDate.getTime() - enrolmentDate.getTime();
                    // DAYS.convert truncates toward zero. Example: born 01-01-2024 and today
                    // 15-01-2024 gives 14 × 86,400,000 ms, so daysSinceDate is 14, which fits only
                    // the id 3 rule below.
                    daysSinceDate = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                } catch (ParseException e) {
                    daysSinceDate = Integer.MAX_VALUE;
                    e.printStackTrace();
                }

                // Ids 1 to 8 go through the rules below; every other id skips them.
                if (service.getId().equals("1") || service.getId().equals("2") || service.getId().equals("3") ||
                        service.getId().equals("4") || service.getId().equals("5") || service.getId().equals("6")
                        || service.getId().equals("7") || service.getId().equals("8")) {


                    // The sex is compared as text, so it must print as "2" for ids 1 and 2 to
                    // pass.
                    String gender = person.getSex().toString();
                    // A missing or non-numeric age throws NumberFormatException here, which the
                    // ParseException handler above does not catch.
                    int age = Integer.parseInt(person.getAge().trim());

                    //If gender is female and age is between 15-49 then it is applicable
                    if ((service.getId().equals("1") || service.getId().equals("2")) && gender.equals("2") && age >= 15 && age <= 49) {
                        Intent intent = new Intent(context, Extra.class);
                        intent.putExtra("from", "subservice");
                        intent.putExtra("subserviceId", service.getId());
                        // The person travels as Gson JSON under "myObject", alongside the service
                        // id and name.
                        intent.putExtra("myObject", new Gson().toJson(person));
                        intent.putExtra("name", service.getSubServiceName());
                        context.startActivity(intent);
                    } else if (service.getId().equals("3") && daysSinceDate <= 28) {
                        Intent intent = new Intent(context, Extra.class);
                        intent.putExtra("from", "subservice");
                        intent.putExtra("subserviceId", service.getId());
                        intent.putExtra("myObject", new Gson().toJson(person));
                        intent.putExtra("name", service.getSubServiceName());
                        context.startActivity(intent);
                    } else if (service.getId().equals("4") && daysSinceDate > 28 && daysSinceDate < 365) {
                        Intent intent = new Intent(context, Extra.class);
                        intent.putExtra("from", "subservice");
                        intent.putExtra("subserviceId", service.getId());
                        intent.putExtra("myObject", new Gson().toJson(person));
                        intent.putExtra("name", service.getSubServiceName());
                        context.startActivity(intent);
                    } else if (service.getId().equals("5") && daysSinceDate > 365 && daysSinceDate < 3650) {
                        Intent intent = new Intent(context, Extra.class);
                        intent.putExtra("from", "subservice");
                        intent.putExtra("subserviceId", service.getId());
                        intent.putExtra("myObject", new Gson().toJson(person));
                        intent.putExtra("name", service.getSubServiceName());
                        context.startActivity(intent);
                    } else if (service.getId().equals("6") && daysSinceDate > 3650 && daysSinceDate < 6570) {
                        Intent intent = new Intent(context, Extra.class);
                        intent.putExtra("from", "subservice");
                        intent.putExtra("subserviceId", service.getId());
                        intent.putExtra("myObject", new Gson().toJson(person));
                        intent.putExtra("name", service.getSubServiceName());
                        context.startActivity(intent);

                    } else if (service.getId().equals("7") && daysSinceDate > 5475 && daysSinceDate < 17885) {
                        Intent intent = new Intent(context, Extra.class);
                        intent.putExtra("from", "subservice");
                        intent.putExtra("subserviceId", service.getId());
                        intent.putExtra("myObject", new Gson().toJson(person));
                        intent.putExtra("name", service.getSubServiceName());
                        context.startActivity(intent);

                    } else {
                        TastyToast.makeText(context, "This subservice is not applicable for the selected user.", TastyToast.LENGTH_LONG, 6);

                    }
                } else if (!service.getId().equals("1") && !service.getId().equals("2")) {


                    Intent intent = new Intent(context, Extra.class);
                    intent.putExtra("from", "subservice");
                    intent.putExtra("subserviceId", service.getId());
                    intent.putExtra("myObject", new Gson().toJson(person));
                    intent.putExtra("name", service.getSubServiceName());


                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Finds the row's views once when the row is inflated, so binding does not search the layout
     * again.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView serviceNameText;
        public TextView serviceImageText;
        public CardView serviceCard;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.indexTV);
            serviceNameText = (TextView) itemView.findViewById(R.id.serviceNameTV);
            serviceImageText = (TextView) itemView.findViewById(R.id.serviceImageTV);
            serviceCard = (CardView) itemView.findViewById(R.id.serviceCV);
        }
    }
}
