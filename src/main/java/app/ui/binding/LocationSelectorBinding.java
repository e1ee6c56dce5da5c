package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.location.ZipcodeValidation;

/**
 * Holds typed view references for R.layout.view_location_selector and the current controller.
 * Subclasses implement setController and any binding pass.
 */
public abstract class LocationSelectorBinding extends ViewDataBinding {

    /**
     * All nine view fields are final and assigned only in the constructor, so they cannot be
     * swapped for other views later.
     */
    public final MaterialButton buttonTryAgain;
    public final EditText editEnterZip;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView imageView;
    public final TextView labelEnterZip;
    public final TextView textErrorInvalidZip;
    public final TextView textErrorValidationFail;
    public final View viewUnderline;

    /**
     * Null until setController runs. getController returns the last value set, or null before any
     * call.
     */
    protected ZipcodeValidation mController;

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @return The bound instance of the view.
     */
    public static LocationSelectorBinding bind(View root) {
        // Every bind and inflate overload ends at R.layout.view_location_selector with the default
        // component unless one is given explicitly.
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
    public static LocationSelectorBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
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
    public static LocationSelectorBinding bind(View root, Object component) {
        return (LocationSelectorBinding)bind(component, root, R.layout.view_location_selector);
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
    public static LocationSelectorBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object component) {
        return (LocationSelectorBinding)inflateInternal(inflater, R.layout.view_location_selector, container, attachToContainer, component);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @return The inflated and bound instance of the view.
     */
    public static LocationSelectorBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root's layout_ attributes wait until a caller
        // adds the view to a container.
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
    public static LocationSelectorBinding inflate(LayoutInflater inflater, Object component) {
        return (LocationSelectorBinding)inflateInternal(inflater, R.layout.view_location_selector, null, false, component);
    }

    /**
     * The argument order must match the fields exactly. Two Guidelines and three TextViews share
     * types, so a swapped pair compiles but binds the wrong views.
     */
    public LocationSelectorBinding(Object component, View root, int localFieldCount, MaterialButton buttonTryAgain, EditText editEnterZip, Guideline guidelineLeft, Guideline guidelineRight, ImageView imageView, TextView labelEnterZip, TextView textErrorInvalidZip, TextView textErrorValidationFail, View viewUnderline) {
        super(component, root, localFieldCount);
        this.buttonTryAgain = buttonTryAgain;
        this.editEnterZip = editEnterZip;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageView = imageView;
        this.labelEnterZip = labelEnterZip;
        this.textErrorInvalidZip = textErrorInvalidZip;
        this.textErrorValidationFail = textErrorValidationFail;
        this.viewUnderline = viewUnderline;
    }

    /**
     * Gets the view controller
     *
     * @return The view controller currently in-scope
     */
    public ZipcodeValidation getController() {
        return mController;
    }

    /**
     * Sets the view controller
     *
     * @param controller The view controller to use within bindings
     */
    public abstract void setController(ZipcodeValidation controller);
}
