/*
 * Holds references to a carousel container, a horizontal scroll view, a line indicator view and a
 * second linear container. It also holds two binding variables: a CarouselViewModel and an
 * IntConsumer callback. Every bind and inflate factory targets
 * R.layout.module_shoppertainment_card_blade, so the cast in the deprecated overloads succeeds
 * only when that layout's binding is this class or a subclass. The subclass implements both
 * setters, and the getters return the protected fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.scroll.CarouselViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

public abstract class ModuleShoppertainmentZenriTiaBinding extends ViewDataBinding {
    public final LinearLayout containerCarousel;
    public final HorizontalScrollView containerHorizontalScroll;
    public final LineIndicatorView containerLineIndicatorHorizontalScroll;
    public final LinearLayout containerCyroMex;
    /**
     * An int-accepting callback supplied through setOnIndicatorClicked; this class only holds it
     * for the subclass and the getter and never invokes it.
     */
    protected IntConsumer mOnIndicatorClicked;
    protected CarouselViewModel mViewModel;

    /**
     * _localFieldCount sizes ViewDataBinding's observable tracking; the four views are stored
     * without checks.
     */
    public ModuleShoppertainmentZenriTiaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerCarousel, HorizontalScrollView containerHorizontalScroll, LineIndicatorView containerLineIndicatorHorizontalScroll, LinearLayout containerCyroMex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerCarousel = containerCarousel;
        this.containerHorizontalScroll = containerHorizontalScroll;
        this.containerLineIndicatorHorizontalScroll = containerLineIndicatorHorizontalScroll;
        this.containerCyroMex = containerCyroMex;
    }

    /**
     * Delegates with the default component from DataBindingUtil.
     */
    public static ModuleShoppertainmentZenriTiaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModuleShoppertainmentZenriTiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ModuleShoppertainmentZenriTiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleShoppertainmentZenriTiaBinding bind(View view, Object bindingComponent) {
        return (ModuleShoppertainmentZenriTiaBinding) ViewDataBinding.bind(bindingComponent, view,  R.layout.module_shoppertainment_card_blade);
    }

    @Deprecated
    public static ModuleShoppertainmentZenriTiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false the result is not added to root, which then only supplies
        // layout parameters.
        return (ModuleShoppertainmentZenriTiaBinding)ViewDataBinding.inflateInternal(inflater,  R.layout.module_shoppertainment_card_blade, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ModuleShoppertainmentZenriTiaBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ModuleShoppertainmentZenriTiaBinding)ViewDataBinding.inflateInternal(inflater,  R.layout.module_shoppertainment_card_blade, null, false, bindingComponent);
    }

    public abstract void setOnIndicatorClicked(IntConsumer onIndicatorClicked);

    public abstract void setViewModel(CarouselViewModel viewModel);

    /**
     * Null until setOnIndicatorClicked has stored a callback.
     */
    public IntConsumer getOnIndicatorClicked() {
        return this.mOnIndicatorClicked;
    }

    public CarouselViewModel getViewModel() {
        return this.mViewModel;
    }
}
