/*
 * Declares the view references and two bindable variables for the optional gift message layout,
 * plus static ways to create a binding for it. Setting the variables is left to subclasses through
 * the abstract setters; the getters return the protected fields as they stand. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call the ViewDataBinding helpers with R.layout.view_optional_gift_message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.GiftMessage;

public abstract class OptionalGiftMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkGiftMessage;

  @NonNull
  public final ConstraintLayout constraintGiftMessage;

  @NonNull
  public final AppCompatImageView imageGiftMessageEdit;

  @NonNull
  public final Space spacerHeader;

  @NonNull
  public final Space startSpaceCheckbox;

  @NonNull
  public final TextView textGiftMessage;

  @NonNull
  public final TextView textGiftMessageSender;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Gift message last handed to the binding; null until one is set.
   */
  @Bindable
  protected GiftMessage mGiftMessage;

  /**
   * Click listener exposed as a bindable variable; null when none has been set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable slots the subclass tracks;
   * each view argument is stored unchanged.
   */
  public OptionalGiftMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkGiftMessage, ConstraintLayout constraintGiftMessage,
      AppCompatImageView imageGiftMessageEdit, Space spacerHeader, Space startSpaceCheckbox,
      TextView textGiftMessage, TextView textGiftMessageSender, TextView textHeader,
      ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkGiftMessage = checkGiftMessage;
    this.constraintGiftMessage = constraintGiftMessage;
    this.imageGiftMessageEdit = imageGiftMessageEdit;
    this.spacerHeader = spacerHeader;
    this.startSpaceCheckbox = startSpaceCheckbox;
    this.textGiftMessage = textGiftMessage;
    this.textGiftMessageSender = textGiftMessageSender;
    this.textHeader = textHeader;
    this.topContainer = topContainer;
  }

  public abstract void setGiftMessage(@Nullable GiftMessage giftMessage);

  @Nullable
  public GiftMessage getGiftMessage() {
    return mGiftMessage;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static OptionalGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return OptionalGiftMessageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionalGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return OptionalGiftMessageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionalGiftMessageBinding bind(@NonNull View view) {
    return OptionalGiftMessageBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionalGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_optional_gift_message and returns the binding
    // attached to it.
    return ViewDataBinding.<OptionalGiftMessageBinding>inflateInternal(inflater, R.layout.view_optional_gift_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OptionalGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<OptionalGiftMessageBinding>inflateInternal(inflater, R.layout.view_optional_gift_message, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OptionalGiftMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects it to come from
    // R.layout.view_optional_gift_message.
    return (OptionalGiftMessageBinding)bind(component, view, R.layout.view_optional_gift_message);
  }
}
