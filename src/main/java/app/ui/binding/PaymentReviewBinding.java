/*
 * Binds a checkout header: a Group of views is shown or hidden from a Boolean state flow on
 * CheckoutViewModel, and the delivery title is marked as an accessibility heading. Changes
 * reported for the flow set dirty bit 1, setViewModel sets bit 2 and invalidateAll sets bit 4.
 * executeBindings clears the bits and, when any of the three is set, re-registers the observer on
 * the current view model's flow before reading its value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.checkout.CheckoutViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class PaymentReviewBinding extends CheckoutHeaderBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final Group mboundView2;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delivery description is indexed by id; slots 0 to 2 hold the root and the two
        // bound views.
        sViewsWithIds.put(R.id.text_delivery_description, 3);
    }

    public PaymentReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentReviewBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A field count of 1 reserves observer slot 0 for the payment review state flow.
        super(bindingComponent, root, 1, (TextView)bindings[3], (TextView)bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (Group)bindings[2];
        mboundView2.setTag(null);
        textDeliveryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onPaymentReviewStateChanged(MutableStateFlow<Boolean> value, int fieldId) {
        // 0 stands for "all properties changed"
        if(fieldId != BR._all) {
            // Changes reported for a specific property id are ignored; only a whole-value change
            // marks the binding dirty.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Returning true tells the superclass that a rebind is needed.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckoutViewModel viewModel = mViewModel;
        // Mask 7 covers the flow bit 1, the view model bit 2 and the full-refresh bit 4, so a new
        // view model, a new flow value or invalidateAll each recompute the visibility.
        long stateDirty = dirtyFlags & 7L;
        boolean groupVisible = false;
        if(stateDirty != 0L) {
            MutableStateFlow<Boolean> paymentReviewState;
            if(viewModel != null) {
                paymentReviewState = viewModel.isPaymentReviewState();
            } else {
                paymentReviewState = null;
            }
            // Registering on every pass moves observation to the flow of the current view model;
            // with a null view model the slot is given a null flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, paymentReviewState);
            Boolean paymentReviewValue = paymentReviewState != null ? paymentReviewState.getValue() : null;
            // The group is shown only while not in the payment review state
            groupVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(paymentReviewValue)));
        }
        if(stateDirty != 0L) {
            ViewBinder.setVisible(mboundView2, groupVisible);
        }
        // The heading flag is applied only on a full refresh, bit 4, since it depends on no
        // variable.
        if((dirtyFlags & 4L) != 0L) {
            ViewBinder.setHeadingForAccessibility(textDeliveryTitle, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                // Local field 0 is the slot registered for the state flow in executeBindings.
                return onPaymentReviewStateChanged((MutableStateFlow<Boolean>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean isSet = true;
        if(BR.viewModel == variableId) {
            setViewModel(((CheckoutViewModel)object));
            return isSet;
        }
        isSet = false;
        return isSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
