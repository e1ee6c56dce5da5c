/*
 * Wraps an included product card (module_card_product_flattened) in a FrameLayout and forwards
 * content and the passport flag into that inner binding. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings passes changed values down and then always runs
 * the inner binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into the inner binding, so the two layers stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.cart.model.ProductContent;

public class ProductCardContainerBinding extends ItemSearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout containerView;
    // bit 0: included card, bit 1: content, bit 2: passport flag, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares that the view at slot 0 includes the card layout, whose binding lands at slot 1
        // of the array that mapBindings returns.
        sIncludes.setIncludes(0, new String[]{"module_card_product_flattened"}, new int[]{1}, new int[]{R.Layout.module_card_product_flattened});
        sViewsWithIds = null;
    }

    public ProductCardContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductCardContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The single local field, slot 0, is the included card, which is watched through
        // onFieldChange.
        super(dataBindingComponent, view, 1, (ProductCardFlattenedBinding)objectArray[1]);
        this.containerView = (FrameLayout)objectArray[0];
        this.containerView.setTag(null);
        // Registers this binding as the card's container, so rebind requests from the card go
        // through this binding.
        this.setContainedBinding(this.moduleCardProduct);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Only BR._all sets bit 1. That bit drives no view update of its own, but it keeps
     * hasPendingBindings true and starts a pass, in which executeBindingsOn flushes the card.
     */
    private boolean onModuleCardProductChanged(ProductCardFlattenedBinding productCardFlattenedBinding, int fieldId) {
        boolean isAnyField = fieldId == BR._all;
        if (isAnyField) {
            ProductCardContainerBinding productCardContainerBinding = this;
            synchronized (productCardContainerBinding) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ProductCardContainerBinding productCardContainerBinding = this;
        synchronized (productCardContainerBinding) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductContent productContent = super.mContent;
        Boolean flagPassportEligibleRubrics = super.mFlagPassportEligibleRubrics;
        // 12 is the flag bit plus the full-rebind bit, and 10 is the content bit plus the
        // full-rebind bit. For example, setContent alone gives mask 2, so only the content is
        // forwarded.
        long flagDirty = dirtyFlags & 12L;
        if ((dirtyFlags & 10L) != 0L) {
            this.moduleCardProduct.setContent(productContent);
        }
        if (flagDirty != 0L) {
            this.moduleCardProduct.setFlagPassportEligibleRubrics(flagPassportEligibleRubrics);
        }
        // Runs on every pass, so pending work inside the card is flushed even when none of this
        // binding's own bits were set.
        ViewDataBinding.executeBindingsOn(this.moduleCardProduct);
    }

    @Override
    public boolean hasPendingBindings() {
        ProductCardContainerBinding productCardContainerBinding = this;
        synchronized (productCardContainerBinding) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the card counts too, since this binding's pass is what executes it.
        return this.moduleCardProduct.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        ProductCardContainerBinding productCardContainerBinding = this;
        synchronized (productCardContainerBinding) {
            // Resets to the full-rebind bit and also invalidates the card, so both layers redo all
            // of their bindings.
            this.mDirtyFlags = 8L;
        }
        this.moduleCardProduct.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: 
        }
        return this.onModuleCardProductChanged((ProductCardFlattenedBinding)object, fieldId);
    }

    @Override
    public void setContent(ProductContent productContent) {
        super.mContent = productContent;
        ProductCardContainerBinding productCardContainerBinding = this;
        synchronized (productCardContainerBinding) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setFlagPassportEligibleRubrics(Boolean flagPassportEligibleRubrics) {
        super.mFlagPassportEligibleRubrics = flagPassportEligibleRubrics;
        ProductCardContainerBinding productCardContainerBinding = this;
        synchronized (productCardContainerBinding) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.flagPassportEligibleRubrics);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same owner, so its lifecycle-aware bindings follow the same lifecycle
        // as this binding.
        this.moduleCardProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        switch (variableId) {
            case BR.content: {
                this.setContent((ProductContent)object);
                handled = true;
                break;
            }
            // As the last case it needs no break. Unknown ids leave handled false.
            case BR.flagPassportEligibleRubrics: {
                this.setFlagPassportEligibleRubrics((Boolean)object);
                handled = true;
            }
        }
        return handled;
    }
}
