/*
 * Binds the home screen to a HomeScreenViewModel: three boolean state flows from the view model
 * control the visibility of an error panel, a progress indicator and the scrolling content, and a
 * retry button calls back into the view model. Setting the view model marks bit 0x8, and each flow
 * emission marks its own bit through onFieldChange (0x1 error, 0x2 content, 0x4 loading); 0x10 is
 * the full refresh set by invalidateAll. executeBindings re-reads each flow, re-registers it in
 * its observed slot and updates only the views whose bits are pending. Clicks reach
 * _internalCallbackOnClick through a ClickForwarder held by this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.BR;

public class HomeContentBinding extends HomeScreenBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 hold layout and container views with no expressions; slots 0 to 4 are the
        // root and the bound views found by tag.
        sViewsWithIds.put(app.resources.R.id.app_bar_layout, 5);
        sViewsWithIds.put(app.resources.R.id.container_app_bar, 6);
        sViewsWithIds.put(app.resources.R.id.container_home_content, 7);
        sViewsWithIds.put(app.resources.R.id.container_user_bar, 8);
        sViewsWithIds.put(app.resources.R.id.container_gift_finder, 9);
        sViewsWithIds.put(app.resources.R.id.container_home_blocks, 10);
        sViewsWithIds.put(app.resources.R.id.container_assistance, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback168;

    public HomeContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12-slot array covers indices 0 to 11, the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3 because three state flows are observed, in slots 0 (error), 1
        // (content) and 2 (loading).
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        this.scrollHomeContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new app.ui.listeners.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c and 0x10),
                // so a full refresh re-reads all three flows and reattaches the click listener.
                mDirtyFlags = 0x10L;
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
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ui.home.HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.home.HomeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so swapping the view model re-reads all
            // three flows and moves each slot's registration to the new flows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateStateFlowRegistration; a slot outside 0 to 2
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHasContentChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onErrorChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsError, int fieldId) {
        // Only BR._all marks the error bit; returning true tells the base class the change needs a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasContentChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasContent, int fieldId) {
        // Same rule for the content flow in slot 1, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Same rule for the loading flow in slot 2, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a flow emitting mid-pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsError = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasContent = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasContentGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        ui.home.HomeScreenViewModel viewModel = mViewModel;

        // 0x1f is the union of every bit, so the reads below are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel != null ? viewModel.isError() : null
            if ((dirtyFlags & 0x19L) != 0) {
                    // Mask 0x19 is error (0x1), view model (0x8) or full refresh (0x10); a null
                    // view model yields a null flow.
                    viewModelIsError = viewModel != null ? viewModel.isError() : null;
                    // Re-registering the flow in slot 0 makes later emissions call onFieldChange
                    // with 0; passing null stops observing the previous flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsError);
                    // safeUnbox turns a null flow or a null value into false, so a missing view
                    // model passes false for the error panel.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsError != null ? viewModelIsError.getValue() : null);
            }

            // read viewModel != null ? viewModel.getHasContent() : null
            if ((dirtyFlags & 0x1aL) != 0) {
                    viewModelHasContent = viewModel != null ? viewModel.getHasContent() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasContent);
                    // Mask 0x1a pairs the content bit 0x2 with 0x8 and 0x10; registered in slot 1.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasContentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasContent != null ? viewModelHasContent.getValue() : null);
            }

            // read viewModel != null ? viewModel.isLoading() : null
            if ((dirtyFlags & 0x1cL) != 0) {
                    viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsLoading);
                    // Mask 0x1c pairs the loading bit 0x4 with 0x8 and 0x10; registered in slot 2.
                    // For example, an emission from only the loading flow gives dirty bits 0x4, so
                    // only this block and the progress indicator update run.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.support.ViewBinder.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorGetValue);
        }
        // The listener field never changes, so it is attached only on a full refresh rather than
        // on every view model or flow change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback168);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            app.support.ViewBinder.setVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same 0x1a mask as the content read above, so the scroll view's visibility
            // uses a value computed in this pass.
            app.support.ViewBinder.setVisible(this.scrollHomeContent, androidxDatabindingViewDataBindingSafeUnboxViewModelHasContentGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ui.home.HomeScreenViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because only one forwarder, id 1, exists; a click with no view
        // model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onLoadContents();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
