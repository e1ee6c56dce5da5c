/*
 * Binds the cancel-order screen's views to a CancelOrderViewModel through five state flows: a
 * maximum character count, a character count, a flag that shows the custom reason input, the
 * reason text and a flag that enables the confirm button. Setters and flow-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates just the views whose bits were set. Text typed into the reason
 * field flows back into the view model through an inverse listener, and a tap on the confirm
 * button calls onOrderCancelClicked.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.datepicker.SelectionFieldView;
import app.ui.cancelorder.CancelOrderViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class CancelOrderBinding extends CancelOrderScreenBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Two-way half of the reason field: on each text change it copies the field's text into the
     * view model's cancelReasonMessage flow, and does nothing when there is no view model or that
     * flow is null.
     */
    private InverseBindingListener editCancelOrderReasonandroidTextAttrChanged;

    /**
     * One bit per input: bits 0 to 4 for the flows registered under the same local ids, bit 5 for
     * the view model, bit 6 for a full rebind; every group mask tested in executeBindings includes
     * bits 5 and 6.
     */
    private long mDirtyFlags;

    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * Single click listener for the confirm button, attached only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback135;

    static {
        sIncludes = null;
        // Views without a binding tag are found by id and land in slots 5 to 10 of the bindings
        // array; slots 0 to 4 hold the tagged views.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.container_app_bar, 5);
        sViewsWithIds.put(R.id.scroll_checkout, 6);
        sViewsWithIds.put(R.id.guideline_left, 7);
        sViewsWithIds.put(R.id.guideline_right, 8);
        sViewsWithIds.put(R.id.text_cancel_order_description, 9);
        sViewsWithIds.put(R.id.selection_cancel_reason, 10);
    }

    public CancelOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: 0 to 4 come from binding tags, 5 to 10 from the id table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private CancelOrderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the flow ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, view, 5, (Button) bindings[4], (FragmentContainerView) bindings[5], (TextInputEditText) bindings[2], (Guideline) bindings[7], (Guideline) bindings[8], (NestedScrollView) bindings[6], (SelectionFieldView) bindings[10], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[1]);
        editCancelOrderReasonandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String cancelReasonMessage = TextViewBindingAdapter.getTextString(CancelOrderBinding.this.editCancelOrderReason);
                CancelOrderViewModel cancelOrderViewModel = CancelOrderBinding.this.mViewModel;
                if (cancelOrderViewModel != null) {
                    MutableStateFlow<String> cancelReasonMessageFlow = cancelOrderViewModel.getCancelReasonMessage();
                    if (cancelReasonMessageFlow != null) {
                        cancelReasonMessageFlow.setValue(cancelReasonMessage);
                    }
                }
            }
        };
        // The all-ones value is replaced at once by invalidateAll below, which leaves only the
        // full-rebind bit set.
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        buttonConfirmCancelOrder.setTag(null);
        editCancelOrderReason.setTag(null);
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        textCancelOrderReason.setTag(null);
        textCancelOrderTitle.setTag(null);
        setRootTag(view);
        // Source id 1 is passed along, but _internalCallbackOnClick does not read it because this
        // is the only click callback.
        mCallback135 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    /**
     * Like the four handlers below, it marks its own dirty bit only when the whole value changed
     * (BR._all) and returns true so the base class schedules a rebind; any other field id is
     * ignored and returns false.
     */
    private boolean onCancelButtonEnabledChanged(MutableStateFlow<Boolean> mutableStateFlow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onCancelReasonMessageChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onMaxCharCountChanged(MutableStateFlow<Integer> mutableStateFlow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onShowCustomCancelReasonChanged(MutableStateFlow<Boolean> mutableStateFlow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onCharCountChanged(StateFlow<Integer> stateFlow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Ignores sourceId and view; with no view model bound, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CancelOrderViewModel cancelOrderViewModel = this.mViewModel;
        if (cancelOrderViewModel != null) {
            cancelOrderViewModel.onOrderCancelClicked();
        }
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a change arriving during this pass sets
     * fresh bits and requests another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CancelOrderViewModel cancelOrderViewModel = this.mViewModel;
        int maxLength;
        String counterText;
        String cancelReasonMessageValue;
        boolean cancelButtonEnabledValue;
        boolean showCustomCancelReasonValue;
        // Bits 0-4 follow the view model's flows, bit 5 the view model itself, bit 6 a full rebind.
        if ((dirtyFlags & 127) != 0) {
            // The counter needs both counts, so this block reruns when either flow (bits 0 and 4),
            // the view model or a full rebind is dirty; the flows are re-registered each time so a
            // new view model's flows replace the old ones, and a null flow drops the registration.
            if ((dirtyFlags & 113) != 0) {
                MutableStateFlow<Integer> maxCharCount;
                StateFlow<Integer> charCount;
                if (cancelOrderViewModel != null) {
                    maxCharCount = cancelOrderViewModel.getMaxCharCount();
                    charCount = cancelOrderViewModel.getCharCount();
                } else {
                    maxCharCount = null;
                    charCount = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, maxCharCount);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, charCount);
                Integer maxCharCountValue = maxCharCount != null ? maxCharCount.getValue() : null;
                Integer charCountValue = charCount != null ? charCount.getValue() : null;
                // The max length depends only on bit 0 plus the view-model and full-rebind bits.
                // When only the character count changed, say from 11 to 12, maxLength stays 0 here
                // but is not applied, because the setMaxLength guard below uses the same mask 97.
                // A null maximum unboxes to 0.
                maxLength = (dirtyFlags & 97) != 0 ? ViewDataBinding.safeUnbox(maxCharCountValue) : 0;
                // Formats the template with the current count first and the maximum second, for
                // example 12 and 200; either argument is null when there is no view model.
                counterText = textCancelOrderReason.getResources().getString(R.string.template_dialog_gift_message_counter, charCountValue, maxCharCountValue);
            } else {
                counterText = null;
                maxLength = 0;
            }
            if ((dirtyFlags & 98) != 0) {
                // A missing view model or a null value unboxes to false, which hides both reason
                // views below.
                MutableStateFlow<Boolean> showCustomCancelReason = cancelOrderViewModel != null ? cancelOrderViewModel.isShowCustomCancelReason() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, showCustomCancelReason);
                showCustomCancelReasonValue = ViewDataBinding.safeUnbox(showCustomCancelReason != null ? showCustomCancelReason.getValue() : null);
            } else {
                showCustomCancelReasonValue = false;
            }
            if ((dirtyFlags & 100) != 0) {
                MutableStateFlow<String> cancelReasonMessage = cancelOrderViewModel != null ? cancelOrderViewModel.getCancelReasonMessage() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cancelReasonMessage);
                cancelReasonMessageValue = cancelReasonMessage != null ? cancelReasonMessage.getValue() : null;
            } else {
                cancelReasonMessageValue = null;
            }
            if ((dirtyFlags & 104) != 0) {
                MutableStateFlow<Boolean> isCancelButtonEnabled = cancelOrderViewModel != null ? cancelOrderViewModel.isCancelButtonEnabled() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, isCancelButtonEnabled);
                cancelButtonEnabledValue = ViewDataBinding.safeUnbox(isCancelButtonEnabled != null ? isCancelButtonEnabled.getValue() : null);
            } else {
                cancelButtonEnabledValue = false;
            }
        } else {
            showCustomCancelReasonValue = false;
            counterText = null;
            cancelButtonEnabledValue = false;
            maxLength = 0;
            cancelReasonMessageValue = null;
        }
        // Each view update uses the same mask as the branch that computed its value, so the
        // defaults set in skipped branches never reach a view.
        if ((dirtyFlags & 104) != 0) {
            buttonConfirmCancelOrder.setEnabled(cancelButtonEnabledValue);
        }
        // The listener, text watcher and heading flag do not depend on the data, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 64) != 0) {
            buttonConfirmCancelOrder.setOnClickListener(mCallback135);
            // Installing the inverse listener here wires typed text back into the flow; that flow
            // update then sets bit 2 and rebinds the field's text.
            TextViewBindingAdapter.setTextWatcher(editCancelOrderReason, null, null, null, editCancelOrderReasonandroidTextAttrChanged);
            ViewBinder.setHeadingForAccessibility(textCancelOrderTitle, true);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setMaxLength(editCancelOrderReason, maxLength);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(editCancelOrderReason, cancelReasonMessageValue);
        }
        if ((dirtyFlags & 98) != 0) {
            // The input and its counter share one visibility flag.
            ViewBinder.setVisible(editCancelOrderReason, showCustomCancelReasonValue);
            ViewBinder.setVisible(textCancelOrderReason, showCustomCancelReasonValue);
        }
        if ((dirtyFlags & 113) != 0) {
            TextViewBindingAdapter.setText(textCancelOrderReason, counterText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 6 is enough because every mask tested in executeBindings includes
            // it.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Local ids match the registration ids used in executeBindings; id 4 is the read-only
     * character count, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onMaxCharCountChanged((MutableStateFlow) object, fieldId);
        }
        if (localFieldId == 1) {
            return onShowCustomCancelReasonChanged((MutableStateFlow) object, fieldId);
        }
        if (localFieldId == 2) {
            return onCancelReasonMessageChanged((MutableStateFlow) object, fieldId);
        }
        if (localFieldId == 3) {
            return onCancelButtonEnabledChanged((MutableStateFlow) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onCharCountChanged((StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the view model variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((CancelOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CancelOrderViewModel cancelOrderViewModel) {
        this.mViewModel = cancelOrderViewModel;
        synchronized (this) {
            // Bit 5 forces every flow to be re-read and re-registered against the new model on the
            // next pass; a null model disables the button and hides the reason views.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
