/*
 * Implements the privacy module binding by turning the delete-account flag and the view model into
 * view state and routing clicks on the four links to view model methods. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views the bits cover. The view model's appVersion
 * state flow is observed as local field 0, so a change marks bit 0x1 and the next pass refreshes
 * the version text. Clicks go through ClickForwarder instances, each carrying a source id that
 * _internalCallbackOnClick maps to one view model call.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class ViewPrivacyModuleBindingImpl extends ViewPrivacyModuleBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_divider is found by its id and stored at slot 7 of the mapped array; the other
        // slots are filled from view tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.view_divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;

    public ViewPrivacyModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into an array indexed 0 to 7, which the private constructor
        // then hands out to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPrivacyModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the appVersion flow at id 0;
        // slots 4, 5, 1, 2, 7 and 3 fill the base class's view fields in the order of its
        // constructor parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textDeleteAccount.setTag(null);
        this.textDoNotSell.setTag(null);
        this.textPrivacyStatement.setTag(null);
        this.textTermsAndConditions.setTag(null);
        this.viewDivider2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new app.ui.listeners.ClickForwarder(this, 2);
        mCallback149 = new app.ui.listeners.ClickForwarder(this, 3);
        mCallback147 = new app.ui.listeners.ClickForwarder(this, 1);
        mCallback150 = new app.ui.listeners.ClickForwarder(this, 4);
        // Marks the binding fully dirty, so the first executeBindings also attaches the listeners
        // and sets the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. Bit 0x8 lies inside the 0xd and 0xa
                // masks as well as its own, so every branch of executeBindings runs on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, which tells the caller that this layout does not
        // declare that variable.
        if (BR.hasDeleteAccount == variableId) {
            // The cast unboxes the Object, so a null value here throws NullPointerException.
            setHasDeleteAccount((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ui.privacy.PrivacyModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasDeleteAccount(boolean HasDeleteAccount) {
        this.mHasDeleteAccount = HasDeleteAccount;
        synchronized(this) {
            // Bit 0x2 is covered only by the 0xa mask, so this rebind touches just the
            // delete-account text and its divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasDeleteAccount);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.privacy.PrivacyModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xd mask, so a new view model causes appVersion to be read
            // again, its flow to be registered again and the version text to be reset.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppVersionChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAppVersionChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> AppVersion, int fieldId) {
        // Only a whole-object notification marks the version dirty and returns true to request a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits and triggers another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasDeleteAccount = mHasDeleteAccount;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAppVersion = null;
        java.lang.String appVersion = null;
        ui.privacy.PrivacyModuleViewModel viewModel = mViewModel;
        // 0xd is the combination of appVersion (0x1), viewModel (0x4) and the initial pass (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.getAppVersion();
                }
                // Points local field 0's observation at the current view model's flow, so that
                // later emissions call onAppVersionChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelAppVersion);


                if (viewModelAppVersion != null) {
                    // read viewModel.appVersion.value
                    appVersion = viewModelAppVersion.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no flow, appVersion stays null and is passed to setText as it
            // is.
            TextViewBindingAdapter.setText(this.mboundView6, appVersion);
        }
        // Only invalidateAll sets 0x8, so listeners and the do-not-sell label are set up only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.textDeleteAccount.setOnClickListener(mCallback149);
            this.textDoNotSell.setOnClickListener(mCallback150);
            TextViewBindingAdapter.setText(this.textDoNotSell, this.textDoNotSell.getResources().getString(R.string.label_do_not_sell_my_info));
            this.textPrivacyStatement.setOnClickListener(mCallback147);
            this.textTermsAndConditions.setOnClickListener(mCallback148);
        }
        // 0xa covers the delete-account flag (0x2) and the initial pass; the text and its divider
        // are always shown or hidden together.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBinder.setVisible(this.textDeleteAccount, hasDeleteAccount);
            ViewBinder.setVisible(this.viewDivider2, hasDeleteAccount);
        }
    }
    // click callbacks, dispatched by source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click that arrives before a view model is set, or after it is set to null, does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ui.privacy.PrivacyModuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrivacyPolicyClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ui.privacy.PrivacyModuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTermsOfServiceClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ui.privacy.PrivacyModuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeleteAccountClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ui.privacy.PrivacyModuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDoNotSellMyInfoClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appVersion
        flag 1 (0x2L): hasDeleteAccount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
