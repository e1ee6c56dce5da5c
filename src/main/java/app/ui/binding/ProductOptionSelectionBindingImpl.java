/*
 * Binds one product option row to a Product, an optional passport flag and a click listener. The
 * item's name is shown as HTML. Its current price goes through a price template, is coloured red
 * when discounted and black otherwise, and is hidden when the price is null. The passport badge
 * shows only when the flag unboxes to true and the item reports passport eligibility. Two views
 * get visibility from the app flavor only on full invalidation. Setters just mark dirty bits and
 * request a rebind, and executeBindings consumes the bits. No fields are observed.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR;
import app.resources.R;
import app.cart.model.Product;
import app.support.AppFlavor;
import app.support.ViewBinder;

public class ProductOptionSelectionBindingImpl extends ProductOptionSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 come from this id map. Slots 0 to 5 are the root and the views found
        // through bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.Id.text_title, 6);
        sViewsWithIds.put(R.Id.view_background, 7);
        sViewsWithIds.put(R.Id.image_caret_down, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ProductOptionSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one past the highest slot (8) in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductOptionSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed field slots: nothing here is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // The tags served only to locate these views during mapBindings and are cleared once
        // mapped.
        this.ivPassportEligibleProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvProductOptions.setTag(null);
        this.textOptionCurrentPrice.setTag(null);
        this.textOptionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all flag. Every mask in executeBindings (0x9, 0xb, 0xc, 0x8)
                // includes it, so all views are refreshed, including the flavor-based visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false. A non-null value of the wrong type fails its cast.
        boolean variableSet = true;
        // 36: item, 18: flagPassportEligibleRubrics, 47: onClick
        if (BR.item == variableId) {
            setItem((Product) variable);
        }
        else if (BR.flagPassportEligibleRubrics == variableId) {
            setFlagPassportEligibleRubrics((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Product Item) {
        // 0x1 lies in masks 0x9 and 0xb, so a new item refreshes the name and price views and the
        // passport badge, but not the click listener.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setFlagPassportEligibleRubrics(@Nullable java.lang.Boolean FlagPassportEligibleRubrics) {
        // 0x2 lies only in mask 0xb, so the flag refreshes only the badge.
        this.mFlagPassportEligibleRubrics = FlagPassportEligibleRubrics;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flagPassportEligibleRubrics);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // 0x4 lies only in mask 0xc, so a new listener touches only the container's click
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flagPassportEligibleRubrics = mFlagPassportEligibleRubrics;
        boolean flagPassportEligibleRubricsBooleanValue = false;
        int textOptionCurrentPriceTextColor = 0;
        java.lang.String itemName = null;
        java.lang.Object itemCurrentPrice = null;
        java.lang.String textOptionCurrentPricePricePlanStringItemGetCurrentPrice = null;
        boolean flagPassportEligibleRubricsUnboxFlagPassportEligibleRubrics = false;
        Product item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean itemDiscounted = false;
        boolean itemCurrentPriceNotNull = false;
        boolean itemPassportEligible = false;

        // 0x9 = item (0x1) | catch-all (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, name and price stay null and discounted stays false. The text
                // becomes the template applied to null, the colour is black, and the price view is
                // hidden.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.currentPrice
                    itemCurrentPrice = item.getCurrentPrice();
                    // read item.discounted
                    itemDiscounted = item.isDiscounted();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemDiscounted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read item.currentPrice != null
            itemCurrentPriceNotNull = itemCurrentPrice != null;
            // read (androidx.databinding.ViewDataBinding.getColorFromResource(textOptionCurrentPrice, item.discounted ? @color/error_red : @color/black))
            textOptionCurrentPriceTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(textOptionCurrentPrice, itemDiscounted ? R.Color.error_red : R.Color.black);
            // read (textOptionCurrentPrice.getResources().getString(R.String.template_price_plain, item.currentPrice))
            textOptionCurrentPricePricePlanStringItemGetCurrentPrice = textOptionCurrentPrice.getResources().getString(R.String.template_price_plain, itemCurrentPrice);
        }

        // 0xb = item (0x1) | flag (0x2) | catch-all (0x8), because the badge depends on both
        // variables.
        if((dirtyFlags & 0xbL) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(flagPassportEligibleRubrics))
                flagPassportEligibleRubricsUnboxFlagPassportEligibleRubrics = androidx.databinding.ViewDataBinding.safeUnbox(flagPassportEligibleRubrics);

            if((dirtyFlags & 0xbL) != 0) {
                // Only the true branch sets 0x80, the sole case in which item.isPassportEligible()
                // is read below. Example: a null flag unboxes to false, sets 0x40, and the badge
                // stays hidden without touching item.
                if(flagPassportEligibleRubricsUnboxFlagPassportEligibleRubrics) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // read item.passportEligible
        itemPassportEligible = ((dirtyFlags & 0x80L) != 0) ? ((item) != null ? item.isPassportEligible() : false) : false;
        // Example: flag true and item eligible gives visible. Flag true and a null item gives
        // false. Flag false gives false whatever the item says.
        if((dirtyFlags & 0xbL) != 0) {

                // read ((androidx.databinding.ViewDataBinding.safeUnbox(flagPassportEligibleRubrics)) ? (item.passportEligible) : (false))
                flagPassportEligibleRubricsBooleanValue = flagPassportEligibleRubricsUnboxFlagPassportEligibleRubrics ? itemPassportEligible : false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBinder.setVisible(this.ivPassportEligibleProduct, flagPassportEligibleRubricsBooleanValue);
        }
        // 0xc = onClick (0x4) | catch-all (0x8). A null listener is passed through to
        // setOnClickListener unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setOnClickListener(onClick);
        }
        // These visibilities depend on no variable, only on the app flavor, so they are set only
        // when the catch-all bit is present, as after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBinder.setVisible(this.mboundView3, AppFlavor.isCelebrationApp());
                ViewBinder.setVisible(this.rvProductOptions, AppFlavor.isFlowersApp());
        }
        // All four values were computed under the same 0x9 mask, so the name, price text, colour
        // and visibility change together.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textOptionCurrentPrice, textOptionCurrentPricePricePlanStringItemGetCurrentPrice);
            this.textOptionCurrentPrice.setTextColor(textOptionCurrentPriceTextColor);
                ViewBinder.setVisible(this.textOptionCurrentPrice, itemCurrentPriceNotNull);
                ViewBinder.setHtmlText(this.textOptionName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): flagPassportEligibleRubrics
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
        flag 4 (0x10L): item.discounted ? @color/error_red : @color/black
        flag 5 (0x20L): item.discounted ? @color/error_red : @color/black
        flag 6 (0x40L): (androidx.databinding.ViewDataBinding.safeUnbox(flagPassportEligibleRubrics)) ? (item.passportEligible) : (false)
        flag 7 (0x80L): (androidx.databinding.ViewDataBinding.safeUnbox(flagPassportEligibleRubrics)) ? (item.passportEligible) : (false)
    flag mapping end*/
}
