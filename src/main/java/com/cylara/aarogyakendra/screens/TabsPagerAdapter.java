/*
 * Supplies the dashboard's tab fragments to a ViewPager. FragmentStatePagerAdapter creates pages
 * on demand and saves and destroys the state of pages that leave the retained range.
 */
package com.cylara.aarogyakendra.screens;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    FragmentManager fragmentManager;
    int tabCount;
    /**
     * tabCount is the page count the pager sees.
     */
    public TabsPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
        this.fragmentManager=fm;
    }
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call. Only pages 0, 1 and 2 produce a fragment; any
        // other position yields null, so tabCount must not exceed three.
        switch (position) {
            case 0:
                PopulationTabFragment populationTab = new PopulationTabFragment();
                return populationTab;
            case 1:
                HouseholdTabFragment householdTab = new HouseholdTabFragment();
                return householdTab;

            case 2:
                NcdTabFragment ncdTab = new NcdTabFragment();
                return ncdTab;

            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public int getItemPosition(Object object) {
        return tabCount;
    }

}
