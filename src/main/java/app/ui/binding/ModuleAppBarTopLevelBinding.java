/*
 * Holds five view references and an AppBarModuleViewModel variable for the
 * module_app_bar_top_level layout. Static bind and inflate overloads supply DataBindingUtil's
 * default component when none is given. They then defer to ViewDataBinding's bind or
 * inflateInternal for that layout id and cast the result to this type. setViewModel is left to
 * subclasses, and getViewModel returns whatever is stored in mViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import app.ui.content.appbar.AppBarModuleViewModel;

/**
 * The abstract representation of the [ModuleAppBarTopLevelBinding].
 */
public abstract class ModuleAppBarTopLevelBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The [androidx.constraintlayout.widget.Barrier] associated with the [ModuleAppBarTopLevelBinding].
     *
     */
    public final androidx.constraintlayout.widget.Barrier barrierAppLogo;

    /**
     * The [com.google.android.material.button.MaterialButton] associated with the [ModuleAppBarTopLevelBinding].
     *
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAccount;

    /**
     * The [com.google.android.material.button.MaterialButton] associated with the [ModuleAppBarTopLevelBinding].
     *
     */
    public final com.google.android.material.button.MaterialButton buttonSignIn;

    /**
     * The [android.widget.ImageView] associated with the [ModuleAppBarTopLevelBinding].
     *
     */
    public final android.widget.ImageView imageLogoCelebration;
    /**
     * This is the second ImageView reference, assigned from the last constructor argument.
     */
    public final android.widget.ImageView imageLogoFlowers;

    /**
     * The [AppBarModuleViewModel] associated with the [ModuleAppBarTopLevelBinding].
     *
     */
    @Nullable
    protected AppBarModuleViewModel mViewModel;

    /**
     * Bind a [view] to a [ModuleAppBarTopLevelBinding].
     */
    @NonNull
    public static ModuleAppBarTopLevelBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from module_app_bar_top_level.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a [ModuleAppBarTopLevelBinding] with the given [inflater].
     */
    @NonNull
    public static ModuleAppBarTopLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null in this overload. The view is added to it only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleAppBarTopLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding for this view is of another type.
        return (ModuleAppBarTopLevelBinding)bind(component, view, R.layout.module_app_bar_top_level);
    }

    @Deprecated
    @NonNull
    public static ModuleAppBarTopLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root view.
        return (ModuleAppBarTopLevelBinding)inflateInternal(inflater, R.layout.module_app_bar_top_level, root, attachToRoot, component);
    }

    /**
     * Inflate a [ModuleAppBarTopLevelBinding] with the given [inflater].
     */
    @NonNull
    public static ModuleAppBarTopLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Defers to the two-argument overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleAppBarTopLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the view is returned detached, without parent layout params.
        return (ModuleAppBarTopLevelBinding)inflateInternal(inflater, R.layout.module_app_bar_top_level, null, false, component);
    }

    /**
     * Construct a [ModuleAppBarTopLevelBinding].
     */
    public ModuleAppBarTopLevelBinding(@NonNull Object _bindingComponent, View root,
            int _localFieldCount,
            androidx.constraintlayout.widget.Barrier barrierAppLogo,
            com.google.android.material.button.MaterialButton buttonAccount,
            com.google.android.material.button.MaterialButton buttonSignIn,
            android.widget.ImageView imageLogoCelebration,
            android.widget.ImageView imageLogoFlowers) {
        // The views are final and are set only here, in argument order. buttonAccount is marked
        // @NonNull, so callers are expected to pass a real button.
        super(_bindingComponent, root, _localFieldCount);
        this.barrierAppLogo = barrierAppLogo;
        this.buttonAccount = buttonAccount;
        this.buttonSignIn = buttonSignIn;
        this.imageLogoCelebration = imageLogoCelebration;
        this.imageLogoFlowers = imageLogoFlowers;
    }

    /**
     * Set the [viewModel].
     */
    public abstract void setViewModel(@Nullable AppBarModuleViewModel ViewModel);

    /**
     * Get the [viewModel].
     */
    public AppBarModuleViewModel getViewModel() {
        // Returns mViewModel, which is null until a subclass's setter stores one.
        return mViewModel;
    }
}
