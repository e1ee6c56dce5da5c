/*
 * Inflates the trending layout and passes its RecyclerView, ProgressBar and empty text to the host
 * ProductDetailActivity's bindCategoryProducts. The fragment holds no data of its own.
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

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;

public class TrendingFragment extends Fragment {

    ProgressBar progressBar;
    RecyclerView recyclerView;
    TextView emptyText;
    ProductDetailActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending_flowers, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.rvTrending);
        emptyText = view.findViewById(R.id.empty_text_collection);
        // The list starts hidden, and nothing in this class shows it again.
        recyclerView.setVisibility(View.GONE);
        // The host must be a ProductDetailActivity, or the cast throws. With no activity attached,
        // the views stay unbound and the list stays hidden.
        activity = (ProductDetailActivity) getActivity();
        if (activity != null) {
            activity.bindCategoryProducts(recyclerView, progressBar, emptyText);
        }
        return view;
    }
}
