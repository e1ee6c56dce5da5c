/*
 * Binds a loyalty-program screen to a PassportLoyaltyViewModel, showing or hiding its sections by
 * membership and filling the summary text with a renewal price. setViewModel and the three
 * StateFlow listeners record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views each bit touches.
 * The bits are 0x1 for the member flow, 0x2 for the renew price, 0x4 for the second member flow,
 * 0x8 for a new view model and 0x10 for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.passport.viewmodel.PassportLoyaltyViewModel;

public class PassportProgramBinding extends PassportLoyaltyLandingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the four view ids that have no binding expression to slots 11 to 14 of the bindings
    // array, which the private constructor then hands to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_app_bar, 11);
    sViewsWithIds.put(R.id.container_ways_to_earn, 12);
    sViewsWithIds.put(R.id.container_perks, 13);
    sViewsWithIds.put(R.id.container_faq, 14);
  }

  @NonNull
  private final TextView textLabelFirst;
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  private final TextView textLabelSecond;
  // binding
  private long mDirtyFlags = -1l;

  /**
   * mapBindings walks the root view into a 15-slot array: slot 0 is the root, slots 1 to 10 are
   * the bound views and slots 11 to 14 come from sViewsWithIds.
   */
  public PassportProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        15, sIncludes, sViewsWithIds));
  }

  /**
   * The 3 passed to super is the number of listener slots that onFieldChange and
   * updateStateFlowRegistration index as 0, 1 and 2.
   */
  private PassportProgramBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Add'l view objects
    super(bindingComponent, root, 3, (androidx.fragment.app.FragmentContainerView) bindings[11],
        (androidx.fragment.app.FragmentContainerView) bindings[3],
        (androidx.fragment.app.FragmentContainerView) bindings[6],
        (androidx.fragment.app.FragmentContainerView) bindings[14],
        (androidx.fragment.app.FragmentContainerView) bindings[4],
        (androidx.fragment.app.FragmentContainerView) bindings[13],
        (androidx.fragment.app.FragmentContainerView) bindings[2],
        (androidx.fragment.app.FragmentContainerView) bindings[5],
        (androidx.fragment.app.FragmentContainerView) bindings[1],
        (androidx.fragment.app.FragmentContainerView) bindings[12],
        (app.ui.datepicker.AnnotatedTextView) bindings[10],
        (app.ui.datepicker.AnnotatedTextView) bindings[8]);
    // Clears the tags that mapBindings used to find each bound view, so they no longer hold layout
    // markers.
    this.containerEnrollmentBanner.setTag(null);
    this.containerFamilyOfBrands.setTag(null);
    this.containerHowItWorks.setTag(null);
    this.containerTierStatus.setTag(null);
    this.containerTopProductsCarousel.setTag(null);
    this.containerUserBar.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textLabelFirst = (android.widget.TextView) bindings[7];
    this.textLabelFirst.setTag(null);
    this.textLabelSecond = (android.widget.TextView) bindings[9];
    this.textLabelSecond.setTag(null);
    this.textSalesShippingTerms.setTag(null);
    this.textSummary.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so every view is set even before a view model is supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags, because 0x10 alone is part of every mask in
      // executeBindings and so forces all blocks to run.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from any setter or listener until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted and any other id returns false; a variable of another type
    // fails the cast with a ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((PassportLoyaltyViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PassportLoyaltyViewModel ViewModel) {
    // Sets 0x8, which is part of all three masks in executeBindings, so a new view model re-reads
    // all three flows and re-registers their listeners.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the registrations in executeBindings: 0 is the member flow, 1 the
    // renew price and 2 the second read of the member flow.
    switch (localFieldId) {
      case 0:
        return onPassportMemberChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object,
            fieldId);
      case 1:
        return onPassportRenewPriceChanged(
            (kotlinx.coroutines.flow.StateFlow<java.lang.Double>) object, fieldId);
      case 2:
        return onPassportMemberSecondaryChanged(
            (kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onPassportMemberChanged(
      kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPassportMember, int fieldId) {
    // Only a whole-value change (BR._all) marks the flow dirty; any other field id is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onPassportRenewPriceChanged(
      kotlinx.coroutines.flow.StateFlow<java.lang.Double> ViewModelPassportRenewPrice,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onPassportMemberSecondaryChanged(
      kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPassportMemberSecondary,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
      // during binding sets new bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PassportLoyaltyViewModel viewModel = mViewModel;
    boolean viewModelPassportMemberGetValue = false;
    double viewModelPassportRenewPriceGetValueDouble = 0.0;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelPassportMember = null;
    java.lang.Boolean viewModelPassportMemberGetValue1 = null;
    boolean viewModelPassportMemberSecondaryGetValueViewModelPassportMember = false;
    boolean viewModelPassportRenewPriceGetValueViewModelPassportRenewPrice = false;
    boolean viewModelPassportMemberViewModelPassportMember = false;
    java.lang.Double viewModelPassportRenewPriceGetValue1 = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelPassportMemberSecondary = null;
    java.lang.String viewModelPassportRenewPriceJavaLangObjectNullViewModelPassportRenewPriceGetValueViewModelPassportRenewPriceViewModelPassportRenewPriceGetValueDouble = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.Double> viewModelPassportRenewPrice = null;
    java.lang.Boolean viewModelPassportMemberSecondaryGetValue1 = null;

    // 0x1f is the union of all five dirty bits, so the reads below are skipped when nothing
    // relevant changed.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is 0x10, 0x8 and 0x1: a full invalidation, a new view model or a new member value.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.passportMember
          viewModelPassportMember = viewModel.isPassportMember();
        }
        // Swaps slot 0 to the current flow; with a null view model it registers null and the
        // member value stays null.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPassportMember);


        if (viewModelPassportMember != null) {
          // read viewModel.passportMember.getValue()
          viewModelPassportMemberGetValue1 = viewModelPassportMember.getValue();
        }


        // safeUnbox turns a null flow value into false, so a missing view model or value is
        // treated as a non-member and the inverse flag becomes true.
        viewModelPassportMemberViewModelPassportMember = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPassportMemberGetValue1);
        // read !viewModel.passportMember
        viewModelPassportMemberGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelPassportMemberViewModelPassportMember);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.passportRenewPrice
          viewModelPassportRenewPrice = viewModel.getPassportRenewPrice();
        }
        // Slot 1 follows the price flow, so a price change sets 0x2 and only the summary text is
        // rebuilt.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPassportRenewPrice);


        if (viewModelPassportRenewPrice != null) {
          // read viewModel.passportRenewPrice.getValue()
          viewModelPassportRenewPriceGetValue1 = viewModelPassportRenewPrice.getValue();
        }


        // read (viewModel.passportRenewPrice.getValue()) != (null)
        viewModelPassportRenewPriceGetValueViewModelPassportRenewPrice = (viewModelPassportRenewPriceGetValue1) != (null);
        // The 0x40 and 0x20 bits only record which side of the null check was taken and live only
        // in this local copy of the flags.
        if ((dirtyFlags & 0x1aL) != 0) {
          if (viewModelPassportRenewPriceGetValueViewModelPassportRenewPrice) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
      }
      // Slot 2 reads isPassportMember again through its own listener slot, and only
      // containerTopProductsCarousel depends on it.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.passportMember
          viewModelPassportMemberSecondary = viewModel.isPassportMember();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPassportMemberSecondary);


        if (viewModelPassportMemberSecondary != null) {
          // read viewModel.passportMember.getValue()
          viewModelPassportMemberSecondaryGetValue1 = viewModelPassportMemberSecondary.getValue();
        }


        viewModelPassportMemberSecondaryGetValueViewModelPassportMember = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPassportMemberSecondaryGetValue1);
      }
    }
    // A null price falls back to 29.99; for example a flow value of 39.5 is passed to the string
    // as 39.5, while null passes 29.99.
    if ((dirtyFlags & 0x1aL) != 0) {

      // read (viewModel.passportRenewPrice.getValue()) != (null) ? viewModel.passportRenewPrice.getValue() : 29.99
      viewModelPassportRenewPriceGetValueDouble = (viewModelPassportRenewPriceGetValueViewModelPassportRenewPrice) ? (viewModelPassportRenewPriceGetValue1) : (29.99);


      // The price is formatted into the program-rules string through the resources of textSummary,
      // and that text is later shown as HTML.
      viewModelPassportRenewPriceJavaLangObjectNullViewModelPassportRenewPriceGetValueViewModelPassportRenewPriceViewModelPassportRenewPriceGetValueDouble = this.textSummary.getResources().getString(R.string.copy_screen_passport_program_rules, viewModelPassportRenewPriceGetValueDouble);
    }
    // Non-members see the enrollment, brand, how-it-works, label, terms and summary views, and
    // members see the tier status and user bar; exactly one of the two groups is visible.
    if ((dirtyFlags & 0x19L) != 0) {

      ViewBinder.setVisible(this.containerEnrollmentBanner, viewModelPassportMemberGetValue);
      ViewBinder.setVisible(this.containerFamilyOfBrands, viewModelPassportMemberGetValue);
      ViewBinder.setVisible(this.containerHowItWorks, viewModelPassportMemberGetValue);
      ViewBinder.setVisible(this.containerTierStatus, viewModelPassportMemberViewModelPassportMember);
      ViewBinder.setVisible(this.containerUserBar, viewModelPassportMemberViewModelPassportMember);
      ViewBinder.setVisible(this.textLabelFirst, viewModelPassportMemberGetValue);
      ViewBinder.setVisible(this.textLabelSecond, viewModelPassportMemberGetValue);
      ViewBinder.setVisible(this.textSalesShippingTerms, viewModelPassportMemberGetValue);
      ViewBinder.setVisible(this.textSummary, viewModelPassportMemberGetValue);
    }
    // 0x1c is 0x10, 0x8 and 0x4, so the carousel follows only the second member flow.
    if ((dirtyFlags & 0x1cL) != 0) {

      ViewBinder.setVisible(this.containerTopProductsCarousel, viewModelPassportMemberSecondaryGetValueViewModelPassportMember);
    }
    // Runs after the visibility block, so textSummary gets its text whether or not it is shown.
    if ((dirtyFlags & 0x1aL) != 0) {

      ViewBinder.setHtmlText(this.textSummary, viewModelPassportRenewPriceJavaLangObjectNullViewModelPassportRenewPriceGetValueViewModelPassportRenewPriceViewModelPassportRenewPriceGetValueDouble);
    }
  }
}
