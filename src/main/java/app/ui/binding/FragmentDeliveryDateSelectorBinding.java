/*
 * Binds the delivery-date selector screen to a DeliveryDateSelectorViewModel and a
 * PmallDeliveryDateSelectorScreenFragment. It shows the additional charge, the chosen date and
 * their accessibility labels, and enables the apply button from a flow. Four StateFlows from the
 * view model are observed as local fields 1 to 4, and the included app bar binding is local field
 * 0. Any change sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears the bits under the lock and refreshes only the views whose masks match. Clicks on the two
 * buttons go through ClickForwarder objects back into _internalCallbackOnClick, which calls the
 * fragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import checkout.pmall.ui.delivery.DeliveryDateSelectorViewModel;
import checkout.pmall.ui.delivery.PmallDeliveryDateSelectorScreenFragment;

import java.time.LocalDate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class FragmentDeliveryDateSelectorBinding extends DeliveryDateSelectorBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The layout is resolved into 14 binding slots, which is the same count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The layout included inside slot 1, the AppBarLayout, is stored in slot 8, which the
        // private constructor casts to AppBarBackNavigationBinding.
        sIncludes.setIncludes(1
            , new String[] {"view_app_bar_back_navigation"}
            , new int[] {8}
            , new int[] {R.layout.view_app_bar_back_navigation});
        // Views that have ids but no binding expressions take slots 9 to 13, so the constructor
        // can pick them out by index.
        sViewsWithIds.put(R.id.tv_header, 9);
        sViewsWithIds.put(R.id.rv_shipping_methods, 10);
        sViewsWithIds.put(R.id.view_delivery_details_background, 11);
        sViewsWithIds.put(R.id.space_delivery_date_bottom, 12);
        sViewsWithIds.put(R.id.space_bottom, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;

    public FragmentDeliveryDateSelectorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 14-slot array, and the private constructor then
        // reads views from that array by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryDateSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sets how many observed local fields exist, ids 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (AppBarBackNavigationBinding) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Registers the included app bar binding so its changes reach onFieldChange as local field
        // 0.
        setContainedBinding(this.appBar);
        // These views were located through tags, which are cleared once the views have been found.
        this.buttonCtaApply.setTag(null);
        this.buttonCtaCancel.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textAdditionalCharge.setTag(null);
        this.textAdditionalChargeLabel.setTag(null);
        this.textDeliveryDate.setTag(null);
        this.textDeliveryDateLabel.setTag(null);
        // Tags the root with this binding, so later lookups on the root view can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback124 = new ClickForwarder(this, 2);
        mCallback123 = new ClickForwarder(this, 1);
        // Must come last, after the listeners exist, because the full pass triggered here attaches
        // mCallback123 and mCallback124 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x80 replaces every pending bit, because the 0x80
                // bit alone already satisfies every mask checked in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The included binding must be invalidated too, or its own views would keep stale values
        // after a full refresh.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the app bar counts as pending here as well, because executeBindings
        // finishes by running the app bar's bindings.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment or viewModel, so a caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((PmallDeliveryDateSelectorScreenFragment) variable);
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
    public void setFragment(@Nullable PmallDeliveryDateSelectorScreenFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 only drives the app bar's fragment through mask 0xa0; the click handlers
            // read mFragment directly when clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeliveryDateSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in all four flow masks, so a new view model re-reads and
            // re-registers every flow.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar gets the same owner, so both bindings collect their flows under one
        // lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to
        // 0x10; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onAppBarChanged((AppBarBackNavigationBinding) object, fieldId);
            case 1 :
                return onAdditionalChargeChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 2 :
                return onDeliveryDateChanged((kotlinx.coroutines.flow.MutableStateFlow<java.time.LocalDate>) object, fieldId);
            case 3 :
                return onCtaEnabledChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 4 :
                return onDeliveryDateValueChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAppBarChanged(AppBarBackNavigationBinding AppBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other fieldId is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdditionalChargeChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> AdditionalCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeliveryDateChanged(kotlinx.coroutines.flow.MutableStateFlow<java.time.LocalDate> DeliveryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCtaEnabledChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> CtaEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeliveryDateValueChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> DeliveryDateValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionAdditionalChargeLabelString = null;
        PmallDeliveryDateSelectorScreenFragment fragment = mFragment;
        java.lang.String additionalChargeValue = null;
        java.lang.String textAppStringscreenDeliveryDateSelectorAdditionalChargeLabelString = null;
        StateFlow<Boolean> ctaEnabled = null;
        boolean ctaEnabledValue = false;
        java.lang.String descriptionDeliveryDateLabelString = null;
        MutableStateFlow<String> deliveryDateValue = null;
        java.lang.String deliveryDateValueString = null;
        LocalDate deliveryDateValueBindDate = null;
        DeliveryDateSelectorViewModel viewModel = mViewModel;
        java.lang.String textAppStringscreenDeliveryDateSelectorDeliveryDateLabelString = null;
        MutableStateFlow<LocalDate> deliveryDate = null;
        MutableStateFlow<String> additionalCharge = null;

        // 0xc2 is full refresh, view model or additional-charge flow. For example, if only that
        // flow emitted, dirtyFlags is 0x2: 0x2 & 0xc2 is nonzero, so the charge text is redone,
        // while 0x2 & 0xc4 is zero, so the date is left alone.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.additionalCharge
                    additionalCharge = viewModel.getAdditionalCharge();
                }
                // Points local field 1 at the current flow; passing null when there is no view
                // model drops the previous observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, additionalCharge);


                if (additionalCharge != null) {
                    // read viewModel.additionalCharge.getValue()
                    additionalChargeValue = additionalCharge.getValue();
                }
                // Java string concatenation turns a null charge value into the text "null"
                // appended to the label.
                textAppStringscreenDeliveryDateSelectorAdditionalChargeLabelString = ((textAdditionalChargeLabel.getResources().getString(R.string.label_screen_delivery_date_selector_additional_charge_label))) + (additionalChargeValue);

                // The content description is only computed and later applied when the build SDK
                // level is at least 4.
                if (getBuildSdkInt() >= 4) {

                    descriptionAdditionalChargeLabelString = textAppStringscreenDeliveryDateSelectorAdditionalChargeLabelString;
                }
        }
        // 0xc4 combines full refresh, view model and the deliveryDate flow (bit 0x4).
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryDate
                    deliveryDate = viewModel.getDeliveryDate();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, deliveryDate);


                if (deliveryDate != null) {
                    // read viewModel.deliveryDate.getValue()
                    deliveryDateValueBindDate = deliveryDate.getValue();
                }
        }
        // 0xc8 combines full refresh, view model and the ctaEnabled flow (bit 0x8).
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ctaEnabled
                    ctaEnabled = viewModel.getCtaEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ctaEnabled);


                // read viewModel.ctaEnabled.getValue(), null counts as false
                ctaEnabledValue = safeUnbox(ctaEnabled != null ? ctaEnabled.getValue() : null);
        }
        // 0xd0 combines full refresh, view model and the deliveryDateValue flow (bit 0x10); this
        // string feeds only the label's content description.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryDateValue
                    deliveryDateValue = viewModel.getDeliveryDateValue();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, deliveryDateValue);


                if (deliveryDateValue != null) {
                    // read viewModel.deliveryDateValue.getValue()
                    deliveryDateValueString = deliveryDateValue.getValue();
                }
                // Same concatenation as the charge label, so a null date string shows as "null".
                textAppStringscreenDeliveryDateSelectorDeliveryDateLabelString = ((textDeliveryDateLabel.getResources().getString(R.string.label_screen_delivery_date_selector_delivery_date_label))) + (deliveryDateValueString);

                if (getBuildSdkInt() >= 4) {

                    descriptionDeliveryDateLabelString = textAppStringscreenDeliveryDateSelectorDeliveryDateLabelString;
                }
        }
        // Only a full refresh sets the title and click listeners; no other change touches them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.appBar.setAppBarTitle(getRoot().getResources().getString(R.string.label_screen_delivery_date_selector_select_date));
            this.buttonCtaApply.setOnClickListener(mCallback123);
            this.buttonCtaCancel.setOnClickListener(mCallback124);
        }
        // 0xa0 is full refresh or a new fragment, which is then passed down to the app bar.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.appBar.setFragment(fragment);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.buttonCtaApply.setEnabled(ctaEnabledValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The visible charge text is the raw flow value, while the label only carries it
            // inside its content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAdditionalCharge, additionalChargeValue);
            if (getBuildSdkInt() >= 4) {
                this.textAdditionalChargeLabel.setContentDescription(descriptionAdditionalChargeLabelString);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The visible date comes from the LocalDate flow, not from the deliveryDateValue
            // string that feeds the accessibility label.
            ViewBinder.setDateText(this.textDeliveryDate, deliveryDateValueBindDate, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.textDeliveryDateLabel.setContentDescription(descriptionDeliveryDateLabelString);
            }
        }
        // Runs the app bar's pending bindings after this binding's own, including the title and
        // fragment just set on it.
        executeBindingsOn(appBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PmallDeliveryDateSelectorScreenFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;


            // Each branch checks for a null fragment first, so a click that arrives before
            // setFragment or after it is cleared does nothing.
            switch (sourceId) {
                case 2: {
                    // fragment != null
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.dispatchEventBus();
                    }
                    break;
                }
                case 1: {
                    // fragment != null
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onApply();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
