package app.support

import android.net.Uri
import addon.product.fields.Product
import addon.product.fields.ProductFacets
import app.cart.model.FilterFacets
import app.cart.model.Price2
import app.cart.model.ProductContent
import app.cart.model.ProductDeliveryType
import app.pricing.dynamic.SkuPriceRules

/**
 * A listed product as the listing shows it, with its dynamic prices when [productPricingDetail] holds them. Listed
 * under a category ([title], [categoryUrl]; [categoryId] names the category it was read from, which the card does not
 * keep), its link takes the delivery that the listing was filtered by (zip code, location type, occasion,
 * subscription) along to the product page.
 */
fun Product.toProductContent(
    productPricingDetail: SkuPriceRules? = null,
    zipCode: String? = null,
    title: String? = null,
    categoryUrl: String? = null,
    locationType: String? = null,
    occasionCode: String? = null,
    isSubscription: Boolean? = null,
    @Suppress("UNUSED_PARAMETER") categoryId: String? = null,
) = ProductContent(
    id = id,
    imageUrl = image?.productImageFields?.let { getContentStackImageUrl(it.path, it.name) },
    title = name,
    subtitle = brand,
    categoryName = title,
    categoryURL = categoryUrl,
    description = shortDescription,
    deepLink = seo?.seoFields?.url?.productDeepLink()?.let { link ->
        Uri.parse(link).buildUpon().apply {
            zipCode?.let { appendQueryParameter(UrlConstants.QueryParams.INITIAL_ZIP_CODE, it) }
            locationType?.let { appendQueryParameter(UrlConstants.QueryParams.LOCATION_TYPE, it) }
            occasionCode?.let { appendQueryParameter(UrlConstants.QueryParams.OCCASION_CODE, it) }
            if (isSubscription == true) appendQueryParameter(UrlConstants.QueryParams.IS_SUBSCRIPTION, "true")
        }.build().toString()
    },
    occasionCode = occasionCode,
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
