/*
 * Binds the international countries module layout to an InternationalCountriesModuleViewModel and
 * to a click listener for viewing more countries. The layout has a title, a description, a
 * FlexboxLayout container and a view-all row. The static factories inflate or bind
 * R.layout.module_international_countries through ViewDataBinding. Callers then call setViewModel
 * and setOnViewMoreCountriesClick, whose subclass implementations store mViewModel and
 * mOnViewMoreCountriesClick for the getters. The seven view fields are fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.resources.R;
import app.ui.actions.InternationalCountriesModuleViewModel;

public abstract class ModuleInternationalCountriesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clViewAllCountries;
    /**
     * A FlexboxLayout from the Google flexbox library; no child of this container is held as a
     * field in this class.
     */
    @NonNull
    public final FlexboxLayout flexContainer;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final TextView tvCountryName;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vHeaderDivider;

    /**
     * Both fields start null; getOnViewMoreCountriesClick and getViewModel read them as last
     * stored by the subclass setters.
     */
    protected OnClickListener mOnViewMoreCountriesClick;

    protected InternationalCountriesModuleViewModel mViewModel;

    /**
     * Receives the views found in the inflated layout and stores them once; the base constructor
     * takes the component, the root and the observed local field count.
     */
    public ModuleInternationalCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clViewAllCountries, FlexboxLayout flexContainer, ImageView ivRightArrow,
            TextView tvCountryName, TextView tvDescription, TextView tvTitle, View vHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clViewAllCountries = clViewAllCountries;
        this.flexContainer = flexContainer;
        this.ivRightArrow = ivRightArrow;
        this.tvCountryName = tvCountryName;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.vHeaderDivider = vHeaderDivider;
    }

    /**
     * The annotation allows a null listener; a subclass decides what reaches the views.
     */
    public abstract void setOnViewMoreCountriesClick(@Nullable OnClickListener onViewMoreCountriesClick);

    @Nullable
    public OnClickListener getOnViewMoreCountriesClick() {
        return mOnViewMoreCountriesClick;
    }

    public abstract void setViewModel(@Nullable InternationalCountriesModuleViewModel viewModel);

    @Nullable
    public InternationalCountriesModuleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ModuleInternationalCountriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleInternationalCountriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleInternationalCountriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleInternationalCountriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id module_international_countries selects which binding the library builds,
        // and the cast assumes it is this type.
        return (ModuleInternationalCountriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_international_countries, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleInternationalCountriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates the view detached, with no parent to supply layout parameters.
        return (ModuleInternationalCountriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_international_countries, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ModuleInternationalCountriesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree rooted at a module_international_countries layout.
        return (ModuleInternationalCountriesBinding)bind(component, view, R.layout.module_international_countries);
    }
}
