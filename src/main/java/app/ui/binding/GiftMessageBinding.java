/*
 * Binds the modify-order gift message screen to a ModifyOrderMessageViewModel and to an optional
 * save click listener. Nine observable flows of the view model are registered in numbered slots.
 * An emission in slot N reaches case N of onFieldChange, which sets one bit in mDirtyFlags and
 * asks for a rebind; setViewModel, setOnSaveClicked and invalidateAll set their own higher bits in
 * the same way. executeBindings then takes and clears the mask under the lock, re-reads only the
 * values whose bits are set, and pushes them into the views. Two inverse listeners carry the text
 * typed into the flower message and sender fields back into the view model's flows, which gives
 * two-way binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.support.GiftMessageEditText;
import app.support.ViewBinder;
import app.ui.location.ValidatedField;
import app.ui.ordermessage.ModifyOrderMessageViewModel;
import app.ui.resetpassword.host.GiftMessageType;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class GiftMessageBinding extends ContentModifyOrderMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no binding expressions but still need a slot in the bindings array:
     * the title text goes at index 10 and the complimentary radio button at index 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.Id.text_modified_delivery_gift_message_title, 10);
        sViewsWithIds.put(R.Id.rb_complimentary_gift_message, 11);
    }

    private final LinearLayout rootLayout;
    private final LinearLayout complimentaryLayout;
    private final TextView counterText;
    private final TextView errorText;
    private final TextInputLayout senderLayout;
    private final MaterialButton saveButton;
    /**
     * On every text change, reads the current text of the flower message field and writes it into
     * the view model's message flow. If the view model or its flow is null, the edit is dropped.
     * Writing the flow makes it emit, which marks bit 0x80, and the next executeBindings sets that
     * text back on the field.
     */
    private InverseBindingListener editGreetingMsgFlowersListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(editGreetingMsgFlowers);

            ModifyOrderMessageViewModel viewModel = GiftMessageBinding.this.mViewModel;

            if (viewModel != null) {

                MutableStateFlow<String> textValueViewWithChar180 = viewModel.getGiftMessageForViewWithChar180();

                if (textValueViewWithChar180 != null) {
                    textValueViewWithChar180.setValue(textValue);
                }
            }
        }
    };
    /**
     * Follows the same path for the sender field, one level deeper: the text goes into the text
     * flow of the view model's sender ValidatedField. A null view model, sender field or flow
     * skips the write without error.
     */
    private InverseBindingListener editGreetingSenderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(editGreetingSender);

            ModifyOrderMessageViewModel viewModel = GiftMessageBinding.this.mViewModel;

            if (viewModel != null) {

                ValidatedField senderName = viewModel.getSenderName();

                if (senderName != null) {
                    MutableStateFlow<String> valueMutableStateFlow = senderName.getText();

                    if (valueMutableStateFlow != null) {
                        valueMutableStateFlow.setValue(textValue);
                    }
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x100 match slots 0 to 8: max char count, CTA enabled, max sender length,
     * selected type, char count, sender error message, message error, gift message and sender
     * text. Bit 0x200 is the save listener, 0x400 the view model, and 0x800 the full-refresh bit
     * set by invalidateAll. The field starts with every bit set, but the constructor replaces it
     * with 0x800.
     */
    private long mDirtyFlags = -1L;

    public GiftMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are allocated, matching binding indices 0 to 11 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GiftMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 9
                , (GiftMessageEditText) bindings[4]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[7]
                , (MaterialRadioButton) bindings[11]
                , (MaterialRadioButton) bindings[8]
                , (TextView) bindings[10]
        );

        // The layout tags are only needed to find these views in mapBindings, so each one is
        // cleared once the view is held in a field.
        this.editGreetingMessage.setTag(null);
        this.editGreetingMsgFlowers.setTag(null);
        this.editGreetingSender.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.complimentaryLayout = (LinearLayout) bindings[1];
        this.complimentaryLayout.setTag(null);
        this.counterText = (TextView) bindings[3];
        this.counterText.setTag(null);
        this.errorText = (TextView) bindings[5];
        this.errorText.setTag(null);
        this.senderLayout = (TextInputLayout) bindings[6];
        this.senderLayout.setTag(null);
        this.saveButton = (MaterialButton) bindings[9];
        this.saveButton.setTag(null);
        this.rbNoGiftMessage.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Sets the full-refresh bit and schedules the first executeBindings, so every view is
        // filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Each slot number is fixed by an updateStateFlowRegistration call in executeBindings, so
        // these cases must keep matching those numbers. An unknown slot returns false, and no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onMaxCharCountChanged((MutableStateFlow<Integer>) object, fieldId);
            case 1:
                return onCtaEnabledChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 2:
                return onMaxFromCharCountChanged((MutableStateFlow<Integer>) object, fieldId);
            case 3:
                return onSelectedMessageTypeChanged((MutableStateFlow<GiftMessageType>) object, fieldId);
            case 4:
                return onCharCountChanged((StateFlow<Integer>) object, fieldId);
            case 5:
                return onErrorMessageChanged((StateFlow<String>) object, fieldId);
            case 6:
                return onMessageErrorChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 7:
                return onGiftMessageChanged((MutableStateFlow<String>) object, fieldId);
            case 8:
                return onSenderTextChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below follows one pattern: only a BR._all notification marks the slot's bit and
     * returns true, so the base class schedules a rebind; any other field id is ignored. Here slot
     * 6 maps to bit 0x40.
     */
    private boolean onMessageErrorChanged(MutableStateFlow<Boolean> messageError, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onSenderTextChanged(MutableStateFlow<String> senderText, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The lock guards the read-modify-write of the shared mask against executeBindings, which
     * clears the mask under the same lock.
     */
    private boolean onMaxCharCountChanged(MutableStateFlow<Integer> maxCharCount, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCtaEnabledChanged(MutableStateFlow<Boolean> ctaEnabled, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    private boolean onGiftMessageChanged(MutableStateFlow<String> giftMessage, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorMessageChanged(StateFlow<String> errorMessage, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    private boolean onCharCountChanged(StateFlow<Integer> counter, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaxFromCharCountChanged(MutableStateFlow<Integer> maxFromCharCount, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedMessageTypeChanged(MutableStateFlow<GiftMessageType> selectedType, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Routes a generic variable id to its typed setter. It returns false for an id this layout
        // does not declare, which tells the caller nothing was set.
        boolean variableSet = true;
        if (BR.onSaveClicked == variableId) {
            setOnSaveClicked((View.OnClickListener) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((ModifyOrderMessageViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnSaveClicked(View.OnClickListener onSaveClicked) {
        // Only the save button's click listener depends on the bit set here, through mask 0xA00.
        this.mOnSaveClicked = onSaveClicked;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onSaveClicked);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ModifyOrderMessageViewModel viewModel) {
        // Bit 0x400 is in every value mask, so the next executeBindings re-reads every flow from
        // the new view model and moves each slot's registration onto it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long limitCounterListener;
        String errorFlowString = null;
        String gift_message_title = null;
        boolean senderNameError = false;
        boolean giftMessageFlag = false;
        boolean defaultFlag = false;
        boolean ctaEnabledBoolean = false;
        int maxCharFromCountNumber = 0;
        boolean complimentarySelected = false;
        String giftMessageText = null;

        // Snapshot and clear under the lock, so that a flow emitting while views are being updated
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            limitCounterListener = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int counterNumeric = 0;
        View.OnClickListener onSaveClickedAdaptFalse = mOnSaveClicked;
        ModifyOrderMessageViewModel viewModelAdaptationAnotherOne = mViewModel;
        // 0xA00 combines the full-refresh bit and the save listener bit.
        long onSaveAdaptationFirstBoolean = limitCounterListener & 0xA00L;
        String senderString = null;
        // 0xDFF covers every bit except the save listener's, so a pass triggered only by
        // setOnSaveClicked skips all view model reads.
        if ((limitCounterListener & 0xDFFL) != 0) {

            // Bits 0x800, 0x400, 0x100 and 0x20 each need the sender ValidatedField, so it is
            // fetched once here.
            if ((limitCounterListener & 0xD20L) != 0) {
                ValidatedField textBetweenThisIds = null;
                if (viewModelAdaptationAnotherOne != null) {
                    textBetweenThisIds = viewModelAdaptationAnotherOne.getSenderName();
                }

                if ((limitCounterListener & 0xC20L) != 0) {

                    StateFlow<String> errorOccurFlow = null;

                    if (textBetweenThisIds != null) {
                        errorOccurFlow = textBetweenThisIds.getErrorMessage();
                    }

                    // Registering slot 5 on every read keeps the observation attached to whichever
                    // error flow the current sender field holds. With a null flow, errorFlowString
                    // stays null and that null is what setError receives.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, errorOccurFlow);


                    if (errorOccurFlow != null) {
                        errorFlowString = errorOccurFlow.getValue();
                    }
                }

                if ((limitCounterListener & 0xD00L) != 0L) {
                    MutableStateFlow<String> senderString1 = null;

                    if (textBetweenThisIds != null) {
                        senderString1 = textBetweenThisIds.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, senderString1);

                    if (senderString1 != null) {
                        senderString = senderString1.getValue();
                    }
                }
            }

            if ((limitCounterListener & 0xC11L) != 0) {

                StateFlow<Integer> statusCircularFlow = null;
                MutableStateFlow<Integer> errorMessageLong = null;
                if (viewModelAdaptationAnotherOne != null) {
                    errorMessageLong = viewModelAdaptationAnotherOne.getMaxCharCount();
                    statusCircularFlow = viewModelAdaptationAnotherOne.getCharCount();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, errorMessageLong);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, statusCircularFlow);

                Integer giftMessageStateFlow = null;
                if (errorMessageLong != null) {
                    giftMessageStateFlow = errorMessageLong.getValue();
                }

                Integer giftMessageString = null;
                if (statusCircularFlow != null) {
                    giftMessageString = statusCircularFlow.getValue();
                }

                // safeUnbox turns a null max into 0. The length is computed only under mask 0xC01,
                // and setMaxLength runs under the same mask, so a pass caused only by a char count
                // change (0x10) never applies the default 0.
                counterNumeric = (limitCounterListener & 0xC01L) != 0L ? ViewDataBinding.safeUnbox(giftMessageStateFlow) : 0;
                // The arguments are char count first, then max, for example 12 and 180. Both are
                // re-read when either bit is set, so the counter never mixes stale and fresh
                // values; without a view model both are null.
                gift_message_title = counterText.getResources().getString(R.StringResources.template_dialog_gift_message_counter, giftMessageString, giftMessageStateFlow);
            }

            if ((limitCounterListener & 0xC02L) != 0) {
                MutableStateFlow<Boolean> counterGiftMessage = null;

                if (viewModelAdaptationAnotherOne != null) {
                    counterGiftMessage = viewModelAdaptationAnotherOne.isCtaEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, counterGiftMessage);

                // A missing view model or a null value unboxes to false, which leaves the save
                // button disabled.
                ctaEnabledBoolean = ViewDataBinding.safeUnbox(counterGiftMessage != null ? counterGiftMessage.getValue() : null);
            }

            if ((limitCounterListener & 0xC04L) != 0) {
                MutableStateFlow<Integer> giftMessageFlagLong = null;

                if (viewModelAdaptationAnotherOne != null) {
                    giftMessageFlagLong = viewModelAdaptationAnotherOne.getMaxFromCharCount();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, giftMessageFlagLong);

                maxCharFromCountNumber = ViewDataBinding.safeUnbox(giftMessageFlagLong != null ? giftMessageFlagLong.getValue() : null);
            }

            if ((limitCounterListener & 0xC00L) != 0) {

                if (viewModelAdaptationAnotherOne != null) {
                    // This is a plain boolean rather than a flow, so it is re-read only when the
                    // view model changes or on full refresh. defaultFlag is its inverse.
                    giftMessageFlag = viewModelAdaptationAnotherOne.isGiftMessageViewWithChar180();
                }
                defaultFlag = !giftMessageFlag;
            }

            if ((limitCounterListener & 0xC08L) != 0) {
                MutableStateFlow<GiftMessageType> giftMessageTypeEnum;

                if (viewModelAdaptationAnotherOne != null) {
                    giftMessageTypeEnum = viewModelAdaptationAnotherOne.getSelectedMessageType();
                } else {
                    giftMessageTypeEnum = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, giftMessageTypeEnum);

                // Compares enum references; a null flow or null value gives false, which hides the
                // complimentary layout.
                complimentarySelected = (giftMessageTypeEnum != null ? giftMessageTypeEnum.getValue() : null)
                        == GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE;
            }

            if ((limitCounterListener & 0xC40L) != 0) {
                MutableStateFlow<Boolean> maxCharCountValue;

                if (viewModelAdaptationAnotherOne != null) {
                    maxCharCountValue = viewModelAdaptationAnotherOne.isMessageError();
                } else {
                    maxCharCountValue = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, maxCharCountValue);

                senderNameError = ViewDataBinding.safeUnbox(maxCharCountValue != null ? maxCharCountValue.getValue() : null);
            }

            if ((limitCounterListener & 0xC80L) != 0) {
                MutableStateFlow<String> textValue;

                if (viewModelAdaptationAnotherOne != null) {
                    textValue = viewModelAdaptationAnotherOne.getGiftMessageForViewWithChar180();
                } else {
                    textValue = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, textValue);

                if (textValue != null) {
                    giftMessageText = textValue.getValue();
                }
            }
        }


        // Despite its name, senderNameError comes from isMessageError. It activates both message
        // fields and the counter, and shows errorText.
        if ((limitCounterListener & 0xC40L) != 0) {
            ViewBinder.setIsActivated(this.editGreetingMessage, senderNameError);
            ViewBinder.setIsActivated(this.editGreetingMsgFlowers, senderNameError);
            ViewBinder.setIsActivated(this.counterText, senderNameError);
            ViewBinder.setVisible(this.errorText, senderNameError);
        }

        // Exactly one message field is visible: editGreetingMessage when the flag is false,
        // otherwise the flower field together with its counter.
        if ((limitCounterListener & 0xC00L) != 0) {
            ViewBinder.setVisible(this.editGreetingMessage, defaultFlag);
            ViewBinder.setVisible(this.editGreetingMsgFlowers, giftMessageFlag);
            ViewBinder.setVisible(this.counterText, giftMessageFlag);
        }

        if ((limitCounterListener & 0xC01L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.editGreetingMsgFlowers, counterNumeric);
        }
        if ((limitCounterListener & 0xC80L) != 0) {
            TextViewBindingAdapter.setText(this.editGreetingMsgFlowers, giftMessageText);
        }
        // Runs only on a full refresh, so the watchers are attached once per invalidateAll rather
        // than on every value change. The radio button label is fixed text.
        if ((limitCounterListener & 0x0800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editGreetingMsgFlowers, null, null, null, editGreetingMsgFlowersListener);
            TextViewBindingAdapter.setTextWatcher(this.editGreetingSender, null, null, null, editGreetingSenderListener);
            TextViewBindingAdapter.setText(this.rbNoGiftMessage, "No Gift Message");
        }
        if ((limitCounterListener & 0xC04L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.editGreetingSender, maxCharFromCountNumber);
        }
        // The sender text is reapplied when the text flow, the view model or a full refresh is
        // pending (mask 0xD00).
        if ((limitCounterListener & 0xD00L) != 0) {
            TextViewBindingAdapter.setText(this.editGreetingSender, senderString);
        }

        if ((limitCounterListener & 0xC08L) != 0) {
            ViewBinder.setVisible(this.complimentaryLayout, complimentarySelected);
        }

        if ((limitCounterListener & 0xC11L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, gift_message_title);
        }

        if ((limitCounterListener & 0xC20L) != 0) {
            ViewBinder.setError(this.senderLayout, errorFlowString);
        }

        if ((limitCounterListener & 0xC02L) != 0) {
            this.saveButton.setEnabled(ctaEnabledBoolean);
        }
        // ANDing the snapshot with its own masked copy is the same as testing it against 0xA00.
        if ((onSaveAdaptationFirstBoolean & limitCounterListener) != 0) {
            this.saveButton.setOnClickListener(onSaveClickedAdaptFalse);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800 instead of OR-ing it in. This bit is part of every mask, so the whole
            // pass still runs.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
}
