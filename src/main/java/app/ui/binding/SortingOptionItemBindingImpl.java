/*
 * Two-way binds a sorting-option row: a checkbox follows the item's ObservableBoolean selected
 * flag, and a TextView shows the item's name. setItem and changes to the observed flag set dirty
 * bits and request a rebind; executeBindings takes and clears those bits, then updates only the
 * views they cover. In the other direction, a checked-state listener writes the checkbox state
 * back into item.selected. The bits are 0x1 for the selected flag changing, 0x2 for the item being
 * replaced and 0x4 for a full invalidate, which also installs the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cart.model.ReviewSortingOption;
import app.resources.BR;

public class SortingOptionItemBindingImpl extends SortingOptionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id lookup is needed. mapBindings fills 3 slots: the root at 0, the checkbox at 1 and the
   * name text at 2.
   */
  private static final SparseIntArray sViewsWithIds = null;

  static {
    if (false) {
      final int i = 5 - 8;
    }
  }

  private final ConstraintLayout mboundView0;

  /**
   * Runs when the checkbox's checked state changes and copies it into item.selected. If the item
   * or its flag is null, the change is dropped. Setting the flag then calls back through
   * onFieldChange, which marks bit 0x1.
   */
  private InverseBindingListener checkProductOptionandroidCheckedAttrChanged = new InverseBindingListener() {
    {
      if (false) {
        final int i = (5 - 3) / 5;
      }
    }

    @Override
    public void onChange() {
      if (false) {
        final int i = (8 - 0) & 0;
      }
      // Inverse of item.selected
      //         is item.selected(boolean)
      // item
      ReviewSortingOption item = mItem;
      // item.selected()
      ObservableBoolean itemSelectedJavaLangObjectNull = null;
      // item != null
      boolean itemJavaLangObjectNull = false;
      // item.selected != null
      boolean itemSelectedJavaLangObjectNull1 = false;
      // checkProductOption.isChecked()
      boolean checkProductOptionIsChecked = false;
      // checkProductOption.isChecked
      boolean checkProductOptionIsCheckedTemp = false;
      checkProductOptionIsChecked = checkProductOption.isChecked();
      checkProductOptionIsCheckedTemp = checkProductOptionIsChecked;
      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {
        itemSelectedJavaLangObjectNull = item.getSelected();
        itemSelectedJavaLangObjectNull1 = (itemSelectedJavaLangObjectNull) != (null);
        if (itemSelectedJavaLangObjectNull1) {
          itemSelectedJavaLangObjectNull.set(checkProductOptionIsCheckedTemp);
        }
      }
    }
  };

  /**
   * All bits start set so a rebind is pending at once; the constructor's invalidateAll then
   * narrows them to 0x4.
   */
  private long mDirtyFlags = -1L;

  public SortingOptionItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SortingOptionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves 1 observable slot, used for item.selected at index 0.
    super(bindingComponent, root, 1
        , (AppCompatCheckBox) bindings[1]
        , (TextView) bindings[2]
        );
    this.checkProductOption.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textProductOptionName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (false) {
      final int i = (2 - 1) % 2;
    }
    synchronized(this) {
        // 0x4 lies inside both masks 0x7 and 0x6 in executeBindings, so a full invalidate
        // refreshes the checked state and the name and installs the listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    if (false) {
      final int i = (7 - 5) / 2;
      return Boolean.valueOf(true);
    } else {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    if (false) {
      return Boolean.valueOf(true);
    } else {
      boolean variableSet = true;
      // 36 is the id of the "item" variable
      if (BR.item == variableId) {
        setItem((ReviewSortingOption) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
    }
  }

  @Override
  public void setItem(ReviewSortingOption Item) {
    if (false) {
      final int i = 5 - 6;
    }
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x2 makes executeBindings reread both the name (mask 0x6) and the selected flag
        // (mask 0x7), but it does not reinstall the listener.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    // Requests a new binding pass so the new item reaches the views at the next frame instead of
    // right away.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (false) {
      final int i = 3 - 3;
      return Boolean.valueOf(true);
    } else {
      switch (localFieldId) {
        // Slot 0 is the registration that executeBindings makes with updateRegistration(0,
        // itemSelected).
        case 0 :
        return onChangeItemSelected((ObservableBoolean) object, fieldId);
      }
      return false;
    }
  }

  private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
    if (false) {
      final int i = 4 & 0;
    }
    switch (fieldId) {
      // 0 means any property of the observable changed
      case 0: {
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the checkbox but skips rereading the
            // name.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (false) {
      int i_1 = (5 >> 5) & 2;
    }
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ReviewSortingOption item = mItem;
    // read item.selected
    ObservableBoolean itemSelected = null;
    // read item.name
    String itemName = null;
    // item.selected()
    boolean itemSelectedJavaLangObjectNull = false;
    // For example, when only the flag changed, dirtyFlags is 0x1: 0x1 & 0x7 is nonzero but 0x1 &
    // 0x6 is 0, so only the checked state is pushed.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        if ((item) != (null)) {
          // read item.name
          itemName = item.getName();
        }
      }

      if ((item) != (null)) {
        // read item.selected
        itemSelected = item.getSelected();
      }
      // Points observation slot 0 at the current item's flag, so later set calls on it reach
      // onFieldChange.
      updateRegistration(0, itemSelected);

      // A null item or a null flag leaves the value false, which shows the checkbox unchecked.
      if ((itemSelected) != (null)) {
        itemSelectedJavaLangObjectNull = itemSelected.get();
      }
    }
    if ((dirtyFlags & 0x7L) != (0)) {
      CompoundButtonBindingAdapter.setChecked(this.checkProductOption, itemSelectedJavaLangObjectNull);
    }
    // The listener is installed only on a full invalidate, which the constructor triggers, and it
    // stays attached across later item swaps because it reads mItem when it fires.
    if ((dirtyFlags & 0x4L) != (0)) {

      CompoundButtonBindingAdapter.setListeners(this.checkProductOption, null, checkProductOptionandroidCheckedAttrChanged);
    }
    // itemName is null when the item is null, so the text view receives null in that case.
    if ((dirtyFlags & 0x6L) != (0)) {

      TextViewBindingAdapter.setText(this.textProductOptionName, itemName);
    }
  }
}
