package com.brabebex.androidapp2.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.fragments.FlowerTypeFragment;
import com.brabebex.androidapp2.fragments.NewFeatureFragment;
import com.brabebex.androidapp2.fragments.NewHomeVariantFragment;
import com.brabebex.androidapp2.fragments.OccasionTypeFragment;

/**
 * The home screen's pages, one for each of its tabs: the featured home page (the new home page, or, when the
 * featured page is hidden, the home variant that HomeActivity hands its results to), then the occasions and the
 * flower types of the variant's tabs. {@link #getItem} gives the page that the pager shows at that position.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private final int pageCount;
    private final boolean showFeatured;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public HomePagerAdapter(FragmentManager fragmentManager, int pageCount, HomeActivity activity, boolean showFeatured) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
        this.showFeatured = showFeatured;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment page = pages.get(position);
        if (page == null) {
            if (position == 1) {
                page = OccasionTypeFragment.newInstance(true);
            } else if (position == 2) {
                page = FlowerTypeFragment.newInstance(true);
            } else {
                page = showFeatured ? new NewFeatureFragment() : new NewHomeVariantFragment();
            }
            pages.put(position, page);
        }
        return page;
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
