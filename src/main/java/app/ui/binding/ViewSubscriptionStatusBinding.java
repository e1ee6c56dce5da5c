/*
 * Gives typed access to the view_subscription_status layout: a status TextView, an indicator View
 * and four layout variables. Those variables are a selection flag, a SubscriptionStatus, a click
 * listener and a display name. The setters are abstract and left to a concrete subclass, while the
 * getters return the protected fields, each null until something assigns it. The static inflate
 * and bind factories build instances from R.layout.view_subscription_status through the
 * ViewDataBinding helpers, falling back to DataBindingUtil's default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.subscription.listing2.SubscriptionStatus;
import app.ui.subscription.SubscriptionStatusClickListener;

public abstract class ViewSubscriptionStatusBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView textSubscriptionStatusActive;
    public final android.view.View viewIndicatorSubscriptionStatusActive;

    // variables
    protected Boolean mIsSelected;
    protected SubscriptionStatus mSubscriptionStatus;
    protected SubscriptionStatusClickListener mSubscriptionStatusClickListener;
    protected String mSubscriptionStatusName;

    /**
     * Passes the component, root and local field count to ViewDataBinding and stores the two views
     * that the caller has already located.
     */
    public ViewSubscriptionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textSubscriptionStatusActive
        , android.view.View viewIndicatorSubscriptionStatusActive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textSubscriptionStatusActive = textSubscriptionStatusActive;
        this.viewIndicatorSubscriptionStatusActive = viewIndicatorSubscriptionStatusActive;
    }
    /**
     * Abstract, so the effect of each value on the views is defined by the concrete subclass.
     */
    public abstract void setIsSelected(Boolean IsSelected);
    public abstract void setSubscriptionStatus(SubscriptionStatus Status);
    public abstract void setSubscriptionStatusClickListener(SubscriptionStatusClickListener SubscriptionStatusClickListener);
    public abstract void setSubscriptionStatusName(String SubscriptionStatusName);

    /**
     * Returns null, not false, when no value has been assigned.
     */
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return mSubscriptionStatus;
    }

    public SubscriptionStatusClickListener getSubscriptionStatusClickListener() {
        return mSubscriptionStatusClickListener;
    }

    public String getSubscriptionStatusName() {
        return mSubscriptionStatusName;
    }

    public static ViewSubscriptionStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSubscriptionStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Attaches the result to root only when attachToRoot is true; otherwise root may still be
        // used for the layout parameters of the inflated view.
        return ViewDataBinding.<ViewSubscriptionStatusBinding>inflateInternal(inflater, R.layout.view_subscription_status, root, attachToRoot, component);
    }

    public static ViewSubscriptionStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSubscriptionStatusBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and leaves the view detached, so the caller must add it to a
        // container.
        return ViewDataBinding.<ViewSubscriptionStatusBinding>inflateInternal(inflater, R.layout.view_subscription_status, null, false, component);
    }

    public static ViewSubscriptionStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSubscriptionStatusBinding bind(View view, Object component) {
        // Casts the base bind result, which pairs an already inflated view with this layout.
        return (ViewSubscriptionStatusBinding)bind(component, view, R.layout.view_subscription_status);
    }
}
