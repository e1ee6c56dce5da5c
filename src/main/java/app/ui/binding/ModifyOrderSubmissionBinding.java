/*
 * Abstract binding type for the order-modification submission screen layout, holding an
 * OrderSummaryViewModel for a concrete subclass to bind. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
import ui.checkout.fragment.OrderSummaryViewModel;

public abstract class ModifyOrderSubmissionBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read back by getViewModel. It is null until a
     * view model is supplied.
     */
    @Bindable
    protected OrderSummaryViewModel mViewModel;

    @NonNull
    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The result is attached to viewGroup only when attachToParent is true, and the cast
        // relies on this layout producing this binding type.
        return (ModifyOrderSubmissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.screen_modify_order_submission, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ModifyOrderSubmissionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated from this layout rather than inflating a new one.
        return (ModifyOrderSubmissionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.screen_modify_order_submission);
    }

    public static ModifyOrderSubmissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // view hierarchy itself.
        return (ModifyOrderSubmissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.screen_modify_order_submission, null, false, bindingComponent);
    }

    /**
     * localFieldCount is passed straight to the base class, which sizes its observed-field
     * tracking from it.
     */
    public ModifyOrderSubmissionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Nullable
    public OrderSummaryViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable OrderSummaryViewModel orderSummaryViewModel);
}
