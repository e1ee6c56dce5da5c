/*
 * Concrete binding for an order summary row with a name text view and a price text view. The
 * constructor resolves the root ConstraintLayout and both text views through mapBindings, then
 * schedules a first bind. There are no observed fields. executeBindings only clears mDirtyFlags,
 * so a bind writes nothing into the views. setItem stores the item in mItem, and setVariable
 * routes BR.item to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.cart.model.OrderSummaryItem;

public class ProductItemBinding2
  extends OrderSummaryItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  
  public ProductItemBinding2(DataBindingComponent bindingComponent, View root)
  {
    // The array has three slots: slot 0 is the root, and sViewsWithIds places text_item_name at 1
    // and text_item_price at 2. The constructor passes those two views to the superclass in that
    // order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
    mboundView0 = ((ConstraintLayout)bindings[0]);
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  static
  {
    boolean bool = true;
    sIncludes = null;
    if (!bool) {}
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.text_item_name, 1);
    sViewsWithIds.put(R.Id.text_item_price, 2);
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Any nonzero value makes hasPendingBindings report true until the next executeBindings
      // resets the flags to 0.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setItem(OrderSummaryItem item)
  {
    mItem = item;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    if (!bool) {}
    if (BR.item == variableId)
    {
      setItem((OrderSummaryItem)variable);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
