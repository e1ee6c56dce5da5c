/*
 * Holds the views of the content_address_book layout plus an address-book dialog view model, and
 * leaves setViewModel to a concrete subclass. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers inflate or bind first and then set
 * the view model, which getViewModel reads back from the protected field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import addressbook.AddressBookDialogViewModel;

public abstract class ContentAddressBookBinding extends ViewDataBinding {
  public final Guideline guidelineBottomImage;

  public final Guideline guidelineTopImage;

  /**
   * Binding of the included search-contacts layout rather than a plain view, so its own views and
   * variables are reached through it.
   */
  public final SearchContactsBinding layoutSearchContacts;

  public final ImageView lottieContent;

  public final RecyclerView recyclerAddressBook;

  public final TextView textSelectAddress;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  protected AddressBookDialogViewModel mViewModel;

  public ContentAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineBottomImage, Guideline guidelineTopImage,
      SearchContactsBinding layoutSearchContacts, ImageView lottieContent,
      RecyclerView recyclerAddressBook, TextView textSelectAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottomImage = guidelineBottomImage;
    this.guidelineTopImage = guidelineTopImage;
    this.layoutSearchContacts = layoutSearchContacts;
    this.lottieContent = lottieContent;
    this.recyclerAddressBook = recyclerAddressBook;
    this.textSelectAddress = textSelectAddress;
  }

  public abstract void setViewModel(AddressBookDialogViewModel viewModel);

  public AddressBookDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentAddressBookBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddressBookBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ContentAddressBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_address_book, root, attachToRoot, component);
  }

  public static ContentAddressBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddressBookBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false gives a tree with no parent, so the caller must add
    // getRoot() to a container itself.
    return (ContentAddressBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_address_book, null, false, component);
  }

  public static ContentAddressBookBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddressBookBinding bind(View view, Object component) {
    // The layout id is fixed here, so the view passed in should be the root of an inflated
    // content_address_book layout.
    return (ContentAddressBookBinding)ViewDataBinding.bind(component, view, R.layout.content_address_book);
  }
}
