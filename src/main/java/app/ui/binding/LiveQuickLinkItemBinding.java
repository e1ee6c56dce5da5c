/*
 * Gives typed access to the live quick link item layout with id item_live_quick_link. It exposes a
 * live button and a Lottie animation view, and has one variable, a ContentCardState controller,
 * whose setter is abstract and whose getter returns the protected field. Each factory funnels into
 * the base class's inflate or bind using this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class LiveQuickLinkItemBinding extends ViewDataBinding {
  /**
   * Final reference to the live button found in the inflated tree.
   */
  public final ImageButton buttonLive;

  /**
   * Lottie animation view taken from the layout; playing and stopping it is left to whoever holds
   * the binding.
   */
  public final LottieAnimationView lottieSparkleLive;

  /**
   * Holds the controller read back by getController; it is written only by the implementing
   * subclass.
   */
  protected ContentCardState mController;

  /**
   * The base constructor runs first, then both views are stored.
   */
  public LiveQuickLinkItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonLive, LottieAnimationView lottieSparkleLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLive = buttonLive;
    this.lottieSparkleLive = lottieSparkleLive;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  public static LiveQuickLinkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LiveQuickLinkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveQuickLinkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_live_quick_link under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LiveQuickLinkItemBinding>inflateInternal(inflater, R.LayoutIds.item_live_quick_link, root, attachToRoot, component);
  }

  @Deprecated
  public static LiveQuickLinkItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view is not attached.
    return ViewDataBinding.<LiveQuickLinkItemBinding>inflateInternal(inflater, R.LayoutIds.item_live_quick_link, null, false, component);
  }

  public static LiveQuickLinkItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveQuickLinkItemBinding bind(View view, Object component) {
    // The cast relies on the view being this layout's root.
    return (LiveQuickLinkItemBinding)bind(component, view, R.LayoutIds.item_live_quick_link);
  }

  /**
   * Abstract; getController returns whatever the implementation stores in mController.
   */
  public abstract void setController(ContentCardState controller);

  public ContentCardState getController() {
    return mController;
  }
}
