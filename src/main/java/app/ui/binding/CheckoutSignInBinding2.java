/*
 * Abstract binding for the checkout sign-in layout. It holds the layout's views as final fields,
 * plus three bindable variables: a sign-in view model, a sign-in click listener and a privacy
 * module view model. The static inflate and bind methods create an instance, or attach one to a
 * view, through ViewDataBinding. The concrete class behind the returned object implements the
 * setters, and the getters read back the stored fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.checkout.CheckoutSignInViewModel;
import ui.privacy.PrivacyModuleViewModel;

public abstract class CheckoutSignInBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final Button buttonGuestCheckout;
    @NonNull
    public final ViewPrivacyModuleBinding constraintAccountFooter;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final TextView textGuestDescription;
    @NonNull
    public final TextView textGuestTitle;
    @NonNull
    public final TextInputLayout textInputGuestEmail;
    @NonNull
    public final View viewHeaderBackground;
    @NonNull
    public final View viewHeaderTorn;
    /**
     * Nothing in this class writes these three protected fields, so each getter returns null until
     * a subclass stores a value.
     */
    @Bindable
    protected CheckoutSignInViewModel mCheckoutSignInViewModel;
    @Bindable
    protected android.view.View.OnClickListener mOnSignInClicked;
    @Bindable
    protected PrivacyModuleViewModel mPrivacyViewModel;

    public CheckoutSignInBinding2(final Object bindingComponent
            , @NonNull final View root
            , final int localFieldCount
            , @NonNull final android.widget.Button buttonGuestCheckout
            , @NonNull final ViewPrivacyModuleBinding constraintAccountFooter
            , @NonNull final android.widget.ImageView imageLogo
            , @NonNull final android.widget.TextView textGuestDescription
            , @NonNull final android.widget.TextView textGuestTitle
            , @NonNull final com.google.android.material.textfield.TextInputLayout textInputGuestEmail
            , @NonNull final android.view.View viewHeaderBackground
            , @NonNull final android.view.View viewHeaderTorn
    ) {
        // Only stores the views that the subclass passes in, along with its count of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.buttonGuestCheckout = buttonGuestCheckout;
        this.constraintAccountFooter = constraintAccountFooter;
        this.imageLogo = imageLogo;
        this.textGuestDescription = textGuestDescription;
        this.textGuestTitle = textGuestTitle;
        this.textInputGuestEmail = textInputGuestEmail;
        this.viewHeaderBackground = viewHeaderBackground;
        this.viewHeaderTorn = viewHeaderTorn;
    }

    @NonNull
    public static CheckoutSignInBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component, going through the deprecated
        // two-argument overload.
        return CheckoutSignInBinding2.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutSignInBinding2 inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent and no attaching, the root is returned detached, and its layout
        // parameters are not resolved against any container.
        return inflate(inflater, (android.view.ViewGroup) null, false, component);
    }

    @NonNull
    public static CheckoutSignInBinding2 inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout parameters be resolved against it, even when
        // attachToParent is false.
        return CheckoutSignInBinding2.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutSignInBinding2 inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // Every inflate overload ends here; the cast relies on R.layout.screen_checkout_sign_in
        // producing a subclass of this type.
        return (CheckoutSignInBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.screen_checkout_sign_in, parent, attachToParent, component);
    }

    @NonNull
    public static CheckoutSignInBinding2 bind(@NonNull final View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return CheckoutSignInBinding2.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutSignInBinding2 bind(@NonNull final View view, @androidx.annotation.Nullable Object component) {
        return (CheckoutSignInBinding2) ViewDataBinding.bind(component, view, R.layout.screen_checkout_sign_in);
    }

    /**
     * Abstract: the concrete binding decides how each value reaches the views.
     */
    public abstract void setCheckoutSignInViewModel(@Nullable CheckoutSignInViewModel CheckoutSignInViewModel);

    public abstract void setOnSignInClicked(@Nullable View.OnClickListener OnSignInClicked);

    public abstract void setPrivacyViewModel(@Nullable PrivacyModuleViewModel PrivacyViewModel);

    @Nullable
    public CheckoutSignInViewModel getCheckoutSignInViewModel() {
        return this.mCheckoutSignInViewModel;
    }

    @Nullable
    public android.view.View.OnClickListener getOnSignInClicked() {
        return this.mOnSignInClicked;
    }

    @Nullable
    public PrivacyModuleViewModel getPrivacyViewModel() {
        return this.mPrivacyViewModel;
    }

}
