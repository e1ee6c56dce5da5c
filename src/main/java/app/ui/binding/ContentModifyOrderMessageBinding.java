/*
 * Declares the binding for the content_modify_order_message layout. It exposes six views as public
 * final fields and two bindable variables, a save click listener and a view model, whose setters
 * are left abstract for a concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. When the caller gives no binding
 * component, the one held by DataBindingUtil is used.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import app.support.GiftMessageEditText;
import app.ui.ordermessage.ModifyOrderMessageViewModel;

public abstract class ContentModifyOrderMessageBinding extends ViewDataBinding {
  @NonNull
  public final GiftMessageEditText editGreetingMessage;

  @NonNull
  public final TextInputEditText editGreetingMsgFlowers;

  @NonNull
  public final TextInputEditText editGreetingSender;

  @NonNull
  public final MaterialRadioButton rbComplimentaryGiftMessage;

  @NonNull
  public final MaterialRadioButton rbNoGiftMessage;

  @NonNull
  public final TextView textModifiedDeliveryGiftMessageTitle;

  /**
   * Protected so that the subclass setter can store the listener, which getOnSaveClicked then
   * returns unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnSaveClicked;

  @Bindable
  protected ModifyOrderMessageViewModel mViewModel;

  /**
   * The subclass locates the views before calling this, and _localFieldCount tells the
   * ViewDataBinding base how many observable fields it must track.
   */
  public ContentModifyOrderMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GiftMessageEditText editGreetingMessage,
      TextInputEditText editGreetingMsgFlowers, TextInputEditText editGreetingSender,
      MaterialRadioButton rbComplimentaryGiftMessage, MaterialRadioButton rbNoGiftMessage,
      TextView textModifiedDeliveryGiftMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editGreetingMessage = editGreetingMessage;
    this.editGreetingMsgFlowers = editGreetingMsgFlowers;
    this.editGreetingSender = editGreetingSender;
    this.rbComplimentaryGiftMessage = rbComplimentaryGiftMessage;
    this.rbNoGiftMessage = rbNoGiftMessage;
    this.textModifiedDeliveryGiftMessageTitle = textModifiedDeliveryGiftMessageTitle;
  }

  public abstract void setOnSaveClicked(@Nullable View.OnClickListener onSaveClicked);

  @Nullable
  public View.OnClickListener getOnSaveClicked() {
    return mOnSaveClicked;
  }

  public abstract void setViewModel(@Nullable ModifyOrderMessageViewModel viewModel);

  @Nullable
  public ModifyOrderMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentModifyOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component has been installed, and inflation
    // proceeds with that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentModifyOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentModifyOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because root is null and attachToRoot is false, no layout params from a parent are applied
    // to the inflated root.
    return ViewDataBinding.<ContentModifyOrderMessageBinding>inflateInternal(inflater, R.layout.content_modify_order_message, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContentModifyOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentModifyOrderMessageBinding>inflateInternal(inflater, R.layout.content_modify_order_message, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view instead of inflating one, and that view must be the root of
   * content_modify_order_message.
   */
  public static ContentModifyOrderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object rather than a DataBindingComponent.
   */
  @Deprecated
  public static ContentModifyOrderMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the lookup for this layout id yields a subclass of this type.
    return (ContentModifyOrderMessageBinding)bind(bindingComponent, view, R.layout.content_modify_order_message);
  }
}
