/*
 * Binds a search-field row in which a single boolean chooses between a search icon and a clear
 * icon. setIsShowSearchIcon sets dirty bit 0x1 and requests a rebind, invalidateAll sets 0x2, and
 * executeBindings clears the bits and applies only the work each bit needs. The row has no
 * observable fields, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class SearchAddressBinding extends SearchContactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These three ids fill slots 3 to 5, and slots 1 and 2 hold the two icons that carry bindings.
    sViewsWithIds.put(R.id.text_layout_search_address, 3);
    sViewsWithIds.put(R.id.edit_enter_search_address, 4);
    sViewsWithIds.put(R.id.barrier, 5);
  }

  // binding
  private long mDirtyFlags = -1l;

  public SearchAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        6, sIncludes, sViewsWithIds));
  }

  private SearchAddressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Add'l view objects
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[5],
        (com.google.android.material.textfield.TextInputEditText) bindings[4],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[2],
        (com.google.android.material.textfield.TextInputLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.imageClear.setTag(null);
    this.imageSearch.setTag(null);
    this.viewSearchAddress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full bind; it also sets the clear icon's content description, which no setter
      // touches.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.isShowSearchIcon == variableId) {
      // Passing a null variable for this id fails when the cast unboxes it, with a
      // NullPointerException.
      setIsShowSearchIcon((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsShowSearchIcon(boolean isShowSearchIcon) {
    this.mIsShowSearchIcon = isShowSearchIcon;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isShowSearchIcon);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isShowSearchIcon = mIsShowSearchIcon;
    boolean isShowSearchIconInt0IsGone = false;
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 4

      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        // Runs only on a full bind, because the description is a fixed string resource and no
        // setter can change it.
        this.imageClear.setContentDescription(this.imageClear.getResources().getString(R.string.content_desc_clear_search_texts));
      }
    }
    // 0x3 covers a changed flag and a full bind; exactly one icon is visible, for example true
    // shows imageSearch and hides imageClear.
    if ((dirtyFlags & 0x3L) != 0) {

      // read !isShowSearchIcon
      isShowSearchIconInt0IsGone = (isShowSearchIcon) ? (false) : (true);

      ViewBinder.setVisible(this.imageClear, isShowSearchIconInt0IsGone);
      ViewBinder.setVisible(this.imageSearch, isShowSearchIcon);
    }
  }
}
