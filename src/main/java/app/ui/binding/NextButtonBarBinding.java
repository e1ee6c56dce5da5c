/*
 * Binds a bar made of a root LinearLayout and two MaterialButtons. On each full invalidation the
 * first button is marked as a back button, and the second runs the click listener held in the base
 * class's mOnNextClicked. setOnNextClicked and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the same lock and applies only the
 * work whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.ViewBinder;
import app.resources.BR;

public class NextButtonBarBinding extends ModifyOrderCtaFooterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  private final LinearLayout mboundView0;

  private final com.google.android.material.button.MaterialButton mboundView1;

  private final com.google.android.material.button.MaterialButton mboundView2;

  // flags: 0x1 onNextClicked, 0x2 initial bind
  private long mDirtyFlags = -1L;

  @Override
  public void setOnNextClicked(View.OnClickListener OnNextClicked) {
    this.mOnNextClicked = OnNextClicked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.notifyPropertyChanged(BR.onNextClicked);
    super.requestRebind();
  }

  public NextButtonBarBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is the number of tagged views mapped: index 0 is the root layout, and 1 and 2 are the
    // buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NextButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindingMap) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindingMap[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.button.MaterialButton) bindingMap[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.button.MaterialButton) bindingMap[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops 0x1. Nothing is lost, because the 0x3 mask in
        // executeBindings also matches 0x2.
        mDirtyFlags = 0x2L;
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
    if (BR.onNextClicked == variableId) {
      setOnNextClicked((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onNextClicked = mOnNextClicked;
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only when 0x2 is set, on the initial bind or after invalidateAll, and not when only
      // the listener changes.
      ViewBinder.setAsBackButton(mboundView1, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      mboundView2.setOnClickListener(onNextClicked);
    }
  }
}
