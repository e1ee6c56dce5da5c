/*
 * Hosts the home tabs and their pager. onCreateView takes the TabLayout from the activity's
 * layout, adds one tab, builds a HomePagerAdapter on this fragment's ViewPager, then picks a start
 * page from the launching intent's extras. Tab taps move the pager through onTabSelected. While
 * resumed, a page-change listener forwards scroll and selection to the activity, and onPause
 * removes it. Activity results go to the page the adapter returns for position 0.
 * showGlobalMessage lets the activity show its message bar only when the settings enable it and
 * the first tab is selected.
 */
package com.brabebex.androidapp2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.HomePagerAdapter;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.util.StringUtils2;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private HomePagerAdapter pagerAdapter;
    public HomeActivity activity;
    /**
     * Stays -1 when no arguments arrive. Only the value 1 turns the featured content off in
     * setupViewPager.
     */
    private int variant = -1;
    /**
     * Keeps the listener registered in onResume so that onPause can remove that same instance. A
     * fresh listener is created on every resume.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    // Selects the initial page according to the extra the activity was started with
    private void switchTabTo() {
        try {
            // Extras are checked in order: first, second, third. If several are present the
            // earliest wins, and if none is present the pager keeps its current item. Any
            // exception, for example from a missing activity, is printed and ignored.
            if (activity.getIntent().hasExtra(AppConstants.EXTRA_OPEN_FIRST_TAB)) {
                viewPager.setCurrentItem(0);
            } else if (activity.getIntent().hasExtra(AppConstants.EXTRA_OPEN_SECOND_TAB)) {
                viewPager.setCurrentItem(1);
            } else if (activity.getIntent().hasExtra(AppConstants.EXTRA_OPEN_THIRD_TAB)) {
                viewPager.setCurrentItem(2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupViewPager() {
        // Example: variant 1 gives false; the default -1, or 0 from arguments without the key,
        // gives true.
        boolean showFeatured = (variant == 1) ? false : true;
        // The tab count is read at this moment, so the tab must already be added. onCreateView
        // adds it before calling here.
        pagerAdapter = new HomePagerAdapter(activity.getSupportFragmentManager(), tabLayout.getTabCount(), activity, showFeatured);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        // Runs after setAdapter because setCurrentItem only has pages to move to once an adapter
        // is set.
        switchTabTo();
    }

    public void showGlobalMessage() {
        // Every link of the settings chain is null-checked before equalsIgnoreCase. The bar flag
        // must be "1" (any case), the text must be non-empty and tab 0 must be selected. A null
        // pagerAdapter means onCreateView has not run yet.
        if (pagerAdapter != null && activity.pageSettings != null && activity.pageSettings.getHome_page() != null && activity.pageSettings.getHome_page().getGlobal_message_bar() != null && activity.pageSettings.getHome_page().getGlobal_message_bar().equalsIgnoreCase("1") && !StringUtils2.isNullOrEmpty(activity.pageSettings.getHome_page().getGlobal_message_text()) && tabLayout.getSelectedTabPosition() == 0) {
            activity.showGlobalMessageBar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pagerAdapter != null) {
            // The cast requires the adapter's item at position 0 to be a NewFeatureFragment.
            // Results are forwarded only after the adapter exists.
            NewFeatureFragment featureFragment = (NewFeatureFragment) pagerAdapter.getItem(0);
            featureFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_original, container, false);
        // The host must be a HomeActivity. The cast and the later activity calls depend on it.
        activity = (HomeActivity) getActivity();

        if (getArguments() != null) {
            // getInt gives 0 when the key is absent, so arguments without "variant" still show the
            // featured content.
            variant = getArguments().getInt("variant");
        }
        // The tab strip belongs to the activity's layout, not to this fragment's view, so the
        // activity shares it.
        tabLayout =  activity.findViewById(R.id.tabLayout);
        // Add tabs dynamically
        tabLayout.addTab(tabLayout.newTab().setText(R.string.featured_home_tab_text));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = (ViewPager) view.findViewById(R.id.pager);

        viewPager.addOnPageChangeListener(null);

        // Tab selection listener
        tabLayout.setOnTabSelectedListener(this);

        setupViewPager();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is asked about its global message only when the first tab is selected on
        // resume.
        if (tabLayout.getSelectedTabPosition() == 0) {
            activity.handleGlobalMessage();
        }

        // Set a listener for page changes
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                activity.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // A selection is reported through the same activity callback as scrolling, with a
                // fixed offset of 10.0F.
                activity.onPageScrolled(position, 10.0F);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
