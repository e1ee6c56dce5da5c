/*
 * Base binding for the item_detail_header layout, exposing a ProductImageViewModel variable and
 * static bind and inflate entry points. Each short overload fills in DataBindingUtil's default
 * component and defers to a longer one. The longer one calls ViewDataBinding's bind or
 * inflateInternal for that layout id and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import app.ui.detailheader.ProductImageViewModel;

/**
 * The abstract representation of the [ItemDetailHeaderBinding].
 */
public abstract class ItemDetailHeaderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The [ProductImageViewModel] associated with the [ItemDetailHeaderBinding].
     *
     */
    @Nullable
    protected ProductImageViewModel mViewModel;

    /**
     * Bind a [view] to an [ItemDetailHeaderBinding].
     */
    @NonNull
    public static ItemDetailHeaderBinding bind(@NonNull View view) {
        // Works on a view that was already inflated from item_detail_header.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate an [ItemDetailHeaderBinding] with the given [inflater].
     */
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDetailHeaderBinding)bind(component, view, R.layout.item_detail_header);
    }

    @Deprecated
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true.
        return (ItemDetailHeaderBinding)inflateInternal(inflater, R.layout.item_detail_header, root, attachToRoot, component);
    }

    /**
     * Inflate an [ItemDetailHeaderBinding] with the given [inflater].
     */
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned detached and without parent layout
        // params.
        return (ItemDetailHeaderBinding)inflateInternal(inflater, R.layout.item_detail_header, null, false, component);
    }

    /**
     * Construct an [ItemDetailHeaderBinding].
     */
    public ItemDetailHeaderBinding(@NonNull Object _bindingComponent, View root,
            int _localFieldCount) {
        // No view fields are kept at this level, so only the local field count is passed on.
        super(_bindingComponent, root, _localFieldCount);
    }

    /**
     * Set the [viewModel].
     */
    public abstract void setViewModel(@Nullable ProductImageViewModel ViewModel);

    /**
     * Get the [viewModel].
     */
    public ProductImageViewModel getViewModel() {
        // Returns mViewModel, which is null until a subclass's setter stores one.
        return mViewModel;
    }
}
