package com.brabebex.androidapp2.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.activity.SearchActivity;
import com.brabebex.androidapp2.fragments.CategoryFragment;
import com.brabebex.androidapp2.fragments.SearchFragment;

/**
 * The search screen's pages, one for each of its tabs: the search (its history and trending terms), then the shop's
 * categories for the occasion and flower-type tabs. {@link #getFragment} gives the page that the pager holds at a
 * position, or null.
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    private final int pageCount;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private final SearchActivity searchActivity;

    public SearchPagerAdapter(FragmentManager fragmentManager, int pageCount, HomeActivity homeActivity, SearchActivity searchActivity) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
        this.searchActivity = searchActivity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new SearchFragment(searchActivity);
        }
        return new CategoryFragment();
    }

    public Fragment getFragment(int position) {
        return pages.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
