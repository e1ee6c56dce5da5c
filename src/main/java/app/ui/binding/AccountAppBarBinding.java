/*
 * Abstract data-binding base for the module_account_app_bar layout, exposing the title view and a
 * view-model slot that a subclass fills through setViewModel. Every bind and inflate path ends in
 * ViewDataBinding.bind or inflateInternal with this layout, and the result is cast to this type;
 * the overloads without a component argument pass DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.account.overview.AccountFragment;

public abstract class AccountAppBarBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the binding machinery found in the layout.
     */
    public final AnnotatedTextView textTitle;
    /**
     * Returned by getViewModel and written only by a subclass's setViewModel, so it stays null
     * until that runs.
     */
    protected AccountFragment mViewModel;

    public abstract void setViewModel(AccountFragment accountFragment);

    public static AccountAppBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountAppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountAppBarBinding bind(View view, Object bindingComponent) {
        return (AccountAppBarBinding) ViewDataBinding.bind(bindingComponent, view, R.Layout.module_account_app_bar);
    }

    @Deprecated
    public static AccountAppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (AccountAppBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.Layout.module_account_app_bar, viewGroup, attachToParent, bindingComponent);
    }

    public static AccountAppBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountAppBarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the layout root is inflated detached and
        // takes no layout params from any parent.
        return (AccountAppBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.Layout.module_account_app_bar, null, false, bindingComponent);
    }

    public AccountAppBarBinding(Object bindingComponent, View view, int localFieldCount, AnnotatedTextView textTitle) {
        super(bindingComponent, view, localFieldCount);
        this.textTitle = textTitle;
    }

    public AccountFragment getViewModel() {
        return this.mViewModel;
    }
}
