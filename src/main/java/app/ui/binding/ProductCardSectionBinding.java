/*
 * Wraps an included flattened product card in a FrameLayout and feeds it three inputs: the
 * controller's content StateFlow, campaign experiment data and a passport-eligibility flag.
 * Setters and StateFlow emissions set bits in mDirtyFlags. executeBindings reads the content flow
 * when needed, forwards only the inputs whose bits changed to moduleCardProduct, and then runs the
 * child's own bindings. Invalidation, pending checks and the lifecycle owner are passed on to the
 * child so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.cart.model.ProductContent;
import app.campaign.models.CampaignDetail;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;

public class ProductCardSectionBinding extends CardProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The included card layout takes slot 1 inside the root at slot 0, and the private
        // constructor passes it on as moduleCardProduct.
        sIncludes.setIncludes(0, 
            new String[] {"module_card_product_flattened"},
            new int[] {1},
            new int[] {R.layout.module_card_product_flattened});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ProductCardSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the included card binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProductCardSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for controller.content and slot 1
        // for the included binding.
        super(bindingComponent, root, 2
            , (ProductCardFlattenedBinding) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one so the child is handled as part of this binding.
        setContainedBinding(this.moduleCardProduct);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 falls inside each mask in executeBindings (0x25, 0x28, 0x30), so all
                // three inputs are forwarded again; the child is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        moduleCardProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts as pending here.
        if (moduleCardProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three variables are accepted; a value of the wrong type makes its cast throw
        // ClassCastException, and an unknown id returns false.
        if (BR.controller == variableId) {
            setController((ContentCardState) variable);
        }
        else if (BR.experimentData == variableId) {
            setExperimentData((CampaignDetail) variable);
        }
        else if (BR.flagPassportEligibleRubrics == variableId) {
            setFlagPassportEligibleRubrics((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its own flow observers can use it.
        moduleCardProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the content flow registered in executeBindings, and slot 1 is the
                // included binding.
                return onControllerContentChanged((StateFlow<ProductContent>) object, fieldId);
            case 1 :
                return onModuleCardProductChanged((ProductCardFlattenedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onControllerContentChanged(StateFlow<ProductContent> Controller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onModuleCardProductChanged(ProductCardFlattenedBinding ModuleCardProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setController(@Nullable ContentCardState Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x25, so a new controller re-reads its content flow
            // without re-sending the other two inputs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setExperimentData(@Nullable CampaignDetail ExperimentData) {
        this.mExperimentData = ExperimentData;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x28, so only experimentData is forwarded again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.experimentData);
        super.requestRebind();
    }
    @Override
    public void setFlagPassportEligibleRubrics(@Nullable Boolean FlagPassportEligibleRubrics) {
        this.mFlagPassportEligibleRubrics = FlagPassportEligibleRubrics;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x30, so only the flag is forwarded again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.flagPassportEligibleRubrics);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        ContentCardState controller = mController;
        CampaignDetail experimentData = mExperimentData;
        Boolean flagPassportEligibleRubrics = mFlagPassportEligibleRubrics;
        ProductContent androidXKotlinCoroutinesFlow0Value = null;
        // Example: content emits, so bit 0x1 is set; 0x1 & 0x25 is nonzero, so the flow is read
        // and its new value goes to the child's setContent, while masks 0x28 and 0x30 give 0.
        if ((dirtyFlags & 0x25L) != 0) {
                StateFlow<ProductContent> controllerContent = null;

                if (controller != null) {
                    // read controller.content
                    controllerContent = controller.getContent();
                }
                // Slot 0 is re-pointed at the current controller's flow; with a null controller it
                // receives null and the child is given null content.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerContent);


                if (controllerContent != null) {
                    // read controller.content.getValue()
                    androidXKotlinCoroutinesFlow0Value = controllerContent.getValue();
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            this.moduleCardProduct.setContent(androidXKotlinCoroutinesFlow0Value);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.moduleCardProduct.setExperimentData(experimentData);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.moduleCardProduct.setFlagPassportEligibleRubrics(flagPassportEligibleRubrics);
        }
        // Runs the child's pending bindings in this same pass, whichever inputs changed.
        executeBindingsOn(moduleCardProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller.content
        flag 1 (0x2L): moduleCardProduct
        flag 2 (0x4L): controller
        flag 3 (0x8L): experimentData
        flag 4 (0x10L): flagPassportEligibleRubrics
        flag 5 (0x20L): null
    flag mapping end*/
}
