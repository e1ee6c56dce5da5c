/*
 * Holds the typed views of the home screen layout and the static factories that inflate or bind
 * R.layout.screen_home. The constructor only stores the views it is given and passes the local
 * field count to ViewDataBinding. setViewModel is abstract, and getViewModel returns the stored
 * HomeScreenViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.R;
import ui.home.HomeScreenViewModel;

public abstract class HomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView containerAppBar;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView containerAssistance;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView containerGiftFinder;
    @NonNull
    public final android.widget.LinearLayout containerHomeBlocks;
    @NonNull
    public final android.widget.LinearLayout containerHomeContent;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView containerUserBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollHomeContent;
    /**
     * getViewModel returns this field as it stands, and it is null until something assigns it.
     */
    protected HomeScreenViewModel mViewModel;
    public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, androidx.fragment.app.FragmentContainerView containerAppBar, androidx.fragment.app.FragmentContainerView containerAssistance
        , androidx.fragment.app.FragmentContainerView containerGiftFinder, android.widget.LinearLayout containerHomeBlocks, android.widget.LinearLayout containerHomeContent
        , androidx.fragment.app.FragmentContainerView containerUserBar, androidx.core.widget.NestedScrollView scrollHomeContent
    ) {
        // _localFieldCount is passed through unchanged, so the base class tracks as many observed
        // fields as the concrete binding declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.containerAppBar = containerAppBar;
        this.containerAssistance = containerAssistance;
        this.containerGiftFinder = containerGiftFinder;
        this.containerHomeBlocks = containerHomeBlocks;
        this.containerHomeContent = containerHomeContent;
        this.containerUserBar = containerUserBar;
        this.scrollHomeContent = scrollHomeContent;
    }
    public abstract void setViewModel(@Nullable HomeScreenViewModel ViewModel);
    @Nullable
    public HomeScreenViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads without a component parameter supply DataBindingUtil's default component
        // and delegate to the deprecated variants that take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params, which is the usual LayoutInflater rule.
        return ViewDataBinding.<HomeScreenBinding>inflateInternal(inflater, R.layout.screen_home, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is inflated detached and without parent layout
        // params.
        return ViewDataBinding.<HomeScreenBinding>inflateInternal(inflater, R.layout.screen_home, null, false, component);
    }
    @Deprecated
    public static HomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that has already been inflated. The cast to HomeScreenBinding relies on
        // the view coming from screen_home.
        return (HomeScreenBinding)bind(component, view, R.layout.screen_home);
    }
}
