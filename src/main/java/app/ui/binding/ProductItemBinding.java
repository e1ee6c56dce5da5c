/*
 * Binds a product card to a ContentCardState controller. The controller's content StateFlow is
 * registered in slot 0. Its emissions, a new controller, or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then copies the current ProductContent's image
 * URL, description, title and subscription price into the card's four views, and the root layout
 * routes clicks to the controller's deep-link navigation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cart.model.ProductContent;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

public class ProductItemBinding extends ShopSubscriptionProductBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor around this binding as the callback, with source id 1;
     * _internalCallbackOnClick ignores both the id and the view.
     */
    private final View.OnClickListener mCallback;

    /**
     * Bit 0x1 is the content flow, 0x2 the controller and 0x4 the full refresh. The field starts
     * with all bits set, but the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root
                        , 5, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.ivProductImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductPriceRange.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onContentChanged((StateFlow<ProductContent>) object, fieldId);
        }
        return false;
    }

    private boolean onContentChanged(StateFlow<ProductContent> content, int fieldId) {

        // Only a BR._all notification marks bit 0x1 and returns true, which makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // controller is the only variable this layout accepts; any other id returns false.
        if (BR.controller == variableId) {
            setController((ContentCardState) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(ContentCardState controller) {
        // Bit 0x2 makes the next pass fetch the content flow from the new controller and move the
        // slot 0 registration onto it.
        this.mController = controller;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlagsSecond;
        String productTvPriceRange = null;
        String tvProductDescription = null;
        String tvProductImageView = null;
        String tvProductName = null;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for the
        // next one.
        synchronized (this) {
            mDirtyFlagsSecond = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentCardState controller = mController;
        // 0x7 covers all three bits, so text and image refresh on any change, while the click
        // listener depends only on the full-refresh bit 0x4.
        long dirtyFlagsString = mDirtyFlagsSecond & 0x7L;
        long clickForwardParent = mDirtyFlagsSecond & 0x4L;
        if (dirtyFlagsString != 0L) {
            StateFlow<ProductContent> content = null;
            if (controller != null) {
                content = controller.getContent();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, content);

            Object clickListener = null;
            if (content != null) {
                clickListener = content.getValue();
            }

            // If the controller, the flow or its value is null, all four strings stay null and the
            // views receive null.
            if (clickListener != null) {
                tvProductDescription = ((ProductContent) clickListener).getDescription();
                tvProductImageView = ((ProductContent) clickListener).getImageUrl();
                // The local tvProductName holds the subscription price and productTvPriceRange
                // holds the title. The setters below cross them over, so the title goes to the
                // tvProductName view and the price to tvProductPriceRange.
                tvProductName = ((ProductContent) clickListener).getSubscriptionPrice();
                productTvPriceRange = ((ProductContent) clickListener).getTitle();
            }

            if (tvProductName == null) {
                tvProductName = null;
            }
        }

        if ((dirtyFlagsString & 0x7L) != 0L) {
            ViewBinder.setImageUrl(this.ivProductImage, tvProductImageView, 0, false);

            TextViewBindingAdapter.setText(this.tvProductDescription, tvProductDescription);

            TextViewBindingAdapter.setText(this.tvProductName, productTvPriceRange);

            TextViewBindingAdapter.setText(this.tvProductPriceRange, tvProductName);
        }

        // mController is read at click time, so a later setController needs no new listener.
        if (clickForwardParent != 0L) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // navigate to the content's deep link
        ContentCardState controller = mController;

        // A click that arrives before any controller is set does nothing.
        if (controller != null) {
            controller.onNavigateToDeepLink();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 0x7, so a full refresh redoes the texts, the image and the
            // click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
