/*
 * Wraps the screen_orders layout, whose only bound view is the recyclerOrders list. It carries one
 * variable, the RecyclerView adapter, which the abstract setAdapter hands to a subclass to store
 * in mAdapter. The static inflate and bind overloads load or attach that layout with the default
 * binding component unless one is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

public abstract class OrdersBinding extends ViewDataBinding {


    public final RecyclerView recyclerOrders;

    /**
     * Raw adapter type, so any adapter can be bound; null until setAdapter stores one.
     */
    protected RecyclerView.Adapter mAdapter;

    public OrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerOrders) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerOrders = recyclerOrders;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static OrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Calls the inherited static inflateInternal without qualification; the cast depends on
        // screen_orders mapping to this binding type.
        return (OrdersBinding) inflateInternal(inflater, R.layout.screen_orders, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OrdersBinding) inflateInternal(inflater, R.layout.screen_orders, null, false, component);
    }

    public static OrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrdersBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's three-argument bind, not this class's two-argument
        // overload, because the argument count differs.
        return (OrdersBinding) bind(component, view, R.layout.screen_orders);
    }
}
