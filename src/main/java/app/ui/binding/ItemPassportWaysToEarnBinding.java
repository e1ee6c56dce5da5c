/*
 * Holds the ten views of one ways-to-earn item layout, among them an AnnotatedTextView and a
 * constraint layout Group, plus the PassportWaysToEarnEntry they show. Instances come from the
 * static inflate and bind methods, which use the item_passport_ways_to_earn layout. A subclass
 * implements setEntry to store the entry and apply it to these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.PassportWaysToEarnEntry;
import app.ui.datepicker.AnnotatedTextView;

public abstract class ItemPassportWaysToEarnBinding extends ViewDataBinding {
  public final ImageView badgeDone;

  public final TextView buttonEarnPoints;

  public final Group groupButtonEarnPoints;

  public final ImageView iconCaret;

  public final ImageView imageIcon;

  public final AnnotatedTextView textAction;

  public final TextView textPointValue;

  public final TextView textPoints;

  public final View viewDivider;

  public final View viewUnderline;

  /**
   * Stays null until a subclass's setEntry stores an entry, and getEntry returns whatever is
   * stored.
   */
  protected PassportWaysToEarnEntry mEntry;

  /**
   * Each view argument is stored in the field of the same name, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public ItemPassportWaysToEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeDone, TextView buttonEarnPoints, Group groupButtonEarnPoints,
      ImageView iconCaret, ImageView imageIcon, AnnotatedTextView textAction, TextView textPointValue,
      TextView textPoints, View viewDivider, View viewUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeDone = badgeDone;
    this.buttonEarnPoints = buttonEarnPoints;
    this.groupButtonEarnPoints = groupButtonEarnPoints;
    this.iconCaret = iconCaret;
    this.imageIcon = imageIcon;
    this.textAction = textAction;
    this.textPointValue = textPointValue;
    this.textPoints = textPoints;
    this.viewDivider = viewDivider;
    this.viewUnderline = viewUnderline;
  }

  /**
   * Uses the default binding component. The parent supplies layout params, and attachToParent true
   * also adds the root to it.
   */
  public static ItemPassportWaysToEarnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassportWaysToEarnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ItemPassportWaysToEarnBinding>inflateInternal(inflater, R.layout.item_passport_ways_to_earn, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached, so the caller has
   * to place it.
   */
  public static ItemPassportWaysToEarnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassportWaysToEarnBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemPassportWaysToEarnBinding>inflateInternal(inflater, R.layout.item_passport_ways_to_earn, null, false, component);
  }

  /**
   * The view has to be the root of an item_passport_ways_to_earn layout, because the two-argument
   * overload casts the result to this type.
   */
  public static ItemPassportWaysToEarnBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassportWaysToEarnBinding bind(View view, Object component) {
    return (ItemPassportWaysToEarnBinding)bind(component, view, R.layout.item_passport_ways_to_earn);
  }

  /**
   * Left to a subclass. getEntry only sees a value once that implementation stores it in mEntry.
   */
  public abstract void setEntry(PassportWaysToEarnEntry entry);

  public PassportWaysToEarnEntry getEntry() {
    return mEntry;
  }
}
