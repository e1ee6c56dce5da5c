/*
 * Gives typed access to the two id-bearing views of item_cyo_header, a RecyclerView and a
 * group-name TextView, and declares no variables. The inflate and bind overloads all pass
 * R.layout.item_cyo_header to ViewDataBinding, which builds the concrete subclass that supplies
 * the views to the constructor.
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

/**
 * Base binding for item_cyo_header: its views with ids. The concrete binding sets them.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvComponents;

    @NonNull
    public final android.widget.TextView tvCyoGroupName;

    /**
     * Both views are final and set once here, so the binding keeps the same RecyclerView instance
     * for its whole life.
     */
    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvComponents,
            android.widget.TextView tvCyoGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvComponents = rvComponents;
        this.tvCyoGroupName = tvCyoGroupName;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerBinding>inflateInternal(inflater, R.layout.item_cyo_header, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root and false for attach mean the view is returned unattached, and its root layout_
     * attributes are not applied against a parent.
     */
    @NonNull
    @Deprecated
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerBinding>inflateInternal(inflater, R.layout.item_cyo_header, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_cyo_header, using the default component.
     */
    public static RecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerBinding) bind(component, view, R.layout.item_cyo_header);
    }
}
