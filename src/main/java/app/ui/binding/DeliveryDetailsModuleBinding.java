/*
 * Abstract binding for the delivery details module layout, exposing its single RecyclerView of
 * product cards and one bindable DeliveryDetailsViewModel. The static inflate and bind methods go
 * through ViewDataBinding with R.layout.module_delivery_details and cast the result. The subclass
 * they return implements setViewModel, and getViewModel returns the stored field, which is null
 * before any value is stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.ui.deliverydetails.DeliveryDetailsViewModel;

public abstract class DeliveryDetailsModuleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerProductCards;
    /**
     * Read back by getViewModel; nothing in this class writes it, so it stays null until a
     * subclass sets it.
     */
    @Bindable
    protected DeliveryDetailsViewModel mViewModel;

    public DeliveryDetailsModuleBinding(final Object bindingComponent
            , @NonNull final View root
            , final int localFieldCount
            , @NonNull final androidx.recyclerview.widget.RecyclerView recyclerProductCards
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerProductCards = recyclerProductCards;
    }

    @NonNull
    public static DeliveryDetailsModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and the default component.
        return DeliveryDetailsModuleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeliveryDetailsModuleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return inflate(inflater, (android.view.ViewGroup) null, false, component);
    }

    @NonNull
    public static DeliveryDetailsModuleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Same, but with a parent that supplies the root's layout parameters; attachToParent
        // decides whether the root is also added to it.
        return DeliveryDetailsModuleBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliveryDetailsModuleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // Every inflate overload ends here, and the result is cast to this type.
        return (DeliveryDetailsModuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_delivery_details, parent, attachToParent, component);
    }

    @NonNull
    public static DeliveryDetailsModuleBinding bind(@NonNull final View view) {
        // Attaches to an existing view inflated from the same layout instead of creating one.
        return DeliveryDetailsModuleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliveryDetailsModuleBinding bind(@NonNull final View view, @androidx.annotation.Nullable Object component) {
        return (DeliveryDetailsModuleBinding) ViewDataBinding.bind(component, view, R.layout.module_delivery_details);
    }

    public abstract void setViewModel(@Nullable DeliveryDetailsViewModel ViewModel);

    @Nullable
    public DeliveryDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

}
