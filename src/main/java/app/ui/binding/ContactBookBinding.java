/*
 * Declares the binding type for the contact book screen layout. It holds final references to that
 * layout's views, including two nested bindings for the search bar and the toolbar, plus an
 * AddressBookViewModel slot that a concrete subclass fills through setViewModel. The static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with the
 * screen_contact_book layout. They use the default DataBindingComponent when none is given and
 * cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.resources.R;
import com.example.shop.app.ui.addressbook.contacts.AddressBookViewModel;

public abstract class ContactBookBinding extends ViewDataBinding {
  public final MaterialButton btnFilter;

  public final MaterialButton buttonAddAddress;

  public final ConstraintLayout constraintAddressBook;

  public final Guideline guidelineBottomImage;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTopImage;

  public final ImageView imgCloseContactsStatus;

  public final ConstraintLayout layoutContactsStatus;

  /**
   * A nested binding object rather than a view, so the search bar's own views are reached through
   * it.
   */
  public final SearchContactsBinding layoutSearchContacts;

  public final LottieAnimationView lottieContent;

  public final RecyclerView recyclerContacts;

  public final TextView textContact;

  /**
   * Also a nested binding; the toolbar's views are reached through it rather than directly.
   */
  public final AppBarSimpleBinding toolbar;

  public final TextView tvContactsStatus;

  public final View viewTornEdgeDown;

  /**
   * Written by the subclass's setViewModel; it stays null until then, and getViewModel returns
   * whatever is stored here.
   */
  protected AddressBookViewModel mViewModel;

  public ContactBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFilter, MaterialButton buttonAddAddress,
      ConstraintLayout constraintAddressBook, Guideline guidelineBottomImage,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTopImage,
      ImageView imgCloseContactsStatus, ConstraintLayout layoutContactsStatus,
      SearchContactsBinding layoutSearchContacts, LottieAnimationView lottieContent,
      RecyclerView recyclerContacts, TextView textContact, AppBarSimpleBinding toolbar,
      TextView tvContactsStatus, View viewTornEdgeDown) {
    // The local field count comes from the concrete subclass and sizes the observer slots the base
    // class keeps for watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.buttonAddAddress = buttonAddAddress;
    this.constraintAddressBook = constraintAddressBook;
    this.guidelineBottomImage = guidelineBottomImage;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTopImage = guidelineTopImage;
    this.imgCloseContactsStatus = imgCloseContactsStatus;
    this.layoutContactsStatus = layoutContactsStatus;
    this.layoutSearchContacts = layoutSearchContacts;
    this.lottieContent = lottieContent;
    this.recyclerContacts = recyclerContacts;
    this.textContact = textContact;
    this.toolbar = toolbar;
    this.tvContactsStatus = tvContactsStatus;
    this.viewTornEdgeDown = viewTornEdgeDown;
  }

  public abstract void setViewModel(AddressBookViewModel viewModel);

  public AddressBookViewModel getViewModel() {
    return mViewModel;
  }

  public static ContactBookBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContactBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactBookBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the data binding mapper creating this type's subclass for
    // screen_contact_book.
    return (ContactBookBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.screen_contact_book, root, attachToRoot, component);
  }

  @Deprecated
  public static ContactBookBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (ContactBookBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.screen_contact_book, null, false, component);
  }

  public static ContactBookBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactBookBinding bind(View view, Object component) {
    // The view must be the root of an inflated screen_contact_book layout for the mapper to return
    // this type.
    return (ContactBookBinding)bind(component, view, R.Layout.screen_contact_book);
  }
}
