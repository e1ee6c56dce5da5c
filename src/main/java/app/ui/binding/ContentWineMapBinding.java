/*
 * Binding base for the content_wine_map layout. It holds typed references to the layout's app bar,
 * collapsing toolbar, toolbar, map image, scroll container, contents text and bottom back button,
 * plus the bindable WineMapDialogViewModel variable. Instances come from the static inflate or
 * bind methods, which resolve the layout through the data binding runtime. A concrete subclass
 * supplies setViewModel and the view updates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.wine.ui.detail.WineMapDialogViewModel;

public abstract class ContentWineMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutWineMap;

  @NonNull
  public final MaterialButton buttonBackBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imageWineMap;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textContents;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected WineMapDialogViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy. The local field count tells the
   * base class how many observable fields to track.
   */
  public ContentWineMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutWineMap, MaterialButton buttonBackBottom,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView imageWineMap, NestedScrollView scroll,
      TextView textContents, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutWineMap = appBarLayoutWineMap;
    this.buttonBackBottom = buttonBackBottom;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imageWineMap = imageWineMap;
    this.scroll = scroll;
    this.textContents = textContents;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable WineMapDialogViewModel viewModel);

  @Nullable
  public WineMapDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentWineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default binding component and delegates to the four-argument overload. With
    // attachToRoot true the hierarchy is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentWineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentWineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating R.layout.content_wine_map through the base
    // runtime.
    return ViewDataBinding.<ContentWineMapBinding>inflateInternal(inflater, R.layout.content_wine_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentWineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no container layout
    // parameters.
    return ViewDataBinding.<ContentWineMapBinding>inflateInternal(inflater, R.layout.content_wine_map, null, false, component);
  }

  public static ContentWineMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentWineMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up an already inflated view against the content_wine_map layout id and casts the
    // binding to this type.
    return (ContentWineMapBinding)bind(component, view, R.layout.content_wine_map);
  }
}
