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
 * Holds typed view references for R.layout.module_card_category. Subclasses implement
 * setController and the binding pass; this class only keeps the image view and the current
 * controller.
 */
public abstract class CategoryCardBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and never replaced, so it always refers to the view passed
     * in at construction.
     */
    public final ImageView imageProduct;

    /**
     * Null until setController runs. getController returns whatever was last set, including null.
     */
    protected ContentCardState mController;

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @return The bound instance of the view.
     */
    public static CategoryCardBinding bind(View root) {
        // The non-deprecated overloads forward to the deprecated ones with the default component,
        // so every entry point ends at the same layout id.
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
    public static CategoryCardBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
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
    public static CategoryCardBinding bind(View root, Object component) {
        return (CategoryCardBinding)bind(component, root, R.layout.module_card_category);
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
    public static CategoryCardBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object component) {
        return (CategoryCardBinding)inflateInternal(inflater, R.layout.module_card_category, container, attachToContainer, component);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @return The inflated and bound instance of the view.
     */
    public static CategoryCardBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent. With no parent, the root element's layout_ attributes are not
        // turned into layout params until the view is added to a container.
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
    public static CategoryCardBinding inflate(LayoutInflater inflater, Object component) {
        return (CategoryCardBinding)inflateInternal(inflater, R.layout.module_card_category, null, false, component);
    }

    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable fields a
     * subclass can track.
     */
    public CategoryCardBinding(Object component, View root, int localFieldCount, ImageView imageProduct) {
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
