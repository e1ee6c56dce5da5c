/*
 * Declares the binding type for the content_login_dialog layout. It holds the sign-in button and a
 * LoginScreenViewModel, which a concrete subclass applies in setViewModel. Every static bind and
 * inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id. The
 * shorter overloads fill in DataBindingUtil's default component, and the @Deprecated ones take the
 * component as an argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.login2.LoginScreenViewModel;

public abstract class ContentLoginDialogBinding extends ViewDataBinding {

    public final Button buttonSignIn;
    protected LoginScreenViewModel mViewModel;

    public ContentLoginDialogBinding(Object object, View view, int localFieldCount, Button buttonSignIn) {
        super(object, view, localFieldCount);
        this.buttonSignIn = buttonSignIn;
    }

    public static ContentLoginDialogBinding bind(View view) {
        return ContentLoginDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentLoginDialogBinding bind(View view, Object object) {
        // Binds a view that is already inflated instead of creating one. The cast relies on that
        // view coming from the content_login_dialog layout.
        return (ContentLoginDialogBinding)ViewDataBinding.bind(object, view, R.Layout.content_login_dialog);
    }

    public static ContentLoginDialogBinding inflate(LayoutInflater layoutInflater) {
        return ContentLoginDialogBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContentLoginDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ContentLoginDialogBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentLoginDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object object) {
        return (ContentLoginDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.Layout.content_login_dialog, viewGroup, attachToParent, object);
    }

    @Deprecated
    public static ContentLoginDialogBinding inflate(LayoutInflater layoutInflater, Object object) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ContentLoginDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.Layout.content_login_dialog, null, false, object);
    }

    /**
     * Returns whatever a subclass last stored, or null until a view model has been set.
     */
    public LoginScreenViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(LoginScreenViewModel viewModel);
}
