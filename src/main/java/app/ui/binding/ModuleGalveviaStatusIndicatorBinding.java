/*
 * Holds the view reference for the module_galvevia_status_indicator layout. It also provides
 * static factories that inflate or bind that layout and cast the result to this type. The
 * three-argument and one-argument inflate overloads and the one-argument bind pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts call
 * ViewDataBinding directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.R;

/**
 * Abstract binding for the galvevia progress indicator module. It has no variables, only the
 * progressGalvevia view reference.
 */
public abstract class ModuleGalveviaStatusIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final LinearProgressIndicator progressGalvevia;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, as the number of observable fields the
     * concrete subclass tracks.
     */
    public ModuleGalveviaStatusIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearProgressIndicator progressGalvevia2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressGalvevia = progressGalvevia2;
    }

    @NonNull
    public static ModuleGalveviaStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleGalveviaStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated view is not added to root; root then only supplies
        // layout parameters.
        return (ModuleGalveviaStatusIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_galvevia_status_indicator, root, attachToRoot, component);
    }

    @NonNull
    public static ModuleGalveviaStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleGalveviaStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the root view is created without a parent and without
        // parent layout parameters.
        return (ModuleGalveviaStatusIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_galvevia_status_indicator, null, false, component);
    }

    /**
     * The view must be the root of module_galvevia_status_indicator, since the result is cast to
     * this type.
     */
    public static ModuleGalveviaStatusIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleGalveviaStatusIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleGalveviaStatusIndicatorBinding) ViewDataBinding.bind(component, view, R.layout.module_galvevia_status_indicator);
    }
}
