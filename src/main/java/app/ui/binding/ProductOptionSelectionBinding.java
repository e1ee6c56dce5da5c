/*
 * Declares the views and bindable variables of the product option selection layout for a concrete
 * binding to fill. Seven views come in through the constructor. Three variables, an eligibility
 * flag, a product and a click listener, are set through abstract setters and read back through
 * plain getters. The static inflate and bind helpers all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.Layout.view_product_option_selection, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.cart.model.Product;

public abstract class ProductOptionSelectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageCaretDown;
    @NonNull
    public final ImageView ivPassportEligibleProduct;
    @NonNull
    public final RecyclerView rvProductOptions;
    @NonNull
    public final TextView textOptionCurrentPrice;
    @NonNull
    public final TextView textOptionName;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewBackground;

    @Bindable
    protected Boolean mFlagPassportEligibleRubrics;

    @Bindable
    protected Product mItem;

    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * _localFieldCount is forwarded unchanged and sets how many observable registrations the
     * subclass can hold. The views are stored exactly as given.
     */
    public ProductOptionSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView imageCaretDown, ImageView ivPassportEligibleProduct,
                                            RecyclerView rvProductOptions, TextView textOptionCurrentPrice,
                                            TextView textOptionName, TextView textTitle, View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCaretDown = imageCaretDown;
        this.ivPassportEligibleProduct = ivPassportEligibleProduct;
        this.rvProductOptions = rvProductOptions;
        this.textOptionCurrentPrice = textOptionCurrentPrice;
        this.textOptionName = textOptionName;
        this.textTitle = textTitle;
        this.viewBackground = viewBackground;
    }

    public abstract void setFlagPassportEligibleRubrics(@Nullable Boolean flagPassportEligibleRubrics);

    public abstract void setItem(@Nullable Product item);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public Boolean getFlagPassportEligibleRubrics() {
        return mFlagPassportEligibleRubrics;
    }

    @Nullable
    public Product getItem() {
        return mItem;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ProductOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component, and the root is added to parent only when attachToParent is
        // true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if the layout inflates to a binding of this type; otherwise it
        // throws a ClassCastException.
        return (ProductOptionSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.view_product_option_selection, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProductOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attaching, the caller must add the returned root to a view
        // hierarchy itself.
        return (ProductOptionSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.view_product_option_selection, null, false, bindingComponent);
    }

    @Deprecated
    public static ProductOptionSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ProductOptionSelectionBinding) ViewDataBinding.bind(bindingComponent, view, R.Layout.view_product_option_selection);
    }

    @NonNull
    public static ProductOptionSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
