/*
 * Gives typed access to the loyalty landing screen layout with id screen_passport_loyalty_landing.
 * It exposes ten FragmentContainerView slots, each a host view for a fragment, and two
 * AnnotatedTextView texts. It also holds one variable, a PassportLoyaltyViewModel, whose setter is
 * abstract. The fields only give typed access; nothing here adds fragments to the containers. All
 * factories pass the fixed layout id to the base class, adding DataBindingUtil's default component
 * where none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.passport.viewmodel.PassportLoyaltyViewModel;

public abstract class PassportLoyaltyLandingBinding extends ViewDataBinding {
  /**
   * Each container field is final and typed as FragmentContainerView, so fragments hosted in it
   * are managed through a fragment manager, not through this binding.
   */
  public final FragmentContainerView containerAppBar;

  public final FragmentContainerView containerEnrollmentBanner;

  public final FragmentContainerView containerFamilyOfBrands;

  public final FragmentContainerView containerFaq;

  public final FragmentContainerView containerHowItWorks;

  public final FragmentContainerView containerPerks;

  public final FragmentContainerView containerTierStatus;

  public final FragmentContainerView containerTopProductsCarousel;

  public final FragmentContainerView containerUserBar;

  public final FragmentContainerView containerWaysToEarn;

  /**
   * Both texts use the AnnotatedTextView type from the datepicker package, so any text-specific
   * behaviour comes from that class.
   */
  public final AnnotatedTextView textSalesShippingTerms;

  public final AnnotatedTextView textSummary;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  protected PassportLoyaltyViewModel mViewModel;

  /**
   * Twelve views in a fixed order: ten containers, then the two texts. Because the containers
   * share one type, swapping two of them still compiles but stores the wrong view in a field.
   */
  public PassportLoyaltyLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView containerAppBar,
      FragmentContainerView containerEnrollmentBanner, FragmentContainerView containerFamilyOfBrands,
      FragmentContainerView containerFaq, FragmentContainerView containerHowItWorks,
      FragmentContainerView containerPerks, FragmentContainerView containerTierStatus,
      FragmentContainerView containerTopProductsCarousel,
      FragmentContainerView containerUserBar, FragmentContainerView containerWaysToEarn,
      AnnotatedTextView textSalesShippingTerms, AnnotatedTextView textSummary) {
    // The base constructor must run before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAppBar = containerAppBar;
    this.containerEnrollmentBanner = containerEnrollmentBanner;
    this.containerFamilyOfBrands = containerFamilyOfBrands;
    this.containerFaq = containerFaq;
    this.containerHowItWorks = containerHowItWorks;
    this.containerPerks = containerPerks;
    this.containerTierStatus = containerTierStatus;
    this.containerTopProductsCarousel = containerTopProductsCarousel;
    this.containerUserBar = containerUserBar;
    this.containerWaysToEarn = containerWaysToEarn;
    this.textSalesShippingTerms = textSalesShippingTerms;
    this.textSummary = textSummary;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static PassportLoyaltyLandingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PassportLoyaltyLandingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassportLoyaltyLandingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The whole screen is inflated from the single layout id, with attachment controlled by
    // attachToRoot.
    return ViewDataBinding.<PassportLoyaltyLandingBinding>inflateInternal(inflater, R.LayoutIds.screen_passport_loyalty_landing, root, attachToRoot, component);
  }

  @Deprecated
  public static PassportLoyaltyLandingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, as for a screen whose root is placed by the caller.
    return ViewDataBinding.<PassportLoyaltyLandingBinding>inflateInternal(inflater, R.LayoutIds.screen_passport_loyalty_landing, null, false, component);
  }

  public static PassportLoyaltyLandingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassportLoyaltyLandingBinding bind(View view, Object component) {
    // The cast assumes the view is the root of screen_passport_loyalty_landing.
    return (PassportLoyaltyLandingBinding)bind(component, view, R.LayoutIds.screen_passport_loyalty_landing);
  }

  /**
   * Abstract; whether the model is stored in mViewModel, and so returned by getViewModel, depends
   * on the implementation.
   */
  public abstract void setViewModel(PassportLoyaltyViewModel viewModel);

  public PassportLoyaltyViewModel getViewModel() {
    return mViewModel;
  }
}
