/*
 * Holds the views of the subscription item details layout: a product image and the title,
 * recipient name and status text views, each as a final field. It also keeps a subscription item
 * and a click listener, which subclasses apply through the abstract setters. The static bind and
 * inflate methods pass the view_subscription_item_details layout to the base class and cast the
 * result to this type. The shorter overloads fill in the default binding component.
 */
package app.ui.binding;

public abstract class SubscriptionItemDetailsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These fields are set by subclass setters and read back by the getters; both are null until
     * assigned.
     */
    protected app.ui.subscription.SubscriptionListItem.SubscriptionItem mItem;
    protected android.view.View.OnClickListener mOnViewSubscriptionClicked;
    public final android.widget.ImageView imageProduct;

    public final android.widget.TextView textProductTitle;

    public final android.widget.TextView textRecipientName;

    public final android.widget.TextView textSubscriptionStatus;

    /**
     * The view must come from the view_subscription_item_details layout, or the cast in the
     * two-argument bind fails.
     */
    public static app.ui.binding.SubscriptionItemDetailsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static app.ui.binding.SubscriptionItemDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller places the returned root
     * itself.
     */
    public static app.ui.binding.SubscriptionItemDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.ui.binding.SubscriptionItemDetailsBinding bind(android.view.View view, java.lang.Object component) {
        return (app.ui.binding.SubscriptionItemDetailsBinding)bind(component, view, app.resources.R.Layout.view_subscription_item_details);
    }

    @Deprecated
    public static app.ui.binding.SubscriptionItemDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return (app.ui.binding.SubscriptionItemDetailsBinding)inflateInternal(inflater, app.resources.R.Layout.view_subscription_item_details, root, attachToRoot, component);
    }

    @Deprecated
    public static app.ui.binding.SubscriptionItemDetailsBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        // The null parent and false flag mean the result is detached and has no parent layout
        // parameters.
        return (app.ui.binding.SubscriptionItemDetailsBinding)inflateInternal(inflater, app.resources.R.Layout.view_subscription_item_details, null, false, component);
    }

    /**
     * localFieldCount tells the base class how many observable fields a subclass tracks; the four
     * views are fixed for this binding's lifetime.
     */
    public SubscriptionItemDetailsBinding(java.lang.Object _bindingComponent, android.view.View _root, int localFieldCount, android.widget.ImageView imageProduct, android.widget.TextView textProductTitle, android.widget.TextView textRecipientName, android.widget.TextView textSubscriptionStatus) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageProduct = imageProduct;
        this.textProductTitle = textProductTitle;
        this.textRecipientName = textRecipientName;
        this.textSubscriptionStatus = textSubscriptionStatus;
    }

    public abstract void setItem(app.ui.subscription.SubscriptionListItem.SubscriptionItem Item);

    public abstract void setOnViewSubscriptionClicked(android.view.View.OnClickListener OnViewSubscriptionClicked);

    /**
     * Returns the last stored item, which may be null.
     */
    public app.ui.subscription.SubscriptionListItem.SubscriptionItem getItem() {
        return mItem;
    }
    public android.view.View.OnClickListener getOnViewSubscriptionClicked() {
        return mOnViewSubscriptionClicked;
    }
}
