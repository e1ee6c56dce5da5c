package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment;
import com.example.mobile.app.ui.content.assistance.AssistanceModuleViewModel;

/**
 * Holds typed view references for R.layout.module_assistance together with two independent
 * variables, a fragment and a view model. Subclasses implement both setters and the binding pass.
 */
public abstract class AssistanceBinding extends ViewDataBinding {

    public final Button buttonContactUs;
    public final TextView headerSubTitle;
    public final TextView headerTitle;

    /**
     * Both variables are null until their setters run, and either may be set without the other, so
     * a binding pass can see one present and one missing.
     */
    protected AssistanceModuleFragment mFragment;
    protected AssistanceModuleViewModel mViewModel;

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @return The bound instance of the view.
     */
    public static AssistanceBinding bind(View root) {
        // All overloads end at R.layout.module_assistance through the default component, so the
        // layout id is fixed in the deprecated methods alone.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view, optionally attaching that view to the
     * given ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @param container An optional ViewGroup to which the inflated view should be
     *                  attached.
     * @param attachToContainer Whether or not the inflated view should be attached
     *                  to the ViewGroup.
     * @return The inflated and bound instance of the view.
     */
    public static AssistanceBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @param component The component to use to perform binding.
     * @return The bound instance of the view.
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #bind(View)} without specifying the component,
     *      or with the default component.
     */
    @Deprecated
    public static AssistanceBinding bind(View root, Object component) {
        return (AssistanceBinding)bind(component, root, R.layout.module_assistance);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view, optionally attaching that view to the
     * given ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @param container An optional ViewGroup to which the inflated view should be
     *                  attached.
     * @param attachToContainer Whether or not the inflated view should be attached
     *                  to the ViewGroup.
     * @param component The component to use to perform binding.
     * @return The inflated and bound instance of the view.
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     *      without specifying the component, or with the default component.
     */
    @Deprecated
    public static AssistanceBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object component) {
        return (AssistanceBinding)inflateInternal(inflater, R.layout.module_assistance, container, attachToContainer, component);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @return The inflated and bound instance of the view.
     */
    public static AssistanceBinding inflate(LayoutInflater inflater) {
        // Inflates unattached with a null parent, so the root's layout_ attributes are only
        // applied once a caller adds the view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater The layout inflater with which to inflate the view hierarchy.
     * @param component The component to use to perform binding.
     * @return The inflated and bound instance of the view.
     *
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #inflate(LayoutInflater)}
     *      without specifying the component, or with the default component.
     */
    @Deprecated
    public static AssistanceBinding inflate(LayoutInflater inflater, Object component) {
        return (AssistanceBinding)inflateInternal(inflater, R.layout.module_assistance, null, false, component);
    }

    /**
     * headerSubTitle and headerTitle share a type, so swapping them at the call site compiles but
     * puts each header's text in the other view.
     */
    public AssistanceBinding(Object component, View root, int localFieldCount, Button buttonContactUs, TextView headerSubTitle, TextView headerTitle) {
        super(component, root, localFieldCount);
        this.buttonContactUs = buttonContactUs;
        this.headerSubTitle = headerSubTitle;
        this.headerTitle = headerTitle;
    }

    /**
     * Gets the fragment
     *
     * @return The fragment currently in-scope
     */
    public AssistanceModuleFragment getFragment() {
        return mFragment;
    }

    /**
     * Sets the fragment
     *
     * @param fragment The fragment to use within bindings
     */
    public abstract void setFragment(AssistanceModuleFragment fragment);
    /**
     * Gets the view model
     *
     * @return The view model currently in-scope
     */
    public AssistanceModuleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets the view model
     *
     * @param viewModel The view model to use within bindings
     */
    public abstract void setViewModel(AssistanceModuleViewModel viewModel);
}
