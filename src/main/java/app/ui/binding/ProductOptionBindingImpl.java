/*
 * Renders one Product as a selectable option row: a name, the current and original prices, an
 * out-of-stock label, and a background tint that follows the product's selected flag. Setting the
 * item or calling invalidateAll sets bit 0x2 or 0x4, and the next pass recomputes every
 * item-derived view. A change in the ObservableBoolean from getSelected sets only 0x1, which
 * recomputes just the tint. executeBindings reads the product, derives branch bits for the prices
 * that are present and for the selection, formats prices through template_price_plain, then writes
 * the views.
 */
package app.ui.binding;

import adapters.ColorStateListHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.CheckedClickBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.cart.model.Product;

public class ProductOptionBindingImpl extends ItemProductOptionBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container LinearLayout is found by id, in slot 5; the root and the four text
        // views take slots 0 to 4.
        sViewsWithIds.put(R.id.ll_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed field count, for the selected flag.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is not among the parent constructor's arguments, so it is held here; it
        // receives the enabled state and the tint.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCurrentPrice.setTag(null);
        this.textOriginalPrice.setTag(null);
        this.textOutOfStock.setTag(null);
        this.textProductOptionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full pass and replaces the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Product Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks a new product; the next pass moves the selected-flag registration to
            // this product's flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // Only a whole-value change (BR._all) of the selected flag dirties the binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textCurrentPriceTextColor = 0;
        java.lang.Double itemCurrentPrice = null;
        boolean hasCurrentPrice = false;
        java.lang.String textCurrentPriceText = null;
        java.lang.Double itemOriginalPrice = null;
        boolean hasOriginalPrice = false;
        boolean itemInStock = false;
        java.lang.String itemName = null;
        java.lang.String textCurrentPriceAndroidStringTemplatePricePlain = null;
        boolean itemOutOfStock = false;
        java.lang.String textOriginalPriceAndroidStringTemplatePricePlain = null;
        androidx.databinding.ObservableBoolean Selected = null;
        int rootViewColorSelectedColorWhiteColorPurple = 0;
        boolean Selectedget = false;
        Product item = mItem;

        // 0x7 means any source changed; 0x6 narrows that to a new item or a full invalidation, so
        // item fields are skipped when only the selection flipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // A null item leaves both prices and the name null and outOfStock false, so
                    // the row shows no prices, stays enabled and hides the out-of-stock label.
                    if (item != null) {
                        // read item.currentPrice
                        itemCurrentPrice = item.getCurrentPrice();
                        // read item.originalPrice
                        itemOriginalPrice = item.getOriginalPrice();
                        // read item.name
                        itemName = item.getName();
                        // read item.outOfStock
                        itemOutOfStock = item.getOutOfStock();
                    }


                    // read item.currentPrice != null
                    hasCurrentPrice = (itemCurrentPrice) != (null);
                    // read item.originalPrice != null
                    hasOriginalPrice = (itemOriginalPrice) != (null);
                    // read !item.outOfStock
                    itemInStock = !itemOutOfStock;
                // Branch bits record which prices exist: 0x40 allows the current price to be
                // formatted and 0x100 allows the original price to be formatted.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(hasCurrentPrice) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(hasOriginalPrice) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(hasOriginalPrice) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // read item.selected
            Selected = (item != null) ? item.getSelected() : null;


            // Points slot 0 at the current product's selected flag, so toggles reach
            // onSelectedChanged; a null item or flag leaves the slot with nothing to observe.
            updateRegistration(0, Selected);

                // read item.selected.get()
                Selectedget = ViewDataBinding.safeUnbox(Selected != null ? Selected.get() : null);
            // safeUnbox makes a missing flag false, so the tint falls back to white.
            if ((dirtyFlags & 0x7L) != 0) {
                if(Selectedget) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The current price turns error_red whenever an original price is present and black
            // otherwise; this runs only for item changes.
            if ((dirtyFlags & 0x6L) != 0) {
                        // read item.originalPrice != null ? R.color.error_red : R.color.black
                        textCurrentPriceTextColor = getColorFromResource(this.textCurrentPrice, hasOriginalPrice ? R.color.error_red : R.color.black);
            }


                // read item.selected.get() ? R.color.purple : R.color.white
                rootViewColorSelectedColorWhiteColorPurple = getColorFromResource(this.mboundView0, Selectedget ? R.color.purple : R.color.white);
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // read @string/template_price_plain
                textOriginalPriceAndroidStringTemplatePricePlain = textOriginalPrice.getResources().getString(R.string.template_price_plain, itemOriginalPrice);
        }
        // A price is formatted only when it is present, so a null Double is not passed to
        // template_price_plain; a missing price later becomes an empty string.
        if ((dirtyFlags & 0x40L) != 0) {

                // read @string/template_price_plain
                textCurrentPriceAndroidStringTemplatePricePlain = textCurrentPrice.getResources().getString(R.string.template_price_plain, itemCurrentPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.currentPrice != null ? @string/template_price_plain : ""
                textCurrentPriceText = hasCurrentPrice ? textCurrentPriceAndroidStringTemplatePricePlain : "";
                // read item.originalPrice != null ? @string/template_price_plain : ""
                textOriginalPriceAndroidStringTemplatePricePlain = hasOriginalPrice ? textOriginalPriceAndroidStringTemplatePricePlain : "";
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: currentPrice 9.5, originalPrice null, outOfStock false gives 9.5 through
            // template_price_plain in black, an empty and hidden original price, a hidden
            // out-of-stock label, and an enabled root and name.
            this.mboundView0.setEnabled(itemInStock);
            TextViewBindingAdapter.setText(this.textCurrentPrice, textCurrentPriceText);
            this.textCurrentPrice.setTextColor(textCurrentPriceTextColor);
            TextViewBindingAdapter.setText(this.textOriginalPrice, textOriginalPriceAndroidStringTemplatePricePlain);
            ViewBinder.setVisible(this.textOriginalPrice, hasOriginalPrice);
            ViewBinder.setVisible(this.textOutOfStock, itemOutOfStock);
            this.textProductOptionName.setEnabled(itemInStock);
            // The name goes through ViewBinder.setHtmlText rather than plain setText.
            ViewBinder.setHtmlText(this.textProductOptionName, itemName);
        }
        // The tint runs on every pass, including selection-only ones: a true selected flag gives
        // purple, and false or null gives white.
        if ((dirtyFlags & 0x7L) != 0) {

            CheckedClickBindingAdapter.setBackgroundTint(this.mboundView0, ColorStateListHelper.toColorStateList(rootViewColorSelectedColorWhiteColorPurple));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.originalPrice == null
        flag 4 (0x10L): item.originalPrice != null
        flag 5 (0x20L): item.currentPrice == null
        flag 6 (0x40L): item.currentPrice != null
        flag 7 (0x80L): item.originalPrice == null
        flag 8 (0x100L): item.originalPrice != null
        flag 9 (0x200L): !item.selected.get()
        flag 10 (0x400L): item.selected.get()
    flag mapping end*/
}
