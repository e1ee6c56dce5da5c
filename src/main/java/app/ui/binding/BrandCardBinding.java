/*
 * Connects the module_card_brand layout to a ContentCardState controller and gives callers its
 * product image view. A concrete subclass supplies setController, which fills the protected field
 * that getController returns. The static factories resolve the layout resource and pass
 * DataBindingUtil's default binding component unless the caller gives one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class BrandCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageProduct;
    // variables
    @Bindable
    protected ContentCardState mController;

    /**
     * The image view arrives already resolved from the inflated layout; the base constructor takes
     * the component, the root view and the count of observed local fields.
     */
    public BrandCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageProduct = imageProduct;
    }
    public abstract void setController(@Nullable ContentCardState Controller);

    @androidx.annotation.Nullable
    public ContentCardState getController() {
        return mController;
    }

    @NonNull
    public static BrandCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Short form that passes the default component to the four-argument overload, which does
        // the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BrandCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BrandCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BrandCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates module_card_brand under root and returns the binding for it;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<BrandCardBinding>inflateInternal(inflater, R.layout.module_card_brand, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BrandCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BrandCardBinding>inflateInternal(inflater, R.layout.module_card_brand, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BrandCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for the view against module_card_brand, so the view must come from
        // that layout for the cast to hold.
        return (BrandCardBinding)bind(component, view, R.layout.module_card_brand);
    }

}
