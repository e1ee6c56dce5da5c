/*
 * Binds one cart item, a checkout flag, a recipient and a has-recipient flag onto a scrolling
 * quick-checkout card. Each setter stores its value, sets one dirty bit and asks for a rebind;
 * executeBindings later takes and clears those bits and updates only the view groups whose inputs
 * changed. The low bits are 0x1 item, 0x2 isCheckout, 0x4 recipient, 0x8 hasRecipientDetails and
 * 0x10 full refresh; bits 0x20 to 0x400 are added only inside a pass to record which branch of a
 * derived flag was taken. The constructor must finish with invalidateAll so that the first pass
 * fills every view.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;
import app.cart.model.CartModels;
import app.support.ViewBinder;

public class CheckoutItemBindingImpl extends ItemCardCartQuickCheckoutBinding  {

    /**
     * No layouts are included into this one, so mapBindings gets null and has no included bindings
     * to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 32 to 64 of the bindings array: these views are found by id only and
     * no expression in executeBindings writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 32);
        sViewsWithIds.put(R.id.guideline_left, 33);
        sViewsWithIds.put(R.id.guideline_right, 34);
        sViewsWithIds.put(R.id.guideline_top, 35);
        sViewsWithIds.put(R.id.space_image, 36);
        sViewsWithIds.put(R.id.barrier, 37);
        sViewsWithIds.put(R.id.view_divider_address, 38);
        sViewsWithIds.put(R.id.btn_quick_checkout_add_address, 39);
        sViewsWithIds.put(R.id.view_divider_shipping_details, 40);
        sViewsWithIds.put(R.id.view_background, 41);
        sViewsWithIds.put(R.id.image_recipient_edit, 42);
        sViewsWithIds.put(R.id.space_phone_bottom, 43);
        sViewsWithIds.put(R.id.view_divider, 44);
        sViewsWithIds.put(R.id.view_background_delivery_date, 45);
        sViewsWithIds.put(R.id.image_date_edit, 46);
        sViewsWithIds.put(R.id.text_delivery_date_title, 47);
        sViewsWithIds.put(R.id.space_delivery_date_bottom, 48);
        sViewsWithIds.put(R.id.view_background_pmall_delivery_date, 49);
        sViewsWithIds.put(R.id.space_pmall_delivery_date_bottom, 50);
        sViewsWithIds.put(R.id.image_pmall_date_edit, 51);
        sViewsWithIds.put(R.id.delivery_time_layout, 52);
        sViewsWithIds.put(R.id.view_background_delivery_time, 53);
        sViewsWithIds.put(R.id.tv_delivery_time_label, 54);
        sViewsWithIds.put(R.id.tv_delivery_time_value, 55);
        sViewsWithIds.put(R.id.image_delivery_time_edit, 56);
        sViewsWithIds.put(R.id.cl_quick_checkout_gift_message, 57);
        sViewsWithIds.put(R.id.image_quick_checkout_gift_message_edit, 58);
        sViewsWithIds.put(R.id.text_quick_checkout_no_message, 59);
        sViewsWithIds.put(R.id.constraint_gift_message, 60);
        sViewsWithIds.put(R.id.image_gift_message_edit, 61);
        sViewsWithIds.put(R.id.text_gift_message, 62);
        sViewsWithIds.put(R.id.text_no_message, 63);
        sViewsWithIds.put(R.id.text_gift_message_sender, 64);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound view with no generated field in the superclass, kept here so executeBindings can show
     * it only for PMall products.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView26;

    public CheckoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds all 65 views (slots 0 to 64) under root in one walk; slots below 32 come from the
        // bound views' layout tags and the rest come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands each slot to the superclass fields; the casts
     * must follow the superclass constructor's parameter order, or a wrong view type fails with
     * ClassCastException here.
     */
    private CheckoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root says no observable fields are watched locally, which is why
        // onFieldChange never needs to react.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , (android.widget.Button) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Space) bindings[48]
            , (android.widget.Space) bindings[36]
            , (android.widget.Space) bindings[43]
            , (android.widget.Space) bindings[50]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[40]
            );
        // Clears the layout tags that mapBindings used to find bound views, so the tags no longer
        // hold binding markers after the views are mapped.
        this.clDeliveryDate.setTag(null);
        this.constraintShippingDetails.setTag(null);
        this.groupEnterGiftMessage.setTag(null);
        this.imageProduct.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView26 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[26];
        this.mboundView26.setTag(null);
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
        this.textTitle.setTag(null);
        this.tvDescription1.setTag(null);
        this.tvPmallDeliveryDate.setTag(null);
        this.tvShippingMethod.setTag(null);
        this.viewDividerGiftMessage.setTag(null);
        // Links root to this binding so the binding can later be looked up from its root view.
        setRootTag(root);
        // Without this the dirty bits would stay all ones from their initial value, but nothing
        // would schedule a pass; invalidateAll sets the full-refresh bit and requests the first
        // bind.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in, which drops any pending variable bits; this costs
     * nothing because 0x10 is part of every mask in executeBindings, so a full pass rebinds every
     * group anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the all-ones value the field starts
     * with before invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generated variable id to its typed setter and returns false for ids this layout
     * does not declare; a value of the wrong type fails at the cast with ClassCastException
     * instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CartModels.CartItem2) variable);
        }
        else if (BR.isCheckout == variableId) {
            setIsCheckout((java.lang.Boolean) variable);
        }
        else if (BR.recipientDetails == variableId) {
            setRecipientDetails((CartModels.Recipient) variable);
        }
        else if (BR.hasRecipientDetails == variableId) {
            setHasRecipientDetails((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field first and then sets bit 0x1 under the lock, so a pass that starts after the
     * bit is visible reads the new item; notifyPropertyChanged lets listeners on this binding see
     * the change before the rebind runs.
     */
    @Override
    public void setItem(CartModels.CartItem2 Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Same pattern as setItem with bit 0x2; a null value is allowed and is read as false at bind
     * time through safeUnbox.
     */
    @Override
    public void setIsCheckout(java.lang.Boolean IsCheckout) {
        this.mIsCheckout = IsCheckout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCheckout);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x4; it marks the recipient's text fields and the invalid-address
     * check for recomputation.
     */
    @Override
    public void setRecipientDetails(CartModels.Recipient RecipientDetails) {
        this.mRecipientDetails = RecipientDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recipientDetails);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x8; the value drives the shipping-details block and, during checkout,
     * the choice between the gift-message label and the enter-message group.
     */
    @Override
    public void setHasRecipientDetails(java.lang.Boolean HasRecipientDetails) {
        this.mHasRecipientDetails = HasRecipientDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasRecipientDetails);
        super.requestRebind();
    }

    /**
     * None of the four variables is an observable that this binding subscribes to, so no field
     * change can ever dirty it here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs all pending view updates in one pass; it reads the variables without the lock, so each
     * section relies only on the snapshot of dirty bits taken below.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits together under the lock means a setter that runs during the
        // pass sets a fresh bit and causes another pass, instead of having its change cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartModels.CartItem2 item = mItem;
        java.lang.Boolean isCheckout = mIsCheckout;
        CartModels.Recipient recipientDetails = mRecipientDetails;
        // The address is read on every pass, even when only the item changed, because both the
        // recipient text section and the invalid-address check use it.
        CartModels.AddressBookEntry recipientAddress = recipientDetails != null ? recipientDetails.getRecipientAddress() : null;
        java.lang.Boolean hasRecipientDetails = mHasRecipientDetails;
        // 0x15 joins item, recipient and full refresh, which are the inputs that can change
        // checkIfAddressNotAdded and the invalid-address error.
        long itemOrRecipientFlags = dirtyFlags & 0x15L;
        String priceText;
        boolean displayPMallDeliveryDate;
        boolean notPMallProduct;
        Spanned cartFlexMessage;
        String deliveryDate;
        boolean showPMallDescription;
        boolean checkIfAddressNotAdded;
        boolean editPersonalization;
        String pMallDeliveryMethod;
        boolean showProductExtraChargeLabel;
        String brandName;
        boolean notOutOfStock;
        String parentProductName;
        String pMallDeliveryDate;
        String image;
        String pMallAccessibilityDeliveryDate;
        String personalizationDescription;
        String pMallDescription;
        boolean pMallProduct;
        boolean outOfStock;
        String productExtraChargeLabel;
        boolean hasFlexMessage;
        String accessibilityDeliveryDate;
        boolean pMallProductVisible;
        boolean hasFlavorsSelected;
        boolean hasPersonalization;
        String productName;
        if (itemOrRecipientFlags != 0L) {
            // Item-derived values are recomputed only when the item or a full refresh is dirty; if
            // only the recipient changed, the else branch leaves them at defaults and the item
            // views are skipped later because they sit under the same 0x11 test.
            if ((dirtyFlags & 0x11L) != 0L) {
                double productTotalPrice;
                CartModels.CartProduct product;
                CartModels.FlexOption selectedFlexOption;
                java.lang.Boolean pMallDisplayDeliveryDate;
                String deliveryDateMessage;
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
                    pMallAccessibilityDeliveryDate = item.getAccessibilityDeliveryDate();
                    hasPersonalization = item.hasPersonalization();
                    selectedFlexOption = item.getSelectedFlexOption();
                    pMallDisplayDeliveryDate = item.getPMallDisplayDeliveryDate();
                    personalizationDescription = item.getPersonalizationDescription();
                    deliveryDateMessage = item.getDeliveryDateMessage();
                    pMallDescription = item.getPMallDescription();
                    pMallProductVisible = item.isPMallProduct();
                    pMallProduct = item.isPMallProduct();
                    outOfStock = item.isOutOfStock();
                    productExtraChargeLabel = item.getProductExtraChargeLabel();
                } else {
                    productTotalPrice = 0.0;
                    editPersonalization = false;
                    showProductExtraChargeLabel = false;
                    hasFlavorsSelected = false;
                    hasPersonalization = false;
                    pMallProductVisible = false;
                    pMallProduct = false;
                    outOfStock = false;
                    deliveryDateMessage = null;
                    pMallDeliveryMethod = null;
                    brandName = null;
                    product = null;
                    pMallDeliveryDate = null;
                    image = null;
                    pMallAccessibilityDeliveryDate = null;
                    selectedFlexOption = null;
                    pMallDisplayDeliveryDate = null;
                    personalizationDescription = null;
                    pMallDescription = null;
                    productExtraChargeLabel = null;
                }
                // Formats the total through a string resource with the number boxed as a Double;
                // because it is looked up from textPrice's resources, it follows that view's
                // locale and configuration.
                priceText = textPrice.getResources().getString(R.string.template_price_plain, Double.valueOf(productTotalPrice));
                // safeUnbox turns a null Boolean into false, so an item that does not report a
                // PMall display flag hides the PMall date.
                displayPMallDeliveryDate = ViewDataBinding.safeUnbox(pMallDisplayDeliveryDate);
                notPMallProduct = !pMallProductVisible;
                notOutOfStock = !outOfStock;
                String deliveryIndicator;
                // The product can be null even when the item is not; its names and delivery
                // indicator then become null, and the title and size views get null text.
                if (product != null) {
                    productName = product.getProductName();
                    deliveryIndicator = product.getDeliveryIndicator();
                    parentProductName = product.getParentProductName();
                } else {
                    deliveryIndicator = null;
                    parentProductName = null;
                    productName = null;
                }
                if (selectedFlexOption != null) {
                    cartFlexMessage = selectedFlexOption.getCartFlexMessage();
                } else {
                    cartFlexMessage = null;
                }
                boolean hidePMallDeliveryDate = !displayPMallDeliveryDate;
                // The flex message view is shown only when the selected flex option exists and
                // returns a non-null message; an empty Spanned still counts as present.
                hasFlexMessage = cartFlexMessage != null;
                if (item != null) {
                    // Both delivery strings come from the item using the product's indicator and
                    // the item's date message; with a null product they are asked with a null
                    // indicator, not skipped.
                    accessibilityDeliveryDate = item.getAccessibilityDeliveryDate(deliveryIndicator, deliveryDateMessage);
                    deliveryDate = item.getDeliveryDate(deliveryIndicator, deliveryDateMessage);
                } else {
                    deliveryDate = null;
                    accessibilityDeliveryDate = null;
                }
                // The PMall description is the opposite of the PMall date: if
                // pMallDisplayDeliveryDate is true the date shows and the description hides, and
                // false or null does the reverse.
                showPMallDescription = ViewDataBinding.safeUnbox(Boolean.valueOf(hidePMallDeliveryDate));
            } else {
                deliveryDate = null;
                cartFlexMessage = null;
                priceText = null;
                showPMallDescription = false;
                displayPMallDeliveryDate = false;
                notPMallProduct = false;
                editPersonalization = false;
                pMallDeliveryMethod = null;
                showProductExtraChargeLabel = false;
                brandName = null;
                notOutOfStock = false;
                parentProductName = null;
                pMallDeliveryDate = null;
                image = null;
                hasFlavorsSelected = false;
                pMallAccessibilityDeliveryDate = null;
                hasPersonalization = false;
                productName = null;
                personalizationDescription = null;
                pMallDescription = null;
                pMallProductVisible = false;
                pMallProduct = false;
                outOfStock = false;
                productExtraChargeLabel = null;
                hasFlexMessage = false;
                accessibilityDeliveryDate = null;
            }
            // Read again outside the 0x11 branch because a recipient-only change (bit 0x4) must
            // still re-evaluate the address error, which depends on this item flag.
            if (item != null) {
                checkIfAddressNotAdded = item.getCheckIfAddressNotAdded();
            } else {
                checkIfAddressNotAdded = false;
            }
            // Records the branch in the local bits: 0x400 means the address check applies, 0x200
            // means it does not; only 0x400 is tested later, when it decides whether isVerified is
            // read.
            if (itemOrRecipientFlags != 0L) {
                if (checkIfAddressNotAdded) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            checkIfAddressNotAdded = false;
            deliveryDate = null;
            cartFlexMessage = null;
            priceText = null;
            showPMallDescription = false;
            editPersonalization = false;
            displayPMallDeliveryDate = false;
            notPMallProduct = false;
            pMallDeliveryMethod = null;
            showProductExtraChargeLabel = false;
            brandName = null;
            notOutOfStock = false;
            parentProductName = null;
            pMallDeliveryDate = null;
            image = null;
            hasFlavorsSelected = false;
            pMallAccessibilityDeliveryDate = null;
            hasPersonalization = false;
            productName = null;
            personalizationDescription = null;
            pMallDescription = null;
            pMallProductVisible = false;
            pMallProduct = false;
            outOfStock = false;
            productExtraChargeLabel = null;
            hasFlexMessage = false;
            accessibilityDeliveryDate = null;
        }
        // 0x1a joins isCheckout, hasRecipientDetails and full refresh; the gift-message views
        // depend on exactly these inputs.
        long checkoutFlags = dirtyFlags & 0x1aL;
        boolean isCheckoutValue;
        if (checkoutFlags != 0L) {
            isCheckoutValue = ViewDataBinding.safeUnbox(isCheckout);
            if (checkoutFlags != 0L) {
                // 0x140 marks checkout mode and 0xa0 marks non-checkout; for example, isCheckout
                // true with hasRecipientDetails false later yields 0x140, so the enter-message
                // group shows.
                if (isCheckoutValue) {
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xa0L;
                }
            }
        } else {
            isCheckoutValue = false;
        }
        // 0x14 joins recipient and full refresh; a null recipient or address falls through to the
        // else branch and clears the name, address and phone texts.
        long recipientFlags = dirtyFlags & 0x14L;
        String fullAddress;
        String fullName;
        String phoneNumber;
        if (recipientFlags != 0L && recipientAddress != null) {
            fullAddress = recipientAddress.getFullAddress();
            fullName = recipientAddress.getFullName();
            phoneNumber = recipientAddress.formattedPhoneNumber();
        } else {
            fullAddress = null;
            fullName = null;
            phoneNumber = null;
        }
        // 0x18 joins hasRecipientDetails and full refresh; outside those cases the local value
        // stays false and the shipping-details block is not touched.
        long hasRecipientFlags = dirtyFlags & 0x18L;
        boolean hasRecipientDetailsValue;
        if (hasRecipientFlags != 0L) {
            hasRecipientDetailsValue = ViewDataBinding.safeUnbox(hasRecipientDetails);
        } else {
            hasRecipientDetailsValue = false;
        }
        boolean showInvalidAddressError;
        // Bit 0x400 is set only when the item asks for the address check; a null address counts as
        // unverified, so here the error is shown when no address exists.
        if ((dirtyFlags & 0x400L) != 0L) {
            showInvalidAddressError = !(recipientAddress != null ? recipientAddress.isVerified() : false);
        } else {
            showInvalidAddressError = false;
        }
        boolean showEnterGiftMessage;
        // Re-reads hasRecipientDetails because a change to only isCheckout (bit 0x2) leaves 0x18
        // clear and the value above at false; without this, entering checkout would show the
        // enter-message group even when details exist.
        if ((dirtyFlags & 0x140L) != 0L) {
            hasRecipientDetailsValue = ViewDataBinding.safeUnbox(hasRecipientDetails);
            // Bit 0x100 is always set together with 0x40, so this test has the same result as the
            // outer one, and inside it the group shows only when no recipient details are present.
            if ((dirtyFlags & 0x100L) != 0L) {
                showEnterGiftMessage = !hasRecipientDetailsValue;
            } else {
                showEnterGiftMessage = false;
            }
        } else {
            showEnterGiftMessage = false;
        }
        long giftMessageFlags = dirtyFlags & 0x1aL;
        boolean showGiftMessageLabel;
        // Outside checkout both gift views are hidden; in checkout the label follows
        // hasRecipientDetails and the enter-message group follows its opposite, so at most one of
        // them is visible.
        if (giftMessageFlags != 0L) {
            showGiftMessageLabel = isCheckoutValue ? hasRecipientDetailsValue : false;
            if (!isCheckoutValue) {
                showEnterGiftMessage = false;
            }
        } else {
            showGiftMessageLabel = false;
            showEnterGiftMessage = false;
        }
        long addressErrorFlags = dirtyFlags & 0x15L;
        // Clears the error unless an address-related input changed and the item requests the
        // check; this also resets any stale value when the 0x400 branch was not taken.
        if (addressErrorFlags == 0L || !checkIfAddressNotAdded) {
            showInvalidAddressError = false;
        }
        // Every item-driven view is written in one block under the same mask that guarded their
        // computation, so no view is written from the default values of a skipped branch.
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBinder.setVisible(this.clDeliveryDate, notPMallProduct);
            ViewBinder.setImageUrl(this.imageProduct, image, 0, false);
            ViewBinder.setVisible(this.mboundView26, pMallProductVisible);
            ViewBinder.setVisible(this.recyclerFlavors, hasFlavorsSelected);
            ViewBinder.setTextOrHide(this.textBrand, brandName);
            ViewBinder.setVisible(this.textDeliveryDateHeader, notPMallProduct);
            TextViewBindingAdapter.setText(this.textDeliveryDateRange, deliveryDate);
            ViewBinder.setVisible(this.textFlavorsLabel, hasFlavorsSelected);
            TextViewBindingAdapter.setText(this.textFlexDeliveryDateMessage, cartFlexMessage);
            ViewBinder.setVisible(this.textFlexDeliveryDateMessage, hasFlexMessage);
            ViewBinder.setVisible(this.textOutOfStock, outOfStock);
            ViewBinder.setVisible(this.textPersonalization, hasPersonalization);
            ViewBinder.setTextOrHtmlText(this.textPersonalization, personalizationDescription, pMallProduct);
            ViewBinder.setVisible(this.textPersonalizationEdit, editPersonalization);
            ViewBinder.setVisible(this.textPersonalizationLabel, hasPersonalization);
            ViewBinder.setVisible(this.textPmallShippingMethodHeader, pMallProductVisible);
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
            ViewBinder.setVisible(this.tvPmallDeliveryDate, displayPMallDeliveryDate);
            TextViewBindingAdapter.setText(this.tvShippingMethod, pMallDeliveryMethod);
            // setContentDescription exists only from platform API level 4, so the accessibility
            // strings are set only on builds at that level or above.
            if (getBuildSdkInt() >= 4) {
                this.textDeliveryDateRange.setContentDescription(accessibilityDeliveryDate);
                this.tvPmallDeliveryDate.setContentDescription(pMallAccessibilityDeliveryDate);
            }
        }
        // Uses the mask saved before the pass added any bits, so this block follows only a
        // hasRecipientDetails change or a full refresh.
        if (hasRecipientFlags != 0L) {
            ViewBinder.setVisible(this.constraintShippingDetails, hasRecipientDetailsValue);
        }
        // Uses the same inputs as the gift-flag computation above, so the group, label and divider
        // are always written together and agree.
        if (giftMessageFlags != 0L) {
            ViewBinder.setVisible(this.groupEnterGiftMessage, showEnterGiftMessage);
            ViewBinder.setVisible(this.textGiftMessageLabel, showGiftMessageLabel);
            ViewBinder.setVisible(this.viewDividerGiftMessage, showGiftMessageLabel);
        }
        // Written even when the values are null, so removing the recipient clears the three texts
        // instead of leaving old details visible.
        if (recipientFlags != 0L) {
            TextViewBindingAdapter.setText(this.textAddress, fullAddress);
            TextViewBindingAdapter.setText(this.textName, fullName);
            TextViewBindingAdapter.setText(this.textPhone, phoneNumber);
        }
        // Heading roles never depend on a variable, so they are set only on a full refresh, which
        // is the first pass after construction and any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBinder.setHeadingForAccessibility(this.textDeliveryDateHeader, true);
            ViewBinder.setHeadingForAccessibility(this.textGiftMessageLabel, true);
            ViewBinder.setHeadingForAccessibility(this.textPmallShippingMethodHeader, true);
            ViewBinder.setHeadingForAccessibility(this.textSendingTo, true);
            ViewBinder.setHeadingForAccessibility(this.textSendingToLabel, true);
        }
        // The error view is written whenever the item, the recipient or a full refresh changed,
        // including when the result is false, so an error that was shown before is hidden once its
        // condition no longer holds.
        if (addressErrorFlags != 0L) {
            ViewBinder.setVisible(this.textErrorInvalidAddress, showInvalidAddressError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
