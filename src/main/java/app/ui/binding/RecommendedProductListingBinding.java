/*
 * Holds the views of the recommended product listing screen and a slot for its view model. The
 * screen has two FragmentContainerViews, one for the app bar and one for assistance, and a
 * NestedScrollView that wraps a LinearLayout of listing contents. Every factory resolves to
 * screen_recommended_product_listing through ViewDataBinding, and the subclass implements
 * setViewModel. getViewModel returns mViewModel, which is null until it is written.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import ui.recommendedlisting.RecommendedProductListingViewModel;

public abstract class RecommendedProductListingBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setter can store it; reading it before any view model is set
     * gives null.
     */
    protected RecommendedProductListingViewModel mViewModel;

    @NonNull
    public final FragmentContainerView containerAppBar;
    @NonNull
    public final FragmentContainerView containerAssistance;
    @NonNull
    public final LinearLayout containerListingContents;
    @NonNull
    public final NestedScrollView nestedListingContents;
    public static RecommendedProductListingBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default binding component and inflates without a parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendedProductListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root at once; pass false when the
        // parent, or a fragment returning this view, adds it later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendedProductListingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendedProductListingBinding bind(@NonNull View view,
                                                        @Nullable Object bindable) {
        // The view must come from screen_recommended_product_listing, because the layout id
        // selects which binding class is created for it.
        return ViewDataBinding.<RecommendedProductListingBinding>bind(bindable, view, R.layout.screen_recommended_product_listing);
    }

    @Deprecated
    public static RecommendedProductListingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindable) {
        return ViewDataBinding.<RecommendedProductListingBinding>inflateInternal(inflater, R.layout.screen_recommended_product_listing, root, attachToRoot, bindable);
    }

    @Deprecated
    public static RecommendedProductListingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindable) {
        return ViewDataBinding.<RecommendedProductListingBinding>inflateInternal(inflater, R.layout.screen_recommended_product_listing, null, false, bindable);
    }

    public abstract void setViewModel(@Nullable RecommendedProductListingViewModel viewModel);

    public RecommendedProductListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FragmentContainerView containerAppBar, FragmentContainerView containerAssistance,
                                            LinearLayout containerListingContents, NestedScrollView nestedListingContents) {
        // The parent constructor stores the root and sizes its observed-field table from the local
        // field count before the final view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAppBar = containerAppBar;
        this.containerAssistance = containerAssistance;
        this.containerListingContents = containerListingContents;
        this.nestedListingContents = nestedListingContents;
    }

    @Nullable
    public RecommendedProductListingViewModel getViewModel() {
        return mViewModel;
    }
}
