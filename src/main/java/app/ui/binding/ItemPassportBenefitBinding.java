/*
 * Binds the passport benefit row layout, which carries one image view, to a TitleIcon model.
 * Callers inflate or bind through the static factories, all keyed on
 * R.layout.item_passport_benefit, and then call setItem. getItem returns the mItem value that the
 * subclass stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.TitleIcon;

public abstract class ItemPassportBenefitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageContent;

    /**
     * Null until the setItem implementation assigns it.
     */
    protected TitleIcon mItem;

    /**
     * Only imageContent is kept as a field; the base constructor handles the component, the root
     * and the observed-field count.
     */
    public ItemPassportBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContent = imageContent;
    }

    /**
     * A subclass supplies how the TitleIcon reaches imageContent and whether mItem is updated.
     */
    public abstract void setItem(@Nullable TitleIcon item);

    @Nullable
    public TitleIcon getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPassportBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPassportBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the two-argument overload, using DataBindingUtil's
        // default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPassportBenefitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPassportBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the ViewDataBinding result; the layout id determines which concrete binding is
        // created.
        return (ItemPassportBenefitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_passport_benefit, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPassportBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemPassportBenefitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_passport_benefit, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemPassportBenefitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing root view instead of inflating a new one.
        return (ItemPassportBenefitBinding)bind(component, view, R.layout.item_passport_benefit);
    }
}
