/*
 * Base binding for the content_subscription_settings layout. It keeps twelve views as public final
 * fields and a nullable SubscriptionViewModel, and leaves setViewModel to a subclass. The static
 * bind and inflate overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one. Those overloads call ViewDataBinding.bind or
 * inflateInternal with the layout id and cast the result to this type, so every way of obtaining
 * the binding ends in the same layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.R;
import app.ui.subscriptionsettings.SubscriptionViewModel;
import app.ui.datepicker.SelectionFieldView;

/**
 * Base binding for content_subscription_settings. It exposes the confirm button, the disabled
 * overlay, the scroll container, the progress indicator, the two SelectionFieldView pickers and the
 * text views. The view model type is SubscriptionViewModel.
 */
public abstract class SubscriptionSettingsBinding2 extends ViewDataBinding {
    @NonNull
    public final Button buttonConfirmSubscription;
    @NonNull
    public final View disabledOverlay;
    @NonNull
    public final LinearLayout llSubscriptionSettings;
    @NonNull
    public final NestedScrollView nsvSubscriptionSettings;
    @NonNull
    public final CircularProgressIndicator progressSubscriptionDetail;
    @NonNull
    public final SelectionFieldView selectionSubscriptionDuration;
    @NonNull
    public final SelectionFieldView selectionSubscriptionInterval;
    @NonNull
    public final TextView textDeliveryTitle;
    @NonNull
    public final TextView textSubscriptionDetails;
    @NonNull
    public final TextView textSubscriptionDetailsTitle;
    @NonNull
    public final TextView textSubscriptionNote;
    @NonNull
    public final TextView textSubscriptionSetFrequencyDuration;
    /**
     * Null until a subclass's setViewModel stores a model; readers must handle the null case.
     */
    @Nullable
    protected SubscriptionViewModel mViewModel;

    public SubscriptionSettingsBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                        final Button buttonConfirmSubscription, final View disabledOverlay,
                                        final LinearLayout llSubscriptionSettings,
                                        final NestedScrollView nsvSubscriptionSettings,
                                        final CircularProgressIndicator progressSubscriptionDetail,
                                        final SelectionFieldView selectionSubscriptionDuration,
                                        final SelectionFieldView selectionSubscriptionInterval,
                                        final TextView textDeliveryTitle,
                                        final TextView textSubscriptionDetails,
                                        final TextView textSubscriptionDetailsTitle,
                                        final TextView textSubscriptionNote,
                                        final TextView textSubscriptionSetFrequencyDuration) {
        // The parent receives only the component, root and field count; the twelve views are
        // assigned after it, in the same order as the parameter list.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirmSubscription = buttonConfirmSubscription;
        this.disabledOverlay = disabledOverlay;
        this.llSubscriptionSettings = llSubscriptionSettings;
        this.nsvSubscriptionSettings = nsvSubscriptionSettings;
        this.progressSubscriptionDetail = progressSubscriptionDetail;
        this.selectionSubscriptionDuration = selectionSubscriptionDuration;
        this.selectionSubscriptionInterval = selectionSubscriptionInterval;
        this.textDeliveryTitle = textDeliveryTitle;
        this.textSubscriptionDetails = textSubscriptionDetails;
        this.textSubscriptionDetailsTitle = textSubscriptionDetailsTitle;
        this.textSubscriptionNote = textSubscriptionNote;
        this.textSubscriptionSetFrequencyDuration = textSubscriptionSetFrequencyDuration;
    }

    @NonNull
    public static SubscriptionSettingsBinding2 bind(@NonNull final View view) {
        // Same as calling the component overload with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscriptionSettingsBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    public static SubscriptionSettingsBinding2 bind(@NonNull final View view, @Nullable final Object component) {
        // The view must have been inflated from content_subscription_settings for the cast to this
        // type to succeed.
        return (SubscriptionSettingsBinding2) ViewDataBinding.bind(component, view, R.Layout.content_subscription_settings);
    }

    /**
     * This method is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static SubscriptionSettingsBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot,
                                                       @Nullable final Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root, which
        // may be null, only supplies layout parameters.
        return (SubscriptionSettingsBinding2) ViewDataBinding.inflateInternal(
                inflater, R.Layout.content_subscription_settings, root, attachToRoot, component);
    }

    @NonNull
    public static SubscriptionSettingsBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #inflate(android.view.LayoutInflater)} instead.
     */
    @Deprecated
    public static SubscriptionSettingsBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container.
        return (SubscriptionSettingsBinding2) ViewDataBinding.inflateInternal(inflater, R.Layout.content_subscription_settings,
                null, false, component);
    }

    @Nullable
    public SubscriptionViewModel getViewModel() {
        // Returns the stored model without copying; null before setViewModel is called.
        return mViewModel;
    }

    /**
     * The subclass decides how storing the model triggers a rebind of the views above.
     */
    public abstract void setViewModel(@Nullable SubscriptionViewModel ViewModel);
}
