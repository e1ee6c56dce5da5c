/*
 * Binds the floral content dialog layout to a LocalFloralDialogViewModel whose popup content is a
 * MutableStateFlow of ContentResponse.Entry. setViewModel and changes to that flow set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the flags,
 * re-registers the flow in local field slot 0, reads the current entry, and pushes the headers, up
 * to seven bullet items, the markdown and two section visibilities into the views. A click on the
 * learn-more button goes through a ClickForwarder back into _internalCallbackOnClick, which calls
 * onLearnMoreClicked on the current view model. Every read and write of the flags is synchronized
 * on the binding.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.cart.model.ContentResponse;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.g2e7a4aa4.contenthost.LocalFloralDialogViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public class HealthSafetyBinding extends LocalFloralContentBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FlexboxLayout mFlexboxRoot;
    @NonNull
    private final TextView mBullets10;
    @NonNull
    private final TextView mBullets11;
    @NonNull
    private final TextView mBullets12;
    @NonNull
    private final TextView mBullets5;
    @NonNull
    private final TextView mBullets6;
    @NonNull
    private final TextView mBullets7;
    @NonNull
    private final TextView mHealthSafetyHeader;
    @NonNull
    private final TextView mHealthSafetyMarkdown;
    @NonNull
    private final MaterialButton mLearnMoreButton;
    @NonNull
    private final TextView mMainHeader;
    @NonNull
    private final View.OnClickListener mLearnMoreCallback;
    // Bit 1: popup content flow, bit 2: view model, bit 4: full rebind.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two ids get slots 17 and 18, which are handed to the base constructor as the call
        // icon and the markdown container.
        sViewsWithIds.put(R.id.icon_call_us, 17);
        sViewsWithIds.put(R.id.ll_main_markdown_cp, 18);
    }

    public HealthSafetyBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 19 slots: slot 0 is the FlexboxLayout root, and slots 1 to 18 hold the tagged views and
        // the two id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
        return;
    }

    private HealthSafetyBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The third argument, 1, is the number of local observable fields. It matches the single
        // popup-content flow that executeBindings registers in slot 0.
        super(dataBindingComponent, view, 1, (ConstraintLayout) bindings[2], (ImageView) bindings[17], (LinearLayout) bindings[13], (LinearLayout) bindings[18], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4]);
        // -1 sets every bit, including bit 4, so the first pass binds all content and attaches the
        // click listener.
        this.mDirtyFlags = -1L;
        this.clAlertMarkdown.setTag(null);
        this.llHealthSafety.setTag(null);
        this.mFlexboxRoot = (FlexboxLayout) bindings[0];
        this.mFlexboxRoot.setTag(null);
        this.mMainHeader = (TextView) bindings[1];
        this.mMainHeader.setTag(null);
        this.mBullets10 = (TextView) bindings[10];
        this.mBullets10.setTag(null);
        this.mBullets11 = (TextView) bindings[11];
        this.mBullets11.setTag(null);
        this.mBullets12 = (TextView) bindings[12];
        this.mBullets12.setTag(null);
        this.mHealthSafetyHeader = (TextView) bindings[14];
        this.mHealthSafetyHeader.setTag(null);
        this.mHealthSafetyMarkdown = (TextView) bindings[15];
        this.mHealthSafetyMarkdown.setTag(null);
        this.mLearnMoreButton = (MaterialButton) bindings[16];
        this.mLearnMoreButton.setTag(null);
        this.mBullets5 = (TextView) bindings[5];
        this.mBullets5.setTag(null);
        this.mBullets6 = (TextView) bindings[6];
        this.mBullets6.setTag(null);
        this.mBullets7 = (TextView) bindings[7];
        this.mBullets7.setTag(null);
        this.textBullet318f.setTag(null);
        this.textBullet3Cp.setTag(null);
        this.textNote.setTag(null);
        this.tvMainMarkdown18f.setTag(null);
        this.setRootTag(view);
        // The listener is created once here and reports source id 1. It is only attached in
        // executeBindings when the full-rebind bit is set.
        this.mLearnMoreCallback = new ClickForwarder(this, 1);
        this.invalidateAll();
        return;
    }

    private boolean onPopupContentChanged(MutableStateFlow<ContentResponse.Entry> entry, int fieldId) {
        // Only whole-object notifications (BR._all) mark the content dirty; any other field id is
        // reported as not handled.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls inside mask 7, which is the mask executeBindings tests before it
            // recomputes every content value.
            this.mDirtyFlags |= 1;

            return true;
        }
    }

    @Override  // ClickForwarder$ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // The view model is read at click time, so a model set after the listener was attached
        // still receives the click; when it is null the click does nothing.
        LocalFloralDialogViewModel localFloralDialogViewModel = this.mViewModel;
        if(localFloralDialogViewModel != null) {
            localFloralDialogViewModel.onLearnMoreClicked();
        }

        return;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        LocalFloralDialogViewModel localFloralDialogViewModel;
        List<String> bulletList;
        ContentResponse.HealthSafetyMeasures healthSafetyMeasures;
        ContentResponse.HolidaySeasonShippingPartnersAlert shippingAlert;
        String bulletItem4;
        String bulletItem5;
        String bulletItem6;
        String bulletItem0;
        String bulletItem3;
        boolean isEmpty;
        int displayHealthMeasures;
        int healthSafetyVisibility;
        int alertVisibility;
        ContentResponse.Entry entryValue;
        String bulletItem1;
        String bulletItem2;
        String healthSafetyHeader;
        String mainHeader;
        String alertMarkdown;
        String healthSafetyMarkdown;
        String mainMarkdown;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        localFloralDialogViewModel = this.mViewModel;
        // Mask 7 is the content, view-model and full-rebind bits together. When none is set, the
        // placeholders only satisfy definite assignment, because the view updates below are
        // guarded by the same mask.
        if((dirtyFlags & 7) == 0) {
            alertMarkdown = null;
            mainHeader = null;
            bulletItem6 = null;
            bulletItem5 = null;
            bulletItem4 = null;
            bulletItem3 = null;
            bulletItem2 = null;
            bulletItem1 = null;
            bulletItem0 = null;
            healthSafetyHeader = null;
            healthSafetyMarkdown = null;
            mainMarkdown = null;
            displayHealthMeasures = 0;
            healthSafetyVisibility = 0;
            alertVisibility = 0;
        }
        else {
            MutableStateFlow<ContentResponse.Entry> field_popup_content = localFloralDialogViewModel == null ? null : localFloralDialogViewModel.getPopupContent();
            // Registration is redone on each pass, so slot 0 follows the current view model's
            // flow; a null flow leaves the slot without an observed flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, field_popup_content);
            // A missing view model or flow gives a null entry, which turns every text below into
            // null.
            entryValue = field_popup_content == null ? null : field_popup_content.getValue();
            if(entryValue != null) {
                bulletList = entryValue.getBulletItems();
                healthSafetyMeasures = entryValue.getHealthSafetyMeasures();
                shippingAlert = entryValue.getHolidaySeasonShippingPartnersAlert();
                mainHeader = entryValue.getMainHeader();
                mainMarkdown = entryValue.getMainMarkdown();
            }
            else {
                mainMarkdown = null;
                mainHeader = null;
                healthSafetyMeasures = null;
                shippingAlert = null;
                bulletList = null;
            }
            if(bulletList != null) {
                // getFromList returns null for an index outside the list. For example, a
                // three-item list fills items 0 to 2 and leaves items 3 to 6 null.
                bulletItem0 = ViewDataBinding.getFromList(bulletList, 0);
                bulletItem5 = ViewDataBinding.getFromList(bulletList, 5);
                bulletItem3 = ViewDataBinding.getFromList(bulletList, 3);
                bulletItem6 = ViewDataBinding.getFromList(bulletList, 6);
                bulletItem1 = ViewDataBinding.getFromList(bulletList, 1);
                bulletItem4 = ViewDataBinding.getFromList(bulletList, 4);
                bulletItem2 = ViewDataBinding.getFromList(bulletList, 2);
            }
            else {
                bulletItem0 = null;
                bulletItem1 = null;
                bulletItem2 = null;
                bulletItem3 = null;
                bulletItem4 = null;
                bulletItem5 = null;
                bulletItem6 = null;
            }
            // A present HealthSafetyMeasures object supplies both texts; either text may still be
            // null.
            if(healthSafetyMeasures != null) {
                healthSafetyHeader = healthSafetyMeasures.getHealthSafetyHeader();
                healthSafetyMarkdown = healthSafetyMeasures.getHealthSafetyMarkdown();
            }
            else {
                healthSafetyHeader = null;
                healthSafetyMarkdown = null;
            }
            displayHealthMeasures = healthSafetyMeasures == null ? 0 : 1;
            if((dirtyFlags & 7) != 0) {
                dirtyFlags = displayHealthMeasures != 0 ? dirtyFlags | 64 : dirtyFlags | 32;
            }

            alertMarkdown = null;
            if(shippingAlert != null) {
                alertMarkdown = shippingAlert.getAlertMarkdown();
            }
            // 0 is VISIBLE and 8 is GONE. The health section is shown whenever the measures object
            // exists, even if its header and markdown are null.
            healthSafetyVisibility = displayHealthMeasures != 0 ? 0 : 8;
            // TextUtils.isEmpty treats both null and "" as empty. For example, a null shipping
            // alert leaves alertMarkdown null, so isEmpty is true and the alert box gets
            // visibility 8 (GONE).
            isEmpty = TextUtils.isEmpty(alertMarkdown);
            if((dirtyFlags & 7) != 0) {
                dirtyFlags = isEmpty ? dirtyFlags | 16 : dirtyFlags | 8;
            }

            alertVisibility = isEmpty ? 8 : 0;
        }

        if((dirtyFlags & 7) != 0) {
            this.clAlertMarkdown.setVisibility(alertVisibility);
            this.llHealthSafety.setVisibility(healthSafetyVisibility);
            TextViewBindingAdapter.setText(this.mMainHeader, mainHeader);
            // Views 10 to 12 show items 4 to 6 through the bullet formatter, and views 5 to 7 show
            // items 0 to 2.
            ViewBinder.setBulletList(this.mBullets10, bulletItem4);
            ViewBinder.setBulletList(this.mBullets11, bulletItem5);
            ViewBinder.setBulletList(this.mBullets12, bulletItem6);
            ViewBinder.setMarkdown(this.mHealthSafetyHeader, healthSafetyHeader);
            ViewBinder.setMarkdown(this.mHealthSafetyMarkdown, healthSafetyMarkdown);
            // Item 0 is set as plain text, while items 1 and 2 go through setBulletList.
            TextViewBindingAdapter.setText(this.mBullets5, bulletItem0);
            ViewBinder.setBulletList(this.mBullets6, bulletItem1);
            ViewBinder.setBulletList(this.mBullets7, bulletItem2);
            // Item 3 is bound twice: through the bullet formatter to one view and as plain text to
            // another.
            ViewBinder.setBulletList(this.textBullet318f, bulletItem3);
            TextViewBindingAdapter.setText(this.textBullet3Cp, bulletItem3);
            ViewBinder.setMarkdown(this.textNote, alertMarkdown);
            ViewBinder.setMarkdown(this.tvMainMarkdown18f, mainMarkdown);
        }

        // Bit 4 is only set by invalidateAll and the initial -1, so the listener is attached on
        // full rebinds only.
        if((dirtyFlags & 4) != 0) {
            this.mLearnMoreButton.setOnClickListener(this.mLearnMoreCallback);
        }

        return;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced with the full-rebind bit alone. Because 4 lies inside mask 7,
            // all content is still recomputed.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
        return;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so notifications for any other slot are ignored.
        return localFieldId != 0 ? false : this.onPopupContentChanged((MutableStateFlow<ContentResponse.Entry>)object, fieldId);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        switch(variableId) {
            case BR.viewModel: {
                // The cast throws ClassCastException if the variable is not a
                // LocalFloralDialogViewModel.
                this.setViewModel(((LocalFloralDialogViewModel)variable));
                handled = true;
                break;
            }
            default: {
                handled = false;
            }
        }

        return handled;
    }

    @Override  // LocalFloralContentBinding
    public void setViewModel(@Nullable LocalFloralDialogViewModel localFloralDialogViewModel) {
        this.mViewModel = localFloralDialogViewModel;
        synchronized(this) {
            // Bit 2 lies inside mask 7, so the next pass re-registers the new model's flow and
            // rebinds all content.
            this.mDirtyFlags |= 2;
        }

        // Observers of this binding's viewModel property are told about the change before the
        // rebind is scheduled.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return;
    }
}
