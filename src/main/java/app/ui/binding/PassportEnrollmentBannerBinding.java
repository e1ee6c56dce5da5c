/*
 * Gives typed access to the enrollment banner layout. Its views are a join button, a sign-in text
 * view, a logo, a header, a description, renewal text, a background and a spacer, plus four nested
 * PromoModalBenefitBinding objects for the benefit entries. A single
 * PassportEnrollmentBannerModuleViewModel is the bindable input: the abstract setViewModel stores
 * it in mViewModel and getViewModel reads it back. Instances come from the inflate overloads,
 * which build the tree from R.layout.module_passport_enrollment_banner, or from bind on an
 * existing view; both create the concrete subclass through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.enrollmentbanner.PassportEnrollmentBannerModuleViewModel;

public abstract class PassportEnrollmentBannerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCtaJoin;

  /**
   * Declared as a TextView, so only the TextView API is available through this field.
   */
  @NonNull
  public final TextView buttonSignIn;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final Space spaceBelow;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textRenewsCancelAnytime;

  @NonNull
  public final View viewBannerBackground;

  /**
   * These are nested binding objects rather than plain views, and each exposes the views of its
   * own layout. The constructor takes all four in the order gift, member, points, shipping.
   */
  @NonNull
  public final PromoModalBenefitBinding viewBenefitGift;

  @NonNull
  public final PromoModalBenefitBinding viewBenefitMember;

  @NonNull
  public final PromoModalBenefitBinding viewBenefitPoints;

  @NonNull
  public final PromoModalBenefitBinding viewBenefitShipping;

  /**
   * The only bindable input here; it stays null until setViewModel is called on the concrete
   * subclass.
   */
  @Bindable
  protected PassportEnrollmentBannerModuleViewModel mViewModel;

  public PassportEnrollmentBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCtaJoin, TextView buttonSignIn, ImageView imageLogo,
      Space spaceBelow, TextView textDescription, TextView textHeader,
      TextView textRenewsCancelAnytime, View viewBannerBackground,
      PromoModalBenefitBinding viewBenefitGift, PromoModalBenefitBinding viewBenefitMember,
      PromoModalBenefitBinding viewBenefitPoints, PromoModalBenefitBinding viewBenefitShipping) {
    // The base constructor receives the root view and the count of observed local fields first.
    // After that, each of the twelve final view and child-binding fields is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCtaJoin = buttonCtaJoin;
    this.buttonSignIn = buttonSignIn;
    this.imageLogo = imageLogo;
    this.spaceBelow = spaceBelow;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.textRenewsCancelAnytime = textRenewsCancelAnytime;
    this.viewBannerBackground = viewBannerBackground;
    this.viewBenefitGift = viewBenefitGift;
    this.viewBenefitMember = viewBenefitMember;
    this.viewBenefitPoints = viewBenefitPoints;
    this.viewBenefitShipping = viewBenefitShipping;
  }

  @NonNull
  public static PassportEnrollmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassportEnrollmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassportEnrollmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PassportEnrollmentBannerBinding>inflateInternal(inflater, R.layout.module_passport_enrollment_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassportEnrollmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the banner's root layout parameters are not applied until the
    // caller adds it to a container.
    return ViewDataBinding.<PassportEnrollmentBannerBinding>inflateInternal(inflater, R.layout.module_passport_enrollment_banner, null, false, component);
  }

  public static PassportEnrollmentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassportEnrollmentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for module_passport_enrollment_banner on a view that is already
    // inflated, then casts it to this type.
    return (PassportEnrollmentBannerBinding)bind(component, view, R.layout.module_passport_enrollment_banner);
  }

  @Nullable
  public PassportEnrollmentBannerModuleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PassportEnrollmentBannerModuleViewModel viewModel);
}
