/*
 * Abstract binding for the subscription header list item layout. It holds no view fields, only two
 * bindable values: the SubscriptionHeader item shown and the listener for the view-subscription
 * action. The static inflate and bind methods create or attach an instance through ViewDataBinding
 * with R.layout.item_subscription_header. The getters return the stored fields, which are null
 * until a subclass sets them.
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

import app.resources.R;
import app.ui.subscription.SubscriptionListItem;

public abstract class SubscriptionHeaderItemBinding extends ViewDataBinding {

    @Bindable
    protected SubscriptionListItem.SubscriptionHeader mItem;
    @Bindable
    protected android.view.View.OnClickListener mOnViewSubscriptionClicked;

    /**
     * No views of the layout are exposed, so the constructor only forwards the component, the root
     * and the observable slot count.
     */
    public SubscriptionHeaderItemBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static SubscriptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return SubscriptionHeaderItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return inflate(inflater, (android.view.ViewGroup) null, false, component);
    }

    @NonNull
    public static SubscriptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, the root's layout parameters are resolved against it; attachToParent
        // controls whether the root is also added.
        return SubscriptionHeaderItemBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // Every inflate overload ends here, and the result is cast to this type.
        return (SubscriptionHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_header, parent, attachToParent, component);
    }

    @NonNull
    public static SubscriptionHeaderItemBinding bind(@NonNull final View view) {
        return SubscriptionHeaderItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionHeaderItemBinding bind(@NonNull final View view, @androidx.annotation.Nullable Object component) {
        // Attaches to an existing view of this layout rather than inflating a new one.
        return (SubscriptionHeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.item_subscription_header);
    }

    public abstract void setItem(@Nullable SubscriptionListItem.SubscriptionHeader Item);

    public abstract void setOnViewSubscriptionClicked(@Nullable android.view.View.OnClickListener OnViewSubscriptionClicked);

    @Nullable
    public SubscriptionListItem.SubscriptionHeader getItem() {
        return this.mItem;
    }

    @Nullable
    public android.view.View.OnClickListener getOnViewSubscriptionClicked() {
        return this.mOnViewSubscriptionClicked;
    }

}
