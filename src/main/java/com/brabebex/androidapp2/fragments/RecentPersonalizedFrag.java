/*
 * Inflates the recently viewed layout and hands its list and empty text to a
 * PersonalizedPDPActivity through setRecentView. The activity comes from the constructor, or from
 * the host when the empty constructor was used, as it is when the framework re-creates the
 * fragment.
 */
package com.brabebex.androidapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.PersonalizedPDPActivity;

public class RecentPersonalizedFrag extends Fragment {

    RecyclerView recyclerView;
    TextView emptyText;
    PersonalizedPDPActivity activity;

    public RecentPersonalizedFrag() {
        // Required empty public constructor
    }

    /**
     * This constructor sets activity. When the empty constructor was used, onCreateView takes
     * it from the host activity.
     */
    public RecentPersonalizedFrag(PersonalizedPDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recently_viewed, container, false);
        recyclerView = view.findViewById(R.id.rvRecent);
        emptyText = view.findViewById(R.id.empty_text);
        // The instanceof check means a host of another type is skipped rather than failing a cast,
        // which leaves the views unbound.
        if (activity == null && getActivity() instanceof PersonalizedPDPActivity) {
            activity = (PersonalizedPDPActivity) getActivity();
        }
        if (activity != null) {
            // Called on every view creation, so the activity receives the fresh view references
            // each time.
            activity.setRecentView(recyclerView, emptyText);
        }
        return view;
    }
}
