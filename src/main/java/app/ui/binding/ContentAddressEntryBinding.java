/*
 * Gives typed access to the address text field and the suggestion list of the
 * content_address_entry layout, plus the dialog view model bound to it. Callers get an instance
 * from an inflate overload, which builds the layout, or a bind overload, which wraps a view that
 * is already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one. setViewModel is abstract, and getViewModel reads
 * mViewModel, which is null until it is assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import app.ui.addressentry.AddressEntryDialogViewModel;

public abstract class ContentAddressEntryBinding extends ViewDataBinding {
  /**
   * Read by getViewModel. It starts as null, so getViewModel returns null until a model is
   * assigned.
   */
  protected AddressEntryDialogViewModel mViewModel;

  public final TextInputEditText editAddress;

  public final RecyclerView recyclerAddressSuggestions;

  /**
   * Takes child views that are already resolved and passes the component, root and local field
   * count to ViewDataBinding, which uses the count to size its tracking of observable fields.
   */
  public ContentAddressEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editAddress, RecyclerView recyclerAddressSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddress = editAddress;
    this.recyclerAddressSuggestions = recyclerAddressSuggestions;
  }

  @Deprecated
  public static ContentAddressEntryBinding bind(View view, Object component) {
    // The layout id tells the base bind which binding type to produce for the view, which is why
    // the result can be cast here.
    return (ContentAddressEntryBinding)bind(component, view, R.layout.content_address_entry);
  }

  public static ContentAddressEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddressEntryBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false means the returned root is attached to nothing, so the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ContentAddressEntryBinding>inflateInternal(inflater, R.layout.content_address_entry, null, false, component);
  }

  public static ContentAddressEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddressEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentAddressEntryBinding>inflateInternal(inflater, R.layout.content_address_entry, root, attachToRoot, component);
  }

  public static ContentAddressEntryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(AddressEntryDialogViewModel viewModel);

  public AddressEntryDialogViewModel getViewModel() {
    return mViewModel;
  }
}
