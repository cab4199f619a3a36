/*
 * Keeps the app's records in one SQLite file. onCreate runs the SCHEMA statements; the sign-in
 * import empties MASTER_TABLES through clearMasterData and refills them with the insert methods,
 * and the screens read and write enumeration, visit, referral, follow-up, vaccination, daily-entry
 * and gap-analysis survey rows through the other methods. Writes build ContentValues on the
 * helper's cached writable connection, and readers turn Cursor rows into model objects, with
 * getColumn letting one reader serve queries that select different columns. Upload state lives in
 * each table's sync column: rows waiting for upload carry sync 0, the unsynced, pending and Json
 * readers pick those rows, and setSync writes the server's reply back. Survey tables also carry
 * identification_id and server_status, which group one survey's rows for the per-survey counts and
 * for markSubmitted.
 */
package com.cylara.aarogyakendra.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.cylara.aarogyakendra.data.HouseholdMember;
import com.cylara.aarogyakendra.data.VhndPlan;
import com.cylara.aarogyakendra.data.Meeting;
import com.cylara.aarogyakendra.data.MeetingRecord;
import com.cylara.aarogyakendra.data.AncAnswer;
import com.cylara.aarogyakendra.data.AnmEntity;
import com.cylara.aarogyakendra.data.AshaEntity;
import com.cylara.aarogyakendra.data.AshaItem;
import com.cylara.aarogyakendra.data.BlockEntity;
import com.cylara.aarogyakendra.data.DistrictEntity;
import com.cylara.aarogyakendra.data.DrugEntity;
import com.cylara.aarogyakendra.data.DrugGroupEntity;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.data.FollowupItem;
import com.cylara.aarogyakendra.data.HeightWeightEntity;
import com.cylara.aarogyakendra.data.HouseholdLifestyleEntity;
import com.cylara.aarogyakendra.data.HouseholdMaster;
import com.cylara.aarogyakendra.data.NcdDetail;
import com.cylara.aarogyakendra.data.OpdItem;
import com.cylara.aarogyakendra.data.ProfileData;
import com.cylara.aarogyakendra.data.ReferalEntity;
import com.cylara.aarogyakendra.data.RevenueVillageEntity;
import com.cylara.aarogyakendra.data.Section;
import com.cylara.aarogyakendra.data.SpinnerOption;
import com.cylara.aarogyakendra.data.MedicineItem;
import com.cylara.aarogyakendra.data.Service;
import com.cylara.aarogyakendra.data.Service2;
import com.cylara.aarogyakendra.data.StateEntity;
import com.cylara.aarogyakendra.data.SubcenterAddDataEntity;
import com.cylara.aarogyakendra.data.SubcenterEntity;
import com.cylara.aarogyakendra.data.Vaccination;
import com.cylara.aarogyakendra.data.VillageEntity;
import com.cylara.aarogyakendra.data.VisitItem;
import com.cylara.aarogyakendra.data.AnmItem;
import com.cylara.aarogyakendra.data.FacilityItem;
import com.cylara.aarogyakendra.data.VillageDetailRecord;
import com.cylara.aarogyakendra.data.VillageItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.cylara.aarogyakendra.daily_entry.EmployeeDetails;
import com.cylara.aarogyakendra.people_enumeration.Person;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;

/**
 * The app's local store: master data from sign-in, enumeration, visits, surveys and daily entry,
 * kept until they are uploaded.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Public because copyDatabase, and any other code, finds the database file by this name
     * through Context.getDatabasePath; the backup copy in the external files folder takes the same
     * name, so a second backup overwrites the first.
     */
    public static final String DATABASE_NAME = "aarogyakendra.db";
    /**
     * SQLiteOpenHelper runs onCreate only when the file does not exist yet, and runs onUpgrade
     * only when this number is higher than the version stored in the file. A change to SCHEMA
     * therefore reaches a device that already holds the database only if this number is raised and
     * onUpgrade performs the change.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * No CursorFactory is given, so plain cursors are used. The file is not opened here; the first
     * getReadableDatabase or getWritableDatabase call opens it, and that is the moment onCreate
     * runs for a new install.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs every SCHEMA statement in array order on a new database. Each is a plain CREATE TABLE
     * without IF NOT EXISTS, so a second statement for a table that already exists would make
     * execSQL throw and stop the creation; that is why SCHEMA must name each table once.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : SCHEMA) {
            // execSQL takes no bound arguments here, and each array entry must hold exactly one
            // statement, because execSQL runs only a single SQL statement per call.
            db.execSQL(sql);
        }
    }

    /**
     * Left without steps: the helper calls it only when DATABASE_VERSION exceeds the version
     * stored in the file, which does not happen while the constant stays 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * One CREATE TABLE per table; each table is written once.
     */
    private static final String[] SCHEMA = {
            // ---- tables: sign-in and master data ----
            "CREATE TABLE BLOCK (block_unique_id TEXT, blk_id TEXT, block_code_census TEXT, block_code_nhm TEXT, block_code_mcts TEXT, block_code_hmis TEXT, block_name TEXT, sync INTEGER)",
            "CREATE TABLE DISTRICT (dst_id TEXT, district_code_census TEXT, district_code_nhm TEXT, district_code_mcts TEXT, district_code_hmis TEXT, district_name TEXT, sync INTEGER)",
            "CREATE TABLE STATE (stateid TEXT, state_code TEXT, state_name TEXT, sync INTEGER)",
            "CREATE TABLE SUB_CENTER (subcenter_id TEXT, sub_center_code_nhm TEXT, sub_center_code_mcts TEXT, sub_center_code_hmis TEXT, sub_center_name TEXT, sync INTEGER)",
            "CREATE TABLE SUBCENTER_ADD_DATA (sc_running TEXT, bank_acno TEXT, name_of_bank TEXT, name_of_branch TEXT, ifsc_code TEXT, joint_acgp TEXT, population_covered TEXT, total_villages TEXT, delivery_point TEXT, anm_availability TEXT, subcenter_id TEXT, sync INTEGER)",
            "CREATE TABLE VILLAGE (village_id TEXT, village_code_nhm TEXT, village_code_mcts TEXT, villagerevenue_id TEXT, village_name TEXT, sync INTEGER)",
            "CREATE TABLE AASHA (id TEXT, name_of_asha TEXT, husband_name TEXT, village_id TEXT, population TEXT, age TEXT, caste_code TEXT, educational_qualification TEXT, working_since TEXT, wether_selected_as_asha TEXT, wether_currently_working TEXT, reason TEXT, response TEXT, bank_account TEXT, name_of_bank TEXT, name_of_branch TEXT, no_of_adhar_card TEXT, asha_mobile_no TEXT, seven_days_training TEXT, twelve_days_training TEXT, four_days_training TEXT, eight_days_training TEXT, ten_days_training TEXT, other_villages TEXT, percentage_of_marks_firstphase TEXT, percentage_of_marks_secondphase TEXT, percnt_of_third_phase TEXT, percent_marks_fourthphase TEXT, details_of_other_training TEXT, sync INTEGER)",
            "CREATE TABLE ANM (anm_name TEXT, anm_mobile TEXT, cug_mobile TEXT, anm_age TEXT, anm_id TEXT, job_type TEXT, caste TEXT, date_of_joining TEXT, training_sba TEXT, training_imnci TEXT, training_nssk TEXT, training_iycf TEXT, training_iucd TEXT, training_ri TEXT, subcenter_id TEXT, sync INTEGER)",
            "CREATE TABLE REVENUE_VILLAGE (id TEXT, block_id TEXT, villagecode_census TEXT, villagename_census TEXT, sync INTEGER)",
            "CREATE TABLE HW_HOUSEHOLD_DATA (household_roaster_id TEXT, households_member_id TEXT, person_name TEXT, person_relation TEXT, sex TEXT, dob TEXT, idcard_no TEXT, domicile TEXT, mobile_number TEXT, year_age TEXT, month_age TEXT, maritial_status TEXT, id_card_type TEXT, subcenter_id TEXT, user_id TEXT, android_insert TEXT, goi_id TEXT, father_husband TEXT, owner_mobile_no TEXT, education_status TEXT, general_domicile_status TEXT, android_update TEXT, sync INTEGER)",
            "CREATE TABLE HW_MASTER_DATA (household_roster_id TEXT, district_id TEXT, phc_name TEXT, anm_id TEXT, asha_id TEXT, village_id TEXT, house_number TEXT, head_name TEXT, address TEXT, member_died TEXT, child_under5_die TEXT, preganant_lady_die TEXT, household_religion TEXT, household_caste TEXT, source_of_drinking TEXT, toilet_facility TEXT, type_of_house TEXT, household_goods TEXT, goods_list TEXT, health_policy TEXT, household_rsby TEXT, light_source TEXT, cooking_fuel TEXT, android_insert TEXT, subcenter_id TEXT, user_id TEXT, janarogya_reg TEXT, policy_number TEXT, policy_type TEXT, five_yr_tb TEXT, five_yr_heart TEXT, five_yr_diabetes TEXT, five_yr_cancer TEXT, five_yr_aids TEXT, five_yr_other_disease TEXT, status TEXT, sync INTEGER)",
            "CREATE TABLE HW_HOUSEHOLD_LS (household_roster_id TEXT, family_member_unique_id TEXT, does_smoke TEXT, drink_alcohol TEXT, physical_activities TEXT, waist_measurement TEXT, shortness_of_breathe TEXT, cough_more TEXT, blood_sputum TEXT, history_of_fits TEXT, difficult_mouth_opening TEXT, mouth_ulser TEXT, anychange_intone TEXT, lump_in_breast TEXT, blood_stained TEXT, change_in_shape TEXT, bleeding_between TEXT, bleeding_after_menopause TEXT, bleeding_after_intercourse TEXT, foul_smelling TEXT, fever_more_2w TEXT, weight_loss TEXT, sleeping_problem TEXT, tb_medicine_continue TEXT, tb_patient TEXT, skin_spot TEXT, finger_problem TEXT, pam_toe_problem TEXT, high_bp_prob_family TEXT, heart_prob_family TEXT, sugar_prob_family TEXT, occupation_exposure TEXT, tb_history TEXT, age_menarche TEXT, is_pregnant TEXT, last_menstrual_period TEXT, is_lactating TEXT, is_regular_period TEXT, is_bleeding TEXT, is_menopause TEXT, duration_menopause TEXT, android_insert TEXT, subcenter_id TEXT, user_id TEXT, sync INTEGER)",
            "CREATE TABLE services_master (id TEXT, service_name TEXT, image_code TEXT, created_date TEXT, updated_date TEXT, position TEXT, status TEXT)",
            "CREATE TABLE subservices_master (subservice_id TEXT, subservice_name TEXT, services_id TEXT, image_code TEXT, created_date TEXT, updated_date TEXT, position TEXT, status TEXT)",
            "CREATE TABLE section_master (section_id TEXT, section_name TEXT, service_id TEXT, subservice_id TEXT, created_date TEXT, updated_date TEXT, position TEXT, status TEXT)",
            "CREATE TABLE question (question_type TEXT, question_id TEXT, subservice_id TEXT, option_order TEXT, question_text TEXT, section_id TEXT, service_id TEXT, options TEXT, created_date TEXT, updated_date TEXT, position TEXT, validation TEXT, help_text TEXT, status TEXT, ref_questions_id TEXT, render_flag TEXT, test_applicable TEXT, gender TEXT, min_age INTEGER, max_age INTEGER, user_for TEXT)",
            "CREATE TABLE drug_master (drug_name TEXT, drug_from TEXT, drug_group_id TEXT, drug_code TEXT, packing TEXT, subservice_id TEXT, service_id TEXT, id TEXT, created_date TEXT, updated_date TEXT, position TEXT, validation TEXT, Strength TEXT, status TEXT)",
            "CREATE TABLE drug_group (drup_group_name TEXT, drug_group_id TEXT, created_date TEXT, updated_date TEXT, position TEXT, status TEXT)",
            "CREATE TABLE vacc_master (id INTEGER, dose TEXT, site TEXT, route TEXT, given_age TEXT, vacc_name TEXT, status INTEGER)",
            "CREATE TABLE height_weight (height TEXT, male_weight TEXT, female_weight TEXT)",
            "CREATE TABLE NCD_DETAILS (household_roster_id TEXT, household_member_unique_id TEXT, Ailment_Name TEXT, Suffering_Ailment TEXT, Date_Diagnosis TEXT, Taking_Treatment TEXT, Place_Treatment TEXT, Date_Treatment TEXT, Treatment_Continuing TEXT, Facing_Diffculty TEXT, Reason_Stop_Treatment TEXT, Date_Stopped_Treatment TEXT, Remark TEXT, subcenter_id TEXT, user_id TEXT, sync TEXT)",
            "CREATE TABLE referal (encounter_id TEXT, patient_id TEXT, refer_to TEXT, referal_status TEXT, referal_by TEXT, referal_date TEXT, service_id TEXT, subservice_id TEXT, referal_update_date TEXT, referal_status_update_by TEXT, user_id TEXT, sync TEXT)",
            "CREATE TABLE follow_up (encounter_id TEXT, patient_id TEXT, next_visit_date TEXT, subservice_id TEXT, service_id TEXT, user_id TEXT, actual_visit_date TEXT, remark TEXT, sync TEXT)",
            "CREATE TABLE encounter (encounter_id TEXT, patient_id TEXT, encounter_status TEXT, subservice_id TEXT, service_id TEXT, encounter_date TEXT, user_id TEXT, sync TEXT)",
            "CREATE TABLE Answers (question_id TEXT, encounter_id TEXT, answer TEXT, answer_anc TEXT, created_date TEXT, updated_date TEXT, sync TEXT)",
            "CREATE TABLE IDENTIFICATION (id INTEGER PRIMARY KEY AUTOINCREMENT, district_id INTEGER, block_id INTEGER, phc_chc INTEGER, subcenter_id INTEGER, no_of_villages INTEGER, village_id INTEGER, no_of_villages_made INTEGER, interviewer_id TEXT, anm_id INTEGER, anm_mobileno TEXT, financial_year TEXT, month INTEGER, year INTEGER, data_enteredby TEXT, modified_by TEXT, server_status INTEGER, identification_id TEXT, sync INTEGER)",
            "CREATE TABLE INFRASTRUCTURE (id INTEGER PRIMARY KEY AUTOINCREMENT, sc_owned TEXT, sc_delivery TEXT, sc_road TEXT, sc_wall TEXT, sc_labourroom TEXT, sc_extra_room TEXT, sc_elec_connection TEXT, sc_generator TEXT, sc_labroom_elec TEXT, sc_toilet TEXT, sc_bed TEXT, sc_labroom_piped TEXT, sc_water_supply TEXT, sc_water_other TEXT, sc_hand_wash TEXT, sc_bucket_storage TEXT, sc_anm_resides TEXT, sc_vehicle TEXT, sc_waste_disposal TEXT, sc_waste_othertxt TEXT, identification_id TEXT, subcenter_id TEXT, financial_year TEXT, month INTEGER, year INTEGER, data_enteredby TEXT, modified_by TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE LIST_FACILITIES (id INTEGER PRIMARY KEY AUTOINCREMENT, name_of_facility TEXT, revenuevillage_id TEXT, village_census TEXT, type_of_facility INTEGER, identification_id TEXT, subcenter_id TEXT, financial_year TEXT, month INTEGER, year INTEGER, data_enteredby TEXT, modified_by TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE DRUG_SUPPLY (id INTEGER PRIMARY KEY AUTOINCREMENT, iron_folic_large TEXT, iron_folic_large_no TEXT, iron_folic_small TEXT, iron_folic_small_no TEXT, ifa_syrup TEXT, ifa_syrup_no TEXT, vit_syrup TEXT, vit_syrup_no TEXT, inj_oxytocin TEXT, inj_oxytocin_no TEXT, inj_hyoscine TEXT, inj_hyoscine_no TEXT, inj_methergine TEXT, inj_methergine_no TEXT, methylegrometrine TEXT, methylegrometrine_no TEXT, misoprostol TEXT, misoprostol_no TEXT, magnesium_sulphate TEXT, magnesium_sulphate_no TEXT, betamethasone TEXT, betamethasone_no TEXT, amoxycillin TEXT, amoxycillin_no TEXT, camoxycillin TEXT, camoxycillin_no TEXT, campicillin TEXT, campicillin_no TEXT, tinidazole TEXT, tinidazole_no TEXT, cloxacillin TEXT, cloxacillin_no TEXT, erythromycin TEXT, erythromycin_no TEXT, metronidazole TEXT, metronidazole_no TEXT, albendazole TEXT, albendazole_no TEXT, salbendazole TEXT, salbendazole_no TEXT, dicyclomine TEXT, dicyclomine_no TEXT, paracetamol TEXT, paracetamol_no TEXT, inj_paracetamol TEXT, inj_paracetamol_no TEXT, ibuprofen TEXT, ibuprofen_no TEXT, diclofenac TEXT, diclofenac_no TEXT, eye_ointment TEXT, eye_ointment_no TEXT, lidocaine TEXT, lidocaine_no TEXT, demperidon_drop TEXT, demperidon_drop_no TEXT, iodine_ointment TEXT, iodine_ointment_no TEXT, paracetamol_drops TEXT, paracetamol_drops_no TEXT, dicyclomine_drops TEXT, dicyclomine_drops_no TEXT, ors_packets TEXT, ors_packets_no TEXT, ringer_lactate TEXT, ringer_lactate_no TEXT, dextrose TEXT, dextrose_no TEXT, sodium TEXT, sodium_no TEXT, condoms TEXT, condoms_no TEXT, oral_pills TEXT, oral_pills_no TEXT, ecp TEXT, ecp_no TEXT, iucd TEXT, iucd_no TEXT, urethral_catheters TEXT, urethral_catheters_no TEXT, iv_cannuals TEXT, iv_cannuals_no TEXT, disposable_syringes TEXT, disposable_syringes_no TEXT, disposable_gloves TEXT, disposable_gloves_no TEXT, urinealb_strips TEXT, urinealb_strips_no TEXT, urinesugar_strips TEXT, urinesugar_strips_no TEXT, urinepreg_strips TEXT, urinepreg_strips_no TEXT, absorbent_cotton_wool TEXT, absorbent_cotton_wool_no TEXT, absorbent_guaze TEXT, absorbent_guaze_no TEXT, surgical_gloves TEXT, surgical_gloves_no TEXT, surgical_spirits TEXT, surgical_spirits_no TEXT, povidone_sol TEXT, povidone_sol_no TEXT, partograph_charts TEXT, partograph_charts_no TEXT, mcp_card TEXT, mcp_card_no TEXT, elg_couple_reg TEXT, rch_register TEXT, vhnd_formats TEXT, delivery_reg TEXT, referral_reg TEXT, stock_reg TEXT, child_immu_reg TEXT, identification_id TEXT, month INTEGER, year INTEGER, financial_year TEXT, subcenter_id TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE HUMAN_RESOURCE (id INTEGER PRIMARY KEY AUTOINCREMENT, anm_position INTEGER, anm_appointment INTEGER, anm_trained_sba INTEGER, anm_workingsince TEXT, addanm_position INTEGER, addanm_appointed INTEGER, addanm_trained_sba INTEGER, addanm_workingsince TEXT, malehw_position INTEGER, malehw_appointed INTEGER, malehw_trained_sba INTEGER, malehw_workingsince TEXT, identification_id TEXT, data_enteredby TEXT, modified_by TEXT, month INTEGER, year INTEGER, financial_year TEXT, subcenter_id TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE RMNCH (id INTEGER PRIMARY KEY AUTOINCREMENT, bp_machine INTEGER, bp_machine_no TEXT, stethoscope INTEGER, stethoscope_no TEXT, fetoscope INTEGER, fetoscope_no TEXT, adult_weighing_scale INTEGER, adult_weighing_scale_no TEXT, infant_weight_scale INTEGER, infant_weight_scale_no TEXT, inch_tape INTEGER, inch_tape_no TEXT, thermometer INTEGER, thermometer_no TEXT, haemoglobinometer INTEGER, haemoglobinometer_no TEXT, kidney_trays INTEGER, kidney_trays_no TEXT, dressing_drum INTEGER, dressing_drum_no TEXT, cheatle_forceps INTEGER, cheatle_forceps_no TEXT, cord_cutting INTEGER, cord_cutting_no TEXT, artery_forceps INTEGER, artery_forceps_no TEXT, sponge_holder INTEGER, sponge_holder_no TEXT, iv_stand INTEGER, iv_stand_no TEXT, iv_sets INTEGER, iv_sets_no TEXT, sponge_holding INTEGER, sponge_holding_no TEXT, neonatal_bag INTEGER, neonatal_bag_no TEXT, disposal_kits INTEGER, disposal_kits_no TEXT, radiant_warmer INTEGER, radiant_warmer_no TEXT, oxygen_cylinder INTEGER, oxygen_cylinder_no TEXT, nasal_catheter INTEGER, nasal_catheter_no TEXT, mucus_extractor INTEGER, mucus_extractor_no TEXT, iucd_kit INTEGER, iucd_kit_no TEXT, vaccine_carrier INTEGER, vaccine_carrier_no TEXT, ice_pack_box INTEGER, ice_pack_box_no TEXT, bed INTEGER, bed_no TEXT, bedside_screen INTEGER, bedside_screen_no TEXT, footstep INTEGER, footstep_no TEXT, labour_table INTEGER, labour_table_no TEXT, mackintosh_sheet INTEGER, mackintosh_sheet_no TEXT, saucepan INTEGER, saucepan_no TEXT, lamp INTEGER, lamp_no TEXT, kerosene_stove INTEGER, kerosene_stove_no TEXT, tub INTEGER, tub_no TEXT, mugs INTEGER, mugs_no TEXT, basin INTEGER, basin_no TEXT, colour_coded_bins INTEGER, colour_coded_bins_no TEXT, bleaching_powder INTEGER, bleaching_powder_no TEXT, examination_table INTEGER, examination_table_no TEXT, chair INTEGER, chair_no TEXT, benches INTEGER, benches_no TEXT, dari INTEGER, dari_no TEXT, bp_nc_disease INTEGER, bp_nc_disease_no TEXT, bp_stethoscope INTEGER, bp_stethoscope_no TEXT, glucometer INTEGER, glucometer_no TEXT, mouth_mirror INTEGER, mouth_mirror_no TEXT, torch_white_light INTEGER, torch_white_light_no TEXT, wooden_spoon_retract INTEGER, wooden_spoon_retract_no TEXT, big_mirror INTEGER, big_mirror_no TEXT, sulphuric_acid INTEGER, sulphuric_acid_no TEXT, acetic_acid INTEGER, acetic_acid_no TEXT, benedicts_sol INTEGER, benedicts_sol_no TEXT, test_tubes INTEGER, test_tubes_no TEXT, spirit_lamp INTEGER, spirit_lamp_no TEXT, spec_coll_bottle INTEGER, spec_coll_bottle_no TEXT, test_tube_holder INTEGER, test_tube_holder_no TEXT, identification_id TEXT, financial_year TEXT, month INTEGER, year INTEGER, subcenter_id TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE PROTOCOL_STATUS (id INTEGER PRIMARY KEY AUTOINCREMENT, hand_wash_dp INTEGER, infection_dp INTEGER, bleaching_dp INTEGER, instrument_dp INTEGER, antinatal_dp INTEGER, partograph_dp INTEGER, mothercare_dp INTEGER, bleedingbefore_dp INTEGER, bleedingafter_dp INTEGER, eclampsia_dp INTEGER, pphmgmt_dp INTEGER, amtsl_dp INTEGER, newborn_dp INTEGER, breastfeed_dp INTEGER, postnatal_dp INTEGER, postcare_dp INTEGER, identification_id TEXT, financial_year TEXT, month INTEGER, year INTEGER, subcenter_id TEXT, data_enteredby TEXT, modified_by TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE SERVICE_STATISTICS (id INTEGER PRIMARY KEY AUTOINCREMENT, no_of_pregw INTEGER, no_of_pregw_reg INTEGER, no_of_home_delivery INTEGER, no_of_nonsba INTEGER, no_of_deliveries INTEGER, no_of_live_births INTEGER, no_of_infants_opv INTEGER, no_of_infants_bcg INTEGER, no_of_infants_hepbo INTEGER, no_of_infants_measles INTEGER, no_of_pregw_ref_hc INTEGER, no_of_neonatal_deaths INTEGER, no_of_postneonatal_deaths INTEGER, no_of_maternal_deaths INTEGER, no_of_thrty_bp_male INTEGER, no_of_thrty_bp_female INTEGER, no_of_thrty_diabetes_male INTEGER, no_of_thrty_diabetes_female INTEGER, no_of_thrty_visual_male INTEGER, no_of_thrty_visual_female INTEGER, no_of_thrty_cervical_male INTEGER, no_of_thrty_cancer_male INTEGER, identification_id TEXT, month INTEGER, year INTEGER, financial_year TEXT, subcenter_id TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE UNTIED_FUNDS (id INTEGER PRIMARY KEY AUTOINCREMENT, sc_receive_united_funds INTEGER, sc_amount_received INTEGER, sc_amt_rec_date TEXT, sc_amt_utilised INTEGER, sc_items TEXT, sc_amount TEXT, sc_fund_nxtyr INTEGER, sc_nxtyr_amt TEXT, identification_id TEXT, month INTEGER, year INTEGER, financial_year TEXT, subcenter_id TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE DETAILS_OF_VILLAGES (id INTEGER PRIMARY KEY AUTOINCREMENT, revenue_villageid TEXT, village_census_code TEXT, anganwadi_sanctioned TEXT, anganwadi_position TEXT, asha_sanctioned TEXT, asha_position TEXT, village_population TEXT, vhsnc_formed TEXT, identification_id TEXT, month INTEGER, year INTEGER, data_enteredby TEXT, modified_by TEXT, financial_year TEXT, subcenter_id TEXT, server_status INTEGER, sync INTEGER)",
            "CREATE TABLE PROFILE (sc_unique_id TEXT, profile_fullname TEXT, profile_sex TEXT, profile_dob TEXT, profile_doj TEXT, profile_education INTEGER, profile_mobile_no TEXT, profile_secondary_mobile_no TEXT, profile_address TEXT, profile_email TEXT, subcenter_id TEXT, profile_district_name TEXT, profile_block_name TEXT, user_id TEXT, profile_image BLOB, financial_year TEXT, sync INTEGER)",
            // ---- tables: hub ----
            "CREATE TABLE immunization (vacc_id TEXT, encounter_id TEXT, patient_id TEXT, vacc_date TEXT, status TEXT, sync TEXT)",
            // ---- tables: enumeration ----
            "CREATE TABLE VHND_PLAN (id TEXT, plan_date TEXT, held_date TEXT, anm_id TEXT, asha_id TEXT, beneficiary TEXT)",
            "CREATE TABLE VHNC_MEETING (meeting_id TEXT, meeting_date TEXT, meeting_place TEXT, chairman TEXT, members_participated TEXT)",
            "CREATE TABLE AAA_MEETING (meeting_id TEXT, meeting_date TEXT, anm_id TEXT, asha_id TEXT, anganwadi TEXT, remarks TEXT)",
            // ---- tables: lifestyle and NCD ----
            // ---- tables: search and services ----
            // ---- tables: visit form ----
            "CREATE TABLE field_state (question_id TEXT PRIMARY KEY, state TEXT)",
            // ---- tables: encounter and lists ----
            // ---- tables: daily entry ----
            "CREATE TABLE DAILY_REPORT (question_id TEXT, question TEXT, question_type TEXT, get_achievement TEXT, set_target TEXT)",
            // ---- tables: gap-analysis survey ----
            // ---- tables: gap-analysis checklists ----
    };

    // ---- methods: sign-in and master data ----

    /**
     * The tables the sign-in import fills; all are emptied before a new import.
     */
    private static final String[] MASTER_TABLES = {
            "BLOCK", "DISTRICT", "STATE", "SUB_CENTER", "SUBCENTER_ADD_DATA", "VILLAGE", "AASHA", "ANM",
            "REVENUE_VILLAGE", "HW_HOUSEHOLD_DATA", "HW_MASTER_DATA", "HW_HOUSEHOLD_LS", "services_master",
            "subservices_master", "section_master", "question", "drug_master", "drug_group", "vacc_master",
            "height_weight", "NCD_DETAILS", "referal", "follow_up", "encounter", "Answers", "IDENTIFICATION",
            "INFRASTRUCTURE", "LIST_FACILITIES", "DRUG_SUPPLY", "HUMAN_RESOURCE", "RMNCH", "PROTOCOL_STATUS",
            "SERVICE_STATISTICS", "UNTIED_FUNDS", "DETAILS_OF_VILLAGES", "PROFILE"
    };

    /**
     * Empties every table named in MASTER_TABLES before a fresh sign-in import. The list also
     * holds the household, lifestyle, NCD, encounter, answer, referral, follow-up, survey and
     * PROFILE tables, so rows entered on the device and not yet uploaded are removed too. Tables
     * left out of the list, such as immunization, VHND_PLAN, VHNC_MEETING, AAA_MEETING,
     * field_state and DAILY_REPORT, keep their rows. The deletes run one by one without a
     * surrounding transaction.
     */
    public void clearMasterData() {
        // Fetched once for the loop; getWritableDatabase returns the same cached connection each
        // time, so this only avoids repeating the call.
        SQLiteDatabase db = getWritableDatabase();
        for (String table : MASTER_TABLES) {
            // A null where clause deletes every row but keeps the table and its columns, so the
            // later insert methods can write into it straight away.
            db.delete(table, null, null);
        }
    }

    /**
     * Zero means no profile row has been saved since the last clear, which lets a caller choose
     * between saveProfile and updateProfile.
     */
    public int getProfileCount() {
        return getCount("SELECT COUNT(*) FROM PROFILE");
    }

    /** The profile rows as a JSON array text, keyed by column name. */
    public String getProfileJson() {
        // JSONArray.toString gives compact text without indentation; the same rows are built by
        // getProfileData.
        return getProfileData().toString();
    }

    /** The profile rows as a JSON array, keyed by column name; the photo as Base64 text. */
    public JSONArray getProfileData() {
        // Unlike getRowsJson, this reader keeps column types: integers stay numbers, the photo
        // blob becomes Base64 text, and SQL NULL becomes an empty string.
        JSONArray rows = new JSONArray();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM PROFILE", null);
        try {
            // One JSON object per PROFILE row; PROFILE has no key, so if saveProfile ran twice
            // without a clear, the array holds two objects.
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getType reports the storage class of this row's value, not the declared
                    // column type, so a number stored in a TEXT column still takes the string
                    // branch only if SQLite kept it as text.
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_INTEGER) {
                        // Integers are read as long so large values such as ids are not cut down
                        // to int range; profile_education and sync land here when stored as
                        // integers.
                        row.put(cursor.getColumnName(i), cursor.getLong(i));
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        // NO_WRAP keeps the Base64 text on one line, without the newline
                        // characters the default flags insert every 76 characters, so the photo is
                        // a single clean JSON string value.
                        row.put(cursor.getColumnName(i), Base64.encodeToString(cursor.getBlob(i), Base64.NO_WRAP));
                    } else {
                        // Text and real values go through getString; NULL becomes "" so the
                        // receiver always finds a string for a missing field, where getRowsJson
                        // would write JSON null.
                        row.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_NULL ? "" : cursor.getString(i));
                    }
                }
                rows.put(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Always adds a new PROFILE row; sc_unique_id is written only here, never by updateProfile.
     * Returns false when insert reports -1, which SQLiteDatabase.insert gives on failure instead
     * of throwing.
     */
    public boolean saveProfile(ProfileData profile, String financialYear, int sync) {
        ContentValues values = profileValues(profile, financialYear, sync);
        values.put("sc_unique_id", profile.getScUniqueId());
        values.put("subcenter_id", profile.getSubcenterId());
        return getWritableDatabase().insert("PROFILE", null, values) != -1;
    }

    /** Updates the stored profile row; the sub-center ids are kept when the profile holds none. */
    public boolean updateProfile(ProfileData profile, int sync, String financialYear) {
        // The same column set as saveProfile, minus sc_unique_id, so the unique id set at the
        // first save never changes on later edits.
        ContentValues values = profileValues(profile, financialYear, sync);
        // A null sub-centre id is left out of the values so the stored subcenter_id stays as it
        // was instead of being overwritten with NULL.
        if (profile.getSubcenterId() != null) {
            values.put("subcenter_id", profile.getSubcenterId());
        }
        // A null where clause rewrites every PROFILE row. It returns false when PROFILE is empty,
        // because then no row changes; a first profile must come in through saveProfile.
        return getWritableDatabase().update("PROFILE", values, null, null) > 0;
    }

    /**
     * Shared column mapping for saveProfile and updateProfile, so both write the same profile
     * fields and the sync flag the caller gives; the photo value goes into the BLOB column that
     * getProfileData later Base64-encodes.
     */
    private ContentValues profileValues(ProfileData profile, String financialYear, int sync) {
        ContentValues values = new ContentValues();
        values.put("profile_fullname", profile.getFullName());
        values.put("profile_sex", profile.getGender());
        values.put("profile_dob", profile.getDob());
        values.put("profile_doj", profile.getDoj());
        // profile_education is declared INTEGER, so SQLite stores a numeric education code as an
        // integer and getProfileData sends it back as a JSON number.
        values.put("profile_education", profile.getEducation());
        values.put("profile_mobile_no", profile.getMobileNo());
        values.put("profile_secondary_mobile_no", profile.getSecondaryMobileNo());
        values.put("profile_address", profile.getAddress());
        values.put("profile_email", profile.getEmail());
        values.put("profile_district_name", profile.getDistrictName());
        values.put("profile_block_name", profile.getBlockName());
        values.put("user_id", profile.getUserId());
        values.put("profile_image", profile.getPhoto());
        values.put("financial_year", financialYear);
        // The caller picks the flag: 0 marks the profile as waiting for upload, any other value as
        // already in step with the server.
        values.put("sync", sync);
        return values;
    }

    /**
     * Clears only PROFILE; clearMasterData also clears it along with the other imported tables.
     */
    public void clearProfiles() {
        getWritableDatabase().delete("PROFILE", null, null);
    }

    /**
     * One BLOCK row per call. BLOCK has no key, so importing the same block twice stores two rows,
     * and getBlockDetails then reads whichever row the query returns first.
     */
    public boolean insertBlock(BlockEntity block, int sync) {
        ContentValues values = new ContentValues();
        values.put("block_unique_id", block.getBlockUniqueId());
        values.put("blk_id", block.getBlockId());
        values.put("block_code_census", block.getBlockCodeCensus());
        values.put("block_code_nhm", block.getBlockCodeNhm());
        values.put("block_code_mcts", block.getBlockCodeMcts());
        values.put("block_code_hmis", block.getBlockCodeHmis());
        values.put("block_name", block.getBlockName());
        values.put("sync", sync);
        return getWritableDatabase().insert("BLOCK", null, values) != -1;
    }

    /**
     * Adds one DISTRICT row; getDistrictDetails later reads dst_id and district_name from the
     * first row only, so one district per import is what the readers expect.
     */
    public boolean insertDistrict(DistrictEntity district, int sync) {
        ContentValues values = new ContentValues();
        values.put("dst_id", district.getDistrictId());
        values.put("district_code_census", district.getDistrictCodeCensus());
        values.put("district_code_nhm", district.getDistrictCodeNhm());
        values.put("district_code_mcts", district.getDistrictCodeMcts());
        values.put("district_code_hmis", district.getDistrictCodeHmis());
        values.put("district_name", district.getDistrictName());
        values.put("sync", sync);
        return getWritableDatabase().insert("DISTRICT", null, values) != -1;
    }

    /**
     * Adds one STATE row with the caller's sync flag; STATE is one of the MASTER_TABLES emptied
     * before each import.
     */
    public boolean insertState(StateEntity state, int sync) {
        ContentValues values = new ContentValues();
        values.put("stateid", state.getStateId());
        values.put("state_code", state.getStateCode());
        values.put("state_name", state.getStateName());
        values.put("sync", sync);
        return getWritableDatabase().insert("STATE", null, values) != -1;
    }

    /**
     * Adds one SUB_CENTER row. getVillages, getAshaList and getSubcenterDetails all read
     * sub_center_name or subcenter_id from the first SUB_CENTER row, so this table is expected to
     * hold the signed-in sub-centre alone.
     */
    public boolean insertSubcenter(SubcenterEntity subcenter, int sync) {
        ContentValues values = new ContentValues();
        values.put("subcenter_id", subcenter.getSubcenterId());
        values.put("sub_center_code_nhm", subcenter.getSubCenterCodeNhm());
        values.put("sub_center_code_mcts", subcenter.getSubCenterCodeMcts());
        values.put("sub_center_code_hmis", subcenter.getSubCenterCodeHmis());
        values.put("sub_center_name", subcenter.getSubCenterName());
        values.put("sync", sync);
        return getWritableDatabase().insert("SUB_CENTER", null, values) != -1;
    }

    /**
     * Adds the sub-centre's extra data; getSubcenterVillageDetails reads total_villages and
     * population_covered back from the first row.
     */
    public boolean insertSubcenterAddData(SubcenterAddDataEntity subcenterAddData, int sync) {
        ContentValues values = new ContentValues();
        values.put("sc_running", subcenterAddData.getScRunning());
        // The bank account column is spelled bank_acno in the schema and fed from getBankDetails;
        // keys in ContentValues must match the schema names exactly or insert fails and returns
        // false.
        values.put("bank_acno", subcenterAddData.getBankDetails());
        values.put("name_of_bank", subcenterAddData.getNameOfBank());
        values.put("name_of_branch", subcenterAddData.getNameOfBranch());
        values.put("ifsc_code", subcenterAddData.getIfscCode());
        values.put("joint_acgp", subcenterAddData.getJointAcgp());
        values.put("population_covered", subcenterAddData.getPopulationCovered());
        values.put("total_villages", subcenterAddData.getTotalVillages());
        values.put("delivery_point", subcenterAddData.getDeliveryPoint());
        values.put("anm_availability", subcenterAddData.getAnmAvailability());
        values.put("subcenter_id", subcenterAddData.getSubcenterId());
        values.put("sync", sync);
        return getWritableDatabase().insert("SUBCENTER_ADD_DATA", null, values) != -1;
    }

    /**
     * Adds one VILLAGE row. village_id takes the entity's id, and villagerevenue_id is later
     * handed out by getVillages as the village code.
     */
    public boolean insertVillage(VillageEntity village, int sync) {
        ContentValues values = new ContentValues();
        values.put("village_id", village.getId());
        values.put("village_code_nhm", village.getVillageCodeNhm());
        values.put("village_code_mcts", village.getVillageCodeMcts());
        values.put("villagerevenue_id", village.getVillageRevenueId());
        values.put("village_name", village.getVillageName());
        values.put("sync", sync);
        return getWritableDatabase().insert("VILLAGE", null, values) != -1;
    }

    /**
     * Adds one AASHA row. other_villages holds a comma-separated id list read by
     * getExtraAshasByVillage, and population is summed per village by getVillagePopulation, so
     * both must keep those forms.
     */
    public boolean insertAsha(AshaEntity asha, int sync) {
        ContentValues values = new ContentValues();
        values.put("id", asha.getId());
        values.put("name_of_asha", asha.getNameOfAsha());
        values.put("husband_name", asha.getHusbandName());
        values.put("village_id", asha.getVillageId());
        values.put("population", asha.getPopulation());
        values.put("age", asha.getAge());
        values.put("caste_code", asha.getCasteCode());
        values.put("educational_qualification", asha.getEducationalQualification());
        values.put("working_since", asha.getWorkingSince());
        values.put("wether_selected_as_asha", asha.getSelectedAsAsha());
        values.put("wether_currently_working", asha.getCurrentlyWorking());
        values.put("reason", asha.getReason());
        values.put("response", asha.getResponse());
        values.put("bank_account", asha.getBankAccount());
        values.put("name_of_bank", asha.getNameOfBank());
        values.put("name_of_branch", asha.getNameOfBranch());
        values.put("no_of_adhar_card", asha.getAadharCardNo());
        values.put("asha_mobile_no", asha.getMobileNo());
        values.put("seven_days_training", asha.getSevenDaysTraining());
        values.put("twelve_days_training", asha.getTwelveDaysTraining());
        values.put("four_days_training", asha.getFourDaysTraining());
        values.put("eight_days_training", asha.getEightDaysTraining());
        values.put("ten_days_training", asha.getTenDaysTraining());
        values.put("other_villages", asha.getOtherVillages());
        values.put("percentage_of_marks_firstphase", asha.getFirstPhaseMarks());
        values.put("percentage_of_marks_secondphase", asha.getSecondPhaseMarks());
        values.put("percnt_of_third_phase", asha.getThirdPhaseMarks());
        values.put("percent_marks_fourthphase", asha.getFourthPhaseMarks());
        values.put("details_of_other_training", asha.getOtherTrainingDetails());
        values.put("sync", sync);
        return getWritableDatabase().insert("AASHA", null, values) != -1;
    }

    /**
     * Adds one ANM row; anm_id is the key used by getAnmName and returned by getAnmList.
     */
    public boolean insertAnm(AnmEntity anm, int sync) {
        ContentValues values = new ContentValues();
        values.put("anm_name", anm.getAnmName());
        values.put("anm_mobile", anm.getAnmMobile());
        values.put("cug_mobile", anm.getCugMobile());
        values.put("anm_age", anm.getAnmAge());
        values.put("anm_id", anm.getAnmId());
        values.put("job_type", anm.getJobType());
        values.put("caste", anm.getCaste());
        values.put("date_of_joining", anm.getDateOfJoining());
        values.put("training_sba", anm.getTrainingSba());
        values.put("training_imnci", anm.getTrainingImnci());
        values.put("training_nssk", anm.getTrainingNssk());
        values.put("training_iycf", anm.getTrainingIycf());
        values.put("training_iucd", anm.getTrainingIucd());
        values.put("training_ri", anm.getTrainingRi());
        values.put("subcenter_id", anm.getSubcenterId());
        values.put("sync", sync);
        return getWritableDatabase().insert("ANM", null, values) != -1;
    }

    /**
     * Adds one REVENUE_VILLAGE row; getRevenueVillage later finds it by the id column and returns
     * its census name and code.
     */
    public boolean insertRevenueVillage(RevenueVillageEntity revenueVillage, int sync) {
        ContentValues values = new ContentValues();
        values.put("id", revenueVillage.getId());
        values.put("block_id", revenueVillage.getBlockId());
        values.put("villagecode_census", revenueVillage.getVillageCodeCensus());
        values.put("villagename_census", revenueVillage.getVillageNameCensus());
        values.put("sync", sync);
        return getWritableDatabase().insert("REVENUE_VILLAGE", null, values) != -1;
    }

    /**
     * Bulk import of household members inside one transaction, so the whole list is written with
     * one commit. A row whose insert fails returns -1 without throwing and is skipped while the
     * rest still commit; an exception from a getter leaves the transaction unmarked, so
     * endTransaction rolls back every row of the list. An empty list commits nothing.
     * android_update is not part of the import and stays NULL.
     */
    public void insertFamilyMembers(ArrayList<FamilyMember> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (FamilyMember member : list) {
                ContentValues values = new ContentValues();
                // This table spells its household column household_roaster_id, unlike
                // household_roster_id in the other household tables; every reader and writer of
                // HW_HOUSEHOLD_DATA uses this spelling.
                values.put("household_roaster_id", member.getHouseholdRosterId());
                values.put("households_member_id", member.getMemberUniqueId());
                values.put("person_name", member.getPersonName());
                values.put("person_relation", member.getPersonRelation());
                values.put("sex", member.getSex());
                values.put("dob", member.getDob());
                values.put("idcard_no", member.getIdCardNo());
                values.put("domicile", member.getDomicile());
                values.put("mobile_number", member.getMobileNumber());
                values.put("year_age", member.getYearAge());
                values.put("month_age", member.getMonthAge());
                values.put("maritial_status", member.getMaritalStatus());
                values.put("id_card_type", member.getIdCardType());
                values.put("subcenter_id", member.getSubcenterId());
                values.put("user_id", member.getUserId());
                values.put("android_insert", member.getAndroidInsert());
                values.put("goi_id", member.getGoiId());
                values.put("father_husband", member.getFatherHusband());
                values.put("owner_mobile_no", member.getOwnerMobileNo());
                values.put("education_status", member.getEducationStatus());
                values.put("general_domicile_status", member.getGeneralDomicileStatus());
                // The sync value comes from each imported member, so rows the server sends as
                // already uploaded keep that state.
                values.put("sync", member.getSync());
                db.insert("HW_HOUSEHOLD_DATA", null, values);
            }
            // Marked successful only after the loop finishes; endTransaction in the finally block
            // then commits, and without this call it would roll back every insert.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of household master rows in one transaction, following the same rules as
     * insertFamilyMembers. policy_number, policy_type, the five_yr columns and status are not
     * imported and stay NULL until saveCharacteristics writes them.
     */
    public void insertHouseholdMasters(ArrayList<HouseholdMaster> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (HouseholdMaster master : list) {
                ContentValues values = new ContentValues();
                values.put("household_roster_id", master.getHouseholdRosterId());
                values.put("district_id", master.getDistrictId());
                values.put("phc_name", master.getPhcName());
                values.put("anm_id", master.getAnmId());
                values.put("asha_id", master.getAshaId());
                values.put("village_id", master.getVillageId());
                values.put("house_number", master.getHouseNumber());
                values.put("head_name", master.getHeadName());
                values.put("address", master.getAddress());
                values.put("member_died", master.getMemberDied());
                values.put("child_under5_die", master.getChildUnder5Died());
                values.put("preganant_lady_die", master.getPregnantLadyDied());
                values.put("household_religion", master.getHouseholdReligion());
                values.put("household_caste", master.getHouseholdCaste());
                values.put("source_of_drinking", master.getSourceOfDrinking());
                values.put("toilet_facility", master.getToiletFacility());
                values.put("type_of_house", master.getTypeOfHouse());
                values.put("household_goods", master.getHouseholdGoods());
                values.put("goods_list", master.getGoodsList());
                values.put("health_policy", master.getHealthPolicy());
                values.put("household_rsby", master.getHouseholdRsby());
                values.put("light_source", master.getLightSource());
                values.put("cooking_fuel", master.getCookingFuel());
                values.put("android_insert", master.getAndroidInsert());
                values.put("subcenter_id", master.getSubcenterId());
                values.put("user_id", master.getUserId());
                values.put("janarogya_reg", master.getJanarogyaReg());
                values.put("sync", master.getSync());
                db.insert("HW_MASTER_DATA", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of lifestyle rows, one per member, in one transaction; saveLifeStyle later
     * replaces a member's row by deleting on household_roster_id and family_member_unique_id
     * before inserting.
     */
    public void insertHouseholdLifestyles(ArrayList<HouseholdLifestyleEntity> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (HouseholdLifestyleEntity lifestyle : list) {
                ContentValues values = new ContentValues();
                values.put("household_roster_id", lifestyle.getHouseholdRosterId());
                values.put("family_member_unique_id", lifestyle.getFamilyMemberUniqueId());
                values.put("does_smoke", lifestyle.getDoesSmoke());
                values.put("drink_alcohol", lifestyle.getDrinkAlcohol());
                values.put("physical_activities", lifestyle.getPhysicalActivities());
                values.put("waist_measurement", lifestyle.getWaistMeasurement());
                values.put("shortness_of_breathe", lifestyle.getShortnessOfBreath());
                values.put("cough_more", lifestyle.getCoughMore());
                values.put("blood_sputum", lifestyle.getBloodSputum());
                values.put("history_of_fits", lifestyle.getHistoryOfFits());
                values.put("difficult_mouth_opening", lifestyle.getDifficultMouthOpening());
                values.put("mouth_ulser", lifestyle.getMouthUlcer());
                values.put("anychange_intone", lifestyle.getAnyChangeInTone());
                values.put("lump_in_breast", lifestyle.getLumpInBreast());
                values.put("blood_stained", lifestyle.getBloodStained());
                values.put("change_in_shape", lifestyle.getChangeInShape());
                values.put("bleeding_between", lifestyle.getBleedingBetween());
                values.put("bleeding_after_menopause", lifestyle.getBleedingAfterMenopause());
                values.put("bleeding_after_intercourse", lifestyle.getBleedingAfterIntercourse());
                values.put("foul_smelling", lifestyle.getFoulSmelling());
                values.put("fever_more_2w", lifestyle.getFeverMoreThan2Weeks());
                values.put("weight_loss", lifestyle.getWeightLoss());
                values.put("sleeping_problem", lifestyle.getSleepingProblem());
                values.put("tb_medicine_continue", lifestyle.getTbMedicineContinue());
                values.put("tb_patient", lifestyle.getTbPatient());
                values.put("skin_spot", lifestyle.getSkinSpot());
                values.put("finger_problem", lifestyle.getFingerProblem());
                values.put("pam_toe_problem", lifestyle.getPalmToeProblem());
                values.put("high_bp_prob_family", lifestyle.getHighBpProbFamily());
                values.put("heart_prob_family", lifestyle.getHeartProbFamily());
                values.put("sugar_prob_family", lifestyle.getSugarProbFamily());
                values.put("occupation_exposure", lifestyle.getOccupationExposure());
                values.put("tb_history", lifestyle.getTbHistory());
                values.put("age_menarche", lifestyle.getAgeMenarche());
                values.put("is_pregnant", lifestyle.getIsPregnant());
                values.put("last_menstrual_period", lifestyle.getLastMenstrualPeriod());
                values.put("is_lactating", lifestyle.getIsLactating());
                values.put("is_regular_period", lifestyle.getIsRegularPeriod());
                values.put("is_bleeding", lifestyle.getIsBleeding());
                values.put("is_menopause", lifestyle.getIsMenopause());
                values.put("duration_menopause", lifestyle.getDurationMenopause());
                values.put("android_insert", lifestyle.getAndroidInsert());
                values.put("subcenter_id", lifestyle.getSubcenterId());
                values.put("user_id", lifestyle.getUserId());
                values.put("sync", lifestyle.getSync());
                db.insert("HW_HOUSEHOLD_LS", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of the top-level services; getServices later orders them by position cast to
     * integer.
     */
    public void insertServices(ArrayList<Service2> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Service2 service : list) {
                ContentValues values = new ContentValues();
                values.put("id", service.getId());
                values.put("service_name", service.getServiceName());
                values.put("image_code", service.getImageCode());
                values.put("created_date", service.getCreatedDate());
                values.put("updated_date", service.getUpdatedDate());
                values.put("position", service.getPosition());
                values.put("status", service.getStatus());
                db.insert("services_master", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The Service model carries sub-service rows: its id goes into subservice_id and its service
     * id into services_id, the column getSubServices filters on.
     */
    public void insertSubServices(ArrayList<Service> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Service subService : list) {
                ContentValues values = new ContentValues();
                values.put("subservice_id", subService.getId());
                values.put("subservice_name", subService.getSubServiceName());
                values.put("services_id", subService.getServiceId());
                values.put("image_code", subService.getImageCode());
                values.put("created_date", subService.getCreatedDate());
                values.put("updated_date", subService.getUpdatedDate());
                values.put("position", subService.getPosition());
                values.put("status", subService.getStatus());
                db.insert("subservices_master", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of form sections; getSections later picks them by service_id or subservice_id
     * and orders them by position.
     */
    public void insertSections(ArrayList<Section> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Section section : list) {
                ContentValues values = new ContentValues();
                values.put("section_id", section.getSectionId());
                values.put("section_name", section.getSectionName());
                values.put("service_id", section.getServiceId());
                values.put("subservice_id", section.getSubServiceId());
                values.put("created_date", section.getCreatedDate());
                values.put("updated_date", section.getUpdatedDate());
                values.put("position", section.getPosition());
                values.put("status", section.getStatus());
                db.insert("section_master", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of form questions. ref_questions_id links a dependent field to the field that
     * reveals it, and getVisitItems and getDependentFieldIds both rely on it; min_age and max_age
     * go into INTEGER columns.
     */
    public void insertQuestions(ArrayList<VisitItem> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (VisitItem item : list) {
                ContentValues values = new ContentValues();
                values.put("question_type", item.getQuestionType());
                values.put("question_id", item.getQuestionId());
                values.put("subservice_id", item.getSubServiceId());
                values.put("option_order", item.getOptionOrder());
                values.put("question_text", item.getQuestionText());
                values.put("section_id", item.getSectionId());
                values.put("service_id", item.getServiceId());
                values.put("options", item.getOptions());
                values.put("created_date", item.getCreatedDate());
                values.put("updated_date", item.getUpdatedDate());
                values.put("position", item.getPosition());
                values.put("validation", item.getValidation());
                values.put("help_text", item.getHelpText());
                values.put("status", item.getStatus());
                values.put("ref_questions_id", item.getRefQuestionsId());
                values.put("render_flag", item.getRenderFlag());
                values.put("test_applicable", item.getTestApplicable());
                values.put("gender", item.getGender());
                values.put("min_age", item.getMinAge());
                values.put("max_age", item.getMaxAge());
                values.put("user_for", item.getUserFor());
                db.insert("question", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of the drug list; getSpinnerOptions later offers id, drug_name and packing for
     * one service or sub-service.
     */
    public void insertDrugs(ArrayList<DrugEntity> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (DrugEntity drug : list) {
                ContentValues values = new ContentValues();
                values.put("drug_name", drug.getDrugName());
                values.put("drug_from", drug.getDrugFrom());
                values.put("drug_group_id", drug.getDrugGroupId());
                values.put("drug_code", drug.getDrugCode());
                values.put("packing", drug.getPacking());
                values.put("subservice_id", drug.getSubServiceId());
                values.put("service_id", drug.getServiceId());
                values.put("id", drug.getId());
                values.put("created_date", drug.getCreatedDate());
                values.put("updated_date", drug.getUpdatedDate());
                values.put("position", drug.getPosition());
                values.put("validation", drug.getValidation());
                values.put("Strength", drug.getStrength());
                values.put("status", drug.getStatus());
                db.insert("drug_master", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The group name column is spelled drup_group_name in the schema, and the key here must match
     * it exactly for the value to be stored.
     */
    public void insertDrugGroups(ArrayList<DrugGroupEntity> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (DrugGroupEntity drugGroup : list) {
                ContentValues values = new ContentValues();
                values.put("drup_group_name", drugGroup.getDrugGroupName());
                values.put("drug_group_id", drugGroup.getDrugGroupId());
                values.put("created_date", drugGroup.getCreatedDate());
                values.put("updated_date", drugGroup.getUpdatedDate());
                values.put("position", drugGroup.getPosition());
                values.put("status", drugGroup.getStatus());
                db.insert("drug_group", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * vacc_master.id is an INTEGER column, and getVaccinations sorts by it, so numeric ids sort as
     * numbers, for example 2 before 10.
     */
    public void insertVaccinations(ArrayList<Vaccination> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Vaccination vaccination : list) {
                ContentValues values = new ContentValues();
                values.put("id", vaccination.getId());
                values.put("dose", vaccination.getDose());
                values.put("site", vaccination.getSite());
                values.put("route", vaccination.getRoute());
                values.put("given_age", vaccination.getGivenAge());
                values.put("vacc_name", vaccination.getVaccName());
                values.put("status", vaccination.getStatus());
                db.insert("vacc_master", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of the reference table; getStandardWeight matches its height column as text, so
     * heights must be stored in the same form callers later pass.
     */
    public void insertHeightWeights(ArrayList<HeightWeightEntity> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (HeightWeightEntity heightWeight : list) {
                ContentValues values = new ContentValues();
                values.put("height", heightWeight.getHeight());
                values.put("male_weight", heightWeight.getMaleWeight());
                values.put("female_weight", heightWeight.getFemaleWeight());
                db.insert("height_weight", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of NCD rows in its own transaction. saveNcdRecords also calls it inside an outer
     * transaction; Android nests the two, so these inserts commit only when the outer transaction
     * commits.
     */
    public void insertNcdDetails(ArrayList<NcdDetail> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (NcdDetail ncdDetail : list) {
                ContentValues values = new ContentValues();
                values.put("household_roster_id", ncdDetail.getHouseholdRosterId());
                values.put("household_member_unique_id", ncdDetail.getHouseholdMemberUniqueId());
                values.put("Ailment_Name", ncdDetail.getAilmentName());
                values.put("Suffering_Ailment", ncdDetail.getSufferingAilment());
                values.put("Date_Diagnosis", ncdDetail.getDateDiagnosis());
                values.put("Taking_Treatment", ncdDetail.getTakingTreatment());
                values.put("Place_Treatment", ncdDetail.getPlaceTreatment());
                values.put("Date_Treatment", ncdDetail.getDateTreatment());
                values.put("Treatment_Continuing", ncdDetail.getTreatmentContinuing());
                values.put("Facing_Diffculty", ncdDetail.getFacingDifficulty());
                values.put("Reason_Stop_Treatment", ncdDetail.getReasonStopTreatment());
                values.put("Date_Stopped_Treatment", ncdDetail.getDateStoppedTreatment());
                values.put("Remark", ncdDetail.getRemark());
                values.put("subcenter_id", ncdDetail.getSubcenterId());
                values.put("user_id", ncdDetail.getUserId());
                values.put("sync", ncdDetail.getSync());
                db.insert("NCD_DETAILS", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of referrals; the sync flag from each entity decides whether
     * getUnsyncedReferrals sends the row again.
     */
    public void insertReferals(ArrayList<ReferalEntity> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ReferalEntity referal : list) {
                ContentValues values = new ContentValues();
                values.put("encounter_id", referal.getEncounterId());
                values.put("patient_id", referal.getPatientId());
                values.put("refer_to", referal.getReferTo());
                values.put("referal_status", referal.getReferalStatus());
                values.put("referal_by", referal.getReferalBy());
                values.put("referal_date", referal.getReferalDate());
                values.put("service_id", referal.getServiceId());
                values.put("subservice_id", referal.getSubServiceId());
                values.put("referal_update_date", referal.getReferalUpdateDate());
                values.put("referal_status_update_by", referal.getReferalStatusUpdateBy());
                values.put("user_id", referal.getUserId());
                values.put("sync", referal.getSync());
                db.insert("referal", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of follow-ups; actual_visit_date and remark come from the server as they are, so
     * an open follow-up may hold SQL NULL there instead of the text "null" that insertFollowup
     * writes.
     */
    public void insertFollowups(ArrayList<FollowupItem> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (FollowupItem item : list) {
                ContentValues values = new ContentValues();
                values.put("encounter_id", item.getEncounterId());
                values.put("patient_id", item.getPatientId());
                values.put("next_visit_date", item.getNextVisitDate());
                values.put("subservice_id", item.getSubServiceId());
                values.put("service_id", item.getServiceId());
                values.put("user_id", item.getUserId());
                values.put("actual_visit_date", item.getActualDate());
                values.put("remark", item.getRemarks());
                values.put("sync", item.getSync());
                db.insert("follow_up", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of encounters; the entity's HRP value goes into encounter_status, the same
     * column updateIndicator writes and getEncounterIndicatorResult reads.
     */
    public void insertEncounters(ArrayList<OpdItem> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (OpdItem opdItem : list) {
                ContentValues values = new ContentValues();
                values.put("encounter_id", opdItem.getEncounterAppId());
                values.put("patient_id", opdItem.getPatientId());
                values.put("encounter_status", opdItem.getEncounterHrp());
                values.put("subservice_id", opdItem.getSubServiceId());
                values.put("service_id", opdItem.getServiceId());
                values.put("encounter_date", opdItem.getEncounterDate());
                values.put("user_id", opdItem.getUserId());
                values.put("sync", opdItem.getSync());
                db.insert("encounter", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Bulk import of answers; answer_anc holds the ANC visit number that getAncAnswers matches.
     */
    public void insertAnswers(ArrayList<AncAnswer> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (AncAnswer answer : list) {
                ContentValues values = new ContentValues();
                values.put("question_id", answer.getQuestionId());
                values.put("encounter_id", answer.getEncounterId());
                values.put("answer", answer.getAnswer());
                values.put("answer_anc", answer.getAnswerAnc());
                values.put("created_date", answer.getCreatedDate());
                values.put("updated_date", answer.getUpdatedDate());
                values.put("sync", answer.getSync());
                db.insert("Answers", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds the survey's IDENTIFICATION row. The integer id is assigned by AUTOINCREMENT; the
     * survey's link to its other tables is the identification_id text the caller supplies, and
     * status is stored as server_status beside the sync flag.
     */
    public boolean insertIdentification(int district_id, int block_id, int phc_chc, int subcenter_id,
            int no_of_villages, int village_id, int no_of_villages_made, String interviewer_id, int anm_id,
            String anm_mobileno, String financial_year, int month, int year, String data_enteredby,
            String modified_by_id, int status, String identification_id, int sync) {
        ContentValues values = new ContentValues();
        values.put("district_id", district_id);
        values.put("block_id", block_id);
        values.put("phc_chc", phc_chc);
        values.put("subcenter_id", subcenter_id);
        values.put("no_of_villages", no_of_villages);
        values.put("village_id", village_id);
        values.put("no_of_villages_made", no_of_villages_made);
        values.put("interviewer_id", interviewer_id);
        values.put("anm_id", anm_id);
        values.put("anm_mobileno", anm_mobileno);
        values.put("financial_year", financial_year);
        values.put("month", month);
        values.put("year", year);
        values.put("data_enteredby", data_enteredby);
        values.put("modified_by", modified_by_id);
        values.put("server_status", status);
        values.put("identification_id", identification_id);
        values.put("sync", sync);
        // Returns false when insert reports -1 on failure; no row is added in that case.
        return getWritableDatabase().insert("IDENTIFICATION", null, values) != -1;
    }

    /**
     * Adds one infrastructure answer row for a survey. identification_id ties it to the survey,
     * and status and sync fill server_status and sync, the two flags the survey counters and
     * markSubmitted read.
     */
    public boolean insertInfrastructure(String sc_owned, String sc_delivery, String sc_road, String sc_wall,
            String sc_labourroom, String sc_extra_room, String sc_elec_connection, String sc_generator,
            String sc_labroom_elec, String sc_toilet, String sc_bed, String sc_labroom_piped,
            String sc_water_supply, String sc_water_other, String sc_hand_wash, String sc_bucket_storage,
            String sc_anm_resides, String sc_vehicle, String sc_waste_disposal, String sc_waste_othertxt,
            String identification_id, String subcenterId, String financial_year, int month, int year,
            String data_enteredby, String modifiedby, int status, int sync) {
        ContentValues values = new ContentValues();
        values.put("sc_owned", sc_owned);
        values.put("sc_delivery", sc_delivery);
        values.put("sc_road", sc_road);
        values.put("sc_wall", sc_wall);
        values.put("sc_labourroom", sc_labourroom);
        values.put("sc_extra_room", sc_extra_room);
        values.put("sc_elec_connection", sc_elec_connection);
        values.put("sc_generator", sc_generator);
        values.put("sc_labroom_elec", sc_labroom_elec);
        values.put("sc_toilet", sc_toilet);
        values.put("sc_bed", sc_bed);
        values.put("sc_labroom_piped", sc_labroom_piped);
        values.put("sc_water_supply", sc_water_supply);
        values.put("sc_water_other", sc_water_other);
        values.put("sc_hand_wash", sc_hand_wash);
        values.put("sc_bucket_storage", sc_bucket_storage);
        values.put("sc_anm_resides", sc_anm_resides);
        values.put("sc_vehicle", sc_vehicle);
        values.put("sc_waste_disposal", sc_waste_disposal);
        values.put("sc_waste_othertxt", sc_waste_othertxt);
        values.put("identification_id", identification_id);
        values.put("subcenter_id", subcenterId);
        values.put("financial_year", financial_year);
        values.put("month", month);
        values.put("year", year);
        values.put("data_enteredby", data_enteredby);
        values.put("modified_by", modifiedby);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("INFRASTRUCTURE", null, values) != -1;
    }

    /**
     * Adds one facility row; type_of_facility is an INTEGER column, and getFacilities later reads
     * it back as a string through getString.
     */
    public boolean insertFacility(String name_of_facility, String revenuevillage_id, String village_census,
            int type_of_facility, String identification_id, String subcenterId, String financial_year,
            int month, int year, String data_enteredby, String modifiedby, int status, int sync) {
        ContentValues values = new ContentValues();
        values.put("name_of_facility", name_of_facility);
        values.put("revenuevillage_id", revenuevillage_id);
        values.put("village_census", village_census);
        values.put("type_of_facility", type_of_facility);
        values.put("identification_id", identification_id);
        values.put("subcenter_id", subcenterId);
        values.put("financial_year", financial_year);
        values.put("month", month);
        values.put("year", year);
        values.put("data_enteredby", data_enteredby);
        values.put("modified_by", modifiedby);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("LIST_FACILITIES", null, values) != -1;
    }

    /**
     * Adds one drug-supply row. Each item has an availability value followed by its count in the
     * matching _no column, both as text; the register columns near the end have no count partner.
     */
    public boolean insertDrugSupply(String iron_folic_large, String iron_folic_large_no,
            String iron_folic_small, String iron_folic_small_no, String ifa_syrup, String ifa_syrup_no,
            String vit_syrup, String vit_syrup_no, String inj_oxytocin, String inj_oxytocin_no,
            String inj_hyoscine, String inj_hyoscine_no, String inj_methergine, String inj_methergine_no,
            String methylegrometrine, String methylegrometrine_no, String misoprostol, String misoprostol_no,
            String magnesium_sulphate, String magnesium_sulphate_no, String betamethasone,
            String betamethasone_no, String amoxycillin, String amoxycillin_no, String camoxycillin,
            String camoxycillin_no, String campicillin, String campicillin_no, String tinidazole,
            String tinidazole_no, String cloxacillin, String cloxacillin_no, String erythromycin,
            String erythromycin_no, String metronidazole, String metronidazole_no, String albendazole,
            String albendazole_no, String salbendazole, String salbendazole_no, String dicyclomine,
            String dicyclomine_no, String paracetamol, String paracetamol_no, String inj_paracetamol,
            String inj_paracetamol_no, String ibuprofen, String ibuprofen_no, String diclofenac,
            String diclofenac_no, String eye_ointment, String eye_ointment_no, String lidocaine,
            String lidocaine_no, String demperidon_drop, String demperidon_drop_no, String iodine_ointment,
            String iodine_ointment_no, String paracetamol_drops, String paracetamol_drops_no,
            String dicyclomine_drops, String dicyclomine_drops_no, String ors_packets, String ors_packets_no,
            String ringer_lactate, String ringer_lactate_no, String dextrose, String dextrose_no,
            String sodium, String sodium_no, String condoms, String condoms_no, String oral_pills,
            String oral_pills_no, String ecp, String ecp_no, String iucd, String iucd_no,
            String urethral_catheters, String urethral_catheters_no, String iv_cannuals,
            String iv_cannuals_no, String disposable_syringes, String disposable_syringes_no,
            String disposable_gloves, String disposable_gloves_no, String urinealb_strips,
            String urinealb_strips_no, String urinesugar_strips, String urinesugar_strips_no,
            String urinepreg_strips, String urinepreg_strips_no, String absorbent_cotton_wool,
            String absorbent_cotton_wool_no, String absorbent_guaze, String absorbent_guaze_no,
            String surgical_gloves, String surgical_gloves_no, String surgical_spirits,
            String surgical_spirits_no, String povidone_sol, String povidone_sol_no,
            String partograph_charts, String partograph_charts_no, String mcp_card, String mcp_card_no,
            String elg_couple_reg, String rch_register, String vhnd_formats, String delivery_reg,
            String referral_reg, String stock_reg, String child_immu_reg, String identification_id,
            int month, int year, String financial_year, String subcenterId, int status, int sync) {
        // The keys follow the parameter order, which mirrors the DRUG_SUPPLY column order; a value
        // put under a misspelled key makes insert fail and the method return false.
        ContentValues values = new ContentValues();
        values.put("iron_folic_large", iron_folic_large);
        values.put("iron_folic_large_no", iron_folic_large_no);
        values.put("iron_folic_small", iron_folic_small);
        values.put("iron_folic_small_no", iron_folic_small_no);
        values.put("ifa_syrup", ifa_syrup);
        values.put("ifa_syrup_no", ifa_syrup_no);
        values.put("vit_syrup", vit_syrup);
        values.put("vit_syrup_no", vit_syrup_no);
        values.put("inj_oxytocin", inj_oxytocin);
        values.put("inj_oxytocin_no", inj_oxytocin_no);
        values.put("inj_hyoscine", inj_hyoscine);
        values.put("inj_hyoscine_no", inj_hyoscine_no);
        values.put("inj_methergine", inj_methergine);
        values.put("inj_methergine_no", inj_methergine_no);
        values.put("methylegrometrine", methylegrometrine);
        values.put("methylegrometrine_no", methylegrometrine_no);
        values.put("misoprostol", misoprostol);
        values.put("misoprostol_no", misoprostol_no);
        values.put("magnesium_sulphate", magnesium_sulphate);
        values.put("magnesium_sulphate_no", magnesium_sulphate_no);
        values.put("betamethasone", betamethasone);
        values.put("betamethasone_no", betamethasone_no);
        values.put("amoxycillin", amoxycillin);
        values.put("amoxycillin_no", amoxycillin_no);
        values.put("camoxycillin", camoxycillin);
        values.put("camoxycillin_no", camoxycillin_no);
        values.put("campicillin", campicillin);
        values.put("campicillin_no", campicillin_no);
        values.put("tinidazole", tinidazole);
        values.put("tinidazole_no", tinidazole_no);
        values.put("cloxacillin", cloxacillin);
        values.put("cloxacillin_no", cloxacillin_no);
        values.put("erythromycin", erythromycin);
        values.put("erythromycin_no", erythromycin_no);
        values.put("metronidazole", metronidazole);
        values.put("metronidazole_no", metronidazole_no);
        values.put("albendazole", albendazole);
        values.put("albendazole_no", albendazole_no);
        values.put("salbendazole", salbendazole);
        values.put("salbendazole_no", salbendazole_no);
        values.put("dicyclomine", dicyclomine);
        values.put("dicyclomine_no", dicyclomine_no);
        values.put("paracetamol", paracetamol);
        values.put("paracetamol_no", paracetamol_no);
        values.put("inj_paracetamol", inj_paracetamol);
        values.put("inj_paracetamol_no", inj_paracetamol_no);
        values.put("ibuprofen", ibuprofen);
        values.put("ibuprofen_no", ibuprofen_no);
        values.put("diclofenac", diclofenac);
        values.put("diclofenac_no", diclofenac_no);
        values.put("eye_ointment", eye_ointment);
        values.put("eye_ointment_no", eye_ointment_no);
        values.put("lidocaine", lidocaine);
        values.put("lidocaine_no", lidocaine_no);
        values.put("demperidon_drop", demperidon_drop);
        values.put("demperidon_drop_no", demperidon_drop_no);
        values.put("iodine_ointment", iodine_ointment);
        values.put("iodine_ointment_no", iodine_ointment_no);
        values.put("paracetamol_drops", paracetamol_drops);
        values.put("paracetamol_drops_no", paracetamol_drops_no);
        values.put("dicyclomine_drops", dicyclomine_drops);
        values.put("dicyclomine_drops_no", dicyclomine_drops_no);
        values.put("ors_packets", ors_packets);
        values.put("ors_packets_no", ors_packets_no);
        values.put("ringer_lactate", ringer_lactate);
        values.put("ringer_lactate_no", ringer_lactate_no);
        values.put("dextrose", dextrose);
        values.put("dextrose_no", dextrose_no);
        values.put("sodium", sodium);
        values.put("sodium_no", sodium_no);
        values.put("condoms", condoms);
        values.put("condoms_no", condoms_no);
        values.put("oral_pills", oral_pills);
        values.put("oral_pills_no", oral_pills_no);
        values.put("ecp", ecp);
        values.put("ecp_no", ecp_no);
        values.put("iucd", iucd);
        values.put("iucd_no", iucd_no);
        values.put("urethral_catheters", urethral_catheters);
        values.put("urethral_catheters_no", urethral_catheters_no);
        values.put("iv_cannuals", iv_cannuals);
        values.put("iv_cannuals_no", iv_cannuals_no);
        values.put("disposable_syringes", disposable_syringes);
        values.put("disposable_syringes_no", disposable_syringes_no);
        values.put("disposable_gloves", disposable_gloves);
        values.put("disposable_gloves_no", disposable_gloves_no);
        values.put("urinealb_strips", urinealb_strips);
        values.put("urinealb_strips_no", urinealb_strips_no);
        values.put("urinesugar_strips", urinesugar_strips);
        values.put("urinesugar_strips_no", urinesugar_strips_no);
        values.put("urinepreg_strips", urinepreg_strips);
        values.put("urinepreg_strips_no", urinepreg_strips_no);
        values.put("absorbent_cotton_wool", absorbent_cotton_wool);
        values.put("absorbent_cotton_wool_no", absorbent_cotton_wool_no);
        values.put("absorbent_guaze", absorbent_guaze);
        values.put("absorbent_guaze_no", absorbent_guaze_no);
        values.put("surgical_gloves", surgical_gloves);
        values.put("surgical_gloves_no", surgical_gloves_no);
        values.put("surgical_spirits", surgical_spirits);
        values.put("surgical_spirits_no", surgical_spirits_no);
        values.put("povidone_sol", povidone_sol);
        values.put("povidone_sol_no", povidone_sol_no);
        values.put("partograph_charts", partograph_charts);
        values.put("partograph_charts_no", partograph_charts_no);
        values.put("mcp_card", mcp_card);
        values.put("mcp_card_no", mcp_card_no);
        // Registers are kept as one value each without a _no count column.
        values.put("elg_couple_reg", elg_couple_reg);
        values.put("rch_register", rch_register);
        values.put("vhnd_formats", vhnd_formats);
        values.put("delivery_reg", delivery_reg);
        values.put("referral_reg", referral_reg);
        values.put("stock_reg", stock_reg);
        values.put("child_immu_reg", child_immu_reg);
        values.put("identification_id", identification_id);
        values.put("month", month);
        values.put("year", year);
        values.put("financial_year", financial_year);
        values.put("subcenter_id", subcenterId);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("DRUG_SUPPLY", null, values) != -1;
    }

    /**
     * Adds one staffing row: for each of the three posts a position, appointment and trained flag
     * as integers plus a working-since text.
     */
    public boolean insertHumanResource(int anm_position, int anm_appointment, int anm_trained_sba,
            String anm_workingsince, int addanm_position, int addanm_appointed, int addanm_trained_sba,
            String addanm_workingsince, int malehw_position, int malehw_appointed, int malehw_trained_sba,
            String malehw_workingsince, String identification_id, String data_enteredby, String modifiedby,
            int month, int year, String financial_year, String subcenterId, int status, int sync) {
        ContentValues values = new ContentValues();
        values.put("anm_position", anm_position);
        values.put("anm_appointment", anm_appointment);
        values.put("anm_trained_sba", anm_trained_sba);
        values.put("anm_workingsince", anm_workingsince);
        values.put("addanm_position", addanm_position);
        values.put("addanm_appointed", addanm_appointed);
        values.put("addanm_trained_sba", addanm_trained_sba);
        values.put("addanm_workingsince", addanm_workingsince);
        values.put("malehw_position", malehw_position);
        values.put("malehw_appointed", malehw_appointed);
        values.put("malehw_trained_sba", malehw_trained_sba);
        values.put("malehw_workingsince", malehw_workingsince);
        values.put("identification_id", identification_id);
        values.put("data_enteredby", data_enteredby);
        values.put("modified_by", modifiedby);
        values.put("month", month);
        values.put("year", year);
        values.put("financial_year", financial_year);
        values.put("subcenter_id", subcenterId);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("HUMAN_RESOURCE", null, values) != -1;
    }

    /**
     * Adds one equipment row: each item has an integer availability flag and a count kept as text
     * in the _no column.
     */
    public boolean insertRmnch(int bp_machine, String bp_machine_no, int stethoscope, String stethoscope_no,
            int fetoscope, String fetoscope_no, int adult_weighing_scale, String adult_weighing_scale_no,
            int infant_weight_scale, String infant_weight_scale_no, int inch_tape, String inch_tape_no,
            int thermometer, String thermometer_no, int haemoglobinometer, String haemoglobinometer_no,
            int kidney_trays, String kidney_trays_no, int dressing_drum, String dressing_drum_no,
            int cheatle_forceps, String cheatle_forceps_no, int cord_cutting, String cord_cutting_no,
            int artery_forceps, String artery_forceps_no, int sponge_holder, String sponge_holder_no,
            int iv_stand, String iv_stand_no, int iv_sets, String iv_sets_no, int sponge_holding,
            String sponge_holding_no, int neonatal_bag, String neonatal_bag_no, int disposal_kits,
            String disposal_kits_no, int radiant_warmer, String radiant_warmer_no, int oxygen_cylinder,
            String oxygen_cylinder_no, int nasal_catheter, String nasal_catheter_no, int mucus_extractor,
            String mucus_extractor_no, int iucd_kit, String iucd_kit_no, int vaccine_carrier,
            String vaccine_carrier_no, int ice_pack_box, String ice_pack_box_no, int bed, String bed_no,
            int bedside_screen, String bedside_screen_no, int footstep, String footstep_no, int labour_table,
            String labour_table_no, int mackintosh_sheet, String mackintosh_sheet_no, int saucepan,
            String saucepan_no, int lamp, String lamp_no, int kerosene_stove, String kerosene_stove_no,
            int tub, String tub_no, int mugs, String mugs_no, int basin, String basin_no,
            int colour_coded_bins, String colour_coded_bins_no, int bleaching_powder,
            String bleaching_powder_no, int examination_table, String examination_table_no, int chair,
            String chair_no, int benches, String benches_no, int dari, String dari_no, int bp_nc_disease,
            String bp_nc_disease_no, int bp_stethoscope, String bp_stethoscope_no, int glucometer,
            String glucometer_no, int mouth_mirror, String mouth_mirror_no, int torch_white_light,
            String torch_white_light_no, int wooden_spoon_retract, String wooden_spoon_retract_no,
            int big_mirror, String big_mirror_no, int sulphuric_acid, String sulphuric_acid_no,
            int acetic_acid, String acetic_acid_no, int benedicts_sol, String benedicts_sol_no,
            int test_tubes, String test_tubes_no, int spirit_lamp, String spirit_lamp_no,
            int spec_coll_bottle, String spec_coll_bottle_no, int test_tube_holder,
            String test_tube_holder_no, String identification_id, String financial_year, int month, int year,
            String subcenterId, int status, int sync) {
        // Keys match the RMNCH columns one for one; the table is named RMNCH even though the
        // parameters describe equipment.
        ContentValues values = new ContentValues();
        values.put("bp_machine", bp_machine);
        values.put("bp_machine_no", bp_machine_no);
        values.put("stethoscope", stethoscope);
        values.put("stethoscope_no", stethoscope_no);
        values.put("fetoscope", fetoscope);
        values.put("fetoscope_no", fetoscope_no);
        values.put("adult_weighing_scale", adult_weighing_scale);
        values.put("adult_weighing_scale_no", adult_weighing_scale_no);
        values.put("infant_weight_scale", infant_weight_scale);
        values.put("infant_weight_scale_no", infant_weight_scale_no);
        values.put("inch_tape", inch_tape);
        values.put("inch_tape_no", inch_tape_no);
        values.put("thermometer", thermometer);
        values.put("thermometer_no", thermometer_no);
        values.put("haemoglobinometer", haemoglobinometer);
        values.put("haemoglobinometer_no", haemoglobinometer_no);
        values.put("kidney_trays", kidney_trays);
        values.put("kidney_trays_no", kidney_trays_no);
        values.put("dressing_drum", dressing_drum);
        values.put("dressing_drum_no", dressing_drum_no);
        values.put("cheatle_forceps", cheatle_forceps);
        values.put("cheatle_forceps_no", cheatle_forceps_no);
        values.put("cord_cutting", cord_cutting);
        values.put("cord_cutting_no", cord_cutting_no);
        values.put("artery_forceps", artery_forceps);
        values.put("artery_forceps_no", artery_forceps_no);
        values.put("sponge_holder", sponge_holder);
        values.put("sponge_holder_no", sponge_holder_no);
        values.put("iv_stand", iv_stand);
        values.put("iv_stand_no", iv_stand_no);
        values.put("iv_sets", iv_sets);
        values.put("iv_sets_no", iv_sets_no);
        values.put("sponge_holding", sponge_holding);
        values.put("sponge_holding_no", sponge_holding_no);
        values.put("neonatal_bag", neonatal_bag);
        values.put("neonatal_bag_no", neonatal_bag_no);
        values.put("disposal_kits", disposal_kits);
        values.put("disposal_kits_no", disposal_kits_no);
        values.put("radiant_warmer", radiant_warmer);
        values.put("radiant_warmer_no", radiant_warmer_no);
        values.put("oxygen_cylinder", oxygen_cylinder);
        values.put("oxygen_cylinder_no", oxygen_cylinder_no);
        values.put("nasal_catheter", nasal_catheter);
        values.put("nasal_catheter_no", nasal_catheter_no);
        values.put("mucus_extractor", mucus_extractor);
        values.put("mucus_extractor_no", mucus_extractor_no);
        values.put("iucd_kit", iucd_kit);
        values.put("iucd_kit_no", iucd_kit_no);
        values.put("vaccine_carrier", vaccine_carrier);
        values.put("vaccine_carrier_no", vaccine_carrier_no);
        values.put("ice_pack_box", ice_pack_box);
        values.put("ice_pack_box_no", ice_pack_box_no);
        values.put("bed", bed);
        values.put("bed_no", bed_no);
        values.put("bedside_screen", bedside_screen);
        values.put("bedside_screen_no", bedside_screen_no);
        values.put("footstep", footstep);
        values.put("footstep_no", footstep_no);
        values.put("labour_table", labour_table);
        values.put("labour_table_no", labour_table_no);
        values.put("mackintosh_sheet", mackintosh_sheet);
        values.put("mackintosh_sheet_no", mackintosh_sheet_no);
        values.put("saucepan", saucepan);
        values.put("saucepan_no", saucepan_no);
        values.put("lamp", lamp);
        values.put("lamp_no", lamp_no);
        values.put("kerosene_stove", kerosene_stove);
        values.put("kerosene_stove_no", kerosene_stove_no);
        values.put("tub", tub);
        values.put("tub_no", tub_no);
        values.put("mugs", mugs);
        values.put("mugs_no", mugs_no);
        values.put("basin", basin);
        values.put("basin_no", basin_no);
        values.put("colour_coded_bins", colour_coded_bins);
        values.put("colour_coded_bins_no", colour_coded_bins_no);
        values.put("bleaching_powder", bleaching_powder);
        values.put("bleaching_powder_no", bleaching_powder_no);
        values.put("examination_table", examination_table);
        values.put("examination_table_no", examination_table_no);
        values.put("chair", chair);
        values.put("chair_no", chair_no);
        values.put("benches", benches);
        values.put("benches_no", benches_no);
        values.put("dari", dari);
        values.put("dari_no", dari_no);
        values.put("bp_nc_disease", bp_nc_disease);
        values.put("bp_nc_disease_no", bp_nc_disease_no);
        values.put("bp_stethoscope", bp_stethoscope);
        values.put("bp_stethoscope_no", bp_stethoscope_no);
        values.put("glucometer", glucometer);
        values.put("glucometer_no", glucometer_no);
        values.put("mouth_mirror", mouth_mirror);
        values.put("mouth_mirror_no", mouth_mirror_no);
        values.put("torch_white_light", torch_white_light);
        values.put("torch_white_light_no", torch_white_light_no);
        values.put("wooden_spoon_retract", wooden_spoon_retract);
        values.put("wooden_spoon_retract_no", wooden_spoon_retract_no);
        values.put("big_mirror", big_mirror);
        values.put("big_mirror_no", big_mirror_no);
        values.put("sulphuric_acid", sulphuric_acid);
        values.put("sulphuric_acid_no", sulphuric_acid_no);
        values.put("acetic_acid", acetic_acid);
        values.put("acetic_acid_no", acetic_acid_no);
        values.put("benedicts_sol", benedicts_sol);
        values.put("benedicts_sol_no", benedicts_sol_no);
        values.put("test_tubes", test_tubes);
        values.put("test_tubes_no", test_tubes_no);
        values.put("spirit_lamp", spirit_lamp);
        values.put("spirit_lamp_no", spirit_lamp_no);
        values.put("spec_coll_bottle", spec_coll_bottle);
        values.put("spec_coll_bottle_no", spec_coll_bottle_no);
        values.put("test_tube_holder", test_tube_holder);
        values.put("test_tube_holder_no", test_tube_holder_no);
        values.put("identification_id", identification_id);
        values.put("financial_year", financial_year);
        values.put("month", month);
        values.put("year", year);
        values.put("subcenter_id", subcenterId);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("RMNCH", null, values) != -1;
    }

    /**
     * Adds one protocol row of integer answers, one per delivery-point protocol, plus the survey
     * and upload columns.
     */
    public boolean insertProtocolStatus(int hand_wash_dp, int infection_dp, int bleaching_dp,
            int instrument_dp, int antinatal_dp, int partograph_dp, int mothercare_dp, int bleedingbefore_dp,
            int bleedingafter_dp, int eclampsia_dp, int pphmgmt_dp, int amtsl_dp, int newborn_dp,
            int breastfeed_dp, int postnatal_dp, int postcare_dp, String identification_id,
            String financial_year, int month, int year, String subcenterId, String data_enteredby,
            String modifiedby, int status, int sync) {
        ContentValues values = new ContentValues();
        values.put("hand_wash_dp", hand_wash_dp);
        values.put("infection_dp", infection_dp);
        values.put("bleaching_dp", bleaching_dp);
        values.put("instrument_dp", instrument_dp);
        values.put("antinatal_dp", antinatal_dp);
        values.put("partograph_dp", partograph_dp);
        values.put("mothercare_dp", mothercare_dp);
        values.put("bleedingbefore_dp", bleedingbefore_dp);
        values.put("bleedingafter_dp", bleedingafter_dp);
        values.put("eclampsia_dp", eclampsia_dp);
        values.put("pphmgmt_dp", pphmgmt_dp);
        values.put("amtsl_dp", amtsl_dp);
        values.put("newborn_dp", newborn_dp);
        values.put("breastfeed_dp", breastfeed_dp);
        values.put("postnatal_dp", postnatal_dp);
        values.put("postcare_dp", postcare_dp);
        values.put("identification_id", identification_id);
        values.put("financial_year", financial_year);
        values.put("month", month);
        values.put("year", year);
        values.put("subcenter_id", subcenterId);
        values.put("data_enteredby", data_enteredby);
        values.put("modified_by", modifiedby);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("PROTOCOL_STATUS", null, values) != -1;
    }

    /**
     * Writes into the SERVICE_STATISTICS table, which holds integer counts of the period's
     * services, births and deaths.
     */
    public boolean insertServiceCounts(int no_of_pregw, int no_of_pregw_reg, int no_of_home_delivery,
            int no_of_nonsba, int no_of_deliveries, int no_of_live_births, int no_of_infants_opv,
            int no_of_infants_bcg, int no_of_infants_hepbo, int no_of_infants_measles,
            int no_of_pregw_ref_hc, int no_of_neonatal_deaths, int no_of_postneonatal_deaths,
            int no_of_maternal_deaths, int no_of_thrty_bp_male, int no_of_thrty_bp_female,
            int no_of_thrty_diabetes_male, int no_of_thrty_diabetes_female, int no_of_thrty_visual_male,
            int no_of_thrty_visual_female, int no_of_thrty_cervical_male, int no_of_thrty_cancer_male,
            String identification_id, int month, int year, String financial_year, String subcenterId,
            int status, int sync) {
        ContentValues values = new ContentValues();
        values.put("no_of_pregw", no_of_pregw);
        values.put("no_of_pregw_reg", no_of_pregw_reg);
        values.put("no_of_home_delivery", no_of_home_delivery);
        values.put("no_of_nonsba", no_of_nonsba);
        values.put("no_of_deliveries", no_of_deliveries);
        values.put("no_of_live_births", no_of_live_births);
        values.put("no_of_infants_opv", no_of_infants_opv);
        values.put("no_of_infants_bcg", no_of_infants_bcg);
        values.put("no_of_infants_hepbo", no_of_infants_hepbo);
        values.put("no_of_infants_measles", no_of_infants_measles);
        values.put("no_of_pregw_ref_hc", no_of_pregw_ref_hc);
        values.put("no_of_neonatal_deaths", no_of_neonatal_deaths);
        values.put("no_of_postneonatal_deaths", no_of_postneonatal_deaths);
        values.put("no_of_maternal_deaths", no_of_maternal_deaths);
        values.put("no_of_thrty_bp_male", no_of_thrty_bp_male);
        values.put("no_of_thrty_bp_female", no_of_thrty_bp_female);
        values.put("no_of_thrty_diabetes_male", no_of_thrty_diabetes_male);
        values.put("no_of_thrty_diabetes_female", no_of_thrty_diabetes_female);
        values.put("no_of_thrty_visual_male", no_of_thrty_visual_male);
        values.put("no_of_thrty_visual_female", no_of_thrty_visual_female);
        values.put("no_of_thrty_cervical_male", no_of_thrty_cervical_male);
        values.put("no_of_thrty_cancer_male", no_of_thrty_cancer_male);
        values.put("identification_id", identification_id);
        values.put("month", month);
        values.put("year", year);
        values.put("financial_year", financial_year);
        values.put("subcenter_id", subcenterId);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("SERVICE_STATISTICS", null, values) != -1;
    }

    /**
     * Writes into the UNTIED_FUNDS table, which is spelled differently from the method name; the
     * received and utilised fields are integers, the date, items and amounts text.
     */
    public boolean insertUnitedFunds(int sc_receive_united_funds, int sc_amount_received,
            String sc_amt_rec_date, int sc_amt_utilised, String sc_items, String sc_amount,
            int sc_fund_nxtyr, String sc_nxtyr_amt, String identification_id, int month, int year,
            String financial_year, String subcenterId, int status, int sync) {
        ContentValues values = new ContentValues();
        values.put("sc_receive_united_funds", sc_receive_united_funds);
        values.put("sc_amount_received", sc_amount_received);
        values.put("sc_amt_rec_date", sc_amt_rec_date);
        values.put("sc_amt_utilised", sc_amt_utilised);
        values.put("sc_items", sc_items);
        values.put("sc_amount", sc_amount);
        values.put("sc_fund_nxtyr", sc_fund_nxtyr);
        values.put("sc_nxtyr_amt", sc_nxtyr_amt);
        values.put("identification_id", identification_id);
        values.put("month", month);
        values.put("year", year);
        values.put("financial_year", financial_year);
        values.put("subcenter_id", subcenterId);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("UNTIED_FUNDS", null, values) != -1;
    }

    /**
     * Adds one village details row; updateVillageDetails later finds it by its id together with
     * revenue_villageid and village_census_code.
     */
    public boolean insertVillageDetails(String revenue_villageid, String village_census_code,
            String anganwadi_sanctioned, String anganwadi_position, String asha_sanctioned,
            String asha_position, String village_population, String vhsnc_formed, String identification_id,
            int month, int year, String data_enteredby, String modifiedby, String financial_year,
            String subcenterId, int status, int sync) {
        ContentValues values = new ContentValues();
        values.put("revenue_villageid", revenue_villageid);
        values.put("village_census_code", village_census_code);
        values.put("anganwadi_sanctioned", anganwadi_sanctioned);
        values.put("anganwadi_position", anganwadi_position);
        values.put("asha_sanctioned", asha_sanctioned);
        values.put("asha_position", asha_position);
        values.put("village_population", village_population);
        values.put("vhsnc_formed", vhsnc_formed);
        values.put("identification_id", identification_id);
        values.put("month", month);
        values.put("year", year);
        values.put("data_enteredby", data_enteredby);
        values.put("modified_by", modifiedby);
        values.put("financial_year", financial_year);
        values.put("subcenter_id", subcenterId);
        values.put("server_status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("DETAILS_OF_VILLAGES", null, values) != -1;
    }

    // ---- methods: hub ----

    /** The number of rows a SELECT COUNT(*) query gives; its values are bound to the '?' marks. */
    public int getCount(String sql, String... args) {
        // Every value is bound to a '?' mark as text; with no values the varargs array is empty
        // and the query runs with no bindings.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        // A COUNT query always returns one row, so 0 on an empty cursor only covers other queries.
        // For example, with three ANM rows, SELECT COUNT(*) FROM ANM yields one row holding 3, and
        // getInt(0) gives 3.
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        // Closed before returning so the cursor's window is released straight away rather than on
        // finalisation.
        cursor.close();
        return count;
    }

    /**
     * The count of SUB_CENTER rows; after a normal import this is 1, and 0 means no master data
     * has been imported yet.
     */
    public int getSubcenterCount() {
        return getCount("SELECT COUNT(*) FROM SUB_CENTER");
    }

    public int getAnmCount() {
        return getCount("SELECT COUNT(*) FROM ANM");
    }

    public int getAshaCount() {
        return getCount("SELECT COUNT(*) FROM AASHA");
    }

    public int getVillageCount() {
        return getCount("SELECT COUNT(*) FROM VILLAGE");
    }

    /**
     * The count of every referral row, uploaded or not.
     */
    public int getReferralCount() {
        return getCount("SELECT COUNT(*) FROM referal");
    }

    public int getFollowupCount() {
        return getCount("SELECT COUNT(*) FROM follow_up");
    }

    /**
     * The count of every encounter row, counting each visit once per stored row.
     */
    public int getOpdCount() {
        return getCount("SELECT COUNT(*) FROM encounter");
    }

    /** The rows of a query as a JSON array of objects keyed by column name. */
    private JSONArray getRowsJson(String sql, String... args) {
        // Every value is read with getString, so numbers become JSON strings, for example the
        // integer 5 becomes "5", while SQL NULL becomes JSON null; getProfileData treats types
        // differently.
        JSONArray rows = new JSONArray();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // JSONObject.NULL rather than Java null, because putting a Java null into a
                    // JSONObject removes the key instead of storing it.
                    row.put(cursor.getColumnName(i), cursor.isNull(i) ? JSONObject.NULL : cursor.getString(i));
                }
                rows.put(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * encounter.sync is a TEXT column, so an integer 0 written by insertEncounter is stored as the
     * text "0", which the bound "0" matches exactly.
     */
    public JSONArray getUnsyncedEncounters() {
        return getRowsJson("SELECT * FROM encounter WHERE sync = ?", "0");
    }

    /**
     * referal.sync is TEXT too; updateReferral writes "0", so edited referrals are picked up here
     * again.
     */
    public JSONArray getUnsyncedReferrals() {
        return getRowsJson("SELECT * FROM referal WHERE sync = ?", "0");
    }

    /**
     * follow_up.sync is TEXT; insertFollowup, updateFollowupDate and both close methods leave it
     * at "0" so the row is sent again.
     */
    public JSONArray getUnsyncedFollowups() {
        return getRowsJson("SELECT * FROM follow_up WHERE sync = ?", "0");
    }

    public JSONArray getUnsyncedAnswers() {
        return getRowsJson("SELECT * FROM Answers WHERE sync = ?", "0");
    }

    /**
     * immunization rows come only from insertVaccination and updateVaccination; the table is not
     * in MASTER_TABLES, so unsent rows survive a re-import.
     */
    public JSONArray getUnsyncedImmunizations() {
        return getRowsJson("SELECT * FROM immunization WHERE sync = ?", "0");
    }

    /**
     * One UPDATE of the sync column for every row the where clause matches. The where text and
     * args must pair up one to one in order; the number of changed rows is not checked, so a key
     * that matches nothing passes silently. The flag is written as text, and an INTEGER sync
     * column converts a numeric text such as "1" to the integer 1.
     */
    private void setSync(String table, String sync, String where, String... args) {
        ContentValues values = new ContentValues();
        values.put("sync", sync);
        getWritableDatabase().update(table, values, where, args);
    }

    public void updateEncounterSync(String patientId, String encounterId, String sync) {
        // Both ids must match, so a reply for one encounter never marks another patient's row.
        setSync("encounter", sync, "patient_id = ? AND encounter_id = ?", patientId, encounterId);
    }

    /** The server's reply status for the referral becomes its sync flag. */
    public void updateReferralSync(String patientId, String encounterId, String status) {
        // Any status text the server returns is stored as is; only "0" keeps the referral in
        // getUnsyncedReferrals.
        setSync("referal", status, "patient_id = ? AND encounter_id = ?", patientId, encounterId);
    }

    /** The server's reply status for the follow-up becomes its sync flag. */
    public void updateFollowupSync(String patientId, String encounterId, String status) {
        setSync("follow_up", status, "patient_id = ? AND encounter_id = ?", patientId, encounterId);
    }

    public void updateAnswerSync(String sync, String encounterId, String questionId) {
        // Keyed by encounter and question, so if a question was answered in more than one row of
        // the same encounter all of them take the same flag.
        setSync("Answers", sync, "encounter_id = ? AND question_id = ?", encounterId, questionId);
    }

    public void updateImmunizationSync(String patientId, String vaccId, String sync) {
        // Keyed by patient and vaccine, the same pair insertVaccination and updateVaccination use,
        // so one reply marks that vaccine's row for the member.
        setSync("immunization", sync, "patient_id = ? AND vacc_id = ?", patientId, vaccId);
    }

    /**
     * Runs the caller's statement as given on the writable connection, with no bound arguments;
     * any values must already be in the text, and execSQL accepts only one statement per call.
     */
    public void executeSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /** Copies the app's database file to the app's external files folder, as a backup. */
    public void copyDatabase(Context context) throws IOException {
        // Opens the database before copying, so the file exists and onCreate has run on a new
        // install; without this the source check below could fail on a fresh device.
        getReadableDatabase();
        File source = context.getDatabasePath(DATABASE_NAME);
        File folder = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; either case ends
        // in an IOException before any file is opened.
        if (folder == null || !source.exists()) {
            throw new IOException("No database or no external storage to copy to");
        }
        InputStream in = new FileInputStream(source);
        // FileOutputStream truncates an existing file, so each call replaces the previous backup
        // instead of appending to it.
        OutputStream out = new FileOutputStream(new File(folder, DATABASE_NAME));
        try {
            // An 8 KiB buffer is copied per pass; read returns -1 at the end of the file, which
            // ends the loop.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** The name of the enumerated person with this member id, or null. */
    public String getPersonName(String patientId) {
        // The member id is compared as text; if the id occurs more than once, getFirstValue
        // returns the name from the first row the query gives.
        return getFirstValue("SELECT person_name FROM HW_HOUSEHOLD_DATA WHERE households_member_id = ?", patientId);
    }

    /** The id of the patient the encounter was for, or null. */
    public String getPatientCode(String encounterId) {
        // The first matching encounter row decides the patient; each encounter id is expected to
        // belong to one patient.
        return getFirstValue("SELECT patient_id FROM encounter WHERE encounter_id = ?", encounterId);
    }

    /**
     * Returns the first column of the first row only, and null both when there is no row and when
     * that value is SQL NULL; later rows are ignored.
     */
    private String getFirstValue(String sql, String... args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    // ---- methods: enumeration ----

    private String villageNameOf(String villageId) {
        // String.valueOf turns a null id into the text "null", which is then looked up as that
        // text, so a household without a village normally gets a null name.
        return getFirstValue("SELECT village_name FROM VILLAGE WHERE village_id = ?", String.valueOf(villageId));
    }

    public List<AshaItem> getAshaList() {
        // Every AASHA row is read without a filter; the sub-centre name is looked up once and set
        // on each item.
        List<AshaItem> ashas = getAshas("SELECT id, name_of_asha FROM AASHA");
        // The device holds one sub-centre's master data, so every ASHA is of that sub-centre.
        String subCenterName = getFirstValue("SELECT sub_center_name FROM SUB_CENTER");
        for (AshaItem asha : ashas) {
            asha.setSubCenterName(subCenterName);
        }
        return ashas;
    }

    /** The ASHAs whose own village this is. */
    public List<AshaItem> getAshasByVillage(String villageId) {
        // Only ASHAs whose home village_id equals this id; ASHAs who also serve the village
        // through other_villages come from getExtraAshasByVillage.
        return getAshas("SELECT id, name_of_asha FROM AASHA WHERE village_id = ?", String.valueOf(villageId));
    }

    /** The rows a query over a household table selects, as JSON for the upload. */
    public JSONArray getHouseholdDataJson(String sql) {
        // The caller supplies the whole query and no arguments are bound, so any filter values
        // must already be written into the SQL text.
        return getRowsJson(sql);
    }

    /**
     * Same path as getHouseholdDataJson, used for HW_MASTER_DATA queries; values come back as
     * strings or JSON null.
     */
    public JSONArray getMasterDataJson(String sql) {
        return getRowsJson(sql);
    }

    /**
     * Same path, used for HW_HOUSEHOLD_LS queries.
     */
    public JSONArray getLifeStyleDataJson(String sql) {
        return getRowsJson(sql);
    }

    /**
     * Same path, used for NCD_DETAILS queries.
     */
    public JSONArray getNcdDataJson(String sql) {
        return getRowsJson(sql);
    }

    /**
     * The member row is found by household, member and sub-centre together, and the integer flag
     * is written as text into the INTEGER sync column.
     */
    public void updateMemberSync(int sync, String householdRosterId, String memberId, String subcenterId) {
        setSync("HW_HOUSEHOLD_DATA", String.valueOf(sync), "household_roaster_id = ? AND households_member_id = ? AND subcenter_id = ?",
                householdRosterId, memberId, subcenterId);
    }

    /**
     * Here the sub-centre comes before the member id, both in the parameters and in the where
     * clause; swapping the two arguments would match no row.
     */
    public void updateLifeStyleSync(int sync, String householdRosterId, String subcenterId, String familyMemberId) {
        setSync("HW_HOUSEHOLD_LS", String.valueOf(sync), "household_roster_id = ? AND subcenter_id = ? AND family_member_unique_id = ?",
                householdRosterId, subcenterId, familyMemberId);
    }

    /**
     * The ailment name is part of the key because NCD_DETAILS keeps one row per ailment for a
     * member.
     */
    public void updateNcdSync(int sync, String householdRosterId, String memberId, String subcenterId, String ailmentName) {
        setSync("NCD_DETAILS", String.valueOf(sync), "household_roster_id = ? AND household_member_unique_id = ? AND subcenter_id = ? AND Ailment_Name = ?",
                householdRosterId, memberId, subcenterId, ailmentName);
    }

    /**
     * village_id is part of the key, so after updateHouseholdHead changes a household's village
     * the caller must pass the new village id.
     */
    public void updateMasterSync(int sync, String householdRosterId, String villageId, String subcenterId) {
        setSync("HW_MASTER_DATA", String.valueOf(sync), "household_roster_id = ? AND village_id = ? AND subcenter_id = ?",
                householdRosterId, villageId, subcenterId);
    }

    /** Adds one member's HW_HOUSEHOLD_DATA row; the reference code is kept in goi_id. */
    public boolean insertHouseholdMember(String householdRosterId, String subcenterId, String memberId, String name,
            String idNumber, String relation, String dob, String ageYears, String ageMonths, String sex,
            String maritalStatus, String cardType, String mobileNumber, String domicile, String createdDate,
            String referenceCode, String fatherHusband, String mobileOwner, String education,
            String residentialStatus, String userId, int sync) {
        // A new member row: createdDate fills android_insert, android_update stays NULL, and the
        // remaining person columns and the sync flag come from putMemberFields.
        ContentValues values = new ContentValues();
        values.put("household_roaster_id", householdRosterId);
        values.put("subcenter_id", subcenterId);
        values.put("households_member_id", memberId);
        values.put("android_insert", createdDate);
        values.put("goi_id", referenceCode);
        values.put("user_id", userId);
        // putMemberFields is shared with updateFamilyMember so an insert and a later edit write
        // the same person columns.
        putMemberFields(values, name, idNumber, relation, dob, ageYears, ageMonths, sex, maritalStatus, cardType,
                mobileNumber, domicile, fatherHusband, mobileOwner, education, residentialStatus, sync);
        return getWritableDatabase().insert("HW_HOUSEHOLD_DATA", null, values) != -1;
    }

    /** The ANM's name, "" when unknown. */
    public String getAnmName(String anmId) {
        // Returns "" rather than null when the ANM is unknown, unlike getFirstValue; a stored NULL
        // name still comes back as null.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT anm_name FROM ANM WHERE anm_id = ?", new String[]{String.valueOf(anmId)});
        String name = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return name;
    }

    /** The ASHA's name, "" when unknown. */
    public String getAshaName(String ashaId) {
        // Returns "" rather than null when no ASHA has this id; the id is compared as text.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name_of_asha FROM AASHA WHERE id = ?", new String[]{String.valueOf(ashaId)});
        String name = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return name;
    }

    /** Households (a HW_MASTER_DATA row, with the head's names where the query joins them). */
    private List<HouseholdMember> readHouseholds(String sql, String... args) {
        // One HouseholdMember per cursor row; with a join on head members, a household with two
        // rows of relation "1" appears twice.
        List<HouseholdMember> households = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            HouseholdMember household = new HouseholdMember();
            household.setHouseholdId(getColumn(cursor, "household_roster_id"));
            String personName = getColumn(cursor, "person_name");
            // Join queries select the head's person_name; a plain HW_MASTER_DATA query has no such
            // column, so getColumn returns null and head_name is used instead.
            household.setPersonName(personName != null ? personName : getColumn(cursor, "head_name"));
            household.setFatherHusbandName(getColumn(cursor, "father_husband"));
            household.setVillageId(getColumn(cursor, "village_id"));
            // One extra VILLAGE lookup per row; getPeople builds a name map first instead to avoid
            // the repeated queries.
            household.setVillage(villageNameOf(household.getVillageId()));
            household.setAnmId(getColumn(cursor, "anm_id"));
            household.setAshaId(getColumn(cursor, "asha_id"));
            household.setHouseNumber(getColumn(cursor, "house_number"));
            household.setAddress(getColumn(cursor, "address"));
            household.setStatus(getColumn(cursor, "status"));
            household.setReligionCode(getColumn(cursor, "household_religion"));
            household.setCasteCode(getColumn(cursor, "household_caste"));
            // The column-to-setter pairs in this block must match the column use of
            // saveCharacteristics and insertHouseholdMaster, so a change to one side needs the
            // same change on the other.
            household.setWaterCodes(getColumn(cursor, "source_of_drinking"));
            household.setToiletCode(getColumn(cursor, "toilet_facility"));
            household.setDwellingCode(getColumn(cursor, "type_of_house"));
            household.setGoodsCode(getColumn(cursor, "household_goods"));
            // goods_list fills the cooking-fuel codes, and further down light_source fills the
            // facility codes and cooking_fuel the fuel codes; readers of HouseholdMember rely on
            // these exact pairs.
            household.setCookingFuelCodes(getColumn(cursor, "goods_list"));
            household.setHealthPolicyCode(getColumn(cursor, "health_policy"));
            household.setPolicyType(getColumn(cursor, "policy_type"));
            household.setPolicyNumber(getColumn(cursor, "policy_number"));
            household.setMemberDiedCode(getColumn(cursor, "member_died"));
            household.setChildDiedCode(getColumn(cursor, "child_under5_die"));
            household.setPregnantDiedCode(getColumn(cursor, "preganant_lady_die"));
            household.setRsbyCode(getColumn(cursor, "household_rsby"));
            household.setFacilityCodes(getColumn(cursor, "light_source"));
            household.setFuelCodes(getColumn(cursor, "cooking_fuel"));
            household.setJanArogyaCode(getColumn(cursor, "janarogya_reg"));
            household.setFiveYearTb(getColumn(cursor, "five_yr_tb"));
            household.setFiveYearHeart(getColumn(cursor, "five_yr_heart"));
            household.setFiveYearDiabetes(getColumn(cursor, "five_yr_diabetes"));
            household.setFiveYearCancer(getColumn(cursor, "five_yr_cancer"));
            household.setFiveYearAids(getColumn(cursor, "five_yr_aids"));
            household.setFiveYearOtherDisease(getColumn(cursor, "five_yr_other_disease"));
            households.add(household);
        }
        cursor.close();
        return households;
    }

    /** The households a query over HW_MASTER_DATA (joined with the heads) selects. */
    public List<HouseholdMember> getHouseholdMembersByQuery(String sql) {
        // The caller's query runs with no bound arguments; columns it does not select stay null on
        // each household.
        return readHouseholds(sql);
    }

    public List<HouseholdMember> getHouseholdsByVillage(String villageId) {
        // An inner join on head members (person_relation "1"): a household with no head row in
        // HW_HOUSEHOLD_DATA is left out, and m.* supplies every master column after the head's
        // name and father or husband name.
        return readHouseholds("SELECT h.person_name, h.father_husband, m.* FROM HW_MASTER_DATA m INNER JOIN HW_HOUSEHOLD_DATA h"
                + " ON m.household_roster_id = h.household_roaster_id WHERE h.person_relation = '1' AND m.village_id = ?", String.valueOf(villageId));
    }

    /** The household's master row: its ANM, village and ASHA. */
    public List<HouseholdMember> getVillageAssignments(String householdRosterId) {
        // A plain master-row query, so the name falls back to head_name and father_husband stays
        // null.
        return readHouseholds("SELECT * FROM HW_MASTER_DATA WHERE household_roster_id = ?", String.valueOf(householdRosterId));
    }

    /** The members a query over HW_HOUSEHOLD_DATA selects. */
    public List<FamilyMember> getFamilyMembers(String sql) {
        // Columns such as village_id and household_religion fill only when the caller's query
        // joins HW_MASTER_DATA; no SCHEMA table has an occupation column, so occupation stays null
        // unless the query selects a column by that name.
        List<FamilyMember> members = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            FamilyMember member = new FamilyMember();
            member.setHouseholdRosterId(getColumn(cursor, "household_roaster_id"));
            member.setMemberUniqueId(getColumn(cursor, "households_member_id"));
            member.setPersonName(getColumn(cursor, "person_name"));
            member.setPersonRelation(getColumn(cursor, "person_relation"));
            member.setSex(getColumn(cursor, "sex"));
            member.setDob(getColumn(cursor, "dob"));
            member.setIdCardNo(getColumn(cursor, "idcard_no"));
            member.setDomicile(getColumn(cursor, "domicile"));
            member.setMobileNumber(getColumn(cursor, "mobile_number"));
            member.setYearAge(getColumn(cursor, "year_age"));
            member.setMonthAge(getColumn(cursor, "month_age"));
            member.setMaritalStatus(getColumn(cursor, "maritial_status"));
            member.setIdCardType(getColumn(cursor, "id_card_type"));
            member.setSubcenterId(getColumn(cursor, "subcenter_id"));
            member.setUserId(getColumn(cursor, "user_id"));
            member.setAndroidInsert(getColumn(cursor, "android_insert"));
            member.setGoiId(getColumn(cursor, "goi_id"));
            member.setFatherHusband(getColumn(cursor, "father_husband"));
            member.setOwnerMobileNo(getColumn(cursor, "owner_mobile_no"));
            member.setEducationStatus(getColumn(cursor, "education_status"));
            member.setGeneralDomicileStatus(getColumn(cursor, "general_domicile_status"));
            member.setVillageId(getColumn(cursor, "village_id"));
            member.setReligion(getColumn(cursor, "household_religion"));
            member.setOccupation(getColumn(cursor, "occupation"));
            String sync = getColumn(cursor, "sync");
            // A NULL sync becomes 0; any other value must be numeric text, for example "1" gives
            // 1, and text such as "yes" would make Integer.parseInt throw NumberFormatException.
            member.setSync(sync == null ? 0 : Integer.parseInt(sync));
            members.add(member);
        }
        cursor.close();
        return members;
    }

    /**
     * Writes the person columns shared by insertHouseholdMember and updateFamilyMember, and always
     * writes sync, so each insert or edit through it carries the flag the caller gives.
     */
    private static void putMemberFields(ContentValues values, String name, String idNumber, String relation, String dob,
            String ageYears, String ageMonths, String sex, String maritalStatus, String cardType, String mobileNumber,
            String domicile, String fatherHusband, String mobileOwner, String education, String residentialStatus, int sync) {
        values.put("person_name", name);
        values.put("idcard_no", idNumber);
        values.put("person_relation", relation);
        values.put("dob", dob);
        values.put("year_age", ageYears);
        values.put("month_age", ageMonths);
        values.put("sex", sex);
        values.put("maritial_status", maritalStatus);
        values.put("id_card_type", cardType);
        values.put("mobile_number", mobileNumber);
        values.put("domicile", domicile);
        values.put("father_husband", fatherHusband);
        values.put("owner_mobile_no", mobileOwner);
        values.put("education_status", education);
        values.put("general_domicile_status", residentialStatus);
        values.put("sync", sync);
    }

    /** Rewrites a member's row; with sync 0 it is uploaded again. */
    public boolean updateFamilyMember(String householdRosterId, String subcenterId, String memberId, String name,
            String idNumber, String relation, String dob, String ageYears, String ageMonths, String sex,
            String maritalStatus, String cardType, String mobileNumber, String domicile, String updatedDate,
            String userId, int sync, String fatherHusband, String mobileOwner, String education,
            String residentialStatus) {
        // android_insert and goi_id are not in the values, so the creation date and reference code
        // set at insert time stay as they were.
        ContentValues values = new ContentValues();
        values.put("subcenter_id", subcenterId);
        values.put("android_update", updatedDate);
        values.put("user_id", userId);
        putMemberFields(values, name, idNumber, relation, dob, ageYears, ageMonths, sex, maritalStatus, cardType,
                mobileNumber, domicile, fatherHusband, mobileOwner, education, residentialStatus, sync);
        // Both ids are passed through String.valueOf, so a null id becomes the text "null" and
        // matches no row, giving false.
        return getWritableDatabase().update("HW_HOUSEHOLD_DATA", values, "household_roaster_id = ? AND households_member_id = ?",
                new String[]{String.valueOf(householdRosterId), String.valueOf(memberId)}) > 0;
    }

    /** The household's head name and its ANM, ASHA and village; the row is uploaded again. */
    public boolean updateHouseholdHead(String householdRosterId, String headName, String anmId, String ashaId, String villageId) {
        // Writes sync as integer 0 so getOfflineMasterCount counts the household again and the
        // upload picks it up.
        ContentValues values = new ContentValues();
        values.put("head_name", headName);
        values.put("anm_id", anmId);
        values.put("asha_id", ashaId);
        values.put("village_id", villageId);
        values.put("sync", 0);
        return getWritableDatabase().update("HW_MASTER_DATA", values, "household_roster_id = ?",
                new String[]{String.valueOf(householdRosterId)}) > 0;
    }

    /**
     * Writes the household's characteristics onto its master row, marks them filled (status "1")
     * and unsynced.
     */
    public boolean saveCharacteristics(String householdRosterId, String religion, String caste, String drinkingWater,
            String toilet, String typeOfHouse, String goods, String goodsList, String healthPolicy, String rsby,
            String memberDied, String childUnder5Died, String pregnantLadyDied, String lightSource, String cookingFuel,
            String janArogya, String policyNumber, String policyType, String fiveYearTb, String fiveYearHeart,
            String fiveYearDiabetes, String fiveYearCancer, String fiveYearAids, String fiveYearOtherDisease) {
        // Only the household's master row changes; the member rows in HW_HOUSEHOLD_DATA are not
        // touched.
        ContentValues values = new ContentValues();
        values.put("household_religion", religion);
        values.put("household_caste", caste);
        values.put("source_of_drinking", drinkingWater);
        values.put("toilet_facility", toilet);
        values.put("type_of_house", typeOfHouse);
        values.put("household_goods", goods);
        values.put("goods_list", goodsList);
        values.put("health_policy", healthPolicy);
        values.put("household_rsby", rsby);
        values.put("member_died", memberDied);
        values.put("child_under5_die", childUnder5Died);
        values.put("preganant_lady_die", pregnantLadyDied);
        values.put("light_source", lightSource);
        values.put("cooking_fuel", cookingFuel);
        values.put("janarogya_reg", janArogya);
        values.put("policy_number", policyNumber);
        values.put("policy_type", policyType);
        values.put("five_yr_tb", fiveYearTb);
        values.put("five_yr_heart", fiveYearHeart);
        values.put("five_yr_diabetes", fiveYearDiabetes);
        values.put("five_yr_cancer", fiveYearCancer);
        values.put("five_yr_aids", fiveYearAids);
        values.put("five_yr_other_disease", fiveYearOtherDisease);
        // status "1" is what readHouseholds reports through setStatus, telling callers the
        // characteristics form has been filled.
        values.put("status", "1");
        values.put("sync", 0);
        return getWritableDatabase().update("HW_MASTER_DATA", values, "household_roster_id = ?",
                new String[]{String.valueOf(householdRosterId)}) > 0;
    }

    /**
     * Each plan is inserted on its own, without a transaction, so a failure leaves the plans
     * already written in place. The &= keeps false once any insert fails, while the loop still
     * tries the rest; for example, if the second of three plans fails, the first and third are
     * stored and false is returned. An empty list returns true.
     */
    public boolean saveVhndPlans(List<VhndPlan> plans) {
        boolean saved = true;
        for (VhndPlan plan : plans) {
            ContentValues values = new ContentValues();
            values.put("id", plan.getId());
            values.put("plan_date", plan.getPlanDate());
            values.put("held_date", plan.getHeldDate());
            values.put("anm_id", plan.getAnmId());
            values.put("asha_id", plan.getAshaId());
            values.put("beneficiary", plan.getBeneficiary());
            saved &= getWritableDatabase().insert("VHND_PLAN", null, values) != -1;
        }
        return saved;
    }

    public List<VhndPlan> getVhndPlans() {
        List<VhndPlan> plans = new ArrayList<>();
        // Columns are read by position, so the getString indexes below must follow this SELECT
        // order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, plan_date, held_date, anm_id, asha_id, beneficiary FROM VHND_PLAN", null);
        while (cursor.moveToNext()) {
            VhndPlan plan = new VhndPlan();
            plan.setId(cursor.getString(0));
            plan.setPlanDate(cursor.getString(1));
            plan.setHeldDate(cursor.getString(2));
            plan.setAnmId(cursor.getString(3));
            plan.setAshaId(cursor.getString(4));
            plan.setBeneficiary(cursor.getString(5));
            plans.add(plan);
        }
        cursor.close();
        return plans;
    }

    /**
     * Same per-row pattern as saveVhndPlans: no transaction, false when any insert fails, true for
     * an empty list.
     */
    public boolean insertVhncMeetings(List<Meeting> meetings) {
        boolean saved = true;
        for (Meeting meeting : meetings) {
            ContentValues values = new ContentValues();
            values.put("meeting_id", meeting.getMeetingId());
            values.put("meeting_date", meeting.getMeetingDate());
            values.put("meeting_place", meeting.getMeetingPlace());
            values.put("chairman", meeting.getChairman());
            values.put("members_participated", meeting.getMembersParticipated());
            saved &= getWritableDatabase().insert("VHNC_MEETING", null, values) != -1;
        }
        return saved;
    }

    public List<Meeting> getVhncMeetings() {
        List<Meeting> meetings = new ArrayList<>();
        // Positional reads follow this column order; VHNC_MEETING has no key, so duplicate meeting
        // ids all come back.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT meeting_id, meeting_date, meeting_place, chairman, members_participated FROM VHNC_MEETING", null);
        while (cursor.moveToNext()) {
            Meeting meeting = new Meeting();
            meeting.setMeetingId(cursor.getString(0));
            meeting.setMeetingDate(cursor.getString(1));
            meeting.setMeetingPlace(cursor.getString(2));
            meeting.setChairman(cursor.getString(3));
            meeting.setMembersParticipated(cursor.getString(4));
            meetings.add(meeting);
        }
        cursor.close();
        return meetings;
    }

    /**
     * Stores AAA_MEETING rows with the same per-row pattern and result as saveVhndPlans.
     */
    public boolean saveMeetings(List<MeetingRecord> meetings) {
        boolean saved = true;
        for (MeetingRecord meeting : meetings) {
            ContentValues values = new ContentValues();
            values.put("meeting_id", meeting.getMeetingId());
            values.put("meeting_date", meeting.getMeetingDate());
            values.put("anm_id", meeting.getAnmId());
            values.put("asha_id", meeting.getAshaId());
            values.put("anganwadi", meeting.getAnganwadi());
            values.put("remarks", meeting.getRemarks());
            saved &= getWritableDatabase().insert("AAA_MEETING", null, values) != -1;
        }
        return saved;
    }

    public List<MeetingRecord> getMeetings() {
        List<MeetingRecord> meetings = new ArrayList<>();
        // Positional reads follow this column order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT meeting_id, meeting_date, anm_id, asha_id, anganwadi, remarks FROM AAA_MEETING", null);
        while (cursor.moveToNext()) {
            MeetingRecord meeting = new MeetingRecord();
            meeting.setMeetingId(cursor.getString(0));
            meeting.setMeetingDate(cursor.getString(1));
            meeting.setAnmId(cursor.getString(2));
            meeting.setAshaId(cursor.getString(3));
            meeting.setAnganwadi(cursor.getString(4));
            meeting.setRemarks(cursor.getString(5));
            meetings.add(meeting);
        }
        cursor.close();
        return meetings;
    }

    // ---- methods: lifestyle and NCD ----

    /** The number of the member's lifestyle entries (HW_HOUSEHOLD_LS rows) in the household. */
    public int getMatchingEntryCount(String memberId, String householdId) {
        // Both ids are compared as text; a result above 0 means the member already has a lifestyle
        // row in that household.
        return getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_LS WHERE family_member_unique_id = ? AND household_roster_id = ?",
                String.valueOf(memberId), String.valueOf(householdId));
    }

    /** Saves the member's lifestyle answers as their HW_HOUSEHOLD_LS row, in place of an earlier one. */
    public void saveLifeStyle(ContentValues values) {
        // The delete and the insert share one transaction, so other readers never see the member
        // with no row between the two steps. The values must carry household_roster_id and
        // family_member_unique_id, since those two keys decide which earlier row is removed.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("HW_HOUSEHOLD_LS", "household_roster_id = ? AND family_member_unique_id = ?",
                    new String[]{values.getAsString("household_roster_id"), values.getAsString("family_member_unique_id")});
            db.insert("HW_HOUSEHOLD_LS", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The number of NCD_DETAILS rows of the member (health id) in the household (family id). */
    public int countNcdRecords(String healthId, String familyId) {
        // The member id comes first here, while getNcdRecords and saveNcdRecords take the family
        // id first; callers must keep each method's own order.
        return getCount("SELECT COUNT(*) FROM NCD_DETAILS WHERE household_member_unique_id = ? AND household_roster_id = ?",
                String.valueOf(healthId), String.valueOf(familyId));
    }

    /** The member's NCD_DETAILS rows, one per ailment. */
    public List<NcdDetail> getNcdRecords(String familyId, String healthId) {
        List<NcdDetail> records = new ArrayList<>();
        // Every column is selected, and getColumn reads each one by name, so the order of columns
        // does not matter here.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM NCD_DETAILS WHERE household_roster_id = ? AND household_member_unique_id = ?",
                new String[]{String.valueOf(familyId), String.valueOf(healthId)});
        while (cursor.moveToNext()) {
            NcdDetail record = new NcdDetail();
            record.setHouseholdRosterId(getColumn(cursor, "household_roster_id"));
            record.setHouseholdMemberUniqueId(getColumn(cursor, "household_member_unique_id"));
            record.setAilmentName(getColumn(cursor, "Ailment_Name"));
            record.setSufferingAilment(getColumn(cursor, "Suffering_Ailment"));
            record.setDateDiagnosis(getColumn(cursor, "Date_Diagnosis"));
            record.setTakingTreatment(getColumn(cursor, "Taking_Treatment"));
            record.setPlaceTreatment(getColumn(cursor, "Place_Treatment"));
            record.setDateTreatment(getColumn(cursor, "Date_Treatment"));
            record.setTreatmentContinuing(getColumn(cursor, "Treatment_Continuing"));
            record.setFacingDifficulty(getColumn(cursor, "Facing_Diffculty"));
            record.setReasonStopTreatment(getColumn(cursor, "Reason_Stop_Treatment"));
            record.setDateStoppedTreatment(getColumn(cursor, "Date_Stopped_Treatment"));
            record.setRemark(getColumn(cursor, "Remark"));
            record.setSubcenterId(getColumn(cursor, "subcenter_id"));
            record.setUserId(getColumn(cursor, "user_id"));
            // NCD_DETAILS.sync is a TEXT column, so the flag is kept as a string on the model.
            record.setSync(getColumn(cursor, "sync"));
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /** Saves the NCD form's rows in place of all the member's earlier rows. */
    public boolean saveNcdRecords(String familyId, String healthId, List<NcdDetail> records) {
        // The member's old rows are deleted and the form's rows are inserted in one outer
        // transaction. insertNcdDetails opens a nested transaction on the same connection, and its
        // work commits only when this outer one ends successfully. A RuntimeException leaves the
        // outer transaction unmarked, so the delete is rolled back and false is returned; an empty
        // list removes all the member's rows and returns true.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("NCD_DETAILS", "household_roster_id = ? AND household_member_unique_id = ?",
                    new String[]{String.valueOf(familyId), String.valueOf(healthId)});
            // insertNcdDetails takes an ArrayList, so the list is copied into one; the rows are
            // expected to carry this member's household and member ids.
            insertNcdDetails(new ArrayList<>(records));
            db.setTransactionSuccessful();
            // Returning inside the try still runs the finally block, where endTransaction commits
            // because the transaction was marked successful just before.
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    // ---- methods: search and services ----

    /** Villages for the search screen: an "All Villages" entry (id "0") before the sub-centre's villages. */
    public List<VillageItem> getSearchVillages(String subcenterId) {
        // The sub-centre id is passed through; getVillages reads every VILLAGE row whatever the
        // id.
        List<VillageItem> villages = getVillages(subcenterId);
        VillageItem allVillages = new VillageItem();
        allVillages.setVillageId("0");
        allVillages.setVillageName("All Villages");
        // Index 0 puts the "0" entry at the head of the list, so position 0 of the list means no
        // village filter.
        villages.add(0, allVillages);
        return villages;
    }

    /** The ASHAs of other villages whose comma-separated other_villages list names this village. */
    public List<AshaItem> getExtraAshasByVillage(String villageId) {
        // Both the stored list and the id are wrapped in commas so only whole ids match. For
        // example, other_villages "12, 15" becomes ",12,15," after spaces are removed, which the
        // pattern "%,15,%" matches for village 15, while "%,1,%" for village 1 does not.
        // village_id <> ? leaves out the village's own ASHAs, and a NULL other_villages makes the
        // concatenation NULL, which never matches.
        return getAshas("SELECT id, name_of_asha FROM AASHA WHERE village_id <> ? AND ',' || REPLACE(other_villages, ' ', '') || ',' LIKE ?",
                villageId, "%," + villageId + ",%");
    }

    /**
     * Reads id and name by position, so each query passed in must select those two columns first
     * and in that order.
     */
    private List<AshaItem> getAshas(String sql, String... args) {
        List<AshaItem> ashas = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            AshaItem asha = new AshaItem();
            asha.setAshaId(cursor.getString(0));
            asha.setAshaName(cursor.getString(1));
            ashas.add(asha);
        }
        cursor.close();
        return ashas;
    }

    /**
     * The household members a query over HW_MASTER_DATA and HW_HOUSEHOLD_DATA gives, each with its
     * household's ids and head name and its village's name.
     */
    public List<Person> getPeople(String sql) {
        // Village names are loaded into a map once, so each person row costs a map lookup instead
        // of a VILLAGE query as in readHouseholds.
        HashMap<String, String> villageNames = new HashMap<>();
        for (VillageItem village : getVillages(null)) {
            villageNames.put(village.getVillageId(), village.getVillageName());
        }
        List<Person> people = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Person person = new Person();
            person.setName(getColumn(cursor, "person_name"));
            person.setDob(getColumn(cursor, "dob"));
            person.setSex(getColumn(cursor, "sex"));
            person.setAge(getColumn(cursor, "year_age"));
            person.setMonthAge(getColumn(cursor, "month_age"));
            person.setMobileNumber(getColumn(cursor, "mobile_number"));
            person.setFatherHusbandName(getColumn(cursor, "father_husband"));
            person.setDomicile(getColumn(cursor, "domicile"));
            person.setMaritalStatus(getColumn(cursor, "maritial_status"));
            person.setRelation(getColumn(cursor, "person_relation"));
            person.setHouseholdId(getColumn(cursor, "household_roaster_id"));
            person.setMemberId(getColumn(cursor, "households_member_id"));
            person.setHeadName(getColumn(cursor, "head_name"));
            person.setVillageId(getColumn(cursor, "village_id"));
            person.setAshaId(getColumn(cursor, "asha_id"));
            person.setAnmId(getColumn(cursor, "anm_id"));
            // A person whose village id is missing from VILLAGE, or who has none, gets a null
            // village name.
            person.setVillage(villageNames.get(person.getVillageId()));
            people.add(person);
        }
        cursor.close();
        return people;
    }

    /** The text of the named column of the cursor's row, or null when the row has no such column. */
    private static String getColumn(Cursor cursor, String column) {
        // getColumnIndex returns -1 for a column the query did not select; a column that is
        // selected but holds SQL NULL also comes back as null.
        int index = cursor.getColumnIndex(column);
        return index == -1 ? null : cursor.getString(index);
    }

    /** The name of the household's head (relation 1), or the given name when none is stored. */
    public String getHeadName(String householdId, String name) {
        // The first stored member with relation "1" in the household wins; the name passed in is
        // returned only when there is no such row or its name is NULL.
        String headName = getFirstValue("SELECT person_name FROM HW_HOUSEHOLD_DATA WHERE household_roaster_id = ? AND person_relation = ?", householdId, "1");
        return headName != null ? headName : name;
    }

    /**
     * Adds a household's HW_MASTER_DATA row. The callers pass the block id twice (block and PHC)
     * and the sub-centre id twice; each is stored once, in phc_name and subcenter_id.
     */
    public boolean insertHouseholdMaster(String householdRosterId, String districtId, String blockId, String phcName,
                                         String subcenterId, String anmId, String ashaId, String villageId,
                                         String houseNumber, String headName, String address, String memberDied,
                                         String childUnder5Died, String pregnantLadyDied, String religion, String caste,
                                         String drinkingSource, String toiletFacility, String houseType,
                                         String householdGoods, String goodsList, String healthPolicy, String rsby,
                                         String lightSource, String cookingFuel, String androidInsert,
                                         String masterSubcenterId, String userId, int sync) {
        // policy_number, policy_type, the five_yr columns and status are left NULL here;
        // saveCharacteristics fills them later and sets status to "1".
        ContentValues values = new ContentValues();
        values.put("household_roster_id", householdRosterId);
        values.put("district_id", districtId);
        values.put("phc_name", phcName);
        values.put("anm_id", anmId);
        values.put("asha_id", ashaId);
        values.put("village_id", villageId);
        values.put("house_number", houseNumber);
        values.put("head_name", headName);
        values.put("address", address);
        values.put("member_died", memberDied);
        values.put("child_under5_die", childUnder5Died);
        values.put("preganant_lady_die", pregnantLadyDied);
        values.put("household_religion", religion);
        values.put("household_caste", caste);
        values.put("source_of_drinking", drinkingSource);
        values.put("toilet_facility", toiletFacility);
        values.put("type_of_house", houseType);
        values.put("household_goods", householdGoods);
        values.put("goods_list", goodsList);
        values.put("health_policy", healthPolicy);
        values.put("household_rsby", rsby);
        values.put("light_source", lightSource);
        values.put("cooking_fuel", cookingFuel);
        values.put("android_insert", androidInsert);
        values.put("subcenter_id", subcenterId);
        values.put("user_id", userId);
        values.put("sync", sync);
        return getWritableDatabase().insert("HW_MASTER_DATA", null, values) != -1;
    }

    /** Rewrites a member's details; true when the row was found. */
    public boolean updateHouseholdMember(String householdRosterId, String memberId, String name, String relation,
                                         String dob, String yearAge, String monthAge, String sex, String maritalStatus,
                                         String mobileNumber, String domicile, int sync, String fatherHusband) {
        // Only the listed person columns change; idcard_no, id_card_type, education, owner mobile
        // and residence status keep their stored values, unlike updateFamilyMember, which rewrites
        // them all.
        ContentValues values = new ContentValues();
        values.put("person_name", name);
        values.put("person_relation", relation);
        values.put("dob", dob);
        values.put("year_age", yearAge);
        values.put("month_age", monthAge);
        values.put("sex", sex);
        values.put("maritial_status", maritalStatus);
        values.put("mobile_number", mobileNumber);
        values.put("domicile", domicile);
        values.put("sync", sync);
        values.put("father_husband", fatherHusband);
        // Both ids are passed as given; the result is false when no member row matches the pair.
        return getWritableDatabase().update("HW_HOUSEHOLD_DATA", values,
                "household_roaster_id = ? AND households_member_id = ?", new String[]{householdRosterId, memberId}) > 0;
    }

    /** Renames the household's head in HW_MASTER_DATA and marks the row for upload. */
    public boolean updateHeadName(String householdRosterId, String headName) {
        // Only the master row's head_name changes; the head's own person_name in HW_HOUSEHOLD_DATA
        // is not updated here.
        ContentValues values = new ContentValues();
        values.put("head_name", headName);
        values.put("sync", 0);
        return getWritableDatabase().update("HW_MASTER_DATA", values, "household_roster_id = ?",
                new String[]{householdRosterId}) > 0;
    }

    /** All members ever stored; new member ids are the household id followed by this count + 1. */
    public int getHouseholdRecordCount() {
        // For example, with 41 member rows stored, the next id for household H7 is H742; every row
        // of every household counts, not just those of one household.
        return getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA");
    }

    public int getOfflineRosterCount() {
        // HW_HOUSEHOLD_DATA.sync is INTEGER, so the bound text "0" is turned into the number 0
        // before the comparison and matches rows stored with sync 0.
        return getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA WHERE sync = ?", "0");
    }

    public int getOfflineMasterCount() {
        // Counts master rows waiting for upload, including those that updateHouseholdHead,
        // updateHeadName and saveCharacteristics reset to 0.
        return getCount("SELECT COUNT(*) FROM HW_MASTER_DATA WHERE sync = ?", "0");
    }

    public int getOfflineLifeStyleCount() {
        // Counts lifestyle rows waiting for upload.
        return getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_LS WHERE sync = ?", "0");
    }

    public int getOfflineBpshCount() {
        // Counts NCD_DETAILS rows waiting for upload; NCD_DETAILS.sync is TEXT, so only rows
        // holding the text "0" match.
        return getCount("SELECT COUNT(*) FROM NCD_DETAILS WHERE sync = ?", "0");
    }

    /** The top-level services in their set order. */
    public List<Service2> getServices() {
        List<Service2> services = new ArrayList<>();
        // position is TEXT, so it is cast to INTEGER for sorting: as text "10" would come before
        // "9", while as a number it comes after.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, service_name, image_code FROM services_master ORDER BY CAST(position AS INTEGER)", null);
        while (cursor.moveToNext()) {
            Service2 service = new Service2();
            service.setId(cursor.getString(0));
            service.setServiceName(cursor.getString(1));
            service.setImageCode(cursor.getString(2));
            services.add(service);
        }
        cursor.close();
        return services;
    }

    /** The sub-services of one service, in their set order. */
    public List<Service> getSubServices(String serviceId) {
        List<Service> subServices = new ArrayList<>();
        // Only sub-services whose services_id equals the given service id, ordered by the numeric
        // value of position.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT subservice_id, subservice_name, services_id, image_code FROM subservices_master WHERE services_id = ? ORDER BY CAST(position AS INTEGER)",
                new String[]{serviceId});
        while (cursor.moveToNext()) {
            Service subService = new Service();
            subService.setId(cursor.getString(0));
            subService.setSubServiceName(cursor.getString(1));
            subService.setServiceId(cursor.getString(2));
            subService.setImageCode(cursor.getString(3));
            subServices.add(subService);
        }
        cursor.close();
        return subServices;
    }

    // ---- methods: visit form ----

    /**
     * The form sections of a service (subserviceId "") or of a sub-service, in display order.
     */
    public List<Section> getSections(String serviceId, String subserviceId) {
        List<Section> list = new ArrayList<>();
        // subserviceId must not be null, since equals is called on it; "" selects by service_id,
        // and any other value selects by subservice_id.
        String column = subserviceId.equals("") ? "service_id" : "subservice_id";
        String id = subserviceId.equals("") ? serviceId : subserviceId;
        // The column name put into the SQL text can only be one of the two fixed names chosen
        // above; the id itself is bound.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT section_id, section_name FROM section_master WHERE "
                + column + " = ? ORDER BY CAST(position AS INTEGER)", new String[]{id});
        while (cursor.moveToNext()) {
            Section section = new Section();
            section.setSectionId(cursor.getString(0));
            section.setSectionName(cursor.getString(1));
            list.add(section);
        }
        cursor.close();
        return list;
    }

    /**
     * The number of ANC visits (sub-service "1") recorded for the member.
     */
    public int getAncCount(String memberId) {
        // DISTINCT counts an encounter id once even if it occurs in several encounter rows of the
        // member.
        return getCount("SELECT COUNT(DISTINCT encounter_id) FROM encounter WHERE patient_id = ? AND subservice_id = ?",
                memberId, "1");
    }

    /**
     * The answers given in the member's ANC visit number ancNo, with the question texts.
     */
    public List<AncAnswer> getAncAnswers(int ancNo, String patientId) {
        List<AncAnswer> list = new ArrayList<>();
        // The question text comes from a subquery with LIMIT 1 because the question table may hold
        // more than one row per question id. ORDER BY a.rowid returns answers in the order they
        // were saved.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT a.question_id, a.answer, a.encounter_id, "
                + "(SELECT q.question_text FROM question q WHERE q.question_id = a.question_id LIMIT 1) "
                + "FROM Answers a WHERE a.answer_anc = ? AND a.encounter_id IN (SELECT encounter_id FROM encounter "
                + "WHERE patient_id = ? AND subservice_id = ?) ORDER BY a.rowid",
                new String[]{String.valueOf(ancNo), patientId, "1"});
        while (cursor.moveToNext()) {
            AncAnswer answer = new AncAnswer();
            answer.setQuestionId(cursor.getString(0));
            answer.setAnswer(cursor.getString(1));
            answer.setEncounterId(cursor.getString(2));
            answer.setQuestion(cursor.getString(3));
            // Set from the argument rather than read back, since every row here matched that visit
            // number.
            answer.setAnswerAnc(String.valueOf(ancNo));
            list.add(answer);
        }
        cursor.close();
        return list;
    }

    /**
     * The number of members stored as newborn children.
     */
    public int getNewbornCount() {
        // Newborns are recognised only by the exact stored name text "New born child"; any other
        // spelling is not counted.
        return getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA WHERE person_name = ?", "New born child");
    }

    public boolean insertEncounter(String encounterId, String patientId, String serviceId, String subserviceId,
                                   String encounterDate, String username, int sync) {
        // encounter_status is left empty here; updateIndicator fills it once the visit's indicator
        // is known.
        ContentValues values = new ContentValues();
        values.put("encounter_id", encounterId);
        values.put("patient_id", patientId);
        values.put("service_id", serviceId);
        values.put("subservice_id", subserviceId);
        values.put("encounter_date", encounterDate);
        values.put("user_id", username);
        values.put("sync", sync);
        return getWritableDatabase().insert("encounter", null, values) != -1;
    }

    /**
     * Stores the visit's indicator text ("Normal" or the flag prefixes) as its encounter's status.
     */
    public boolean updateIndicator(String encounterId, String indicator) {
        ContentValues values = new ContentValues();
        values.put("encounter_status", indicator);
        // True when at least one encounter row with this id was changed; the sync flag is not
        // reset here.
        return getWritableDatabase().update("encounter", values, "encounter_id = ?", new String[]{encounterId}) > 0;
    }

    public void deleteEncounter(String encounterId) {
        // Removes only the encounter rows; the visit's answers and vaccinations go through
        // deleteEncounterData.
        getWritableDatabase().delete("encounter", "encounter_id = ?", new String[]{encounterId});
    }

    /**
     * Deletes what a visit stored under its encounter id besides the encounter row: its answers and
     * the vaccinations recorded in it.
     */
    public void deleteEncounterData(String encounterId) {
        // Referrals and follow-ups saved under the same encounter id are not deleted here.
        getWritableDatabase().delete("Answers", "encounter_id = ?", new String[]{encounterId});
        getWritableDatabase().delete("immunization", "encounter_id = ?", new String[]{encounterId});
    }

    /**
     * Starts a form with every field in state "0": dependent fields are then hidden.
     */
    public void prepareFieldStates() {
        // With the table empty, no field is in state "1", so getSelectedFieldIds returns "" until
        // setFieldState records a choice.
        getWritableDatabase().delete("field_state", null, null);
    }

    public void setFieldState(String fieldId, String state) {
        ContentValues values = new ContentValues();
        values.put("question_id", fieldId);
        values.put("state", state);
        // question_id is the table's PRIMARY KEY and CONFLICT_REPLACE swaps the old row for the
        // new one, so a field keeps one state, the latest.
        getWritableDatabase().insertWithOnConflict("field_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The ids of the fields in state "1", joined by commas; "" when there are none.
     */
    public String getSelectedFieldIds() {
        // Gives the list in the comma form that getVisitItems expects for shownFieldIds.
        return joinColumn("SELECT question_id FROM field_state WHERE state = ?", "1");
    }

    /**
     * The ids of the fields shown by the given field (their ref_questions_id), joined by commas.
     */
    public String getDependentFieldIds(String fieldId) {
        // DISTINCT drops repeats when a dependent question has several rows in the question table.
        return joinColumn("SELECT DISTINCT question_id FROM question WHERE ref_questions_id = ?", fieldId);
    }

    /**
     * For example, rows "4" and "9" give "4,9", one row gives just its id, and no row gives ""; a
     * NULL value would be appended as the text "null".
     */
    private String joinColumn(String sql, String arg) {
        StringBuilder ids = new StringBuilder();
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{arg});
        while (cursor.moveToNext()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(cursor.getString(0));
        }
        cursor.close();
        return ids.toString();
    }

    /**
     * The fields of a section in display order. A field that depends on another (ref_questions_id)
     * is included only when its own id or the id of the field it depends on is in shownFieldIds.
     */
    public List<VisitItem> getVisitItems(String sectionId, String serviceId, String subserviceId, String shownFieldIds) {
        List<VisitItem> list = new ArrayList<>();
        // split(",") on "" gives one empty entry, so with no ids shown only fields without a
        // parent pass the check below.
        List<String> shown = Arrays.asList(shownFieldIds.split(","));
        String column = subserviceId.equals("") ? "service_id" : "subservice_id";
        String id = subserviceId.equals("") ? serviceId : subserviceId;
        // IFNULL turns NULL columns into "", so the parent id checks below never meet a null;
        // question_id is read without it.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT question_id, IFNULL(question_type, ''), "
                + "IFNULL(question_text, ''), IFNULL(options, ''), IFNULL(validation, ''), IFNULL(test_applicable, ''), "
                + "IFNULL(ref_questions_id, '') FROM question WHERE section_id = ? AND " + column + " = ? "
                + "ORDER BY CAST(position AS INTEGER)", new String[]{sectionId, id});
        while (cursor.moveToNext()) {
            String parentId = cursor.getString(6);
            // A parent of "" or "0" marks an independent field, which is always listed. For
            // example, a field with parent 12 is listed when shownFieldIds is "12,18", and left
            // out when it is "18".
            if (!parentId.equals("") && !parentId.equals("0")
                    && !shown.contains(cursor.getString(0)) && !shown.contains(parentId)) {
                continue;
            }
            VisitItem item = new VisitItem();
            item.setQuestionId(cursor.getString(0));
            item.setQuestionType(cursor.getString(1));
            item.setQuestionText(cursor.getString(2));
            item.setOptions(cursor.getString(3));
            item.setValidation(cursor.getString(4));
            item.setTestApplicable(cursor.getString(5));
            item.setRefQuestionsId(parentId);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * The medicines of a service (subserviceId "") or sub-service; the quantity is the packing,
     * the most that may be given at once.
     */
    public List<SpinnerOption> getSpinnerOptions(String serviceId, String subserviceId) {
        // The column name follows the same "" rule as getSections and is one of two fixed names;
        // the id is bound.
        List<SpinnerOption> list = new ArrayList<>();
        String column = subserviceId.equals("") ? "service_id" : "subservice_id";
        String id = subserviceId.equals("") ? serviceId : subserviceId;
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, drug_name, packing FROM drug_master WHERE "
                + column + " = ? ORDER BY CAST(position AS INTEGER)", new String[]{id});
        while (cursor.moveToNext()) {
            // Each option carries the drug id, name and packing value in that order.
            list.add(new SpinnerOption(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }

    /**
     * The encounter id of the patient's latest recorded visit in which medicines (field 17) were
     * given; "" when there is none.
     */
    public String getMedicineKey(String patientId) {
        // encounter_date is compared as text, so the newest visit comes first only when dates are
        // stored in a form that sorts as text, such as year-month-day; rowid DESC picks the later
        // insert when two dates are equal.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT a.encounter_id FROM Answers a JOIN encounter e "
                + "ON e.encounter_id = a.encounter_id WHERE e.patient_id = ? AND a.question_id = ? "
                + "ORDER BY e.encounter_date DESC, e.rowid DESC LIMIT 1", new String[]{patientId, "17"});
        String key = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return key;
    }

    /**
     * The medicines given in the visit with this encounter id: its field 17 answer, stored as
     * "[id:name:quantity, ...]".
     */
    public List<MedicineItem> getMedicines(String encounterId) {
        List<MedicineItem> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT answer FROM Answers WHERE encounter_id = ? AND question_id = ?",
                new String[]{encounterId, "17"});
        while (cursor.moveToNext()) {
            // Brackets are stripped, then each entry is split on ":". For example,
            // "[5:Paracetamol:10, 8:ORS:2]" gives "5:Paracetamol:10" and " 8:ORS:2"; after
            // trimming, items (5, Paracetamol) and (8, ORS) are added, and the quantity part is
            // not passed on.
            String answer = cursor.getString(0) == null ? "" : cursor.getString(0).replace("[", "").replace("]", "");
            for (String entry : answer.split(",")) {
                String[] parts = entry.trim().split(":");
                // Entries with fewer than two parts, such as the empty text left by a NULL or
                // empty answer, are skipped.
                if (parts.length >= 2) {
                    list.add(new MedicineItem(parts[0], parts[1]));
                }
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Above 0 means the field already has an answer in this encounter.
     */
    public int countAnswers(String fieldId, String encounterId) {
        return getCount("SELECT COUNT(*) FROM Answers WHERE question_id = ? AND encounter_id = ?", fieldId, encounterId);
    }

    public void deleteAnswers(String fieldId, String encounterId) {
        // Removes every answer row of the field in the encounter, however many there are.
        getWritableDatabase().delete("Answers", "question_id = ? AND encounter_id = ?", new String[]{fieldId, encounterId});
    }

    /**
     * Only year_age changes; month_age and sync keep their stored values, so this edit does not by
     * itself queue the member for upload.
     */
    public boolean updatePatientAge(String age, String patientId) {
        ContentValues values = new ContentValues();
        values.put("year_age", age);
        return getWritableDatabase().update("HW_HOUSEHOLD_DATA", values, "households_member_id = ?", new String[]{patientId}) > 0;
    }

    public boolean insertAnswer(String answer, String fieldId, String createdDate, String updatedDate,
                                String encounterId, String ancNo, int sync) {
        // ancNo is stored as text in answer_anc, and getAncAnswers later matches it in the same
        // text form.
        ContentValues values = new ContentValues();
        values.put("question_id", fieldId);
        values.put("encounter_id", encounterId);
        values.put("answer", answer);
        values.put("answer_anc", ancNo);
        values.put("created_date", createdDate);
        values.put("updated_date", updatedDate);
        values.put("sync", sync);
        return getWritableDatabase().insert("Answers", null, values) != -1;
    }

    /**
     * The vaccine master list.
     */
    public List<Vaccination> getVaccinations() {
        List<Vaccination> list = new ArrayList<>();
        // Sorted by the INTEGER id column, so vaccines come back in numeric id order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, dose, site, route, given_age, vacc_name, status FROM vacc_master ORDER BY id", null);
        while (cursor.moveToNext()) {
            Vaccination vaccination = new Vaccination();
            vaccination.setId(cursor.getInt(0));
            vaccination.setDose(cursor.getString(1));
            vaccination.setSite(cursor.getString(2));
            vaccination.setRoute(cursor.getString(3));
            vaccination.setGivenAge(cursor.getString(4));
            vaccination.setVaccName(cursor.getString(5));
            vaccination.setStatus(cursor.getInt(6));
            list.add(vaccination);
        }
        cursor.close();
        return list;
    }

    /**
     * The reference weight for a height ("1" male, else female); null when the height is not in
     * the table.
     */
    public String getStandardWeight(String height, String gender) {
        // "1".equals(gender) also works when gender is null, which falls to the female column. The
        // height must match the stored text exactly, so "150" and "150.0" are different heights.
        String column = "1".equals(gender) ? "male_weight" : "female_weight";
        return getFirstValue("SELECT " + column + " FROM height_weight WHERE height = ?", height);
    }

    /**
     * Closes the patient's open follow-ups of a sub-service (remark still "null") with the given
     * date and remark; true when any was closed.
     */
    public boolean closeFollowUps(String subserviceId, String patientId, String closeDate, String status) {
        // Open follow-ups hold either SQL NULL, from imported rows, or the text "null" that
        // insertFollowup writes; both are matched. The update closes every such row of the patient
        // in that sub-service at once and sets sync to "0" so each is uploaded again.
        ContentValues values = new ContentValues();
        values.put("actual_visit_date", closeDate);
        values.put("remark", status);
        values.put("sync", "0");
        return getWritableDatabase().update("follow_up", values,
                "subservice_id = ? AND patient_id = ? AND (remark IS NULL OR remark = ?)",
                new String[]{subserviceId, patientId, "null"}) > 0;
    }

    // ---- methods: encounter and lists ----

    /** The indicator text stored as the encounter's status; "" when none is stored. */
    public String getEncounterIndicatorResult(String encounterId, String patientId) {
        // NULL and a missing row both become "", so callers can compare the result without a null
        // check.
        String result = getFirstValue("SELECT encounter_status FROM encounter WHERE encounter_id = ? AND patient_id = ?",
                encounterId, patientId);
        return result == null ? "" : result;
    }

    /** Runs an encounter list query; columns it does not select stay null. */
    public List<OpdItem> getEncounters(String sql) {
        // The caller's query runs with no bound arguments; person_name, village_name and
        // subservice_name are filled only when it joins those tables.
        List<OpdItem> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            OpdItem item = new OpdItem();
            item.setEncounterAppId(getColumn(cursor, "encounter_id"));
            item.setPatientId(getColumn(cursor, "patient_id"));
            item.setEncounterHrp(getColumn(cursor, "encounter_status"));
            item.setServiceId(getColumn(cursor, "service_id"));
            item.setSubServiceId(getColumn(cursor, "subservice_id"));
            item.setEncounterDate(getColumn(cursor, "encounter_date"));
            item.setPersonName(getColumn(cursor, "person_name"));
            item.setVillage(getColumn(cursor, "village_name"));
            item.setSubServiceName(getColumn(cursor, "subservice_name"));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** Runs a referral query; columns it does not select stay null. */
    public List<ReferalEntity> getReferrals(String sql) {
        // Same rules as getEncounters: no bound arguments, and joined names only when the query
        // selects them.
        List<ReferalEntity> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ReferalEntity item = new ReferalEntity();
            item.setEncounterId(getColumn(cursor, "encounter_id"));
            item.setPatientId(getColumn(cursor, "patient_id"));
            item.setReferTo(getColumn(cursor, "refer_to"));
            item.setReferalStatus(getColumn(cursor, "referal_status"));
            item.setReferalDate(getColumn(cursor, "referal_date"));
            item.setServiceId(getColumn(cursor, "service_id"));
            item.setSubServiceId(getColumn(cursor, "subservice_id"));
            item.setName(getColumn(cursor, "person_name"));
            item.setVillage(getColumn(cursor, "village_name"));
            item.setSubservice(getColumn(cursor, "subservice_name"));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** Runs a follow-up query; columns it does not select stay null. */
    public List<FollowupItem> queryFollowups(String sql) {
        // Same rules as getEncounters and getReferrals, for follow-up rows.
        List<FollowupItem> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            FollowupItem item = new FollowupItem();
            item.setEncounterId(getColumn(cursor, "encounter_id"));
            item.setPatientId(getColumn(cursor, "patient_id"));
            item.setNextVisitDate(getColumn(cursor, "next_visit_date"));
            item.setServiceId(getColumn(cursor, "service_id"));
            item.setSubServiceId(getColumn(cursor, "subservice_id"));
            item.setName(getColumn(cursor, "person_name"));
            item.setVillage(getColumn(cursor, "village_name"));
            item.setSubservice(getColumn(cursor, "subservice_name"));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** The answered questions of an encounter, in the order they were saved. */
    public List<AncAnswer> getEncounterRecords(String encounterId) {
        List<AncAnswer> list = new ArrayList<>();
        // The question text comes from a LIMIT 1 subquery, and rowid order gives the answers in
        // the order they were saved.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT a.question_id, (SELECT q.question_text FROM question q"
                + " WHERE q.question_id = a.question_id LIMIT 1), a.answer FROM Answers a WHERE a.encounter_id = ? ORDER BY a.rowid",
                new String[]{encounterId});
        while (cursor.moveToNext()) {
            AncAnswer record = new AncAnswer();
            record.setQuestionId(cursor.getString(0));
            record.setQuestion(cursor.getString(1));
            record.setAnswer(cursor.getString(2));
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /** A new referral: referTo is the chosen reason, status its first status. */
    public boolean insertReferral(String encounterId, String patientId, String referTo, String status, String serviceId,
                                  String subserviceId, String date, String username, int sync) {
        // The user name fills both referal_by and user_id; referal_update_date stays NULL until
        // updateReferral sets it.
        ContentValues values = new ContentValues();
        values.put("encounter_id", encounterId);
        values.put("patient_id", patientId);
        values.put("refer_to", referTo);
        values.put("referal_status", status);
        values.put("referal_by", username);
        values.put("referal_date", date);
        values.put("service_id", serviceId);
        values.put("subservice_id", subserviceId);
        values.put("user_id", username);
        values.put("sync", sync);
        return getWritableDatabase().insert("referal", null, values) != -1;
    }

    /** A referral's new status; it is uploaded again. */
    public boolean updateReferral(String encounterId, String patientId, String status, String date, String username) {
        // Sets sync to "0" so getUnsyncedReferrals sends the new status; true when a row matched
        // the encounter and patient pair.
        ContentValues values = new ContentValues();
        values.put("referal_status", status);
        values.put("referal_update_date", date);
        values.put("referal_status_update_by", username);
        values.put("sync", "0");
        return getWritableDatabase().update("referal", values, "encounter_id = ? AND patient_id = ?",
                new String[]{encounterId, patientId}) > 0;
    }

    /** A new follow-up; remark and actual visit date hold the text "null" until it is closed. */
    public boolean insertFollowup(String encounterId, String patientId, String nextVisitDate, String serviceId,
                                  String subserviceId, String username, int sync) {
        // The text "null", not SQL NULL, marks the follow-up as open, and closeFollowUps looks for
        // exactly this text.
        ContentValues values = new ContentValues();
        values.put("encounter_id", encounterId);
        values.put("patient_id", patientId);
        values.put("next_visit_date", nextVisitDate);
        values.put("service_id", serviceId);
        values.put("subservice_id", subserviceId);
        values.put("user_id", username);
        values.put("actual_visit_date", "null");
        values.put("remark", "null");
        values.put("sync", sync);
        return getWritableDatabase().insert("follow_up", null, values) != -1;
    }

    /**
     * Moves the next visit date and sets sync to "0" so the change is uploaded.
     */
    public boolean updateFollowupDate(String encounterId, String patientId, String nextVisitDate) {
        ContentValues values = new ContentValues();
        values.put("next_visit_date", nextVisitDate);
        values.put("sync", "0");
        return getWritableDatabase().update("follow_up", values, "encounter_id = ? AND patient_id = ?",
                new String[]{encounterId, patientId}) > 0;
    }

    /** Closes the encounter's follow-up with the closing date and reason. */
    public boolean closeFollowup(String encounterId, String patientId, String closeDate, String reason) {
        // Closes only the follow-up of this encounter, while closeFollowUps closes every open one
        // of a sub-service for the patient.
        ContentValues values = new ContentValues();
        values.put("actual_visit_date", closeDate);
        values.put("remark", reason);
        values.put("sync", "0");
        return getWritableDatabase().update("follow_up", values, "encounter_id = ? AND patient_id = ?",
                new String[]{encounterId, patientId}) > 0;
    }

    /** All sub-services, for the list filters; subservices_master holds no sub-centre column. */
    public List<Service> getSubservices(String subcenterId) {
        List<Service> list = new ArrayList<>();
        // Ordered by the numeric value of position, as in getServices.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT subservice_id, subservice_name, services_id FROM subservices_master ORDER BY CAST(position AS INTEGER)", null);
        while (cursor.moveToNext()) {
            Service subService = new Service();
            subService.setId(cursor.getString(0));
            subService.setSubServiceName(cursor.getString(1));
            subService.setServiceId(cursor.getString(2));
            list.add(subService);
        }
        cursor.close();
        return list;
    }

    /** The member's stored vaccination for one vaccine ("vacc_1" date, "status_1" status), or null. */
    public JSONObject getVaccination(String memberId, int vaccId) {
        // Only the first matching row is read, and the date and status are stored under the keys
        // "vacc_1" and "status_1".
        Cursor cursor = getReadableDatabase().rawQuery("SELECT vacc_date, status FROM immunization WHERE patient_id = ? AND vacc_id = ?",
                new String[]{memberId, String.valueOf(vaccId)});
        JSONObject vaccination = null;
        try {
            if (cursor.moveToFirst()) {
                vaccination = new JSONObject();
                vaccination.put("vacc_1", cursor.getString(0));
                vaccination.put("status_1", cursor.getString(1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return vaccination;
    }

    /**
     * Adds a new row every time, so a second call for the same vaccine and member adds a second
     * row; updateVaccination changes an existing one instead.
     */
    public boolean insertVaccination(String vaccId, String encounterId, String memberId, String date, String status, int sync) {
        ContentValues values = new ContentValues();
        values.put("vacc_id", vaccId);
        values.put("encounter_id", encounterId);
        values.put("patient_id", memberId);
        values.put("vacc_date", date);
        values.put("status", status);
        values.put("sync", sync);
        return getWritableDatabase().insert("immunization", null, values) != -1;
    }

    /**
     * Finds the row by patient and vaccine and moves it to the new encounter; false when no row
     * exists for the pair yet.
     */
    public boolean updateVaccination(String vaccId, String encounterId, String memberId, String date, String status, int sync) {
        ContentValues values = new ContentValues();
        values.put("encounter_id", encounterId);
        values.put("vacc_date", date);
        values.put("status", status);
        values.put("sync", sync);
        return getWritableDatabase().update("immunization", values, "patient_id = ? AND vacc_id = ?",
                new String[]{memberId, vaccId}) > 0;
    }

    // ---- methods: daily entry ----

    /**
     * The population of the sub-centre's area: the people enumerated in its households.
     */
    public int getPopulationCount() {
        // Counts every stored member, the same count getHouseholdRecordCount gives.
        return getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA");
    }

    /**
     * Whether the table of the daily-entry report rows is there.
     */
    public boolean isTableExists() {
        // Looks the table up in sqlite_master; since DAILY_REPORT is in SCHEMA, this is true on
        // any database created by onCreate.
        return getFirstValue("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", "DAILY_REPORT") != null;
    }

    public ArrayList<EmployeeDetails> getQuestionList() {
        ArrayList<EmployeeDetails> list = new ArrayList<>();
        // Columns are read by position in this order.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT question_id, question, question_type, get_achievement, set_target FROM DAILY_REPORT", null);
        while (cursor.moveToNext()) {
            EmployeeDetails row = new EmployeeDetails();
            row.setQuestionId(cursor.getString(0));
            row.setQuestion(cursor.getString(1));
            row.setQuestionType(cursor.getString(2));
            row.setAchievement(cursor.getString(3));
            row.setTarget(cursor.getString(4));
            list.add(row);
        }
        cursor.close();
        return list;
    }

    /**
     * Replaces the stored report rows with the given list.
     */
    public void saveQuestionList(ArrayList<EmployeeDetails> list) {
        // The delete commits on its own before the inserts start, so an insert that fails after it
        // leaves the report empty or partly filled.
        if (clearReportData()) {
            insertReportData(list);
        }
    }

    public boolean clearReportData() {
        // Deletes every report row; the result is always true, so saveQuestionList always goes on
        // to insert.
        getWritableDatabase().delete("DAILY_REPORT", null, null);
        return true;
    }

    public boolean insertReportData(ArrayList<EmployeeDetails> list) {
        // One transaction for all rows; the true result is returned after marking success, and
        // endTransaction in the finally block commits.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (EmployeeDetails row : list) {
                ContentValues values = new ContentValues();
                values.put("question_id", row.getQuestionId());
                values.put("question", row.getQuestion());
                values.put("question_type", row.getQuestionType());
                values.put("get_achievement", row.getAchievement());
                values.put("set_target", row.getTarget());
                db.insert("DAILY_REPORT", null, values);
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored achievement ("achievement") or target ("target") of a question, 0 when there is
     * none.
     */
    public int getReportValue(String questionId, String column) {
        // For example, a stored " 12 " gives 12; text that is not a number makes parseInt throw
        // and gives 0, and so does a missing row, because getFirstValue then returns null and trim
        // throws. Any column name other than "target" reads the achievement.
        String field = "target".equals(column) ? "set_target" : "get_achievement";
        try {
            return Integer.parseInt(getFirstValue("SELECT " + field + " FROM DAILY_REPORT WHERE question_id = ?", questionId).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- methods: gap-analysis survey ----

    /** The rows of a query as JSON text, an array of objects keyed by column name. */
    public String getJsonFromQuery(String sql, String... args) {
        // The same row-to-JSON path as getRowsJson, returned as compact text; no rows give "[]".
        return getRowsJson(sql, args).toString();
    }

    /** Deletes the rows of the table whose column holds the value. */
    public void deleteRecord(String table, String column, String value) {
        // Table and column are put into the SQL text as given, so they must be fixed names; only
        // the value is bound.
        getWritableDatabase().delete(table, column + " = ?", new String[]{value});
    }

    /** The first row of a query as a map of the given keys to its columns in order; empty when none. */
    private HashMap<String, String> getFirstRow(String[] keys, String sql, String... args) {
        // Keys map to columns by position, so keys.length must not exceed the number of selected
        // columns; only the first row is read.
        HashMap<String, String> map = new HashMap<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        if (cursor.moveToFirst()) {
            for (int i = 0; i < keys.length; i++) {
                map.put(keys[i], cursor.getString(i));
            }
        }
        cursor.close();
        return map;
    }

    public HashMap<String, String> getDistrictDetails() {
        // First DISTRICT row only, under the keys DISTRICT_ID and DISTRICT_NAME; an empty table
        // gives an empty map.
        return getFirstRow(new String[]{"DISTRICT_ID", "DISTRICT_NAME"}, "SELECT dst_id, district_name FROM DISTRICT");
    }

    public HashMap<String, String> getBlockDetails() {
        // First BLOCK row only, with the blk_id column under BLOCK_ID.
        return getFirstRow(new String[]{"BLOCK_ID", "BLOCK_NAME"}, "SELECT blk_id, block_name FROM BLOCK");
    }

    public HashMap<String, String> getSubcenterDetails() {
        // First SUB_CENTER row only; SUBCENTER_ID and SUBCENTER_NAME are the keys callers read.
        return getFirstRow(new String[]{"SUBCENTER_ID", "SUBCENTER_NAME"}, "SELECT subcenter_id, sub_center_name FROM SUB_CENTER");
    }

    public HashMap<String, String> getSubcenterVillageDetails() {
        // First SUBCENTER_ADD_DATA row only, under TOTAL_VILLAGES and POPULATION_COVERED.
        return getFirstRow(new String[]{"TOTAL_VILLAGES", "POPULATION_COVERED"},
                "SELECT total_villages, population_covered FROM SUBCENTER_ADD_DATA");
    }

    /** The census name and code of a revenue village, by its id. */
    public HashMap<String, String> getRevenueVillage(String revenueVillageId) {
        // An unknown id gives an empty map, so a caller's get on either key returns null.
        return getFirstRow(new String[]{"REVENUE_VILLAGE_NAME", "REVENUE_VILLAGE_CODE"},
                "SELECT villagename_census, villagecode_census FROM REVENUE_VILLAGE WHERE id = ?", revenueVillageId);
    }

    public List<AnmItem> getAnmList() {
        List<AnmItem> list = new ArrayList<>();
        // Columns are read by position: id, name, mobile.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT anm_id, anm_name, anm_mobile FROM ANM", null);
        while (cursor.moveToNext()) {
            AnmItem item = new AnmItem();
            item.setAnmId(cursor.getString(0));
            item.setAnmName(cursor.getString(1));
            item.setMobileNumber(cursor.getString(2));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** The villages of the sub-centre; VILLAGE holds those of the signed-in sub-centre only. */
    public List<VillageItem> getVillages(String subcenterId) {
        List<VillageItem> list = new ArrayList<>();
        // The name is read once and set on each village item.
        String subCenterName = getFirstValue("SELECT sub_center_name FROM SUB_CENTER");
        // The village code handed out is villagerevenue_id, not a census code.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT village_id, village_name, villagerevenue_id FROM VILLAGE", null);
        while (cursor.moveToNext()) {
            VillageItem item = new VillageItem();
            item.setVillageId(cursor.getString(0));
            item.setVillageName(cursor.getString(1));
            item.setVillageCode(cursor.getString(2));
            item.setSubCenterName(subCenterName);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** The population the village's ASHAs cover, or null when no ASHA of the village is stored. */
    public String getVillagePopulation(String villageId) {
        // CAST turns each population text into a number, and text that is not a number counts as
        // 0; for example "300" and "450" give 750. With no ASHA the SUM row holds NULL, which
        // getFirstValue returns as null.
        return getFirstValue("SELECT SUM(CAST(population AS INTEGER)) FROM AASHA WHERE village_id = ?", villageId);
    }

    /** The number of ASHAs of the village. */
    public String getAshaInposition(String villageId) {
        // The count is returned as text, for example 2 ASHAs give "2", and a village with none
        // gives "0".
        return String.valueOf(getCount("SELECT COUNT(*) FROM AASHA WHERE village_id = ?", villageId));
    }

    /**
     * The table name goes into the SQL text as given, so it must be one of the fixed names the
     * callers pass.
     */
    private int countRows(String table) {
        return getCount("SELECT COUNT(*) FROM " + table);
    }

    /** The number of surveys: each has one IDENTIFICATION row. */
    public int getIdentificationCount() {
        // Counts every survey's IDENTIFICATION row, submitted or not.
        return countRows("IDENTIFICATION");
    }

    /** Surveys not yet submitted. */
    public int getOpenSurveyCount() {
        // server_status is INTEGER, so the bound "2" compares as the number 2; rows whose
        // server_status is NULL are not counted, because a comparison with NULL is never true.
        return getCount("SELECT COUNT(*) FROM IDENTIFICATION WHERE server_status <> ?", "2");
    }

    /**
     * Counts every village details row of every survey.
     */
    public int getVillageDetailsCount() {
        return countRows("DETAILS_OF_VILLAGES");
    }

    public int getHumanResourceCount() {
        return countRows("HUMAN_RESOURCE");
    }

    public int getInfrastructureCount() {
        return countRows("INFRASTRUCTURE");
    }

    public int getProtocolStatusCount() {
        return countRows("PROTOCOL_STATUS");
    }

    public int getServiceStatisticsCount() {
        return countRows("SERVICE_STATISTICS");
    }

    public int getFacilityCount() {
        return countRows("LIST_FACILITIES");
    }

    public int getDrugSupplyCount() {
        return countRows("DRUG_SUPPLY");
    }

    /** The surveys, one object each with month, year, status, financial_year and identification_id. */
    public String getSurveysJson() {
        // server_status is renamed to status in each JSON object, and values come back as strings.
        return getJsonFromQuery("SELECT month, year, server_status AS status, financial_year, identification_id FROM IDENTIFICATION");
    }

    public ArrayList<VillageDetailRecord> getVillageDetailRecords(String sql) {
        // getColumnIndex gives -1 for a missing column and getString(-1) then throws, so the
        // caller's query must select all the columns read here.
        ArrayList<VillageDetailRecord> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            VillageDetailRecord record = new VillageDetailRecord();
            record.setId(cursor.getString(cursor.getColumnIndex("id")));
            record.setVillageId(cursor.getString(cursor.getColumnIndex("revenue_villageid")));
            // The village name is looked up per row by matching revenue_villageid against
            // VILLAGE.village_id; no match gives null.
            record.setVillageName(getFirstValue("SELECT village_name FROM VILLAGE WHERE village_id = ?", record.getVillageId()));
            record.setCensusCode(cursor.getString(cursor.getColumnIndex("village_census_code")));
            record.setSanctionedAnganwadi(cursor.getString(cursor.getColumnIndex("anganwadi_sanctioned")));
            record.setInpositionAnganwadi(cursor.getString(cursor.getColumnIndex("anganwadi_position")));
            record.setSanctionedAsha(cursor.getString(cursor.getColumnIndex("asha_sanctioned")));
            record.setInpositionAsha(cursor.getString(cursor.getColumnIndex("asha_position")));
            record.setPopulation(cursor.getString(cursor.getColumnIndex("village_population")));
            record.setVhsnc(cursor.getString(cursor.getColumnIndex("vhsnc_formed")));
            // data_enteredby is what fills the record-created field of each row.
            record.setRecordCreated(cursor.getString(cursor.getColumnIndex("data_enteredby")));
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /** Whether the survey already has details of the village. */
    public boolean isVillageRecordPresent(String revenueVillageId, String identificationId) {
        // True when at least one row for the village exists in that survey.
        return getCount("SELECT COUNT(*) FROM DETAILS_OF_VILLAGES WHERE revenue_villageid = ? AND identification_id = ?",
                revenueVillageId, identificationId) > 0;
    }

    /** Rewrites the village details row the three keys name; the row is to be uploaded again. */
    public boolean updateVillageDetails(String id, String revenueVillageId, String censusCode, String anganwadiSanctioned,
            String anganwadiPosition, String ashaSanctioned, String ashaPosition, String population, String vhsnc,
            String identificationId, int month, int year, String dataEnteredBy, String modifiedBy, String financialYear,
            String subcenterId, int status) {
        // The three key columns are not rewritten. sync is set to 0 so getVillageDetailsJson picks
        // the row up again, and the caller's status goes into server_status.
        ContentValues values = new ContentValues();
        values.put("anganwadi_sanctioned", anganwadiSanctioned);
        values.put("anganwadi_position", anganwadiPosition);
        values.put("asha_sanctioned", ashaSanctioned);
        values.put("asha_position", ashaPosition);
        values.put("village_population", population);
        values.put("vhsnc_formed", vhsnc);
        values.put("identification_id", identificationId);
        values.put("month", month);
        values.put("year", year);
        values.put("data_enteredby", dataEnteredBy);
        values.put("modified_by", modifiedBy);
        values.put("financial_year", financialYear);
        values.put("subcenter_id", subcenterId);
        values.put("server_status", status);
        values.put("sync", 0);
        return getWritableDatabase().update("DETAILS_OF_VILLAGES", values,
                "id = ? AND revenue_villageid = ? AND village_census_code = ?", new String[]{id, revenueVillageId, censusCode}) > 0;
    }

    public ArrayList<FacilityItem> getFacilities(String sql) {
        ArrayList<FacilityItem> list = new ArrayList<>();
        // Every column read below must be selected by the caller's query, since getColumnIndex
        // would give -1 and getString would throw for a missing one.
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            FacilityItem item = new FacilityItem();
            // The facility row id, name and census text go into the fields named after villages,
            // as FacilityItem lists them.
            item.setVillageId(cursor.getString(cursor.getColumnIndex("id")));
            item.setVillageName(cursor.getString(cursor.getColumnIndex("name_of_facility")));
            item.setCensusCode(cursor.getString(cursor.getColumnIndex("village_census")));
            item.setFacilityType(cursor.getString(cursor.getColumnIndex("type_of_facility")));
            item.setRecordCreated(cursor.getString(cursor.getColumnIndex("data_enteredby")));
            item.setRevenueVillageId(cursor.getString(cursor.getColumnIndex("revenuevillage_id")));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public boolean updateFacility(String id, String name_of_facility, String revenuevillage_id, String village_census,
            int type_of_facility, String identification_id, String subcenterId, String financial_year,
            int month, int year, String data_enteredby, String modifiedby, int status, int sync) {
        // Unlike updateVillageDetails, the sync flag here is the caller's, so an edit is queued
        // for upload only when 0 is passed.
        ContentValues values = new ContentValues();
        values.put("name_of_facility", name_of_facility);
        values.put("revenuevillage_id", revenuevillage_id);
        values.put("village_census", village_census);
        values.put("type_of_facility", type_of_facility);
        values.put("identification_id", identification_id);
        values.put("subcenter_id", subcenterId);
        values.put("financial_year", financial_year);
        values.put("month", month);
        values.put("year", year);
        values.put("data_enteredby", data_enteredby);
        values.put("modified_by", modifiedby);
        values.put("server_status", status);
        values.put("sync", sync);
        // The row is found by its AUTOINCREMENT id alone; false when no row has that id.
        return getWritableDatabase().update("LIST_FACILITIES", values, "id = ?", new String[]{id}) > 0;
    }

    // Upload state per survey table: sync '0' is not uploaded yet, server_status 2 is submitted.

    private int countSurveyRows(String table, String identificationId) {
        // Counts one survey's rows in the given table; the table name goes into the SQL text, and
        // the survey id is bound.
        return getCount("SELECT COUNT(*) FROM " + table + " WHERE identification_id = ?", identificationId);
    }

    private int countSyncedRows(String table, String identificationId) {
        // Rows with a NULL sync fall into neither this count nor the unsynced one, because
        // comparisons with NULL are never true; prepareCounts turns them into 0 first.
        return getCount("SELECT COUNT(*) FROM " + table + " WHERE identification_id = ? AND sync <> ?", identificationId, "0");
    }

    private int countUnsyncedRows(String table, String identificationId) {
        // Counts one survey's rows still waiting for upload; the bound "0" matches an INTEGER sync
        // of 0.
        return getCount("SELECT COUNT(*) FROM " + table + " WHERE identification_id = ? AND sync = ?", identificationId, "0");
    }

    private int countPendingRows(String table) {
        // Counts a table's rows waiting for upload across every survey.
        return getCount("SELECT COUNT(*) FROM " + table + " WHERE sync = ?", "0");
    }

    /** Rows written without a sync flag count as not uploaded. */
    private void prepareCounts(String table) {
        // Sets sync to 0 on every row where it is NULL, so the synced and unsynced counts together
        // cover all of a survey's rows.
        ContentValues values = new ContentValues();
        values.put("sync", 0);
        getWritableDatabase().update(table, values, "sync IS NULL", null);
    }

    /**
     * Only server_status changes, to 2; sync keeps its value, so submitting and uploading are
     * tracked apart.
     */
    private void markSubmitted(String table, String subcenterId, String identificationId) {
        ContentValues values = new ContentValues();
        values.put("server_status", 2);
        getWritableDatabase().update(table, values, "subcenter_id = ? AND identification_id = ?", new String[]{subcenterId, identificationId});
    }

    /**
     * These per-table counters pass a fixed table name with the caller's survey id to
     * countSurveyRows.
     */
    public int getIdentificationRecordCount(String id) { return countSurveyRows("IDENTIFICATION", id); }
    public int getVillageRecordCount(String id) { return countSurveyRows("DETAILS_OF_VILLAGES", id); }
    public int getHumanResourceRecordCount(String id) { return countSurveyRows("HUMAN_RESOURCE", id); }
    public int getInfrastructureRecordCount(String id) { return countSurveyRows("INFRASTRUCTURE", id); }
    public int getRmnchRecordCount(String id) { return countSurveyRows("RMNCH", id); }
    public int getProtocolRecordCount(String id) { return countSurveyRows("PROTOCOL_STATUS", id); }
    public int getDrugSupplyRecordCount(String id) { return countSurveyRows("DRUG_SUPPLY", id); }
    public int getServiceStatisticsRecordCount(String id) { return countSurveyRows("SERVICE_STATISTICS", id); }
    public int getUntiedFundsRecordCount(String id) { return countSurveyRows("UNTIED_FUNDS", id); }
    public int getFacilitiesRecordCount(String id) { return countSurveyRows("LIST_FACILITIES", id); }

    /**
     * Run before the synced and unsynced counts, so rows saved with no sync flag count as not
     * uploaded.
     */
    public void prepareIdentificationCounts() { prepareCounts("IDENTIFICATION"); }
    public void prepareVillageCounts() { prepareCounts("DETAILS_OF_VILLAGES"); }
    public void prepareHumanResourceCounts() { prepareCounts("HUMAN_RESOURCE"); }
    public void prepareInfrastructureCounts() { prepareCounts("INFRASTRUCTURE"); }
    public void prepareRmnchCounts() { prepareCounts("RMNCH"); }
    public void prepareDrugSupplyCounts() { prepareCounts("DRUG_SUPPLY"); }
    public void prepareServiceStatisticsCounts() { prepareCounts("SERVICE_STATISTICS"); }
    public void prepareUntiedFundsCounts() { prepareCounts("UNTIED_FUNDS"); }
    public void prepareFacilitiesCounts() { prepareCounts("LIST_FACILITIES"); }

    /**
     * Rows of the survey whose sync is anything other than "0", after prepareCounts has set the
     * NULL flags.
     */
    public int getIdentificationSyncedCount(String id) { return countSyncedRows("IDENTIFICATION", id); }
    public int getVillageSyncedCount(String id) { return countSyncedRows("DETAILS_OF_VILLAGES", id); }
    public int getHumanResourceSyncedCount(String id) { return countSyncedRows("HUMAN_RESOURCE", id); }
    public int getInfrastructureSyncedCount(String id) { return countSyncedRows("INFRASTRUCTURE", id); }
    public int getRmnchSyncedCount(String id) { return countSyncedRows("RMNCH", id); }
    public int getProtocolSyncedCount(String id) { return countSyncedRows("PROTOCOL_STATUS", id); }
    public int getDrugSupplySyncedCount(String id) { return countSyncedRows("DRUG_SUPPLY", id); }
    public int getServiceStatisticsSyncedCount(String id) { return countSyncedRows("SERVICE_STATISTICS", id); }
    public int getUntiedFundsSyncedCount(String id) { return countSyncedRows("UNTIED_FUNDS", id); }
    public int getFacilitiesSyncedCount(String id) { return countSyncedRows("LIST_FACILITIES", id); }

    /**
     * Rows of the survey still at sync 0.
     */
    public int getIdentificationUnsyncedCount(String id) { return countUnsyncedRows("IDENTIFICATION", id); }
    public int getVillageUnsyncedCount(String id) { return countUnsyncedRows("DETAILS_OF_VILLAGES", id); }
    public int getHumanResourceUnsyncedCount(String id) { return countUnsyncedRows("HUMAN_RESOURCE", id); }
    public int getInfrastructureUnsyncedCount(String id) { return countUnsyncedRows("INFRASTRUCTURE", id); }
    public int getRmnchUnsyncedCount(String id) { return countUnsyncedRows("RMNCH", id); }
    public int getProtocolUnsyncedCount(String id) { return countUnsyncedRows("PROTOCOL_STATUS", id); }
    public int getDrugSupplyUnsyncedCount(String id) { return countUnsyncedRows("DRUG_SUPPLY", id); }
    public int getServiceStatisticsUnsyncedCount(String id) { return countUnsyncedRows("SERVICE_STATISTICS", id); }
    public int getUntiedFundsUnsyncedCount(String id) { return countUnsyncedRows("UNTIED_FUNDS", id); }
    public int getFacilitiesUnsyncedCount(String id) { return countUnsyncedRows("LIST_FACILITIES", id); }

    /**
     * Pending rows of each table across every survey.
     */
    public int getPendingIdentificationCount() { return countPendingRows("IDENTIFICATION"); }
    public int getPendingVillageCount() { return countPendingRows("DETAILS_OF_VILLAGES"); }
    public int getPendingHumanResourceCount() { return countPendingRows("HUMAN_RESOURCE"); }
    public int getPendingInfrastructureCount() { return countPendingRows("INFRASTRUCTURE"); }
    public int getPendingRmnchCount() { return countPendingRows("RMNCH"); }
    public int getPendingProtocolCount() { return countPendingRows("PROTOCOL_STATUS"); }
    public int getPendingDrugSupplyCount() { return countPendingRows("DRUG_SUPPLY"); }
    public int getPendingServiceStatisticsCount() { return countPendingRows("SERVICE_STATISTICS"); }
    public int getPendingUntiedFundsCount() { return countPendingRows("UNTIED_FUNDS"); }
    public int getPendingFacilitiesCount() { return countPendingRows("LIST_FACILITIES"); }

    /**
     * Each of these runs the caller's SQL with no bound arguments and returns the rows as JSON
     * text.
     */
    public String getIdentificationJson(String sql) { return getJsonFromQuery(sql); }
    public String getRmnchJson(String sql) { return getJsonFromQuery(sql); }
    public String getProtocolJson(String sql) { return getJsonFromQuery(sql); }
    public String getDrugSupplyJson(String sql) { return getJsonFromQuery(sql); }
    public String getHumanResourceJson(String sql) { return getJsonFromQuery(sql); }
    public String getInfrastructureJson(String sql) { return getJsonFromQuery(sql); }
    public String getServiceStatisticsJson(String sql) { return getJsonFromQuery(sql); }
    public String getUntiedFundsJson(String sql) { return getJsonFromQuery(sql); }

    /** The next facility row not uploaded yet. */
    public String getFacilitiesJson() {
        // LIMIT 1 hands out one row per call; with nothing left to upload the result is "[]".
        return getJsonFromQuery("SELECT * FROM LIST_FACILITIES WHERE sync = ? LIMIT 1", "0");
    }

    /** The next village details row not uploaded yet. */
    public String getVillageDetailsJson() {
        // One row per call, the first with sync 0; "[]" when none is left.
        return getJsonFromQuery("SELECT * FROM DETAILS_OF_VILLAGES WHERE sync = ? LIMIT 1", "0");
    }

    // The server's reply status becomes the sync flag of the row named by the id it echoes.
    public void updateIdentificationSyncStatus(String subcenterId, String status) { setSync("IDENTIFICATION", status, "subcenter_id = ?", subcenterId); }
    /**
     * Matches the AUTOINCREMENT id the server echoes back, changing one row at most.
     */
    public void updateDrugSupplySyncStatus(String id, String status) { setSync("DRUG_SUPPLY", status, "id = ?", id); }
    public void updateRmnchSyncStatus(String id, String status) { setSync("RMNCH", status, "id = ?", id); }
    public void updateHumanResourceSyncStatus(String id, String status) { setSync("HUMAN_RESOURCE", status, "id = ?", id); }
    public void updateInfrastructureSyncStatus(String id, String status) { setSync("INFRASTRUCTURE", status, "id = ?", id); }
    /**
     * The subquery picks the first facility row still at sync 0, the one getFacilitiesJson handed
     * out if nothing changed in between; the revenue village check leaves every row unchanged when
     * the reply names a different village.
     */
    public void updateFacilitiesSyncStatus(String revenueVillageId, String status) { setSync("LIST_FACILITIES", status, "id = (SELECT id FROM LIST_FACILITIES WHERE sync = ? LIMIT 1) AND revenuevillage_id = ?", "0", revenueVillageId); }
    /**
     * Matches the row by its AUTOINCREMENT id.
     */
    public void updateServiceStatisticsSyncStatus(String id, String status) { setSync("SERVICE_STATISTICS", status, "id = ?", id); }
    public void updateUntiedFundsSyncStatus(String id, String status) { setSync("UNTIED_FUNDS", status, "id = ?", id); }
    /**
     * Same first-unsynced-row rule as updateFacilitiesSyncStatus, paired with
     * getVillageDetailsJson.
     */
    public void updateVillageDetailsSyncStatus(String revenueVillageId, String status) { setSync("DETAILS_OF_VILLAGES", status, "id = (SELECT id FROM DETAILS_OF_VILLAGES WHERE sync = ? LIMIT 1) AND revenue_villageid = ?", "0", revenueVillageId); }
    /**
     * Matches the row by its AUTOINCREMENT id.
     */
    public void updateProtocolSyncStatus(String id, String status) { setSync("PROTOCOL_STATUS", status, "id = ?", id); }

    /**
     * Each of these marks one survey's rows in one table as submitted, found by sub-centre id and
     * survey id together.
     */
    public void markIdentificationSubmitted(String subcenterId, String id) { markSubmitted("IDENTIFICATION", subcenterId, id); }
    public void markRmnchSubmitted(String subcenterId, String id) { markSubmitted("RMNCH", subcenterId, id); }
    public void markUntiedFundsSubmitted(String subcenterId, String id) { markSubmitted("UNTIED_FUNDS", subcenterId, id); }
    public void markInfrastructureSubmitted(String subcenterId, String id) { markSubmitted("INFRASTRUCTURE", subcenterId, id); }
    public void markDrugSupplySubmitted(String subcenterId, String id) { markSubmitted("DRUG_SUPPLY", subcenterId, id); }
    public void markServiceStatisticsSubmitted(String subcenterId, String id) { markSubmitted("SERVICE_STATISTICS", subcenterId, id); }
    public void markVillageDetailsSubmitted(String subcenterId, String id) { markSubmitted("DETAILS_OF_VILLAGES", subcenterId, id); }
    public void markHumanResourceSubmitted(String subcenterId, String id) { markSubmitted("HUMAN_RESOURCE", subcenterId, id); }
    public void markFacilitiesSubmitted(String subcenterId, String id) { markSubmitted("LIST_FACILITIES", subcenterId, id); }
    public void markProtocolSubmitted(String subcenterId, String id) { markSubmitted("PROTOCOL_STATUS", subcenterId, id); }

    // ---- methods: gap-analysis checklists ----

    public int getRmnchCount() {
        // Counts every RMNCH row of every survey.
        return countRows("RMNCH");
    }
}
