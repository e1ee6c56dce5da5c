/*
 * Binds a cart addon to a product row by showing the addon's image, its brand through
 * setTextOrHide, and its product's sale price formatted with a price string template. setAddon (or
 * setVariable) stores the addon, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later snapshots and clears the flags and rewrites all three views
 * if either bit was set. mDirtyFlags is the state these methods share, and each method here reads
 * or writes it inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class AddonItemBindingImpl extends ModuleItemAddonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are mapped to their slot in the array that
        // mapBindings fills, so slots 4 to 10 hold the guidelines, spacer, texts and delete
        // button. Slots 0 to 3 are the root and the three views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.guideline_left, 4);
        sViewsWithIds.put(R.Id.guideline_right, 5);
        sViewsWithIds.put(R.Id.space_image, 6);
        sViewsWithIds.put(R.Id.text_title, 7);
        sViewsWithIds.put(R.Id.text_size, 8);
        sViewsWithIds.put(R.Id.text_out_of_stock, 9);
        sViewsWithIds.put(R.Id.button_delete, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AddonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 must exceed the highest index used by the private constructor,
        // which is 10, or the casts below would read past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to handle; each cast must match the view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The tags on these bound views served to locate them during mapBindings, so they are
        // reset to null before the row is used.
        this.imageProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBrand.setTag(null);
        this.textPrice.setTag(null);
        setRootTag(root);
        // With only bit 0x2 set, the first pass runs before any addon exists: the image and brand
        // get null, and the price template is filled with 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bits, but 0x2 alone still
                // passes the 0x3 mask in executeBindings, so nothing is skipped.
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
        // 2 is the binding id of the addon variable
        if (BR.addon == variableId) {
            setAddon((app.cart.model.CartModels.Addon) variable);
        }
        else {
            // Returning false for any other id tells the caller that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddon(@Nullable app.cart.model.CartModels.Addon Addon) {
        // Only the flag update is locked, and the new addon is read when executeBindings next
        // copies mAddon.
        this.mAddon = Addon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so several quick setAddon
        // calls can merge into one pass.
        notifyPropertyChanged(BR.addon);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field event can mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a setAddon arriving mid-pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cart.model.CartModels.CartProduct addonProduct = null;
        java.lang.String addonImage = null;
        java.lang.String addonBrand = null;
        double addonProductSalePrice = 0.0;
        java.lang.String addonProductSalePriceText = null;
        app.cart.model.CartModels.Addon Addon = mAddon;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Addon != null) {
                    // read addon.product
                    addonProduct = Addon.getProduct();
                    // read addon.brand
                    addonBrand = Addon.getBrand();
                    // read addon.image
                    addonImage = Addon.getImage();
                }
                // An addon without a product leaves the price at 0.0, so the template is still
                // formatted with 0.0 rather than the text being cleared.
                if (addonProduct != null) {
                    // read addon.product.salePrice
                    addonProductSalePrice = addonProduct.getSalePrice();
                }

                // format addon.product.salePrice with the price template
                addonProductSalePriceText = this.textPrice.getResources().getString(R.Strings.template_price_plain, addonProductSalePrice);
        }
        // Both bits lead to the same writes, so an invalidation and a new addon refresh the image,
        // brand and price together.
        if ((dirtyFlags & 0x3L) != 0) {

            app.support.ViewBinder.setImageUrl(this.imageProduct, addonImage, 0, false);
            app.support.ViewBinder.setTextOrHide(this.textBrand, addonBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, addonProductSalePriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addon
        flag 1 (0x2L): null
    flag mapping end*/
}
