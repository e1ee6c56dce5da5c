/*
 * Shows the view model's item count as text in one text view, and sends clicks on a button and a
 * reset text view to the fragment's filter and reset handlers. Setters and the state-flow change
 * callback OR bits into mDirtyFlags under a lock and ask for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. The bits are 0x1 for the
 * itemsAvailable flow, 0x2 for the fragment, 0x4 for the view model and 0x8 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;

public class ItemsFilterBinding extends ContentFilterHeaderBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id rather than by binding tag go to fixed slots 4 and 5 of the six-slot array
    // that mapBindings fills.
    sViewsWithIds.put(R.Id.text_items_found, 4);
    sViewsWithIds.put(R.Id.text_no_of_filters, 5);
  }

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener mFilterCallback;

  private final View.OnClickListener mResetCallback;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with just 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemsFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemsFilterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed fields: slot 0 holds the itemsAvailable flow.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Once each view is held in a field, its tag is cleared so the mapping markers are not left on
    // the views.
    this.btnFilter.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textItemSize.setTag(null);
    this.textReset.setTag(null);
    setRootTag(root);
    // listeners
    mFilterCallback = new app.ui.listeners.ClickForwarder(this, 2);
    mResetCallback = new app.ui.listeners.ClickForwarder(this, 1);
    // runs the data binding update
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x8 is part of every mask in executeBindings, so this bit alone
      // forces every view to refresh.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns false for an id this layout does not use, so the caller can tell the variable was
    // ignored.
    if (BR.fragment == variableId) {
      setFragment((app.ui.content.filter.FilterFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((app.ui.content.filter.FilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(app.ui.content.filter.FilterFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // No mask in executeBindings tests 0x2, so a new fragment updates no view; clicks read
      // mFragment when they happen.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(app.ui.content.filter.FilterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the itemsAvailable flow registered in executeBindings; other slot numbers fall
      // through to false.
      case 0 :
        return onItemsAvailableChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onItemsAvailableChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelItemsAvailable, int fieldId) {
    // Only a whole-value change (BR._all) marks the count dirty; returning true reports that a
    // rebind is needed.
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
    // Taking and clearing the flags under one lock keeps any change that arrives during binding
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.ui.content.filter.FilterViewModel viewModel = mViewModel;
    java.lang.String viewModelItemsAvailableToString = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelItemsAvailable = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelItemsAvailable = 0;

    // 0xd covers the flow value (0x1), a new view model (0x4) and a full refresh (0x8).
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.itemsAvailable
          viewModelItemsAvailable = viewModel.getItemsAvailable();
        }
        // Registration is redone on each pass so slot 0 follows the current view model's flow, or
        // holds null when there is none.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelItemsAvailable);


        // safeUnbox turns a null value into 0, so with no view model or no value the text reads
        // "0"; a value of 12 shows "12".
        if (viewModelItemsAvailable != null) {
          // read viewModel.itemsAvailable.getValue()
          androidxDatabindingViewDataBindingSafeUnboxViewModelItemsAvailable = ViewDataBinding.safeUnbox(viewModelItemsAvailable.getValue());
        }


        // read (viewModel.itemsAvailable.toString)
        viewModelItemsAvailableToString = java.lang.Integer.toString(androidxDatabindingViewDataBindingSafeUnboxViewModelItemsAvailable);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Listeners are attached only on a full refresh because they never change.
      this.btnFilter.setOnClickListener(mFilterCallback);
      this.textReset.setOnClickListener(mResetCallback);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemSize, viewModelItemsAvailableToString);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    app.ui.content.filter.FilterFragment fragment = mFragment;

    // Clicks that arrive before a fragment is set are dropped.
    if (!(fragment != null)) {
      return;
    }
    switch(sourceId) {
      // Source id 2 comes from the filter button's forwarder, 1 from the reset text's.
      case 2: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // fragment != null
        if (fragmentJavaLangObjectNull) {




          fragment.onFilterClick();
        }
        break;
      }
      case 1: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // fragment != null
        if (fragmentJavaLangObjectNull) {




          fragment.onResetClick();
        }
        break;
      }
    }
  }
}
