/*
 * Acts as the home panel after login. It shows block, subcenter and summary counts from encrypted
 * preferences and the local database, and sends card taps and sliding-menu items to other screens.
 * Creation copies the bundled database, may show a consultation-request dialog from a
 * notification, and stops if subcenter, ANM, ASHA or village rows are missing. Otherwise it starts
 * one upload and a version check. Every HttpUploadTask result comes back through onResponse, which
 * picks its branch by the exact URL string the task was built with, so request and handler URLs
 * must stay identical. Order rejection and password change use Volley with their own callbacks.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sdsmdg.tastytoast.TastyToast;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.Utils.StringUtils;
import com.cylara.aarogyakendra.aarogyakendra.FollowupListActivity;
import com.cylara.aarogyakendra.aarogyakendra.OPDListActivity;
import com.cylara.aarogyakendra.aarogyakendra.RefferalListActivity;
import com.cylara.aarogyakendra.aarogyakendra.SearchPeopleActivity;
import com.cylara.aarogyakendra.data.AncAnswer;
import com.cylara.aarogyakendra.data.AnmEntity;
import com.cylara.aarogyakendra.data.AnmItem;
import com.cylara.aarogyakendra.data.AshaEntity;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.BlockEntity;
import com.cylara.aarogyakendra.data.DistrictEntity;
import com.cylara.aarogyakendra.data.DrugEntity;
import com.cylara.aarogyakendra.data.FollowupItem;
import com.cylara.aarogyakendra.data.HeightWeightEntity;
import com.cylara.aarogyakendra.data.OpdItem;
import com.cylara.aarogyakendra.data.ReferalEntity;
import com.cylara.aarogyakendra.data.RevenueVillageEntity;
import com.cylara.aarogyakendra.data.StateEntity;
import com.cylara.aarogyakendra.data.SubcenterAddDataEntity;
import com.cylara.aarogyakendra.data.SubcenterEntity;
import com.cylara.aarogyakendra.data.VillageEntity;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.daily_entry.DailyEntryTabHostActivity;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.menu.MenuItem;
import com.cylara.aarogyakendra.menu.SlidingMenu;
import com.cylara.aarogyakendra.gapanalysis.AnmListAdapter;
import com.cylara.aarogyakendra.gapanalysis.AshaListAdapter;
import com.cylara.aarogyakendra.gapanalysis.ServeyStatus;
import com.cylara.aarogyakendra.gapanalysis.VillageItemAdapter;
import com.cylara.aarogyakendra.people_enumeration.AAA_MeetingActivity;
import com.cylara.aarogyakendra.people_enumeration.HwPanel;
import com.cylara.aarogyakendra.people_enumeration.VhncMeetingActivity;
import com.cylara.aarogyakendra.people_enumeration.VhndPlanActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every sliding-menu item and as the response listener for every
 * HttpUploadTask. So onClick must tell sources apart by view identity, and onResponse must tell
 * them apart by URL.
 */
public class PanelActivity extends AppCompatActivity implements OnClickListener, HttpUploadTask.ResponseListener {
    /**
     * Set to this in onCreate; the list dialogs use it to build their builders, inflaters and
     * layout managers.
     */
    Context context;
    TextView blockTv, subcenterTv, anmTv, ashaTv, villageTv, populationTv, followupTv, referralTv, opdCountTv;
    CardView gapCard, healthCard, aarogyaKendraCard,followupCard,opdCard,referralCard, dashboardCard,aaaMeetingCard,vhndPlanCard, vhncMeetingCard,performanceCard;
    RelativeLayout newOrderLayout,performanceRl;
    /**
     * A second helper over the same context; onCreate reads the gating counts and the referral,
     * follow-up and OPD totals through it, and dbHelper does everything else.
     */
    DatabaseHelper summaryDbHelper;
    EncryptedPrefs preferences;
    DatabaseHelper dbHelper;
    /**
     * Assigned this in onCreate and handed to every HttpUploadTask, so all upload results arrive
     * in onResponse.
     */
    HttpUploadTask.ResponseListener responseListener;
    /**
     * Overwritten once per row while the sync response's answer array is processed; only the
     * database update in that loop keeps anything.
     */
    AncAnswer answerEntity;
    /**
     * Read once in onCreate from the unsynced encounter, referral, follow-up, answer and
     * immunization rows, then serialized into the upload bundle.
     */
    JSONArray encounterJson=null,referalJson=null,followupJson=null,answerJson=null,immunizationJson=null;
    /**
     * The three lists are replaced from the database each time their dialog opens, so each dialog
     * shows current table contents.
     */
    List<AshaItem> ashaList;
    List<AnmItem> anmList;
    List<VillageItem> villageList;

    /**
     * Installed version code from the package manager; onResponse compares the server's
     * version_code against it. It stays 0 if the lookup fails.
     */
    private int versionCode;

    /**
     * Passed unchanged as the mode argument to the ASHA and village list adapters.
     */
    int listMode=1;
    /**
     * updateDialogBuilder is prepared in onCreate but only shown from onResponse;
     * newOrderDialogBuilder is rebuilt on every call to showNewOrderDialog.
     */
    private AlertDialog.Builder updateDialogBuilder,newOrderDialogBuilder;
    private AlertDialog newOrderDialog;
    /**
     * Filled from notification extras in onCreate; the patient code and name are looked up locally
     * and shown in the new-order dialog header.
     */
    private String notificationMessage, notificationEid,notificationPatientCode,notificationPatientName;
    /**
     * True for 2000 ms after a first back press; a second press inside that window exits the app.
     */
    private boolean backPressed = false;
    /**
     * One spinner shared by rejectNewOrder and postChangePassword; each request shows it and each
     * callback dismisses it.
     */
    private ProgressDialog progressDialog;
    private EditText oldPasswordEt, newPasswordEt, verifyPasswordEt;
    private SlidingMenu slidingMenu;
    private ImageView menuImage;
    private MenuItem patientLogItem;
    /**
     * onClick compares the clicked view against these instances by reference, so each item must be
     * the same object that was added to the menu.
     */
    private MenuItem logoutItem, syncItem, profileItem, arogyaKendraItem,enumerationItem, changePasswordItem, gapAnalysisItem, aboutUsItem, versionItem,syncDataItem,medicineStatusItem;
    private Dialog changePasswordDialog;
    /**
     * Written by the submit handler of the change-password dialog and read later by
     * postChangePassword's success callback to store the new password.
     */
    private String newPasswordValue;

    /**
     * Request code passed with the text-to-speech data check started in onCreate.
     */
    private int ttsRequestCode=0;
    /**
     * Reused across master-data syncs; onResponse clears it before refilling, so a second sync
     * does not append to the first sync's drugs.
     */
    ArrayList<DrugEntity> drugList=new ArrayList<>();
    ArrayList<HeightWeightEntity> heightWeightList=new ArrayList<>();
    /**
     * The household, master, lifestyle and NCD arrays are read in onCreate and reused by
     * syncPendingData. The referral, follow-up, encounter and answer arrays hold the most recent
     * master-data response.
     */
    private JSONArray referalArray,followupArray,encounterArray,answerArray,householdJson,masterJson,lifestyleJson,ncdJson;

    /**
     * Sets up the menu, loads counts and may show the new-order dialog. It then checks that master
     * data exists, wires the cards, and starts either the encounter upload or the household
     * upload, followed by the version check. Several early returns skip everything after them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel);
        context = this;
        // Applies the slide animations to the transition into this screen.
        overridePendingTransition(R.anim.vk_slide_in, R.anim.vk_slide_out);

        preferences = new EncryptedPrefs();
        dbHelper = new DatabaseHelper(this);
        responseListener = this;
        summaryDbHelper = new DatabaseHelper(this);

        // A single indeterminate, untitled spinner that a stray touch cannot dismiss; the network
        // calls reuse it rather than creating their own.
        progressDialog=new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);

        // The sliding menu wraps this activity's window. menuListener is attached, and 0.6f is
        // passed as the scale value used while the menu is open.
        slidingMenu = new SlidingMenu(this);
        slidingMenu.attachToActivity(this);
        slidingMenu.setMenuListener(menuListener);
        slidingMenu.setScaleValue(0.6f);

        // Each menu item gets an icon and a label from string resources; versionItem is made
        // separately, because its label needs the package version name.
        profileItem = new MenuItem(this, R.drawable.item_profile, getResources().getString(R.string.itemProfile));
        arogyaKendraItem = new MenuItem(this, R.drawable.item_arogya, getResources().getString(R.string.itemAarogyaKendra));
        enumerationItem = new MenuItem(this, R.drawable.item_enumeration, getResources().getString(R.string.itemEnumeration));
        gapAnalysisItem = new MenuItem(this, R.drawable.item_gapanalysis, getResources().getString(R.string.itemGapAnaylsis));
        syncItem = new MenuItem(this, R.drawable.item_sync, getResources().getString(R.string.itemSync));
        syncDataItem = new MenuItem(this, R.drawable.item_sync, getResources().getString(R.string.itemSyncData));
        medicineStatusItem = new MenuItem(this, R.drawable.item_medicine, getResources().getString(R.string.itemMedicineStatus));
        aboutUsItem = new MenuItem(this, R.drawable.item_abtus, getResources().getString(R.string.itemAboutus));
        changePasswordItem = new MenuItem(this, R.drawable.item_chgpwd, getResources().getString(R.string.itemChangePassword));
        logoutItem = new MenuItem(this, R.drawable.item_logout, getResources().getString(R.string.itemLogout));
        patientLogItem = new MenuItem(this, R.drawable.item_logout, getResources().getString(R.string.itemPatientLog));

        // The bundled database is copied before any query below runs. An IOException is only
        // logged, and the later queries run against whatever database is present.
        try {
            dbHelper.copyDatabase(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Version code
        try {
            // Reads both the human-readable name for the menu label and the numeric code used in
            // the update check from the package info.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = pinfo.versionName;
            versionCode = pinfo.versionCode;
            versionItem = new MenuItem(this, R.drawable.item_version, "Version : " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // versionItem gets no listener and has no branch in onClick, so it acts as a label only.
        profileItem.setOnClickListener(this);
        arogyaKendraItem.setOnClickListener(this);
        enumerationItem.setOnClickListener(this);
        gapAnalysisItem.setOnClickListener(this);
        syncItem.setOnClickListener(this);
        medicineStatusItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);
        changePasswordItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        syncDataItem.setOnClickListener(this);
        patientLogItem.setOnClickListener(this);

        // Items are added in this order with 0 as the second argument, the same value toggleMenu
        // receives below.
        slidingMenu.addMenuItem(profileItem, 0);
        slidingMenu.addMenuItem(arogyaKendraItem, 0);
        slidingMenu.addMenuItem(enumerationItem, 0);
        slidingMenu.addMenuItem(gapAnalysisItem, 0);
        slidingMenu.addMenuItem(syncItem, 0);
        slidingMenu.addMenuItem(medicineStatusItem, 0);
        slidingMenu.addMenuItem(patientLogItem, 0);
        slidingMenu.addMenuItem(aboutUsItem, 0);
        slidingMenu.addMenuItem(changePasswordItem, 0);
        slidingMenu.addMenuItem(logoutItem, 0);
        slidingMenu.addMenuItem(versionItem, 0);
        slidingMenu.addMenuItem(syncDataItem, 0);
        slidingMenu.setSwipeDirectionDisable(1);

        // The menu icon in the layout toggles the menu with the same 0 argument used when the
        // items were added.
        menuImage = (ImageView) findViewById(R.id.menuImg);
        menuImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.toggleMenu(0);
            }
        });


        // The layout fields below are looked up before the master-data gate, because the gate's
        // early return must not leave the header views unset.
        dashboardCard = (CardView) findViewById(R.id.dashboard);
        gapCard = (CardView) findViewById(R.id.gap_card);

        healthCard = (CardView) findViewById(R.id.health_card);
        aarogyaKendraCard = (CardView) findViewById(R.id.aarogyakendra);

        blockTv = (TextView) findViewById(R.id.txt_Blockname);
        subcenterTv = (TextView) findViewById(R.id.txt_Subcenter);
        anmTv = (TextView) findViewById(R.id.txt_Anm);
        ashaTv = (TextView) findViewById(R.id.txt_Asha);
        villageTv = (TextView) findViewById(R.id.txt_Village);
        populationTv = (TextView) findViewById(R.id.txt_Population);
        followupTv = (TextView) findViewById(R.id.followupTV);
        referralTv = (TextView) findViewById(R.id.referalTV);
        opdCountTv = (TextView) findViewById(R.id.opdcountTV);

        // Starts the platform check for installed text-to-speech data; any result comes back
        // tagged with ttsRequestCode.
        Intent myIt=new Intent();// Check if a language pack is installed
        myIt.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(myIt, ttsRequestCode);

        // For the notification
        Bundle bundle = getIntent().getExtras();
        // Only an intent whose extras carry a "notification" key opens the dialog. Launches
        // without extras, or with other extras, skip this block.
        if(bundle!=null){
            if(bundle.getString("notification")!=null){
                notificationMessage=bundle.getString("message");
                notificationEid=bundle.getString("eid");
                String notificationPatientId=bundle.getString("patientId");
                // The patient code is looked up by encounter id. The name is looked up only when a
                // patientId extra exists; otherwise it stays null and that value is what the
                // dialog header shows.
                notificationPatientCode=dbHelper.getPatientCode(notificationEid);
                notificationPatientName=notificationPatientId==null ? null : dbHelper.getPersonName(notificationPatientId);
                showNewOrderDialog(notificationMessage, notificationEid);
                // If the dialog cannot be shown and IllegalStateException is thrown, onCreate
                // returns here. The header, cards, uploads and version check are then all skipped
                // for this launch.
                try{
                    newOrderDialog.show();
                }
                 catch (IllegalStateException e){
                    return;
                 }
            }
        }

        // Get FCM token
        if (null == preferences.loadSecureValue(this, "fcmtoken")) {
            // A token is fetched and stored only when none is saved yet, so later launches reuse
            // the stored value.
            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            preferences.saveSecureValue(this, "fcmtoken", fcmToken);
        }

        // The header values come from preferences written by the master-data sync in onResponse.
        // Concatenating with an empty string turns whatever was loaded into text.
        blockTv.setText("" + preferences.loadSecureValue(this, "BLOCKNAME"));
        subcenterTv.setText("" + preferences.loadSecureValue(this, "SUBCENTERNAME"));
        // The ANM, ASHA and village counts are read straight from the local tables each time the
        // panel is created.
        anmTv.setText("" + String.valueOf( dbHelper.getAnmCount()));
        ashaTv.setText("" + String.valueOf(dbHelper.getAshaCount()));
        villageTv.setText("" + String.valueOf(dbHelper.getVillageCount()));
        populationTv.setText("" + preferences.loadSecureValue(this, "SUBCENTERPOPULATION"));

        // The gate counts come from summaryDbHelper, and all four must be positive before the
        // panel wires its cards.
        int subcenterCount=summaryDbHelper.getSubcenterCount();
        int anmCount=summaryDbHelper.getAnmCount();
        int ashaCount=summaryDbHelper.getAshaCount();
        int villcount=summaryDbHelper.getVillageCount();


        // Check that the master data is available
        if(subcenterCount>0){
            if(anmCount>0){
                if(ashaCount>0){
                    if(villcount>0){

                    }else {
                        showAlertDialog("Villages's details are not available on Server. you can't proceed further next form so please contact to your BCPM/MOIC.");
                        return;
                    }
                }else {
                    showAlertDialog("Asha's details are not available on Server. you can't proceed further next form so please contact to your BCPM/MOIC.");
                    return;
                }

            }else {
                showAlertDialog("ANM's details are not available on Server. you can't proceed further next form so please contact to your BCPM/MOIC.");
                return;
            }

        }else {
            showAlertDialog("Subcenter's details are not available on Server. you can't proceed further next form so please contact to your BCPM/MOIC.");
            return;
        }


        // The cards below are wired only after the gate passes. Each one starts its screen and
        // finishes this panel, so the panel does not stay underneath the new screen.
        performanceCard=(CardView)findViewById(R.id.performanceIndicator_card);
        performanceRl = (RelativeLayout) findViewById(R.id.performanceIndicator_cardRl);
        aaaMeetingCard = (CardView) findViewById(R.id.aaameeting_card);
        vhndPlanCard = (CardView)findViewById(R.id.vhndplan_card);
        vhncMeetingCard = (CardView) findViewById(R.id.vhnc_card);

        performanceCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The performance card opens the daily-entry tab host.
                Intent i = new Intent(PanelActivity.this, DailyEntryTabHostActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });

        aaaMeetingCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The meeting, plan and VHNC cards each start their own screen the same way.
                Intent i = new Intent(PanelActivity.this, AAA_MeetingActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        vhndPlanCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, VhndPlanActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        vhncMeetingCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, VhncMeetingActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });

        // The referral, follow-up and OPD cards open the list screens whose totals are shown by
        // referralTv, followupTv and opdCountTv.
        referralCard = (CardView) findViewById(R.id.cv_refferal);
        followupCard = (CardView) findViewById(R.id.cv_followup);
        followupCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, FollowupListActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        referralCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, RefferalListActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        opdCard = (CardView) findViewById(R.id.cv_opd);
        opdCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, OPDListActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        // The gap card opens the survey status screen, and the health card opens the HwPanel
        // enumeration screen.
        gapCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, ServeyStatus.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        healthCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, HwPanel.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        // The aarogyaKendra card opens people search, the same target as the menu's Aarogya Kendra
        // item.
        aarogyaKendraCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, SearchPeopleActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        dashboardCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanelActivity.this, DashboardActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });

        // Summary counts shown on the panel

        anmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showAnmList();
            }
        });
        ashaTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showAshaList();
            }
        });
        villageTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showVillageList();
            }
        });
        // These totals are read once here; they are not refreshed when a later sync changes the
        // tables while the panel stays open.
        int referralCount=summaryDbHelper.getReferralCount();
        int followupCount=summaryDbHelper.getFollowupCount();
        int opdCount=summaryDbHelper.getOpdCount();

        opdCountTv.setText(String.valueOf(opdCount));
        referralTv.setText(String.valueOf(referralCount));
        followupTv.setText(String.valueOf(followupCount));

        //For update dialog
        updateDialogBuilder = new AlertDialog.Builder(this);
        updateDialogBuilder.setTitle("Update Available !");
        updateDialogBuilder.setMessage("You are using older version.Please update Latest App from Play store");
        updateDialogBuilder.setCancelable(false);
        updateDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If any offline roster, master, lifestyle or Bpsh rows are pending, OK uploads
                // them instead of opening the store. The store opens only when nothing is pending.
                // Otherwise the dialog appears again only at a later version check.
                if(dbHelper.getOfflineRosterCount()>0 ||dbHelper.getOfflineMasterCount()>0||dbHelper.getOfflineLifeStyleCount()>0||dbHelper.getOfflineBpshCount()>0){
                    dialog.dismiss();
                    syncPendingData();
                }else {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The market scheme with this package's name opens the app's store listing.
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                }
            }
        });
        updateDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        // Sync data on server
        encounterJson=dbHelper.getUnsyncedEncounters();
        referalJson=dbHelper.getUnsyncedReferrals();
        followupJson=dbHelper.getUnsyncedFollowups();
        answerJson=dbHelper.getUnsyncedAnswers();
        immunizationJson=dbHelper.getUnsyncedImmunizations();

        // Rows whose sync column is '0' in the four household tables are turned into JSON arrays
        // for sendSyncData.
        householdJson=dbHelper.getHouseholdDataJson("Select * from HW_HOUSEHOLD_DATA where sync = '0' ");
        masterJson=dbHelper.getMasterDataJson("Select * from HW_MASTER_DATA where sync= '0' ");
        lifestyleJson=dbHelper.getLifeStyleDataJson("Select * from HW_HOUSEHOLD_LS where sync= '0' ");
        ncdJson=dbHelper.getNcdDataJson("Select * from NCD_DETAILS where sync= '0' ");

        NetworkUtils networkUtils = new NetworkUtils();
        boolean connected = networkUtils.isNetworkAvailable(this);
        if (connected) {
            // Only one upload runs per launch. With no pending household rows, the encounter group
            // goes to the sync endpoint; otherwise only the household group is sent. For example,
            // an offline roster count of 3 sends household data, and the encounters wait for a
            // launch where all four counts are 0.
            if (dbHelper.getOfflineRosterCount() <= 0 && dbHelper.getOfflineMasterCount()<= 0 && dbHelper.getOfflineLifeStyleCount()<= 0 && dbHelper.getOfflineBpshCount()<= 0) {
                Bundle postData = new Bundle();
                // The five arrays travel as strings in a Bundle under the keys the sync endpoint
                // reads.
                postData.putString("encounterJSON", encounterJson.toString());
                postData.putString("referalJSON", referalJson.toString());
                postData.putString("followupJSON", followupJson.toString());
                postData.putString("answerJSON", answerJson.toString());
                postData.putString("immuJSON", immunizationJson.toString());

                // The same URL is given twice, and onResponse matches this exact string to choose
                // the sync branch.
                HttpUploadTask task = new HttpUploadTask(true, responseListener, this, "https://api.example:8443/HWCService/sync?", "https://api.example:8443/HWCService/sync?");
                task.execute(postData);
            } else {
                sendSyncData(householdJson, masterJson, lifestyleJson, ncdJson);
            }
        } else {
            Toast.makeText(this, "Please enable your internet", Toast.LENGTH_SHORT).show();
        }

        // Check latest app version
        NetworkUtils net = new NetworkUtils();
        connected = net.isNetworkAvailable(this);
        if (connected) {
            fetchVersionInfo();
        }
    }
    /**
     * Builds the consultation-request dialog without showing it; the caller shows it. message and
     * eid are captured by the button listeners, so each dialog acts on the notification it was
     * built for.
     */
    private void showNewOrderDialog(String message, String eid) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_new_order_received, null);

        newOrderDialogBuilder = new AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle);
        newOrderDialogBuilder.setView(dialogView);
        newOrderLayout = (RelativeLayout) dialogView.findViewById(R.id.rv_neworderreceived);
        TextView patientNameTV = (TextView) dialogView.findViewById(R.id.tv_header_neworder);
        // Renders the patient name on the first line and the patient code in a coloured font on
        // the second, using HTML markup.
        patientNameTV.setText(Html.fromHtml("Patient: " +notificationPatientName+"<br>" + "<font color='#FF7878'>" +notificationPatientCode +"</font>"));

        ImageView closeIV = (ImageView) dialogView.findViewById(R.id.iv_cancel_neworder);
        Button okBtn = (Button) dialogView.findViewById(R.id.btnok_neworder);
        Button rejectBtn = (Button) dialogView.findViewById(R.id.btnreject);

        // Reject sends the encounter id to the server through rejectNewOrder, which closes the
        // dialog when a reply is parsed.
        rejectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rejectNewOrder(eid);

            }

        });

        // Accept opens CommandCenterActivity with the same message and eid, then closes the
        // dialog. Unlike the cards, it leaves this panel running underneath.
        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PanelActivity.this, CommandCenterActivity.class);
                i.putExtra("message", message);
                i.putExtra("eid", eid);
                startActivity(i);
                newOrderDialog.dismiss();
            }
        });

        closeIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                newOrderDialog.dismiss();
            }
        });
        // The dialog ignores touches outside it, so only its buttons or close icon dismiss it. The
        // window animation is set on the live attributes of the dialog's window.
        newOrderDialog = newOrderDialogBuilder.create();
        newOrderDialog.setCanceledOnTouchOutside(false);
        android.view.WindowManager.LayoutParams wlmp = newOrderDialog.getWindow().getAttributes();
        wlmp.windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Posts the app name and method to the profile endpoint. The result is handled by the profile
     * branch of onResponse.
     */
    private void fetchVersionInfo() {
        Bundle postData = new Bundle();
        postData.putString("AppName", "HWC");
        postData.putString("method", "getVersion");
        HttpUploadTask task = new HttpUploadTask(true, responseListener, this, "https://api.example:8443/HWCService/profile", "https://api.example:8443/HWCService/profile");
        task.execute(postData);
    }

    /**
     * Every touch goes to the sliding menu first, and its return value becomes the activity's
     * result. Views under the menu receive only the events the menu passes on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return slidingMenu.dispatchTouchEvent(ev);
    }

    /**
     * Both callbacks are empty, so opening or closing the menu has no side effect in this
     * activity.
     */
    private SlidingMenu.MenuListener menuListener=new SlidingMenu.MenuListener() {
        @Override
        public void onMenuOpened() {

        }

        @Override
        public void onMenuClosed() {

        }
    };

    /**
     * Handles the sliding-menu items by comparing the clicked view with each stored item.
     * Navigation branches finish the panel, while password, sync and medicine branches keep it
     * open; every path ends by closing the menu.
     */
    @Override
    public void onClick(View v) {

        if(v==profileItem){
            startActivity(new Intent(this, BcpmProfileActivity.class));
            PanelActivity.this.finish();
        }else if(v==arogyaKendraItem){
            startActivity(new Intent(this, SearchPeopleActivity.class));
            PanelActivity.this.finish();
        }else if(v==enumerationItem){
            startActivity(new Intent(this, HwPanel.class));
            PanelActivity.this.finish();
        } else if (v==gapAnalysisItem){
            startActivity(new Intent(this, ServeyStatus.class));
            PanelActivity.this.finish();
        } else if (v== aboutUsItem){
            Intent i=new Intent(this, AboutUs.class);
            startActivity(i);
            this.finish();
        }else if(v==changePasswordItem){
            showChangePasswordDialog();
        }else if(v==syncItem){
            // The sync item fetches master data from the server, while the sync-data item below
            // pushes pending household rows.
            fetchMasterData();
        }else if(v==patientLogItem){
            startActivity(new Intent(PanelActivity.this, ConsultancyListActivity.class));
            this.finish();
        }else if(v==syncDataItem){
            syncPendingData();
        }else if(v==medicineStatusItem){
            showMedicineStatusDialog();
        }else if (v== logoutItem ){
            // The logout confirmation uses the shared custom layout with yes and no buttons. Yes
            // clears the activities above LoginActivity on the back stack and finishes this one.
            final Dialog exitDialog=new Dialog(PanelActivity.this);
            exitDialog.setContentView(R.layout.customeback);
            TextView logout=(TextView)exitDialog.findViewById(R.id.txtmessage);
            logout.setText("Are you sure, You want to Logout");
            Button yes=(Button)exitDialog.findViewById(R.id.btn_yes);
            Button no=(Button)exitDialog.findViewById(R.id.btn_no);
            no.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            yes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(PanelActivity.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    PanelActivity.this.finish();
                }
            });
            exitDialog.show();
        }
        // Runs after every branch, including the ones that already finished the activity.
        slidingMenu.close();
    }

    /**
     * Sends the encounter id, URL-encoded, in a GET request on a new Volley queue. The spinner
     * stays up until either callback runs.
     */
    private void rejectNewOrder(String eid) {
        progressDialog.show();
        RequestQueue queue= Volley.newRequestQueue(this);
        String url="http://portal.example/cmnd/appsdata/insert_record.php?eid="+Uri.encode(eid);
        StringRequest request =new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();
                    JSONObject JsonResponse=new JSONObject(response);
                    String status=JsonResponse.getString("status");
                    // Only status "1" shows the success toast. Any reply that parses closes both
                    // the spinner and the order dialog, whatever its status.
                    if(status.equals("1")){
                        TastyToast.makeText(PanelActivity.this, "This Consultant Request Rejected Successfully", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                    }
                    progressDialog.dismiss();
                    newOrderDialog.dismiss();

                } catch (JSONException e) {
                    // A reply that is not valid JSON also closes both dialogs, silently apart from
                    // the log.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    newOrderDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the spinner closes; the order dialog stays open so the
                // user can reject again or accept.
                progressDialog.dismiss();
            }
        });
        queue.add(request);
    }

    /**
     * Asks for confirmation before leaving for WebTelemedicineActivity. Yes dismisses the dialog,
     * starts that screen and finishes the panel; No only dismisses.
     */
    private void showMedicineStatusDialog() {
        final Dialog dialog=new Dialog(PanelActivity.this);
        dialog.setContentView(R.layout.customeback);
        TextView exit=(TextView)dialog.findViewById(R.id.txtmessage);
        exit.setText("Are you sure, You are going to Re-direct to Medicine Status Window");
        Button yes=(Button)dialog.findViewById(R.id.btn_yes);
        Button no=(Button)dialog.findViewById(R.id.btn_no);
        no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(PanelActivity.this, WebTelemedicineActivity.class);
                startActivity(i);
                PanelActivity.this.finish();
            }
        });
        dialog.show();
    }


    /**
     * Does nothing when all four offline counts are zero. Otherwise it sends the household arrays
     * captured in onCreate, or shows a toast when there is no network.
     */
    private void syncPendingData() {
        if(dbHelper.getOfflineRosterCount()>0 || dbHelper.getOfflineMasterCount()>0|| dbHelper.getOfflineLifeStyleCount()>0 || dbHelper.getOfflineBpshCount()>0){
            boolean connected = NetworkUtils.isNetworkAvailable(PanelActivity.this);
            if (connected) {
                sendSyncData(householdJson,masterJson,lifestyleJson,ncdJson);
            } else {
                Toast.makeText(PanelActivity.this, "Please enable you internet connection", Toast.LENGTH_LONG).show();
            }
        }
    }



    // Sends the unsynced household data to the server
    public void sendSyncData(JSONArray memberData,JSONArray masterData,JSONArray lifestyleData,JSONArray ncdData) {
        JSONObject myJSON = new JSONObject();

        try {
            myJSON.put("jsonHouseholdMembersdata",memberData );
            myJSON.put("jsonHouseholdMasterData", masterData);
            myJSON.put("jsonHouseholdLifeStyleData",lifestyleData );
            myJSON.put("jsonHouseholdNonCommunicableData", ncdData);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Bundle postData = new Bundle();
        postData.putString("param", myJSON.toString());
        postData.putString("method", "getSync");
        HttpUploadTask task = new HttpUploadTask(true, responseListener, this, "https://api.example:8443/HWCService/household", "https://api.example:8443/HWCService/household");
        task.execute(postData);
    }
    /**
     * Requests the full master data for the stored user, but only when both the stored username
     * and password are non-empty. Otherwise it shows a toast and sends nothing.
     */
    private void fetchMasterData() {
        if(!preferences.loadSecureValue(this, "USERNAME").toString().isEmpty() && !preferences.loadSecureValue(this, "PASSWORD").toString().isEmpty()){
            Bundle postData = new Bundle();
            postData.putString("method", "GETMASTERDATA");
            postData.putString("id", preferences.loadSecureValue(this, "USERNAME"));
            // The trimmed password is Base64-encoded, and any newline characters the encoding
            // produced are removed before it is posted.
            postData.putString("password", StringUtils.base64Encode(preferences.loadSecureValue(this, "PASSWORD").toString().trim()).replaceAll("\\n", ""));
            HttpUploadTask task = new HttpUploadTask(true, responseListener, this, "https://api.example:8443/HWCService/HWC", "https://api.example:8443/HWCService/HWC");
            task.execute(postData);
        }else{
            Toast.makeText(getApplicationContext(), "Credentials are not Valid", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives every HttpUploadTask result and picks the branch by comparing the URL with the
     * exact strings used to start the tasks. A JSONException anywhere stops the rest of that
     * branch, but rows already deleted or written stay that way.
     */
    @Override
    public void onResponse(String response, String url) {
        Log.e("Response", ">>>>>>>" + url);
        try {
            JSONObject mainObject = new JSONObject(response);
            if (url.equals("https://api.example:8443/HWCService/profile")) {
                try {
                    // A strictly greater server code shows the update dialog. For example,
                    // installed 12 and server 13 shows it, while server 12 does not. Any exception
                    // here, including a missing key, is swallowed.
                    if (mainObject.getInt("version_code") > versionCode) {
                        updateDialogBuilder.create().show();
                    }
                } catch (Exception e) {
                }
            }
            else if (url.equals("https://api.example:8443/HWCService/sync?")) {

                // Each returned row marks its local record with the server's flag. Encounters,
                // answers and immunizations use the "sync" field, while referrals and follow-ups
                // take theirs from "status".
                JSONObject mainJSON = mainObject.getJSONObject("response");
                JSONArray jsonArrayEncounter = mainJSON.getJSONArray("ENCOUNTER");
                for (int i = 0; i < jsonArrayEncounter.length(); i++) {
                    JSONObject json = (JSONObject) jsonArrayEncounter.get(i);
                    dbHelper.updateEncounterSync(json.getString("patient_id"), json.getString("encounter_id"), json.getString("sync"));
                }
                JSONArray jsonArrayRefral = mainJSON.getJSONArray("REFERAL");
                for (int i = 0; i < jsonArrayRefral.length(); i++) {
                    JSONObject json = (JSONObject) jsonArrayRefral.get(i);
                    dbHelper.updateReferralSync(json.getString("patient_id"), json.getString("encounter_id"), json.getString("status"));
                }
                JSONArray jsonArrayFollowup = mainJSON.getJSONArray("FOLLOWUP");
                for (int i = 0; i < jsonArrayFollowup.length(); i++) {
                    JSONObject json = (JSONObject) jsonArrayFollowup.get(i);
                    dbHelper.updateFollowupSync(json.getString("patient_id"), json.getString("encounter_id"), json.getString("status"));
                }
                JSONArray jsonArrayAns = mainJSON.getJSONArray("ANSWER");
                // The items list and answerEntity are filled only in memory; the updateAnswerSync
                // call keyed by encounter and question is what changes the database.
                ArrayList<AncAnswer> items = new ArrayList<>();
                for (int i = 0; i < jsonArrayAns.length(); i++) {
                    answerEntity = new AncAnswer();
                    JSONObject json = (JSONObject) jsonArrayAns.get(i);
                    answerEntity.setEncounterId(json.getString("encounter_id"));
                    answerEntity.setSync(json.getString("sync"));
                    answerEntity.setQuestionId(json.getString("Question_id"));
                    dbHelper.updateAnswerSync(json.getString("sync"), json.getString("encounter_id"), json.getString("Question_id"));
                }
                JSONArray jsonArrayImmu = mainJSON.getJSONArray("IMMU");
                for (int i = 0; i < jsonArrayImmu.length(); i++) {
                    JSONObject json = (JSONObject) jsonArrayImmu.get(i);
                    dbHelper.updateImmunizationSync(json.getString("patient_id"), json.getString("vacc_id"), json.getString("sync"));
                }
            }  else if (url.equals("https://api.example:8443/HWCService/household")) {
                // Processes members, lifestyle, NCD and master arrays in that order. A missing key
                // in an earlier array stops the later ones, because the JSONException ends the
                // branch.
                JSONObject mainJSON = mainObject.getJSONObject("response");
                JSONArray jsonMemberArray = mainJSON.getJSONArray("jsonHouseholdMembersData");
                if (jsonMemberArray.length() > 0) {
                    for (int i = 0; i < jsonMemberArray.length(); i++) {
                        JSONObject json = (JSONObject) jsonMemberArray.get(i);
                        String rosterId = json.getString("household_roster_id");
                        String memberId = json.getString("households_member_unique_id");
                        String mSubcenterId = json.getString("subcenter_id");
                        // The sync value arrives as a string and is parsed to an int before the
                        // member row, keyed by roster, member and subcenter, is updated.
                        int mSync = Integer.parseInt(json.getString("sync"));
                        dbHelper.updateMemberSync(mSync, rosterId, memberId,mSubcenterId);
                    }
                }
                JSONArray jsonLifestyleArray = mainJSON.getJSONArray("jsonHouseholdLifeStyleData");
                if (jsonLifestyleArray.length() > 0) {
                    for (int i = 0; i < jsonLifestyleArray.length(); i++) {
                        JSONObject json = (JSONObject) jsonLifestyleArray.get(i);
                        String rosterId = json.getString("household_roster_id");
                        String memberId = json.getString("family_member_unique_id");
                        String mSubcenterId = json.getString("subcenter_id");
                        int mSync = Integer.parseInt(json.getString("sync"));
                        dbHelper.updateLifeStyleSync(mSync, rosterId,mSubcenterId,memberId);
                    }
                }

                JSONArray jsonNcdArray = mainJSON.getJSONArray("jsonHouseholdNonCommunicableData");
                if (jsonNcdArray.length() > 0) {
                    for (int i = 0; i < jsonNcdArray.length(); i++) {
                        JSONObject json = (JSONObject) jsonNcdArray.get(i);
                        String rosterId = json.getString("household_roster_id");
                        String memberId = json.getString("household_member_unique_id");
                        String ncdSubcenterId = json.getString("subcenter_id");
                        String ailmentName = json.getString("Ailment_Name");
                        int ncdSync = Integer.parseInt(json.getString("sync"));
                        // NCD rows are matched on ailment name as well, since one member can have
                        // several ailment rows.
                        dbHelper.updateNcdSync(ncdSync, rosterId, memberId,ncdSubcenterId, ailmentName);
                    }
                }

                // Save data in master table
                JSONArray jsonMasterArray = mainJSON.getJSONArray("jsonHouseholdMasterData");
                if (jsonMasterArray.length() > 0) {
                    for (int i = 0; i < jsonMasterArray.length(); i++) {
                        JSONObject json = (JSONObject) jsonMasterArray.get(i);
                        String rosterId = json.getString("household_roster_id");
                        String villageId = json.getString("village_id");
                        String masterSubId = json.getString("subcenter_id");
                        int masterSync = Integer.parseInt(json.getString("sync"));
                        dbHelper.updateMasterSync(masterSync, rosterId, villageId,masterSubId);
                    }
                }
            }
            else if (url.equals("https://api.example:8443/HWCService/HWC")) {
                // The server's message is toasted before the status is checked, so a failed sync
                // shows it twice: short here and long in the else branch.
                JSONObject mainJSON = mainObject.getJSONObject("DATA");
                String meassage=mainJSON.getString("meassage");
                Toast.makeText(context, ""+ meassage, Toast.LENGTH_SHORT).show();
                if (mainJSON.getString("status").equals("1")) {
                    JSONObject masterObject = mainJSON.getJSONObject("MASTERDATA");
                    BlockEntity block = new BlockEntity();
                    JSONArray blockdata = masterObject.getJSONArray("blockdata");
                    // Block, state and district tables are cleared only when blockdata has rows.
                    // An empty array keeps the previous rows, and every table below follows the
                    // same rule.
                    if (blockdata.length() > 0) {

                        dbHelper.executeSql("Delete from BLOCK");
                        dbHelper.executeSql("Delete from STATE");
                        dbHelper.executeSql("Delete from DISTRICT");
                    }
                    // One BlockEntity is reused for every row, and the preferences are overwritten
                    // each pass. With several blocks, the last row decides BLOCKNAME, BLOCKID and
                    // the district preferences.
                    for (int i = 0; i < blockdata.length(); i++) {

                        JSONObject json = (JSONObject) blockdata.get(i);
                        String blockUniqueId = json.optString("block_unique_id");
                        block.setBlockUniqueId(blockUniqueId);
                        // optString returns an empty string instead of throwing when
                        // block_unique_id is absent; the getString calls below throw and end the
                        // branch.
                        preferences.saveSecureValue(this, "USERUNIQUEBLOCKID", blockUniqueId);
                        String blkId = json.getString("blk_id");
                        block.setBlockId(blkId);
                        preferences.saveSecureValue(this, "BLOCKID", blkId);
                        block.setBlockId(json.getString("blk_id"));
                        block.setBlockCodeCensus(json.getString("block_code_census"));
                        block.setBlockCodeNhm(json.getString("block_code_nhm"));
                        block.setBlockCodeMcts(json.getString("block_code_mcts"));
                        block.setBlockCodeHmis(json.getString("block_code_hmis"));
                        String blockName = json.getString("block_name");
                        preferences.saveSecureValue(this, "BLOCKNAME", blockName);
                        block.setBlockName(blockName);
                        dbHelper.insertBlock(block, 1);

                        DistrictEntity district = new DistrictEntity();
                        String districtId = json.getString("dst_id");
                        district.setDistrictId(districtId);
                        preferences.saveSecureValue(this, "DISTRICTID", districtId);
                        district.setDistrictCodeCensus(json.getString("district_code_census"));
                        district.setDistrictCodeNhm(json.getString("district_code_nhm"));
                        district.setDistrictCodeMcts(json.getString("district_code_mcts"));
                        district.setDistrictCodeHmis(json.getString("district_code_hmis"));
                        String districtName = json.getString("district_name");
                        preferences.saveSecureValue(this, "DISTRICTNAME", districtName);
                        district.setDistrictName(districtName);
                        dbHelper.insertDistrict(district, 1);

                        StateEntity state = new StateEntity();
                        state.setStateId(json.getString("stateid"));
                        state.setStateCode(json.getString("state_code"));
                        state.setStateName(json.getString("state_name"));
                        dbHelper.insertState(state, 1);
                    }

                    // Each subcenter row overwrites SUBCENTERID and SUBCENTERNAME, so the last row
                    // becomes the subcenter that the header and village list use.
                    JSONArray subCenterData = masterObject.getJSONArray("subcenter");
                    if (subCenterData.length() > 0) {
                        dbHelper.executeSql("Delete from SUB_CENTER");
                    }
                    for (int i = 0; i < subCenterData.length(); i++) {
                        SubcenterEntity subcenter = new SubcenterEntity();
                        JSONObject subCenterObj = (JSONObject) subCenterData.get(i);
                        preferences.saveSecureValue(this, "SUBCENTERID", subCenterObj.optString("subcenter_id"));
                        subcenter.setSubcenterId(subCenterObj.getString("subcenter_id"));
                        subcenter.setSubCenterCodeNhm(subCenterObj.getString("sub_center_code_nhm"));
                        subcenter.setSubCenterCodeMcts(subCenterObj.getString("sub_center_code_mcts"));
                        subcenter.setSubCenterCodeHmis(subCenterObj.getString("sub_center_code_hmis"));
                        String subcenterName = subCenterObj.getString("sub_center_name");
                        preferences.saveSecureValue(this, "SUBCENTERNAME", subCenterObj.optString("sub_center_name"));
                        subcenter.setSubCenterName(subcenterName);
                        dbHelper.insertSubcenter(subcenter, 1);
                    }

                    // The population shown in the header comes from the last row's
                    // population_covered.
                    JSONArray subCenterAddData = masterObject.getJSONArray("subcenterAdddata");
                    if (subCenterAddData.length() > 0) {
                        dbHelper.executeSql("Delete from SUBCENTER_ADD_DATA");
                    }
                    for (int i = 0; i < subCenterAddData.length(); i++) {
                        SubcenterAddDataEntity subcenterAddData = new SubcenterAddDataEntity();
                        JSONObject subCenterAddObj = (JSONObject) subCenterAddData.get(i);
                        subcenterAddData.setScRunning(subCenterAddObj.getString("sc_running"));
                        subcenterAddData.setBankDetails(subCenterAddObj.getString("bank_acno"));
                        subcenterAddData.setNameOfBank(subCenterAddObj.getString("name_of_bank"));
                        subcenterAddData.setNameOfBranch(subCenterAddObj.getString("name_of_branch"));
                        subcenterAddData.setIfscCode(subCenterAddObj.getString("ifsc_code"));
                        subcenterAddData.setJointAcgp(subCenterAddObj.getString("joint_acgp"));
                        String populationCovered = subCenterAddObj.getString("population_covered");
                        subcenterAddData.setPopulationCovered(populationCovered);
                        preferences.saveSecureValue(this, "SUBCENTERPOPULATION", populationCovered);
                        subcenterAddData.setTotalVillages(subCenterAddObj.getString("total_villages"));
                        subcenterAddData.setDeliveryPoint(subCenterAddObj.getString("delivery_point"));
                        subcenterAddData.setAnmAvailability(subCenterAddObj.getString("anm_availability"));
                        subcenterAddData.setSubcenterId(subCenterAddObj.getString("subcenter_id"));
                        dbHelper.insertSubcenterAddData(subcenterAddData, 1);
                    }

                    // Villages are replaced as a whole; showVillageList later filters them by the
                    // stored SUBCENTERID.
                    JSONArray villageData = masterObject.getJSONArray("village");
                    if (villageData.length() > 0) {
                        dbHelper.executeSql("Delete from VILLAGE");
                    }
                    for (int i = 0; i < villageData.length(); i++) {
                        VillageEntity village = new VillageEntity();
                        JSONObject json = (JSONObject) villageData.get(i);
                        village.setId(json.getString("id"));
                        village.setVillageCodeNhm(json.getString("village_code_nhm"));
                        village.setVillageCodeMcts(json.getString("village_code_mcts"));
                        village.setVillageRevenueId(json.getString("villagerevenue_id"));
                        village.setVillageName(json.getString("village_name"));
                        dbHelper.insertVillage(village, 1);
                    }

                    // ASHA rows feed getAshaCount, so a sync that returns ASHA rows is what lets
                    // the onCreate gate pass on the next launch.
                    JSONArray ashaData = masterObject.getJSONArray("asha");
                    if (ashaData.length() > 0) {
                        dbHelper.executeSql("Delete from AASHA");
                    }
                    for (int i = 0; i < ashaData.length(); i++) {
                        AshaEntity asha = new AshaEntity();
                        JSONObject json = (JSONObject) ashaData.get(i);
                        asha.setId(json.getString("id"));
                        asha.setNameOfAsha(json.getString("name_of_asha"));
                        asha.setHusbandName(json.getString("husband_name"));
                        asha.setVillageId(json.getString("village_id"));
                        asha.setPopulation(json.getString("population"));
                        asha.setAge(json.getString("age"));
                        asha.setCasteCode(json.getString("caste_code"));
                        asha.setEducationalQualification(json.getString("educational_qualification"));
                        asha.setWorkingSince(json.getString("working_since"));
                        asha.setSelectedAsAsha(json.getString("wether_selected_as_asha"));
                        asha.setCurrentlyWorking(json.getString("wether_currently_working"));
                        asha.setReason(json.getString("reason"));
                        asha.setResponse(json.getString("response"));
                        asha.setBankAccount(json.getString("bank_account"));
                        asha.setNameOfBank(json.getString("name_of_bank"));
                        asha.setNameOfBranch(json.getString("name_of_branch"));
                        asha.setAadharCardNo(json.getString("no_of_adhar_card"));
                        asha.setMobileNo(json.getString("asha_mobile_no"));
                        asha.setSevenDaysTraining(json.getString("seven_days_training"));
                        asha.setTwelveDaysTraining(json.getString("twelve_days_training"));
                        asha.setFourDaysTraining(json.getString("four_days_training"));
                        asha.setEightDaysTraining(json.getString("eight_days_training"));
                        asha.setTenDaysTraining(json.getString("ten_days_training"));
                        asha.setFirstPhaseMarks(json.getString("percentage_of_marks_firstphase"));
                        asha.setSecondPhaseMarks(json.getString("percentage_of_marks_secondphase"));
                        asha.setThirdPhaseMarks(json.getString("percnt_of_third_phase"));
                        asha.setFourthPhaseMarks(json.getString("percent_marks_fourthphase"));
                        asha.setOtherTrainingDetails(json.getString("details_of_other_training"));
                        dbHelper.insertAsha(asha, 1);
                    }

                    // ANM rows are replaced in the same way and feed the ANM count and list.
                    JSONArray anmData = masterObject.getJSONArray("anm");
                    if (anmData.length() > 0) {
                        dbHelper.executeSql("Delete from ANM");
                    }
                    for (int i = 0; i < anmData.length(); i++) {
                        AnmEntity anm = new AnmEntity();
                        JSONObject anmObject = (JSONObject) anmData.get(i);
                        anm.setAnmName(anmObject.getString("anm_name"));
                        anm.setAnmMobile(anmObject.getString("anm_mobile"));
                        anm.setCugMobile(anmObject.getString("cug_mobile"));
                        anm.setAnmAge(anmObject.getString("anm_age"));
                        anm.setAnmId(anmObject.getString("anm_id"));
                        anm.setJobType(anmObject.getString("job_type"));
                        anm.setCaste(anmObject.getString("caste"));
                        anm.setDateOfJoining(anmObject.getString("date_of_joining"));
                        anm.setTrainingSba(anmObject.getString("training_sba"));
                        anm.setTrainingImnci(anmObject.getString("training_imnci"));
                        anm.setTrainingNssk(anmObject.getString("training_nssk"));
                        anm.setTrainingIycf(anmObject.getString("training_iycf"));
                        anm.setTrainingIucd(anmObject.getString("training_iucd"));
                        anm.setTrainingRi(anmObject.getString("training_ri"));
                        anm.setSubcenterId(anmObject.getString("subcenter_id"));
                        dbHelper.insertAnm(anm, 1);
                    }

                    // Revenue village if found then add to table
                    JSONArray revenueVillageData = masterObject.optJSONArray("revenuevillage");
                    if (revenueVillageData == null) {
                        revenueVillageData = new JSONArray();
                    }
                    if (revenueVillageData.length() > 0) {
                        dbHelper.executeSql("Delete from REVENUE_VILLAGE");
                    }
                    for (int i = 0; i < revenueVillageData.length(); i++) {
                        RevenueVillageEntity revenueVillage = new RevenueVillageEntity();
                        JSONObject revenueVillageObject = (JSONObject) revenueVillageData.get(i);
                        revenueVillage.setId(revenueVillageObject.getString("id"));
                        revenueVillage.setBlockId(revenueVillageObject.getString("block_id"));
                        revenueVillage.setVillageCodeCensus(revenueVillageObject.getString("villagecode_census"));
                        revenueVillage.setVillageNameCensus(revenueVillageObject.getString("villagename_census"));
                        dbHelper.insertRevenueVillage(revenueVillage, 1);
                    }

                    // Drug master
                    JSONArray drugs_master_drugs_object = masterObject.getJSONArray("Drugs");
                    if (drugs_master_drugs_object.length()>0){
                        dbHelper.executeSql("Delete from drug_master");
                    }
                    drugList.clear();
                    for (int i = 0; i <drugs_master_drugs_object.length(); i++) {
                        JSONObject drugs_objects=(JSONObject)drugs_master_drugs_object.get(i);
                        DrugEntity em=new DrugEntity();
                        em.setDrugName(drugs_objects.getString("drug_name"));
                        em.setDrugFrom(drugs_objects.getString("drug_from"));
                        em.setDrugGroupId(drugs_objects.getString("drug_group_id"));
                        em.setDrugCode(drugs_objects.getString("drug_code"));
                        em.setPacking(drugs_objects.getString("packing"));
                        em.setSubServiceId(drugs_objects.getString("subservice_id"));
                        em.setServiceId(drugs_objects.getString("service_id"));
                        em.setId(drugs_objects.getString("id"));
                        em.setCreatedDate(drugs_objects.getString("created_date"));
                        em.setUpdatedDate(drugs_objects.getString("updated_date"));
                        em.setPosition(drugs_objects.getString("position"));
                        em.setValidation(drugs_objects.optString("validation"));
                        em.setStrength(drugs_objects.getString("Strength"));
                        em.setStatus(drugs_objects.getString("status"));
                        drugList.add(em);
                    }
                    dbHelper.insertDrugs(drugList);

                    // Height-weight reference table

                    JSONArray height_weight_object=masterObject.getJSONArray("height_weight");
                    if(height_weight_object.length()>0){
                        dbHelper.executeSql("Delete from height_weight");
                    }
                    heightWeightList.clear();
                    for(int i=0; i<height_weight_object.length(); i++) {
                        JSONObject jsonobject=(JSONObject)height_weight_object.get(i);
                        HeightWeightEntity hw_obj=new HeightWeightEntity();
                        hw_obj.setHeight(jsonobject.getString("height"));
                        hw_obj.setMaleWeight(jsonobject.getString("male_weight"));
                        hw_obj.setFemaleWeight(jsonobject.getString("female_weight"));
                        heightWeightList.add(hw_obj);

                    }
                    dbHelper.insertHeightWeights(heightWeightList);

                    // Replaces the local referral table with the server's copy when it has rows,
                    // and stores the array in a field as the latest response.
                    referalArray = masterObject.getJSONArray("referal");
                    if (referalArray != null) {
                        if(referalArray.length()>0){
                            dbHelper.executeSql("Delete from referal");
                        }
                        if (referalArray.length() > 0) {
                            ArrayList<ReferalEntity> referral_list=new ArrayList<>();
                            for (int i = 0; i < referalArray.length(); i++) {
                                ReferalEntity de = new ReferalEntity();
                                JSONObject referalobj = (JSONObject) referalArray.get(i);
                                de.setEncounterId(referalobj.getString("encounter_id"));
                                de.setPatientId(referalobj.getString("patient_id"));
                                de.setReferTo(referalobj.getString("refer_to"));
                                de.setReferalStatus(referalobj.getString("referal_status"));
                                de.setReferalBy(referalobj.getString("referal_by"));
                                de.setReferalDate(referalobj.getString("referal_date"));
                                de.setServiceId(referalobj.getString("service_id"));
                                de.setSubServiceId(referalobj.getString("subservice_id"));
                                de.setReferalUpdateDate(referalobj.getString("referal_update_date"));
                                de.setReferalStatusUpdateBy(referalobj.getString("referal_status_update_by"));
                                de.setUserId(referalobj.getString("user_id"));
                                de.setSync(referalobj.getString("sync"));
                                referral_list.add(de);
                            }
                            dbHelper.insertReferals(referral_list);
                        }
                    }

                    // Follow-up rows are replaced the same way, carrying the next visit date per
                    // encounter.
                    followupArray = masterObject.getJSONArray("followup");
                    if (followupArray != null) {
                        if(followupArray.length()>0){
                            dbHelper.executeSql("Delete from follow_up");
                        }
                        if (followupArray.length() > 0) {
                            ArrayList<FollowupItem> followup_list=new ArrayList<>();
                            for (int i = 0; i < followupArray.length(); i++) {
                                FollowupItem de = new FollowupItem();
                                JSONObject followupobj = (JSONObject) followupArray.get(i);
                                de.setEncounterId(followupobj.getString("encounter_id"));
                                de.setPatientId(followupobj.getString("patient_id"));
                                de.setNextVisitDate(followupobj.getString("next_visit_date"));
                                de.setSubServiceId(followupobj.getString("subservice_id"));
                                de.setServiceId(followupobj.getString("service_id"));
                                de.setUserId(followupobj.getString("user_id"));
                                de.setSync(followupobj.getString("sync"));
                                followup_list.add(de);
                            }
                            dbHelper.insertFollowups(followup_list);
                        }
                    }

                    // Server encounters replace the local encounter table and feed the OPD count
                    // shown on the panel.
                    encounterArray=masterObject.getJSONArray("encounter");
                    if(encounterArray!=null){
                        if(encounterArray.length()>0) {
                            dbHelper.executeSql("Delete from encounter");
                        }
                        if(encounterArray.length()>0){
                            ArrayList<OpdItem> encounter_list=new ArrayList<>();
                            for(int i=0;i<encounterArray.length();i++){
                                OpdItem de=new OpdItem();
                                JSONObject encounterobj=(JSONObject) encounterArray.get(i);
                                de.setEncounterAppId(encounterobj.getString("encounter_app_id"));
                                de.setPatientId(encounterobj.getString("patient_id"));
                                de.setEncounterHrp(encounterobj.getString("encounter_hrp"));
                                de.setSubServiceId(encounterobj.getString("subservice_id"));
                                de.setServiceId(encounterobj.getString("service_id"));
                                de.setEncounterDate(encounterobj.getString("encounter_date"));
                                de.setUserId(encounterobj.getString("user_id"));
                                de.setSync(encounterobj.getString("sync"));
                                encounter_list.add(de);
                            }
                            dbHelper.insertEncounters(encounter_list);
                        }
                    }

                    // Answer rows, keyed by question and encounter, replace the local Answers
                    // table; this is the last table the master sync writes.
                    answerArray=masterObject.getJSONArray("answer");
                    if(answerArray!=null){
                        if(answerArray.length()>0) {
                            dbHelper.executeSql("Delete from Answers");
                        }
                        if(answerArray.length()>0){
                            ArrayList<AncAnswer> answer_list=new ArrayList<>();
                            for(int i=0;i<answerArray.length();i++){
                                AncAnswer de=new AncAnswer();
                                JSONObject encounterobj=(JSONObject) answerArray.get(i);
                                de.setQuestionId(encounterobj.getString("question_id"));
                                de.setEncounterId(encounterobj.getString("encounter_id"));
                                de.setAnswer(encounterobj.getString("answer"));
                                de.setAnswerAnc(encounterobj.getString("answer_anc"));
                                de.setCreatedDate(encounterobj.getString("created_date"));
                                de.setUpdatedDate(encounterobj.getString("updated_date"));
                                de.setSync(encounterobj.getString("sync"));
                                answer_list.add(de);
                            }
                            dbHelper.insertAnswers(answer_list);
                        }
                    }

                } else {
                    Toast.makeText(this, ""+meassage, Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //This method is used for ChangePassword
    public void showChangePasswordDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.changepassword_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        oldPasswordEt = (EditText) dialogView.findViewById(R.id.input_old_passwordET);
        ImageView cross = (ImageView) dialogView.findViewById(R.id.iv_Close);
        newPasswordEt = (EditText) dialogView.findViewById(R.id.input_new_passwordET);
        verifyPasswordEt = (EditText) dialogView.findViewById(R.id.input_verify_new_passwordET);
        Button submitBtn = (Button) dialogView.findViewById(R.id.submit_passwordBTN);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_passwordBTN);
        changePasswordDialog = builder.create();
        changePasswordDialog.setCancelable(false);
        changePasswordDialog.show();

        cross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePasswordDialog.dismiss();
            }
        });

        submitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPassword = preferences.loadSecureValue(PanelActivity.this, "PASSWORD");
                String oldPasswordET = oldPasswordEt.getText().toString().trim();
                newPasswordValue = newPasswordEt.getText().toString().trim();
                String verifyPassword = verifyPasswordEt.getText().toString().trim();

                // Checks stop at the first failure, in this order. The old password must equal the
                // stored one, and the new one must be 5 to 20 characters after trimming. For
                // example, "abcd" fails at 4 characters, while "abcde" passes.
                if (oldPasswordET.toString().equals("") || !oldPasswordET.equals(oldPassword)) {
                    oldPasswordEt.setError("Please enter correct old password");
                    oldPasswordEt.setFocusable(true);
                    oldPasswordEt.requestFocus();
                } else if (newPasswordValue.equals("") || newPasswordValue.length() < 5 || newPasswordValue.length() > 20) {
                    oldPasswordEt.setError(null);
                    newPasswordEt.setError("Please enter new password. Length should be 5-20 characters");
                    newPasswordEt.setFocusable(true);
                    newPasswordEt.requestFocus();
                } else if (verifyPassword.equals("") || !verifyPassword.equals(newPasswordValue) || verifyPassword.length() < 5 || verifyPassword.length() > 20) {
                    oldPasswordEt.setError(null);
                    newPasswordEt.setError(null);
                    verifyPasswordEt.setError("Please enter correct password. Length should be 5-20 characters");
                    verifyPasswordEt.setFocusable(true);
                    verifyPasswordEt.requestFocus();
                } else {
                    oldPasswordEt.setError(null);
                    newPasswordEt.setError(null);
                    verifyPasswordEt.setError(null);
                    boolean connected = NetworkUtils.isNetworkAvailable(PanelActivity.this);
                    if (connected) {
                        // Both passwords are re-read from the fields and Base64-encoded with
                        // newlines removed, matching the encoding used when fetching master data.
                        String typedOldPassword = oldPasswordEt.getText().toString().trim();
                        String newPassword = verifyPasswordEt.getText().toString().trim();
                        String old = StringUtils.base64Encode(oldPasswordEt.getText().toString().trim()).replaceAll("\\n", "");
                        String newPass = StringUtils.base64Encode(verifyPasswordEt.getText().toString().trim()).replaceAll("\\n", "");
                        newPasswordValue = newPassword;

                        try {
                            JSONObject jsonObject = new JSONObject();
                            // The stored USERNAME is sent under block_unique_id to identify the
                            // account.
                            jsonObject.put("block_unique_id", preferences.loadSecureValue(PanelActivity.this, "USERNAME"));
                            jsonObject.put("old_pwd", old);
                            jsonObject.put("new_pwd", newPass);
                            postChangePassword("https://api.example:8443/HWCService/change?method=changePassword", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(PanelActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePasswordDialog.dismiss();
            }
        });
    }

    /**
     * Posts the JSON body with Volley and shows the spinner until a callback runs. Only status "1"
     * stores newPasswordValue as the saved password and closes the dialog; any other status shows
     * the server's message and leaves the dialog open.
     */
    public void postChangePassword(String url, JSONObject jsonObject) {
        progressDialog.show();
        final JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String status = response.getString("status");
                            String message = response.getString("message");
                            if (status.equals("1")) {
                                preferences.saveSecureValue(PanelActivity.this, "PASSWORD", newPasswordValue);
                                changePasswordDialog.dismiss();
                                Toast.makeText(PanelActivity.this.getApplicationContext(), message.toString(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(PanelActivity.this.getApplicationContext(), message.toString(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(PanelActivity.this, "Unable to change password. Please try again", Toast.LENGTH_LONG).show();
            }
        });
        Volley.newRequestQueue(this).add(jsObjRequest);
    }

    /**
     * Shows a message after which the panel cannot be used. OK dismisses and finishes the
     * activity, and Back on key-up also finishes it. The listener returns false, so the dialog
     * still handles the key itself.
     */
    public void showAlertDialog(String str) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Alert!")
                .setCancelable(true)
                .setMessage(str)
                .setOnKeyListener(new DialogInterface.OnKeyListener(){
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            finish();
                        }
                        return false;
                    }
                })

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }


    // Shows the ASHA list in a dialog
    private void showAshaList (){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View view= LayoutInflater.from(context).inflate(R.layout.asha_list_dialog, null);
        builder.setView(view);
        ashaList=new ArrayList<>();
        ashaList=dbHelper.getAshaList();
        RecyclerView recyclerView =(RecyclerView)view.findViewById(R.id.rv_asha_list);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        RecyclerView.Adapter adapter=new AshaListAdapter(ashaList,this, listMode);
        recyclerView.setAdapter(adapter);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog=builder.create();
        dialog.show();
    }

    // Shows the ANM list in a dialog
    private void showAnmList(){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View view= LayoutInflater.from(context).inflate(R.layout.anm_list_dialog,null);
        builder.setView(view);
        anmList=new ArrayList<>();
        anmList=dbHelper.getAnmList();
        RecyclerView recyclerView=(RecyclerView)view.findViewById(R.id.rv_anm_list);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        RecyclerView.Adapter adapter=new AnmListAdapter(anmList,this,preferences);
        recyclerView.setAdapter(adapter);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog=builder.create();
        dialog.show();

    }


    // Shows the village list in a dialog
    private void showVillageList(){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View view= LayoutInflater.from(context).inflate(R.layout.village_list_dialog,null);
        builder.setView(view);
        villageList=new ArrayList<>();
        villageList=dbHelper.getVillages(preferences.loadSecureValue(this, "SUBCENTERID"));
        RecyclerView recyclerView=(RecyclerView)view.findViewById(R.id.rv_village_list);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager((context));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        RecyclerView.Adapter adapter=new VillageItemAdapter(villageList,this,listMode);
        recyclerView.setAdapter(adapter);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog=builder.create();
        dialog.show();

    }

    //Here override method onBackPressed() close the activity on double back pressed
    @Override
    public void onBackPressed() {
        if(backPressed){
            super.onBackPressed();
            this.finishAffinity();
            System.exit(0);
            return;
        }
        this.backPressed = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressed=false;
            }
        }, 2000);
    }
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Panel Activity");
    }

}
