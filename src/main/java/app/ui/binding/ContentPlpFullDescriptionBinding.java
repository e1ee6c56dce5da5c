/*
 * Holds the title and description text views of the content_plp_full_description layout, together
 * with the title and description strings bound into them. It also offers static entry points that
 * inflate that layout or attach to a view already inflated from it. Values go in through the
 * abstract setters, which a concrete subclass implements, and the getters return whatever is in
 * the protected fields. The shorter inflate overloads and the one-argument bind pass the library's
 * default binding component on to the overloads that take an explicit component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ContentPlpFullDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPlpDescription;

  @NonNull
  public final TextView tvPlpTitle;

  /**
   * Returned unchanged by getDescription; stays null until a subclass stores a value.
   */
  protected String mDescription;

  protected String mTitle;

  /**
   * Takes the child views already found in the inflated layout and keeps them in the final fields;
   * _localFieldCount tells the base class how many observable sources it tracks.
   */
  public ContentPlpFullDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPlpDescription, TextView tvPlpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlpDescription = tvPlpDescription;
    this.tvPlpTitle = tvPlpTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ContentPlpFullDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentPlpFullDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPlpFullDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks the layout up by resource id; the explicit type argument makes the library return the
    // binding typed as this class.
    return ViewDataBinding.<ContentPlpFullDescriptionBinding>inflateInternal(inflater, R.layout.content_plp_full_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentPlpFullDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached and the caller
    // has to add it to a hierarchy.
    return ViewDataBinding.<ContentPlpFullDescriptionBinding>inflateInternal(inflater, R.layout.content_plp_full_description, null, false, component);
  }

  public static ContentPlpFullDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPlpFullDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind works with a general ViewDataBinding for the given layout id, so the
    // result is cast to this type.
    return (ContentPlpFullDescriptionBinding)bind(component, view, R.layout.content_plp_full_description);
  }
}
