/*
 * Fills a two-column grid with featured collections built by the host HomeActivity. Without a
 * stored activity, it takes the current one from AnalyticsManager and asks it to load home page
 * data. Home pages come from the activity's page settings, or from the local database when no
 * activity is available. Collections are built only when an activity and a page list both exist.
 * The empty text is shown only when there is no page list.
 */
package com.brabebex.androidapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.HomePageAdapter;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.cms.flowertype.FlowerTypeModel;
import com.cyvavia.bean.cms.home.HomePageModel;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.HomePageLoader;
import com.cyvavia.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FeatureVariant1Fragment extends Fragment {

    private List<FlowerTypeModel> flowerTypes = new ArrayList<>();
    private RecyclerView eventGrid;
    private HomeActivity homeActivity;

    private HomePageAdapter adapter;
    private List<HomePageModel> homePages;
    private TextView emptyView;
    public FeatureVariant1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myInflatedView = inflater.inflate(R.layout.fragment_flowertype, container, false);
        // The reference is null on a new instance, so the first view creation looks it up. A
        // failure is only logged, and the null checks below then take the database path.
        if(homeActivity == null) {
            try {
                homeActivity = (HomeActivity) AnalyticsManager.getInstance().getCurrentActivity();
                homeActivity.loadHomePageData();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        eventGrid = (RecyclerView) myInflatedView.findViewById(R.id.event_gridEvents1);
        emptyView= myInflatedView.findViewById(R.id.centerText);
        HomePageLoader homePageLoader = new HomePageLoader(DatabaseProvider.getInstance());

        // The database is read only when there is no activity; otherwise the activity's settings
        // list is used.
        if(homeActivity == null)
        homePages = homePageLoader.getHomePages();
        else
        homePages = homeActivity.pageSettings.getHome_page_list();

        // Collections are built once per instance, while the retained list is empty. With pages
        // but no activity, nothing is built and the grid stays blank without the empty text.
        if(flowerTypes.size() == 0 && homePages != null) {
            if(homeActivity != null) {
                homeActivity.showProgressBar();
                flowerTypes = homeActivity.buildFeaturedCollections();
                if(flowerTypes.size() == 0) {
                    homeActivity.hideProgressBar();
                }
            }
        }
        else if(homePages == null) {
            // This runs only when the list is non-empty or the pages are missing; only the
            // missing-pages case shows the text.
            emptyView.setVisibility(View.VISIBLE);
        }
        // The progress bar shown above is hidden here when collections came back. With none, it
        // was hidden above and the grid gets no adapter.
        if(flowerTypes.size() > 0) {
            if(homeActivity != null) {
                homeActivity.hideProgressBar();
            }
            // A new adapter is made on each view creation from the retained list, so the grid is
            // refilled after the view is recreated.
            adapter = new HomePageAdapter(flowerTypes,
                    getContext());

            // Set up the Grid Layout with 2 columns
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            eventGrid.setLayoutManager(layoutManager);
            eventGrid.setAdapter(adapter);
        }
        return myInflatedView;
    }

}
