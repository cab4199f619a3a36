/*
 * Shows a patient header and the list of services read from the local database. onCreate builds
 * the service list first. If the intent has extras, it decodes the patient from the "myObject"
 * JSON and fills name, age, head of household, member id, village, date of birth and sex.
 * openService either shows a sub-service picker or starts Extra with the patient. The back image
 * and the back key both open a confirmation dialog whose "yes" goes to SearchPeopleActivity and
 * finishes this screen.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.DateDifference;
import com.cylara.aarogyakendra.data.Service;
import com.cylara.aarogyakendra.data.Service2;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.extra.Extra;
import com.cylara.aarogyakendra.people_enumeration.DividerItemDecoration;
import com.cylara.aarogyakendra.people_enumeration.Person;

import java.util.Date;
import java.util.List;

public class ServicesList extends AppCompatActivity {


    TextView nameTv,idTv,ageTv,villageTv,sexTv,dobTv,headTv;
    ImageView backImg;

    DatabaseHelper db;
    RecyclerView serviceList;
    ServicesAdapter adapter;
    List<Service2> services;
    Person patientInfo;
    /**
     * Stays empty unless the intent has extras.
     */
    String patientJson= "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_list);


        nameTv = (TextView)findViewById(R.id.txt_name);
        idTv = (TextView)findViewById(R.id.txt_id);
        ageTv = (TextView)findViewById(R.id.txt_age);
        villageTv = (TextView)findViewById(R.id.txt_Village);
        sexTv = (TextView)findViewById(R.id.txt_sex);
        dobTv = (TextView)findViewById(R.id.dobTV);
        headTv = (TextView) findViewById(R.id.txt_head);
        backImg = (ImageView) findViewById(R.id.backImg);

        db = new DatabaseHelper(this);

        serviceList = (RecyclerView)findViewById(R.id.serviceRL);
        // vertical RecyclerView
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        serviceList.setLayoutManager(layoutManager);
        serviceList.setItemAnimator(new DefaultItemAnimator());
        serviceList.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        services = db.getServices();
        adapter = new ServicesAdapter(services,this);
        serviceList.setAdapter(adapter);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Without extras patientInfo stays null and the header views keep their layout text.
        if (extras != null) {
            patientJson = extras.getString("myObject");
            Gson gson = new Gson();
            patientInfo = gson.fromJson(patientJson, Person.class);
            nameTv.setText(patientInfo.getName());

            // Age as the difference between the date of birth and today
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat( "dd-MM-yyyy" );

            // Any failure, whether parsing the date of birth or splitting the elapsed string,
            // skips only the age line, which then keeps its layout text.
            try {

                Date past = sdf.parse(patientInfo.getDob()); // convert it to date
                // The elapsed string is read as day:month:year, e.g. "4:2:9" shows "Y: 9 M: 2 D:
                // 4".
                String diff_str= DateDifference.formatElapsed(past);
                String[] parts =  diff_str.split(":");
                String d = parts[0].toString();
                String m = parts[1].toString();
                String y = parts[2].toString();

                ageTv.setText(Html.fromHtml("<strong>Y: </strong>" + y + "<strong> M:</strong> " + m + " <strong>D: </strong>" + d));

            } catch (Exception e) {
            }

            // The head of household is looked up by household id together with the patient's own
            // name.
            headTv.setText(db.getHeadName(patientInfo.getHouseholdId(),patientInfo.getName()));

            idTv.setText(Html.fromHtml("<strong>"+patientInfo.getMemberId()+"</strong>"));
            villageTv.setText(patientInfo.getVillage());

            dobTv.setText(patientInfo.getDob());


            // Any code other than 1, 2 or 3 leaves the sex field as laid out; the value must not
            // be null.
            String sexData = patientInfo.getSex();

            //1(male) 2(female) 3(others)
            if(sexData.equals("1"))
            {
                sexTv.setText("male");
            }else if(sexData.equals("2"))
            {
                sexTv.setText("female");
            }else if(sexData.equals("3"))
            {
                sexTv.setText("other");
            }



        }



    }

    /**
     * A service with sub-services opens a picker dialog. Otherwise Extra is opened with the
     * patient JSON, "from"="service", the service id and its name. This screen finishes, so back
     * does not return here.
     */
    public void openService(Service2 item){
        // Sub-services are looked up by the chosen service's id; only an empty result goes
        // straight to Extra.
        List<Service> list = db.getSubServices(item.getId());

        Log.e("SUB SERVICE LIST", "SIZE >>"+list.size());

        if(list.size()>0){
            showSubServices(list);
        }else {
            Intent in = new Intent(ServicesList.this, Extra.class);
            in.putExtra("myObject",new Gson().toJson(patientInfo));
            in.putExtra("from","service");
            in.putExtra("serviceId",item.getId());
            in.putExtra("name",item.getServiceName());
            startActivity(in);
            finish();
        }



    }

    /**
     * Shows the sub-services in a RecyclerView inside an alert dialog, and passes patientInfo to
     * ServiceAdapter so the patient goes with whichever sub-service is picked.
     */
    private void showSubServices(List<Service> list) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.member_list_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("SUB SERVICES :");

        // The dialog is created from the builder after the custom view is set, so the view is part
        // of the dialog it shows.
        final Dialog dialog = dialogBuilder.create();

        RecyclerView rv_member_list = (RecyclerView) dialogView.findViewById(R.id.rv_member_list);
        rv_member_list.setLayoutManager(new LinearLayoutManager(this));
        rv_member_list.setHasFixedSize(true);

        ServiceAdapter adapter = new ServiceAdapter(list, this,patientInfo);
        rv_member_list.setAdapter(adapter);

        dialog.show();
    }





    /**
     * Set on a back press and cleared 2000 ms later. A second back press that reaches the activity
     * while it is set runs the default back behaviour instead of opening another dialog.
     */
    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }

        exitPending = true;
        showExitDialog();
        // A Handler created on the main thread, where onBackPressed runs, clears the flag after
        // the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    /**
     * "yes" starts SearchPeopleActivity and finishes this screen; "No" only closes the dialog.
     */
    public void showExitDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave");

        // Set up the buttons
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent i = new Intent(ServicesList.this, SearchPeopleActivity.class);
                startActivity(i);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume, including returns from other screens.
        MyApplication.getInstance().trackScreenView("Services Activity ");
    }

}
