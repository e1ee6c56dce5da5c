/*
 * Gives a pager a fresh CategoryFragment at every position, with the page count fixed when the
 * adapter is built. The instantiateItem and destroyItem overrides keep a SparseArray of the
 * fragments the pager currently holds. That lets getFragment reach a live page, and it returns
 * null for a position that was never created or has already been destroyed.
 */
package com.brabebex.androidapp2.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brabebex.androidapp2.fragments.CategoryFragment;

/**
 * The new search screen's page: the shop's categories (its one tab). {@link #getFragment} gives the page that the
 * pager holds at a position, or null.
 */
public class SearchPagerAdapter2 extends FragmentStatePagerAdapter {

    private final int pageCount;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public SearchPagerAdapter2(FragmentManager fragmentManager, int pageCount) {
        // With this behavior only the visible page is resumed; the pager's other pages stop at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new CategoryFragment();
    }

    public Fragment getFragment(int position) {
        return pages.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back a fragment restored from saved state instead of calling getItem, so
        // the map records whatever super returns.
        Fragment page = (Fragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropping the entry first keeps getFragment from returning a fragment that is being torn
        // down.
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
