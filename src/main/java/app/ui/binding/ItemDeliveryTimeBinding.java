/*
 * Abstract data binding for one delivery-time row, made of a radio button, a name label, an amount
 * label and a divider inside a LinearLayoutCompat. Every static bind and inflate overload resolves
 * to ViewDataBinding.bind or inflateInternal with the item_delivery_time layout, and the shorter
 * overloads fill in the default binding component. The bound DtwOption is kept in
 * mDeliveryTimeData, and a concrete subclass implements setDeliveryTimeData to store it and update
 * the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.resources.R;
import app.cart.model.DTWOptionsResponse;

public abstract class ItemDeliveryTimeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat mainLayout;
    @Bindable
    protected DTWOptionsResponse.DtwOption mDeliveryTimeData;
    @NonNull
    public final MaterialRadioButton rbDeliveryTime;
    @NonNull
    public final TextView tvDeliveryTimeAmount;
    @NonNull
    public final TextView tvDeliveryTimeName;
    @NonNull
    public final View viewDividerItem;

    public static ItemDeliveryTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDeliveryTimeBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.item_delivery_time, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemDeliveryTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDeliveryTimeBinding) ViewDataBinding.bind(component, view, R.LayoutIds.item_delivery_time);
    }

    /**
     * Stores the child views handed in by the concrete subclass after the layout has been mapped;
     * the base constructor receives the local field count.
     */
    public ItemDeliveryTimeBinding(Object component, View view, int localFieldCount, LinearLayoutCompat mainLayout, MaterialRadioButton deliveryTime, TextView amount, TextView name, View dividerItem) {
        super(component, view, localFieldCount);
        this.mainLayout = mainLayout;
        this.rbDeliveryTime = deliveryTime;
        this.tvDeliveryTimeAmount = amount;
        this.tvDeliveryTimeName = name;
        this.viewDividerItem = dividerItem;
    }

    @Nullable
    public DTWOptionsResponse.DtwOption getDeliveryTimeData() {
        return this.mDeliveryTimeData;
    }

    public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view to a
        // container itself.
        return (ItemDeliveryTimeBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.item_delivery_time, null, false, component);
    }

    /**
     * Implementations store the option and schedule a rebind so the labels and radio button
     * reflect it.
     */
    public abstract void setDeliveryTimeData(DTWOptionsResponse.DtwOption deliveryTimeData);
}
