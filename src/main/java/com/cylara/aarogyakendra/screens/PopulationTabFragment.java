/*
 * Shows the population summary tab at pager page 0. When its view is created, it copies nine
 * static counters from DashboardActivity into heading text views: total population, domicile,
 * migrant, male, female and four age bands. The values are read once per view creation, so they
 * refresh only when the pager re-creates the view. Attachment requires a host implementing
 * PopulationTabListener, and each resume reports "Population Tab" to MyApplication's tracker.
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
 * {@link PopulationTabFragment.PopulationTabListener} interface.
 */
public class PopulationTabFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;

    private PopulationTabListener listener;
    /**
     * Holds the most recently inflated view; it is replaced on every onCreateView.
     */
    View tabView;
    public PopulationTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when TabsPagerAdapter creates the fragment, since it sets no arguments.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Each count is turned into text with String.valueOf, so a field holding 250 shows as "250".
     * The age bands shown are only the four wired here: zero to one, one to five, ten to nineteen,
     * and thirty and above.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        tabView = inflater.inflate(R.layout.fragment_population_tab, container, false);
        ((CustomTextViewHeading)tabView.findViewById(R.id.populationTV)).setText(String.valueOf(DashboardActivity.populationCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.domicileTV)).setText(String.valueOf(DashboardActivity.domicileCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.migrantTV)).setText(String.valueOf(DashboardActivity.migrantCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.maleTV)).setText(String.valueOf(DashboardActivity.maleCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.femaleTV)).setText(String.valueOf(DashboardActivity.femaleCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.zerooneTV)).setText(String.valueOf(DashboardActivity.ageZeroToOneCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.onefiveTV)).setText(String.valueOf(DashboardActivity.ageOneToFiveCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.tenninteenTV)).setText(String.valueOf(DashboardActivity.ageTenToNineteenCount));
        ((CustomTextViewHeading)tabView.findViewById(R.id.thirtyaboveTV)).setText(String.valueOf(DashboardActivity.ageThirtyAboveCount));

        return tabView;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity without PopulationTabListener throws immediately.
        if (context instanceof PopulationTabListener) {
            listener = (PopulationTabListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the pager also resumes neighbouring pages, this can be reported while another
        // tab is visible.
        MyApplication.getInstance().trackScreenView("Population Tab");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface PopulationTabListener {
    }
}
