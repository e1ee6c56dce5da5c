/*
 * Holds typed references to the image and three text views of the item_shop_subscription_product
 * layout plus the ContentCardState bound to it. Static factories inflate that layout or bind an
 * existing view. Concrete subclasses implement setController, which fills the mController field
 * that getController reads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class ShopSubscriptionProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPriceRange;

  /**
   * Null until a subclass's setController stores a value.
   */
  protected ContentCardState mController;

  public ShopSubscriptionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProductImage, TextView tvProductDescription,
      TextView tvProductName, TextView tvProductPriceRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImage = ivProductImage;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPriceRange = tvProductPriceRange;
  }

  public abstract void setController(@Nullable ContentCardState controller);

  @Nullable
  public ContentCardState getController() {
    return mController;
  }

  @NonNull
  public static ShopSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the no-parent overload below does the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the item_shop_subscription_product layout;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ShopSubscriptionProductBinding>inflateInternal(inflater, R.layout.item_shop_subscription_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated item is returned detached.
    return ViewDataBinding.<ShopSubscriptionProductBinding>inflateInternal(inflater, R.layout.item_shop_subscription_product, null, false, component);
  }

  public static ShopSubscriptionProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSubscriptionProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view; the cast fails if that binding is of another
    // type.
    return (ShopSubscriptionProductBinding)bind(component, view, R.layout.item_shop_subscription_product);
  }
}
