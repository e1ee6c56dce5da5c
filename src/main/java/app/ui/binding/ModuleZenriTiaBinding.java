/*
 * Abstract binding for the module_card_blade layout. It exposes that layout's carousel, horizontal
 * scroll container, line indicator and learn-more text view. It also holds three variables: an
 * IntConsumer for indicator clicks, a click listener for learn-more, and a
 * ZenriTiaModuleViewModel. The static bind and inflate helpers route through ViewDataBinding with
 * that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements the three setters and
 * fills the protected fields that the getters read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.support.CarouselLayout;
import ui.zenritia.ZenriTiaModuleViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

public abstract class ModuleZenriTiaBinding extends ViewDataBinding {


    public final CarouselLayout containerCarousel;
    public final HorizontalScrollView containerHorizontalScroll;
    public final LineIndicatorView containerLineIndicatorHorizontalScroll;
    public final TextView tvLearnMore;

    /**
     * The three variable fields are null until their setters run, and the getters return them as
     * stored.
     */
    protected IntConsumer mOnIndicatorClicked;
    protected View.OnClickListener mOnLearnMoreClick;
    protected ZenriTiaModuleViewModel mViewModel;

    public abstract void setOnIndicatorClicked(IntConsumer intConsumer);

    public abstract void setOnLearnMoreClick(View.OnClickListener onClickListener);

    public abstract void setViewModel(ZenriTiaModuleViewModel zenriTiaModuleViewModel);





    @Deprecated
    public static ModuleZenriTiaBinding bind(View view, Object bindingComponent) {

        // Binds an existing view tree against module_card_blade and casts the result to this type.
        return (ModuleZenriTiaBinding) ViewDataBinding.bind(bindingComponent, view, R.LayoutIds.module_card_blade);
    }

    @Deprecated
    public static ModuleZenriTiaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the inflated root is attached to viewGroup.
        return (ModuleZenriTiaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.LayoutIds.module_card_blade, viewGroup, attachToParent, bindingComponent);
    }


    public static ModuleZenriTiaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ModuleZenriTiaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleZenriTiaBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the root comes back detached.
        return (ModuleZenriTiaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.LayoutIds.module_card_blade, null, false, bindingComponent);
    }


    public static ModuleZenriTiaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * localFieldCount is the number of observed fields, passed straight to ViewDataBinding.
     */
    public ModuleZenriTiaBinding(Object bindingComponent, View view, int localFieldCount, CarouselLayout containerCarousel, HorizontalScrollView containerHorizontalScroll, LineIndicatorView containerLineIndicatorHorizontalScroll, TextView tvLearnMore) {
        // The four views are final, assigned once here and never replaced afterwards.
        super(bindingComponent, view, localFieldCount);
        this.containerCarousel = containerCarousel;
        this.containerHorizontalScroll = containerHorizontalScroll;
        this.containerLineIndicatorHorizontalScroll = containerLineIndicatorHorizontalScroll;
        this.tvLearnMore = tvLearnMore;
    }


    /**
     * Returns the view model last given to setViewModel, or null.
     */
    public ZenriTiaModuleViewModel getViewModel() {
        return this.mViewModel;
    }


    /**
     * Returns the listener last given to setOnLearnMoreClick, or null.
     */
    public View.OnClickListener getOnLearnMoreClick() {
        return this.mOnLearnMoreClick;
    }

    /**
     * Returns the consumer last given to setOnIndicatorClicked, or null.
     */
    public IntConsumer getOnIndicatorClicked() {
        return this.mOnIndicatorClicked;
    }
}
