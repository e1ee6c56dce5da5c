/*
 * Binds the mailing-address dialog content to a MailingAddressDialogContentViewModel, keeping a
 * checkbox, a delete button, a divider view, a top layout and a title in step with two Boolean
 * state flows on the view model. Each source of change sets a bit in mDirtyFlags: 0x1 for the
 * default-address flow, 0x2 for the edit-address flow, 0x4 for a new view model and 0x8 for a full
 * invalidation. executeBindings takes and clears those bits, then refreshes only the views that
 * depend on them. The checkbox also writes back through an inverse listener, so a tap updates the
 * default-address flow, which marks 0x1 and reruns the binding.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.mailingaddress.MailingAddressDialogContentViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class MailingAddressFormBinding extends DialogMailingAddressContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to fixed slots 6 to 11 of the array that mapBindings fills. Slots 0 to 5
   * are the six views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv_mailing_address, 6);
    sViewsWithIds.put(R.id.btn_import_from_my_contact, 7);
    sViewsWithIds.put(R.id.tv_or_add_new_address, 8);
    sViewsWithIds.put(R.id.container_module_mailing_address_form, 9);
    sViewsWithIds.put(R.id.layout_buttons, 10);
    sViewsWithIds.put(R.id.btn_save, 11);
  }

  /**
   * Copies the checkbox's checked state into viewModel.isDefaultAddress. If the view model or its
   * flow is null, the tap is dropped and the flow keeps its old value.
   */
  private InverseBindingListener checkboxDefaultAddressandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.isDefaultAddress
      //         is viewModel.isDefaultAddress.setValue((java.lang.Boolean) callbackArg_0)
      boolean callbackArg_0 = checkboxDefaultAddress.isChecked();
      // localize variables for thread safety
      // viewModel
      MailingAddressDialogContentViewModel viewModel = mViewModel;
      // viewModel.isDefaultAddress() != null
      boolean viewModelIsDefaultAddressJavaLangBooleanNull = false;
      // viewModel.isDefaultAddress()
      MutableStateFlow<Boolean> viewModelIsDefaultAddress = null;
      // viewModel!= null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelIsDefaultAddress = viewModel.isDefaultAddress();

        viewModelIsDefaultAddressJavaLangBooleanNull = (viewModelIsDefaultAddress) != (null);
        if (viewModelIsDefaultAddressJavaLangBooleanNull) {

          viewModelIsDefaultAddress.setValue((callbackArg_0));
        }
      }
    }
  };

  private long mDirtyFlags = -1L;

  public MailingAddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 12-slot array using sViewsWithIds and view tags. The
    // private constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MailingAddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 for isDefaultAddress and slot 1 for
    // isEditAddress. These match the ids used in executeBindings and onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[4]
        );
    // Tags are cleared on the mapped views. setRootTag then ties the root view to this binding,
    // and invalidateAll schedules the first full bind.
    this.btnDeleteAddress.setTag(null);
    this.checkboxDefaultAddress.setTag(null);
    this.layoutMailingAddressRoot.setTag(null);
    this.layoutTop.setTag(null);
    this.tvAddAddressTitle.setTag(null);
    this.viewBreakerDeleteButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns 0x8 rather than ORing it in. Every mask checked in executeBindings (0xd,
        // 0xe and 0x8) includes 0x8, so a full pass still covers any bits that were pending
        // before.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.viewModel is accepted. Any other id leaves state untouched and returns false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MailingAddressDialogContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MailingAddressDialogContentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is part of both 0xd and 0xe, so a new view model re-reads both flows and moves the
      // flow registrations to the new model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateStateFlowRegistration. Unknown slots return false,
    // so they cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onDefaultAddressChanged((MutableStateFlow<Boolean>) object, fieldId);
      case 1 :
        return onEditAddressChanged((MutableStateFlow<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onDefaultAddressChanged(MutableStateFlow<Boolean> ViewModelIsDefaultAddress, int fieldId) {
    // Only fieldId 0 sets bit 0x1. Returning true lets ViewDataBinding schedule a rebind; any
    // other fieldId is ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onEditAddressChanged(MutableStateFlow<Boolean> ViewModelIsEditAddress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock. A change that arrives during binding then
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MailingAddressDialogContentViewModel viewModel = mViewModel;
    java.lang.String viewModelIsEditAddressTvAddAddressTitleAndroidStringLabelHeadingEditAddressTvAddAddressTitleAndroidStringLabelHeadingAddAddress = null;
    boolean viewModelIsEditAddress = false;
    boolean viewModelIsAddAddress = false;
    boolean viewModelIsDefaultAddress = false;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsDefaultAddress1 = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsEditAddress1 = null;

    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

                // With a null view model the flow stays null, and the registration for slot 0 is
                // dropped. safeUnbox turns the null value into false, so the checkbox ends up
                // unchecked.
                if (viewModel != null) {
                    // read viewModel.isDefaultAddress
                    viewModelIsDefaultAddress1 = viewModel.isDefaultAddress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsDefaultAddress1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDefaultAddress.getValue())
                viewModelIsDefaultAddress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDefaultAddress1 != null ? viewModelIsDefaultAddress1.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditAddress
                    viewModelIsEditAddress1 = viewModel.isEditAddress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsEditAddress1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditAddress.getValue())
                viewModelIsEditAddress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditAddress1 != null ? viewModelIsEditAddress1.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsEditAddress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModelIsEditAddress ? @string/label_heading_edit_address : @string/label_heading_add_address
                viewModelIsEditAddressTvAddAddressTitleAndroidStringLabelHeadingEditAddressTvAddAddressTitleAndroidStringLabelHeadingAddAddress = tvAddAddressTitle.getResources().getString(viewModelIsEditAddress ? R.string.label_heading_edit_address : R.string.label_heading_add_address);

                // read !viewModelIsEditAddress
                viewModelIsAddAddress = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsEditAddress);
        }
    }
    // Example: when isEditAddress emits true, bit 0x2 is set. The delete button and its divider
    // become visible, layoutTop is hidden, and the title uses label_heading_edit_address. False
    // gives the reverse, with label_heading_add_address.
    if ((dirtyFlags & 0xeL) != 0) {
        ViewBinder.setVisible(this.btnDeleteAddress, viewModelIsEditAddress);
        ViewBinder.setVisible(this.layoutTop, viewModelIsAddAddress);
        TextViewBindingAdapter.setText(this.tvAddAddressTitle, viewModelIsEditAddressTvAddAddressTitleAndroidStringLabelHeadingEditAddressTvAddAddressTitleAndroidStringLabelHeadingAddAddress);
        ViewBinder.setVisible(this.viewBreakerDeleteButton, viewModelIsEditAddress);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Setting the checkbox fires the inverse listener, which writes the same value back. A
        // MutableStateFlow does not emit an equal value, so this does not loop.
        CompoundButtonBindingAdapter.setChecked(this.checkboxDefaultAddress, viewModelIsDefaultAddress);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The inverse listener is attached only on a full pass (0x8), which happens at
        // construction and on invalidateAll.
        CompoundButtonBindingAdapter.setListeners(this.checkboxDefaultAddress, null, checkboxDefaultAddressandroidCheckedAttrChanged);
    }
  }
}
