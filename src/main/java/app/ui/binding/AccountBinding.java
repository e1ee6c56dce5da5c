/*
 * Abstract data-binding holder for the account screen: it keeps final references to the logout
 * button, the privacy footer's nested binding, two fragment containers and six profile menu rows,
 * plus three bound variables that subclasses assign through the abstract setters. Every static
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with the
 * screen_account layout id, and the shorter overloads fill in DataBindingUtil's default component.
 * The getters only read the protected fields, so each returns null until a subclass stores a value
 * through its setter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import ui.privacy.PrivacyModuleViewModel;
import app.ui.datepicker.ProfileMenuView;
import app.ui.account.overview.AccountFragment;
import app.ui.account.overview.AccountViewModel;

public abstract class AccountBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton buttonLogout;

  @NonNull
  public final ViewPrivacyModuleBinding constraintAccountFooter;

  @NonNull
  public final FragmentContainerView containerAssistance;

  @NonNull
  public final FragmentContainerView containerPassportAddOn;

  @NonNull
  public final ProfileMenuView profileMenuAddressBook;

  @NonNull
  public final ProfileMenuView profileMenuOrders;

  @NonNull
  public final ProfileMenuView profileMenuPassport;

  @NonNull
  public final ProfileMenuView profileMenuPaymentMethods;

  @NonNull
  public final ProfileMenuView profileMenuProfile;

  @NonNull
  public final ProfileMenuView profileMenuSubscription;

  /**
   * Backing field for getPrivacyViewModel; nothing in this class assigns it, so it stays null
   * until a subclass's setPrivacyViewModel stores a value.
   */
  protected PrivacyModuleViewModel mPrivacyViewModel;

  protected AccountViewModel mViewModel;

  protected AccountFragment mFragment;

  /**
   * The component, root and local field count go straight to ViewDataBinding, where the count sets
   * how many observable fields the binding can register; the view arguments are only stored in the
   * final fields.
   */
  public AccountBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton buttonLogout,
      @NonNull ViewPrivacyModuleBinding constraintAccountFooter,
      @NonNull FragmentContainerView containerAssistance,
      @NonNull FragmentContainerView containerPassportAddOn,
      @NonNull ProfileMenuView profileMenuAddressBook,
      @NonNull ProfileMenuView profileMenuOrders, @NonNull ProfileMenuView profileMenuPassport,
      @NonNull ProfileMenuView profileMenuPaymentMethods,
      @NonNull ProfileMenuView profileMenuProfile,
      @NonNull ProfileMenuView profileMenuSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogout = buttonLogout;
    this.constraintAccountFooter = constraintAccountFooter;
    this.containerAssistance = containerAssistance;
    this.containerPassportAddOn = containerPassportAddOn;
    this.profileMenuAddressBook = profileMenuAddressBook;
    this.profileMenuOrders = profileMenuOrders;
    this.profileMenuPassport = profileMenuPassport;
    this.profileMenuPaymentMethods = profileMenuPaymentMethods;
    this.profileMenuProfile = profileMenuProfile;
    this.profileMenuSubscription = profileMenuSubscription;
  }

  public abstract void setPrivacyViewModel(@Nullable PrivacyModuleViewModel PrivacyViewModel);

  @Nullable
  public PrivacyModuleViewModel getPrivacyViewModel() {
    return mPrivacyViewModel;
  }

  public abstract void setViewModel(@Nullable AccountViewModel ViewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable AccountFragment Fragment);

  @Nullable
  public AccountFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: inflates screen_account with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout params and attachToRoot decides whether the
   * inflated view is added to it.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the screen_account layout and returns the binding created for it,
    // typed here as AccountBinding.
    return ViewDataBinding.inflateInternal(inflater, R.LayoutIds.screen_account,root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.LayoutIds.screen_account, null, false, component);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View view) {
    // For a view that is already inflated from screen_account, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from screen_account, the id passed to
    // ViewDataBinding's static bind.
    return (AccountBinding)bind(component, view, R.LayoutIds.screen_account);
  }
}
