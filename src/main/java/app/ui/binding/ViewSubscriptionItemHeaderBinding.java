/*
 * Binds the subscription list header layout, which has an order number label and value, to a
 * SubscriptionListItem.SubscriptionHeader and to a click listener for viewing the subscription.
 * The factories inflate or bind R.layout.view_subscription_item_header through ViewDataBinding.
 * setItem and setOnViewSubscriptionClicked are implemented in a subclass, and the getters return
 * whatever that subclass stored in mItem and mOnViewSubscriptionClicked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.subscription.SubscriptionListItem;

public abstract class ViewSubscriptionItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelOrderNumber;
    @NonNull
    public final TextView textOrderNumber;

    /**
     * Both fields are null until the subclass setters assign them.
     */
    protected SubscriptionListItem.SubscriptionHeader mItem;

    protected OnClickListener mOnViewSubscriptionClicked;

    /**
     * Stores the label and value TextViews once at construction.
     */
    public ViewSubscriptionItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelOrderNumber, TextView textOrderNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOrderNumber = labelOrderNumber;
        this.textOrderNumber = textOrderNumber;
    }

    /**
     * The header model is a nested type of SubscriptionListItem, so this binding takes one header
     * entry of that list.
     */
    public abstract void setItem(@Nullable SubscriptionListItem.SubscriptionHeader item);

    @Nullable
    public SubscriptionListItem.SubscriptionHeader getItem() {
        return mItem;
    }

    public abstract void setOnViewSubscriptionClicked(@Nullable OnClickListener onViewSubscriptionClicked);

    @Nullable
    public OnClickListener getOnViewSubscriptionClicked() {
        return mOnViewSubscriptionClicked;
    }

    @NonNull
    public static ViewSubscriptionItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSubscriptionItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSubscriptionItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSubscriptionItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated header to root; false leaves it detached while still
        // using root for layout parameters.
        return (ViewSubscriptionItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_subscription_item_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewSubscriptionItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view without parent layout parameters.
        return (ViewSubscriptionItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_subscription_item_header, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewSubscriptionItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_subscription_item_header for the cast to this type.
        return (ViewSubscriptionItemHeaderBinding)bind(component, view, R.layout.view_subscription_item_header);
    }
}
