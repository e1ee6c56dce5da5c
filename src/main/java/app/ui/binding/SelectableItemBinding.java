/*
 * Binds a single CheckBox row to one flex delivery option and to the delivery-date view model. The
 * box's text is the option's default message, and the box is checked when the view model's
 * selected flow holds this same option object. Setters and the observed flow record bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits and
 * updates only the parts they touch. When the user toggles the box, CheckedChangeForwarder routes
 * the event to _internalCallbackOnCheckedChanged, which reports the option and its new checked
 * state to the view model.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cart.model.GetCalendarResponse;
import app.ui.listeners.CheckedChangeForwarder;
import app.ui.listeners.CheckedChangeForwarder.CheckedChangeCallback;
import ui.deliverydate.DeliveryDateContentViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.resources.BR;

public class SelectableItemBinding extends ItemFlexOptionBinding implements CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CheckBox mboundView0;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    // Bit 1: selected flow, bit 2: item, bit 4: view model, bit 8: full rebind
    private long mDirtyFlags;

    public SelectableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of one collects only the root CheckBox, which lands in
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CheckBox) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new CheckedChangeForwarder(this, 1);
        // Replaces the initial all-ones mask with the full-rebind bit 8, so the first pass sets
        // the text, the checked state and the listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 8 alone makes executeBindings redo every part,
            // because each of its masks includes 8.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can try other bindings; a variable of the wrong
        // type fails the cast.
        if (BR.item == variableId) {
            this.setItem((GetCalendarResponse.FlexDetailsOption) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((DeliveryDateContentViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.markSelectedDirty((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean markSelectedDirty(MutableStateFlow<GetCalendarResponse.FlexDetailsOption> mutableStateFlow, int fieldId) {
        // Only a whole-value change of the flow sets bit 1; any other field id returns false, so
        // no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GetCalendarResponse.FlexDetailsOption item = this.mItem;
        DeliveryDateContentViewModel viewModel = this.mViewModel;
        long flag0 = 15L & dirtyFlags;
        boolean shouldBeChecked = false;
        Spanned defaultMsg;
        if (flag0 != 0L) {
            // Example: if only the flow changed, dirtyFlags is 1 and 10 & 1 is 0, so the message
            // stays null; the text is left untouched too, because the same mask guards setText.
            defaultMsg = (10L & dirtyFlags) != 0L && item != null ? item.getDefaultMsg() : null;
            MutableStateFlow<GetCalendarResponse.FlexDetailsOption> modelSelected;
            if (viewModel != null) {
                modelSelected = viewModel.getSelected();
            } else {
                modelSelected = null;
            }

            // Observe the selection flow so that a new selection triggers a rebind
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelSelected);
            // Compares by reference, so an equal but distinct option object leaves the box
            // unchecked; a null item also matches a null selection or a missing view model.
            if ((modelSelected != null ? modelSelected.getValue() : null) == item) {
                shouldBeChecked = true;
            }
        } else {
            defaultMsg = null;
        }

        if (flag0 != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, shouldBeChecked);
        }

        if ((10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, defaultMsg);
        }

        if ((8L & dirtyFlags) != 0L) {
            // Installed only when bit 8 is set, not on item, view model or selection changes.
            CompoundButtonBindingAdapter.setListeners(this.mboundView0, this.mCallback1, null);
        }

    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        GetCalendarResponse.FlexDetailsOption item = this.mItem;
        DeliveryDateContentViewModel viewModel = this.mViewModel;
        // Toggles made before a view model is bound are dropped; the item passed on may still be
        // null.
        if (viewModel != null) {

            viewModel.onSelect(item, callbackArg_1);
        }
    }

    @Override
    public void setViewModel(@Nullable DeliveryDateContentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable GetCalendarResponse.FlexDetailsOption item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
