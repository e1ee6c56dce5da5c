/*
 * Binds a billing summary layout to a BillingDetailsViewModel. Seventeen StateFlow values from the
 * model fill text views with prices, contact and payment details, and switch rows on or off. All
 * pending work is kept in the bitmask mDirtyFlags: flow change callbacks, setViewModel and
 * invalidateAll set bits, and executeBindings snapshots and clears them, then recomputes and
 * writes only the views whose mask matches. Each block of executeBindings also re-registers its
 * flow under a fixed local id from 0 to 16, and onFieldChange routes emissions back by that id to
 * a handler that sets the matching bit. Clicks on the regulatory-fee info button go through a
 * ClickForwarder back to this class, which calls the view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.binding.ModuleBillingDetailsBinding;
import com.shop.mobile.app.ui.content.billing.BillingDetailsViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class ModuleBillingDetailsBindingImpl extends ModuleBillingDetailsBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textPaymentMethod;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Bits 0 to 16 mark the seventeen flows in local-id order (subtotal = 1, tax = 65536). Bit 17
     * (131072) marks a new view model, and bit 18 (262144) marks a full rebind. Bits 19 and 20 are
     * set only on the local copy inside executeBindings. Every read and write of this field is
     * done under the lock on this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_billing_address, 21);
        sViewsWithIds.put(R.id.label_payment_method, 22);
        sViewsWithIds.put(R.id.label_payment_summary, 23);
        sViewsWithIds.put(R.id.label_subtotal, 24);
        sViewsWithIds.put(R.id.label_shipping_charge, 25);
        sViewsWithIds.put(R.id.label_tax, 26);
        sViewsWithIds.put(R.id.view_divider, 27);
        sViewsWithIds.put(R.id.label_order_total, 28);
    }

    public ModuleBillingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 29-slot array from the root view. Slots 21 to 28 come from sViewsWithIds, and
        // the other slots are filled by the binding library's own lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ModuleBillingDetailsBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] views) {
        // The 17 is the number of observed local fields, which must match ids 0 to 16 used by
        // updateStateFlowRegistration and onFieldChange. The views are passed in the superclass's
        // parameter order, so reordering this list would give fields the wrong views.
        super(
                bindingComponent,
                root,
                17,
                (ImageButton) views[14],
                (TextView) views[9],
                (ImageView) views[5],
                (TextView) views[21],
                (TextView) views[18],
                (TextView) views[28],
                (TextView) views[22],
                (TextView) views[23],
                (TextView) views[11],
                (TextView) views[15],
                (TextView) views[25],
                (TextView) views[24],
                (TextView) views[26],
                (TextView) views[2],
                (TextView) views[7],
                (TextView) views[3],
                (TextView) views[8],
                (TextView) views[19],
                (TextView) views[1],
                (TextView) views[20],
                (TextView) views[12],
                (TextView) views[16],
                (TextView) views[13],
                (TextView) views[10],
                (TextView) views[17],
                (TextView) views[4],
                (View) views[27]
        );
        // Marks every bit while the constructor runs; invalidateAll at the end replaces this with
        // the full-rebind bit alone.
        mDirtyFlags = -1L;
        // Clears the tag on each bound view once its slot has been read from the array.
        buttonRegulatoryFeeInfo.setTag(null);
        giftCardNumber.setTag(null);
        icCardType.setTag(null);
        labelGiftCardAmnt.setTag(null);
        labelPromoAmount.setTag(null);
        labelRegulatoryFee.setTag(null);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        textPaymentMethod = (TextView) views[6];
        textPaymentMethod.setTag(null);
        textAddress.setTag(null);
        textCardNumber.setTag(null);
        textEmail.setTag(null);
        textGiftCard.setTag(null);
        textGiftCardAmnt.setTag(null);
        textName.setTag(null);
        textOrderTotal.setTag(null);
        textPromoAmount.setTag(null);
        textRegulatoryFee.setTag(null);
        textShippingCharge.setTag(null);
        textSubtotal.setTag(null);
        textTax.setTag(null);
        tvThirdPartyPaymentType.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // The forwarder calls back into _internalCallbackOnClick; source id 1 is the only id
        // created here.
        clickCallback = new ClickForwarder(this, 1);
        // Schedules the first binding pass, which runs every block because the full-rebind bit is
        // in every mask.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a flow that emits during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, so every block in this pass uses the same model even if
        // setViewModel runs at the same time.
        BillingDetailsViewModel viewModel = mViewModel;
        boolean tax_valueIsNegative = false;
        Double subtotal_value = null;
        Double tax_value = null;
        StateFlow<String> M_STRING_FIELD1 = null;
        String regulatoryFeeLabelValue = null;
        boolean giftCardNumberAvailable = false;
        String giftCardNumberIndicator = null;
        StateFlow<Double> M_SUBTOTALFIELD = null;
        String str1 = null;
        Double regulatoryFee_value = null;
        double tax_value2 = 0.0;
        StateFlow<Double> M_REGULATORYFEEFIELD = null;
        String orderTotalText = null;
        Double orderTotal_value = null;
        StateFlow<String> M_STRING_FIELD = null;
        String emailValue = null;
        StateFlow<Double> M_PROMOAMOUNTFIELD = null;
        boolean promoAmountValueBoolean = false;
        String totalPromoAmount = null;
        Double promoAmount_value = null;
        StateFlow<Double> M_GIFTCARDAMOUNTFIELD = null;
        String giftCardAmountText = null;
        boolean regulatoryFeeVisible = false;
        String strBundle = null;
        StateFlow<String> M_STRING_FIELD2 = null;
        Double giftCardAmountDouble = null;
        StateFlow<Double> M_ORDERTOTALFIELD = null;
        StateFlow<Boolean> M_COMPLETEPAYMENTFIELD = null;
        Boolean completePaymentValue = null;
        boolean cardDetailsVisible = false;
        StateFlow<Double> M_TAXFIELD = null;
        Double shippingCostDouble = null;
        String shippingChargeText = null;
        StateFlow<Double> M_SHIPPINGCOSTFIELD = null;
        StateFlow<Boolean> M_GIFTCARDAPPLIEDFIELD = null;
        Boolean giftCardAppliedValue = null;
        boolean giftCardApplied = false;
        String thirdPartyTypeValue = null;
        StateFlow<String> M_STRING_FIELD7 = null;
        String paymentMethodIndicator = null;
        StateFlow<String> M_STRING_FIELD8 = null;
        StateFlow<String> M_STRING_FIELD9 = null;
        StateFlow<String> M_STRING_FIELD10 = null;
        String custAddress = null;
        StateFlow<String> M_STRING_FIELD11 = null;
        String customersName = null;
        String tax_valueFormattedPrice = null;
        String taxValueFormattedPrice = null;
        String taxTemplatePrices = null;
        String cardDigits = null;
        // 524287 is bits 0 to 18, so any flow, model or full-rebind bit enters the compute stage.
        // Bits 19 and 20 lie outside this mask.
        if ((dirtyFlags & 524287L) != 0L) {

            if ((dirtyFlags & (393217L)) != 0L) {

                // With no view model the flow stays null, the registration below is made with
                // null, and the value stays null.
                if (viewModel != null) {
                    M_SUBTOTALFIELD = viewModel.getSubtotal();
                }
                // Points local observer id 0 at the current flow, so its later emissions reach
                // onFieldChange with localFieldId 0. Each block below does the same with its own
                // id.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, M_SUBTOTALFIELD);


                if (M_SUBTOTALFIELD != null) {
                    subtotal_value = M_SUBTOTALFIELD.getValue();
                }


                // A null subtotal (no model or no flow) is passed to the price template unchanged.
                str1 = textSubtotal.getResources().getString(R.string.template_price_plain, subtotal_value);

            }
            if ((dirtyFlags & (393218L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD1 = viewModel.getRegulatoryFeeLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, M_STRING_FIELD1);


                if (M_STRING_FIELD1 != null) {
                    regulatoryFeeLabelValue = M_STRING_FIELD1.getValue();
                }
            }
            if ((dirtyFlags & (393220L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD10 = viewModel.getGiftCardNumber();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, M_STRING_FIELD10);


                if (M_STRING_FIELD10 != null) {
                    giftCardNumberIndicator = M_STRING_FIELD10.getValue();
                }


                // TextUtils.isEmpty is true for both null and "", so the gift card number row is
                // hidden in either case.
                giftCardNumberAvailable = !TextUtils.isEmpty(giftCardNumberIndicator);
            }
            if ((dirtyFlags & (393224L)) != 0L) {

                if (viewModel != null) {
                    M_REGULATORYFEEFIELD = viewModel.getRegulatoryFee();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, M_REGULATORYFEEFIELD);


                if (M_REGULATORYFEEFIELD != null) {
                    regulatoryFee_value = M_REGULATORYFEEFIELD.getValue();
                }


                // The text is always formatted, but the row is shown only when the fee is above
                // zero. safeUnbox turns null into 0.0, so fee 2.5 shows the row, while 0.0 or null
                // hides it.
                strBundle = textRegulatoryFee.getResources().getString(R.string.template_price_plain, regulatoryFee_value);
                if (ViewDataBinding.safeUnbox(regulatoryFee_value) > 0) {
                    regulatoryFeeVisible = true;
                }
            }
            if ((dirtyFlags & (393232L)) != 0L) {

                if (viewModel != null) {
                    M_ORDERTOTALFIELD = viewModel.getOrderTotal();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, M_ORDERTOTALFIELD);


                if (M_ORDERTOTALFIELD != null) {
                    orderTotal_value = M_ORDERTOTALFIELD.getValue();
                }

                orderTotalText = textOrderTotal.getResources().getString(R.string.template_price_plain, orderTotal_value);

            }
            if ((dirtyFlags & (393248L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD = viewModel.getEmail();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, M_STRING_FIELD);


                if (M_STRING_FIELD != null) {
                    emailValue = M_STRING_FIELD.getValue();
                }
            }
            if ((dirtyFlags & (393280L)) != 0L) {

                if (viewModel != null) {
                    M_PROMOAMOUNTFIELD = viewModel.getPromoAmount();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, M_PROMOAMOUNTFIELD);

                if (M_PROMOAMOUNTFIELD != null) {
                    promoAmount_value = M_PROMOAMOUNTFIELD.getValue();
                }


                // Uses the promo template. The row shows only for amounts above zero: 5.0 shows
                // it, while 0.0 or null hides it.
                totalPromoAmount = textPromoAmount.getResources().getString(R.string.template_price_promo_plain, promoAmount_value);
                if (ViewDataBinding.safeUnbox(promoAmount_value) > 0) {
                    promoAmountValueBoolean = true;
                }
            }
            if ((dirtyFlags & (393344L)) != 0L) {


                if (viewModel != null) {
                    M_GIFTCARDAMOUNTFIELD = viewModel.getGiftCardAmount();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, M_GIFTCARDAMOUNTFIELD);

                if (M_GIFTCARDAMOUNTFIELD != null) {
                    giftCardAmountDouble = M_GIFTCARDAMOUNTFIELD.getValue();
                }

                // Formatted with the same promo template as the promo amount. Its visibility comes
                // from the gift-card-applied flag, not from this value.
                giftCardAmountText = textGiftCardAmnt.getResources().getString(R.string.template_price_promo_plain, giftCardAmountDouble);
            }

            if ((dirtyFlags & (393472L)) != 0L) {

                if (viewModel != null) {
                    M_SHIPPINGCOSTFIELD = viewModel.getShippingCost();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, M_SHIPPINGCOSTFIELD);


                if (M_SHIPPINGCOSTFIELD != null) {
                    shippingCostDouble = M_SHIPPINGCOSTFIELD.getValue();
                }


                shippingChargeText = textShippingCharge.getResources().getString(R.string.template_price_plain, shippingCostDouble);
            }
            if ((dirtyFlags & (393728L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD9 = viewModel.getAddress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, M_STRING_FIELD9);


                if (M_STRING_FIELD9 != null) {
                    custAddress = M_STRING_FIELD9.getValue();
                }
            }
            if ((dirtyFlags & (394240L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD2 = viewModel.getThirdPartyType();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, M_STRING_FIELD2);


                if (M_STRING_FIELD2 != null) {
                    thirdPartyTypeValue = M_STRING_FIELD2.getValue();
                }
            }
            if ((dirtyFlags & (395264L)) != 0L) {

                if (viewModel != null) {
                    M_COMPLETEPAYMENTFIELD = viewModel.isCompletePaymentDoneUsingGiftCard();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, M_COMPLETEPAYMENTFIELD);


                if (M_COMPLETEPAYMENTFIELD != null) {
                    completePaymentValue = M_COMPLETEPAYMENTFIELD.getValue();
                }
                // Card details are hidden when the gift card covers the whole payment.
                cardDetailsVisible = !ViewDataBinding.safeUnbox(completePaymentValue);
            }
            if ((dirtyFlags & (397312L)) != 0L) {

                if (viewModel != null) {
                    M_GIFTCARDAPPLIEDFIELD = viewModel.isGiftCardApplied();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, M_GIFTCARDAPPLIEDFIELD);


                if (M_GIFTCARDAPPLIEDFIELD != null) {
                    giftCardAppliedValue = M_GIFTCARDAPPLIEDFIELD.getValue();
                }
                // safeUnbox makes a null flag false, so the gift card rows stay hidden until the
                // flow emits true.
                giftCardApplied = ViewDataBinding.safeUnbox(giftCardAppliedValue);
            }
            if ((dirtyFlags & (401408L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD7 = viewModel.getPaymentMethod();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, M_STRING_FIELD7);


                if (M_STRING_FIELD7 != null) {
                    paymentMethodIndicator = M_STRING_FIELD7.getValue();
                }
            }
            if ((dirtyFlags & (409600L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD8 = viewModel.getCardNumber();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, M_STRING_FIELD8);


                if (M_STRING_FIELD8 != null) {
                    cardDigits = M_STRING_FIELD8.getValue();
                }
            }
            if ((dirtyFlags & (425984L)) != 0L) {

                if (viewModel != null) {
                    M_STRING_FIELD11 = viewModel.getName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, M_STRING_FIELD11);


                if (M_STRING_FIELD11 != null) {
                    customersName = M_STRING_FIELD11.getValue();
                }
            }
            if ((dirtyFlags & (458752L)) != 0L) {

                if (viewModel != null) {
                    M_TAXFIELD = viewModel.getTax();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, M_TAXFIELD);


                if (M_TAXFIELD != null) {
                    tax_value = M_TAXFIELD.getValue();
                }

                // A null tax unboxes to 0.0 and so counts as non-negative.
                tax_value2 = ViewDataBinding.safeUnbox(tax_value);

                tax_valueIsNegative = tax_value2 < 0;
                // Adds one branch bit to the local copy only: 1048576 (bit 20) for a negative tax,
                // or 524288 (bit 19) otherwise. Only the matching template below is formatted. Tax
                // 4.0 sets bit 19, and tax -3.5 sets bit 20.
                if ((dirtyFlags & 458752L) != 0) {
                    dirtyFlags |= tax_valueIsNegative ? (1048576L) : (524288L);
                }
            }
        }

        if ((dirtyFlags & 524288L) != 0) {
            // The plain branch formats the boxed value, so a null tax reaches the template as
            // null.
            taxTemplatePrices = textTax.getResources().getString(R.string.template_price_plain, tax_value);
        }
        // A negative tax is shown with the promo template, using its absolute value.
        if ((dirtyFlags & 1048576L) != 0) {
            taxValueFormattedPrice = textTax.getResources().getString(R.string.template_price_promo_plain, Math.abs(tax_value2));
        }
        if ((dirtyFlags & (458752L)) != 0) {

            // Picks whichever of the two strings the branch bit caused to be built; the other one
            // stays null.
            tax_valueFormattedPrice = tax_valueIsNegative ? taxValueFormattedPrice : taxTemplatePrices;
        }
        // Only the full-rebind bit reaches this block, so the click listener and the hidden
        // third-party row are applied by invalidateAll. setViewModel and flow emissions do not
        // rerun it.
        if ((dirtyFlags & (262144L)) != 0) {
            buttonRegulatoryFeeInfo.setOnClickListener(clickCallback);
            ViewBinder.setVisible(tvThirdPartyPaymentType, false);
        }
        // The info button, label and amount share one visibility, driven only by the fee amount
        // (bit 3).
        if ((dirtyFlags & (393224L)) != 0) {
            ViewBinder.setVisible(buttonRegulatoryFeeInfo, regulatoryFeeVisible);
            ViewBinder.setVisible(labelRegulatoryFee, regulatoryFeeVisible);
            TextViewBindingAdapter.setText(textRegulatoryFee, strBundle);
            ViewBinder.setVisible(textRegulatoryFee, regulatoryFeeVisible);
        }
        if ((dirtyFlags & (393220L)) != 0) {
            TextViewBindingAdapter.setText(this.giftCardNumber, giftCardNumberIndicator);
            ViewBinder.setVisible(this.giftCardNumber, giftCardNumberAvailable);
        }
        // Three card rows follow the complete-payment flag; textPaymentMethod is the private
        // slot-6 field.
        if ((dirtyFlags & (395264L)) != 0) {
            ViewBinder.setVisible(icCardType, cardDetailsVisible);
            ViewBinder.setVisible(textPaymentMethod, cardDetailsVisible);
            ViewBinder.setVisible(textCardNumber, cardDetailsVisible);
        }
        if ((dirtyFlags & (397312L)) != 0) {
            ViewBinder.setVisible(labelGiftCardAmnt, giftCardApplied);
            ViewBinder.setVisible(textGiftCard, giftCardApplied);
            ViewBinder.setVisible(textGiftCardAmnt, giftCardApplied);
        }
        // The promo label and amount share the above-zero flag computed from the promo flow.
        if ((dirtyFlags & (393280L)) != 0) {
            ViewBinder.setVisibility(labelPromoAmount, promoAmountValueBoolean);
            TextViewBindingAdapter.setText(textPromoAmount, totalPromoAmount);
            ViewBinder.setVisibility(textPromoAmount, promoAmountValueBoolean);
        }
        if ((dirtyFlags & (393218L)) != 0) {
            // The label text comes from its own flow (bit 1), apart from the row's visibility,
            // which follows the fee amount (bit 3).
            TextViewBindingAdapter.setText(labelRegulatoryFee, regulatoryFeeLabelValue);
        }
        if ((dirtyFlags & (401408L)) != 0) {
            // Runs on payment-method changes even while the complete-payment flag has hidden this
            // view.
            TextViewBindingAdapter.setText(textPaymentMethod, paymentMethodIndicator);
        }
        if ((dirtyFlags & (393728L)) != 0) {
            TextViewBindingAdapter.setText(textAddress, custAddress);
        }
        if ((dirtyFlags & (409600L)) != 0) {
            TextViewBindingAdapter.setText(textCardNumber, cardDigits);
        }
        if ((dirtyFlags & (393248L)) != 0) {
            TextViewBindingAdapter.setText(textEmail, emailValue);
        }
        if ((dirtyFlags & (393344L)) != 0) {
            TextViewBindingAdapter.setText(textGiftCardAmnt, giftCardAmountText);
        }
        if ((dirtyFlags & (425984L)) != 0) {
            TextViewBindingAdapter.setText(textName, customersName);
        }
        if ((dirtyFlags & (393232L)) != 0) {
            TextViewBindingAdapter.setText(textOrderTotal, orderTotalText);
        }
        if ((dirtyFlags & (393472L)) != 0) {
            TextViewBindingAdapter.setText(textShippingCharge, shippingChargeText);
        }
        if ((dirtyFlags & (393217L)) != 0) {
            TextViewBindingAdapter.setText(textSubtotal, str1);
        }
        if ((dirtyFlags & (458752L)) != 0) {
            // The tax mask carries no branch bit, so this runs whenever the tax, the model or a
            // full rebind is pending.
            TextViewBindingAdapter.setText(textTax, tax_valueFormattedPrice);
        }
        if ((dirtyFlags & (394240L)) != 0) {
            // The text follows its flow, while this view's visibility is set to hidden only on a
            // full rebind.
            TextViewBindingAdapter.setText(tvThirdPartyPaymentType, thirdPartyTypeValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 262144L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, telling the caller this binding has no such variable.
        boolean variableSet = true;
        // 113 is the binding id of the viewModel variable.
        if (113 == variableId) {
            setViewModel((BillingDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BillingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 131072L;
        }
        // Notifies listeners on this binding that variable 113 changed before scheduling the
        // rebind.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onSubtotalChanged((StateFlow<Double>) object, fieldId);
            }
            case 1: {
                return onRegulatoryFeeLabelChanged((StateFlow<String>) object, fieldId);
            }
            case 2: {
                return onGiftCardNumberChanged((StateFlow<String>) object, fieldId);
            }
            case 3: {
                return onRegulatoryFeeChanged((StateFlow<Double>) object, fieldId);
            }
            case 4: {
                return onOrderTotalChanged((StateFlow<Double>) object, fieldId);
            }
            case 5: {
                return onEmailChanged((StateFlow<String>) object, fieldId);
            }
            case 6: {
                return onPromoAmountChanged((StateFlow<Double>) object, fieldId);
            }
            case 7: {
                return onGiftCardAmountChanged((StateFlow<Double>) object, fieldId);
            }
            case 8: {
                return onShippingCostChanged((StateFlow<Double>) object, fieldId);
            }
            case 9: {
                return onAddressChanged((StateFlow<String>) object, fieldId);
            }
            case 10: {
                return onThirdPartyTypeChanged((StateFlow<String>) object, fieldId);
            }
            case 11: {
                return onCompletePaymentChanged((StateFlow<Boolean>) object, fieldId);
            }
            case 12: {
                return onGiftCardAppliedChanged((StateFlow<Boolean>) object, fieldId);
            }
            case 13: {
                return onPaymentMethodChanged((StateFlow<String>) object, fieldId);
            }
            case 14: {
                return onCardNumberChanged((StateFlow<String>) object, fieldId);
            }
            case 15: {
                return onNameChanged((StateFlow<String>) object, fieldId);
            }
            case 16: {
                return onTaxChanged((StateFlow<Double>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onSubtotalChanged(StateFlow<Double> subtotal, int fieldId) {
        // Only fieldId 0 sets bit 0 (value 1) and returns true; any other field id changes nothing
        // and returns false. The sixteen handlers below follow the same pattern with their own
        // bit.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onRegulatoryFeeLabelChanged(StateFlow<String> regulatoryFeeLabel, int fieldId) {
        // Sets bit 1 (value 2), which is in the label block's mask 393218.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onGiftCardNumberChanged(StateFlow<String> giftCardNumber, int fieldId) {
        // Sets bit 2 (value 4), matched by mask 393220 for the gift card number text and
        // visibility.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onRegulatoryFeeChanged(StateFlow<Double> regulatoryFee, int fieldId) {
        // Sets bit 3 (value 8); mask 393224 reformats the fee and reapplies the shared visibility
        // of its three views.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onOrderTotalChanged(StateFlow<Double> orderTotal, int fieldId) {
        // Sets bit 4 (value 16), matched by the order-total mask 393232.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onEmailChanged(StateFlow<String> email, int fieldId) {
        // Sets bit 5 (value 32), matched by the email mask 393248.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onPromoAmountChanged(StateFlow<Double> promoAmount, int fieldId) {
        // Sets bit 6 (value 64); mask 393280 reformats the promo text and its above-zero
        // visibility.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onGiftCardAmountChanged(StateFlow<Double> giftCardAmount, int fieldId) {
        // Sets bit 7 (value 128), matched by the gift card amount mask 393344.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onShippingCostChanged(StateFlow<Double> shippingCost, int fieldId) {
        // Sets bit 8 (value 256), matched by the shipping mask 393472.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onAddressChanged(StateFlow<String> pvm_address, int fieldId) {
        // Sets bit 9 (value 512), matched by the address mask 393728.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 512L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onThirdPartyTypeChanged(StateFlow<String> pvm_thirdPartyType, int fieldId) {
        // Sets bit 10 (value 1024), matched by mask 394240, which updates only the third-party
        // text.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1024L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onCompletePaymentChanged(StateFlow<Boolean> completePayment, int fieldId) {
        // Sets bit 11 (value 2048); mask 395264 reapplies visibility to the three card views.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2048L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onGiftCardAppliedChanged(StateFlow<Boolean> pvm_giftCardApplied, int fieldId) {
        // Sets bit 12 (value 4096); mask 397312 reapplies visibility to the three gift card views.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4096L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onPaymentMethodChanged(StateFlow<String> paymentMethod, int fieldId) {
        // Sets bit 13 (value 8192), matched by the payment method mask 401408.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8192L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onCardNumberChanged(StateFlow<String> cardNumber, int fieldId) {
        // Sets bit 14 (value 16384), matched by the card number mask 409600.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16384L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onNameChanged(StateFlow<String> name, int fieldId) {
        // Sets bit 15 (value 32768), matched by the name mask 425984.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 32768L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    private boolean onTaxChanged(StateFlow<Double> tax, int fieldId) {
        // Sets bit 16 (value 65536). Mask 458752 reruns the sign check, which picks the branch bit
        // for the tax template.
        boolean mDirtyFlagsDirtyFlags = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 65536L;
                }
                return mDirtyFlagsDirtyFlags;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BillingDetailsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onClickRegulatoryFeeInfo();
        }
    }
}
