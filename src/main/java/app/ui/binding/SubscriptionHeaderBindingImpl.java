/*
 * Binds a subscription header layout to two view models and two click listeners, and keeps its
 * views in step with values held in StateFlows. Each setter and each observed flow change sets a
 * bit in one shared dirty-flag word under a lock, then asks for a rebind. executeBindings later
 * takes and clears that word, reads only the inputs whose bits are set, and registers again each
 * flow it reads so that later emissions come back through onFieldChange. It then writes only the
 * views those bits affect. Bits above bit 11 are set only during a pass, to record which branch of
 * a boolean was taken, as the closing flag mapping lists.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import adapters.CheckedClickBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Keeps the extra views that mapBindings finds and tracks which inputs changed; the bound
 * variables themselves are fields inherited from SubscriptionBinding, and every read or write of
 * the dirty word happens inside synchronized(this).
 */
public class SubscriptionHeaderBindingImpl extends SubscriptionBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to slot 9 of the bindings array, so that view is found by id even though
        // no expression binds to it; it reaches the superclass as the Space argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_space_checkbox, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView4;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView8;
    /**
     * Created on first use in executeBindings and then reused, so a new view model only replaces
     * the target of the same listener object.
     */
    private app.ui.binding.SubscriptionHeaderBindingImpl.OnRetryClickListener mOnRetryClickListener;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * the single everything bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, indices 0 to 9, matching the highest index read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SubscriptionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, which matches the cases handled in
        // onFieldChange and the slot ids passed to updateStateFlowRegistration.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that mapBindings used to locate each view are cleared once the references are
        // held.
        this.buttonSubscriptionTryAgain.setTag(null);
        this.checkSubscription.setTag(null);
        this.clSubscriptionContainer.setTag(null);
        this.ivEditSubscription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8];
        this.mboundView8.setTag(null);
        this.textErrorSubscriptionApi.setTag(null);
        this.textSubscriptionHeader.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Makes the first pass write every view, because the everything bit lies inside every mask
        // that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier pending bits are replaced; they are not
                // needed, because bit 11 alone selects every update.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether an input or the everything bit, means the views may not match
            // the current inputs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subscriptionViewModel == variableId) {
            setSubscriptionViewModel((app.ui.subscriptionsettings.SubscriptionViewModel) variable);
        }
        else if (BR.detailHeaderViewModel == variableId) {
            setDetailHeaderViewModel((app.ui.detailheader.DetailHeaderViewModel) variable);
        }
        else if (BR.onSubscriptionEditClick == variableId) {
            setOnSubscriptionEditClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionViewModel(@Nullable app.ui.subscriptionsettings.SubscriptionViewModel SubscriptionViewModel) {
        // The field is written before the bit is set, so a pass that sees bit 7 will also see the
        // new view model; a null value is accepted and clears what depends on it.
        this.mSubscriptionViewModel = SubscriptionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.subscriptionViewModel);
        super.requestRebind();
    }
    @Override
    public void setDetailHeaderViewModel(@Nullable app.ui.detailheader.DetailHeaderViewModel DetailHeaderViewModel) {
        // Sets bit 8, which lies in nearly every mask in executeBindings, so a new detail view
        // model touches almost every view.
        this.mDetailHeaderViewModel = DetailHeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detailHeaderViewModel);
        super.requestRebind();
    }
    @Override
    public void setOnSubscriptionEditClick(@Nullable android.view.View.OnClickListener OnSubscriptionEditClick) {
        // Bit 9 feeds only the masks for the edit icon's listener, 0xb08 and its parent masks.
        this.mOnSubscriptionEditClick = OnSubscriptionEditClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onSubscriptionEditClick);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 10 feeds the masks for the checkbox click (0xd08) and for the container and header
        // listeners (0xc00).
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot given to updateStateFlowRegistration in executeBindings,
        // for example 3 for isSubscriptionOptionSelected; returning true marks the binding as
        // needing a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onSubscriptionSingleLineLabelChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onProductOptionDurationNameChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onSubscriptionLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSubscriptionOptionSelectedChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onProductOptionIntervalNameChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onSubscriptionErrorChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    private boolean onSubscriptionSingleLineLabelChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> SubscriptionViewModelSubscriptionSingleLineLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 only reaches the header label through mask 0x9ab, since the duration name is used
     * nowhere else.
     */
    private boolean onProductOptionDurationNameChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> DetailHeaderViewModelProductOptionDurationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives only the second progress indicator, through mask 0x904.
     */
    private boolean onSubscriptionLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> DetailHeaderViewModelIsSubscriptionLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 appears in most masks because the selection state affects the checkbox, the edit icon,
     * the first progress indicator and the header label.
     */
    private boolean onSubscriptionOptionSelectedChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> DetailHeaderViewModelIsSubscriptionOptionSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 affects only mask 0x998, the first progress indicator.
     */
    private boolean onLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> SubscriptionViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductOptionIntervalNameChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> DetailHeaderViewModelProductOptionIntervalName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 affects only mask 0x940, the retry button and the error text.
     */
    private boolean onSubscriptionErrorChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> DetailHeaderViewModelIsSubscriptionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean subscriptionViewModelIsLoading = false;
        java.lang.String subscriptionViewModelSubscriptionSingleLineLabel = null;
        app.ui.subscriptionsettings.SubscriptionViewModel subscriptionViewModel = mSubscriptionViewModel;
        app.ui.detailheader.DetailHeaderViewModel detailHeaderViewModel = mDetailHeaderViewModel;
        android.view.View.OnClickListener onSubscriptionEditClick = mOnSubscriptionEditClick;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String detailHeaderViewModelProductOptionDurationName = null;
        app.ui.binding.SubscriptionHeaderBindingImpl.OnRetryClickListener detailHeaderViewModelRetryClickListener = null;
        java.lang.String detailHeaderViewModelProductOptionIntervalName = null;
        boolean detailHeaderViewModelIsSubscriptionError = false;
        boolean detailHeaderViewModelIsSubscriptionLoading = false;
        MutableStateFlow<Boolean> detailHeaderViewModelIsSubscriptionOptionSelected = null;
        java.lang.Boolean detailHeaderViewModelIsSubscriptionOptionSelectedValue = null;
        boolean checkSubscriptionClickEnabled = false;
        boolean detailHeaderViewModelIsSubscriptionOptionSelected1 = false;
        boolean mboundView4Visible = false;

        // Mask 0x9bb covers bits 0, 1, 3, 4, 5, 7, 8 and 11, the inputs of the two blocks below
        // that read subscriptionViewModel.
        if ((dirtyFlags & 0x9bbL) != 0) {


                if ((dirtyFlags & 0x9abL) != 0) {
                        MutableStateFlow<String> subscriptionSingleLineLabelFlow = null;

                        if (subscriptionViewModel != null) {
                            // read subscriptionViewModel.subscriptionSingleLineLabel
                            subscriptionSingleLineLabelFlow = subscriptionViewModel.getSubscriptionSingleLineLabel();
                        }
                        // Registers the flow in slot 0 again whenever this part is dirty, so a
                        // replaced view model's flow is observed in place of the old one; a null
                        // flow leaves the label null.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, subscriptionSingleLineLabelFlow);
                        if (subscriptionSingleLineLabelFlow != null) {
                            subscriptionViewModelSubscriptionSingleLineLabel = subscriptionSingleLineLabelFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x998L) != 0) {
                        MutableStateFlow<Boolean> subscriptionViewModelLoadingFlow = null;

                        if (subscriptionViewModel != null) {
                            // read subscriptionViewModel.isLoading
                            subscriptionViewModelLoadingFlow = subscriptionViewModel.isLoading();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, subscriptionViewModelLoadingFlow);
                        // safeUnbox turns a null flow or a null value into false.
                        subscriptionViewModelIsLoading = ViewDataBinding.safeUnbox(subscriptionViewModelLoadingFlow != null ? subscriptionViewModelLoadingFlow.getValue() : null);
                        if ((dirtyFlags & 0x998L) != 0) {
                            // Records the branch in bit 15 or bit 14, so the selection state
                            // needed for the loading indicator is read only while loading, through
                            // the block under bit 15.
                            if (subscriptionViewModelIsLoading) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                }
        }
        // Mask 0xfef covers every input bit except bit 4, which is only read for
        // subscriptionViewModel, and bits 9 and 10, which the checkbox and edit-icon decisions
        // also depend on.
        if ((dirtyFlags & 0xfefL) != 0) {
                if ((dirtyFlags & 0x900L) != 0) {

                        // setValue returns null for a null view model, so without one the retry
                        // button gets a null listener.
                        if (detailHeaderViewModel != null) {
                            // read detailHeaderViewModel::retrySubscriptionSubscriptionDynamicPriceAPI
                            detailHeaderViewModelRetryClickListener = ((mOnRetryClickListener == null) ? (mOnRetryClickListener = new app.ui.binding.SubscriptionHeaderBindingImpl.OnRetryClickListener()) : mOnRetryClickListener).setValue(detailHeaderViewModel);
                        }
                }
                if ((dirtyFlags & 0x9abL) != 0) {
                        StateFlow<String> productOptionDurationNameFlow = null;
                        StateFlow<String> productOptionIntervalNameFlow = null;

                        if (detailHeaderViewModel != null) {
                            // read detailHeaderViewModel.productOptionDurationName
                            productOptionDurationNameFlow = detailHeaderViewModel.getProductOptionDurationName();
                            // read detailHeaderViewModel.productOptionIntervalName
                            productOptionIntervalNameFlow = detailHeaderViewModel.getProductOptionIntervalName();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, productOptionDurationNameFlow);
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, productOptionIntervalNameFlow);
                        // Both names are read whenever any label input is dirty, because the label
                        // call below always needs all four values together.
                        detailHeaderViewModelProductOptionDurationName = productOptionDurationNameFlow != null ? productOptionDurationNameFlow.getValue() : null;
                        if (productOptionIntervalNameFlow != null) {
                            detailHeaderViewModelProductOptionIntervalName = productOptionIntervalNameFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x904L) != 0) {
                        MutableStateFlow<Boolean> subscriptionLoadingFlow = null;

                        if (detailHeaderViewModel != null) {
                            // read detailHeaderViewModel.isSubscriptionLoading
                            subscriptionLoadingFlow = detailHeaderViewModel.isSubscriptionLoading();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, subscriptionLoadingFlow);
                        detailHeaderViewModelIsSubscriptionLoading = ViewDataBinding.safeUnbox(subscriptionLoadingFlow != null ? subscriptionLoadingFlow.getValue() : null);
                }
                // Mask 0xfab joins the label inputs with the click-listener bits 9 and 10, so a
                // new listener also reads the selection state, which decides whether that listener
                // is attached.
                if ((dirtyFlags & 0xfabL) != 0) {

                        if (detailHeaderViewModel != null) {
                            // read detailHeaderViewModel.isSubscriptionOptionSelected
                            detailHeaderViewModelIsSubscriptionOptionSelected = detailHeaderViewModel.isSubscriptionOptionSelected();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, detailHeaderViewModelIsSubscriptionOptionSelected);
                        if (detailHeaderViewModelIsSubscriptionOptionSelected != null) {
                            detailHeaderViewModelIsSubscriptionOptionSelectedValue = detailHeaderViewModelIsSubscriptionOptionSelected.getValue();
                        }


                        if ((dirtyFlags & 0xf08L) != 0) {
                            detailHeaderViewModelIsSubscriptionOptionSelected1 = ViewDataBinding.safeUnbox(detailHeaderViewModelIsSubscriptionOptionSelectedValue);
                            // Bit 13 or bit 12 records the selection for the edit icon's listener;
                            // for example, selected true with bit 9 dirty sets bit 13.
                            if ((dirtyFlags & 0xb08L) != 0) {
                                if (detailHeaderViewModelIsSubscriptionOptionSelected1) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                            }
                            // Bit 17 or bit 16 records the selection for the checkbox click; bit
                            // 17 later makes the discovery check run.
                            if ((dirtyFlags & 0xd08L) != 0) {
                                if (detailHeaderViewModelIsSubscriptionOptionSelected1) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                            }
                        }

                }
                if ((dirtyFlags & 0x940L) != 0) {
                        MutableStateFlow<Boolean> subscriptionErrorFlow = null;

                        if (detailHeaderViewModel != null) {
                            // read detailHeaderViewModel.isSubscriptionError
                            subscriptionErrorFlow = detailHeaderViewModel.isSubscriptionError();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, subscriptionErrorFlow);
                        // A null flow or a null value counts as no error, which hides the retry
                        // button and the error text.
                        detailHeaderViewModelIsSubscriptionError = ViewDataBinding.safeUnbox(subscriptionErrorFlow != null ? subscriptionErrorFlow.getValue() : null);
                }
        }
        // the loading indicator needs the selection state only while loading
        if ((dirtyFlags & 0x8000L) != 0) {
                // Reads the same flow that the block under mask 0xfab may already have read; both
                // register slot 3, so the outcome is one registration.
                if (detailHeaderViewModel != null) {
                    detailHeaderViewModelIsSubscriptionOptionSelected = detailHeaderViewModel.isSubscriptionOptionSelected();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, detailHeaderViewModelIsSubscriptionOptionSelected);
                if (detailHeaderViewModelIsSubscriptionOptionSelected != null) {
                    detailHeaderViewModelIsSubscriptionOptionSelectedValue = detailHeaderViewModelIsSubscriptionOptionSelected.getValue();
                }
                detailHeaderViewModelIsSubscriptionOptionSelected1 = ViewDataBinding.safeUnbox(detailHeaderViewModelIsSubscriptionOptionSelectedValue);
                if ((dirtyFlags & 0xb08L) != 0) {
                    if (detailHeaderViewModelIsSubscriptionOptionSelected1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xd08L) != 0) {
                    if (detailHeaderViewModelIsSubscriptionOptionSelected1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // While loading, the first indicator shows only when no subscription option is
                // selected; for example, loading true and selected false gives true.
                mboundView4Visible = !detailHeaderViewModelIsSubscriptionOptionSelected1;
        }
        // Forces the indicator hidden when not loading; since bit 15 is set only under mask 0x998
        // when loading is true, the value ends as loading and not selected.
        if ((dirtyFlags & 0x998L) == 0 || !subscriptionViewModelIsLoading) {
            mboundView4Visible = false;
        }
        // Read only when bit 17 is set, that is when the option is selected; a null view model
        // counts as not discovery, which leaves the click enabled.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read !detailHeaderViewModel.isSubscriptionTypeDiscovery
            checkSubscriptionClickEnabled = !(detailHeaderViewModel != null ? detailHeaderViewModel.isSubscriptionTypeDiscovery() : false);
        }
        // The edit icon keeps the supplied listener only when the option is selected; otherwise it
        // gets null.
        if ((dirtyFlags & 0xb08L) == 0 || !detailHeaderViewModelIsSubscriptionOptionSelected1) {
            onSubscriptionEditClick = null;
        }
        // The checkbox click is enabled only when the option is selected and the view model is not
        // the discovery type; any other case gives false.
        if ((dirtyFlags & 0xd08L) == 0 || !detailHeaderViewModelIsSubscriptionOptionSelected1) {
            checkSubscriptionClickEnabled = false;
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // A null listener here, from a null view model, clears the retry action.
            this.buttonSubscriptionTryAgain.setOnClickListener(detailHeaderViewModelRetryClickListener);
        }
        if ((dirtyFlags & 0x940L) != 0) {

            // The retry button and the error text share one flag, so they always show or hide
            // together.
            app.support.ViewBinder.setVisible(this.buttonSubscriptionTryAgain, detailHeaderViewModelIsSubscriptionError);
            app.support.ViewBinder.setVisible(this.textErrorSubscriptionApi, detailHeaderViewModelIsSubscriptionError);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            // Checks the box and shows the edit icon from the same selection value; a null value
            // unboxes to false.
            CompoundButtonBindingAdapter.setChecked(this.checkSubscription, detailHeaderViewModelIsSubscriptionOptionSelected1);
            app.support.ViewBinder.setVisible(this.ivEditSubscription, detailHeaderViewModelIsSubscriptionOptionSelected1);
        }
        if ((dirtyFlags & 0xd08L) != 0) {

            // Passes both the listener and the enabled flag computed above, so a selected
            // discovery option gets the listener with the click disabled.
            CheckedClickBindingAdapter.setOnClick(this.checkSubscription, onClick, checkSubscriptionClickEnabled);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The container and the header text share onClick, and are set again only when onClick
            // or everything is dirty.
            this.clSubscriptionContainer.setOnClickListener(onClick);
            this.textSubscriptionHeader.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xb08L) != 0) {

            this.ivEditSubscription.setOnClickListener(onSubscriptionEditClick);
        }
        if ((dirtyFlags & 0x998L) != 0) {

            // Written only under mask 0x998, the same mask under which loading was read, so a pass
            // that did not read it leaves the view as it was.
            app.support.ViewBinder.setVisible(this.mboundView4, mboundView4Visible);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            // The second indicator follows detailHeaderViewModel's loading flag, not
            // subscriptionViewModel's.
            app.support.ViewBinder.setVisible(this.mboundView8, detailHeaderViewModelIsSubscriptionLoading);
        }
        if ((dirtyFlags & 0x9abL) != 0) {

            // All four inputs were read under masks that include 0x9ab, so a change to any one of
            // them passes the current values of the others; the selection stays boxed and may be
            // null.
            app.support.ViewBinder.setSubscriptionSingleLineLabel(this.textSubscriptionHeader, detailHeaderViewModelIsSubscriptionOptionSelectedValue, subscriptionViewModelSubscriptionSingleLineLabel, detailHeaderViewModelProductOptionIntervalName, detailHeaderViewModelProductOptionDurationName);
        }
    }
    /**
     * Sends a click to the detail view model's retry method; setValue swaps the target and returns
     * this, or null when given null so the button gets no listener, and onClick calls whatever
     * view model was set last.
     */
    public static class OnRetryClickListener implements android.view.View.OnClickListener{
        private app.ui.detailheader.DetailHeaderViewModel value;
        public OnRetryClickListener setValue(app.ui.detailheader.DetailHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.retrySubscriptionSubscriptionDynamicPriceAPI(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): subscriptionViewModel.subscriptionSingleLineLabel
        flag 1 (0x2L): detailHeaderViewModel.productOptionDurationName
        flag 2 (0x4L): detailHeaderViewModel.isSubscriptionLoading
        flag 3 (0x8L): detailHeaderViewModel.isSubscriptionOptionSelected
        flag 4 (0x10L): subscriptionViewModel.isLoading
        flag 5 (0x20L): detailHeaderViewModel.productOptionIntervalName
        flag 6 (0x40L): detailHeaderViewModel.isSubscriptionError
        flag 7 (0x80L): subscriptionViewModel
        flag 8 (0x100L): detailHeaderViewModel
        flag 9 (0x200L): onSubscriptionEditClick
        flag 10 (0x400L): onClick
        flag 11 (0x800L): everything
        flag 12 (0x1000L): detailHeaderViewModel.isSubscriptionOptionSelected is false, edit click
        flag 13 (0x2000L): detailHeaderViewModel.isSubscriptionOptionSelected is true, edit click
        flag 14 (0x4000L): subscriptionViewModel.isLoading is false
        flag 15 (0x8000L): subscriptionViewModel.isLoading is true
        flag 16 (0x10000L): detailHeaderViewModel.isSubscriptionOptionSelected is false, checkbox click
        flag 17 (0x20000L): detailHeaderViewModel.isSubscriptionOptionSelected is true, checkbox click
    flag mapping end*/
}
