/*
 * Binds a saved payment card row to one WalletDetails item: masked number, brand name, expiry
 * date, and two status views shown only for the default card. The item is a plain value with no
 * observed flows, so setItem is the only trigger besides invalidateAll. It marks bit 0x1 and
 * requests a rebind, and executeBindings then copies the item's fields into the views.
 */
package app.ui.binding;

import android.view.View;

import app.resources.BR;
import app.resources.R;

public class PaymentCardItemBinding2 extends PaymentCardItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids with no binding expressions to fixed slots 6 to 10, so mapBindings can hand
     * them to the base class with the tagged views in slots 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_brand, 6);
        sViewsWithIds.put(R.id.image_discover, 7);
        sViewsWithIds.put(R.id.text_account_number_label, 8);
        sViewsWithIds.put(R.id.text_expiration_date_label, 9);
        sViewsWithIds.put(R.id.button_edit_payment_card, 10);
    }

    public PaymentCardItemBinding2(
            androidx.databinding.DataBindingComponent bindingComponent, 
            View root) {
        // Eleven slots: 0 to 5 are bound views found by tag, and 6 to 10 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PaymentCardItemBinding2(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed slots; this layout watches nothing, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Only the six views in slots 0 to 5 carry binding tags to clear; slots 6 to 10 were found
        // by id.
        constraintPaymentMethod.setTag(null);
        textAccountNumber.setTag(null);
        textCardBrandName.setTag(null);
        textExpirationDate.setTag(null);
        textStatus.setTag(null);
        textStatusLabel.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer at the bottom of the class has already run, so the 0x2 set
        // by invalidateAll replaces the all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean booleanResult = false;
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return booleanResult;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((app.cart.model.SavedWalletResponse.WalletDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(app.cart.model.SavedWalletResponse.WalletDetails Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setItem during this pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cart.model.SavedWalletResponse.WalletDetails item = mItem;
        java.lang.String itemCardBrandName = null;
        java.lang.String javaLangStringItemExpiryDate = null;
        boolean itemIsDefault = false;
        java.lang.String itemMaskedCardNumber = null;

        // 0x3 covers the item bit and the full-rebind bit; a null item leaves all three texts null
        // and isDefault false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.cardBrandName
                    itemCardBrandName = item.getCardBrandName();
                    // read item.expiryDate
                    javaLangStringItemExpiryDate = item.getExpiryDate();
                    // read item.isDefault
                    itemIsDefault = item.isDefault();
                    // read item.maskedCardNumber
                    itemMaskedCardNumber = item.getMaskedCardNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAccountNumber, itemMaskedCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCardBrandName, itemCardBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExpirationDate, javaLangStringItemExpiryDate);
            // Both status views follow isDefault: a default card shows them, and any other card or
            // a null item hides them.
            app.support.ViewBinder.setVisible(this.textStatus, itemIsDefault);
            app.support.ViewBinder.setVisible(this.textStatusLabel, itemIsDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
