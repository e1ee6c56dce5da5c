/*
 * Holds the views of the module_shoppertainment_card layout: a logo image, a second image, a
 * title, a "new" label and a dim overlay view. Its single variable is a ContentCardState named
 * controller. It is kept in mController, set through the abstract setController, and null until
 * assigned. The inflate overloads create the card and the bind overloads wrap an existing view.
 * Each shorter overload adds DataBindingUtil's default component and delegates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class ModuleShoppertainmentCardBinding extends ViewDataBinding {
  /**
   * Backing field for getController. Before the first setController it is null.
   */
  protected ContentCardState mController;

  public final ImageView imageLiveLogo;

  public final ImageView imageCyroMex;

  public final TextView textLiveTitle;

  public final TextView textNewLabel;

  /**
   * Typed as a plain View because only its presence and drawing matter. It has no text or image
   * API here.
   */
  public final View viewForegroundDim;

  /**
   * Stores the five resolved views and gives the component, root and local field count to
   * ViewDataBinding.
   */
  public ModuleShoppertainmentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageLiveLogo, ImageView imageCyroMex, TextView textLiveTitle,
      TextView textNewLabel, View viewForegroundDim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLiveLogo = imageLiveLogo;
    this.imageCyroMex = imageCyroMex;
    this.textLiveTitle = textLiveTitle;
    this.textNewLabel = textNewLabel;
    this.viewForegroundDim = viewForegroundDim;
  }

  @Deprecated
  public static ModuleShoppertainmentCardBinding bind(View view, Object component) {
    // The cast is valid because the layout id selects the module_shoppertainment_card binding
    // class.
    return (ModuleShoppertainmentCardBinding)bind(component, view, R.layout.module_shoppertainment_card);
  }

  public static ModuleShoppertainmentCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleShoppertainmentCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ModuleShoppertainmentCardBinding>inflateInternal(inflater, R.layout.module_shoppertainment_card, null, false, component);
  }

  public static ModuleShoppertainmentCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleShoppertainmentCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ModuleShoppertainmentCardBinding>inflateInternal(inflater, R.layout.module_shoppertainment_card, root, attachToRoot, component);
  }

  public static ModuleShoppertainmentCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setController(ContentCardState controller);

  public ContentCardState getController() {
    return mController;
  }
}
