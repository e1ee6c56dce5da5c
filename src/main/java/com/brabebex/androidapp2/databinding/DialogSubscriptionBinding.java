/*
 * Declares the three views of the subscription terms dialog, which binds no data, and a static
 * inflate. inflate goes through DataBindingUtil, which resolves the layout id to the generated
 * subclass and returns it typed as this class.
 */
package com.brabebex.androidapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabebex.androidapp2.R;

/** The views of dialog_subscription, the subscription's terms dialog (SubscriptionDialogFragment). */
public abstract class DialogSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSubscriptionDialogLink;

    @NonNull
    public final ImageView ivClose;

    protected DialogSubscriptionBinding(Object bindingComponent, View root, int localFieldCount, TextView tvContent,
            TextView tvSubscriptionDialogLink, ImageView ivClose) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.tvSubscriptionDialogLink = tvSubscriptionDialogLink;
        this.ivClose = ivClose;
    }

    /** Inflates the layout through the program's mapper, in the parent or on its own. */
    @NonNull
    public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the root is inflated with the parent's layout parameters but
        // left unattached, and the caller adds it itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_subscription, parent, attachToParent);
    }
}
