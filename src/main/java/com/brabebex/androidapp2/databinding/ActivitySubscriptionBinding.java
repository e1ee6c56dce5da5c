/*
 * Declares the data binding for activity_subscription: sixteen fixed views and seven bindable
 * variables. A subclass hands the views to the constructor and implements every setter, so it
 * decides how a new value reaches the views. The protected fields hold the current values, and
 * only the main banner and the subscription block have getters here.
 */
package com.brabebex.androidapp2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.bean.response.subscription.Entry;
import com.cyvavia.bean.response.subscription.InfoBlock;
import com.cyvavia.bean.response.subscription.MainBanner;
import com.cyvavia.bean.response.subscription.OurFavoritesBlock;
import com.cyvavia.bean.response.subscription.SubscriptionBlock;

/**
 * The views of activity_subscription, the subscription landing page (SubscriptionActivity), and what it shows: the
 * page's entry, its main banner, favourites, information and subscription blocks, and the two blocks' lists.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor; the annotations require each one
     * passed in to be non-null.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView txtMainBannerHeadline;
    @NonNull
    public final TextView txtMainBannerSubHeadline;
    @NonNull
    public final Button btnGetStarted;
    @NonNull
    public final TextView txtCompleteTerms;
    @NonNull
    public final LinearLayout layoutOurFavorites;
    @NonNull
    public final TextView txtOurFavoritesTitle;
    @NonNull
    public final RecyclerView rvOurFavorites;
    @NonNull
    public final LinearLayout layoutInfoBlock;
    @NonNull
    public final TextView txtInfoBlockTitle;
    @NonNull
    public final RecyclerView rvInfoBlock;
    @NonNull
    public final TextView txtSubscriptionBlockHeader;
    @NonNull
    public final TextView txtSubscriptionBlockSubHeader;
    @NonNull
    public final TextView txtSubscriptionBlockButton;
    @NonNull
    public final TextView txtDisclaimer;

    @Bindable
    protected Entry mEntry;
    @Bindable
    protected MainBanner mMainBanner;
    @Bindable
    protected OurFavoritesBlock mOurFavoritesBlock;
    @Bindable
    protected InfoBlock mInfoBlock;
    @Bindable
    protected SubscriptionBlock mSubscriptionBlock;
    /**
     * In ActivitySubscriptionBindingImpl, mSubscriptionAdapter goes to rvOurFavorites and
     * mFloralSubscriptionBlockAdapter goes to rvInfoBlock.
     */
    @Bindable
    protected RecyclerView.Adapter<?> mSubscriptionAdapter;
    @Bindable
    protected RecyclerView.Adapter<?> mFloralSubscriptionBlockAdapter;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views must arrive in the order of
     * these parameters, because the subclass fills them from its bindings array in this order.
     */
    protected ActivitySubscriptionBinding(Object bindingComponent, View root, int localFieldCount,
            NestedScrollView nestedScrollView, LinearLayout layoutContent, TextView txtMainBannerHeadline,
            TextView txtMainBannerSubHeadline, Button btnGetStarted, TextView txtCompleteTerms,
            LinearLayout layoutOurFavorites, TextView txtOurFavoritesTitle, RecyclerView rvOurFavorites,
            LinearLayout layoutInfoBlock, TextView txtInfoBlockTitle, RecyclerView rvInfoBlock,
            TextView txtSubscriptionBlockHeader, TextView txtSubscriptionBlockSubHeader,
            TextView txtSubscriptionBlockButton, TextView txtDisclaimer) {
        super(bindingComponent, root, localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.layoutContent = layoutContent;
        this.txtMainBannerHeadline = txtMainBannerHeadline;
        this.txtMainBannerSubHeadline = txtMainBannerSubHeadline;
        this.btnGetStarted = btnGetStarted;
        this.txtCompleteTerms = txtCompleteTerms;
        this.layoutOurFavorites = layoutOurFavorites;
        this.txtOurFavoritesTitle = txtOurFavoritesTitle;
        this.rvOurFavorites = rvOurFavorites;
        this.layoutInfoBlock = layoutInfoBlock;
        this.txtInfoBlockTitle = txtInfoBlockTitle;
        this.rvInfoBlock = rvInfoBlock;
        this.txtSubscriptionBlockHeader = txtSubscriptionBlockHeader;
        this.txtSubscriptionBlockSubHeader = txtSubscriptionBlockSubHeader;
        this.txtSubscriptionBlockButton = txtSubscriptionBlockButton;
        this.txtDisclaimer = txtDisclaimer;
    }

    /**
     * Each setter accepts null; in the implementation, a null block yields null texts for the
     * views that read it.
     */
    public abstract void setEntry(@Nullable Entry entry);

    public abstract void setMainBanner(@Nullable MainBanner mainBanner);

    /**
     * Only these two variables can be read back through getters; the rest are reachable only
     * through the subclass's fields.
     */
    @Nullable
    public MainBanner getMainBanner() {
        return mMainBanner;
    }

    public abstract void setOurFavoritesBlock(@Nullable OurFavoritesBlock ourFavoritesBlock);

    public abstract void setInfoBlock(@Nullable InfoBlock infoBlock);

    public abstract void setSubscriptionBlock(@Nullable SubscriptionBlock subscriptionBlock);

    @Nullable
    public SubscriptionBlock getSubscriptionBlock() {
        return mSubscriptionBlock;
    }

    public abstract void setSubscriptionAdapter(@Nullable RecyclerView.Adapter<?> adapter);

    public abstract void setFloralSubscriptionBlockAdapter(@Nullable RecyclerView.Adapter<?> adapter);
}
