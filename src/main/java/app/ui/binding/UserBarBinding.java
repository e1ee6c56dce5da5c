/*
 * Abstract data-binding base for the module_passport_user_bar layout, carrying one
 * PassportUserBarModuleViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and falls back to DataBindingUtil's
 * default component. The concrete subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.content.userbar.PassportUserBarModuleViewModel;

public abstract class UserBarBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass setter assigns it; getViewModel returns it as it is.
     */
    protected PassportUserBarModuleViewModel mViewModel;

    public UserBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull public static UserBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static UserBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated public static UserBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_passport_user_bar, root, attachToRoot, bindingComponent);
    }

    @Deprecated public static UserBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the view is inflated detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_passport_user_bar, null, false, bindingComponent);
    }

    public static UserBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated public static UserBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding made for the view is not a UserBarBinding.
        return (UserBarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_passport_user_bar);
    }

    public abstract void setViewModel(@Nullable PassportUserBarModuleViewModel viewModel);

    public PassportUserBarModuleViewModel getViewModel() {
        return mViewModel;
    }
}
