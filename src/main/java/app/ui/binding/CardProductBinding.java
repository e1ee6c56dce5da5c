/*
 * Gives typed access to the product card module layout, resolved through the layout id
 * module_card_product by every factory. The binding holds a nested binding for an included product
 * card and three variables: a ContentCardState controller, a CampaignDetail and a Boolean flag.
 * Their setters are abstract, and the getters return the protected fields a subclass writes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.campaign.models.CampaignDetail;
import app.ui.location.ContentCardState;

public abstract class CardProductBinding extends ViewDataBinding {
  /**
   * Nested binding for the included flattened product card, which gives direct access to that
   * card's views and variables.
   */
  public final ProductCardFlattenedBinding moduleCardProduct;

  protected ContentCardState mController;

  protected CampaignDetail mExperimentData;

  /**
   * Boxed Boolean, so the value can be null as well as true or false, and the getter may return
   * null; unboxing it without a check can throw.
   */
  protected Boolean mFlagPassportEligibleRubrics;

  /**
   * The nested binding is passed in already built and stored as a final field after the base
   * constructor runs.
   */
  public CardProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductCardFlattenedBinding moduleCardProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleCardProduct = moduleCardProduct;
  }

  /**
   * Uses DataBindingUtil's default component; the explicit-component overloads below are
   * deprecated.
   */
  public static CardProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The root and attachToRoot arguments go straight to inflation together with the fixed layout
    // id.
    return ViewDataBinding.<CardProductBinding>inflateInternal(inflater, R.LayoutIds.module_card_product, root, attachToRoot, component);
  }

  @Deprecated
  public static CardProductBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<CardProductBinding>inflateInternal(inflater, R.LayoutIds.module_card_product, null, false, component);
  }

  public static CardProductBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardProductBinding bind(View view, Object component) {
    // The cast assumes the view is the root of module_card_product.
    return (CardProductBinding)bind(component, view, R.LayoutIds.module_card_product);
  }

  /**
   * Each getter below returns only its protected field, so the setters' implementations decide
   * what the getters see.
   */
  public abstract void setController(ContentCardState controller);

  public ContentCardState getController() {
    return mController;
  }

  public abstract void setExperimentData(CampaignDetail experimentData);

  public CampaignDetail getExperimentData() {
    return mExperimentData;
  }

  public abstract void setFlagPassportEligibleRubrics(Boolean flagPassportEligibleRubrics);

  public Boolean getFlagPassportEligibleRubrics() {
    return mFlagPassportEligibleRubrics;
  }
}
