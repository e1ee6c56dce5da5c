/*
 * Declares the binding for module_promotions_savings. It keeps final references to the
 * apply-discount button, discount container and divider, two text input fields with their layouts,
 * a ConstraintLayout Group, the discounts RecyclerView and two texts, plus one bindable view model
 * slot. The abstract setViewModel is implemented by a subclass, while getViewModel reads
 * mViewModel directly. Every inflate and bind factory targets module_promotions_savings. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that call ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions.PromotionsSavingsViewModel;

public abstract class ModulePromotionsSavingsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApplyDiscount;

  @NonNull
  public final ConstraintLayout clDiscounts;

  @NonNull
  public final View dividerDiscounts;

  @NonNull
  public final TextInputEditText editField1;

  @NonNull
  public final TextInputEditText editField2;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides those views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerDiscounts;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextInputLayout textLayoutField1;

  @NonNull
  public final TextInputLayout textLayoutField2;

  @NonNull
  public final TextView textTitle;

  /**
   * The only bindable variable here; it stays null until the subclass setter stores a value, since
   * this class never assigns it.
   */
  @Bindable
  protected PromotionsSavingsViewModel mViewModel;

  /**
   * Arguments after _localFieldCount are stored positionally, so a subclass passing them out of
   * order would put views in the wrong fields.
   */
  public ModulePromotionsSavingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonApplyDiscount, ConstraintLayout clDiscounts,
      View dividerDiscounts, TextInputEditText editField1, TextInputEditText editField2,
      Group group, RecyclerView recyclerDiscounts, TextView textInfo,
      TextInputLayout textLayoutField1, TextInputLayout textLayoutField2, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApplyDiscount = buttonApplyDiscount;
    this.clDiscounts = clDiscounts;
    this.dividerDiscounts = dividerDiscounts;
    this.editField1 = editField1;
    this.editField2 = editField2;
    this.group = group;
    this.recyclerDiscounts = recyclerDiscounts;
    this.textInfo = textInfo;
    this.textLayoutField1 = textLayoutField1;
    this.textLayoutField2 = textLayoutField2;
    this.textTitle = textTitle;
  }

  /**
   * getViewModel reads mViewModel, so the implementation has to store the argument there for the
   * getter to see it.
   */
  public abstract void setViewModel(@Nullable PromotionsSavingsViewModel viewModel);

  @Nullable
  public PromotionsSavingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModulePromotionsSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModulePromotionsSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed; root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<ModulePromotionsSavingsBinding>inflateInternal(inflater, R.LayoutIds.module_promotions_savings, root, attachToRoot, component);
  }

  @NonNull
  public static ModulePromotionsSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModulePromotionsSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null parent and attachToRoot false.
    return ViewDataBinding.<ModulePromotionsSavingsBinding>inflateInternal(inflater, R.LayoutIds.module_promotions_savings, null, false, component);
  }

  public static ModulePromotionsSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModulePromotionsSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it is a module_promotions_savings view.
    return (ModulePromotionsSavingsBinding)bind(component, view, R.LayoutIds.module_promotions_savings);
  }
}
