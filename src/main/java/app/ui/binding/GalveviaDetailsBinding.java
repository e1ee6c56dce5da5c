/*
 * Binds one GalveviaProduct to the product image, three text views and the shop button, and routes
 * clicks on all five of them to GalveviaViewModel.onProductClicked with the product's deep link.
 * setProduct and setViewModel store their value, set a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Each clickable view gets a ClickForwarder with an id from 1 to 5, which calls back into
 * _internalCallbackOnClick. The view model is read only at click time, so changing it needs no
 * view update.
 */
package app.ui.binding;

import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.cart.model.GalveviaProduct;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia2.GalveviaViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one galvevia product. The product fills the image and texts, and every clickable view
 * forwards to the view model with the product's deep link.
 */
public class GalveviaDetailsBinding extends ModuleGalveviaProductBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views that have no bound expression to their slots in the bindings array: the
     * constraint layout at 6, the previous button at 7 and the next button at 8; slots 0 to 5 hold
     * the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    sViewsWithIds.put(R.id.constraint_galvevia_details, 6);
    sViewsWithIds.put(R.id.button_previous, 7);
    sViewsWithIds.put(R.id.button_next, 8);
    }
    /**
     * Dirty bits are 0x1 for a changed product, 0x2 for a changed view model and 0x4 for a full
     * rebind. The field starts at -1, with all bits set, until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    
    private final ConstraintLayout mboundView0;
    /**
     * These are the five click listeners, one per clickable view; each is a ClickForwarder whose
     * id selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback72;

    public GalveviaDetailsBinding(DataBindingComponent dataBindingComponent, 
                                  View root) {
        // mapBindings fills a 9-slot array with indices 0 to 8, which the private constructor
        // casts to the view types the superclass expects.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private GalveviaDetailsBinding(DataBindingComponent dataBindingComponent, 
                                   View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[7]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tag of each bound view once it has been mapped into the bindings array.
        this.buttonShopProduct.setTag(null);
        this.imageProduct.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDescription.setTag(null);
        this.textGalveviaNumber.setTag(null);
        this.textProductName.setTag(null);
        // Associates this binding with the root view, so a later bind on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback76 = new ClickForwarder(this, 5);
        mCallback74 = new ClickForwarder(this, 3);
        mCallback75 = new ClickForwarder(this, 4);
        mCallback72 = new ClickForwarder(this, 1);
        mCallback73 = new ClickForwarder(this, 2);
        // Requests the first binding pass with bit 0x4, so the listeners and all product views are
        // set.
        invalidateAll();
    }

    /**
     * Every case from 1 to 5 runs the same steps: when both the product and the view model are
     * non-null it calls onProductClicked with the deep link, otherwise the click is dropped. A
     * source id outside that range matches no case and does nothing.
     */
    @java.lang.Override
    public final void _internalCallbackOnClick(int sourceId, 
                                               android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        GalveviaProduct viewModelProduct = mProduct;
        // viewModel
        GalveviaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && product != null
        boolean viewModelOnProductClickedProductDeepLink = false;
        // product.getDeepLink()
        java.lang.String productGetDeepLink = null;
        // product != null
        boolean productJavaLangObjectNull = false;

        // every clickable view of the item opens the product's deep link
        switch(sourceId) {
            case 1: {
                productJavaLangObjectNull = (viewModelProduct) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // For example, a set product with a null view model gives false here, so
                // onProductClicked is not called.
                viewModelOnProductClickedProductDeepLink = productJavaLangObjectNull && viewModelJavaLangObjectNull;
                if (viewModelOnProductClickedProductDeepLink) {
                    productGetDeepLink = viewModelProduct.getDeepLink();
                    viewModel.onProductClicked(productGetDeepLink);
                }
                break;
            }
            case 2: {
                productJavaLangObjectNull = (viewModelProduct) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelOnProductClickedProductDeepLink = productJavaLangObjectNull && viewModelJavaLangObjectNull;
                if (viewModelOnProductClickedProductDeepLink) {
                    productGetDeepLink = viewModelProduct.getDeepLink();
                    viewModel.onProductClicked(productGetDeepLink);
                }
                break;
            }
            case 3: {
                productJavaLangObjectNull = (viewModelProduct) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelOnProductClickedProductDeepLink = productJavaLangObjectNull && viewModelJavaLangObjectNull;
                if (viewModelOnProductClickedProductDeepLink) {
                    productGetDeepLink = viewModelProduct.getDeepLink();
                    viewModel.onProductClicked(productGetDeepLink);
                }
                break;
            }
            case 4: {
                productJavaLangObjectNull = (viewModelProduct) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelOnProductClickedProductDeepLink = productJavaLangObjectNull && viewModelJavaLangObjectNull;
                if (viewModelOnProductClickedProductDeepLink) {
                    productGetDeepLink = viewModelProduct.getDeepLink();
                    viewModel.onProductClicked(productGetDeepLink);
                }
                break;
            }
            case 5: {
                productJavaLangObjectNull = (viewModelProduct) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelOnProductClickedProductDeepLink = productJavaLangObjectNull && viewModelJavaLangObjectNull;
                if (viewModelOnProductClickedProductDeepLink) {
                    productGetDeepLink = viewModelProduct.getDeepLink();
                    viewModel.onProductClicked(productGetDeepLink);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The dirty bits are taken and reset under the lock, so a setter called while this pass
        // runs sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        java.lang.String productName = null;
        java.lang.String productDescription = null;
        java.lang.String productImageUrl = null;
        java.lang.String productGalveviaNumber = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalveviaProduct product = mProduct;

        // 0x5 means the product changed or a full rebind is pending. With a null product all four
        // strings stay null and the views are bound to null values.
        if ((dirtyFlags & 0x5L) != 0) {

                if (product != null) {
                    // read product.getName()
                    productName = product.getName();
                    // read product.getImageUrl()
                    productImageUrl = product.getImageUrl();
                    // read product.getDescription()
                    productDescription = product.getDescription();
                    // read product.getGalveviaNumber()
                    productGalveviaNumber = product.getGalveviaNumber();
                }
        }
        // Only the full-rebind bit reattaches the listeners, because they never change. For
        // example, setProduct alone gives flags 0x1, which passes the 0x5 checks but not this one.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonShopProduct.setOnClickListener(mCallback76);
            this.imageProduct.setOnClickListener(mCallback72);
            this.textDescription.setOnClickListener(mCallback75);
            this.textGalveviaNumber.setOnClickListener(mCallback73);
            this.textProductName.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The content description is set only when the build SDK level is at least 4, and it
            // uses the product name as the image's description.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageProduct.setContentDescription(productName);
            }

            ViewBinder.setImageUrl(this.imageProduct, productImageUrl, 0, false);
            TextViewBindingAdapter.setText(this.textDescription, productDescription);
            TextViewBindingAdapter.setText(this.textGalveviaNumber, productGalveviaNumber);
            TextViewBindingAdapter.setText(this.textProductName, productName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone covers every view: each check in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id that is neither BR.product nor BR.viewModel, so the caller
        // learns the variable was not taken; a value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((GalveviaProduct) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GalveviaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@androidx.annotation.Nullable GalveviaProduct Product) {
        // Bit 0x1 makes the next executeBindings refresh the image and the texts.
        // notifyPropertyChanged reports BR.product first, and then a rebind is scheduled.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable GalveviaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No check in executeBindings tests bit 0x2, since the view model is read only in the
            // click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
