/*
 * Binds the checkout sign-in screen (a guest email field, a guest checkout button, a sign-in
 * button and an included privacy module layout) to a CheckoutSignInViewModel, a
 * PrivacyModuleViewModel and a click listener. Each setter and each observed flow change sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and pushes only the affected values into the views. Email edits travel the other way,
 * through an inverse listener into the view model's guestEmail text flow. The nested privacy
 * binding shares this binding's lifecycle owner, invalidation and pending-binding checks.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.checkout.CheckoutSignInViewModel;
import ui.privacy.PrivacyModuleViewModel;
import app.ui.location.ValidatedField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class CheckoutSignInBinding extends CheckoutSignInBinding2 implements ClickForwarder.ClickCallback {
    /**
     * Filled once in the static block: slot 1 hosts the included privacy module layout, whose
     * binding lands in slot 7.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the header background, logo, guest title and guest description ids to slots 8 to 11 so
     * mapBindings can place those views.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final TextInputEditText mboundView3;
    /**
     * Sign-in button; its listener is whatever was last passed to setOnSignInClicked, including
     * null.
     */
    @androidx.annotation.NonNull
    private final Button mboundView6;
    /**
     * Guest checkout click listener, created once in the constructor and attached on a full
     * rebind.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback1;
    @androidx.annotation.NonNull
    private final NestedScrollView rootNode;

    // Inverse Binding Event Handlers
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into guestEmail.text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // A null view model, guestEmail or text flow ends the write silently, so typing before
            // a view model is set changes only the view.
            CheckoutSignInViewModel viewModel = mCheckoutSignInViewModel;
            if (viewModel != null) {
                ValidatedField guestEmail = viewModel.getGuestEmail();
                if (guestEmail != null) {
                    MutableStateFlow<String> guestEmailText = guestEmail.getText();
                    if (guestEmailText != null) {
                        guestEmailText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 guest email text flow, 0x2 privacy module binding, 0x4 error message flow, 0x8
     * sign-in listener, 0x10 privacy view model, 0x20 checkout view model, 0x40 everything. The
     * all-ones start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setOnSignInClicked(@androidx.annotation.Nullable View.OnClickListener OnSignInClicked) {
        this.mOnSignInClicked = OnSignInClicked;
        // The flag update is synchronized because executeBindings reads and clears the flags under
        // the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onSignInClicked);
        super.requestRebind();
    }
    @Override
    public void setPrivacyViewModel(@androidx.annotation.Nullable PrivacyModuleViewModel PrivacyViewModel) {
        this.mPrivacyViewModel = PrivacyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.privacyViewModel);
        super.requestRebind();
    }
    @Override
    public void setCheckoutSignInViewModel(@androidx.annotation.Nullable CheckoutSignInViewModel CheckoutSignInViewModel) {
        this.mCheckoutSignInViewModel = CheckoutSignInViewModel;
        synchronized(this) {
            // A new checkout view model marks both the email text and the error message stale,
            // since masks 0x61 and 0x64 both contain 0x20.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.checkoutSignInViewModel);
        super.requestRebind();
    }

    static {
        // Twelve slots: 0 is the root scroll view, 1 to 6 the tagged views, 7 the included privacy
        // binding, and 8 to 11 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"view_privacy_module"}, new int[]{7}, new int[]{R.layout.view_privacy_module});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_header_background, 8);
        sViewsWithIds.put(R.id.image_logo, 9);
        sViewsWithIds.put(R.id.text_guest_title, 10);
        sViewsWithIds.put(R.id.text_guest_description, 11);
    }

    public CheckoutSignInBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheckoutSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields handled in onFieldChange: slots 0, 1 and
        // 2.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (ViewPrivacyModuleBinding) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextInputLayout) bindings[2]
            , (View) bindings[8]
            , (View) bindings[5]
            );
        this.buttonGuestCheckout.setTag(null);
        // Registers the included privacy binding as a child so its changes reach this binding.
        setContainedBinding(this.constraintAccountFooter);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.rootNode = (NestedScrollView) bindings[0];
        this.rootNode.setTag(null);
        this.textInputGuestEmail.setTag(null);
        this.viewHeaderTorn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickForwarder(this, 1);
        // Sets 0x40 so the first executeBindings attaches listeners and pushes every value.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts as pending here too, even when this binding's own flags
        // are clear.
        if (constraintAccountFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        constraintAccountFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x40 is part of every mask tested in
                // executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated as well, so a full rebind refreshes the privacy module too.
        constraintAccountFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids leave the state untouched and return false, so callers can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.onSignInClicked == variableId) {
            setOnSignInClicked((View.OnClickListener) variable);
        }
        else if (BR.privacyViewModel == variableId) {
            setPrivacyViewModel((PrivacyModuleViewModel) variable);
        }
        else if (BR.checkoutSignInViewModel == variableId) {
            setCheckoutSignInViewModel((CheckoutSignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 match the updateStateFlowRegistration calls in executeBindings; slot 1 is
        // the included privacy binding.
        switch (localFieldId) {
            case 0 :
                return onChangeGuestEmailText((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangePrivacyModule((ViewPrivacyModuleBinding) object, fieldId);
            case 2 :
                return onChangeErrorMessage((StateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuestEmailText(MutableStateFlow<String> BoundField, int fieldId) {
        // Only BR._all marks the text dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacyModule(ViewPrivacyModuleBinding BoundField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(StateFlow<String> BoundField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving later in this method set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<String> errorMessage = null;
        String stringValueOfErrorMessage = null;
        ValidatedField guestEmail = null;
        MutableStateFlow<String> guestEmailText = null;
        String guestEmailTextGet = null;
        View.OnClickListener onSignInClicked = mOnSignInClicked;
        PrivacyModuleViewModel privacyViewModel = mPrivacyViewModel;
        CheckoutSignInViewModel checkoutSignInViewModel = mCheckoutSignInViewModel;
        long dirtyFlagsAndPrivacyViewModel = dirtyFlags & 0x50L;
        long dirtyFlagsAndOnSignInClicked = dirtyFlags & 0x48L;

        // 0x65 is 0x40|0x20|0x4|0x1, so guestEmail is read only when everything, the view model or
        // either flow changed. Example: if only the error flow emits, the flags are 0x4; then 0x61
        // skips the text and 0x64 re-reads the error.
        if ((dirtyFlags & 0x65L) != 0) {
            // read guestEmail
            if (checkoutSignInViewModel != null) {
                guestEmail = checkoutSignInViewModel.getGuestEmail();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read guestEmail.text
                if (guestEmail != null) {
                    guestEmailText = guestEmail.getText();
                }
                // Registration runs on every text pass, even with null, so swapping the view model
                // moves the observer from the old flow to the new one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, guestEmailText);
                if (guestEmailText != null) {
                    guestEmailTextGet = guestEmailText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read guestEmail.errorMessage
                if (guestEmail != null) {
                    errorMessage = guestEmail.getErrorMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, errorMessage);
                if (errorMessage != null) {
                    stringValueOfErrorMessage = errorMessage.getValue();
                }
            }
        }
        // One-time wiring, done only on a full invalidation: the guest click forwarder, the text
        // watcher that feeds the inverse listener, and the header view.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonGuestCheckout.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, emailEditTextandroidTextAttrChanged);
            ViewBinder.setPaperRipVisible(this.viewHeaderTorn, null);
        }
        if ((dirtyFlagsAndPrivacyViewModel) != 0) {
            this.constraintAccountFooter.setViewModel(privacyViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Runs when the text flow, the view model or everything changed; a null flow pushes
            // null text.
            TextViewBindingAdapter.setText(this.mboundView3, guestEmailTextGet);
        }
        if ((dirtyFlagsAndOnSignInClicked) != 0) {
            this.mboundView6.setOnClickListener(onSignInClicked);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Null from a missing view model or flow is passed through to setError as is.
            ViewBinder.setError(this.textInputGuestEmail, stringValueOfErrorMessage);
        }
        // The child binding executes after this binding's own views are updated.
        executeBindingsOn(constraintAccountFooter);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source id is not checked, since mCallback1 is the only forwarder; without a view
        // model the click does nothing.
        CheckoutSignInViewModel checkoutSignInViewModel = mCheckoutSignInViewModel;
        if (checkoutSignInViewModel != null) {
            checkoutSignInViewModel.onCheckoutAsGuest();
        }
    }
}
