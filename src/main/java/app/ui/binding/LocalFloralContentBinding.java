/*
 * Gives typed access to eight views of the content_local_floral layout: an alert container, a
 * call-us icon, two linear layouts and four text views. A LocalFloralDialogViewModel is held as
 * the layout's single variable, and its setter is left to a concrete subclass. The inflate and
 * bind overloads without a component add DataBindingUtil's default component and forward to the
 * component versions, which inflate or bind against R.layout.content_local_floral.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.g2e7a4aa4.contenthost.LocalFloralDialogViewModel;

abstract public class LocalFloralContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlertMarkdown;

  @NonNull
  public final ImageView iconCallUs;

  @NonNull
  public final LinearLayout llHealthSafety;

  @NonNull
  public final LinearLayout llMainMarkdownCp;

  @NonNull
  public final TextView textBullet318f;

  @NonNull
  public final TextView textBullet3Cp;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView tvMainMarkdown18f;

  /**
   * Assigned only by the subclass's setViewModel, so getViewModel returns null before that call.
   */
  @Bindable
  protected LocalFloralDialogViewModel mViewModel;

  public LocalFloralContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlertMarkdown, ImageView iconCallUs, LinearLayout llHealthSafety,
      LinearLayout llMainMarkdownCp, TextView textBullet318f, TextView textBullet3Cp,
      TextView textNote, TextView tvMainMarkdown18f) {
    // The superclass receives the root and the observed field count, and each view is stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlertMarkdown = clAlertMarkdown;
    this.iconCallUs = iconCallUs;
    this.llHealthSafety = llHealthSafety;
    this.llMainMarkdownCp = llMainMarkdownCp;
    this.textBullet318f = textBullet318f;
    this.textBullet3Cp = textBullet3Cp;
    this.textNote = textNote;
    this.tvMainMarkdown18f = tvMainMarkdown18f;
  }

  public abstract void setViewModel(@Nullable LocalFloralDialogViewModel viewModel);

  @Nullable
  public LocalFloralDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocalFloralContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalFloralContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalFloralContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<LocalFloralContentBinding>inflateInternal(inflater, R.layout.content_local_floral, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocalFloralContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the view.
    return ViewDataBinding.<LocalFloralContentBinding>inflateInternal(inflater, R.layout.content_local_floral, null, false, component);
  }

  public static LocalFloralContentBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalFloralContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a content_local_floral layout for the cast to hold.
    return (LocalFloralContentBinding)bind(component, view, R.layout.content_local_floral);
  }
}
