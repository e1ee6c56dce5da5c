/*
 * Abstract binding for the item_content_landing_header layout that holds one ContentCardState as
 * its controller variable. A concrete subclass supplies setController, and getController returns
 * whatever was last stored. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated versions, which inflate or bind the layout and cast the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class ContentLandingHeaderBinding extends ViewDataBinding {
  /**
   * Protected so that the implementing subclass can store the value in its setController; it stays
   * null until a value is set.
   */
  protected ContentCardState mController;

  public ContentLandingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setController(ContentCardState controller);

  public ContentCardState getController() {
    return mController;
  }

  public static ContentLandingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContentLandingHeaderBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the new view is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContentLandingHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ContentLandingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes that the binding created for this layout is of this type; any other type
    // throws a ClassCastException.
    return (ContentLandingHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.item_content_landing_header, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ContentLandingHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ContentLandingHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.item_content_landing_header, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ContentLandingHeaderBinding bind(View view, Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (ContentLandingHeaderBinding)bind(component, view, R.Layout.item_content_landing_header);
  }
}
