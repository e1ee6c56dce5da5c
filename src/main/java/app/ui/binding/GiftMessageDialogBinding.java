/*
 * Keeps the gift message dialog's views in step with a GiftMessageViewModel and passes two button
 * clicks on to a GiftMessageDialogFragment. Each observed view-model flow is registered under a
 * local id from 0 to 18. A change to that flow sets the matching bit in mDirtyFlags and requests a
 * rebind. The setters for the view model, the fragment and the two greeting card click listeners
 * set bits 19 to 22, and invalidateAll sets bit 23. executeBindings takes and clears those bits,
 * recomputes only the values whose masks match, writes only the views that depend on them, and
 * finishes with the included greeting card binding. Three inverse listeners carry the user's edits
 * and the check box state back into the view model's flows.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.support.GiftMessageEditText;
import app.support.ViewBinder;
import app.tint.TintHelper;
import app.ui.listeners.ClickForwarder;
import app.cart.model2.PersonalizedGreetingCardMessage;
import app.ui.resetpassword.host.GiftMessageDialogFragment;
import app.ui.resetpassword.host.GiftMessageViewModel;
import app.ui.resetpassword.host.GiftMessageType;
import app.ui.location.ValidatedField;

import app.strings.ResourceStrings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class GiftMessageDialogBinding extends GiftMessageBinding2 implements ClickForwarder.ClickCallback {

    /**
     * The layout maps to twenty-two view slots. Slot 3 holds an included view_greeting_card
     * layout, and its binding object lands in slot 20 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);

    /**
     * Views found by id rather than by binding tag. rb_complimentary_gift_message lands in slot
     * 21, which the private constructor hands to the superclass as one of its radio buttons.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(3, new String[]{"view_greeting_card"}, new int[]{20}, new int[]{R.LayoutIds.view_greeting_card});
        sViewsWithIds.put(R.Id.rb_complimentary_gift_message, 21);
    }

    /**
     * Copies the editGreetingMsgFlowers text into the view model's
     * getGiftMessageForViewWithChar180 flow on every text change. If there is no view model or no
     * flow, the edit is dropped. The flow change returns as local id 3 and rewrites the same text.
     * TextViewBindingAdapter.setText returns early when the content has not changed, so this round
     * trip does not loop.
     */
    private InverseBindingListener editGreetingMsgFlowersandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(GiftMessageDialogBinding.this.editGreetingMsgFlowers);
            GiftMessageViewModel viewModel = GiftMessageDialogBinding.this.mViewModel;

            if (viewModel != null) {
                MutableStateFlow<String> viewModelGiftMessageFlow = viewModel.getGiftMessageForViewWithChar180();
                if (viewModelGiftMessageFlow != null) {
                    viewModelGiftMessageFlow.setValue(androidTextString);
                }
            }
        }
    };
    /**
     * Same round trip for the sender box. The text goes into the text flow of the view model's
     * sender name ValidatedField. A null view model, field or flow at any link drops the edit.
     */
    private InverseBindingListener editGreetingSenderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(GiftMessageDialogBinding.this.editGreetingSender);
            GiftMessageViewModel viewModel = GiftMessageDialogBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField senderName = viewModel.getSenderName();
                if (senderName != null) {
                    MutableStateFlow<String> senderNameText = senderName.getText();
                    if (senderNameText != null) {
                        senderNameText.setValue(androidTextString);
                    }
                }
            }
        }
    };
    /**
     * Pushes the use-for-all check box state into the view model's isUseForAll flow. It reaches
     * the private mboundView18 through getUseForAllCheckBox. The resulting change to local id 10
     * calls setChecked again, and CompoundButtonBindingAdapter.setChecked does nothing when the
     * state already matches.
     */
    private InverseBindingListener useForAllCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean useForAllCheckedBoolean = GiftMessageDialogBinding.getUseForAllCheckBox(GiftMessageDialogBinding.this).isChecked();
            GiftMessageViewModel viewModel = GiftMessageDialogBinding.this.mViewModel;
            if (viewModel != null) {
                MutableStateFlow<Boolean> useForAll = viewModel.isUseForAll();
                if (useForAll != null) {
                    useForAll.setValue(useForAllCheckedBoolean);
                }
            }
        }
    };
    /**
     * The mboundView fields hold the layout's unnamed views, each numbered by its slot in the
     * mapped bindings array. mboundView18 is the use-for-all check box, mboundView19 is the
     * call-to-action button wired to onCtaClicked, and mboundView20 is the included card binding.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextInputLayout mboundView14;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final MaterialCheckBox mboundView18;
    @NonNull
    private final MaterialButton mboundView19;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final Space mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Both listeners are ClickForwarder instances built with source ids 1 and 2. Those ids are
     * what _internalCallbackOnClick switches on, so the numbers must stay in step with its cases.
     */
    private final View.OnClickListener mCallback1; // CheckoutClick
    private final View.OnClickListener mCallback2; // SaveClick
    /**
     * Bits 0 to 18 mark changed flows by local id. Bit 19 marks the edit click listener, 20 the
     * fragment, 21 the delete click listener, 22 the view model and 23 a full refresh. The field
     * starts as all ones, but the constructor's invalidateAll replaces that with bit 23 alone.
     * Every read and write happens under the instance lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * Child binding for the included greeting card layout. Its lifecycle owner, invalidation and
     * pending-binding state are forwarded from this binding, and executeBindings runs it last.
     */
    private final GreetingCardBinding mboundView20;

    /**
     * mapBindings walks the inflated root and fills a 22-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts and unpacks that array.
     */
    public GiftMessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private GiftMessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed up is the number of local observable ids, 0 to 18, that onFieldChange
        // dispatches. The seven views listed become the superclass's named fields: the checkout
        // button, both message boxes, the sender box and three radio buttons.
        super(bindingComponent, root, 19
                , (Button) bindings[6]
                , (GiftMessageEditText) bindings[12]
                , (TextInputEditText) bindings[10]
                , (TextInputEditText) bindings[15]
                , (MaterialRadioButton) bindings[21]
                , (MaterialRadioButton) bindings[16]
                , (MaterialRadioButton) bindings[2]
        );
        // Clearing each tag removes the binding marker that mapBindings used to find the view. The
        // view's tag is then free, and a later mapping will not mistake the view for an unbound
        // one.
        this.buttonCheckout.setTag(null);
        this.editGreetingMessage.setTag(null);
        this.editGreetingMsgFlowers.setTag(null);
        this.editGreetingSender.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextInputLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (MaterialCheckBox) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (MaterialButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView20 = (GreetingCardBinding) bindings[20];
        // Registers the included binding as a child, so this binding's lifecycle and rebind
        // machinery also covers the greeting card layout.
        setContainedBinding(this.mboundView20);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (Space) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rbNoGiftMessage.setTag(null);
        this.rbPersonalizedGreetingMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickForwarder(this, 2);
        mCallback1 = new ClickForwarder(this, 1);
        // invalidateAll must come after the forwarders are created. It requests the first rebind,
        // and that bit 23 pass is the only one that attaches mCallback1, mCallback2 and the three
        // inverse listeners.
        invalidateAll();
    }

    @NonNull
    public static MaterialCheckBox getUseForAllCheckBox(GiftMessageDialogBinding giftMessageDialogBinding) {
        return giftMessageDialogBinding.mboundView18;
    }

    /**
     * Local id 10 (use-for-all) handler. Only a whole-value change, BR._all, counts. It sets bit
     * 10 so the next pass rereads the checked state, and returns true so the caller schedules a
     * rebind. Any other field id returns false and changes nothing. The other onChange handlers
     * below follow the same pattern for their own bit.
     */
    private boolean onChangeUseForAllCheckBoxChecked(MutableStateFlow<Boolean> useForAllCheckBoxChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16 sets bit 16. That recomputes the selected greeting card data and with it the
     * checkout button, the included card and the spacer visibility.
     */
    private boolean onChangeViewModelMSelectedPersonalizedGreetingCardData(MutableStateFlow<PersonalizedGreetingCardMessage.GreetingCardData>
                                                                                   viewModelMSelectedPersonalizedGreetingCardData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b10000000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 sets bit 6. That drives the activated state of both message boxes and the
     * counter, and the visibility of mboundView13.
     */
    private boolean onChangeViewModelMessageError(MutableStateFlow<Boolean> messageError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 18 sets bit 18, which selects the title, the call-to-action label and its icon. The
     * same isFromManageSubscriptionScreen flow is also registered as id 1, so one emission marks
     * both bits.
     */
    private boolean onChangeViewModelIsFromManageSubscriptionScreen(StateFlow<Boolean> fromManageSubscriptionScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b1000000000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 sets bit 7, which rewrites the sender box from the sender name's text flow.
     */
    private boolean onChangeViewModelSenderTextText(MutableStateFlow<String> senderTextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8 sets bit 8. It feeds both the use-for-all separator and the check box visibility.
     */
    private boolean onChangeViewModelIsFromPDPScreen(MutableStateFlow<Boolean> fromPDPScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12 sets bit 12. It reapplies the flowers box max length and rebuilds the counter
     * text.
     */
    private boolean onChangeViewModelMaxCharCount(MutableStateFlow<Integer> maxCharCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11 sets bit 11, which rewrites mboundView4 with the greeting card information text.
     */
    private boolean onChangeViewModelGreetingCardInformationTextText(MutableStateFlow<SpannedString> greetingCardInformationTextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b100000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15 sets bit 15, which rewrites mboundView5 with the greeting card instruction text.
     */
    private boolean onChangeViewModelGreetingCardInstructionTextText(MutableStateFlow<SpannedString> greetingCardInstructionTextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b1000000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 sets bit 1. This is the use-for-all side of the manage-subscription flag:
     * separator and check box visibility.
     */
    private boolean onChangeViewModelIsFromManageSubscriptionScreen1(StateFlow<Boolean> fromManageSubscriptionScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14 sets bit 14, which reapplies the sender box max length.
     */
    private boolean onChangeViewModelMaxFromCharCount(MutableStateFlow<Integer> maxFromCharCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b100000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 sets bit 2. The message type feeds the personalized card section, the
     * complimentary section and the check box visibility.
     */
    private boolean onChangeViewModelSelectedMessageTypeText(MutableStateFlow<GiftMessageType> selectedMessageTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 sets bit 3, which rewrites the flowers box text.
     */
    private boolean onChangeViewModelGiftMessageText(MutableStateFlow<String> giftMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9 sets bit 9, which rebuilds the counter text.
     */
    private boolean onChangeViewModelCharCount(StateFlow<Integer> charCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13 sets bit 13, which enables or disables mboundView19.
     */
    private boolean onChangeViewModelCtaEnabled(MutableStateFlow<Boolean> ctaEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b10000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17 sets bit 17, which shows or hides mboundView8 and the personalized radio button
     * and reruns the personalized card test.
     */
    private boolean onChangeViewModelShowGreetingCardOption(StateFlow<Boolean> showGreetingCardOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b100000000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 sets bit 0, which decides which of the two message boxes, and whether the
     * counter, is visible.
     */
    private boolean onChangeViewModelGiftMessageViewWithChar180(MutableStateFlow<Boolean> giftMessageViewWithChar180, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 sets bit 4, which sets or clears the error on mboundView14.
     */
    private boolean onChangeViewModelSenderNameErrorMessage(StateFlow<String> senderNameErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 sets bit 5, which reruns the use-for-all separator and check box visibility.
     */
    private boolean onChangeViewModelShowUseForAllCheckBox(MutableStateFlow<Boolean> showUseForAllCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0b100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source 1 (checkout button) calls reDirectToCardIsleWebView and source 2 (mboundView19) calls
     * onCtaClicked. The fragment is read at click time, so a click that arrives while no fragment
     * is set is ignored. Any other source id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View viewClickSource) {
        GiftMessageDialogFragment mFragment = this.mFragment;
        boolean mFragmentJavaLangObjectNull = false;

        mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    mFragment.reDirectToCardIsleWebView();
                    break;
                }
                case 2: {
                    mFragment.onCtaClicked();
                    break;
                }
            }
        }
    }

    /**
     * Copies and clears the bits under the lock before doing any work. A flow change that arrives
     * during the pass sets fresh bits for the next pass instead of being wiped. Values are
     * computed first and views are written afterwards. Each view write uses the mask under which
     * its value was computed, so the placeholder defaults in the else branches never reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener onPersonalizationGreetingCardEditClick = mOnPersonalizationGreetingCardEditClick;
        View.OnClickListener onPersonalizationGreetingCardDeleteClick = mOnPersonalizationGreetingCardDeleteClick;
        GiftMessageViewModel viewModel = mViewModel;
        Boolean showGreetingCardOptionValue;
        StateFlow<Boolean> showGreetingCardOption;
        SpannedString greetingCardInformationText;
        boolean showUseForAllSeparator;
        int maxCharCount;
        boolean complimentaryMessageSelected;
        String senderNameText;
        PersonalizedGreetingCardMessage.GreetingCardData selectedGreetingCardData;
        boolean messageError;
        boolean showUseForAllCheckBox;
        boolean showGreetingMessage;
        SpannedString greetingCardInstructionText;
        boolean showGiftMessageWithChar180;
        String charCounterText;
        boolean ctaEnabled;
        boolean useForAllChecked;
        String senderNameError;
        boolean showCheckoutButton;
        Drawable ctaIcon;
        boolean personalizedGreetingCardAvailable;
        int maxFromCharCount;
        boolean personalizedGreetingCardSelected;
        String giftMessage;
        String ctaText;
        String titleText;
        boolean showGreetingCardOptionChecked;
        // 0xc7ffff is any flow bit 0 to 18, the view model bit or a full refresh. When only
        // listener or fragment bits are set, no flow is read and every value below keeps its
        // default.
        if ((dirtyFlags & 0xc7ffffL) != 0L) {
            // Mask 0xc00001 means bit 0, the view model or a full refresh. Exactly one message box
            // ends up visible: editGreetingMsgFlowers when the flag is true, editGreetingMessage
            // otherwise. A null flow unboxes to false, so editGreetingMessage shows.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                MutableStateFlow<Boolean> giftMessageViewWithChar180;
                if (viewModel != null) {
                    giftMessageViewWithChar180 = viewModel.isGiftMessageViewWithChar180();
                } else {
                    giftMessageViewWithChar180 = null;
                }
                // Binds local id 0 to the current flow, so later emissions come back through
                // onFieldChange case 0. Passing null drops the id's registration, for example
                // after the view model is cleared.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, giftMessageViewWithChar180);
                showGiftMessageWithChar180 = ViewDataBinding.safeUnbox(giftMessageViewWithChar180 != null
                        ? giftMessageViewWithChar180.getValue() : null);
                showGreetingMessage = !showGiftMessageWithChar180;
            } else {
                showGiftMessageWithChar180 = false;
                showGreetingMessage = false;
            }
            boolean notQuickPayCheckout;
            boolean notFromManageSubscriptionScreen;
            boolean useForAllAllowed;
            // Mask 0xc00126 covers bits 1, 2, 5 and 8: the manage-subscription, message type,
            // show-use-for-all and PDP flows. Bit 2 is included although the separator ignores the
            // type, because the check box in the next block reuses these flags. Example:
            // showUseForAll true, PDP false, quick pay null and manage-subscription false gives a
            // visible separator.
            if ((dirtyFlags & 0xc00126L) != 0L) {
                StateFlow<Boolean> fromManageSubscriptionScreen;
                MutableStateFlow<Boolean> showUseForAll;
                MutableStateFlow<Boolean> fromPDPScreen;
                Boolean quickPayCheckout;
                if (viewModel != null) {
                    fromManageSubscriptionScreen = viewModel.isFromManageSubscriptionScreen();
                    showUseForAll = viewModel.getShowUseForAll();
                    fromPDPScreen = viewModel.isFromPDPScreen();
                    // isQuickPayCheckout is read as a plain Boolean and never registered, so a
                    // change to it alone does not schedule a rebind. Its value is picked up the
                    // next time this block runs for some other reason.
                    quickPayCheckout = viewModel.isQuickPayCheckout();
                } else {
                    fromManageSubscriptionScreen = null;
                    showUseForAll = null;
                    fromPDPScreen = null;
                    quickPayCheckout = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, fromManageSubscriptionScreen);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, showUseForAll);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, fromPDPScreen);
                Boolean fromManageSubscriptionScreenValue = fromManageSubscriptionScreen != null
                        ? fromManageSubscriptionScreen.getValue() : null;
                Boolean showUseForAllValue = showUseForAll != null ? showUseForAll.getValue() : null;
                Boolean fromPDPScreenValue = fromPDPScreen != null ? fromPDPScreen.getValue() : null;
                notQuickPayCheckout = !ViewDataBinding.safeUnbox(quickPayCheckout);
                notFromManageSubscriptionScreen = !ViewDataBinding.safeUnbox(fromManageSubscriptionScreenValue);
                // Use-for-all is allowed only when the view model asks to show it and the dialog
                // is not opened from the PDP screen. A null for either unboxes to false.
                useForAllAllowed = ViewDataBinding.safeUnbox(showUseForAllValue) & !ViewDataBinding.safeUnbox(fromPDPScreenValue);
                if ((dirtyFlags & 0xc00122L) != 0L) {
                    showUseForAllSeparator = useForAllAllowed & notQuickPayCheckout & notFromManageSubscriptionScreen;
                } else {
                    showUseForAllSeparator = false;
                }
            } else {
                notFromManageSubscriptionScreen = false;
                useForAllAllowed = false;
                showUseForAllSeparator = false;
                notQuickPayCheckout = false;
            }
            // Mask 0xc20126 adds bit 17. The personalized card test then reruns when the greeting
            // card option flow changes, not only when the message type or the use-for-all inputs
            // do.
            if ((dirtyFlags & 0xc20126L) != 0L) {
                MutableStateFlow<GiftMessageType> selectedMessageType;
                if (viewModel != null) {
                    selectedMessageType = viewModel.getSelectedMessageType();
                } else {
                    selectedMessageType = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, selectedMessageType);
                GiftMessageType selectedMessageTypeValue;
                if (selectedMessageType != null) {
                    selectedMessageTypeValue = selectedMessageType.getValue();
                } else {
                    selectedMessageTypeValue = null;
                }
                // When the personalized card type is chosen, bit 29 is set in the local copy only.
                // The block after the main branch then reads the greeting card option even when
                // its own bit 17 was clean.
                if ((dirtyFlags & 0xc20004L) != 0L) {
                    personalizedGreetingCardSelected = selectedMessageTypeValue == GiftMessageType.PERSONALIZED_GREETING_CARD;
                    if (personalizedGreetingCardSelected) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                } else {
                    personalizedGreetingCardSelected = false;
                }
                // Computed only under bit 2 or a full refresh, the same mask that later shows or
                // hides mboundView9.
                complimentaryMessageSelected = (dirtyFlags & 0xc00004L) != 0L
                        && selectedMessageTypeValue == GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE;
                if ((dirtyFlags & 0xc00126L) != 0L) {
                    // The check box needs everything the separator needs plus a message type other
                    // than NO_GIFT_MESSAGE. A null type counts as different from NO_GIFT_MESSAGE,
                    // so the box can show before any type has been chosen.
                    showUseForAllCheckBox = (useForAllAllowed & (selectedMessageTypeValue != GiftMessageType.NO_GIFT_MESSAGE))
                            & notQuickPayCheckout & notFromManageSubscriptionScreen;
                } else {
                    showUseForAllCheckBox = false;
                }
            } else {
                showUseForAllCheckBox = false;
                complimentaryMessageSelected = false;
                personalizedGreetingCardSelected = false;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                MutableStateFlow<String> giftMessageForViewWithChar180;
                if (viewModel != null) {
                    giftMessageForViewWithChar180 = viewModel.getGiftMessageForViewWithChar180();
                } else {
                    giftMessageForViewWithChar180 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, giftMessageForViewWithChar180);
                if (giftMessageForViewWithChar180 != null) {
                    giftMessage = giftMessageForViewWithChar180.getValue();
                } else {
                    giftMessage = null;
                }
            } else {
                giftMessage = null;
            }
            // Mask 0xc00090 covers bits 4 and 7, the sender field's error flow and text flow. Each
            // has its own inner mask, so an error change does not rewrite the sender box and a
            // text change does not touch the error.
            if ((dirtyFlags & 0xc00090L) != 0L) {
                ValidatedField senderName;
                if (viewModel != null) {
                    senderName = viewModel.getSenderName();
                } else {
                    senderName = null;
                }
                if ((dirtyFlags & 0xc00010L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (senderName != null) {
                        errorMessage = senderName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, errorMessage);
                    if (errorMessage != null) {
                        senderNameError = errorMessage.getValue();
                    } else {
                        senderNameError = null;
                    }
                } else {
                    senderNameError = null;
                }
                if ((dirtyFlags & 0xc00080L) != 0L) {
                    MutableStateFlow<String> text;
                    if (senderName != null) {
                        text = senderName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, text);
                    if (text != null) {
                        senderNameText = text.getValue();
                    } else {
                        senderNameText = null;
                    }
                } else {
                    senderNameText = null;
                }
            } else {
                senderNameText = null;
                senderNameError = null;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                MutableStateFlow<Boolean> messageErrorFlow;
                if (viewModel != null) {
                    messageErrorFlow = viewModel.isMessageError();
                } else {
                    messageErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, messageErrorFlow);
                messageError = ViewDataBinding.safeUnbox(messageErrorFlow != null ? messageErrorFlow.getValue() : null);
            } else {
                messageError = false;
            }
            // Mask 0xc01200 covers count (bit 9) and max (bit 12). The counter text is rebuilt
            // from both whenever either changes. For example, count 42 and max 150 are passed as
            // the two format arguments of template_dialog_gift_message_counter. A null flow passes
            // null as its argument.
            if ((dirtyFlags & 0xc01200L) != 0L) {
                StateFlow<Integer> charCount;
                MutableStateFlow<Integer> maxCharCountFlow;
                if (viewModel != null) {
                    charCount = viewModel.getCharCount();
                    maxCharCountFlow = viewModel.getMaxCharCount();
                } else {
                    maxCharCountFlow = null;
                    charCount = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, charCount);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, maxCharCountFlow);
                Integer charCountValue = charCount != null ? charCount.getValue() : null;
                Integer maxCharCountValue;
                if (maxCharCountFlow != null) {
                    maxCharCountValue = maxCharCountFlow.getValue();
                } else {
                    maxCharCountValue = null;
                }
                if ((dirtyFlags & 0xc01000L) != 0L) {
                    // The max length is unboxed here only when bit 12 or a full refresh is set,
                    // because only then is it written to the flowers box. A null max becomes 0.
                    maxCharCount = ViewDataBinding.safeUnbox(maxCharCountValue);
                } else {
                    maxCharCount = 0;
                }
                charCounterText = mboundView11.getResources()
                        .getString(R.StringResources.template_dialog_gift_message_counter, charCountValue, maxCharCountValue);
            } else {
                charCounterText = null;
                maxCharCount = 0;
            }
            if ((dirtyFlags & 0xc00400L) != 0L) {
                MutableStateFlow<Boolean> useForAll;
                if (viewModel != null) {
                    useForAll = viewModel.isUseForAll();
                } else {
                    useForAll = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, useForAll);
                // A null flow or value unboxes to false, so the check box clears when no view
                // model is set.
                useForAllChecked = ViewDataBinding.safeUnbox(useForAll != null ? useForAll.getValue() : null);
            } else {
                useForAllChecked = false;
            }
            if ((dirtyFlags & 0xc00800L) != 0L) {
                MutableStateFlow<SpannedString> greetingCardDisplayInformationText;
                if (viewModel != null) {
                    greetingCardDisplayInformationText = viewModel.getGreetingCardDisplayInformationText();
                } else {
                    greetingCardDisplayInformationText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, greetingCardDisplayInformationText);
                if (greetingCardDisplayInformationText != null) {
                    greetingCardInformationText = greetingCardDisplayInformationText.getValue();
                } else {
                    greetingCardInformationText = null;
                }
            } else {
                greetingCardInformationText = null;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                MutableStateFlow<Boolean> ctaEnabledFlow;
                if (viewModel != null) {
                    ctaEnabledFlow = viewModel.isCtaEnabled();
                } else {
                    ctaEnabledFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, ctaEnabledFlow);
                ctaEnabled = ViewDataBinding.safeUnbox(ctaEnabledFlow != null ? ctaEnabledFlow.getValue() : null);
            } else {
                ctaEnabled = false;
            }
            if ((dirtyFlags & 0xc04000L) != 0L) {
                MutableStateFlow<Integer> maxFromCharCountFlow;
                if (viewModel != null) {
                    maxFromCharCountFlow = viewModel.getMaxFromCharCount();
                } else {
                    maxFromCharCountFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, maxFromCharCountFlow);
                maxFromCharCount = ViewDataBinding.safeUnbox(maxFromCharCountFlow != null ? maxFromCharCountFlow.getValue() : null);
            } else {
                maxFromCharCount = 0;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                MutableStateFlow<SpannedString> greetingCardDisplayInstructionText;
                if (viewModel != null) {
                    greetingCardDisplayInstructionText = viewModel.getGreetingCardDisplayInstructionText();
                } else {
                    greetingCardDisplayInstructionText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, greetingCardDisplayInstructionText);
                if (greetingCardDisplayInstructionText != null) {
                    greetingCardInstructionText = greetingCardDisplayInstructionText.getValue();
                } else {
                    greetingCardInstructionText = null;
                }
            } else {
                greetingCardInstructionText = null;
            }
            // The checkout button shows exactly when the selected card data is null or reports no
            // personalized card. The included card and the spacer show in the opposite case.
            // Example: data present with isPersonalizedGreetingCardAvailable true hides the
            // checkout button and shows the card.
            if ((dirtyFlags & 0xc10000L) != 0L) {
                MutableStateFlow<PersonalizedGreetingCardMessage.GreetingCardData> selectedPersonalizedGreetingCardData;
                if (viewModel != null) {
                    selectedPersonalizedGreetingCardData = viewModel.getSelectedPersonalizedGreetingCardData();
                } else {
                    selectedPersonalizedGreetingCardData = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, selectedPersonalizedGreetingCardData);
                if (selectedPersonalizedGreetingCardData != null) {
                    selectedGreetingCardData = selectedPersonalizedGreetingCardData.getValue();
                } else {
                    selectedGreetingCardData = null;
                }
                if (selectedGreetingCardData != null) {
                    personalizedGreetingCardAvailable = selectedGreetingCardData.isPersonalizedGreetingCardAvailable();
                } else {
                    personalizedGreetingCardAvailable = false;
                }
                showCheckoutButton = !personalizedGreetingCardAvailable;
            } else {
                selectedGreetingCardData = null;
                personalizedGreetingCardAvailable = false;
                showCheckoutButton = false;
            }
            // showGreetingCardOption and its value are kept in method-scope variables. The bit 29
            // block below can then fall back on them when no view model is set.
            if ((dirtyFlags & 0xc20000L) != 0L) {
                if (viewModel != null) {
                    showGreetingCardOption = viewModel.isShowGreetingCardOption();
                } else {
                    showGreetingCardOption = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, showGreetingCardOption);
                if (showGreetingCardOption != null) {
                    showGreetingCardOptionValue = showGreetingCardOption.getValue();
                } else {
                    showGreetingCardOptionValue = null;
                }
                showGreetingCardOptionChecked = ViewDataBinding.safeUnbox(showGreetingCardOptionValue);
            } else {
                showGreetingCardOption = null;
                showGreetingCardOptionValue = null;
                showGreetingCardOptionChecked = false;
            }
            // Mask 0xc40000 is bit 18. When the manage-subscription flag is true, the dialog shows
            // button_save_message and modify_gift_message_dialog_title with no icon. Otherwise it
            // shows the default save label and title with ic_caret_end on mboundView19.
            if ((dirtyFlags & 0xc40000L) != 0L) {
                StateFlow<Boolean> fromManageSubscriptionScreen;
                if (viewModel != null) {
                    fromManageSubscriptionScreen = viewModel.isFromManageSubscriptionScreen();
                } else {
                    fromManageSubscriptionScreen = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, fromManageSubscriptionScreen);
                boolean isFromManageSubscriptionScreen = ViewDataBinding.safeUnbox(fromManageSubscriptionScreen != null
                        ? fromManageSubscriptionScreen.getValue() : null);
                dirtyFlags |= isFromManageSubscriptionScreen ? 0x8A000000L : 0x45000000L;
                if (isFromManageSubscriptionScreen) {
                    ctaIcon = null;
                } else {
                    ctaIcon = TintHelper.loadDrawable(mboundView19.getContext(), R.Drawable2.ic_caret_end);
                }
                ctaText = mboundView19.getResources()
                        .getString(isFromManageSubscriptionScreen ? R.StringResources.button_save_message
                        : R.StringResources.label_dialog_gift_message_save_cta);
                titleText = mboundView1.getResources()
                        .getString(isFromManageSubscriptionScreen ? R.StringResources.modify_gift_message_dialog_title
                        : R.StringResources.label_dialog_gift_message_title);
            } else {
                ctaText = null;
                ctaIcon = null;
                titleText = null;
            }
        } else {
            // Nothing view-model related is dirty, so every value takes a placeholder. None of
            // these is written, because every view write below is masked by the bits that would
            // have computed it.
            showGiftMessageWithChar180 = false;
            showCheckoutButton = false;
            ctaText = null;
            personalizedGreetingCardAvailable = false;
            selectedGreetingCardData = null;
            maxFromCharCount = 0;
            titleText = null;
            showGreetingMessage = false;
            maxCharCount = 0;
            senderNameText = null;
            messageError = false;
            giftMessage = null;
            greetingCardInstructionText = null;
            ctaEnabled = false;
            showUseForAllCheckBox = false;
            useForAllChecked = false;
            senderNameError = null;
            personalizedGreetingCardSelected = false;
            charCounterText = null;
            ctaIcon = null;
            showGreetingCardOptionChecked = false;
            showGreetingCardOption = null;
            showGreetingCardOptionValue = null;
            greetingCardInformationText = null;
            showUseForAllSeparator = false;
            complimentaryMessageSelected = false;
        }
        // The greeting card option is only read here when the personalized card is selected.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            // With a view model, the option is read fresh; without one, the earlier captured flow
            // is used. Example: the type changes to PERSONALIZED_GREETING_CARD while the option is
            // true and only bit 2 is dirty. The bit 17 block was skipped, so this read supplies
            // true and mboundView3 becomes visible.
            StateFlow<Boolean> flow = viewModel != null ? viewModel.isShowGreetingCardOption()
                    : showGreetingCardOption;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 17, flow);
            showGreetingCardOptionChecked = ViewDataBinding.safeUnbox(flow != null ? flow.getValue() : showGreetingCardOptionValue);
        }
        // Uses the mask that guarded personalizedGreetingCardSelected. mboundView3 is then hidden
        // whenever another type is chosen, and shown only with the personalized type and a true
        // greeting card option.
        boolean messageTypeDirty = (dirtyFlags & 0xc20004L) != 0L;
        boolean showPersonalizedGreetingCard;
        if (messageTypeDirty) {
            showPersonalizedGreetingCard = personalizedGreetingCardSelected ? showGreetingCardOptionChecked : false;
        } else {
            showPersonalizedGreetingCard = false;
        }

        // Bit 23 comes only from invalidateAll. The click forwarders, the text watchers that feed
        // the inverse listeners, the check box listener and the no-gift-message label are
        // therefore set once per full refresh, not on every flow change.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.buttonCheckout.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.editGreetingMsgFlowers, null, null, null, editGreetingMsgFlowersandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editGreetingSender, null, null, null, editGreetingSenderandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView18, null, useForAllCheckBoxandroidCheckedAttrChanged);
            this.mboundView19.setOnClickListener(this.mCallback2);
            TextViewBindingAdapter.setText(this.rbNoGiftMessage, ResourceStrings.lookupStringFlagged("9391"));
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            // These four writes share mask 0xc10000. The checkout button and the included card are
            // never both shown from the same card data.
            ViewBinder.setVisible(this.buttonCheckout, showCheckoutButton);
            ViewBinder.setVisible(this.mboundView20.getRoot(), personalizedGreetingCardAvailable);
            this.mboundView20.setPersonalizedGreetingCardData(selectedGreetingCardData);
            ViewBinder.setVisible(this.mboundView7, personalizedGreetingCardAvailable);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            // A message error marks both message boxes and the counter as activated, letting their
            // drawables show an error look, and reveals mboundView13.
            ViewBinder.setIsActivated(this.editGreetingMessage, messageError);
            ViewBinder.setIsActivated(this.editGreetingMsgFlowers, messageError);
            ViewBinder.setIsActivated(this.mboundView11, messageError);
            ViewBinder.setVisible(this.mboundView13, messageError);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            // Both boxes are written together from complementary values, so only one message box
            // is ever visible after this write.
            ViewBinder.setVisible(this.editGreetingMessage, showGreetingMessage);
            ViewBinder.setVisible(this.editGreetingMsgFlowers, showGiftMessageWithChar180);
            ViewBinder.setVisible(this.mboundView11, showGiftMessageWithChar180);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.editGreetingMsgFlowers, maxCharCount);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            TextViewBindingAdapter.setText(this.editGreetingMsgFlowers, giftMessage);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.editGreetingSender, maxFromCharCount);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            TextViewBindingAdapter.setText(this.editGreetingSender, senderNameText);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            // Title, call-to-action label and icon change together under bit 18, so the button
            // text and its caret stay consistent.
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
            TextViewBindingAdapter.setText(this.mboundView19, ctaText);
            this.mboundView19.setIcon(ctaIcon);
        }
        if ((dirtyFlags & 0xc01200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, charCounterText);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            ViewBinder.setError(this.mboundView14, senderNameError);
        }
        if ((dirtyFlags & 0xc00122L) != 0L) {
            ViewBinder.setVisible(this.mboundView17, showUseForAllSeparator);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            // Written only under bit 10 or a full refresh, so user taps fed back through the
            // inverse listener round-trip here.
            CompoundButtonBindingAdapter.setChecked(this.mboundView18, useForAllChecked);
        }
        if ((dirtyFlags & 0xc00126L) != 0L) {
            ViewBinder.setVisible(this.mboundView18, showUseForAllCheckBox);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            this.mboundView19.setEnabled(ctaEnabled);
        }
        if (messageTypeDirty) {
            ViewBinder.setVisible(this.mboundView3, showPersonalizedGreetingCard);
        }
        // The delete (bit 21) and edit (bit 19) listeners have masks of their own plus bit 23.
        // Setting a listener hands it to the included binding without touching any view-model
        // view.
        if ((dirtyFlags & 0xa00000L) != 0L) {
            this.mboundView20.setOnPersonalizationGreetingCardDeleteClick(onPersonalizationGreetingCardDeleteClick);
        }
        if ((dirtyFlags & 0x880000L) != 0L) {
            this.mboundView20.setOnPersonalizationGreetingCardEditClick(onPersonalizationGreetingCardEditClick);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, greetingCardInformationText);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, greetingCardInstructionText);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            // The separator view and the personalized radio button share one visibility, taken
            // from the greeting card option, which the bit 29 block may have refreshed.
            ViewBinder.setVisible(this.mboundView8, showGreetingCardOptionChecked);
            ViewBinder.setVisible(this.rbPersonalizedGreetingMessage, showGreetingCardOptionChecked);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            ViewBinder.setVisible(this.mboundView9, complimentaryMessageSelected);
        }
        // Runs the included binding last, after its card data and click listeners were handed over
        // above, so it applies them in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView20);
    }

    /**
     * Pending when this binding has any dirty bit, read under the lock, or when the included card
     * binding has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, because bit 23 alone is enough: each mask over the stored bits
     * includes it. It also invalidates the included card binding before requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800000L;
        }
        mboundView20.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId follows the registration ids used in executeBindings. Ids 1 and 18 both carry
     * the isFromManageSubscriptionScreen flow. Casts rely on each id always being registered with
     * the flow type named here, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGiftMessageViewWithChar180(((MutableStateFlow<Boolean>) object), fieldId);
            case 1:
                return onChangeViewModelIsFromManageSubscriptionScreen1(((StateFlow<Boolean>) object), fieldId);
            case 2:
                return onChangeViewModelSelectedMessageTypeText(((MutableStateFlow<GiftMessageType>) object), fieldId);
            case 3:
                return onChangeViewModelGiftMessageText(((MutableStateFlow<String>) object), fieldId);
            case 4:
                return onChangeViewModelSenderNameErrorMessage(((StateFlow<String>) object), fieldId);
            case 5:
                return onChangeViewModelShowUseForAllCheckBox(((MutableStateFlow<Boolean>) object), fieldId);
            case 6:
                return onChangeViewModelMessageError(((MutableStateFlow<Boolean>) object), fieldId);
            case 7:
                return onChangeViewModelSenderTextText(((MutableStateFlow<String>) object), fieldId);
            case 8:
                return onChangeViewModelIsFromPDPScreen(((MutableStateFlow<Boolean>) object), fieldId);
            case 9:
                return onChangeViewModelCharCount(((StateFlow<Integer>) object), fieldId);
            case 10:
                return onChangeUseForAllCheckBoxChecked(((MutableStateFlow<Boolean>) object), fieldId);
            case 11:
                return onChangeViewModelGreetingCardInformationTextText(((MutableStateFlow<SpannedString>) object), fieldId);
            case 12:
                return onChangeViewModelMaxCharCount(((MutableStateFlow<Integer>) object), fieldId);
            case 13:
                return onChangeViewModelCtaEnabled(((MutableStateFlow<Boolean>) object), fieldId);
            case 14:
                return onChangeViewModelMaxFromCharCount(((MutableStateFlow<Integer>) object), fieldId);
            case 15:
                return onChangeViewModelGreetingCardInstructionTextText(((MutableStateFlow<SpannedString>) object), fieldId);
            case 16:
                return onChangeViewModelMSelectedPersonalizedGreetingCardData(((MutableStateFlow<PersonalizedGreetingCardMessage.GreetingCardData>) object), fieldId);
            case 17:
                return onChangeViewModelShowGreetingCardOption(((StateFlow<Boolean>) object), fieldId);
            case 18:
                return onChangeViewModelIsFromManageSubscriptionScreen(((StateFlow<Boolean>) object), fieldId);
        }
        return false;
    }

    /**
     * Bit 20 appears in no mask in executeBindings. The fragment is read only when a click
     * arrives, so the rebind requested here writes no view.
     */
    @Override
    public void setFragment(@Nullable GiftMessageDialogFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included binding too, so its flows are observed under the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 21 hands the listener to the included card binding on the next pass. No other view uses
     * it.
     */
    @Override
    public void setOnPersonalizationGreetingCardDeleteClick(@Nullable View.OnClickListener onPersonalizationGreetingCardDeleteClick) {
        this.mOnPersonalizationGreetingCardDeleteClick = onPersonalizationGreetingCardDeleteClick;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.onPersonalizationGreetingCardDeleteClick);
        super.requestRebind();
    }

    /**
     * Bit 19 hands the listener to the included card binding on the next pass. No other view uses
     * it.
     */
    @Override
    public void setOnPersonalizationGreetingCardEditClick(@Nullable View.OnClickListener onPersonalizationGreetingCardEditClick) {
        this.mOnPersonalizationGreetingCardEditClick = onPersonalizationGreetingCardEditClick;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.onPersonalizationGreetingCardEditClick);
        super.requestRebind();
    }

    /**
     * Routes the four known variable ids to their setters. For any other id it returns false, so
     * the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onPersonalizationGreetingCardEditClick == variableId) {
            setOnPersonalizationGreetingCardEditClick((View.OnClickListener) variable);
        } else if (BR.fragment == variableId) {
            setFragment((GiftMessageDialogFragment) variable);
        } else if (BR.onPersonalizationGreetingCardDeleteClick == variableId) {
            setOnPersonalizationGreetingCardDeleteClick((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GiftMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 22 is in every view-model mask, so the next pass rereads every flow from the new model
     * and moves each local id's registration to it. With a null model each flow reads as null, so
     * booleans become false, numbers 0 and texts null.
     */
    @Override
    public void setViewModel(@Nullable GiftMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
