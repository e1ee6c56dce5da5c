/*
 * Builds spoken accessibility descriptions for product cards by appending text segments to a
 * StringBuilder, each followed by ProductCardBinder.commaString, with spaceString appended in
 * place of an unset on-sale or same-day flag. Both functions share the opening sequence of brand,
 * passport eligibility, sale, same-day, title and subtitle. They differ in how the price is read:
 * one uses a single price text, and the other reads the original, discounted and "from" labels.
 * Each returns spaceString for null content and otherwise a string ending in commaString.
 */
package app.support

import android.content.Context
import app.resources.R
import app.cart.model.ProductContent
import com.shop.mobile.app.ui.content.cards.ProductCardBinder

object ProductDescriptions {

    /**
     * Builds an accessibility description for the specified product.
     */
    fun getProductDescription(context: Context, content: ProductContent?): String {
        // Null content returns spaceString, the same filler used below for unset flags, instead of
        // building anything.
        if (content == null) {
            return ProductCardBinder.spaceString
        }

        val builder = StringBuilder()

        // Appended only when both indicators and productBrand are non-null.
        content.indicators?.productBrand?.let { productBrand ->
            builder.append(productBrand.displayName)
            builder.append(ProductCardBinder.commaString)
        }
        // Null and false are treated alike, and nothing is appended.
        content.isPassportEligible?.let { productPassportEligible ->
            if (productPassportEligible) {
                builder.append(context.getString(R.string.content_description_passport_eligible))
                builder.append(ProductCardBinder.commaString)
            }
        }
        // The == true check sends a null indicators object or a null flag to the else branch,
        // which appends spaceString so the slot is still filled.
        if (content.indicators?.isOnSale == true) {
            builder.append(context.getString(R.string.label_on_sale))
            builder.append(ProductCardBinder.commaString)
        } else {
            builder.append(ProductCardBinder.spaceString)
        }
        if (content.indicators?.isSameDay == true) {
            builder.append(context.getString(R.string.label_same_day))
            builder.append(ProductCardBinder.commaString)
        } else {
            builder.append(ProductCardBinder.spaceString)
        }

        builder.append(content.title)
        builder.append(ProductCardBinder.commaString)
        builder.append(content.subtitle)
        builder.append(ProductCardBinder.commaString)
        // With null pricing the price text is empty, but the comma after it is still appended. So
        // a card with no pricing ends subtitle, comma, empty text, comma.
        builder.append(content.pricing?.let { price -> content.getPriceForADAText(context, price) } ?: "")
        builder.append(ProductCardBinder.commaString)
        // The pre-order text needs hasItemAvailable() to return true and AppFlavor.isFlowersApp()
        // to return false.
        if (content.hasItemAvailable() && !AppFlavor.isFlowersApp()) {
            builder.append(context.getString(R.string.template_pre_order))
            builder.append(ProductCardBinder.commaString)
        }
        content.skuDynamicPriceDetail?.productExtraChargeLabel?.let { productExtraChargeLabel ->
            builder.append(productExtraChargeLabel)
            builder.append(ProductCardBinder.commaString)
        }

        return builder.toString()
    }

    /**
     * Builds an accessibility description for the specified product, including its
     * original and discounted price labels.
     */
    fun getProductDescriptionPassportLP(context: Context, content: ProductContent?): String {
        if (content == null) {
            return ProductCardBinder.spaceString
        }

        val builder = StringBuilder()

        content.indicators?.productBrand?.let { productBrand ->
            builder.append(productBrand.displayName)
            builder.append(ProductCardBinder.commaString)
        }
        content.isPassportEligible?.let { productPassportEligible ->
            if (productPassportEligible) {
                builder.append(context.getString(R.string.content_description_passport_eligible))
                builder.append(ProductCardBinder.commaString)
            }
        }
        if (content.indicators?.isOnSale == true) {
            builder.append(context.getString(R.string.label_on_sale))
            builder.append(ProductCardBinder.commaString)
        } else {
            builder.append(ProductCardBinder.spaceString)
        }
        if (content.indicators?.isSameDay == true) {
            builder.append(context.getString(R.string.label_same_day))
            builder.append(ProductCardBinder.commaString)
        } else {
            builder.append(ProductCardBinder.spaceString)
        }

        builder.append(content.title)
        builder.append(ProductCardBinder.commaString)
        builder.append(content.subtitle)
        builder.append(ProductCardBinder.commaString)
        // Exactly one price slot gets text. Without a discount, the original label and a comma go
        // here and the next two slots get spaceString. With a discount, this slot gets spaceString
        // and the discounted and from labels follow.
        if (!content.hasDiscount) {
            builder.append(
                content.originalPriceLabel(
                    context.getString(R.string.template_price_plain),
                    context.getString(R.string.template_price_range_for_accessibility)
                )
            )
            builder.append(ProductCardBinder.commaString)
        } else {
            builder.append(ProductCardBinder.spaceString)
        }
        // discountPriceLabel
        if (content.hasDiscount) {
            builder.append(
                content.discountPriceLabel(
                    context.getString(R.string.template_price_plain),
                    context.getString(R.string.template_price_range_for_accessibility)
                )
            )
            builder.append(ProductCardBinder.commaString)
        } else {
            builder.append(ProductCardBinder.spaceString)
        }
        if (content.hasDiscount) {
            // Wraps the original-price label in the from template, built from the same two
            // templates as above so both readings match. No comma follows it here, because the
            // unconditional comma after the pre-order check closes this segment.
            builder.append(
                context.getString(
                    R.string.template_price_from_formatted,
                    content.originalPriceLabel(
                        context.getString(R.string.template_price_plain),
                        context.getString(R.string.template_price_range_for_accessibility)
                    )
                )
            )
        } else {
            builder.append(ProductCardBinder.spaceString)
        }

        // Unlike getProductDescription, the pre-order text has no comma of its own, and the comma
        // below is appended whether or not it was added.
        if (content.hasItemAvailable() && !AppFlavor.isFlowersApp()) {
            builder.append(context.getString(R.string.template_pre_order))
        }
        builder.append(ProductCardBinder.commaString)
        content.skuDynamicPriceDetail?.productExtraChargeLabel?.let { productExtraChargeLabel ->
            builder.append(productExtraChargeLabel)
            builder.append(ProductCardBinder.commaString)
        }

        return builder.toString()
    }

}
