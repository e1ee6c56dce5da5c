/*
 * Connects the module_card_blade_silo layout to a CarouselViewModel and an IntConsumer callback,
 * and exposes the carousel's row container, its horizontal scroller and its line indicator view.
 * The concrete subclass implements both setters and stores the values in the protected bindable
 * fields that the getters return. The static factories inflate or look up the layout; their short
 * forms pass DataBindingUtil's default component to the component-taking forms, which call
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.zenritia.silomodule.CarouselViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

public abstract class CardCarouselBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout containerCarousel;
    @NonNull
    public final HorizontalScrollView containerHorizontalScroll;
    @NonNull
    public final LineIndicatorView containerLineIndicator;
    // variables
    @Bindable
    protected IntConsumer mOnIndicatorClicked;
    @Bindable
    protected CarouselViewModel mViewModel;

    /**
     * All three views arrive already resolved from the inflated layout, so the final fields are
     * assigned once here and never change.
     */
    public CardCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerCarousel, HorizontalScrollView containerHorizontalScroll, LineIndicatorView containerLineIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerCarousel = containerCarousel;
        this.containerHorizontalScroll = containerHorizontalScroll;
        this.containerLineIndicator = containerLineIndicator;
    }
    public abstract void setOnIndicatorClicked(@Nullable IntConsumer OnIndicatorClicked);

    @androidx.annotation.Nullable
    public IntConsumer getOnIndicatorClicked() {
        return mOnIndicatorClicked;
    }

    public abstract void setViewModel(@Nullable CarouselViewModel ViewModel);

    @androidx.annotation.Nullable
    public CarouselViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CardCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the inflated view is added
        // to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardCarouselBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardCarouselBinding>inflateInternal(inflater, R.layout.module_card_blade_silo, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CardCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.<CardCarouselBinding>inflateInternal(inflater, R.layout.module_card_blade_silo, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CardCarouselBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from module_card_blade_silo for the lookup and the cast to succeed.
        return (CardCarouselBinding)bind(component, view, R.layout.module_card_blade_silo);
    }

}
