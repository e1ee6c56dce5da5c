/*
 * Maps a JSON pricing context to ids, a brand, products and variants.
 */
package billing.sku.pricing

import androidx.annotation.Keep
import app.pricing.dynamic.DynamicProduct
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only variants is non-null, defaulting to an empty list of untyped elements, so it never needs a
 * null check.
 */
@Keep
data class DynamicPricingContext(
    @JsonProperty("anonymousId")
    val anonymousId: String? = null,
    @JsonProperty("enterpriseId")
    val enterpriseId: String? = null,
    @JsonProperty("primaryBrand")
    val primaryBrand: String? = null,
    @JsonProperty("products")
    val products: List<DynamicProduct>? = null,
    @JsonProperty("variants")
    val variants: List<Any> = emptyList(),
)
