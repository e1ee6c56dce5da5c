/*
 * Holds the views of the location-type option layout (a caret image, a name label and a background
 * view) plus three bindable inputs: a Boolean flag, the location type text and a click listener.
 * Each input has a plain getter over its protected field and an abstract setter that a concrete
 * subclass implements. The inflate and bind methods produce that subclass through ViewDataBinding
 * for R.layout.view_location_type_option_selection.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class LocationTypeOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCaretDown;

  @NonNull
  public final TextView textLocationTypeName;

  @NonNull
  public final View viewBackground;

  /**
   * This is a boxed Boolean rather than a boolean, so before any setter call its state is null,
   * not false.
   */
  @Bindable
  protected Boolean mIsUserChangeLocationType;

  @Bindable
  protected String mLocationType;

  /**
   * This class stores the listener but never registers it on a view itself; any wiring to the
   * views happens in the concrete setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  public LocationTypeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCaretDown, TextView textLocationTypeName, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCaretDown = imageCaretDown;
    this.textLocationTypeName = textLocationTypeName;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static LocationTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, the same value the single-argument
    // overload passes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationTypeOptionBinding>inflateInternal(inflater, R.layout.view_location_type_option_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocationTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller decides where to add
    // it.
    return ViewDataBinding.<LocationTypeOptionBinding>inflateInternal(inflater, R.layout.view_location_type_option_selection, null, false, component);
  }

  public static LocationTypeOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationTypeOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is this type only when the view was inflated from
    // view_location_type_option_selection.
    return (LocationTypeOptionBinding)bind(component, view, R.layout.view_location_type_option_selection);
  }

  @Nullable
  public Boolean getIsUserChangeLocationType() {
    return mIsUserChangeLocationType;
  }

  public abstract void setIsUserChangeLocationType(@Nullable Boolean isUserChangeLocationType);

  @Nullable
  public String getLocationType() {
    return mLocationType;
  }

  public abstract void setLocationType(@Nullable String locationType);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
