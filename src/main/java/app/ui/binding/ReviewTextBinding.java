/*
 * Binds a review block with a title text view and a body text view under a root ConstraintLayout.
 * The views are found by id through sViewsWithIds and handed to the superclass. executeBindings
 * only resets mDirtyFlags, there are no observed fields, and setVariable returns true for any id
 * without storing a value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public class ReviewTextBinding
  extends ContentReviewBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  
  public ReviewTextBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private ReviewTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The argument order is the reverse of the slot numbers. Slot 2, text_review_content, is
    // passed before slot 1, text_title, so the superclass receives the review body as its first
    // view argument.
    super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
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
    sViewsWithIds.put(R.Id.text_title, 1);
    sViewsWithIds.put(R.Id.text_review_content, 2);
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
      // Any nonzero value leaves hasPendingBindings true until executeBindings runs and sets the
      // flags back to 0.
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
