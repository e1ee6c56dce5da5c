/*
 * Binds a checkout review screen's views to a CheckoutViewModel: it shows or hides sections and
 * colours the shipping and payment step indicators from the model's state flows. Setting the view
 * model, or an emission from any observed flow, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose bits are set. Each flow is registered in a numbered local field slot, and
 * onFieldChange maps that slot back to its dirty bit. Two included bindings, sign-in and header,
 * get the same view model and lifecycle owner and are executed at the end of every pass.
 */
package app.ui.binding;

import app.strings.StringLookup;
import app.support.ViewBinder;
import app.ui.checkout.CheckoutViewModel;
import app.ui.subscriptionsettings.SubscriptionViewModel;
import app.resources.BR;
import app.resources.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickCallback so the two call-us listeners created in the constructor can route
 * clicks back into _internalCallbackOnClick with a source id.
 */
public class CheckoutReviewBindingImpl extends CheckoutScreenBinding2 implements app.ui.listeners.ClickForwarder.ClickCallback {

    /**
     * Describes the layouts included under the header wrapper, which is passed to mapBindings so
     * the included roots land in their own binding slots.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry an id but no binding expression, so
     * mapBindings can still place them in the slot array.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the size of the slot array, indices 0 to 32, and it must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The container at slot 6 holds two includes, placed at slots 17 and 18 with the sign-in
        // and header layouts in that order; the constructor reads them back from those slots.
        sIncludes.setIncludes(6,
            new String[] {"view_checkout_sign_in", StringLookup.lookupStringFlagged("9643")},
            new int[] {17, 18},
            new int[] {app.resources.R.LayoutIds.view_checkout_sign_in,
                    app.resources.R.LayoutIds.view_checkout_header});
        // Slots 19 to 32 go to the id-only views, such as the app bar container, the scroll view
        // and the four payment buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.Id.container_app_bar, 19);
        sViewsWithIds.put(app.resources.R.Id.guideline_header_middle, 20);
        sViewsWithIds.put(app.resources.R.Id.scroll_checkout, 21);
        sViewsWithIds.put(app.resources.R.Id.container_delivery_details, 22);
        sViewsWithIds.put(app.resources.R.Id.container_module_cart_summary, 23);
        sViewsWithIds.put(app.resources.R.Id.container_passport_add_on, 24);
        sViewsWithIds.put(app.resources.R.Id.text_payment_terms_and_conditions, 25);
        sViewsWithIds.put(app.resources.R.Id.text_payment_subscription_terms_and_conditions, 26);
        sViewsWithIds.put(app.resources.R.Id.container_button, 27);
        sViewsWithIds.put(app.resources.R.Id.button_place_order, 28);
        sViewsWithIds.put(app.resources.R.Id.button_proceed_payment, 29);
        sViewsWithIds.put(app.resources.R.Id.button_paypal, 30);
        sViewsWithIds.put(app.resources.R.Id.button_venmo, 31);
        sViewsWithIds.put(app.resources.R.Id.button_klarna, 32);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootContainer;
    @androidx.annotation.NonNull
    private final android.widget.TextView textCartId;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout containerHeaderWrapper;
    /**
     * Read from slot 18; this is the header include that gets the view model and lifecycle owner
     * alongside the sign-in include.
     */
    @androidx.annotation.Nullable
    private final app.ui.binding.CheckoutHeaderBinding includeCheckoutHeader;
    /**
     * Created once in the constructor and attached only on the 0x2000 pass of executeBindings, so
     * rebinding never allocates new listeners.
     */
    private final View.OnClickListener buttonCallUsListener;
    private final View.OnClickListener iconCallUsListener;
    /**
     * Bits 0x1 to 0x400 match the observable slots 0 to 10, 0x1000 marks a new view model, and
     * 0x2000 marks a full rebind. 0x4000 and 0x8000 are set only inside executeBindings to record
     * the payment review branch. The -1L start value is replaced by invalidateAll at the end of
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated tree once and fills a 33-entry array by tag and by sIncludes and
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public CheckoutReviewBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes them to the base class in its field order; a
     * wrong index here would assign the wrong view or throw ClassCastException.
     */
    private CheckoutReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local field slots, 0 to 10, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (FragmentContainerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (FragmentContainerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (FragmentContainerView) bindings[23]
            , (FragmentContainerView) bindings[24]
            , (FragmentContainerView) bindings[10]
            , (FragmentContainerView) bindings[7]
            , (FragmentContainerView) bindings[11]
            , (FragmentContainerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (app.ui.binding.CheckoutSignInBinding3) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (app.ui.datepicker.AnnotatedTextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are not left on
        // the views afterwards.
        this.buttonCallUs.setTag(null);
        this.clPaymentSubscriptionTermsAndConditions.setTag(null);
        this.containerHeader.setTag(null);
        this.containerPassportAdded.setTag(null);
        this.containerPaymentInformation.setTag(null);
        this.containerPromotions.setTag(null);
        this.containerSavings.setTag(null);
        this.iconCallUs.setTag(null);
        // Registers the sign-in include as a child binding of this one; the header include is
        // registered the same way further down.
        setContainedBinding(this.includeCheckoutSignIn);
        // Slot 0 is the layout root; slots 16, 6 and 18 below fill the fields the base class does
        // not hold.
        this.rootContainer = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.textCartId = (android.widget.TextView) bindings[16];
        this.textCartId.setTag(null);
        this.containerHeaderWrapper = (android.widget.LinearLayout) bindings[6];
        this.containerHeaderWrapper.setTag(null);
        this.includeCheckoutHeader = (app.ui.binding.CheckoutHeaderBinding) bindings[18];
        setContainedBinding(this.includeCheckoutHeader);
        this.textPayment.setTag(null);
        this.textReviewOrderMessage.setTag(null);
        this.textReviewOrderTitle.setTag(null);
        this.textShipping.setTag(null);
        this.viewIndicatorPayment.setTag(null);
        this.viewIndicatorShipping.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        iconCallUsListener = new app.ui.listeners.ClickForwarder(this, 1);
        buttonCallUsListener = new app.ui.listeners.ClickForwarder(this, 2);
        // Schedules the first full pass, so the listeners and the accessibility heading are
        // applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, but nothing is lost because 0x2000 is
                // in every read mask in executeBindings. The 0x8000 Klarna bit is reached through
                // the 0x3401 mask.
                mDirtyFlags = 0x2000L;
        }
        // Includes keep their own dirty state, so they must be invalidated separately for a full
        // rebind to reach them.
        includeCheckoutSignIn.invalidateAll();
        includeCheckoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCheckoutSignIn.hasPendingBindings()) {
            return true;
        }
        if (includeCheckoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only two variables are declared here, and they are matched by their BR ids.
            if (BR.subscriptionViewModel == variableId) {
                setSubscriptionViewModel((SubscriptionViewModel) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((CheckoutViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSubscriptionViewModel(@androidx.annotation.Nullable SubscriptionViewModel SubscriptionViewModel) {
        this.mSubscriptionViewModel = SubscriptionViewModel;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable CheckoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeCheckoutSignIn.setLifecycleOwner(lifecycleOwner);
        includeCheckoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaymentReviewStateChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onShowSubscriptionDetailChanged((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onCartIdChanged((StateFlow<String>) object, fieldId);
            case 3 :
                return onShippingIndicatorColorChanged((MutableStateFlow<Integer>) object, fieldId);
            case 4 :
                return onPaymentReviewIndicatorColorChanged((MutableStateFlow<Integer>) object, fieldId);
            case 5 :
                return onCheckoutSignInChanged((app.ui.binding.CheckoutSignInBinding3) object, fieldId);
            case 6 :
                return onPassportIncludedChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 7 :
                return onShippingTextColorChanged((MutableStateFlow<Integer>) object, fieldId);
            case 8 :
                return onPaymentReviewTextColorChanged((MutableStateFlow<Integer>) object, fieldId);
            case 9 :
                return onShowHeaderChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 10 :
                return onKlarnaPaymentChanged((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is BR._all, meaning the whole flow value changed. Any other
     * property id is ignored and returns false, so no rebind follows. The handlers below follow
     * the same pattern, each with its own bit.
     */
    private boolean onPaymentReviewStateChanged(MutableStateFlow<Boolean> viewModelIsPaymentReviewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSubscriptionDetailChanged(StateFlow<Boolean> viewModelIsShowSubscriptionDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCartIdChanged(StateFlow<String> viewModelCartId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShippingIndicatorColorChanged(MutableStateFlow<Integer> viewModelShippingIndicatorColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaymentReviewIndicatorColorChanged(MutableStateFlow<Integer> viewModelPaymentReviewIndicatorColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is outside the 0x37df mask, so setting it updates none of this layout's views; the
     * sign-in include is brought up to date by its own executeBindingsOn call at the end of each
     * pass.
     */
    private boolean onCheckoutSignInChanged(app.ui.binding.CheckoutSignInBinding3 CheckoutSignIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPassportIncludedChanged(MutableStateFlow<Boolean> viewModelPassportIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onShippingTextColorChanged(MutableStateFlow<Integer> viewModelShippingTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaymentReviewTextColorChanged(MutableStateFlow<Integer> viewModelPaymentReviewTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowHeaderChanged(MutableStateFlow<Boolean> viewModelShowHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is included in the 0x3401 mask, so a Klarna change also rereads the review state;
     * that reread is what decides whether Klarna itself is read.
     */
    private boolean onKlarnaPaymentChanged(MutableStateFlow<Boolean> viewModelIsKlarnaPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them atomically. Emissions that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // concurrently.
        CheckoutViewModel viewModel = mViewModel;
        // The defaults are what safeUnbox yields for null. With no view model or a null flow
        // value, every toggled view gets false and every colour gets 0.
        boolean viewModelIsPaymentReviewState = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowSubscriptionDetail = false;
        java.lang.String sToolsStringResourceTemplateCheckoutCartIdCartId = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShippingIndicatorColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentReviewIndicatorColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPassportIncluded = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShippingTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowHeader = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsKlarnaPayment = false;
        boolean viewModelIsKlarnaPaymentNot = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCartId = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentReviewTextColor = 0;
        boolean containerSavingsVisible = false;

        // 0x37df covers bits 0x1 to 0x400 except 0x20, plus 0x1000 and 0x2000, so any model, flow
        // or full-rebind change enters the read phase.
        if ((dirtyFlags & 0x37dfL) != 0) {
            if ((dirtyFlags & 0x3401L) != 0) {
                MutableStateFlow<Boolean> viewModelPaymentReviewStateFlow = null;
                if (viewModel != null) {
                    // read viewModel.isPaymentReviewState
                    viewModelPaymentReviewStateFlow = viewModel.isPaymentReviewState();
                }
                // Binds slot 0 to the flow just read, so its later emissions reach onFieldChange
                // case 0. With a new model, this moves observation to the new model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPaymentReviewStateFlow);
                viewModelIsPaymentReviewState = ViewDataBinding.safeUnbox(viewModelPaymentReviewStateFlow != null
                        ? viewModelPaymentReviewStateFlow.getValue() : null);
                // Records which branch applies. For example, with review state true, 0x8000 is set
                // and the Klarna block below runs; with false, 0x4000 is set and Klarna is neither
                // read nor registered.
                if ((dirtyFlags & 0x3401L) != 0) {
                    // isKlarnaPayment is only read while in the payment review state
                    if (viewModelIsPaymentReviewState) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                StateFlow<Boolean> viewModelShowSubscriptionDetailFlow = null;
                if (viewModel != null) {
                    // read viewModel.isShowSubscriptionDetail
                    viewModelShowSubscriptionDetailFlow = viewModel.isShowSubscriptionDetail();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowSubscriptionDetailFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowSubscriptionDetail = ViewDataBinding.safeUnbox(
                        viewModelShowSubscriptionDetailFlow != null ? viewModelShowSubscriptionDetailFlow.getValue() : null);
            }
            // The cart id text is rebuilt only when the cart id flow, the model or a full rebind
            // is dirty.
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cartId
                    viewModelCartId = viewModel.getCartId();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCartId);
                // read viewModel.cartId.getValue()
                java.lang.String viewModelCartIdValue = viewModelCartId != null ? viewModelCartId.getValue() : null;
                // read @string/template_checkout_cart_id
                sToolsStringResourceTemplateCheckoutCartIdCartId = textCartId.getResources().getString(R.string.template_checkout_cart_id, viewModelCartIdValue);
            }
            // The colour blocks below keep the flow's raw int after safeUnbox, and a null value
            // becomes 0.
            if ((dirtyFlags & 0x3008L) != 0) {
                MutableStateFlow<Integer> viewModelShippingIndicatorColorFlow = null;
                if (viewModel != null) {
                    // read viewModel.shippingIndicatorColor
                    viewModelShippingIndicatorColorFlow = viewModel.getShippingIndicatorColor();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelShippingIndicatorColorFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShippingIndicatorColor = ViewDataBinding.safeUnbox(
                        viewModelShippingIndicatorColorFlow != null ? viewModelShippingIndicatorColorFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                MutableStateFlow<Integer> viewModelPaymentReviewIndicatorColorFlow = null;
                if (viewModel != null) {
                    // read viewModel.paymentReviewIndicatorColor
                    viewModelPaymentReviewIndicatorColorFlow = viewModel.getPaymentReviewIndicatorColor();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPaymentReviewIndicatorColorFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentReviewIndicatorColor = ViewDataBinding.safeUnbox(
                        viewModelPaymentReviewIndicatorColorFlow != null ? viewModelPaymentReviewIndicatorColorFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                MutableStateFlow<Boolean> viewModelPassportIncludedFlow = null;
                if (viewModel != null) {
                    // read viewModel.passportIncluded
                    viewModelPassportIncludedFlow = viewModel.getPassportIncluded();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelPassportIncludedFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelPassportIncluded = ViewDataBinding.safeUnbox(
                        viewModelPassportIncludedFlow != null ? viewModelPassportIncludedFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                MutableStateFlow<Integer> viewModelShippingTextColorFlow = null;
                if (viewModel != null) {
                    // read viewModel.shippingTextColor
                    viewModelShippingTextColorFlow = viewModel.getShippingTextColor();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelShippingTextColorFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShippingTextColor = ViewDataBinding.safeUnbox(
                        viewModelShippingTextColorFlow != null ? viewModelShippingTextColorFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                MutableStateFlow<Integer> viewModelPaymentReviewTextColorFlow = null;
                if (viewModel != null) {
                    // read viewModel.paymentReviewTextColor
                    viewModelPaymentReviewTextColorFlow = viewModel.getPaymentReviewTextColor();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelPaymentReviewTextColorFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentReviewTextColor = ViewDataBinding.safeUnbox(
                        viewModelPaymentReviewTextColorFlow != null ? viewModelPaymentReviewTextColorFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                MutableStateFlow<Boolean> viewModelShowHeaderFlow = null;
                if (viewModel != null) {
                    // read viewModel.showHeader
                    viewModelShowHeaderFlow = viewModel.getShowHeader();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelShowHeaderFlow);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowHeader = ViewDataBinding.safeUnbox(
                        viewModelShowHeaderFlow != null ? viewModelShowHeaderFlow.getValue() : null);
            }
        }
        // Runs only when this pass found the review state true, so Klarna is observed only in that
        // state.
        if ((dirtyFlags & 0x8000L) != 0) {
            MutableStateFlow<Boolean> viewModelKlarnaPaymentFlow = null;
            if (viewModel != null) {
                // read viewModel.isKlarnaPayment
                viewModelKlarnaPaymentFlow = viewModel.isKlarnaPayment();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelKlarnaPaymentFlow);
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsKlarnaPayment = ViewDataBinding.safeUnbox(
                    viewModelKlarnaPaymentFlow != null ? viewModelKlarnaPaymentFlow.getValue() : null);
            // read !viewModel.isKlarnaPayment
            viewModelIsKlarnaPaymentNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsKlarnaPayment;
        }
        // Review state false gives false without reading Klarna. True with Klarna false gives
        // true; true with Klarna true gives false. Because the mask includes 0x400, a Klarna
        // emission alone recomputes this value.
        if ((dirtyFlags & 0x3401L) != 0) {
            // read viewModel.isPaymentReviewState && !viewModel.isKlarnaPayment
            containerSavingsVisible = viewModelIsPaymentReviewState ? viewModelIsKlarnaPaymentNot : false;
        }
        // One-time setup on full rebind: attaches the call-us listeners and marks the review title
        // as an accessibility heading.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.buttonCallUs.setOnClickListener(buttonCallUsListener);
            this.iconCallUs.setOnClickListener(iconCallUsListener);
            ViewBinder.setHeadingForAccessibility(this.textReviewOrderTitle, true);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The subscription terms block follows the subscription-detail flow (bit 0x2).
            ViewBinder.setVisible(this.clPaymentSubscriptionTermsAndConditions, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowSubscriptionDetail);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // The header container uses the setVisibility adapter, while the other sections here
            // use setVisible.
            ViewBinder.setVisibility(this.containerHeader, androidxDatabindingViewDataBindingSafeUnboxViewModelShowHeader);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewBinder.setVisible(this.containerPassportAdded, androidxDatabindingViewDataBindingSafeUnboxViewModelPassportIncluded);
        }
        // These four views share the review state flag. Their mask leaves out 0x400, so Klarna
        // changes do not touch them.
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewBinder.setVisible(this.containerPaymentInformation, viewModelIsPaymentReviewState);
            ViewBinder.setVisible(this.containerPromotions, viewModelIsPaymentReviewState);
            ViewBinder.setVisible(this.textReviewOrderMessage, viewModelIsPaymentReviewState);
            ViewBinder.setVisible(this.textReviewOrderTitle, viewModelIsPaymentReviewState);
        }
        if ((dirtyFlags & 0x3401L) != 0) {
            ViewBinder.setVisible(this.containerSavings, containerSavingsVisible);
        }
        // Passed on only when the model changed or on a full rebind, so flow emissions alone do
        // not reset the includes' variable.
        if ((dirtyFlags & 0x3000L) != 0) {
                includeCheckoutSignIn.setViewModel(viewModel);
                includeCheckoutHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Applies the string formatted in the read phase; without the cart id bits it keeps
            // its previous text.
            TextViewBindingAdapter.setText(this.textCartId, sToolsStringResourceTemplateCheckoutCartIdCartId);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // Text and background colours are separate flows, so each step indicator and label
            // updates on its own bit.
            ViewBinder.setTextColor(this.textPayment, androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentReviewTextColor);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ViewBinder.setTextColor(this.textShipping, androidxDatabindingViewDataBindingSafeUnboxViewModelShippingTextColor);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ViewBinder.setBackgroundColor(this.viewIndicatorPayment, androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentReviewIndicatorColor);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ViewBinder.setBackgroundColor(this.viewIndicatorShipping, androidxDatabindingViewDataBindingSafeUnboxViewModelShippingIndicatorColor);
        }
        // batch finished
        executeBindingsOn(includeCheckoutSignIn);
        // Runs each include's own pending bindings after this pass, so they apply any view model
        // they were just handed in the same frame.
        executeBindingsOn(includeCheckoutHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.ui.checkout.CheckoutViewModel viewModel = mViewModel;


        // Case 1 comes from the icon listener and case 2 from the button listener, set in the
        // constructor; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCallUsClicked();
                }
                break;
            }
            // Same action as case 1, kept as a separate case for the button's source id.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCallUsClicked();
                }
                break;
            }
        }
    }
}
