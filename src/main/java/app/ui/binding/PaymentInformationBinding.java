/*
 * Declares the binding for the view_klarna_payment_information layout: an abstract ViewDataBinding
 * that exposes the layout's klarnaPaymentView and offers static inflate and bind entry points.
 * Every entry point resolves to the same layout id. It either inflates that layout through
 * ViewDataBinding.inflateInternal or wraps an already inflated view through bind, then casts the
 * result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, so both paths share one
 * implementation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import app.resources.R;

public abstract class PaymentInformationBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so callers can read it as soon as inflate or
     * bind returns.
     */
    @NonNull
    public final KlarnaPaymentView klarnaPaymentView;

    public PaymentInformationBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final KlarnaPaymentView klarnaPaymentView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.klarnaPaymentView = klarnaPaymentView;
    }

    @NonNull
    public static PaymentInformationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentInformationBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component
    ) {
        // Passes a null parent and attachToParent false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        return ((PaymentInformationBinding) ViewDataBinding
                .inflateInternal(inflater, R.Layout.view_klarna_payment_information, null, false, component));
    }

    @NonNull
    public static PaymentInformationBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentInformationBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component
    ) {
        // With attachToParent true the inflated root is added to parent before the binding is
        // returned.
        return ((PaymentInformationBinding) ViewDataBinding
                .inflateInternal(inflater, R.Layout.view_klarna_payment_information, parent, attachToParent, component));
    }

    @NonNull
    public static PaymentInformationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentInformationBinding bind(@NonNull final View view,
            @Nullable final Object component
    ) {
        return ((PaymentInformationBinding) bind(component, view,
                R.Layout.view_klarna_payment_information
        ));
    }
}
