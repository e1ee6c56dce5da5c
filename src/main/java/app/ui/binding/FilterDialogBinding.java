/*
 * Binds a filter dialog layout to a ContentFilterFragment and a FilterViewModel using the AndroidX
 * data binding runtime. Setters and observable callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes a snapshot of those bits, clears them and refreshes only
 * the views whose inputs changed. The fragment's filterSize ObservableInt decides whether
 * mboundView1 shows, and the view model's filterCount StateFlow sets the reset button's label and
 * visibility. Both buttons route clicks through ClickForwarder to whatever fragment is set at
 * click time.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import ui.filter.ContentFilterFragment;
import ui.filter.FilterViewModel;

public class FilterDialogBinding extends ContentFilterModalBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the rv_filter id to slot 4 of the bindings array so mapBindings can find the
     * RecyclerView by its id; slots 0 to 3 are found through layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_filter, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FilterDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 through 4, are collected to match the casts in the private
        // constructor; the count and those indices must change together if the layout's bound
        // views change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for viewModel.filterCount and
        // slot 1 for fragment.filterSize, matching the ids in onFieldChange and the registration
        // calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The tags that mapBindings used to locate these views are cleared once each view is
        // stored.
        this.btnApply.setTag(null);
        this.btnReset.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickForwarder(this, 2);
        mCallback13 = new ClickForwarder(this, 1);
        // Marks everything dirty so the first executeBindings pass sets text, visibility and click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the catch-all bit that every section of
                // executeBindings tests, so this one bit forces a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false so the caller knows the variable was not
        // taken; a value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((ContentFilterFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ContentFilterFragment Fragment) {
        // Bit 0x4 makes the next pass re-read fragment.filterSize; clicks need no rebind because
        // _internalCallbackOnClick reads mFragment on each click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FilterViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read viewModel.filterCount and move the slot 0
        // registration to the new view model's flow.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the StateFlow and slot 1 the ObservableInt, as registered in
                // executeBindings; the casts rely on that pairing, and any other slot returns
                // false.
                return onFilterCountChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onFilterSizeChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onFilterCountChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelFilterCount, int fieldId) {
        // Only BR._all counts as a change; other field ids leave the flags alone, while true tells
        // the runtime a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterSizeChanged(androidx.databinding.ObservableInt FragmentFilterSize, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means bits set while views are being updated
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentFilterSizeSizeInt = 0;
        int fragmentFilterSizeSizeInt0 = 0;
        int viewModelFilterCountCount0 = 0;
        int viewModelFilterCountCount1 = 0;
        java.lang.Integer viewModelFilterCountCount2 = null;
        java.lang.String viewModelFilterCountCount3 = null;
        androidx.databinding.ObservableInt fragmentFilterSize = null;
        ContentFilterFragment fragment = mFragment;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelFilterCount = null;
        boolean fragmentFilterSizeSize01 = false;
        FilterViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFilterCountGet = null;
        boolean fragmentFilterSize02 = false;

        // 0x16 covers the catch-all, fragment and fragment.filterSize bits. Example: filterSize
        // holds 3, so 3 > 0 and mboundView1 becomes GONE; with 0, or with a null fragment or
        // filterSize leaving the int at 0, it becomes VISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {


                if (fragment != null) {
                    // read fragment.filterSize
                    fragmentFilterSize = fragment.getFilterSize();
                }
                // Called even with null so a previous filterSize stops being observed when the
                // fragment changes or is cleared.
                updateRegistration(1, fragmentFilterSize);


                if (fragmentFilterSize != null) {
                    // read fragment.filterSize.size
                    fragmentFilterSizeSizeInt = fragmentFilterSize.get();
                }


                // read fragment.filterSize.size() > 0
                fragmentFilterSizeSize01 = (fragmentFilterSizeSizeInt) > (0);
            if((dirtyFlags & 0x16L) != 0) {
                if(fragmentFilterSizeSize01) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read fragment.filterSize.size() > 0 ? View.GONE : View.VISIBLE
                fragmentFilterSizeSizeInt0 = ((fragmentFilterSizeSize01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x19 covers the catch-all, viewModel and viewModel.filterCount bits. Example: a count of
        // 2 shows the reset button; a null view model, flow or value unboxes to 0 and hides it.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterCount
                    viewModelFilterCount = viewModel.getFilterCount();
                }
                // Passing the possibly null flow switches slot 0 to the current view model's flow,
                // or drops the observation.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFilterCount);


                if (viewModelFilterCount != null) {
                    // read viewModel.filterCount.getValue()
                    viewModelFilterCountGet = viewModelFilterCount.getValue();
                }
                viewModelFilterCountCount2 = viewModelFilterCountGet;


                // read ViewDataBinding.safeUnbox(viewModel.filterCount.getValue())
                viewModelFilterCountCount1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterCountCount2);


                // read safeUnbox(viewModel.filterCount.getValue()) > 0
                fragmentFilterSize02 = (viewModelFilterCountCount1) > (0);
            if((dirtyFlags & 0x19L) != 0) {
                if(fragmentFilterSize02) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read btnReset.getResources()
                viewModelFilterCountCount3 = btnReset.getResources().getString(R.string.template_dialog_filter_reset_cta, viewModelFilterCountCount2);
            // read safeUnbox(viewModel.filterCount.getValue()) > 0 ? View.VISIBLE : View.GONE
            viewModelFilterCountCount0 = ((fragmentFilterSize02) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Label and visibility both depend only on filterCount, so they update under the same
            // bits; the label template receives the boxed count, which is null when no value was
            // read.
            TextViewBindingAdapter.setText(this.btnReset, viewModelFilterCountCount3);
            this.btnReset.setVisibility(viewModelFilterCountCount0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full invalidation because they never change; they
            // forward to whatever mFragment holds when clicked.
            this.btnApply.setOnClickListener(mCallback13);
            this.btnReset.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs under the filterSize bits alone, so a count change never touches this view.
            this.mboundView1.setVisibility(fragmentFilterSizeSizeInt0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        ContentFilterFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A null fragment drops the click in either case.
        switch(sourceId) {
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // fragment.onResetClicked()
                    fragment.onResetClicked();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // fragment.onApplyClicked()
                    fragment.onApplyClicked();
                }
                break;
            }
        }
    }
    // Listener Stubs
    private final android.view.View.OnClickListener mCallback14;
    /**
     * mCallback13 forwards apply clicks as source 1 and mCallback14 forwards reset clicks as
     * source 2.
     */
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterCount
        flag 1 (0x2L): fragment.filterSize
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): fragment.filterSize.size() > 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): fragment.filterSize.size() > 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): safeUnbox(viewModel.filterCount.getValue()) > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.filterCount.getValue()) > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
