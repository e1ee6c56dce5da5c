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

/**
 * Base binding for screen_modify_order_submission exposing a single OrderSummaryViewModel
 * variable, whose setter the concrete subclass supplies.
 */
public abstract class ModifyOrderSubmissionBinding extends ViewDataBinding {

    @Bindable
    protected OrderSummaryViewModel mViewModel;

    @NonNull
    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ModifyOrderSubmissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.screen_modify_order_submission, viewGroup, z, obj);
    }

    @Deprecated
    public static ModifyOrderSubmissionBinding bind(@NonNull View view, @Nullable Object obj) {
        // view is expected to be the root of a screen_modify_order_submission layout.
        return (ModifyOrderSubmissionBinding) ViewDataBinding.bind(obj, view, R.layout.screen_modify_order_submission);
    }

    public static ModifyOrderSubmissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModifyOrderSubmissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ModifyOrderSubmissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.screen_modify_order_submission, null, false, obj);
    }

    public ModifyOrderSubmissionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public OrderSummaryViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable OrderSummaryViewModel orderSummaryViewModel);
}
