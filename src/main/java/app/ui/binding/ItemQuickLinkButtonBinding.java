/*
 * Abstract data-binding class for the item_quick_link_button layout. It exposes no view fields;
 * its only state is a ContentCardState controller that a concrete subclass stores through
 * setController. The static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class ItemQuickLinkButtonBinding extends ViewDataBinding {
    /**
     * Remains null until a subclass assigns it in setController, so getController may return null.
     */
    protected ContentCardState mController;

    public ItemQuickLinkButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setController(ContentCardState controller);

    public ContentCardState getController() {
        return mController;
    }

    public static ItemQuickLinkButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuickLinkButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast relies on the library returning the binding class registered for
        // item_quick_link_button.
        return (ItemQuickLinkButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_link_button, root, attachToRoot, component);
    }

    public static ItemQuickLinkButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuickLinkButtonBinding inflate(LayoutInflater inflater,
            Object component) {
        // Uses no parent and does not attach, so the caller must place the returned root view
        // itself.
        return (ItemQuickLinkButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_link_button, null, false, component);
    }

    public static ItemQuickLinkButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuickLinkButtonBinding bind(View view,
            Object component) {
        // The view passed in must come from this layout, or the cast fails.
        return (ItemQuickLinkButtonBinding)bind(component, view, R.layout.item_quick_link_button);
    }
}
