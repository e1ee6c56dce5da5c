/*
 * Abstract binding for one flexible delivery option item. It holds the option being shown and the
 * delivery date view model, and exposes no view fields. All bind and inflate overloads resolve to
 * the item_flex_option layout, using the default component where none is passed. A concrete
 * subclass supplies both setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import app.cart.model.GetCalendarResponse;
import ui.deliverydate.DeliveryDateContentViewModel;

public abstract class ItemFlexOptionBinding extends ViewDataBinding {

    /**
     * Null until assigned by the concrete binding; getItem returns it unchanged.
     */
    protected GetCalendarResponse.FlexDetailsOption mItem;

    protected DeliveryDateContentViewModel mViewModel;

    public static ItemFlexOptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFlexOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFlexOptionBinding bind(View view, Object bindingComponent) {
        // The cast requires that the layout ID resolves to a binding of this class.
        return (ItemFlexOptionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_flex_option);
    }

    @Deprecated
    public static ItemFlexOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ItemFlexOptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_flex_option, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemFlexOptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFlexOptionBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the root, for example
        // to a list item holder.
        return (ItemFlexOptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_flex_option, null, false, bindingComponent);
    }

    /**
     * No view references are taken, so the constructor only forwards the component, root and
     * localFieldCount to the superclass.
     */
    public ItemFlexOptionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public GetCalendarResponse.FlexDetailsOption getItem() {
        return this.mItem;
    }

    /**
     * Abstract; how the item reaches the views is left to the concrete binding.
     */
    public abstract void setItem(GetCalendarResponse.FlexDetailsOption item);

    public DeliveryDateContentViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract, like setItem; getViewModel reads back mViewModel.
     */
    public abstract void setViewModel(DeliveryDateContentViewModel deliveryDateContentViewModel);
}
