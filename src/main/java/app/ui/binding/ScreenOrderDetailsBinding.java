/*
 * Declares typed handles to the views of the order details screen layout, including two
 * collapsible detail sections, two fragment containers and a cancel button. It holds one variable,
 * the screen's view model, whose setter is abstract so a subclass supplies the binding logic.
 * Static factories inflate or bind the layout, either with an explicit component or with
 * DataBindingUtil's default component, and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

public abstract class ScreenOrderDetailsBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button buttonCancel;
    public final androidx.fragment.app.FragmentContainerView containerAppBar;
    public final android.view.View imageTornBottom;
    public final android.widget.TextView labelOrderDate;
    public final android.widget.TextView labelOrderDetails;
    public final android.widget.TextView labelOrderNumber;
    public final android.widget.TextView textOrderDate;
    public final android.widget.TextView textOrderNumber;
    public final android.view.View viewBackground;
    public final app.ui.datepicker.TopCollapsibleLayout viewBillingDetails;
    public final android.view.View viewDivider1;
    public final android.view.View viewDivider2;
    public final androidx.fragment.app.FragmentContainerView viewFooter;
    public final android.view.View viewOrderDetailsBackground;
    public final app.ui.datepicker.TopCollapsibleLayout viewProductDetails;
    /**
     * setViewModel is abstract, so this field holds only what a subclass stores in it.
     * getViewModel returns it unchanged, which is null until then.
     */
    protected app.ui.orderdetails.OrderDetailsScreenViewModel mViewModel;

    @Deprecated
    public static app.ui.binding.ScreenOrderDetailsBinding bind(final View view, final Object component) {
        // The cast relies on the view having been inflated from screen_order_details. A view from
        // another layout would not yield a binding of this type.
        return (ScreenOrderDetailsBinding)bind(component, view, app.resources.R.layout.screen_order_details);
    }

    public ScreenOrderDetailsBinding(final Object component, final View view, final int localFieldCount, final android.widget.Button buttonCancel, final androidx.fragment.app.FragmentContainerView containerAppBar, final android.view.View imageTornBottom, final android.widget.TextView labelOrderDate, final android.widget.TextView labelOrderDetails, final android.widget.TextView labelOrderNumber, final android.widget.TextView textOrderDate, final android.widget.TextView textOrderNumber, final android.view.View viewBackground, final app.ui.datepicker.TopCollapsibleLayout viewBillingDetails, final android.view.View viewDivider1, final android.view.View viewDivider2, final androidx.fragment.app.FragmentContainerView viewFooter, final android.view.View viewOrderDetailsBackground, final app.ui.datepicker.TopCollapsibleLayout viewProductDetails) {
            // localFieldCount is passed straight to the base binding. It fixes how many observable
            // local fields a subclass can register.
            super(component, view, localFieldCount);
            this.buttonCancel = buttonCancel;
            this.containerAppBar = containerAppBar;
            this.imageTornBottom = imageTornBottom;
            this.labelOrderDate = labelOrderDate;
            this.labelOrderDetails = labelOrderDetails;
            this.labelOrderNumber = labelOrderNumber;
            this.textOrderDate = textOrderDate;
            this.textOrderNumber = textOrderNumber;
            this.viewBackground = viewBackground;
            this.viewBillingDetails = viewBillingDetails;
            this.viewDivider1 = viewDivider1;
            this.viewDivider2 = viewDivider2;
            this.viewFooter = viewFooter;
            this.viewOrderDetailsBackground = viewOrderDetailsBackground;
            this.viewProductDetails = viewProductDetails;
    }

    public abstract void setViewModel(app.ui.orderdetails.OrderDetailsScreenViewModel ViewModel);

    public app.ui.orderdetails.OrderDetailsScreenViewModel getViewModel() {
        return mViewModel;
    }

    public static app.ui.binding.ScreenOrderDetailsBinding inflate(final android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout params are applied. Use
        // the three-argument overload to inflate inside a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static app.ui.binding.ScreenOrderDetailsBinding inflate(final android.view.LayoutInflater inflater, final Object component) {
        // The explicit component reaches inflateInternal unchanged, and the result is cast to this
        // binding type.
        return (ScreenOrderDetailsBinding)inflateInternal(inflater, app.resources.R.layout.screen_order_details, null, false, component);
    }

    public static app.ui.binding.ScreenOrderDetailsBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static app.ui.binding.ScreenOrderDetailsBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final Object component) {
        // When attachToRoot is true the inflated screen is added to root. The returned binding
        // still refers to the screen's own views.
        return (ScreenOrderDetailsBinding)inflateInternal(inflater, app.resources.R.layout.screen_order_details, root, attachToRoot, component);
    }

    public static app.ui.binding.ScreenOrderDetailsBinding bind(final View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
