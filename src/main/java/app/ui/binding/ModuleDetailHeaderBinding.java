/*
 * Binds the product detail header layout. It exposes its buttons, text views, pager, progress
 * indicator and fragment container, and also the bindings of the layouts it includes, such as
 * option selection, delivery date, location, gift message, personalization, age verification and
 * subscription. It holds two view models, one boolean flag and a set of click callbacks, each with
 * an abstract setter that a subclass implements and a getter that returns the stored field. Every
 * inflate and bind overload resolves to the module_detail_header layout id and casts the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.R;
import app.ui.detailheader.DetailHeaderViewModel;
import app.ui.subscriptionsettings.SubscriptionViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

public abstract class ModuleDetailHeaderBinding extends ViewDataBinding {
  public final Button buttonAddToCart;

  public final Button buttonBuyNow;

  public final FragmentContainerView containerPassportAddOn;

  /**
   * Included layouts are exposed as their own binding objects rather than as plain views. Their
   * inner views and variables are therefore reached through these fields, and each included
   * binding has its own setters.
   */
  public final ProductOptionSelectionBinding optionSelectionView;

  public final LineIndicatorView pageDotIndicatorProduct;

  public final LinearProgressIndicator progressCalendar;

  public final TextView textAvailability;

  public final TextView textInfo;

  public final TextView textName;

  public final TextView textPrice;

  public final TextView tvCalendarError;

  public final TextView tvExtraSurchargeLine;

  public final ProductDetailsAgeVerificationBinding viewAgeVerification;

  public final DeliveryDateBinding viewDeliveryDate;

  public final LocationSelectorBinding2 viewLocationSelector;

  public final LocationTypeOptionBinding viewLocationTypeSelector;

  public final OptionalGiftMessageBinding viewOptionalGiftMessage;

  public final ViewPager2 viewPagerProduct;

  public final PersonalizeGiftBinding viewPersonalizeGift;

  public final SubscriptionBinding viewSubscriptionSelection;

  /**
   * A boxed Boolean, so besides true or false it can be null until a value is set.
   */
  protected Boolean mFlagPassportEligibleRubrics;

  /**
   * Click handlers for the header sections are stored as plain View listeners. Each abstract
   * setter is where a subclass takes the new listener.
   */
  protected OnClickListener mOnAgeVerificationClicked;

  protected OnClickListener mOnEditPersonalizedGiftClicked;

  protected OnClickListener mOnGiftMessageClicked;

  /**
   * Unlike the other handlers, this one receives an int instead of a View.
   */
  protected IntConsumer mOnIndicatorClicked;

  protected OnClickListener mOnLocationTypeClicked;

  protected OnClickListener mOnProductOptionClicked;

  protected OnClickListener mOnSelectDateClicked;

  protected OnClickListener mOnSubscriptionClicked;

  protected OnClickListener mOnSubscriptionEditClicked;

  /**
   * Held apart from mViewModel, with its own setter, so the subscription part and the rest of the
   * header can be bound to different models.
   */
  protected SubscriptionViewModel mSubscriptionViewModel;

  protected DetailHeaderViewModel mViewModel;

  public ModuleDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddToCart, Button buttonBuyNow, FragmentContainerView containerPassportAddOn,
      ProductOptionSelectionBinding optionSelectionView, LineIndicatorView pageDotIndicatorProduct,
      LinearProgressIndicator progressCalendar, TextView textAvailability, TextView textInfo,
      TextView textName, TextView textPrice, TextView tvCalendarError,
      TextView tvExtraSurchargeLine, ProductDetailsAgeVerificationBinding viewAgeVerification,
      DeliveryDateBinding viewDeliveryDate, LocationSelectorBinding2 viewLocationSelector,
      LocationTypeOptionBinding viewLocationTypeSelector,
      OptionalGiftMessageBinding viewOptionalGiftMessage, ViewPager2 viewPagerProduct,
      PersonalizeGiftBinding viewPersonalizeGift,
      SubscriptionBinding viewSubscriptionSelection) {
    // The constructor only stores references; no variable is set here, so every protected field
    // starts out null.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddToCart = buttonAddToCart;
    this.buttonBuyNow = buttonBuyNow;
    this.containerPassportAddOn = containerPassportAddOn;
    this.optionSelectionView = optionSelectionView;
    this.pageDotIndicatorProduct = pageDotIndicatorProduct;
    this.progressCalendar = progressCalendar;
    this.textAvailability = textAvailability;
    this.textInfo = textInfo;
    this.textName = textName;
    this.textPrice = textPrice;
    this.tvCalendarError = tvCalendarError;
    this.tvExtraSurchargeLine = tvExtraSurchargeLine;
    this.viewAgeVerification = viewAgeVerification;
    this.viewDeliveryDate = viewDeliveryDate;
    this.viewLocationSelector = viewLocationSelector;
    this.viewLocationTypeSelector = viewLocationTypeSelector;
    this.viewOptionalGiftMessage = viewOptionalGiftMessage;
    this.viewPagerProduct = viewPagerProduct;
    this.viewPersonalizeGift = viewPersonalizeGift;
    this.viewSubscriptionSelection = viewSubscriptionSelection;
  }

  /**
   * Each abstract setter below is paired with a getter that returns the matching protected field
   * without checking it. A getter called before its setter therefore returns null.
   */
  public abstract void setFlagPassportEligibleRubrics(Boolean flagPassportEligibleRubrics);

  public Boolean getFlagPassportEligibleRubrics() {
    return mFlagPassportEligibleRubrics;
  }

  public abstract void setOnAgeVerificationClicked(OnClickListener onAgeVerificationClicked);

  public OnClickListener getOnAgeVerificationClicked() {
    return mOnAgeVerificationClicked;
  }

  public abstract void setOnEditPersonalizedGiftClicked(OnClickListener onEditPersonalizedGiftClicked);

  public OnClickListener getOnEditPersonalizedGiftClicked() {
    return mOnEditPersonalizedGiftClicked;
  }

  public abstract void setOnGiftMessageClicked(OnClickListener onGiftMessageClicked);

  public OnClickListener getOnGiftMessageClicked() {
    return mOnGiftMessageClicked;
  }

  /**
   * Works the same way as the listener setters, but takes an IntConsumer.
   */
  public abstract void setOnIndicatorClicked(IntConsumer onIndicatorClicked);

  public IntConsumer getOnIndicatorClicked() {
    return mOnIndicatorClicked;
  }

  public abstract void setOnLocationTypeClicked(OnClickListener onLocationTypeClicked);

  public OnClickListener getOnLocationTypeClicked() {
    return mOnLocationTypeClicked;
  }

  public abstract void setOnProductOptionClicked(OnClickListener onProductOptionClicked);

  public OnClickListener getOnProductOptionClicked() {
    return mOnProductOptionClicked;
  }

  public abstract void setOnSelectDateClicked(OnClickListener onSelectDateClicked);

  public OnClickListener getOnSelectDateClicked() {
    return mOnSelectDateClicked;
  }

  public abstract void setOnSubscriptionClicked(OnClickListener onSubscriptionClicked);

  public OnClickListener getOnSubscriptionClicked() {
    return mOnSubscriptionClicked;
  }

  public abstract void setOnSubscriptionEditClicked(OnClickListener onSubscriptionEditClicked);

  public OnClickListener getOnSubscriptionEditClicked() {
    return mOnSubscriptionEditClicked;
  }

  public abstract void setSubscriptionViewModel(SubscriptionViewModel subscriptionViewModel);

  public SubscriptionViewModel getSubscriptionViewModel() {
    return mSubscriptionViewModel;
  }

  public abstract void setViewModel(DetailHeaderViewModel viewModel);

  public DetailHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public static ModuleDetailHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload. When attachToRoot is
    // true the header is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleDetailHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ModuleDetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_detail_header, root, attachToRoot, component);
  }

  public static ModuleDetailHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleDetailHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false returns a detached header whose root element gets no parent layout
    // params.
    return (ModuleDetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_detail_header, null, false, component);
  }

  public static ModuleDetailHeaderBinding bind(View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleDetailHeaderBinding bind(View view, Object component) {
    // Binds a view that already exists instead of inflating one. The cast assumes the view came
    // from module_detail_header.
    return (ModuleDetailHeaderBinding)bind(component, view, R.layout.module_detail_header);
  }
}
