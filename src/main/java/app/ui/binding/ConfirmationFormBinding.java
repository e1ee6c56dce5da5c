/*
 * Binds the age-verification confirmation layout to three variables (a fragment, a zip code
 * controller and a dialog view model) and pushes their state flows into the views. Setters and
 * flow callbacks only raise bits in a shared dirty mask under the object lock and then ask for a
 * rebind. executeBindings later takes and clears that mask and updates only the views whose bits
 * are set. Zip code text flows both ways: typing writes into the controller's zip flow, and that
 * flow writes back into the field. View events come back through small listener objects carrying a
 * source id, which the _internalCallback methods route to the fragment, controller or view model.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.EditTextAcceptor;
import app.ui.listeners.ViewAcceptor;
import app.ui.location.ZipcodeValidation;
import ui.ageverification.AgeVerificationContentFragment;
import ui.ageverification.AgeVerificationDialogViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements the three callback interfaces so the listener objects built in the constructor can
 * call back into this binding, passing the source id each was created with.
 */
public class ConfirmationFormBinding extends ContentAgeVerificationBinding implements EditTextAcceptor.EditTextCallback, ViewAcceptor.ViewCallback, ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 19 of the bindings array; slots 0 to 5 hold the tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.app_bar_layout_confirmation, 6);
        sViewsWithIds.put(R.Id.collapsing_toolbar_layout, 7);
        sViewsWithIds.put(R.Id.text_title_expand, 8);
        sViewsWithIds.put(R.Id.text_title_collapse, 9);
        sViewsWithIds.put(R.Id.toolbar, 10);
        sViewsWithIds.put(R.Id.text_swear, 11);
        sViewsWithIds.put(R.Id.text_a, 12);
        sViewsWithIds.put(R.Id.text_swear_a, 13);
        sViewsWithIds.put(R.Id.text_b, 14);
        sViewsWithIds.put(R.Id.text_swear_b, 15);
        sViewsWithIds.put(R.Id.text_c, 16);
        sViewsWithIds.put(R.Id.text_swear_c, 17);
        sViewsWithIds.put(R.Id.text_date_of_birth, 18);
        sViewsWithIds.put(R.Id.text_destination, 19);
    }

    // views
    @Nullable
    private final CoordinatorLayout mboundView0;
    /**
     * Root layout and the confirm button; the button's text, enabled state and click are all bound
     * in executeBindings.
     */
    @Nullable
    private final MaterialButton mboundView5;

    /**
     * Enter key in the zip field; its EditTextAcceptor carries source id 2, which
     * _internalCallbackAccept does not read.
     */
    @NonNull
    private final ViewBinder.EditorActionListener mCallback55;
    /**
     * Focus leaving the zip field; source id 3 reaches _internalCallbackAccept1.
     */
    @NonNull
    private final ViewBinder.FocusLostListener mCallback56;
    /**
     * Confirm button click, routed as source id 4 to the view model.
     */
    @NonNull
    private final View.OnClickListener mCallback57;
    /**
     * Birthday field click, routed as source id 1 to the fragment's date picker.
     */
    @NonNull
    private final View.OnClickListener mCallback54;

    // inverse binding

    @NonNull
    private InverseBindingListener editZipCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the zip field's text changes and copies the new text into the controller's zip
        // flow; with no controller or no flow the edit is dropped. The flow is observed as local
        // field 0, so the write marks bit 0x0001 and the next pass sets the same text back, which
        // TextViewBindingAdapter.setText skips when the text is unchanged.
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(editZipCode);

            ZipcodeValidation controller = mController;
            if (controller != null) {
                MutableStateFlow<String> stateFlow = controller.getZipCode();
                if (stateFlow != null) {
                    stateFlow.setValue(value);
                }
            }
        }
    };

    // dirty flags

    private long mDirtyFlags = -1L;

    public ConfirmationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 20 views: the 14 id-mapped ones from sViewsWithIds plus the six tagged slots 0
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ConfirmationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 5 as the count of observed local fields, matching the five flow handlers that
        // onFieldChange dispatches by ids 0 to 4, then hands the views to the base class fields in
        // its fixed order.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[6], (CollapsingToolbarLayout) bindings[7], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[19], (TextInputLayout) bindings[1], (TextInputLayout) bindings[3], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[8], (Toolbar) bindings[10]);

        // initialize fields
        this.editBirthday.setTag(null);
        // Clears the binding tags that mapBindings used to find slots 0 to 5.
        this.editZipCode.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.textLayoutBirthday.setTag(null);
        this.textLayoutZip.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);

        // initialize listeners
        mCallback55 = new EditTextAcceptor(this, 2);
        mCallback56 = new ViewAcceptor(this, 3);
        mCallback57 = new ClickForwarder(this, 4);
        mCallback54 = new ClickForwarder(this, 1);

        // schedule the first binding pass
        invalidateAll();
    }

    /**
     * Each flow handler maps a whole-value change (field id 0) of one observed flow to its own
     * dirty bit and returns true so a rebind follows; any other field id returns false and is
     * ignored. This one marks 0x0004 for the controller's invalid flow.
     */
    private boolean onInvalidChanged(StateFlow<Boolean> target, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x0004L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks 0x0010, the button enable flag.
     */
    private boolean onZipCodeButtonEnableChanged(StateFlow<Boolean> target, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x0010L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks 0x0002, the view model's zip error flag.
     */
    private boolean onShowInvalidZipcodeErrorChanged(MutableStateFlow<Boolean> target, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x0002L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks 0x0008, the birthday error message.
     */
    private boolean onBirthdayInvalidMessageChanged(MutableStateFlow<CharSequence> target, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x0008L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks 0x0001, the zip code text flow.
     */
    private boolean onZipCodeChanged(MutableStateFlow<String> target, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x0001L;
                }
                return true;
        }
        return false;
    }

    /**
     * Validates the current zip code through the controller, passing true as the second argument;
     * nothing happens while no controller is set.
     */
    @Override
    public final void _internalCallbackAccept(int sourceId, @NonNull EditText view) {
        ZipcodeValidation controller = mController;
        if (controller != null) {
            controller.validateZipCode(view, true);
        }
    }

    /**
     * Same effect as the enter key, but this path receives a plain View.
     */
    @Override
    public final void _internalCallbackAccept1(int sourceId, @NonNull View view) {
        ZipcodeValidation controller = mController;
        if (controller != null) {
            controller.validateZipCode(view, true);
        }
    }

    /**
     * Source id 1 opens the fragment's date picker and id 4 asks the view model to validate the
     * delivery; other ids and null targets do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View view) {
        switch (sourceId) {
            case 1:
                AgeVerificationContentFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showDatePicker();
                }
                break;
            case 4:
                AgeVerificationDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.validateWineDelivery();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask in one locked step, so a flow or setter change that lands
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        @Nullable
        AgeVerificationContentFragment fragment = mFragment;
        @Nullable
        ZipcodeValidation controller = mController;
        @Nullable
        AgeVerificationDialogViewModel viewModel = mViewModel;

        @Nullable
        String buttonText = null;
        @Nullable
        String zipCodeValue = null;
        @Nullable
        CharSequence birthdayInvalidMessageValue = null;
        @Nullable
        String zipCodeError = null;

        boolean dbShowInvalidZipcodeError = false;
        boolean dbZipCodeButtonEnable = false;

        // 0x0120 is the fragment bit plus the full-rebind bit 0x0100; each mask below likewise
        // names the inputs its value depends on.
        long buttonTextDirty = dirtyFlags & 0x0120L;
        if (buttonTextDirty != 0) {
            // safeUnbox turns a null fragment or a null result into false, so without a fragment
            // the confirm label is used. The 0x1000 and 0x0800 bits record the chosen branch only
            // in this local copy.
            boolean dbFragmentIsFromCYO = ViewDataBinding.safeUnbox(fragment != null ? fragment.isFromCYO() : null);
            if (buttonTextDirty != 0) {
                dirtyFlags |= dbFragmentIsFromCYO ? 0x1000L : 0x0800L;
            }
            Resources resources;
            int buttonTextRes;
            if (dbFragmentIsFromCYO) {
                resources = mboundView5.getResources();
                buttonTextRes = R.StringResources.label_screen_gift_sets_add_to_cart;
            } else {
                resources = mboundView5.getResources();
                buttonTextRes = R.StringResources.label_dialog_confirmation_confirm;
            }
            buttonText = resources.getString(buttonTextRes);
        }

        // 0x0141 covers the zip flow, a new controller and full rebinds. Re-registering on field 0
        // moves observation to the current controller's flow, or drops it when there is none.
        if ((dirtyFlags & 0x0141L) != 0) {
            @Nullable
            MutableStateFlow<String> zipCode = null;
            if (controller != null) {
                zipCode = controller.getZipCode();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, zipCode);

            zipCodeValue = zipCode != null ? zipCode.getValue() : null;
        }

        // 0x01de joins every view-model bit with the controller and invalid-flow bits, since the
        // zip error below depends on both objects.
        if ((dirtyFlags & 0x01deL) != 0) {
            // 0x01c6 is the zip error group: full rebind, view model, controller, the invalid flow
            // and the view model's error flag. The flag is reread on any of these so the error
            // text can be rebuilt whole.
            long showErrorDirty = dirtyFlags & 0x01c6L;
            if (showErrorDirty != 0) {
                @Nullable
                MutableStateFlow<Boolean> showInvalidZipcodeError = null;
                if (viewModel != null) {
                    showInvalidZipcodeError = viewModel.getShowInvalidZipcodeError();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, showInvalidZipcodeError);

                dbShowInvalidZipcodeError = ViewDataBinding.safeUnbox(showInvalidZipcodeError != null ? showInvalidZipcodeError.getValue() : null);

                // Records the flag's outcome in the local mask; the 0x2000 bit is what the
                // controller block below tests.
                if (showErrorDirty != 0) {
                    if (dbShowInvalidZipcodeError) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }

            // 0x0188 covers the birthday message flow, a new view model or a full rebind; a
            // missing flow leaves the message null before it reaches setError.
            if ((dirtyFlags & 0x0188L) != 0) {
                @Nullable
                MutableStateFlow<CharSequence> birthdayInvalidMessage = null;
                if (viewModel != null) {
                    birthdayInvalidMessage = viewModel.getBirthdayInvalidMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, birthdayInvalidMessage);

                birthdayInvalidMessageValue = birthdayInvalidMessage != null ? birthdayInvalidMessage.getValue() : null;
            }

            if ((dirtyFlags & 0x0190L) != 0) {
                @Nullable
                StateFlow<Boolean> zipCodeButtonEnable = null;
                if (viewModel != null) {
                    zipCodeButtonEnable = viewModel.isZipCodeButtonEnable();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, zipCodeButtonEnable);

                // A missing view model or flow unboxes to false, so the confirm button ends up
                // disabled.
                dbZipCodeButtonEnable = ViewDataBinding.safeUnbox(zipCodeButtonEnable != null ? zipCodeButtonEnable.getValue() : null);
            }
        }

        // the controller's invalid state is only read while the view model shows no zip code error
        long invalidDirty = dirtyFlags & 0x2000L;
        // Registers the controller's invalid flow as local field 2 only on this branch. Example:
        // view model flag false and controller flag true gives the error_invalid_zipcode text.
        if (invalidDirty != 0) {
            @Nullable
            StateFlow<Boolean> invalid = null;
            if (controller != null) {
                invalid = controller.isInvalid();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, invalid);

            boolean dbInvalid = ViewDataBinding.safeUnbox(invalid != null ? invalid.getValue() : null);
            if (invalidDirty != 0) {
                dirtyFlags |= dbInvalid ? 0x0400L : 0x0200L;
            }

            if (dbInvalid) {
                zipCodeError = textLayoutZip.getResources().getString(R.StringResources.error_invalid_zipcode);
            }
        }

        // When the view model's flag is true, its own message becomes the zip error. Since 0x2000
        // and 0x4000 come from opposite outcomes of the same flag, at most one message is chosen.
        // Example: flag true sets 0x4000, the controller block is skipped, and the
        // age-verification message is used.
        long zipCodeErrorDirty = dirtyFlags & 0x01c6L;
        if (zipCodeErrorDirty != 0) {
            if (dbShowInvalidZipcodeError) {
                zipCodeError = textLayoutZip.getResources().getString(R.StringResources.error_dialog_age_verification_invalid_zip);
            }
        } else {
            zipCodeError = null;
        }

        // Listeners and the text watcher are attached only on a full rebind (0x0100), since they
        // are fixed objects built once in the constructor.
        if ((dirtyFlags & 0x0100L) != 0) {
            editBirthday.setOnClickListener(mCallback54);
            ViewBinder.setOnEnter(editZipCode, mCallback55);
            ViewBinder.setOnFocusLost(editZipCode, mCallback56);
            // The three plain watcher callbacks are null; only the inverse listener that writes
            // into the zip flow is installed.
            TextViewBindingAdapter.setTextWatcher(editZipCode, null, null, null, editZipCodeandroidTextAttrChanged);
            mboundView5.setOnClickListener(mCallback57);
        }

        if ((dirtyFlags & 0x0141L) != 0) {
            TextViewBindingAdapter.setText(editZipCode, zipCodeValue);
        }

        if ((dirtyFlags & 0x0190L) != 0) {
            // Enabled only when the view model's enable flow holds true.
            mboundView5.setEnabled(dbZipCodeButtonEnable);
        }

        if ((dirtyFlags & 0x0120L) != 0) {
            TextViewBindingAdapter.setText(mboundView5, buttonText);
        }

        if ((dirtyFlags & 0x0188L) != 0) {
            ViewBinder.setError(textLayoutBirthday, birthdayInvalidMessageValue);
        }

        // Uses the zip error group mask from above, so the zip layout's error is set on each pass
        // where any of its inputs changed, and is null when neither source reports an error.
        if (zipCodeErrorDirty != 0) {
            ViewBinder.setError(textLayoutZip, zipCodeError);
        }
    }

    /**
     * Any set bit means a pass is due; the mask starts at -1, every bit set, before the
     * constructor's invalidateAll narrows it to 0x0100.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces rather than merges the mask with 0x0100, which every group mask contains, so one
     * bit forces all views to refresh and all listeners to be attached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x0100L;
        }
        requestRebind();
    }

    /**
     * Routes a change from an observed flow by the local field id used at its registration: 0 zip
     * code, 1 view-model error flag, 2 controller invalid flag, 3 birthday message, 4 button
     * enable.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onZipCodeChanged((MutableStateFlow<String>) object, fieldId);
            case 1:
                return onShowInvalidZipcodeErrorChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 2:
                return onInvalidChanged((StateFlow<Boolean>) object, fieldId);
            case 3:
                return onBirthdayInvalidMessageChanged((MutableStateFlow<CharSequence>) object, fieldId);
            case 4:
                return onZipCodeButtonEnableChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each setter stores the variable, raises its own dirty bit (controller 0x0040, fragment
     * 0x0020, view model 0x0080), notifies property observers and requests a rebind; the views
     * change only in the next executeBindings.
     */
    @Override
    public void setController(@Nullable ZipcodeValidation controller) {
        mController = controller;
        synchronized (this) {
            mDirtyFlags |= 0x0040L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable AgeVerificationContentFragment fragment) {
        mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x0020L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Returns true for the fragment, controller and view model ids after applying the matching
     * setter; any other id returns false and changes nothing. The value is cast unchecked, so a
     * wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bl = true;
        if (BR.fragment == variableId) {
            setFragment((AgeVerificationContentFragment) variable);
        }
        else if (BR.controller == variableId) {
            setController((ZipcodeValidation) variable);
        }
        else if (BR.viewModel != variableId) {
            bl = false;
        }
        else {
            setViewModel((AgeVerificationDialogViewModel) variable);
        }
        return bl;
    }

    @Override
    public void setViewModel(@Nullable AgeVerificationDialogViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x0080L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
