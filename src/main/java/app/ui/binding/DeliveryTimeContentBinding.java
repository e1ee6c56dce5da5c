package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.checkout.dtw.DeliveryTimeContentFragment;

/**
 * Abstract binding for content_delivery_time. It holds the save button, the list and the title,
 * plus a fragment variable for the layout's expressions.
 */
public abstract class DeliveryTimeContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveDeliveryTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeliveryTimeTitle;

  @Bindable
  protected DeliveryTimeContentFragment mFragment;

  /**
   * The view fields are final and assigned once, from the views the concrete subclass passes in.
   */
  public DeliveryTimeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSaveDeliveryTime, RecyclerView recyclerView, TextView tvDeliveryTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveDeliveryTime = btnSaveDeliveryTime;
    this.recyclerView = recyclerView;
    this.tvDeliveryTimeTitle = tvDeliveryTimeTitle;
  }

  /**
   * Implemented by the concrete subclass. getFragment returns mFragment, which starts as null.
   */
  public abstract void setFragment(@Nullable DeliveryTimeContentFragment fragment);

  @Nullable
  public DeliveryTimeContentFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DeliveryTimeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Pass attachToRoot false when the parent will add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliveryTimeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static DeliveryTimeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryTimeContentBinding>inflateInternal(inflater, R.layout.content_delivery_time, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static DeliveryTimeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<DeliveryTimeContentBinding>inflateInternal(inflater, R.layout.content_delivery_time, null, false, component);
  }

  @NonNull
  public static DeliveryTimeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @Deprecated
  public static DeliveryTimeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from content_delivery_time.
    return (DeliveryTimeContentBinding)ViewDataBinding.bind(component, view, R.layout.content_delivery_time);
  }
}
