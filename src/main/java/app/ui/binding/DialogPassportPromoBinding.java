/*
 * Abstract data-binding class for the dialog_passport_promo layout. It exposes the close button,
 * the benefit images and texts, the logo, the headers and two decorative views as final fields.
 * The layout's variable is a PassportModalFragment rather than a view model; a concrete subclass
 * stores it through setFragment, and getFragment reads it back. The inflate overloads create the
 * tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.passport2.PassportModalFragment;

public abstract class DialogPassportPromoBinding extends ViewDataBinding {
    public final ImageButton buttonClose;
    public final ImageView imageBenefitGift;
    public final ImageView imageBenefitMembers;
    public final ImageView imageBenefitsPoints;
    public final ImageView imageLogo;
    public final TextView textBenefit;
    public final TextView textDescription;
    public final TextView textHeader;
    public final TextView textPromoBenefitGift;
    public final TextView textPromoBenefitMembers;
    public final TextView textSubHeader;
    public final View viewBackground;
    public final View viewTornEdge;
    /**
     * Stays null until setFragment runs. DialogPassportPromoBindingImpl reads this field when a
     * click arrives to pick which fragment method to call.
     */
    protected PassportModalFragment mFragment;

    /**
     * Each view argument is stored in the final field of the same name, so subclasses must pass
     * the views in exactly this order.
     */
    public DialogPassportPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton buttonClose, ImageView imageBenefitGift, ImageView imageBenefitMembers,
            ImageView imageBenefitsPoints, ImageView imageLogo, TextView textBenefit,
            TextView textDescription, TextView textHeader, TextView textPromoBenefitGift,
            TextView textPromoBenefitMembers, TextView textSubHeader, View viewBackground,
            View viewTornEdge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.imageBenefitGift = imageBenefitGift;
        this.imageBenefitMembers = imageBenefitMembers;
        this.imageBenefitsPoints = imageBenefitsPoints;
        this.imageLogo = imageLogo;
        this.textBenefit = textBenefit;
        this.textDescription = textDescription;
        this.textHeader = textHeader;
        this.textPromoBenefitGift = textPromoBenefitGift;
        this.textPromoBenefitMembers = textPromoBenefitMembers;
        this.textSubHeader = textSubHeader;
        this.viewBackground = viewBackground;
        this.viewTornEdge = viewTornEdge;
    }

    public abstract void setFragment(PassportModalFragment fragment);

    public PassportModalFragment getFragment() {
        return mFragment;
    }

    public static DialogPassportPromoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; the overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassportPromoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds because the library returns the binding class registered for
        // dialog_passport_promo.
        return (DialogPassportPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_passport_promo, root, attachToRoot, component);
    }

    public static DialogPassportPromoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassportPromoBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates without a parent, so the returned root is not attached and must be added by the
        // caller.
        return (DialogPassportPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_passport_promo, null, false, component);
    }

    public static DialogPassportPromoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassportPromoBinding bind(View view,
            Object component) {
        // Wraps a view that is already inflated. The view must come from this layout for the cast
        // to succeed.
        return (DialogPassportPromoBinding)bind(component, view, R.layout.dialog_passport_promo);
    }
}
