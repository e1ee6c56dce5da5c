/*
 * Binds a subscription list item and a click listener to a row layout of five views. The item
 * fills the image, title, recipient and status views, and the listener goes on the root
 * ConstraintLayout. Setters record bits in mDirtyFlags (0x1 item, 0x2 listener) and invalidateAll
 * sets 0x4. executeBindings updates only the groups whose bits are set, so a new listener does not
 * re-read the item and a new item does not reset the listener.
 */
package app.ui.binding;

import app.support.StringExtensionsKt;
import app.support.ViewBinder;
import app.ui.subscription.SubscriptionListItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class SubscriptionItemBinding2 extends SubscriptionItemDetailsBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    private long mDirtyFlags = -1L;
    /**
     * Root row view at index 0, the one that receives the click listener.
     */
    @NonNull private final ConstraintLayout mboundView0;

    public SubscriptionItemBinding2(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private SubscriptionItemBinding2(@Nullable final DataBindingComponent component, @NonNull final View root, final Object[] views) {
        // The 0 reserves no observed fields, so onFieldChange has nothing to react to and returns
        // false.
        super(component, root, 0
                , (android.widget.ImageView) views[1]
                , (android.widget.TextView) views[2]
                , (android.widget.TextView) views[3]
                , (android.widget.TextView) views[4]
        );
        this.imageProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        this.textProductTitle.setTag(null);
        this.textRecipientName.setTag(null);
        this.textSubscriptionStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks executeBindings tests (0x5 and 0x6), so a full
                // refresh re-binds the item views and the listener together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted, the item and the click listener; any other id returns false
        // without changing state.
        if (BR.item == variableId) {
            setItem((SubscriptionListItem.SubscriptionItem) variable);
        }
        else if (BR.onViewSubscriptionClicked == variableId) {
            setOnViewSubscriptionClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SubscriptionListItem.SubscriptionItem Item) {
        // Stores the item before setting 0x1, so the requested pass reads it; a null item is
        // accepted and binds null values.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setOnViewSubscriptionClicked(@Nullable android.view.View.OnClickListener OnViewSubscriptionClicked) {
        // Sets only 0x2, so the pending pass reapplies the listener without touching the item
        // views.
        this.mOnViewSubscriptionClicked = OnViewSubscriptionClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewSubscriptionClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionListItem.SubscriptionItem item = mItem;
        java.lang.CharSequence itemSubscriptionStatus = null;
        android.view.View.OnClickListener onViewSubscriptionClicked = mOnViewSubscriptionClicked;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String subscriptionStatusText = null;
        java.lang.String recipientNameText = null;
        java.lang.CharSequence itemRecipientName = null;
        boolean itemNotPassportProduct = false;

        // Runs for a new item (0x1) or a full refresh (0x4). With item null, the status and
        // recipient templates are still formatted with null arguments, and isPassportProduct
        // receives a null title.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.subscriptionStatus
                    itemSubscriptionStatus = item.getSubscriptionStatus();
                    // read item.recipientName
                    itemRecipientName = item.getRecipientName();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                // read @string/label_item_subscription_status % item.subscriptionStatus
                subscriptionStatusText = textSubscriptionStatus.getResources().getString(R.string.label_item_subscription_status, itemSubscriptionStatus);
                // read @string/for_item_recipient_name % item.recipientName
                recipientNameText = textRecipientName.getResources()
                        .getString(R.string.for_item_recipient_name, itemRecipientName);
                // the recipient is shown only for titles that are not passport products
                itemNotPassportProduct = !StringExtensionsKt.isPassportProduct(itemTitle);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBinder.setImageUrl(this.imageProduct, itemImageUrl, 0, false);
            ViewBinder.setHtmlText(this.textProductTitle, itemTitle);
            // Visibility is set before the text, and the recipient text is assigned even when the
            // view is hidden, so it is already current if a later item shows it.
            ViewBinder.setVisible(this.textRecipientName, itemNotPassportProduct);
            TextViewBindingAdapter.setText(this.textRecipientName, recipientNameText);
            TextViewBindingAdapter.setText(this.textSubscriptionStatus, subscriptionStatusText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for a new listener (0x2) or a full refresh (0x4); a null listener is passed to
            // the root as it is.
            this.mboundView0.setOnClickListener(onViewSubscriptionClicked);
        }
    }
}
