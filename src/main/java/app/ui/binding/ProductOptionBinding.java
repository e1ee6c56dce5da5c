/*
 * Binds a Product to an option row. The checkbox, name, current price, original price and
 * out-of-stock label are filled from the product, and the checkbox is bound both ways to the
 * product's ObservableBoolean selected. Dirty bits mean: 1 the selected value changed, 2 the item
 * was replaced, 4 a full rebind. executeBindings adds derived bits from whether each price is null
 * and uses them to decide which prices to format. selected is registered as local field 0 so its
 * changes arrive through onFieldChange. User clicks on the checkbox flow back into selected
 * through the inverse listener, which is attached on the full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.cart.model.Product;

public class ProductOptionBinding extends ItemProductOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_container takes slot 6. The checkbox is slot 1 and the four texts are slots 2 to 5,
        // so the array has length 7.
        sViewsWithIds.put(R.id.ll_container, 6);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ProductOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the selected observable, can be registered for change callbacks.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.checkProductOption.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCurrentPrice.setTag(null);
        this.textOriginalPrice.setTag(null);
        this.textOutOfStock.setTag(null);
        this.textProductOptionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind. Mask 7 in executeBindings covers all three bits, and mask
            // 6 covers the item or full case.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(Product Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 makes executeBindings re-read every item value and re-register the selected
            // observable.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered through updateRegistration(0,
                // ...).
                return markSelectedDirty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean markSelectedDirty(ObservableBoolean Selected, int fieldId) {
        // ObservableBoolean.set notifies with the whole-object id BR._all, so each set on selected
        // reaches this branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 1 alone falls under mask 7 but not mask 6, so only the checked state is
                    // rebound, not prices or text.
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean currentPriceBoolean = false;
        java.lang.String textCurrentPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperCurrentPrice = null;
        java.lang.String textOriginalPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperOriginalPrice = null;
        boolean textOriginalPriceBoolean = false;
        int textCurrentPriceJavaLangObjectNullableIntRColorErrorRedRColorColorBlack = 0;
        boolean boolean_ItemOutOfStock = false;
        Product Item = mItem;
        boolean Selected = false;
        java.lang.Double currentPrice = null;
        boolean JavaLangObjectNull = false;
        boolean Boolean = false;
        java.lang.Double originalPrice = null;
        java.lang.String name = null;
        boolean Item_OutOfStock = false;
        ObservableBoolean Selected1 = null;

        if ((dirtyFlags & 7) != 0) {


            // Item values are read only for bit 2 or 4. A null item leaves both prices null, the
            // name null and out-of-stock false.
            if ((dirtyFlags & 6) != 0) {
                if (Item != null) {
                    // read Item.currentPrice
                    currentPrice = Item.getCurrentPrice();
                    // read Item.originalPrice
                    originalPrice = Item.getOriginalPrice();
                    // read Item.name
                    name = Item.getName();
                    // read Item.OutOfStock
                    Item_OutOfStock = Item.getOutOfStock();
                }


                // read Item.currentPrice == null
                JavaLangObjectNull = (currentPrice) == (null);
                // read Item.originalPrice == null
                Boolean = (originalPrice) == (null);
                // read !Item.OutOfStock
                boolean_ItemOutOfStock = !Item_OutOfStock;
                // 0x20 marks a missing current price and 0x40 a present one. Only 0x40 is tested
                // later, to format it.
                if((dirtyFlags & 6) != 0) {
                    if(JavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 6) != 0) {
                    if(Boolean) {
                            // 0x88 combines 0x80 and 0x08 for a missing original price, and 0x110
                            // combines 0x100 and 0x10 for a present one. Only 0x100 is tested
                            // later, to format the original price.
                            dirtyFlags |= 0x88L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }


                // read Item.currentPrice == null ? false : true
                currentPriceBoolean = ((JavaLangObjectNull) ? (false) : (true));
                // read Item.originalPrice == null ? false : true
                textOriginalPriceBoolean = ((Boolean) ? (false) : (true));
                // read Item.originalPrice == null ? @androidx.annotation.ColorRes(value = R.color.black) : @androidx.annotation.ColorRes(value = R.color.error_red).
                textCurrentPriceJavaLangObjectNullableIntRColorErrorRedRColorColorBlack = ViewDataBinding.getColorFromResource(textCurrentPrice, ((Boolean) ? (R.color.black) : (R.color.error_red)));
            }

        }
        // Only a non-null original price is passed, as a Double, into the template_price_plain
        // format.
        if ((dirtyFlags & 0x100L) != 0) {

                // read @androidx.annotation.StringRes(value = R.string.template_price_plain)
                textOriginalPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperOriginalPrice = textOriginalPrice.getResources().getString(R.string.template_price_plain, originalPrice);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read @androidx.annotation.StringRes(value = R.string.template_price_plain)
                textCurrentPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperCurrentPrice = textCurrentPrice.getResources().getString(R.string.template_price_plain, currentPrice);
        }

        if ((dirtyFlags & 6) != 0) {



                // Without the derived bit the string stays null, so a missing price is shown as an
                // empty string. For example, a null current price sets 0x20 instead of 0x40, skips
                // formatting and lands here.
                if (!(currentPriceBoolean)) {
                    textCurrentPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperCurrentPrice = "";
                }
                if (!(textOriginalPriceBoolean)) {
                    textOriginalPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperOriginalPrice = "";
                }
        }
        // selected is refreshed on any of the three bits, since a new item can bring a different
        // ObservableBoolean.
        if ((dirtyFlags & 7) != 0) {

                if (Item != null) {
                    // read Item.selected
                    Selected1 = Item.getSelected();
                }
                // Moves observation to the current ObservableBoolean. A null value drops the
                // earlier registration.
                updateRegistration(0, Selected1);


                if (Selected1 != null) {
                    // read Item.selected.get()
                    Selected = Selected1.get();
                }
        }
        if ((dirtyFlags & 6) != 0) {

            // The checkbox, row and name are enabled only while the product is in stock. A null
            // item leaves them enabled.
            this.checkProductOption.setEnabled(boolean_ItemOutOfStock);
            this.rootLayout.setEnabled(boolean_ItemOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCurrentPrice, textCurrentPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperCurrentPrice);
            this.textCurrentPrice.setTextColor(textCurrentPriceJavaLangObjectNullableIntRColorErrorRedRColorColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOriginalPrice, textOriginalPriceJavaLangStringResourcesTemplatePricePlainInt0XXSuperOriginalPrice);
            app.support.ViewBinder.setVisible(this.textOriginalPrice, textOriginalPriceBoolean);
            app.support.ViewBinder.setVisible(this.textOutOfStock, Item_OutOfStock);
            this.textProductOptionName.setEnabled(boolean_ItemOutOfStock);
            app.support.ViewBinder.setHtmlText(this.textProductOptionName, name);
        }
        if ((dirtyFlags & 7) != 0) {

            // The adapter skips the call when the checkbox already has this state, so a write
            // coming back from the inverse listener does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkProductOption, Selected);
        }
        if ((dirtyFlags & 4) != 0) {

            // Bit 4 is set by the constructor's invalidateAll, so the inverse listener is attached
            // on the first binding pass. setItem alone does not re-attach it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkProductOption, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkProductOptionandroidCheckedAttrChanged);
        }
    }
    /**
     * Copies the checkbox state into the current item's selected. If the item or its selected is
     * null, the click is not stored. A successful set calls onFieldChange, which sets bit 1 and
     * triggers a rebind that setChecked then skips because the state matches.
     */
    private InverseBindingListener checkProductOptionandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.selected.get()
            boolean JavaLangBooleanToMItemSelectedGet = checkProductOption.isChecked();
            // Item
            Product Item = mItem;
            // Item != null
            boolean ItemangObject_Null = false;
            // Item.selected
            ObservableBoolean ItemSelected = null;

            ItemangObject_Null = (Item) != (null);
            if(ItemangObject_Null) {

                ItemSelected = Item.getSelected();

                if (ItemSelected != null) {
                    // set Item.selected
                    ItemSelected.set(JavaLangBooleanToMItemSelectedGet);
                }
            }
        }
    };

}
