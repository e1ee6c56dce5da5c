/*
 * Displays a summary of a modified order: name, address, phone number, delivery date and gift
 * message, plus a submit button enabled only when the state reports changes. It reads an
 * OrderSummaryViewModel and observes its MutableStateFlow of OrderSummaryUiState in local field
 * slot 0. Pending work is tracked in a dirty-flag mask guarded by this object's monitor. Setters
 * and flow changes set bits and request a rebind, and executeBindings later snapshots the mask,
 * clears it and writes the views. The included app bar binding follows every invalidate, pending
 * check, lifecycle owner change and binding pass.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import ui.checkout.fragment.OrderSummaryUiState;
import ui.checkout.fragment.OrderSummaryViewModel;

import app.strings.StringLookup;

import java.time.LocalDate;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ModifyOrderBinding extends ModifyOrderSubmissionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings finds views only through binding tags and the include entry, never
     * through a plain id table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // the simple app bar layout is included inside view 1 and bound at index 11
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {StringLookup.lookup("9564")}
            , new int[] {11}
            , new int[] {R.LayoutIds.view_app_bar_simple});
        sViewsWithIds = null;
    }
    private final CoordinatorLayout mboundView0;
    private final AppBarLayout mboundView1;
    private final MaterialButton mboundView10;
    /**
     * Binding of the included app bar. This class forwards invalidation, pending checks, the
     * lifecycle owner and execution to it so the app bar stays in step with this binding.
     */
    private final AppBarSimpleBinding mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final MaterialButton mboundView9;

    public ModifyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 12-entry array, one slot each for views 0 to 11,
        // with the app bar binding at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModifyOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable local field, slot 0, which executeBindings uses for
        // the state flow.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // These tags serve only to let mapBindings locate the views, so each is cleared once its
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppBarSimpleBinding) bindings[11];
        // Registers the included binding as a child of this one so the base class treats it as
        // part of this layout.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Leaves the binding fully dirty so the first pass fills every view and the app bar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in, which replaces any pending bits. That is
                // enough, because 0x4 passes every 0x7 check in executeBindings, and it is the
                // only bit that sets the title and back button.
                mDirtyFlags = 0x4L;
        }
        // The included app bar is invalidated as well; otherwise its own bindings would not rerun.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar counts as pending here too, even when this
        // binding's own mask is 0.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((OrderSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OrderSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread the state flow from the new model and register
            // it in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included app bar observes with the same lifecycle as this
        // binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the state flow registered in executeBindings; any other slot id is
                // reported as unhandled.
                return onStateChanged((MutableStateFlow<OrderSummaryUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(MutableStateFlow<OrderSummaryUiState> State, int fieldId) {
        // Only a whole-object change (BR._all) marks the state dirty with bit 0x1. Any other field
        // id returns false and leaves the mask unchanged.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAddress = null;
        OrderSummaryViewModel viewModel = mViewModel;
        String viewModelFullName = null;
        String viewModelGiftMessageJavaLangStringMboundView8AndroidStringLabelScreenModifyOrderSubmissionNoMessage = null;
        boolean viewModelHasChanges = false;
        String viewModelPhoneNumber = null;
        MutableStateFlow<OrderSummaryUiState> state = null;
        boolean viewModelHasChanges1 = false;
        boolean androidViewGiftMessageNull = false;
        String viewModelGiftMessage = null;
        LocalDate viewModelDeliveryDate = null;
        OrderSummaryUiState stateGetValue = null;

        // Any of bits 0x1, 0x2 or 0x4 triggers a full reread, because every displayed value comes
        // from the state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getState()
                    state = viewModel.getState();
                }
            // Registers slot 0 on every pass, so a new view model's flow replaces the old one.
            // When viewModel is null, null is passed and every value below keeps its default.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);

                if (state != null) {
                    // read state.getValue()
                    stateGetValue = state.getValue();
                }

                // With no state value, every string stays null and hasChanges stays false. The
                // text views then receive null and the submit button is disabled.
                if (stateGetValue != null) {
                    // read state.value.address
                    viewModelAddress = stateGetValue.getAddress();
                    // read state.value.deliveryDate
                    viewModelDeliveryDate = stateGetValue.getDeliveryDate();
                    // read state.value.hasChanges
                    viewModelHasChanges = stateGetValue.getHasChanges();
                    // read state.value.phoneNumber
                    viewModelPhoneNumber = stateGetValue.getPhoneNumber();
                    // read state.value.fullName
                    viewModelFullName = stateGetValue.getFullName();
                    // read state.value.giftMessage
                    viewModelGiftMessage = stateGetValue.getGiftMessage();
                }

                // read !state.value.hasChanges
                viewModelHasChanges1 = !viewModelHasChanges;

                // read state.value.giftMessage == null
                androidViewGiftMessageNull = (viewModelGiftMessage) == (null);

                    if((dirtyFlags & 0x7L) != 0) {
                        if(androidViewGiftMessageNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
        }
        // Example: a null giftMessage shows the no-message string resource, while a giftMessage of
        // "Happy birthday" is shown unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
                // read state.value.giftMessage == null ? @string/label_screen_modify_order_submission_no_message : state.value.giftMessage
                viewModelGiftMessageJavaLangStringMboundView8AndroidStringLabelScreenModifyOrderSubmissionNoMessage = ((androidViewGiftMessageNull) ? (this.mboundView8.getResources().getString(R.StringResources.label_screen_modify_order_submission_no_message)) : (viewModelGiftMessage));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when hasChanges is true, button 10 is enabled and setVisible gets true for
            // view 3 and false for view 2. When it is false, the button is disabled and the two
            // values swap.
            this.mboundView10.setEnabled(viewModelHasChanges);
            ViewBinder.setVisible(this.mboundView2, viewModelHasChanges1);
            ViewBinder.setVisible(this.mboundView3, viewModelHasChanges);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelFullName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAddress);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPhoneNumber);
            ViewBinder.setDateText(this.mboundView7, viewModelDeliveryDate, null);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelGiftMessageJavaLangStringMboundView8AndroidStringLabelScreenModifyOrderSubmissionNoMessage);
        }
        // The title and back-button setup use no state, so they run only on the full-invalidate
        // bit 0x4, never on later state or view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setTitle(getRoot().getResources().getString(R.StringResources.label_screen_modify_order_app_bar_title));
            ViewBinder.setAsBackButton(this.mboundView9, true);
        }
        // Runs the app bar's pending bindings after its title is set in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): state.value.giftMessage == null ? @string/label_screen_modify_order_submission_no_message : state.value.giftMessage FALSE
        flag 4 (0x10L): state.value.giftMessage == null ? @string/label_screen_modify_order_submission_no_message : state.value.giftMessage TRUE
    flag mapping end*/
}
