/*
 * Binds the module_account_header layout to an AccountViewModel and exposes the layout's two text
 * views as fields. Every inflate overload ends in inflateInternal with that layout id, and the
 * bind overloads attach to a view that is already inflated. The one- and three-argument forms pass
 * DataBindingUtil's default component. A concrete subclass implements setViewModel and stores the
 * model in mViewModel, which getViewModel reads back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.account.overview.AccountViewModel;

public abstract class AccountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textWelcomeMessage;

  @NonNull
  public final TextView textWelcomeTitle;

  /**
   * Holds whatever the subclass's setViewModel stored; it stays null until a model is set.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks, and the
   * two views come from the inflated layout.
   */
  public AccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textWelcomeMessage, TextView textWelcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textWelcomeMessage = textWelcomeMessage;
    this.textWelcomeTitle = textWelcomeTitle;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountHeaderBinding>inflateInternal(inflater, R.layout.module_account_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<AccountHeaderBinding>inflateInternal(inflater, R.layout.module_account_header, null, false, component);
  }

  public static AccountHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view, using the module_account_header layout
    // id.
    return (AccountHeaderBinding)bind(component, view, R.layout.module_account_header);
  }
}
