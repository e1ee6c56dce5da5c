/*
 * Gives typed access to the views of the item_mailing_address layout, including four Guidelines
 * and the nickname container, and carries one bound Address. Instances come only from the static
 * inflate and bind methods, which pass R.layout.item_mailing_address to ViewDataBinding and return
 * a concrete subclass. The caller supplies the address through setItem, which a subclass
 * implements. getItem returns whatever that subclass stored in mItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address;

public abstract class ItemMailingAddressBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgEditAddress;

  @NonNull
  public final ConstraintLayout layoutNickName;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDefault;

  @NonNull
  public final TextView textLocationType;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNickName;

  @NonNull
  public final TextView textPhone;

  /**
   * Backing value for getItem. This class never writes it, so it is null until a subclass setItem
   * assigns it.
   */
  protected Address mItem;

  /**
   * Assigns each view reference once. The fields are final, so they keep pointing at the views of
   * the inflated or bound layout for the binding's lifetime.
   */
  public ItemMailingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ImageView imgEditAddress, ConstraintLayout layoutNickName,
      TextView textAddress, TextView textDefault, TextView textLocationType, TextView textName,
      TextView textNickName, TextView textPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgEditAddress = imgEditAddress;
    this.layoutNickName = layoutNickName;
    this.textAddress = textAddress;
    this.textDefault = textDefault;
    this.textLocationType = textLocationType;
    this.textName = textName;
    this.textNickName = textNickName;
    this.textPhone = textPhone;
  }

  public abstract void setItem(@Nullable Address item);

  @Nullable
  public Address getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMailingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component, which may be null, and so behaves
    // like the deprecated overload called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMailingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_mailing_address through ViewDataBinding. The root and attachToRoot
    // flags behave as in LayoutInflater: true adds the view to root, and false with a non-null
    // root only borrows its layout parameters.
    return ViewDataBinding.<ItemMailingAddressBinding>inflateInternal(inflater, R.layout.item_mailing_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMailingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the registered default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMailingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root view has no
    // LayoutParams from the XML until the caller adds it to a container.
    return ViewDataBinding.<ItemMailingAddressBinding>inflateInternal(inflater, R.layout.item_mailing_address, null, false, component);
  }

  public static ItemMailingAddressBinding bind(@NonNull View view) {
    // Use this for a view that already holds this layout. It reuses the default component, as the
    // inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMailingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed as the base class; the cast gives callers the typed fields and
    // setItem.
    return (ItemMailingAddressBinding)bind(component, view, R.layout.item_mailing_address);
  }
}
