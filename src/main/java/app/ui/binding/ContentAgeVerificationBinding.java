/*
 * Declares the view fields and binding variables for the content_age_verification layout: an app
 * bar with a collapsing toolbar, birthday and zip code inputs with their layouts, and a set of
 * text views. Three variables, a ZipcodeValidation controller, the content fragment and the dialog
 * view model, have abstract setters that a subclass implements and concrete getters that read the
 * protected fields. The static bind and inflate overloads without a component argument fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which call
 * ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import ui.ageverification.AgeVerificationContentFragment;
import ui.ageverification.AgeVerificationDialogViewModel;
import app.ui.location.ZipcodeValidation;

public abstract class ContentAgeVerificationBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayoutConfirmation;
    /**
     * The three protected fields are written by the subclass's setter implementations and read
     * back by the getters below; each is null until its setter runs.
     */
    protected ZipcodeValidation mController;
    protected AgeVerificationContentFragment mFragment;
    protected AgeVerificationDialogViewModel mViewModel;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final TextInputEditText editBirthday;
    public final TextInputEditText editZipCode;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textDateOfBirth;
    public final TextView textDestination;
    public final TextInputLayout textLayoutBirthday;
    public final TextInputLayout textLayoutZip;
    public final TextView textSwear;
    public final TextView textSwearA;
    public final TextView textSwearB;
    public final TextView textSwearC;
    public final TextView textTitleCollapse;
    public final TextView textTitleExpand;
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observable-field tracking; every view
     * argument is stored as given, with no null check.
     */
    public ContentAgeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayoutConfirmation, CollapsingToolbarLayout collapsingToolbarLayout, TextInputEditText editBirthday, TextInputEditText editZipCode, TextView textA, TextView textB, TextView textC, TextView textDateOfBirth, TextView textDestination, TextInputLayout textLayoutBirthday, TextInputLayout textLayoutZip, TextView textSwear, TextView textSwearA, TextView textSwearB, TextView textSwearC, TextView textTitleCollapse, TextView textTitleExpand, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayoutConfirmation = appBarLayoutConfirmation;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.editBirthday = editBirthday;
        this.editZipCode = editZipCode;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textDateOfBirth = textDateOfBirth;
        this.textDestination = textDestination;
        this.textLayoutBirthday = textLayoutBirthday;
        this.textLayoutZip = textLayoutZip;
        this.textSwear = textSwear;
        this.textSwearA = textSwearA;
        this.textSwearB = textSwearB;
        this.textSwearC = textSwearC;
        this.textTitleCollapse = textTitleCollapse;
        this.textTitleExpand = textTitleExpand;
        this.toolbar = toolbar;
    }

    public static ContentAgeVerificationBinding bind(View view) {
        // Both convenience overloads fill in the default component from DataBindingUtil and defer
        // to the deprecated forms below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentAgeVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentAgeVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentAgeVerificationBinding bind(View view, Object bindingComponent) {
        // ViewDataBinding.bind resolves a binding for the view against content_age_verification;
        // the cast throws ClassCastException if that binding is not of this type.
        return (ContentAgeVerificationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_age_verification);
    }

    @Deprecated
    public static ContentAgeVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // left unattached, as LayoutInflater does.
        return (ContentAgeVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_age_verification, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ContentAgeVerificationBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent: the view is inflated detached and without parent layout parameters.
        return (ContentAgeVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_age_verification, null, false, bindingComponent);
    }

    /**
     * Implemented by the subclass; the matching getter returns whatever was last passed here.
     */
    public abstract void setController(ZipcodeValidation controller);

    public abstract void setFragment(AgeVerificationContentFragment fragment);

    public abstract void setViewModel(AgeVerificationDialogViewModel viewModel);

    public ZipcodeValidation getController() {
        return this.mController;
    }

    public AgeVerificationContentFragment getFragment() {
        return this.mFragment;
    }

    public AgeVerificationDialogViewModel getViewModel() {
        return this.mViewModel;
    }
}
