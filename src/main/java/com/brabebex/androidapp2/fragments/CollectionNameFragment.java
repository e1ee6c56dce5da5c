/*
 * Hosts the related-products section of a product detail screen: it inflates a list, an
 * empty-state text and a progress bar, hides the list, and hands all three views to the
 * ProductDetailActivity host through loadRelatedProducts, which is left to fill them.
 */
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

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;

public class CollectionNameFragment extends Fragment {

    RecyclerView recyclerView;
    ProductDetailActivity activity;

    ProgressBar progressBar;
    TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_flower_collection, container, false);

        recyclerView = v.findViewById(R.id.rvCollection);
        emptyText = v.findViewById(R.id.empty_text_collection);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        recyclerView.setVisibility(View.GONE);

        // getActivity is null when the fragment is detached, which skips the call; a host of any
        // other type makes the cast throw ClassCastException.
        activity = (ProductDetailActivity) getActivity();
        if (activity != null) {
            activity.loadRelatedProducts(recyclerView, progressBar, emptyText);
        }


        return v;
    }
}
