/*
 * Binds a product contents block to a WineDisclaimerViewModel. It shows a part-number line
 * formatted from a MutableStateFlow, two included content-section bindings that each get a title
 * and a MarkdownCollapseState controller, and a view stub whose inflated binding runs along with
 * the rest. Dirty bits in mDirtyFlags record what changed. executeBindings consumes them, updates
 * this layout's views, pushes values into the section bindings and then executes those bindings in
 * the same pass. Invalidation, pending-binding checks and the lifecycle owner are forwarded to
 * both sections.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.AppFlavor;
import app.support.ViewBinder;
import app.wine.productcontents.MarkdownCollapseState;
import app.wine.productcontents.WineDisclaimerViewModel;

public class ProductContentBinding extends ProductContentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the view in slot 1 holds two includes of view_product_content_section
        // in slots 3 and 4, and the stub in slot 5 is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"view_product_content_section", "view_product_content_section"},
            new int[] {3, 4},
            new int[] {R.layout.view_product_content_section, R.layout.view_product_content_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_klarna_osm, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ProductContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are id 0 for the part-number flow and ids 1 and 2 for the two section
        // bindings, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (app.ui.binding.ViewProductContentSectionBinding) bindings[3]
            , (app.ui.binding.ViewProductContentSectionBinding) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        this.llMain.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The sections are registered as contained bindings, and executeBindings later drives them
        // through executeBindingsOn.
        setContainedBinding(this.sectionProductContents);
        setContainedBinding(this.sectionProductDescription);
        // The stub is wrapped in a ViewStubProxy. Setting this binding as its container lets the
        // stub's binding, once inflated, be executed from here.
        vsKlarnaOsm.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is included in every mask in executeBindings. Both sections are
                // invalidated as well, so their own views are also fully rebound.
                mDirtyFlags = 0x10L;
        }
        sectionProductContents.invalidateAll();
        sectionProductDescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either section counts as pending for this binding; the stub's binding is
        // not checked.
        if (sectionProductContents.hasPendingBindings()) {
            return true;
        }
        if (sectionProductDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false. A value of another type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((WineDisclaimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WineDisclaimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in both the 0x19 and 0x18 masks, so a new view model rereads the part
            // number and both section controllers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both sections get this binding's lifecycle owner, so they are bound to the same
        // lifecycle as the parent.
        sectionProductContents.setLifecycleOwner(lifecycleOwner);
        sectionProductDescription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 of each local field sets a bit: 0x1 for the part number, 0x2 for the
        // contents section and 0x4 for the description section.
        switch (localFieldId) {
            case 0 :
                return onPartNumberChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onContentsSectionChanged((app.ui.binding.ViewProductContentSectionBinding) object, fieldId);
            case 2 :
                return onDescriptionSectionChanged((app.ui.binding.ViewProductContentSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPartNumberChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> PartNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentsSectionChanged(app.ui.binding.ViewProductContentSectionBinding ContentsSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDescriptionSectionChanged(app.ui.binding.ViewProductContentSectionBinding DescriptionSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during the pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringResourcesLabelModuleProductItemIdMboundView2AndroidStringLabelModuleProductItemId = null;
        MarkdownCollapseState contentsSectionController = null;
        java.lang.String vmPartNumber = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmPartNumberJavaLangObjectNull = null;
        WineDisclaimerViewModel viewModel = mViewModel;
        MarkdownCollapseState descriptionSectionController = null;
        boolean booleanAppCelebration = false;

        // 0x19 = part number (0x1) + view model (0x8) + invalidateAll (0x10). 0x18 drops the
        // part-number bit, so a part-number emission alone does not refetch the section
        // controllers.
        if ((dirtyFlags & 0x19L) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel != null ? viewModel.contentsSection : null
                contentsSectionController = ((viewModel) != (null)) ? viewModel.getContentsSection() : null;
                // read viewModel != null ? viewModel.descriptionSection : null
                descriptionSectionController = ((viewModel) != (null)) ? viewModel.getDescriptionSection() : null;
            }

                // read viewModel != null ? viewModel.partNumber : null
                vmPartNumberJavaLangObjectNull = ((viewModel) != (null)) ? viewModel.getPartNumber() : null;

            // Local field 0 is re-registered with the current flow, and with no view model the
            // flow is null and the registration is cleared. The flow's value is then passed as the
            // format argument of label_module_product_item_id, even when it is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmPartNumberJavaLangObjectNull);

            // read vm.partNumber
            vmPartNumber = (vmPartNumberJavaLangObjectNull) != null ? vmPartNumberJavaLangObjectNull.getValue() : null;
            // read @string/label_module_product_item_id(vm.partNumber)
            javaLangStringResourcesLabelModuleProductItemIdMboundView2AndroidStringLabelModuleProductItemId = mboundView2.getResources().getString(R.string.label_module_product_item_id, vmPartNumber);
        }
        // AppFlavor.isCelebrationApp is read only on a full invalidation, so a later change in its
        // result is not picked up until invalidateAll runs again.
        if ((dirtyFlags & 0x10L) != 0) {
                // read AppFlavor.isCelebrationApp
                booleanAppCelebration = AppFlavor.isCelebrationApp();
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The background and both section titles depend on no bound variable, so they are
            // applied only when bit 0x10 is set. The titles are read from string resources on each
            // such pass.
            ViewBinder.setTornEdgesBackground(this.llMain, booleanAppCelebration);
                // read @string/label_module_product_contents_list_title(@string/label_module_product_contents_list_title)
                java.lang.String stringLabelModuleProductContentsListTitle = getRoot().getResources().getString(R.string.label_module_product_contents_list_title);
                // read @string/label_module_product_contents_description(@string/label_module_product_contents_description)
                java.lang.String stringLabelModuleProductContentsDescription = getRoot().getResources().getString(R.string.label_module_product_contents_description);
            this.sectionProductContents.setTitle(stringLabelModuleProductContentsListTitle);
            this.sectionProductDescription.setTitle(stringLabelModuleProductContentsDescription);
        }
        // This block uses the same 0x19 mask as the read, so the text set here is the string
        // formatted earlier in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

                // read @string/label_module_product_item_id(vm.partNumber)
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringResourcesLabelModuleProductItemIdMboundView2AndroidStringLabelModuleProductItemId);
        }
        // A null view model gives both sections a null controller.
        if ((dirtyFlags & 0x18L) != 0) {

            this.sectionProductContents.setController(contentsSectionController);
            this.sectionProductDescription.setController(descriptionSectionController);
        }
        // The sections run after their titles and controllers are set, so they bind the new values
        // in this same pass.
        executeBindingsOn(sectionProductContents);
        executeBindingsOn(sectionProductDescription);
        // The stub's binding exists only after inflation, and until then there is nothing to
        // execute.
        if (vsKlarnaOsm.getBinding() != null) {
            executeBindingsOn(vsKlarnaOsm.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.partNumber
        flag 1 (0x2L): contentsSection
        flag 2 (0x4L): descriptionSection
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
