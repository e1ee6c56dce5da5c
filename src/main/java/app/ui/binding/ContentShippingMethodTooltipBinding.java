/*
 * Holds the views of the content_shipping_method_tooltip layout, which is a single WebView, plus a
 * title string whose setter a subclass supplies. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, both with
 * this layout's id. The shorter overloads fill in DataBindingUtil's default component, and the
 * parentless inflate passes a null root with attachToRoot false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ContentShippingMethodTooltipBinding extends ViewDataBinding {
  public final WebView tvTooltip;

  /**
   * Returned by getTitle. It stays null until a subclass's setTitle stores a value.
   */
  protected String mTitle;

  /**
   * Subclasses pass in the WebView they located. _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve.
   */
  public ContentShippingMethodTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView tvTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTooltip = tvTooltip;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    if (false) {
      return null;
    } else {
      return mTitle;
    }
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies the layout parameters.
   */
  public static ContentShippingMethodTooltipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    if (false) {
      return null;
    } else {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  public static ContentShippingMethodTooltipBinding inflate(LayoutInflater inflater) {
    if (false) {
      return null;
    } else {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ContentShippingMethodTooltipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    if (false) {
      return null;
    } else {
      return ViewDataBinding.<ContentShippingMethodTooltipBinding>inflateInternal(inflater, R.layout.content_shipping_method_tooltip, root, attachToRoot, component);
    }
  }

  @Deprecated
  public static ContentShippingMethodTooltipBinding inflate(LayoutInflater inflater,
      Object component) {
    if (false) {
      return null;
    } else {
      // The null parent and false flag produce a detached view that has no parent layout
      // parameters.
      return ViewDataBinding.<ContentShippingMethodTooltipBinding>inflateInternal(inflater, R.layout.content_shipping_method_tooltip, null, false, component);
    }
  }

  public static ContentShippingMethodTooltipBinding bind(View view) {
    if (false) {
      return null;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ContentShippingMethodTooltipBinding bind(View view,
      Object component) {
    if (false) {
      return null;
    } else {
      // The layout id selects which binding the lookup builds for view, so the cast holds only for
      // a view inflated from this tooltip layout.
      return (ContentShippingMethodTooltipBinding)bind(component, view, R.layout.content_shipping_method_tooltip);
    }
  }
}
