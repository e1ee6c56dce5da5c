/*
 * Holds direct references to the views of the loyalty tier status module: a manage-account button,
 * points and tier labels, a progress bar, a Lottie sparkle animation, and background and underline
 * views. Concrete subclasses receive these views through the constructor, keep them in final
 * fields, and apply a PassportTierStatusViewModel through setViewModel. The static inflate and
 * bind overloads all target the same module layout id. The shorter forms delegate to the longer
 * ones, using DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.R;
import app.ui.passport.tier.PassportTierStatusViewModel;

public abstract class LoyaltyTierStatusBinding extends ViewDataBinding {

    public final Button buttonCtaManageAccount;

    public final TextView labelPointsEarned;

    public final TextView labelRemainingPoints;

    public final TextView labelStatus;

    public final TextView labelTier1;

    public final TextView labelTier2;

    public final TextView labelTier2Points;

    public final TextView labelTier3;

    public final TextView labelTier3Points;

    public final TextView labelViewHistory;

    public final LottieAnimationView lottieSparkle;

    public final ProgressBar progressPassportTier;

    public final TextView textPointsEarned;

    public final TextView textStatus;

    public final View viewStatusBackground;

    public final View viewUnderline;

    /**
     * Holds the view model last handed to setViewModel; getViewModel reads it back, and it stays
     * null until one is set.
     */
    protected PassportTierStatusViewModel mViewModel;

    /**
     * The view arguments are stored in the order they are declared, so callers must pass them in
     * that exact sequence. Swapping two TextView arguments still compiles but wires the wrong
     * label.
     */
    public LoyaltyTierStatusBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button buttonCtaManageAccount,
            TextView labelPointsEarned,
            TextView labelRemainingPoints,
            TextView labelStatus,
            TextView labelTier1,
            TextView labelTier2,
            TextView labelTier2Points,
            TextView labelTier3,
            TextView labelTier3Points,
            TextView labelViewHistory,
            LottieAnimationView lottieSparkle,
            ProgressBar progressPassportTier,
            TextView textPointsEarned,
            TextView textStatus,
            View viewStatusBackground,
            View viewUnderline
    ) {
        // The local field count tells the base class how many observable slots a subclass may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCtaManageAccount = buttonCtaManageAccount;
        this.labelPointsEarned = labelPointsEarned;
        this.labelRemainingPoints = labelRemainingPoints;
        this.labelStatus = labelStatus;
        this.labelTier1 = labelTier1;
        this.labelTier2 = labelTier2;
        this.labelTier2Points = labelTier2Points;
        this.labelTier3 = labelTier3;
        this.labelTier3Points = labelTier3Points;
        this.labelViewHistory = labelViewHistory;
        this.lottieSparkle = lottieSparkle;
        this.progressPassportTier = progressPassportTier;
        this.textPointsEarned = textPointsEarned;
        this.textStatus = textStatus;
        this.viewStatusBackground = viewStatusBackground;
        this.viewUnderline = viewUnderline;
    }

    /**
     * Declares only the contract; a subclass decides how the model's values reach the views.
     */
    public abstract void setViewModel(PassportTierStatusViewModel viewModel);

    public PassportTierStatusViewModel getViewModel() {
        return mViewModel;
    }

    public static LoyaltyTierStatusBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyTierStatusBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast expects the module layout id to yield a LoyaltyTierStatusBinding; a binding of
        // another type would make it throw ClassCastException.
        return (LoyaltyTierStatusBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.module_passport_loyalty_tier_status, root, attachToRoot, component);
    }

    public static LoyaltyTierStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyTierStatusBinding inflate(LayoutInflater inflater,
            Object component) {
        return (LoyaltyTierStatusBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.module_passport_loyalty_tier_status, null, false, component);
    }

    public static LoyaltyTierStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyTierStatusBinding bind(View view, Object component) {
        // Wraps an already inflated view instead of inflating one. The view must be the root of
        // the module layout for the cast to hold.
        return (LoyaltyTierStatusBinding) ViewDataBinding.bind(component, view, R.LayoutIds.module_passport_loyalty_tier_status);
    }
}
