/*
 * Shows the health-worker menu and uploads locally saved survey rows to a remote service. onCreate
 * wires each card to its list screen and starts an upload at once when any of four offline counts
 * in DatabaseHelper is nonzero. syncData reads rows flagged sync '0' from four tables as JSON
 * arrays, and uploadSyncData posts them in one request through HttpUploadTask. The reply comes
 * back to onResponse, which writes the server's sync values onto the matching local rows. Back
 * presses go through a two-second exitPending window and a confirmation dialog.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.HttpUploadTask.ResponseListener;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.PanelActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HwPanel extends android.support.v7.app.AppCompatActivity implements HttpUploadTask.ResponseListener {

    CardView household_card, charaterstics, lifestyle_card;
    ImageView back;
    private Button syncData;
    DatabaseHelper dbHelper;
    /**
     * Holds this activity, set in onCreate, and is passed to HttpUploadTask so that the upload
     * reply is delivered to onResponse.
     */
    ResponseListener responseListener;
    /**
     * True for two seconds after a back press that showed the exit dialog; a second press inside
     * that window performs the default back action.
     */
    private boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        responseListener = this;
        overridePendingTransition(R.anim.vk_slide_in, R.anim.vk_slide_out);
        household_card = findViewById(R.id.card2);
        charaterstics = findViewById(R.id.card3);
        lifestyle_card = findViewById(R.id.card5);
        back = findViewById(R.id.back);
        syncData = findViewById(R.id.syncBTN);

        // One helper serves the offline counts, the reads of unsynced rows and the sync-flag
        // writes made from the server reply.
        dbHelper = new DatabaseHelper(this);

        // If any count is nonzero, an upload starts as soon as the screen opens, and the button
        // turns light green straight away, before any reply arrives.
        if (dbHelper.getOfflineRosterCount() != 0 || dbHelper.getOfflineMasterCount() != 0 || dbHelper.getOfflineLifeStyleCount() != 0 || dbHelper.getOfflineBpshCount() != 0) {
            syncData();
            syncData.setBackgroundColor(getResources().getColor(R.color.lightgreen));
        }

        //back activity to Home Screen
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here keeps this screen off the back stack once the user returns to
                // PanelActivity.
                Intent marketscreen1 = new Intent(HwPanel.this, PanelActivity.class);
                startActivity(marketscreen1);
                finish();
            }
        });

        // roster of HW forms
        household_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each card opens its list screen and finishes this one, so backing out of that
                // screen does not land here.
                Intent activity = new Intent(HwPanel.this, HouseholdListActivity.class);
                startActivity(activity);
                finish();
            }
        });

        // characterstic of forms
        charaterstics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HwPanel.this, CharatersticsList.class);
                startActivity(intent);
                finish();
            }
        });

        // lifestyle of HW form
        lifestyle_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HwPanel.this, LifeStyleHeadsListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // A manual tap runs the same path as the automatic upload in onCreate, including the
        // connectivity and count checks.
        syncData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // call function upload sync data
                syncData();
            }
        });
    }

    private void syncData() {
        // Connectivity is checked first, so with no network nothing is read from the database and
        // only a toast is shown.
        if (NetworkUtils.isConnected(this)) {

            // The screen reports "Already Synced" only when all four offline counts are zero; if
            // any one is pending, all four tables are read and sent.
            if (dbHelper.getOfflineRosterCount() == 0 && dbHelper.getOfflineMasterCount() == 0 && dbHelper.getOfflineLifeStyleCount() == 0 && dbHelper.getOfflineBpshCount() == 0) {
                syncData.setBackgroundColor(getResources().getColor(R.color.lightgreen));
                Toast.makeText(HwPanel.this, "Already Synced !!", Toast.LENGTH_LONG).show();
            } else {
                // Each query selects rows still flagged sync '0', and a matching DatabaseHelper
                // method turns them into a JSONArray; all four arrays go out together in one
                // request.
                String query = "Select * from HW_HOUSEHOLD_DATA where sync = '0' ";
                JSONArray familyMember = dbHelper.getHouseholdDataJson(query);

                String query2 = "Select * from HW_MASTER_DATA where sync= '0' ";
                JSONArray masterData = dbHelper.getMasterDataJson(query2);

                String query3 = "Select * from HW_HOUSEHOLD_LS where sync= '0' ";
                JSONArray lifeSData = dbHelper.getLifeStyleDataJson(query3);

                String query4 = "Select * from NCD_DETAILS where sync= '0' ";
                JSONArray noncommData = dbHelper.getNcdDataJson(query4);

                uploadSyncData(familyMember, masterData, lifeSData, noncommData);
            }
        } else {
            Toast.makeText(HwPanel.this, "Please enable you internet connection", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onBackPressed() {

        // The first press only opens the dialog; the default back runs only when a second press
        // comes before the timer below clears the flag.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;

            showExitDialog();
            // The Runnable runs on the thread that created the Handler and clears the flag after
            // 2000 ms. For example, presses 1.5 s apart leave the screen, while presses 2.5 s
            // apart open the dialog again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);

        }
    }

    /**
     * The view with id btn_no only dismisses the dialog. The view with id btn_yes returns to
     * PanelActivity and closes this screen.
     */
    public void showExitDialog() {

        // Declared final so that the button listeners below can dismiss this same dialog.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        TextView tv_message = (TextView) dialog.findViewById(R.id.txtmessage);

        tv_message.setText("Are you sure, You want to leave?");

        Button noButton = (Button) dialog.findViewById(R.id.btn_no);
        Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent marketscreen = new Intent(HwPanel.this, PanelActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing PanelActivity in the task is brought
                // forward and the activities above it are removed, so no second copy is stacked.
                marketscreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(marketscreen);
                finish();

            }
        });
        dialog.show();
    }

    /**
     * Wraps the four arrays under fixed keys, then sends the serialized object as the "param"
     * entry of a Bundle; the request runs asynchronously and its reply arrives in onResponse.
     */
    public void uploadSyncData(JSONArray arr_householdmemberdata, JSONArray arr_householdmasterdata, JSONArray arr_householdlifestyledata, JSONArray arr_householdnoncommunicabledata) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("jsonHouseholdMembersdata", arr_householdmemberdata);
            jsonObject.put("jsonHouseholdMasterData", arr_householdmasterdata);
            jsonObject.put("jsonHouseholdLifeStyleData", arr_householdlifestyledata);
            jsonObject.put("jsonHouseholdNonCommunicableData", arr_householdnoncommunicabledata);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint string is given both as the request URL and as a separate tag argument to
        // HttpUploadTask.
        String url = "https://health-portal.example:8443/HWCService/household";

        String tag = "https://health-portal.example:8443/HWCService/household";

        Bundle bundle = new Bundle();
        bundle.putString("param", jsonObject.toString());
        // The "method" entry is set to "getSync", and the Bundle is the only argument passed to
        // execute.
        bundle.putString("method", "getSync");

        HttpUploadTask httpUploadTask = new HttpUploadTask(true, responseListener, this, url, tag);
        httpUploadTask.execute(bundle);
    }

    @Override
    public void onResponse(String response, String method) {
        // A null reply is ignored: no local flags change and no toast is shown.
        if (response != null) {

            Log.d("@Response", "" + response);
            JSONObject joMain;
            try {
                joMain = new JSONObject(response);

                // The reply must hold a "response" object containing four arrays and a "Message".
                // If any key is missing, a JSONException skips the remaining updates and the
                // toast, but rows already updated keep their new flags.
                JSONObject joResponse = joMain.getJSONObject("response");

                // Keys are read by exact name; this members key ends in "Data", whereas the
                // request key is spelled "jsonHouseholdMembersdata".
                JSONArray jsonArray = joResponse.getJSONArray("jsonHouseholdMembersData");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        String household_roster_id = jsonObject1.getString("household_roster_id");
                        String households_member_unique_id = jsonObject1.getString("households_member_unique_id");
                        String subcenter_id = jsonObject1.getString("subcenter_id");
                        // The server sends sync as a string. It is parsed to an int and stored on
                        // the row identified by roster id, member unique id and subcenter id.
                        int sync = Integer.parseInt(jsonObject1.getString("sync"));

                        dbHelper.updateMemberSync(sync, household_roster_id, households_member_unique_id, subcenter_id);

                    }
                }

                JSONArray jsonArray3 = joResponse.getJSONArray("jsonHouseholdLifeStyleData");
                if (jsonArray3.length() > 0) {
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject jsonObject3 = (JSONObject) jsonArray3.get(i);

                        String household_roster_id = jsonObject3.getString("household_roster_id");
                        String family_member_unique_id = jsonObject3.getString("family_member_unique_id");
                        String subcenter_id = jsonObject3.getString("subcenter_id");
                        int sync = Integer.parseInt(jsonObject3.getString("sync"));
                        // Note the argument order for lifestyle rows: subcenter id comes before
                        // the member id, unlike the member update above.
                        dbHelper.updateLifeStyleSync(sync, household_roster_id, subcenter_id, family_member_unique_id);

                    }
                }

                JSONArray jsonArray4 = joResponse.getJSONArray("jsonHouseholdNonCommunicableData");
                if (jsonArray4.length() > 0) {
                    for (int i = 0; i < jsonArray4.length(); i++) {
                        JSONObject jsonObject4 = (JSONObject) jsonArray4.get(i);

                        String household_roster_id = jsonObject4.getString("household_roster_id");
                        String household_member_unique_id = jsonObject4.getString("household_member_unique_id");
                        String subcenter_id = jsonObject4.getString("subcenter_id");
                        String ailment_name = jsonObject4.getString("Ailment_Name");
                        int sync = Integer.parseInt(jsonObject4.getString("sync"));

                        // Non-communicable rows are matched by roster id, member unique id and
                        // subcenter id, plus the ailment name.
                        dbHelper.updateNcdSync(sync, household_roster_id, household_member_unique_id, subcenter_id, ailment_name);

                    }

                }
                JSONArray jsonArray2 = joResponse.getJSONArray("jsonHouseholdMasterData");
                if (jsonArray2.length() > 0) {
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject2 = (JSONObject) jsonArray2.get(i);

                        String household_roster_id = jsonObject2.getString("household_roster_id");
                        String village_id = jsonObject2.getString("village_id");
                        String subcenter_id = jsonObject2.getString("subcenter_id");
                        int sync = Integer.parseInt(jsonObject2.getString("sync"));


                        // Master rows are matched by roster id, village id and subcenter id rather
                        // than by a member id.
                        dbHelper.updateMasterSync(sync, household_roster_id, village_id, subcenter_id);

                    }


                }

                String status = joResponse.getString("Message").toString();
                // The button turns light green only when Message contains "successfully"; the
                // message itself is shown as a toast whatever its text.
                if (status.contains("successfully")) {
                    syncData.setBackgroundColor(getResources().getColor(R.color.lightgreen));
                }
                Toast.makeText(HwPanel.this, joResponse.getString("Message").toString(), Toast.LENGTH_SHORT).show();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen name to the application's tracker each time the activity comes to
        // the foreground.
        MyApplication.getInstance().trackScreenView("HW Panel");
    }
}
