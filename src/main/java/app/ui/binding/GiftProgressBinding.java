/*
 * Binds one integer, numProgress, onto the progress bar of a header layout whose three labels are
 * only looked up and never bound. setNumProgress stores the value, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock, then pushes the stored
 * value to the bar when the value bit or the invalidate-all bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.CustomProgressBar;

public class GiftProgressBinding extends ModifyOrderProgressHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that carry no binding expression to their slots in the bindings array. The
   * root and progress bar fill slots 0 and 1, and the three labels fill slots 2 to 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.label_recipient, 2);
    sViewsWithIds.put(R.id.label_delivery_dates, 3);
    sViewsWithIds.put(R.id.label_gift_message, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // bit 0: numProgress, bit 1: invalidate all
  private long mDirtyFlags = -1L;

  public GiftProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private GiftProgressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (CustomProgressBar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending value bit is dropped. The 0x3 test in
        // executeBindings still pushes the current value, because it also matches this bit.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 43: numProgress variable id
    if (BR.numProgress == variableId) {
      setNumProgress((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNumProgress(int NumProgress) {
    this.mNumProgress = NumProgress;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.numProgress);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under one lock means a setter that runs while binding is in progress
        // sets a fresh bit and gets its own rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int numProgress = mNumProgress;

    // 0x3 covers both bits, so the first bind after construction (flags 0x2) writes whatever
    // mNumProgress holds, even if setNumProgress was never called.
    if ((dirtyFlags & 0x3L) != 0) {
            this.progress.setProgress(numProgress);
    }
  }
}
