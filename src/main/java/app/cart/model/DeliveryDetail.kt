/*
 * Holds the delivery settings for one product SKU: an optional zip code and location type, plus a
 * flag. Equality, hashing and the text form are written by hand and cover all four properties.
 */
package app.cart.model

import app.strings.ResourceStrings

data class DeliveryDetail(
    val productSkuId: String?,
    val zipCode: String?,
    val locationType: String?,
    val isShowLocationTypeAndZipCode: Boolean
) {
    /**
     * Compares every property in declared order and stops at the first mismatch. A null matches
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeliveryDetail) {
            return false
        }
        if (productSkuId != other.productSkuId) {
            return false
        }
        if (zipCode != other.zipCode) {
            return false
        }
        if (locationType != other.locationType) {
            return false
        }
        return isShowLocationTypeAndZipCode == other.isShowLocationTypeAndZipCode
    }

    /**
     * Folds each property with multiplier 31, counting a null as 0, so equal objects always hash
     * alike. With every string null and the flag false, the result is Boolean false's hash, 1237.
     */
    override fun hashCode(): Int {
        var result = productSkuId?.hashCode() ?: 0
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (locationType?.hashCode() ?: 0)
        result = 31 * result + isShowLocationTypeAndZipCode.hashCode()
        return result
    }

    /**
     * The text between zipCode and locationType comes from a ResourceStrings lookup, not from a
     * literal.
     */
    override fun toString(): String {
        return "DeliveryDetail(productSkuId=$productSkuId, zipCode=$zipCode" +
                ResourceStrings.lookupStringFlagged("8269") +
                "$locationType, isShowLocationTypeAndZipCode=$isShowLocationTypeAndZipCode)"
    }
}
