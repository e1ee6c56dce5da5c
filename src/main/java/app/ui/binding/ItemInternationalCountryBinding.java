/*
 * Exposes the flag, arrow, country name and divider views of a single country row and holds the
 * ContentCardState it is bound to. Instances come from the inflate or bind factories, which all
 * resolve to R.layout.item_international_country through ViewDataBinding. After that,
 * setController supplies the state, and getController returns whatever the subclass stored in
 * mController.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class ItemInternationalCountryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final TextView tvCountryName;
    @NonNull
    public final View vHeaderDivider;

    /**
     * Read by getController; it stays null until a concrete setController assigns it.
     */
    protected ContentCardState mController;

    /**
     * Stores the four view references once; only mController changes after construction.
     */
    public ItemInternationalCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCountryFlag, ImageView ivRightArrow, TextView tvCountryName, View vHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCountryFlag = ivCountryFlag;
        this.ivRightArrow = ivRightArrow;
        this.tvCountryName = tvCountryName;
        this.vHeaderDivider = vHeaderDivider;
    }

    public abstract void setController(@Nullable ContentCardState controller);

    @Nullable
    public ContentCardState getController() {
        return mController;
    }

    @NonNull
    public static ItemInternationalCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInternationalCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInternationalCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInternationalCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the returned root is not added to root, which then only
        // contributes layout parameters; the cast relies on the layout id mapping to this binding
        // type.
        return (ItemInternationalCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_international_country, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemInternationalCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view has no parent-derived layout parameters until it is
        // added elsewhere.
        return (ItemInternationalCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_international_country, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemInternationalCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_international_country; the view is expected to
        // be the root of that layout.
        return (ItemInternationalCountryBinding)bind(component, view, R.layout.item_international_country);
    }
}
