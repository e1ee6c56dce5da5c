/*
 * Holds typed references to the views of the content_personalize_gift layout together with the
 * gift dialog's view model, and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout resource
 * id to ViewDataBinding. getViewModel only returns what a subclass's setViewModel has stored in
 * mViewModel, so it is null until one is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.personalize.PersonalizeGiftDialogViewModel;

public abstract class ContentPersonalizeGiftBinding extends ViewDataBinding {
  public final MaterialButton buttonSave;

  public final LinearLayout llContainer;

  public final NestedScrollView scrollView;

  public final TextView textLimitationValidation;

  public final TextView textSubTitle;

  public final TextView textTitle;

  protected PersonalizeGiftDialogViewModel mViewModel;

  public ContentPersonalizeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSave, LinearLayout llContainer, NestedScrollView scrollView,
      TextView textLimitationValidation, TextView textSubTitle, TextView textTitle) {
    // The local field count passed up tells ViewDataBinding how many observable slots a concrete
    // subclass will register; the view fields are then assigned exactly as the caller supplied
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.textLimitationValidation = textLimitationValidation;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  /**
   * Left abstract so each concrete binding decides whether assigning the view model marks anything
   * dirty or schedules a rebind.
   */
  public abstract void setViewModel(
      PersonalizeGiftDialogViewModel viewModel);

  public PersonalizeGiftDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentPersonalizeGiftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContentPersonalizeGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContentPersonalizeGiftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPersonalizeGiftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id ties this binding to content_personalize_gift, so the inflated hierarchy is
    // always of that layout regardless of the component passed.
    return ViewDataBinding.<ContentPersonalizeGiftBinding>inflateInternal(inflater, R.layout.content_personalize_gift, root, attachToRoot, component);
  }

  @Deprecated
  public static ContentPersonalizeGiftBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false inflates a detached hierarchy, and no parent layout
    // parameters are applied to its root view.
    return ViewDataBinding.<ContentPersonalizeGiftBinding>inflateInternal(inflater, R.layout.content_personalize_gift, null, false, component);
  }

  @Deprecated
  public static ContentPersonalizeGiftBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding, so the cast assumes view is the root of a
    // content_personalize_gift hierarchy.
    return (ContentPersonalizeGiftBinding)bind(component, view, R.layout.content_personalize_gift);
  }
}
