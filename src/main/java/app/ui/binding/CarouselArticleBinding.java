/*
 * Holds typed references to the views of the module_carousel_article layout and a
 * CarouselModuleViewModel, and offers static bind and inflate methods that all create the binding
 * for that layout through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which are the only ones that
 * call ViewDataBinding. The class is abstract and leaves setViewModel to a subclass. getViewModel
 * only returns mViewModel, so it stays null until something assigns that field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleViewModel;

public abstract class CarouselArticleBinding extends ViewDataBinding {
    /**
     * Read by getViewModel; nothing in this class assigns it, so it is null until a subclass sets
     * it.
     */
    protected CarouselModuleViewModel mViewModel;
    public final FragmentContainerView containerBlade;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    public final Space spaceBackground;
    public final TextView textDescription;
    public final TextView textTitle;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding and stores each
     * view in a final field, so the references never change after construction.
     */
    public CarouselArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView containerBlade, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop, Space spaceBackground, TextView textDescription, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerBlade = containerBlade;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.spaceBackground = spaceBackground;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    public static CarouselArticleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CarouselArticleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarouselArticleBinding bind(View view, Object bindingComponent) {
        // The view must be the root of a module_carousel_article layout, because the cast assumes
        // the binding ViewDataBinding returns for that layout is of this type.
        return (CarouselArticleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.module_carousel_article);
    }

    @Deprecated
    public static CarouselArticleBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a hierarchy itself.
        return (CarouselArticleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_carousel_article, null, false, bindingComponent);
    }

    /**
     * When attachToParent is true the inflated layout is attached to viewGroup at once. Pass false when the
     * caller adds the view itself.
     */
    public static CarouselArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarouselArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (CarouselArticleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_carousel_article, viewGroup, attachToParent, bindingComponent);
    }

    public CarouselModuleViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(CarouselModuleViewModel viewModel);
}
