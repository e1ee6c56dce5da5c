/*
 * Exposes the option list and title text of the content_product_option layout, together with the
 * product option view model bound to it. The inflate overloads build the layout, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component argument
 * forward DataBindingUtil's default component. The model is set through the abstract setViewModel
 * and read back from mViewModel, which is null until assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.ui.productoption.ProductOptionViewModel;

public abstract class ContentProductOptionBinding extends ViewDataBinding {
  /**
   * Backing field for getViewModel. It holds null before any model is assigned.
   */
  protected ProductOptionViewModel mViewModel;

  public final RecyclerView recyclerProductOption;

  public final TextView textTitle;

  /**
   * Keeps the two resolved child views as final fields. The root, component and local field count
   * go to ViewDataBinding.
   */
  public ContentProductOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerProductOption, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerProductOption = recyclerProductOption;
    this.textTitle = textTitle;
  }

  @Deprecated
  public static ContentProductOptionBinding bind(View view, Object component) {
    // The cast relies on the base bind creating the binding registered for
    // R.layout.content_product_option.
    return (ContentProductOptionBinding)bind(component, view, R.layout.content_product_option);
  }

  public static ContentProductOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentProductOptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return ViewDataBinding.<ContentProductOptionBinding>inflateInternal(inflater, R.layout.content_product_option, null, false, component);
  }

  public static ContentProductOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentProductOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentProductOptionBinding>inflateInternal(inflater, R.layout.content_product_option, root, attachToRoot, component);
  }

  public static ContentProductOptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(ProductOptionViewModel viewModel);

  public ProductOptionViewModel getViewModel() {
    return mViewModel;
  }
}
