/*
 * Binds one search result row from item_search_results, which nests a flattened product card
 * binding. It carries two variables: the ProductContent shown in the row and a nullable Boolean
 * flag. The inflate overloads create the row, the bind overloads wrap an existing one, and the
 * shorter overloads add DataBindingUtil's default component. The setters are abstract, and the
 * getters return the protected fields, which are null until set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.ProductContent;

public abstract class ItemSearchResultsBinding extends ViewDataBinding {
  protected ProductContent mContent;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value before the
   * setter runs.
   */
  protected Boolean mFlagPassportEligibleRubrics;

  /**
   * The binding of the nested product card layout. Its views are reached through it rather than
   * through fields of this class.
   */
  public final ProductCardFlattenedBinding moduleCardProduct;

  public ItemSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductCardFlattenedBinding moduleCardProduct) {
    // The nested card binding arrives already built and is stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleCardProduct = moduleCardProduct;
  }

  @Deprecated
  public static ItemSearchResultsBinding bind(View view, Object component) {
    return (ItemSearchResultsBinding)bind(component, view, R.layout.item_search_results);
  }

  public static ItemSearchResultsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultsBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach: the row is returned detached, which fits adapters that attach rows
    // themselves.
    return ViewDataBinding.<ItemSearchResultsBinding>inflateInternal(inflater, R.layout.item_search_results, null, false, component);
  }

  public static ItemSearchResultsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSearchResultsBinding>inflateInternal(inflater, R.layout.item_search_results, root, attachToRoot, component);
  }

  public static ItemSearchResultsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setContent(ProductContent content);

  public ProductContent getContent() {
    return mContent;
  }

  public abstract void setFlagPassportEligibleRubrics(Boolean flagPassportEligibleRubrics);

  public Boolean getFlagPassportEligibleRubrics() {
    return mFlagPassportEligibleRubrics;
  }
}
