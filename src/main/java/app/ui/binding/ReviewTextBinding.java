package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

/**
 * Binding without variables. Both TextViews are looked up by id and nothing is bound to them, so
 * executeBindings only clears the dirty flags.
 */
public class ReviewTextBinding
  extends ContentReviewBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  
  public ReviewTextBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private ReviewTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Index 2 (text_review_content) is passed before index 1 (text_title) to match the superclass
    // parameter order. Swapping them exchanges the two views.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    mboundView0 = ((ConstraintLayout)paramArrayOfObject[0]);
    mboundView0.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  static
  {
    boolean bool = true;
    sIncludes = null;
    if (!bool) {}
    // Index 0 is the root, and the ids fill indices 1 and 2, which accounts for the 3 views passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.text_title, 1);
    sViewsWithIds.put(R.Id.text_review_content, 2);
  }
  
  @Override
  public void executeBindings()
  {
    boolean bool = true;
    if (!bool) {}
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    boolean bool = true;
    if (!bool) {}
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
    boolean bool = true;
    if (!bool) {}
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean bool = true;
    if (!bool) {}
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    if (!bool) {}
    return true;
  }
}
