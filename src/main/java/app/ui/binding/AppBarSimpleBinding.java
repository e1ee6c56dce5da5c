/*
 * Gives typed access to the view_app_bar_simple layout: one back ImageButton and three layout
 * variables, a title and two hide switches. Instances come from the static inflate and bind
 * factories, which pass R.layout.view_app_bar_simple to the ViewDataBinding helpers. The setters
 * are abstract and left to a concrete subclass, while each getter returns its protected field,
 * null or false until something assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class AppBarSimpleBinding extends ViewDataBinding {

    // views
    public final ImageButton buttonBack;

    // variables
    protected CharSequence mTitle;
    protected boolean mHideToolbar;
    protected boolean mHideBackButton;

    /**
     * Hands the component, root view and local field count to ViewDataBinding and keeps the back
     * button that the caller has already located.
     */
    public AppBarSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton buttonBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
    }
    public abstract void setTitle(CharSequence Title);
    public abstract void setHideToolbar(boolean HideToolbar);
    public abstract void setHideBackButton(boolean HideBackButton);

    public CharSequence getTitle() {
        return mTitle;
    }

    public boolean getHideToolbar() {
        return mHideToolbar;
    }

    public boolean getHideBackButton() {
        return mHideBackButton;
    }

    public static AppBarSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the caller does not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AppBarSimpleBinding>inflateInternal(inflater, R.layout.view_app_bar_simple, root, attachToRoot, component);
    }

    public static AppBarSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarSimpleBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<AppBarSimpleBinding>inflateInternal(inflater, R.layout.view_app_bar_simple, null, false, component);
    }

    public static AppBarSimpleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarSimpleBinding bind(View view, Object component) {
        // Casts the result of the base bind, which matches the given view against this layout.
        return (AppBarSimpleBinding)bind(component, view, R.layout.view_app_bar_simple);
    }
}
