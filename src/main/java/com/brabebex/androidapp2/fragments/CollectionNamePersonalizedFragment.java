package com.brabebex.androidapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.PersonalizedPDPActivity;

/**
 * Collection tab for the personalized product page, using the same layout as
 * CollectionNameFragment.
 */
public class CollectionNamePersonalizedFragment extends Fragment {
    PersonalizedPDPActivity activity;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView emptyText;

    /**
     * The system uses this no-argument constructor when it recreates the fragment. The activity
     * is then looked up from the host in onCreateView.
     */
    public CollectionNamePersonalizedFragment() {
    }

    /**
     * The host is passed in here; after recreation it is looked up through getActivity.
     */
    public CollectionNamePersonalizedFragment(PersonalizedPDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_flower_collection, container, false);
        recyclerView = v.findViewById(R.id.rvCollection);
        emptyText = v.findViewById(R.id.empty_text_collection);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        recyclerView.setVisibility(View.GONE);
        if (activity == null && getActivity() instanceof PersonalizedPDPActivity) {
            activity = (PersonalizedPDPActivity) getActivity();
        }
        // Without a host, the list stays hidden.
        if (activity != null) {
            activity.setCollectionView(recyclerView,progressBar,emptyText);
        }
        return v;
    }

}
