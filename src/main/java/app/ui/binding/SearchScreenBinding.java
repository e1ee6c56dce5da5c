/*
 * Gives typed access to the search screen's text field and its two fragment containers, one for
 * the app bar and one for the search contents. It also carries three layout variables: a callback
 * for entered text, a callback for typed text and a view model. The setters are abstract and the
 * getters return the protected fields, so a concrete subclass handles both storage and rebinding.
 * Binding and inflation of screen_search follow the default-component pattern.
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

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import app.shell.browser.view.ui.controls.history.SearchScreenViewModel;

import java.util.function.Consumer;

public abstract class SearchScreenBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView containerAppBar;

  @NonNull
  public final FragmentContainerView containerSearchContents;

  @NonNull
  public final TextInputEditText editSearch;

  /**
   * Callbacks are plain Consumers of CharSequence, so any lambda that takes the text can be
   * passed; both start as null.
   */
  protected Consumer<CharSequence> mOnEntered;

  protected Consumer<CharSequence> mOnTyped;

  protected SearchScreenViewModel mViewModel;

  /**
   * Both containers are FragmentContainerView, so passing them in swapped order compiles but puts
   * app bar fragments where the contents belong.
   */
  public SearchScreenBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, final FragmentContainerView containerAppBar,
      final FragmentContainerView containerSearchContents, final TextInputEditText editSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAppBar = containerAppBar;
    this.containerSearchContents = containerSearchContents;
    this.editSearch = editSearch;
  }

  public static SearchScreenBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchScreenBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (SearchScreenBinding)bind(component, view, R.layout.screen_search);
  }

  @Deprecated
  public static SearchScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return (SearchScreenBinding)inflateInternal(inflater, R.layout.screen_search, root, attachToRoot, component);
  }

  public static SearchScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (SearchScreenBinding)inflateInternal(inflater, R.layout.screen_search, null, false, component);
  }

  /**
   * getOnEntered returns mOnEntered, so an implementation must assign that field for the getter to
   * reflect the set value.
   */
  public abstract void setOnEntered(@Nullable final Consumer<CharSequence> onEntered);

  @Nullable
  public Consumer<CharSequence> getOnEntered() {
    return mOnEntered;
  }

  public abstract void setOnTyped(@Nullable final Consumer<CharSequence> onTyped);

  @Nullable
  public Consumer<CharSequence> getOnTyped() {
    return mOnTyped;
  }

  /**
   * As with the callbacks, getViewModel reads mViewModel, which the implementation must set.
   */
  public abstract void setViewModel(@Nullable final SearchScreenViewModel viewModel);

  @Nullable
  public SearchScreenViewModel getViewModel() {
    return mViewModel;
  }
}
