/*
 * Binds a track-order form to a TrackOrderDialogViewModel. The form has three text inputs, the
 * TextInputLayouts that show their errors, and a find button. executeBindings reads the text and
 * errorMessage flows of each ValidatedField and the enableButton flow, registers each flow under a
 * local id 0–6, and pushes the values into the views. Flow emissions come back through
 * onFieldChange, which sets one bit of mDirtyFlags per id. setViewModel sets 0x80 and
 * invalidateAll sets 0x100, and executeBindings takes and clears these bits under the instance
 * lock. Typing flows the other way, through the three InverseBindingListeners, and a button click
 * calls onFindOrderDetailsClicked.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.trackorder.TrackOrderDialogViewModel;
import app.ui.location.ValidatedField;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

public class FindOrderBindingImpl extends ContentTrackOrderBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Error holders: mboundView1 shows the orderNumber error, mboundView3 the recipientsZipCode
     * error and mboundView5 the billingZipCode error, each passed through ViewBinder.setError.
     */
    @NonNull
    private final TextInputLayout mboundView1;
    @NonNull
    private final TextInputLayout mboundView3;
    @NonNull
    private final TextInputLayout mboundView5;
    @NonNull
    private final MaterialButton mboundView7;
    /**
     * Created once in the constructor and attached to the button only in a pass where bit 0x100 is
     * set, so it survives view model swaps.
     */
    @Nullable
    private final View.OnClickListener mCallback151;
    // InverseBindingListener
    @Nullable
    private InverseBindingListener editBillingZipcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edit text's current string into viewModel.billingZipCode.text. If the
            // view model, the field or its flow is null, the edit is silently dropped. A changed
            // value makes the flow emit, which returns through onFieldChange as id 1 (bit 0x2); an
            // equal value makes no emission.
            final String dataBindingInverseSetterPassportViewModelBillingZipCodeText = TextViewBindingAdapter.getTextString(editBillingZipcode);
            // mViewModel is read once into a local, so the null check and the calls below see the
            // same instance even if setViewModel runs meanwhile.
            app.ui.trackorder.TrackOrderDialogViewModel vm = mViewModel;
            if ((vm != null)) {
                final ValidatedField dataBindingVar0 = vm.getBillingZipCode();
                if (dataBindingVar0 != null) {
                    final MutableStateFlow<String> inFlow = dataBindingVar0.getText();
                    if (inFlow != null) {
                        inFlow.setValue(dataBindingInverseSetterPassportViewModelBillingZipCodeText);
                    }
                }
            }
        }
    };
    // InverseBindingListener
    @Nullable
    private InverseBindingListener editOrderNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the billing listener, but for viewModel.orderNumber.text; an emission
            // returns as id 3 (bit 0x8).
            final String dataBindingInverseSetterPassportViewModelOrderNumberText = TextViewBindingAdapter.getTextString(editOrderNumber);
            app.ui.trackorder.TrackOrderDialogViewModel vm = mViewModel;
            if ((vm != null)) {
                final ValidatedField dataBindingVar0 = vm.getOrderNumber();
                if (dataBindingVar0 != null) {
                    final MutableStateFlow<String> inFlow = dataBindingVar0.getText();
                    if (inFlow != null) {
                        inFlow.setValue(dataBindingInverseSetterPassportViewModelOrderNumberText);
                    }
                }
            }
        }
    };
    // InverseBindingListener
    @Nullable
    private InverseBindingListener editRecipientsZipcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for viewModel.recipientsZipCode.text; an emission returns as id 5 (bit
            // 0x20).
            final String dataBindingInverseSetterPassportViewModelRecipientsZipCodeText = TextViewBindingAdapter.getTextString(editRecipientsZipcode);
            app.ui.trackorder.TrackOrderDialogViewModel vm = mViewModel;
            if ((vm != null)) {
                final ValidatedField dataBindingVar0 = vm.getRecipientsZipCode();
                if (dataBindingVar0 != null) {
                    final MutableStateFlow<String> inFlow = dataBindingVar0.getText();
                    if (inFlow != null) {
                        inFlow.setValue(dataBindingInverseSetterPassportViewModelRecipientsZipCodeText);
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1–0x40 match flow ids 0–6 (bit = 1 << id), 0x80 means a new view model and 0x100 a
     * full rebind. The initial -1 is replaced by exactly 0x100 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Neither included layouts nor id-only views exist, so mapBindings only collects the eight
        // views bound by this layout.
        final ViewDataBinding.IncludedLayouts includes = null;
        final SparseIntArray viewsWithIds = null;
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    public FindOrderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 8 is the size of the bindings array, which holds indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FindOrderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Seven is the number of observed flows (ids 0–6). Indices 6, 2 and 4 are the billing zip,
        // order number and recipients zip edit texts; 0 is the root, 1, 3 and 5 are the layouts
        // and 7 is the button.
        super(bindingComponent, root, 7,
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[4]);
        // Each view's tag is cleared once the view has been located in the bindings array.
        this.editBillingZipcode.setTag(null);
        this.editOrderNumber.setTag(null);
        this.editRecipientsZipcode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new ClickForwarder(this, 1);
        // Schedules the first pass with bit 0x100, which attaches the listeners and reads every
        // flow even while mViewModel is still null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged, so callers can tell the variable did not belong here.
        boolean variableSet = true;
        // 113 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.trackorder.TrackOrderDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrackOrderDialogViewModel ViewModel) {
        // Bit 0x80 is part of every read mask in executeBindings, so the next pass re-reads and
        // re-registers all seven flows against the new model, or against null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int index, final View view) {
        // index and view are ignored, so any click routed here calls onFindOrderDetailsClicked.
        // With no view model, the click does nothing.
        final app.ui.trackorder.TrackOrderDialogViewModel viewModel = mViewModel;

        if ((viewModel != null)) {
            viewModel.onFindOrderDetailsClicked();
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object inFlow, final int inChangeId) {
        // The ids must match the ones passed to updateStateFlowRegistration in executeBindings;
        // for example, id 4 is enableButton. Unknown ids return false, meaning no rebind.
        switch (localFieldId) {
            case 0: {
                return onOrderNumberErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) inFlow, inChangeId);
            }
            case 1: {
                return onBillingZipCodeTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) inFlow, inChangeId);
            }
            case 2: {
                return onRecipientsZipCodeErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) inFlow, inChangeId);
            }
            case 3: {
                return onOrderNumberTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) inFlow, inChangeId);
            }
            case 4: {
                return onEnableButtonChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) inFlow, inChangeId);
            }
            case 5: {
                return onRecipientsZipCodeTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) inFlow, inChangeId);
            }
            case 6: {
                return onBillingZipCodeErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) inFlow, inChangeId);
            }
        }
        return false;
    }

    private boolean onOrderNumberErrorChanged(final kotlinx.coroutines.flow.StateFlow<java.lang.String> inFlow, final int inChangeId) {
        // Only change id 0 counts. It sets bit 0x1 and returns true, which signals that a rebind
        // is needed; any other change id returns false without touching the flags.
        if (inChangeId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBillingZipCodeTextChanged(final kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inFlow, final int inChangeId) {
        if (inChangeId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecipientsZipCodeErrorChanged(final kotlinx.coroutines.flow.StateFlow<java.lang.String> inFlow, final int inChangeId) {
        if (inChangeId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onOrderNumberTextChanged(final kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inFlow, final int inChangeId) {
        if (inChangeId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnableButtonChanged(final kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> inFlow, final int inChangeId) {
        if (inChangeId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecipientsZipCodeTextChanged(final kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inFlow, final int inChangeId) {
        if (inChangeId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onBillingZipCodeErrorChanged(final kotlinx.coroutines.flow.StateFlow<java.lang.String> inFlow, final int inChangeId) {
        if (inChangeId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        app.ui.location.ValidatedField recipientsZipCode = null;
        java.lang.String recipientsZipCodeTextKrValue = null;
        app.ui.location.ValidatedField orderNumberKr = null;
        app.ui.location.ValidatedField billingZipCodeKr = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> enableButtonTrueKrFalseIsNul = null;
        java.lang.String recipientsZipCodeErrorValue = null;
        boolean booleanValueUnboxEnableButtonTrueKrFalse = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> recipientsZipCodeError = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> recipientsZipCodeTextKr = null;
        app.ui.trackorder.TrackOrderDialogViewModel viewModel = mViewModel;
        java.lang.String billingZipCodeErrorValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> billingZipCodeError = null;
        java.lang.String orderNumberTextKrValue = null;
        java.lang.String billingZipCodeTextKrValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> orderNumberError = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> billingZipCodeTextKr = null;
        java.lang.String orderNumberErrorValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> orderNumberTextKr = null;

        // 0x1ff covers all nine bits. Each inner mask combines 0x180 (new view model or full
        // rebind) with the bits of the flows it reads.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1a4 = 0x100 | 0x80 | 0x20 | 0x4: the recipientsZipCode field is fetched only when
            // its text (0x20) or error (0x4) flow is about to be re-read.
            if ((dirtyFlags & 0x1a4L) != 0) {
                // 读取 viewModel.recipientsZipCode
                if (viewModel != null) {
                    recipientsZipCode = viewModel.getRecipientsZipCode();
                } else {
                    recipientsZipCode = null;
                }


                if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.recipientsZipCode.errorMessage
                    recipientsZipCodeError = ((recipientsZipCode) != (null)) ? recipientsZipCode.getErrorMessage() : null;
                    // Ties flow id 2 to this flow, so its emissions reach onFieldChange. Passing
                    // null when the chain is broken leaves nothing observed under that id.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, recipientsZipCodeError);

                    if ((recipientsZipCodeError) != (null)) {
                        recipientsZipCodeErrorValue = recipientsZipCodeError.getValue();
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.recipientsZipCode.text
                    recipientsZipCodeTextKr = ((recipientsZipCode) != (null)) ? recipientsZipCode.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, recipientsZipCodeTextKr);


                    if ((recipientsZipCodeTextKr) != (null)) {
                        // read viewModel.recipientsZipCode.text.value
                        recipientsZipCodeTextKrValue = recipientsZipCodeTextKr.getValue();
                    }
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {

                // read viewModel.enableButton
                enableButtonTrueKrFalseIsNul = (viewModel != null) ? viewModel.getEnableButton() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, enableButtonTrueKrFalseIsNul);


                // A null flow keeps the default false, so the button is disabled when there is no
                // view model.
                if ((enableButtonTrueKrFalseIsNul) != (null)) {
                    // read viewModel.enableButton.value

                    booleanValueUnboxEnableButtonTrueKrFalse = ViewDataBinding.safeUnbox(enableButtonTrueKrFalseIsNul.getValue());
                }
            }
            // Example: typing into billing zip sets 0x2. Then 0x1c2 and 0x182 match, so the text
            // is re-read, while 0x1c0 fails, so the billing error flow is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0x1c2L) != 0) {

                // read viewModel.billingZipCode
                if (viewModel != null) {
                    billingZipCodeKr = viewModel.getBillingZipCode();
                } else {
                    billingZipCodeKr = null;
                }


                if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.billingZipCode.text
                    billingZipCodeTextKr = ((billingZipCodeKr) != (null)) ? billingZipCodeKr.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, billingZipCodeTextKr);


                    if ((billingZipCodeTextKr) != (null)) {
                        // read viewModel.billingZipCode.text.value
                        billingZipCodeTextKrValue = billingZipCodeTextKr.getValue();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.billingZipCode.errorMessage
                    billingZipCodeError = ((billingZipCodeKr) != (null)) ? billingZipCodeKr.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, billingZipCodeError);

                    if ((billingZipCodeError) != (null)) {
                        billingZipCodeErrorValue = billingZipCodeError.getValue();
                    }
                }
            }
            // 0x189 = 0x180 | 0x8 | 0x1, so orderNumber is fetched for its text (id 3) or error
            // (id 0) change.
            if ((dirtyFlags & 0x189L) != 0) {
                // 读取 viewModel.orderNumber
                if (viewModel != null) {
                    orderNumberKr = viewModel.getOrderNumber();
                } else {
                    orderNumberKr = null;
                }


                if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.orderNumber.errorMessage
                    orderNumberError = ((orderNumberKr) != (null)) ? orderNumberKr.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, orderNumberError);

                    if ((orderNumberError) != (null)) {
                        orderNumberErrorValue = orderNumberError.getValue();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.orderNumber.text
                    orderNumberTextKr = ((orderNumberKr) != (null)) ? orderNumberKr.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, orderNumberTextKr);

                    if ((orderNumberTextKr) != (null)) {
                        // read viewModel.orderNumber.text.value
                        orderNumberTextKrValue = orderNumberTextKr.getValue();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {

            // Views are written only after all reads, and each write uses the same mask as its
            // read. A view whose bits are clear keeps its current content.
            TextViewBindingAdapter.setText(this.editBillingZipcode, billingZipCodeTextKrValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only under 0x100, which invalidateAll sets. The three text watchers and the
            // click listener are attached without being rebuilt on every change.
            TextViewBindingAdapter.setTextWatcher(this.editBillingZipcode, null, null, null, editBillingZipcodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editOrderNumber, null, null, null, editOrderNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editRecipientsZipcode, null, null, null, editRecipientsZipcodeandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback151);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.editOrderNumber, orderNumberTextKrValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.editRecipientsZipcode, recipientsZipCodeTextKrValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // A null message, from a missing field, flow or value, is passed on as is.
            ViewBinder.setError(this.mboundView1, orderNumberErrorValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewBinder.setError(this.mboundView3, recipientsZipCodeErrorValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewBinder.setError(this.mboundView5, billingZipCodeErrorValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Only 0x10 or 0x180 reach this line; the value is the unboxed enableButton value,
            // false when it was null.
            this.mboundView7.setEnabled(booleanValueUnboxEnableButtonTrueKrFalse);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set, including the 0x100 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x100 is in every mask in executeBindings, so it alone
            // forces every read and write, and any other bits add nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
