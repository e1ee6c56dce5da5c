/*
 * Abstract binding for the shop screen layout. It keeps final references to three fragment
 * containers, two linear layouts and the scroll view, plus the ShopScreenViewModel that a subclass
 * stores through setViewModel. The static inflate and bind methods all go through inflateInternal
 * or ViewDataBinding.bind with R.LayoutIds.screen_shop. They use the default component when none
 * is given and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import ui.shop.ShopScreenViewModel;

public abstract class ShopScreenBinding extends ViewDataBinding {

    /**
     * The constructor only stores the views. A subclass must pass them in this parameter order,
     * together with its own count of observed field slots.
     */
    public ShopScreenBinding(Object component, View root, int localFieldCount, FragmentContainerView containerAppBar,
        FragmentContainerView containerAssistance, FragmentContainerView containerPassportPromo,
        LinearLayout containerShopBlocks, LinearLayout containerShopContent,
        NestedScrollView scrollShopContent) {
        // localFieldCount is the number of observed field slots the subclass uses.
        super(component, root, localFieldCount);

        this.containerAppBar = containerAppBar;
        this.containerAssistance = containerAssistance;
        this.containerPassportPromo = containerPassportPromo;
        this.containerShopBlocks = containerShopBlocks;
        this.containerShopContent = containerShopContent;
        this.scrollShopContent = scrollShopContent;
    }


    public final FragmentContainerView containerAppBar;

    public final FragmentContainerView containerAssistance;

    public final FragmentContainerView containerPassportPromo;
    public final LinearLayout containerShopBlocks;
    public final LinearLayout containerShopContent;
    public final NestedScrollView scrollShopContent;

    /**
     * Protected so the subclass setter can write it. The getter returns the last value stored,
     * which is null until one is set.
     */
    protected ShopScreenViewModel mViewModel;

    public ShopScreenViewModel getViewModel() { return mViewModel; }

    public abstract void setViewModel(@Nullable ShopScreenViewModel viewModel);

    // STATIC

    @NonNull
    public static  ShopScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) { return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent()); }

    @Deprecated
    @NonNull
    public static ShopScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the returned root view is not attached anywhere, and
        // the caller must add it.
        return (ShopScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.LayoutIds.screen_shop, null, false, component);
    }

    @NonNull
    public static ShopScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component. With attachToRoot true the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopScreenBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @NonNull android.view.ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // root is passed along, and attachToRoot decides whether the inflated view is added to it.
        return (ShopScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.LayoutIds.screen_shop, root, attachToRoot, component);
    }

    @NonNull
    public static ShopScreenBinding bind(@NonNull android.view.View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopScreenBinding bind(@NonNull android.view.View v, @NonNull Object component) {
        // The cast assumes the view was inflated from screen_shop. A binding of another type makes
        // it fail.
        return (ShopScreenBinding) androidx.databinding.ViewDataBinding.bind(component, v, R.LayoutIds.screen_shop);
    }
}
