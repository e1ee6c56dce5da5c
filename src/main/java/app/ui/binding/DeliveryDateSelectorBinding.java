/*
 * Holds typed views of the delivery-date selector screen: an app bar binding, apply and cancel
 * buttons, a shipping-method list, date and charge texts and spacing views. It also holds two
 * layout variables, a fragment and a view model. Instances come from the static inflate and bind
 * factories, which all resolve to the same layout id, and the shorter overloads supply
 * DataBindingUtil's default component. The variables live in protected fields that the getters
 * read and that the abstract setters leave to the implementing class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import checkout.pmall.ui.delivery.PmallDeliveryDateSelectorScreenFragment;
import checkout.pmall.ui.delivery.DeliveryDateSelectorViewModel;

public abstract class DeliveryDateSelectorBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBackNavigationBinding appBar;

    @NonNull
    public final Button buttonCtaApply;

    @NonNull
    public final Button buttonCtaCancel;

    @NonNull
    public final RecyclerView rvShippingMethods;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceDeliveryDateBottom;

    @NonNull
    public final TextView textAdditionalCharge;

    @NonNull
    public final TextView textAdditionalChargeLabel;

    @NonNull
    public final TextView textDeliveryDate;

    @NonNull
    public final TextView textDeliveryDateLabel;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final View viewDeliveryDetailsBackground;

    /**
     * Null until a setter implementation stores a fragment here; getFragment returns it unchanged.
     */
    protected PmallDeliveryDateSelectorScreenFragment mFragment;

    protected DeliveryDateSelectorViewModel mViewModel;

    /**
     * Receives every view already resolved; the constructor only copies them into final fields and
     * passes the field count to the superclass.
     */
    public DeliveryDateSelectorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarBackNavigationBinding appBar, Button buttonCtaApply,
            Button buttonCtaCancel, RecyclerView rvShippingMethods, Space spaceBottom,
            Space spaceDeliveryDateBottom, TextView textAdditionalCharge,
            TextView textAdditionalChargeLabel, TextView textDeliveryDate,
            TextView textDeliveryDateLabel, TextView tvHeader, View viewDeliveryDetailsBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.buttonCtaApply = buttonCtaApply;
        this.buttonCtaCancel = buttonCtaCancel;
        this.rvShippingMethods = rvShippingMethods;
        this.spaceBottom = spaceBottom;
        this.spaceDeliveryDateBottom = spaceDeliveryDateBottom;
        this.textAdditionalCharge = textAdditionalCharge;
        this.textAdditionalChargeLabel = textAdditionalChargeLabel;
        this.textDeliveryDate = textDeliveryDate;
        this.textDeliveryDateLabel = textDeliveryDateLabel;
        this.tvHeader = tvHeader;
        this.viewDeliveryDetailsBackground = viewDeliveryDetailsBackground;
    }

    /**
     * Declared abstract, so how the fragment is recorded and whether views refresh is decided by
     * the implementing class; getFragment reads only mFragment.
     */
    public abstract void setFragment(
            @Nullable PmallDeliveryDateSelectorScreenFragment fragment);

    public abstract void setViewModel(@Nullable DeliveryDateSelectorViewModel viewModel);

    @NonNull
    public static DeliveryDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeliveryDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and its layout params are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeliveryDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated view and receives it as a child only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_pmall_delivery_date_selector, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeliveryDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_pmall_delivery_date_selector, null, false, component);
    }

    public static DeliveryDateSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliveryDateSelectorBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is of this class.
        return (DeliveryDateSelectorBinding)bind(component, view, R.layout.screen_pmall_delivery_date_selector);
    }

    @Nullable
    public PmallDeliveryDateSelectorScreenFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public DeliveryDateSelectorViewModel getViewModel() {
        // Returns whatever view model the implementing setter stored, or null if none was set.
        return mViewModel;
    }
}
