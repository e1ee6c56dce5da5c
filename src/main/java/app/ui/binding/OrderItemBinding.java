/*
 * Connects the item_order layout to an OrderItemModels.OrderItem and a click listener, without
 * exposing any views of its own. The concrete subclass implements setItem and
 * setOnViewOrderClicked, filling the protected bindable fields that the getters return. The static
 * factories resolve item_order and delegate to ViewDataBinding, passing DataBindingUtil's default
 * component in their short forms.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

public abstract class OrderItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OrderItemModels.OrderItem mItem;
    @Bindable
    protected View.OnClickListener mOnViewOrderClicked;

    /**
     * No view arguments are passed, so callers reach the layout only through getRoot and the two
     * variables.
     */
    public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable OrderItemModels.OrderItem Item);

    @androidx.annotation.Nullable
    public OrderItemModels.OrderItem getItem() {
        return mItem;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Short form that adds the default component; attachToRoot true adds the inflated item to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_order and returns the binding created for it.
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
    }
    @Deprecated
    @NonNull
    public static OrderItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from item_order for the lookup and the cast to succeed.
        return (OrderItemBinding)bind(component, view, R.layout.item_order);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getOnViewOrderClicked() {
        return mOnViewOrderClicked;
    }
    public abstract void setOnViewOrderClicked(@Nullable View.OnClickListener OnViewOrderClicked);

}
