/*
 * Binds one cart item to a row that shows a product name and its quantity. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the product name and
 * the item info quantity from it. A null name is replaced by a looked-up string, the name goes
 * through the HTML text binder, and the quantity is shown as a decimal string. No observable
 * fields are registered, so the views change only after setItem or invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.BR;

public class ProductFlavorBinding extends CreateYourOwnProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The quantity label has an id but no expression, so it
        // only gets slot 3, which is passed to the superclass.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.id.text_quantity_label, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // state
    private long mDirtyFlags = -1L;

    public ProductFlavorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductFlavorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFlavor.setTag(null);
        this.textFlavorQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh bit. The mask 0x3 in executeBindings covers it together
                // with the item bit 0x1, so both texts are set on the first pass.
                mDirtyFlags = 0x2L;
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
        // Only the item variable is known. Any other id returns false, and a wrong type fails at
        // the cast.
        if (BR.item == variableId) {
            setItem((app.cart.model.CartModels.CartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.cart.model.CartModels.CartItem Item) {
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
            // The flags are taken and cleared under the lock, so a setItem that arrives during a
            // pass is kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cart.model.CartModels.CartItem item = mItem;
        java.lang.String itemProductProductNameFlavorName = null;
        java.lang.String stringValueOfInfoQuantityString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The quantity defaults to 0 when the item or its info is null, so the quantity text
            // then reads 0.
            int StringValueOfInfoQuantity = 0;
            java.lang.String itemProductProductName = null;
            app.cart.model.CartModels.CartItemInfo info = null;
            java.lang.String flavorNameGet = null;
            app.cart.model.CartModels.CartProduct itemProduct = null;

            // A null item leaves product and info null, which leads to the fallback name and a
            // quantity of 0.
            if (item != null) {
                // read item.product
                itemProduct = item.getProduct();
                // read item.itemInfo
                info = item.getItemInfo();
            }
            if (itemProduct != null) {
                // read item.product.productName
                itemProductProductName = itemProduct.getProductName();
            }
            if (info != null) {
                // read item.itemInfo.quantity
                StringValueOfInfoQuantity = info.getQuantity();
            }
            boolean nullableItemProductProductNameNullableFlavorNameNotNull = false;
            // Produces the plain decimal form; for example, a quantity of 12 becomes the text 12.
            stringValueOfInfoQuantityString = java.lang.Integer.toString(StringValueOfInfoQuantity);
            nullableItemProductProductNameNullableFlavorNameNotNull = (itemProductProductName != null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (nullableItemProductProductNameNullableFlavorNameNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // An empty but non-null name is kept as it is. Only a null name switches to the
            // fallback.
            if (nullableItemProductProductNameNullableFlavorNameNotNull) {
                itemProductProductNameFlavorName = itemProductProductName;
            }
            else {
                // The fallback text comes from StringLookup, keyed by a fixed id.
                flavorNameGet = app.strings.StringLookup.lookupStringFlagged("9318");
                itemProductProductNameFlavorName = flavorNameGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes through ViewBinder.setHtmlText, while the quantity uses the standard
            // TextView adapter.
            app.support.ViewBinder.setHtmlText(this.textFlavor, itemProductProductNameFlavorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFlavorQuantity, stringValueOfInfoQuantityString);
        }
    }
}
