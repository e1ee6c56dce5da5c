/*
 * Binds the screen_inapp_update layout: an update-now button, a title and a description. It also
 * holds a bindable InAppUpdateFragment in mFragment. The static inflate methods create the view
 * tree, and the bind methods attach to an existing one. The forms without a component pass the
 * default component to the deprecated forms, and these delegate to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.mobile.client.core.ui.update.inapp.InAppUpdateFragment;

public abstract class InAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonUpdateNow;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Holds the fragment itself rather than a view model. It is set through setFragment and read
   * back by getFragment.
   */
  @Bindable
  protected InAppUpdateFragment mFragment;

  /**
   * Keeps the button and the two text views. _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  public InAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonUpdateNow, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdateNow = buttonUpdateNow;
    this.description = description;
    this.title = title;
  }

  /**
   * Abstract. An implementation is expected to store the fragment in mFragment, which is what
   * getFragment returns.
   */
  public abstract void setFragment(@Nullable InAppUpdateFragment fragment);

  @Nullable
  public InAppUpdateFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static InAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<InAppUpdateBinding>inflateInternal(inflater, R.layout.screen_inapp_update, root, attachToRoot, component);
  }

  @NonNull
  public static InAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the view.
    return ViewDataBinding.<InAppUpdateBinding>inflateInternal(inflater, R.layout.screen_inapp_update, null, false, component);
  }

  public static InAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from screen_inapp_update and casts it to
    // this type.
    return (InAppUpdateBinding) ViewDataBinding.bind(component, view, R.layout.screen_inapp_update);
  }
}
