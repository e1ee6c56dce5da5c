/*
 * Binds a collapsible section whose title text is the only variable. setTitle stores mTitle, marks
 * bit 0x1 and requests a rebind. executeBindings later pushes the title into labelTitle when 0x1
 * or the initial-bind bit 0x2 is set. The header, arrow and content views are mapped by id only
 * and handed to the CollapsibleLayoutBinding base without bindings of their own.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class SectionHeaderBinding extends CollapsibleLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with these ids carry no binding expressions, so they are found by id and given indexes
    // 2 to 4, after the tagged root at 0 and the label at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_header, 2);
    sViewsWithIds.put(R.id.image_arrow, 3);
    sViewsWithIds.put(R.id.view_content, 4);
  }

  // views
  private final RelativeLayout mboundView0;

  // flags: 0x1 title, 0x2 initial bind
  private long mDirtyFlags = -1L;

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  public SectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindingMap) {
    // Arguments follow the base constructor's order, not the index order: 3 is the arrow, 1 the
    // label, 4 the content and 2 the header.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindingMap[3]
        , (android.widget.TextView) bindingMap[1]
        , (android.widget.LinearLayout) bindingMap[4]
        , (android.widget.LinearLayout) bindingMap[2]
        );
    // Only views that carried a binding tag, the label and the root, have it cleared.
    this.labelTitle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindingMap[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.title == variableId) {
      setTitle((String) variable);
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
    String title = mTitle;
    // 0x3 means the title changed or this is the initial bind. A null title is passed to TextViewBindingAdapter.setText
    // unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(labelTitle, title);
    }
  }
}
