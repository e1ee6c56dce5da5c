/*
 * Binds the content_delete_account layout: an apply button, a confirmation checkbox inside a
 * constraint layout, and two labels. Two bindable values are held beside these views: a click
 * listener in mOnDeleteAccountClick and a DeleteAccountContentViewModel in mViewModel. Each value
 * has an abstract setter and a getter that reads its field. The inflate and bind factories without
 * a component pass the default component to their deprecated forms, and these delegate to
 * ViewDataBinding with this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount.DeleteAccountContentViewModel;

public abstract class DeleteAccountContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatCheckBox cbConfirm;

  @NonNull
  public final ConstraintLayout llCheckboxLayout;

  @NonNull
  public final TextView tvDeleteCheckboxLabel;

  @NonNull
  public final TextView tvDeleteDisclaimer;

  @Bindable
  protected View.OnClickListener mOnDeleteAccountClick;

  @Bindable
  protected DeleteAccountContentViewModel mViewModel;

  /**
   * Stores the five views in the order the layout binding supplies them. _localFieldCount goes to
   * ViewDataBinding to size its observed-field slots.
   */
  public DeleteAccountContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnApply, AppCompatCheckBox cbConfirm, ConstraintLayout llCheckboxLayout,
      TextView tvDeleteCheckboxLabel, TextView tvDeleteDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.cbConfirm = cbConfirm;
    this.llCheckboxLayout = llCheckboxLayout;
    this.tvDeleteCheckboxLabel = tvDeleteCheckboxLabel;
    this.tvDeleteDisclaimer = tvDeleteDisclaimer;
  }

  /**
   * Abstract. The getter below returns mOnDeleteAccountClick, so an implementation stores the
   * listener there. It may be null.
   */
  public abstract void setOnDeleteAccountClick(@Nullable View.OnClickListener onDeleteAccountClick);

  @Nullable
  public View.OnClickListener getOnDeleteAccountClick() {
    return mOnDeleteAccountClick;
  }

  /**
   * Abstract like the listener setter. getViewModel reads mViewModel, so that field has to receive
   * the value.
   */
  public abstract void setViewModel(@Nullable DeleteAccountContentViewModel viewModel);

  @Nullable
  public DeleteAccountContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeleteAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates content_delete_account. If attachToRoot is false, root only lends its layout
    // parameters and the view stays detached.
    return ViewDataBinding.<DeleteAccountContentBinding>inflateInternal(inflater, R.layout.content_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters yet.
    return ViewDataBinding.<DeleteAccountContentBinding>inflateInternal(inflater, R.layout.content_delete_account, null, false, component);
  }

  public static DeleteAccountContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from content_delete_account and casts the
    // result to this class.
    return (DeleteAccountContentBinding) ViewDataBinding.bind(component, view, R.layout.content_delete_account);
  }
}
