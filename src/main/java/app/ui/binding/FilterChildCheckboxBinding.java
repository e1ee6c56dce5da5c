/*
 * Holds the views of the filter child row layout: a barrier, a checkbox, a divider, a radio button
 * and a category label, each as a final field. It also keeps a category name and a facet entry,
 * which subclasses assign through the abstract setters. The static bind and inflate methods pass
 * the item_filter_child_checkbox layout to the base class and cast the result to this type. The
 * shorter overloads fill in the default binding component.
 */
package app.ui.binding;

public abstract class FilterChildCheckboxBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These fields are assigned by subclass setters; the getters below just return them and are
     * null until a setter runs.
     */
    protected java.lang.String mCategoryName;
    protected app.cart.model.FilterFacets.FacetEntry mItem;
    public final androidx.constraintlayout.widget.Barrier barrier;

    public final androidx.appcompat.widget.AppCompatCheckBox cbFilterSubcategory;

    public final android.view.View dividerChild;

    public final androidx.appcompat.widget.AppCompatRadioButton rbFilterSubcategory;

    public final android.widget.TextView tvFilterCategory;

    /**
     * The view must come from the item_filter_child_checkbox layout, or the cast in the
     * two-argument bind fails.
     */
    public static app.ui.binding.FilterChildCheckboxBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to parent; otherwise parent only
     * supplies layout parameters.
     */
    public static app.ui.binding.FilterChildCheckboxBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root to
     * a container itself.
     */
    public static app.ui.binding.FilterChildCheckboxBinding inflate(android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.ui.binding.FilterChildCheckboxBinding bind(android.view.View view, java.lang.Object component) {
        // Looks up the binding for an existing view using the given component and casts it to this
        // type.
        return (app.ui.binding.FilterChildCheckboxBinding)bind(component, view, app.resources.R.Layout.item_filter_child_checkbox);
    }

    @Deprecated
    public static app.ui.binding.FilterChildCheckboxBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup parent, boolean attachToParent, java.lang.Object component) {
        return (app.ui.binding.FilterChildCheckboxBinding)inflateInternal(layoutInflater, app.resources.R.Layout.item_filter_child_checkbox, parent, attachToParent, component);
    }

    @Deprecated
    public static app.ui.binding.FilterChildCheckboxBinding inflate(android.view.LayoutInflater layoutInflater, java.lang.Object component) {
        return (app.ui.binding.FilterChildCheckboxBinding)inflateInternal(layoutInflater, app.resources.R.Layout.item_filter_child_checkbox, null, false, component);
    }

    /**
     * localFieldCount is the number of observable fields a subclass tracks; the view fields are
     * fixed here and never reassigned.
     */
    public FilterChildCheckboxBinding(java.lang.Object _bindingComponent, android.view.View _root, int localFieldCount, androidx.constraintlayout.widget.Barrier barrier, androidx.appcompat.widget.AppCompatCheckBox cbFilterSubcategory, android.view.View dividerChild, androidx.appcompat.widget.AppCompatRadioButton rbFilterSubcategory, android.widget.TextView tvFilterCategory) {
        super(_bindingComponent, _root, localFieldCount);
        this.barrier = barrier;
        this.cbFilterSubcategory = cbFilterSubcategory;
        this.dividerChild = dividerChild;
        this.rbFilterSubcategory = rbFilterSubcategory;
        this.tvFilterCategory = tvFilterCategory;
    }

    public abstract void setCategoryName(java.lang.String CategoryName);

    public abstract void setItem(app.cart.model.FilterFacets.FacetEntry Item);

    /**
     * Returns whatever a subclass setter last stored, which may be null.
     */
    public java.lang.String getCategoryName() {
        return mCategoryName;
    }
    public app.cart.model.FilterFacets.FacetEntry getItem() {
        return mItem;
    }
}
