/*
 * Binds a zip-code entry screen to a ZipcodeValidation controller and an isFromPDPScreen flag.
 * Five controller state flows (invalid, valid, loading, zip code and error) are registered under
 * local ids 0 to 4. Each change sets a dirty bit through onFieldChange, and executeBindings
 * re-reads only the flows whose bits are set before updating their views. Typed text flows back
 * into the zip-code flow through an inverse binding listener. Enter, focus loss and the try-again
 * button all call the controller's validateZipCode, and the PDP flag gates the title, progress
 * bar, try-again button and background tint.
 */
package app.ui.binding;

import adapters.CheckedClickBindingAdapter;
import adapters.ColorStateListHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.EditTextAcceptor;
import app.ui.listeners.ViewAcceptor;
import app.support.ViewBinder;
import app.ui.location.ZipcodeValidation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the zip-code entry layout to a ZipcodeValidation. Dirty bits: 1 isInvalid, 2 isValid, 4
 * isLoading, 8 zipCode, 16 isError, 32 isFromPDPScreen, 64 controller, 128 full rebind. Every
 * update mask in executeBindings includes 128, so a full rebind refreshes every view.
 */
public class ZipCodeEntryBinding
extends LocationSelectorBinding2
implements EditTextAcceptor.EditTextCallback,
ViewAcceptor.ViewCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily in executeBindings and reused for later controllers, so the try-again button
     * always gets the same listener object.
     */
    private ValidateZipClickListener mValidateZipClickListener;
    /**
     * Inverse half of the two-way text binding. Each edit is written into the controller's
     * zip-code flow, which raises bit 8 and pushes the same text back through setText, where the
     * adapter leaves the field alone when the text already matches. With no controller or flow,
     * the edit is not stored anywhere.
     */
    private InverseBindingListener editEnterZipInverseBindingListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            MutableStateFlow mutableStateFlow;
            String string2 = TextViewBindingAdapter.getTextString(ZipCodeEntryBinding.this.editEnterZip);
            ZipcodeValidation locationController = mController;
            if (locationController != null && (mutableStateFlow = locationController.getZipCode()) != null) {
                mutableStateFlow.setValue(string2);
            }
        }
    };
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * The progress indicator at slot 7 has no field in the superclass, so it is kept here.
     */
    private final LinearProgressIndicator mboundView7;
    private final ViewBinder.EditorActionListener mCallback65;
    private final ViewBinder.FocusLostListener mCallback66;

    static {
        // Only image_location is located by id; the other views are found through their binding
        // tags.
        sViewsWithIds.put(R.id.image_location, 8);
    }

    public ZipCodeEntryBinding(DataBindingComponent object, View view) {
        // Nine slots: the root at 0, tagged views at 1 to 7 and image_location at 8.
        this((DataBindingComponent)object, view, ZipCodeEntryBinding.mapBindings((DataBindingComponent)object, view, 9, (ViewDataBinding.IncludedLayouts)sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private ZipCodeEntryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 5 is the count of observed local fields, one per controller flow.
        super((DataBindingComponent)dataBindingComponent, view, 5, (MaterialButton)bindings[6], (EditText)bindings[3], (ImageView)bindings[8], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[1], (View)bindings[2]);
        this.buttonTryAgain.setTag(null);
        this.editEnterZip.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.mboundView0 = constraintLayout;
        this.mboundView0.setTag(null);
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator)bindings[7];
        this.mboundView7 = linearProgressIndicator;
        this.mboundView7.setTag(null);
        this.textErrorInvalidZip.setTag(null);
        this.textErrorValidationFail.setTag(null);
        this.textTitle.setTag(null);
        this.viewBackground.setTag(null);
        this.setRootTag(view);
        // Pressing enter and losing focus both end up in validateZip(..., true). The ids 1 and 2
        // are passed back as sourceId, but the callbacks ignore them.
        this.mCallback65 = new EditTextAcceptor(this, 1);
        this.mCallback66 = new ViewAcceptor(this, 2);
        this.invalidateAll();
    }

    /**
     * Like the other on...Changed methods, only a whole-value change (BR._all) marks its bit and
     * asks for a rebind; other field ids return false.
     */
    private boolean onIsInvalidChanged(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onIsValidChanged(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onIsErrorChanged(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onIsLoadingChanged(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onZipCodeChanged(MutableStateFlow mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackAccept(int sourceId, EditText editText) {
        // With no controller bound, the enter key does nothing.
        ZipcodeValidation locationController = this.mController;
        if (locationController != null) {
            locationController.validateZipCode(editText, true);
        }
    }

    @Override
    public final void _internalCallbackAccept1(int sourceId, View view) {
        ZipcodeValidation locationController = this.mController;
        if (locationController != null) {
            locationController.validateZipCode(view, true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean bl = this.mIsFromPDPScreen;
        ZipcodeValidation locationController = this.mController;
        boolean invalidVisible;
        boolean loadingVisible;
        String zipCodeValue;
        ValidateZipClickListener clickListener;
        boolean errorVisible;
        int backgroundColor;
        boolean tryAgainVisible;
        // Masks are unions of the bits in the class comment: 193 = 128|64|1 for the invalid flow,
        // 226 = 128|64|32|2 for the valid flow with the PDP flag, and 200 = 128|64|8 for the zip
        // code. A new controller (64) therefore refreshes every flow, while a PDP change (32)
        // refreshes only what depends on it.
        if ((255L & dirtyFlags) != 0L) {
            if ((193L & dirtyFlags) != 0L) {
                StateFlow<Boolean> invalidFlow;
                if (locationController != null) {
                    invalidFlow = locationController.isInvalid();
                } else {
                    invalidFlow = null;
                }
                // Registering under id 0 routes later changes of this flow to onIsInvalidChanged;
                // a null flow clears the registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, invalidFlow);
                invalidVisible = ViewDataBinding.safeUnbox(invalidFlow != null ? invalidFlow.getValue() : null);
            } else {
                invalidVisible = false;
            }
            long l2 = dirtyFlags & 226L;
            if (l2 != 0L) {
                StateFlow<Boolean> validFlow;
                if (locationController != null) {
                    validFlow = locationController.isValid();
                } else {
                    validFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, validFlow);
                // The tint is section_bg only when the zip code is valid and the screen is from
                // PDP. In every other case, including a null flow or value, it is white.
                boolean bl8 = ViewDataBinding.safeUnbox(validFlow != null ? validFlow.getValue() : null) & bl;
                if (l2 != 0L) {
                    dirtyFlags |= bl8 ? 512L : 256L;
                }
                int colorRes = bl8 ? R.color.section_bg : R.color.white;
                backgroundColor = ViewDataBinding.getColorFromResource(this.viewBackground, colorRes);
            } else {
                backgroundColor = 0;
            }
            if ((228L & dirtyFlags) != 0L) {
                StateFlow<Boolean> loadingFlow;
                if (locationController != null) {
                    loadingFlow = locationController.isLoading();
                } else {
                    loadingFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, loadingFlow);
                // The progress bar shows only while loading on the PDP screen.
                loadingVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(ViewDataBinding.safeUnbox(loadingFlow != null ? loadingFlow.getValue() : null) & bl));
            } else {
                loadingVisible = false;
            }
            if ((200L & dirtyFlags) != 0L) {
                MutableStateFlow<String> zipCodeFlow;
                if (locationController != null) {
                    zipCodeFlow = locationController.getZipCode();
                } else {
                    zipCodeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, zipCodeFlow);
                if (zipCodeFlow != null) {
                    zipCodeValue = zipCodeFlow.getValue();
                } else {
                    zipCodeValue = null;
                }
            } else {
                zipCodeValue = null;
            }
            // Needs both a set bit and a controller; with no controller the listener is null and
            // the button loses its click handler.
            if ((192L & dirtyFlags) != 0L && locationController != null) {
                ValidateZipClickListener listener = this.mValidateZipClickListener;
                if (listener == null) {
                    listener = new ValidateZipClickListener();
                    this.mValidateZipClickListener = listener;
                }
                clickListener = listener.setValue(locationController);
            } else {
                clickListener = null;
            }
            if ((240L & dirtyFlags) != 0L) {
                StateFlow<Boolean> errorFlow;
                if (locationController != null) {
                    errorFlow = locationController.isError();
                } else {
                    errorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, errorFlow);
                errorVisible = ViewDataBinding.safeUnbox(errorFlow != null ? errorFlow.getValue() : null);
                // Example: with isFromPDPScreen false and the error flow true, errorVisible is
                // true but tryAgainVisible is false. The validation-failure text then shows while
                // the try-again button stays hidden.
                tryAgainVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(errorVisible & bl));
            } else {
                errorVisible = false;
                tryAgainVisible = false;
            }
        } else {
            errorVisible = false;
            invalidVisible = false;
            tryAgainVisible = false;
            loadingVisible = false;
            zipCodeValue = null;
            clickListener = null;
            backgroundColor = 0;
        }
        if ((dirtyFlags & 192L) != 0L) {
            this.buttonTryAgain.setOnClickListener((View.OnClickListener)clickListener);
        }
        if ((dirtyFlags & 240L) != 0L) {
            ViewBinder.setVisible(this.buttonTryAgain, tryAgainVisible);
        }
        if ((dirtyFlags & 200L) != 0L) {
            TextViewBindingAdapter.setText(this.editEnterZip, (CharSequence)zipCodeValue);
        }
        // Bit 128 is set only by invalidateAll, so the enter, focus-loss and text-watcher hooks
        // are installed once per full rebind, not on each controller change.
        if ((dirtyFlags & 128L) != 0L) {
            ViewBinder.setOnEnter(this.editEnterZip, this.mCallback65);
            ViewBinder.setOnFocusLost(this.editEnterZip, this.mCallback66);
            TextViewBindingAdapter.setTextWatcher(this.editEnterZip, null, null, null, (InverseBindingListener)this.editEnterZipInverseBindingListener);
        }
        if ((dirtyFlags & 228L) != 0L) {
            ViewBinder.setVisible((View)this.mboundView7, loadingVisible);
        }
        if ((193L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.textErrorInvalidZip, invalidVisible);
        }
        // 208 leaves out bit 32, so the validation-failure text follows the error flow alone,
        // unlike the try-again button.
        if ((dirtyFlags & 208L) != 0L) {
            ViewBinder.setVisible(this.textErrorValidationFail, errorVisible);
        }
        if ((dirtyFlags & 160L) != 0L) {
            // The title is visible exactly when the screen is from PDP.
            ViewBinder.setVisible(this.textTitle, bl);
        }
        if ((dirtyFlags & 226L) != 0L) {
            CheckedClickBindingAdapter.setBackgroundTint(this.viewBackground, ColorStateListHelper.toColorStateList((int)backgroundColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits. The constructor's call replaces the initial -1, so the
            // first pass runs with bit 128 alone, which every mask contains.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local ids to the flows registered in executeBindings: 0 invalid, 1 valid, 2
        // loading, 3 zip code, 4 error. Case 0 falls through to the invalid handler after the
        // switch.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onIsErrorChanged((StateFlow)object, fieldId);
            }
            case 3: {
                return this.onZipCodeChanged((MutableStateFlow)object, fieldId);
            }
            case 2: {
                return this.onIsLoadingChanged((StateFlow)object, fieldId);
            }
            case 1: {
                return this.onIsValidChanged((StateFlow)object, fieldId);
            }
            case 0: 
        }
        return this.onIsInvalidChanged((StateFlow)object, fieldId);
    }

    @Override
    public void setController(ZipcodeValidation locationController) {
        this.mController = locationController;
        synchronized (this) {
            // Bit 64 is in every flow mask, so the next pass re-reads and re-registers all five
            // flows and rebuilds the click listener.
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setIsFromPDPScreen(boolean bl) {
        this.mIsFromPDPScreen = bl;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.isFromPDPScreen);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // isFromPDPScreen is checked first; any id other than these two returns false without
        // storing anything.
        if (BR.isFromPDPScreen == variableId) {
            this.setIsFromPDPScreen((Boolean)object);
        } else {
            if (BR.controller != variableId) return false;
            {
                this.setController((ZipcodeValidation)object);
            }
        }
        return true;
    }

    public static class ValidateZipClickListener
    implements View.OnClickListener {
        private ZipcodeValidation value;

        @Override
        public void onClick(View view) {
            // Passes false, unlike enter and focus loss, which pass true. value is non-null here
            // because executeBindings installs the listener only after setValue received a
            // non-null controller.
            this.value.validateZipCode(view, false);
        }

        public ValidateZipClickListener setValue(ZipcodeValidation locationController) {
            this.value = locationController;
            // Without a controller no click listener is installed.
            if (locationController == null) return null;
            return this;
        }
    }

}
