/*
 * Binds one greeting-card row to a GreetingCard item: the card name, the formatted total price,
 * the greeting message and a thumbnail loaded by URL. Setting the item or calling invalidateAll
 * marks mDirtyFlags and requests a rebind. executeBindings then reads the item's fields,
 * tolerating null at each step, and pushes all four values to the views together. No observable
 * fields are tracked, so a change inside an existing item reaches the views only when setItem or
 * invalidateAll is called again.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.cart.model.CartModels.CartItemInfo;
import app.cart.model.CartModels.CartGreeting;
import app.cart.model.CartModels.GreetingCard;

public class GreetingCardItemBinding extends ItemGreetingCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids without binding expressions, placed after slots 0 to 4, which hold the root and the four
     * bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 5);
        sViewsWithIds.put(R.id.button_edit_greeting_card, 6);
        sViewsWithIds.put(R.id.text_selected_card_label, 7);
        sViewsWithIds.put(R.id.text_selected_card_price_label, 8);
        sViewsWithIds.put(R.id.text_your_message_label, 9);
        sViewsWithIds.put(R.id.button_delete_greeting_card, 10);
    }

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; mask 3 in executeBindings covers both.
     */
    private long mDirtyFlags;

    public GreetingCardItemBinding(DataBindingComponent component, View view) {
        // 11 slots: five bound views including the root, plus the six ids in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11,
                sIncludes, sViewsWithIds
        ));
    }

    private GreetingCardItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 0 local fields: nothing inside the item is observed, which is why onFieldChange always
        // returns false.
        super(component, view, 0,
                (ImageButton) bindings[10],
                (ImageButton) bindings[6],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (View) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.constraintGreetingCard.setTag(null);
        this.imageGreetingCard.setTag(null);
        this.textCardMessage.setTag(null);
        this.textSelectedCard.setTag(null);
        this.textSelectedCardPrice.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 2, which still falls inside mask 3, so the next pass
            // rebinds every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((GreetingCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(GreetingCard item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 makes executeBindings read the item again; notifyPropertyChanged also lets
            // anything observing this binding's item property react.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is ever registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        String message;
        String amountPriceStringProductDetail;
        String textSelectedCardParam;
        String url = null;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset the flags under the lock before any view is touched, so a setItem
            // during the update schedules its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GreetingCard item = this.mItem;
        if ((3 & dirtyFlags) != 0) {
            CartGreeting greeting = null;
            String name = null;
            String thumbNailUrl = null;
            CartItemInfo itemInfo = null;
            if (item != null) {
                name = item.getGreetingCardName();
                itemInfo = item.getItemInfo();
                thumbNailUrl = item.getGreetingThumbNail();
                greeting = item.getGreetingMessage();
            }
            // The price defaults to 0.0 when the item or its item info is missing. It is still
            // formatted, so with no item the price view shows the template filled with zero while
            // the other texts are set to null.
            double amountProductDetailValue = 0.0d;
            if (itemInfo != null) {
                amountProductDetailValue = itemInfo.getTotalProduct();
            }
            if (greeting != null) {
                message = greeting.getGreetingMessage();
            } else {
                message = null;
            }
            // The double total is passed as the single format argument of template_price_plain;
            // how it is rendered depends on that template's format specifier.
            String textSelectedCardPriceResource = this.textSelectedCardPrice.getResources().getString(R.string.template_price_plain, amountProductDetailValue);
            amountPriceStringProductDetail = textSelectedCardPriceResource;
            textSelectedCardParam = name;
            url = thumbNailUrl;
        } else {
            message = null;
            amountPriceStringProductDetail = null;
            textSelectedCardParam = null;
        }
        if ((3 & dirtyFlags) != 0) {
            // Bits 1 and 2 both fall in mask 3, so the image, message, name and price are always
            // refreshed together. url stays null when there is no item, and that null is handed to
            // ViewBinder.setImageUrl.
            ViewBinder.setImageUrl(this.imageGreetingCard, url, 0, false);
            TextViewBindingAdapter.setText(this.textCardMessage, message);
            TextViewBindingAdapter.setText(this.textSelectedCard, textSelectedCardParam);
            TextViewBindingAdapter.setText(this.textSelectedCardPrice, amountPriceStringProductDetail);
        }
    }
}
