/*
 * Abstract data-binding base for the item_order_header layout, holding an OrderItem and a click
 * listener for viewing the order. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and uses DataBindingUtil's default
 * component when none is given. Subclasses implement the two setters, and the getters return the
 * protected fields, which stay null until assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

public abstract class OrderHeaderBinding extends ViewDataBinding {

    protected OrderItemModels.OrderItem mItem;
    protected View.OnClickListener mOnViewOrderClicked;

    public OrderHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only to build layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_header, root, attachToRoot, bindingComponent);
    }

    @Deprecated public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_header, null, false, bindingComponent);
    }

    public static OrderHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated public static OrderHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding made for this view is not an
        // OrderHeaderBinding.
        return (OrderHeaderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_header);
    }

    public abstract void setItem(@Nullable OrderItemModels.OrderItem item);

    public OrderItemModels.OrderItem getItem() {
        return mItem;
    }

    public abstract void setOnViewOrderClicked(@Nullable View.OnClickListener onViewOrderClicked);

    public View.OnClickListener getOnViewOrderClicked() {
        return mOnViewOrderClicked;
    }
}
