/*
 * Exposes the payment gateway image, gateway name, instruction text and background view of the
 * payment method layout as final fields. Static factories either inflate that layout or bind an
 * existing view to it. Shorter overloads add DataBindingUtil's default component and forward to
 * the deprecated ones, which alone name the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ViewPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPaymentGateway;

    @NonNull
    public final TextView textGatewayName;

    @NonNull
    public final TextView textInstruction;

    @NonNull
    public final View viewBackground;

    /**
     * Keeps the four views passed in; the superclass receives the root and the field count.
     */
    public ViewPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPaymentGateway, TextView textGatewayName, TextView textInstruction,
            View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPaymentGateway = ivPaymentGateway;
        this.textGatewayName = textGatewayName;
        this.textInstruction = textInstruction;
        this.viewBackground = viewBackground;
    }

    @NonNull
    public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null root and attachToRoot false, through the component
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_payment_method; when attachToRoot is true the new view is added to root as
        // a child.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_payment_method, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_payment_method, null, false, component);
    }

    public static ViewPaymentMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast trusts that the binding found for view_payment_method is of this type.
        return (ViewPaymentMethodBinding)bind(component, view, R.layout.view_payment_method);
    }
}
