/*
 * Abstract binding for the item_view_older_items layout, holding a click listener and a label
 * string whose setters subclasses implement. The static inflate and bind methods all pass this
 * layout resource to the ViewDataBinding helpers, and the overloads that take no component use
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ItemViewOlderItemsBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mOnViewOlderItemsClicked;
    /**
     * Read back through the getters; these fields change only through the subclass setters.
     */
    protected java.lang.String mViewOlderItemLabel;

    public abstract void setOnViewOlderItemsClicked(View.OnClickListener OnViewOlderItemsClicked);

    public abstract void setViewOlderItemLabel(java.lang.String ViewOlderItemLabel);
    public View.OnClickListener getOnViewOlderItemsClicked() {
        return mOnViewOlderItemsClicked;
    }
    public java.lang.String getViewOlderItemLabel() {
        return mViewOlderItemLabel;
    }



    /**
     * localFieldCount is passed to the base class as the number of observed fields the concrete
     * binding tracks.
     */
    public ItemViewOlderItemsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemViewOlderItemsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewOlderItemsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while inflateInternal builds the binding class registered for
        // item_view_older_items.
        return (ItemViewOlderItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_older_items, root, attachToRoot, bindingComponent);
    }
    public static ItemViewOlderItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViewOlderItemsBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return (ItemViewOlderItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_older_items, null, false, bindingComponent);
    }
    public static ItemViewOlderItemsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewOlderItemsBinding bind(View view, Object bindingComponent) {
        // Binds a view that already exists instead of inflating one; the view is expected to be
        // the root of item_view_older_items.
        return (ItemViewOlderItemsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_view_older_items);
    }
}
