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
     * Only this constructor sets activity. onCreateView calls it without a null check, so it must
     * be set before the view is created.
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
        // The activity owns the list contents and when the empty text shows.
        activity.setRecentView(recyclerView, emptyText);
        return view;
    }
}
