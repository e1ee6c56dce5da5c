/*
 * Gives typed access to the views of the module_listing_header layout, and to two nested bindings,
 * a LocationTypeOptionBinding and a LocationSelectorBinding2. It carries two bound values: a
 * ListingHeaderViewModel and a click listener. The static inflate and bind overloads all end in
 * ViewDataBinding with R.layout.module_listing_header and return a concrete subclass. The caller
 * then passes the view model and listener through the abstract setters. The getters read the
 * protected fields those setters are expected to fill.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.content.listingheader.ListingHeaderViewModel;

public abstract class ModuleListingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View anchorContentBottom;

  @NonNull
  public final Button btnStartOver;

  @NonNull
  public final FrameLayout flLocationSelector;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final Space spaceShowingGifts;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvFindAvailGift;

  @NonNull
  public final TextView tvShowingGiftsIn;

  @NonNull
  public final TextView tvZipcode;

  /**
   * Typed as a binding rather than a View, so callers reach the views inside this part of the
   * layout through its own fields.
   */
  @NonNull
  public final LocationTypeOptionBinding viewGiftFinderLocationType;

  @NonNull
  public final Space viewGiftFinderSpace;

  /**
   * Also a nested binding. Its views are reached through this object, not through fields on this
   * class.
   */
  @NonNull
  public final LocationSelectorBinding2 viewGiftFinderZipcode;

  @NonNull
  public final View viewTornEdge;

  /**
   * Returned by getViewModel. This class never assigns it, so it is null unless the subclass
   * setViewModel stores a value.
   */
  protected ListingHeaderViewModel mViewModel;

  /**
   * Listener returned by getOnLocationTypeClicked. It starts null and is written only by a
   * subclass setter, if at all.
   */
  protected View.OnClickListener mOnLocationTypeClicked;

  /**
   * Stores all seventeen references as final fields, two of them nested bindings, and passes the
   * first three arguments to ViewDataBinding unchanged.
   */
  public ModuleListingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorContentBottom, Button btnStartOver, FrameLayout flLocationSelector,
      Guideline guidelineLeft, Guideline guidelineRight, ImageView imageContent,
      Space spaceShowingGifts, Space spaceTitle, TextView textDescription, TextView textTitle,
      TextView tvFindAvailGift, TextView tvShowingGiftsIn, TextView tvZipcode,
      LocationTypeOptionBinding viewGiftFinderLocationType, Space viewGiftFinderSpace,
      LocationSelectorBinding2 viewGiftFinderZipcode, View viewTornEdge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorContentBottom = anchorContentBottom;
    this.btnStartOver = btnStartOver;
    this.flLocationSelector = flLocationSelector;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageContent = imageContent;
    this.spaceShowingGifts = spaceShowingGifts;
    this.spaceTitle = spaceTitle;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.tvFindAvailGift = tvFindAvailGift;
    this.tvShowingGiftsIn = tvShowingGiftsIn;
    this.tvZipcode = tvZipcode;
    this.viewGiftFinderLocationType = viewGiftFinderLocationType;
    this.viewGiftFinderSpace = viewGiftFinderSpace;
    this.viewGiftFinderZipcode = viewGiftFinderZipcode;
    this.viewTornEdge = viewTornEdge;
  }

  public abstract void setViewModel(@Nullable ListingHeaderViewModel viewModel);

  /**
   * A null argument is allowed by the annotation. What the subclass does with it, such as clearing
   * a click handler, is up to that subclass.
   */
  public abstract void setOnLocationTypeClicked(@Nullable View.OnClickListener onLocationTypeClicked);

  @Nullable
  public ListingHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnLocationTypeClicked() {
    return mOnLocationTypeClicked;
  }

  @NonNull
  public static ModuleListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent, which may be null, and calls the four-argument
    // overload, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModuleListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.module_listing_header. As in LayoutInflater, attachToRoot true adds the
    // view to root, and false with a non-null root only applies root's layout parameters.
    return ViewDataBinding.<ModuleListingHeaderBinding>inflateInternal(inflater, R.layout.module_listing_header, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleListingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the registered default component and ends in the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModuleListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the header's root view carries no XML
    // LayoutParams until a container adds it.
    return ViewDataBinding.<ModuleListingHeaderBinding>inflateInternal(inflater, R.layout.module_listing_header, null, false, component);
  }

  public static ModuleListingHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. It uses the default component, like the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModuleListingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for R.layout.module_listing_header as a
    // ViewDataBinding, and the cast exposes this type's fields and setters.
    return (ModuleListingHeaderBinding)bind(component, view, R.layout.module_listing_header);
  }
}
