/*
 * Defines the data-binding type for the select-contact card layout: it keeps final references to a
 * button, a Space divider, four guidelines and the name and relationship text views, and one
 * bindable address-book contact. Callers get an instance through inflate or bind. These pass the
 * default binding component down to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_card_select_contact.
 * setItem is abstract, so a subclass decides how the contact reaches the views, while getItem
 * reads the protected field directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.ContactModels;

/**
 * Abstract: this type fixes the views and the layout id, and a subclass supplies setItem and the
 * binding pass.
 */
public abstract class SelectContactItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button buttonUseThisContact;
  /**
   * divider is a Space, so it takes room in the layout without drawing anything.
   */
  @NonNull
  public final android.widget.Space divider;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeft;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRight;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTop;
  @NonNull
  public final android.widget.TextView textName;
  @NonNull
  public final android.widget.TextView textRelationship;
  // variables
  protected ContactModels.AddressBookResponse.AddressBookContact mItem;

  /**
   * A subclass must write mItem for getItem to return it; before that the getter reads null.
   */
  public abstract void setItem(@Nullable ContactModels.AddressBookResponse.AddressBookContact Item);
  @Nullable
  public ContactModels.AddressBookResponse.AddressBookContact getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true the card is added to root; with a null root nothing is attached.
   */
  public static SelectContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() where it
   * belongs.
   */
  public static SelectContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must be the root of an item_card_select_contact layout, since the result is cast to
   * this type.
   */
  public static SelectContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static SelectContactItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object bindingComponent) {
        // The layout id is fixed here, so both inflate paths always produce the same card
        // hierarchy.
        return (SelectContactItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_select_contact, root, attachToRoot, bindingComponent);
      }

      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static SelectContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        return (SelectContactItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_select_contact, null, false, bindingComponent);
      }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static SelectContactItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SelectContactItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_card_select_contact);
  }

  /**
   * localFieldCount sizes the observable slots kept by ViewDataBinding; each view is assigned once
   * here and stays final.
   */
  public SelectContactItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull android.widget.Button buttonUseThisContact,
      @NonNull android.widget.Space divider,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineBottom,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineLeft,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineRight,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineTop,
      @NonNull android.widget.TextView textName, @NonNull android.widget.TextView textRelationship) {
    super(bindingComponent, root, localFieldCount);
    this.buttonUseThisContact = buttonUseThisContact;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.textName = textName;
    this.textRelationship = textRelationship;
  }

}
