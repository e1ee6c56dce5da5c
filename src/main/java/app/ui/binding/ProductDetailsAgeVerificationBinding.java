/*
 * Holds the four views of the view_product_details_age_verification layout: a button, an edit
 * image and two text views. It also declares two variables, a String item and a click listener,
 * whose setters a concrete subclass implements. The inflate overloads create the layout, the bind
 * overloads wrap an existing tree, and the caller then supplies the item and the listener.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ProductDetailsAgeVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAgeVerification;

  @NonNull
  public final ImageView imageAgeVerificationEdit;

  @NonNull
  public final TextView textBirthdayAndZip;

  @NonNull
  public final TextView textTitle;

  /**
   * Last item given to the subclass's setItem; getItem returns it and gives null until an item is
   * set.
   */
  protected String mItem;

  /**
   * getOnClick returns this listener; it stays null until setOnClick is given a non-null value.
   */
  protected View.OnClickListener mOnClick;

  /**
   * Each view is passed in already resolved, and _localFieldCount is handed to the base class
   * unchanged.
   */
  public ProductDetailsAgeVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAgeVerification, ImageView imageAgeVerificationEdit,
      TextView textBirthdayAndZip, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgeVerification = buttonAgeVerification;
    this.imageAgeVerificationEdit = imageAgeVerificationEdit;
    this.textBirthdayAndZip = textBirthdayAndZip;
    this.textTitle = textTitle;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ProductDetailsAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailsAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on unchanged; the overloads that take no component pass the default
    // one.
    return ViewDataBinding.<ProductDetailsAgeVerificationBinding>inflateInternal(inflater, R.LayoutIds.view_product_details_age_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailsAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailsAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailsAgeVerificationBinding>inflateInternal(inflater, R.LayoutIds.view_product_details_age_verification, null, false, component);
  }

  /**
   * The view must already be the root of this layout; the default binding component is used.
   */
  public static ProductDetailsAgeVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailsAgeVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductDetailsAgeVerificationBinding)bind(component, view, R.LayoutIds.view_product_details_age_verification);
  }
}
