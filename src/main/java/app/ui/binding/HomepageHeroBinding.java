/*
 * Abstract base for the module_homepage_hero layout. It holds final references to its eight views
 * and the current view model, and subclasses implement setViewModel. The static inflate and bind
 * helpers all pass to ViewDataBinding, using the default binding component when the caller gives
 * none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.resources.R;
import app.ui.homepage.hero.HomepageHeroViewModel;

public abstract class HomepageHeroBinding extends ViewDataBinding {
    public final FragmentContainerView containerBlade;

    public final Guideline guidelineLeft;

    public final ImageView imageContent;

    public final View panelTitle;

    public final Space spaceTextEnd;

    public final TextView textDescription;

    public final TextView textTitle;

    public final PlayerView videoContent;

    /**
     * Only subclasses write this field, through setViewModel. getViewModel returns it as stored,
     * including null before the first set.
     */
    protected HomepageHeroViewModel mViewModel;

    public HomepageHeroBinding(Object bindingComponent, View root, int localFieldCount,
            FragmentContainerView containerBlade, Guideline guidelineLeft, ImageView imageContent,
            View panelTitle, Space spaceTextEnd, TextView textDescription, TextView textTitle,
            PlayerView videoContent) {
        // localFieldCount comes from the subclass: the number of observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.containerBlade = containerBlade;
        this.guidelineLeft = guidelineLeft;
        this.imageContent = imageContent;
        this.panelTitle = panelTitle;
        this.spaceTextEnd = spaceTextEnd;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
        this.videoContent = videoContent;
    }

    public abstract void setViewModel(HomepageHeroViewModel viewModel);

    public HomepageHeroViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The binding component is taken from DataBindingUtil's default, so this overload and the
     * deprecated one inflate the same layout.
     */
    public static HomepageHeroBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomepageHeroBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (HomepageHeroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_homepage_hero, root, attachToRoot, bindingComponent);
    }

    public static HomepageHeroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomepageHeroBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller is responsible for adding
        // the returned root view to a hierarchy.
        return (HomepageHeroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_homepage_hero, null, false, bindingComponent);
    }

    public static HomepageHeroBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomepageHeroBinding bind(View view, Object bindingComponent) {
        // Binds views that are already inflated. The view must belong to module_homepage_hero,
        // because the result is cast to this type.
        return (HomepageHeroBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_homepage_hero);
    }
}
