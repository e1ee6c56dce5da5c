/*
 * Binds a layout whose root view is itself the search history RecyclerView, so mapBindings needs a
 * single slot and no id lookup table. The binding has no variables and no observed fields.
 * executeBindings only clears mDirtyFlags, onFieldChange ignores every change, and setVariable
 * returns true for any id without storing anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSearchHistoryBinding
  extends ContentSearchHistoryBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  
  public RecyclerSearchHistoryBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  
  private RecyclerSearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 0 is the root view, and it is passed to the superclass as recyclerSearchHistory.
    super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
    recyclerSearchHistory.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  static
  {
    boolean bool = true;
    sIncludes = null;
    if (!bool) {}
    sViewsWithIds = null;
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
      // This marks a pending bind, so hasPendingBindings reports true until executeBindings clears
      // the flag.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
