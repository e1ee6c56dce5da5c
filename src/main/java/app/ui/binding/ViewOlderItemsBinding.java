/*
 * Shows a label inside a formatted string resource on a single TextView and attaches a click
 * listener to that view. Each setter stores its value, sets one dirty bit (0x1 for the label, 0x2
 * for the listener, with 0x4 meaning refresh everything) and requests a rebind. executeBindings
 * takes and clears the bits under the lock and re-applies only what changed. No observable fields
 * are watched, so only the setters and invalidateAll cause updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class ViewOlderItemsBinding extends ItemViewOlderItemsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * With no id map, the only mapped view is the root TextView at index 0.
   */
  private static final SparseIntArray viewsWithIds = null;

  // views
  private final TextView labelView;

  public ViewOlderItemsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  private ViewOlderItemsBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
    // There are zero local fields because nothing observable is bound, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root0, 0
        );
    this.labelView = (android.widget.TextView) bindings[0];
    this.labelView.setTag(null);
    setRootTag(root0);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 matches both the 0x5 and 0x6 masks, so the first pass sets both the text and the
      // listener.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewOlderItemLabel == variableId) {
      setViewOlderItemLabel((String) variable);
    }
    else if (BR.onViewOlderItemsClicked == variableId) {
      setOnViewOlderItemsClicked((android.view.View.OnClickListener) variable);
    }
    else {
      // Any other id returns false, so the caller knows this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewOlderItemLabel(String ViewOlderItemLabel) {
    this.mViewOlderItemLabel = ViewOlderItemLabel;
    synchronized(this) {
      // The field is written before the bit is set, so a rebind triggered by this bit reads the
      // new label.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewOlderItemLabel);
    super.requestRebind();
  }
  @Override
  public void setOnViewOlderItemsClicked(View.OnClickListener OnViewOlderItemsClicked) {
    this.mOnViewOlderItemsClicked = OnViewOlderItemsClicked;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onViewOlderItemsClicked);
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
      // Copying and clearing under the lock keeps changes that arrive mid-pass for a later rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewOlderItemLabel = this.mViewOlderItemLabel;
    java.lang.String androidStringLabelScreenViewOlderItemsViewOlderItemLabel = null;
    android.view.View.OnClickListener onViewOlderItemsClicked = this.mOnViewOlderItemsClicked;

    if ((dirtyFlags & 0x5L) != 0) {


      if ((dirtyFlags & 0x5L) != 0) {

        // The label is the format argument of label_screen_view_older_items; the text is rebuilt
        // when the label changes or on a full refresh.
        androidStringLabelScreenViewOlderItemsViewOlderItemLabel = labelView.getResources().getString(R.StringResources.label_screen_view_older_items, viewOlderItemLabel);
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Any listener, including null, is passed straight to setOnClickListener.
      this.labelView.setOnClickListener(onViewOlderItemsClicked);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // With bit 0x2 alone, for example after only the listener changes, this step is skipped and
      // the current text stays.
      ViewBinder.setTextLink(this.labelView, androidStringLabelScreenViewOlderItemsViewOlderItemLabel);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
   /* flag mapping
       flag 0 (0x1L): viewOlderItemLabel
       flag 1 (0x2L): onViewOlderItemsClicked
       flag 2 (0x4L): null
    flag mapping end*/
}
