/*
 * Provides the tab at pager page 2. It only inflates fragment_ncdtab, with no data bound in code,
 * and reports "NCD Tab" to MyApplication's screen tracker on each resume. Like the other tabs, it
 * requires its host activity to implement NcdTabListener, or attaching throws.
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

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link NcdTabFragment.NcdTabListener} interface.
 */
public class NcdTabFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;

    private NcdTabListener listener;

    public NcdTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays false when TabsPagerAdapter builds the fragment, because no argument bundle is set
        // there.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Returns the layout as inflated; nothing in it is filled from code.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ncdtab, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity lacking NcdTabListener makes this throw as soon as the fragment attaches.
        if (context instanceof NcdTabListener) {
            listener = (NcdTabListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to its former host.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("NCD Tab");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface NcdTabListener {
    }
}
