/*
 * Holds typed references to the views of the screen_update_payment_method layout. These are the
 * card number, name and expiration inputs with their TextInputLayout wrappers, the set-as-default
 * check box, save and delete buttons, a card-type icon and several labels. Its one bound variable
 * is an UpdatePaymentMethodViewModel, which a subclass's setViewModel stores in mViewModel and
 * getViewModel reads back. The static inflate and bind overloads load or attach the layout and use
 * the default binding component when none is supplied.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.paymentcard.UpdatePaymentMethodViewModel;

public abstract class UpdatePaymentMethodBinding extends ViewDataBinding {


    public final Button buttonDeleteCard;
    public final Button buttonSaveCard;
    public final CheckBox checkSetAsDefault;
    public final TextInputEditText editCardExpiration;
    public final TextInputEditText editCardName;
    public final TextInputEditText editCardNumber;
    public final ImageView imageCardTypeIcon;
    public final TextView textAcceptedCards;
    public final TextView textAccountDetailsLabel;
    public final TextView textDefaultCard;
    public final TextInputLayout textLayoutAccountNumber;
    public final TextInputLayout textLayoutCardExpiration;
    public final TextInputLayout textLayoutCardName;

    /**
     * Null until setViewModel runs; subclasses write it there.
     */
    protected UpdatePaymentMethodViewModel mViewModel;

    /**
     * Each view argument goes into the matching public final field, so references never change
     * after construction; the local field count is passed straight to ViewDataBinding.
     */
    public UpdatePaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button buttonDeleteCard, Button buttonSaveCard, CheckBox checkSetAsDefault, TextInputEditText editCardExpiration, TextInputEditText editCardName, TextInputEditText editCardNumber, ImageView imageCardTypeIcon, TextView textAcceptedCards, TextView textAccountDetailsLabel, TextView textDefaultCard, TextInputLayout textLayoutAccountNumber, TextInputLayout textLayoutCardExpiration, TextInputLayout textLayoutCardName) {
        super(_bindingComponent, _root, _localFieldCount);

        this.buttonDeleteCard = buttonDeleteCard;
        this.buttonSaveCard = buttonSaveCard;
        this.checkSetAsDefault = checkSetAsDefault;
        this.editCardExpiration = editCardExpiration;
        this.editCardName = editCardName;
        this.editCardNumber = editCardNumber;
        this.imageCardTypeIcon = imageCardTypeIcon;
        this.textAcceptedCards = textAcceptedCards;
        this.textAccountDetailsLabel = textAccountDetailsLabel;
        this.textDefaultCard = textDefaultCard;
        this.textLayoutAccountNumber = textLayoutAccountNumber;
        this.textLayoutCardExpiration = textLayoutCardExpiration;
        this.textLayoutCardName = textLayoutCardName;
    }

    public abstract void setViewModel(@Nullable UpdatePaymentMethodViewModel viewModel);

    @Nullable
    public UpdatePaymentMethodViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UpdatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated screen is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the fixed layout id mapping to a subclass of this type.
        return (UpdatePaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_update_payment_method, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UpdatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UpdatePaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_update_payment_method, null, false, component);
    }

    public static UpdatePaymentMethodBinding bind(@NonNull View view) {
        // Wraps views already inflated from this layout instead of creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdatePaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        return (UpdatePaymentMethodBinding) ViewDataBinding.bind(component, view, R.layout.screen_update_payment_method);
    }
}
