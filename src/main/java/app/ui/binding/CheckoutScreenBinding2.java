/*
 * Gives typed access to the views of the checkout screen layout and to the two view models bound
 * to it. An instance comes from a static inflate method, which builds R.layout.screen_checkout, or
 * from bind, which attaches to a view already built from that layout. The overloads without a
 * component argument pass DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding and cast the result. The constructor stores each view once, so the public view
 * fields keep the same views for the life of the binding. The abstract setters are left to fill
 * the protected view model fields, and the getters only read them back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import app.ui.subscriptionsettings.SubscriptionViewModel;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.checkout.CheckoutViewModel;

/**
 * Abstract, so how a newly set view model reaches the views depends on the subclass that
 * implements the two setters.
 */
public abstract class CheckoutScreenBinding2 extends ViewDataBinding {
  public final TextView buttonCallUs;

  public final ImageView buttonKlarna;

  public final ImageView buttonPaypal;

  public final Button buttonPlaceOrder;

  public final Button buttonProceedPayment;

  public final AppCompatImageView buttonVenmo;

  public final ConstraintLayout clPaymentSubscriptionTermsAndConditions;

  public final FragmentContainerView containerAppBar;

  public final ConstraintLayout containerButton;

  public final FragmentContainerView containerDeliveryDetails;

  public final ConstraintLayout containerHeader;

  public final FragmentContainerView containerModuleCartSummary;

  public final FragmentContainerView containerPassportAddOn;

  public final FragmentContainerView containerPassportAdded;

  public final FragmentContainerView containerPaymentInformation;

  public final FragmentContainerView containerPromotions;

  public final FragmentContainerView containerSavings;

  public final Guideline guidelineHeaderMiddle;

  public final ImageView iconCallUs;

  /**
   * Binding of the included sign-in section; the CheckoutSignInBindingImpl subclass in this
   * package shows that section's root only while the checkout view model does not report the user
   * as logged in.
   */
  public final CheckoutSignInBinding3 includeCheckoutSignIn;

  public final NestedScrollView scrollCheckout;

  public final TextView textPayment;

  public final TextView textPaymentSubscriptionTermsAndConditions;

  public final AnnotatedTextView textPaymentTermsAndConditions;

  public final TextView textReviewOrderMessage;

  public final TextView textReviewOrderTitle;

  public final TextView textShipping;

  public final View viewIndicatorPayment;

  public final View viewIndicatorShipping;

  /**
   * Holds null until a setter stores a view model, so getViewModel returns null before that.
   */
  protected CheckoutViewModel mViewModel;

  protected SubscriptionViewModel mSubscriptionViewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observed slots. The views are
   * assigned by position, so swapping two arguments of the same type, such as two
   * FragmentContainerViews, still compiles but points the fields at the wrong views.
   */
  public CheckoutScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCallUs, ImageView buttonKlarna, ImageView buttonPaypal, Button buttonPlaceOrder,
      Button buttonProceedPayment, AppCompatImageView buttonVenmo,
      ConstraintLayout clPaymentSubscriptionTermsAndConditions, FragmentContainerView containerAppBar,
      ConstraintLayout containerButton, FragmentContainerView containerDeliveryDetails,
      ConstraintLayout containerHeader, FragmentContainerView containerModuleCartSummary,
      FragmentContainerView containerPassportAddOn, FragmentContainerView containerPassportAdded,
      FragmentContainerView containerPaymentInformation, FragmentContainerView containerPromotions,
      FragmentContainerView containerSavings, Guideline guidelineHeaderMiddle, ImageView iconCallUs,
      CheckoutSignInBinding3 includeCheckoutSignIn, NestedScrollView scrollCheckout,
      TextView textPayment, TextView textPaymentSubscriptionTermsAndConditions,
      AnnotatedTextView textPaymentTermsAndConditions, TextView textReviewOrderMessage,
      TextView textReviewOrderTitle, TextView textShipping, View viewIndicatorPayment,
      View viewIndicatorShipping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCallUs = buttonCallUs;
    this.buttonKlarna = buttonKlarna;
    this.buttonPaypal = buttonPaypal;
    this.buttonPlaceOrder = buttonPlaceOrder;
    this.buttonProceedPayment = buttonProceedPayment;
    this.buttonVenmo = buttonVenmo;
    this.clPaymentSubscriptionTermsAndConditions = clPaymentSubscriptionTermsAndConditions;
    this.containerAppBar = containerAppBar;
    this.containerButton = containerButton;
    this.containerDeliveryDetails = containerDeliveryDetails;
    this.containerHeader = containerHeader;
    this.containerModuleCartSummary = containerModuleCartSummary;
    this.containerPassportAddOn = containerPassportAddOn;
    this.containerPassportAdded = containerPassportAdded;
    this.containerPaymentInformation = containerPaymentInformation;
    this.containerPromotions = containerPromotions;
    this.containerSavings = containerSavings;
    this.guidelineHeaderMiddle = guidelineHeaderMiddle;
    this.iconCallUs = iconCallUs;
    this.includeCheckoutSignIn = includeCheckoutSignIn;
    this.scrollCheckout = scrollCheckout;
    this.textPayment = textPayment;
    this.textPaymentSubscriptionTermsAndConditions = textPaymentSubscriptionTermsAndConditions;
    this.textPaymentTermsAndConditions = textPaymentTermsAndConditions;
    this.textReviewOrderMessage = textReviewOrderMessage;
    this.textReviewOrderTitle = textReviewOrderTitle;
    this.textShipping = textShipping;
    this.viewIndicatorPayment = viewIndicatorPayment;
    this.viewIndicatorShipping = viewIndicatorShipping;
  }

  /**
   * @return The data binding.
   */
  @NonNull
  public static CheckoutScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent because the two-argument overload passes a null root and
    // attachToRoot false, so the caller has to add getRoot() to a container for it to show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return The data binding.
   */
  @NonNull
  @Deprecated
  public static CheckoutScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // The cast expects the binding created for R.layout.screen_checkout to be a
    // CheckoutScreenBinding2; any other binding type makes it throw ClassCastException.
    return (CheckoutScreenBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.screen_checkout, null, false, _bindingComponent);
  }

  /**
   * @return The data binding.
   */
  @NonNull
  public static CheckoutScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, LayoutInflater uses it for the inflated root's layout params, and with
    // attachToRoot true it also adds the root view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return The data binding.
   */
  @NonNull
  @Deprecated
  public static CheckoutScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (CheckoutScreenBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.screen_checkout, root, attachToRoot, _bindingComponent);
  }

  /**
   * @return The data binding.
   */
  @NonNull
  public static CheckoutScreenBinding2 bind(@NonNull View view) {
    // The view has to come from R.layout.screen_checkout, because that layout id is what the
    // two-argument overload passes when looking up the binding it casts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return The data binding.
   */
  @NonNull
  @Deprecated
  public static CheckoutScreenBinding2 bind(@NonNull View view, Object _bindingComponent) {
    return (CheckoutScreenBinding2)ViewDataBinding.bind(_bindingComponent, view, R.layout.screen_checkout);
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Kept separate from the checkout view model, so the two can be set in any order and each one
   * independently.
   */
  public abstract void setSubscriptionViewModel(@Nullable SubscriptionViewModel subscriptionViewModel);

  @Nullable
  public SubscriptionViewModel getSubscriptionViewModel() {
    return mSubscriptionViewModel;
  }
}
