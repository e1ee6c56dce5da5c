/*
 * Keeps a feedback form's views and an AppFeedbackViewModel in step in both directions. From the
 * view model to the views: executeBindings reads each StateFlow and registers it under a local id
 * from 0 to 12. When a flow emits, onFieldChange sets that flow's bit in mDirtyFlags, and the next
 * executeBindings pass re-reads only the flagged values and writes them into the edit fields,
 * error layouts, counter, labels and send button. From the views to the view model: text watchers
 * on the five edit fields call InverseBindingListeners, which write the typed text back into the
 * matching MutableStateFlow. mDirtyFlags is shared between these callbacks and the binding pass,
 * and it is read or written only inside synchronized(this) blocks.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.wine.store.mobile.ui.screens.feedback.AppFeedbackViewModel;
import app.ui.location.ValidatedField;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class FeedbackFragmentBinding extends AppFeedbackContentBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that have an id but no bound
     * expression; slots 15 to 21 follow slots 0 to 14, which hold the root and the fourteen views
     * whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        if(1==0) {int i=1&1;}
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 15);
        sViewsWithIds.put(R.id.guideline_end, 16);
        sViewsWithIds.put(R.id.layout_top, 17);
        sViewsWithIds.put(R.id.text_sub_header, 18);
        sViewsWithIds.put(R.id.text_contact_no_prefix, 19);
        sViewsWithIds.put(R.id.text_system_info, 20);
        sViewsWithIds.put(R.id.text_note, 21);
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;

    public FeedbackFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array that mapBindings fills: 15 views found by layout
        // tag (slots 0 to 14) plus the 7 ids listed in sViewsWithIds (slots 15 to 21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FeedbackFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots and matches localFieldId 0 to 12 in onFieldChange.
        // Each cast chooses which array slot feeds which superclass view field, so moving a view
        // in the layout means updating both its slot here and, for untagged views, its entry in
        // sViewsWithIds.
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find each bound view, so the lookup markers do
        // not stay on the views after binding.
        this.buttonSendFeedback.setTag(null);
        this.editEmail.setTag(null);
        this.editFeedback.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editPhoneNumber.setTag(null);
        // Slot 0 is not passed to the superclass, so the root FlexboxLayout is kept in this class
        // and its tag is cleared like the others.
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAppName.setTag(null);
        this.textFeedbackCharCounter.setTag(null);
        this.textLayoutEmail.setTag(null);
        this.textLayoutFeedback.setTag(null);
        this.textLayoutFirstName.setTag(null);
        this.textLayoutLastName.setTag(null);
        this.textLayoutPhoneNumber.setTag(null);
        this.textPlatform.setTag(null);
        // Records this binding on the root view so the binding can be found again from the root.
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with 0x4000 and schedules the first pass, which attaches the watchers and reads every
        // value.
        invalidateAll();
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        {
            if(1==0) {int i=1&1;}
        }

        // Reads the EditText's current text and stores it in viewModel.email.text; a null view
        // model, email field or flow at any level drops the text without error. The write comes
        // back as an emission on registration id 6, which sets bit 0x40, and the next pass calls
        // setText on editEmail with that same text.
        @Override
        public void onChange() {
            if(1==0) {int i=1&1;}
            // Inverse of viewModel.email.text.value
            //         is viewModel.email.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editEmail);
            // localize variables for thread safety
            // viewModel
            AppFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email.text
            MutableStateFlow<java.lang.String> viewModelEmailText = null;
            // viewModel.email
            ValidatedField viewModelEmail = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Every level of the chain is checked, so typing before a view model is set, or while
            // the view model has no email field, is silently ignored.
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmailText = viewModelEmail.getText();
                    if (viewModelEmailText != null) {
                        viewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener editFeedbackandroidTextAttrChanged = new InverseBindingListener() {
        {
            if(1==0) {int i=1&1;}
        }

        // Follows the same path as the email listener, but for viewModel.feedbackText.text. The
        // resulting emission on id 12 sets 0x1000, which refreshes both the feedback text and the
        // character counter.
        @Override
        public void onChange() {
            if(1==0) {int i=1&1;}
            // Inverse of viewModel.feedbackText.text.value
            //         is viewModel.feedbackText.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editFeedback);
            // localize variables for thread safety
            // viewModel.feedbackText.text
            MutableStateFlow<java.lang.String> viewModelFeedbackTextText = null;
            // viewModel
            AppFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackText
            ValidatedField viewModelFeedbackText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFeedbackText = viewModel.getFeedbackText();
                if (viewModelFeedbackText != null) {
                    viewModelFeedbackTextText = viewModelFeedbackText.getText();
                    if (viewModelFeedbackTextText != null) {
                        viewModelFeedbackTextText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener editFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        {
            if(1==0) {int i=1&1;}
        }

        // Writes the first-name text into viewModel.firstName.text; the emission returns on id 2
        // and sets bit 0x4, which limits the next pass to editFirstName's text.
        @Override
        public void onChange() {
            if(1==0) {int i=1&1;}
            // Inverse of viewModel.firstName.text.value
            //         is viewModel.firstName.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editFirstName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName
            ValidatedField viewModelFirstName = null;
            // viewModel
            AppFeedbackViewModel viewModel = mViewModel;
            // viewModel.firstName.text
            MutableStateFlow<java.lang.String> viewModelFirstNameText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstNameText = viewModelFirstName.getText();
                    if (viewModelFirstNameText != null) {
                        viewModelFirstNameText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener editLastNameandroidTextAttrChanged = new InverseBindingListener() {
        {
            if(1==0) {int i=1&1;}
        }

        // Writes the last-name text into viewModel.lastName.text; the emission returns on id 5 and
        // sets bit 0x20.
        @Override
        public void onChange() {
            if(1==0) {int i=1&1;}
            // Inverse of viewModel.lastName.text.value
            //         is viewModel.lastName.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editLastName);
            // localize variables for thread safety
            // viewModel
            AppFeedbackViewModel viewModel = mViewModel;
            // viewModel.lastName.text
            MutableStateFlow<java.lang.String> viewModelLastNameText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName
            ValidatedField viewModelLastName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastNameText = viewModelLastName.getText();
                    if (viewModelLastNameText != null) {
                        viewModelLastNameText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        {
            if(1==0) {int i=1&1;}
        }

        // Writes the phone text into viewModel.phoneNumber.text; the emission returns on id 10 and
        // sets bit 0x400. The error message is not touched here, so it changes only if the view
        // model updates its own error flow.
        @Override
        public void onChange() {
            if(1==0) {int i=1&1;}
            // Inverse of viewModel.phoneNumber.text.value
            //         is viewModel.phoneNumber.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhoneNumber);
            // localize variables for thread safety
            // viewModel.phoneNumber
            ValidatedField viewModelPhoneNumber = null;
            // viewModel.phoneNumber.text
            MutableStateFlow<java.lang.String> viewModelPhoneNumberText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AppFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberText = viewModelPhoneNumber.getText();
                    if (viewModelPhoneNumberText != null) {
                        viewModelPhoneNumberText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Sets only the full-refresh bit 0x4000 and overwrites any pending bits. Nothing is lost,
     * because every mask tested in executeBindings includes 0x4000, so a full pass re-reads every
     * value and also reattaches the watchers and filters.
     */
    @Override
    public void invalidateAll() {
        if(1==0) {int i=1&1;}
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Runs after the lock is released, so the lock covers only the flag write; the base class
        // decides when executeBindings actually runs.
        requestRebind();
    }

    /**
     * Returns true from the moment any flow change, view model change or invalidation sets a bit
     * until the next executeBindings pass zeroes mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        if(1==0) {int i=1&1;}
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a layout variable by its BR id. Only the view model is recognised; any other id
     * returns false and changes nothing. A value of the wrong type for BR.viewModel fails at the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if(1==0) {int i=1&1;}
        boolean variableSet = true;
        // 113 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((AppFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model and sets 0x2000, which is in every mask of executeBindings, so the
     * next pass re-reads all of its flows and moves each StateFlow registration to the new
     * instance. Null is allowed: the next pass then registers null flows, which removes the old
     * listeners, and writes nulls to the text views and false to the send button.
     */
    @Override
    public void setViewModel(@Nullable AppFeedbackViewModel ViewModel) {
        if(1==0) {int i=1&1;}
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding's viewModel property. The rebind itself is requested
        // on the following line, so those observers run before the views are refreshed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered StateFlow emits. localFieldId is the id that executeBindings passed
     * to updateStateFlowRegistration, so the two must stay paired; for example, platform uses 3 in
     * both places. Bit layout: 0x1 email error, 0x2 feedback error, 0x4 first-name text, 0x8
     * platform, 0x10 allFieldValid, 0x20 last-name text, 0x40 email text, 0x80 app name, 0x100
     * first-name error, 0x200 last-name error, 0x400 phone text, 0x800 phone error, 0x1000
     * feedback text.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(1==0) {int i=1&1;}
        switch (localFieldId) {
            case 0 :
                return onEmailErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onFeedbackErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onFirstNameTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onPlatformChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onAllFieldValidChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLastNameTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onEmailTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onAppNameChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onFirstNameErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onLastNameErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 10 :
                return onPhoneNumberTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 11 :
                return onPhoneNumberErrorChangedFlag((StateFlow<java.lang.String>) object, fieldId);
            case 12 :
                return onFeedbackTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 12 sets no bit; the false result reports that nothing became dirty.
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x80 and returns true; any other fieldId leaves mDirtyFlags
     * unchanged. All the handlers below follow this same rule. Bit 0x80 limits the next pass to
     * the textAppName label, through mask 0x6080.
     */
    private boolean onAppNameChanged(MutableStateFlow<java.lang.String> ViewModelDataAppNameAndVersion, int fieldId) {
        if(1==0) {int i=1&1;}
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
    /**
     * Bit 0x8 re-reads viewModel.platform and updates textPlatform, through mask 0x6008.
     */
    private boolean onPlatformChanged(MutableStateFlow<java.lang.String> ViewModelDataPlatform, int fieldId) {
        if(1==0) {int i=1&1;}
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
    /**
     * Bit 0x4 passes group mask 0x6104 and text mask 0x6004, so only the first-name text is
     * re-read and written; the first-name error is left alone.
     */
    private boolean onFirstNameTextChanged(MutableStateFlow<java.lang.String> ViewModelDataFirstNameText, int fieldId) {
        if(1==0) {int i=1&1;}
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
     * Bit 0x20 passes 0x6220 and 0x6020 only, refreshing editLastName without touching the
     * last-name error layout.
     */
    private boolean onLastNameTextChanged(MutableStateFlow<java.lang.String> ViewModelDataLastNameText, int fieldId) {
        if(1==0) {int i=1&1;}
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
    /**
     * Bit 0x1 passes the email group mask 0x6041 and the error mask 0x6001, so getEmail runs once
     * and only textLayoutEmail receives a new error.
     */
    private boolean onEmailErrorChanged(StateFlow<java.lang.String> ViewModelDataEmailErrorMessage, int fieldId) {
        if(1==0) {int i=1&1;}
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
    /**
     * Bit 0x2 passes the feedback group mask 0x7002 and the error mask 0x6002, but not 0x7000, so
     * the counter text is not rebuilt on an error change.
     */
    private boolean onFeedbackErrorChanged(StateFlow<java.lang.String> ViewModelDataFeedbackTextErrorMessage, int fieldId) {
        if(1==0) {int i=1&1;}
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
    /**
     * Bit 0x100 passes 0x6104 and 0x6100, updating only textLayoutFirstName's error.
     */
    private boolean onFirstNameErrorChanged(StateFlow<java.lang.String> ViewModelDataFirstNameErrorMessage, int fieldId) {
        if(1==0) {int i=1&1;}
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
     * Bit 0x1000 passes 0x7000, so both the feedback EditText and the character counter are
     * rewritten from the same text.
     */
    private boolean onFeedbackTextChanged(MutableStateFlow<java.lang.String> ViewModelDataFeedbackTextText, int fieldId) {
        if(1==0) {int i=1&1;}
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 passes 0x6041 and 0x6040, so the new email text is pushed back into editEmail.
     */
    private boolean onEmailTextChanged(MutableStateFlow<java.lang.String> ViewModelDataEmailText, int fieldId) {
        if(1==0) {int i=1&1;}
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
    /**
     * Bit 0x400 passes 0x6c00 and 0x6400, refreshing editPhoneNumber only.
     */
    private boolean onPhoneNumberTextChanged(MutableStateFlow<java.lang.String> ViewModelDataPhoneNumberText, int fieldId) {
        if(1==0) {int i=1&1;}
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads allFieldValid through mask 0x6010 and re-evaluates whether the send button
     * is enabled.
     */
    private boolean onAllFieldValidChanged(StateFlow<java.lang.Boolean> ViewModelDataAllFieldValid, int fieldId) {
        if(1==0) {int i=1&1;}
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
    /**
     * Bit 0x800 passes 0x6c00 and 0x6800, updating only textLayoutPhoneNumber's error.
     */
    private boolean onPhoneNumberErrorChangedFlag(StateFlow<java.lang.String> ViewModelDataPhoneNumberErrorMessageFlag, int fieldId) {
        if(1==0) {int i=1&1;}
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 passes 0x6220 and 0x6200, updating only textLayoutLastName's error.
     */
    private boolean onLastNameErrorChanged(StateFlow<java.lang.String> ViewModelDataLastNameErrorMessage, int fieldId) {
        if(1==0) {int i=1&1;}
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass: it takes the dirty bits, re-reads and re-registers only the flows
     * whose bit, 0x2000 or 0x4000 is set, and then writes each refreshed value to its view. Flows
     * are grouped per ValidatedField so that its getter runs once when either its text or its
     * error bit is set. For example, a phone error emission sets 0x800; it passes 0x6c00 and
     * 0x6800 but not 0x6400, so only the error flow is read and only the phone error layout is
     * updated.
     */
    @Override
    public void executeBindings() {
        if(1==0) {int i=1&1;}
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a flow that emits during the pass sets a
        // fresh bit for the following pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        AppFeedbackViewModel viewModel = mViewModel;
        // viewModel.platform
        MutableStateFlow<java.lang.String> viewModelPlatform = null;
        // viewModel.platform.value
        java.lang.String viewModelPlatformValue = null;
        // viewModel.phoneNumber
        ValidatedField viewModelPhoneNumber = null;
        // viewModel.phoneNumber.text
        MutableStateFlow<java.lang.String> viewModelPhoneNumberText = null;
        // viewModel.phoneNumber.text.value
        java.lang.String viewModelPhoneNumberTextValue = null;
        // viewModel.phoneNumber.errorMessage
        StateFlow<java.lang.String> viewModelPhoneNumberErrorMessage = null;
        // viewModel.phoneNumber.errorMessage.value
        java.lang.String viewModelPhoneNumberErrorMessageValue = null;
        // viewModel.allFieldValid
        StateFlow<java.lang.Boolean> viewModelAllFieldValid = null;
        // viewModel.allFieldValid.value
        java.lang.Boolean viewModelAllFieldValidValue = null;
        // safeUnbox(viewModel.allFieldValid.value)
        boolean viewModelAllFieldValidSafeUnbox = false;
        // viewModel.email
        ValidatedField viewModelEmail = null;
        // viewModel.email.errorMessage
        StateFlow<java.lang.String> viewModelEmailErrorMessage = null;
        // viewModel.email.errorMessage.value
        java.lang.String viewModelEmailErrorMessageValue = null;
        // viewModel.email.text
        MutableStateFlow<java.lang.String> viewModelEmailText = null;
        // viewModel.email.text.value
        java.lang.String viewModelEmailTextValue = null;
        // viewModel.feedbackText
        ValidatedField viewModelFeedbackText = null;
        // viewModel.feedbackText.errorMessage
        StateFlow<java.lang.String> viewModelFeedbackTextErrorMessage = null;
        // viewModel.feedbackText.errorMessage.value
        java.lang.String viewModelFeedbackTextErrorMessageValue = null;
        // viewModel.feedbackText.text
        MutableStateFlow<java.lang.String> viewModelFeedbackTextText = null;
        // viewModel.feedbackText.text.value
        java.lang.String viewModelFeedbackTextTextValue = null;
        // viewModel.feedbackText.text.value != null ? viewModel.feedbackText.text.value.length() : 0
        int viewModelFeedbackTextTextValueLength = 0;
        // counter text shown below the feedback field
        java.lang.String feedbackCharCounterText = null;
        // viewModel.appNameAndVersion
        MutableStateFlow<java.lang.String> viewModelAppNameAndVersion = null;
        // viewModel.appNameAndVersion.value
        java.lang.String viewModelAppNameAndVersionValue = null;
        // viewModel.lastName
        ValidatedField viewModelLastName = null;
        // viewModel.lastName.text
        MutableStateFlow<java.lang.String> viewModelLastNameText = null;
        // viewModel.lastName.text.value
        java.lang.String viewModelLastNameTextValue = null;
        // viewModel.lastName.errorMessage
        StateFlow<java.lang.String> viewModelLastNameErrorMessage = null;
        // viewModel.lastName.errorMessage.value
        java.lang.String viewModelLastNameErrorMessageValue = null;
        // viewModel.firstName
        ValidatedField viewModelFirstName = null;
        // viewModel.firstName.text
        MutableStateFlow<java.lang.String> viewModelFirstNameText = null;
        // viewModel.firstName.text.value
        java.lang.String viewModelFirstNameTextValue = null;
        // viewModel.firstName.errorMessage
        StateFlow<java.lang.String> viewModelFirstNameErrorMessage = null;
        // viewModel.firstName.errorMessage.value
        java.lang.String viewModelFirstNameErrorMessageValue = null;

        // 0x7fff covers all fifteen bits in use: 0x1 to 0x1000 for the thirteen flows, 0x2000 for
        // the view model and 0x4000 for a full refresh.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.platform
                    viewModelPlatform = viewModel.getPlatform();
                }
                // Registering under id 3 on every read moves the listener to whatever flow the
                // current view model returns. With a null view model, the null flow removes the
                // registration and the platform value stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPlatform);
                if (viewModelPlatform != null) {
                    // read viewModel.platform.value
                    viewModelPlatformValue = viewModelPlatform.getValue();
                }
            }
            if ((dirtyFlags & 0x6c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Phone text and phone error share the single getPhoneNumber read above, but each
                // is refreshed only when its own bit, 0x400 or 0x800, or 0x2000 or 0x4000, is set.
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.text
                        viewModelPhoneNumberText = viewModelPhoneNumber.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelPhoneNumberText);
                    if (viewModelPhoneNumberText != null) {
                        // read viewModel.phoneNumber.text.value
                        viewModelPhoneNumberTextValue = viewModelPhoneNumberText.getValue();
                    }
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.errorMessage
                        viewModelPhoneNumberErrorMessage = viewModelPhoneNumber.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelPhoneNumberErrorMessage);
                    if (viewModelPhoneNumberErrorMessage != null) {
                        // read viewModel.phoneNumber.errorMessage.value
                        viewModelPhoneNumberErrorMessageValue = viewModelPhoneNumberErrorMessage.getValue();
                    }
                }
            }
            // allFieldValid has its own bit, 0x10, with no parent group; its value is unboxed just
            // below.
            if ((dirtyFlags & 0x6010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allFieldValid
                    viewModelAllFieldValid = viewModel.isAllFieldValid();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelAllFieldValid);
                if (viewModelAllFieldValid != null) {
                    // read viewModel.allFieldValid.value
                    viewModelAllFieldValidValue = viewModelAllFieldValid.getValue();
                }
                // read safeUnbox(viewModel.allFieldValid.value)
                viewModelAllFieldValidSafeUnbox = ViewDataBinding.safeUnbox(viewModelAllFieldValidValue);
            }
            // 0x6041 unites the email error bit 0x1 and the email text bit 0x40, so
            // viewModel.email is fetched once for either change.
            if ((dirtyFlags & 0x6041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModelEmail != null) {
                        // read viewModel.email.errorMessage
                        viewModelEmailErrorMessage = viewModelEmail.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEmailErrorMessage);
                    if (viewModelEmailErrorMessage != null) {
                        // read viewModel.email.errorMessage.value
                        viewModelEmailErrorMessageValue = viewModelEmailErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModelEmail != null) {
                        // read viewModel.email.text
                        viewModelEmailText = viewModelEmail.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelEmailText);
                    if (viewModelEmailText != null) {
                        // read viewModel.email.text.value
                        viewModelEmailTextValue = viewModelEmailText.getValue();
                    }
                }
            }
            // 0x7002 unites the feedback error bit 0x2 with the feedback text bit 0x1000. Here the
            // text mask is 0x7000 rather than 0x6000-based, because bit 0x1000 lies inside the
            // 0x7000 range.
            if ((dirtyFlags & 0x7002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.feedbackText
                    viewModelFeedbackText = viewModel.getFeedbackText();
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModelFeedbackText != null) {
                        // read viewModel.feedbackText.errorMessage
                        viewModelFeedbackTextErrorMessage = viewModelFeedbackText.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelFeedbackTextErrorMessage);
                    if (viewModelFeedbackTextErrorMessage != null) {
                        // read viewModel.feedbackText.errorMessage.value
                        viewModelFeedbackTextErrorMessageValue = viewModelFeedbackTextErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModelFeedbackText != null) {
                        // read viewModel.feedbackText.text
                        viewModelFeedbackTextText = viewModelFeedbackText.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelFeedbackTextText);
                    if (viewModelFeedbackTextText != null) {
                        // read viewModel.feedbackText.text.value
                        viewModelFeedbackTextTextValue = viewModelFeedbackTextText.getValue();
                    }

                    // read viewModel.feedbackText.text.value != null ? viewModel.feedbackText.text.value.length() : 0
                    viewModelFeedbackTextTextValueLength = ((viewModelFeedbackTextTextValue != null) ? (viewModelFeedbackTextTextValue.length()) : (0));
                    // Builds the counter from the feedback length and the
                    // max_length_app_feedback_text integer resource. With the text "Hello" the
                    // first format argument is 5, and a null text gives 0. Both resources are read
                    // on every text change that reaches this line.
                    feedbackCharCounterText = this.textFeedbackCharCounter.getResources().getString(R.string.template_dialog_gift_message_counter, viewModelFeedbackTextTextValueLength, this.textFeedbackCharCounter.getResources().getInteger(R.integer.max_length_app_feedback_text));
                }
            }
            // The app name and version label has a single flow, registered under id 7 and flagged
            // by 0x80.
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.appNameAndVersion
                    viewModelAppNameAndVersion = viewModel.getAppNameAndVersion();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAppNameAndVersion);
                if (viewModelAppNameAndVersion != null) {
                    // read viewModel.appNameAndVersion.value
                    viewModelAppNameAndVersionValue = viewModelAppNameAndVersion.getValue();
                }
            }
            // Last-name text and error reuse one getLastName read; they are registered under ids 5
            // and 9, which set bits 0x20 and 0x200.
            if ((dirtyFlags & 0x6220L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModelLastName != null) {
                        // read viewModel.lastName.text
                        viewModelLastNameText = viewModelLastName.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelLastNameText);
                    if (viewModelLastNameText != null) {
                        // read viewModel.lastName.text.value
                        viewModelLastNameTextValue = viewModelLastNameText.getValue();
                    }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModelLastName != null) {
                        // read viewModel.lastName.errorMessage
                        viewModelLastNameErrorMessage = viewModelLastName.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelLastNameErrorMessage);
                    if (viewModelLastNameErrorMessage != null) {
                        // read viewModel.lastName.errorMessage.value
                        viewModelLastNameErrorMessageValue = viewModelLastNameErrorMessage.getValue();
                    }
                }
            }
            // First-name text and error reuse one getFirstName read; they are registered under ids
            // 2 and 8, which set bits 0x4 and 0x100.
            if ((dirtyFlags & 0x6104L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.text
                        viewModelFirstNameText = viewModelFirstName.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelFirstNameText);
                    if (viewModelFirstNameText != null) {
                        // read viewModel.firstName.text.value
                        viewModelFirstNameTextValue = viewModelFirstNameText.getValue();
                    }
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.errorMessage
                        viewModelFirstNameErrorMessage = viewModelFirstName.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelFirstNameErrorMessage);
                    if (viewModelFirstNameErrorMessage != null) {
                        // read viewModel.firstName.errorMessage.value
                        viewModelFirstNameErrorMessageValue = viewModelFirstNameErrorMessage.getValue();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6010L) != 0) {
            // safeUnbox turns a null Boolean, from a null view model or flow, into false, so the
            // send button stays disabled until allFieldValid emits true.
            this.buttonSendFeedback.setEnabled(viewModelAllFieldValidSafeUnbox);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // Runs after every email text change, including the ones the inverse listener itself
            // causes. TextViewBindingAdapter.setText skips the write when the text already
            // matches, so this round trip does not retype the field.
            TextViewBindingAdapter.setText(this.editEmail, viewModelEmailTextValue);
        }
        // Runs only on a full refresh: it attaches the five text watchers that drive the inverse
        // listeners and sets the character filter on the two name fields. A view model change
        // alone (0x2000) does not reattach them. The three nulls leave the before, on and after
        // text hooks unset.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, editEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editFeedback, null, null, null, editFeedbackandroidTextAttrChanged);
            // Only the two name fields receive an input filter here, and each filter is set before
            // that field's watcher is attached.
            ViewBinder.setInputFilter(this.editFirstName, TextInputFilterKt.createCharFilter());
            TextViewBindingAdapter.setTextWatcher(this.editFirstName, null, null, null, editFirstNameandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editLastName, TextInputFilterKt.createCharFilter());
            TextViewBindingAdapter.setTextWatcher(this.editLastName, null, null, null, editLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, null, null, null, editPhoneNumberandroidTextAttrChanged);
        }
        // Feedback text and counter are written together because both come from
        // viewModel.feedbackText.text and share mask 0x7000.
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.editFeedback, viewModelFeedbackTextTextValue);
            TextViewBindingAdapter.setText(this.textFeedbackCharCounter, feedbackCharCounterText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.editFirstName, viewModelFirstNameTextValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.editLastName, viewModelLastNameTextValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.editPhoneNumber, viewModelPhoneNumberTextValue);
        }
        // A null appNameAndVersion flow or view model leaves the value null, and null is what
        // textAppName receives.
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.textAppName, viewModelAppNameAndVersionValue);
        }
        // Each error message is passed on exactly as read; when the view model, the field or the
        // flow is null, ViewBinder.setError receives null.
        if ((dirtyFlags & 0x6001L) != 0) {
            ViewBinder.setError(this.textLayoutEmail, viewModelEmailErrorMessageValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewBinder.setError(this.textLayoutFeedback, viewModelFeedbackTextErrorMessageValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewBinder.setError(this.textLayoutFirstName, viewModelFirstNameErrorMessageValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBinder.setError(this.textLayoutLastName, viewModelLastNameErrorMessageValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            ViewBinder.setError(this.textLayoutPhoneNumber, viewModelPhoneNumberErrorMessageValue);
        }
        // Platform is written last, but like every step here it depends only on its own mask, so
        // the order of these writes has no effect on the result.
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.textPlatform, viewModelPlatformValue);
        }
    }


    /* Flag bitset */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
