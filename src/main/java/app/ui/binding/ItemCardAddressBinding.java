/*
 * Exposes the views of the item_card_address layout as typed final fields and holds one address as
 * the bound item, which a subclass's setItem writes into those views. Callers get an instance
 * either from inflate, which builds the layout from its resource, or from bind, which wraps a view
 * already inflated from it. The constructor only stores the view references it is given, so they
 * must be resolved before it runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import app.cart.model.ContactModels;

public abstract class ItemCardAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonUseAddress;

  @NonNull
  public final Space divider;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRelationship;

  /**
   * This class never assigns this field, so getItem returns null until a subclass's setItem stores
   * an address.
   */
  protected ContactModels.AddressBookResponse.AddressBookContact.Address mItem;

  public ItemCardAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonUseAddress, Space divider, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, TextView textAddress, TextView textName,
      TextView textPhone, TextView textRelationship) {
    // The local field count tells the base class how many observable fields the subclass may
    // register listeners on; Java requires this call before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUseAddress = buttonUseAddress;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.textAddress = textAddress;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textRelationship = textRelationship;
  }

  public abstract void setItem(
      @Nullable ContactModels.AddressBookResponse.AddressBookContact.Address item);

  @Nullable
  public ContactModels.AddressBookResponse.AddressBookContact.Address getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false a non-null root only
    // supplies layout params, and a null root gives none.
    return ViewDataBinding.<ItemCardAddressBinding>inflateInternal(inflater, R.layout.item_card_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached and without parent layout
    // params, so the caller must add it to a parent.
    return ViewDataBinding.<ItemCardAddressBinding>inflateInternal(inflater, R.layout.item_card_address, null, false, component);
  }

  public static ItemCardAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the cast relies
    // on that view having been inflated from item_card_address.
    return (ItemCardAddressBinding)bind(component, view, R.layout.item_card_address);
  }
}
