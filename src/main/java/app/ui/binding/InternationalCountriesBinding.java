/*
 * Declares the binding type for the international countries screen layout, holding its two
 * fragment containers and a LinearLayout of countries. It has no view model variable. Its inflate
 * and bind overloads end in inflateInternal or bind with the screen_international_countries
 * layout, using the default DataBindingComponent when none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;

public abstract class InternationalCountriesBinding extends ViewDataBinding {
  public final FragmentContainerView containerAppBar;

  public final FragmentContainerView containerAssistance;

  public final LinearLayout containerCountries;

  public InternationalCountriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView containerAppBar,
      FragmentContainerView containerAssistance, LinearLayout containerCountries) {
    // The local field count comes from the subclass; the three views are stored as given and are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAppBar = containerAppBar;
    this.containerAssistance = containerAssistance;
    this.containerCountries = containerCountries;
  }

  public static InternationalCountriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflation path shares one cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static InternationalCountriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternationalCountriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InternationalCountriesBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.screen_international_countries, root, attachToRoot, component);
  }

  @Deprecated
  public static InternationalCountriesBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached for the caller to
    // place.
    return (InternationalCountriesBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.screen_international_countries, null, false, component);
  }

  public static InternationalCountriesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternationalCountriesBinding bind(View view, Object component) {
    // Expects the root view of an inflated screen_international_countries layout.
    return (InternationalCountriesBinding)bind(component, view, R.Layout.screen_international_countries);
  }
}
