/*
 * Binds an address book contact to a contact card: the name, the default address, and either a
 * birthday reminder checkbox or the add-birthday image and text, plus a click listener on those
 * two. Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the object lock and updates only the views whose inputs
 * changed. Bit 0x1 is the listener, 0x2 is the item, and 0x4 is the full refresh set by
 * invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class BirthdayItemBinding extends ItemCardContactBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions are found by id and placed in slots 6 to 12, after the
    // tagged views in slots 0 to 5.
    sViewsWithIds.put(R.id.guideline_left, 6);
    sViewsWithIds.put(R.id.guideline_right, 7);
    sViewsWithIds.put(R.id.guideline_top, 8);
    sViewsWithIds.put(R.id.guideline_bottom, 9);
    sViewsWithIds.put(R.id.image_recipient_edit, 10);
    sViewsWithIds.put(R.id.text_relationship, 11);
    sViewsWithIds.put(R.id.divider, 12);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // runtime

  private long mDirtyFlags = -1;

  public BirthdayItemBinding(DataBindingComponent bindingComponent, View root) {
    // 13 is the number of slots, indexes 0 to 12, that mapBindings fills from the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BirthdayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
      , (android.widget.Space) bindings[12]
      , (androidx.constraintlayout.widget.Guideline) bindings[9]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[7]
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[11]
      );
    // Clears the tags that mapBindings used to locate each bound view.
    this.checkBirthdayReminder.setTag(null);
    this.imageAddBirthday.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textAddBirthday.setTag(null);
    this.textAddress.setTag(null);
    this.textName.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so that the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them: 0x4 already falls inside both the 0x6 and 0x5
        // masks used in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the starting -1, means a binding pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.onClickAddBirthday == variableId) {
      setOnClickAddBirthday((android.view.View.OnClickListener) variable);
    }
    else if (BR.item == variableId) {
      setItem((app.cart.model.ContactModels.AddressBookResponse.AddressBookContact) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickAddBirthday(android.view.View.OnClickListener OnClickAddBirthday) {
    this.mOnClickAddBirthday = OnClickAddBirthday;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickAddBirthday);
    super.requestRebind();
  }
  @Override
  public void setItem(app.cart.model.ContactModels.AddressBookResponse.AddressBookContact Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change notification is ever handled here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Because the flags are copied and cleared under the lock, a setter that runs during this
        // pass sets a fresh bit and gets another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickAddBirthday = mOnClickAddBirthday;
    app.cart.model.ContactModels.AddressBookResponse.AddressBookContact item = mItem;
    java.lang.String itemDefaultFullAddress = null;
    java.lang.String itemFullName = null;
    java.lang.String itemBirthdayReminderDate = null;
    boolean itemIsBirthdayReminderON = false;
    boolean itemBirthdayReminderDateNotNull = false;
    boolean itemBirthdayReminderDateNull = false;
    java.lang.String checkBirthdayReminderText = null;

    // 0x6 covers the item and the full refresh. For example, after only setItem the flags are 0x2,
    // so 0x2 & 0x6 is nonzero and the text and visibility are rebound, while 0x2 & 0x5 is zero and
    // the listeners are left alone.
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null item every value keeps its default: the date stays null, so the checkbox is
        // unchecked and hidden and the add-birthday views are shown.
        if (item != null) {
            itemIsBirthdayReminderON = item.isBirthdayReminderON();
            itemFullName = item.getFullName();
            itemDefaultFullAddress = item.getDefaultFullAddress();
            itemBirthdayReminderDate = item.getBirthdayReminderDate();
        }
        // the reminder checkbox shows only with a date; the "add birthday" views only without one
        itemBirthdayReminderDateNotNull = itemBirthdayReminderDate != null;
        itemBirthdayReminderDateNull = itemBirthdayReminderDate == null;
        checkBirthdayReminderText = checkBirthdayReminder.getResources().getString(R.string.text_birthday_reminder_date, itemBirthdayReminderDate);
    }

    if ((dirtyFlags & 0x6L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBirthdayReminder, itemIsBirthdayReminderON);
        TextViewBindingAdapter.setText(this.checkBirthdayReminder, checkBirthdayReminderText);
        ViewBinder.setVisible(this.checkBirthdayReminder, itemBirthdayReminderDateNotNull);
        ViewBinder.setVisible(this.imageAddBirthday, itemBirthdayReminderDateNull);
        ViewBinder.setVisible(this.textAddBirthday, itemBirthdayReminderDateNull);
        TextViewBindingAdapter.setText(this.textAddress, itemDefaultFullAddress);
        TextViewBindingAdapter.setText(this.textName, itemFullName);
    }
    // 0x5 covers the listener and the full refresh, so replacing the item does not reassign the
    // click listeners.
    if ((dirtyFlags & 0x5L) != 0) {
        this.imageAddBirthday.setOnClickListener(onClickAddBirthday);
        this.textAddBirthday.setOnClickListener(onClickAddBirthday);
    }
  }
}
