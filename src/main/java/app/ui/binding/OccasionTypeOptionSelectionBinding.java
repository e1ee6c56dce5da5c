/*
 * Declares the views and bindable variables of the view_occasion_type_option_selection layout,
 * together with static factories that inflate or bind it. Subclasses implement setOccasionType and
 * setOnClick; the getters return the protected fields those setters fill. Each overload without a
 * component parameter delegates to the one that takes DataBindingUtil.getDefaultComponent(). Every
 * path resolves the same layout id.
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

public abstract class OccasionTypeOptionSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCaretDown;

  @NonNull
  public final TextView textOccasionTypeName;

  @NonNull
  public final View viewBackground;

  @Bindable
  protected String mOccasionType;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields a subclass
   * can track; the three views are stored exactly as passed.
   */
  public OccasionTypeOptionSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCaretDown, TextView textOccasionTypeName,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCaretDown = imageCaretDown;
    this.textOccasionTypeName = textOccasionTypeName;
    this.viewBackground = viewBackground;
  }

  public abstract void setOccasionType(@Nullable String occasionType);

  /**
   * Returns null until a subclass's setter has stored a value.
   */
  @Nullable
  public String getOccasionType() {
    return mOccasionType;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Unlike the factories of the other screens, this one requires a non-null parent; with
   * attachToRoot true the inflated view is added to it.
   */
  @NonNull
  public static OccasionTypeOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OccasionTypeOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OccasionTypeOptionSelectionBinding>inflateInternal(inflater, R.LayoutIds.view_occasion_type_option_selection, root, attachToRoot, component);
  }

  @NonNull
  public static OccasionTypeOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OccasionTypeOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached, and the caller must add it to a
    // container.
    return ViewDataBinding.<OccasionTypeOptionSelectionBinding>inflateInternal(inflater, R.LayoutIds.view_occasion_type_option_selection, null, false, component);
  }

  public static OccasionTypeOptionSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OccasionTypeOptionSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (OccasionTypeOptionSelectionBinding)bind(component, view, R.LayoutIds.view_occasion_type_option_selection);
  }
}
