/*
 * Maps the flattened product card layout to typed views, including an add-to-cart
 * LinearLayoutCompat and an image for passport-eligible products. It carries three bindable
 * inputs: a ProductContent, a CampaignDetail and a Boolean flag. Each input is a protected field
 * with a concrete getter and an abstract setter, so a concrete subclass decides how a new value
 * reaches the views. Both inflate and bind obtain that subclass from ViewDataBinding for
 * R.layout.module_card_product_flattened.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.resources.R;
import app.cart.model.ProductContent;
import app.campaign.models.CampaignDetail;

public abstract class ProductCardFlattenedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView ivPassportEligibleProduct;

  @NonNull
  public final FlexboxLayout layoutProduct;

  @NonNull
  public final LinearLayoutCompat llAddToCart;

  @NonNull
  public final TextView llProductExtraChargeLabel;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView tvProductName;

  @Bindable
  protected ProductContent mContent;

  /**
   * Campaign data for the card; like the other two inputs, it stays null until its setter is
   * called.
   */
  @Bindable
  protected CampaignDetail mExperimentData;

  /**
   * This is a boxed Boolean, so it has three states: null before setFlagPassportEligibleRubrics is
   * called, then true or false.
   */
  @Bindable
  protected Boolean mFlagPassportEligibleRubrics;

  public ProductCardFlattenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageProduct, ImageView ivPassportEligibleProduct,
      FlexboxLayout layoutProduct, LinearLayoutCompat llAddToCart,
      TextView llProductExtraChargeLabel, TextView textBrand, TextView tvProductName) {
    // The seven view references are stored only after the base constructor has received the root
    // view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProduct = imageProduct;
    this.ivPassportEligibleProduct = ivPassportEligibleProduct;
    this.layoutProduct = layoutProduct;
    this.llAddToCart = llAddToCart;
    this.llProductExtraChargeLabel = llProductExtraChargeLabel;
    this.textBrand = textBrand;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ProductCardFlattenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductCardFlattenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCardFlattenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductCardFlattenedBinding>inflateInternal(inflater, R.layout.module_card_product_flattened, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductCardFlattenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated card is detached, so the caller attaches it and provides its
    // layout parameters.
    return ViewDataBinding.<ProductCardFlattenedBinding>inflateInternal(inflater, R.layout.module_card_product_flattened, null, false, component);
  }

  public static ProductCardFlattenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCardFlattenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the layout id given to the base bind matches the layout the view
    // was inflated from.
    return (ProductCardFlattenedBinding)bind(component, view, R.layout.module_card_product_flattened);
  }

  @Nullable
  public ProductContent getContent() {
    return mContent;
  }

  public abstract void setContent(@Nullable ProductContent content);

  @Nullable
  public CampaignDetail getExperimentData() {
    return mExperimentData;
  }

  public abstract void setExperimentData(@Nullable CampaignDetail experimentData);

  @Nullable
  public Boolean getFlagPassportEligibleRubrics() {
    return mFlagPassportEligibleRubrics;
  }

  public abstract void setFlagPassportEligibleRubrics(@Nullable Boolean flagPassportEligibleRubrics);
}
