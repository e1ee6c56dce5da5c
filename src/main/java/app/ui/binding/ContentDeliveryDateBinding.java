/*
 * Holds a flex-options LinearLayout and a header TextView for the content_delivery_date layout,
 * plus two binding variables, the content fragment and its view model. A subclass implements the
 * abstract setters, which write the protected fields that the getters return. The bind and inflate
 * overloads without a component use DataBindingUtil's default component. They delegate to the
 * deprecated overloads, which inflate or bind through ViewDataBinding and cast the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import ui.deliverydate.DeliveryDateContentFragment;
import ui.deliverydate.DeliveryDateContentViewModel;

public abstract class ContentDeliveryDateBinding extends ViewDataBinding {
    public final LinearLayout containerFlexOptions;
    protected DeliveryDateContentFragment mFragment;
    /**
     * Protected so the subclass's setters can write them; the getters return null until set.
     */
    protected DeliveryDateContentViewModel mViewModel;
    public final TextView textHeader;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its observable-field tracking.
     */
    public ContentDeliveryDateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerFlexOptions, TextView textHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFlexOptions = containerFlexOptions;
        this.textHeader = textHeader;
    }

    /**
     * Uses DataBindingUtil's default component; the deprecated overload then casts the binding
     * found for content_delivery_date.
     */
    public static ContentDeliveryDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentDeliveryDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentDeliveryDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentDeliveryDateBinding bind(View view, Object bindingComponent) {
        return (ContentDeliveryDateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_delivery_date);
    }

    @Deprecated
    public static ContentDeliveryDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ContentDeliveryDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_delivery_date, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ContentDeliveryDateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach set to false leaves the result detached and without parent
        // layout parameters.
        return (ContentDeliveryDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_delivery_date, null, false, bindingComponent);
    }

    public abstract void setFragment(DeliveryDateContentFragment fragment);

    public abstract void setViewModel(DeliveryDateContentViewModel viewModel);

    public DeliveryDateContentFragment getFragment() {
        return this.mFragment;
    }

    public DeliveryDateContentViewModel getViewModel() {
        return this.mViewModel;
    }
}
