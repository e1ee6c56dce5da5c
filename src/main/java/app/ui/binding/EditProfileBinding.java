/*
 * Binds a profile-editing form to a view model: first-name, last-name and email fields with their
 * error messages, a progress bar, save and reset-password buttons, a social-login link text and an
 * included app bar. View-model values arrive through StateFlows registered under local field ids 0
 * to 8. Each emission reaches onFieldChange, which sets one bit in mDirtyFlags and schedules
 * executeBindings, and that method re-reads and applies only the values whose mask bits are set.
 * Text typed into the three inputs flows back through InverseBindingListeners that write it into
 * the matching MutableStateFlow.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.resources.BR;

public class EditProfileBinding extends ProfileScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots, indices 0 to 11; the include entry says the view in slot 0 (the
        // root LinearLayout) holds an included view_app_bar_simple whose binding goes into slot
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"view_app_bar_simple"}, new int[] {11}, new int[] {app.resources.R.layout.view_app_bar_simple});
        // With no id table, mapBindings finds every view through its binding tag or the include
        // entry above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final app.ui.binding.AppBarSimpleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * mboundView1, mboundView3 and mboundView5 show the email, first-name and last-name error
     * messages respectively.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    /**
     * Progress bar, made visible while the view model reports loading.
     */
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView10;
    /**
     * Email input; it takes the email text, and its enabled state follows the feature flag rather
     * than the loading state.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    /**
     * Save button: receives onSaveClicked and is disabled while loading.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    /**
     * Reset-password button: receives onResetPasswordClicked, is disabled while loading and is
     * hidden for social logins.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    /**
     * Social-link text: filled from loginType and shown only for social logins.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener editFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes first-name edits back into viewModel.firstName.text. The setValue makes the flow
        // emit, which marks bit 0x20 through onFieldChange and later calls setText with the same
        // string; TextViewBindingAdapter.setText returns early when the contents match, so the
        // round trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.text.value
            //         is viewModel.firstName.text.value((java.lang.String) callbackArg_0)
            final java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFirstName);
            // localize variables for thread safety
            // viewModel
            final f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile.ProfileScreenViewModel viewModel = mViewModel;
            // If the view model, the field or its flow is null, the typed text is dropped and only
            // the view keeps it.
            if (viewModel != null) {
                // viewModel.firstName
                final app.ui.location.ValidatedField viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    // viewModel.firstName.text
                    final kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelFirstNameText = viewModelFirstName.getText();
                    if (viewModelFirstNameText != null) {
                        viewModelFirstNameText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same round trip for the last-name input, through local field 6 and bit 0x40.
     */
    private androidx.databinding.InverseBindingListener editLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.text.value
            //         is viewModel.lastName.text.value((java.lang.String) callbackArg_0)
            final java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editLastName);
            // localize variables for thread safety
            // viewModel
            final f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile.ProfileScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.lastName
                final app.ui.location.ValidatedField viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    // viewModel.lastName.text
                    final kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelLastNameText = viewModelLastName.getText();
                    if (viewModelLastNameText != null) {
                        viewModelLastNameText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same round trip for the email input (mboundView2), through local field 7 and bit 0x80.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.text.value
            //         is viewModel.email.text.value((java.lang.String) callbackArg_0)
            final java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            final f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile.ProfileScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.email
                final app.ui.location.ValidatedField viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // viewModel.email.text
                    final kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmailText = viewModelEmail.getText();
                    if (viewModelEmailText != null) {
                        viewModelEmailText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree from root and fills a 12-entry array from binding tags and
     * the include table; the private constructor then casts each entry.
     */
    public EditProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields and matches ids 0 to 8 used by
        // updateStateFlowRegistration and onFieldChange. Entries 4 and 6, the first- and last-name
        // inputs, go to the parent class as editFirstName and editLastName.
        super(bindingComponent, root, 9
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        // The tags served only to locate views during mapBindings; clearing them leaves each
        // view's tag free for other uses.
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.mboundView0 = (app.ui.binding.AppBarSimpleBinding) bindings[11];
        // Registers the app bar binding as contained in this one, so it is tied to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from the root. The
        // invalidateAll call then ensures the first executeBindings performs the full setup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x1000 rather than OR-ing it, which also replaces the all-ones starting value.
        // Every mask in executeBindings includes 0x1000, so that single bit makes every block run,
        // including the one-time setup.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Cascades the invalidation to the included app bar binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding has dirty bits or the included app bar binding has its
        // own pending work.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onResetPasswordClicked == variableId) {
            setOnResetPasswordClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onSaveClicked == variableId) {
            setOnSaveClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile.ProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnResetPasswordClicked(@Nullable android.view.View.OnClickListener OnResetPasswordClicked) {
        this.mOnResetPasswordClicked = OnResetPasswordClicked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onResetPasswordClicked);
        super.requestRebind();
    }
    @Override
    public void setOnSaveClicked(@Nullable android.view.View.OnClickListener OnSaveClicked) {
        this.mOnSaveClicked = OnSaveClicked;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onSaveClicked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile.ProfileScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmailErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onSocialLoginChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoginTypeChanged((kotlinx.coroutines.flow.MutableStateFlow<app.cart.model.LoginType>) object, fieldId);
            case 3 :
                return onFirstNameErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onLastNameErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onFirstNameTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onLastNameTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onEmailTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id reported when a flow's whole value changes;
     * returning true tells the base class a rebind is needed.
     */
    private boolean onEmailErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelEmailErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSocialLoginChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsSocialLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginTypeChanged(kotlinx.coroutines.flow.MutableStateFlow<app.cart.model.LoginType> ViewModelLoginType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelFirstNameErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelLastNameErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelFirstNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelLastNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the progress bar and the enabled state of the name inputs and both buttons.
     */
    private boolean onLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a flow that emits during this pass sets
        // fresh bits that survive for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so a setter running during the pass cannot mix old and
        // new values.
        android.view.View.OnClickListener onResetPasswordClicked = mOnResetPasswordClicked;
        android.view.View.OnClickListener onSaveClicked = mOnSaveClicked;
        f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile.ProfileScreenViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or a flow is null: null
        // strings, false booleans and a null login type.
        java.lang.String viewModelEmailErrorMessageValue = null;
        java.lang.String viewModelEmailTextValue = null;
        boolean viewModelApptimizeRepositoryEnableEditEmailInMyProfile = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = false;
        app.cart.model.LoginType viewModelLoginTypeValue = null;
        int viewModelIsSocialLoginViewVISIBLEViewGONE = 0;
        int viewModelIsSocialLoginViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFirstNameErrorMessageValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueNot = false;
        java.lang.String viewModelFirstNameTextValue = null;
        java.lang.String viewModelLastNameTextValue = null;
        java.lang.String viewModelLastNameErrorMessageValue = null;

        // 0x19ff covers bits 0x1 to 0x100, 0x800 and 0x1000 but not the listener bits 0x200 and
        // 0x400, so a change to a click listener alone skips every view-model read.
        if (((dirtyFlags & 0x19ffL) != 0)) {
            if (((dirtyFlags & 0x1802L) != 0)) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsSocialLogin = null;
                java.lang.Boolean viewModelIsSocialLoginValue = null;
                        if (viewModel != null) {
                            // read viewModel.isSocialLogin
                            viewModelIsSocialLogin = viewModel.isSocialLogin();
                        }
                    // Registered under id 1, so later emissions of isSocialLogin come back through
                    // onFieldChange as 0x2.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsSocialLogin);


                        if (viewModelIsSocialLogin != null) {
                            // read viewModel.isSocialLogin.value
                            viewModelIsSocialLoginValue = viewModelIsSocialLogin.getValue();
                        }
                    // safeUnbox turns a null Boolean into false, so a missing view model or flow
                    // counts as not a social login.
                    boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSocialLoginValue);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // Social login true hides the reset-password button and shows the link text;
                    // false, including the null case, shows the button and hides the text.
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin) {
                            viewModelIsSocialLoginViewGONEViewVISIBLE = android.view.View.GONE;
                    }
                    else {
                            viewModelIsSocialLoginViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin) {
                            viewModelIsSocialLoginViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelIsSocialLoginViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }

            if (((dirtyFlags & 0x1804L) != 0)) {
                kotlinx.coroutines.flow.MutableStateFlow<app.cart.model.LoginType> viewModelLoginType = null;
                        if (viewModel != null) {
                            // read viewModel.loginType
                            viewModelLoginType = viewModel.getLoginType();
                        }
                    // Registered under id 2; the value read next may be null and is passed on as
                    // is to setSocialLinkText.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelLoginType);


                        if (viewModelLoginType != null) {
                            // read viewModel.loginType.value
                            viewModelLoginTypeValue = viewModelLoginType.getValue();
                        }
            }

            // 0x1850 covers the lastName error (0x10) and text (0x40), and the ValidatedField
            // is fetched once for both inner blocks. For example, with only 0x40 set, the text is
            // re-read and re-registered and the error registration is left as is.
            if (((dirtyFlags & 0x1850L) != 0)) {
                app.ui.location.ValidatedField viewModelLastName = null;

                        if (viewModel != null) {
                            // read viewModel.lastName
                            viewModelLastName = viewModel.getLastName();
                        }

                // Only the error part, bit 0x10, plus the view-model and full-invalidation bits.
                if (((dirtyFlags & 0x1810L) != 0)) {
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelLastNameErrorMessage = null;
                        if (viewModelLastName != null) {
                            // read viewModel.lastName.errorMessage
                            viewModelLastNameErrorMessage = viewModelLastName.getErrorMessage();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelLastNameErrorMessage);


                        if (viewModelLastNameErrorMessage != null) {
                            // read viewModel.lastName.errorMessage.value
                            viewModelLastNameErrorMessageValue = viewModelLastNameErrorMessage.getValue();
                        }
                }
                if (((dirtyFlags & 0x1840L) != 0)) {
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelLastNameText = null;
                        if (viewModelLastName != null) {
                            // read viewModel.lastName.text
                            viewModelLastNameText = viewModelLastName.getText();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelLastNameText);


                        if (viewModelLastNameText != null) {
                            // read viewModel.lastName.text.value
                            viewModelLastNameTextValue = viewModelLastNameText.getValue();
                        }
                }
            }

            // 0x1828 combines the first-name error (0x8) and text (0x20); the ValidatedField is
            // fetched once for both inner blocks.
            if (((dirtyFlags & 0x1828L) != 0)) {
                app.ui.location.ValidatedField viewModelFirstName = null;

                        if (viewModel != null) {
                            // read viewModel.firstName
                            viewModelFirstName = viewModel.getFirstName();
                        }

                if (((dirtyFlags & 0x1808L) != 0)) {
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelFirstNameErrorMessage = null;
                        if (viewModelFirstName != null) {
                            // read viewModel.firstName.errorMessage
                            viewModelFirstNameErrorMessage = viewModelFirstName.getErrorMessage();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelFirstNameErrorMessage);


                        if (viewModelFirstNameErrorMessage != null) {
                            // read viewModel.firstName.errorMessage.value
                            viewModelFirstNameErrorMessageValue = viewModelFirstNameErrorMessage.getValue();
                        }
                }
                if (((dirtyFlags & 0x1820L) != 0)) {
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelFirstNameText = null;
                        if (viewModelFirstName != null) {
                            // read viewModel.firstName.text
                            viewModelFirstNameText = viewModelFirstName.getText();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelFirstNameText);


                        if (viewModelFirstNameText != null) {
                            // read viewModel.firstName.text.value
                            viewModelFirstNameTextValue = viewModelFirstNameText.getValue();
                        }
                }
            }

            // 0x1881 combines the email error (0x1) and text (0x80) in the same way.
            if (((dirtyFlags & 0x1881L) != 0)) {
                app.ui.location.ValidatedField viewModelEmail = null;

                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.getEmail();
                        }

                if (((dirtyFlags & 0x1801L) != 0)) {
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelEmailErrorMessage = null;
                        if (viewModelEmail != null) {
                            // read viewModel.email.errorMessage
                            viewModelEmailErrorMessage = viewModelEmail.getErrorMessage();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEmailErrorMessage);


                        if (viewModelEmailErrorMessage != null) {
                            // read viewModel.email.errorMessage.value
                            viewModelEmailErrorMessageValue = viewModelEmailErrorMessage.getValue();
                        }
                }
                if (((dirtyFlags & 0x1880L) != 0)) {
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmailText = null;
                        if (viewModelEmail != null) {
                            // read viewModel.email.text
                            viewModelEmailText = viewModelEmail.getText();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelEmailText);


                        if (viewModelEmailText != null) {
                            // read viewModel.email.text.value
                            viewModelEmailTextValue = viewModelEmailText.getValue();
                        }
                }
            }

            // The feature flag comes from a plain method call, not a flow, so it is read again
            // only when the view model changes or everything is invalidated (mask 0x1800). A later
            // change of the flag does not reach the email input until then.
            if (((dirtyFlags & 0x1800L) != 0)) {
                app.analytics.tracking.FeatureFlags viewModelApptimizeRepository = null;
                        if (viewModel != null) {
                            // read viewModel.apptimizeRepository
                            viewModelApptimizeRepository = viewModel.getApptimizeRepository();
                        }


                        if (viewModelApptimizeRepository != null) {
                            // read viewModel.apptimizeRepository.enableEditEmailInMyProfile()
                            viewModelApptimizeRepositoryEnableEditEmailInMyProfile = viewModelApptimizeRepository.enableEditEmailInMyProfile();
                        }
            }

            // Loading is read under id 8; a null value unboxes to false, so the inputs end up
            // enabled and the progress bar hidden.
            if (((dirtyFlags & 0x1900L) != 0)) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsLoading = null;
                java.lang.Boolean viewModelIsLoadingValue = null;
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.value
                            viewModelIsLoadingValue = viewModelIsLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.value)
                        androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.value))
                        androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue);
            }
        }
        // Loading true disables both name inputs and both buttons and shows the progress bar. The
        // email input is not touched here, so its enabled state depends only on the feature flag.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.editFirstName.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueNot);
            this.editLastName.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueNot);
            app.support.ViewBinder.setVisible(this.mboundView10, androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue);
            this.mboundView7.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueNot);
            this.mboundView8.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueNot);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirstName, viewModelFirstNameTextValue);
        }
        // Runs only on full invalidation: it installs the alphanumeric input filters, attaches the
        // text watchers that call the inverse listeners, and sets the app bar title from a string
        // resource. Repeating these on every change would replace the filters and watchers again
        // for no gain.
        if ((dirtyFlags & 0x1000L) != 0) {

            app.support.ViewBinder.setInputFilter(this.editFirstName, inputfilter.TextInputFilterKt.alphanumericInputFilter());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFirstName, null, null, null, editFirstNameandroidTextAttrChanged);
            app.support.ViewBinder.setInputFilter(this.editLastName, inputfilter.TextInputFilterKt.alphanumericInputFilter());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLastName, null, null, null, editLastNameandroidTextAttrChanged);
            this.mboundView0.setTitle(getRoot().getResources().getString(app.resources.R.StringResources.label_screen_profile_app_bar_title));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLastName, viewModelLastNameTextValue);
        }
        // The email error goes to the layout in mboundView1, not to the input itself.
        if ((dirtyFlags & 0x1801L) != 0) {

            app.support.ViewBinder.setError(this.mboundView1, viewModelEmailErrorMessageValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // False when the view model or its feature-flag source is null, which leaves the email
            // input disabled.
            this.mboundView2.setEnabled(viewModelApptimizeRepositoryEnableEditEmailInMyProfile);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmailTextValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            app.support.ViewBinder.setError(this.mboundView3, viewModelFirstNameErrorMessageValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            app.support.ViewBinder.setError(this.mboundView5, viewModelLastNameErrorMessageValue);
        }
        // 0x1400 is the save listener's bit plus full invalidation, so a null listener set here is
        // applied to the button as well.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.mboundView7.setOnClickListener(onSaveClicked);
        }
        // Both visibilities come from the single isSocialLogin value, so the reset button and the
        // link text are never shown together.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView8.setVisibility(viewModelIsSocialLoginViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelIsSocialLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.mboundView8.setOnClickListener(onResetPasswordClicked);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Runs whenever loginType is re-read, even when its value is null.
            app.support.ViewBinder.setSocialLinkText(this.mboundView9, viewModelLoginTypeValue);
        }
        // Runs the app bar's pending bindings last, after its title may have been set earlier in
        // this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email.errorMessage
        flag 1 (0x2L): viewModel.isSocialLogin
        flag 2 (0x4L): viewModel.loginType
        flag 3 (0x8L): viewModel.firstName.errorMessage
        flag 4 (0x10L): viewModel.lastName.errorMessage
        flag 5 (0x20L): viewModel.firstName.text
        flag 6 (0x40L): viewModel.lastName.text
        flag 7 (0x80L): viewModel.email.text
        flag 8 (0x100L): viewModel.isLoading
        flag 9 (0x200L): onResetPasswordClicked
        flag 10 (0x400L): onSaveClicked
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.isSocialLogin is false
        flag 14 (0x4000L): viewModel.isSocialLogin is true
        flag 15 (0x8000L): viewModel.isSocialLogin is false
        flag 16 (0x10000L): viewModel.isSocialLogin is true
    flag mapping end*/
}
