/*
 * Gives typed access to the views of dialog_passport_promo_non_sub and to two variables, the
 * dialog fragment and its view model. Four of the views are nested bindings for the benefit rows.
 * Every inflate and bind overload reaches ViewDataBinding's inflateInternal or bind with that
 * layout id, which yields the concrete subclass. The subclass fills the constructor with the views
 * it finds and implements the two setters whose values the getters return.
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
import app.ui.passport2.PassportPromoNonSubDialogFragment;
import app.ui.passport2.PassportPromoDialogViewModel;

/**
 * Base binding for dialog_passport_promo_non_sub: its views with ids and its variables. The concrete binding sets them.
 */
public abstract class PassportPromoDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton buttonClose;

    @NonNull
    public final android.widget.Button buttonCtaJoin;

    @NonNull
    public final android.widget.Button buttonCtaLearnMore;

    @NonNull
    public final android.widget.Button buttonShop;

    @NonNull
    public final android.widget.ImageView imageLogo;

    @NonNull
    public final android.widget.TextView textHeader;

    @NonNull
    public final android.view.View viewBackground;

    /**
     * The benefit rows are bindings of their own, not plain views, so each of the four exposes its
     * row's views through its own fields; all four share the PromoModalBenefitBinding type.
     */
    @NonNull
    public final app.ui.binding.PromoModalBenefitBinding viewBenefitGift;

    @NonNull
    public final app.ui.binding.PromoModalBenefitBinding viewBenefitMember;

    @NonNull
    public final app.ui.binding.PromoModalBenefitBinding viewBenefitPoints;

    @NonNull
    public final app.ui.binding.PromoModalBenefitBinding viewBenefitShipping;

    /**
     * Null until setFragment is called; getFragment returns exactly what the subclass last stored
     * here.
     */
    @Nullable
    protected PassportPromoNonSubDialogFragment mFragment;

    @Nullable
    protected PassportPromoDialogViewModel mViewModel;

    /**
     * ViewDataBinding receives the component, root and local field count first; the views are then
     * stored field by field in the order given.
     */
    protected PassportPromoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageButton buttonClose,
            android.widget.Button buttonCtaJoin,
            android.widget.Button buttonCtaLearnMore,
            android.widget.Button buttonShop,
            android.widget.ImageView imageLogo,
            android.widget.TextView textHeader,
            android.view.View viewBackground,
            app.ui.binding.PromoModalBenefitBinding viewBenefitGift,
            app.ui.binding.PromoModalBenefitBinding viewBenefitMember,
            app.ui.binding.PromoModalBenefitBinding viewBenefitPoints,
            app.ui.binding.PromoModalBenefitBinding viewBenefitShipping) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.buttonCtaJoin = buttonCtaJoin;
        this.buttonCtaLearnMore = buttonCtaLearnMore;
        this.buttonShop = buttonShop;
        this.imageLogo = imageLogo;
        this.textHeader = textHeader;
        this.viewBackground = viewBackground;
        this.viewBenefitGift = viewBenefitGift;
        this.viewBenefitMember = viewBenefitMember;
        this.viewBenefitPoints = viewBenefitPoints;
        this.viewBenefitShipping = viewBenefitShipping;
    }

    /**
     * Abstract, like setViewModel below: the concrete binding holds the logic for applying the
     * value, and this class only exposes mFragment through getFragment.
     */
    public abstract void setFragment(@Nullable PassportPromoNonSubDialogFragment fragment);

    @Nullable
    public PassportPromoNonSubDialogFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable PassportPromoDialogViewModel viewModel);

    @Nullable
    public PassportPromoDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with DataBindingUtil's default component; attachToRoot decides whether the new view
     * is added to root or root only supplies its layout parameters.
     */
    @NonNull
    public static PassportPromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PassportPromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PassportPromoDialogBinding>inflateInternal(inflater, R.layout.dialog_passport_promo_non_sub, root, attachToRoot, component);
    }

    @NonNull
    public static PassportPromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    @Deprecated
    public static PassportPromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PassportPromoDialogBinding>inflateInternal(inflater, R.layout.dialog_passport_promo_non_sub, null, false, component);
    }

    /**
     * Binds to an existing view hierarchy built from dialog_passport_promo_non_sub instead of
     * inflating.
     */
    public static PassportPromoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PassportPromoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (PassportPromoDialogBinding) bind(component, view, R.layout.dialog_passport_promo_non_sub);
    }
}
