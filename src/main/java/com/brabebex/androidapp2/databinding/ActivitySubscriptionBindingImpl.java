/*
 * Binds activity_subscription by mapping its views through a static id-to-slot table, recording
 * changed variables in a dirty bitmask, and updating only the views those changes touch. Each
 * setter stores its value, sets its flag, notifies its BR id and requests a rebind.
 * executeBindings takes and clears the flags under the object's lock, then writes texts and
 * adapters outside it. The constructor marks everything dirty, so the first pass fills every bound
 * view.
 */
package com.brabebex.androidapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.response.subscription.CtaButton;
import com.cyvavia.bean.response.subscription.Entry;
import com.cyvavia.bean.response.subscription.InfoBlock;
import com.cyvavia.bean.response.subscription.MainBanner;
import com.cyvavia.bean.response.subscription.OurFavoritesBlock;
import com.cyvavia.bean.response.subscription.SubscriptionBlock;

/**
 * Binds activity_subscription: the main banner's headline and button, the favourites' and information blocks'
 * titles and lists (each list shows the adapter that the page sets), and the subscription block's button. The page
 * writes the banner's and the subscription block's styled texts and the disclaimer itself; the entry is kept.
 */
public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding {

    /**
     * Maps resource ids to slots in mapBindings' array. Slots 1 to 15 must match the casts in the
     * private constructor. Slot 0 is not in the table, and the constructor reads bindings[0] as
     * the NestedScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.txt_main_banner_headline, 2);
        sViewsWithIds.put(R.id.txt_main_banner_sub_headline, 3);
        sViewsWithIds.put(R.id.btn_get_started, 4);
        sViewsWithIds.put(R.id.txt_complete_terms, 5);
        sViewsWithIds.put(R.id.layout_our_favorites, 6);
        sViewsWithIds.put(R.id.txt_our_favorites_title, 7);
        sViewsWithIds.put(R.id.rv_our_favorites, 8);
        sViewsWithIds.put(R.id.layout_info_block, 9);
        sViewsWithIds.put(R.id.txt_info_block_title, 10);
        sViewsWithIds.put(R.id.rv_info_block, 11);
        sViewsWithIds.put(R.id.txt_subscription_block_header, 12);
        sViewsWithIds.put(R.id.txt_subscription_block_sub_header, 13);
        sViewsWithIds.put(R.id.txt_subscription_block_button, 14);
        sViewsWithIds.put(R.id.txt_disclaimer, 15);
    }

    /**
     * 0x1 entry, 0x2 main banner, 0x4 favourites block, 0x8 information block, 0x10 subscription block, 0x20 the
     * favourites' adapter, 0x40 the information block's adapter, 0x80 all.
     */
    private long mDirtyFlags = -1;

    public ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15; a table
        // entry of 16 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (NestedScrollView) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (Button) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6],
                (TextView) bindings[7], (RecyclerView) bindings[8], (LinearLayout) bindings[9],
                (TextView) bindings[10], (RecyclerView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
        // The root is tagged with this binding first, then invalidateAll sets 0x80 so that the
        // first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, with 0x80, which executeBindings treats as every
            // branch being dirty.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from any setter call until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The variables by the ids of the mapper's BR table: 2 entry, 3 the favourites block, 4 the information block's
     * (floral) adapter, 5 the information block, 6 the main banner, 12 the favourites' adapter, 13 the subscription
     * block.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller can tell that the variable does not belong
        // here; a value of the wrong type fails at its cast. For example, setVariable(12, adapter)
        // reaches setSubscriptionAdapter, sets flag 0x20 and ends up on rvOurFavorites.
        switch (variableId) {
            case 2:
                setEntry((Entry) variable);
                return true;
            case 3:
                setOurFavoritesBlock((OurFavoritesBlock) variable);
                return true;
            case 4:
                setFloralSubscriptionBlockAdapter((RecyclerView.Adapter<?>) variable);
                return true;
            case 5:
                setInfoBlock((InfoBlock) variable);
                return true;
            case 6:
                setMainBanner((MainBanner) variable);
                return true;
            case 12:
                setSubscriptionAdapter((RecyclerView.Adapter<?>) variable);
                return true;
            case 13:
                setSubscriptionBlock((SubscriptionBlock) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setEntry(Entry entry) {
        mEntry = entry;
        changed(0x1L, 2);
    }

    @Override
    public void setMainBanner(MainBanner mainBanner) {
        mMainBanner = mainBanner;
        changed(0x2L, 6);
    }

    @Override
    public void setOurFavoritesBlock(OurFavoritesBlock ourFavoritesBlock) {
        mOurFavoritesBlock = ourFavoritesBlock;
        changed(0x4L, 3);
    }

    @Override
    public void setInfoBlock(InfoBlock infoBlock) {
        mInfoBlock = infoBlock;
        changed(0x8L, 5);
    }

    @Override
    public void setSubscriptionBlock(SubscriptionBlock subscriptionBlock) {
        mSubscriptionBlock = subscriptionBlock;
        changed(0x10L, 13);
    }

    @Override
    public void setSubscriptionAdapter(RecyclerView.Adapter<?> adapter) {
        mSubscriptionAdapter = adapter;
        changed(0x20L, 12);
    }

    @Override
    public void setFloralSubscriptionBlockAdapter(RecyclerView.Adapter<?> adapter) {
        mFloralSubscriptionBlockAdapter = adapter;
        changed(0x40L, 4);
    }

    /**
     * The lock guards only the OR into the flags; the notify and the rebind request run outside
     * it. For example, setInfoBlock ORs 0x8 and notifies id 5, and the next executeBindings
     * rewrites only the information block's title.
     */
    private void changed(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset together under the lock. A setter that runs while the
            // views are being written sets a fresh flag and requests its own rebind, so its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x80, set by invalidateAll, forces every branch below to run.
        boolean all = (dirtyFlags & 0x80L) != 0;
        // A null banner or banner content gives a null headline and a null button title. The
        // sub-headline view is not written here.
        if (all || (dirtyFlags & 0x2L) != 0) {
            MainBanner banner = mMainBanner;
            TextViewBindingAdapter.setText(txtMainBannerHeadline,
                    banner == null || banner.getBannerContent() == null
                            ? null : banner.getBannerContent().getHeadline());
            TextViewBindingAdapter.setText(btnGetStarted,
                    title(banner == null || banner.getBannerContent() == null
                            ? null : banner.getBannerContent().getCtaButton()));
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(txtOurFavoritesTitle,
                    mOurFavoritesBlock == null ? null : mOurFavoritesBlock.getTitle());
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(txtInfoBlockTitle, mInfoBlock == null ? null : mInfoBlock.getTitle());
        }
        // Only the button's text comes from the subscription block here; the header and sub-header
        // views are not written by this binding.
        if (all || (dirtyFlags & 0x10L) != 0) {
            SubscriptionBlock block = mSubscriptionBlock;
            TextViewBindingAdapter.setText(txtSubscriptionBlockButton,
                    title(block == null || block.getBannerContent() == null
                            ? null : block.getBannerContent().getCtaButton()));
        }
        // A null adapter removes the list's current adapter.
        if (all || (dirtyFlags & 0x20L) != 0) {
            rvOurFavorites.setAdapter(mSubscriptionAdapter);
        }
        if (all || (dirtyFlags & 0x40L) != 0) {
            rvInfoBlock.setAdapter(mFloralSubscriptionBlockAdapter);
        }
    }

    /**
     * A null button gives a null title, which the callers above pass to their text views.
     */
    private static String title(CtaButton button) {
        return button == null ? null : button.getTitle();
    }
}
