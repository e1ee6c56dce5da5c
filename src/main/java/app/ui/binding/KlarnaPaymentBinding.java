/*
 * Concrete binding for a layout that holds one payment view, which the parent exposes as
 * klarnaPaymentView. It declares no variables and observes no fields, so setVariable,
 * onFieldChange and executeBindings do no binding work. The dirty flag exists only so
 * hasPendingBindings reports true from construction until the first executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

public class KlarnaPaymentBinding extends PaymentInformationBinding {
  private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final @Nullable SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public KlarnaPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one view, and index 0 is the payment view handed to the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private KlarnaPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Local field count 0: nothing here is observed, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0, (KlarnaPaymentView) bindings[0]);
    this.klarnaPaymentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because clearing this flag is the only work a pass does.
        mDirtyFlags = 1;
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
    // Every id is reported as set, and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound in this layout; only the pending state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
