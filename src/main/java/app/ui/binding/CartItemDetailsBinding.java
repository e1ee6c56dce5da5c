/*
 * Binds a cart item card to four variables (the cart item, a checkout flag, recipient details and
 * a has-recipient flag) and pushes derived text, images, links and visibility into its views. Each
 * setter stores its value, sets one dirty bit (item 0x1, checkout 0x2, recipient 0x4,
 * has-recipient 0x8) and requests a rebind. invalidateAll sets 0x10, which every input mask in
 * executeBindings contains, so it forces a full pass. executeBindings takes and clears the bits
 * under the object lock, recomputes only values whose inputs changed, records which conditional
 * branches were taken in bits 0x20 to 0x400, and writes only the view groups whose masks are hit.
 * The constructor maps the inflated hierarchy into an 80-slot array, hands the slots to the
 * parent's view fields and schedules the first full bind.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import app.support.LinkUtilsKt;
import app.support.ViewBinder;
import app.cart.model.CartModels;

/**
 * Extends the parent binding, which owns the view fields and the mItem, mIsCheckout,
 * mRecipientDetails and mHasRecipientDetails variables this class reads and writes.
 */
public class CartItemDetailsBinding extends ItemCardCartBinding {

    /**
     * A null value means the layout pulls in no included sub-layouts, so mapBindings only has to
     * resolve the root's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to array slots 35 to 79 for views that carry no binding expressions; the
     * static block at the end fills it before any constructor runs.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits guarded by this object's lock. Bits 0x1 to 0x10 mark changed inputs, and
     * higher bits are set only inside executeBindings while one pass runs.
     */
    private long mDirtyFlags;
    /**
     * Root view from slot 0, kept so its binding tag can be cleared. The parent exposes no field
     * for it.
     */
    private final ScrollView mboundView0;
    /**
     * Slot 29 container, held here because the parent has no field for it; its visibility follows
     * whether the item is a PMall product.
     */
    private final ConstraintLayout mboundView29;

    /**
     * Resolves all 80 views in one walk of the hierarchy, using sViewsWithIds for ID-only views,
     * before the private constructor unpacks the result.
     */
    public CartItemDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }

    private CartItemDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with the parent constructor's parameter order; a shifted
        // index would assign a view to the wrong field or throw ClassCastException.
        super(bindingComponent, root, 0, (Barrier) bindings[45], (ImageButton) bindings[44], (Button) bindings[55], (Button) bindings[73], (ImageButton) bindings[41], (ImageButton) bindings[43], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[74], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[40], (ConstraintLayout) bindings[68], (Group) bindings[1], (Group) bindings[2], (Guideline) bindings[36], (Guideline) bindings[37], (Guideline) bindings[38], (ImageView) bindings[62], (ImageView) bindings[72], (ImageView) bindings[75], (ImageView) bindings[67], (ImageView) bindings[3], (ImageView) bindings[58], (RecyclerView) bindings[16], (RecyclerView) bindings[79], (RecyclerView) bindings[53], (Space) bindings[64], (Space) bindings[39], (Space) bindings[59], (Space) bindings[66], (TextView) bindings[52], (TextView) bindings[22], (TextView) bindings[6], (TextView) bindings[24], (TextView) bindings[27], (TextView) bindings[63], (TextView) bindings[50], (TextView) bindings[49], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[28], (TextView) bindings[48], (TextView) bindings[47], (TextView) bindings[76], (TextView) bindings[34], (TextView) bindings[78], (TextView) bindings[35], (TextView) bindings[21], (TextView) bindings[77], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[42], (TextView) bindings[20], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[46], (Button) bindings[11], (TextView) bindings[4], (TextView) bindings[70], (TextView) bindings[71], (TextView) bindings[32], (TextView) bindings[31], (TextView) bindings[30], (View) bindings[57], (View) bindings[61], (View) bindings[69], (View) bindings[65], (View) bindings[60], (View) bindings[54], (View) bindings[33], (View) bindings[51], (View) bindings[56]);
        // Temporary value only; the invalidateAll call at the end overwrites the whole field with
        // 0x10.
        this.mDirtyFlags = -1L;
        // Clearing the tags that mapBindings used to locate bound views leaves them free for other
        // uses once the views are resolved.
        this.clDeliveryDate.setTag(null);
        this.constraintShippingDetails.setTag(null);
        this.constraintSubscription.setTag(null);
        this.groupAddons.setTag(null);
        this.groupEnterAddress.setTag(null);
        this.imageProduct.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView29 = (ConstraintLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.recyclerFlavors.setTag(null);
        this.textAddress.setTag(null);
        this.textBrand.setTag(null);
        this.textDeliveryDateHeader.setTag(null);
        this.textDeliveryDateRange.setTag(null);
        this.textErrorInvalidAddress.setTag(null);
        this.textFlavorsLabel.setTag(null);
        this.textFlexDeliveryDateMessage.setTag(null);
        this.textGiftMessageLabel.setTag(null);
        this.textName.setTag(null);
        this.textOutOfStock.setTag(null);
        this.textPersonalization.setTag(null);
        this.textPersonalizationEdit.setTag(null);
        this.textPersonalizationLabel.setTag(null);
        this.textPhone.setTag(null);
        this.textPmallShippingMethodHeader.setTag(null);
        this.textPrice.setTag(null);
        this.textPriceBreakdown.setTag(null);
        this.textSendingTo.setTag(null);
        this.textSendingToLabel.setTag(null);
        this.textSize.setTag(null);
        this.textSubscriptionTermsConditionDetails.setTag(null);
        this.textTitle.setTag(null);
        this.tvDescription1.setTag(null);
        this.tvPmallDeliveryDate.setTag(null);
        this.tvShippingMethod.setTag(null);
        this.viewDividerGiftMessage.setTag(null);
        // Registers this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Sets 0x10 and requests a rebind, so the first pass fills every view even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step: a setter that runs after this sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CartModels.CartItem2 item = this.mItem;
        Boolean isCheckoutValue = this.mIsCheckout;
        CartModels.Recipient recipientDetails = this.mRecipientDetails;
        // Derived on every pass, whatever the flags, because both the address text and the
        // invalid-address check use it.
        CartModels.AddressBookEntry recipientAddress = recipientDetails != null ? recipientDetails.getRecipientAddress() : null;
        Boolean hasRecipientDetailsValue = this.mHasRecipientDetails;
        // Mask 0x15 covers item, recipient and full refresh, since the invalid-address flag below
        // depends on both the item and the recipient.
        long itemDirty = dirtyFlags & 0x15L;
        String priceText = null;
        boolean showPMallDeliveryDate = false;
        boolean notPMallProduct = false;
        Spanned cartFlexMessage = null;
        String deliveryDateRange = null;
        boolean showPMallDescription = false;
        boolean checkIfAddressNotAdded = false;
        boolean editPersonalization = false;
        String pMallDeliveryMethod = null;
        boolean showProductExtraChargeLabel = false;
        String brandName = null;
        boolean notOutOfStock = false;
        String parentProductName = null;
        String pMallDeliveryDate = null;
        String image = null;
        String accessibilityPMallDeliveryDate = null;
        boolean hasSubscription = false;
        String personalizationDescription = null;
        String pMallDescription = null;
        boolean hasAddOns = false;
        boolean pMallProduct = false;
        boolean personalizationAsHtml = false;
        boolean outOfStock = false;
        String productExtraChargeLabel = null;
        boolean hasFlexMessage = false;
        String accessibilityDeliveryDateRange = null;
        boolean hasFlavorsSelected = false;
        boolean hasPersonalization = false;
        String productName = null;
        if (itemDirty != 0L) {
            // Mask 0x11: item-only values are skipped when only the recipient changed. With a null
            // item they keep their defaults, so the price formats 0.0 and every flag is false.
            if ((dirtyFlags & 0x11L) != 0L) {
                double productTotalPrice = 0.0;
                CartModels.CartProduct product = null;
                CartModels.FlexOption selectedFlexOption = null;
                Boolean pMallDisplayDeliveryDate = null;
                String deliveryDateMessage = null;
                if (item != null) {
                    editPersonalization = item.isEditPersonalization();
                    pMallDeliveryMethod = item.getPMallDeliveryMethod();
                    showProductExtraChargeLabel = item.isShowProductExtraChargeLabel();
                    brandName = item.getBrandName();
                    productTotalPrice = item.getProductTotalPrice(false);
                    product = item.getProduct();
                    pMallDeliveryDate = item.getDeliveryDate();
                    image = item.getImage();
                    hasFlavorsSelected = item.hasFlavorsSelected();
                    accessibilityPMallDeliveryDate = item.getAccessibilityDeliveryDate();
                    hasPersonalization = item.hasPersonalization();
                    hasSubscription = item.hasSubscription();
                    selectedFlexOption = item.getSelectedFlexOption();
                    pMallDisplayDeliveryDate = item.getPMallDisplayDeliveryDate();
                    personalizationDescription = item.getPersonalizationDescription();
                    deliveryDateMessage = item.getDeliveryDateMessage();
                    pMallDescription = item.getPMallDescription();
                    hasAddOns = item.hasAddOns();
                    pMallProduct = item.isPMallProduct();
                    // The personalization text is rendered as HTML exactly when isPMallProduct is
                    // true, the same value that drives pMallProduct.
                    personalizationAsHtml = item.isPMallProduct();
                    outOfStock = item.isOutOfStock();
                    productExtraChargeLabel = item.getProductExtraChargeLabel();
                }
                // Formats the total through a string resource template, passing the double as the
                // format argument.
                priceText = this.textPrice.getResources().getString(R.StringResources.template_price_plain, Double.valueOf(productTotalPrice));
                // safeUnbox turns a null Boolean into false, so a missing display flag hides the
                // PMall delivery date.
                showPMallDeliveryDate = ViewDataBinding.safeUnbox(pMallDisplayDeliveryDate);
                notPMallProduct = !pMallProduct;
                notOutOfStock = !outOfStock;
                String deliveryIndicator = null;
                if (product != null) {
                    productName = product.getProductName();
                    deliveryIndicator = product.getDeliveryIndicator();
                    parentProductName = product.getParentProductName();
                }
                if (selectedFlexOption != null) {
                    cartFlexMessage = selectedFlexOption.getCartFlexMessage();
                }
                boolean hidePMallDeliveryDate = !showPMallDeliveryDate;
                hasFlexMessage = cartFlexMessage != null;
                if (item != null) {
                    // Both delivery strings need the product's delivery indicator and the item's
                    // message, which is why they are built only after the product fields are read.
                    accessibilityDeliveryDateRange = item.getAccessibilityDeliveryDate(deliveryIndicator, deliveryDateMessage);
                    deliveryDateRange = item.getDeliveryDate(deliveryIndicator, deliveryDateMessage);
                }
                // The PMall description is shown exactly when the PMall delivery date is hidden.
                // For example, a null display flag gives date hidden and description shown.
                showPMallDescription = ViewDataBinding.safeUnbox(Boolean.valueOf(hidePMallDeliveryDate));
            }
            // Read under the wider 0x15 mask so a recipient-only change still re-evaluates the
            // invalid-address error.
            if (item != null) {
                checkIfAddressNotAdded = item.getCheckIfAddressNotAdded();
            }
            // Flags from 0x40 upwards mark which branch of a conditional binding has to be evaluated.
            if (itemDirty != 0L) {
                if (checkIfAddressNotAdded) {
                    // 0x400 is the only branch bit that enables the invalid-address check below.
                    // For 0x200, the false branch, no code reads it.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x1a: the enter-address and gift-message views depend on the checkout flag and on
        // the has-recipient flag.
        long checkoutDirty = dirtyFlags & 0x1aL;
        boolean isCheckout = false;
        if (checkoutDirty != 0L) {
            isCheckout = ViewDataBinding.safeUnbox(isCheckoutValue);
            if (checkoutDirty != 0L) {
                if (isCheckout) {
                    // 0x140 is 0x100 plus 0x40, and 0xa0 is 0x80 plus 0x20. Of these, only 0x100
                    // and 0x40 are read below, through the 0x140 mask.
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xa0L;
                }
            }
        }
        long recipientDirty = dirtyFlags & 0x14L;
        String fullAddress = null;
        String fullName = null;
        String formattedPhoneNumber = null;
        // A null address leaves all three strings null, so the name, address and phone views are
        // set to null text.
        if (recipientDirty != 0L && recipientAddress != null) {
            fullAddress = recipientAddress.getFullAddress();
            fullName = recipientAddress.getFullName();
            formattedPhoneNumber = recipientAddress.formattedPhoneNumber();
        }
        long hasRecipientDirty = dirtyFlags & 0x18L;
        boolean hasRecipientDetails = false;
        // Mask 0x18: recomputed when the has-recipient flag changes or on a full refresh.
        if (hasRecipientDirty != 0L) {
            hasRecipientDetails = ViewDataBinding.safeUnbox(hasRecipientDetailsValue);
        }
        boolean showInvalidAddressError = false;
        // A null address counts as unverified, so the error is wanted whenever the item says no
        // address was added and there is no verified address.
        if ((0x400L & dirtyFlags) != 0L) {
            showInvalidAddressError = !(recipientAddress != null ? recipientAddress.isVerified() : false);
        }
        boolean showEnterAddress = false;
        if ((dirtyFlags & 0x140L) != 0L) {
            // Unboxed again here because a checkout-only change (0x2) misses the 0x18 mask above.
            // For example, setIsCheckout(true) with mHasRecipientDetails true gives bits 0x142, so
            // this reads true and showEnterAddress becomes false.
            hasRecipientDetails = ViewDataBinding.safeUnbox(hasRecipientDetailsValue);
            if ((0x100L & dirtyFlags) != 0L) {
                showEnterAddress = !hasRecipientDetails;
            }
        }
        long giftMessageDirty = dirtyFlags & 0x1aL;
        boolean showGiftMessageLabel = false;
        if (giftMessageDirty != 0L) {
            // The gift-message label and divider show only during checkout with recipient details.
            // In the example above they become visible.
            showGiftMessageLabel = isCheckout ? hasRecipientDetails : false;
            if (!isCheckout) {
                showEnterAddress = false;
            }
        } else {
            // No checkout-related change in this pass, so the enter-address value is not used; the
            // write below is skipped under the same mask.
            showEnterAddress = false;
        }
        long invalidAddressDirty = dirtyFlags & 0x15L;
        // Clears any error computed above unless this pass touched item or recipient and the item
        // still reports the address as not added.
        if (invalidAddressDirty == 0L || !checkIfAddressNotAdded) {
            showInvalidAddressError = false;
        }
        // Item-driven views are written only when the item changed or on a full refresh, leaving
        // their last state in place otherwise.
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBinder.setVisible(this.clDeliveryDate, notPMallProduct);
            ViewBinder.setVisible(this.constraintSubscription, hasSubscription);
            ViewBinder.setVisible(this.groupAddons, hasAddOns);
            ViewBinder.setImageUrl(this.imageProduct, image, 0, false);
            ViewBinder.setVisible(this.mboundView29, pMallProduct);
            ViewBinder.setVisible(this.recyclerFlavors, hasFlavorsSelected);
            ViewBinder.setTextOrHide(this.textBrand, brandName);
            ViewBinder.setVisible(this.textDeliveryDateHeader, notPMallProduct);
            TextViewBindingAdapter.setText(this.textDeliveryDateRange, deliveryDateRange);
            ViewBinder.setVisible(this.textFlavorsLabel, hasFlavorsSelected);
            TextViewBindingAdapter.setText(this.textFlexDeliveryDateMessage, cartFlexMessage);
            ViewBinder.setVisible(this.textFlexDeliveryDateMessage, hasFlexMessage);
            ViewBinder.setVisible(this.textOutOfStock, outOfStock);
            ViewBinder.setVisible(this.textPersonalization, hasPersonalization);
            ViewBinder.setTextOrHtmlText(this.textPersonalization, personalizationDescription, personalizationAsHtml);
            ViewBinder.setVisible(this.textPersonalizationEdit, editPersonalization);
            ViewBinder.setVisible(this.textPersonalizationLabel, hasPersonalization);
            ViewBinder.setVisible(this.textPmallShippingMethodHeader, pMallProduct);
            ViewBinder.setVisible(this.textPrice, notOutOfStock);
            TextViewBindingAdapter.setText(this.textPrice, priceText);
            TextViewBindingAdapter.setText(this.textPriceBreakdown, productExtraChargeLabel);
            ViewBinder.setVisible(this.textPriceBreakdown, showProductExtraChargeLabel);
            ViewBinder.setVisibleBasedOnText(this.textSize, productName);
            ViewBinder.setHtmlText(this.textSize, productName);
            ViewBinder.setHtmlText(this.textTitle, parentProductName);
            TextViewBindingAdapter.setText(this.tvDescription1, pMallDescription);
            ViewBinder.setVisible(this.tvDescription1, showPMallDescription);
            TextViewBindingAdapter.setText(this.tvPmallDeliveryDate, pMallDeliveryDate);
            ViewBinder.setVisible(this.tvPmallDeliveryDate, showPMallDeliveryDate);
            TextViewBindingAdapter.setText(this.tvShippingMethod, pMallDeliveryMethod);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.textDeliveryDateRange.setContentDescription(accessibilityDeliveryDateRange);
                this.tvPmallDeliveryDate.setContentDescription(accessibilityPMallDeliveryDate);
            }
        }
        // Shipping details visibility follows only the has-recipient flag, with no checkout
        // condition.
        if (hasRecipientDirty != 0L) {
            ViewBinder.setVisible(this.constraintShippingDetails, hasRecipientDetails);
        }
        if (giftMessageDirty != 0L) {
            ViewBinder.setVisible(this.groupEnterAddress, showEnterAddress);
            ViewBinder.setVisible(this.textGiftMessageLabel, showGiftMessageLabel);
            ViewBinder.setVisible(this.viewDividerGiftMessage, showGiftMessageLabel);
        }
        if (recipientDirty != 0L) {
            TextViewBindingAdapter.setText(this.textAddress, fullAddress);
            TextViewBindingAdapter.setText(this.textName, fullName);
            TextViewBindingAdapter.setText(this.textPhone, formattedPhoneNumber);
        }
        // Bit 0x10 is set only by invalidateAll, so headings, the terms link text and its deep
        // link are applied on the first bind and on any full refresh, never on single-variable
        // changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBinder.setHeadingForAccessibility(this.textDeliveryDateHeader, true);
            ViewBinder.setHeadingForAccessibility(this.textGiftMessageLabel, true);
            ViewBinder.setHeadingForAccessibility(this.textPmallShippingMethodHeader, true);
            ViewBinder.setHeadingForAccessibility(this.textSendingTo, true);
            ViewBinder.setHeadingForAccessibility(this.textSendingToLabel, true);
            Button button = this.textSubscriptionTermsConditionDetails;
            // The link text comes from a string resource, read through the button's own resources.
            ViewBinder.setTextLink(button, button.getResources().getString(R.StringResources.subscription_terms_condition));
            ViewBinder.setDeepLink(this.textSubscriptionTermsConditionDetails, LinkUtilsKt.termsAndConditionsDeepLink(), null, null);
        }
        // Uses the same 0x15 mask as the error computation, so the error view is never written
        // with a value computed for another case.
        if (invalidAddressDirty != 0L) {
            ViewBinder.setVisible(this.textErrorInvalidAddress, showInvalidAddressError);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: any pending bits are replaced by the full-refresh bit, which every
        // input mask already covers.
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHasRecipientDetails(Boolean hasRecipientDetails) {
        this.mHasRecipientDetails = hasRecipientDetails;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.hasRecipientDetails);
        super.requestRebind();
    }

    @Override
    public void setIsCheckout(Boolean isCheckout) {
        this.mIsCheckout = isCheckout;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.isCheckout);
        super.requestRebind();
    }

    @Override
    public void setItem(CartModels.CartItem2 item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setRecipientDetails(CartModels.Recipient recipientDetails) {
        this.mRecipientDetails = recipientDetails;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.recipientDetails);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((CartModels.CartItem2) variable);
        } else if (BR.isCheckout == variableId) {
            setIsCheckout((Boolean) variable);
        } else if (BR.recipientDetails == variableId) {
            setRecipientDetails((CartModels.Recipient) variable);
        } else if (BR.hasRecipientDetails != variableId) {
            return false;
        } else {
            setHasRecipientDetails((Boolean) variable);
        }
        return true;
    }

    static {
        // Slots 35 to 79 follow the highest slot used by a bound view; together with slots 0 to 34
        // they fill the 80-slot array that mapBindings returns.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.Id.text_item_number, 35);
        sViewsWithIds.put(R.Id.guideline_left, 36);
        sViewsWithIds.put(R.Id.guideline_right, 37);
        sViewsWithIds.put(R.Id.guideline_top, 38);
        sViewsWithIds.put(R.Id.space_image, 39);
        sViewsWithIds.put(R.Id.container_quantity_selector, 40);
        sViewsWithIds.put(R.Id.button_minus_quantity, 41);
        sViewsWithIds.put(R.Id.text_quantity, 42);
        sViewsWithIds.put(R.Id.button_plus_quantity, 43);
        sViewsWithIds.put(R.Id.button_delete, 44);
        sViewsWithIds.put(R.Id.barrier, 45);
        sViewsWithIds.put(R.Id.text_subscription, 46);
        sViewsWithIds.put(R.Id.text_frequency_label, 47);
        sViewsWithIds.put(R.Id.text_frequency, 48);
        sViewsWithIds.put(R.Id.text_duration_label, 49);
        sViewsWithIds.put(R.Id.text_duration, 50);
        sViewsWithIds.put(R.Id.view_divider_item, 51);
        sViewsWithIds.put(R.Id.text_add_on, 52);
        sViewsWithIds.put(R.Id.recycler_product_addons, 53);
        sViewsWithIds.put(R.Id.view_divider_address, 54);
        sViewsWithIds.put(R.Id.button_enter_address, 55);
        sViewsWithIds.put(R.Id.view_divider_shipping_details, 56);
        sViewsWithIds.put(R.Id.view_background, 57);
        sViewsWithIds.put(R.Id.image_recipient_edit, 58);
        sViewsWithIds.put(R.Id.space_phone_bottom, 59);
        sViewsWithIds.put(R.Id.view_divider, 60);
        sViewsWithIds.put(R.Id.view_background_delivery_date, 61);
        sViewsWithIds.put(R.Id.image_date_edit, 62);
        sViewsWithIds.put(R.Id.text_delivery_date_title, 63);
        sViewsWithIds.put(R.Id.space_delivery_date_bottom, 64);
        sViewsWithIds.put(R.Id.view_background_pmall_delivery_date, 65);
        sViewsWithIds.put(R.Id.space_pmall_delivery_date_bottom, 66);
        sViewsWithIds.put(R.Id.image_pmall_date_edit, 67);
        sViewsWithIds.put(R.Id.delivery_time_layout, 68);
        sViewsWithIds.put(R.Id.view_background_delivery_time, 69);
        sViewsWithIds.put(R.Id.tv_delivery_time_label, 70);
        sViewsWithIds.put(R.Id.tv_delivery_time_value, 71);
        sViewsWithIds.put(R.Id.image_delivery_time_edit, 72);
        sViewsWithIds.put(R.Id.button_enter_gift_message, 73);
        sViewsWithIds.put(R.Id.constraint_gift_message, 74);
        sViewsWithIds.put(R.Id.image_gift_message_edit, 75);
        sViewsWithIds.put(R.Id.text_gift_message, 76);
        sViewsWithIds.put(R.Id.text_no_message, 77);
        sViewsWithIds.put(R.Id.text_gift_message_sender, 78);
        sViewsWithIds.put(R.Id.recycler_greeting_cards, 79);
    }
}
