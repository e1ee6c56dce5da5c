/*
 * Abstract data binding base that keeps the five views of the module_galvevia_hero layout and the
 * GalveviaHeroViewModel a subclass binds to them. The static bind and inflate overloads resolve or
 * inflate that layout through ViewDataBinding, using DataBindingUtil's default component unless
 * the caller passes one, and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.galvevia.GalveviaHeroViewModel;

/**
 * Abstract base for the module_galvevia_hero layout, exposing its five views. A subclass
 * implements setViewModel and the bindings.
 */
public abstract class GalveviaHeroBinding extends ViewDataBinding {

    public final Button buttonStart;
    public final ImageView imageContent;
    public final TextView textDescription;
    public final TextView textTitle;
    public final View viewLine;
    /**
     * Protected so the subclass's setViewModel can store the model; getViewModel returns it as it
     * is.
     */
    protected GalveviaHeroViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register.
     */
    public GalveviaHeroBinding(Object bindingComponent, View root, int localFieldCount,
            Button buttonStart, ImageView imageContent, TextView textDescription,
            TextView textTitle, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.buttonStart = buttonStart;
        this.imageContent = imageContent;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
        this.viewLine = viewLine;
    }

    /**
     * The view must be the root of an inflated module_galvevia_hero layout.
     */
    public static GalveviaHeroBinding bind(View view) {
        // DataBindingUtil.getDefaultComponent returns null when no default component has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GalveviaHeroBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalveviaHeroBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view's root was inflated from module_galvevia_hero.
        return (GalveviaHeroBinding) ViewDataBinding
                .bind(bindingComponent, view, R.layout.module_galvevia_hero);
    }

    @Deprecated
    public static GalveviaHeroBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When root is not null it supplies layout parameters; attachToRoot set to true also adds
        // the inflated view to it.
        return (GalveviaHeroBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_galvevia_hero, root, attachToRoot, bindingComponent);
    }

    public static GalveviaHeroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalveviaHeroBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With no parent, the layout's width and height attributes are not turned into layout
        // parameters until the view is added somewhere.
        return (GalveviaHeroBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_galvevia_hero, null, false, bindingComponent);
    }

    public abstract void setViewModel(GalveviaHeroViewModel viewModel);

    public GalveviaHeroViewModel getViewModel() {
        return mViewModel;
    }
}
