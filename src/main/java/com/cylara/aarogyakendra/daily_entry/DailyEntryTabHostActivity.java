/*
 * Fills a ViewPager with four fragments and binds the TabLayout to it, so tabs and swipes move
 * together. TITLES fixes both the page count and the tab labels, and getItem must map the same
 * positions.
 */
package com.cylara.aarogyakendra.daily_entry;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cylara.aarogyakendra.R;

/**
 * Daily entry: the month's targets, today's achievement, the monthly report and the performance
 * report, one tab each.
 */
public class DailyEntryTabHostActivity extends AppCompatActivity {

    private static final String[] TITLES = {"Target", "Achievement", "Report", "Performance"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_entry_tab_host);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only for a position that has no fragment in the
        // manager yet. Each fragment is then kept and only detached when off screen, so its state
        // survives swiping away.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TargetFragment();
                    case 1:
                        return new AchievementFragment();
                    case 2:
                        return new ReportFragment();
                    // Position 3, and any other index, gives the performance report. Adding a
                    // title without adding a case here would show a second performance page under
                    // that title.
                    default:
                        return new PerformanceReportFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
