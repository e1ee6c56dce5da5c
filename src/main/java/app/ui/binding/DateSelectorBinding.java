/*
 * Holds the view references and the deliveryDate variable for the view_date_selector layout. It
 * offers static bind and inflate entry points, and each one ends in ViewDataBinding's bind or
 * inflateInternal for that layout id. The short overloads pass DataBindingUtil's default component
 * to the longer ones, which cast the result. Subclasses implement setDeliveryDate, while
 * getDeliveryDate only returns mDeliveryDate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;

/**
 * The abstract representation of the [DateSelectorBinding].
 */
public abstract class DateSelectorBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The [androidx.constraintlayout.widget.Guideline] associated with the [DateSelectorBinding].
     *
     */
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    /**
     * The [androidx.constraintlayout.widget.Guideline] associated with the [DateSelectorBinding].
     *
     */
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    /**
     * The [android.widget.ImageView] associated with the [DateSelectorBinding].
     *
     */
    public final android.widget.ImageView imageView;

    /**
     * The [android.widget.TextView] associated with the [DateSelectorBinding].
     *
     */
    public final android.widget.TextView textDeliveryDate;

    /**
     * The [android.widget.TextView] associated with the [DateSelectorBinding].
     *
     */
    public final android.widget.TextView textDeliveryDateLabel;

    /**
     * The [String] associated with the [DateSelectorBinding].
     *
     */
    @Nullable
    protected String mDeliveryDate;

    /**
     * Bind a [view] to a [DateSelectorBinding].
     */
    @NonNull
    public static DateSelectorBinding bind(@NonNull View view) {
        // Binds an already inflated view, using whatever default component was set through
        // DataBindingUtil, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a [DateSelectorBinding] with the given [inflater].
     */
    @NonNull
    public static DateSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The overload that takes only an inflater passes a null root instead of one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DateSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding found for this layout is not a
        // DateSelectorBinding.
        return (DateSelectorBinding)bind(component, view, R.layout.view_date_selector);
    }

    @Deprecated
    @NonNull
    public static DateSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_date_selector under root, adds it only when attachToRoot
        // is true, and returns its binding.
        return (DateSelectorBinding)inflateInternal(inflater, R.layout.view_date_selector, root, attachToRoot, component);
    }

    /**
     * Inflate a [DateSelectorBinding] with the given [inflater].
     */
    @NonNull
    public static DateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DateSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the view comes back detached, so no parent layout params are
        // applied to it.
        return (DateSelectorBinding)inflateInternal(inflater, R.layout.view_date_selector, null, false, component);
    }

    /**
     * Construct a [DateSelectorBinding].
     */
    public DateSelectorBinding(@NonNull Object _bindingComponent, View root,
            int _localFieldCount,
            androidx.constraintlayout.widget.Guideline guidelineLeft,
            androidx.constraintlayout.widget.Guideline guidelineRight,
            android.widget.ImageView imageView,
            android.widget.TextView textDeliveryDate,
            android.widget.TextView textDeliveryDateLabel) {
        // _localFieldCount tells the parent how many observable fields a subclass will track. The
        // five views are final and are set only here.
        super(_bindingComponent, root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageView = imageView;
        this.textDeliveryDate = textDeliveryDate;
        this.textDeliveryDateLabel = textDeliveryDateLabel;
    }

    /**
     * Set the [DeliveryDate].
     */
    public abstract void setDeliveryDate(@Nullable String DeliveryDate);

    /**
     * Get the [DeliveryDate].
     */
    public String getDeliveryDate() {
        // Returns mDeliveryDate as it is, which is null until something assigns it.
        return mDeliveryDate;
    }
}
