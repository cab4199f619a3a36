/*
 * Shows, for each survey section, how many local records for the current identification are synced
 * and how many are still pending, lets the user upload pending rows one section at a time, and
 * then submits the whole survey. onCreate binds the rows and fills the counts from DatabaseHelper,
 * or shows plain totals once AppConfig.serverStatus is 2. It then wires the buttons: a sync button
 * turns database rows into a JSON payload and starts an HttpUploadTask. Replies arrive in
 * onResponse, which finds the section by its endpoint string, writes the returned status into the
 * database and re-reads that section's counts. The finish button opens the submit dialog only
 * after eight sections each have a synced row. A successful submit reply marks every section
 * submitted and moves to the status screen.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.HttpUploadTask;
import com.cylara.aarogyakendra.Utils.NetworkUtils;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the upload callback. Each HttpUploadTask started here is given this
 * activity as its ResponseListener and reports back through onResponse with a response string and
 * a url string. onResponse matches that url against the same endpoint strings the sync methods
 * pass to the task, so an endpoint changed in one place must be changed in both.
 */
public class Finish extends AppCompatActivity implements HttpUploadTask.ResponseListener
{
    /**
     * Section title labels. Tapping a label reopens that section's form. syncButtonLabel heads the
     * column of sync buttons and is hidden together with the buttons once the survey is submitted.
     */
    TextView identificationSyncLabel, villageSyncLabel,humanResourceSyncLabel,infraSyncLabel,equipmentSyncLabel,protocolsSyncLabel,drugSupplySyncLabel;
    TextView serviceStaticSyncLabel,untiedSyncLabel,privateFacilitySyncLabel,syncButtonLabel;

    /**
     * Shared by every label click listener. Each click overwrites it just before starting the
     * chosen activity, so it only ever holds the most recent navigation.
     */
    Intent navigationIntent;

    /**
     * Local store. It supplies the counts and JSON payloads shown and sent here, and it records
     * the status the server returns for each uploaded record.
     */
    DatabaseHelper database;
    /**
     * Current month, from 1 to 12, and the current year. Both are filled from Calendar in
     * onCreate.
     */
    int month = 0;int year = 0;
    /**
     * Identification id read from encrypted preferences in onCreate. It is concatenated into the
     * row queries and passed to every per-section synced, unsynced and total count, so it must be
     * loaded before any count is read.
     */
    String identificationId="";

    /**
     * Holds this activity as a listener. Inside an anonymous dialog listener, this refers to that
     * listener, so the submit dialog uses this field to hand the activity to HttpUploadTask.
     */
    HttpUploadTask.ResponseListener responseListener;

    /**
     * Per-section synced and unsynced count views, in pairs. The equip pair is filled from the
     * RMNCH count methods, both in onCreate and in onResponse.
     */
    TextView identificationSyncCount,identificationUnsyncCount,villageSyncCount, villageUnsyncCount,humanResourceSyncCount,humanResourceUnsyncCount;
    TextView infraSyncCount,infraUnsyncCount,equipSyncCount,equipUnsyncCount,protocolsSyncCount,protocolsUnsyncCount;
    TextView drugSupplySyncCount,drugSupplyUnsyncCount,serviceStaticSyncCount,serviceStaticUnsyncCount,untiedSyncCount;
    TextView untiedUnsyncCount,privateFacilitySyncCount,privateFacilityUnsyncCount;

    /**
     * One sync button per section, plus finishButton, which runs the final check. Every sync
     * button is hidden when the survey is already submitted.
     */
    Button identificationSyncButton,villageSyncButton,humanResourceSyncButton,infraSyncButton,equipmentSyncButton,protocolsSyncButton,drugSupplySyncButton;
    Button serviceStaticSyncButton,untiedSyncButton,privateFacilitySyncButton,finishButton;

    /**
     * Encrypted preference store. It is read for Identification_id and SUBCENTERID, and a separate
     * instance writes COMPLETESTATUS after a successful submit.
     */
    EncryptedPrefs preferences;

    /**
     * Back arrow in the layout. It leaves for the private facilities screen instead of calling the
     * system back handling.
     */
    ImageView backButton;

    /**
     * Binds all views, loads the identification id, fills the count columns and then attaches the
     * listeners. Because the counts are filled before any listener exists, no upload can start and
     * no reply can change the views while the first counts are being read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        // Keeps the soft keyboard hidden whenever this window gets input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        finishButton = findViewById(R.id.finish_BTN);

        // Set once here. Every upload in this class passes this field as its listener, including
        // the one started from inside the submit dialog.
        responseListener = this;

        // The protocols row is bound early so that the noBuilding check further down can hide all
        // four of its views.
        identificationSyncLabel = findViewById(R.id.identification_sync);
        protocolsSyncLabel = findViewById(R.id.protocols_sync);
        protocolsSyncCount = findViewById(R.id.protocols_sync_recordTV);
        protocolsUnsyncCount = findViewById(R.id.protocols_unsync_recordTV);
        protocolsSyncButton = findViewById(R.id.protocols_sync_BTN);

        villageSyncLabel = findViewById(R.id.details_of_village_sync);
        humanResourceSyncLabel = findViewById(R.id.human_resource_sync);
        infraSyncLabel = findViewById(R.id.infra_record_sync);
        equipmentSyncLabel = findViewById(R.id.equipment_sync);
        drugSupplySyncLabel = findViewById(R.id.drug_supply_sync);
        serviceStaticSyncLabel = findViewById(R.id.service_static_sync);
        untiedSyncLabel = findViewById(R.id.untied_sync);
        privateFacilitySyncLabel = findViewById(R.id.private_facility_sync);
        syncButtonLabel = findViewById(R.id.syncBTNSTV);

        identificationSyncCount = findViewById(R.id.identification_sync_recordTV);
        identificationUnsyncCount = findViewById(R.id.identification_unsync_recordTV);
        villageSyncCount = findViewById(R.id.detailsofvillage_sync_recordTV);
        villageUnsyncCount = findViewById(R.id.detailsofvillage_unsync_recordTV);
        humanResourceSyncCount = findViewById(R.id.human_resource_sync_recordTV);
        humanResourceUnsyncCount = findViewById(R.id.human_resource_unsync_recordTV);
        infraSyncCount = findViewById(R.id.infra_sync_recordTV);
        infraUnsyncCount = findViewById(R.id.infra_unsync_recordTV);
        equipSyncCount = findViewById(R.id.equip_sync_recordTV);
        equipUnsyncCount = findViewById(R.id.equip_unsync_recordTV);
        drugSupplySyncCount = findViewById(R.id.drug_supply_sync_recordTV);
        drugSupplyUnsyncCount = findViewById(R.id.drug_supply_unsync_recordTV);
        serviceStaticUnsyncCount = findViewById(R.id.service_static_unsync_recordTV);
        serviceStaticSyncCount = findViewById(R.id.service_static_sync_recordTV);
        untiedSyncCount = findViewById(R.id.untied_sync_recordTV);
        untiedUnsyncCount = findViewById(R.id.untied_unsync_recordTV);
        privateFacilitySyncCount = findViewById(R.id.private_facility_sync_recordTV);
        privateFacilityUnsyncCount = findViewById(R.id.private_facility_unsync_recordTV);

        // Created per activity instance with this activity as its context. Every count, payload
        // and status update below goes through this one helper.
        database = new DatabaseHelper(this);
        preferences = new EncryptedPrefs();

        // Calendar.MONTH is zero-based. Adding 1 turns it into 1 to 12; for example, March gives 2
        // + 1 = 3.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;

        // Must come before the count block, because every count call below takes this id. Whatever
        // loadSecureValue returns is used as it stands, with no check.
        identificationId = preferences.loadSecureValue(this,"Identification_id");

        // When AppConfig.noBuilding is set, the whole protocols row is hidden. Its counts are
        // still filled below. The finish check never reads protocol counts, so a hidden row does
        // not block submission.
        if (AppConfig.noBuilding){
            protocolsSyncLabel.setVisibility(View.GONE);
            protocolsSyncCount.setVisibility(View.GONE);
            protocolsUnsyncCount.setVisibility(View.GONE);
            protocolsSyncButton.setVisibility(View.GONE);
        }

        // The sync buttons are bound before the try block because the submitted branch inside it
        // hides all of them.
        identificationSyncButton = findViewById(R.id.identification_sync_BTN);
        villageSyncButton = findViewById(R.id.details_of_village_sync_BTN);
        humanResourceSyncButton = findViewById(R.id.human_resource_sync_BTN);
        infraSyncButton = findViewById(R.id.infra_record_sync_BTN);
        equipmentSyncButton = findViewById(R.id.equipment_sync_BTN);
        drugSupplySyncButton = findViewById(R.id.drug_supply_sync_BTN);
        serviceStaticSyncButton = findViewById(R.id.service_static_sync_BTN);
        untiedSyncButton = findViewById(R.id.untied_sync_BTN);
        privateFacilitySyncButton = findViewById(R.id.private_facility_sync_BTN);

        // A NullPointerException raised anywhere in the count block is printed and swallowed. The
        // listener setup after the block still runs, so the screen opens even if some counts were
        // never set.
        try {

            // A submitted survey (status 2) shows record totals only. Every sync button is hidden,
            // and the unsynced column is filled with a fixed "0" instead of a database count.
            if(AppConfig.serverStatus==2){
                // Submitted: sync buttons are hidden and only the record counts are shown
                syncButtonLabel.setVisibility(View.GONE);
                identificationSyncButton.setVisibility(View.GONE);
                villageSyncButton.setVisibility(View.GONE);
                humanResourceSyncButton.setVisibility(View.GONE);
                infraSyncButton.setVisibility(View.GONE);
                equipmentSyncButton.setVisibility(View.GONE);
                drugSupplySyncButton.setVisibility(View.GONE);
                serviceStaticSyncButton.setVisibility(View.GONE);
                untiedSyncButton.setVisibility(View.GONE);
                protocolsSyncButton.setVisibility(View.GONE);
                privateFacilitySyncButton.setVisibility(View.GONE);
                // Forced visible so that a submitted survey can still leave through the finish
                // button, which then goes straight to the panel.
                finishButton.setVisibility(View.VISIBLE);

                // These totals count all records for the identification, whatever their sync
                // flag.
                int results1 = database.getIdentificationRecordCount(identificationId);

                // In this branch, the synced column carries the section total and the unsynced
                // column is fixed to 0.
                identificationSyncCount.setText(String.valueOf(results1));
                identificationUnsyncCount.setText(String.valueOf("0"));

                int result2 = database.getVillageRecordCount(identificationId);

                villageSyncCount.setText(String.valueOf(result2));
                villageUnsyncCount.setText(String.valueOf("0"));

                int result3 = database.getHumanResourceRecordCount(identificationId);

                humanResourceSyncCount.setText(String.valueOf(result3));

                humanResourceUnsyncCount.setText(String.valueOf("0"));

                // The same pattern repeats for each remaining section: one total count per
                // section, with the unsynced column fixed to 0.
                int result4 = database.getInfrastructureRecordCount(identificationId);
                infraSyncCount.setText(String.valueOf(result4));
                infraUnsyncCount.setText(String.valueOf("0"));

                // The equipment row shows the RMNCH total.
                int result5 = database.getRmnchRecordCount(identificationId);
                equipSyncCount.setText(String.valueOf(result5));
                equipUnsyncCount.setText(String.valueOf("0"));

                // The protocol total is filled even when noBuilding has hidden the row.
                int result6 = database.getProtocolRecordCount(identificationId);
                protocolsSyncCount.setText(String.valueOf(result6));
                protocolsUnsyncCount.setText(String.valueOf("0"));

                int result7 = database.getDrugSupplyRecordCount(identificationId);
                drugSupplySyncCount.setText(String.valueOf(result7));
                drugSupplyUnsyncCount.setText(String.valueOf("0"));

                int result8 = database.getServiceStatisticsRecordCount(identificationId);
                serviceStaticSyncCount.setText(String.valueOf(result8));
                serviceStaticUnsyncCount.setText(String.valueOf("0"));

                 int result9 = database.getUntiedFundsRecordCount(identificationId);
                untiedSyncCount.setText(String.valueOf(result9));
                untiedUnsyncCount.setText(String.valueOf("0"));

              int result10 = database.getFacilitiesRecordCount(identificationId);
                privateFacilitySyncCount.setText(String.valueOf(result10));
                privateFacilityUnsyncCount.setText(String.valueOf("0"));

            }else{
                // total holds the synced count and unsync holds the pending count. Both are reused
                // for each section in turn, so each pair is written to its views before the next
                // section reads new values.
                int total, unsync;

                // Each section block calls its prepare method first and then reads its synced and
                // unsynced counts. Keep that order when a section is added or moved.
                database.prepareIdentificationCounts();
                total = database.getIdentificationSyncedCount(identificationId);
                identificationSyncCount.setText(String.valueOf(total));
                unsync = database.getIdentificationUnsyncedCount(identificationId);
                identificationUnsyncCount.setText(String.valueOf(unsync));

                database.prepareVillageCounts();
                total = database.getVillageSyncedCount(identificationId);
                villageSyncCount.setText(String.valueOf(total));
                unsync = database.getVillageUnsyncedCount(identificationId);
                villageUnsyncCount.setText(String.valueOf(unsync));

                database.prepareHumanResourceCounts();
                total = database.getHumanResourceSyncedCount(identificationId);
                humanResourceSyncCount.setText(String.valueOf(total));
                unsync = database.getHumanResourceUnsyncedCount(identificationId);
                humanResourceUnsyncCount.setText(String.valueOf(unsync));

                database.prepareInfrastructureCounts();
                total = database.getInfrastructureSyncedCount(identificationId);
                infraSyncCount.setText(String.valueOf(total));
                unsync = database.getInfrastructureUnsyncedCount(identificationId);
                infraUnsyncCount.setText(String.valueOf(unsync));

                database.prepareRmnchCounts();
                // As in the submitted branch, the equipment row is filled from the RMNCH counts.
                total = database.getRmnchSyncedCount(identificationId);
                equipSyncCount.setText(String.valueOf(total));
                unsync = database.getRmnchUnsyncedCount(identificationId);
                equipUnsyncCount.setText(String.valueOf(unsync));

                // The protocols block reads its two counts straight away, with no prepare call
                // before them.
                total = database.getProtocolSyncedCount(identificationId);
                protocolsSyncCount.setText(String.valueOf(total));
                unsync = database.getProtocolUnsyncedCount(identificationId);
                protocolsUnsyncCount.setText(String.valueOf(unsync));

                database.prepareDrugSupplyCounts();
                total = database.getDrugSupplySyncedCount(identificationId);
                drugSupplySyncCount.setText(String.valueOf(total));
                unsync = database.getDrugSupplyUnsyncedCount(identificationId);
                drugSupplyUnsyncCount.setText(String.valueOf(unsync));

                database.prepareServiceStatisticsCounts();
                total = database.getServiceStatisticsSyncedCount(identificationId);
                serviceStaticSyncCount.setText(String.valueOf(total));
                unsync = database.getServiceStatisticsUnsyncedCount(identificationId);
                serviceStaticUnsyncCount.setText(String.valueOf(unsync));

                database.prepareUntiedFundsCounts();
                total = database.getUntiedFundsSyncedCount(identificationId);
                untiedSyncCount.setText(String.valueOf(total));
                unsync = database.getUntiedFundsUnsyncedCount(identificationId);
                untiedUnsyncCount.setText(String.valueOf(unsync));

                database.prepareFacilitiesCounts();
                total = database.getFacilitiesSyncedCount(identificationId);
                privateFacilitySyncCount.setText(String.valueOf(total));
                unsync = database.getFacilitiesUnsyncedCount(identificationId);
                privateFacilityUnsyncCount.setText(String.valueOf(unsync));
            }

        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        // Every sync button follows this pattern. When offline, it only shows a toast. When
        // online, a pending count of 0 shows Already Synced; otherwise one upload starts and its
        // reply later refreshes the row.
        identificationSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // getPendingIdentificationCount takes no identification id, unlike the synced
                    // and unsynced counts shown in the row, so its result and the displayed
                    // unsynced count are computed with different arguments.
                    int results = database.getPendingIdentificationCount();
                    if(results!=0) {
                        // Sends at most one row per press, because the query in syncIdentification
                        // ends in LIMIT 1. Several pending rows need several presses, each after
                        // the previous reply.
                        syncIdentification();
                    }
                    else {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable you internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        villageSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // Village details go through getVillageDetailsJson, which takes no query. How
                    // many rows one press uploads is decided inside DatabaseHelper, not here.
                    int results = database.getPendingVillageCount();
                    if(results!=0) {
                        syncVillageDetails();
                    }
                    else
                    {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        humanResourceSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // Human resource rows are sent one per press, through the LIMIT 1 query in
                    // syncHumanResource.
                    int results = database.getPendingHumanResourceCount();
                    if(results!=0) {
                        syncHumanResource();
                    }
                    else
                    {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        infraSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // Infrastructure rows are sent one per press, through the LIMIT 1 query in
                    // syncInfrastructure.
                    int results = database.getPendingInfrastructureCount();
                    if(results!=0) {
                        syncInfrastructure();
                    }
                    else
                    {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        equipmentSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // The equipment button uploads RMNCH rows, which matches the counts its row
                    // displays.
                    int results = database.getPendingRmnchCount();
                    if (results != 0) {
                        syncRmnch();
                    } else {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        protocolsSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // This button can only be pressed while the protocols row is visible, which
                    // means noBuilding is off.
                    int results = database.getPendingProtocolCount();
                    if(results!=0) {
                        syncProtocols();
                    }
                    else {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        drugSupplySyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // Drug supply rows are sent one per press, through the LIMIT 1 query in
                    // syncDrugSupply.
                    int results = database.getPendingDrugSupplyCount();
                    if(results!=0) {
                        syncDrugSupply();
                    }
                    else {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        serviceStaticSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // Service statistics rows are sent one per press, through the LIMIT 1 query in
                    // syncServiceStatistics.
                    int results = database.getPendingServiceStatisticsCount();
                    if(results!=0) {
                        syncServiceStatistics();
                    }
                    else {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        untiedSyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // Untied funds rows are sent one per press, through the LIMIT 1 query in
                    // syncUntiedFunds.
                    int results = database.getPendingUntiedFundsCount();
                    if(results!=0) {
                        syncUntiedFunds();
                    }
                    else
                    {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        privateFacilitySyncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtils.isOnline(Finish.this)) {
                    // Facilities use getFacilitiesJson, which, like the village payload, takes no
                    // query, so the rows it selects are decided inside DatabaseHelper.
                    int results = database.getPendingFacilitiesCount();
                    if(results!=0) {
                        syncFacilities();
                    }
                    else
                    {
                        Toast.makeText(Finish.this, "Already Synced", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A label tap opens that section's form and finishes this activity. Coming back later
        // means a new instance of this activity, whose onCreate reads every count again.
        identificationSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,BasicInformation.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        villageSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,VillageDetails.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        humanResourceSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,HumanResources.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        infraSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,Infrastructure.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        equipmentSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,Equipments.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        protocolsSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,Protocols.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        drugSupplySyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,DrugsAndSupplies.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        serviceStaticSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,ServiceStatistics.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        untiedSyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The untied funds row opens UnitedFunds.
                navigationIntent = new Intent(Finish.this,UnitedFunds.class);
                startActivity(navigationIntent);
                finish();
            }
        });
        privateFacilitySyncLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationIntent = new Intent(Finish.this,PrivateFacilities.class);
                startActivity(navigationIntent);
                finish();

            }
        });

        // Bound after the labels and buttons. It starts PrivateFacilities without the
        // FLAG_ACTIVITY_CLEAR_TOP flag that the leave dialog sets, then finishes this activity.
        backButton = findViewById(R.id.finish_backBTN);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Finish.this, PrivateFacilities.class);
                startActivity(intent);
                finish();
            }
        });

        // Final step. For a submitted survey it navigates straight to the panel with no sync
        // check. Otherwise every required section must have at least one synced row before the
        // submit dialog is offered.
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int results1, results2, results3, results4, results5, results6, results7, results8, results9;
                // These are synced counts for the current identification, read fresh on every
                // press. No protocol count is read here.
                results1 = database.getIdentificationSyncedCount(identificationId);

                results2 = database.getVillageSyncedCount(identificationId);

                results3 = database.getHumanResourceSyncedCount(identificationId);

                results4 = database.getInfrastructureSyncedCount(identificationId);

                results5 = database.getRmnchSyncedCount(identificationId);

                results6 = database.getDrugSupplySyncedCount(identificationId);

                results7 = database.getServiceStatisticsSyncedCount(identificationId);

                results8 = database.getUntiedFundsSyncedCount(identificationId);
                results9 = database.getFacilitiesSyncedCount(identificationId);

                // The status is checked after the counts are read, so a submitted survey reaches
                // the panel no matter what the counts say.
                if (AppConfig.serverStatus==2) {
                    Intent intent = new Intent(Finish.this, PanelActivity.class);
                    startActivity(intent);
                    finish();
                } else if(results1 > 0 && results2 > 0 && results3 > 0 && results4 > 0 &&
                        results5 > 0 && results6 > 0 && results7 > 0 && results8 > 0) {

                    // Reached only when all eight tested sections have at least one synced row.
                    // For example, identification 1, village 3 and 1 or more in every other tested
                    // section passes, while a single 0 falls through to the toast.
                    showSubmitDialog();
                }
                else
                {
                    // Any tested section with zero synced rows lands here. The toast does not say
                    // which section is short.
                    Toast.makeText(Finish.this, "Please sync all details", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Asks the user to confirm the final submit. SUBMIT posts the status JSON to the status
     * endpoint, and the reply is handled by the last branch of onResponse. CANCEL only closes the
     * dialog and changes nothing.
     */
    private void showSubmitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Alert!")
                .setMessage("Once you submit this survey, you will not be allowed to change/modify/update any data (for this survey) anymore. If want to edit data, select Cancel or select Submit for final submission.")
                .setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // When offline, only a toast appears and nothing is sent. The dialog does
                        // not stay open, so the user must press the finish button again to get
                        // back to it.
                        if (NetworkUtils.isOnline(Finish.this)){
                            Bundle params = new Bundle();
                            // The request carries a single parameter, updatestatusJSON, whose
                            // value is the array built by buildSurveyStatusJson.
                            params.putString("updatestatusJSON", buildSurveyStatusJson());
                            // Uses responseListener rather than this, because inside this
                            // anonymous listener this is the DialogInterface listener, not the
                            // activity.
                            new HttpUploadTask(true, responseListener, Finish.this, "https://survey-api.example/api/gap_analysis/updategap_status.php?", "https://survey-api.example/api/gap_analysis/updategap_status.php?").execute(params);

                            dialog.dismiss();
                        }else {
                            Toast.makeText(Finish.this, "Please enable your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }}).show();

    }

    /**
     * Selects one unsynced DRUG_SUPPLY row for this identification, turns it into JSON with
     * getDrugSupplyJson and posts it under drugsupplyJSON. The reply branch reads drugid and
     * status, updates that record's sync state and refreshes both drug supply counts.
     */
    private void syncDrugSupply() {
        // The row filter is sync = '0' plus the identification id in single quotes. LIMIT 1 keeps
        // each upload to a single row.
        String query = "SELECT  * FROM  DRUG_SUPPLY  where sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String drugsupplyJSON = database.getDrugSupplyJson(query);

        Bundle params = new Bundle();
        params.putString("drugsupplyJSON", drugsupplyJSON);

        new HttpUploadTask(true, responseListener, this ,"https://survey-api.example/api/gap_analysis/gap_drugandsupply.php?", "https://survey-api.example/api/gap_analysis/gap_drugandsupply.php?").execute(params);

    }

    /**
     * Sends the one unsynced IDENTIFICATION row for this identification under identificationJSON.
     * Its reply names a subcenter_id rather than a row id, and that value is passed to
     * updateIdentificationSyncStatus.
     */
    public void syncIdentification() {
        String query = "select * from IDENTIFICATION  where  sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String identificationJSON = database.getIdentificationJson(query);

        Bundle params = new Bundle();
        params.putString("identificationJSON", identificationJSON);
        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_identification.php?", "https://survey-api.example/api/gap_analysis/gap_identification.php?").execute(params);
    }

    /**
     * Sends one unsynced RMNCH row under rmnchJSON. The reply is keyed by rmnchid, and the
     * refreshed counts land in the equipment row.
     */
    public void syncRmnch() {
        String query = "SELECT  * FROM RMNCH where sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String rmnchJSON = database.getRmnchJson(query);

        Bundle params = new Bundle();
        params.putString("rmnchJSON", rmnchJSON);
        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_rmnch.php?", "https://survey-api.example/api/gap_analysis/gap_rmnch.php?").execute(params);

    }

    /**
     * Sends one unsynced PROTOCOL_STATUS row under protocolJSON. The reply branch reads protocolid
     * and status and then refreshes the protocols row, even when that row is hidden.
     */
    public void syncProtocols() {

        String query = "SELECT  * FROM  PROTOCOL_STATUS  where sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String protocolJSON = database.getProtocolJson(query);
        Bundle params = new Bundle();
        params.putString("protocolJSON", protocolJSON);

        new HttpUploadTask(true, responseListener, Finish.this, "https://survey-api.example/api/gap_analysis/gap_protocol.php?", "https://survey-api.example/api/gap_analysis/gap_protocol.php?").execute(params);

    }

    /**
     * Sends one unsynced HUMAN_RESOURCE row under hrJSON. The reply is keyed by hrid.
     */
    public void syncHumanResource() {
        String query = "SELECT  * FROM  HUMAN_RESOURCE where sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String hrJSON = database.getHumanResourceJson(query);

        Bundle params = new Bundle();
        params.putString("hrJSON", hrJSON);

        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_hr.php?", "https://survey-api.example/api/gap_analysis/gap_hr.php?").execute(params);

    }

    /**
     * Sends one unsynced INFRASTRUCTURE row under infrastructureJSON. The reply is keyed by
     * infrastructureid.
     */
    public void syncInfrastructure() {
        String query = "SELECT  * FROM  INFRASTRUCTURE  where sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String infrastructureJSON = database.getInfrastructureJson(query);

        Bundle params = new Bundle();
        params.putString("infrastructureJSON", infrastructureJSON);
        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_infrastructure.php?", "https://survey-api.example/api/gap_analysis/gap_infrastructure.php?").execute(params);

    }

    /**
     * Unlike most sync methods, this one builds no query. getFacilitiesJson chooses the rows, and
     * the payload goes under facilitiesJSON. The reply is keyed by revenue_villageid, the same key
     * the village reply uses.
     */
    public void syncFacilities() {
        String facilitiesJSON = database.getFacilitiesJson();
        Bundle params = new Bundle();
        params.putString("facilitiesJSON", facilitiesJSON);
        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_facilities.php?", "https://survey-api.example/api/gap_analysis/gap_facilities.php?").execute(params);

    }

    /**
     * Sends one unsynced SERVICE_STATISTICS row under serviceJSON. The reply is keyed by
     * serviceid.
     */
    public void syncServiceStatistics() {
        String query = "SELECT  * FROM  SERVICE_STATISTICS  where sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String serviceJSON = database.getServiceStatisticsJson(query);

        Bundle params = new Bundle();
        params.putString("serviceJSON", serviceJSON);
        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_service.php?", "https://survey-api.example/api/gap_analysis/gap_service.php?").execute(params);

    }

    /**
     * Sends one unsynced UNTIED_FUNDS row under untiedJSON. The reply is keyed by untiedfundsid.
     */
    public void syncUntiedFunds() {
        String query = "SELECT  * FROM  UNTIED_FUNDS  where sync = '0' and identification_id='" + identificationId + "' LIMIT 1";
        String untiedJSON = database.getUntiedFundsJson(query);

        Bundle params = new Bundle();
        params.putString("untiedJSON", untiedJSON);
        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_untiedfunds.php?", "https://survey-api.example/api/gap_analysis/gap_untiedfunds.php?").execute(params);

    }

    /**
     * Like syncFacilities, this method builds no query and lets getVillageDetailsJson choose the
     * rows. The payload goes under villageJSON, and the reply is keyed by revenue_villageid.
     */
    public void syncVillageDetails() {
        String villageJSON = database.getVillageDetailsJson();
        Bundle params = new Bundle();
        params.putString("villageJSON", villageJSON);
        new HttpUploadTask(true, responseListener, this, "https://survey-api.example/api/gap_analysis/gap_villagedetails.php?", "https://survey-api.example/api/gap_analysis/gap_villagedetails.php?").execute(params);

    }

    /**
     * Branches on the url string. Each section branch parses the reply as a JSON object, writes
     * the returned status for the record it names, then re-reads that section's synced and
     * unsynced counts so the row changes without reloading the screen. A null response does
     * nothing at all. A reply that fails to parse, or that lacks a key read with getString, prints
     * the JSONException and leaves the database and counts unchanged.
     */
    @Override
    public void onResponse(String response, String url)
    {
        if(response!=null)
        {
            // The comparison uses equals on the full endpoint string, so it must match the string
            // given to HttpUploadTask character for character.
            if (url.equals("https://survey-api.example/api/gap_analysis/gap_identification.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws a JSONException when subcenter_id or status is missing,
                    // which skips the update and the count refresh below.
                    String subcenter_id = jsonObject.getString("subcenter_id");
                    String status = jsonObject.getString("status");

                    database.updateIdentificationSyncStatus(subcenter_id, status);
                    int results = 0;
                    // Counts are read again after the update, so the row reflects whatever the
                    // update method wrote for this reply.
                    results  = database.getIdentificationSyncedCount(identificationId);
                    identificationSyncCount.setText(String.valueOf(results));
                        int results2 =  database.getIdentificationUnsyncedCount(identificationId);
                        identificationUnsyncCount.setText(String.valueOf(results2));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_drugandsupply.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This branch uses optString, which returns an empty string instead of
                    // throwing when a key is missing, so updateDrugSupplySyncStatus runs even for
                    // a reply that lacks drugid or status.
                    String recordId = jsonObject.optString("drugid");
                    String status = jsonObject.optString("status");

                    database.updateDrugSupplySyncStatus(recordId, status);

                    int results = 0;
                    results  = database.getDrugSupplySyncedCount(identificationId);
                    drugSupplySyncCount.setText(String.valueOf(results));
                    int results2 =  database.getDrugSupplyUnsyncedCount(identificationId);
                    drugSupplyUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_rmnch.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String recordId = jsonObject.getString("rmnchid");
                    String status = jsonObject.getString("status");

                    // The RMNCH update feeds the equipment row, whose views are refreshed right
                    // after.
                    database.updateRmnchSyncStatus(recordId, status);

                    int results = 0;
                    results  = database.getRmnchSyncedCount(identificationId);
                    equipSyncCount.setText(String.valueOf(results));
                    int results2 =  database.getRmnchUnsyncedCount(identificationId);
                    equipUnsyncCount.setText(String.valueOf(results2));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_hr.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String recordId = jsonObject.getString("hrid");
                    String status = jsonObject.getString("status");

                    database.updateHumanResourceSyncStatus(recordId, status);

                    int results = 0;
                    results  = database.getHumanResourceSyncedCount(identificationId);
                    humanResourceSyncCount.setText(String.valueOf(results));
                    int results2 =  database.getHumanResourceUnsyncedCount(identificationId);
                    humanResourceUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_infrastructure.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String recordId = jsonObject.getString("infrastructureid");
                    String status = jsonObject.getString("status");

                    database.updateInfrastructureSyncStatus(recordId, status);

                    int results = 0;
                    results  = database.getInfrastructureSyncedCount(identificationId);
                    infraSyncCount.setText(String.valueOf(results));
                    int results2 =  database.getInfrastructureUnsyncedCount(identificationId);
                    infraUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_facilities.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This key is the same one the village branch reads. The two replies are told
                    // apart only by the url they come back with.
                    String revenueVillageId = jsonObject.getString("revenue_villageid");
                    String status = jsonObject.getString("status");

                    database.updateFacilitiesSyncStatus(revenueVillageId, status);
                    int results = 0;
                    results  = database.getFacilitiesSyncedCount(identificationId);
                    privateFacilitySyncCount.setText(String.valueOf(results));
                    int results2 =  database.getFacilitiesUnsyncedCount(identificationId);
                    privateFacilityUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_service.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String recordId = jsonObject.getString("serviceid");
                    String status = jsonObject.getString("status");

                    // Service statistics reply: the record is updated first, and both counts are
                    // read only after that update.
                    database.updateServiceStatisticsSyncStatus(recordId, status);
                    int results = 0;

                    results  = database.getServiceStatisticsSyncedCount(identificationId);
                    serviceStaticSyncCount.setText(String.valueOf(results));
                    int results2 =  database.getServiceStatisticsUnsyncedCount(identificationId);
                    serviceStaticUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_untiedfunds.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String recordId = jsonObject.getString("untiedfundsid");
                    String status = jsonObject.getString("status");

                    // Untied funds reply: same order as the other sections, update first and then
                    // both counts.
                    database.updateUntiedFundsSyncStatus(recordId, status);

                    int results = 0;

                    results  = database.getUntiedFundsSyncedCount(identificationId);
                    untiedSyncCount.setText(String.valueOf(results));
                    int results2 =  database.getUntiedFundsUnsyncedCount(identificationId);
                    untiedUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (url.equals("https://survey-api.example/api/gap_analysis/gap_villagedetails.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String revenueVillageId = jsonObject.getString("revenue_villageid");
                    String status = jsonObject.getString("status");

                    // The village update is keyed by revenue village id, not by the current
                    // identification id, while the counts that follow are read by identification
                    // id.
                    database.updateVillageDetailsSyncStatus(revenueVillageId, status);
                    int results = 0;
                    results  = database.getVillageSyncedCount(identificationId);
                    villageSyncCount.setText(String.valueOf(results));
                    int results2 =  database.getVillageUnsyncedCount(identificationId);
                    villageUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (url.equals("https://survey-api.example/api/gap_analysis/gap_protocol.php?"))
            {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String recordId = jsonObject.getString("protocolid");
                    String status = jsonObject.getString("status");

                    // The protocol counts are refreshed even when noBuilding has hidden the row.
                    database.updateProtocolSyncStatus(recordId, status);
                    int results = 0;

                    results  = database.getProtocolSyncedCount(identificationId);
                    protocolsSyncCount.setText(String.valueOf(results));
                    int results2 =  database.getProtocolUnsyncedCount(identificationId);
                    protocolsUnsyncCount.setText(String.valueOf(results2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if(url.equals("https://survey-api.example/api/gap_analysis/updategap_status.php?")){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String subcenter_id = jsonObject.getString("subcenter_id");

                    // Only the status string "2" counts as accepted. This is the same value that
                    // AppConfig.serverStatus is compared with in onCreate and in the finish
                    // listener.
                    if (status.equals("2")) {
                        Toast.makeText(this,"Survey has been submitted successfully.",Toast.LENGTH_SHORT).show();
                        // Each of the ten section tables is marked submitted with the subcenter id
                        // from the reply and the local identification id before the screen
                        // changes.
                        database.markIdentificationSubmitted(subcenter_id, identificationId);
                        database.markRmnchSubmitted(subcenter_id, identificationId);
                        database.markUntiedFundsSubmitted(subcenter_id, identificationId);
                        database.markInfrastructureSubmitted(subcenter_id, identificationId);
                        database.markDrugSupplySubmitted(subcenter_id, identificationId);
                        database.markServiceStatisticsSubmitted(subcenter_id, identificationId);
                        database.markVillageDetailsSubmitted(subcenter_id, identificationId);
                        database.markHumanResourceSubmitted(subcenter_id, identificationId);
                        database.markFacilitiesSubmitted(subcenter_id, identificationId);
                        database.markProtocolSubmitted(subcenter_id, identificationId);
                        EncryptedPrefs encryptedPrefs=new EncryptedPrefs();
                        // Writes COMPLETESTATUS with a fresh EncryptedPrefs instance after all the
                        // mark calls have run.
                        encryptedPrefs.saveSecureValue(Finish.this,"COMPLETESTATUS","COMPLETE");
                        Intent intent = new Intent(Finish.this, ServeyStatus.class);
                        startActivity(intent);
                        // Finishing here means that pressing back on the status screen does not
                        // return to this summary.
                        finish();
                    }
                    else
                    {
                        // Any other status string only shows this toast and marks nothing, so the
                        // user can try to submit again.
                        Toast.makeText(this,"failed to submit survey.",Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a one-element JSON array whose object holds subcenter_id, month and year as strings;
     * for example, month 3 becomes "3". The month and year come from AppConfig, not from this
     * activity's fields. Gson writes a Map as a JSON object, and because the source is a HashMap,
     * the three keys may appear in any order.
     */
    public String buildSurveyStatusJson() {
        List<Map<String, String>> marks = new ArrayList<Map<String, String>>();
        Map<String, String> data = new HashMap<String, String>();
        // SUBCENTERID is read from encrypted preferences at the moment the payload is built, not
        // in onCreate.
        data.put("subcenter_id", preferences.loadSecureValue(this,"SUBCENTERID") );
        data.put("month",String.valueOf(AppConfig.month));
        data.put("year",String.valueOf(AppConfig.year));
        marks.add(data);
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(marks);
        return json;
    }

    /**
     * The first back press shows the leave dialog; a second one within 2000 ms leaves.
     */
    boolean backPressArmed = false;
    /**
     * The Handler is created on the main thread and tied to its Looper, so the reset runs there
     * about 2000 ms later. A press while armed goes to the default back handling, which finishes
     * this activity without showing the dialog.
     */
    @Override
    public void onBackPressed() {
        if (this.backPressArmed) {
            super.onBackPressed();
            return;
        }
        // The flag is set before the dialog is shown, so the 2000 ms window starts with the first
        // press.
        this.backPressArmed = true;
        showLeaveDialog();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressArmed = false;
            }
        }, 2000);
    }

    /**
     * Choosing yes returns to PrivateFacilities with FLAG_ACTIVITY_CLEAR_TOP. If an instance is
     * already in the task, the activities above it are cleared and that instance comes forward;
     * then this activity is finished. Choosing No only closes the dialog.
     */
    public void showLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, You want to leave this form");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Finish.this, PrivateFacilities.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view on every resume, so coming back from another app or screen counts
        // again. The screen name includes a trailing space.
        MyApplication.getInstance().trackScreenView("Gap Analysis Finish ");
    }
}
