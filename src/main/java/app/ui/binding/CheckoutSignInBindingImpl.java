/*
 * Binds the checkout sign-in section: its root is shown only while the checkout view model's
 * isLoggedIn flow does not hold true, and its button gets a text link built from a string
 * resource. Changes pile up as bits in mDirtyFlags: bit 1 is the flow's value, bit 2 the view
 * model and bit 4 full invalidation. setViewModel and onFieldChange set bits. executeBindings then
 * consumes all bits in one pass, reads the flow, registers it as observed slot 0 and pushes its
 * value to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.checkout.CheckoutViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class CheckoutSignInBindingImpl extends CheckoutSignInBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Every read and write of this field happens inside synchronized(this), so setters and
   * executeBindings see one consistent set of bits.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public CheckoutSignInBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 2 views, with index 0 the root ConstraintLayout and index 1
    // the sign-in button, which is the order the private constructor reads them in.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CheckoutSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed slots, and slot 0 holds the isLoggedIn flow.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        );
    this.buttonCheckoutSignIn.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 alone is enough here, since executeBindings tests dirtyFlags against 7 (which
        // includes 4) and so recomputes both the text link and the visibility.
        mDirtyFlags = 4L;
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
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((CheckoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CheckoutViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoggedIn((StateFlow<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsLoggedIn(StateFlow<Boolean> ViewModelIsLoggedIn, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock so that bits set while this pass runs are
      // kept for the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean viewModelIsLoggedInGetValue = null;
    CheckoutViewModel viewModel = mViewModel;
    StateFlow<Boolean> viewModelIsLoggedIn = null;

    if ((dirtyFlags & 7L) != 0) {



        if (viewModel != null) {
          // read viewModel.isLoggedIn
          viewModelIsLoggedIn = viewModel.isLoggedIn();
        }
        // Points slot 0 at the current flow so that later emissions reach onFieldChange with local
        // field id 0; a new view model's flow replaces the old one here.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoggedIn);


        if (viewModelIsLoggedIn != null) {
          // read viewModel.isLoggedIn.getValue()
          viewModelIsLoggedInGetValue = viewModelIsLoggedIn.getValue();
        }
    }
    if ((dirtyFlags & 4L) != 0) {

      // Runs only on full invalidation (bit 4), because the text comes from a fixed string
      // resource and does not depend on the view model.
      ViewBinder.setTextLink(this.buttonCheckoutSignIn, buttonCheckoutSignIn.getResources().getString(R.string.label_checkout_sign_in_faster_easier_checkout));
    }
    if ((dirtyFlags & 7L) != 0) {

      // safeUnbox turns null into false, so with no view model or no flow value the section is
      // shown. For example, isLoggedIn holding true leads to setVisible(root, false).
      ViewBinder.setVisible(this.mboundView0, !ViewDataBinding.safeUnbox(viewModelIsLoggedInGetValue));
    }
  }
   /* flag mapping
        flag 0 (0x1L): viewModel.isLoggedIn
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
