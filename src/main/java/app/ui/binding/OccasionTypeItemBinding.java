/*
 * Binds a row laid out as a ConstraintLayout. The root takes an OnClickListener, and the name text
 * shows occasionType, or the label_occasion_type string when occasionType is null. Setters and
 * setVariable store values, set a bit in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later swaps the bits out and updates only the views whose bits were set. Bit 0
 * is occasionType, bit 1 is onClick, and bit 2 is set by invalidateAll to force both updates.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class OccasionTypeItemBinding extends OccasionTypeOptionSelectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps two view ids to slots 2 and 3 of the bindings array; the constructor reads slots 0 and
    // 1 as the root and the name text.
    sViewsWithIds.put(R.Id.view_background, 2);
    sViewsWithIds.put(R.Id.image_caret_down, 3);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OccasionTypeItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, 1 the name text, 2 the background view and 3 the caret image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }
  private OccasionTypeItemBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]);

  this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.mboundView0.setTag(null);
  this.textOccasionTypeName.setTag(null);
  setRootTag(root);
  // Marks everything dirty so the first executeBindings sets both the text and the click listener.
  invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Value 4 is bit 2 alone, and it passes both checks in executeBindings, since 4 & 0x5 and
        // 4 & 0x6 are both 4.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set; executeBindings clears the bits, so this turns false once a
        // pass has started.
        return false
        || mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Unknown ids return false; a value of the wrong type throws ClassCastException from the cast.
    if (BR.occasionType == variableId) {
      setOccasionType((String) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((View.OnClickListener) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setOccasionType(String OccasionType) {
    this.mOccasionType = OccasionType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.occasionType);
    super.requestRebind();
  }
  @Override
  public void setOnClick(View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and nothing here reacts
    // to them.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock means a setter called after this point sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variable values
    java.lang.String occasionType = mOccasionType;
    View.OnClickListener onClick = mOnClick;
    boolean occasionTypeNull = false;

    // getter variable values
    java.lang.String occasionTypeString = null;


    // Mask 0x5 means occasionType changed or a full invalidate. For example, null loads
    // label_occasion_type from the text view's resources, while "Birthday" is shown as "Birthday".
    if ((dirtyFlags & 0x5L) != 0) {


        // read occasionType == null
        occasionTypeNull = (occasionType) == (null);
        if((dirtyFlags & 0x5L) != 0) {
            if(occasionTypeNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read occasionType == null ? @string/label_occasion_type : occasionType
        occasionTypeString = occasionTypeNull ? textOccasionTypeName.getResources().getString(R.StringIds.label_occasion_type) : occasionType;
    }
    // Mask 0x6 covers onClick and the invalidateAll bit, so setting only occasionType leaves the
    // listener untouched.
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView0.setOnClickListener(onClick);
    }
    // Uses the same mask as the computation above, so occasionTypeString is always freshly
    // computed when it is applied.
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.textOccasionTypeName, occasionTypeString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): occasionType
      flag 1 (0x2L): onClick
      flag 2 (0x4L): null
      flag 3 (0x8L): occasionType == null ? 16L : 8L
      flag 4 (0x10L): occasionType == null ? 16L : 8L
    flag mapping end*/
}
