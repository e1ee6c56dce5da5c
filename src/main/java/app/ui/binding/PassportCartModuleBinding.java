/*
 * Gives callers typed access to the id-bearing views of the module_passport_cart layout and to its
 * two variables, a quick-pay flag and a cart view model. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.module_passport_cart, and that
 * call returns the concrete subclass. The subclass passes the views it finds to the protected
 * constructor and implements the two setters, which store the values that the getters here read
 * back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import ui.passport.cart.PassportCartViewModel;

/**
 * Base binding for module_passport_cart: its views with ids and its variables. The concrete binding sets them.
 */
public abstract class PassportCartModuleBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a binding keeps the same
     * view objects for its whole life.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final android.widget.ImageButton buttonDelete;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;

    @NonNull
    public final android.widget.ImageView imageProduct;

    @NonNull
    public final android.widget.Space spaceImage;

    @NonNull
    public final android.widget.TextView textDescription;

    @NonNull
    public final app.ui.datepicker.AnnotatedTextView textLearnMoreDescription;

    @NonNull
    public final android.widget.TextView textPrice;

    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Null until setIsQuickPayCheckout is called; the getter returns whatever the subclass last
     * stored here, including null.
     */
    @Nullable
    protected Boolean mIsQuickPayCheckout;

    @Nullable
    protected PassportCartViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the view arguments are copied one to one
     * into the fields, in the order the subclass passes them.
     */
    protected PassportCartModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Barrier barrier,
            android.widget.ImageButton buttonDelete,
            androidx.constraintlayout.widget.Guideline guidelineBottom,
            androidx.constraintlayout.widget.Guideline guidelineLeft,
            androidx.constraintlayout.widget.Guideline guidelineRight,
            androidx.constraintlayout.widget.Guideline guidelineTop,
            android.widget.ImageView imageProduct,
            android.widget.Space spaceImage,
            android.widget.TextView textDescription,
            app.ui.datepicker.AnnotatedTextView textLearnMoreDescription,
            android.widget.TextView textPrice,
            android.widget.TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.buttonDelete = buttonDelete;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.imageProduct = imageProduct;
        this.spaceImage = spaceImage;
        this.textDescription = textDescription;
        this.textLearnMoreDescription = textLearnMoreDescription;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
    }

    /**
     * Abstract: the concrete binding decides how the value is stored and applied, and
     * getIsQuickPayCheckout only returns mIsQuickPayCheckout.
     */
    public abstract void setIsQuickPayCheckout(@Nullable Boolean isQuickPayCheckout);

    @Nullable
    public Boolean getIsQuickPayCheckout() {
        return mIsQuickPayCheckout;
    }

    public abstract void setViewModel(@Nullable PassportCartViewModel viewModel);

    @Nullable
    public PassportCartViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot true the inflated layout is
     * added to root, and with false root only supplies its layout parameters.
     */
    @NonNull
    public static PassportCartModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PassportCartModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PassportCartModuleBinding>inflateInternal(inflater, R.layout.module_passport_cart, root, attachToRoot, component);
    }

    @NonNull
    public static PassportCartModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false for attach, so layout_ attributes on the layout's root view are
     * not resolved against any parent, and the caller adds the returned view itself.
     */
    @NonNull
    @Deprecated
    public static PassportCartModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PassportCartModuleBinding>inflateInternal(inflater, R.layout.module_passport_cart, null, false, component);
    }

    /**
     * Wraps a view already inflated from module_passport_cart instead of inflating a new one.
     */
    public static PassportCartModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PassportCartModuleBinding bind(@NonNull View view, @Nullable Object component) {
        return (PassportCartModuleBinding) bind(component, view, R.layout.module_passport_cart);
    }
}
