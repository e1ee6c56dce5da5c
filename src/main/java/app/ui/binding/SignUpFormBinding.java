/*
 * Connects a sign-up form of five text fields and three buttons to a RegistrationDialogViewModel
 * in both directions. setViewModel, or a change in any of the eleven observed flows, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the flows whose bits are set,
 * re-registers them, and pushes their values into the edit texts, the TextInputLayout errors and
 * the create-account button's enabled state. In the other direction, text watchers installed on a
 * full rebind call the InverseBindingListener fields, which write typed text back into each
 * field's MutableStateFlow. ClickForwarder instances route button clicks to view-model methods
 * through _internalCallbackOnClick, and mDirtyFlags is only read or changed under
 * synchronized(this).
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.location.ValidatedField;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration.RegistrationDialogViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

/**
 * Bit n of mDirtyFlags, for n from 0 to 10, stands for the flow registered under local field id n.
 * Bit 11 (2048) marks a new view model and bit 12 (4096) a full rebind, so the mask 8191 covers
 * all thirteen bits.
 */
public class SignUpFormBinding extends ContentRegistrationBinding implements ClickForwarder.ClickCallback {
    /**
     * Both are null, so mapBindings is given no included layouts and no views located by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final NestedScrollView rootScrollView;
    private final TextInputLayout emailLayout;
    private final MaterialButton termsButton;
    private final MaterialButton privacyPolicyButton;
    private final MaterialButton createAccountButton;
    private final TextInputEditText emailEditText;
    private final TextInputLayout passwordLayout;
    private final TextInputEditText passwordEditText;
    private final TextInputLayout firstNameLayout;
    private final TextInputEditText firstNameEditText;
    private final TextInputLayout lastNameLayout;
    private final TextInputEditText lastNameEditText;
    private final TextInputLayout phoneNumberLayout;
    private final View.OnClickListener termsClickListener;
    private final View.OnClickListener createAccountClickListener;
    private final View.OnClickListener privacyPolicyClickListener;
    /**
     * Reverse path for the email box: on each text change it reads the edit text's current string
     * and stores it in the email field's text flow. A null view model, field or flow drops the
     * edit without error. Writing the flow fires onFieldChange for local id 10, which sets bit
     * 1024, and the next pass writes the same string back through setText.
     */
    private InverseBindingListener emailTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SignUpFormBinding.getEmailEditText(SignUpFormBinding.this));
            RegistrationDialogViewModel viewModel = SignUpFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField email = viewModel.getEmail();
                if (email != null) {
                    MutableStateFlow<String> text = email.getText();
                    if (text != null) {
                        text.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for the password box; writes feed local id 8 (bit 256).
     */
    private InverseBindingListener passwordTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SignUpFormBinding.getPasswordEditText(SignUpFormBinding.this));
            RegistrationDialogViewModel viewModel = SignUpFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField password = viewModel.getPassword();
                if (password != null) {
                    MutableStateFlow<String> text = password.getText();
                    if (text != null) {
                        text.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the first-name box; writes feed local id 3 (bit 8).
     */
    private InverseBindingListener firstNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SignUpFormBinding.getFirstNameEditText(SignUpFormBinding.this));
            RegistrationDialogViewModel viewModel = SignUpFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField firstName = viewModel.getFirstName();
                if (firstName != null) {
                    MutableStateFlow<String> text = firstName.getText();
                    if (text != null) {
                        text.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the last-name box; writes feed local id 9 (bit 512).
     */
    private InverseBindingListener lastNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SignUpFormBinding.getLastNameEditText(SignUpFormBinding.this));
            RegistrationDialogViewModel viewModel = SignUpFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField lastName = viewModel.getLastName();
                if (lastName != null) {
                    MutableStateFlow<String> text = lastName.getText();
                    if (text != null) {
                        text.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the phone box; writes feed local id 5 (bit 32).
     */
    private InverseBindingListener phoneNumberTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The phone box is read through the superclass field textInputPhoneNumber rather than
            // through a static getter.
            String textString = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.textInputPhoneNumber);
            RegistrationDialogViewModel viewModel = SignUpFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    MutableStateFlow<String> text = phoneNumber.getText();
                    if (text != null) {
                        text.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with
     * 4096.
     */
    private long mDirtyFlags = -1;

    public SignUpFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // 14 views are located, bindings[0] to bindings[13]. The constructor below casts each index to
        // a fixed view type, so the indices must follow the layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private SignUpFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 11 is the number of observable ids, 0 to 10. bindings[10] is the phone number edit text,
        // which the superclass stores as textInputPhoneNumber.
        super(dataBindingComponent, view, 11, (TextInputEditText) bindings[10]);
        // Each view is captured into a final field, and then setTag(null) clears the binding tag
        // that mapBindings used to find it.
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[1];
        this.emailLayout = textInputLayout;
        textInputLayout.setTag(null);
        // Buttons sit at indices 11 to 13, after the field views at 1 to 10. If the layout order
        // changes, these casts throw ClassCastException.
        MaterialButton materialButton = (MaterialButton) bindings[11];
        this.termsButton = materialButton;
        materialButton.setTag(null);
        MaterialButton materialButton2 = (MaterialButton) bindings[12];
        this.privacyPolicyButton = materialButton2;
        materialButton2.setTag(null);
        MaterialButton materialButton3 = (MaterialButton) bindings[13];
        this.createAccountButton = materialButton3;
        materialButton3.setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[2];
        this.emailEditText = textInputEditText;
        textInputEditText.setTag(null);
        TextInputLayout textInputLayout2 = (TextInputLayout) bindings[3];
        this.passwordLayout = textInputLayout2;
        textInputLayout2.setTag(null);
        TextInputEditText textInputEditText2 = (TextInputEditText) bindings[4];
        this.passwordEditText = textInputEditText2;
        textInputEditText2.setTag(null);
        TextInputLayout textInputLayout3 = (TextInputLayout) bindings[5];
        this.firstNameLayout = textInputLayout3;
        textInputLayout3.setTag(null);
        TextInputEditText textInputEditText3 = (TextInputEditText) bindings[6];
        this.firstNameEditText = textInputEditText3;
        textInputEditText3.setTag(null);
        TextInputLayout textInputLayout4 = (TextInputLayout) bindings[7];
        this.lastNameLayout = textInputLayout4;
        textInputLayout4.setTag(null);
        TextInputEditText textInputEditText4 = (TextInputEditText) bindings[8];
        this.lastNameEditText = textInputEditText4;
        textInputEditText4.setTag(null);
        TextInputLayout textInputLayout5 = (TextInputLayout) bindings[9];
        this.phoneNumberLayout = textInputLayout5;
        textInputLayout5.setTag(null);
        TextInputEditText textInputEditText5 = this.textInputPhoneNumber;
        // The phone field is reached through the superclass field set from bindings[10], not through
        // a cast here.
        textInputEditText5.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view.
        setRootTag(view);
        // The ids 1, 2 and 3 given here are the sourceId values that _internalCallbackOnClick
        // branches on. The listeners reach the buttons only in executeBindings, when bit 4096 is
        // set.
        this.termsClickListener = new ClickForwarder(this, 1);
        this.createAccountClickListener = new ClickForwarder(this, 3);
        this.privacyPolicyClickListener = new ClickForwarder(this, 2);
        // Sets bit 4096 and requests a rebind. Every section mask in executeBindings includes
        // 4096, so the first pass reads all flows; with no view model set yet, each value is null
        // and the button is disabled.
        invalidateAll();
    }

    /**
     * Static accessors that let the anonymous InverseBindingListener fields reach the private edit
     * texts. The phone box needs none, because its field lives in the superclass.
     */
    public static TextInputEditText getEmailEditText(SignUpFormBinding signUpFormBinding) {
        return signUpFormBinding.emailEditText;
    }

    public static TextInputEditText getPasswordEditText(SignUpFormBinding signUpFormBinding) {
        return signUpFormBinding.passwordEditText;
    }

    public static TextInputEditText getFirstNameEditText(SignUpFormBinding signUpFormBinding) {
        return signUpFormBinding.firstNameEditText;
    }

    public static TextInputEditText getLastNameEditText(SignUpFormBinding signUpFormBinding) {
        return signUpFormBinding.lastNameEditText;
    }

    /**
     * Every handler below follows one pattern. When fieldId is BR._all, it sets bit 1 <<
     * localFieldId under the lock and returns true, so the base class requests a rebind; any other
     * fieldId returns false and changes nothing. The flow argument is unused. Here the password
     * error flow is id 4, bit 16.
     */
    private boolean onPasswordErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstNameTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 drives only the create-account button's enabled state.
     */
    private boolean onAllValidChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onLastNameTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstNameErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1024 re-reads the email text and calls setText on the email box. Text the user types
     * comes back here through emailTextAttrChanged.
     */
    private boolean onEmailTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneNumberTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneNumberErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onLastNameErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Target of the three ClickForwarder listeners: 1 is terms of service, 2 is the privacy policy
     * and 3 is create account. With no view model bound, or with any other id, the click does
     * nothing.
     */
    @Override // app.ui.listeners.ClickForwarder.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId == 1) {
            RegistrationDialogViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onTermsOfServiceClicked();
            }
        } else if (sourceId == 2) {
            RegistrationDialogViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.onPrivacyPolicyClicked();
            }
        } else if (sourceId == 3) {
            RegistrationDialogViewModel viewModel3 = this.mViewModel;
            if (viewModel3 != null) {
                viewModel3.onCreateAccount();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the dirty bits in one locked step. A change that arrives while views
        // are being updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegistrationDialogViewModel registrationDialogViewModel = this.mViewModel;
        String lastNameText;
        String passwordText;
        String emailError;
        String passwordError;
        String phoneNumberText;
        String phoneNumberError;
        String firstNameError;
        String firstNameText;
        String lastNameError;
        String emailText;
        boolean allValidValue;
        // 8191 covers bits 0 to 12. Each block inside tests the union of one field's masks, and
        // every mask carries 6144, which is 4096 plus 2048, so a full rebind or a new view model
        // re-reads everything.
        if ((dirtyFlags & 8191) != 0) {
            // 6660 = 6144 + 512 + 4, for last-name text (id 9) or error (id 2). For example,
            // typing a last name sets only 512: 6660 matches but 6148 does not, so lastNameError
            // stays null, and the error update further down, which uses the same 6148 mask, is
            // skipped.
            if ((dirtyFlags & 6660) != 0) {
                ValidatedField lastName;
                if (registrationDialogViewModel != null) {
                    lastName = registrationDialogViewModel.getLastName();
                } else {
                    // A null view model leaves the field null, so the registrations below receive
                    // null flows.
                    lastName = null;
                }
                if ((dirtyFlags & 6148) != 0) {
                    StateFlow<String> errorMessage = lastName != null ? lastName.getErrorMessage() : null;
                    // updateStateFlowRegistration points local id 2 at the current flow, so a new
                    // view model or field replaces the old subscription. With null, no flow stays
                    // observed under that id.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, errorMessage);
                    lastNameError = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    lastNameError = null;
                }
                if ((dirtyFlags & 6656) != 0) {
                    MutableStateFlow<String> text = lastName != null ? lastName.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, text);
                    lastNameText = text != null ? text.getValue() : null;
                } else {
                    lastNameText = null;
                }
            } else {
                lastNameText = null;
                lastNameError = null;
            }
            // 6154 = 6144 + 8 + 2, for first-name text (id 3) or error (id 1).
            if ((dirtyFlags & 6154) != 0) {
                ValidatedField firstName;
                if (registrationDialogViewModel != null) {
                    firstName = registrationDialogViewModel.getFirstName();
                } else {
                    firstName = null;
                }
                if ((dirtyFlags & 6146) != 0) {
                    StateFlow<String> errorMessage = firstName != null ? firstName.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, errorMessage);
                    firstNameError = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    firstNameError = null;
                }
                if ((dirtyFlags & 6152) != 0) {
                    MutableStateFlow<String> text = firstName != null ? firstName.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, text);
                    firstNameText = text != null ? text.getValue() : null;
                } else {
                    firstNameText = null;
                }
            } else {
                firstNameText = null;
                firstNameError = null;
            }
            // 6240 = 6144 + 32 + 64, for phone text (id 5) or error (id 6).
            if ((dirtyFlags & 6240) != 0) {
                ValidatedField phoneNumber;
                if (registrationDialogViewModel != null) {
                    phoneNumber = registrationDialogViewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                if ((dirtyFlags & 6176) != 0) {
                    MutableStateFlow<String> text = phoneNumber != null ? phoneNumber.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, text);
                    phoneNumberText = text != null ? text.getValue() : null;
                } else {
                    phoneNumberText = null;
                }
                if ((dirtyFlags & 6208) != 0) {
                    StateFlow<String> errorMessage = phoneNumber != null ? phoneNumber.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, errorMessage);
                    phoneNumberError = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    phoneNumberError = null;
                }
            } else {
                phoneNumberError = null;
                phoneNumberText = null;
            }
            // 7169 = 6144 + 1024 + 1, for email text (id 10) or error (id 0).
            if ((dirtyFlags & 7169) != 0) {
                ValidatedField email;
                if (registrationDialogViewModel != null) {
                    email = registrationDialogViewModel.getEmail();
                } else {
                    email = null;
                }
                if ((dirtyFlags & 6145) != 0) {
                    StateFlow<String> errorMessage = email != null ? email.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, errorMessage);
                    emailError = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    emailError = null;
                }
                if ((dirtyFlags & 7168) != 0) {
                    MutableStateFlow<String> text = email != null ? email.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 10, text);
                    emailText = text != null ? text.getValue() : null;
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
                emailError = null;
            }
            // 6272 = 6144 + 128. With a missing view model or a null value, safeUnbox gives false,
            // which keeps the create-account button disabled.
            if ((dirtyFlags & 6272) != 0) {
                StateFlow<Boolean> allValid;
                if (registrationDialogViewModel != null) {
                    allValid = registrationDialogViewModel.getAllValid();
                } else {
                    allValid = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, allValid);
                allValidValue = ViewDataBinding.safeUnbox(allValid != null ? allValid.getValue() : null);
            } else {
                allValidValue = false;
            }
            // 6416 = 6144 + 256 + 16, for password text (id 8) or error (id 4).
            if ((dirtyFlags & 6416) != 0) {
                ValidatedField password;
                if (registrationDialogViewModel != null) {
                    password = registrationDialogViewModel.getPassword();
                } else {
                    password = null;
                }
                if ((dirtyFlags & 6160) != 0) {
                    StateFlow<String> errorMessage = password != null ? password.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, errorMessage);
                    passwordError = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    passwordError = null;
                }
                if ((dirtyFlags & 6400) != 0) {
                    MutableStateFlow<String> text = password != null ? password.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, text);
                    passwordText = text != null ? text.getValue() : null;
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
                passwordError = null;
            }
        } else {
            // No bit is set, so only defaults are assigned. Every view update below tests a mask
            // that is also zero here, so no view changes.
            passwordText = null;
            lastNameText = null;
            allValidValue = false;
            emailText = null;
            lastNameError = null;
            firstNameText = null;
            firstNameError = null;
            phoneNumberError = null;
            phoneNumberText = null;
            passwordError = null;
            emailError = null;
        }
        // Each view update tests exactly the mask that computed its value. A local left null
        // because its section was skipped is therefore never written to a view.
        if ((dirtyFlags & 6145) != 0) {
            ViewBinder.setError(this.emailLayout, emailError);
        }
        // Only a full rebind (bit 4096, set by invalidateAll) attaches the click listeners and
        // text watchers; setting a new view model does not reinstall them. Each watcher gets null
        // before, on and after handlers and only the inverse listener.
        if ((dirtyFlags & 4096) != 0) {
            this.termsButton.setOnClickListener(this.termsClickListener);
            this.privacyPolicyButton.setOnClickListener(this.privacyPolicyClickListener);
            this.createAccountButton.setOnClickListener(this.createAccountClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.emailTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.passwordTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, null, null, null, this.firstNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, null, null, null, this.lastNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textInputPhoneNumber, null, null, null, this.phoneNumberTextAttrChanged);
        }
        // Runs on bit 128, a new view model or a full rebind, so the button follows allValid.
        if ((dirtyFlags & 6272) != 0) {
            this.createAccountButton.setEnabled(allValidValue);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text matches what it
        // already shows. A value echoed back from the inverse listener after an edit therefore
        // does not reset the box.
        if ((dirtyFlags & 7168) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, emailText);
        }
        if ((dirtyFlags & 6160) != 0) {
            ViewBinder.setError(this.passwordLayout, passwordError);
        }
        if ((dirtyFlags & 6400) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, passwordText);
        }
        if ((dirtyFlags & 6146) != 0) {
            ViewBinder.setError(this.firstNameLayout, firstNameError);
        }
        if ((dirtyFlags & 6152) != 0) {
            TextViewBindingAdapter.setText(this.firstNameEditText, firstNameText);
        }
        if ((dirtyFlags & 6148) != 0) {
            ViewBinder.setError(this.lastNameLayout, lastNameError);
        }
        if ((dirtyFlags & 6656) != 0) {
            TextViewBindingAdapter.setText(this.lastNameEditText, lastNameText);
        }
        if ((dirtyFlags & 6208) != 0) {
            ViewBinder.setError(this.phoneNumberLayout, phoneNumberError);
        }
        if ((dirtyFlags & 6176) != 0) {
            TextViewBindingAdapter.setText(this.textInputPhoneNumber, phoneNumberText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the constructor's
        // invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them; 4096 alone is enough, because every
        // mask in executeBindings includes it.
        synchronized (this) {
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateStateFlowRegistration in executeBindings, and
        // each case routes to the handler that owns bit 1 << localFieldId. The casts rely on that
        // mapping: ids 3, 5, 8, 9 and 10 are text flows, and the rest are read-only flows.
        switch (localFieldId) {
            case 0:
                return onEmailErrorChanged((StateFlow) object, fieldId);
            case 1:
                return onFirstNameErrorChanged((StateFlow) object, fieldId);
            case 2:
                return onLastNameErrorChanged((StateFlow) object, fieldId);
            case 3:
                return onFirstNameTextChanged((MutableStateFlow) object, fieldId);
            case 4:
                return onPasswordErrorChanged((StateFlow) object, fieldId);
            case 5:
                return onPhoneNumberTextChanged((MutableStateFlow) object, fieldId);
            case 6:
                return onPhoneNumberErrorChanged((StateFlow) object, fieldId);
            case 7:
                return onAllValidChanged((StateFlow) object, fieldId);
            case 8:
                return onPasswordTextChanged((MutableStateFlow) object, fieldId);
            case 9:
                return onLastNameTextChanged((MutableStateFlow) object, fieldId);
            case 10:
                return onEmailTextChanged((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows this
        // binding has no such variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((RegistrationDialogViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.ContentRegistrationBinding
    public void setViewModel(RegistrationDialogViewModel registrationDialogViewModel) {
        this.mViewModel = registrationDialogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells observers of this binding that its viewModel property
        // changed, and requestRebind schedules executeBindings.
        super.requestRebind();
    }
}
