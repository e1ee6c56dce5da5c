package app.support

import addon.product.fields.Product
import addon.product.fields.ProductFacets
import app.cart.model.FilterFacets
import app.cart.model.Price2
import app.cart.model.ProductContent
import app.cart.model.ProductDeliveryType
import app.pricing.dynamic.SkuPriceRules

/** A listed product as the listing shows it, with its dynamic prices when [productPricingDetail] holds them. */
fun Product.toProductContent(productPricingDetail: SkuPriceRules? = null) = ProductContent(
    id = id,
    imageUrl = image?.productImageFields?.let { getContentStackImageUrl(it.path, it.name) },
    title = name,
    subtitle = brand,
    description = shortDescription,
    deepLink = seo?.seoFields?.url?.productDeepLink(),
    pricing = Price2.fromSkuPrices(
        skuPriceRange?.skuPriceRangeFields?.retail?.mapNotNull { it?.priceFields?.value },
        skuPriceRange?.skuPriceRangeFields?.sale?.mapNotNull { it?.priceFields?.value },
    ),
    skuDynamicPriceDetail = productPricingDetail?.skuDynamicPriceDetail,
    productDeliveryType = ProductDeliveryType.getProductDeliveryType(availability?.productDeliveryType),
    earliestDefaultShipDate = availability?.earliestDefaultShipDate,
    earliestShipDate = availability?.earliestShipDate,
    deliveryMessage = availability?.deliveryMessage,
    brandId = brandId,
    isPassportEligible = isPassportEligible,
)

/** A listing's facet as the filter shows it; the "Brand" facet only where [showBrandSection] is set. */
fun ProductFacets.toContent(showBrandSection: Boolean): FilterFacets? =
    if (!showBrandSection && name == "Brand") null else FilterFacets(
        name = name,
        displayOpen = displayOpen,
        entries = entries?.mapNotNull { entry ->
            entry?.entriesFields?.let { FilterFacets.FacetEntry(name = it.name, value = it.value, from = it.from, to = it.to) }
        },
    )
