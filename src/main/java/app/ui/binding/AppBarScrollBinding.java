/*
 * Binds a screen that stacks an included simple app bar above a scroll view holding a flex
 * container, and keeps the app bar's title in step with the title flow of a FeaturedViewModel.
 * Setters and flow callbacks only set bits in a shared dirty mask under the object lock and then
 * request a rebind. executeBindings later takes and clears that mask, re-reads the title when
 * needed, and then lets the included app bar binding run its own pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.home.featured.FeaturedViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class AppBarScrollBinding extends app.ui.binding.ModuleViewAllCalendarEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are tracked, and index 0 (the root) includes the app bar layout, whose
        // binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_app_bar_simple"}, new int[] {1}, new int[] {R.layout.view_app_bar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.flex_container, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // long field holding dirty flags
    private long mDirtyFlags = -1L;

    public AppBarScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy once and returns the 4 views or child bindings at the slots
        // set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields can be observed: field 0 is the app bar binding and field 1 is the
        // title flow registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (app.ui.binding.AppBarSimpleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves only the invalidate-all bit, so the first pass reads the view model even before
        // one is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, and 0x8 alone falls inside the 0xe mask, so the next pass
        // refreshes the title.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised and any other id returns false; a value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((FeaturedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeaturedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xe mask, so the next pass re-reads the title from the new
            // model and re-registers its flow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the constructor: 0 is the app bar binding and 1 is the title flow, and
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((app.ui.binding.AppBarSimpleBinding) object, fieldId);
            case 1 :
                return onTitleChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.ui.binding.AppBarSimpleBinding ViewModelToolbar, int fieldId) {
        // Only a whole-object change marks the field dirty; a single property id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableStateFlow<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views update sets
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeaturedViewModel viewModel = mViewModel;
        MutableStateFlow<String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;

        // Mask 0xe covers the title, the view model and invalidate-all, so a lone app bar change
        // (0x1) reaches only executeBindingsOn. For example, setViewModel leaves 0x4, and 0x4 &
        // 0xe is 4, so the title is re-read.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }


            // try to null-safe watch title
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitle);
            // With a null view model the flow is null, so the value stays null and the app bar
            // title is set to null.
            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbar.setTitle(viewModelTitleGetValue);
        }
        // This runs after setTitle so the app bar applies the new title in the same pass.
        executeBindingsOn(this.toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
