/*
 * Declares the abstract binding for the content_tier_achievement layout. It keeps final references
 * to the layout's image, Lottie animation, container and text views, plus the fragment and view
 * model that layout expressions can read. Every static inflate and bind overload delegates to
 * ViewDataBinding with R.layout.content_tier_achievement and casts the result, so callers get a
 * typed binding. setFragment and setViewModel are abstract, so a concrete subclass decides how
 * assigning either variable leads to a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.achievement.AchievementDialogFragment;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.achievement.AchievementViewModel;

/**
 * Every view field is final and assigned once in the constructor, so the view references never
 * change for the life of a binding; only mFragment and mViewModel vary.
 */
public abstract class ContentTierAchievementBinding extends ViewDataBinding {
    public final ImageView iconAchievement;
    public final LottieAnimationView iconSparkleGiftastic;
    public final LottieAnimationView iconSparkleGifted;
    public final RelativeLayout progressAchievement;
    public final LinearLayout textAchievementType;
    public final TextView textDescriptionOne;
    public final TextView textDescriptionTwo;
    public final TextView textGiftastic;
    public final TextView textGifted;
    public final TextView textGifty;
    public final TextView textMainDescription;
    public final TextView textTitleAchievement;
    /**
     * Backing fields for the two layout variables. They are protected so subclass setters can
     * store into them, and they stay null until a setter runs; the getters return them as they
     * are.
     */
    protected AchievementDialogFragment mFragment;
    protected AchievementViewModel mViewModel;

    /**
     * localFieldCount is the count of observed local fields and is handed to the base class unchanged.
     */
    public ContentTierAchievementBinding(Object bindingComponent, View view, int localFieldCount,
            ImageView iconAchievement,
            LottieAnimationView iconSparkleGiftastic,
            LottieAnimationView iconSparkleGifted,
            RelativeLayout progressAchievement,
            LinearLayout textAchievementType,
            TextView textDescriptionOne,
            TextView textDescriptionTwo,
            TextView textGiftastic,
            TextView textGifted,
            TextView textGifty,
            TextView textMainDescription,
            TextView textTitleAchievement) {
        super(bindingComponent, view, localFieldCount);
        this.iconAchievement = iconAchievement;
        this.iconSparkleGiftastic = iconSparkleGiftastic;
        this.iconSparkleGifted = iconSparkleGifted;
        this.progressAchievement = progressAchievement;
        this.textAchievementType = textAchievementType;
        this.textDescriptionOne = textDescriptionOne;
        this.textDescriptionTwo = textDescriptionTwo;
        this.textGiftastic = textGiftastic;
        this.textGifted = textGifted;
        this.textGifty = textGifty;
        this.textMainDescription = textMainDescription;
        this.textTitleAchievement = textTitleAchievement;
    }

    /**
     * Inflates a detached copy of the layout, with no parent and not attached, using whatever
     * default component is set on DataBindingUtil, which is null when none was configured.
     */
    public static ContentTierAchievementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentTierAchievementBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root's layout params are not resolved
        // against any container. The cast matches the layout id passed in.
        return (ContentTierAchievementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_tier_achievement, null, false, bindingComponent);
    }

    /**
     * Use this overload when the inflated root should take its layout params from viewGroup; with
     * attachToParent true the root is also added to it.
     */
    public static ContentTierAchievementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentTierAchievementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ContentTierAchievementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_tier_achievement, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated. The layout id is passed along with the view so the
     * binding lookup can pick this class.
     */
    public static ContentTierAchievementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentTierAchievementBinding bind(View view, Object bindingComponent) {
        return (ContentTierAchievementBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_tier_achievement);
    }

    /**
     * Returns what the last setFragment stored, or null before the first call.
     */
    public AchievementDialogFragment getFragment() {
        return this.mFragment;
    }

    public AchievementViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * getFragment reads mFragment, so an implementation that does not store the argument there
     * leaves the getter returning the old value.
     */
    public abstract void setFragment(AchievementDialogFragment achievementDialogFragment);

    public abstract void setViewModel(AchievementViewModel achievementViewModel);
}
