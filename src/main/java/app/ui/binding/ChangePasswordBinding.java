/*
 * Binds a password change form to a ChangePasswordViewModel. The old, new and confirm texts flow
 * both ways between the edit fields and MutableStateFlow values, each field's error StateFlow
 * feeds its TextInputLayout, and the loading flag disables the fields and toggles the progress
 * indicator. Flows are registered under slots 0 to 8, and onFieldChange turns a change in slot n
 * into dirty bit 1<<n, while setViewModel and invalidateAll set 0x200 and 0x400. executeBindings
 * takes and clears the bits under the lock, re-reads only the flows whose masks hit, then writes
 * to the views, and the button's click calls onChangePassword.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.location.ValidatedField;
import app.ui.resetpassword.dialog.ChangePasswordViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

/**
 * Observes nine flows of the view model and receives the submit button's click through the
 * ClickForwarder.ClickCallback interface it implements.
 */
public class ChangePasswordBinding extends ResetPasswordContentBinding implements ClickForwarder.ClickCallback {

    /**
     * Both stay null, so mapBindings below finds the nine views by their binding tags alone, with
     * no included layouts and no untagged views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        if ((1) == (0)) {
        }
        {
            sIncludes = null;
            sViewsWithIds = null;
        }
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Slots 1, 3 and 5 are the layouts around the old, new and confirm fields and show their error
     * text; slot 7 is the submit button and slot 8 the progress indicator.
     */
    @NonNull
    private final TextInputLayout mboundView1;
    @NonNull
    private final TextInputLayout mboundView3;
    @NonNull
    private final TextInputLayout mboundView5;
    @NonNull
    private final MaterialButton mboundView7;
    @NonNull
    private final LinearProgressIndicator mboundView8;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener editPasswordConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if ((1) == (0)) {
            }
            // Inverse of viewModel.confirmPassword.getText()
            //         is viewModel.getConfirmPassword().getText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPasswordConfirm);
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;

            // Writes the confirm field's text back into confirmPassword's text flow, and drops the
            // edit if the view model, the field or its flow is null. The flow's change then marks
            // 0x8, and a rebind sets the same text back, which TextViewBindingAdapter.setText
            // skips when the text is unchanged, so the cursor is not reset and no loop forms.
            if (viewModel != null) {
                // viewModel.confirmPassword
                ValidatedField viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    // viewModel.confirmPassword.getText()
                    MutableStateFlow<java.lang.String> viewModelConfirmPasswordText = viewModelConfirmPassword.getText();
                    if (viewModelConfirmPasswordText != null) {
                        viewModelConfirmPasswordText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener editPasswordNewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if ((1) == (0)) {
            }
            // Inverse of viewModel.newPassword.getText()
            //         is viewModel.getNewPassword().getText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPasswordNew);
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;

            // Same path as the confirm listener, for newPassword; its flow change later marks
            // 0x100.
            if (viewModel != null) {
                // viewModel.newPassword
                ValidatedField viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    // viewModel.newPassword.getText()
                    MutableStateFlow<java.lang.String> viewModelGetNewPasswordText = viewModelNewPassword.getText();
                    if (viewModelGetNewPasswordText != null) {
                        viewModelGetNewPasswordText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener editPasswordOldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if ((1) == (0)) {
            }
            // Inverse of viewModel.oldPassword.getText()
            //         is viewModel.getOldPassword().getText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPasswordOld);
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;

            // Same path for oldPassword; its flow change later marks 0x4.
            if (viewModel != null) {
                // viewModel.oldPassword
                ValidatedField viewModelOldPassword = viewModel.getOldPassword();
                if (viewModelOldPassword != null) {
                    // viewModel.oldPassword.getText()
                    MutableStateFlow<java.lang.String> viewModelGetOldPasswordText = viewModelOldPassword.getText();
                    if (viewModelGetOldPasswordText != null) {
                        viewModelGetOldPasswordText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * mapBindings collects the nine tagged views under root into an array indexed by binding slot,
     * and the private constructor below unpacks it.
     */
    public ChangePasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 6, 4 and 2 are the confirm, new and old edit fields, which are handed to the
     * superclass that holds them. The 9 is the number of observed flows, matching slots 0 to 8 in
     * onFieldChange.
     */
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            );
        // The tags held the markers mapBindings matched on, and each is cleared once its view is
        // captured.
        this.editPasswordConfirm.setTag(null);
        this.editPasswordNew.setTag(null);
        this.editPasswordOld.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearProgressIndicator) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickForwarder(this, 1);
        // Replaces the all-ones initial flags with just 0x400 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400. Every read mask in the first part of executeBindings includes
     * 0x400, so this one bit re-reads every flow and also reattaches the text watchers and the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        if ((1) == (0)) {
        }
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which clears them all.
     */
    @Override
    public boolean hasPendingBindings() {
        if ((1) == (0)) {
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false and leaves state untouched.
     * The cast throws ClassCastException if the value is not a ChangePasswordViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if ((1) == (0)) {
        }
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every read mask, so the next bind re-reads and re-registers all nine flows
     * from the new model. With null, the registrations get null flows and the views fall back to
     * null text, no errors, enabled fields and a disabled button.
     */
    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        if ((1) == (0)) {
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot ids match the ones given to updateStateFlowRegistration in executeBindings, and the
     * slot picks which bit is set. Unknown slots return false, and a true return tells the library
     * to request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((1) == (0)) {
        }
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNewPasswordErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onOldPasswordTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onConfirmPasswordTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onEnableButtonChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onOldPasswordErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onLoadingStateChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onConfirmPasswordErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onNewPasswordTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1, the isLoading bit that feeds the button state. A fieldId other than 0 is
     * ignored and returns false, and each handler below follows the same rule with its own bit.
     */
    private boolean onLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelLoadingObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOldPasswordTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelOldPasswordTextObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 watches the same isLoading flow as slot 0 but sets 0x40, the bit behind the fields'
     * enabled state and the progress indicator, so each use is refreshed on its own.
     */
    private boolean onLoadingStateChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelLoadingObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onConfirmPasswordTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelConfirmPasswordTextObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnableButtonChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelEnableButtonObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNewPasswordErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNewPasswordErrorObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOldPasswordErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelOldPasswordErrorObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onConfirmPasswordErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConfirmPasswordErrorObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNewPasswordTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelNewPasswordTextObj, int fieldId) {
        if ((1) == (0)) {
        }
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads from the view model under each mask and registers flows first, then writes to views.
     * All reads finish before any view is touched, and the button value depends on the extra bit
     * the loading block adds.
     */
    @Override
    public void executeBindings() {
        if ((1) == (0)) {
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a flow change during this pass sets bits in
        // mDirtyFlags again and is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = mViewModel;
        // !viewModel.isLoading().getValue(), read for the button state
        boolean viewModelNotLoading = false;
        java.lang.String viewModelConfirmPasswordTextGetValue = null;
        java.lang.String viewModelConfirmPasswordErrorGetValue = null;
        java.lang.String viewModelNewPasswordErrorGetValue = null;
        java.lang.String viewModelNewPasswordTextGetValue = null;
        boolean viewModelLoadingStateGetValue = false;
        boolean viewModelNotLoadingState = false;
        java.lang.String viewModelOldPasswordTextGetValue = null;
        java.lang.String viewModelOldPasswordErrorGetValue = null;
        boolean viewModelEnableButtonGetValue = false;

        // 0x7ff covers bits 0 through 10, meaning any observed flow, the view model or
        // invalidateAll.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x611 is isLoading slot 0, enableButton, the view model and invalidateAll, and any
            // of them means the button state must be recomputed.
            long viewModelLoadingDirty = dirtyFlags & 0x611L;
            if (viewModelLoadingDirty != 0) {

                        MutableStateFlow<java.lang.Boolean> viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.isLoading()
                            viewModelLoading = viewModel.isLoading();
                        }
                        // Re-registering on each hit moves the observer onto the current flow, and
                        // a null model registers null so the old observer is dropped.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                        viewModelNotLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                        // safeUnbox turns a null Boolean into false, so a missing flow counts as
                        // not loading. Not loading adds 0x1000, which makes the enableButton read
                        // below run, while loading adds 0x800 and skips it. Example: isLoading
                        // false and enableButton true give 0x1000, the read yields true, and the
                        // button is enabled; isLoading true gives 0x800 and the button is forced
                        // off.
                        if (viewModelLoadingDirty != 0) {
                            // viewModel.getEnableButton() is only read while not loading
                            if (viewModelNotLoading) {
                                dirtyFlags |= 0x1000L;
                            } else {
                                dirtyFlags |= 0x800L;
                            }
                        }
            }
            // 0x688 covers confirm text and confirm error plus the view-model and invalidate bits.
            // confirmPassword is fetched once and shared by both inner reads.
            if ((dirtyFlags & 0x688L) != 0) {

                        ValidatedField viewModelConfirmPassword = null;
                        if (viewModel != null) {
                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.getConfirmPassword();
                        }


                        // Text and error are checked with separate masks, 0x608 and 0x680, so a
                        // change to one flow does not re-read the other.
                        if ((dirtyFlags & 0x608L) != 0) {

                                MutableStateFlow<java.lang.String> viewModelConfirmPasswordText = null;
                                if (viewModelConfirmPassword != null) {
                                    // read viewModel.confirmPassword.getText()
                                    viewModelConfirmPasswordText = viewModelConfirmPassword.getText();
                                }
                                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelConfirmPasswordText);


                                if (viewModelConfirmPasswordText != null) {
                                    // read viewModel.confirmPassword.getText().getValue()
                                    viewModelConfirmPasswordTextGetValue = viewModelConfirmPasswordText.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x680L) != 0) {

                                StateFlow<java.lang.String> viewModelConfirmPasswordError = null;
                                if (viewModelConfirmPassword != null) {
                                    // read viewModel.confirmPassword.getErrorMessage()
                                    viewModelConfirmPasswordError = viewModelConfirmPassword.getErrorMessage();
                                }
                                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelConfirmPasswordError);


                                if (viewModelConfirmPasswordError != null) {
                                    // read viewModel.confirmPassword.getErrorMessage().getValue()
                                    viewModelConfirmPasswordErrorGetValue = viewModelConfirmPasswordError.getValue();
                                }
                        }
            }
            // Same pattern for newPassword: 0x702 covers its error (0x2) and its text (0x100).
            if ((dirtyFlags & 0x702L) != 0) {

                        ValidatedField viewModelNewPassword = null;
                        if (viewModel != null) {
                            // read viewModel.newPassword
                            viewModelNewPassword = viewModel.getNewPassword();
                        }


                        if ((dirtyFlags & 0x602L) != 0) {

                                StateFlow<java.lang.String> viewModelNewPasswordError = null;
                                if (viewModelNewPassword != null) {
                                    // read viewModel.newPassword.getErrorMessage()
                                    viewModelNewPasswordError = viewModelNewPassword.getErrorMessage();
                                }
                                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNewPasswordError);


                                if (viewModelNewPasswordError != null) {
                                    // read viewModel.newPassword.getErrorMessage().getValue()
                                    viewModelNewPasswordErrorGetValue = viewModelNewPasswordError.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x700L) != 0) {

                                MutableStateFlow<java.lang.String> viewModelNewPasswordText = null;
                                if (viewModelNewPassword != null) {
                                    // read viewModel.newPassword.getText()
                                    viewModelNewPasswordText = viewModelNewPassword.getText();
                                }
                                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelNewPasswordText);


                                if (viewModelNewPasswordText != null) {
                                    // read viewModel.newPassword.getText().getValue()
                                    viewModelNewPasswordTextGetValue = viewModelNewPasswordText.getValue();
                                }
                        }
            }
            // 0x640 covers slot 6 only, the loading read for the fields and the progress
            // indicator.
            if ((dirtyFlags & 0x640L) != 0) {

                        MutableStateFlow<java.lang.Boolean> viewModelLoadingState = null;
                        if (viewModel != null) {
                            // read viewModel.isLoading()
                            viewModelLoadingState = viewModel.isLoading();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelLoadingState);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                        viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                        // The fields are enabled exactly when not loading, and a null flow counts
                        // as not loading, so they stay enabled.
                        viewModelNotLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelLoadingStateGetValue));
            }
            // Same pattern for oldPassword: 0x624 covers its text (0x4) and its error (0x20).
            if ((dirtyFlags & 0x624L) != 0) {

                        ValidatedField viewModelOldPassword = null;
                        if (viewModel != null) {
                            // read viewModel.oldPassword
                            viewModelOldPassword = viewModel.getOldPassword();
                        }
                        if ((dirtyFlags & 0x604L) != 0) {

                                MutableStateFlow<java.lang.String> viewModelOldPasswordText = null;
                                if (viewModelOldPassword != null) {
                                    // read viewModel.oldPassword.getText()
                                    viewModelOldPasswordText = viewModelOldPassword.getText();
                                }
                                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOldPasswordText);


                                if (viewModelOldPasswordText != null) {
                                    // read viewModel.oldPassword.getText().getValue()
                                    viewModelOldPasswordTextGetValue = viewModelOldPasswordText.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x620L) != 0) {

                                StateFlow<java.lang.String> viewModelOldPasswordError = null;
                                if (viewModelOldPassword != null) {
                                    // read viewModel.oldPassword.getErrorMessage()
                                    viewModelOldPasswordError = viewModelOldPassword.getErrorMessage();
                                }
                                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelOldPasswordError);


                                if (viewModelOldPasswordError != null) {
                                    // read viewModel.oldPassword.getErrorMessage().getValue()
                                    viewModelOldPasswordErrorGetValue = viewModelOldPasswordError.getValue();
                                }
                        }
            }
        }

        // Runs only when the loading block found the model not loading. Slot 4 is registered here,
        // so while loading the enableButton flow is not re-read.
        if ((dirtyFlags & 0x1000L) != 0) {

                StateFlow<java.lang.Boolean> viewModelEnableButton = null;
                if (viewModel != null) {
                    // read viewModel.getEnableButton()
                    viewModelEnableButton = viewModel.getEnableButton();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelEnableButton);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEnableButton().getValue())
                viewModelEnableButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableButton != null ? viewModelEnableButton.getValue() : null);
        }

        // The button value survives only if the button bits were dirty and the model is not
        // loading, and otherwise it is forced to false. When 0x611 is clear the value goes unused,
        // because setEnabled below is skipped too.
        long viewModelEnableButtonDirty = dirtyFlags & 0x611L;
        // !viewModel.isLoading().getValue() ? viewModel.getEnableButton().getValue() : false
        if (viewModelEnableButtonDirty == 0 || !viewModelNotLoading) {
            viewModelEnableButtonGetValue = false;
        }

        // All three edit fields and the progress indicator follow the same loading read, so they
        // change together.
        if ((dirtyFlags & 0x640L) != 0) {

            this.editPasswordConfirm.setEnabled(viewModelNotLoadingState);
            this.editPasswordNew.setEnabled(viewModelNotLoadingState);
            this.editPasswordOld.setEnabled(viewModelNotLoadingState);
            ViewBinder.setVisible(this.mboundView8, viewModelLoadingStateGetValue);
        }
        // Each text and error is written only when its own mask hit, so an unrelated flow change
        // does not rewrite a field the user is typing in.
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.editPasswordConfirm, viewModelConfirmPasswordTextGetValue);
        }
        // Only invalidateAll's bit attaches the text watchers and the click listener, so they are
        // set once per full rebind. A new view model alone keeps the existing ones, which read
        // mViewModel at call time.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editPasswordConfirm, null, null, null, editPasswordConfirmandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPasswordNew, null, null, null, editPasswordNewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPasswordOld, null, null, null, editPasswordOldandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.editPasswordNew, viewModelNewPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.editPasswordOld, viewModelOldPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ViewBinder.setError(this.mboundView1, viewModelOldPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBinder.setError(this.mboundView3, viewModelNewPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ViewBinder.setError(this.mboundView5, viewModelConfirmPasswordErrorGetValue);
        }
        // Uses the same 0x611 mask as the value computation, so the button is only touched when
        // its inputs changed.
        if (viewModelEnableButtonDirty != 0) {

            this.mboundView7.setEnabled(viewModelEnableButtonGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if ((1) == (0)) {
        }
        // viewModel
        ChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set does nothing. sourceId is not checked, since the button
        // is the only view given mCallback1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // callback: viewModel.onChangePassword()
            viewModel.onChangePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading() for the button state
        flag 1 (0x2L): viewModel.newPassword.errorMessage
        flag 2 (0x4L): viewModel.oldPassword.text
        flag 3 (0x8L): viewModel.confirmPassword.text
        flag 4 (0x10L): viewModel.enableButton
        flag 5 (0x20L): viewModel.oldPassword.errorMessage
        flag 6 (0x40L): viewModel.isLoading() for the fields and the progress indicator
        flag 7 (0x80L): viewModel.confirmPassword.errorMessage
        flag 8 (0x100L): viewModel.newPassword.text
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): viewModel.isLoading() is true
        flag 12 (0x1000L): viewModel.isLoading() is false
    flag mapping end*/
}
