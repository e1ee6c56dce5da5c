/*
 * Declares the typed binding for the module_passport_sign_up layout: six views exposed as final
 * fields, and a PassportSignUpViewModel variable held in mViewModel. Implementing classes supply
 * setViewModel. The static factories either inflate the layout or bind to a view that already
 * exists. The overloads without a component pass the data binding default component to the
 * deprecated overloads, which take the component explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.passport.ui.signup.PassportSignUpViewModel;

public abstract class PassportSignUpBinding extends ViewDataBinding {

    public final Button buttonSignUp;

    public final RecyclerView recyclerPassportFeature;

    public final TextView textDescription;

    public final TextView textSignIn;

    public final TextView textTitle;

    public final View viewBackground;

    /**
     * getViewModel returns this field as it stands, so it stays null until an implementing class
     * assigns it.
     */
    protected PassportSignUpViewModel mViewModel;

    /**
     * Each view argument is stored as given, and the superclass receives the component, the root
     * and the count of observed fields.
     */
    public PassportSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonSignUp, RecyclerView recyclerPassportFeature, TextView textDescription,
        TextView textSignIn, TextView textTitle, View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSignUp = buttonSignUp;
        this.recyclerPassportFeature = recyclerPassportFeature;
        this.textDescription = textDescription;
        this.textSignIn = textSignIn;
        this.textTitle = textTitle;
        this.viewBackground = viewBackground;
    }

    /**
     * getViewModel reflects a value passed here only if the implementation assigns mViewModel.
     */
    public abstract void setViewModel(@Nullable PassportSignUpViewModel viewModel);

    public PassportSignUpViewModel getViewModel() {
        return mViewModel;
    }

    public static PassportSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PassportSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PassportSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PassportSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout parameters for the inflated view,
        // but the view is not added to it.
        return ViewDataBinding.<PassportSignUpBinding>inflateInternal(inflater, R.layout.module_passport_sign_up, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PassportSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // added to a container.
        return ViewDataBinding.<PassportSignUpBinding>inflateInternal(inflater, R.layout.module_passport_sign_up, null, false, component);
    }

    @Deprecated
    public static PassportSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from module_passport_sign_up for the cast to this type to hold.
        return (PassportSignUpBinding)bind(component, view, R.layout.module_passport_sign_up);
    }
}
