/*
 * Concrete binding for the top-products search content: it switches a loading indicator and the
 * product RecyclerView from the view model's isLoading flow. The indicator gets the loading value
 * and the list gets its negation. Setting the view model, a new value on the observed flow, and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings takes and clears the
 * bits, moves the observer to the current flow, reads it and passes both visibilities to
 * ViewBinder.setVisible. With no view model, loading reads as false, so the list is shown and the
 * indicator is hidden.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.BR;
import app.support.ViewBinder;
import app.ui.searchtop.SearchTopProductsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class TopProductsBinding extends ContentSearchTopProductsBinding {
  private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final @Nullable SparseIntArray sViewsWithIds = null;

  private final @NonNull ConstraintLayout rootLayout;

  private final @NonNull CircularProgressIndicator loadingIndicator;

  // 0x1: loading flow changed, 0x2: view model set, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public TopProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views: 0 is the root ConstraintLayout, 1 is the RecyclerView
    // passed to the parent, and 2 is the progress indicator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TopProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Local field count 1 gives slot 0 for the loading flow; the RecyclerView is stored by the
    // parent as recyclerTopProducts.
    super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingIndicator = (CircularProgressIndicator) bindings[2];
    this.loadingIndicator.setTag(null);
    this.recyclerTopProducts.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any of the three low bits makes executeBindings recompute both visibilities, so 4 alone
        // is enough for a full pass.
        mDirtyFlags = 4;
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
    if (BR.viewModel == variableId) {
      setViewModel((SearchTopProductsViewModel) variable);
    }
    else {
      // Ids other than viewModel are left alone and reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchTopProductsViewModel ViewModel) {
    // Written before 0x2 is set under the lock, so the pass that reads that bit also reads this
    // view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds only the loading flow registered in executeBindings, which makes this cast
        // hold.
        return onLoadingChanged((MutableStateFlow<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onLoadingChanged(@NonNull MutableStateFlow<Boolean> ViewModelLoading,
      int fieldId) {
    // Only whole-value changes (BR._all) set 0x1 and return true to request a rebind; any other
    // field id is ignored.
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
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing under the lock keeps changes that arrive during binding for the next
      // pass.
      mDirtyFlags = 0;
    }
    boolean ViewModelLoading = false;
    boolean visibleViewsListTopProducts = false;
    SearchTopProductsViewModel ViewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        MutableStateFlow<Boolean> viewModelLoadingFlow;
        if (ViewModel != null) {
          viewModelLoadingFlow = ViewModel.isLoading();
        }
        else {
          viewModelLoadingFlow = null;
        }
        // Re-registering on each pass means that after the view model changes or becomes null, the
        // old flow no longer triggers rebinds.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoadingFlow);

        // safeUnbox turns a null flow or a null value into false; for example, a flow holding true
        // gives loading true and list visibility false.
        ViewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingFlow != null ? viewModelLoadingFlow.getValue() : null);
        // the list is shown only while nothing is loading
        visibleViewsListTopProducts = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewModelLoading));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both visibilities are written in the same pass from one read of the flow, so they always
      // come from the same loading value.
      ViewBinder.setVisible(this.loadingIndicator, ViewModelLoading);
      ViewBinder.setVisible(this.recyclerTopProducts, visibleViewsListTopProducts);
    }
  }
}
