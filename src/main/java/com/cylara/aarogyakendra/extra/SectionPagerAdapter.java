/*
 * Feeds the visit ViewPager one VisitFormFragment per page, built from the section at that index
 * together with the service and subservice ids. The page count is taken as given from the caller,
 * which passes its tab count, so it should equal the size of sections.
 */
package com.cylara.aarogyakendra.extra;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cylara.aarogyakendra.data.Section;

import java.util.List;

public class SectionPagerAdapter extends FragmentPagerAdapter {

    int pageCount;
    String serviceId = "";
    String subserviceId = "";
    List<Section> sections;

    public SectionPagerAdapter(FragmentManager fm, int pageCount, String serviceId, String subserviceId, List<Section> sections) {
        super(fm);
        this.pageCount = pageCount;
        this.serviceId = serviceId;
        this.subserviceId = subserviceId;
        this.sections = sections;
    }

    @Override
    public Fragment getItem(int position) {

        String sectionId = sections.get(position).getSectionId();
        // The section number passed to the fragment is 1-based, so position 0 gives 1.
        return VisitFormFragment.newInstance(String.valueOf(sectionId), serviceId, subserviceId, position + 1);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
