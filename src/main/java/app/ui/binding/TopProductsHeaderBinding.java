package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

/**
 * Binding for item_search_top_products_header. It exposes no views or variables, only the inflate
 * and bind entry points.
 */
public abstract class TopProductsHeaderBinding extends ViewDataBinding {
    public TopProductsHeaderBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Uses the default component. z controls whether the root is attached to viewGroup.
     */
    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (TopProductsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_top_products_header, viewGroup, z, obj);
    }

    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (TopProductsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_top_products_header, null, false, obj);
    }

    public static TopProductsHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopProductsHeaderBinding bind(View view, Object obj) {
        return (TopProductsHeaderBinding) bind(obj, view, R.layout.item_search_top_products_header);
    }
}
