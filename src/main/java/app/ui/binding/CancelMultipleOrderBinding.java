/*
 * Holds the views of the screen_cancel_multiple_order layout as final fields and declares the
 * adapter and view-model variables that a concrete subclass binds into them. The static inflate
 * overloads build a fresh view tree for that layout, and the bind overloads attach to an existing
 * one. Both return this type, and callers then supply a CancelOrderViewModel and a
 * RecyclerView.Adapter through the abstract setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.ui.cancelorder.CancelOrderViewModel;

public abstract class CancelMultipleOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirmCancelOrder;

  @NonNull
  public final CheckBox checkAllOrderCancel;

  @NonNull
  public final FragmentContainerView containerAppBar;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final NestedScrollView scrollCheckout;

  @NonNull
  public final TextView textCancelOrderTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Last adapter left here by the subclass's setAdapter; getAdapter reads it back and returns null
   * until one is set.
   */
  protected RecyclerView.Adapter mAdapter;

  protected CancelOrderViewModel mViewModel;

  /**
   * Receives each view already located in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass tracks and goes straight to the base class.
   */
  public CancelMultipleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonConfirmCancelOrder, CheckBox checkAllOrderCancel,
      FragmentContainerView containerAppBar, Guideline guidelineLeft, Guideline guidelineRight,
      RecyclerView recyclerOrders, NestedScrollView scrollCheckout, TextView textCancelOrderTitle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirmCancelOrder = buttonConfirmCancelOrder;
    this.checkAllOrderCancel = checkAllOrderCancel;
    this.containerAppBar = containerAppBar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.recyclerOrders = recyclerOrders;
    this.scrollCheckout = scrollCheckout;
    this.textCancelOrderTitle = textCancelOrderTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Implemented by the subclass; getAdapter only returns whatever that implementation leaves in
   * mAdapter.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable CancelOrderViewModel viewModel);

  @Nullable
  public CancelOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and, when attachToRoot is
   * true, also receives the inflated tree.
   */
  @NonNull
  public static CancelMultipleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelMultipleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancelMultipleOrderBinding>inflateInternal(inflater, R.LayoutIds.screen_cancel_multiple_order, root, attachToRoot, component);
  }

  @NonNull
  public static CancelMultipleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned tree is detached and gets
   * no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static CancelMultipleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancelMultipleOrderBinding>inflateInternal(inflater, R.LayoutIds.screen_cancel_multiple_order, null, false, component);
  }

  /**
   * The view must be the root of an already inflated screen_cancel_multiple_order layout, because
   * the result is cast to this type.
   */
  public static CancelMultipleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelMultipleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CancelMultipleOrderBinding)bind(component, view, R.LayoutIds.screen_cancel_multiple_order);
  }
}
