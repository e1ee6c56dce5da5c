/*
 * Connects the screen_cart layout to a CartViewModel and exposes twenty of its views, among them a
 * product list, a checkout button, subtotal texts, an empty-cart section, contact controls and
 * four fragment container views. The concrete subclass implements setViewModel and fills the
 * protected field that getViewModel returns. The static factories resolve screen_cart and hand
 * inflation or lookup to ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.R;
import ui.cart.CartViewModel;

public abstract class CartScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView buttonCallUs;
    @NonNull
    public final Button buttonCheckout;
    @NonNull
    public final ConstraintLayout constraintCartFooter;
    @NonNull
    public final ConstraintLayout constraintContacts;
    @NonNull
    public final ConstraintLayout constraintEmptyCart;
    @NonNull
    public final ConstraintLayout constraintProducts;
    /**
     * The four FragmentContainerView fields are only held as references here; nothing in this
     * class places fragments into them.
     */
    @NonNull
    public final FragmentContainerView containerAppBar;
    @NonNull
    public final FragmentContainerView containerPassportAddOnBottom;
    @NonNull
    public final FragmentContainerView containerPassportAdded;
    @NonNull
    public final FragmentContainerView containerRecommendedProducts;
    /**
     * divider is a Space, so it takes up room in the layout without drawing anything.
     */
    @NonNull
    public final Space divider;
    @NonNull
    public final ImageView iconCallUs;
    /**
     * Animation view from the Lottie library; like every view here, it is configured outside this
     * class.
     */
    @NonNull
    public final LottieAnimationView lottieContent;
    @NonNull
    public final NestedScrollView nsvCartContent;
    /**
     * List of cart products; no adapter or layout manager is set on it in this class.
     */
    @NonNull
    public final RecyclerView recyclerProductCart;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textItemsTitle;
    @NonNull
    public final TextView textSubtotal;
    @NonNull
    public final TextView textSubtotalTitle;
    @NonNull
    public final TextView textTitle;
    // variables
    @Bindable
    protected CartViewModel mViewModel;

    /**
     * Arguments must follow the field order exactly; swapping two of the same type, such as the
     * four ConstraintLayouts, the four FragmentContainerViews or the six TextViews, still compiles
     * but wires the wrong views to the fields.
     */
    public CartScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonCallUs, Button buttonCheckout, ConstraintLayout constraintCartFooter, ConstraintLayout constraintContacts, ConstraintLayout constraintEmptyCart, ConstraintLayout constraintProducts, FragmentContainerView containerAppBar, FragmentContainerView containerPassportAddOnBottom, FragmentContainerView containerPassportAdded, FragmentContainerView containerRecommendedProducts, Space divider, ImageView iconCallUs, LottieAnimationView lottieContent, NestedScrollView nsvCartContent, RecyclerView recyclerProductCart, TextView textDescription, TextView textItemsTitle, TextView textSubtotal, TextView textSubtotalTitle, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCallUs = buttonCallUs;
        this.buttonCheckout = buttonCheckout;
        this.constraintCartFooter = constraintCartFooter;
        this.constraintContacts = constraintContacts;
        this.constraintEmptyCart = constraintEmptyCart;
        this.constraintProducts = constraintProducts;
        this.containerAppBar = containerAppBar;
        this.containerPassportAddOnBottom = containerPassportAddOnBottom;
        this.containerPassportAdded = containerPassportAdded;
        this.containerRecommendedProducts = containerRecommendedProducts;
        this.divider = divider;
        this.iconCallUs = iconCallUs;
        this.lottieContent = lottieContent;
        this.nsvCartContent = nsvCartContent;
        this.recyclerProductCart = recyclerProductCart;
        this.textDescription = textDescription;
        this.textItemsTitle = textItemsTitle;
        this.textSubtotal = textSubtotal;
        this.textSubtotalTitle = textSubtotalTitle;
        this.textTitle = textTitle;
    }
    /**
     * Implemented by the concrete subclass; until it has run, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable CartViewModel ViewModel);

    @androidx.annotation.Nullable
    public CartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CartScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Short form that adds the default component; attachToRoot true adds the inflated screen
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartScreenBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CartScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates screen_cart and returns the binding created for it.
        return ViewDataBinding.<CartScreenBinding>inflateInternal(inflater, R.layout.screen_cart, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CartScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<CartScreenBinding>inflateInternal(inflater, R.layout.screen_cart, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CartScreenBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from screen_cart for the lookup and the cast to succeed.
        return (CartScreenBinding)bind(component, view, R.layout.screen_cart);
    }

}
