/*
 * Binds a gift-finder layout to a view model whose zip code controller reports loading, and which
 * also exposes an invalid-zip error and the selected occasion type as StateFlows. It also binds a
 * click listener for the occasion-type picker. Setters and flow callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits and updates only the views
 * whose masks match, then re-registers each flow it reads so that later emissions come back
 * through onFieldChange. Two included layouts are tied to this binding: invalidation, the
 * lifecycle owner, the pending check and execution all cascade to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.content.giftfinder.GiftFinderModuleViewModel;
import app.ui.location.SimpleLocationSelectorController;

import kotlinx.coroutines.flow.MutableStateFlow;

public class GiftFinderBinding extends GiftFinderBinding2 {

    /**
     * Under the root at index 0, the location selector include sits at binding index 3 and the
     * occasion-type include at index 4, out of 10 binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices 5 through 9, for views that mapBindings must find by id
     * rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_product_detail_location_selector", "view_occasion_type_option_selection"}, new int[]{3, 4}, new int[]{R.layout.view_product_detail_location_selector, R.layout.view_occasion_type_option_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_find_the_perfect_gift, 5);
        sViewsWithIds.put(R.id.tv_where_is_it_going, 6);
        sViewsWithIds.put(R.id.tv_what_occasion, 7);
        sViewsWithIds.put(R.id.view_gift_finder_space, 8);
        sViewsWithIds.put(R.id.btn_find_gifts, 9);
    }

    private final ConstraintLayout mboundView0;
    private final LinearProgressIndicator mboundView1;
    /**
     * Holds one bit per source of change: 1 occasion-type include, 2 loading flow, 4
     * location-selector include, 8 invalid-zip flow, 16 selected-occasion flow, 32 click listener,
     * 64 view model, 128 full invalidation. Outside the constructor it is read and written only
     * under synchronized(this).
     */
    private long mDirtyFlags;

    public GiftFinderBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and returns 10 views and included bindings, indexed
        // as sIncludes and sViewsWithIds describe. The private constructor then unpacks that
        // array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private GiftFinderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 5 as the local field count, one slot for each id from 0 to 4 that onFieldChange
        // dispatches. Indices 9, 5, 2, 7, 6, 4, 8 and 3 go to the superclass in its parameter
        // order.
        super(dataBindingComponent, view, 5, (Button) bindings[9], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (OccasionTypeOptionSelectionBinding) bindings[4], (Space) bindings[8], (LocationSelectorBinding2) bindings[3]);
        // Starts with every bit set. The invalidateAll call at the end then replaces this with
        // 128.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views, now that the views
        // are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInvalidZipcode.setTag(null);
        // Registers each included binding as contained in this one, so it takes part in this
        // binding's rebinding.
        setContainedBinding(this.viewGiftFinderOccasionType);
        setContainedBinding(this.viewGiftFinderZipcode);
        // Tags the root with this binding, so a later lookup on the root view returns this
        // instance.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) counts; any other field id returns false and leaves the
     * flags alone. Bit 16 makes the next pass re-read the flow and pass the selected occasion type
     * to the include.
     */
    private boolean onSelectedOccasionTypeChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * On a whole-object change of the included location selector, sets bit 4. Other field ids are
     * ignored.
     */
    private boolean onLocationSelectorChanged(LocationSelectorBinding2 locationSelectorBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 makes the next pass re-read the flow and update the invalid-zip text visibility.
     */
    private boolean onInvalidZipcodeErrorChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * On a whole-object change of the occasion-type include, sets bit 1. Other field ids are
     * ignored.
     */
    private boolean onOccasionTypeViewChanged(OccasionTypeOptionSelectionBinding occasionTypeOptionSelectionBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 makes the next pass re-read loading and update the progress indicator.
     */
    private boolean onLoadingChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long mChanged;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that lands while
            // views are being updated sets fresh bits. The next pass then handles it, so it is not
            // lost.
            mChanged = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean loading = false;
        boolean showInvalidZipcodeError = false;
        String selectedOccasionType = null;
        MutableStateFlow<String> selectedOccasionType_ = null;
        MutableStateFlow<Boolean> showInvalidZipcodeError_ = null;
        MutableStateFlow<Boolean> loading_ = null;
        SimpleLocationSelectorController zipCodeController = null;
        View.OnClickListener onOccasionTypeClicked = this.mOnOccasionTypeClicked;
        GiftFinderModuleViewModel mViewModel = this.mViewModel;
        // 160 is bits 32 and 128, so the listener is re-applied only after it was set or after a
        // full invalidation.
        long onOccasionTypeClickedDirty = mChanged & 160;
        // 218 combines 2, 8, 16, 64 and 128. For example, setViewModel alone leaves 64, which
        // passes this test and all three inner ones.
        if ((218 & mChanged) != 0) {
            // 194 is 2, 64 and 128. If the view model or its controller is null, loading_ stays
            // null.
            if ((mChanged & 194) != 0) {
                if (mViewModel != null) {
                    zipCodeController = mViewModel.getZipCodeController();
                }
                if (zipCodeController != null) {
                    loading_ = zipCodeController.isLoading();
                }
                // Registers the current flow as local field 1, so later emissions arrive at
                // onFieldChange case 1 and set bit 2. Passing null drops any earlier registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loading_);
                // safeUnbox turns a missing flow or a null value into false, and that false is
                // what setVisible receives.
                loading = ViewDataBinding.safeUnbox(loading_ != null ? loading_.getValue() : null);
            }
            // 200 is 8, 64 and 128. The flow is registered as field 3, which matches bit 8.
            if ((mChanged & 200) != 0) {
                if (mViewModel != null) {
                    showInvalidZipcodeError_ = mViewModel.getShowInvalidZipcodeError();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, showInvalidZipcodeError_);
                showInvalidZipcodeError = ViewDataBinding.safeUnbox(showInvalidZipcodeError_ != null ? showInvalidZipcodeError_.getValue() : null);
            }
            // 208 is 16, 64 and 128. The flow is registered as field 4, which matches bit 16. The
            // string stays null when there is no view model or flow.
            if ((mChanged & 208) != 0) {
                if (mViewModel != null) {
                    selectedOccasionType_ = mViewModel.getSelectedOccasionType();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, selectedOccasionType_);
                if (selectedOccasionType_ != null) {
                    selectedOccasionType = selectedOccasionType_.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so loading is applied only in a pass that has just
        // computed it.
        if ((194 & mChanged) != 0) {
            ViewBinder.setVisible(this.mboundView1, loading);
        }
        if ((mChanged & 200) != 0) {
            ViewBinder.setVisible(this.tvInvalidZipcode, showInvalidZipcodeError);
        }
        // The listener was read from the field before the masks were tested, so the value applied
        // is whatever setOnOccasionTypeClicked stored last.
        if (onOccasionTypeClickedDirty != 0) {
            this.viewGiftFinderOccasionType.setOnClick(onOccasionTypeClicked);
        }
        if ((208 & mChanged) != 0) {
            this.viewGiftFinderOccasionType.setOccasionType(selectedOccasionType);
        }
        // Runs both includes on every pass, whatever mChanged holds, so each applies its own
        // pending changes, such as the occasion type and listener just set on it.
        ViewDataBinding.executeBindingsOn(this.viewGiftFinderZipcode);
        ViewDataBinding.executeBindingsOn(this.viewGiftFinderOccasionType);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings runs them too.
        if (this.viewGiftFinderZipcode.hasPendingBindings()) {
            return true;
        }
        return this.viewGiftFinderOccasionType.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 128 is in every mask that executeBindings tests and
            // forces a full refresh anyway.
            this.mDirtyFlags = 128;
        }
        // Invalidates both includes as well, then requests a single rebind for the whole tree.
        this.viewGiftFinderZipcode.invalidateAll();
        this.viewGiftFinderOccasionType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Ids 1, 3 and 4 match the ids passed to updateStateFlowRegistration. Ids 0 and 2 are
        // handled as the two included bindings.
        switch (localFieldId) {
            case 0:
                return onOccasionTypeViewChanged((OccasionTypeOptionSelectionBinding) observable, fieldId);
            case 1:
                return onLoadingChanged((MutableStateFlow) observable, fieldId);
            case 2:
                return onLocationSelectorChanged((LocationSelectorBinding2) observable, fieldId);
            case 3:
                return onInvalidZipcodeErrorChanged((MutableStateFlow) observable, fieldId);
            case 4:
                return onSelectedOccasionTypeChanged((MutableStateFlow) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so their observations follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.viewGiftFinderZipcode.setLifecycleOwner(lifecycleOwner);
        this.viewGiftFinderOccasionType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOnOccasionTypeClicked(View.OnClickListener onClickListener) {
        // mOnOccasionTypeClicked is inherited from the superclass. Bit 32 makes the next pass hand
        // the listener to the occasion-type include.
        this.mOnOccasionTypeClicked = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.onOccasionTypeClicked);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two variable ids this binding accepts. Any other id gives
        // false, so the caller knows the variable was not consumed.
        if (BR.onOccasionTypeClicked == variableId) {
            setOnOccasionTypeClicked((View.OnClickListener) variable);
            return true;
        }
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((GiftFinderModuleViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(GiftFinderModuleViewModel giftFinderModuleViewModel) {
        // Bit 64 makes the next pass re-read and re-register all three flows from the new view
        // model, which replaces the registrations made for the previous one.
        this.mViewModel = giftFinderModuleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
