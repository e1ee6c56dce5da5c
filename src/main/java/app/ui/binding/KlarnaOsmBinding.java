/*
 * Declares the abstract binding for the layout_klarna_osm layout. It exposes a single view,
 * layoutKlarnaOsm, and a bound WineDisclaimerViewModel. Each inflate and bind overload reaches the
 * base class's inflateInternal or bind with that one layout id, and the shorter overloads add
 * DataBindingUtil's default component. Subclasses implement setViewModel; getViewModel returns
 * mViewModel, which is null until set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import app.resources.R;
import app.wine.productcontents.WineDisclaimerViewModel;

public abstract class KlarnaOsmBinding extends ViewDataBinding {

    // View to bind to
    public final KlarnaOSMView layoutKlarnaOsm;
    // Bound models
    protected WineDisclaimerViewModel mViewModel;

    // Inflaters
    public static KlarnaOsmBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KlarnaOsmBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, R.LayoutIds.layout_klarna_osm, parent, attachToParent, bindingComponent);
    }

    public static KlarnaOsmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KlarnaOsmBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToParent false returns the layout unattached, for callers that
        // add it to a parent themselves.
        return inflateInternal(inflater, R.LayoutIds.layout_klarna_osm, null, false, bindingComponent);
    }

    // Binders
    public static KlarnaOsmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KlarnaOsmBinding bind(View view, Object bindingComponent) {
        // The layout id picks which generated binding class wraps the already inflated view.
        return bind(bindingComponent, view, R.LayoutIds.layout_klarna_osm);
    }

    // Constructor
    public KlarnaOsmBinding(Object bindingComponent, View root, int localFieldCount, KlarnaOSMView view) {
        // localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        layoutKlarnaOsm = view;
    }

    // View model access
    public WineDisclaimerViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(WineDisclaimerViewModel viewModel);
}
