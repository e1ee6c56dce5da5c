/*
 * Declares the outage screen's views (continue and refresh buttons, two guidelines framing an
 * image, a Lottie view, and title and description texts) together with bindable fragment and view
 * model variables. Subclasses implement the two setters, and the getters return what those setters
 * stored. The static factories inflate or bind screen_outage; each overload without a component
 * parameter passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.R;
import app.ui.outage.OutageScreenFragment;
import app.ui.outage.OutageViewModel;

public abstract class OutageScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final Guideline guidelineBottomImage;

  @NonNull
  public final Guideline guidelineTopImage;

  @NonNull
  public final LottieAnimationView lottieContent;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected OutageScreenFragment mFragment;

  @Bindable
  protected OutageViewModel mViewModel;

  /**
   * Each view reference is stored unchanged; the parameter order must match the argument order a
   * subclass passes.
   */
  public OutageScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonContinue, Button buttonRefresh, Guideline guidelineBottomImage,
      Guideline guidelineTopImage, LottieAnimationView lottieContent, TextView textDescription,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonRefresh = buttonRefresh;
    this.guidelineBottomImage = guidelineBottomImage;
    this.guidelineTopImage = guidelineTopImage;
    this.lottieContent = lottieContent;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  /**
   * The fragment and the view model are separate variables, so either can be set or left null on
   * its own.
   */
  public abstract void setFragment(@Nullable OutageScreenFragment fragment);

  /**
   * Returns null until setFragment has run in a subclass.
   */
  @Nullable
  public OutageScreenFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable OutageViewModel viewModel);

  @Nullable
  public OutageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null here; in that case nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static OutageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OutageScreenBinding>inflateInternal(inflater, R.LayoutIds.screen_outage, root, attachToRoot, component);
  }

  @NonNull
  public static OutageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is detached, and the
    // caller places it.
    return ViewDataBinding.<OutageScreenBinding>inflateInternal(inflater, R.LayoutIds.screen_outage, null, false, component);
  }

  public static OutageScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutageScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from screen_outage rather than creating a new one.
    return (OutageScreenBinding)bind(component, view, R.LayoutIds.screen_outage);
  }
}
