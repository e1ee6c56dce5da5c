/*
 * Keeps the zip-code entry views in step with a ZipcodeValidation controller: its state flows
 * drive the error texts, the progress bar, the underline colour and the field's text, while edits,
 * the enter key, focus loss and clicks call back into the controller. Flow emissions and
 * setController only set bits in mDirtyFlags under the object lock. executeBindings later takes
 * the bits and re-reads just the flows whose own bit, or the controller or full-rebind bit, is
 * set. Each flow is registered in a numbered slot so that onFieldChange can map an emission back
 * to its bit.
 */
package app.ui.binding;

import adapters.ColorStateListHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.CheckedClickBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.EditTextAcceptor;
import app.ui.listeners.ViewAcceptor;
import app.ui.location.ZipcodeValidation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the zip-code entry layout to a ZipcodeValidation, mapping six observed flows onto
 * dirty-flag bits 0–5. Bit 6 marks a controller change and bit 7 marks a full rebind.
 */
public class ZipCodeEntryBindingImpl extends LocationSelectorBinding implements ViewAcceptor.ViewCallback, EditTextAcceptor.EditTextCallback  {

    /**
     * No included sub-layouts, so nothing is passed for nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two guidelines have ids but no bound expressions, so they are recorded by id at
        // slots 9 and 10 for mapBindings to place in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.Id.guideline_left, 9);
        sViewsWithIds.put(app.resources.R.Id.guideline_right, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress indicator is held privately here instead of in the superclass, and
     * executeBindings only toggles its visibility.
     */
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView5;
    // variables
    @Nullable
    private ZipCodeClickListener mZipCodeClickListener;

    public ZipCodeEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array indexed by slot: slots 0–8 are the tagged views and
        // slots 9–10 are the guidelines from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ZipCodeEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable slots, and it must match localFieldIds 0–5
        // used in onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clears the layout's binding tags once each view has been taken from the array, so the
        // views keep no leftover tags.
        this.buttonTryAgain.setTag(null);
        this.editEnterZip.setTag(null);
        this.imageView.setTag(null);
        this.labelEnterZip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5];
        this.mboundView5.setTag(null);
        this.textErrorInvalidZip.setTag(null);
        this.textErrorValidationFail.setTag(null);
        this.viewUnderline.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mFocusLostCallback = new ViewAcceptor(this, 2);
        mEditorActionCallback = new EditTextAcceptor(this, 1);
        // Schedules the first full bind; until it runs, no view shows controller state.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with bit 7 alone; every section mask in executeBindings includes
     * 0x80, so this one bit refreshes every view and re-registers every flow.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since the layout includes no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.controller, which tells the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((ZipcodeValidation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable ZipcodeValidation Controller) {
        // The field is written before the dirty bit is set, so a rebind that picks up bit 6 always
        // sees the new controller.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.controller);
        // On the next pass bit 6 makes every flow section run again, and
        // updateStateFlowRegistration swaps each slot over to the new controller's flows or to
        // null.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateStateFlowRegistration, so a registration
        // moved to another slot must be changed in both places.
        switch (localFieldId) {
            case 0 :
                return onInvalidChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onErrorOrInvalidChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onZipCodeChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onErrorOrInvalidDisplayChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onErrorChanged((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only an emission reported as BR._all marks the slot dirty and returns true; any other
     * fieldId is ignored and returns false.
     */
    private boolean onInvalidChanged(StateFlow<java.lang.Boolean> Invalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorOrInvalidChanged(StateFlow<java.lang.Boolean> ErrorOrInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(StateFlow<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs both for controller-side changes and for the echo after editEnterZipAttrChanged writes
     * the typed text back into the flow.
     */
    private boolean onZipCodeChanged(MutableStateFlow<java.lang.String> ZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorOrInvalidDisplayChanged(StateFlow<java.lang.Boolean> ErrorOrInvalidDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(StateFlow<java.lang.Boolean> Error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a flow that changes while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZipcodeValidation Controller = mController;
        StateFlow<java.lang.Boolean> ControllerInvalid = null;
        boolean ControllerInvalidGetValue = false;
        StateFlow<java.lang.Boolean> ControllerErrorOrInvalid = null;
        boolean ControllerErrorOrInvalidGetValue = false;
        int ControllerErrorOrInvalidViewUnderlineColor = 0;
        StateFlow<java.lang.Boolean> ControllerLoading = null;
        boolean ControllerLoadingGetValue = false;
        MutableStateFlow<java.lang.String> ControllerZipCode = null;
        java.lang.String ControllerZipCodeGetValue = null;
        ZipCodeClickListener ControllerValidateZipCodeListener = null;
        StateFlow<java.lang.Boolean> ControllerErrorOrInvalid1 = null;
        boolean ControllerErrorOrInvalidGetValue1 = false;
        StateFlow<java.lang.Boolean> ControllerError = null;
        boolean ControllerErrorGetValue = false;

        // 0xff covers bits 0–7; bits 8 and up are only set locally during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bits 0, 6 and 7, so this flow is re-read when it emits, when the controller
            // changes or on a full rebind; for example, a lone Loading emission leaves dirtyFlags
            // at 0x4 and skips this block.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read Controller.Invalid
                        ControllerInvalid = Controller != null ? Controller.isInvalid() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ControllerInvalid);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Controller.Invalid.getValue())
                        ControllerInvalidGetValue = ViewDataBinding.safeUnbox(ControllerInvalid != null ? ControllerInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read Controller.ErrorOrInvalid
                        ControllerErrorOrInvalid = Controller != null ? Controller.isErrorOrInvalid() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ControllerErrorOrInvalid);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Controller.ErrorOrInvalid.getValue())
                    ControllerErrorOrInvalidGetValue = ViewDataBinding.safeUnbox(ControllerErrorOrInvalid != null ? ControllerErrorOrInvalid.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(ControllerErrorOrInvalidGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read Controller.ErrorOrInvalid.value ? @color/error_red : @color/deep_gray
                    ControllerErrorOrInvalidViewUnderlineColor = ViewDataBinding.getColorFromResource(viewUnderline, ControllerErrorOrInvalidGetValue ? R.color.error_red : R.color.deep_gray);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read Controller.Loading
                        ControllerLoading = Controller != null ? Controller.isLoading() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ControllerLoading);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Controller.Loading.getValue())
                        ControllerLoadingGetValue = ViewDataBinding.safeUnbox(ControllerLoading != null ? ControllerLoading.getValue() : null);
            }
            // The ZipCode flow is the only mutable one read here, because the inverse listener
            // writes typed text back into it.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read Controller.ZipCode
                        ControllerZipCode = Controller != null ? Controller.getZipCode() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ControllerZipCode);
                    // read Controller.ZipCode.getValue()
                        ControllerZipCodeGetValue = ControllerZipCode != null ? ControllerZipCode.getValue() : null;
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                // With no controller the click listener stays null, so the listener assignments
                // below clear any earlier click handlers.
                if (Controller != null) {
                        // read (Controller != null) ? Controller::validateZipCode : null
                        if (mZipCodeClickListener == null) {
                                mZipCodeClickListener = new ZipCodeClickListener();
                        }

                            // One ZipCodeClickListener instance is reused across controller
                            // changes and simply repointed; setValue returns it because the
                            // controller is non-null in this branch.
                            ControllerValidateZipCodeListener = mZipCodeClickListener.setValue(Controller);
                }
            }
            // ErrorOrInvalid is registered a second time in slot 4, with its own dirty bit 0x10,
            // and this copy drives only the image view's activated state.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read Controller.ErrorOrInvalid
                        ControllerErrorOrInvalid1 = Controller != null ? Controller.isErrorOrInvalid() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, ControllerErrorOrInvalid1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Controller.ErrorOrInvalid.getValue())
                        ControllerErrorOrInvalidGetValue1 = ViewDataBinding.safeUnbox(ControllerErrorOrInvalid1 != null ? ControllerErrorOrInvalid1.getValue() : null);
            }
            // 0xe0 is bits 5, 6 and 7, so Error is re-read on its own emission, a controller
            // change or a full rebind.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read Controller.Error
                        ControllerError = Controller != null ? Controller.isError() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, ControllerError);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Controller.Error.getValue())
                        ControllerErrorGetValue = ViewDataBinding.safeUnbox(ControllerError != null ? ControllerError.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The try-again button and the image share one listener, so both call validateZipCode
            // with false.
            this.buttonTryAgain.setOnClickListener(ControllerValidateZipCodeListener);
            this.imageView.setOnClickListener(ControllerValidateZipCodeListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // One Error value shows or hides both the try-again button and the validation-failure
            // text together.
            ViewBinder.setVisible(this.buttonTryAgain, ControllerErrorGetValue);
            ViewBinder.setVisible(this.textErrorValidationFail, ControllerErrorGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Writing the same text back is skipped by the androidx adapter, which stops a typed
            // value that echoes through the flow from resetting the field.
            TextViewBindingAdapter.setText(this.editEnterZip, ControllerZipCodeGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The same ErrorOrInvalid value activates the field and its label and also sets the
            // underline colour, so all three switch to the error look at once.
            ViewBinder.setIsActivated(this.editEnterZip, ControllerErrorOrInvalidGetValue);
            ViewBinder.setIsActivated(this.labelEnterZip, ControllerErrorOrInvalidGetValue);
            CheckedClickBindingAdapter.setBackground(this.viewUnderline, ColorStateListHelper.convertColor(ControllerErrorOrInvalidViewUnderlineColor));
        }
        // Only a full rebind attaches the enter, focus-lost and text-watcher hooks, since they
        // read controller fields at call time and need no refresh when the controller changes.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBinder.setOnEnter(this.editEnterZip, mEditorActionCallback);
            ViewBinder.setOnFocusLost(this.editEnterZip, mFocusLostCallback);
            // Only the after-change slot is set, so every edit goes through
            // editEnterZipAttrChanged into the controller.
            TextViewBindingAdapter.setTextWatcher(this.editEnterZip, null, null, null, editEnterZipAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBinder.setIsActivated(this.imageView, ControllerErrorOrInvalidGetValue1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The progress indicator is shown while Loading is true and hidden otherwise.
            ViewBinder.setVisible(this.mboundView5, ControllerLoadingGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The invalid-zip message follows only the Invalid flow and does not depend on Error.
            ViewBinder.setVisible(this.textErrorInvalidZip, ControllerInvalidGetValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAccept(int sourceId , android.widget.EditText callbackArg_0) {
        // Controller != null
        boolean ControllerJavaLangObjectNull = false;
        // mController is read at call time, so the callback always reaches the controller that is
        // current when the editor action fires.
        ZipcodeValidation Controller = mController;

        ControllerJavaLangObjectNull = (Controller) != (null);
        if (ControllerJavaLangObjectNull) {

            // The enter key validates with true, unlike the click path, which passes false.
            Controller.validateZipCode(callbackArg_0, true);
        }
    }
    /**
     * Used for focus loss; it looks up the controller the same way and also passes true, and does
     * nothing when no controller is set.
     */
    @Override
    public final void _internalCallbackAccept1(int sourceId , android.view.View callbackArg_0) {
        // Controller != null
        boolean ControllerJavaLangObjectNull = false;
        ZipcodeValidation Controller = mController;

        ControllerJavaLangObjectNull = (Controller) != (null);
        if (ControllerJavaLangObjectNull) {

            Controller.validateZipCode(callbackArg_0, true);
        }
    }

    // callback impls
    public static class ZipCodeClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the controller the click forwards to; setValue hands the listener out only while
         * this field is non-null.
         */
        private ZipcodeValidation value;
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed here because setValue returns null instead of this listener
            // when given a null controller, so a listener with no target is never attached.
            this.value.validateZipCode(arg0, false);
        }
        /**
         * Returning null for a null controller lets executeBindings pass the result straight to
         * setOnClickListener and clear the handlers.
         */
        public ZipCodeClickListener setValue(ZipcodeValidation value) { 
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Controller.Invalid
        flag 1 (0x2L): Controller.ErrorOrInvalid
        flag 2 (0x4L): Controller.Loading
        flag 3 (0x8L): Controller.ZipCode
        flag 4 (0x10L): Controller.ErrorOrInvalid
        flag 5 (0x20L): Controller.Error
        flag 6 (0x40L): Controller
        flag 7 (0x80L): null
        flag 8 (0x100L): Controller.ErrorOrInvalid.value ? @color/error_red : @color/deep_gray
        flag 9 (0x200L): Controller.ErrorOrInvalid.value ? @color/error_red : @color/deep_gray
    flag mapping end*/

    private InverseBindingListener editEnterZipAttrChanged = new InverseBindingListener() {
        // Copies the field's current text into the controller's ZipCode flow after each edit; with
        // no controller or a null flow the text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of Controller.ZipCode.getValue()
            //         is Controller.ZipCode.setValue((java.lang.String) callbackArg_0)
            // Controller != null
            boolean ControllerJavaLangObjectNull = false;
            // Controller.ZipCode != null
            boolean ControllerZipCodeJavaLangObjectNull = false;
            // Controller.ZipCode
            MutableStateFlow<java.lang.String> ControllerZipCode = null;
            // Controller
            ZipcodeValidation Controller = mController;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(editEnterZip);



            ControllerJavaLangObjectNull = !(Controller == null);
            if (ControllerJavaLangObjectNull) {


                // The flow is fetched fresh on every edit, so after a controller change text goes
                // to the new controller even before the next rebind.
                ControllerZipCode = Controller.getZipCode();

                ControllerZipCodeJavaLangObjectNull = (ControllerZipCode) != (null);
                if (ControllerZipCodeJavaLangObjectNull) {


                    // Setting the flow makes it emit, which marks bit 3 and leads to a setText on
                    // the same value, and the adapter skips that write.
                    ControllerZipCode.setValue((callbackArg0));
                }
            }
        }
    };

    // callback: 2
    private final ViewBinder.FocusLostListener mFocusLostCallback;
    // callback: 1
    private final ViewBinder.EditorActionListener mEditorActionCallback;


}
