/*
 * Declares the binding for the module_card_grid layout. It keeps final references to its two
 * buttons, two header containers, nested filter-header binding, flexbox card container, two title
 * texts and background view, plus bindable fragment and view model slots. A concrete subclass
 * supplies the setters that fill those slots. Every inflate and bind overload resolves to
 * module_card_grid. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that do the work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.content.filter.FilterFragment;
import app.ui.content.filter.FilterViewModel;

public abstract class ModuleCardGridBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewMore;

  @NonNull
  public final MaterialButton btnViewMoreShopScreen;

  @NonNull
  public final LinearLayout containerCardHeader;

  @NonNull
  public final LinearLayout containerProductHeaders;

  /**
   * Held as a binding of its own rather than a View, so the header's inner views are reached
   * through it.
   */
  @NonNull
  public final ContentFilterHeaderBinding filterInfoContainer;

  @NonNull
  public final FlexboxLayout flexCardContainer;

  @NonNull
  public final TextView textTitleCategory;

  @NonNull
  public final TextView textTitleProduct;

  @NonNull
  public final View viewBackground;

  /**
   * Nothing in this class assigns it, so getFragment returns null until a subclass setter stores a
   * value.
   */
  @Bindable
  protected FilterFragment mFragment;

  @Bindable
  protected FilterViewModel mViewModel;

  /**
   * Takes view references already resolved by the caller and keeps them in final fields, so they
   * cannot be swapped after construction.
   */
  public ModuleCardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnViewMore, MaterialButton btnViewMoreShopScreen,
      LinearLayout containerCardHeader, LinearLayout containerProductHeaders,
      ContentFilterHeaderBinding filterInfoContainer, FlexboxLayout flexCardContainer,
      TextView textTitleCategory, TextView textTitleProduct, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewMore = btnViewMore;
    this.btnViewMoreShopScreen = btnViewMoreShopScreen;
    this.containerCardHeader = containerCardHeader;
    this.containerProductHeaders = containerProductHeaders;
    this.filterInfoContainer = filterInfoContainer;
    this.flexCardContainer = flexCardContainer;
    this.textTitleCategory = textTitleCategory;
    this.textTitleProduct = textTitleProduct;
    this.viewBackground = viewBackground;
  }

  /**
   * getFragment returns mFragment, so it reflects this call only if the implementation stores the
   * value there.
   */
  public abstract void setFragment(@Nullable FilterFragment fragment);

  @Nullable
  public FilterFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to inflateInternal unchanged, with the layout id fixed to
    // module_card_grid.
    return ViewDataBinding.<ModuleCardGridBinding>inflateInternal(inflater, R.LayoutIds.module_card_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ModuleCardGridBinding>inflateInternal(inflater, R.LayoutIds.module_card_grid, null, false, component);
  }

  public static ModuleCardGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCardGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns for the module_card_grid layout id to this type.
    return (ModuleCardGridBinding)bind(component, view, R.LayoutIds.module_card_grid);
  }
}
