/*
 * Binds the content_gift_sets layout, which holds an add-to-cart button, a recycler for gift set
 * options and a heading. It has no bindable variables, so it offers only view access. The static
 * inflate and bind methods create or attach the binding. The overloads without a component supply
 * the default component to the deprecated forms, and these call ViewDataBinding with this layout
 * id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources.R;

public abstract class GiftSetsContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAddToCart;

  @NonNull
  public final RecyclerView rvGiftSetOptions;

  @NonNull
  public final TextView tvHeading;

  /**
   * Only the three child views are stored. With no variables declared, any expressions or
   * observers belong to a concrete subclass.
   */
  public GiftSetsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAddToCart, RecyclerView rvGiftSetOptions, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddToCart = btAddToCart;
    this.rvGiftSetOptions = rvGiftSetOptions;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static GiftSetsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftSetsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // stays unattached.
    return ViewDataBinding.<GiftSetsContentBinding>inflateInternal(inflater, R.layout.content_gift_sets, root, attachToRoot, component);
  }

  @NonNull
  public static GiftSetsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftSetsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the caller attaches the returned view and its layout parameters come
    // from the container it joins.
    return ViewDataBinding.<GiftSetsContentBinding>inflateInternal(inflater, R.layout.content_gift_sets, null, false, component);
  }

  public static GiftSetsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftSetsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from content_gift_sets and casts the result to
    // this class.
    return (GiftSetsContentBinding) ViewDataBinding.bind(component, view, R.layout.content_gift_sets);
  }
}
