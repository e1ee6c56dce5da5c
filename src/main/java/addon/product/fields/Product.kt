/*
 * Holds one product record as nullable properties, plus small nested wrapper types that each pair
 * a __typename string with one nested fields object. Every type overrides toString to print its
 * properties, inserting text fetched by key from StringLookup between literal text, so what gets
 * printed depends on what those keys resolve to.
 */
package addon.product.fields

import app.strings.StringLookup

/**
 * Every property is nullable, including the prices list and each of its elements, so readers must
 * check for null at both levels. equals, hashCode and copy still come from these constructor
 * properties, and the toString override does not change them.
 */
data class Product(
    val id: String?,
    val name: String?,
    val brand: String?,
    val brandId: String?,
    val shortDescription: String?,
    val isPassportEligible: Boolean?,
    val availability: Availability?,
    val image: Image?,
    val prices: List<Price?>?,
    val skuPriceRange: SkuPriceRange?,
    val seo: Seo?
){
    override fun toString(): String {
        // The three StringLookup fragments are joined at fixed positions between the templated
        // values, so reordering or renaming properties means moving those calls too. Null
        // properties print as null through the templates.
        return StringLookup.get("9897") + "${id}, name=${name}, brand=${brand}, brandId=${brandId}, " +
                "shortDescription=${shortDescription}" + StringLookup.get("9898") + "${isPassportEligible}, " +
                "availability=${availability}, image=${image}, prices=${prices}, " +
                "skuPriceRange=${skuPriceRange}" + StringLookup.get("9899") + "${seo})"
    }

    /**
     * Unlike Product, the wrapper types declare non-null properties, so Kotlin callers cannot pass
     * null for __typename or the fields object.
     */
    data class SkuPriceRange(
        val __typename: String,
        val skuPriceRangeFields: SkuPriceRangeFields
    ){
        override fun toString(): String {
            return "SkuPriceRange(__typename=${__typename}" + StringLookup.get("9875") +
                    "${skuPriceRangeFields})"
        }
    }

    data class Seo(
        val __typename: String,
        val seoFields: SeoFields
    ){
        override fun toString(): String {
            return StringLookup.get("9861") + "${__typename}, seoFields=${seoFields})"
        }
    }

    data class Price(
        val __typename: String,
        val priceFields: PriceFields
    ){
        override fun toString(): String {
            return StringLookup.get("9856") + "${__typename}, priceFields=${priceFields})"
        }
    }

    data class Image(
        val __typename: String,
        val productImageFields: ProductImageFields
    ){
        override fun toString(): String {
            return "Image(__typename=${__typename}" + StringLookup.get("9849") +
                    "${productImageFields})"
        }
    }

    data class Availability(
        val productDeliveryType: String?,
        val deliveryMessage: String?,
        val earliestShipDate: String?,
        val latestShipDate: String?,
        val earliestDefaultShipDate: String?
    ){
        override fun toString(): String {
            // Only the text between earliestShipDate and latestShipDate comes from StringLookup;
            // the rest of the output is literal text.
            return "Availability(productDeliveryType=${productDeliveryType}, " +
                    "deliveryMessage=${deliveryMessage}, earliestShipDate=" +
                    "${earliestShipDate}" + StringLookup.get("9827") + "${latestShipDate}, " +
                    "earliestDefaultShipDate=${earliestDefaultShipDate})"
        }
    }
}
