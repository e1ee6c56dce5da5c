/*
 * Shows a list of occasion banner groups inside a NewGiftVariantSearchActivity. newInstance stores
 * a variant flag in the fragment arguments, and onCreate reads it back. onCreateView binds the
 * views, sets up the activity's toolbar and header icons, and starts a load only if the network is
 * available. The load fetches banner groups for a fixed page URL through RequestManager, showing
 * the activity's progress dialog meanwhile. On success it builds an OccasionTypeAdapter from the
 * results and the flag.
 */
package com.brabebex.androidapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.NewGiftVariantSearchActivity;
import com.brabebex.androidapp2.adapter.OccasionTypeAdapter;
import com.cyvavia.bean.response.pageByUrlResponse.BannerGroup;
import com.cyvavia.network.RequestManager;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Defaults;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OccasionTypeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OccasionTypeFragment extends Fragment {

    private RecyclerView recyclerView;
    private OccasionTypeAdapter adapter;
    private List<BannerGroup> banners = new ArrayList<>();
    private TextView emptyText;
    private NewGiftVariantSearchActivity activity;
    /**
     * Read from the "is_variant_1" argument. It stays false when no arguments were set.
     */
    private boolean isVariant1;

    public OccasionTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Needs activity, recyclerView and emptyText to be set already, so it is called only from
     * onCreateView after they are bound.
     */
    private void loadOccasionTypes() {
        activity.showProgressDialog();
        RequestManager.getInstance().getPageBannerGroups(Defaults.OCCASION_PAGE_URL, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object object) {
                // The failure path hides the progress dialog, lets the activity handle the error,
                // and then shows an error dialog titled with the app name.
                if (activity != null) {
                    activity.hideProgressDialog();
                    activity.handleServiceError(error, activity);
                    activity.showServiceErrorDialog(error, activity.getResources().getString(R.string.app_name));
                }
            }

            @Override
            public void handleOnSuccess(Object object) {
                activity.hideProgressDialog();
                // Results replace the contents of banners. The list is created once per
                // fragment instance.
                banners.clear();
                // Unchecked cast: the callback object is taken to be a List of BannerGroup.
                banners.addAll((List<BannerGroup>) object);
                // An empty result shows the empty text, yet the adapter is still set up with the
                // empty list.
                if (banners.size() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                }
                recyclerView.setHasFixedSize(true);
                // A new adapter is created on every successful load, and the variant flag is
                // passed through to it.
                adapter = new OccasionTypeAdapter(banners, getContext(), isVariant1);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

            }
        });
    }

    /**
     * Fragment arguments are restored when the framework re-creates the fragment, which
     * constructor parameters are not. That is why the flag travels in a Bundle.
     */
    public static OccasionTypeFragment newInstance(boolean isVariant1) {
        OccasionTypeFragment fragment = new OccasionTypeFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_variant_1", isVariant1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isVariant1 = getArguments().getBoolean("is_variant_1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_occasion, container, false);
        recyclerView = view.findViewById(R.id.rv);
        emptyText = view.findViewById(R.id.centerText);
        ImageView imgFaq = view.findViewById(R.id.img_faq);
        ImageView imgCall = view.findViewById(R.id.img_call);
        // The host must be a NewGiftVariantSearchActivity, or the cast throws.
        activity = (NewGiftVariantSearchActivity) getActivity();

        if (activity != null) {
            activity.setupToolbar();
            activity.setupHeaderIcons(imgFaq, imgCall);
            // With no network no request is made, so the list has no adapter and the empty text
            // keeps its layout visibility.
            if (activity.isNetworkAvailable()) {
                loadOccasionTypes();
            }


        }
        return view;
    }
}
