/*
 * Base binding for the module_passport_promo layout. It holds ten views as public final fields and
 * a nullable PassportPromoViewModel, and leaves setViewModel to subclasses. The static bind and
 * inflate overloads without a component fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads that take one. Those overloads call ViewDataBinding.bind or
 * inflateInternal with the layout id and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passportpromo.PassportPromoViewModel;

public abstract class PassportPromoBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonEnroll;
    @NonNull
    public final TextView buttonSignIn;
    @NonNull
    public final LinearLayout containerPromoBackground;
    @NonNull
    public final ImageView imageContent;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ConstraintLayout parentLayoutPassportPromo;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final View viewUnderline;
    /**
     * Set by subclasses in setViewModel; null until then, and getViewModel returns it unchanged.
     */
    @Nullable
    protected PassportPromoViewModel mViewModel;

    public PassportPromoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                final Button buttonEnroll, final TextView buttonSignIn, final LinearLayout containerPromoBackground,
                                final ImageView imageContent, final ImageView imageLogo,
                                final ConstraintLayout parentLayoutPassportPromo,
                                final Space spaceBottom, final TextView textTitle,
                                final View viewBackground,
                                final View viewUnderline) {
        // _localFieldCount is the number of observed fields the subclass tracks; the views are
        // stored as passed, without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEnroll = buttonEnroll;
        this.buttonSignIn = buttonSignIn;
        this.containerPromoBackground = containerPromoBackground;
        this.imageContent = imageContent;
        this.imageLogo = imageLogo;
        this.parentLayoutPassportPromo = parentLayoutPassportPromo;
        this.spaceBottom = spaceBottom;
        this.textTitle = textTitle;
        this.viewBackground = viewBackground;
        this.viewUnderline = viewUnderline;
    }

    @NonNull
    public static PassportPromoBinding bind(@NonNull final View view) {
        // Uses the default component, so any binding component set through DataBindingUtil applies
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PassportPromoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                               final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    public static PassportPromoBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Binds an existing view hierarchy that must come from module_passport_promo for the cast
        // to succeed.
        return (PassportPromoBinding) ViewDataBinding.bind(component, view, R.Layout.module_passport_promo);
    }

    /**
     * This method is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static PassportPromoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                               final boolean attachToRoot, @Nullable final Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (PassportPromoBinding) ViewDataBinding.inflateInternal(
                inflater, R.Layout.module_passport_promo, root, attachToRoot, component);
    }

    @NonNull
    public static PassportPromoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #inflate(android.view.LayoutInflater)} instead.
     */
    @Deprecated
    public static PassportPromoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // No parent is given, so the inflated root has no layout parameters from a container.
        return (PassportPromoBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.module_passport_promo, null, false, component);
    }

    @Nullable
    public PassportPromoViewModel getViewModel() {
        // Returns whatever the subclass last stored, which may be null.
        return mViewModel;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PassportPromoViewModel ViewModel);
}
