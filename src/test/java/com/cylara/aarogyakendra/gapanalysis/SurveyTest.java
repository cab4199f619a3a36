/*
 * Robolectric tests of the gap-analysis survey screens, each opened on its own with Robolectric.
 * The @Before method resets the static AppConfig fields, stores the sub-centre in EncryptedPrefs
 * and seeds the reference rows the screens read. inSurvey() then makes a screen act as if a survey
 * were already open. Helpers find views by resource name, click, type, answer the newest dialog
 * and read text. next() reports which screen would start next, and row() renders a one-row query
 * as text so a whole saved row can be compared in one assertion. The finish tests also upload
 * sections to the server from Jobs.server() and count what it received per endpoint.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.aarogyakendra.Clinic;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandInServer;

import static com.cylara.aarogyakendra.screens.Jobs.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gap-analysis survey as health-centre staff go through it: start a month, fill each step,
 * upload and submit it, and find it in the survey list.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /**
     * This is the survey id used by inSurvey() and by every row these tests insert directly.
     */
    private static final String ID = "1014321";
    /**
     * One table per survey section. It is used to seed sections, to check that each is submitted,
     * and to check that refused saves leave them empty.
     */
    private static final String[] TABLES = {"IDENTIFICATION", "DETAILS_OF_VILLAGES", "HUMAN_RESOURCE", "INFRASTRUCTURE",
            "RMNCH", "DRUG_SUPPLY", "PROTOCOL_STATUS", "SERVICE_STATISTICS", "UNTIED_FUNDS", "LIST_FACILITIES"};

    private Context ctx;
    private SQLiteDatabase db;

    @Before
    public void seedSubCentre() {
        ctx = RuntimeEnvironment.getApplication();
        AppConfig.month = 0;
        AppConfig.year = 0;
        AppConfig.serverStatus = 0;
        AppConfig.noBuilding = false;
        AppConfig.noDeliveryFacility = false;
        // "101" matches the subcenter_id of the seeded rows. New survey ids start with it.
        new EncryptedPrefs().saveSecureValue(ctx, "SUBCENTERID", "101");
        new EncryptedPrefs().saveSecureValue(ctx, "SUBCENTERNAME", "Kheri Sub Centre");
        db = new DatabaseHelper(ctx).getWritableDatabase();
        db.execSQL("INSERT INTO DISTRICT (dst_id, district_name) VALUES ('5', 'Sitapur')");
        db.execSQL("INSERT INTO BLOCK (blk_id, block_name) VALUES ('11', 'Rampur')");
        db.execSQL("INSERT INTO SUB_CENTER (subcenter_id, sub_center_name) VALUES ('101', 'Kheri Sub Centre')");
        db.execSQL("INSERT INTO SUBCENTER_ADD_DATA (population_covered, total_villages, subcenter_id) VALUES ('5200', '3', '101')");
        db.execSQL("INSERT INTO ANM (anm_id, anm_name, anm_mobile, subcenter_id) VALUES ('1', 'Rekha Singh', '9123456701', '101')");
        // Village 1 points to revenue village 201, which has census code 10001, and the ASHA row
        // gives village 1 a population of 1500. The village screen shows these values once the
        // village is picked.
        db.execSQL("INSERT INTO VILLAGE (village_id, villagerevenue_id, village_name) VALUES ('1', '201', 'Kheri')");
        db.execSQL("INSERT INTO REVENUE_VILLAGE (id, villagecode_census, villagename_census) VALUES ('201', '10001', 'Kheri')");
        db.execSQL("INSERT INTO AASHA (id, name_of_asha, village_id, population) VALUES ('1', 'Sunita Devi', '1', '1500')");
    }

    /** A survey already started for November 2026, with the given server status. */
    private void inSurvey(int status) {
        new EncryptedPrefs().saveSecureValue(ctx, "Identification_id", ID);
        AppConfig.month = 11;
        AppConfig.year = 2026;
        AppConfig.serverStatus = status;
    }

    @Test
    public void startsASurveyForAMonthAndSavesItsBasicInformation() {
        click(open(ServeyStatus.class), "add_survey");
        assertEquals("Welcome", next());
        Welcome welcome = open(Welcome.class);
        click(welcome, "monthYearTV");
        // Accepting the month picker as it opens keeps the current month, so the label must read
        // the current MM-yyyy.
        answer(DialogInterface.BUTTON_POSITIVE);
        Calendar now = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("MM-yyyy").format(now.getTime()), text(welcome, "monthYearTV"));
        click(welcome, "enterBTN");
        assertEquals("BasicInformation", next());
        String id = new EncryptedPrefs().loadSecureValue(ctx, "Identification_id");
        // The new survey id is the sub-centre id followed by four digits, for example 1010001.
        assertTrue(id, id.matches("101\\d{4}"));

        BasicInformation basic = open(BasicInformation.class);
        // Every value here comes from the seeded rows: district, block, sub-centre name, 3
        // villages, population 5200 and the ANM's mobile.
        assertEquals("Sitapur|Rampur|Kheri Sub Centre|3|5200|9123456701", text(basic, "districtTV") + "|" + text(basic, "blockTV")
                + "|" + text(basic, "subcenter_name_TV") + "|" + text(basic, "numberofvillagesTV") + "|"
                + text(basic, "populationTV") + "|" + text(basic, "anm_mobile_TV"));
        type(basic, "interviewerET", "Meena Kumari");
        type(basic, "visitmadeET", "2");
        // The declaration line shows the interviewer name as soon as it is typed, before any save.
        assertEquals("Meena Kumari", text(basic, "declaration_nameTV"));
        click(basic, "saveBTN");
        assertEquals("VillageDetails", next());
        // Calendar.MONTH counts from 0, so one is added. A run in March expects month 3.
        // server_status and sync both stay 0 until the survey is uploaded and submitted.
        assertEquals("5|11|101|3|2|Meena Kumari|1|9123456701|" + (now.get(Calendar.MONTH) + 1) + "|" + now.get(Calendar.YEAR) + "|0|0",
                row("SELECT district_id, block_id, subcenter_id, no_of_villages, no_of_villages_made, interviewer_id, anm_id, "
                        + "anm_mobileno, month, year, server_status, sync FROM IDENTIFICATION WHERE identification_id = '" + id + "'"));
    }

    @Test
    public void aNewSurveyWaitsTillTheOpenOneIsSubmitted() {
        // A survey for the same sub-centre already exists with server_status 0, so it is still
        // open.
        db.execSQL("INSERT INTO IDENTIFICATION (identification_id, subcenter_id, month, year, server_status, sync) "
                + "VALUES (?, '101', 11, 2026, 0, 1)", new Object[]{ID});
        Welcome welcome = open(Welcome.class);
        click(welcome, "monthYearTV");
        answer(DialogInterface.BUTTON_POSITIVE);
        click(welcome, "enterBTN");
        // Entering a month starts no screen. It brings up a dialog whose positive button leads
        // back to the survey list.
        assertNull(next());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ServeyStatus", next());
    }

    @Test
    public void villageDetailsHumanResourcesAndInfrastructureEachSaveTheirRow() {
        inSurvey(0);
        VillageDetails village = open(VillageDetails.class);
        ((Spinner) view(village, "villageSpinner")).setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("Kheri (10001) |1500|1", text(village, "villageCodeTV") + "|" + text(village, "population_villageET")
                + "|" + text(village, "inpositionET1"));
        type(village, "sanctionedET", "2");
        type(village, "sanctionedET1", "2");
        type(village, "inpositionET", "1");
        click(village, "yesRB", "villageDetailsaveBTN");
        // The negative button of the dialog after saving moves on instead of staying on this
        // screen.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("HumanResources", next());
        assertEquals("1|10001|2|1|2|1|1500|1|11|2026|0", row("SELECT revenue_villageid, village_census_code, anganwadi_sanctioned, "
                + "anganwadi_position, asha_sanctioned, asha_position, village_population, vhsnc_formed, month, year, sync "
                + "FROM DETAILS_OF_VILLAGES WHERE identification_id = '" + ID + "'"));

        HumanResources hr = open(HumanResources.class);
        click(hr, "yesRadioButton", "contractualRadioButton", "yesTrainedRadioButton", "noRadioButton1", "noRadioButton2", "saveBTNHR");
        assertEquals("Infrastructure", next());
        // The mapping traced from the clicks: yes is stored as 1, no as 2 and contractual as 3.
        assertEquals("1|3|1|2|2|11|2026", row("SELECT anm_position, anm_appointment, anm_trained_sba, addanm_position, "
                + "malehw_position, month, year FROM HUMAN_RESOURCE WHERE identification_id = '" + ID + "'"));

        Infrastructure infra = open(Infrastructure.class);
        click(infra, "yesgovtbuildingRB1", "yesRBadditional", "yesRB2", "yesRB3", "yesRB4", "yesRB5", "yesRB6", "yesRB7",
                "yesRB8", "yesRB9", "yesRB11", "tapwaterCheckBox", "wellCheckBox", "yesRB13", "yesRB14", "yesRBinHQ", "noRB16",
                "buryinapitcheckbox");
        type(infra, "no_of_bedET", "2");
        click(infra, "SaveInfraButton");
        assertEquals("Equipments", next());
        // Multi-choice answers are saved as fixed comma-separated slots with unticked slots empty.
        // Tap water and well give "A,,C", and bury in a pit fills the second of five slots,
        // ",B,,,".
        assertEquals("1|1|2|A,,C|2|2|,B,,,|11", row("SELECT sc_owned, sc_delivery, sc_bed, sc_water_supply, sc_anm_resides, "
                + "sc_vehicle, sc_waste_disposal, month FROM INFRASTRUCTURE WHERE identification_id = '" + ID + "'"));
    }

    @Test
    public void equipmentAndDrugChecklistsEachSaveTheirRow() {
        inSurvey(0);
        Equipments equipments = open(Equipments.class);
        click(equipments, "EQUIP_GROUP1_RB1");
        type(equipments, "EQUIP_GROUP1_ET1", "3");
        // Group 1 is answered yes with a count of 3. Groups 2 to 57 all get their second option,
        // stored as 2, as stethoscope and test_tube_holder show.
        for (int i = 2; i <= 57; i++) {
            click(equipments, "EQUIP_GROUP" + i + "_RB2");
        }
        click(equipments, "saveEquipmentsBTN");
        assertEquals("DrugsAndSupplies", next());
        assertEquals("1|3|2|2|11", row("SELECT bp_machine, bp_machine_no, stethoscope, test_tube_holder, month FROM RMNCH "
                + "WHERE identification_id = '" + ID + "'"));

        DrugsAndSupplies drugs = open(DrugsAndSupplies.class);
        click(drugs, "DS_GROUP1_RB1");
        type(drugs, "DS_ET_1", "40");
        for (int i = 2; i <= 53; i++) {
            click(drugs, "DS_GROUP" + i + "_RB2");
        }
        // The seven printed-register questions each get their first option. child_immu_reg
        // therefore reads 1.
        for (int i = 1; i <= 7; i++) {
            click(drugs, "printedRB" + i);
        }
        click(drugs, "save_drug_supply");
        assertEquals("Protocols", next());
        assertEquals("1|40|2|1|11", row("SELECT iron_folic_large, iron_folic_large_no, iron_folic_small, child_immu_reg, month "
                + "FROM DRUG_SUPPLY WHERE identification_id = '" + ID + "'"));
    }

    @Test
    public void protocolsStatisticsUntiedFundsAndPrivateFacilitiesEachSaveTheirRow() {
        inSurvey(0);
        Protocols protocols = open(Protocols.class);
        for (int i = 1; i <= 16; i++) {
            // Every protocol is answered yes except the sixth, which is answered no.
            click(protocols, (i == 6 ? "no" : "yes") + "protocolRB" + i);
        }
        click(protocols, "saveProtocolBTN");
        assertEquals("ServiceStatistics", next());
        assertEquals("1|2|1", row("SELECT hand_wash_dp, partograph_dp, postcare_dp FROM PROTOCOL_STATUS WHERE identification_id = '" + ID + "'"));

        ServiceStatistics statistics = open(ServiceStatistics.class);
        for (int i = 1; i <= 22; i++) {
            // Each field gets its own index as its value, so a column shows which field fed it.
            // For example, no_of_neonatal_deaths reads 12 from ssET12 and no_of_thrty_cancer_male
            // reads 22.
            type(statistics, "ssET" + i, String.valueOf(i));
        }
        click(statistics, "static_save");
        assertEquals("UnitedFunds", next());
        assertEquals("1|12|22|11", row("SELECT no_of_pregw, no_of_neonatal_deaths, no_of_thrty_cancer_male, month "
                + "FROM SERVICE_STATISTICS WHERE identification_id = '" + ID + "'"));

        UnitedFunds funds = open(UnitedFunds.class);
        // The first question is answered yes (1) and the second no (2), stored as
        // sc_receive_united_funds and sc_fund_nxtyr.
        click(funds, "yesufRB1", "noufRB2");
        type(funds, "amountReceivedET", "5000");
        type(funds, "receivedDateET", "01-04-2026");
        type(funds, "amountUtilisedET", "4500");
        click(funds, "uf_saveBTN");
        assertEquals("PrivateFacilities", next());
        assertEquals("1|5000|01-04-2026|4500|2", row("SELECT sc_receive_united_funds, sc_amount_received, sc_amt_rec_date, "
                + "sc_amt_utilised, sc_fund_nxtyr FROM UNTIED_FUNDS WHERE identification_id = '" + ID + "'"));

        PrivateFacilities facilities = open(PrivateFacilities.class);
        // The facilities screen opens with a dialog that must be accepted before its fields are
        // used.
        answer(DialogInterface.BUTTON_POSITIVE);
        shadowOf(getMainLooper()).idle();
        type(facilities, "nameET", "Sewa Nursing Home");
        click(facilities, "facilities_rb2", "facilities_saveBTN");
        // The facility takes the seeded village: revenuevillage_id 1 and census code 10001.
        assertEquals("Sewa Nursing Home|1|10001|2|11", row("SELECT name_of_facility, revenuevillage_id, village_census, "
                + "type_of_facility, month FROM LIST_FACILITIES WHERE identification_id = '" + ID + "'"));
        // Declining another facility moves on to the Finish screen.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Finish", next());
    }

    @Test
    public void finishUploadsEachSectionSubmitsTheSurveyAndTheListShowsItComplete() throws Exception {
        StandInServer server = Jobs.server();
        inSurvey(0);
        for (String table : TABLES) {
            // Each section table gets one row with sync 0 and server_status 0, so Finish counts
            // one unsynced row per section.
            db.execSQL("INSERT INTO " + table + " (identification_id, subcenter_id, month, year, server_status, sync) "
                    + "VALUES (?, '101', 11, 2026, 0, 0)", new Object[]{ID});
        }
        db.execSQL("UPDATE DETAILS_OF_VILLAGES SET revenue_villageid = '1'");
        db.execSQL("UPDATE LIST_FACILITIES SET revenuevillage_id = '1'");
        // financial_year shows up again on the survey card at the end of this test.
        db.execSQL("UPDATE IDENTIFICATION SET interviewer_id = 'Meena', financial_year = '2026-27'");

        final Finish finish = open(Finish.class);
        click(finish, "finish_BTN");
        // Finish is refused while any section still has unsynced rows.
        assertEquals("Please sync all details", ShadowToast.getTextOfLatestToast());
        // Each entry holds three names: the sync button's prefix, the prefix of the counter text
        // views, and the server endpoint that receives the section.
        String[][] sections = {{"identification", "identification", "gap_identification.php"},
                {"details_of_village", "detailsofvillage", "gap_villagedetails.php"}, {"human_resource", "human_resource", "gap_hr.php"},
                {"infra_record", "infra", "gap_infrastructure.php"}, {"equipment", "equip", "gap_rmnch.php"},
                {"protocols", "protocols", "gap_protocol.php"}, {"drug_supply", "drug_supply", "gap_drugandsupply.php"},
                {"service_static", "service_static", "gap_service.php"}, {"untied", "untied", "gap_untiedfunds.php"},
                {"private_facility", "private_facility", "gap_facilities.php"}};
        for (final String[] section : sections) {
            assertEquals(section[0], "0|1", text(finish, section[1] + "_sync_recordTV") + "|" + text(finish, section[1] + "_unsync_recordTV"));
            // The count is read before the upload, so only the one added row is checked.
            int uploaded = server.surveyRowCount(section[2]);
            click(finish, section[0] + "_sync_BTN");
            // The synced counter is polled with waitFor until it reads 1, instead of being read
            // straight after the click.
            waitFor(() -> text(finish, section[1] + "_sync_recordTV").equals("1"));
            assertEquals(section[0], "0", text(finish, section[1] + "_unsync_recordTV"));
            assertEquals(section[0], uploaded + 1, server.surveyRowCount(section[2]));
        }
        click(finish, "identification_sync_BTN");
        // A second upload of a section that is already synced only shows a toast.
        assertEquals("Already Synced", ShadowToast.getTextOfLatestToast());

        click(finish, "finish_BTN");
        answer(DialogInterface.BUTTON_POSITIVE);
        // The lambda can only capture effectively final locals, so a one-element array carries the
        // screen name out of it.
        final String[] screen = new String[1];
        waitFor(() -> (screen[0] = next()) != null);
        assertEquals("ServeyStatus", screen[0]);
        for (String table : TABLES) {
            // row() also asserts that each table has exactly one row, now with server_status 2.
            assertEquals(table, "2", row("SELECT server_status FROM " + table));
        }
        assertEquals("COMPLETE", new EncryptedPrefs().loadSecureValue(ctx, "COMPLETESTATUS"));

        View card = card(open(ServeyStatus.class));
        // The card combines the stored id, month, year and financial year with the COMPLETE
        // status.
        assertEquals("SURVEY-" + ID + "|11|2026|COMPLETE|2026-27", text(card, "vtitle") + "|" + text(card, "txtMonth") + "|"
                + text(card, "txtYear") + "|" + text(card, "txtStatus") + "|" + text(card, "txtFinancialYear"));
    }

    @Test
    public void twoUnsentRowsOfOneVillageAreUploadedOneByOne() throws Exception {
        StandInServer server = Jobs.server();
        inSurvey(0);
        for (int i = 0; i < 2; i++) {
            // Two unsynced rows per section, both for village 1, so one press is expected to
            // upload just one of them.
            db.execSQL("INSERT INTO DETAILS_OF_VILLAGES (identification_id, revenue_villageid, sync) VALUES (?, '1', 0)", new Object[]{ID});
            db.execSQL("INSERT INTO LIST_FACILITIES (identification_id, revenuevillage_id, sync) VALUES (?, '1', 0)", new Object[]{ID});
        }
        final Finish finish = open(Finish.class);
        String[][] sections = {{"details_of_village", "detailsofvillage", "gap_villagedetails.php"},
                {"private_facility", "private_facility", "gap_facilities.php"}};
        for (final String[] section : sections) {
            int uploaded = server.surveyRowCount(section[2]);
            for (int sent = 1; sent <= 2; sent++) {
                // Final copies let the lambdas below capture the values for this round.
                final int expected = uploaded + sent;
                final String synced = String.valueOf(sent);
                click(finish, section[0] + "_sync_BTN");
                waitFor(() -> server.surveyRowCount(section[2]) == expected);
                waitFor(() -> text(finish, section[1] + "_sync_recordTV").equals(synced));
                // After press n the counters read n synced and 2 - n unsynced. After the first
                // press they read 1 and 1.
                assertEquals(section[0], String.valueOf(2 - sent), text(finish, section[1] + "_unsync_recordTV"));
            }
        }
    }

    @Test
    public void eachStepRefusesIncompleteAnswers() {
        inSurvey(0);
        BasicInformation basic = open(BasicInformation.class);
        type(basic, "interviewerET", "M");
        type(basic, "visitmadeET", "2");
        click(basic, "saveBTN");
        // A one-letter interviewer name is refused with this message.
        assertEquals("Please check interviewer name it can not  be less than 2 alphabet", ShadowToast.getTextOfLatestToast());
        type(basic, "interviewerET", "Meena");
        // Visit counts of 0 and 5 are both refused. 2 was accepted in the first test, and 3
        // villages are seeded.
        for (String visits : new String[]{"0", "5"}) {
            type(basic, "visitmadeET", visits);
            click(basic, "saveBTN");
            assertEquals("Please enter correct visit detail", ShadowToast.getTextOfLatestToast());
        }

        HumanResources hr = open(HumanResources.class);
        // The ANM appointment question is left unanswered, so the save is refused.
        click(hr, "yesRadioButton", "noRadioButton1", "noRadioButton2", "saveBTNHR");
        assertEquals("Please choose ANM appointment", ShadowToast.getTextOfLatestToast());

        ServiceStatistics statistics = open(ServiceStatistics.class);
        for (int i = 1; i <= 22; i++) {
            // Only ssET16 is left empty, and the refusal names question 15.
            type(statistics, "ssET" + i, i == 16 ? "" : "0");
        }
        click(statistics, "static_save");
        assertEquals("Please Provide Question 15  Answer", ShadowToast.getTextOfLatestToast());

        // A second village gives the village spinner another entry to switch to.
        db.execSQL("INSERT INTO VILLAGE (village_id, villagerevenue_id, village_name) VALUES ('2', '202', 'Pipra')");
        db.execSQL("INSERT INTO REVENUE_VILLAGE (id, villagecode_census, villagename_census) VALUES ('202', '10002', 'Pipra')");
        PrivateFacilities facilities = open(PrivateFacilities.class);
        answer(DialogInterface.BUTTON_POSITIVE);
        type(facilities, "nameET", "Sewa Nursing Home");
        click(facilities, "facilities_rb2", "facilities_saveBTN");
        answer(DialogInterface.BUTTON_POSITIVE);
        type(facilities, "nameET", "Janta Clinic");
        click(facilities, "facilities_saveBTN");
        // The second facility has no type chosen, so the save is refused.
        assertEquals("Please provide all details", ShadowToast.getTextOfLatestToast());
        // a listed facility picked while another village shows is updated in its own village
        ((Spinner) view(facilities, "spinnerVillage")).setSelection(1);
        Clinic.list((RecyclerView) view(facilities, "recyclerView")).getChildAt(0).performClick();
        click(facilities, "facilities_updateBTN");
        // The update keeps the facility in village 1 with census code 10001, even though another
        // village was selected. The table still holds a single row.
        assertEquals("Sewa Nursing Home|1|10001", row("SELECT name_of_facility, revenuevillage_id, village_census FROM LIST_FACILITIES"));

        // None of the refused saves moved on to another screen.
        assertNull(next());
        for (String table : TABLES) {
            // Apart from the one facility, the refused saves stored no row in any section table.
            assertEquals(table, table.equals("LIST_FACILITIES") ? "1" : "0", row("SELECT COUNT(*) FROM " + table));
        }
    }

    @Test
    public void withoutABuildingOnlyItsQuestionsAreAskedAndProtocolsAreLeftOut() {
        inSurvey(0);
        Infrastructure infra = open(Infrastructure.class);
        click(infra, "nobuildingRB1");
        assertEquals(View.GONE, view(infra, "card_view_additional").getVisibility());
        assertEquals(View.GONE, view(infra, "card_view3").getVisibility());
        assertEquals(View.GONE, view(infra, "card_view14").getVisibility());
        click(infra, "yesRB2", "noResidentRB", "noRB16", "outsourcedcheckbox", "SaveInfraButton");
        assertEquals("Equipments", next());
        // row() prints a null column as empty. sc_delivery is therefore blank, and the outsourced
        // option fills the fourth waste slot, ",,,D,".
        assertEquals("3||1|3|2|,,,D,", row("SELECT sc_owned, sc_delivery, sc_road, sc_anm_resides, sc_vehicle, sc_waste_disposal "
                + "FROM INFRASTRUCTURE WHERE identification_id = '" + ID + "'"));

        Finish finish = open(Finish.class);
        // Without a building, the protocols section is hidden on Finish together with its sync
        // button.
        assertEquals(View.GONE, view(finish, "protocols_sync").getVisibility());
        assertEquals(View.GONE, view(finish, "protocols_sync_BTN").getVisibility());
    }

    @Test
    public void withoutADeliveryFacilityItsQuestionsAreLeftOutOnInfrastructureAndProtocols() {
        inSurvey(0);
        Infrastructure infra = open(Infrastructure.class);
        click(infra, "yesgovtbuildingRB1", "noRBadditional");
        // Choosing no delivery facility hides these question cards on the infrastructure screen.
        for (int card : new int[]{4, 8, 10, 11, 13, 14}) {
            assertEquals("card " + card, View.GONE, view(infra, "card_view" + card).getVisibility());
        }
        click(infra, "yesRB2", "yesRB3", "yesRB5", "yesRB6", "yesRB7", "yesRB9", "tapwaterCheckBox", "handpumpCheckBox",
                "yesinSCresidentcheckbox", "burninpitcheckbox", "SaveInfraButton");
        // Question 16 is still required, so the save is refused and no screen starts.
        assertEquals("Please Choose Qustion 16  ", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // the tick taken off after the refused save is not stored
        click(infra, "tapwaterCheckBox", "yesRB16", "SaveInfraButton");
        assertEquals("Equipments", next());
        // Tap water was unticked after the refusal, so only handpump remains in the middle slot,
        // ",B,".
        assertEquals("1|2|,B,|1|1", row("SELECT sc_owned, sc_delivery, sc_water_supply, sc_anm_resides, sc_vehicle "
                + "FROM INFRASTRUCTURE WHERE identification_id = '" + ID + "'"));

        Protocols protocols = open(Protocols.class);
        for (int card : new int[]{6, 10, 11, 12, 13}) {
            assertEquals("card " + card, View.GONE, view(protocols, "pro_card_view" + card).getVisibility());
        }
        for (int i : new int[]{1, 2, 3, 4, 5, 7, 8, 9, 14, 15, 16}) {
            click(protocols, "yesprotocolRB" + i);
        }
        click(protocols, "saveProtocolBTN");
        assertEquals("ServiceStatistics", next());
        // The hidden partograph and newborn protocols are stored as 0, not as an answer.
        assertEquals("1|0|0", row("SELECT hand_wash_dp, partograph_dp, newborn_dp FROM PROTOCOL_STATUS WHERE identification_id = '" + ID + "'"));
    }

    @Test
    public void aSubmittedSurveyOpensReadOnlyOnEveryStep() {
        // The stored survey id differs from the card's. Opening the card must replace it and set
        // AppConfig.serverStatus to 2.
        new EncryptedPrefs().saveSecureValue(ctx, "Identification_id", "1019999");
        db.execSQL("INSERT INTO IDENTIFICATION (identification_id, subcenter_id, interviewer_id, no_of_villages_made, month, year, "
                + "financial_year, server_status, sync) VALUES (?, '101', 'Meena', 2, 11, 2026, '2026-27', 2, 1)", new Object[]{ID});
        click(card(open(ServeyStatus.class)), "card_view");
        assertEquals("BasicInformation", next());
        assertEquals(ID, new EncryptedPrefs().loadSecureValue(ctx, "Identification_id"));
        assertEquals(2, AppConfig.serverStatus);

        BasicInformation basic = open(BasicInformation.class);
        assertEquals("Meena", text(basic, "interviewerET"));
        assertFalse(view(basic, "interviewerET").isEnabled());
        // A submitted survey shows a next button in place of editing.
        assertEquals(View.VISIBLE, view(basic, "nextBasicInfoBTN").getVisibility());
        String[][] steps = {{"BasicInformation", "saveBTN"}, {"VillageDetails", "villageDetailsaveBTN"}, {"HumanResources", "saveBTNHR"},
                {"Infrastructure", "SaveInfraButton"}, {"Equipments", "saveEquipmentsBTN"}, {"DrugsAndSupplies", "save_drug_supply"},
                {"Protocols", "saveProtocolBTN"}, {"ServiceStatistics", "static_save"}, {"UnitedFunds", "uf_saveBTN"},
                {"PrivateFacilities", "facilities_saveBTN"}};
        // Every step opens with its save button hidden.
        for (String[] step : steps) {
            Activity screen = open(step[0]);
            assertEquals(step[0], View.GONE, view(screen, step[1]).getVisibility());
        }
        Finish finish = open(Finish.class);
        assertEquals(View.GONE, view(finish, "identification_sync_BTN").getVisibility());
        assertEquals("1|0", text(finish, "identification_sync_recordTV") + "|" + text(finish, "identification_unsync_recordTV"));
        click(finish, "finish_BTN");
        // Finishing a submitted survey goes to PanelActivity instead of the survey list.
        assertEquals("PanelActivity", next());
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(String screen) {
        try {
            // Screen classes are looked up in this test's own package by simple name. An unknown
            // name fails the test.
            return open((Class<Activity>) Class.forName(SurveyTest.class.getPackage().getName() + "." + screen));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View view(Activity activity, String id) {
        return view(activity.getWindow().getDecorView(), id);
    }

    private static View view(View parent, String id) {
        // Ids are resolved by resource name in the app's package. A name with no matching view
        // throws, so a renamed id fails with its name in the message.
        View view = parent.findViewById(parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName()));
        if (view == null) {
            throw new AssertionError("no view " + id);
        }
        return view;
    }

    private static void click(Activity activity, String... ids) {
        click(activity.getWindow().getDecorView(), ids);
    }

    private static void click(View parent, String... ids) {
        for (String id : ids) {
            view(parent, id).performClick();
        }
        // The looper is idled once after all the clicks, so work the clicks post runs before the
        // next assertion.
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    private static String text(Activity activity, String id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, String id) {
        return ((TextView) view(parent, id)).getText().toString();
    }

    /** Taps a button of the dialog shown last. */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Screens show either support or framework AlertDialogs, so both kinds are handled here.
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The simple name of the next screen started, or null. */
    private static String next() {
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // screen in order. The package is stripped: "...gapanalysis.Welcome" becomes "Welcome".
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    /** The first card of the survey list. */
    private static View card(ServeyStatus list) {
        RecyclerView cards = list.findViewById(com.cylara.aarogyakendra.R.id.cardList);
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView create its child views,
        // so getChildAt(0) returns the card.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 2000);
        assertEquals(1, cards.getAdapter().getItemCount());
        return cards.getChildAt(0);
    }

    /** The only row of the query, its columns joined by '|'. */
    private String row(String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        try {
            // A query that matches no rows or several rows fails here, with the SQL as the
            // message.
            assertEquals(sql, 1, cursor.getCount());
            cursor.moveToFirst();
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Null columns become empty text. A null second column gives "3||1".
                row.append(i == 0 ? "" : "|").append(cursor.isNull(i) ? "" : cursor.getString(i));
            }
            return row.toString();
        } finally {
            cursor.close();
        }
    }

}
