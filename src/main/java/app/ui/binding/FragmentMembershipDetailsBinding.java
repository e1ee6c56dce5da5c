/*
 * Binds a membership-details layout to a MembershipDetailsDialogViewModel and a
 * MembershipDetailsFragment, keeping the views in step with five StateFlow values and forwarding
 * two clicks. Each setter or flow change ORs a bit into mDirtyFlags under this object's lock and
 * asks for a rebind. executeBindings later swaps the mask for zero, re-reads and re-registers only
 * the flows whose bits are set, then writes the checkbox, the warning panel's visibility and three
 * text views. Clicks arrive through two ClickForwarder instances tagged 1 and 2 and reach
 * _internalCallbackOnClick, which reads the fragment at click time, so clicks do nothing until a
 * fragment is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.ClickForwarder;
import app.resources.BR;

/**
 * Implements ClickForwarder.ClickCallback so the two forwarders built in the constructor can route
 * clicks back here by source id.
 */
public class FragmentMembershipDetailsBinding extends MembershipDetailsBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no expression to array slots 8 to 17; the lower slots 0 to 7
     * hold the views whose tags the constructor clears, giving the 18 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.id.text_membership_details_title, 8);
        sViewsWithIds.put(app.resources.R.id.text_membership_details_email_title, 9);
        sViewsWithIds.put(app.resources.R.id.layout_start_end_date, 10);
        sViewsWithIds.put(app.resources.R.id.text_membership_details_start_date_title, 11);
        sViewsWithIds.put(app.resources.R.id.text_membership_details_end_date_title, 12);
        sViewsWithIds.put(app.resources.R.id.divider_details, 13);
        sViewsWithIds.put(app.resources.R.id.text_membership_details_auto_renew, 14);
        sViewsWithIds.put(app.resources.R.id.text_expiring_soon, 15);
        sViewsWithIds.put(app.resources.R.id.text_expiring_soon_description, 16);
        sViewsWithIds.put(app.resources.R.id.image_logo, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // values locked on this for feature dirty flags
    private long mDirtyFlags = -1;

    public FragmentMembershipDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-slot array, which the private constructor then
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to the superclass is the number of observable slots, matching localFieldId 0
        // to 4 in onFieldChange and the registration indices used in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the views with expressions are cleared once those views are captured; setRootTag
        // then ties this binding to root.
        this.checkboxToggle.setTag(null);
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.textCancelMembership.setTag(null);
        this.textMembershipDetailsEmail.setTag(null);
        this.textMembershipDetailsEndDate.setTag(null);
        this.textMembershipDetailsStartDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickForwarder(this, 1);
        mCallback2 = new ClickForwarder(this, 2);
        // invalidateAll runs last so the first executeBindings sees the full-pass bit, attaches
        // the click listeners and reads every flow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough, because every view-writing mask
                // in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0x80 itself) includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, as this layout holds no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for ids this layout does not declare, so the
        // caller learns the variable was not accepted.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((app.ui.recipienthost.MembershipDetailsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.ui.recipienthost.MembershipDetailsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable app.ui.recipienthost.MembershipDetailsFragment Fragment) {
        // The 0x20 bit set here lies outside the 0xdf mask in executeBindings, so a new fragment
        // refreshes no views; the fragment is only read when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.ui.recipienthost.MembershipDetailsDialogViewModel ViewModel) {
        // 0x40 is part of every per-flow mask, so replacing the view model re-reads all five flows
        // on the next pass and registers the new model's flows in place of the old ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateStateFlowRegistration in executeBindings: 0
        // end date, 1 warning flag, 2 checkbox, 3 email, 4 start date; any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassportExpiring((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartDate((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEndDate, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true tells the caller to
        // schedule a rebind, and the same pattern holds for the other four handlers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassportExpiring(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelPassportExpiring, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change landing during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndDateGetValue = null;
        java.lang.Boolean viewModelPassportExpiringGetValue = null;
        boolean viewModelCheckedSafeUnbox = false;
        int viewModelPassportExpiringIsPassportExpiringAppCoreUiBindingViewVISIBLEViewModelPassportExpiringIsPassportExpiringAppCoreUiBindingViewGONE = 0;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.Boolean viewModelPassportExpiringIsPassportExpiringSafeUnbox = false;
        java.lang.Boolean viewModelPassportExpiringIsPassportExpiring = null;
        java.lang.String viewModelStartDateGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelEmail = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelStartDate = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelPassportExpiring = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelChecked = null;
        app.ui.recipienthost.MembershipDetailsDialogViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCheckedGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEndDate = null;


        // 0xdf is every flow bit plus 0x40 and 0x80; 0x20 is left out because the fragment feeds
        // no view.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: an end-date emission sets only 0x1, so 0xc1 matches and just this block and
            // the end-date setText below run, while the other four views keep what they show.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    // Registration runs even with no view model, passing null in that case, so
                    // slot 0 follows whatever flow the current model supplies.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEndDate);


                    // A missing view model, flow or value leaves the text null, which setText
                    // shows as empty.
                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPassportExpiring
                        viewModelPassportExpiring = viewModel.isPassportExpiring();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPassportExpiring);


                    if (viewModelPassportExpiring != null) {
                        // read viewModel.isPassportExpiring.getValue()
                        viewModelPassportExpiringGetValue = viewModelPassportExpiring.getValue();
                    }


                    // read safeUnbox(viewModel.isPassportExpiring.getValue())
                    viewModelPassportExpiringIsPassportExpiringSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPassportExpiringGetValue);
                // 0x100 and 0x200 are set only on the local copy of the mask, recording which
                // branch of the warning value was taken.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelPassportExpiringIsPassportExpiringSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !safeUnbox(viewModel.isPassportExpiring.getValue())
                    viewModelPassportExpiringIsPassportExpiring = !viewModelPassportExpiringIsPassportExpiringSafeUnbox;
                // Worked case: a missing flow or a null value unboxes to false, negates to true,
                // and the panel becomes GONE; only a real true makes it VISIBLE.
                if((dirtyFlags & 0xc2L) != 0) {
                        // read !isPassportExpiring ? View.GONE : View.VISIBLE
                        viewModelPassportExpiringIsPassportExpiringAppCoreUiBindingViewVISIBLEViewModelPassportExpiringIsPassportExpiringAppCoreUiBindingViewGONE = ((viewModelPassportExpiringIsPassportExpiring) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelChecked = viewModel.isChecked();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelChecked);


                    // With no view model or a null value, safeUnbox gives false, so the checkbox
                    // is shown unchecked.
                    if (viewModelChecked != null) {
                        // read viewModel.isChecked.getValue()
                        viewModelCheckedGetValue = viewModelChecked.getValue();
                    }


                    // read safeUnbox(viewModel.isChecked.getValue())
                    viewModelCheckedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // 0xd0 pairs the start-date bit 0x10 with the view-model and full-pass bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {

            // The adapter compares against the current state before writing, so an unchanged value
            // does not fire the checkbox's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxToggle, viewModelCheckedSafeUnbox);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.constraintLayout.setVisibility(viewModelPassportExpiringIsPassportExpiringAppCoreUiBindingViewVISIBLEViewModelPassportExpiringIsPassportExpiringAppCoreUiBindingViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on a full pass (0x80), which follows construction or
            // invalidateAll; a rebind caused by a single flow leaves them in place.
            this.mboundView6.setOnClickListener(mCallback1);
            this.textCancelMembership.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMembershipDetailsEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMembershipDetailsEndDate, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMembershipDetailsStartDate, viewModelStartDateGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickForwarder in the constructor: 1 for the button
        // mboundView6 and 2 for textCancelMembership.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.recipienthost.MembershipDetailsFragment fragment = mFragment;



                // mFragment is read into a local and null-checked, so a click before setFragment,
                // or after it is set to null, does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.bindAddedToCartEvent();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.recipienthost.MembershipDetailsFragment fragment = mFragment;



                // Same null guard as case 1, so a cancel click without a fragment shows no
                // confirmation.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.confirmCancelDialog();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.isPassportExpiring
        flag 2 (0x4L): viewModel.isChecked
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.startDate
        flag 5 (0x20L): fragment
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(viewModel.isPassportExpiring.getValue())
        flag 9 (0x200L): !safeUnbox(viewModel.isPassportExpiring.getValue())
    flag mapping end*/
}
