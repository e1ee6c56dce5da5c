/*
 * Exposes the views of the content_addon layout as typed final fields and holds an AddonViewModel
 * slot for that layout. Instances come from the static inflate and bind methods, which resolve
 * R.layout.content_addon through ViewDataBinding and use DataBindingUtil's default component when
 * none is given. The concrete subclass implements setViewModel, and this class only reads back the
 * mViewModel field. Use inflate for a new view tree and bind for a view already inflated from the
 * same layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.shell.browser.view.ui.controls.toolbar.AddonViewModel;

public abstract class ContentAddonBinding extends ViewDataBinding {
  public final MaterialButton buttonContinueShopping;

  public final MaterialButton buttonProceedToCheckout;

  public final ImageView imgProduct;

  public final ConstraintLayout layoutAddedToCart;

  public final ConstraintLayout layoutProduct;

  public final TextView productName;

  public final TextView productParentName;

  public final TextView productPrice;

  public final RecyclerView rvAddon;

  public final TextView textPriceBreakdown;

  /**
   * Holds a binding object rather than a view, so the toolbar's own views are reached through that
   * binding's fields.
   */
  public final AppBarSimpleBinding toolbar;

  public final TextView tvAddedToCart;

  public final TextView tvTitle;

  /**
   * Nothing in this class assigns this field, so getViewModel returns null until a subclass stores
   * a value in it.
   */
  protected AddonViewModel mViewModel;

  public ContentAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonContinueShopping, MaterialButton buttonProceedToCheckout,
      ImageView imgProduct, ConstraintLayout layoutAddedToCart, ConstraintLayout layoutProduct,
      TextView productName, TextView productParentName, TextView productPrice, RecyclerView rvAddon,
      TextView textPriceBreakdown, AppBarSimpleBinding toolbar, TextView tvAddedToCart,
      TextView tvTitle) {
    // The super call has to come first, and every view field is final, so each one must be
    // assigned exactly once here before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinueShopping = buttonContinueShopping;
    this.buttonProceedToCheckout = buttonProceedToCheckout;
    this.imgProduct = imgProduct;
    this.layoutAddedToCart = layoutAddedToCart;
    this.layoutProduct = layoutProduct;
    this.productName = productName;
    this.productParentName = productParentName;
    this.productPrice = productPrice;
    this.rvAddon = rvAddon;
    this.textPriceBreakdown = textPriceBreakdown;
    this.toolbar = toolbar;
    this.tvAddedToCart = tvAddedToCart;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(AddonViewModel viewModel);

  public AddonViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentAddonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers without a custom binding component
    // reach the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both the non-deprecated inflate overloads end up here or in the two-argument variant, with
    // the layout id fixed to content_addon.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_addon, root, attachToRoot, component);
  }

  public static ContentAddonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the tree is built detached and the caller must add
    // getRoot() to a parent itself; without a parent, the layout params on the root element are
    // not resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_addon, null, false, component);
  }

  public static ContentAddonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddonBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding returned for this view is not a
    // ContentAddonBinding.
    return (ContentAddonBinding)ViewDataBinding.bind(component, view, R.layout.content_addon);
  }
}
