/*
 * Concrete binding that shows one SkuDynamicCharge as a label and amount pair, writing the label
 * into tvSurchargeKey and the amount into tvSurchargeValue. setCharge, or setVariable with
 * BR.charge, sets bit 0 of mDirtyFlags and requests a rebind, while invalidateAll sets the value
 * to 2. executeBindings takes and clears the flags under the object's lock, reads the charge once
 * and updates both text views, writing null text when no charge is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.pricing.dynamic.SkuDynamicCharge;
import app.resources.BR;

public class SurchargeBinding extends PriceBreakdownItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0 marks a new charge and bit 1 a full invalidation; the constructor's invalidateAll
   * replaces this all-ones start value with 2, so a rebind is pending from construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SurchargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers three views from the root in the order the private constructor reads
    // them: 0 the ConstraintLayout root, 1 the key text and 2 the value text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SurchargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags served to locate bound views during mapBindings, so they are cleared once the super
    // constructor has stored the views.
    this.tvSurchargeKey.setTag(null);
    this.tvSurchargeValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    if (BR.charge == variableId) {
      // An id other than BR.charge returns false so the caller learns the variable is not part of
      // this layout; a value of another type throws ClassCastException here.
      setCharge((SkuDynamicCharge) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCharge(@Nullable SkuDynamicCharge Charge) {
    this.mCharge = Charge;
    synchronized(this) {
      // Setting the bit under the lock keeps a concurrent executeBindings from clearing it
      // mid-update; requestRebind then schedules the binding pass rather than running it.
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.charge);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing in one locked step means a setCharge arriving during the view
        // updates sets a fresh bit and triggers another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SkuDynamicCharge Charge = mCharge;
    java.lang.String cChargeLabel = null;
    java.lang.String cChargeAmount = null;

    // Mask 0x3 covers both the charge bit and the invalidate-all bit, so flags of 2 after
    // invalidateAll still reread the charge as flags of 1 after setCharge do.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null charge both strings stay null, and the text views are still set with them
        // below.
        if (Charge != null) {
            // read Charge.Label
            cChargeLabel = Charge.getLabel();
            // read Charge.amount
            cChargeAmount = Charge.getAmount();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvSurchargeKey, cChargeLabel);
        TextViewBindingAdapter.setText(this.tvSurchargeValue, cChargeAmount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Charge
      flag 1 (0x2L): null
    flag mapping end*/
}
