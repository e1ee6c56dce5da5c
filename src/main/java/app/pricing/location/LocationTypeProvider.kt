/*
 * Returns the delivery location type values allowed for a product brand type, with the floral list
 * of seven as the base set and the fallback for any other type. The invoke operator first looks up
 * a brand by code to get its type.
 */
package app.pricing.location

import app.cart.model.Brand as Brand2
import app.cart.model.LocationType
import app.cart.model.ProductBrandType

class LocationTypeProvider {

    private fun getFloralProductBrandLocationType() = listOf(
        LocationType.RESIDENCE.value,
        LocationType.BUSINESS.value,
        LocationType.FUNERAL_HOME.value,
        LocationType.HOSPITAL.value,
        LocationType.APARTMENT.value,
        LocationType.SCHOOL.value,
        LocationType.CHURCH.value
    )

    fun getLocationTypes(productBrandType: ProductBrandType) = when (productBrandType) {
        ProductBrandType.FLORAL -> getFloralProductBrandLocationType()
        ProductBrandType.FOOD -> listOf(
            LocationType.RESIDENCE.value,
            LocationType.BUSINESS.value,
            LocationType.PO_BOX.value,
            LocationType.APO_OR_FPO.value,
        )
        // Both types share one branch: the seven floral values plus PO box and APO/FPO, nine
        // values in all.
        ProductBrandType.THIRD_PARTY,
        ProductBrandType.PMALL -> getFloralProductBrandLocationType() + listOf(
            LocationType.PO_BOX.value,
            LocationType.APO_OR_FPO.value
        )
        else -> getFloralProductBrandLocationType()
    }

    /**
     * A null brandId is looked up as an empty code.
     */
    operator fun invoke(brandId: String?) =
        getLocationTypes(Brand2.getBrandByCode(brandId.orEmpty()).type)
}
