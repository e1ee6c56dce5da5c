/*
 * Holds the four views of the module_galvevia_end layout and its view model, and provides the
 * static entry points that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component pass
 * DataBindingUtil's default component. bind takes the same route through ViewDataBinding.bind and
 * casts the result, so the concrete subclass behind the layout supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.listicleend.GalveviaEndModuleViewModel;

/**
 * Base binding for the module_galvevia_end layout. Subclasses implement setViewModel and are
 * expected to store mViewModel.
 */
public abstract class GalveviaEndBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonPrevious;
    @NonNull
    public final Button buttonReadArticle;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textTitle;
    @Bindable
    protected GalveviaEndModuleViewModel mViewModel;

    /**
     * The four views arrive already looked up from the inflated layout. _localFieldCount goes to
     * ViewDataBinding, which sizes its tracking of observed fields from it.
     */
    public GalveviaEndBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonPrevious, Button buttonReadArticle, TextView textMessage, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrevious = buttonPrevious;
        this.buttonReadArticle = buttonReadArticle;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }
    public abstract void setViewModel(@Nullable GalveviaEndModuleViewModel viewModel);
    @Nullable
    public GalveviaEndModuleViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GalveviaEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalveviaEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the inflated root is returned
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GalveviaEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout root takes no layout params from a container and is not added
        // to any view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_galvevia_end, null, false, component);
    }
    @Deprecated
    @NonNull
    public static GalveviaEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null for the inflated layout to be added to
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_galvevia_end, root, attachToRoot, component);
    }
    public static GalveviaEndBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GalveviaEndBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated module_galvevia_end layout for this cast to
        // hold.
        return (GalveviaEndBinding)ViewDataBinding.bind(component, view, R.layout.module_galvevia_end);
    }
}
