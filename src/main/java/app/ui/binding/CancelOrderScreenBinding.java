package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import app.ui.datepicker.SelectionFieldView;
import app.ui.cancelorder.CancelOrderViewModel;

/**
 * Base binding for screen_cancel_order. The concrete subclass implements setViewModel and decides
 * how mViewModel reaches the form views.
 */
public abstract class CancelOrderScreenBinding extends ViewDataBinding {
    // variables
    protected CancelOrderViewModel mViewModel;

    //--------------------------------------------------------------------------------------- Binding Inflation

    public CancelOrderScreenBinding(Object bindingComponent, View root, int localFieldCount, Button buttonConfirmCancelOrder, FragmentContainerView containerAppBar, TextInputEditText editCancelOrderReason, Guideline guidelineLeft, Guideline guidelineRight, NestedScrollView scrollCheckout, SelectionFieldView selectionCancelReason, TextView textCancelOrderDescription, TextView textCancelOrderReason, TextView textCancelOrderTitle) {
        // localFieldCount is the number of observable fields the subclass tracks. The ten views
        // are stored in the order the subclass passes them.
        super(bindingComponent, root, localFieldCount);
        this.buttonConfirmCancelOrder = buttonConfirmCancelOrder;
        this.containerAppBar = containerAppBar;
        this.editCancelOrderReason = editCancelOrderReason;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.scrollCheckout = scrollCheckout;
        this.selectionCancelReason = selectionCancelReason;
        this.textCancelOrderDescription = textCancelOrderDescription;
        this.textCancelOrderReason = textCancelOrderReason;
        this.textCancelOrderTitle = textCancelOrderTitle;
    }

    public static CancelOrderScreenBinding bind(View root) {
        // Uses the default binding component registered with DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static CancelOrderScreenBinding inflate(LayoutInflater injectedLayoutInflater, ViewGroup injectedParent, boolean injectedAttachToContainer) {
        return inflate(injectedLayoutInflater, injectedParent, injectedAttachToContainer, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CancelOrderScreenBinding bind(View root, Object bindingComponent) {
        // The cast holds only when root was inflated from screen_cancel_order. Another layout
        // yields a different binding type, and the cast then fails.
        return (CancelOrderScreenBinding)bind(bindingComponent, root, R.layout.screen_cancel_order);
    }

    /**
     * This method receives the specified bindingComponent to both inflate the layout and bind it with
     * the variables specified in the `<layout>` tag in the layout xml file.
     */
    @Deprecated
    public static CancelOrderScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters, and the caller must
        // add the returned view itself.
        return (CancelOrderScreenBinding)inflateInternal(inflater, R.layout.screen_cancel_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout with the default binding component.
     */
    public static CancelOrderScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified bindingComponent and uses it
     * for data-binding.
     */
    @Deprecated
    public static CancelOrderScreenBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and false, so the returned root is unattached and has no parent layout
        // parameters.
        return (CancelOrderScreenBinding)inflateInternal(inflater, R.layout.screen_cancel_order, null, false, bindingComponent);
    }

    //--------------------------------------------------------------------------------------- Accessors

    public CancelOrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the value in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(CancelOrderViewModel viewModel);

    /**
     * The button to submit the order cancellation.
     */
    public final Button buttonConfirmCancelOrder;

    /**
     * The container for the app bar.
     */
    public final androidx.fragment.app.FragmentContainerView containerAppBar;

    /**
     * The text input for the reason of the cancellation.
     */
    public final TextInputEditText editCancelOrderReason;

    /**
     * A guideline on the left.
     */
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    /**
     * A guideline on the right.
     */
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    /**
     * A scrollable view containing the form.
     */
    public final androidx.core.widget.NestedScrollView scrollCheckout;

    /**
     * A selectable dropdown containing select cancel reasons.
     */
    public final SelectionFieldView selectionCancelReason;

    /**
     * A description for cancelling the order.
     */
    public final TextView textCancelOrderDescription;

    /**
     * A description for reason of the cancellation.
     */
    public final TextView textCancelOrderReason;

    /**
     * The text view that describes the title of the screen.
     */
    public final TextView textCancelOrderTitle;
}
