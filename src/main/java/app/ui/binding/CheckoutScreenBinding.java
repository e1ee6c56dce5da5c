/*
 * Keeps the checkout screen's visibility bindings in step with a CheckoutViewModel by observing
 * two Boolean state flows on it. setViewModel, invalidateAll and onFieldChange each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. Bit 0x1 stands for the passportIncluded flow, 0x2 for the
 * hasCartItems flow, 0x4 for the view model itself and 0x8 for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.checkout.CheckoutViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CheckoutScreenBinding extends QuickPayCheckoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots in the array filled by mapBindings; slots 4 to 11 are found by ID,
   * while slots 0 to 3 are not listed and are located through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_app_bar, 4);
    sViewsWithIds.put(R.id.scroll_checkout, 5);
    sViewsWithIds.put(R.id.container_payment_information, 6);
    sViewsWithIds.put(R.id.container_promotions, 7);
    sViewsWithIds.put(R.id.container_module_cart_summary, 8);
    sViewsWithIds.put(R.id.text_payment_terms_and_conditions, 9);
    sViewsWithIds.put(R.id.container_button, 10);
    sViewsWithIds.put(R.id.button_paypal, 11);
  }

  private final CoordinatorLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public CheckoutScreenBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 12-slot array, indexes 0 to 11, which the private constructor casts into
    // typed view references.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CheckoutScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, matching the registration ids 0 and 1 used in
    // executeBindings and onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[11]
        , (FragmentContainerView) bindings[4]
        , (ConstraintLayout) bindings[10]
        , (FragmentContainerView) bindings[3]
        , (FragmentContainerView) bindings[8]
        , (FragmentContainerView) bindings[2]
        , (FragmentContainerView) bindings[6]
        , (FragmentContainerView) bindings[7]
        , (NestedScrollView) bindings[5]
        , (AnnotatedTextView) bindings[9]
        , (TextView) bindings[1]
        );
    // Removes the lookup tags from the views that carry expressions once they have been mapped;
    // setRootTag then links the root to this binding.
    this.containerDeliveryDetails.setTag(null);
    this.containerPassportAdded.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textReviewOrderTitle.setTag(null);
    setRootTag(root);
    // Schedules a first full pass, so the views get values even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x8 falls inside both the 0xd and 0xe masks, so the next pass
      // reads both flows and also reaches the accessibility step.
      this.mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller the variable is not part of this
    // layout.
    if (BR.viewModel == variableId) {
      setViewModel((CheckoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CheckoutViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both masks, so a new view model, or null, causes both flows to be re-read and
      // re-registered on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateStateFlowRegistration: 0 for passportIncluded, 1 for
    // hasCartItems; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onPassportIncludedChanged((MutableStateFlow<Boolean>) object, fieldId);
      case 1 :
        return onHasCartItemsChanged((MutableStateFlow<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onPassportIncludedChanged(MutableStateFlow<Boolean> PassportIncluded, int fieldId) {
    boolean result = true;
    // Field id 0 signals a new value on the observed flow; only that case marks the binding dirty
    // and returns true.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      default : {
        result = false;
        break;
      }
    }
    return result;
  }

  private boolean onHasCartItemsChanged(MutableStateFlow<Boolean> HasCartItems, int fieldId) {
    boolean result = true;
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      default : {
        result = false;
        break;
      }
    }
    return result;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a flow change arriving while views are updated sets
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean hasCartItems = null;
    CheckoutViewModel viewModel = mViewModel;
    boolean viewModelHasCartItemsGetVar = false;
    boolean viewModelPassportIncludedGet = false;
    MutableStateFlow<Boolean> viewModelPassportIncluded = null;
    Boolean viewModelPassportIncludedAndroidxFlowStateFlowGetValue1 = null;
    MutableStateFlow<Boolean> viewModelHasCartItems1 = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is 0x1, 0x4 and 0x8 combined. For example, a passportIncluded emission sets only 0x1,
      // which passes this test but fails the 0xe test below, so hasCartItems is neither re-read
      // nor rebound.
      if ((dirtyFlags & 0xdL) != 0) {


        if (viewModel != null) {
          // read viewModel.passportIncluded
          viewModelPassportIncluded = viewModel.getPassportIncluded();
        }
        // Registers this binding on the current flow under id 0, replacing any earlier flow; with
        // no view model it passes null, so no flow stays observed.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPassportIncluded);


        if (viewModelPassportIncluded != null) {
          // read viewModel.passportIncluded.getValue()
          viewModelPassportIncludedAndroidxFlowStateFlowGetValue1 = viewModelPassportIncluded.getValue();
        }

        // read safeUnbox(viewModel.passportIncluded.getValue())
        viewModelPassportIncludedGet = safeUnbox(viewModelPassportIncludedAndroidxFlowStateFlowGetValue1);
      }
      if ((dirtyFlags & 0xeL) != 0) {


        if (viewModel != null) {
          // read viewModel.hasCartItems
          viewModelHasCartItems1 = viewModel.getHasCartItems();
        }
        // The same registration as above, under id 1, so hasCartItems emissions reach
        // onHasCartItemsChanged.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasCartItems1);


        if (viewModelHasCartItems1 != null) {
          // read viewModel.hasCartItems.getValue()
          hasCartItems = viewModelHasCartItems1.getValue();
        }

        // read safeUnbox(viewModel.hasCartItems.getValue())
        viewModelHasCartItemsGetVar = safeUnbox(hasCartItems);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      ViewBinder.setVisible(this.containerDeliveryDetails, viewModelHasCartItemsGetVar);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      ViewBinder.setVisible(this.containerPassportAdded, viewModelPassportIncludedGet);
    }
    // Only invalidateAll sets 0x8, so setHeadingForAccessibility runs on a full invalidation and
    // never on a flow change or a view model change alone.
    if ((dirtyFlags & 0x8L) != 0) {

      ViewBinder.setHeadingForAccessibility(this.textReviewOrderTitle, true);
    }
  }
}
