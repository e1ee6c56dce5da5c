/*
 * Binds one add-on SKU row: a checkbox shows its selected state, one text view its name and
 * another a price formatted from the lower of its sale and retail prices. setItem and
 * invalidateAll set bits in mDirtyFlags under the instance lock and then request a rebind.
 * executeBindings later takes and clears those bits, reads the item once and writes the values to
 * the views. Bit 0x1 marks a new item and 0x2 a full refresh, and either bit causes all three
 * views to be rewritten.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;

public class AddonItemBindingImpl2 extends AddonChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is the only view looked up by id, and it lands in slot 4 of the bindings
        // array; the constructor clears the tags on the other mapped views.
        sViewsWithIds.put(R.Id.divider_child, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public AddonItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5: index 0 is the root ConstraintLayout, 1 the checkbox, 2
        // the name text, 3 the price text and 4 the divider, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddonItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.cbAddon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddonName.setTag(null);
        this.tvAddonPrice.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view even before an
        // item is set; with a null item the checkbox is unchecked, the name is null and the price
        // is formatted from 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so 0x2 replaces any pending bits; nothing is
                // lost, because any bit in 0x3 rewrites all the views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and leaves all state
        // unchanged.
        if (BR.item == variableId) {
            setItem((app.cart.model.Addon.AddonSku) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.cart.model.Addon.AddonSku Item) {
        // executeBindings copies this field into a local once, so a setItem call made during a
        // pass takes effect on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits raised by a setItem that arrives
            // during this pass survive for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double itemSalePriceValue = 0.0;
        boolean itemSelectedValue = false;
        double itemRetailPriceValue = 0.0;
        app.cart.model.Addon.AddonSku item = mItem;
        double displayNumber = 0.0;
        java.lang.String itemNameValue = null;
        java.lang.String template = null;
        boolean itemSalePriceActualPriceBigItemRetailPriceActualPrice = false;
        boolean itemSalePriceActualPriceBigItemRetailPriceActualPrice1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: 0.0 for both prices, false for selected and
                // null for the name.
                if (item != null) {
                    // read item.salePrice
                    itemSalePriceValue = item.getSalePrice();
                    // read item.selected
                    itemSelectedValue = item.isSelected();
                    // read item.retailPrice
                    itemRetailPriceValue = item.getRetailPrice();
                    // read item.name
                    itemNameValue = item.getName();
                }


                // read item.salePrice > item.retailPrice
                itemSalePriceActualPriceBigItemRetailPriceActualPrice = (itemSalePriceValue) > (itemRetailPriceValue);
            // Records in the local flags which price branch applies, 0x8 when the sale price
            // exceeds the retail price and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSalePriceActualPriceBigItemRetailPriceActualPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.salePrice > item.retailPrice ? item.retailPrice : item.salePrice
                itemSalePriceActualPriceBigItemRetailPriceActualPrice1 = (itemSalePriceValue) > (itemRetailPriceValue);
                // read (item.salePrice > item.retailPrice ? item.retailPrice : item.salePrice)
                displayNumber = (itemSalePriceActualPriceBigItemRetailPriceActualPrice1) ? (itemRetailPriceValue) : (itemSalePriceValue);
        }

        // displayNumber is the smaller price: a sale of 12.5 with a retail of 10.0 gives 10.0, 8.0
        // with 10.0 gives 8.0, and equal prices use the sale value. It is then formatted through
        // the template_price_plain string from the price view's resources.
        if ((dirtyFlags & 0x3L) != 0) {

                template = (tvAddonPrice.getResources().getString(R.string.template_price_plain, displayNumber));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written in the same pass, so the checkbox, name and price always
            // come from one read of the same item.
            CompoundButtonBindingAdapter.setChecked(this.cbAddon, itemSelectedValue);
            TextViewBindingAdapter.setText(this.tvAddonName, itemNameValue);
            TextViewBindingAdapter.setText(this.tvAddonPrice, template);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.salePrice > item.retailPrice == false
        flag 3 (0x8L): item.salePrice > item.retailPrice == true
    flag mapping end*/
}
