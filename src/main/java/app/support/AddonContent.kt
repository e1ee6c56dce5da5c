package app.support

import addon.product.fields.AddonFields
import addon.product.fields.AddonGroupFields
import addon.product.fields.Attribute
import addon.product.fields.ProductImageFields
import addon.product.fields.ProductSkuFields
import addon.product.fields.WrapUpFields
import app.cart.model.Addon

/**
 * The content service's add-on groups and wrap-ups as the app's [Addon]s: one [Addon.AddonSku] per
 * product, its prices from the "retail" and "sale" entries, and the item type of the first product.
 */
fun AddonGroupFields.toContent(): Addon {
    val skus = addons.orEmpty().mapNotNull { it?.addonFields?.toSku() }
    return Addon(id, name, sequence, maxAllowedAddons, image?.productImageFields.toUrl(), skus, itemType = skus.firstOrNull()?.productType.orEmpty())
}

/** A wrap-up with its product page from [seo] (ProductApi.getWrapUpUrlFromSku). */
fun WrapUpFields.toContent(seo: Addon.AddonSeo?): Addon {
    val fields = sku?.productSkuFields
    return Addon(
        uid, fields?.name, imageUrl = fields?.image?.productImageFields.toUrl(), addonSkus = listOfNotNull(fields?.toSku()),
        itemType = fields?.productType.orEmpty(), seo = seo
    )
}

private fun ProductImageFields?.toUrl(): String? = this?.let { getContentStackImageUrl(it.path, it.name) }

private fun List<Attribute>.priceOf(type: String): Double = firstOrNull { it.type.equals(type, ignoreCase = true) }?.value ?: 0.0

private fun AddonFields.toSku(): Addon.AddonSku {
    val prices = prices.orEmpty().mapNotNull { it?.addonPriceFields }
    return Addon.AddonSku(partNumber, id, prices.priceOf(RETAIL), prices.priceOf(SALE), brandId, name, legacyId, productType, shortDescription)
}

private fun ProductSkuFields.toSku(): Addon.AddonSku {
    val prices = prices.orEmpty().mapNotNull { it?.addonPriceFields }
    return Addon.AddonSku(partNumber, id, prices.priceOf(RETAIL), prices.priceOf(SALE), brandId, name, legacyId, productType, shortDescription)
}

private const val RETAIL = "retail"
private const val SALE = "sale"
