/*
 * Declares the view handles and view model slot for the content_track_order layout: three text
 * inputs, one for an order number and two for zip codes, plus a TrackOrderDialogViewModel that a
 * concrete subclass keeps when setViewModel is called. The static inflate and bind methods all
 * resolve to the same layout id, and they supply the default DataBindingComponent when no
 * component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import app.ui.trackorder.TrackOrderDialogViewModel;

public abstract class ContentTrackOrderBinding extends ViewDataBinding {
  public final TextInputEditText editBillingZipcode;

  public final TextInputEditText editOrderNumber;

  public final TextInputEditText editRecipientsZipcode;

  protected TrackOrderDialogViewModel mViewModel;

  /**
   * Keeps the three inputs located by the subclass; the fields are final, so the inputs cannot be
   * swapped after construction.
   */
  public ContentTrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editBillingZipcode, TextInputEditText editOrderNumber,
      TextInputEditText editRecipientsZipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editBillingZipcode = editBillingZipcode;
    this.editOrderNumber = editOrderNumber;
    this.editRecipientsZipcode = editRecipientsZipcode;
  }

  /**
   * Implemented by the subclass, which owns writing mViewModel; getViewModel returns null until
   * that happens.
   */
  public abstract void setViewModel(TrackOrderDialogViewModel viewModel);

  public TrackOrderDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentTrackOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContentTrackOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContentTrackOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentTrackOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Shared inflation path; root and attachToRoot pass straight through to the inflater.
    return ViewDataBinding.<ContentTrackOrderBinding>inflateInternal(inflater, R.LayoutIds.content_track_order, root, attachToRoot, component);
  }

  @Deprecated
  public static ContentTrackOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ContentTrackOrderBinding>inflateInternal(inflater, R.LayoutIds.content_track_order, null, false, component);
  }

  @Deprecated
  public static ContentTrackOrderBinding bind(View view, Object component) {
    // Binds an existing view from content_track_order and narrows the base result to this type.
    return (ContentTrackOrderBinding)bind(component, view, R.LayoutIds.content_track_order);
  }
}
