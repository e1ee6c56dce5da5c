/*
 * Connects the content_reset_password layout to a ChangePasswordViewModel and exposes its three
 * password fields for the old, new and confirmation entries. The concrete subclass implements
 * setViewModel and fills the protected field that getViewModel returns. The static factories
 * resolve content_reset_password and delegate inflation or lookup to ViewDataBinding, passing
 * DataBindingUtil's default component in their short forms.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import app.ui.resetpassword.dialog.ChangePasswordViewModel;

public abstract class ResetPasswordContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextInputEditText editPasswordConfirm;
    @NonNull
    public final TextInputEditText editPasswordNew;
    @NonNull
    public final TextInputEditText editPasswordOld;
    // variables
    @Bindable
    protected ChangePasswordViewModel mViewModel;

    /**
     * The three edit fields share one type, so passing them in the wrong order still compiles but
     * swaps which field is treated as confirm, new or old.
     */
    public ResetPasswordContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText editPasswordConfirm, TextInputEditText editPasswordNew, TextInputEditText editPasswordOld) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPasswordConfirm = editPasswordConfirm;
        this.editPasswordNew = editPasswordNew;
        this.editPasswordOld = editPasswordOld;
    }
    /**
     * Implemented by the concrete subclass; until it has run, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable ChangePasswordViewModel ViewModel);

    @androidx.annotation.Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ResetPasswordContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Short form that adds the default component; attachToRoot true adds the inflated content
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetPasswordContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetPasswordContentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetPasswordContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates content_reset_password and returns the binding created for it.
        return ViewDataBinding.<ResetPasswordContentBinding>inflateInternal(inflater, R.layout.content_reset_password, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ResetPasswordContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<ResetPasswordContentBinding>inflateInternal(inflater, R.layout.content_reset_password, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ResetPasswordContentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from content_reset_password for the lookup and the cast to succeed.
        return (ResetPasswordContentBinding)bind(component, view, R.layout.content_reset_password);
    }

}
