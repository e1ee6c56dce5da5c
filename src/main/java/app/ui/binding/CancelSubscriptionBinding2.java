/*
 * Holds typed references to the views of the cancel-subscription screen and a slot for its view
 * model. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the screen_cancel_subscription layout, so each instance is tied to
 * that one layout. The concrete subclass supplies setViewModel and the binding work, while this
 * class stores the views handed to its constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.subscription.cancel.ui.CancelSubscriptionViewModel;

public abstract class CancelSubscriptionBinding2 extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can write it; it is null until a view model is
     * supplied, and getViewModel returns it as stored.
     */
    protected CancelSubscriptionViewModel mViewModel;

    @NonNull
    public final MaterialButton btnCancelMySubscription;
    @NonNull
    public final MaterialButton btnNegative;
    @NonNull
    public final ConstraintLayout clButtonsView;
    @NonNull
    public final ConstraintLayout clCenterView;
    @NonNull
    public final ImageView imageDelivery;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvCancelSubscriptionDescription;
    @NonNull
    public final TextView tvCancelSubscriptionTitle;
    public static CancelSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default binding component, which is null unless the app has
        // installed one, and then inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CancelSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CancelSubscriptionBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CancelSubscriptionBinding2 bind(@NonNull View view,
                                                  @Nullable Object bindable) {
        // Binds a view that is already inflated; the layout id tells ViewDataBinding which binding
        // class to create, so the view must come from screen_cancel_subscription.
        return ViewDataBinding.<CancelSubscriptionBinding2>bind(bindable, view, R.layout.screen_cancel_subscription);
    }

    @Deprecated
    public static CancelSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindable) {
        return ViewDataBinding.<CancelSubscriptionBinding2>inflateInternal(inflater, R.layout.screen_cancel_subscription, root, attachToRoot, bindable);
    }

    @Deprecated
    public static CancelSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindable) {
        // Inflating without a parent means no container supplies layout params for the root view,
        // so the caller has to add the root view to a parent itself.
        return ViewDataBinding.<CancelSubscriptionBinding2>inflateInternal(inflater, R.layout.screen_cancel_subscription, null, false, bindable);
    }

    public abstract void setViewModel(@Nullable CancelSubscriptionViewModel viewModel);

    public CancelSubscriptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      MaterialButton btnCancelMySubscription, MaterialButton btnNegative,
                                      ConstraintLayout clButtonsView, ConstraintLayout clCenterView,
                                      ImageView imageDelivery, LinearLayout llContainer,
                                      TextView tvCancelSubscriptionDescription, TextView tvCancelSubscriptionTitle) {
        // The local field count sizes the parent's table of observed fields, with one slot for
        // each observable expression the layout watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelMySubscription = btnCancelMySubscription;
        this.btnNegative = btnNegative;
        this.clButtonsView = clButtonsView;
        this.clCenterView = clCenterView;
        this.imageDelivery = imageDelivery;
        this.llContainer = llContainer;
        this.tvCancelSubscriptionDescription = tvCancelSubscriptionDescription;
        this.tvCancelSubscriptionTitle = tvCancelSubscriptionTitle;
    }

    @Nullable
    public CancelSubscriptionViewModel getViewModel() {
        return mViewModel;
    }
}
