/*
 * Gives typed access to the sign-in button and address text of the guest-user billing layout.
 * Instances come from inflating that layout or from binding a view already inflated from it. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass the layout id to the data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class BillingDetailsGuestUserBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonSignIn;

    @NonNull
    public final TextView textAddress;

    /**
     * Stores the views once; both fields are final, so a binding stays tied to the same two views
     * for its whole life.
     */
    public BillingDetailsGuestUserBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonSignIn, TextView textAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSignIn = buttonSignIn;
        this.textAddress = textAddress;
    }

    @NonNull
    public static BillingDetailsGuestUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillingDetailsGuestUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BillingDetailsGuestUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_billing_details_guest_user, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BillingDetailsGuestUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back detached, for a caller that
        // adds it to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_billing_details_guest_user, null, false, component);
    }

    public static BillingDetailsGuestUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillingDetailsGuestUserBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds through the library using this class's layout id and casts the returned binding to
        // this type.
        return (BillingDetailsGuestUserBinding)bind(component, view, R.layout.module_billing_details_guest_user);
    }
}
