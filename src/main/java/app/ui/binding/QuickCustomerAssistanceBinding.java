/*
 * Gives typed access to the quick customer assistance module layout with id
 * module_quick_customer_assistance. It exposes two buttons and a Space view. It declares no
 * variables, so this binding has no setters and binds nothing from data; it only gives direct
 * access to the views. Each factory delegates to the base class with this layout id, using
 * DataBindingUtil's default component where none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class QuickCustomerAssistanceBinding extends ViewDataBinding {
  /**
   * Final reference to the chat button in the inflated layout.
   */
  public final Button btnChatWithUs;

  /**
   * Final reference to the track order button.
   */
  public final Button btnTrackOrder;

  /**
   * The Space view is exposed as a field even though it draws nothing.
   */
  public final Space viewSpace;

  /**
   * The three views are stored after the base constructor, which receives the component, root and
   * observed field count.
   */
  public QuickCustomerAssistanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChatWithUs, Button btnTrackOrder, Space viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatWithUs = btnChatWithUs;
    this.btnTrackOrder = btnTrackOrder;
    this.viewSpace = viewSpace;
  }

  /**
   * Component-less overload that uses the default component.
   */
  public static QuickCustomerAssistanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static QuickCustomerAssistanceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickCustomerAssistanceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<QuickCustomerAssistanceBinding>inflateInternal(inflater, R.LayoutIds.module_quick_customer_assistance, root, attachToRoot, component);
  }

  @Deprecated
  public static QuickCustomerAssistanceBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<QuickCustomerAssistanceBinding>inflateInternal(inflater, R.LayoutIds.module_quick_customer_assistance, null, false, component);
  }

  public static QuickCustomerAssistanceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickCustomerAssistanceBinding bind(View view, Object component) {
    // The cast requires the view to be the root of module_quick_customer_assistance.
    return (QuickCustomerAssistanceBinding)bind(component, view, R.LayoutIds.module_quick_customer_assistance);
  }
}
