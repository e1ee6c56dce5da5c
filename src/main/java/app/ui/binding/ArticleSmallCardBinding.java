package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

/**
 * Holds typed view references for R.layout.module_card_article_small. It keeps the same shape as
 * CategoryCardBinding, and subclasses supply setController and the actual binding pass.
 */
public abstract class ArticleSmallCardBinding extends ViewDataBinding {

    /**
     * Final and public. Callers can use the view directly, but only the constructor assigns it.
     */
    public final ImageView imageProduct;

    /**
     * Stays null until setController is called, and a subclass's binding pass has to handle it
     * being absent.
     */
    protected ContentCardState mController;

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @return The bound instance of the view.
     */
    public static ArticleSmallCardBinding bind(View root) {
        // Every overload ends at R.layout.module_card_article_small. Changing the layout id here
        // alone leaves the inflate paths pointing at the old one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view, optionally attaching that view to the
     * given ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @param container An optional ViewGroup to which the inflated view should be
     *                  attached.
     * @param attachToContainer Whether or not the inflated view should be attached
     *                  to the ViewGroup.
     * @return The inflated and bound instance of the view.
     */
    public static ArticleSmallCardBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @param component The component to use to perform binding.
     * @return The bound instance of the view.
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #bind(View)} without specifying the component,
     *      or with the default component.
     */
    @Deprecated
    public static ArticleSmallCardBinding bind(View root, Object component) {
        return (ArticleSmallCardBinding)bind(component, root, R.layout.module_card_article_small);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view, optionally attaching that view to the
     * given ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @param container An optional ViewGroup to which the inflated view should be
     *                  attached.
     * @param attachToContainer Whether or not the inflated view should be attached
     *                  to the ViewGroup.
     * @param component The component to use to perform binding.
     * @return The inflated and bound instance of the view.
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     *      without specifying the component, or with the default component.
     */
    @Deprecated
    public static ArticleSmallCardBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object component) {
        return (ArticleSmallCardBinding)inflateInternal(inflater, R.layout.module_card_article_small, container, attachToContainer, component);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @return The inflated and bound instance of the view.
     */
    public static ArticleSmallCardBinding inflate(LayoutInflater inflater) {
        // Passes a null container and false attach, so the caller must add the returned root to a
        // parent before its layout_ attributes take effect.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater The layout inflater with which to inflate the view hierarchy.
     * @param component The component to use to perform binding.
     * @return The inflated and bound instance of the view.
     *
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #inflate(LayoutInflater)}
     *      without specifying the component, or with the default component.
     */
    @Deprecated
    public static ArticleSmallCardBinding inflate(LayoutInflater inflater, Object component) {
        return (ArticleSmallCardBinding)inflateInternal(inflater, R.layout.module_card_article_small, null, false, component);
    }

    /**
     * localFieldCount is passed straight to ViewDataBinding and limits how many observable fields
     * a subclass can watch.
     */
    public ArticleSmallCardBinding(Object component, View root, int localFieldCount, ImageView imageProduct) {
        super(component, root, localFieldCount);
        this.imageProduct = imageProduct;
    }

    /**
     * Gets the view controller
     *
     * @return The view controller currently in-scope
     */
    public ContentCardState getController() {
        return mController;
    }

    /**
     * Sets the view controller
     *
     * @param controller The view controller to use within bindings
     */
    public abstract void setController(ContentCardState controller);
}
