/*
 * Holds the three labels and the progress bar of the view_modify_order_progress_header layout plus
 * one bound int, numProgress. A subclass implements setNumProgress, and the static methods inflate
 * that layout or bind an existing view tree through a data-binding component, the default one when
 * none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.support.CustomProgressBar;

public abstract class ModifyOrderProgressHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelDeliveryDates;

  @NonNull
  public final TextView labelGiftMessage;

  @NonNull
  public final TextView labelRecipient;

  @NonNull
  public final CustomProgressBar progress;

  /**
   * A primitive int, so getNumProgress returns 0 before setNumProgress runs, never null.
   */
  @Bindable
  protected int mNumProgress;

  /**
   * Views must be passed in this order; _localFieldCount goes to the superclass as the number of
   * observed fields.
   */
  public ModifyOrderProgressHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelDeliveryDates, TextView labelGiftMessage,
      TextView labelRecipient, CustomProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelDeliveryDates = labelDeliveryDates;
    this.labelGiftMessage = labelGiftMessage;
    this.labelRecipient = labelRecipient;
    this.progress = progress;
  }

  /**
   * Abstract so the subclass can mark the value dirty and request a rebind as well as store it.
   */
  public abstract void setNumProgress(int numProgress);

  public int getNumProgress() {
    return mNumProgress;
  }

  @NonNull
  public static ModifyOrderProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyOrderProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding for view_modify_order_progress_header extends this class.
    return (ModifyOrderProgressHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_modify_order_progress_header, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyOrderProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyOrderProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the view unattached.
    return (ModifyOrderProgressHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_modify_order_progress_header, null, false, component);
  }

  public static ModifyOrderProgressHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyOrderProgressHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from view_modify_order_progress_header.
    return (ModifyOrderProgressHeaderBinding)ViewDataBinding.bind(component, view, R.layout.view_modify_order_progress_header);
  }
}
