/*
 * Binds a payment form layout to a PaymentViewModel in both directions. View-model StateFlows push
 * text, errors, checked state and visibility into the card, billing-address and contact views,
 * while text watchers and one check listener write user edits back into the matching
 * MutableStateFlows. Each observed flow is registered under a local field id from 0 to 25, and an
 * emission sets the same-numbered bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the object lock, re-reads only the flows whose bits are set and updates only the affected
 * views. Bits 27 and 28 (a new view model, or invalidateAll) force every section to run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.ui.listeners.ClickForwarder;
import app.cart.model.ContactModels;
import app.ui.deliverydetails.PaymentViewModel;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.datepicker.SelectionFieldView;
import app.ui.location.ValidatedField;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Keeps the dirty-bit state, the inverse listeners and the click routing. The view fields it
 * touches, such as editCardCvv and textLayoutEmail, are handed to PaymentFormBinding through the
 * private constructor. The root layout and the e-mail edit text are the exceptions and are kept
 * here as mboundView0 and mboundView28. It implements ClickCallback so the ClickForwarder objects
 * built with this binding and ids 1 and 2 have a target for _internalCallbackOnClick.
 */
public class PaymentMethodBinding extends PaymentFormBinding implements ClickForwarder.ClickCallback {

    /**
     * There are no included sub-layouts, so mapBindings receives null and looks only at views in
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no binding expression to their slots, 32 to 55, in
     * the array built by mapBindings. The lower slots, 0 to 31, are filled from the layout's
     * binding tags and are the views this class writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_card_number, 32);
        sViewsWithIds.put(R.id.constraint_cvv, 33);
        sViewsWithIds.put(R.id.text_save_default, 34);
        sViewsWithIds.put(R.id.text_klarna_info_title, 35);
        sViewsWithIds.put(R.id.container_klarna_info, 36);
        sViewsWithIds.put(R.id.text_today_interest, 37);
        sViewsWithIds.put(R.id.text_in_two_weeks_interest, 38);
        sViewsWithIds.put(R.id.text_in_four_weeks_interest, 39);
        sViewsWithIds.put(R.id.text_in_six_weeks_interest, 40);
        sViewsWithIds.put(R.id.text_today, 41);
        sViewsWithIds.put(R.id.text_in_two_weeks, 42);
        sViewsWithIds.put(R.id.text_in_four_weeks, 43);
        sViewsWithIds.put(R.id.text_in_six_weeks, 44);
        sViewsWithIds.put(R.id.image_klarna_path, 45);
        sViewsWithIds.put(R.id.text_trusted_over, 46);
        sViewsWithIds.put(R.id.button_klarna_info, 47);
        sViewsWithIds.put(R.id.text_klarna_policy, 48);
        sViewsWithIds.put(R.id.view_contact_info_divider, 49);
        sViewsWithIds.put(R.id.text_payment_contact_info_description, 50);
        sViewsWithIds.put(R.id.check_email_promotion, 51);
        sViewsWithIds.put(R.id.constraint_contact_no, 52);
        sViewsWithIds.put(R.id.check_status_update, 53);
        sViewsWithIds.put(R.id.check_exclusive_offers, 54);
        sViewsWithIds.put(R.id.text_sms_disclaimer, 55);
    }
    /**
     * The root ConstraintLayout from slot 0. Nothing is bound to it; it only has its tag cleared
     * in the constructor.
     */
    private final ConstraintLayout mboundView0;
    /**
     * The e-mail input from slot 28. Its text is two-way bound to
     * viewModel.getContactInfoEmail().getText(): the flow is written by
     * mboundView28androidTextAttrChanged and read back under registration id 8.
     */
    private final TextInputEditText mboundView28;
    /**
     * Click listener with source id 2. It is attached to imageRecipientEdit only in the
     * full-rebind block of executeBindings.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Click listener with source id 1. It is attached to buttonEnterAddress only in the
     * full-rebind block of executeBindings.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Copies the check box state into viewModel.isSavePaymentMethod() when the user toggles it. It
     * is installed by CompoundButtonBindingAdapter.setListeners during a full rebind. The
     * resulting emission arrives as id 21 and sets bit 0x200000, so the next pass applies the same
     * checked state back to the box.
     */
    private InverseBindingListener checkSaveCreditCardandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isSavePaymentMethod()
            //         is viewModel.isSavePaymentMethod().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkSaveCreditCard.isChecked();
            // localize variables for thread safety
            // viewModel.isSavePaymentMethod()
            MutableStateFlow<Boolean> viewModelIsSavePaymentMethod = null;
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsSavePaymentMethod = viewModel.isSavePaymentMethod();

                boolean viewModelIsSavePaymentMethodJavaLangObjectNull1 = false;
                viewModelIsSavePaymentMethodJavaLangObjectNull1 = (viewModelIsSavePaymentMethod) != (null);
                if (viewModelIsSavePaymentMethodJavaLangObjectNull1) {

                    // StateFlow ignores a value equal to the current one, so writing back an
                    // unchanged checked state sets no dirty bit and causes no further pass.
                    viewModelIsSavePaymentMethod.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the CVV field's text into viewModel.getCardCVV().getText() after each edit. A null
     * view model, field or flow anywhere in the chain drops the edit without error. The emission
     * returns as id 18, bit 0x40000, and TextViewBindingAdapter.setText then leaves the view alone
     * because its content already matches.
     */
    private InverseBindingListener editCardCvvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCardCVV().getText()
            //         is viewModel.getCardCVV().getText().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCardCvv);
            // localize variables for thread safety
            // viewModel.getCardCVV()
            ValidatedField viewModelCardCvv = null;
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.getCardCVV().getText()
            MutableStateFlow<String> viewModelCardCvvText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardCvv = viewModel.getCardCVV();

                boolean viewModelCardCvvJavaLangObjectNull1 = false;
                viewModelCardCvvJavaLangObjectNull1 = (viewModelCardCvv) != (null);
                if (viewModelCardCvvJavaLangObjectNull1) {

                    viewModelCardCvvText = viewModelCardCvv.getText();

                    boolean viewModelCardCvvTextJavaLangObjectNull1 = false;
                    viewModelCardCvvTextJavaLangObjectNull1 = (viewModelCardCvvText) != (null);
                    if (viewModelCardCvvTextJavaLangObjectNull1) {

                        viewModelCardCvvText.setValue(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back path for the expiration field: the text goes into
     * getCardExpiration().getText(), and the flow is observed again as id 2 (bit 0x4). A missing
     * link in the chain discards the edit.
     */
    private InverseBindingListener editCardExpirationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCardExpiration().getText()
            //         is viewModel.getCardExpiration().getText().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCardExpiration);
            // localize variables for thread safety
            // viewModel.getCardExpiration()
            ValidatedField viewModelCardExpiration = null;
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.getCardExpiration().getText()
            MutableStateFlow<String> viewModelCardExpirationText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardExpiration = viewModel.getCardExpiration();

                boolean viewModelCardExpirationJavaLangObjectNull1 = false;
                viewModelCardExpirationJavaLangObjectNull1 = (viewModelCardExpiration) != (null);
                if (viewModelCardExpirationJavaLangObjectNull1) {

                    viewModelCardExpirationText = viewModelCardExpiration.getText();

                    boolean viewModelCardExpirationTextJavaLangObjectNull1 = false;
                    viewModelCardExpirationTextJavaLangObjectNull1 = (viewModelCardExpirationText) != (null);
                    if (viewModelCardExpirationTextJavaLangObjectNull1) {

                        viewModelCardExpirationText.setValue(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back path for the cardholder name: the text goes into getCardName().getText(),
     * observed again as id 1 (bit 0x2). The text reaching here has already passed the input filter
     * installed on editCardName during a full rebind.
     */
    private InverseBindingListener editCardNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCardName().getText()
            //         is viewModel.getCardName().getText().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCardName);
            // localize variables for thread safety
            // viewModel.getCardName()
            ValidatedField viewModelCardName = null;
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.getCardName().getText()
            MutableStateFlow<String> viewModelCardNameText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardName = viewModel.getCardName();

                boolean viewModelCardNameJavaLangObjectNull1 = false;
                viewModelCardNameJavaLangObjectNull1 = (viewModelCardName) != (null);
                if (viewModelCardNameJavaLangObjectNull1) {

                    viewModelCardNameText = viewModelCardName.getText();

                    boolean viewModelCardNameTextJavaLangObjectNull1 = false;
                    viewModelCardNameTextJavaLangObjectNull1 = (viewModelCardNameText) != (null);
                    if (viewModelCardNameTextJavaLangObjectNull1) {

                        viewModelCardNameText.setValue(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back path for the card number: the text goes into getCardNumber().getText(),
     * which is observed as id 12 (bit 0x1000).
     */
    private InverseBindingListener editCardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCardNumber().getText()
            //         is viewModel.getCardNumber().getText().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCardNumber);
            // localize variables for thread safety
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.getCardNumber().getText()
            MutableStateFlow<String> viewModelCardNumberText = null;
            // viewModel.getCardNumber()
            ValidatedField viewModelCardNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardNumber = viewModel.getCardNumber();

                boolean viewModelCardNumberJavaLangObjectNull1 = false;
                viewModelCardNumberJavaLangObjectNull1 = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull1) {

                    viewModelCardNumberText = viewModelCardNumber.getText();

                    boolean viewModelCardNumberTextJavaLangObjectNull1 = false;
                    viewModelCardNumberTextJavaLangObjectNull1 = (viewModelCardNumberText) != (null);
                    if (viewModelCardNumberTextJavaLangObjectNull1) {

                        viewModelCardNumberText.setValue(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back path for the phone field: the text goes into
     * getContactInfoPhoneNumber().getText(), observed as id 24 (bit 0x1000000). The prefix shown
     * beside the field is a separate flow and is not part of this text.
     */
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getContactInfoPhoneNumber().getText()
            //         is viewModel.getContactInfoPhoneNumber().getText().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhoneNumber);
            // localize variables for thread safety
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.getContactInfoPhoneNumber().getText()
            MutableStateFlow<String> viewModelContactInfoPhoneNumberText = null;
            // viewModel.getContactInfoPhoneNumber()
            ValidatedField viewModelContactInfoPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactInfoPhoneNumber = viewModel.getContactInfoPhoneNumber();

                boolean viewModelContactInfoPhoneNumberJavaLangObjectNull1 = false;
                viewModelContactInfoPhoneNumberJavaLangObjectNull1 = (viewModelContactInfoPhoneNumber) != (null);
                if (viewModelContactInfoPhoneNumberJavaLangObjectNull1) {

                    viewModelContactInfoPhoneNumberText = viewModelContactInfoPhoneNumber.getText();

                    boolean viewModelContactInfoPhoneNumberTextJavaLangObjectNull1 = false;
                    viewModelContactInfoPhoneNumberTextJavaLangObjectNull1 = (viewModelContactInfoPhoneNumberText) != (null);
                    if (viewModelContactInfoPhoneNumberTextJavaLangObjectNull1) {

                        viewModelContactInfoPhoneNumberText.setValue(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back path for the e-mail field held in mboundView28: the text goes into
     * getContactInfoEmail().getText(), observed as id 8 (bit 0x100).
     */
    private InverseBindingListener mboundView28androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getContactInfoEmail().getText()
            //         is viewModel.getContactInfoEmail().getText().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView28);
            // localize variables for thread safety
            // viewModel
            PaymentViewModel viewModel = mViewModel;
            // viewModel.getContactInfoEmail().getText()
            MutableStateFlow<String> viewModelContactInfoEmailText = null;
            // viewModel.getContactInfoEmail()
            ValidatedField viewModelContactInfoEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactInfoEmail = viewModel.getContactInfoEmail();

                boolean viewModelContactInfoEmailJavaLangObjectNull1 = false;
                viewModelContactInfoEmailJavaLangObjectNull1 = (viewModelContactInfoEmail) != (null);
                if (viewModelContactInfoEmailJavaLangObjectNull1) {

                    viewModelContactInfoEmailText = viewModelContactInfoEmail.getText();

                    boolean viewModelContactInfoEmailTextJavaLangObjectNull1 = false;
                    viewModelContactInfoEmailTextJavaLangObjectNull1 = (viewModelContactInfoEmailText) != (null);
                    if (viewModelContactInfoEmailTextJavaLangObjectNull1) {

                        viewModelContactInfoEmailText.setValue(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Set of pending work. Bits 0 to 25 match the local field ids used by onFieldChange, bit 27
     * marks a new view model and bit 28 marks a full rebind. It starts at -1L, with every bit set,
     * but the constructor's invalidateAll overwrites it with 0x10000000 before any pass runs.
     * Every later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 56-slot array: tagged views go to slots 0 to 31 and the
     * ids in sViewsWithIds go to slots 32 to 55. The private constructor then unpacks that array.
     */
    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private  PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 passed first is the number of observable local fields, matching ids 0 to 25 in
        // onFieldChange. Each slot is then cast to its view type in the order the superclass
        // constructor expects, so a layout change that moves a slot must be reflected here.
        super(bindingComponent, root, 26
            , (Button) bindings[15], (ImageButton) bindings[47], (AppCompatCheckBox) bindings[23], (AppCompatCheckBox) bindings[51]
            , (AppCompatCheckBox) bindings[54], (CheckBox) bindings[13], (AppCompatCheckBox) bindings[53]
            , (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[52]
            , (ConstraintLayout) bindings[33], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[36]
            , (TextInputEditText) bindings[12], (TextInputEditText) bindings[10], (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7], (TextInputEditText) bindings[30], (Group) bindings[24]
            , (Group) bindings[25], (ImageView) bindings[8], (ImageView) bindings[45], (ImageView) bindings[17]
            , (SelectionFieldView) bindings[3], (Space) bindings[20], (TextView) bindings[19]
            , (TextView) bindings[21], (TextView) bindings[31], (TextView) bindings[43]
            , (TextView) bindings[39], (TextView) bindings[44], (TextView) bindings[40]
            , (TextView) bindings[42], (TextView) bindings[38], (TextView) bindings[35]
            , (TextView) bindings[48], (TextInputLayout) bindings[11], (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[4], (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[27], (TextInputLayout) bindings[29]
            , (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[50], (TextView) bindings[26]
            , (TextView) bindings[2], (TextView) bindings[34], (AnnotatedTextView) bindings[55], (TextView) bindings[41]
            , (TextView) bindings[37], (TextView) bindings[46], (View) bindings[16], (View) bindings[49]
            );
        // Once the references are held, the binding tags that mapBindings used to locate these
        // views are cleared.
        this.buttonEnterAddress.setTag(null);
        this.cbSaveDefaultBillingAddress.setTag(null);
        this.checkSaveCreditCard.setTag(null);
        this.clSaveDefaultBillingAddress.setTag(null);
        this.constraintCardFields.setTag(null);
        this.editCardCvv.setTag(null);
        this.editCardExpiration.setTag(null);
        this.editCardName.setTag(null);
        this.editCardNumber.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.groupBillingInfo.setTag(null);
        this.groupKlarnaInfo.setTag(null);
        this.imageCardTypeIcon.setTag(null);
        this.imageRecipientEdit.setTag(null);
        // The root and the e-mail input are kept as this class's own fields because the superclass
        // receives no parameter for slots 0 and 28.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView28 = (TextInputEditText) bindings[28];
        this.mboundView28.setTag(null);
        this.selectionCardOnFile.setTag(null);
        this.spaceAddressBottom.setTag(null);
        this.textAddress.setTag(null);
        this.textBillingAddressError.setTag(null);
        this.textContactNoPrefix.setTag(null);
        this.textLayoutCardCvv.setTag(null);
        this.textLayoutCardExpiration.setTag(null);
        this.textLayoutCardName.setTag(null);
        this.textLayoutCardNumber.setTag(null);
        this.textLayoutEmail.setTag(null);
        this.textLayoutPhoneNumber.setTag(null);
        this.textName.setTag(null);
        this.textPaymentBillingAddressTitle.setTag(null);
        this.textPaymentContactInfoTitle.setTag(null);
        this.textPaymentCreditDebitTitle.setTag(null);
        this.viewBackground.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickForwarder(this, 2);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. Both
        // listeners must exist before invalidateAll, because the first pass attaches them.
        mCallback1 = new ClickForwarder(this, 1);
        // Sets bit 28 and requests the first pass. That pass installs every listener and binds
        // every value, including defaults if no view model has been set yet.
        invalidateAll();
    }

    /**
     * Each onChange handler sets the mDirtyFlags bit whose number equals its local field id (here
     * id 0, bit 0x1) and returns true, which makes the base class request a rebind. A fieldId
     * other than BR._all returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelContactInfoPhoneNumberErrorMessage(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 (id 3) drives the billing error text. Through the showBillingInfo section it also
     * drives whether that error is visible.
     */
    private boolean onChangeViewModelBillingAddressErrorText(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 (id 9) controls six billing-address views together in executeBindings.
     */
    private boolean onChangeViewModelShowBillingAddressView(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 (id 4) reaches only the error shown on textLayoutCardNumber.
     */
    private boolean onChangeViewModelCardNumberErrorMessage(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800000 (id 23) controls only the visibility of checkSaveCreditCard, not its checked
     * state.
     */
    private boolean onChangeViewModelShowSaveCreditCardCheckBox(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000000 (id 25) is tested in executeBindings with the mask 0x1a000000, which is this
     * bit plus bits 27 and 28.
     */
    private boolean onChangeViewModelShowCardInfo(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardNameText(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200000 (id 21) sets the checked state of checkSaveCreditCard, the same flow its
     * inverse listener writes.
     */
    private boolean onChangeViewModelSavePaymentMethod(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowCardIcon(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400000 (id 22) reaches only the error shown on textLayoutEmail.
     */
    private boolean onChangeViewModelContactInfoEmailErrorMessage(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardCvvText(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000000 (id 24) is tested with 0x19000000 for the phone text. The phone field's
     * section mask 0x19000001 also includes bit 0 for its error.
     */
    private boolean onChangeViewModelContactInfoPhoneNumberText(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContactInfoEmailText(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 (id 5) recomputes whether textLayoutEmail is enabled.
     */
    private boolean onChangeViewModelLoggedIn(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8000 (id 15) re-applies the CVV field's maximum length.
     */
    private boolean onChangeViewModelCvvRequiredLength(StateFlow<Integer> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardCvvErrorMessage(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowCardDropDown(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardExpirationText(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardNumberText(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 (id 10) feeds groupBillingInfo's visibility and both derived values: whether the
     * billing error is shown and whether the enter-address button is shown.
     */
    private boolean onChangeViewModelShowBillingInfo(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardCvvHint(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100000 (id 20) refreshes the name and address texts. It also re-evaluates the
     * enter-address button, which depends on the address being null.
     */
    private boolean onChangeViewModelBillingAddress(MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact.Address> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumberPrefix(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10000 (id 16) only pushes the flow's value into cbSaveDefaultBillingAddress; this
     * class installs no listener that writes the box's state back.
     */
    private boolean onChangeViewModelCheckedSaveBillingAddressDefault(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardExpirationErrorMessage(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardNameErrorMessage(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true while any bit remains unprocessed; executeBindings clears the whole set at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with bit 28 alone instead of OR-ing it in. This is enough, because every
     * section mask in executeBindings includes 0x10000000, so all values are re-read and the
     * listeners are installed again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000000L;
        }
        requestRebind();
    }

    /**
     * Dispatches by the registration id that executeBindings passed to
     * updateStateFlowRegistration. Each id here must stay in step with the bit its handler sets
     * and with the masks tested in executeBindings. An unknown id returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContactInfoPhoneNumberErrorMessage((StateFlow) object, fieldId);
            case 1:
                return onChangeViewModelCardNameText((MutableStateFlow) object, fieldId);
            case 2:
                return onChangeViewModelCardExpirationText((MutableStateFlow) object, fieldId);
            case 3:
                return onChangeViewModelBillingAddressErrorText((MutableStateFlow) object, fieldId);
            case 4:
                return onChangeViewModelCardNumberErrorMessage((StateFlow) object, fieldId);
            case 5:
                return onChangeViewModelLoggedIn((StateFlow) object, fieldId);
            case 6:
                return onChangeViewModelPhoneNumberPrefix((MutableStateFlow) object, fieldId);
            case 7:
                return onChangeViewModelShowCardIcon((StateFlow) object, fieldId);
            case 8:
                return onChangeViewModelContactInfoEmailText((MutableStateFlow) object, fieldId);
            case 9:
                return onChangeViewModelShowBillingAddressView((StateFlow) object, fieldId);
            case 10:
                return onChangeViewModelShowBillingInfo((MutableStateFlow) object, fieldId);
            case 11:
                return onChangeViewModelShowCardDropDown((StateFlow) object, fieldId);
            case 12:
                return onChangeViewModelCardNumberText((MutableStateFlow) object, fieldId);
            case 13:
                return onChangeViewModelCardExpirationErrorMessage((StateFlow) object, fieldId);
            case 14:
                return onChangeViewModelCardCvvErrorMessage((StateFlow) object, fieldId);
            case 15:
                return onChangeViewModelCvvRequiredLength((StateFlow) object, fieldId);
            case 16:
                return onChangeViewModelCheckedSaveBillingAddressDefault((MutableStateFlow) object, fieldId);
            case 17:
                return onChangeViewModelCardCvvHint((StateFlow) object, fieldId);
            case 18:
                return onChangeViewModelCardCvvText((MutableStateFlow) object, fieldId);
            case 19:
                return onChangeViewModelCardNameErrorMessage((StateFlow) object, fieldId);
            case 20:
                return onChangeViewModelBillingAddress((MutableStateFlow) object, fieldId);
            case 21:
                return onChangeViewModelSavePaymentMethod((MutableStateFlow) object, fieldId);
            case 22:
                return onChangeViewModelContactInfoEmailErrorMessage((StateFlow) object, fieldId);
            case 23:
                return onChangeViewModelShowSaveCreditCardCheckBox((StateFlow) object, fieldId);
            case 24:
                return onChangeViewModelContactInfoPhoneNumberText((MutableStateFlow) object, fieldId);
            case 25:
                return onChangeViewModelShowCardInfo((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Generic setter used when the variable is addressed by BR id. Any id other than
     * BR.addressEntryViewModel or BR.viewModel returns false, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.addressEntryViewModel == variableId) {
            setAddressEntryViewModel((AddressEntryDialogViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, and
     * executeBindings never reads this value.
     */
    @Override
    public void setAddressEntryViewModel(AddressEntryDialogViewModel AddressEntryViewModel) {
        this.mAddressEntryViewModel = AddressEntryViewModel;
    }

    /**
     * Bit 0x8000000 appears in every section mask, so the next pass fetches and re-registers each
     * flow from the new view model. Setting null registers null under every id, which drops the
     * old subscriptions and binds defaults: null text and errors, false flags and a CVV length of
     * 0.
     */
    @Override
    public void setViewModel(PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            // The property change is announced to observers of this binding, and
            // super.requestRebind schedules executeBindings rather than running it inside this
            // call.
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
    }

    /**
     * Works in three phases: read the flows whose bits are set into locals, derive the two billing
     * visibilities using local-only bits 29 to 32, then write the views for each set bit. For
     * example, when the card name text emits, onFieldChange(1) sets 0x2. Here 0x2 & 0x18080002
     * fetches getCardName(), 0x2 & 0x18000002 re-reads its text, the error mask 0x18080000 gives
     * zero and is skipped, and only editCardName's text is written.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. An emission that arrives while views
        // are being updated therefore sets a fresh bit and gets its own pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all sections below see the same view model. When it is null,
        // every local keeps the default declared after it and those defaults are what the views
        // receive.
        PaymentViewModel viewModel = mViewModel;
        String contactInfoEmailErrorMessageValue = null;
        String contactInfoPhoneNumberErrorMessageValue = null;
        String cardCvvErrorMessageValue = null;
        boolean emailEnabled = false;
        boolean showCardIconValue = false;
        String cardNumberErrorMessageValue = null;
        boolean showBillingAddressViewValue = false;
        String cardExpirationErrorMessageValue = null;
        String cardNameTextValue = null;
        int cvvRequiredLengthValue = 0;
        boolean checkedSaveBillingAddressDefaultValue = false;
        String cardCvvHintValue = null;
        String cardNameErrorMessageValue = null;
        String fullName = null;
        String fullAddress = null;
        ContactModels.AddressBookResponse.AddressBookContact.Address billingAddressValue = null;
        boolean showSaveCreditCardCheckBoxValue = false;
        boolean showCardInfoValue = false;
        String contactInfoEmailTextValue = null;
        MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact.Address> billingAddress = null;
        boolean showCardDropDownValue = false;
        boolean savePaymentMethodValue = false;
        String cardExpirationTextValue = null;
        MutableStateFlow<String> billingAddressErrorText = null;
        String cardCvvTextValue = null;
        String contactInfoPhoneNumberTextValue = null;
        String cardNumberTextValue = null;
        String billingAddressErrorTextValue = null;
        boolean showBillingInfoValue = false;
        String phoneNumberPrefixValue = null;

        // 0x1bffffff covers bits 0 to 25 plus 27 and 28. Bit 26 is never set in this class. When
        // none of these bits are set, every read is skipped and the locals stay at their defaults.
        if ((dirtyFlags & 0x1bffffffL) != 0) {
            // CVV section, covering bit 14 (error) and bit 18 (text) plus bits 27 and 28.
            // getCardCVV() is fetched once and shared by both inner checks.
            if ((dirtyFlags & 0x18044000L) != 0) {
                ValidatedField cardCvv = null;
                if (viewModel != null) {
                    cardCvv = viewModel.getCardCVV();
                }
                if ((dirtyFlags & 0x18004000L) != 0) {
                    StateFlow<String> cardCvvErrorMessage = null;
                    if (cardCvv != null) {
                        cardCvvErrorMessage = cardCvv.getErrorMessage();
                    }
                    // Re-registering under id 14 replaces any earlier flow under that id, so a
                    // different ValidatedField or error flow is followed from now on. Passing null
                    // unregisters it.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 14, cardCvvErrorMessage);
                    if (cardCvvErrorMessage != null) {
                        cardCvvErrorMessageValue = cardCvvErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x18040000L) != 0) {
                    MutableStateFlow<String> cardCvvText = null;
                    if (cardCvv != null) {
                        cardCvvText = cardCvv.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 18, cardCvvText);
                    if (cardCvvText != null) {
                        cardCvvTextValue = cardCvvText.getValue();
                    }
                }
            }
            // Bit 3 alone, or a new view model or full rebind, re-reads the billing error text
            // that is written into textBillingAddressError.
            if ((dirtyFlags & 0x18000008L) != 0) {
                if (viewModel != null) {
                    billingAddressErrorText = viewModel.getBillingAddressErrorText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, billingAddressErrorText);
                if (billingAddressErrorText != null) {
                    billingAddressErrorTextValue = billingAddressErrorText.getValue();
                }
            }
            // The phone field section covers bit 0 for its error and bit 24 for its text. The
            // ValidatedField is fetched once for both.
            if ((dirtyFlags & 0x19000001L) != 0) {
                ValidatedField contactInfoPhoneNumber = null;
                if (viewModel != null) {
                    contactInfoPhoneNumber = viewModel.getContactInfoPhoneNumber();
                }
                if ((dirtyFlags & 0x18000001L) != 0) {
                    StateFlow<String> contactInfoPhoneNumberErrorMessage = null;
                    if (contactInfoPhoneNumber != null) {
                        contactInfoPhoneNumberErrorMessage = contactInfoPhoneNumber.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, contactInfoPhoneNumberErrorMessage);
                    if (contactInfoPhoneNumberErrorMessage != null) {
                        contactInfoPhoneNumberErrorMessageValue = contactInfoPhoneNumberErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x19000000L) != 0) {
                    MutableStateFlow<String> contactInfoPhoneNumberText = null;
                    if (contactInfoPhoneNumber != null) {
                        contactInfoPhoneNumberText = contactInfoPhoneNumber.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 24, contactInfoPhoneNumberText);
                    if (contactInfoPhoneNumberText != null) {
                        contactInfoPhoneNumberTextValue = contactInfoPhoneNumberText.getValue();
                    }
                }
            }
            // If the loggedIn flow or its value is null, safeUnbox yields false and the negation
            // makes emailEnabled true, so the field stays editable.
            if ((dirtyFlags & 0x18000020L) != 0) {
                StateFlow<Boolean> loggedIn = null;
                if (viewModel != null) {
                    loggedIn = viewModel.isLoggedIn();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, loggedIn);
                // the e-mail field is editable only while logged out
                emailEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(loggedIn != null
                        ? loggedIn.getValue() : null)));
            }
            // One prefix value is written to two places: textContactNoPrefix and the prefix text
            // of textLayoutPhoneNumber.
            if ((dirtyFlags & 0x18000040L) != 0) {
                MutableStateFlow<String> phoneNumberPrefix = null;
                if (viewModel != null) {
                    phoneNumberPrefix = viewModel.getPhoneNumberPrefix();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, phoneNumberPrefix);
                if (phoneNumberPrefix != null) {
                    phoneNumberPrefixValue = phoneNumberPrefix.getValue();
                }
            }
            // safeUnbox turns a null flow or null value into false, so the card-type icon is
            // hidden in that case.
            if ((dirtyFlags & 0x18000080L) != 0) {
                StateFlow<Boolean> showCardIcon = null;
                if (viewModel != null) {
                    showCardIcon = viewModel.getShowCardIcon();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, showCardIcon);
                showCardIconValue = ViewDataBinding.safeUnbox(showCardIcon != null ? showCardIcon.getValue() : null);
            }
            // Card number section, covering bit 4 for the error and bit 12 for the text.
            if ((dirtyFlags & 0x18001010L) != 0) {
                ValidatedField cardNumber = null;
                if (viewModel != null) {
                    cardNumber = viewModel.getCardNumber();
                }
                if ((dirtyFlags & 0x18000010L) != 0) {
                    StateFlow<String> cardNumberErrorMessage = null;
                    if (cardNumber != null) {
                        cardNumberErrorMessage = cardNumber.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, cardNumberErrorMessage);
                    if (cardNumberErrorMessage != null) {
                        cardNumberErrorMessageValue = cardNumberErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x18001000L) != 0) {
                    MutableStateFlow<String> cardNumberText = null;
                    if (cardNumber != null) {
                        cardNumberText = cardNumber.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 12, cardNumberText);
                    if (cardNumberText != null) {
                        cardNumberTextValue = cardNumberText.getValue();
                    }
                }
            }
            // The single value read here later drives the visibility of six billing-address views.
            if ((dirtyFlags & 0x18000200L) != 0) {
                StateFlow<Boolean> showBillingAddressView = null;
                if (viewModel != null) {
                    showBillingAddressView = viewModel.isShowBillingAddressView();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, showBillingAddressView);
                showBillingAddressViewValue = ViewDataBinding.safeUnbox(showBillingAddressView != null
                        ? showBillingAddressView.getValue() : null);
            }
            // The mask 0x18100408 covers bits 3, 10 and 20. A change to the error text or to the
            // address therefore also re-reads showBillingInfo, which both derived visibilities
            // need.
            if ((dirtyFlags & 0x18100408L) != 0) {
                MutableStateFlow<Boolean> showBillingInfo = null;
                if (viewModel != null) {
                    showBillingInfo = viewModel.getShowBillingInfo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, showBillingInfo);
                showBillingInfoValue = ViewDataBinding.safeUnbox(showBillingInfo != null ? showBillingInfo.getValue() : null);
                // request the error text or address lookups below only when billing info is shown
                if ((dirtyFlags & 0x18000408L) != 0) {
                    // Bit 30 requests the error-text lookup after this block. Bit 29 marks the
                    // hidden case, which nothing later tests, so hasBillingAddressError stays
                    // false. For example, if the error text changes while billing info is hidden,
                    // only bit 29 is set and the error stays invisible, although
                    // textBillingAddressError still receives the new text.
                    if (showBillingInfoValue) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The same choice for the address: bit 32 requests the null-address check and bit
                // 31 leaves billingAddressMissing false.
                if ((dirtyFlags & 0x18100400L) != 0) {
                    if (showBillingInfoValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // Expiration section, covering bit 2 for the text and bit 13 for the error.
            if ((dirtyFlags & 0x18002004L) != 0) {
                ValidatedField cardExpiration = null;
                if (viewModel != null) {
                    cardExpiration = viewModel.getCardExpiration();
                }
                if ((dirtyFlags & 0x18000004L) != 0) {
                    MutableStateFlow<String> cardExpirationText = null;
                    if (cardExpiration != null) {
                        cardExpirationText = cardExpiration.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cardExpirationText);
                    if (cardExpirationText != null) {
                        cardExpirationTextValue = cardExpirationText.getValue();
                    }
                }
                if ((dirtyFlags & 0x18002000L) != 0) {
                    StateFlow<String> cardExpirationErrorMessage = null;
                    if (cardExpiration != null) {
                        cardExpirationErrorMessage = cardExpiration.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 13, cardExpirationErrorMessage);
                    if (cardExpirationErrorMessage != null) {
                        cardExpirationErrorMessageValue = cardExpirationErrorMessage.getValue();
                    }
                }
            }
            // Cardholder name section, covering bit 1 for the text and bit 19 for the error.
            if ((dirtyFlags & 0x18080002L) != 0) {
                ValidatedField cardName = null;
                if (viewModel != null) {
                    cardName = viewModel.getCardName();
                }
                if ((dirtyFlags & 0x18000002L) != 0) {
                    MutableStateFlow<String> cardNameText = null;
                    if (cardName != null) {
                        cardNameText = cardName.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cardNameText);
                    if (cardNameText != null) {
                        cardNameTextValue = cardNameText.getValue();
                    }
                }
                if ((dirtyFlags & 0x18080000L) != 0) {
                    StateFlow<String> cardNameErrorMessage = null;
                    if (cardName != null) {
                        cardNameErrorMessage = cardName.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 19, cardNameErrorMessage);
                    if (cardNameErrorMessage != null) {
                        cardNameErrorMessageValue = cardNameErrorMessage.getValue();
                    }
                }
            }
            // A null flow or value gives false and hides selectionCardOnFile.
            if ((dirtyFlags & 0x18000800L) != 0) {
                StateFlow<Boolean> showCardDropDown = null;
                if (viewModel != null) {
                    showCardDropDown = viewModel.getShowCardDropDown();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, showCardDropDown);
                showCardDropDownValue = ViewDataBinding.safeUnbox(showCardDropDown != null ? showCardDropDown.getValue() : null);
            }
            // A null flow or value unboxes to 0, and that 0 is what setMaxLength receives.
            if ((dirtyFlags & 0x18008000L) != 0) {
                StateFlow<Integer> cvvRequiredLength = null;
                if (viewModel != null) {
                    cvvRequiredLength = viewModel.getCvvRequiredLength();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, cvvRequiredLength);
                cvvRequiredLengthValue = ViewDataBinding.safeUnbox(cvvRequiredLength != null ? cvvRequiredLength.getValue() : null);
            }
            // The checked state of cbSaveDefaultBillingAddress follows this flow; a null flow or
            // value gives false.
            if ((dirtyFlags & 0x18010000L) != 0) {
                MutableStateFlow<Boolean> checkedSaveBillingAddressDefault = null;
                if (viewModel != null) {
                    checkedSaveBillingAddressDefault = viewModel.isCheckedSaveBillingAddressDefault();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, checkedSaveBillingAddressDefault);
                checkedSaveBillingAddressDefaultValue = ViewDataBinding.safeUnbox(checkedSaveBillingAddressDefault != null
                        ? checkedSaveBillingAddressDefault.getValue() : null);
            }
            // A null flow or value leaves cardCvvHintValue null, which is passed straight to
            // setHint.
            if ((dirtyFlags & 0x18020000L) != 0) {
                StateFlow<String> cardCvvHint = null;
                if (viewModel != null) {
                    cardCvvHint = viewModel.getCardCvvHint();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, cardCvvHint);
                if (cardCvvHint != null) {
                    cardCvvHintValue = cardCvvHint.getValue();
                }
            }
            // billingAddress and billingAddressValue are declared outside this block so the bit-32
            // check below can fall back to them when the view model is null.
            if ((dirtyFlags & 0x18100000L) != 0) {
                if (viewModel != null) {
                    billingAddress = viewModel.getBillingAddress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, billingAddress);
                if (billingAddress != null) {
                    billingAddressValue = billingAddress.getValue();
                }
                // A null address leaves both strings null, which clears textName and textAddress.
                // The false and true arguments are passed to the address methods unchanged.
                if (billingAddressValue != null) {
                    fullName = billingAddressValue.getFullName(false);
                    fullAddress = billingAddressValue.getFullAddress(true);
                }
            }
            // The same flow is written by checkSaveCreditCard's inverse listener, so this read
            // returns whatever the user last toggled.
            if ((dirtyFlags & 0x18200000L) != 0) {
                MutableStateFlow<Boolean> savePaymentMethod = null;
                if (viewModel != null) {
                    savePaymentMethod = viewModel.isSavePaymentMethod();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, savePaymentMethod);
                savePaymentMethodValue = ViewDataBinding.safeUnbox(savePaymentMethod != null ? savePaymentMethod.getValue() : null);
            }
            // This flag controls only whether checkSaveCreditCard is visible; its checked state
            // comes from bit 21.
            if ((dirtyFlags & 0x18800000L) != 0) {
                StateFlow<Boolean> showSaveCreditCardCheckBox = null;
                if (viewModel != null) {
                    showSaveCreditCardCheckBox = viewModel.isShowSaveCreditCardCheckBox();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, showSaveCreditCardCheckBox);
                showSaveCreditCardCheckBoxValue = ViewDataBinding.safeUnbox(showSaveCreditCardCheckBox != null
                        ? showSaveCreditCardCheckBox.getValue() : null);
            }
            // E-mail section, covering bit 8 for the text and bit 22 for the error. The
            // ValidatedField is fetched once for both.
            if ((dirtyFlags & 0x18400100L) != 0) {
                ValidatedField contactInfoEmail = null;
                if (viewModel != null) {
                    contactInfoEmail = viewModel.getContactInfoEmail();
                }
                if ((dirtyFlags & 0x18000100L) != 0) {
                    MutableStateFlow<String> contactInfoEmailText = null;
                    if (contactInfoEmail != null) {
                        contactInfoEmailText = contactInfoEmail.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, contactInfoEmailText);
                    if (contactInfoEmailText != null) {
                        contactInfoEmailTextValue = contactInfoEmailText.getValue();
                    }
                }
                if ((dirtyFlags & 0x18400000L) != 0) {
                    StateFlow<String> contactInfoEmailErrorMessage = null;
                    if (contactInfoEmail != null) {
                        contactInfoEmailErrorMessage = contactInfoEmail.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 22, contactInfoEmailErrorMessage);
                    if (contactInfoEmailErrorMessage != null) {
                        contactInfoEmailErrorMessageValue = contactInfoEmailErrorMessage.getValue();
                    }
                }
            }
            // The mask 0x1a000000 is bit 25 with bits 27 and 28. The value shows or hides the
            // whole constraintCardFields block.
            if ((dirtyFlags & 0x1a000000L) != 0) {
                MutableStateFlow<Boolean> showCardInfo = null;
                if (viewModel != null) {
                    showCardInfo = viewModel.getShowCardInfo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 25, showCardInfo);
                showCardInfoValue = ViewDataBinding.safeUnbox(showCardInfo != null ? showCardInfo.getValue() : null);
            }
        }
        // Stays false unless bit 30 was set, meaning billing info is shown and its inputs changed.
        boolean hasBillingAddressError = false;
        if ((dirtyFlags & 0x40000000L) != 0) {
            // The error flow is fetched again and re-registered under id 3. If the view model is
            // null, the local from the earlier section is used, which is also null in that case.
            MutableStateFlow<String> errorTextFlow = viewModel != null ? viewModel.getBillingAddressErrorText()
                    : billingAddressErrorText;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, errorTextFlow);
            if (errorTextFlow != null) {
                billingAddressErrorTextValue = errorTextFlow.getValue();
            }
            // Any non-null value counts as an error; its content is not inspected.
            hasBillingAddressError = billingAddressErrorTextValue != null;
        }
        // Stays false unless bit 32 was set, meaning billing info is shown and its inputs changed.
        boolean billingAddressMissing = false;
        if ((dirtyFlags & 0x100000000L) != 0) {
            MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact.Address> addressFlow = viewModel != null
                    ? viewModel.getBillingAddress() : billingAddress;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 20, addressFlow);
            // Missing means the current address value is null. When the flow itself is null, the
            // value read earlier is used instead.
            billingAddressMissing = (addressFlow != null ? addressFlow.getValue() : billingAddressValue) == null;
        }
        // The error is shown only when showBillingInfo is true and an error value exists. With
        // showBillingInfo false, bit 30 is never set, so the result is false whatever the error
        // text holds.
        long billingAddressErrorDirty = dirtyFlags & 0x18000408L;
        boolean showBillingAddressError = false;
        if (billingAddressErrorDirty != 0) {
            showBillingAddressError = showBillingInfoValue && hasBillingAddressError;
        }
        // The button is shown only when showBillingInfo is true and the address is null. For
        // example, with billing info shown and an address present, billingAddressMissing is false
        // and the button is hidden.
        long enterAddressDirty = dirtyFlags & 0x18100400L;
        boolean showEnterAddressButton = false;
        if (enterAddressDirty != 0) {
            showEnterAddressButton = showBillingInfoValue && billingAddressMissing;
        }
        // Only invalidateAll sets bit 28. The click listeners, watchers, input filter, heading
        // flags and hidden group are therefore installed at construction and on later
        // invalidateAll calls, not when only the view model changes.
        if ((dirtyFlags & 0x10000000L) != 0) {
            buttonEnterAddress.setOnClickListener(mCallback1);
            // No before-change listener is given; only the inverse listener is attached, and it
            // writes the checked state back to the view model.
            CompoundButtonBindingAdapter.setListeners(checkSaveCreditCard, null, checkSaveCreditCardandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(editCardCvv, null, null, null, editCardCvvandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(editCardExpiration, null, null, null, editCardExpirationandroidTextAttrChanged);
            // The filter is installed before the watcher and before any text is set in this pass,
            // so text bound later goes through it.
            ViewBinder.setInputFilter(editCardName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(editCardName, null, null, null, editCardNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(editCardNumber, null, null, null, editCardNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(editPhoneNumber, null, null, null, editPhoneNumberandroidTextAttrChanged);
            // This Group is hidden unconditionally. No flow in this class controls it, and bit 28
            // is the only path that touches it.
            ViewBinder.setVisible(groupKlarnaInfo, false);
            imageRecipientEdit.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(mboundView28, null, null, null, mboundView28androidTextAttrChanged);
            // Marks the three section titles as accessibility headings. This is a fixed setting,
            // so it only needs applying on a full rebind.
            ViewBinder.setHeadingForAccessibility(textPaymentBillingAddressTitle, true);
            ViewBinder.setHeadingForAccessibility(textPaymentContactInfoTitle, true);
            ViewBinder.setHeadingForAccessibility(textPaymentCreditDebitTitle, true);
        }
        // This visibility depends on bits 10 and 20 through the derived value, not on a single
        // flow bit.
        if (enterAddressDirty != 0) {
            ViewBinder.setVisible(buttonEnterAddress, showEnterAddressButton);
        }
        // Pushes the stored value into the check box; nothing here reads the box back.
        if ((dirtyFlags & 0x18010000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(cbSaveDefaultBillingAddress, checkedSaveBillingAddressDefaultValue);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkSaveCreditCard, savePaymentMethodValue);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            ViewBinder.setVisible(checkSaveCreditCard, showSaveCreditCardCheckBoxValue);
        }
        // The six billing-address views share one flag and always appear or disappear together.
        if ((dirtyFlags & 0x18000200L) != 0) {
            ViewBinder.setVisible(clSaveDefaultBillingAddress, showBillingAddressViewValue);
            ViewBinder.setVisible(imageRecipientEdit, showBillingAddressViewValue);
            ViewBinder.setVisible(spaceAddressBottom, showBillingAddressViewValue);
            ViewBinder.setVisible(textAddress, showBillingAddressViewValue);
            ViewBinder.setVisible(textName, showBillingAddressViewValue);
            ViewBinder.setVisible(viewBackground, showBillingAddressViewValue);
        }
        // Visibility of the whole card-field block depends only on showCardInfo.
        if ((dirtyFlags & 0x1a000000L) != 0) {
            ViewBinder.setVisible(constraintCardFields, showCardInfoValue);
        }
        // The maximum length is applied before the CVV text in the same pass, so the length limit
        // is already in place when the text is set.
        if ((dirtyFlags & 0x18008000L) != 0) {
            TextViewBindingAdapter.setMaxLength(editCardCvv, cvvRequiredLengthValue);
        }
        // Text changes that come back from the field's own watcher reach this call too, and the
        // adapter skips the view when the content is unchanged.
        if ((dirtyFlags & 0x18040000L) != 0) {
            TextViewBindingAdapter.setText(editCardCvv, cardCvvTextValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            TextViewBindingAdapter.setText(editCardExpiration, cardExpirationTextValue);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            TextViewBindingAdapter.setText(editCardName, cardNameTextValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            TextViewBindingAdapter.setText(editCardNumber, cardNumberTextValue);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            TextViewBindingAdapter.setText(editPhoneNumber, contactInfoPhoneNumberTextValue);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            ViewBinder.setVisible(groupBillingInfo, showBillingInfoValue);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            ViewBinder.setVisible(imageCardTypeIcon, showCardIconValue);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            TextViewBindingAdapter.setText(mboundView28, contactInfoEmailTextValue);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            ViewBinder.setVisible(selectionCardOnFile, showCardDropDownValue);
        }
        // The name and address come from the same address value, so they always change together.
        if ((dirtyFlags & 0x18100000L) != 0) {
            TextViewBindingAdapter.setText(textAddress, fullAddress);
            TextViewBindingAdapter.setText(textName, fullName);
        }
        // The text is written whenever bit 3 is set, even while the error view is hidden. Its
        // visibility is decided separately below.
        if ((dirtyFlags & 0x18000008L) != 0) {
            TextViewBindingAdapter.setText(textBillingAddressError, billingAddressErrorTextValue);
        }
        // Visibility uses the derived value, which requires both billing info shown and a non-null
        // error.
        if (billingAddressErrorDirty != 0) {
            ViewBinder.setVisible(textBillingAddressError, showBillingAddressError);
        }
        // The prefix is shown both as a separate TextView and as the prefix text of the phone
        // input layout.
        if ((dirtyFlags & 0x18000040L) != 0) {
            TextViewBindingAdapter.setText(textContactNoPrefix, phoneNumberPrefixValue);
            this.textLayoutPhoneNumber.setPrefixText(phoneNumberPrefixValue);
        }
        // The hint is set on the layout rather than on the edit text, and a null value is passed
        // as is.
        if ((dirtyFlags & 0x18020000L) != 0) {
            this.textLayoutCardCvv.setHint(cardCvvHintValue);
        }
        // The error strings from each ValidatedField are passed to ViewBinder.setError as read,
        // null included.
        if ((dirtyFlags & 0x18004000L) != 0) {
            ViewBinder.setError(textLayoutCardCvv, cardCvvErrorMessageValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            ViewBinder.setError(textLayoutCardExpiration, cardExpirationErrorMessageValue);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            ViewBinder.setError(textLayoutCardName, cardNameErrorMessageValue);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            ViewBinder.setError(textLayoutCardNumber, cardNumberErrorMessageValue);
        }
        // Enables or disables the whole e-mail input layout, not just its edit text.
        if ((dirtyFlags & 0x18000020L) != 0) {
            this.textLayoutEmail.setEnabled(emailEnabled);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            ViewBinder.setError(textLayoutEmail, contactInfoEmailErrorMessageValue);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            ViewBinder.setError(textLayoutPhoneNumber, contactInfoPhoneNumberErrorMessageValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the ClickForwarder built with it in the constructor: 1 for
        // buttonEnterAddress and 2 for imageRecipientEdit. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PaymentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Without a view model the click is ignored. Both sources call this same
                    // handler.
                    viewModel.onClickAddEditBillingAddress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PaymentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The recipient edit icon leads to the same billing-address handler as the
                    // enter-address button.
                    viewModel.onClickAddEditBillingAddress();
                }
                break;
            }
        }
    }
}
