/*
 * Concrete binding that shows a TitleIcon in a row: the item's icon resource goes into the image
 * view and its title into the text view. setItem, or setVariable with BR.item, sets bit 0 of
 * mDirtyFlags and requests a rebind, while invalidateAll sets the value to 2. executeBindings
 * later takes and clears those flags under the object's lock, reads the item once, and writes both
 * values to the views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.support.ViewBinder;
import app.cart.model.TitleIcon;
import app.resources.BR;

public class IconItemBinding extends ItemPassportBenefitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/

  public IconItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers three views from the root in the order the private constructor reads
    // them: 0 is the ConstraintLayout root, 1 the image and 2 the title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
    );
    // The tags served to locate bound views during mapBindings, so they are cleared once the views
    // are stored in fields.
    this.imageContent.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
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
    if (BR.item == variableId) {
      // An id other than BR.item returns false so the caller learns the variable is not part of
      // this layout; a value that is not a TitleIcon throws ClassCastException here.
      setItem((TitleIcon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TitleIcon Item) {
    this.mItem = Item;
    synchronized(this) {
      // Setting the bit under the lock keeps a concurrent executeBindings from clearing it
      // mid-update; requestRebind then schedules the binding pass rather than running it.
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.item);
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
        // Copying and zeroing in one locked step means a setItem arriving during the view updates
        // sets a fresh bit and triggers another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TitleIcon item = mItem;
    java.lang.String itemTitle = null;
    int itemResIcon = 0;

    // Mask 0x3 covers both the item bit and the invalidate-all bit, so flags of 2 after
    // invalidateAll still reread the item just as flags of 1 after setItem do.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the title null and the icon 0, and those defaults are still written
        // to the views.
        if (item != null) {
            // read item.Title
            itemTitle = item.getTitle();
            // read item.resIcon
            itemResIcon = item.getResIcon();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        ViewBinder.setImageRes(this.imageContent, itemResIcon);
        TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
    }
  }
}
