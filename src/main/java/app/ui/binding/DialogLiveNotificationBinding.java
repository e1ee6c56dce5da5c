/*
 * Binds the live notification dialog layout to its data. It holds the five views that have ids as
 * final fields and three bindable variables: a close listener, a call-to-action listener and a
 * NotificationViewModel. Each setter is abstract and left to a subclass, while each getter reads
 * its protected field directly. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind for dialog_live_notification, and overloads without a component pass
 * DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog.NotificationViewModel;

public abstract class DialogLiveNotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton buttonClose;
    @NonNull
    public final android.widget.ImageView imageLiveNotificationBanner;
    @NonNull
    public final android.widget.ImageView imageLiveThumbnail;
    @NonNull
    public final android.widget.TextView textLiveTime;
    @NonNull
    public final android.widget.TextView textTitle;
    @Bindable
    protected android.view.View.OnClickListener mOnCloseClicked;
    @Bindable
    protected android.view.View.OnClickListener mOnCtaClicked;
    @Bindable
    protected NotificationViewModel mViewModel;

    /**
     * The views arrive already located, so this constructor only stores them; _localFieldCount
     * goes to ViewDataBinding as the number of observable local fields it tracks.
     */
    public DialogLiveNotificationBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageButton buttonClose
        , android.widget.ImageView imageLiveNotificationBanner
        , android.widget.ImageView imageLiveThumbnail
        , android.widget.TextView textLiveTime
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.imageLiveNotificationBanner = imageLiveNotificationBanner;
        this.imageLiveThumbnail = imageLiveThumbnail;
        this.textLiveTime = textLiveTime;
        this.textTitle = textTitle;
    }

    /**
     * A subclass implements this; getOnCloseClicked just returns mOnCloseClicked, so it shows
     * whatever that implementation stored.
     */
    public abstract void setOnCloseClicked(@Nullable android.view.View.OnClickListener onCloseClicked);
    @Nullable
    public android.view.View.OnClickListener getOnCloseClicked() {
        return mOnCloseClicked;
    }
    public abstract void setOnCtaClicked(@Nullable android.view.View.OnClickListener onCtaClicked);
    @Nullable
    public android.view.View.OnClickListener getOnCtaClicked() {
        return mOnCtaClicked;
    }
    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogLiveNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated view is added to root or
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLiveNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument component
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLiveNotificationBinding bind(@NonNull android.view.View view) {
        // The view must already be the root of a dialog_live_notification hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding, typed here as this
        // class.
        return ViewDataBinding.<DialogLiveNotificationBinding>inflateInternal(inflater, R.layout.dialog_live_notification, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogLiveNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogLiveNotificationBinding>inflateInternal(inflater, R.layout.dialog_live_notification, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogLiveNotificationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having come from dialog_live_notification.
        return (DialogLiveNotificationBinding)bind(component, view, R.layout.dialog_live_notification);
    }
}
