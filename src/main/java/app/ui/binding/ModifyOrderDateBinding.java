/*
 * Ties the content_modify_order_date layout to typed view references and to two bindable
 * variables, a save click listener and a ModifyOrderDateViewModel. Instances come only from the
 * static inflate and bind methods, and every one of them ends in ViewDataBinding with that layout
 * id. Each overload without a component argument fills in DataBindingUtil.getDefaultComponent()
 * and forwards to its longer twin. The setters are abstract and left to a subclass, while the
 * getters only read the protected fields, so they return null until something assigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.shell.browser.view.ui.controls.bookmarks.ModifyOrderDateViewModel;

public abstract class ModifyOrderDateBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsvRecipientAddress;

  @NonNull
  public final TextView textModifiedDeliveryDateTitle;

  @NonNull
  public final CalendarView viewCalendar;

  @Bindable
  protected View.OnClickListener mOnSaveClicked;

  @Bindable
  protected ModifyOrderDateViewModel mViewModel;

  public ModifyOrderDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nsvRecipientAddress, TextView textModifiedDeliveryDateTitle,
      CalendarView viewCalendar) {
    // The base constructor runs first; the three view fields are final, so they are set only here
    // and stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvRecipientAddress = nsvRecipientAddress;
    this.textModifiedDeliveryDateTitle = textModifiedDeliveryDateTitle;
    this.viewCalendar = viewCalendar;
  }

  /**
   * Abstract, so what it does to the layout depends on the subclass; getOnSaveClicked reads only
   * mOnSaveClicked, never the argument directly.
   */
  public abstract void setOnSaveClicked(@Nullable View.OnClickListener onSaveClicked);

  @Nullable
  public View.OnClickListener getOnSaveClicked() {
    return mOnSaveClicked;
  }

  public abstract void setViewModel(@Nullable ModifyOrderDateViewModel viewModel);

  @Nullable
  public ModifyOrderDateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyOrderDateBinding>inflateInternal(inflater, R.layout.content_modify_order_date, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyOrderDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyOrderDateBinding>inflateInternal(inflater, R.layout.content_modify_order_date, null, false, component);
  }

  @NonNull
  public static ModifyOrderDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyOrderDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a content_modify_order_date hierarchy, since that layout id
    // is what the base class binds against; component may be null.
    return ViewDataBinding.<ModifyOrderDateBinding>bind(component, view, R.layout.content_modify_order_date);
  }
}
