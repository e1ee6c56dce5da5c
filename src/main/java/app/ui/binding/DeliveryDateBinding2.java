/*
 * Binds a delivery-date layout to a ModifyOrderDateViewModel and a save click listener, and keeps
 * three state flows of the view model observed. Setters and flow callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. Each flow is registered under a local field
 * id (0, 1 or 2) that onFieldChange maps back to its dirty bit, so those ids must match in both
 * places.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.shell.browser.view.ui.controls.bookmarks.ModifyOrderDateViewModel;

import java.time.LocalDate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class DeliveryDateBinding2
  extends ModifyOrderDateBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits of pending work: 0x1 is the selected-date flow, 0x2 the ctaEnabled flow, 0x4 the
   * delivery-date text flow, 0x8 the save listener, 0x10 the view model and 0x20 a full
   * invalidate. The field starts with every bit set, but the constructor's invalidateAll replaces
   * that with 0x20.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final MaterialButton mboundView4;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_modified_delivery_date_title, 5);
    sViewsWithIds.put(R.id.nsv_recipient_address, 6);
  }
  
  public DeliveryDateBinding2(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings fills a 7-slot array: indices 0 to 4 come from tagged views and 5 to 6 from
    // sViewsWithIds. The private constructor reads the views back by those indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  private DeliveryDateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 3 is the number of observed local fields, one for each flow id handled in onFieldChange.
    super(bindingComponent, root, 3, (NestedScrollView)bindings[6], (TextView)bindings[5], (CalendarView)bindings[1]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((TextView)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((MaterialButton)bindings[4]);
    this.mboundView4.setTag(null);
    this.viewCalendar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onSelectedDeliveryDateChange(MutableStateFlow<LocalDate> selectedDeliveryDate, int fieldId)
  {
    // Only a whole-object change (BR._all) counts. Returning true lets the base class schedule a
    // rebind, and returning false ignores the event.
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handler for local field 1, the ctaEnabled flow.
   */
  private boolean onViewModelModifiedDeliveryDateGetValue(StateFlow<Boolean> ctaEnabled, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  private boolean onViewModelModifiedDeliveryDateValue(MutableStateFlow<String> deliveryDateValue, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are read and cleared under the lock, so a change that arrives while views are
      // being updated sets fresh bits for the next pass and is not lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    View.OnClickListener onSaveClicked = this.mOnSaveClicked;
    ModifyOrderDateViewModel viewModel = this.mViewModel;
    boolean ctaEnabledValue = false;
    LocalDate selectedDeliveryDateValue = null;
    String deliveryDateDescription = null;
    // 0x37 covers every bit that involves the view model or its flows, so a listener-only change
    // (0x8) skips these reads. For example, after setViewModel the flags are 0x10, which matches
    // 0x31, 0x32 and 0x34, so all three flows are registered again and read.
    if ((dirtyFlags & 0x37) != 0L)
    {
      if ((dirtyFlags & 0x31) != 0L)
      {
        MutableStateFlow<LocalDate> selectedDeliveryDate = null;
        if (viewModel != null) {
          selectedDeliveryDate = viewModel.getSelectedDeliveryDate();
        }
        // Moves the observation for field 0 onto the current flow, so replacing the view model
        // stops listening to the old flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedDeliveryDate);
        if (selectedDeliveryDate != null) {
          selectedDeliveryDateValue = selectedDeliveryDate.getValue();
        }
      }
      if ((dirtyFlags & 0x32) != 0L)
      {
        StateFlow<Boolean> ctaEnabled = null;
        if (viewModel != null) {
          ctaEnabled = viewModel.getCtaEnabled();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ctaEnabled);
        Boolean ctaEnabledBoxed = null;
        if (ctaEnabled != null) {
          ctaEnabledBoxed = ctaEnabled.getValue();
        }
        // safeUnbox turns a missing value into false, so the save button stays disabled until
        // ctaEnabled reports true.
        ctaEnabledValue = ViewDataBinding.safeUnbox(ctaEnabledBoxed);
      }
      if ((dirtyFlags & 0x34) != 0L)
      {
        MutableStateFlow<String> deliveryDateValue = null;
        if (viewModel != null) {
          deliveryDateValue = viewModel.getDeliveryDateValue();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, deliveryDateValue);
        String deliveryDateText = null;
        if (deliveryDateValue != null) {
          deliveryDateText = deliveryDateValue.getValue();
        }
        // The accessibility text is the label resource followed directly by the flow's text; no
        // separator is added.
        deliveryDateDescription = this.mboundView2.getResources().getString(R.string.label_screen_delivery_date_selector_delivery_date_label) + deliveryDateText;
      }
    }
    if ((0x34 & dirtyFlags) != 0L) {
      if (getBuildSdkInt() >= 4) {
        this.mboundView2.setContentDescription(deliveryDateDescription);
      }
    }
    if ((0x31 & dirtyFlags) != 0L) {
      ViewBinder.setDateText(this.mboundView3, selectedDeliveryDateValue, null);
    }
    if ((dirtyFlags & 0x32) != 0L) {
      this.mboundView4.setEnabled(ctaEnabledValue);
    }
    // The listener is attached again only when it changed (0x8) or on a full invalidate (0x20),
    // not when the view model or a flow changes.
    if ((dirtyFlags & 0x28) != 0L) {
      this.mboundView4.setOnClickListener(onSaveClicked);
    }
    if ((dirtyFlags & 0x30) != 0L)
    {
      // The calendar adapter runs again only when the view model is replaced or everything is
      // invalidated, not when a flow emits.
      ViewBindingAdapters.onDateSelected(this.viewCalendar, viewModel, null);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning instead of OR-ing is enough, because 0x20 on its own matches every mask in
      // executeBindings.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default: 
      return false;
    case 0: 
      // Local ids 0 to 2 match the ids passed to updateStateFlowRegistration in executeBindings.
      // Any other id is ignored.
      return onSelectedDeliveryDateChange((MutableStateFlow)object, fieldId);
    case 1: 
      return onViewModelModifiedDeliveryDateGetValue((StateFlow)object, fieldId);
    case 2: 
      return onViewModelModifiedDeliveryDateValue((MutableStateFlow)object, fieldId);
    }
  }
  
  @Override
  public void setOnSaveClicked(View.OnClickListener onSaveClicked)
  {
    this.mOnSaveClicked = onSaveClicked;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BR.onSaveClicked);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true only for the two variables this layout declares, so a caller can tell that an
    // unknown id was not applied.
    if (variableId == BR.onSaveClicked)
    {
      setOnSaveClicked((View.OnClickListener)variable);
    }
    else
    {
      if (variableId != BR.viewModel) {
        return false;
      }
      setViewModel((ModifyOrderDateViewModel)variable);
    }
    return true;
  }
  
  @Override
  public void setViewModel(ModifyOrderDateViewModel viewModel)
  {
    // Bit 0x10 makes the next pass read and register all three flows of the new view model and
    // rebind the calendar.
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
