/*
 * Binds the primary landing header layout, exposing its one image view and a ContentCardState
 * controller that subclasses apply through setController. Every static inflate and bind overload
 * resolves to the same layout id. The shorter forms pass DataBindingUtil's default component to
 * the longer ones, and each result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class LandingHeaderPrimaryBinding extends ViewDataBinding {

    public final ImageView imageContent;

    /**
     * Holds the controller last given to setController; getController returns it, and it stays
     * null until one is set.
     */
    protected ContentCardState mController;

    public LandingHeaderPrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContent = imageContent;
    }

    public abstract void setController(ContentCardState controller);

    public ContentCardState getController() {
        return mController;
    }

    public static LandingHeaderPrimaryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingHeaderPrimaryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root. The cast expects this layout
        // id to produce a binding of this type.
        return (LandingHeaderPrimaryBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.item_content_landing_header_primary, root, attachToRoot, component);
    }

    public static LandingHeaderPrimaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingHeaderPrimaryBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent, so the returned root view is detached and no container layout
        // params are generated for it.
        return (LandingHeaderPrimaryBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.item_content_landing_header_primary, null, false, component);
    }

    public static LandingHeaderPrimaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingHeaderPrimaryBinding bind(View view, Object component) {
        return (LandingHeaderPrimaryBinding) ViewDataBinding.bind(component, view, R.LayoutIds.item_content_landing_header_primary);
    }
}
