/*
 * Declares the abstract binding for the testimonial quote layout: the two views it exposes, an
 * indicator-click callback variable and a view model variable. Static factories inflate or bind
 * that layout and cast the result to this type. A concrete subclass supplies the setters and the
 * binding logic that uses both variables.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.TestimonialsViewModel;

import java.util.function.IntConsumer;

public abstract class TestimonialQuoteBinding extends ViewDataBinding {

    /**
     * Both views are assigned once by the constructor and never replaced.
     */
    @NonNull
    public final View viewBackground;
    @NonNull
    public final ViewPager2 viewPagerTestimonial;

    /**
     * Returned as they stand by the getters; only subclass setters assign these.
     */
    @Nullable
    protected IntConsumer mOnIndicatorClicked;
    @Nullable
    protected TestimonialsViewModel mViewModel;

    /**
     * Factories without a component argument fill in DataBindingUtil's default component; the
     * deprecated overloads take it explicitly.
     */
    @NonNull
    public static TestimonialQuoteBinding bind(@NonNull final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestimonialQuoteBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TestimonialQuoteBinding bind(@NonNull final View root, @Nullable final Object component) {
        return (TestimonialQuoteBinding) ViewDataBinding.bind(component, root, R.LayoutIds.module_testimonial_quote);
    }

    @NonNull
    @Deprecated
    public static TestimonialQuoteBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true.
        return (TestimonialQuoteBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.module_testimonial_quote, root, attachToRoot, component);
    }

    @NonNull
    public static TestimonialQuoteBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TestimonialQuoteBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (TestimonialQuoteBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.module_testimonial_quote, null, false, component);
    }

    /**
     * localFieldCount is the number of observed fields the subclass tracks, passed on unchanged to
     * ViewDataBinding.
     */
    public TestimonialQuoteBinding(
            @Nullable final Object component,
            @NonNull final View root,
            final int localFieldCount,
            @NonNull final View viewBackground,
            @NonNull final ViewPager2 viewPagerTestimonial
    ) {
        super(component, root, localFieldCount);
        this.viewBackground = viewBackground;
        this.viewPagerTestimonial = viewPagerTestimonial;
    }

    @Nullable
    public IntConsumer getOnIndicatorClicked() {
        return mOnIndicatorClicked;
    }

    @Nullable
    public TestimonialsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setOnIndicatorClicked(@Nullable IntConsumer onClicked);

    public abstract void setViewModel(@Nullable TestimonialsViewModel viewModel);
}
