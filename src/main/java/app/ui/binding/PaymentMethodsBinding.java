/*
 * Binds the payment methods layout to a PaymentViewModel and an AddressEntryDialogViewModel, and
 * forwards both into the included payment form binding. Each setter and each observed StateFlow
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock. It re-reads and re-registers only the flows whose own bit, the viewModel
 * bit or the full-refresh bit is set, and pushes the results to the views. Flow emissions reach
 * onFieldChange by local field id, which maps each back to its bit. The included form is
 * invalidated, given the lifecycle owner and executed together with this binding.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.PaymentMethodView;
import app.ui.deliverydetails.PaymentViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class PaymentMethodsBinding extends PaymentInformationModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen binding slots; slot 0, the root, includes view_payment_form, and that child
        // binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"view_payment_form"},
                new int[]{8},
                new int[]{R.Layout.view_payment_form}
        );
        // Views located by id rather than by binding tag are mapped to slots 9 through 15, so
        // mapBindings places them in the same 16-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.text_payment_description, 9);
        sViewsWithIds.put(R.Id.view_background, 10);
        sViewsWithIds.put(R.Id.cl_payment_type, 11);
        sViewsWithIds.put(R.Id.view_credit_debit, 12);
        sViewsWithIds.put(R.Id.view_gpay, 13);
        sViewsWithIds.put(R.Id.view_quick_pass, 14);
        sViewsWithIds.put(R.Id.space_delivery_date_bottom, 15);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-work bits: 0x1 isShowVenmoPaymentOption, 0x2 isShowKlarnaPaymentView, 0x4
     * isGiftCardDiscountComplete, 0x8 isShowKlarnaPaymentOption, 0x10 the included form, 0x20
     * isShowPaypalPaymentOption, 0x40 addressEntryViewModel, 0x80 viewModel, 0x100 full refresh.
     * Always read and written under this object's monitor.
     */
    private long mDirtyFlags;

    public PaymentMethodsBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings
    ) {
        // The 6 is the number of observable local field ids, 0 to 5, dispatched by onFieldChange.
        // Each cast fixes which array slot feeds which view field, so the slot numbers must agree
        // with sIncludes, sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 6,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.fragment.app.FragmentContainerView) bindings[7],
                (androidx.constraintlayout.widget.Group) bindings[1],
                (Space) bindings[15],
                (TextView) bindings[9], (TextView) bindings[3],
                (TextView) bindings[2], (View) bindings[10],
                (PaymentMethodView) bindings[12],
                (PaymentMethodView) bindings[13],
                (PaymentMethodView) bindings[6],
                (PaymentFormBinding) bindings[8],
                (PaymentMethodView) bindings[4],
                (PaymentMethodView) bindings[14],
                (PaymentMethodView) bindings[5]
        );
        // Overwritten by invalidateAll at the end of the constructor, which leaves only the
        // full-refresh bit 0x100.
        mDirtyFlags = -1L;
        containerKlarnaPaymentInformation.setTag(null);
        groupPaymentMethods.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        textPaymentMethodTitle.setTag(null);
        textPaymentTitle.setTag(null);
        viewKlarna.setTag(null);
        // The included form is registered as a contained binding instead of having its tag cleared
        // like the plain views.
        setContainedBinding(this.viewPaymentForm);
        viewPaypal.setTag(null);
        viewVenmo.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x100, which satisfies every mask tested in
        // executeBindings, so every view gets an initial value.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Boolean isShowVenmoPaymentOption = null;
        StateFlow<Boolean> showKlarnaPaymentViewGetValue = null;
        boolean isGiftCardDiscountComplete = false;
        StateFlow<Boolean> showVenmoPaymentOptionGetValue = null;
        float alpha = 0;
        Boolean visibleIsGiftCardDiscountCompleteGetValue_1 = null;
        MutableStateFlow<Boolean> showKlarnaPaymentOptionGetValue = null;
        MutableStateFlow<Boolean> isShowPaypalOptionGetValue = null;
        Boolean isShowPaypalPaymentOption = null;
        boolean visibleIsGiftCardDiscountComplete = false;
        boolean isShowKlarnaPaymentView = false;
        // Both models are copied to locals so the whole pass works on one pair; a setter that runs
        // meanwhile sets its bit for the next pass.
        AddressEntryDialogViewModel addressEntryViewModel = mAddressEntryViewModel;
        PaymentViewModel viewModel = mViewModel;
        long dirtyFlags;
        // Take and clear the bits together; a change arriving after this point sets fresh bits and
        // is handled by a later pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1af covers every flow bit, the viewModel bit and the full-refresh bit but not 0x10 or
        // 0x40. A change only to the included form or the address model therefore skips all flow
        // reading.
        if ((dirtyFlags & 0x1afL) != 0) {

            // Mask 0x181 is the venmo flow bit plus viewModel and full refresh; a new view model
            // must be re-read here because its flows are different objects.
            if ((dirtyFlags & 0x181L) != 0) {

                // Registering the flow under local id 0 is what routes its later emissions to
                // onShowVenmoOptionChanged.
                if (viewModel != null) {
                    // read viewModel.isShowVenmoPaymentOption
                    showVenmoPaymentOptionGetValue = viewModel.isShowVenmoPaymentOption();
                }
                //  read viewModel.isShowVenmoPaymentOption.getValue()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, showVenmoPaymentOptionGetValue);

                // Kept as a nullable Boolean rather than unboxed, so setPaymentMethodAvailable
                // receives null when the model, the flow or its value is absent.
                if (showVenmoPaymentOptionGetValue != null) {
                    // read viewModel.isShowVenmoPaymentOption.getValue()
                    isShowVenmoPaymentOption = showVenmoPaymentOptionGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowKlarnaPaymentView
                    showKlarnaPaymentViewGetValue = viewModel.isShowKlarnaPaymentView();
                }
                //  read viewModel.isShowKlarnaPaymentView.getValue()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, showKlarnaPaymentViewGetValue);

                // safeUnbox turns a missing flow or a null value into false, so setVisible always
                // gets a primitive flag.
                if (showKlarnaPaymentViewGetValue == null) {
                    //  read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowKlarnaPaymentView.getValue())
                    isShowKlarnaPaymentView = safeUnbox((Boolean) null);
                } else {
                    //  read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowKlarnaPaymentView.getValue())
                    isShowKlarnaPaymentView = safeUnbox(showKlarnaPaymentViewGetValue.getValue());
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                // Here the local named showKlarnaPaymentOptionGetValue holds the
                // isGiftCardDiscountComplete flow, registered under id 2.
                if (viewModel != null) {
                    // read viewModel.isGiftCardDiscountComplete
                    showKlarnaPaymentOptionGetValue = viewModel.isGiftCardDiscountComplete();
                }
                //  read viewModel.isGiftCardDiscountComplete.getValue()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, showKlarnaPaymentOptionGetValue);

                if (showKlarnaPaymentOptionGetValue == null) {
                    //  read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGiftCardDiscountComplete.getValue())))
                    isGiftCardDiscountComplete = safeUnbox(safeUnbox(safeUnbox((Boolean) null)));
                    // The payment method group is visible while the gift card discount is
                    // incomplete. Example: an emitted true passes false to setVisible, and a null
                    // flow passes true.
                    visibleIsGiftCardDiscountComplete = !isGiftCardDiscountComplete;
                } else {
                    //  read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGiftCardDiscountComplete.getValue())))
                    isGiftCardDiscountComplete = safeUnbox(safeUnbox(safeUnbox(showKlarnaPaymentOptionGetValue.getValue())));
                    visibleIsGiftCardDiscountComplete = !isGiftCardDiscountComplete;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                // The showVenmoPaymentOptionGetValue local is reused for the
                // isShowKlarnaPaymentOption flow under id 3. The venmo value was already extracted
                // above, so this block must stay after the venmo block.
                if (viewModel != null) {
                    // read viewModel.isShowKlarnaPaymentOption
                    showVenmoPaymentOptionGetValue = viewModel.isShowKlarnaPaymentOption();
                }
                //  read viewModel.isShowKlarnaPaymentOption.getValue()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, showVenmoPaymentOptionGetValue);

                // Nullable like the venmo value, for setPaymentMethodAvailable on viewKlarna.
                if (showVenmoPaymentOptionGetValue == null) {
                    // read viewModel.isShowKlarnaPaymentOption.getValue()
                    visibleIsGiftCardDiscountCompleteGetValue_1 = null;
                } else {
                    // read viewModel.isShowKlarnaPaymentOption.getValue()
                    visibleIsGiftCardDiscountCompleteGetValue_1 = showVenmoPaymentOptionGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowPaypalPaymentOption
                    isShowPaypalOptionGetValue = viewModel.isShowPaypalPaymentOption();
                }
                //  read viewModel.isShowPaypalPaymentOption.getValue()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, isShowPaypalOptionGetValue);

                // In this block isGiftCardDiscountComplete is reused for the unboxed
                // isShowPaypalPaymentOption value. The group visibility was already derived from
                // the gift card flow, so this block must stay after that one.
                if (isShowPaypalOptionGetValue == null) {
                    //  read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPaypalPaymentOption.getValue())
                    isGiftCardDiscountComplete = safeUnbox((Boolean) null);
                } else {
                    isShowPaypalPaymentOption = isShowPaypalOptionGetValue.getValue();
                    //  read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPaypalPaymentOption.getValue())
                    isGiftCardDiscountComplete = safeUnbox(isShowPaypalPaymentOption);
                }
                // Marks the chosen alpha branch in the local snapshot only, 0x400 for enabled and
                // 0x200 for disabled; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    //  read isGiftCardDiscountComplete ? dirtyFlags | 1024 : dirtyFlags | 512
                    dirtyFlags |= ((isGiftCardDiscountComplete) ? (0x400L) : (0x200L));
                }

                // Example: the flow emits false or is null, so alpha is 0.4 and viewPaypal is
                // drawn faded; true gives full opacity 1.
                alpha = ((isGiftCardDiscountComplete) ? (1F) : (0.4F));
            }
        }

        //  batch finished
        if ((0x182L & dirtyFlags) != 0) {
            //  read ViewBinder.setVisible(containerKlarnaPaymentInformation, isShowKlarnaPaymentView)
            ViewBinder.setVisible(containerKlarnaPaymentInformation, isShowKlarnaPaymentView);
        }
        if ((0x184L & dirtyFlags) != 0) {
            //  read ViewBinder.setVisible(groupPaymentMethods, visibleIsGiftCardDiscountComplete)
            ViewBinder.setVisible(groupPaymentMethods, visibleIsGiftCardDiscountComplete);
        }
        // Bit 0x100 is set only by invalidateAll, so both headings are marked for accessibility
        // once per full refresh and not on each flow change.
        if ((0x100L & dirtyFlags) != 0) {
            //  read ViewBinder.setHeadingForAccessibility(textPaymentMethodTitle, true)
            ViewBinder.setHeadingForAccessibility(this.textPaymentMethodTitle, true);
            //  read ViewBinder.setHeadingForAccessibility(textPaymentTitle, true)
            ViewBinder.setHeadingForAccessibility(this.textPaymentTitle, true);
        }
        if ((0x188L & dirtyFlags) != 0) {
            //  read ViewBinder.setPaymentMethodAvailable(viewKlarna, visibleIsGiftCardDiscountCompleteGetValue_1)
            ViewBinder
                    .setPaymentMethodAvailable(this.viewKlarna, visibleIsGiftCardDiscountCompleteGetValue_1);
        }
        // The address model is only forwarded to the included form; bit 0x40 or a full refresh
        // delivers it, and this binding reads nothing from it.
        if ((0x140L & dirtyFlags) != 0) {
            //  read viewPaymentForm.setAddressEntryViewModel(addressEntryViewModel)
            this.viewPaymentForm.setAddressEntryViewModel(addressEntryViewModel);
        }
        // Mask 0x180 hands the view model to the form only when it was replaced or on full
        // refresh, not on every flow emission.
        if ((0x180L & dirtyFlags) != 0) {
            //  read viewPaymentForm.setViewModel(viewModel)
            this.viewPaymentForm.setViewModel(viewModel);
        }
        // Alpha and availability share mask 0x1a0 and so change together; setAlpha is guarded
        // because View.setAlpha exists only from API level 11.
        if ((0x1a0L & dirtyFlags) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                viewPaypal.setAlpha(alpha);
            }
            //  read ViewBinder.setPaymentMethodAvailable(viewPaypal, isShowPaypalPaymentOption)
            ViewBinder.setPaymentMethodAvailable(this.viewPaypal, isShowPaypalPaymentOption);
        }
        // Receives the nullable Boolean read above, which stays null when viewModel or its flow is
        // null.
        if ((dirtyFlags & 0x181L) != 0) {
            //  read ViewBinder.setPaymentMethodAvailable(viewVenmo, isShowVenmoPaymentOption)
            ViewBinder.setPaymentMethodAvailable(this.viewVenmo, isShowVenmoPaymentOption);
        }
        // Runs the included form's pending bindings last, after the form received its models in
        // this pass.
        executeBindingsOn(viewPaymentForm);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form counts as well, so a caller waiting on this binding
        // also waits for the form.
        if (viewPaymentForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 alone satisfies every mask in executeBindings
            // and any other pending bits add nothing.
            mDirtyFlags = 256L;
        }
        // The form keeps its own dirty bits, so it is invalidated separately.
        viewPaymentForm.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The form is given the same owner so its observations follow the same lifecycle as this
        // binding's.
        viewPaymentForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object data
    ) {
        // Unknown variable ids return false so the caller can tell the variable is not part of
        // this layout.
        boolean variableSet = true;

        if (BR.addressEntryViewModel == variableId) {
            setAddressEntryViewModel((AddressEntryDialogViewModel) data);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddressEntryViewModel(
            @Nullable final AddressEntryDialogViewModel AddressEntryViewModel
    ) {
        mAddressEntryViewModel = AddressEntryViewModel;
        synchronized (this) {
            // Only 0x40 is set, so the view model flows are not re-read when just the address
            // model changes.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.addressEntryViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final PaymentViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every flow mask, so a new view model causes all five flows to be re-read
            // and re-registered in the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId
    ) {
        // These ids match the registration ids used in executeBindings: 0 venmo, 1 Klarna view, 2
        // gift card, 3 Klarna option, 5 PayPal; id 4 is the included form.
        if (localFieldId == 0) {
            // isShowVenmoPaymentOption
            return onShowVenmoOptionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        else if (localFieldId == 1) {
            // isShowKlarnaPaymentView
            return onShowKlarnaPaymentViewChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        else if (localFieldId == 2) {
            // isGiftCardDiscountComplete
            return onGiftCardDiscountCompleteChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        else if (localFieldId == 3) {
            // isShowKlarnaPaymentOption
            return onShowKlarnaOptionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        else if (localFieldId == 4) {
            // A form change only sets 0x10, which keeps this binding reported as pending by
            // hasPendingBindings.
            return onPaymentFormChanged((PaymentFormBinding) object, fieldId);
        }
        else if (localFieldId == 5) {
            // isShowPaypalPaymentOption
            return onShowPaypalOptionChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        else {
            // Unrecognised ids report no change and cause no rebind.
            return false;
        }
    }

    private boolean onShowVenmoOptionChanged(
            final StateFlow<Boolean> isShowVenmoPaymentOption, final int localFieldId
    ) {
        // Only field id 0 sets the bit and reports a change; any other id is ignored. Each handler
        // below follows the same rule with its own bit.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowKlarnaPaymentViewChanged(
            final StateFlow<Boolean> isShowKlarnaPaymentView, final int localFieldId
    ) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftCardDiscountCompleteChanged(
            final MutableStateFlow<Boolean> isGiftCardDiscountComplete, final int localFieldId
    ) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowKlarnaOptionChanged(
            final StateFlow<Boolean> isShowKlarnaPaymentOption, final int localFieldId
    ) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPaymentFormChanged(
            final PaymentFormBinding paymentForm, final int localFieldId
    ) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowPaypalOptionChanged(
            final MutableStateFlow<Boolean> isShowPaypalPaymentOption, final int localFieldId
    ) {
        // Sets 0x20, which feeds both the alpha and the availability of viewPaypal in the next
        // pass.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

}
