/*
 * Drives the bottom navigation's visibility from two state flows on a MainActivityViewModel.
 * Setting the view model, a change in either observed flow, or invalidateAll each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads the flows and renews their registrations. It shows bottomNav only when the global
 * component visibility value is 0 and the keyboard flow holds true. Registration slot 0 is the
 * keyboard flow and slot 1 the visibility flow, matching the cases in onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.resources.MainActivityViewModel;

public class MainNavBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the nav host container is looked up by id, and mapBindings puts it in slot 2; the
        // root and the bottom nav fill slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_nav_host, 2);
    }

    public MainNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Clear the binding tags that mapBindings used to find these views, then tag the root with
        // this binding.
        this.bottomNav.setTag(null);
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, dropping the
                // all-ones start value so that only bit 0x8 remains and forces a full pass.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model; notifyPropertyChanged then tells listeners of this
            // binding that viewModel changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration, 0 for the keyboard flow
        // and 1 for the visibility flow; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onKeyBoardHiddenChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onGlobalComponentVisibilityChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onKeyBoardHiddenChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> KeyBoardHidden, int fieldId) {
        // Only a whole-value change (BR._all) dirties the binding; any other field id returns
        // false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGlobalComponentVisibilityChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> GlobalComponentVisibility, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bottomNavVisibility = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelKeyBoardHidden = null;
        boolean viewModelKeyBoardHiddenGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelGlobalComponentVisibility = null;
        boolean viewModelGlobalComponentVisibilityInt0 = false;
        MainActivityViewModel viewModel = mViewModel;

        // 0xf covers all four source bits, so any change re-reads the visibility flow and renews
        // its registration, passing a null flow when viewModel is null.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.globalComponentVisibility
                        viewModelGlobalComponentVisibility = viewModel.getGlobalComponentVisibility();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelGlobalComponentVisibility);

                // read viewModel.globalComponentVisibility.value == 0
                viewModelGlobalComponentVisibilityInt0 = ViewDataBinding.safeUnbox(viewModelGlobalComponentVisibility != null ? viewModelGlobalComponentVisibility.getValue() : null) == 0;
            // safeUnbox turns a null flow or value into 0, so a missing view model counts as
            // visible here; bit 0x20 then requests the keyboard read below, while 0x10 skips it.
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelGlobalComponentVisibilityInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

                    // Runs only when the visibility value is 0; otherwise the keyboard flow is
                    // neither read nor re-registered in this pass, and its value stays false.
                    if (viewModel != null) {
                        // read viewModel.keyBoardHidden
                        viewModelKeyBoardHidden = viewModel.isKeyBoardHidden();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelKeyBoardHidden);

                // read viewModel.keyBoardHidden.value
                viewModelKeyBoardHiddenGetValue = ViewDataBinding.safeUnbox(viewModelKeyBoardHidden != null ? viewModelKeyBoardHidden.getValue() : null);
        }
        // Example: visibility 0 with keyboard true gives true; visibility 8 gives false without
        // reading the keyboard; a null view model gives visibility 0 but keyboard false, so the
        // bar is hidden.
        if ((dirtyFlags & 0xfL) != 0) {

                // the bottom navigation shows only while global components are visible and the keyboard is hidden
                bottomNavVisibility = viewModelGlobalComponentVisibilityInt0 ? viewModelKeyBoardHiddenGetValue : false;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBinder.setVisible(this.bottomNav, bottomNavVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyBoardHidden
        flag 1 (0x2L): viewModel.globalComponentVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.globalComponentVisibility.value != 0
        flag 5 (0x20L): viewModel.globalComponentVisibility.value == 0
    flag mapping end*/
}
