/*
 * Counts enumeration rows into public static fields before inflating the layout, then wires a
 * three-tab ViewPager to a TabLayout. The counts are taken once per onCreate and are not refreshed
 * while the screen stays open. Because they are static, any reader sees the values from the most
 * recent creation of this screen. countCode matches single-answer columns, and countListed matches
 * comma-joined multi-answer columns.
 */
package com.cylara.aarogyakendra.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.database.DatabaseHelper;

/**
 * The sub-centre's figures in three tabs (population, households, NCD), counted from the
 * enumeration tables each time the screen opens.
 */
public class DashboardActivity extends AppCompatActivity implements PopulationTabFragment.PopulationTabListener,
        HouseholdTabFragment.HouseholdTabListener, NcdTabFragment.NcdTabListener {

    /**
     * Static, so the values outlive the activity; they stay 0 until the first onCreate.
     */
    public static int populationCount, domicileCount, migrantCount, maleCount, femaleCount, ageZeroToOneCount,
            ageOneToFiveCount, ageTenToNineteenCount, ageThirtyAboveCount;
    public static int hinduCount, muslimCount, otherReligionCount, scCount, stCount, obcCount, generalCount,
            handPumpCount, tapCount, closedWellCount, openWellCount, flowingWaterCount, otherWaterSourceCount,
            flushToiletCount, compostToiletCount, pitToiletCount, dryToiletCount, noToiletCount,
            kucchaHouseCount, puccaHouseCount, halfPuccaHouseCount,
            electricityFuelCount, lpgFuelCount, biogasFuelCount, keroseneFuelCount,
            insuredCount, uninsuredCount, rsbyCardCount, noRsbyCardCount,
            electricityLightCount, generatorLightCount, solarLightCount, keroseneLightCount, otherLightCount;

    private DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DatabaseHelper(this);
        // Counting runs on the main thread before setContentView, so every figure is set before
        // the pager builds its fragments.
        countPopulation();
        countHouseholds();
        setContentView(R.layout.activity_dashboard);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Population"));
        tabLayout.addTab(tabLayout.newTab().setText("Household"));
        tabLayout.addTab(tabLayout.newTab().setText("NCD"));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The two listeners keep tab and page selection in step in both directions.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /** People of HW_HOUSEHOLD_DATA: domicile 1 = domicile, 2 = migrant; sex 1 = male, 2 = female. */
    private void countPopulation() {
        String members = "SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA";
        // year_age is cast so that comparisons are numeric, not textual ("9" > "10" as text). Text
        // that is not a number casts to 0, so an empty year_age counts under "< 1".
        String age = members + " WHERE CAST(year_age AS INTEGER)";
        populationCount = dbHelper.getCount(members);
        domicileCount = dbHelper.getCount(members + " WHERE domicile = ?", "1");
        migrantCount = dbHelper.getCount(members + " WHERE domicile = ?", "2");
        maleCount = dbHelper.getCount(members + " WHERE sex = ?", "1");
        femaleCount = dbHelper.getCount(members + " WHERE sex = ?", "2");
        ageZeroToOneCount = dbHelper.getCount(age + " < 1");
        // BETWEEN is inclusive, so this counts ages 1 through 5. Ages 6–9 and 20–29 fall in no age
        // bucket.
        ageOneToFiveCount = dbHelper.getCount(age + " BETWEEN 1 AND 5");
        ageTenToNineteenCount = dbHelper.getCount(age + " BETWEEN 10 AND 19");
        ageThirtyAboveCount = dbHelper.getCount(age + " >= 30");
    }

    /** Households of HW_MASTER_DATA, by the codes the household characteristics form saves. */
    private void countHouseholds() {
        hinduCount = countCode("household_religion", "1");
        muslimCount = countCode("household_religion", "2");
        otherReligionCount = countCode("household_religion", "3", "4", "5", "6");
        scCount = countCode("household_caste", "1");
        stCount = countCode("household_caste", "2");
        obcCount = countCode("household_caste", "3");
        generalCount = countCode("household_caste", "4");
        // Two codes are folded into one count; because they are ORed in one query, a household
        // with both is counted once.
        handPumpCount = countListed("source_of_drinking", "1", "6");
        tapCount = countListed("source_of_drinking", "2");
        closedWellCount = countListed("source_of_drinking", "3");
        openWellCount = countListed("source_of_drinking", "4");
        flowingWaterCount = countListed("source_of_drinking", "5", "7");
        otherWaterSourceCount = countListed("source_of_drinking", "8", "9");
        flushToiletCount = countCode("toilet_facility", "1");
        pitToiletCount = countCode("toilet_facility", "2", "3");
        dryToiletCount = countCode("toilet_facility", "4");
        noToiletCount = countCode("toilet_facility", "5");
        compostToiletCount = countCode("toilet_facility", "6");
        kucchaHouseCount = countCode("type_of_house", "1");
        halfPuccaHouseCount = countCode("type_of_house", "2");
        puccaHouseCount = countCode("type_of_house", "3");
        electricityFuelCount = countListed("cooking_fuel", "1");
        lpgFuelCount = countListed("cooking_fuel", "2");
        biogasFuelCount = countListed("cooking_fuel", "3");
        keroseneFuelCount = countListed("cooking_fuel", "4");
        insuredCount = countCode("health_policy", "1");
        uninsuredCount = countCode("health_policy", "2");
        rsbyCardCount = countCode("household_rsby", "1");
        noRsbyCardCount = countCode("household_rsby", "2");
        electricityLightCount = countListed("light_source", "1");
        generatorLightCount = countListed("light_source", "2");
        solarLightCount = countListed("light_source", "3");
        keroseneLightCount = countListed("light_source", "4");
        otherLightCount = countListed("light_source", "5");
    }

    /** Households whose single-choice answer in the column is one of the codes. */
    private int countCode(String column, String... codes) {
        // One placeholder per code, for example three codes give "?,?,?". The column name is
        // concatenated in, and every caller passes a constant.
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < codes.length; i++) {
            marks.append(",?");
        }
        return dbHelper.getCount("SELECT COUNT(*) FROM HW_MASTER_DATA WHERE " + column + " IN (" + marks + ")", codes);
    }

    /** Households whose comma-joined answers in the column hold any of the codes. */
    private int countListed(String column, String... codes) {
        StringBuilder where = new StringBuilder();
        String[] patterns = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            where.append(i == 0 ? "" : " OR ").append("(',' || ").append(column).append(" || ',') LIKE ?");
            patterns[i] = "%," + codes[i] + ",%";
        }
        return dbHelper.getCount("SELECT COUNT(*) FROM HW_MASTER_DATA WHERE " + where, patterns);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PanelActivity.class);
        // CLEAR_TOP returns to an existing PanelActivity and drops the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
