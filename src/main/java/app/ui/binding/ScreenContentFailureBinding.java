/*
 * Exposes the views of the screen_content_failure layout as typed final fields: two buttons, a top
 * guideline, an image and title and description texts. It also holds a ContentErrorViewModel,
 * which a subclass's setViewModel binds. Instances come from inflate, which builds the layout from
 * its resource, or from bind, which wraps a view already inflated from it. The overloads that take
 * no component forward to the deprecated ones with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import app.ui.contenterror.ContentErrorViewModel;

public abstract class ScreenContentFailureBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCallCustCare;

  @NonNull
  public final Button buttonReconnect;

  @NonNull
  public final Guideline guidelineTopImage;

  @NonNull
  public final AppCompatImageView imageContent;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * This class never assigns this field, so getViewModel returns null until a subclass's
   * setViewModel stores a view model.
   */
  protected ContentErrorViewModel mViewModel;

  public ScreenContentFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCallCustCare, Button buttonReconnect, Guideline guidelineTopImage,
      AppCompatImageView imageContent, TextView textDescription, TextView textTitle) {
    // Java requires this call first; the local field count sizes the base class's table of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCallCustCare = buttonCallCustCare;
    this.buttonReconnect = buttonReconnect;
    this.guidelineTopImage = guidelineTopImage;
    this.imageContent = imageContent;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable ContentErrorViewModel viewModel);

  @Nullable
  public ContentErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScreenContentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenContentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenContentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false a non-null root only supplies
    // layout params.
    return ViewDataBinding.<ScreenContentFailureBinding>inflateInternal(inflater, R.layout.screen_content_failure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenContentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached; the caller must add it to a
    // parent.
    return ViewDataBinding.<ScreenContentFailureBinding>inflateInternal(inflater, R.layout.screen_content_failure, null, false, component);
  }

  public static ScreenContentFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenContentFailureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast relies on the view
    // having been inflated from screen_content_failure.
    return (ScreenContentFailureBinding)bind(component, view, R.layout.screen_content_failure);
  }
}
