/*
 * Holds typed references to the views of the greeting-card item layout and the greeting card model
 * bound to it, so callers get one object for inflating or attaching that layout. An instance comes
 * from one of the inflate or bind factories, which all end in ViewDataBinding calls keyed on
 * R.layout.item_greeting_card; callers then pass a model to setItem. The view fields are set once
 * in the constructor and never change, so mItem is the only mutable state: a subclass's setItem
 * writes it and getItem reads it back.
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
import app.cart.model.CartModels;

public abstract class ItemGreetingCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonDeleteGreetingCard;
    @NonNull
    public final ImageButton buttonEditGreetingCard;
    @NonNull
    public final ConstraintLayout constraintGreetingCard;
    @NonNull
    public final ImageView imageGreetingCard;
    @NonNull
    public final TextView textCardMessage;
    @NonNull
    public final TextView textSelectedCard;
    @NonNull
    public final TextView textSelectedCardLabel;
    @NonNull
    public final TextView textSelectedCardPrice;
    @NonNull
    public final TextView textSelectedCardPriceLabel;
    @NonNull
    public final TextView textYourMessageLabel;
    @NonNull
    public final View viewBackground;
    /**
     * Last model handed to setItem; it stays null until a subclass setter stores into it, so
     * getItem returns null before the first bind.
     */
    protected CartModels.GreetingCard mItem;

    /**
     * Takes the views already found in the inflated layout. The base constructor receives the
     * binding component, the root and the count of observed local fields, and this class only
     * records the view references.
     */
    public ItemGreetingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton buttonDeleteGreetingCard, ImageButton buttonEditGreetingCard,
            ConstraintLayout constraintGreetingCard, ImageView imageGreetingCard, TextView textCardMessage,
            TextView textSelectedCard, TextView textSelectedCardLabel, TextView textSelectedCardPrice,
            TextView textSelectedCardPriceLabel, TextView textYourMessageLabel, View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDeleteGreetingCard = buttonDeleteGreetingCard;
        this.buttonEditGreetingCard = buttonEditGreetingCard;
        this.constraintGreetingCard = constraintGreetingCard;
        this.imageGreetingCard = imageGreetingCard;
        this.textCardMessage = textCardMessage;
        this.textSelectedCard = textSelectedCard;
        this.textSelectedCardLabel = textSelectedCardLabel;
        this.textSelectedCardPrice = textSelectedCardPrice;
        this.textSelectedCardPriceLabel = textSelectedCardPriceLabel;
        this.textYourMessageLabel = textYourMessageLabel;
        this.viewBackground = viewBackground;
    }

    /**
     * Abstract, so a concrete subclass decides how the card's data reaches the views; getItem
     * reflects the value only if that implementation assigns mItem.
     */
    public abstract void setItem(@Nullable CartModels.GreetingCard item);

    @Nullable
    public CartModels.GreetingCard getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGreetingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which may be null when none has
        // been set, and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGreetingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGreetingCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGreetingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout resource maps to this binding type. With attachToRoot
        // true the inflated view is added to root; with false, root only supplies layout
        // parameters.
        return (ItemGreetingCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_greeting_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemGreetingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root view is created without layout parameters
        // from a parent and stays detached.
        return (ItemGreetingCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_greeting_card, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemGreetingCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing view hierarchy instead of inflating a new one; the view must be
        // the root of an item_greeting_card layout for the cast to succeed.
        return (ItemGreetingCardBinding)bind(component, view, R.layout.item_greeting_card);
    }
}
