/*
 * Connects the subscription product details screen to its SubscriptionProductDetailsViewModel by
 * observing fourteen StateFlow values from the view model as local fields 0 to 13. A change to any
 * of those flows, a new view model or a full invalidation sets bits in mDirtyFlags.
 * executeBindings takes and clears those bits, reads only the flows whose bits are set, derives
 * display values such as visibility and split pairs, and writes each group of views only when its
 * mask matched. Clicks on eight views go through ClickForwarder instances to
 * _internalCallbackOnClick, which calls the matching view model handler. Invalidation, lifecycle
 * owner, pending checks and binding execution are all forwarded to the included app bar binding.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.LinkUtilsKt;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.gift.request.GiftMessageResponse;
import app.gift.request.SubscriptionProductDetailsResponse;
import app.subscription.listing2.SubscriptionStatus;
import app.subscription.cancel.ui.SubscriptionProductDetailsViewModel;

import kotlin.Pair;

import app.strings.StringLookup;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickForwarder.ClickCallback so each ClickForwarder built in the constructor with
 * this binding can report back to _internalCallbackOnClick together with the source id it was
 * built with.
 */
@SuppressWarnings("unchecked")
public class SubscriptionProductDetailsBinding extends SubscriptionProductDetailsBinding2
        implements ClickForwarder.ClickCallback {

    /**
     * Describes the included app bar layout; built once in the static block and passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids the binding only needs to locate to their slots 33 to 45 in the bindings
     * array; none of these views get values in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final AppBarSimpleBinding mboundView0;
    /**
     * Product card row: its click is source id 1 and its content description comes from local
     * field 0.
     */
    @NonNull
    private final LinearLayoutCompat mboundView1;
    /**
     * Shown only while the subscription is neither cancelled nor completed, together with
     * mboundView30, mboundView7 and mboundView8.
     */
    @NonNull
    private final LinearLayoutCompat mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    /**
     * Cancel button, wired to source id 8.
     */
    @NonNull
    private final MaterialButton mboundView31;
    /**
     * Plain View hidden and shown with the status-dependent group described at mboundView12.
     */
    @NonNull
    private final View mboundView7;
    @NonNull
    private final ConstraintLayout mboundView8;
    /**
     * Listener names and source ids differ by a fixed offset: mCallback138 carries id 1, up to
     * mCallback145 carrying id 8. _internalCallbackOnClick switches on the id, not on the field
     * name.
     */
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback141;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback138;
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback143;

    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Sized 46 to match the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The layout at slot 0 includes view_app_bar_simple, whose binding lands at slot 32 and
        // becomes mboundView0.
        sIncludes.setIncludes(0, new String[]{"view_app_bar_simple"}, new int[]{32},
                new int[]{R.layout.view_app_bar_simple});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 33 to 45 come after slots 0 to 32, which hold the bound views and the include.
        // Changing a number here moves which view the constructor casts out of bindings.
        sViewsWithIds.put(R.id.nsv_main, 33);
        sViewsWithIds.put(R.id.tv_product_size, 34);
        sViewsWithIds.put(R.id.view_background_delivery_date, 35);
        sViewsWithIds.put(R.id.tv_delivery_date_title, 36);
        sViewsWithIds.put(R.id.space_delivery_date_bottom, 37);
        sViewsWithIds.put(R.id.view_background, 38);
        sViewsWithIds.put(R.id.space_address_bottom, 39);
        sViewsWithIds.put(R.id.view_background_Payment, 40);
        sViewsWithIds.put(R.id.img_payment_info, 41);
        sViewsWithIds.put(R.id.tv_payment_info, 42);
        sViewsWithIds.put(R.id.space_payment_bottom, 43);
        sViewsWithIds.put(R.id.view_background_reoccurrence, 44);
        sViewsWithIds.put(R.id.space_reoccurrence_bottom, 45);
    }

    @Override
    public void setViewModel(@Nullable final SubscriptionProductDetailsViewModel viewModel) {
        // The field is written before the lock; only the dirty bit is set under it.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16384 (0x4000) marks a new view model. Every per-flow mask in executeBindings
            // includes it, so all fourteen flows are read again and registered against the new
            // instance.
            mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one binding pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; the cast throws ClassCastException if an object of
        // another type is passed under that id.
        if (BR.viewModel == variableId) {
            setViewModel((SubscriptionProductDetailsViewModel) variable);
        } else {
            // Any other id is reported as not set, so the caller can tell that the variable does
            // not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included app bar binding gets the same owner, so both bindings observe with the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration in executeBindings, so the
        // case numbers here and those ids must stay in step; for example, id 8 is the price flow.
        switch (localFieldId) {
            case 0:
                return onContentDescriptionChanged((StateFlow<String>) object, fieldId);
            case 1:
                return onShowEditGiftMessageIconChanged((StateFlow<Boolean>) object, fieldId);
            case 2:
                return onDateResultChanged((StateFlow<Pair<String, String>>) object, fieldId);
            case 3:
                return onBtnPauseResumeTextChanged((StateFlow<String>) object, fieldId);
            case 4:
                return onShowEditAddressIconChanged((StateFlow<Boolean>) object, fieldId);
            case 5:
                return onGiftMessageChanged((MutableStateFlow<GiftMessageResponse>) object, fieldId);
            case 6:
                return onProductDetailsChanged((MutableStateFlow<SubscriptionProductDetailsResponse>) object, fieldId);
            case 7:
                return onRecipientChanged((StateFlow<SubscriptionProductDetailsResponse.Recipient>) object, fieldId);
            case 8:
                return onPriceChanged((StateFlow<String>) object, fieldId);
            case 9:
                return onStatusCancelledOrCompletedChanged((StateFlow<Boolean>) object, fieldId);
            case 10:
                return onGiftMessageAPIFailedChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 11:
                return onReoccurrenceTextChanged((StateFlow<String>) object, fieldId);
            case 12:
                return onShowEditReoccurrenceIconChanged((StateFlow<Boolean>) object, fieldId);
            case 13:
                return onEditDateContentDescriptionChanged((StateFlow<String>) object, fieldId);
        }
        // An id with no case requests no rebind.
        return false;
    }

    private boolean onContentDescriptionChanged(final StateFlow<String> ContentDescriptionProductDetails, final int fieldId) {
        // Only a whole-value change (BR._all) dirties the view; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    // 1 is 1 << 0 for local field 0; each handler below sets 1 shifted left by its
                    // own field id.
                    mDirtyFlags |= 1L;
                }
            }
            // Returning true tells the base binding that a rebind is needed.
            return true;
        }
        return false;
    }

    private boolean onShowEditGiftMessageIconChanged(final StateFlow<Boolean> ShowEditGiftMessageIcon, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 2L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onDateResultChanged(final StateFlow<Pair<String, String>> DateResult, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 4L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onBtnPauseResumeTextChanged(final StateFlow<String> BtnPauseResumeText, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 8L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onShowEditAddressIconChanged(final StateFlow<Boolean> ShowEditAddressIcon, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 16L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onGiftMessageChanged(final MutableStateFlow<GiftMessageResponse> giftMessage, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 32L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onProductDetailsChanged(final MutableStateFlow<SubscriptionProductDetailsResponse> productDetails, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 64L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onRecipientChanged(final StateFlow<SubscriptionProductDetailsResponse.Recipient> Recipient, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 128L;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 uses 512 (1 << 9), even though this handler sits above the one for field 8.
     */
    private boolean onStatusCancelledOrCompletedChanged(final StateFlow<Boolean> StatusCancelledOrCompleted, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 512L;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8, the price, uses 256 (1 << 8); executeBindings reads it under mask 0xc100.
     */
    private boolean onPriceChanged(final StateFlow<String> Price, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 256L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onGiftMessageAPIFailedChanged(final MutableStateFlow<Boolean> giftMessageAPIFailed, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 1024L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onReoccurrenceTextChanged(final StateFlow<String> ReoccurrenceText, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 2048L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onShowEditReoccurrenceIconChanged(final StateFlow<Boolean> ShowEditReoccurrenceIcon, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 4096L;
                }
            }
            return true;
        }
        return false;
    }

    private boolean onEditDateContentDescriptionChanged(final StateFlow<String> EditDateContentDescription, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                {
                    mDirtyFlags |= 8192L;
                }
            }
            return true;
        }
        return false;
    }

    public SubscriptionProductDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated root and fills a 46-slot array with views and the
        // included binding, placing each one by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private SubscriptionProductDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 14 is the number of observable local fields, ids 0 to 13, matching the cases in
        // onFieldChange. Each cast relies on its slot holding the named view type, so any layout
        // change must keep slots and types in line.
        super(bindingComponent, root, 14
                , (MaterialButton) bindings[13], (MaterialButton) bindings[14]
                , (ImageView) bindings[21], (ImageView) bindings[16]
                , (ImageView) bindings[10], (ImageView) bindings[41]
                , (ImageView) bindings[27], (ImageView) bindings[2]
                , (LinearLayout) bindings[0], (NestedScrollView) bindings[33]
                , (Space) bindings[39], (Space) bindings[37]
                , (Space) bindings[43], (Space) bindings[45]

                , (TextView) bindings[18], (TextView) bindings[22]
                , (TextView) bindings[20], (TextView) bindings[24]

                , (TextView) bindings[17], (TextView) bindings[23]
                , (TextView) bindings[19], (TextView) bindings[15]

                , (MaterialButton) bindings[29], (TextView) bindings[11]
                , (TextView) bindings[9]

                , (TextView) bindings[36], (TextView) bindings[25], (TextView) bindings[42]
                , (TextView) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[34], (TextView) bindings[28]
                , (TextView) bindings[26], (TextView) bindings[5]
                , (TextView) bindings[6]

                , (View) bindings[38]

                , (View) bindings[35]

                , (View) bindings[40]

                , (View) bindings[44]
        );
        // Clears the tag on each bound view once mapBindings has located it.
        this.btnPauseResume.setTag(null);
        this.btnSkipNextOrder.setTag(null);
        this.imageGiftMessageEdit.setTag(null);
        this.imageRecipientEdit.setTag(null);
        this.imgDateEdit.setTag(null);
        this.imgReoccurrenceEdit.setTag(null);
        this.ivProduct.setTag(null);
        this.llContainer.setTag(null);
        this.mboundView0 = (AppBarSimpleBinding) bindings[32];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.google.android.material.button.MaterialButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textAddress.setTag(null);
        this.textGiftMessage.setTag(null);
        this.textGiftMessageLabel.setTag(null);
        this.textGiftMessageSender.setTag(null);
        this.textName.setTag(null);
        this.textNoMessage.setTag(null);
        this.textPhone.setTag(null);
        this.textSendingTo.setTag(null);
        this.textSubscriptionTermsConditionDetails.setTag(null);
        this.tvDeliveryDate.setTag(null);
        this.tvDeliveryDateHeader.setTag(null);
        this.tvPaymentHeader.setTag(null);
        this.tvProductBrand.setTag(null);
        this.tvProductName.setTag(null);
        this.tvReoccurrence.setTag(null);
        this.tvReoccurrenceHeader.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTotalAmount.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback140 = new ClickForwarder(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on. Listeners
        // are attached to their views in executeBindings under bit 32768.
        mCallback141 = new ClickForwarder(this, 4);
        mCallback144 = new ClickForwarder(this, 7);
        mCallback145 = new ClickForwarder(this, 8);
        mCallback138 = new ClickForwarder(this, 1);
        mCallback142 = new ClickForwarder(this, 5);
        mCallback139 = new ClickForwarder(this, 2);
        mCallback143 = new ClickForwarder(this, 6);
        // Runs last, after every view field and listener exists, so the first binding pass sets
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32768 (0x8000), but every mask in executeBindings includes that bit.
            // That bit alone forces every group to run, along with the one-time listener and
            // static text setup.
            mDirtyFlags = 32768L;
        }
        // The included app bar is invalidated as well, because its state is not tracked by these
        // flags.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set in mDirtyFlags means a pass is still due; if none is set, the
            // included binding is asked as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Source ids map as follows: 1 is the product row calling goPdp, 2 the date edit icon, 3
        // the pause or resume button, 4 skip next order, 5 recipient edit, 6 gift message edit, 7
        // reoccurrence edit and 8 the cancel button.
        switch (sourceId) {
            case 7: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditReoccurrenceIconClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPauseResumeButtonClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToPdp();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelSubscriptionButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSkipNextOrderButtonClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditAddressIconClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditGiftMessageIconClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                final SubscriptionProductDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditDateIconClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step. A flow change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // viewModel
        final SubscriptionProductDetailsViewModel viewModel = mViewModel;
        // On paths where a mask bit is clear, the locals default to null or false. Those defaults
        // are never written to views, because each write below checks the same mask that computed
        // its value.
        boolean showEditGiftMessageIconValue;
        String statusLabel;
        String recipientFullName;
        String priceValue;
        String giftMessageSender;
        boolean noMessage;
        String recipientFullAddress;
        String recipientPhoneNumber;
        boolean showEditAddressIconValue;
        boolean showSkipNextOrder;
        String productName;
        String reoccurrenceTextValue;
        String deliveryDate;
        String btnPauseResumeTextValue;
        boolean showEditReoccurrenceIconValue;
        String editDateContentDescriptionValue;
        String deliveryDateHeader;
        String productBrandName;
        String giftMessageText;
        String productImageCategory;
        String contentDescriptionProductDetailsValue;
        boolean notCancelledOrCompleted;
        boolean showGiftMessage;

        // 0xffff covers bits 0 to 15: the fourteen flow bits, the view model bit and the
        // full-invalidate bit.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each mask is the flow's own bit plus 0xc000 (new view model or full invalidate); for
            // example, 0xc001 is field 0.
            if ((dirtyFlags & 0xc001L) != 0) {
                // read viewModel.getContentDescriptionProductDetails()
                StateFlow<String> contentDescriptionProductDetails;
                if (viewModel != null) {
                    contentDescriptionProductDetails = viewModel.getContentDescriptionProductDetails();
                } else {
                    contentDescriptionProductDetails = null;
                }
                // Registering on each pass that reads the flow keeps observation on the current
                // view model's flow; with no view model, null is registered under id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, contentDescriptionProductDetails);
                if (contentDescriptionProductDetails != null) {
                    contentDescriptionProductDetailsValue = contentDescriptionProductDetails.getValue();
                } else {
                    contentDescriptionProductDetailsValue = null;
                }
            } else {
                contentDescriptionProductDetailsValue = null;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                // read viewModel.getShowEditGiftMessageIcon()
                StateFlow<Boolean> showEditGiftMessageIcon;
                if (viewModel != null) {
                    showEditGiftMessageIcon = viewModel.getShowEditGiftMessageIcon();
                } else {
                    showEditGiftMessageIcon = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, showEditGiftMessageIcon);
                // safeUnbox turns a null flow or null value into false, so the edit icons stay
                // hidden until the view model reports true.
                showEditGiftMessageIconValue = ViewDataBinding.safeUnbox(showEditGiftMessageIcon != null
                        ? showEditGiftMessageIcon.getValue() : null);
            } else {
                showEditGiftMessageIconValue = false;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                // read viewModel.getDateResult()
                StateFlow<Pair<String, String>> dateResult;
                if (viewModel != null) {
                    dateResult = viewModel.getDateResult();
                } else {
                    dateResult = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, dateResult);
                Pair<String, String> dateResultValue;
                if (dateResult != null) {
                    dateResultValue = dateResult.getValue();
                } else {
                    dateResultValue = null;
                }
                // The pair's first item is the header text and the second is the date; a null pair
                // blanks both.
                if (dateResultValue != null) {
                    deliveryDateHeader = dateResultValue.getFirst();
                    deliveryDate = dateResultValue.getSecond();
                } else {
                    deliveryDate = null;
                    deliveryDateHeader = null;
                }
            } else {
                deliveryDate = null;
                deliveryDateHeader = null;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                // read viewModel.getBtnPauseResumeText()
                StateFlow<String> btnPauseResumeText;
                if (viewModel != null) {
                    btnPauseResumeText = viewModel.getBtnPauseResumeText();
                } else {
                    btnPauseResumeText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, btnPauseResumeText);
                if (btnPauseResumeText != null) {
                    btnPauseResumeTextValue = btnPauseResumeText.getValue();
                } else {
                    btnPauseResumeTextValue = null;
                }
            } else {
                btnPauseResumeTextValue = null;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                // read viewModel.getShowEditAddressIcon()
                StateFlow<Boolean> showEditAddressIcon;
                if (viewModel != null) {
                    showEditAddressIcon = viewModel.getShowEditAddressIcon();
                } else {
                    showEditAddressIcon = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, showEditAddressIcon);
                showEditAddressIconValue = ViewDataBinding.safeUnbox(showEditAddressIcon != null
                        ? showEditAddressIcon.getValue() : null);
            } else {
                showEditAddressIconValue = false;
            }
            // 0xc420 joins the gift message (bit 5), the API failure flag (bit 10) and the two
            // view-model-wide bits, because whether the no-message text shows depends on both
            // flows.
            final long giftMessageFlags = dirtyFlags & 0xc420L;
            if (giftMessageFlags != 0) {
                // read viewModel.getGiftMessage()
                MutableStateFlow<GiftMessageResponse> giftMessage;
                if (viewModel != null) {
                    giftMessage = viewModel.getGiftMessage();
                } else {
                    giftMessage = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, giftMessage);
                GiftMessageResponse giftMessageValue;
                if (giftMessage != null) {
                    giftMessageValue = giftMessage.getValue();
                } else {
                    giftMessageValue = null;
                }
                // A null gift message counts as having a message, so noMessage stays false.
                if (giftMessageValue != null) {
                    noMessage = giftMessageValue.isNoMessage();
                } else {
                    noMessage = false;
                }
                // the API failure flag is only read when there is a message
                if (noMessage) {
                    // 0x20000 and 0x10000 are only added to this local copy and choose which path
                    // follows; 0x10000 causes the API failure flow to be read further down.
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
                // Message text and sender depend only on the gift message flow, so a change to the
                // API failure flag alone (bit 10) skips re-reading them.
                final long giftMessageResultFlags = dirtyFlags & 0xc020L;
                if (giftMessageResultFlags != 0) {
                    // Example: isNoMessage() true gives showGiftMessage false, which hides both
                    // the text and the sender.
                    showGiftMessage = !noMessage;
                } else {
                    showGiftMessage = false;
                }
                if (giftMessageResultFlags != 0) {
                    Pair<String, String> giftMessageResult;
                    if (giftMessageValue != null) {
                        giftMessageResult = giftMessageValue.giftMessageResult();
                    } else {
                        giftMessageResult = null;
                    }
                    if (giftMessageResult != null) {
                        giftMessageText = giftMessageResult.getFirst();
                        giftMessageSender = giftMessageResult.getSecond();
                    } else {
                        giftMessageSender = null;
                        giftMessageText = null;
                    }
                } else {
                    giftMessageSender = null;
                    giftMessageText = null;
                }
            } else {
                giftMessageSender = null;
                giftMessageText = null;
                noMessage = false;
                showGiftMessage = false;
            }
            // Status, brand, name, image category and skip-button visibility all come from one
            // product details value, so bit 64 refreshes all of them together.
            if ((dirtyFlags & 0xc040L) != 0) {
                // read viewModel.getProductDetails()
                MutableStateFlow<SubscriptionProductDetailsResponse> productDetails;
                if (viewModel != null) {
                    productDetails = viewModel.getProductDetails();
                } else {
                    productDetails = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, productDetails);
                SubscriptionProductDetailsResponse productDetailsValue;
                if (productDetails != null) {
                    productDetailsValue = productDetails.getValue();
                } else {
                    productDetailsValue = null;
                }
                boolean statusClubComponentFailed;
                boolean statusActiveOrUpdated;
                SubscriptionStatus status;
                if (productDetailsValue != null) {
                    productBrandName = productDetailsValue.getProductBrandName();
                    statusClubComponentFailed = productDetailsValue.isStatusClubComponentFailed();
                    statusActiveOrUpdated = productDetailsValue.isStatusActiveOrUpdated();
                    productImageCategory = productDetailsValue.getProductImageCategory();
                    productName = productDetailsValue.getProductName();
                    status = productDetailsValue.getStatus();
                } else {
                    status = null;
                    productBrandName = null;
                    statusClubComponentFailed = false;
                    statusActiveOrUpdated = false;
                    productImageCategory = null;
                    productName = null;
                }
                // Ends up true when product details are null, because the failed flag falls back
                // to false.
                final boolean notStatusClubComponentFailed = !statusClubComponentFailed;
                if (status != null) {
                    statusLabel = status.getSubscriptionStatusLabel();
                } else {
                    statusLabel = null;
                }
                // Skip next order shows only when the status is active or updated and the club
                // component did not fail. For example, active true and failed false shows it,
                // while a null details value hides it.
                showSkipNextOrder = statusActiveOrUpdated & notStatusClubComponentFailed;
            } else {
                statusLabel = null;
                productBrandName = null;
                showSkipNextOrder = false;
                productImageCategory = null;
                productName = null;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                // read viewModel.getRecipient()
                StateFlow<SubscriptionProductDetailsResponse.Recipient> recipient;
                if (viewModel != null) {
                    recipient = viewModel.getRecipient();
                } else {
                    recipient = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, recipient);
                SubscriptionProductDetailsResponse.Recipient recipientValue;
                if (recipient != null) {
                    recipientValue = recipient.getValue();
                } else {
                    recipientValue = null;
                }
                // Phone, name and address come from one Recipient value; getFullAddress is called
                // with true, and that flag's meaning lies in Recipient.
                if (recipientValue != null) {
                    recipientPhoneNumber = recipientValue.formattedPhoneNumber();
                    recipientFullName = recipientValue.getFullName();
                    recipientFullAddress = recipientValue.getFullAddress(true);
                } else {
                    recipientFullAddress = null;
                    recipientPhoneNumber = null;
                    recipientFullName = null;
                }
            } else {
                recipientFullAddress = null;
                recipientPhoneNumber = null;
                recipientFullName = null;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                // read viewModel.getPrice()
                StateFlow<String> price;
                if (viewModel != null) {
                    price = viewModel.getPrice();
                } else {
                    price = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, price);
                if (price != null) {
                    priceValue = price.getValue();
                } else {
                    priceValue = null;
                }
            } else {
                priceValue = null;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                // read viewModel.isStatusCancelledOrCompleted()
                StateFlow<Boolean> statusCancelledOrCompleted;
                if (viewModel != null) {
                    statusCancelledOrCompleted = viewModel.isStatusCancelledOrCompleted();
                } else {
                    statusCancelledOrCompleted = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, statusCancelledOrCompleted);
                // The value is negated after safeUnbox, so a null flow or null value yields true
                // and leaves the four status-dependent containers visible; only an explicit true
                // hides them.
                notCancelledOrCompleted = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        statusCancelledOrCompleted != null ? statusCancelledOrCompleted.getValue() : null)));
            } else {
                notCancelledOrCompleted = false;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                // read viewModel.getReoccurrenceText()
                StateFlow<String> reoccurrenceText;
                if (viewModel != null) {
                    reoccurrenceText = viewModel.getReoccurrenceText();
                } else {
                    reoccurrenceText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, reoccurrenceText);
                if (reoccurrenceText != null) {
                    reoccurrenceTextValue = reoccurrenceText.getValue();
                } else {
                    reoccurrenceTextValue = null;
                }
            } else {
                reoccurrenceTextValue = null;
            }
            // 0xd000 is bit 12 combined with the two shared bits.
            if ((dirtyFlags & 0xd000L) != 0) {
                // read viewModel.getShowEditReoccurrenceIcon()
                StateFlow<Boolean> showEditReoccurrenceIcon;
                if (viewModel != null) {
                    showEditReoccurrenceIcon = viewModel.getShowEditReoccurrenceIcon();
                } else {
                    showEditReoccurrenceIcon = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, showEditReoccurrenceIcon);
                showEditReoccurrenceIconValue = ViewDataBinding.safeUnbox(showEditReoccurrenceIcon != null
                        ? showEditReoccurrenceIcon.getValue() : null);
            } else {
                showEditReoccurrenceIconValue = false;
            }
            // 0xe000 is bit 13 combined with the two shared bits; this value is used only as the
            // date edit icon's content description.
            if ((dirtyFlags & 0xe000L) != 0) {
                // read viewModel.getEditDateContentDescription()
                StateFlow<String> editDateContentDescription;
                if (viewModel != null) {
                    editDateContentDescription = viewModel.getEditDateContentDescription();
                } else {
                    editDateContentDescription = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, editDateContentDescription);
                if (editDateContentDescription != null) {
                    editDateContentDescriptionValue = editDateContentDescription.getValue();
                } else {
                    editDateContentDescriptionValue = null;
                }
            } else {
                editDateContentDescriptionValue = null;
            }
        } else {
            editDateContentDescriptionValue = null;
            statusLabel = null;
            showEditReoccurrenceIconValue = false;
            notCancelledOrCompleted = false;
            productName = null;
            btnPauseResumeTextValue = null;
            showEditGiftMessageIconValue = false;
            productBrandName = null;
            contentDescriptionProductDetailsValue = null;
            showSkipNextOrder = false;
            productImageCategory = null;
            showEditAddressIconValue = false;
            priceValue = null;
            reoccurrenceTextValue = null;
            deliveryDateHeader = null;
            deliveryDate = null;
            giftMessageSender = null;
            noMessage = false;
            giftMessageText = null;
            recipientPhoneNumber = null;
            recipientFullAddress = null;
            showGiftMessage = false;
            recipientFullName = null;
        }
        boolean showNoMessage;
        // Entered when the gift message path above added 0x10000 (a message exists), or on the
        // first pass, since mDirtyFlags starts with every bit set.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read viewModel.isGiftMessageAPIFailed()
            MutableStateFlow<Boolean> giftMessageAPIFailed;
            if (viewModel != null) {
                giftMessageAPIFailed = viewModel.isGiftMessageAPIFailed();
            } else {
                giftMessageAPIFailed = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, giftMessageAPIFailed);
            // A null flow or null value counts as no failure.
            showNoMessage = ViewDataBinding.safeUnbox(giftMessageAPIFailed != null ? giftMessageAPIFailed.getValue() : null);
        } else {
            showNoMessage = false;
        }
        // Same mask as giftMessageFlags, taken again from dirtyFlags after the derived bits were
        // added; those bits lie outside 0xc420, so the result is unchanged.
        final long noMessageFlags = dirtyFlags & 0xc420L;
        if (noMessageFlags != 0) {
            // Example: noMessage true gives showNoMessage true, and noMessage false with the API
            // failure flag true also gives true; when both are false the text is hidden.
            if (noMessage) {
                showNoMessage = true;
            }
        } else {
            // Without a change to either gift message flow the value is not used, because the
            // visibility write below checks the same mask.
            showNoMessage = false;
        }

        // Bit 32768 comes only from invalidateAll or the all-ones starting flags. So listeners,
        // the title, accessibility headings, the fixed no-message text and the terms link are set
        // once per full invalidation, not on every flow change.
        if ((dirtyFlags & 32768L) != 0) {
            this.btnPauseResume.setOnClickListener(mCallback140);
            this.btnSkipNextOrder.setOnClickListener(mCallback141);
            this.imageGiftMessageEdit.setOnClickListener(mCallback143);
            this.imageRecipientEdit.setOnClickListener(mCallback142);
            this.imgDateEdit.setOnClickListener(mCallback139);
            // The date edit icon receives its listener here but is set hidden, and no other step
            // in this method changes its visibility.
            ViewBinder.setVisible(this.imgDateEdit, false);
            this.imgReoccurrenceEdit.setOnClickListener(mCallback144);
            // The title comes from a string resource on the root view's resources at bind time.
            this.mboundView0.setTitle(this.getRoot().getResources().getString(R.string.title_subscription_product_details));
            this.mboundView1.setOnClickListener(mCallback138);
            this.mboundView31.setOnClickListener(mCallback145);
            ViewBinder.setHeadingForAccessibility(this.textGiftMessageLabel, true);
            // This text is looked up through StringLookup by key rather than from a flow, so it
            // only refreshes on a full invalidation.
            TextViewBindingAdapter.setText(this.textNoMessage, StringLookup.lookupStringFlagged("9506"));
            ViewBinder.setHeadingForAccessibility(this.textSendingTo, true);
            ViewBinder.setTextLink(this.textSubscriptionTermsConditionDetails,
                    this.textSubscriptionTermsConditionDetails.getResources().getString(R.string.subscription_terms_condition));
            // The terms text is first set as a link and then given the terms and conditions deep
            // link; the two null arguments go to ViewBinder.setDeepLink unchanged.
            ViewBinder.setDeepLink(this.textSubscriptionTermsConditionDetails, LinkUtilsKt.termsAndConditionsDeepLink(), null, null);
            ViewBinder.setHeadingForAccessibility(this.tvDeliveryDateHeader, true);
            ViewBinder.setHeadingForAccessibility(this.tvPaymentHeader, true);
            ViewBinder.setHeadingForAccessibility(this.tvReoccurrenceHeader, true);
        }
        // Each write group below uses the same mask that computed its value above.
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.btnPauseResume, btnPauseResumeTextValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewBinder.setVisible(this.btnSkipNextOrder, showSkipNextOrder);
            // The image URL comes from the product image category; 0 and true are passed through
            // to ViewBinder.setImageUrl unchanged.
            ViewBinder.setImageUrl(this.ivProduct, productImageCategory, 0, true);
            TextViewBindingAdapter.setText(this.tvProductBrand, productBrandName);
            TextViewBindingAdapter.setText(this.tvProductName, productName);
            TextViewBindingAdapter.setText(this.tvStatus, statusLabel);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            ViewBinder.setVisible(this.imageGiftMessageEdit, showEditGiftMessageIconValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            ViewBinder.setVisible(this.imageRecipientEdit, showEditAddressIconValue);
        }
        // The SDK check guards setContentDescription for API levels below 4.
        if ((dirtyFlags & 0xe000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imgDateEdit.setContentDescription(editDateContentDescriptionValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            ViewBinder.setVisible(this.imgReoccurrenceEdit, showEditReoccurrenceIconValue);
        }
        // Content description of the product row, from local field 0.
        if ((dirtyFlags & 0xc001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView1.setContentDescription(contentDescriptionProductDetailsValue);
        }
        // One flag drives four containers, so they show or hide as a unit.
        if ((dirtyFlags & 0xc200L) != 0) {
            ViewBinder.setVisible(this.mboundView12, notCancelledOrCompleted);
            ViewBinder.setVisible(this.mboundView30, notCancelledOrCompleted);
            ViewBinder.setVisible(this.mboundView7, notCancelledOrCompleted);
            ViewBinder.setVisible(this.mboundView8, notCancelledOrCompleted);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.textAddress, recipientFullAddress);
            TextViewBindingAdapter.setText(this.textName, recipientFullName);
            TextViewBindingAdapter.setText(this.textPhone, recipientPhoneNumber);
        }
        // Text and visibility use 0xc020, so they change only with the gift message flow, never
        // with the API failure flag alone.
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.textGiftMessage, giftMessageText);
            ViewBinder.setVisible(this.textGiftMessage, showGiftMessage);
            TextViewBindingAdapter.setText(this.textGiftMessageSender, giftMessageSender);
            ViewBinder.setVisible(this.textGiftMessageSender, showGiftMessage);
        }
        // Uses 0xc420 so that a change to either gift message flow updates the no-message
        // visibility.
        if (noMessageFlags != 0) {
            ViewBinder.setVisible(this.textNoMessage, showNoMessage);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeliveryDate, deliveryDate);
            TextViewBindingAdapter.setText(this.tvDeliveryDateHeader, deliveryDateHeader);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.tvReoccurrence, reoccurrenceTextValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalAmount, priceValue);
        }
        // Runs the included app bar's pending bindings after this layout's own writes, including
        // the title set under bit 32768.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }
}
