/*
 * Adds a new adapter to the inherited pager (R.id.pager) that builds the three personalized tab
 * fragments, each given this activity as its host. Each fragment later calls back one of the three
 * setters with its own list and status views. Each setter hands those views to the inherited
 * product page loader for that tab.
 */
package com.brabebex.androidapp2.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.fragments.CollectionNamePersonalizedFragment;
import com.brabebex.androidapp2.fragments.RecentPersonalizedFrag;
import com.brabebex.androidapp2.fragments.TrendingPersonalizedFrag;

/**
 * The personalized product page: the product page whose tabs (the product's collection, trending, recently viewed)
 * are the personalized ones, made with this page as their host; the lists that they hand it are filled as the
 * product page fills its own tabs'.
 */
public class PersonalizedPDPActivity extends ProductDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The next line's findViewById needs a content view, which this class never sets itself,
        // so the inherited onCreate must run first.
        super.onCreate(savedInstanceState);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 1 is trending, 2 is recently viewed, and everything else falls to the
                // collection tab; with getCount at 3, only 0 reaches it. The state adapter may
                // destroy tabs away from the current one and call this again, so each call builds
                // a fresh fragment.
                if (position == 1) {
                    return new TrendingPersonalizedFrag(PersonalizedPDPActivity.this);
                } else if (position == 2) {
                    return new RecentPersonalizedFrag(PersonalizedPDPActivity.this);
                }
                return new CollectionNamePersonalizedFragment(PersonalizedPDPActivity.this);
            }

            @Override
            public int getCount() {
                // Three tabs in the order collection (0), trending (1), recent (2), matching
                // getItem above.
                return 3;
            }
        });
    }

    /**
     * Called by the collection tab with its list, spinner and empty text; the inherited
     * loadRelatedProducts fills them.
     */
    public void setCollectionView(RecyclerView list, ProgressBar progress, TextView emptyText) {
        loadRelatedProducts(list, progress, emptyText);
    }

    /**
     * The recent tab passes no progress bar, since bindRecentProducts takes only the list and its
     * empty text.
     */
    public void setRecentView(RecyclerView list, TextView emptyText) {
        bindRecentProducts(list, emptyText);
    }

    public void setTrendingView(RecyclerView list, ProgressBar progress, TextView emptyText) {
        // The trending tab is filled by the inherited category products loader.
        bindCategoryProducts(list, progress, emptyText);
    }
}
