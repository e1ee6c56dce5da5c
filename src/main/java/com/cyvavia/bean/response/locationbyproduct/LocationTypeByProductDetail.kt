/*
 * Holds separate lists of location ids and location names, each empty by default.
 */
package com.cyvavia.bean.response.locationbyproduct

data class LocationTypeByProductDetail(
    val locationIdList: List<String> = listOf(),
    val locationNameList: List<String> = listOf()
)
