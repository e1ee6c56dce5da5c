/*
 * Inflates the trending layout and hands its list, progress bar and empty text to a
 * PersonalizedPDPActivity through setTrendingView. The activity comes from the constructor, or
 * from the host when the empty constructor was used.
 */
package com.brabebex.androidapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.PersonalizedPDPActivity;

public class TrendingPersonalizedFrag extends Fragment {

    ProgressBar progressBar;
    RecyclerView recyclerView;
    TextView emptyText;
    PersonalizedPDPActivity activity;

    public TrendingPersonalizedFrag() {
        // Required empty public constructor
    }

    /**
     * This constructor sets activity. When the empty constructor was used, onCreateView takes
     * it from the host activity.
     */
    public TrendingPersonalizedFrag(PersonalizedPDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending_flowers, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.rvTrending);
        emptyText = view.findViewById(R.id.empty_text_collection);
        // The list starts hidden, and nothing in this class shows it again.
        recyclerView.setVisibility(View.GONE);
        // The instanceof check skips a host of another type rather than failing a cast. The views
        // then stay unbound and the list stays hidden.
        if (activity == null && getActivity() instanceof PersonalizedPDPActivity) {
            activity = (PersonalizedPDPActivity) getActivity();
        }
        if (activity != null) {
            // Called on every view creation, so the activity always holds the current view
            // references.
            activity.setTrendingView(recyclerView, progressBar, emptyText);
        }
        return view;
    }
}
