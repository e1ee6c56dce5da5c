/*
 * Binds a greeting card layout: it maps nine views out of the inflated tree, tracks which of its
 * three variables changed in a bitmask, and copies listeners and card data into the views. Each
 * setter stores its value, sets its dirty bit under the object lock, notifies the property change
 * and requests a rebind. executeBindings then takes and clears the bitmask in one locked step and
 * re-applies only the view groups whose bits are set. A separate bit set by invalidateAll marks
 * every group for a full refresh.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.cart.model2.PersonalizedGreetingCardMessage;

public class GreetingCardBindingImpl extends GreetingCardBinding {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns binding slots 6, 7 and 8 to the background view and the two label views, which the
   * private constructor then casts from bindings[6], [7] and [8].
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 edit listener, 0x2 delete listener, 0x4 card data, 0x8 full refresh; the initial -1
   * is replaced by 0x8 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.view_background, 6);
    sViewsWithIds.put(R.Id.text_selected_card_label, 7);
    sViewsWithIds.put(R.Id.text_your_message_label, 8);
  }

  public GreetingCardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the root and fills a nine-slot array that the private constructor indexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private GreetingCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable fields are watched, which matches
    // onFieldChange always returning false; each array index must match the slot the view got
    // during mapping.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (View) bindings[6]
        );
    // Tags are cleared only on the views mapped in the constructor body; the background and label
    // views keep theirs.
    this.buttonDeleteGreetingCard.setTag(null);
    this.buttonEditGreetingCard.setTag(null);
    this.imageGreetingCard.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textCardMessage.setTag(null);
    this.textSelectedCard.setTag(null);
    // Links the root view to this binding object.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone is enough: each group mask (0xc, 0xa, 0x9) contains bit 0x8, so 0x8 & 0xc = 0x8,
      // which is not 0, and all three blocks run.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, that is, until executeBindings has taken the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 69: onPersonalizationGreetingCardEditClick, 68: onPersonalizationGreetingCardDeleteClick,
  // 95: personalizedGreetingCardData
  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Returns false for an id that is not one of the three variables; a known id with a wrongly
      // typed value throws ClassCastException at the cast.
      boolean variableSet = true;
        if (BR.onPersonalizationGreetingCardEditClick == variableId) {
            setOnPersonalizationGreetingCardEditClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onPersonalizationGreetingCardDeleteClick == variableId) {
            setOnPersonalizationGreetingCardDeleteClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.personalizedGreetingCardData == variableId) {
            setPersonalizedGreetingCardData((PersonalizedGreetingCardMessage.GreetingCardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public void setOnPersonalizationGreetingCardEditClick(View.OnClickListener OnPersonalizationGreetingCardEditClick) {
      // Only mDirtyFlags is guarded by the lock; the field is written first so that the pass
      // triggered by requestRebind reads the new listener.
      this.mOnPersonalizationGreetingCardEditClick = OnPersonalizationGreetingCardEditClick;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.onPersonalizationGreetingCardEditClick);
      super.requestRebind();
  }

  @Override
  public void setOnPersonalizationGreetingCardDeleteClick(View.OnClickListener OnPersonalizationGreetingCardDeleteClick) {
      // Sets bit 0x2, which only the delete-button block (mask 0xa) tests.
      this.mOnPersonalizationGreetingCardDeleteClick = OnPersonalizationGreetingCardDeleteClick;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.onPersonalizationGreetingCardDeleteClick);
      super.requestRebind();
  }

  @Override
  public void setPersonalizedGreetingCardData(PersonalizedGreetingCardMessage.GreetingCardData PersonalizedGreetingCardData) {
      // Sets bit 0x4, which drives the image and both texts through mask 0xc.
      this.mPersonalizedGreetingCardData = PersonalizedGreetingCardData;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.personalizedGreetingCardData);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so none of them can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setter running during this pass
    // sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read after the snapshot, so a value set from here on is applied again on the next
    // pass.
    View.OnClickListener onPersonalizationGreetingCardEditClick = mOnPersonalizationGreetingCardEditClick;
    View.OnClickListener onPersonalizationGreetingCardDeleteClick = mOnPersonalizationGreetingCardDeleteClick;
    PersonalizedGreetingCardMessage.GreetingCardData personalizedGreetingCardData = mPersonalizedGreetingCardData;
    java.lang.String personalizedGreetingCardDataCardImage = null;
    java.lang.String personalizedGreetingCardDataCardText = null;
    java.lang.String personalizedGreetingCardDataCardName = null;

    // 0xc is the card data bit 0x4 or the full refresh bit 0x8; a null card leaves all three
    // strings null, and the views are then set from null.
    if ((dirtyFlags & 0xcL) != 0) {



      if (personalizedGreetingCardData != null) {
        // read personalizedGreetingCardData.cardImage
        personalizedGreetingCardDataCardImage = personalizedGreetingCardData.getCardImage();
        // read personalizedGreetingCardData.cardText
        personalizedGreetingCardDataCardText = personalizedGreetingCardData.getCardText();
        // read personalizedGreetingCardData.cardName
        personalizedGreetingCardDataCardName = personalizedGreetingCardData.getCardName();
      }
    }
    // 0xa is delete listener 0x2 or 0x8; a null listener clears the button's click listener.
    if ((dirtyFlags & 0xaL) != 0) {

      this.buttonDeleteGreetingCard.setOnClickListener(onPersonalizationGreetingCardDeleteClick);
    }
    // Example: after only setPersonalizedGreetingCardData the flags are 0x4; 0x4 & 0xa and 0x4 &
    // 0x9 are both 0, so only the image and text block below runs.
    if ((dirtyFlags & 0x9L) != 0) {

      this.buttonEditGreetingCard.setOnClickListener(onPersonalizationGreetingCardEditClick);
    }
    // This repeats the 0xc test from the read step, so the views are written only when the strings
    // were read.
    if ((dirtyFlags & 0xcL) != 0) {

      ViewBinder.setImageUrl(this.imageGreetingCard, personalizedGreetingCardDataCardImage, 0, false);
      TextViewBindingAdapter.setText(this.textCardMessage, personalizedGreetingCardDataCardText);
      TextViewBindingAdapter.setText(this.textSelectedCard, personalizedGreetingCardDataCardName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): onPersonalizationGreetingCardEditClick
      flag 1 (0x2L): onPersonalizationGreetingCardDeleteClick
      flag 2 (0x4L): personalizedGreetingCardData
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
