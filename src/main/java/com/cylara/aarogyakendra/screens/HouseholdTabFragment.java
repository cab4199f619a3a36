/*
 * Shows a read-only household summary tab. When its view is built, it copies 34 counters from
 * static fields on DashboardActivity into heading text views. The counters cover religion, caste,
 * water source, toilet, house type, fuel, insurance, RSBY card and lighting source. The counters
 * are read only inside onCreateView, so the tab shows whatever DashboardActivity holds at that
 * moment and changes only when the view is rebuilt. TabsPagerAdapter creates it for page 1. The
 * host activity must implement HouseholdTabListener or attaching fails, and each resume reports
 * the screen name to MyApplication's tracker.
 */
package com.cylara.aarogyakendra.screens;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.CustomTextViewHeading;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link HouseholdTabFragment.HouseholdTabListener} interface.
 */
public class HouseholdTabFragment extends Fragment {
    /**
     * Bundle keys for two optional string arguments, which onCreate reads only when an argument
     * bundle was set.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;

    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach, so it is non-null only
     * while the fragment is attached.
     */
    private HouseholdTabListener listener;

    /**
     * The framework re-creates fragments through this no-argument constructor after a
     * configuration change or process restart, so any input has to arrive through the argument
     * bundle.
     */
    public HouseholdTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TabsPagerAdapter creates this fragment without calling setArguments, so getArguments()
        // returns null on that path and both fields keep their null default.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * pager page itself. Each counter is then written with String.valueOf, so a field holding 12
     * shows as "12". These are one-time copies: later changes to DashboardActivity's fields show
     * up only after the pager destroys and re-creates this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_household_tab, container, false);
        ((CustomTextViewHeading)view.findViewById(R.id.hinduTV)).setText(String.valueOf(DashboardActivity.hinduCount));
        ((CustomTextViewHeading)view.findViewById(R.id.muslimTV)).setText(String.valueOf(DashboardActivity.muslimCount));
        ((CustomTextViewHeading)view.findViewById(R.id.othercasteTV)).setText(String.valueOf(DashboardActivity.otherReligionCount));
        ((CustomTextViewHeading)view.findViewById(R.id.scTV)).setText(String.valueOf(DashboardActivity.scCount));
        ((CustomTextViewHeading)view.findViewById(R.id.stTV)).setText(String.valueOf(DashboardActivity.stCount));
        ((CustomTextViewHeading)view.findViewById(R.id.obcTV)).setText(String.valueOf(DashboardActivity.obcCount));
        ((CustomTextViewHeading)view.findViewById(R.id.genTV)).setText(String.valueOf(DashboardActivity.generalCount));
        ((CustomTextViewHeading)view.findViewById(R.id.handpumpTV)).setText(String.valueOf(DashboardActivity.handPumpCount));
        ((CustomTextViewHeading)view.findViewById(R.id.tapTV)).setText(String.valueOf(DashboardActivity.tapCount));
        ((CustomTextViewHeading)view.findViewById(R.id.closedwellTV)).setText(String.valueOf(DashboardActivity.closedWellCount));
        ((CustomTextViewHeading)view.findViewById(R.id.openwellTV)).setText(String.valueOf(DashboardActivity.openWellCount));
        ((CustomTextViewHeading)view.findViewById(R.id.flowingwaterTV)).setText(String.valueOf(DashboardActivity.flowingWaterCount));
        ((CustomTextViewHeading)view.findViewById(R.id.othersourceofwaterTV)).setText(String.valueOf(DashboardActivity.otherWaterSourceCount));
        ((CustomTextViewHeading)view.findViewById(R.id.flushTV)).setText(String.valueOf(DashboardActivity.flushToiletCount));
        ((CustomTextViewHeading)view.findViewById(R.id.compostTV)).setText(String.valueOf(DashboardActivity.compostToiletCount));
        ((CustomTextViewHeading)view.findViewById(R.id.pitTV)).setText(String.valueOf(DashboardActivity.pitToiletCount));
        ((CustomTextViewHeading)view.findViewById(R.id.dryTV)).setText(String.valueOf(DashboardActivity.dryToiletCount));
        ((CustomTextViewHeading)view.findViewById(R.id.notoiletTV)).setText(String.valueOf(DashboardActivity.noToiletCount));
        ((CustomTextViewHeading)view.findViewById(R.id.kucchaTV)).setText(String.valueOf(DashboardActivity.kucchaHouseCount));
        ((CustomTextViewHeading)view.findViewById(R.id.puccaTV)).setText(String.valueOf(DashboardActivity.puccaHouseCount));
        ((CustomTextViewHeading)view.findViewById(R.id.halfpuccaTV)).setText(String.valueOf(DashboardActivity.halfPuccaHouseCount));
        ((CustomTextViewHeading)view.findViewById(R.id.fuelelectricityTV)).setText(String.valueOf(DashboardActivity.electricityFuelCount));
        ((CustomTextViewHeading)view.findViewById(R.id.fuellpgTV)).setText(String.valueOf(DashboardActivity.lpgFuelCount));
        ((CustomTextViewHeading)view.findViewById(R.id.fuelbiogasTV)).setText(String.valueOf(DashboardActivity.biogasFuelCount));
        ((CustomTextViewHeading)view.findViewById(R.id.fuelkarosineTV)).setText(String.valueOf(DashboardActivity.keroseneFuelCount));
        ((CustomTextViewHeading)view.findViewById(R.id.yesinsurenceTV)).setText(String.valueOf(DashboardActivity.insuredCount));
        ((CustomTextViewHeading)view.findViewById(R.id.noinsurenceTV)).setText(String.valueOf(DashboardActivity.uninsuredCount));
        ((CustomTextViewHeading)view.findViewById(R.id.yesrsbycardTV)).setText(String.valueOf(DashboardActivity.rsbyCardCount));
        ((CustomTextViewHeading)view.findViewById(R.id.norsbycardTV)).setText(String.valueOf(DashboardActivity.noRsbyCardCount));
        ((CustomTextViewHeading)view.findViewById(R.id.solelectricityTV)).setText(String.valueOf(DashboardActivity.electricityLightCount));
        ((CustomTextViewHeading)view.findViewById(R.id.solgeneratorTV)).setText(String.valueOf(DashboardActivity.generatorLightCount));
        ((CustomTextViewHeading)view.findViewById(R.id.solsolarenergyTV)).setText(String.valueOf(DashboardActivity.solarLightCount));
        ((CustomTextViewHeading)view.findViewById(R.id.solkarosineTV)).setText(String.valueOf(DashboardActivity.keroseneLightCount));
        ((CustomTextViewHeading)view.findViewById(R.id.solsolotherTV)).setText(String.valueOf(DashboardActivity.otherLightCount));
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast: a host that does not implement HouseholdTabListener makes attachment throw a
        // RuntimeException when the tab is first added.
        if (context instanceof HouseholdTabListener) {
            listener = (HouseholdTabListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment no longer points at its activity.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each re-creation as the user pages back. With a
        // ViewPager, neighbouring pages are resumed too, so this name can be reported while
        // another tab is on screen.
        MyApplication.getInstance().trackScreenView("Household tab");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface HouseholdTabListener {
    }
}
