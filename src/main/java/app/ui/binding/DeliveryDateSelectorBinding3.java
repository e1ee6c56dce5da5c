/*
 * Binds the delivery date selector screen's views to a DeliveryDateSelectorViewModel and a
 * FlexCalendarFragment. Setters and flow-change handlers OR bits into one shared dirty mask under
 * the instance lock. executeBindings takes that mask, clears it, re-reads only the view-model
 * flows whose bits are set, and re-registers each flow under its local field id. It then pushes
 * the values into the checkbox, the apply button, view visibility, texts and content descriptions.
 * The checkbox writes back into the view model through an inverse listener. The two buttons route
 * clicks through ClickForwarder to _internalCallbackOnClick, which calls the fragment, and the
 * included app bar binding is invalidated and executed together with this one.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.base.ui.BaseFragment;
import ui.deliverydate2.DeliveryDateSelectorViewModel;
import ui.deliverydate2.FlexCalendarFragment;

import java.time.LocalDate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Bit map of mDirtyFlags: 0x1 is the app bar, and 0x2 through 0x200 are the nine view-model flows
 * in local-field order 1 to 9. 0x400 is the fragment, 0x800 is the view model, and 0x1000 means a
 * full rebind.
 */
public class DeliveryDateSelectorBinding3 extends DeliveryDateSelectorBinding2 implements ClickForwarder.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 23 bound slots. Slot 1, the app bar container, includes
        // view_app_bar_back_navigation, and its binding lands in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"view_app_bar_back_navigation"}, new int[]{14}, new int[]{R.LayoutIds.view_app_bar_back_navigation});
        // These views carry ids but have no binding expressions. They are mapped to slots 15 to 22
        // so the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.Id.barrier, 15);
        sViewsWithIds.put(R.Id.tv_arrival_date_disclaimer, 16);
        sViewsWithIds.put(R.Id.rv_months, 17);
        sViewsWithIds.put(R.Id.view_delivery_details_background, 18);
        sViewsWithIds.put(R.Id.text_may_include_surcharge, 19);
        sViewsWithIds.put(R.Id.divider, 20);
        sViewsWithIds.put(R.Id.space_delivery_date_bottom, 21);
        sViewsWithIds.put(R.Id.space_bottom, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    private androidx.databinding.InverseBindingListener checkExactDayDeliveryandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isExactDayDeliveryChecked
            boolean isExactDayDeliveryCheckedViewModelValue = checkExactDayDelivery.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isExactDayDeliveryChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsExactDayDeliveryChecked = null;
            // viewModel
            DeliveryDateSelectorViewModel viewModel = mViewModel;

            // The checkbox state is written back into the view model's flow. When either the view
            // model or its flow is null, the change is dropped and the flow keeps its old value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsExactDayDeliveryChecked = viewModel.isExactDayDeliveryChecked();

                if (viewModelIsExactDayDeliveryChecked != null) {
                    // read viewModel.isExactDayDeliveryChecked.setValue(isExactDayDeliveryCheckedViewModelValue)
                    viewModelIsExactDayDeliveryChecked.setValue(((boolean) (isExactDayDeliveryCheckedViewModelValue)));
                }
            }
        }
    };
    /**
     * The click listeners for the apply and cancel buttons are created once in the constructor.
     * They are attached in executeBindings only when the full-rebind bit 0x1000 is set.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 23-slot array using sIncludes and sViewsWithIds.
     * The private constructor then casts each slot to its view type.
     */
    public DeliveryDateSelectorBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 13 are views tagged in the layout, slot 14 is the included app bar binding, and
     * slots 15 to 22 come from sViewsWithIds. The 10 passed to super matches local field ids 0
     * through 9 handled in onFieldChange.
     */
    private DeliveryDateSelectorBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (AppBarBackNavigationBinding) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Space) bindings[22]
            , (android.widget.Space) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CalendarView) bindings[2]
            , (android.view.View) bindings[18]
            );
        setContainedBinding(this.appBar);
        // This clears the layout tags on the bound views; mapBindings has already used them to
        // find each view.
        this.buttonCtaApply.setTag(null);
        this.buttonCtaCancel.setTag(null);
        this.checkExactDayDelivery.setTag(null);
        this.clMonthWeek.setTag(null);
        this.groupExactDate.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textAdditionalCharge.setTag(null);
        this.textAdditionalChargeLabel.setTag(null);
        this.textDeliveryDate.setTag(null);
        this.textDeliveryDateLabel.setTag(null);
        this.textDeliveryMonth.setTag(null);
        this.textView.setTag(null);
        this.viewCalendar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new ClickForwarder(this, 1);
        mCallback44 = new ClickForwarder(this, 2);
        // This comes last, so every view field and both click listeners exist before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed: only the full-rebind bit stays set. Every
                // block mask in executeBindings includes 0x1000, so the next pass refreshes all
                // views and reattaches the listeners.
                mDirtyFlags = 0x1000L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding counts as pending if any local dirty bit is set or the included app bar
            // still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for any id other than fragment and viewModel, so a caller can
        // tell the variable does not belong to this layout. A wrong object type for a known id
        // fails at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((FlexCalendarFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeliveryDateSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the app bar so its bindings follow the same lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(@Nullable FlexCalendarFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x400 is read only by the app bar block, whose mask is 0x1400. The click
            // handlers read mFragment directly at click time, so they see the new fragment even
            // before a rebind runs.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeliveryDateSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every view-model block mask, so the next pass re-reads all nine
            // flows from the new view model and moves each flow registration to it. A null view
            // model leaves every flow null, so the views receive false or null values.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 9 are the ids given to the app bar and to
        // updateStateFlowRegistration. Each handler sets bit 1 << id; for example, id 4, the
        // disclosure flow, sets 0x10. Returning true asks for a rebind, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onAppBarChanged((AppBarBackNavigationBinding) object, fieldId);
            case 1 :
                return onExactDayDeliveryCheckedChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onDeliveryDateChanged((kotlinx.coroutines.flow.MutableStateFlow<java.time.LocalDate>) object, fieldId);
            case 3 :
                return onCtaEnabledChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onAdditionalChargeDisclosureChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onDeliveryRangeStartDateChanged((kotlinx.coroutines.flow.MutableStateFlow<java.time.LocalDate>) object, fieldId);
            case 6 :
                return onShowExactDayCheckBoxChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onAdditionalChargeChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onMonthOrWeekCalendarChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onDeliveryDateValueChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAppBarChanged(AppBarBackNavigationBinding AppBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other field id is
        // ignored and returns false. All nine flow handlers below follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onExactDayDeliveryCheckedChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsExactDayDeliveryChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeliveryDateChanged(kotlinx.coroutines.flow.MutableStateFlow<java.time.LocalDate> ViewModelDeliveryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCtaEnabledChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCtaEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdditionalChargeDisclosureChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> ViewModelAdditionalChargeDisclosure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeliveryRangeStartDateChanged(kotlinx.coroutines.flow.MutableStateFlow<java.time.LocalDate> ViewModelDeliveryRangeStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The range start shares its bit with the delivery date block in
                    // executeBindings, because the date text is built from both values.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowExactDayCheckBoxChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowExactDayCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdditionalChargeChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAdditionalCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onMonthOrWeekCalendarChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelMonthOrWeekCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeliveryDateValueChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDeliveryDateValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside the lock. Changes that arrive during the pass then
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlexCalendarFragment fragment = mFragment;
        DeliveryDateSelectorViewModel viewModel = mViewModel;
        boolean viewModelShowExactDayCheckBoxValueUnboxed = false;
        java.lang.String viewModelAdditionalChargeGetValue = null;
        boolean viewModelMonthOrWeekCalendarValueInvertedUnboxed = false;
        java.lang.String textAdditionalChargeLabelContentDescription = null;
        boolean viewModelMonthOrWeekCalendarValueUnboxed = false;
        boolean viewModelIsExactDayDeliveryCheckedValueUnboxed = false;
        boolean viewModelCtaEnabledValueUnboxed = false;
        LocalDate viewModelDeliveryRangeStartDateGetValue = null;
        java.lang.CharSequence viewModelAdditionalChargeDisclosureGetValue = null;
        java.lang.String textDeliveryDateLabelContentDescription = null;
        LocalDate viewModelDeliveryDateGetValue = null;

        // 0x1bfe covers every view-model bit and the full-rebind bit but excludes 0x1 and 0x400.
        // An app bar or fragment change alone therefore skips all view-model reads.
        if ((dirtyFlags & 0x1bfeL) != 0) {

            if ((dirtyFlags & 0x1802L) != 0) {
                MutableStateFlow<java.lang.Boolean> viewModelIsExactDayDeliveryChecked = null;
                if (viewModel != null) {
                    // read viewModel.isExactDayDeliveryChecked()
                    viewModelIsExactDayDeliveryChecked = viewModel.isExactDayDeliveryChecked();
                }
                // Local field 1's observation moves to the current flow, or is dropped when the
                // flow is null, so a replaced view model stops driving the checkbox. safeUnbox
                // turns a null value into false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsExactDayDeliveryChecked);

                    // read safeUnbox(viewModel.isExactDayDeliveryChecked().getValue())
                    viewModelIsExactDayDeliveryCheckedValueUnboxed = safeUnbox((viewModelIsExactDayDeliveryChecked != null) ? viewModelIsExactDayDeliveryChecked.getValue() : null);
            }
            // Both dates are read together because one date text is derived from the pair. A
            // change in either one, 0x4 or 0x20, refreshes both.
            if ((dirtyFlags & 0x1824L) != 0) {
                MutableStateFlow<LocalDate> viewModelDeliveryDate = null;
                MutableStateFlow<LocalDate> viewModelDeliveryRangeStartDate = null;
                if (viewModel != null) {
                    // read viewModel.getDeliveryDate()
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.getDeliveryRangeStartDate()
                    viewModelDeliveryRangeStartDate = viewModel.getDeliveryRangeStartDate();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDeliveryDate);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelDeliveryRangeStartDate);

                    // read viewModel.getDeliveryDate().getValue()
                    viewModelDeliveryDateGetValue = (viewModelDeliveryDate != null) ? viewModelDeliveryDate.getValue() : null;
                    // read viewModel.getDeliveryRangeStartDate().getValue()
                    viewModelDeliveryRangeStartDateGetValue = (viewModelDeliveryRangeStartDate != null) ? viewModelDeliveryRangeStartDate.getValue() : null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                StateFlow<java.lang.Boolean> viewModelCtaEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getCtaEnabled()
                    viewModelCtaEnabled = viewModel.getCtaEnabled();
                }
                // A null cta flow unboxes to false, so the apply button is disabled until a view
                // model with an enabled value is bound.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCtaEnabled);

                    // read safeUnbox(viewModel.getCtaEnabled().getValue())
                    viewModelCtaEnabledValueUnboxed = safeUnbox((viewModelCtaEnabled != null) ? viewModelCtaEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                MutableStateFlow<java.lang.CharSequence> viewModelAdditionalChargeDisclosure = null;
                if (viewModel != null) {
                    // read viewModel.getAdditionalChargeDisclosure()
                    viewModelAdditionalChargeDisclosure = viewModel.getAdditionalChargeDisclosure();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelAdditionalChargeDisclosure);

                    // read viewModel.getAdditionalChargeDisclosure().getValue()
                    viewModelAdditionalChargeDisclosureGetValue = (viewModelAdditionalChargeDisclosure != null) ? viewModelAdditionalChargeDisclosure.getValue() : null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                MutableStateFlow<java.lang.Boolean> viewModelShowExactDayCheckBox = null;
                if (viewModel != null) {
                    // read viewModel.isShowExactDayCheckBox()
                    viewModelShowExactDayCheckBox = viewModel.isShowExactDayCheckBox();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelShowExactDayCheckBox);

                    // read safeUnbox(viewModel.isShowExactDayCheckBox().getValue())
                    viewModelShowExactDayCheckBoxValueUnboxed = safeUnbox((viewModelShowExactDayCheckBox != null) ? viewModelShowExactDayCheckBox.getValue() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                MutableStateFlow<java.lang.String> viewModelAdditionalCharge = null;
                if (viewModel != null) {
                    // read viewModel.getAdditionalCharge()
                    viewModelAdditionalCharge = viewModel.getAdditionalCharge();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAdditionalCharge);

                    // read viewModel.getAdditionalCharge().getValue()
                    viewModelAdditionalChargeGetValue = (viewModelAdditionalCharge != null) ? viewModelAdditionalCharge.getValue() : null;

                    // read text_additional_charge_label.getResources().getString(label_screen_delivery_date_selector_additional_charge_label) + viewModel.getAdditionalCharge().getValue()
                    textAdditionalChargeLabelContentDescription = textAdditionalChargeLabel.getResources().getString(R.string.label_screen_delivery_date_selector_additional_charge_label) + viewModelAdditionalChargeGetValue;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                StateFlow<java.lang.Boolean> viewModelMonthOrWeekCalendar = null;
                if (viewModel != null) {
                    // read viewModel.isMonthOrWeekCalendar()
                    viewModelMonthOrWeekCalendar = viewModel.isMonthOrWeekCalendar();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelMonthOrWeekCalendar);

                    // read safeUnbox(viewModel.isMonthOrWeekCalendar().getValue())
                    viewModelMonthOrWeekCalendarValueUnboxed = safeUnbox((viewModelMonthOrWeekCalendar != null) ? viewModelMonthOrWeekCalendar.getValue() : null);
                    // read safeUnbox(!viewModel.isMonthOrWeekCalendar().getValue())
                    viewModelMonthOrWeekCalendarValueInvertedUnboxed = safeUnbox(java.lang.Boolean.valueOf(!viewModelMonthOrWeekCalendarValueUnboxed));
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                MutableStateFlow<java.lang.String> viewModelDeliveryDateValue = null;
                if (viewModel != null) {
                    // read viewModel.getDeliveryDateValue()
                    viewModelDeliveryDateValue = viewModel.getDeliveryDateValue();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelDeliveryDateValue);

                java.lang.String viewModelDeliveryDateValueGetValue = (viewModelDeliveryDateValue != null) ? viewModelDeliveryDateValue.getValue() : null;
                    // read text_delivery_date_label.getResources().getString(label_screen_delivery_date_selector_delivery_date_label) + viewModel.getDeliveryDateValue().getValue()
                    textDeliveryDateLabelContentDescription = textDeliveryDateLabel.getResources().getString(R.string.label_screen_delivery_date_selector_delivery_date_label) + viewModelDeliveryDateValueGetValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                // read getRoot().getResources().getString(label_screen_delivery_date_selector_select_date)
                appBar.setAppBarTitle(getRoot().getResources().getString(R.string.label_screen_delivery_date_selector_select_date));
                // The listeners and the app bar title are set only on a full rebind, since none of
                // them depends on an observed value.
                this.buttonCtaApply.setOnClickListener(mCallback43);
                this.buttonCtaCancel.setOnClickListener(mCallback44);
                // No user change listener is passed, only the inverse listener, so checkbox
                // toggles flow back into the view model.
                CompoundButtonBindingAdapter.setListeners(this.checkExactDayDelivery, null, checkExactDayDeliveryandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

                this.appBar.setFragment(fragment);
        }
        // Example: if only the cta flow emits, the mask becomes 0x8. Only this block and its read
        // block above run, and no other view is touched.
        if ((dirtyFlags & 0x1808L) != 0) {

                this.buttonCtaApply.setEnabled(viewModelCtaEnabledValueUnboxed);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkExactDayDelivery, viewModelIsExactDayDeliveryCheckedValueUnboxed);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                // The month/week container and month text take the flag itself, while the
                // single-date text and the CalendarView take its inverse.
                ViewBinder.setVisible(this.clMonthWeek, viewModelMonthOrWeekCalendarValueUnboxed);
                ViewBinder.setVisible(this.textDeliveryDate, viewModelMonthOrWeekCalendarValueInvertedUnboxed);
                ViewBinder.setVisible(this.textDeliveryMonth, viewModelMonthOrWeekCalendarValueUnboxed);
                ViewBinder.setVisible(this.viewCalendar, viewModelMonthOrWeekCalendarValueInvertedUnboxed);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                ViewBinder.setVisible(this.groupExactDate, viewModelShowExactDayCheckBoxValueUnboxed);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                TextViewBindingAdapter.setText(this.textAdditionalCharge, viewModelAdditionalChargeGetValue);
            // setContentDescription exists from platform API level 4 onward, hence the guard
            // around it.
            if(getBuildSdkInt() >= 4) {
                this.textAdditionalChargeLabel.setContentDescription(textAdditionalChargeLabelContentDescription);
            }
        }
        if ((dirtyFlags & 0x1824L) != 0) {

                // Either date may be null here, when the view model or its flow is missing.
                ViewBinder.setDateText(this.textDeliveryDate, viewModelDeliveryDateGetValue, viewModelDeliveryRangeStartDateGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.textDeliveryDateLabel.setContentDescription(textDeliveryDateLabelContentDescription);
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                TextViewBindingAdapter.setText(this.textView, viewModelAdditionalChargeDisclosureGetValue);
        }
        // The app bar's pending bindings run last, after its title and fragment were set above.
        executeBindingsOn(appBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source ids 1 and 2 are the ids given to the apply and cancel ClickForwarders in the
        // constructor. The fragment is read at click time, and a null fragment makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                FlexCalendarFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onApply();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = false;
                // fragment
                BaseFragment fragment1 = mFragment;

                fragmentJavaLangObjectNull1 = (fragment1) != (null);
                if (fragmentJavaLangObjectNull1) {

                    // Cancel calls dispatchEventBus through the BaseFragment type of the same
                    // fragment field.
                    fragment1.dispatchEventBus();
                }
                break;
            }
        }
    }
}
