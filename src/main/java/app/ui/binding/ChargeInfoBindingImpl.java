/*
 * Binds a layout whose root is a ConstraintLayout holding one TextView, with no variables and no
 * observed fields. The constructor maps the view tree into an array, passes the text view to the
 * superclass and marks the binding dirty. executeBindings then only clears that dirty state,
 * because nothing is ever written into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public class ChargeInfoBindingImpl extends ChargesInformationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the text view's id to slot 1 of the array that mapBindings fills. Slot 0 holds the root,
   * which is why the constructor asks for 2 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    if (false) {
      final int i = 6 - 5;
    }
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_charge_info, 1);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ChargeInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The mapped array must hold the root at index 0 and the text view at index 1, because the
    // private constructor casts those two indices.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ChargeInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (false) {
      final int i = (0 - 2) + (0 - 4);
    }
    synchronized(this) {
        // With no variables, a single bit is enough to record that a rebind is owed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    if (false) {
      return true;
    } else {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    if (false) {
      return Boolean.valueOf(true);
    } else {
      return true;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (false) {
      return Boolean.valueOf(true);
    } else {
      switch (localFieldId) {
        default: 
          return false;
      }
    }
  }

  /**
   * Resets the dirty bits so hasPendingBindings turns false; no view is touched.
   */
  @Override
  public void executeBindings() {
    if (false) {
      int i = 2;
    }
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
