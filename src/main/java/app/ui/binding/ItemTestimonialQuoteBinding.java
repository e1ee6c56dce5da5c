/*
 * Abstract binding for one testimonial quote item. It holds the item's image, author text, a
 * background view and four edge views, plus the quote view model. All bind and inflate overloads
 * end in ViewDataBinding.bind or inflateInternal with the item_testimonial_quote layout ID, using
 * the default component when none is given. A concrete subclass passes the seven views into the
 * constructor and implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.QuoteViewModel;

public abstract class ItemTestimonialQuoteBinding extends ViewDataBinding {

    public final ImageView imageContent;

    protected QuoteViewModel mViewModel;

    public final TextView textAuthor;

    public final View viewBackground;

    /**
     * viewBottom, viewLeft, viewRight and viewTop are plain Views, so any drawable or sizing they
     * carry comes from the layout, not from this class.
     */
    public final View viewBottom;

    public final View viewLeft;

    public final View viewRight;

    public final View viewTop;

    public static ItemTestimonialQuoteBinding bind(View view) {
        // Binds an already-inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTestimonialQuoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTestimonialQuoteBinding bind(View view, Object bindingComponent) {
        // The cast succeeds only if the layout ID resolves to a binding of this class.
        return (ItemTestimonialQuoteBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_testimonial_quote);
    }

    @Deprecated
    public static ItemTestimonialQuoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ItemTestimonialQuoteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_testimonial_quote, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemTestimonialQuoteBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, through the two-argument overload with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTestimonialQuoteBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the caller must attach the returned
        // root.
        return (ItemTestimonialQuoteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_testimonial_quote, null, false, bindingComponent);
    }

    /**
     * localFieldCount goes to the superclass as the observed local field count. The seven views must be passed
     * in this order.
     */
    public ItemTestimonialQuoteBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageContent, TextView textAuthor, View viewBackground, View viewBottom, View viewLeft, View viewRight, View viewTop) {
        super(bindingComponent, view, localFieldCount);
        // The views are stored unchanged with no null check; the fields are final, so they cannot
        // be swapped later.
        this.imageContent = imageContent;
        this.textAuthor = textAuthor;
        this.viewBackground = viewBackground;
        this.viewBottom = viewBottom;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
        this.viewTop = viewTop;
    }

    /**
     * Returns the model last stored in mViewModel, or null before any is set.
     */
    public QuoteViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract; the concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(QuoteViewModel quoteViewModel);
}
