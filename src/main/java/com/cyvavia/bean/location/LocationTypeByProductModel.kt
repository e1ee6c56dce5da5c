/*
 * Holds a fixed location type string alongside a reassignable location name.
 */
package com.cyvavia.bean.location

data class LocationTypeByProductModel(
    val locationType: String,
    var locationName: String
)
