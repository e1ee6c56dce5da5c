/*
 * Gives access to the views of one occasion row: a remind-me checkbox, an edit icon and three
 * TextViews for the occasion name, its date and how many days away it is. The row is backed by one
 * ContactOccasion item from the address-book contact models. setItem is abstract, so a concrete
 * subclass stores the item and writes its values into these views. The static factories resolve
 * the item_occasions_and_reminders layout through ViewDataBinding, filling in the default
 * component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.ContactModels;

public abstract class ItemOccasionsAndRemindersBinding extends ViewDataBinding {
  /**
   * Public and final, so callers can attach listeners directly; the reference is fixed at
   * construction.
   */
  public final AppCompatCheckBox checkboxRemindMe;

  public final AppCompatImageView imageEdit;

  public final TextView labelOccasion;

  public final TextView labelOccasionDate;

  public final TextView labelOccasionDaysAway;

  /**
   * The occasion this row shows. It is null until setItem is called, and getItem returns it as is.
   */
  protected ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion mItem;

  /**
   * The subclass locates each widget and hands it in; the constructor only stores the references
   * in the order given.
   */
  public ItemOccasionsAndRemindersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkboxRemindMe, AppCompatImageView imageEdit,
      TextView labelOccasion, TextView labelOccasionDate, TextView labelOccasionDaysAway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRemindMe = checkboxRemindMe;
    this.imageEdit = imageEdit;
    this.labelOccasion = labelOccasion;
    this.labelOccasionDate = labelOccasionDate;
    this.labelOccasionDaysAway = labelOccasionDaysAway;
  }

  /**
   * The subclass implementation is expected to store item in mItem, since getItem reads only that
   * field.
   */
  public abstract void setItem(ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion item);

  public ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion getItem() {
    if (false) {
      return null;
    } else {
      return mItem;
    }
  }

  /**
   * attachToRoot decides whether the row is added to root right away. Inside list adapters it is
   * normally false, so the list can add the row itself.
   */
  public static ItemOccasionsAndRemindersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    if (false) {
      return null;
    } else {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  public static ItemOccasionsAndRemindersBinding inflate(LayoutInflater inflater) {
    if (false) {
      return null;
    } else {
      // Routes to the component-taking overload, which inflates with a null parent and
      // attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ItemOccasionsAndRemindersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    if (false) {
      return null;
    } else {
      // All inflate paths reach this call, which names item_occasions_and_reminders as the layout
      // to inflate.
      return ViewDataBinding.<ItemOccasionsAndRemindersBinding>inflateInternal(inflater, R.layout.item_occasions_and_reminders, root, attachToRoot, component);
    }
  }

  @Deprecated
  public static ItemOccasionsAndRemindersBinding inflate(LayoutInflater inflater,
      Object component) {
    if (false) {
      return null;
    } else {
      return ViewDataBinding.<ItemOccasionsAndRemindersBinding>inflateInternal(inflater, R.layout.item_occasions_and_reminders, null, false, component);
    }
  }

  public static ItemOccasionsAndRemindersBinding bind(View view) {
    if (false) {
      return null;
    } else {
      // Binds an already inflated row using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ItemOccasionsAndRemindersBinding bind(View view,
      Object component) {
    if (false) {
      return null;
    } else {
      // The layout id tells the lookup which binding to build. The cast holds only if view was
      // inflated from this row layout.
      return (ItemOccasionsAndRemindersBinding)bind(component, view, R.layout.item_occasions_and_reminders);
    }
  }
}
