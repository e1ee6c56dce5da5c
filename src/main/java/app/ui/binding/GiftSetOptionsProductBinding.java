/*
 * Abstract data binding base for the item_gift_set_options_product layout. Its constructor stores
 * the eight views a subclass binds, among them a radio button, two quantity buttons and the
 * quantity text, and it keeps the CartComponent item the subclass renders. The static bind and
 * inflate overloads go through ViewDataBinding with that layout id, use the default
 * DataBindingUtil component unless the caller passes one, and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.CartComponent;

public abstract class GiftSetOptionsProductBinding extends ViewDataBinding {

    public final AppCompatImageButton buttonMinusQuantity;
    public final AppCompatImageButton buttonPlusQuantity;
    public final ConstraintLayout containerQuantity;
    public final ConstraintLayout containerQuantitySelector;
    public final View dividerChild;
    public final AppCompatRadioButton rbCyoBands;
    public final TextView textQuantity;
    public final TextView tvProductName;
    /**
     * Protected so the subclass's setItem can store the item; getItem returns it as it is.
     */
    protected CartComponent mItem;

    public GiftSetOptionsProductBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageButton buttonMinusQuantity, AppCompatImageButton buttonPlusQuantity,
            ConstraintLayout containerQuantity, ConstraintLayout containerQuantitySelector,
            View dividerChild, AppCompatRadioButton rbCyoBands, TextView textQuantity,
            TextView tvProductName) {
        // localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass
        // may register.
        super(bindingComponent, root, localFieldCount);
        this.buttonMinusQuantity = buttonMinusQuantity;
        this.buttonPlusQuantity = buttonPlusQuantity;
        this.containerQuantity = containerQuantity;
        this.containerQuantitySelector = containerQuantitySelector;
        this.dividerChild = dividerChild;
        this.rbCyoBands = rbCyoBands;
        this.textQuantity = textQuantity;
        this.tvProductName = tvProductName;
    }

    public static GiftSetOptionsProductBinding bind(View view) {
        // DataBindingUtil.getDefaultComponent returns null when no default component has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftSetOptionsProductBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftSetOptionsProductBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view's root was inflated from item_gift_set_options_product.
        return (GiftSetOptionsProductBinding) ViewDataBinding
                .bind(bindingComponent, view, R.layout.item_gift_set_options_product);
    }

    @Deprecated
    public static GiftSetOptionsProductBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When root is not null it supplies layout parameters; attachToRoot set to true also adds
        // the inflated row to it.
        return (GiftSetOptionsProductBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_gift_set_options_product, root, attachToRoot,
                bindingComponent);
    }

    public static GiftSetOptionsProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftSetOptionsProductBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With no parent, the row's width and height attributes are not turned into layout
        // parameters until it is added to a container.
        return (GiftSetOptionsProductBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_gift_set_options_product, null, false, bindingComponent);
    }

    /**
     * Declared here so callers that hold only this base type can hand over the item; the subclass
     * decides which views it updates.
     */
    public abstract void setItem(CartComponent item);

    public CartComponent getItem() {
        return mItem;
    }
}
