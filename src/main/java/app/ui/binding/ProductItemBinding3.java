/*
 * Binds a flattened product card to three variables: a passport-eligibility feature flag, a
 * ProductContent and a CampaignDetail. Each setter records its own dirty bit and requests a
 * rebind. executeBindings snapshots the bits under the lock and reads from content only the fields
 * the changed bits require. It then derives visibility, background and clickability values and
 * pushes them into the card's views through ViewBinder and other adapters. The passport badge
 * depends on both the flag and the content, the deep link on content and campaign data, and the
 * other bound views on content alone. Nothing is observed, so changes inside the content object
 * show only after a variable is set again or the binding is invalidated.
 */
package app.ui.binding;

import adapters.CheckedClickBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.AppFlavor;
import app.support.ViewBinder;
import app.tint.TintHelper;

public class ProductItemBinding3 extends ProductCardFlattenedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen views are found through binding tags alone, since no id map is given.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView9;

    /**
     * Bits: 0x1 flag, 0x2 content, 0x4 experimentData, 0x8 full invalidate; higher bits are added
     * only to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: content is read as a plain object and never observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The tags used to locate views are cleared once each view is held in a field.
        this.imageProduct.setTag(null);
        this.ivPassportEligibleProduct.setTag(null);
        this.layoutProduct.setTag(null);
        this.llAddToCart.setTag(null);
        this.llProductExtraChargeLabel.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textBrand.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit is in the 0xb, 0xe and 0xa masks and alone gates mboundView6, so a
                // full invalidate rebinds every view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids outside the three variables are reported back as not set.
        if (BR.flagPassportEligibleRubrics == variableId) {
            setFlagPassportEligibleRubrics((java.lang.Boolean) variable);
        }
        else if (BR.content == variableId) {
            setContent((app.cart.model.ProductContent) variable);
        }
        else if (BR.experimentData == variableId) {
            setExperimentData((app.campaign.models.CampaignDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlagPassportEligibleRubrics(java.lang.Boolean FlagPassportEligibleRubrics) {
        this.mFlagPassportEligibleRubrics = FlagPassportEligibleRubrics;
        synchronized(this) {
            // The flag bit feeds only the 0xb mask, so a new flag rebinds just the passport badge.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flagPassportEligibleRubrics);
        super.requestRebind();
    }
    @Override
    public void setContent(app.cart.model.ProductContent Content) {
        this.mContent = Content;
        synchronized(this) {
            // Content's bit is in the 0xb, 0xe and 0xa masks, so a new content rebinds every view
            // except mboundView6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setExperimentData(app.campaign.models.CampaignDetail ExperimentData) {
        this.mExperimentData = ExperimentData;
        synchronized(this) {
            // The campaign bit appears only in 0xe, so a new value re-reads the deep link and
            // redoes the layout's deep-link binding without touching the rest.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.experimentData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is ever registered.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setter that runs during binding
            // keep its bit for the next pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable addToCartBackground = null;
        java.lang.Boolean flagPassportEligibleRubrics = mFlagPassportEligibleRubrics;
        app.cart.model.ProductContent content = mContent;
        android.text.SpannedString contentPriceCartLabel = null;
        boolean ContentIndicatorsIsNew = false;
        app.cart.model.IndicatorFlags contentIndicators = null;
        java.lang.String contentItemType = null;
        app.campaign.models.CampaignDetail experimentData = mExperimentData;
        app.cart.model.SkuPricing contentSkuPricingProductSkuDynamicPriceDetail = null;
        java.lang.String contentImageUrl = null;
        java.lang.String contentSkuPricingProductExtraChargeLabel = null;
        boolean contentIsAddedToCart = false;
        boolean contentHasItemAvailable = false;
        app.cart.model.ProductDeliveryType contentSkuPricingProductDeliveryType = null;
        app.pricing.dynamic.SkuDynamicPriceDetail contentSkuPricing = null;
        java.lang.String contentSubtitle = null;
        boolean contentItemTypeIsWrapup = false;
        boolean contentIsAddedToCartViewGONEViewVISIBLE = false;
        boolean contentSkuPricingShowExtraChargeLine = false;
        java.lang.Boolean contentIsPassportEligible = null;
        boolean contentIsPassportEligibleUnboxed = false;
        boolean flagPassportEligibleRubricsUnboxed = false;
        boolean contentIndicatorsSameDay = false;
        java.lang.String contentIndicatorsProductBrandDisplayName = null;
        boolean flagPassportEligibleRubricsContentIsPassportEligible = false;
        app.cart.model.Brand contentIndicatorsProductBrand = null;
        boolean contentHasItemAvailableViewGONEViewVISIBLE = false;
        java.lang.String contentTitle = null;
        java.lang.String contentDeepLink = null;

        // safeUnbox maps a null flag to false, so an unset flag counts as off for the passport
        // badge.
        if ((dirtyFlags & 0xbL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(flagPassportEligibleRubrics)
                flagPassportEligibleRubricsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(flagPassportEligibleRubrics);
            if((dirtyFlags & 0xbL) != 0) {
                // 0x200 marks that content.isPassportEligible has to be read
                if(flagPassportEligibleRubricsUnboxed) {
                        // The flag picks which branch of the badge condition is live. When it is
                        // true, 0x200 is set and content.isPassportEligible is read further down.
                        // Otherwise 0x100 is set, that read is skipped and the badge value stays
                        // false.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {


            // Content fields are read only when content or a full invalidate is dirty; a change to
            // experimentData alone skips straight to the deep-link read.
            if ((dirtyFlags & 0xaL) != 0) {

                // With null content every local keeps its default of null or false; the price
                // label template string is taken from mboundView10's resources.
                if (content != null) {
                    // read content.priceLabel(getRoot().getContext(), mboundView10.getResources().getString(R.string.template_price_plain))
                    contentPriceCartLabel = content.priceLabel(getRoot().getContext(), mboundView10.getResources().getString(R.string.template_price_plain));
                    // read content.indicators
                    contentIndicators = content.getIndicators();
                    // read content.itemType
                    contentItemType = content.getItemType();
                    // read content.skuDynamicPriceDetail
                    contentSkuPricing = content.getSkuDynamicPriceDetail();
                    // read content.imageUrl
                    contentImageUrl = content.getImageUrl();
                    // read content.productDeliveryType
                    contentSkuPricingProductDeliveryType = content.getProductDeliveryType();
                    // read content.isAddedToCart
                    contentIsAddedToCart = content.isAddedToCart();
                    // read content.hasItemAvailable()
                    contentHasItemAvailable = content.hasItemAvailable();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(contentIsAddedToCart) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(contentHasItemAvailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Indicator and pricing lookups sit behind their own null checks. A missing
                // indicators or skuDynamicPriceDetail object passes false for the new, same-day
                // and extra-charge visibility, and null for the brand and extra-charge text.
                if(contentIndicators != null) {
                    // read content.indicators.isNew()
                    ContentIndicatorsIsNew = contentIndicators.isNew();
                    // read content.indicators.isSameDay()
                    contentIndicatorsSameDay = contentIndicators.isSameDay();
                    // read content.indicators.productBrand
                    contentIndicatorsProductBrand = contentIndicators.getProductBrand();
                }

                if(contentSkuPricing != null) {
                    // read content.skuDynamicPriceDetail.productSkuDynamicPriceDetail
                    contentSkuPricingProductSkuDynamicPriceDetail = contentSkuPricing.getProductSkuDynamicPriceDetail();
                    // read content.skuDynamicPriceDetail.productExtraChargeLabel
                    contentSkuPricingProductExtraChargeLabel = contentSkuPricing.getProductExtraChargeLabel();
                    // read content.skuDynamicPriceDetail.showExtraChargeLine
                    contentSkuPricingShowExtraChargeLine = contentSkuPricing.isShowExtraChargeLine();
                }


                    // read content.isAddedToCart ? @drawable/border_light_gray : @drawable/bg_black
                    addToCartBackground = TintHelper.loadDrawable(llAddToCart.getContext(), contentIsAddedToCart ? R.drawable.border_light_gray : R.drawable.bg_black);
                    // read !content.isAddedToCart
                    contentIsAddedToCartViewGONEViewVISIBLE = !contentIsAddedToCart;
                    // read content.hasItemAvailable() && !AppFlavor.isFlowersApp()
                    contentHasItemAvailableViewGONEViewVISIBLE = contentHasItemAvailable && !AppFlavor.isFlowersApp();

                // The brand display name is reached only through indicators and then productBrand;
                // either being null leaves it null for setTextOrHide.
                if(contentIndicatorsProductBrand != null) {
                    // read content.indicators.productBrand.displayName
                    contentIndicatorsProductBrandDisplayName = contentIndicatorsProductBrand.getDisplayName();
                }
            }

            // Reached for any 0xe bit, so the deep link is refreshed from the current content even
            // when only experimentData changed.
            if(content != null) {
                // read content.deepLink
                contentDeepLink = content.getDeepLink();
            }
        }
        // Objects.equals makes a null item type compare unequal rather than throw, so
        // llAddToCart's visibility gets false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read content.itemType == ItemCategory.WRAPUP.getLineItemType()
            contentItemTypeIsWrapup = java.util.Objects.equals(contentItemType, app.cart.model.ItemCategory.WRAPUP.getLineItemType());
        }
        // Set only when the flag was true; then a null content or a null isPassportEligible
        // unboxes to false.
        if ((dirtyFlags & 0x200L) != 0) {

                if(content != null) {
                    // read content.isPassportEligible
                    contentIsPassportEligible = content.isPassportEligible();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(content.isPassportEligible)
                contentIsPassportEligibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(contentIsPassportEligible);
        }
        // Example: a true flag with isPassportEligible TRUE gives true. A true flag with a null
        // eligibility gives false. A false flag gives false without reading content at all.
        if ((0xbL & dirtyFlags) != 0) {

                // read safeUnbox(flagPassportEligibleRubrics) ? safeUnbox(content.isPassportEligible) : false
                flagPassportEligibleRubricsContentIsPassportEligible = flagPassportEligibleRubricsUnboxed ? contentIsPassportEligibleUnboxed : false;
        }
        if ((0xaL & dirtyFlags) != 0) {

            // All content-only views update together here. For an item already in the cart
            // (isAddedToCart true), llAddToCart loads border_light_gray and is made not clickable,
            // with false for mboundView12 and true for mboundView13. For an item not in the cart
            // it loads bg_black and stays clickable.
            ViewBinder.setImageUrl(this.imageProduct, contentImageUrl, 0, false);
            ViewBinder.setVisible(this.llAddToCart, contentItemTypeIsWrapup);
            CheckedClickBindingAdapter.setBackground(this.llAddToCart, addToCartBackground);
            // With null content isAddedToCart is false, so the add-to-cart layout still gets
            // bg_black and is made clickable.
            this.llAddToCart.setClickable(contentIsAddedToCartViewGONEViewVISIBLE);
            ViewBinder.setVisible(this.llProductExtraChargeLabel, contentSkuPricingShowExtraChargeLine);
            ViewBinder.setTextLink(this.llProductExtraChargeLabel, contentSkuPricingProductExtraChargeLabel);
            ViewBinder.setNavigateToPriceBreakDownOnClick(this.llProductExtraChargeLabel, contentSkuPricingProductDeliveryType, contentSkuPricingProductSkuDynamicPriceDetail);
            TextViewBindingAdapter.setText(this.mboundView10, contentPriceCartLabel);
            ViewBinder.setVisible(this.mboundView12, contentIsAddedToCartViewGONEViewVISIBLE);
            ViewBinder.setVisible(this.mboundView13, contentIsAddedToCart);
            ViewBinder.setVisible(this.mboundView3, ContentIndicatorsIsNew);
            // mboundView4 gets true only when an item is available and AppFlavor.isFlowersApp() is
            // false.
            ViewBinder.setVisible(this.mboundView4, contentHasItemAvailableViewGONEViewVISIBLE);
            ViewBinder.setVisible(this.mboundView7, contentIndicatorsSameDay);
            ViewBinder.setBrandText(this.mboundView9, contentSubtitle);
            ViewBinder.setTextOrHide(this.textBrand, contentIndicatorsProductBrandDisplayName);
            ViewBinder.setMarkDownTextOrHide(this.tvProductName, contentTitle);
        }
        if ((0xbL & dirtyFlags) != 0) {

            // Runs for flag, content or invalidate changes, using the value combined above.
            ViewBinder.setVisible(this.ivPassportEligibleProduct, flagPassportEligibleRubricsContentIsPassportEligible);
        }
        if ((0xeL & dirtyFlags) != 0) {

            // Receives the content and campaign objects themselves along with the deep link, so a
            // null content still reaches this call.
            ViewBinder.setDeepLink(this.layoutProduct, contentDeepLink, content, experimentData);
        }
        if ((0x8L & dirtyFlags) != 0) {

            // mboundView6 is set to false only on a full invalidate; no variable change touches
            // it.
            ViewBinder.setVisible(this.mboundView6, false);

        }
    }
}
