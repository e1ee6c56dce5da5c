/*
 * Abstract binding type for a subscription FAQ item layout, holding a FaqItem and direct
 * references to the question and answer text views. A concrete subclass supplies the two views
 * through the constructor and implements setItem. The static inflate and bind overloads all route
 * to ViewDataBinding with the item_subscription_faq layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.FaqSection;

public abstract class SubscriptionFaqBinding2 extends ViewDataBinding {

    /**
     * Stays null until setItem is called on the subclass, and getItem returns it unchanged.
     */
    @Bindable
    protected FaqSection.FaqItem mItem;
    /**
     * Assigned once in the constructor from the views the subclass passes in. The two fields are
     * final and marked non-null for the binding's lifetime.
     */
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public static SubscriptionFaqBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptionFaqBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to viewGroup.
        return (SubscriptionFaqBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_subscription_faq, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static SubscriptionFaqBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (SubscriptionFaqBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.item_subscription_faq);
    }

    public static SubscriptionFaqBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptionFaqBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptionFaqBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the caller must add the returned root to a hierarchy.
        return (SubscriptionFaqBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_subscription_faq, null, false, bindingComponent);
    }

    /**
     * localFieldCount goes to the base class, and the two TextViews are stored exactly as given.
     */
    public SubscriptionFaqBinding2(Object bindingComponent, View view, int localFieldCount, TextView tvAnswer, TextView tvQuestion) {
        super(bindingComponent, view, localFieldCount);
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Nullable
    public FaqSection.FaqItem getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable FaqSection.FaqItem faqItem);
}
