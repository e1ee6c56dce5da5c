/*
 * Binding type for a saved payment card row. It holds eleven public final view references handed
 * in through the constructor, one WalletDetails variable, and static factories that either inflate
 * R.layout.item_payment_card or bind an existing view inflated from it. Each factory overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * DataBindingUtil's default component is filled in when the caller gives none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.SavedWalletResponse;

/**
 * Abstract binding for R.layout.item_payment_card. It holds the card row's views and one variable,
 * a SavedWalletResponse.WalletDetails, which subclasses push into the views from setItem.
 */
public abstract class PaymentCardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonEditPaymentCard;
    @NonNull
    public final ConstraintLayout constraintPaymentMethod;
    @NonNull
    public final ImageView imageBrand;
    @NonNull
    public final ImageView imageDiscover;
    @NonNull
    public final TextView textAccountNumber;
    @NonNull
    public final TextView textAccountNumberLabel;
    @NonNull
    public final TextView textCardBrandName;
    @NonNull
    public final TextView textExpirationDate;
    @NonNull
    public final TextView textExpirationDateLabel;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textStatusLabel;
    /**
     * Not set by the constructor, so it is null until a subclass assigns it; getItem returns it
     * unchanged, and callers must expect null.
     */
    protected SavedWalletResponse.WalletDetails mItem;

    /**
     * localFieldCount goes to ViewDataBinding to size its table of observed fields, and the view
     * arguments follow field order. Most are TextView, so a swapped pair still compiles but shows
     * text in the wrong place.
     */
    public PaymentCardItemBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final ImageButton buttonEditPaymentCard
            , @NonNull final ConstraintLayout constraintPaymentMethod
            , @NonNull final ImageView imageBrand
            , @NonNull final ImageView imageDiscover
            , @NonNull final TextView textAccountNumber
            , @NonNull final TextView textAccountNumberLabel
            , @NonNull final TextView textCardBrandName
            , @NonNull final TextView textExpirationDate
            , @NonNull final TextView textExpirationDateLabel
            , @NonNull final TextView textStatus
            , @NonNull final TextView textStatusLabel
    ) {
        // Java requires the super call first; the lines after it only copy the references handed
        // in.
        super(bindingComponent, root, localFieldCount);

        this.buttonEditPaymentCard = buttonEditPaymentCard;
        this.constraintPaymentMethod = constraintPaymentMethod;
        this.imageBrand = imageBrand;
        this.imageDiscover = imageDiscover;
        this.textAccountNumber = textAccountNumber;
        this.textAccountNumberLabel = textAccountNumberLabel;
        this.textCardBrandName = textCardBrandName;
        this.textExpirationDate = textExpirationDate;
        this.textExpirationDateLabel = textExpirationDateLabel;
        this.textStatus = textStatus;
        this.textStatusLabel = textStatusLabel;
    }

    @Nullable
    public static PaymentCardItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates detached, with no parent, through the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentCardItemBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final Object component) {
        // A null root and attachToRoot false leave attaching the returned root view to the caller.
        return ViewDataBinding.<PaymentCardItemBinding>inflateInternal(inflater, R.layout.item_payment_card, null, false, component);
    }

    @Nullable
    public static PaymentCardItemBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root,
                                                 final boolean attachToRoot) {
        // Adds the default component; as LayoutInflater handles it, attachToRoot only takes effect
        // when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentCardItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                 final boolean attachToRoot, @NonNull final Object component) {
        return ViewDataBinding.<PaymentCardItemBinding>inflateInternal(inflater, R.layout.item_payment_card, root, attachToRoot, component);
    }

    @Nullable
    public static PaymentCardItemBinding bind(@NonNull final View view) {
        // Wraps a view tree already inflated from item_payment_card instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentCardItemBinding bind(@NonNull final View view, @NonNull final Object component) {
        // The layout id lets the library pick which binding class to build for the given view.
        return ViewDataBinding.<PaymentCardItemBinding>bind(component, view, R.layout.item_payment_card);
    }

    /**
     * Abstract: the concrete binding stores the item and decides how its fields reach the views,
     * and getItem only reads mItem.
     */
    public abstract void setItem(@Nullable final SavedWalletResponse.WalletDetails item);

    @Nullable
    public SavedWalletResponse.WalletDetails getItem() {
        return mItem;
    }
}
