/*
 * Exposes the views of the view_product_detail_location_selector layout: the zip entry field, the
 * try-again button, two error labels, a title, an image and a background view. It also carries two
 * bound variables, a ZipcodeValidation controller and a flag for whether the screen was opened
 * from the PDP screen. Instances come from the inflate or bind factories, which resolve the layout
 * by its fixed id and use the default binding component unless one is given. The setters are
 * abstract, and a concrete subclass stores the values in mController and mIsFromPDPScreen, which
 * the getters read back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.location.ZipcodeValidation;

public abstract class LocationSelectorBinding2 extends ViewDataBinding {


    public final MaterialButton buttonTryAgain;
    public final EditText editEnterZip;
    public final ImageView imageLocation;
    public final TextView textErrorInvalidZip;
    public final TextView textErrorValidationFail;
    public final TextView textTitle;
    public final View viewBackground;

    /**
     * Null until setController is called; the setter's parameter is named viewModel, but this is
     * the field it fills.
     */
    protected ZipcodeValidation mController;
    /**
     * Primitive, so it reads false until setIsFromPDPScreen stores a value.
     */
    protected boolean mIsFromPDPScreen;

    public LocationSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton buttonTryAgain, EditText editEnterZip, ImageView imageLocation, TextView textErrorInvalidZip, TextView textErrorValidationFail, TextView textTitle, View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);

        this.buttonTryAgain = buttonTryAgain;
        this.editEnterZip = editEnterZip;
        this.imageLocation = imageLocation;
        this.textErrorInvalidZip = textErrorInvalidZip;
        this.textErrorValidationFail = textErrorValidationFail;
        this.textTitle = textTitle;
        this.viewBackground = viewBackground;
    }

    public abstract void setController(@Nullable ZipcodeValidation viewModel);

    @Nullable
    public ZipcodeValidation getController() {
        return mController;
    }

    public abstract void setIsFromPDPScreen(boolean isFromPDPScreen);

    public boolean getIsFromPDPScreen() {
        return mIsFromPDPScreen;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static LocationSelectorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationSelectorBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LocationSelectorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LocationSelectorBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_product_detail_location_selector, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LocationSelectorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LocationSelectorBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_product_detail_location_selector, null, false, component);
    }

    public static LocationSelectorBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationSelectorBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Attaches this binding type to a view already inflated from the selector layout.
        return (LocationSelectorBinding2) ViewDataBinding.bind(component, view, R.layout.view_product_detail_location_selector);
    }
}
