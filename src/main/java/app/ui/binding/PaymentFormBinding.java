/*
 * Wraps the view_payment_form layout and holds direct references to its card-entry fields, contact
 * fields, billing-address views, consent check boxes and an installment schedule, along with two
 * bindable view models. A caller builds an instance with inflate, or with bind on an existing
 * view. It then supplies a PaymentViewModel and an AddressEntryDialogViewModel through the
 * abstract setters, which a concrete subclass implements. The two variables are independent:
 * either may be set or left null, and the getters return only the last stored value. Every factory
 * method funnels into a ViewDataBinding helper with the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.SelectionFieldView;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.deliverydetails.PaymentViewModel;

public abstract class PaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonEnterAddress;

  @NonNull
  public final ImageButton buttonKlarnaInfo;

  /**
   * Four of the five check boxes are typed AppCompatCheckBox, but checkSaveCreditCard is a plain
   * CheckBox. Code that handles them together should use the common CheckBox type.
   */
  @NonNull
  public final AppCompatCheckBox cbSaveDefaultBillingAddress;

  @NonNull
  public final AppCompatCheckBox checkEmailPromotion;

  @NonNull
  public final AppCompatCheckBox checkExclusiveOffers;

  @NonNull
  public final CheckBox checkSaveCreditCard;

  @NonNull
  public final AppCompatCheckBox checkStatusUpdate;

  /**
   * These ConstraintLayout containers group the form's sections. Showing or hiding a container
   * affects every child view inside it.
   */
  @NonNull
  public final ConstraintLayout clSaveDefaultBillingAddress;

  @NonNull
  public final ConstraintLayout constraintCardFields;

  @NonNull
  public final ConstraintLayout constraintContactNo;

  @NonNull
  public final ConstraintLayout constraintCvv;

  @NonNull
  public final ConstraintLayout containerCardNumber;

  @NonNull
  public final ConstraintLayout containerKlarnaInfo;

  /**
   * Each card and phone TextInputEditText has a matching TextInputLayout declared further down.
   * Error and hint text normally go on the layout rather than on the edit text.
   */
  @NonNull
  public final TextInputEditText editCardCvv;

  @NonNull
  public final TextInputEditText editCardExpiration;

  @NonNull
  public final TextInputEditText editCardName;

  @NonNull
  public final TextInputEditText editCardNumber;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  /**
   * A ConstraintLayout Group pushes its own visibility onto every view it references on each
   * layout pass. To show or hide those views, change the group's visibility; changes made directly
   * on a member view get overwritten.
   */
  @NonNull
  public final Group groupBillingInfo;

  @NonNull
  public final Group groupKlarnaInfo;

  @NonNull
  public final ImageView imageCardTypeIcon;

  @NonNull
  public final ImageView imageKlarnaPath;

  @NonNull
  public final ImageView imageRecipientEdit;

  @NonNull
  public final SelectionFieldView selectionCardOnFile;

  @NonNull
  public final Space spaceAddressBottom;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textBillingAddressError;

  @NonNull
  public final TextView textContactNoPrefix;

  /**
   * The schedule views come in four pairs: today, two weeks, four weeks and six weeks. Each label
   * has a matching Interest view. The fields are listed alphabetically, not in schedule order, so
   * match the pairs by name.
   */
  @NonNull
  public final TextView textInFourWeeks;

  @NonNull
  public final TextView textInFourWeeksInterest;

  @NonNull
  public final TextView textInSixWeeks;

  @NonNull
  public final TextView textInSixWeeksInterest;

  @NonNull
  public final TextView textInTwoWeeks;

  @NonNull
  public final TextView textInTwoWeeksInterest;

  @NonNull
  public final TextView textKlarnaInfoTitle;

  @NonNull
  public final TextView textKlarnaPolicy;

  /**
   * These wrapper layouts belong to the edit fields above, plus an email layout that has no
   * edit-text field exposed here.
   */
  @NonNull
  public final TextInputLayout textLayoutCardCvv;

  @NonNull
  public final TextInputLayout textLayoutCardExpiration;

  @NonNull
  public final TextInputLayout textLayoutCardName;

  @NonNull
  public final TextInputLayout textLayoutCardNumber;

  @NonNull
  public final TextInputLayout textLayoutEmail;

  @NonNull
  public final TextInputLayout textLayoutPhoneNumber;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPaymentBillingAddressTitle;

  @NonNull
  public final TextView textPaymentContactInfoDescription;

  @NonNull
  public final TextView textPaymentContactInfoTitle;

  @NonNull
  public final TextView textPaymentCreditDebitTitle;

  @NonNull
  public final TextView textSaveDefault;

  /**
   * Typed as AnnotatedTextView rather than TextView, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final AnnotatedTextView textSmsDisclaimer;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textTodayInterest;

  @NonNull
  public final TextView textTrustedOver;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewContactInfoDivider;

  /**
   * Protected so the subclass's setAddressEntryViewModel can store it. It is null until that
   * setter runs.
   */
  @Bindable
  protected AddressEntryDialogViewModel mAddressEntryViewModel;

  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * The 54 views come in alphabetical order of field name, after the three arguments handed to
   * ViewDataBinding. Twenty of them are plain TextView, so a shifted or swapped argument still
   * compiles but wires the wrong view to a field.
   */
  public PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonEnterAddress, ImageButton buttonKlarnaInfo,
      AppCompatCheckBox cbSaveDefaultBillingAddress, AppCompatCheckBox checkEmailPromotion,
      AppCompatCheckBox checkExclusiveOffers, CheckBox checkSaveCreditCard,
      AppCompatCheckBox checkStatusUpdate, ConstraintLayout clSaveDefaultBillingAddress,
      ConstraintLayout constraintCardFields, ConstraintLayout constraintContactNo,
      ConstraintLayout constraintCvv, ConstraintLayout containerCardNumber,
      ConstraintLayout containerKlarnaInfo, TextInputEditText editCardCvv,
      TextInputEditText editCardExpiration, TextInputEditText editCardName,
      TextInputEditText editCardNumber, TextInputEditText editPhoneNumber, Group groupBillingInfo,
      Group groupKlarnaInfo, ImageView imageCardTypeIcon, ImageView imageKlarnaPath,
      ImageView imageRecipientEdit, SelectionFieldView selectionCardOnFile, Space spaceAddressBottom,
      TextView textAddress, TextView textBillingAddressError, TextView textContactNoPrefix,
      TextView textInFourWeeks, TextView textInFourWeeksInterest, TextView textInSixWeeks,
      TextView textInSixWeeksInterest, TextView textInTwoWeeks, TextView textInTwoWeeksInterest,
      TextView textKlarnaInfoTitle, TextView textKlarnaPolicy, TextInputLayout textLayoutCardCvv,
      TextInputLayout textLayoutCardExpiration, TextInputLayout textLayoutCardName,
      TextInputLayout textLayoutCardNumber, TextInputLayout textLayoutEmail,
      TextInputLayout textLayoutPhoneNumber, TextView textName,
      TextView textPaymentBillingAddressTitle, TextView textPaymentContactInfoDescription,
      TextView textPaymentContactInfoTitle, TextView textPaymentCreditDebitTitle,
      TextView textSaveDefault, AnnotatedTextView textSmsDisclaimer, TextView textToday,
      TextView textTodayInterest, TextView textTrustedOver, View viewBackground,
      View viewContactInfoDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEnterAddress = buttonEnterAddress;
    this.buttonKlarnaInfo = buttonKlarnaInfo;
    this.cbSaveDefaultBillingAddress = cbSaveDefaultBillingAddress;
    this.checkEmailPromotion = checkEmailPromotion;
    this.checkExclusiveOffers = checkExclusiveOffers;
    this.checkSaveCreditCard = checkSaveCreditCard;
    this.checkStatusUpdate = checkStatusUpdate;
    this.clSaveDefaultBillingAddress = clSaveDefaultBillingAddress;
    this.constraintCardFields = constraintCardFields;
    this.constraintContactNo = constraintContactNo;
    this.constraintCvv = constraintCvv;
    this.containerCardNumber = containerCardNumber;
    this.containerKlarnaInfo = containerKlarnaInfo;
    this.editCardCvv = editCardCvv;
    this.editCardExpiration = editCardExpiration;
    this.editCardName = editCardName;
    this.editCardNumber = editCardNumber;
    this.editPhoneNumber = editPhoneNumber;
    this.groupBillingInfo = groupBillingInfo;
    this.groupKlarnaInfo = groupKlarnaInfo;
    this.imageCardTypeIcon = imageCardTypeIcon;
    this.imageKlarnaPath = imageKlarnaPath;
    this.imageRecipientEdit = imageRecipientEdit;
    this.selectionCardOnFile = selectionCardOnFile;
    this.spaceAddressBottom = spaceAddressBottom;
    this.textAddress = textAddress;
    this.textBillingAddressError = textBillingAddressError;
    this.textContactNoPrefix = textContactNoPrefix;
    this.textInFourWeeks = textInFourWeeks;
    this.textInFourWeeksInterest = textInFourWeeksInterest;
    this.textInSixWeeks = textInSixWeeks;
    this.textInSixWeeksInterest = textInSixWeeksInterest;
    this.textInTwoWeeks = textInTwoWeeks;
    this.textInTwoWeeksInterest = textInTwoWeeksInterest;
    this.textKlarnaInfoTitle = textKlarnaInfoTitle;
    this.textKlarnaPolicy = textKlarnaPolicy;
    this.textLayoutCardCvv = textLayoutCardCvv;
    this.textLayoutCardExpiration = textLayoutCardExpiration;
    this.textLayoutCardName = textLayoutCardName;
    this.textLayoutCardNumber = textLayoutCardNumber;
    this.textLayoutEmail = textLayoutEmail;
    this.textLayoutPhoneNumber = textLayoutPhoneNumber;
    this.textName = textName;
    this.textPaymentBillingAddressTitle = textPaymentBillingAddressTitle;
    this.textPaymentContactInfoDescription = textPaymentContactInfoDescription;
    this.textPaymentContactInfoTitle = textPaymentContactInfoTitle;
    this.textPaymentCreditDebitTitle = textPaymentCreditDebitTitle;
    this.textSaveDefault = textSaveDefault;
    this.textSmsDisclaimer = textSmsDisclaimer;
    this.textToday = textToday;
    this.textTodayInterest = textTodayInterest;
    this.textTrustedOver = textTrustedOver;
    this.viewBackground = viewBackground;
    this.viewContactInfoDivider = viewContactInfoDivider;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and what is refreshed.
   * Passing null is allowed.
   */
  public abstract void setAddressEntryViewModel(
      @Nullable AddressEntryDialogViewModel addressEntryViewModel);

  /**
   * Reads the protected field directly, so it reflects only what setAddressEntryViewModel last
   * wrote.
   */
  @Nullable
  public AddressEntryDialogViewModel getAddressEntryViewModel() {
    return mAddressEntryViewModel;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Supplying a root with attachToRoot false gives correct
   * layout parameters without attaching the view.
   */
  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_payment_form and returns its binding, cast to this type by the generic call.
    return ViewDataBinding.<PaymentFormBinding>inflateInternal(inflater, R.layout.view_payment_form, root, attachToRoot, component);
  }

  /**
   * The root is null and attachToRoot is false, so the caller must place the returned root view
   * into a parent.
   */
  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentFormBinding>inflateInternal(inflater, R.layout.view_payment_form, null, false, component);
  }

  /**
   * Binds to a view already inflated from view_payment_form instead of creating a new view tree.
   */
  public static PaymentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static PaymentFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, then narrows the result to
    // PaymentFormBinding.
    return (PaymentFormBinding)bind(component, view, R.layout.view_payment_form);
  }
}
