/*
 * Gives typed access to the views of R.layout.screen_webview and to two bound variables, a
 * WebViewFragment and a WebArticleViewModel. The views are an app bar with close, back and forward
 * buttons and a title, a WebView, a circular progress indicator, and an error message group with a
 * go-back button. The variable setters are abstract; a subclass stores mFragment and mViewModel
 * and the getters read them back. All inflate and bind overloads resolve to inflateInternal or
 * bind with this layout id, using the default component when none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.R;
import ui.greetingcard.WebViewFragment;
import ui.greetingcard.WebArticleViewModel;

public abstract class WebviewScreenBinding extends ViewDataBinding {
  @NonNull
  public final View appBarBackground;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final Button buttonGoBack;

  @NonNull
  public final ImageButton buttonWebviewBack;

  @NonNull
  public final ImageButton buttonWebviewForward;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Visibility set on this ConstraintLayout Group applies to every view it references, so the
   * error views appear and disappear together.
   */
  @NonNull
  public final Group groupErrorMessage;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textWebviewTitle;

  @NonNull
  public final WebView webViewContent;

  /**
   * Null until the subclass setters assign them; the getters return the last value set.
   */
  protected WebViewFragment mFragment;

  protected WebArticleViewModel mViewModel;

  /**
   * Takes every view already resolved from the inflated layout and keeps it in a final field;
   * _localFieldCount sizes the base class's observable slots.
   */
  public WebviewScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBarBackground, View appBarDivider, Button buttonGoBack,
      ImageButton buttonWebviewBack, ImageButton buttonWebviewForward, ImageButton closeButton,
      Group groupErrorMessage, CircularProgressIndicator progressCircular, TextView textError,
      TextView textWebviewTitle, WebView webViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarBackground = appBarBackground;
    this.appBarDivider = appBarDivider;
    this.buttonGoBack = buttonGoBack;
    this.buttonWebviewBack = buttonWebviewBack;
    this.buttonWebviewForward = buttonWebviewForward;
    this.closeButton = closeButton;
    this.groupErrorMessage = groupErrorMessage;
    this.progressCircular = progressCircular;
    this.textError = textError;
    this.textWebviewTitle = textWebviewTitle;
    this.webViewContent = webViewContent;
  }

  public abstract void setFragment(@Nullable WebViewFragment fragment);

  @Nullable
  public WebViewFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable WebArticleViewModel viewModel);

  @Nullable
  public WebArticleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated root is not
   * added to it.
   */
  @NonNull
  public static WebviewScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewScreenBinding>inflateInternal(inflater, R.layout.screen_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebviewScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller must attach the returned root view.
    return ViewDataBinding.<WebviewScreenBinding>inflateInternal(inflater, R.layout.screen_webview, null, false, component);
  }

  public static WebviewScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast narrows the base class's general
    // result.
    return (WebviewScreenBinding)bind(component, view, R.layout.screen_webview);
  }
}
