/*
 * Declares the typed binding for the screen_quick_pay_checkout layout: an image view, a button
 * container, a scroll view, two text views and six fragment containers that host the app bar and
 * the checkout sections, plus a CheckoutViewModel variable. Implementing classes supply
 * setViewModel, and getViewModel returns whatever mViewModel holds. The static factories either
 * inflate the layout or bind to a view that already exists. The overloads without a component pass
 * the data binding default component to the deprecated overloads, which take it explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.checkout.CheckoutViewModel;

public abstract class QuickPayCheckoutBinding extends ViewDataBinding {

    public final ImageView buttonPaypal;

    public final FragmentContainerView containerAppBar;

    public final ConstraintLayout containerButton;

    public final FragmentContainerView containerDeliveryDetails;

    public final FragmentContainerView containerModuleCartSummary;

    public final FragmentContainerView containerPassportAdded;

    public final FragmentContainerView containerPaymentInformation;

    public final FragmentContainerView containerPromotions;

    public final NestedScrollView scrollCheckout;

    public final AnnotatedTextView textPaymentTermsAndConditions;

    public final TextView textReviewOrderTitle;

    /**
     * getViewModel returns this field without checks, so it is null until an implementing class
     * assigns it.
     */
    protected CheckoutViewModel mViewModel;

    /**
     * Each of the eleven views is stored as given, and the superclass only receives the component,
     * the root and the number of observed fields.
     */
    public QuickPayCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView buttonPaypal, FragmentContainerView containerAppBar,
        ConstraintLayout containerButton, FragmentContainerView containerDeliveryDetails,
        FragmentContainerView containerModuleCartSummary,
        FragmentContainerView containerPassportAdded,
        FragmentContainerView containerPaymentInformation,
        FragmentContainerView containerPromotions, NestedScrollView scrollCheckout,
        AnnotatedTextView textPaymentTermsAndConditions, TextView textReviewOrderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPaypal = buttonPaypal;
        this.containerAppBar = containerAppBar;
        this.containerButton = containerButton;
        this.containerDeliveryDetails = containerDeliveryDetails;
        this.containerModuleCartSummary = containerModuleCartSummary;
        this.containerPassportAdded = containerPassportAdded;
        this.containerPaymentInformation = containerPaymentInformation;
        this.containerPromotions = containerPromotions;
        this.scrollCheckout = scrollCheckout;
        this.textPaymentTermsAndConditions = textPaymentTermsAndConditions;
        this.textReviewOrderTitle = textReviewOrderTitle;
    }

    /**
     * getViewModel reflects a value passed here only if the implementation assigns mViewModel.
     */
    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

    public CheckoutViewModel getViewModel() {
        return mViewModel;
    }

    public static QuickPayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuickPayCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuickPayCheckoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickPayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated screen
        // is not added to it.
        return ViewDataBinding.<QuickPayCheckoutBinding>inflateInternal(inflater, R.layout.screen_quick_pay_checkout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static QuickPayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root has no parent layout parameters until it is
        // attached, for example by a fragment.
        return ViewDataBinding.<QuickPayCheckoutBinding>inflateInternal(inflater, R.layout.screen_quick_pay_checkout, null, false, component);
    }

    @Deprecated
    public static QuickPayCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from screen_quick_pay_checkout for the cast to this type to hold.
        return (QuickPayCheckoutBinding)bind(component, view, R.layout.screen_quick_pay_checkout);
    }
}
