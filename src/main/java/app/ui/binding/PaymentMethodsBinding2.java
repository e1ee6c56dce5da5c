/*
 * Binds a payment-method section to a PaymentViewModel using two of its Boolean state flows. One
 * flow sets the PayPal option's opacity and availability, and the other hides the payment-method
 * group once the gift-card discount is complete. Changes arrive through onFieldChange, which sets
 * bits in mDirtyFlags. executeBindings later takes and clears those bits under the lock, re-reads
 * only the flows whose bits are set, re-registers them and updates the matching views. Bit 1 is
 * the PayPal flow, 2 the gift-card flow, 4 a new view model and 8 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.deliverydetails.PaymentViewModel;
import app.ui.datepicker.PaymentMethodView;

import kotlinx.coroutines.flow.MutableStateFlow;

public class PaymentMethodsBinding2
extends ModuleQuickPaymentInformationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; each number is that view's slot in the
     * bindings array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 8 before any binding
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.view_background, 4);
        sViewsWithIds.put(R.id.cl_payment_type, 5);
        sViewsWithIds.put(R.id.space_payment_method_bottom, 6);
    }

    public PaymentMethodsBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots, 0 to 6: the root is at 0, tagged views at 1 to 3, and the id-mapped views
        // from sViewsWithIds at 4 to 6.
        this(dataBindingComponent, view, PaymentMethodsBinding2.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)7, (ViewDataBinding.IncludedLayouts)sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private PaymentMethodsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration ids 0 and 1 used in
        // executeBindings and onFieldChange.
        super(dataBindingComponent, view, 2, (ConstraintLayout)bindings[5], (Group)bindings[1], (Space)bindings[6], (TextView)bindings[2], (View)bindings[4], (PaymentMethodView)bindings[3]);
        this.groupPaymentMethods.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.mboundView0 = constraintLayout;
        this.mboundView0.setTag(null);
        this.textPaymentMethodTitle.setTag(null);
        this.viewPaypal.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Only a whole-value change (BR._all) counts; returning true tells the framework a rebind is
     * needed, and any other field id is ignored.
     */
    private boolean onGiftCardChanged(MutableStateFlow mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onShowPaypalChanged(MutableStateFlow mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentViewModel paymentViewModel = this.mViewModel;
        boolean bl = false;
        Boolean showPaypal = null;
        float f = 0.0f;
        // 15 covers all four bits, 13 (1|4|8) selects the PayPal flow and 14 (2|4|8) the gift-card
        // flow. Example: after setViewModel the dirty value is 4, so both flows are re-read, but
        // the heading tied to bit 8 is not reapplied.
        if ((dirtyFlags & 15L) != 0L) {
            long l3 = dirtyFlags & 13L;
            Boolean showPaypalValue;
            if (l3 != 0L) {
                MutableStateFlow<Boolean> mutableStateFlow = null;
                if (paymentViewModel != null) {
                    mutableStateFlow = paymentViewModel.isShowPaypalPaymentOption();
                }
                // Re-registering under id 0 moves the observer to the current view model's flow,
                // or drops it when the view model or flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mutableStateFlow);
                showPaypalValue = mutableStateFlow != null ? mutableStateFlow.getValue() : null;
                boolean bl2 = ViewDataBinding.safeUnbox(showPaypalValue);
                if (l3 != 0L) {
                    long l2;
                    if (bl2) {
                        l2 = 32L;
                        dirtyFlags = l2 | dirtyFlags;
                    } else {
                        l2 = 16L;
                        dirtyFlags = l2 | dirtyFlags;
                    }
                }
                // A null or false value dims the PayPal view to 0.4; only true gives full opacity.
                f = bl2 ? 1.0f : 0.4f;
            } else {
                showPaypalValue = null;
            }
            if ((dirtyFlags & 14L) != 0L) {
                MutableStateFlow<Boolean> giftCardFlow = null;
                if (paymentViewModel != null) {
                    giftCardFlow = paymentViewModel.isGiftCardDiscountComplete();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, giftCardFlow);
                Boolean giftCardComplete = giftCardFlow != null ? giftCardFlow.getValue() : null;
                // safeUnbox turns null into false, so a missing flow or value leaves the group
                // visible; the group is hidden only when the discount is complete.
                bl = ViewDataBinding.safeUnbox((Boolean)Boolean.valueOf(!ViewDataBinding.safeUnbox((Boolean)giftCardComplete)));
            }
            showPaypal = showPaypalValue;
        }
        if ((14L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.groupPaymentMethods, bl);
        }
        // Bit 8 is set only by invalidateAll, so the accessibility heading is applied once per
        // full rebind.
        if ((dirtyFlags & 8L) != 0L) {
            ViewBinder.setHeadingForAccessibility(this.textPaymentMethodTitle, true);
        }
        if ((dirtyFlags & 13L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.viewPaypal.setAlpha(f);
            }
            // Receives the raw Boolean, which is null when there is no view model or flow.
            ViewBinder.setPaymentMethodAvailable(this.viewPaypal, showPaypal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-rebind bit that
            // every update mask includes.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the ids passed to updateStateFlowRegistration; any other id
        // returns false.
        if (localFieldId == 0) {
            return this.onShowPaypalChanged((MutableStateFlow)object, fieldId);
        }
        if (localFieldId != 1) return false;
        return this.onGiftCardChanged((MutableStateFlow)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (BR.viewModel != variableId) return false;
        {
            this.setViewModel((PaymentViewModel)object);
        }
        return true;
    }

    @Override
    public void setViewModel(PaymentViewModel paymentViewModel) {
        this.mViewModel = paymentViewModel;
        synchronized (this) {
            // Bit 4 is in both flow masks, so the next executeBindings re-reads and re-registers
            // both flows for the new model.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
