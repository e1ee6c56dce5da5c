/*
 * Shows banner groups in a two-column grid inside a NewGiftVariantSearchActivity. newInstance puts
 * the variant flag into the arguments, and onCreate reads it back. onCreateView binds the views,
 * has the activity load page settings and wire the header icons, and requests banner groups only
 * when the activity reports it is online. A successful result replaces the list, shows the empty
 * text when no groups came back, and sets a new adapter. A failure closes the progress dialog and
 * reports the error.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.NewGiftVariantSearchActivity;
import com.brabebex.androidapp2.adapter.BannerGroupAdapter;
import com.cyvavia.bean.response.pageByUrlResponse.BannerGroup;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.RequestManager;
import com.cyvavia.util.Defaults;

import java.util.ArrayList;
import java.util.List;

public class FlowerTypeFragment extends Fragment {

    private List<BannerGroup> bannerGroups = new ArrayList<>();
    private RecyclerView recyclerView;
    private NewGiftVariantSearchActivity activity;
    private BannerGroupAdapter adapter;
    private TextView emptyView;
    private boolean isVariant1;
    public FlowerTypeFragment() {
    }

    /**
     * Called only from onCreateView after activity was checked non-null and the recycler and empty
     * view were bound, which both callbacks rely on.
     */
    private void fetchFlowerTypes() {
        activity.showProgressSafely();
        RequestManager.getInstance().request(Defaults.getBannerGroups, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object data) {
                activity.dismissProgressDialog();
                // The result replaces, not appends to, the groups already held. The data is cast
                // unchecked to List<BannerGroup>.
                bannerGroups.clear();
                bannerGroups.addAll((List<BannerGroup>) data);
                // An empty result still gets an adapter, so the grid is cleared and the empty text
                // appears over it.
                if(bannerGroups.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // The variant flag read in onCreate is passed to the adapter.
                adapter = new BannerGroupAdapter(bannerGroups,
                        getContext(), isVariant1);

                // Set up the Grid Layout with 2 columns
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void handleOnFailure(ServiceError error, Object dataResponse) {
                // On failure, the progress dialog is closed first. The activity then handles the
                // error and also shows it in a dialog titled with the app name.
                if (activity != null) {
                    activity.dismissProgressDialog();
                    activity.handleError(error, activity);
                    activity.showErrorDialog(error, activity.getResources().getString(R.string.app_name));
                }

            }
        });
    }

    /**
     * The flag goes into the arguments so that a re-created instance, built through the empty
     * constructor, still finds it in onCreate.
     */
    public static FlowerTypeFragment newInstance(boolean isVariant1) {
        FlowerTypeFragment fragment = new FlowerTypeFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_variant_1", isVariant1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default of false.
        if (getArguments() != null) {
            isVariant1 = getArguments().getBoolean("is_variant_1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myInflatedView = inflater.inflate(R.layout.fragment_flowertype, container, false);

        recyclerView = (RecyclerView) myInflatedView.findViewById(R.id.event_gridEvents1);
        emptyView= myInflatedView.findViewById(R.id.centerText);
        ImageView faq = myInflatedView.findViewById(R.id.img_faq);
        ImageView img_call = myInflatedView.findViewById(R.id.img_call);
        // The cast throws ClassCastException if the fragment is hosted by another activity type.
        activity = (NewGiftVariantSearchActivity) getActivity();

        if (activity != null) {
            activity.loadPageSettings();
            activity.bindHeaderClicks(faq, img_call);

            // When offline, no request is made and the progress dialog is not shown; the grid
            // keeps no adapter and the empty text stays hidden.
            if (activity.ensureOnline()) {
                fetchFlowerTypes();
            }
        }
        return myInflatedView;
    }

}
