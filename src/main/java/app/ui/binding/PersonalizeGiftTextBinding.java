/*
 * Binds the item_personalize_gift_text layout to a cart Line. It exposes the layout's text input
 * field and its surrounding input layout as final fields. The static inflate and bind overloads
 * all resolve to that single layout id, and the shorter forms fill in DataBindingUtil's default
 * component. Storing the Line is left to a subclass's setLine, and getLine returns it from mLine.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.cart.model.Line;

public abstract class PersonalizeGiftTextBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editLineText;

  @NonNull
  public final TextInputLayout textLineLayout;

  /**
   * The Line last stored by a subclass's setLine; it is null before any call.
   */
  @Bindable
  protected Line mLine;

  /**
   * The edit field and its layout wrapper are handed in from the inflated hierarchy, and
   * _localFieldCount sizes the base class's observer slots.
   */
  public PersonalizeGiftTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editLineText, TextInputLayout textLineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLineText = editLineText;
    this.textLineLayout = textLineLayout;
  }

  /**
   * An implementing class must store the line in mLine and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setLine(@Nullable Line line);

  @Nullable
  public Line getLine() {
    return mLine;
  }

  @NonNull
  public static PersonalizeGiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalizeGiftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalizeGiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalizeGiftTextBinding>inflateInternal(inflater, R.layout.item_personalize_gift_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalizeGiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<PersonalizeGiftTextBinding>inflateInternal(inflater, R.layout.item_personalize_gift_text, null, false, component);
  }

  public static PersonalizeGiftTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalizeGiftTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_personalize_gift_text rather than inflating a new
    // one.
    return (PersonalizeGiftTextBinding)bind(component, view, R.layout.item_personalize_gift_text);
  }
}
