/*
 * Inflates a recently viewed layout and passes its RecyclerView and empty-state TextView to the
 * host ProductDetailActivity through bindRecentProducts. The fragment holds no data of its own.
 */
package com.brabebex.androidapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;

public class RecentFlowersFragment extends Fragment {

    ProductDetailActivity activity;
    TextView emptyText;
    RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recently_viewed, container, false);
        recyclerView = view.findViewById(R.id.rvRecent);
        emptyText = view.findViewById(R.id.empty_text);
        // The host must be a ProductDetailActivity, or the cast throws. When no activity is
        // attached, getActivity returns null and the views are left unbound.
        activity = (ProductDetailActivity) getActivity();
        if (activity != null) {
            activity.bindRecentProducts(recyclerView, emptyText);
        }
        return view;
    }
}
