/*
 * Connects a promotions and savings screen to its view model by watching sixteen state flows and
 * pushing their values into a title, an info text, two text input fields with their hints, errors
 * and input types, a discount list, a group and an apply button. Each flow has a local id from 0
 * to 15 and a matching bit in mDirtyFlags; two more bits stand for a new view model and for a full
 * rebind. Flow changes only set bits and request a rebind, and executeBindings later takes the
 * bits, re-reads the affected flows and updates only the views tied to them. Typing in either edit
 * field is written back into the view model's text flows, and tapping the button calls
 * applyDiscount on the current view model.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.location.ValidatedField;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions.PromotionsSavingsViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class DiscountBinding extends ModulePromotionsSavingsBinding implements ClickForwarder.ClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but take no binding expression, mapped to their slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider takes slot 10 of the 11 slots, so the constructor can pass bindings[10] to
        // the superclass as a View.
        sViewsWithIds.put(R.id.divider_discounts, 10);
    }

    /**
     * A ClickForwarder built with this binding as its ClickCallback and source id 1; it is
     * attached to the apply button only on a full rebind, and _internalCallbackOnClick ignores the
     * id.
     */
    private final View.OnClickListener applyDiscountClickListener;

    /**
     * Reverse half of the two-way binding for the first edit field: when its text changes, the new
     * string is written into the text flow of the view model's first field.
     */
    private InverseBindingListener editField1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read the current text out of the view before looking at the view model, so the value
            // written is exactly what the user sees.
            String textStr = TextViewBindingAdapter.getTextString(editField1);
            // Copied to a local so a view model swapped in by setViewModel mid-call cannot be seen
            // half way.
            PromotionsSavingsViewModel viewModel = mViewModel;

            // Any null step (no view model, no field, no flow) silently drops the edit instead of
            // throwing.
            if (viewModel != null) {
                ValidatedField viewModelField1 = viewModel.getField1();
                if (viewModelField1 != null) {
                    MutableStateFlow<String> field1Text = viewModelField1.getText();
                    if (field1Text != null) {
                        // Setting the flow notifies the observer under local id 11, which marks
                        // bit 2048 and schedules a rebind; TextViewBindingAdapter.setText then
                        // sees identical text and leaves the cursor alone.
                        field1Text.setValue(textStr);
                    }
                }
            }
        }
    };

    /**
     * Same as the first listener but for the second edit field, feeding the flow observed under
     * local id 2.
     */
    private InverseBindingListener editField2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textStr = TextViewBindingAdapter.getTextString(editField2);
            PromotionsSavingsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ValidatedField viewModelField2 = viewModel.getField2();
                if (viewModelField2 != null) {
                    MutableStateFlow<String> field2Text = viewModelField2.getText();
                    if (field2Text != null) {
                        field2Text.setValue(textStr);
                    }
                }
            }
        }
    };

    /**
     * Bits 0 to 15 (1 to 32768) mark which observed flow changed, bit 16 (0x10000) marks a new
     * view model and bit 17 (0x20000) marks a full rebind; read and written only under the lock on
     * this.
     */
    private long mDirtyFlags;

    /**
     * Builds the bindings array from the inflated root: 11 slots, filled from the layout tags and
     * from sViewsWithIds.
     */
    public DiscountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views and hands them to the superclass in the order it expects, with 16
     * as the number of flows this binding can observe.
     */
    private DiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; slots 1 to 9 are the views with bindings and slot
        // 10 is the divider.
        super(bindingComponent, root, 16, (Button) bindings[8],
                (ConstraintLayout) bindings[0], (View) bindings[10], (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[7], (Group) bindings[9], (RecyclerView) bindings[3],
                (TextView) bindings[2], (TextInputLayout) bindings[4], (TextInputLayout) bindings[6],
                (TextView) bindings[1]);
        // All bits set here, but invalidateAll below replaces the value with just the full-rebind
        // bit.
        mDirtyFlags = -1;
        // Views found through tags have their tags cleared so the binding tags do not stay on the
        // views.
        buttonApplyDiscount.setTag(null);
        clDiscounts.setTag(null);
        editField1.setTag(null);
        editField2.setTag(null);
        group.setTag(null);
        recyclerDiscounts.setTag(null);
        textInfo.setTag(null);
        textLayoutField1.setTag(null);
        textLayoutField2.setTag(null);
        textTitle.setTag(null);
        // Marks the root so the binding can later be found from its view.
        setRootTag(root);

        // Must exist before invalidateAll, because the first executeBindings attaches this
        // listener to the apply button.
        applyDiscountClickListener = new ClickForwarder(this, 1);
        // Sets the full-rebind bit and requests the first bind, which also wires the click
        // listener and text watchers.
        invalidateAll();
    }

    /**
     * Each onXChanged method handles one observed flow: only a whole-object change (BR._all) sets
     * its dirty bit; here bit 1 for the first hint.
     */
    private boolean onHintField1Changed(MutableStateFlow<String> flow__hintField10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            // Returning true tells ViewDataBinding the change matters, so it schedules a rebind.
            return true;
        }
        // Changes to any single property id are ignored and cause no rebind.
        return false;
    }

    /**
     * Bit 2, local id 1: the apply button's label.
     */
    private boolean onButtonTextChanged(MutableStateFlow<String> flow__buttonText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4, local id 2: the second edit field's text, also written by
     * editField2androidTextAttrChanged.
     */
    private boolean onField2TextChanged(MutableStateFlow<String> flow__field2Field2Text4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8, local id 3: input type of the first edit field.
     */
    private boolean onInputTypeField1Changed(MutableStateFlow<Integer> flow__inputTypeField18, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16, local id 4: error message of the first field, a read-only StateFlow.
     */
    private boolean onField1ErrorChanged(StateFlow<String> flow__field1Field1Error16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32, local id 5: the title text.
     */
    private boolean onTitleChanged(MutableStateFlow<String> flow__title32, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64, local id 6: the value used to set the title's compound drawable.
     */
    private boolean onTextRightImgChanged(MutableStateFlow<String> flow__textRightImg64, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128, local id 7: the HTML text shown in textInfo.
     */
    private boolean onInfoMessageChanged(MutableStateFlow<String> flow__infoMessage128, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256, local id 8: whether the apply button is enabled.
     */
    private boolean onEnableButtonChanged(StateFlow<Boolean> flow__enableButton256, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 512, local id 9: visibility of textInfo.
     */
    private boolean onInfoMsgChanged(MutableStateFlow<Boolean> flow__infoMsg512, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1024, local id 10: visibility of the discount list.
     */
    private boolean onShowDiscountListChanged(MutableStateFlow<Boolean> flow__showDiscountList1024, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2048, local id 11: the first edit field's text, written back by
     * editField1androidTextAttrChanged.
     */
    private boolean onField1TextChanged(MutableStateFlow<String> flow__field2Field1Text2048, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4096, local id 12: hint of the second field.
     */
    private boolean onHintField2Changed(MutableStateFlow<String> flow__hintField24096, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8192, local id 13: visibility of the group.
     */
    private boolean onExpandPromotionChanged(MutableStateFlow<Boolean> flow__expandPromotion8192, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16384, local id 14: error message of the second field.
     */
    private boolean onField2ErrorChanged(StateFlow<String> flow__field2Field2Error16384, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32768, local id 15: input type of the second field.
     */
    private boolean onInputTypeField2Changed(MutableStateFlow<Integer> flow__inputTypeField232768, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Entry point for every observed flow: the local id passed to updateStateFlowRegistration
     * picks the handler, so id n here must stay paired with bit 2 to the power n in
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHintField1Changed((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onButtonTextChanged((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onField2TextChanged((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onInputTypeField1Changed((MutableStateFlow<Integer>) object, fieldId);
            case 4 :
                return onField1ErrorChanged((StateFlow<String>) object, fieldId);
            case 5 :
                return onTitleChanged((MutableStateFlow<String>) object, fieldId);
            case 6 :
                return onTextRightImgChanged((MutableStateFlow<String>) object, fieldId);
            case 7 :
                return onInfoMessageChanged((MutableStateFlow<String>) object, fieldId);
            case 8 :
                return onEnableButtonChanged((StateFlow<Boolean>) object, fieldId);
            case 9 :
                return onInfoMsgChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 10 :
                return onShowDiscountListChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 11 :
                return onField1TextChanged((MutableStateFlow<String>) object, fieldId);
            case 12 :
                return onHintField2Changed((MutableStateFlow<String>) object, fieldId);
            case 13 :
                return onExpandPromotionChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 14 :
                return onField2ErrorChanged((StateFlow<String>) object, fieldId);
            case 15 :
                return onInputTypeField2Changed((MutableStateFlow<Integer>) object, fieldId);
        }
        // Ids outside 0 to 15 are not registered by this binding and cause no rebind.
        return false;
    }

    /**
     * Called for a click on the apply button; nothing happens if no view model is set at that
     * moment.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PromotionsSavingsViewModel viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.applyDiscount();
        }
    }

    /**
     * Applies pending changes: bits that are set decide which flows are re-read and which views
     * are updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flow that changes during this pass sets fresh
        // bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHintField1Value = null;
        String viewModelButtonText2Value = null;
        int viewModelInputTypeField1Value = 0;
        String viewModelField1Text2 = null;
        String viewModelField1ErrorMessage2 = null;
        MutableStateFlow<String> viewModelField1Text1 = null;
        ValidatedField viewModelField1 = null;
        StateFlow<String> viewModelField1ErrorMessage = null;
        PromotionsSavingsViewModel viewModel = mViewModel;
        ValidatedField viewModelField2 = null;
        String viewModelField2Text2 = null;
        MutableStateFlow<String> viewModelTitle2 = null;
        String viewModelTitle2Value = null;
        boolean viewModelExpandPromotionValue = false;
        String viewModelInfoMessage2Value = null;
        MutableStateFlow<String> viewModelHintField2 = null;
        String viewModelHintField2Value = null;
        String viewModelField2ErrorMessage2 = null;
        MutableStateFlow<Boolean> viewModelExpandPromotion = null;
        boolean viewModelEnableButtonValue = false;
        MutableStateFlow<Integer> viewModelInputTypeField2 = null;
        int viewModelInputTypeField2Value = 0;
        boolean viewModelShowDiscountList2Value = false;
        StateFlow<String> viewModelField2ErrorMessage = null;
        MutableStateFlow<String> viewModelField2Text1 = null;
        MutableStateFlow<String> viewModelTextRightImg2 = null;
        String viewModelTextRightImg2Value = null;
        MutableStateFlow<String> viewModelInfoMessage = null;
        StateFlow<Boolean> viewModelEnableButton = null;
        MutableStateFlow<Boolean> viewModelInfoMsg = null;
        boolean viewModelInfoMsgValue = false;
        MutableStateFlow<Boolean> viewModelShowDiscountList = null;
        MutableStateFlow<Integer> viewModelInputTypeField1 = null;
        MutableStateFlow<String> viewModelHintField1 = null;
        MutableStateFlow<String> viewModelButtonText = null;
        // 0x3ffff covers all 18 bits; with none set, only the view updates below are tested, and
        // they are all skipped too.
        if ((dirtyFlags & 0x3ffff) != 0) {
            // Each mask is the flow's own bit plus 0x30000, so a new view model or a full rebind
            // re-reads every flow; for example a title change alone gives 0x20, and only masks
            // containing 0x20 pass.
            if ((dirtyFlags & 0x30001) != 0) {
                    if (viewModel != null) {
                        viewModelHintField1 = viewModel.getHintField1();
                    }
                    // Moves the observer under local id 0 to the flow now in use, or drops it when
                    // the flow is null, so a swapped view model's old flows stop triggering
                    // rebinds.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelHintField1);
                    if (viewModelHintField1 != null) {
                        viewModelHintField1Value = viewModelHintField1.getValue();
                    }
            }
            if ((dirtyFlags & 0x30002) != 0) {
                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelButtonText);
                    if (viewModelButtonText != null) {
                        viewModelButtonText2Value = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x30008) != 0) {
                    if (viewModel != null) {
                        viewModelInputTypeField1 = viewModel.getInputTypeField1();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelInputTypeField1);
                    // safeUnbox turns a missing flow or null value into 0, which then reaches
                    // setInputType.
                    viewModelInputTypeField1Value = ViewDataBinding.safeUnbox(viewModelInputTypeField1 != null ? viewModelInputTypeField1.getValue() : null);
            }
            // 0x30810 joins the first field's error bit (16) and text bit (2048), so getField1 is
            // called once for either; the inner masks then split the two reads.
            if ((dirtyFlags & 0x30810) != 0) {
                    if (viewModel != null) {
                        viewModelField1 = viewModel.getField1();
                    }
                    // Error only: 16 plus the two view-model and rebind bits.
                    if ((dirtyFlags & 0x30010) != 0) {
                            if (viewModelField1 != null) {
                                viewModelField1ErrorMessage = viewModelField1.getErrorMessage();
                            }
                            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelField1ErrorMessage);
                            if (viewModelField1ErrorMessage != null) {
                                viewModelField1ErrorMessage2 = viewModelField1ErrorMessage.getValue();
                            }
                    }
                    // Text only: 2048 plus the two view-model and rebind bits.
                    if ((dirtyFlags & 0x30800) != 0) {
                            if (viewModelField1 != null) {
                                viewModelField1Text1 = viewModelField1.getText();
                            }
                            ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelField1Text1);
                            if (viewModelField1Text1 != null) {
                                viewModelField1Text2 = viewModelField1Text1.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x30020) != 0) {
                    if (viewModel != null) {
                        viewModelTitle2 = viewModel.getTitle();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelTitle2);
                    if (viewModelTitle2 != null) {
                        viewModelTitle2Value = viewModelTitle2.getValue();
                    }
            }
            if ((dirtyFlags & 0x30040) != 0) {
                    if (viewModel != null) {
                        viewModelTextRightImg2 = viewModel.getTextRightImg();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelTextRightImg2);
                    if (viewModelTextRightImg2 != null) {
                        viewModelTextRightImg2Value = viewModelTextRightImg2.getValue();
                    }
            }
            if ((dirtyFlags & 0x30080) != 0) {
                    if (viewModel != null) {
                        viewModelInfoMessage = viewModel.getInfoMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelInfoMessage);
                    if (viewModelInfoMessage != null) {
                        viewModelInfoMessage2Value = viewModelInfoMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x30100) != 0) {
                    if (viewModel != null) {
                        viewModelEnableButton = viewModel.getEnableButton();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelEnableButton);
                    // A missing flow or null value becomes false, so the button is disabled.
                    viewModelEnableButtonValue = ViewDataBinding.safeUnbox(viewModelEnableButton != null ? viewModelEnableButton.getValue() : null);
            }
            if ((dirtyFlags & 0x30200) != 0) {
                    if (viewModel != null) {
                        viewModelInfoMsg = viewModel.isInfoMsg();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelInfoMsg);
                    viewModelInfoMsgValue = ViewDataBinding.safeUnbox(viewModelInfoMsg != null ? viewModelInfoMsg.getValue() : null);
            }
            if ((dirtyFlags & 0x30400) != 0) {
                    if (viewModel != null) {
                        viewModelShowDiscountList = viewModel.isShowDiscountList();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelShowDiscountList);
                    // Null becomes false, so setVisible gets false when there is no flow.
                    viewModelShowDiscountList2Value = ViewDataBinding.safeUnbox(viewModelShowDiscountList != null ? viewModelShowDiscountList.getValue() : null);
            }
            if ((dirtyFlags & 0x31000) != 0) {
                    if (viewModel != null) {
                        viewModelHintField2 = viewModel.getHintField2();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelHintField2);
                    if (viewModelHintField2 != null) {
                        viewModelHintField2Value = viewModelHintField2.getValue();
                    }
            }
            if ((dirtyFlags & 0x32000) != 0) {
                    if (viewModel != null) {
                        viewModelExpandPromotion = viewModel.isExpandPromotion();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelExpandPromotion);
                    // Group visibility falls back to false the same way.
                    viewModelExpandPromotionValue = ViewDataBinding.safeUnbox(viewModelExpandPromotion != null ? viewModelExpandPromotion.getValue() : null);
            }
            if ((dirtyFlags & 0x38000) != 0) {
                    if (viewModel != null) {
                        viewModelInputTypeField2 = viewModel.getInputTypeField2();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 15, viewModelInputTypeField2);
                    viewModelInputTypeField2Value = ViewDataBinding.safeUnbox(viewModelInputTypeField2 != null ? viewModelInputTypeField2.getValue() : null);
            }
            // 0x34004 joins the second field's text bit (4) and error bit (16384) so getField2 is
            // fetched once for either.
            if ((dirtyFlags & 0x34004) != 0) {
                    if (viewModel != null) {
                        viewModelField2 = viewModel.getField2();
                    }
                    if ((dirtyFlags & 0x30004) != 0) {
                            if (viewModelField2 != null) {
                                viewModelField2Text1 = viewModelField2.getText();
                            }
                            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelField2Text1);
                            if (viewModelField2Text1 != null) {
                                viewModelField2Text2 = viewModelField2Text1.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x34000) != 0) {
                            if (viewModelField2 != null) {
                                viewModelField2ErrorMessage = viewModelField2.getErrorMessage();
                            }
                            ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelField2ErrorMessage);
                            if (viewModelField2ErrorMessage != null) {
                                viewModelField2ErrorMessage2 = viewModelField2ErrorMessage.getValue();
                            }
                    }
            }
        }
        // Only a full rebind attaches the click listener and both text watchers and sets the title
        // as an accessibility heading; a new view model alone (0x10000) keeps the ones already in
        // place.
        if ((dirtyFlags & 0x20000) != 0) {
                buttonApplyDiscount.setOnClickListener(applyDiscountClickListener);
                // The watcher feeds editField1androidTextAttrChanged, which reads mViewModel at
                // call time, so it keeps working after setViewModel without being attached again.
                TextViewBindingAdapter.setTextWatcher(editField1, null, null, null, editField1androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(editField2, null, null, null, editField2androidTextAttrChanged);
                ViewBinder.setHeadingForAccessibility(textTitle, true);
        }
        // From here on each view setter uses the same mask as the block that read its value, so a
        // value is never applied unless it was just read.
        if ((dirtyFlags & 0x30002) != 0) {
                TextViewBindingAdapter.setText(this.buttonApplyDiscount, viewModelButtonText2Value);
        }
        if ((dirtyFlags & 0x30100) != 0) {
                this.buttonApplyDiscount.setEnabled(viewModelEnableButtonValue);
        }
        if ((dirtyFlags & 0x30008) != 0) {
                // The input type is set only when getBuildSdkInt() returns 3 or more.
                if (getBuildSdkInt() >= 3) {
                    this.editField1.setInputType(viewModelInputTypeField1Value);
                }
        }
        // Writes the field's text flow back into the view; the matching watcher sends later user
        // edits the other way.
        if ((dirtyFlags & 0x30800) != 0) {
                TextViewBindingAdapter.setText(this.editField1, viewModelField1Text2);
        }
        if ((dirtyFlags & 0x38000) != 0) {
                if (getBuildSdkInt() >= 3) {
                    this.editField2.setInputType(viewModelInputTypeField2Value);
                }
        }
        if ((dirtyFlags & 0x30004) != 0) {
                TextViewBindingAdapter.setText(this.editField2, viewModelField2Text2);
        }
        // The group and the discount list each take visibility from their own flow.
        if ((dirtyFlags & 0x32000) != 0) {
                ViewBinder.setVisible(this.group, viewModelExpandPromotionValue);
        }
        if ((dirtyFlags & 0x30400) != 0) {
                ViewBinder.setVisible(this.recyclerDiscounts, viewModelShowDiscountList2Value);
        }
        if ((dirtyFlags & 0x30080) != 0) {
                // textInfo takes its content from one flow (bit 128) and its visibility from
                // another (bit 512), so either can change without touching the other.
                ViewBinder.setHtmlText(this.textInfo, viewModelInfoMessage2Value);
        }
        if ((dirtyFlags & 0x30200) != 0) {
                ViewBinder.setVisible(this.textInfo, viewModelInfoMsgValue);
        }
        // A null hint, from a missing view model or flow, is passed to setHint as is.
        if ((dirtyFlags & 0x30001) != 0) {
                this.textLayoutField1.setHint(viewModelHintField1Value);
        }
        if ((dirtyFlags & 0x30010) != 0) {
                // The error is applied through ViewBinder.setError whenever bit 16 or a view-model
                // or rebind bit is set, including when the value is null.
                ViewBinder.setError(this.textLayoutField1, viewModelField1ErrorMessage2);
        }
        if ((dirtyFlags & 0x31000) != 0) {
                this.textLayoutField2.setHint(viewModelHintField2Value);
        }
        if ((dirtyFlags & 0x34000) != 0) {
                ViewBinder.setError(this.textLayoutField2, viewModelField2ErrorMessage2);
        }
        if ((dirtyFlags & 0x30020) != 0) {
                TextViewBindingAdapter.setText(this.textTitle, viewModelTitle2Value);
        }
        if ((dirtyFlags & 0x30040) != 0) {
                // The title gets both its text (bit 32) and its compound drawable (bit 64), each
                // from its own flow.
                ViewBinder.setCompoundDrawablesWithIntrinsicBounds(this.textTitle, viewModelTextRightImg2Value);
        }
    }

    /**
     * Replaces any pending bits with just the full-rebind bit, which still passes every mask
     * because each includes 0x20000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000;
        }
        // Asks for a later executeBindings pass.
        requestRebind();
    }

    /**
     * True while any bit is still set, that is, until executeBindings has taken and cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by data binding; only the view model variable is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 113 is the id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((PromotionsSavingsViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell it was not used.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model (field held by the superclass) and marks bit 0x10000 so the next pass
     * re-reads and re-registers all 16 flows from it.
     */
    @Override
    public void setViewModel(PromotionsSavingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies the new view model's values.
        super.requestRebind();
    }
}
