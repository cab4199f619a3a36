/*
 * Shows each service as a card with an HTML-rendered image code and its name. A tap zeroes the
 * visit, ANC, delivery, PNC, immunisation, referral and follow-up counters in AppConfig. It then
 * calls openService on the host, which must be a ServicesList.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.Service2;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

    private List<Service2> services;
    private Context context;

    public ServicesAdapter(List<Service2> services,Context context){
        super();
        this.services = services;
        this.context = context;
    }

    /**
     * Holds the card's views, found once per inflated services_item layout.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder{
        public TextView indexView;
        public TextView nameView;
        public TextView imageView;
        public CardView cardView;

        public ServiceViewHolder(View itemView) {
            super(itemView);

            indexView=(TextView)itemView.findViewById(R.id.indexTV);
            nameView=(TextView)itemView.findViewById(R.id.serviceNameTV);
            imageView=(TextView)itemView.findViewById(R.id.serviceImageTV);
            cardView=(CardView)itemView.findViewById(R.id.serviceCV);
        }
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.services_item,parent,false);
        ServiceViewHolder serviceViewHolder=new ServiceViewHolder(itemView);
        return serviceViewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, final int position) {
        final Service2 service=services.get(position);
        // The image code goes through Html.fromHtml, so markup or character entities in it are
        // rendered, not shown literally.
        holder.imageView.setText(Html.fromHtml(service.getImageCode()));
        holder.nameView.setText(service.getServiceName());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read from the list at the position captured at bind time.
                Service2 serviceClicked=services.get(position);

                // These are static fields on AppConfig; zeroing all seven before openService means
                // it always sees them at 0.
                AppConfig.visitCount=0;
                AppConfig.ancCount=0;
                AppConfig.deliveryCount=0;
                AppConfig.pncCount=0;
                AppConfig.immunisationCount=0;
                AppConfig.referralCount=0;
                AppConfig.followupCount=0;

                ((ServicesList)context).openService(serviceClicked);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return services.size();
    }
}
