/*
 * Gives typed access to the views of the item_addon_child layout (a check box, a divider, and name
 * and price labels) plus one bindable AddonSku item. Callers get an instance through inflate or
 * bind. Each of these uses the default binding component unless one is passed. They then hand the
 * binding an item through setItem, which a concrete subclass implements, and getItem returns
 * whatever that subclass last stored in mItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.Addon.AddonSku;

public abstract class AddonChildBinding extends ViewDataBinding {


    public final AppCompatCheckBox cbAddon;
    public final View dividerChild;
    public final TextView tvAddonName;
    public final TextView tvAddonPrice;

    /**
     * Written only by subclasses inside setItem; it stays null until an item is set, and after
     * setItem(null).
     */
    protected AddonSku mItem;

    /**
     * The view references arrive already resolved from the layout and are kept in final fields, so
     * they never change after construction.
     */
    public AddonChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckBox cbAddon, View dividerChild, TextView tvAddonName, TextView tvAddonPrice) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cbAddon = cbAddon;
        this.dividerChild = dividerChild;
        this.tvAddonName = tvAddonName;
        this.tvAddonPrice = tvAddonPrice;
    }

    public abstract void setItem(@Nullable AddonSku item);

    @Nullable
    public AddonSku getItem() {
        return mItem;
    }

    @NonNull
    public static AddonChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddonChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddonChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the fixed layout id; the cast holds only because that
        // layout maps to a subclass of this type.
        return (AddonChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_addon_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddonChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AddonChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_addon_child, null, false, component);
    }

    public static AddonChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddonChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_addon_child instead of inflating a new one.
        return (AddonChildBinding) ViewDataBinding.bind(component, view, R.layout.item_addon_child);
    }
}
