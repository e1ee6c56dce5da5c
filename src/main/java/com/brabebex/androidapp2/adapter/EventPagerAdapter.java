/*
 * Builds one AllBirthdayFragment per title when the pager asks, passing the constructor's settings
 * through newInstance. getItem picks the collection id by position. The menu entry at that index
 * supplies its url or, if that is null, its collection uid. Past the end of menuItems, or with no
 * menu, the screen's category url is used. The fragment's arguments then also get "menuUrl" set to
 * the category url. Only the titles list sets the page count, so titles and menu entries are
 * matched by index.
 */
package com.brabebex.androidapp2.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.fragments.AllBirthdayFragment;
import com.cyvavia.bean.cms.menu.Menu;
import com.cyvavia.bean.response.cms.PageSettingResponse;

import java.util.List;

/**
 * A collection screen's pages, one for each title: each lists the products of its collection (the menu entry's
 * address at the same position, or the screen's collection when it came with no menu), under the screen's zip
 * code, country, brand and promo code; the page's title is its tab's.
 */
public class EventPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<Menu> menuItems;
    private final String categoryUrl;
    private final boolean hasCustomFlag;
    private final boolean showLocationType;
    private final boolean showMoreInStock;
    private final String zipCode;
    private final String countryCode;
    private final String countryName;
    private final PageSettingResponse pageSettings;
    private final String launchFrom;
    private final String brandCode;
    private final String firstName;
    private final String promoCode;

    public EventPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<Menu> menuItems, String categoryUrl,
                             boolean hasCustomFlag, boolean showLocationType, boolean showMoreInStock, String zipCode,
                             String customerId, String countryCode, String countryName, EventListActivity activity,
                             PageSettingResponse pageSettings, String launchFrom, String brandCode, String brandName,
                             String firstName, String promoCode) {
        // With this behaviour only the visible page is resumed. FragmentStatePagerAdapter keeps
        // just the saved state of pages it drops, so getItem can run again for a position and must
        // rebuild the page from these fields.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.menuItems = menuItems;
        this.categoryUrl = categoryUrl;
        this.hasCustomFlag = hasCustomFlag;
        this.showLocationType = showLocationType;
        this.showMoreInStock = showMoreInStock;
        this.zipCode = zipCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.pageSettings = pageSettings;
        this.launchFrom = launchFrom;
        this.brandCode = brandCode;
        this.firstName = firstName;
        this.promoCode = promoCode;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // a menu row's page, or the collection of an international country's tab
        Menu menu = menuItems != null && position < menuItems.size() ? menuItems.get(position) : null;
        // With three titles and two menu entries, positions 0 and 1 take the entries' ids and
        // position 2 takes the category url.
        String collectionId = menu == null ? categoryUrl : menu.getUrl() != null ? menu.getUrl() : menu.getCollectionUid();
        AllBirthdayFragment page = AllBirthdayFragment.newInstance(collectionId, hasCustomFlag, showLocationType,
                showMoreInStock, pageSettings, "", zipCode, launchFrom, countryName, countryCode, countryName, brandCode,
                "", firstName, promoCode);
        // This is added after newInstance, so it lands only when the fragment was given an
        // arguments bundle; with none, menuUrl is not set.
        Bundle arguments = page.getArguments();
        if (arguments != null) {
            arguments.putString("menuUrl", categoryUrl);
        }
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
