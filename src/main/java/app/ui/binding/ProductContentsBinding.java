/*
 * Declares the view fields and the view model slot for bindings of the module_product_contents
 * layout. It also offers static factories that either inflate that layout or bind an already
 * inflated view to it.
 */
package app.ui.binding;

import android.view.View;

public abstract class ProductContentsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.databinding.ViewStubProxy vsKlarnaOsm;
    public final android.widget.LinearLayout llMain;
    public final app.ui.binding.ViewProductContentSectionBinding sectionProductContents;
    public final app.ui.binding.ViewProductContentSectionBinding sectionProductDescription;

    protected app.wine.productcontents.WineDisclaimerViewModel mViewModel;

    /**
     * The two section fields hold bindings of included layouts, and vsKlarnaOsm wraps a view stub
     * through ViewStubProxy.
     */
    public ProductContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llMain
        , app.ui.binding.ViewProductContentSectionBinding sectionProductContents
        , app.ui.binding.ViewProductContentSectionBinding sectionProductDescription
        , androidx.databinding.ViewStubProxy vsKlarnaOsm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMain = llMain;
        this.sectionProductContents = sectionProductContents;
        this.sectionProductDescription = sectionProductDescription;
        this.vsKlarnaOsm = vsKlarnaOsm;
    }

    /**
     * Left to subclasses; getViewModel only returns mViewModel, which stays null until a subclass
     * assigns it.
     */
    public abstract void setViewModel(app.wine.productcontents.WineDisclaimerViewModel viewModel);

    public app.wine.productcontents.WineDisclaimerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static app.ui.binding.ProductContentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, the same as passing null and false.
     */
    public static app.ui.binding.ProductContentsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.ui.binding.ProductContentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates module_product_contents and returns its binding typed as this
        // class.
        return androidx.databinding.ViewDataBinding.<ProductContentsBinding>inflateInternal(inflater, app.resources.R.layout.module_product_contents, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static app.ui.binding.ProductContentsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ProductContentsBinding>inflateInternal(inflater, app.resources.R.layout.module_product_contents, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static app.ui.binding.ProductContentsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.ui.binding.ProductContentsBinding bind(android.view.View view, Object bindingComponent) {
        // The cast throws ClassCastException if the returned binding is not a
        // ProductContentsBinding.
        return (ProductContentsBinding)bind(bindingComponent, view, app.resources.R.layout.module_product_contents);
    }
}
