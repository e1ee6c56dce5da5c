/*
 * Binds a product detail header layout to a DetailHeaderViewModel, an optional
 * SubscriptionViewModel, a Boolean flag and a set of click listeners, and it drives eight included
 * layouts through their own bindings. Each setter call, and each change reported by an observed
 * StateFlow or child binding, sets a bit in mDirtyFlags under the instance lock and asks for a
 * rebind. executeBindings later takes and clears those bits and reads the view model flows whose
 * bits are set, re-registering each flow so its next emission comes back through onFieldChange. It
 * then writes text, visibility, colors and listeners to the views. Bit 48 marks a full rebind and
 * is part of every direct gate, so invalidateAll refreshes everything. Four click forwarders send
 * taps on the info text, the surcharge line and the two delivery date buttons to
 * _internalCallbackOnClick, which calls whatever view model is set at the time of the tap.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.cart.model.DeliveryDateOption;
import app.cart.model.GiftMessage;
import app.cart.model.Product;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.detailheader.DetailHeaderViewModel;
import app.ui.subscriptionsettings.SubscriptionViewModel;
import ui.lineindicator.LineIndicatorView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.strings.StringLookup;

public class ProductDetailBinding2 extends ModuleDetailHeaderBinding implements ClickForwarder.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are twenty-two slots, matching the count passed to mapBindings: the root at 0, bound
    // views at 1 to 11, the eight included layouts at 12 to 19, and two id-only views at 20 and
    // 21.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // The includes live under the root view (index 0), and the three arrays are parallel: the i-th
    // layout name, slot and layout resource form one entry. An edit to one array must be mirrored
    // in the other two, or the wrong binding class lands in a slot.
    sIncludes.setIncludes(0, new String[] {"view_product_option_selection", "view_personalize_gift_added", StringLookup.lookupStringFlagged("9492"), "view_product_detail_location_selector", "view_location_type_option_selection", "view_optional_gift_message", "view_delivery_date", "view_product_details_age_verification"},
        new int[] {12, 13, 14, 15, 16, 17, 18, 19},
        new int[] {R.Layout.view_product_option_selection,
          R.Layout.view_personalize_gift_added,
          R.Layout.view_product_option_subscription,
          R.Layout.view_product_detail_location_selector,
          R.Layout.view_location_type_option_selection,
          R.Layout.view_optional_gift_message,
          R.Layout.view_delivery_date,
          R.Layout.view_product_details_age_verification});
    // These views are found by id rather than by a binding tag. The view pager goes to slot 20 and
    // the passport add-on container to slot 21, and both are handed to the superclass with no data
    // written to them here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager_product, 20);
    sViewsWithIds.put(R.id.container_passport_add_on, 21);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * This is the slot 11 container, which has no superclass field. executeBindings shows it exactly
   * when the out-of-stock value is true, the opposite of the add-to-cart button and the price.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView11;
  // listeners
  private final android.view.View.OnClickListener mCallback112;
  /**
   * These forwarders are created in the constructor with source ids 1 to 4, in the order 112 to
   * 115. They are attached to views only on a full rebind.
   */
  private final android.view.View.OnClickListener mCallback113;
  private final android.view.View.OnClickListener mCallback114;
  private final android.view.View.OnClickListener mCallback115;
  // bits 0-47: observed flows, included bindings and variables; bit 48: full rebind; higher bits: derived branches
  private long mDirtyFlags = -0x1L;

  /**
   * Maps the inflated root into 22 slots using the static include and id tables, then hands the
   * array to the private constructor. That constructor casts each slot to its expected view or
   * binding type.
   */
  public ProductDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The value 36 sizes the table of observed local fields, ids 0 to 35, which is the range
    // onFieldChange dispatches on.
    super(bindingComponent, root, 36
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (androidx.fragment.app.FragmentContainerView) bindings[21]
        , (ProductOptionSelectionBinding) bindings[12]
        , (LineIndicatorView) bindings[3]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (ProductDetailsAgeVerificationBinding) bindings[19]
        , (DeliveryDateBinding) bindings[18]
        , (LocationSelectorBinding2) bindings[15]
        , (LocationTypeOptionBinding) bindings[16]
        , (OptionalGiftMessageBinding) bindings[17]
        , (androidx.viewpager2.widget.ViewPager2) bindings[20]
        , (PersonalizeGiftBinding) bindings[13]
        , (SubscriptionBinding) bindings[14]
        );
    // Each bound view has its tag cleared after mapBindings has used it to find the view.
    this.buttonAddToCart.setTag(null);
    this.buttonBuyNow.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (android.widget.LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    // Links each included binding to this one, so that rebind requests from the child are routed
    // through this binding.
    setContainedBinding(this.optionSelectionView);
    this.pageDotIndicatorProduct.setTag(null);
    this.progressCalendar.setTag(null);
    this.textAvailability.setTag(null);
    this.textInfo.setTag(null);
    this.textName.setTag(null);
    this.textPrice.setTag(null);
    this.tvCalendarError.setTag(null);
    this.tvExtraSurchargeLine.setTag(null);
    setContainedBinding(this.viewAgeVerification);
    setContainedBinding(this.viewDeliveryDate);
    setContainedBinding(this.viewLocationSelector);
    setContainedBinding(this.viewLocationTypeSelector);
    setContainedBinding(this.viewOptionalGiftMessage);
    setContainedBinding(this.viewPersonalizeGift);
    setContainedBinding(this.viewSubscriptionSelection);
    // Tags the root with this binding so that lookups starting from the root view find it.
    setRootTag(root);
    // listeners
    mCallback112 = new ClickForwarder(this, 1);
    // The second argument is the source id passed back to _internalCallbackOnClick. Its cases 1 to
    // 4 depend on these exact numbers, in this order.
    mCallback113 = new ClickForwarder(this, 2);
    mCallback114 = new ClickForwarder(this, 3);
    mCallback115 = new ClickForwarder(this, 4);
    // Construction ends with a full invalidation. This replaces the all-ones starting value of
    // mDirtyFlags with the single full-rebind bit and schedules the first pass.
    invalidateAll();
  }

  /**
   * Forces a full refresh of this binding and of each included binding, then schedules a single
   * pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. Bit 48 alone is enough because every direct read and
      // write gate contains it, while the three derived blocks are reached through branch bits set
      // during that pass.
      mDirtyFlags = 0x1000000000000L;
    }
    // Each child gets its own full invalidation, so its views are refreshed when executeBindingsOn
    // reaches it, not only the values this binding passes down.
    optionSelectionView.invalidateAll();
    viewPersonalizeGift.invalidateAll();
    viewSubscriptionSelection.invalidateAll();
    viewLocationSelector.invalidateAll();
    viewLocationTypeSelector.invalidateAll();
    viewOptionalGiftMessage.invalidateAll();
    viewDeliveryDate.invalidateAll();
    viewAgeVerification.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work when this binding has any dirty bit or when any of the eight included
   * bindings does. It checks them in a fixed order and stops at the first hit.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock that the setters and field handlers use when they
      // set bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (optionSelectionView.hasPendingBindings()) {
      return true;
    }
    if (viewPersonalizeGift.hasPendingBindings()) {
      return true;
    }
    if (viewSubscriptionSelection.hasPendingBindings()) {
      return true;
    }
    if (viewLocationSelector.hasPendingBindings()) {
      return true;
    }
    if (viewLocationTypeSelector.hasPendingBindings()) {
      return true;
    }
    if (viewOptionalGiftMessage.hasPendingBindings()) {
      return true;
    }
    if (viewDeliveryDate.hasPendingBindings()) {
      return true;
    }
    if (viewAgeVerification.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Dispatches a variable by its BR id to the matching typed setter and returns false for an id
   * this layout does not declare. A null value passes every cast, while a value of the wrong type
   * throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.flagPassportEligibleRubrics == variableId) {
      setFlagPassportEligibleRubrics((Boolean) variable);
    }
    else if (BR.onIndicatorClicked == variableId) {
      setOnIndicatorClicked((java.util.function.IntConsumer) variable);
    }
    else if (BR.onAgeVerificationClicked == variableId) {
      setOnAgeVerificationClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.onEditPersonalizedGiftClicked == variableId) {
      setOnEditPersonalizedGiftClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.onSelectDateClicked == variableId) {
      setOnSelectDateClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.onGiftMessageClicked == variableId) {
      setOnGiftMessageClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.onLocationTypeClicked == variableId) {
      setOnLocationTypeClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.onSubscriptionClicked == variableId) {
      setOnSubscriptionClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.onSubscriptionEditClicked == variableId) {
      setOnSubscriptionEditClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.subscriptionViewModel == variableId) {
      setSubscriptionViewModel((SubscriptionViewModel) variable);
    }
    else if (BR.onProductOptionClicked == variableId) {
      setOnProductOptionClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((DetailHeaderViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter below stores its value, ORs in its own bit (bit 36 here), notifies property
   * observers and requests a rebind. Several setter calls before the next pass therefore merge
   * into one pass. Bit 36 reaches only the option selection view's flag.
   */
  @Override
  public void setFlagPassportEligibleRubrics(@Nullable java.lang.Boolean FlagPassportEligibleRubrics) {
    this.mFlagPassportEligibleRubrics = FlagPassportEligibleRubrics;
    synchronized(this) {
      mDirtyFlags |= 0x1000000000L;
    }
    notifyPropertyChanged(BR.flagPassportEligibleRubrics);
    super.requestRebind();
  }

  /**
   * Bit 37: the IntConsumer becomes the line indicator's click listener.
   */
  @Override
  public void setOnIndicatorClicked(@Nullable java.util.function.IntConsumer OnIndicatorClicked) {
    this.mOnIndicatorClicked = OnIndicatorClicked;
    synchronized(this) {
      mDirtyFlags |= 0x2000000000L;
    }
    notifyPropertyChanged(BR.onIndicatorClicked);
    super.requestRebind();
  }

  /**
   * Bit 38: becomes the age verification view's click listener.
   */
  @Override
  public void setOnAgeVerificationClicked(@Nullable android.view.View.OnClickListener OnAgeVerificationClicked) {
    this.mOnAgeVerificationClicked = OnAgeVerificationClicked;
    synchronized(this) {
      mDirtyFlags |= 0x4000000000L;
    }
    notifyPropertyChanged(BR.onAgeVerificationClicked);
    super.requestRebind();
  }

  /**
   * Bit 39: passed to the personalized gift view for its edit action.
   */
  @Override
  public void setOnEditPersonalizedGiftClicked(@Nullable android.view.View.OnClickListener OnEditPersonalizedGiftClicked) {
    this.mOnEditPersonalizedGiftClicked = OnEditPersonalizedGiftClicked;
    synchronized(this) {
      mDirtyFlags |= 0x8000000000L;
    }
    notifyPropertyChanged(BR.onEditPersonalizedGiftClicked);
    super.requestRebind();
  }

  /**
   * Bit 40: passed to the delivery date view as its select-date click.
   */
  @Override
  public void setOnSelectDateClicked(@Nullable android.view.View.OnClickListener OnSelectDateClicked) {
    this.mOnSelectDateClicked = OnSelectDateClicked;
    synchronized(this) {
      mDirtyFlags |= 0x10000000000L;
    }
    notifyPropertyChanged(BR.onSelectDateClicked);
    super.requestRebind();
  }

  /**
   * Bit 41: becomes the optional gift message view's click listener.
   */
  @Override
  public void setOnGiftMessageClicked(@Nullable android.view.View.OnClickListener OnGiftMessageClicked) {
    this.mOnGiftMessageClicked = OnGiftMessageClicked;
    synchronized(this) {
      mDirtyFlags |= 0x20000000000L;
    }
    notifyPropertyChanged(BR.onGiftMessageClicked);
    super.requestRebind();
  }

  /**
   * Bit 42: becomes the location type selector's click listener.
   */
  @Override
  public void setOnLocationTypeClicked(@Nullable android.view.View.OnClickListener OnLocationTypeClicked) {
    this.mOnLocationTypeClicked = OnLocationTypeClicked;
    synchronized(this) {
      mDirtyFlags |= 0x40000000000L;
    }
    notifyPropertyChanged(BR.onLocationTypeClicked);
    super.requestRebind();
  }

  /**
   * Bit 43: becomes the subscription selection view's click listener.
   */
  @Override
  public void setOnSubscriptionClicked(@Nullable android.view.View.OnClickListener OnSubscriptionClicked) {
    this.mOnSubscriptionClicked = OnSubscriptionClicked;
    synchronized(this) {
      mDirtyFlags |= 0x80000000000L;
    }
    notifyPropertyChanged(BR.onSubscriptionClicked);
    super.requestRebind();
  }

  /**
   * Bit 44: passed to the subscription selection view for its edit click.
   */
  @Override
  public void setOnSubscriptionEditClicked(@Nullable android.view.View.OnClickListener OnSubscriptionEditClicked) {
    this.mOnSubscriptionEditClicked = OnSubscriptionEditClicked;
    synchronized(this) {
      mDirtyFlags |= 0x100000000000L;
    }
    notifyPropertyChanged(BR.onSubscriptionEditClicked);
    super.requestRebind();
  }

  /**
   * Bit 45: passed to the subscription selection view. It plays no part in the view model reads.
   */
  @Override
  public void setSubscriptionViewModel(@Nullable SubscriptionViewModel SubscriptionViewModel) {
    this.mSubscriptionViewModel = SubscriptionViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200000000000L;
    }
    notifyPropertyChanged(BR.subscriptionViewModel);
    super.requestRebind();
  }

  /**
   * Bit 46: becomes the option selection view's click listener.
   */
  @Override
  public void setOnProductOptionClicked(@Nullable android.view.View.OnClickListener OnProductOptionClicked) {
    this.mOnProductOptionClicked = OnProductOptionClicked;
    synchronized(this) {
      mDirtyFlags |= 0x400000000000L;
    }
    notifyPropertyChanged(BR.onProductOptionClicked);
    super.requestRebind();
  }

  /**
   * Bit 47 is part of every view model gate, so a new view model, or null, makes the next pass
   * re-read and re-register all its flows. The view model is also handed to the delivery date and
   * subscription selection views.
   */
  @Override
  public void setViewModel(@Nullable DetailHeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x800000000000L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Forwards the lifecycle owner to every included binding. StateFlow registrations collect within
   * the owner's lifecycle, so without an owner the flows are registered but their emissions do not
   * reach onFieldChange.
   */
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    optionSelectionView.setLifecycleOwner(lifecycleOwner);
    viewPersonalizeGift.setLifecycleOwner(lifecycleOwner);
    viewSubscriptionSelection.setLifecycleOwner(lifecycleOwner);
    viewLocationSelector.setLifecycleOwner(lifecycleOwner);
    viewLocationTypeSelector.setLifecycleOwner(lifecycleOwner);
    viewOptionalGiftMessage.setLifecycleOwner(lifecycleOwner);
    viewDeliveryDate.setLifecycleOwner(lifecycleOwner);
    viewAgeVerification.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Routes a change from an observed object to its handler by local id. Ids 8, 9, 13, 14, 17, 20,
   * 26 and 29 are included bindings; the rest are view model flows registered in executeBindings
   * under the same id. A true return means the change was accepted and a rebind follows; an id
   * outside 0 to 35 returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSelectedBirthdayZipChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 1 :
        return onOutOfStockChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onItemAvailableForFutureChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onTitleChanged((kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence>) object, fieldId);
      case 4 :
        return onShowLocationTypeChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onTextForExtraSurchargeLineChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
      case 6 :
        return onShowZipCodeChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 7 :
        return onAddToCartBtnLabelChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 8 :
        return onOptionSelectionChanged((ProductOptionSelectionBinding) object, fieldId);
      case 9 :
        return onAgeVerificationBindingChanged((ProductDetailsAgeVerificationBinding) object, fieldId);
      case 10 :
        return onGreetingInputChanged((kotlinx.coroutines.flow.MutableStateFlow<GiftMessage>) object, fieldId);
      case 11 :
        return onSelectedIndexChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
      case 12 :
        return onSaleChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 13 :
        return onSubscriptionOptionChanged((SubscriptionBinding) object, fieldId);
      case 14 :
        return onDeliveryDateBindingChanged((LocationTypeOptionBinding) object, fieldId);
      case 15 :
        return onShowEditPersonalizationViewChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 16 :
        return onEditBoxTextLabelChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
      case 17 :
        return onAgeVerificationChanged((LocationSelectorBinding2) object, fieldId);
      case 18 :
        return onCyoProductChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 19 :
        return onProductOptionSelectedChanged((kotlinx.coroutines.flow.MutableStateFlow<Product>) object, fieldId);
      case 20 :
        return onOptionalGiftMessageChanged((OptionalGiftMessageBinding) object, fieldId);
      case 21 :
        return onSelectedLocationTypeChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 22 :
        return onCalendarLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 23 :
        return onShowAgeVerificationChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 24 :
        return onPriceChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 25 :
        return onDeliveryDateChanged((kotlinx.coroutines.flow.StateFlow<DeliveryDateOption>) object, fieldId);
      case 26 :
        return onPersonalizeGiftChanged((DeliveryDateBinding) object, fieldId);
      case 27 :
        return onUserChangeLocationTypeChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 28 :
        return onShowDeliveryCalendarChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 29 :
        return onLocationTypeChanged((PersonalizeGiftBinding) object, fieldId);
      case 30 :
        return onShowBuyNowButtonChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 31 :
        return onHasProductOptionHasSubscriptionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 32 :
        return onShowExtraSurchargeLineChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 33 :
        return onInfoChanged((kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence>) object, fieldId);
      case 34 :
        return onCalendarErrorMessageChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 35 :
        return onItemAvailabilityMessageChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below has this shape: only BR._all, which a whole-value change carries, sets the
   * bit, and any other field id returns false and changes nothing. Bit 0 gates the birthday and
   * zip read and the age check item.
   */
  private boolean onSelectedBirthdayZipChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSelectedBirthdayZip, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 1 gates the out-of-stock read. That value sets the visibility of the add-to-cart button,
   * the price and the out-of-stock row, and it feeds the location selector.
   */
  private boolean onOutOfStockChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelOutOfStock, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 2 gates the future availability flag, which shows or hides the availability text.
   */
  private boolean onItemAvailableForFutureChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelItemAvailableForFuture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 3 gates the title text.
   */
  private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 4 gates the location type selector's visibility.
   */
  private boolean onShowLocationTypeChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowLocationType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 5 gates the surcharge line's link text.
   */
  private boolean onTextForExtraSurchargeLineChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelTextForExtraSurchargeLine, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 6 gates showZipCode, which together with out-of-stock decides the location selector's
   * visibility.
   */
  private boolean onShowZipCodeChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowZipCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 7 gates the add-to-cart label.
   */
  private boolean onAddToCartBtnLabelChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAddToCartBtnLabel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 8 comes from the option selection binding. No read or write block tests it, so it only
   * leads to a rebind pass, in which executeBindingsOn refreshes that child.
   */
  private boolean onOptionSelectionChanged(ProductOptionSelectionBinding OptionSelection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 9 comes from the age verification binding and, like bit 8, only leads to a rebind pass.
   */
  private boolean onAgeVerificationBindingChanged(ProductDetailsAgeVerificationBinding AgeVerificationBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 10 gates the gift message passed to the optional gift message view.
   */
  private boolean onGreetingInputChanged(kotlinx.coroutines.flow.MutableStateFlow<GiftMessage> ViewModelGreetingInput, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 11 gates the selection index of the line indicator.
   */
  private boolean onSelectedIndexChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 12 gates the on-sale flag, which picks the price color.
   */
  private boolean onSaleChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelSale, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 13 comes from the subscription binding and only leads to a rebind pass.
   */
  private boolean onSubscriptionOptionChanged(SubscriptionBinding SubscriptionOption, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 14 comes from the location type option binding and only leads to a rebind pass.
   */
  private boolean onDeliveryDateBindingChanged(LocationTypeOptionBinding DeliveryDateBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 15 gates the personalized gift view's visibility.
   */
  private boolean onShowEditPersonalizationViewChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowEditPersonalizationView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 16 gates the label passed to the personalized gift view.
   */
  private boolean onEditBoxTextLabelChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelEditBoxTextLabel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 17 comes from the location selector binding and only leads to a rebind pass.
   */
  private boolean onAgeVerificationChanged(LocationSelectorBinding2 AgeVerification, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 18 gates the cyo product flag used in the age check visibility. Its flow is registered
   * only while showAgeVerification is true.
   */
  private boolean onCyoProductChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCyoProduct, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 19 gates the selected product passed as the option selection item.
   */
  private boolean onProductOptionSelectedChanged(kotlinx.coroutines.flow.MutableStateFlow<Product> ViewModelProductOptionSelected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 20 comes from the optional gift message binding and only leads to a rebind pass.
   */
  private boolean onOptionalGiftMessageChanged(OptionalGiftMessageBinding OptionalGiftMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 21 gates the location type string passed to the location type selector.
   */
  private boolean onSelectedLocationTypeChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSelectedLocationType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 22 gates the calendar progress bar's visibility.
   */
  private boolean onCalendarLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelCalendarLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 23 gates showAgeVerification, the first half of the age check visibility.
   */
  private boolean onShowAgeVerificationChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowAgeVerification, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 24 gates the price text.
   */
  private boolean onPriceChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPrice, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 25 gates the delivery date option passed to the delivery date view.
   */
  private boolean onDeliveryDateChanged(kotlinx.coroutines.flow.StateFlow<DeliveryDateOption> ViewModelDeliveryDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 26 comes from the delivery date binding and only leads to a rebind pass.
   */
  private boolean onPersonalizeGiftChanged(DeliveryDateBinding PersonalizeGift, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 27 gates the user-changed flag passed to the location type selector.
   */
  private boolean onUserChangeLocationTypeChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelUserChangeLocationType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 28 gates the delivery date view's visibility.
   */
  private boolean onShowDeliveryCalendarChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowDeliveryCalendar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 29 comes from the personalized gift binding and only leads to a rebind pass.
   */
  private boolean onLocationTypeChanged(PersonalizeGiftBinding LocationType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 30 gates the buy-now button's visibility.
   */
  private boolean onShowBuyNowButtonChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowBuyNowButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 31 gates the subscription selection's visibility and also re-reads subscriptionEnabled.
   * Its flow is registered only while subscriptions are enabled.
   */
  private boolean onHasProductOptionHasSubscriptionChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasProductOptionHasSubscription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 32 gates the surcharge line's visibility.
   */
  private boolean onShowExtraSurchargeLineChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowExtraSurchargeLine, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 33 gates the info text.
   */
  private boolean onInfoChanged(kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> ViewModelInfo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 34 gates the calendar error message.
   */
  private boolean onCalendarErrorMessageChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCalendarErrorMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 35 gates the availability message text.
   */
  private boolean onItemAvailabilityMessageChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelItemAvailabilityMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x800000000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies pending changes in four steps: it reads the view model flows whose bits are set and
   * re-registers them, resolves the derived branches, writes to the views, and then runs each
   * included binding's pass. Every gate includes bit 48, and every view model gate also includes
   * bit 47, so a full rebind or a new view model touches all of them.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are taken and cleared in one locked step. A change that arrives while the views are
    // being written sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are copied to locals once, so a setter called during the pass cannot mix old and
    // new values within this pass.
    java.lang.Boolean flagPassportEligibleRubrics = mFlagPassportEligibleRubrics;
    java.util.function.IntConsumer onIndicatorClicked = mOnIndicatorClicked;
    android.view.View.OnClickListener onAgeVerificationClicked = mOnAgeVerificationClicked;
    android.view.View.OnClickListener onEditPersonalizedGiftClicked = mOnEditPersonalizedGiftClicked;
    android.view.View.OnClickListener onSelectDateClicked = mOnSelectDateClicked;
    android.view.View.OnClickListener onGiftMessageClicked = mOnGiftMessageClicked;
    android.view.View.OnClickListener onLocationTypeClicked = mOnLocationTypeClicked;
    android.view.View.OnClickListener onSubscriptionClicked = mOnSubscriptionClicked;
    android.view.View.OnClickListener onSubscriptionEditClicked = mOnSubscriptionEditClicked;
    SubscriptionViewModel subscriptionViewModel = mSubscriptionViewModel;
    android.view.View.OnClickListener onProductOptionClicked = mOnProductOptionClicked;
    DetailHeaderViewModel viewModel = mViewModel;
    // Locals start as null, false or 0. A skipped block leaves its default, which is never written
    // out, because each write below is gated by the same mask as the read that feeds it.
    MutableStateFlow<String> viewModelSelectedBirthdayZip = null;
    String viewModelSelectedBirthdayZipGetValue = null;
    StateFlow<Boolean> viewModelIsOutOfStock = null;
    Boolean viewModelOutOfStockGetValue = null;
    boolean outOfStockGetValue = false;
    boolean outOfStockInverse = false;
    boolean outOfStockInverseUnboxed = false;
    MutableStateFlow<Boolean> viewModelItemAvailableForFuture = null;
    boolean viewModelItemAvailableForFutureGetValue = false;
    StateFlow<CharSequence> viewModelTitle = null;
    CharSequence viewModelTitleGetValue = null;
    StateFlow<Boolean> viewModelShowLocationType = null;
    boolean viewModelShowLocationTypeGetValue = false;
    StateFlow<String> viewModelTextForExtraSurchargeLine = null;
    String viewModelTextForExtraSurchargeLineGetValue = null;
    StateFlow<Boolean> viewModelShowZipCode = null;
    boolean viewModelShowZipCodeGetValue = false;
    MutableStateFlow<String> viewModelAddToCartBtnLabel = null;
    String viewModelAddToCartBtnLabelGetValue = null;
    MutableStateFlow<GiftMessage> viewModelGreetingInput = null;
    GiftMessage viewModelGreetingInputGetValue = null;
    MutableStateFlow<Integer> viewModelSelectedIndex = null;
    int viewModelSelectedIndexGetValue = 0;
    MutableStateFlow<Boolean> viewModelSale1 = null;
    boolean viewModelSale = false;
    int viewModelSaleViewColorErrorRedViewModelSaleViewColorBlackJavaLangObjectNull = 0;
    boolean viewModelIsSubscriptionEnabled = false;
    MutableStateFlow<Boolean> viewModelShowEditPersonalizationView = null;
    boolean viewModelShowEditPersonalizationViewGetValue = false;
    StateFlow<String> viewModelEditBoxTextLabel = null;
    String viewModelEditBoxTextLabelGetValue = null;
    MutableStateFlow<Product> viewModelProductOptionSelected = null;
    Product viewModelProductOptionSelectedGetValue = null;
    MutableStateFlow<String> viewModelSelectedLocationType = null;
    String viewModelSelectedLocationTypeGetValue = null;
    MutableStateFlow<Boolean> viewModelCalendarLoading = null;
    boolean viewModelCalendarLoadingGetValue = false;
    MutableStateFlow<Boolean> viewModelShowAgeVerification = null;
    boolean viewModelIsShowAgeVerification = false;
    MutableStateFlow<String> viewModelPrice = null;
    String viewModelPriceGetValue = null;
    StateFlow<DeliveryDateOption> viewModelDeliveryDate = null;
    DeliveryDateOption viewModelDeliveryDateGetValue = null;
    MutableStateFlow<Boolean> viewModelUserChangeLocationType = null;
    Boolean viewModelUserChangeLocationTypeGetValue = null;
    StateFlow<Boolean> viewModelShowDeliveryCalendar = null;
    boolean viewModelIsShowDeliveryCalendar = false;
    StateFlow<Boolean> viewModelShowBuyNowButton = null;
    boolean viewModelIsShowBuyNowButton = false;
    StateFlow<Boolean> viewModelShowExtraSurchargeLine = null;
    boolean viewModelShowExtraSurchargeLineGetValue = false;
    StateFlow<CharSequence> viewModelInfo = null;
    CharSequence viewModelInfoGetValue = null;
    MutableStateFlow<String> viewModelCalendarErrorMessage = null;
    String viewModelCalendarErrorMessageGetValue = null;
    MutableStateFlow<String> viewModelItemAvailabilityMessage = null;
    String viewModelItemAvailabilityMessageGetValue = null;
    StateFlow<Boolean> viewModelIsCyoProduct = null;
    boolean viewModelCyoProductInverse = false;
    StateFlow<Boolean> viewModelHasProductOptionHasSubscription = null;
    boolean viewModelHasProductOptionHasSubscriptionGetValue = false;
    boolean viewModelIsShowAgeVerificationCyoProductInverse = false;
    boolean viewModelShowZipCodeInverse = false;

    // This is the outer gate over the view model reads: bits 0 to 35 except the included-binding
    // bits 8, 9, 13, 14, 17, 20, 26 and 29, plus bits 47 and 48. A pass caused only by a variable
    // setter or a child binding skips every read.
    if ((dirtyFlags & 0x1800fdbed9cffL) != 0) {

        // Bits 0, 47 and 48: the read runs on a birthday and zip change, a new view model or a
        // full rebind. The same pattern, with each flow's own bit, gates every read below.
        if ((dirtyFlags & 0x1800000000001L) != 0) {

                // With no view model the flow stays null, the registration for id 0 is dropped,
                // and the value stays null.
                if (viewModel != null) {
                    // read viewModel.selectedBirthdayZip
                    viewModelSelectedBirthdayZip = viewModel.getSelectedBirthdayZip();
                }
                // Binds local id 0 to the current flow, replacing any earlier flow, so the next
                // emission calls onFieldChange with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelectedBirthdayZip);

                if (viewModelSelectedBirthdayZip != null) {
                    // read viewModel.selectedBirthdayZip.getValue()
                    viewModelSelectedBirthdayZipGetValue = viewModelSelectedBirthdayZip.getValue();
                }
                // An empty birthday and zip code is none yet: the age check row gets no item and shows its button.
                if ("".equals(viewModelSelectedBirthdayZipGetValue)) viewModelSelectedBirthdayZipGetValue = null;
        }
        // Bit 1 block: a null flow or value unboxes to false. In that case the add-to-cart button
        // and the price stay visible and the out-of-stock row is hidden.
        if ((dirtyFlags & 0x1800000000002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOutOfStock
                    viewModelIsOutOfStock = viewModel.isOutOfStock();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsOutOfStock);

                if (viewModelIsOutOfStock != null) {
                    // read viewModel.isOutOfStock.getValue()
                    viewModelOutOfStockGetValue = viewModelIsOutOfStock.getValue();
                }

                // read safeUnbox(viewModel.isOutOfStock.getValue())
                outOfStockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOutOfStockGetValue);
            // read !outOfStock
            outOfStockInverse = !outOfStockGetValue;

            // read safeUnbox(!safeUnbox(viewModel.isOutOfStock.getValue()))
            outOfStockInverseUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(outOfStockInverse);
        }
        // Bit 2 block: a null flow or value unboxes to false, which hides the availability text.
        if ((dirtyFlags & 0x1800000000004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemAvailableForFuture
                    viewModelItemAvailableForFuture = viewModel.getItemAvailableForFuture();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelItemAvailableForFuture);

                // read safeUnbox(viewModel.itemAvailableForFuture.getValue())
                viewModelItemAvailableForFutureGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemAvailableForFuture != null ? viewModelItemAvailableForFuture.getValue() : null);
        }
        // Bit 3 block: the CharSequence goes to the title unchanged, null included.
        if ((dirtyFlags & 0x1800000000008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // Bit 4 block: a null flow or value unboxes to false, which hides the location type
        // selector.
        if ((dirtyFlags & 0x1800000000010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLocationType
                    viewModelShowLocationType = viewModel.isShowLocationType();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelShowLocationType);

                // read safeUnbox(viewModel.showLocationType.getValue())
                viewModelShowLocationTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLocationType != null ? viewModelShowLocationType.getValue() : null);
        }
        // Bit 5 block: the string goes to ViewBinder.setTextLink on the surcharge line, null
        // included.
        if ((dirtyFlags & 0x1800000000020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textForExtraSurchargeLine
                    viewModelTextForExtraSurchargeLine = viewModel.getTextForExtraSurchargeLine();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelTextForExtraSurchargeLine);

                if (viewModelTextForExtraSurchargeLine != null) {
                    // read viewModel.textForExtraSurchargeLine.getValue()
                    viewModelTextForExtraSurchargeLineGetValue = viewModelTextForExtraSurchargeLine.getValue();
                }
        }
        // Bits 1 and 6 both gate this block, because the location selector's visibility combines
        // showZipCode with the out-of-stock value and either change must recompute it.
        if ((dirtyFlags & 0x1800000000042L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showZipCode
                    viewModelShowZipCode = viewModel.getShowZipCode();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelShowZipCode);

                // read safeUnbox(viewModel.showZipCode.getValue())
                viewModelShowZipCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowZipCode != null ? viewModelShowZipCode.getValue() : null);
                // Picks the derived branch. True sets bit 56 so the out-of-stock flow is read
                // again below; false sets bit 55, and the selector's result is false without that
                // read.
                if((dirtyFlags & 0x1800000000042L) != 0) {
                    if(viewModelShowZipCodeGetValue) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
        }
        // Bit 7 block: the label is passed as is, null included.
        if ((dirtyFlags & 0x1800000000080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addToCartBtnLabel
                    viewModelAddToCartBtnLabel = viewModel.getAddToCartBtnLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAddToCartBtnLabel);

                if (viewModelAddToCartBtnLabel != null) {
                    // read viewModel.addToCartBtnLabel.getValue()
                    viewModelAddToCartBtnLabelGetValue = viewModelAddToCartBtnLabel.getValue();
                }
        }
        // Bit 10 block: the GiftMessage is passed to the gift message view as is, null included.
        if ((dirtyFlags & 0x1800000000400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.greetingInput
                    viewModelGreetingInput = viewModel.getGreetingInput();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelGreetingInput);

                if (viewModelGreetingInput != null) {
                    // read viewModel.greetingInput.getValue()
                    viewModelGreetingInputGetValue = viewModelGreetingInput.getValue();
                }
        }
        // Bit 11 block: a null flow or value unboxes to index 0.
        if ((dirtyFlags & 0x1800000000800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelSelectedIndex);

                // read safeUnbox(viewModel.selectedIndex.getValue())
                viewModelSelectedIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIndex != null ? viewModelSelectedIndex.getValue() : null);
        }
        // Bit 12 block: a null flow or value unboxes to not on sale.
        if ((dirtyFlags & 0x1800000001000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOnSale
                    viewModelSale1 = viewModel.isOnSale();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelSale1);

                // read safeUnbox(viewModel.isOnSale.getValue())
                viewModelSale = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSale1 != null ? viewModelSale1.getValue() : null);
                // Branch bits 54 (on sale) and 53 (not on sale) are set for the pass, but the
                // color is chosen straight from the boolean. True gives error_red, while false or
                // null gives black, both resolved through textPrice's resources.
                if((dirtyFlags & 0x1800000001000L) != 0) {
                    if(viewModelSale) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }

                // read safeUnbox(viewModel.isOnSale.getValue()) ? @color/error_red : @color/black
                viewModelSaleViewColorErrorRedViewModelSaleViewColorBlackJavaLangObjectNull = viewModelSale ? getColorFromResource(textPrice, R.color.error_red) : getColorFromResource(textPrice, R.color.black);
        }
        // subscriptionEnabled is a plain boolean rather than a flow, so nothing reports a change
        // in it. It is re-read only when bit 31, 47 or 48 is dirty.
        if ((dirtyFlags & 0x1800080000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subscriptionEnabled
                    viewModelIsSubscriptionEnabled = viewModel.isSubscriptionEnabled();
                }
                if((dirtyFlags & 0x1800080000000L) != 0) {
                    // True sets bit 50, which reads the subscription flow below; false sets bit
                    // 49, and the visibility is forced false later.
                    if(viewModelIsSubscriptionEnabled) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
        }
        // Bit 15 block: a null flow or value unboxes to false, which hides the personalized gift
        // view.
        if ((dirtyFlags & 0x1800000008000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEditPersonalizationView
                    viewModelShowEditPersonalizationView = viewModel.isShowEditPersonalizationView();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, viewModelShowEditPersonalizationView);

                // read safeUnbox(viewModel.showEditPersonalizationView.getValue())
                viewModelShowEditPersonalizationViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEditPersonalizationView != null ? viewModelShowEditPersonalizationView.getValue() : null);
        }
        // Bit 16 block: the label is passed to the personalized gift view, null included.
        if ((dirtyFlags & 0x1800000010000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editBoxTextLabel
                    viewModelEditBoxTextLabel = viewModel.getEditBoxTextLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, viewModelEditBoxTextLabel);

                if (viewModelEditBoxTextLabel != null) {
                    // read viewModel.editBoxTextLabel.getValue()
                    viewModelEditBoxTextLabelGetValue = viewModelEditBoxTextLabel.getValue();
                }
        }
        // Bit 19 block: the selected Product, or null, becomes the option selection item.
        if ((dirtyFlags & 0x1800000080000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productOptionSelected
                    viewModelProductOptionSelected = viewModel.getProductOptionSelected();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, viewModelProductOptionSelected);

                if (viewModelProductOptionSelected != null) {
                    // read viewModel.productOptionSelected.getValue()
                    viewModelProductOptionSelectedGetValue = viewModelProductOptionSelected.getValue();
                }
        }
        // Bit 21 block: the location type string is passed as is, null included.
        if ((dirtyFlags & 0x1800000200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedLocationType
                    viewModelSelectedLocationType = viewModel.getSelectedLocationType();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, viewModelSelectedLocationType);

                if (viewModelSelectedLocationType != null) {
                    // read viewModel.selectedLocationType.getValue()
                    viewModelSelectedLocationTypeGetValue = viewModelSelectedLocationType.getValue();
                }
        }
        // Bit 22 block: a null flow or value counts as not loading.
        if ((dirtyFlags & 0x1800000400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCalendarLoading
                    viewModelCalendarLoading = viewModel.isCalendarLoading();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, viewModelCalendarLoading);

                // read safeUnbox(viewModel.isCalendarLoading.getValue())
                viewModelCalendarLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCalendarLoading != null ? viewModelCalendarLoading.getValue() : null);
        }
        // Bits 18 and 23: the age check's visibility depends on showAgeVerification and, only when
        // that is true, on the cyo product flow.
        if ((dirtyFlags & 0x1800000840000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAgeVerification
                    viewModelShowAgeVerification = viewModel.getShowAgeVerification();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, viewModelShowAgeVerification);

                // read safeUnbox(viewModel.showAgeVerification.getValue())
                viewModelIsShowAgeVerification = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAgeVerification != null ? viewModelShowAgeVerification.getValue() : null);
                if((dirtyFlags & 0x1800000840000L) != 0) {
                    // True sets bit 52 to read the cyo flow; false skips that read and the
                    // visibility result is false.
                    if(viewModelIsShowAgeVerification) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
        }
        // Bit 24 block: the price string is passed as is, null included.
        if ((dirtyFlags & 0x1800001000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 24, viewModelPrice);

                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGetValue = viewModelPrice.getValue();
                }
        }
        // Bit 25 block: the delivery date option, or null, becomes the delivery date item.
        if ((dirtyFlags & 0x1800002000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryDate
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 25, viewModelDeliveryDate);

                if (viewModelDeliveryDate != null) {
                    // read viewModel.deliveryDate.getValue()
                    viewModelDeliveryDateGetValue = viewModelDeliveryDate.getValue();
                }
        }
        // Bit 27 block: the value stays boxed, so null from the flow or from a missing view model
        // is passed on as null.
        if ((dirtyFlags & 0x1800008000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userChangeLocationType
                    viewModelUserChangeLocationType = viewModel.isUserChangeLocationType();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 27, viewModelUserChangeLocationType);

                if (viewModelUserChangeLocationType != null) {
                    // read viewModel.userChangeLocationType.getValue()
                    viewModelUserChangeLocationTypeGetValue = viewModelUserChangeLocationType.getValue();
                }
        }
        // Bit 28 block: a null flow or value unboxes to false, which hides the delivery date view.
        if ((dirtyFlags & 0x1800010000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDeliveryCalendar
                    viewModelShowDeliveryCalendar = viewModel.getShowDeliveryCalendar();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 28, viewModelShowDeliveryCalendar);

                // read safeUnbox(viewModel.showDeliveryCalendar.getValue())
                viewModelIsShowDeliveryCalendar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDeliveryCalendar != null ? viewModelShowDeliveryCalendar.getValue() : null);
        }
        // Bit 30 block: a null flow or value unboxes to false, which hides the buy-now button.
        if ((dirtyFlags & 0x1800040000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowBuyNowButton
                    viewModelShowBuyNowButton = viewModel.isShowBuyNowButton();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 30, viewModelShowBuyNowButton);

                // read safeUnbox(viewModel.isShowBuyNowButton.getValue())
                viewModelIsShowBuyNowButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBuyNowButton != null ? viewModelShowBuyNowButton.getValue() : null);
        }
        // Bit 32 block: a null flow or value unboxes to false, which hides the surcharge line.
        if ((dirtyFlags & 0x1800100000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showExtraSurchargeLine
                    viewModelShowExtraSurchargeLine = viewModel.isShowExtraSurchargeLine();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 32, viewModelShowExtraSurchargeLine);

                // read safeUnbox(viewModel.showExtraSurchargeLine.getValue())
                viewModelShowExtraSurchargeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowExtraSurchargeLine != null ? viewModelShowExtraSurchargeLine.getValue() : null);
        }
        // Bit 33 block: the info text is passed as is, null included.
        if ((dirtyFlags & 0x1800200000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 33, viewModelInfo);

                if (viewModelInfo != null) {
                    // read viewModel.info.getValue()
                    viewModelInfoGetValue = viewModelInfo.getValue();
                }
        }
        // Bit 34 block: the calendar error string is passed as is, null included.
        if ((dirtyFlags & 0x1800400000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.calendarErrorMessage
                    viewModelCalendarErrorMessage = viewModel.getCalendarErrorMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 34, viewModelCalendarErrorMessage);

                if (viewModelCalendarErrorMessage != null) {
                    // read viewModel.calendarErrorMessage.getValue()
                    viewModelCalendarErrorMessageGetValue = viewModelCalendarErrorMessage.getValue();
                }
        }
        // Bit 35 block: the availability message is passed as is, null included.
        if ((dirtyFlags & 0x1800800000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemAvailabilityMessage
                    viewModelItemAvailabilityMessage = viewModel.getItemAvailabilityMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 35, viewModelItemAvailabilityMessage);

                if (viewModelItemAvailabilityMessage != null) {
                    // read viewModel.itemAvailabilityMessage.getValue()
                    viewModelItemAvailabilityMessageGetValue = viewModelItemAvailabilityMessage.getValue();
                }
        }
    }
    // showZipCode is true: the location selector also depends on the out-of-stock state
    if ((dirtyFlags & 0x100000000000000L) != 0) {

            // Reads the out-of-stock flow again, because this branch can run when only bit 6 is
            // dirty and the bit 1 block was skipped, which would leave the inverse at its default
            // false. With no view model it falls back to the flow found above.
            StateFlow<Boolean> outOfStock = viewModel != null ? viewModel.isOutOfStock() : viewModelIsOutOfStock;
            // Re-registers id 1 with that flow so that out-of-stock changes keep reaching
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, outOfStock);

            // A null flow falls back to the value read above. For example, with showZipCode true
            // and no out-of-stock value, this unboxes to false and the inverse becomes true, so
            // the selector is shown.
            outOfStockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(outOfStock != null ? outOfStock.getValue() : viewModelOutOfStockGetValue);
            outOfStockInverse = !outOfStockGetValue;
    }
    // showAgeVerification is true: the age check also depends on the cyo product state
    if ((dirtyFlags & 0x10000000000000L) != 0) {

            // The cyo flow is read and registered under id 18 only while showAgeVerification is
            // true. While it is false, id 18 keeps whatever registration it already had.
            if (viewModel != null) {
                // read viewModel.isCyoProduct
                viewModelIsCyoProduct = viewModel.isCyoProduct();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 18, viewModelIsCyoProduct);

            // read !safeUnbox(viewModel.isCyoProduct.getValue())
            viewModelCyoProductInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCyoProduct != null ? viewModelIsCyoProduct.getValue() : null);
    }
    // subscription is enabled: the subscription selection depends on the selected product option
    if ((dirtyFlags & 0x4000000000000L) != 0) {

            // Reached only when subscriptions are enabled; otherwise id 31 is neither read nor
            // re-registered in this pass.
            if (viewModel != null) {
                // read viewModel.hasProductOptionHasSubscription
                viewModelHasProductOptionHasSubscription = viewModel.getHasProductOptionHasSubscription();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 31, viewModelHasProductOptionHasSubscription);

            // A null flow or value unboxes to false, which hides the subscription selection.
            viewModelHasProductOptionHasSubscriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasProductOptionHasSubscription != null ? viewModelHasProductOptionHasSubscription.getValue() : null);
    }
    // Keeps the subscription gate (bits 31, 47 and 48) for both the override below and the
    // visibility write near the end.
    long subscriptionDirtyFlags = dirtyFlags & 0x1800080000000L;
    // Forces the subscription selection hidden when the gate is clear or subscriptions are
    // disabled. For example, enabled false with the flow at true still yields false.
    if (subscriptionDirtyFlags == 0 || !viewModelIsSubscriptionEnabled) {
        viewModelHasProductOptionHasSubscriptionGetValue = false;
    }
    // Example: showAgeVerification true and cyo false give true and show the age check, while
    // showAgeVerification false gives false without consulting cyo.
    if ((dirtyFlags & 0x1800000840000L) != 0) {

            // read viewModel.showAgeVerification && !viewModel.isCyoProduct
            viewModelIsShowAgeVerificationCyoProductInverse = viewModelIsShowAgeVerification ? viewModelCyoProductInverse : false;
    }
    // Example: showZipCode true and not out of stock give true; out of stock, or showZipCode
    // false, hides the location selector.
    if ((dirtyFlags & 0x1800000000042L) != 0) {

            // read viewModel.showZipCode && !viewModel.isOutOfStock
            viewModelShowZipCodeInverse = viewModelShowZipCodeGetValue ? outOfStockInverse : false;
    }

    if ((dirtyFlags & 0x1800000000080L) != 0) {

            // A null label from the flow or the view model is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.buttonAddToCart, viewModelAddToCartBtnLabelGetValue);
    }
    // Out-of-stock true hides the add-to-cart button and the price and shows the slot 11 row;
    // false does the reverse.
    if ((dirtyFlags & 0x1800000000002L) != 0) {

            ViewBinder.setVisible(this.buttonAddToCart, outOfStockInverseUnboxed);
            ViewBinder.setVisible(this.mboundView11, outOfStockGetValue);
            ViewBinder.setVisible(this.textPrice, outOfStockInverseUnboxed);
    }
    if ((dirtyFlags & 0x1800040000000L) != 0) {

            ViewBinder.setVisible(this.buttonBuyNow, viewModelIsShowBuyNowButton);
    }
    // Listener and flag writes like this one use only their variable's bit and bit 48, so they
    // never wait on a view model change.
    if ((dirtyFlags & 0x1400000000000L) != 0) {

            this.optionSelectionView.setOnClick(onProductOptionClicked);
    }
    if ((dirtyFlags & 0x1001000000000L) != 0) {

            this.optionSelectionView.setFlagPassportEligibleRubrics(flagPassportEligibleRubrics);
    }
    // Receives null when there is no view model or no selected product.
    if ((dirtyFlags & 0x1800000080000L) != 0) {

            this.optionSelectionView.setItem(viewModelProductOptionSelectedGetValue);
    }
    if ((dirtyFlags & 0x1002000000000L) != 0) {

            // The IntConsumer is handed over as is, so the indicator holds the listener until the
            // next setOnIndicatorClicked.
            this.pageDotIndicatorProduct.setLineIndicatorClickListener(onIndicatorClicked);
    }
    if ((dirtyFlags & 0x1800000000800L) != 0) {

            // Receives 0 when the index flow or view model is missing.
            this.pageDotIndicatorProduct.setLineIndicatorSelectionIndex(viewModelSelectedIndexGetValue);
    }
    // The progress bar follows isCalendarLoading, and null counts as not loading.
    if ((dirtyFlags & 0x1800000400000L) != 0) {

            ViewBinder.setVisible(this.progressCalendar, viewModelCalendarLoadingGetValue);
    }
    // The text and visibility of textAvailability come from two flows with separate bits, so each
    // is refreshed independently.
    if ((dirtyFlags & 0x1800800000000L) != 0) {

            TextViewBindingAdapter.setText(this.textAvailability, viewModelItemAvailabilityMessageGetValue);
    }
    if ((dirtyFlags & 0x1800000000004L) != 0) {

            ViewBinder.setVisible(this.textAvailability, viewModelItemAvailableForFutureGetValue);
    }
    // Bit 48 alone: the four click forwarders and the PDP flag on the location selector are set
    // only on a full rebind, which the constructor triggers.
    if ((dirtyFlags & 0x1000000000000L) != 0) {

            this.textInfo.setOnClickListener(mCallback112);
            this.tvExtraSurchargeLine.setOnClickListener(mCallback113);
            // The date view's first and next clicks reach cases 3 and 4 of
            // _internalCallbackOnClick.
            this.viewDeliveryDate.setOnFirstClick(mCallback114);
            this.viewDeliveryDate.setOnNextClick(mCallback115);
            this.viewLocationSelector.setIsFromPDPScreen(true);
    }
    if ((dirtyFlags & 0x1800200000000L) != 0) {

            TextViewBindingAdapter.setText(this.textInfo, viewModelInfoGetValue);
    }
    if ((dirtyFlags & 0x1800000000008L) != 0) {

            TextViewBindingAdapter.setText(this.textName, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x1800001000000L) != 0) {

            TextViewBindingAdapter.setText(this.textPrice, viewModelPriceGetValue);
    }
    // Applies the color resolved in the bit 12 block.
    if ((dirtyFlags & 0x1800000001000L) != 0) {

            this.textPrice.setTextColor(viewModelSaleViewColorErrorRedViewModelSaleViewColorBlackJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x1800400000000L) != 0) {

            // The message, null included, goes to ViewBinder.setTextOrHide.
            ViewBinder.setTextOrHide(this.tvCalendarError, viewModelCalendarErrorMessageGetValue);
    }
    if ((dirtyFlags & 0x1800100000000L) != 0) {

            ViewBinder.setVisible(this.tvExtraSurchargeLine, viewModelShowExtraSurchargeLineGetValue);
    }
    if ((dirtyFlags & 0x1800000000020L) != 0) {

            // Text and visibility of the surcharge line use separate bits, 5 and 32.
            ViewBinder.setTextLink(this.tvExtraSurchargeLine, viewModelTextForExtraSurchargeLineGetValue);
    }
    if ((dirtyFlags & 0x1004000000000L) != 0) {

            this.viewAgeVerification.setOnClick(onAgeVerificationClicked);
    }
    if ((dirtyFlags & 0x1800000840000L) != 0) {

            // Visibility is set on the included layout's root view, using the combined age check
            // value.
            ViewBinder.setVisible(this.viewAgeVerification.getRoot(), viewModelIsShowAgeVerificationCyoProductInverse);
    }
    if ((dirtyFlags & 0x1800000000001L) != 0) {

            this.viewAgeVerification.setItem(viewModelSelectedBirthdayZipGetValue);
    }
    if ((dirtyFlags & 0x1800010000000L) != 0) {

            // The delivery date root follows showDeliveryCalendar, and null counts as hidden.
            ViewBinder.setVisible(this.viewDeliveryDate.getRoot(), viewModelIsShowDeliveryCalendar);
    }
    if ((dirtyFlags & 0x1800002000000L) != 0) {

            this.viewDeliveryDate.setItem(viewModelDeliveryDateGetValue);
    }
    if ((dirtyFlags & 0x1010000000000L) != 0) {

            this.viewDeliveryDate.setOnSelectDateClick(onSelectDateClicked);
    }
    // Bits 47 and 48 only: the view model object itself, not any of its flows, is handed to the
    // delivery date and subscription selection views.
    if ((dirtyFlags & 0x1800000000000L) != 0) {

            this.viewDeliveryDate.setViewModel(viewModel);
            this.viewSubscriptionSelection.setDetailHeaderViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1800000000042L) != 0) {

            // Uses the combined showZipCode and not-out-of-stock value computed above.
            ViewBinder.setVisible(this.viewLocationSelector.getRoot(), viewModelShowZipCodeInverse);
    }
    if ((dirtyFlags & 0x1040000000000L) != 0) {

            this.viewLocationTypeSelector.setOnClick(onLocationTypeClicked);
    }
    if ((dirtyFlags & 0x1800008000000L) != 0) {

            // Passes the boxed value, so the selector can receive null.
            this.viewLocationTypeSelector.setIsUserChangeLocationType(viewModelUserChangeLocationTypeGetValue);
    }
    if ((dirtyFlags & 0x1800000000010L) != 0) {

            // The location type selector root follows showLocationType, and null counts as hidden.
            ViewBinder.setVisible(this.viewLocationTypeSelector.getRoot(), viewModelShowLocationTypeGetValue);
    }
    if ((dirtyFlags & 0x1800000200000L) != 0) {

            this.viewLocationTypeSelector.setLocationType(viewModelSelectedLocationTypeGetValue);
    }
    if ((dirtyFlags & 0x1020000000000L) != 0) {

            this.viewOptionalGiftMessage.setOnClick(onGiftMessageClicked);
    }
    if ((dirtyFlags & 0x1800000000400L) != 0) {

            // The GiftMessage, or null, goes to the gift message view.
            this.viewOptionalGiftMessage.setGiftMessage(viewModelGreetingInputGetValue);
    }
    if ((dirtyFlags & 0x1800000008000L) != 0) {

            // The personalized gift root follows showEditPersonalizationView, and null counts as
            // hidden.
            ViewBinder.setVisible(this.viewPersonalizeGift.getRoot(), viewModelShowEditPersonalizationViewGetValue);
    }
    if ((dirtyFlags & 0x1008000000000L) != 0) {

            this.viewPersonalizeGift.setOnEditPersonalizedGiftClicked(onEditPersonalizedGiftClicked);
    }
    if ((dirtyFlags & 0x1800000010000L) != 0) {

            this.viewPersonalizeGift.setTextLabel(viewModelEditBoxTextLabelGetValue);
    }
    if ((dirtyFlags & 0x1080000000000L) != 0) {

            this.viewSubscriptionSelection.setOnClick(onSubscriptionClicked);
    }
    // Written only when the subscription gate was dirty, using the value forced above.
    if (subscriptionDirtyFlags != 0) {

            ViewBinder.setVisible(this.viewSubscriptionSelection.getRoot(), viewModelHasProductOptionHasSubscriptionGetValue);
    }
    if ((dirtyFlags & 0x1100000000000L) != 0) {

            this.viewSubscriptionSelection.setOnSubscriptionEditClick(onSubscriptionEditClicked);
    }
    if ((dirtyFlags & 0x1200000000000L) != 0) {

            // The subscription view model is handed over only here, under bits 45 and 48.
            this.viewSubscriptionSelection.setSubscriptionViewModel(subscriptionViewModel);
    }
    // Children run last, after this pass has set their variables, so their own passes see the new
    // values.
    executeBindingsOn(optionSelectionView);
    executeBindingsOn(viewPersonalizeGift);
    executeBindingsOn(viewSubscriptionSelection);
    executeBindingsOn(viewLocationSelector);
    executeBindingsOn(viewLocationTypeSelector);
    executeBindingsOn(viewOptionalGiftMessage);
    executeBindingsOn(viewDeliveryDate);
    executeBindingsOn(viewAgeVerification);
  }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int mSourceId , android.view.View callbackArg_0) {
        // The source id is the one each ClickForwarder was built with in the constructor; an
        // unknown id does nothing.
        switch(mSourceId) {
            case 1: {
                // The view model is read at tap time, not at bind time. A tap after
                // setViewModel(null) is ignored, and a tap after a new view model reaches that one
                // even before a rebind.
                DetailHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onTextInfoClicked();
                }
                break;
            }
            // Id 2 comes from the surcharge line.
            case 2: {
                DetailHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.navigateToPriceBreakdownDialog();
                }
                break;
            }
            // Id 3 comes from the delivery date view's first click.
            case 3: {
                DetailHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.selectEarliestDate();
                }
                break;
            }
            // Id 4 comes from the delivery date view's next click.
            case 4: {
                DetailHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.selectNextAvailableDate();
                }
                break;
            }
        }
    }
}
