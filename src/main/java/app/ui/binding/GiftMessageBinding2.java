/*
 * Declares typed access to the gift message content layout. It holds a checkout button, a custom
 * greeting message editor, two more text inputs and three radio buttons for choosing the kind of
 * gift message, all fixed at construction. Four protected slots hold the dialog fragment, the view
 * model, and two click listeners for editing and deleting a personalization greeting card. Each
 * slot has an abstract setter for the concrete subclass and a public getter here. The static
 * inflate and bind overloads create or attach a binding for R.layout.content_gift_message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import app.support.GiftMessageEditText;
import app.ui.resetpassword.host.GiftMessageDialogFragment;
import app.ui.resetpassword.host.GiftMessageViewModel;

public abstract class GiftMessageBinding2 extends ViewDataBinding {
    public final Button buttonCheckout;
    public final GiftMessageEditText editGreetingMessage;
    public final TextInputEditText editGreetingMsgFlowers;
    public final TextInputEditText editGreetingSender;
    public final MaterialRadioButton rbComplimentaryGiftMessage;
    public final MaterialRadioButton rbNoGiftMessage;
    public final MaterialRadioButton rbPersonalizedGreetingMessage;
    /**
     * The concrete subclass writes these four slots through its setters. Each getter below returns
     * null until a value has been stored.
     */
    protected GiftMessageDialogFragment mFragment;
    protected View.OnClickListener mOnPersonalizationGreetingCardDeleteClick;
    protected View.OnClickListener mOnPersonalizationGreetingCardEditClick;
    protected GiftMessageViewModel mViewModel;

    public abstract void setFragment(GiftMessageDialogFragment giftMessageDialogFragment);

    public abstract void setOnPersonalizationGreetingCardDeleteClick(View.OnClickListener onClickListener);

    public abstract void setOnPersonalizationGreetingCardEditClick(View.OnClickListener onClickListener);

    public abstract void setViewModel(GiftMessageViewModel giftMessageViewModel);

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The views are stored in argument order.
     */
    public GiftMessageBinding2(Object bindingComponent, View view, int localFieldCount, Button buttonCheckout, GiftMessageEditText editGreetingMessage, TextInputEditText editGreetingMsgFlowers, TextInputEditText editGreetingSender, MaterialRadioButton rbComplimentaryGiftMessage, MaterialRadioButton rbNoGiftMessage, MaterialRadioButton rbPersonalizedGreetingMessage) {
        super(bindingComponent, view, localFieldCount);
        this.buttonCheckout = buttonCheckout;
        this.editGreetingMessage = editGreetingMessage;
        this.editGreetingMsgFlowers = editGreetingMsgFlowers;
        this.editGreetingSender = editGreetingSender;
        this.rbComplimentaryGiftMessage = rbComplimentaryGiftMessage;
        this.rbNoGiftMessage = rbNoGiftMessage;
        this.rbPersonalizedGreetingMessage = rbPersonalizedGreetingMessage;
    }

    public View.OnClickListener getOnPersonalizationGreetingCardEditClick() {
        return this.mOnPersonalizationGreetingCardEditClick;
    }

    public View.OnClickListener getOnPersonalizationGreetingCardDeleteClick() {
        return this.mOnPersonalizationGreetingCardDeleteClick;
    }

    public GiftMessageViewModel getViewModel() {
        return this.mViewModel;
    }

    public GiftMessageDialogFragment getFragment() {
        return this.mFragment;
    }

    /**
     * Uses the default component. attachToParent decides whether the root joins viewGroup.
     */
    public static GiftMessageBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Fills in the default binding component and defers to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftMessageBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast requires that the binding produced for content_gift_message is a
        // GiftMessageBinding2. Otherwise this line throws a ClassCastException.
        return (GiftMessageBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_gift_message, viewGroup, attachToParent, bindingComponent);
    }

    public static GiftMessageBinding2 inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftMessageBinding2 inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the root is created standalone. Its
        // layout attributes are not converted into parent LayoutParams.
        return (GiftMessageBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_gift_message, null, false, bindingComponent);
    }

    public static GiftMessageBinding2 bind(View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftMessageBinding2 bind(View view, Object bindingComponent) {
        // The view must be the root of a content_gift_message layout, because the lookup by that
        // layout id is what yields this binding type.
        return (GiftMessageBinding2) bind(bindingComponent, view, R.layout.content_gift_message);
    }
}
