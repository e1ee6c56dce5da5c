/*
 * Converts location-type ids to display names and back, using a map parsed on first use from a
 * string array whose entries look like id|name.
 */
package com.example.shop.app.data.mapping

import android.content.res.Resources

import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LocationTypeMapper : KoinComponent {

    //Fetch Resources
    private val resources: Resources by inject()

    /**
     * A lazily-initialized map built from the `location_type` string array resource,
     * whose entries have the form `id|displayName`.
     */
    private val locationTypesMap by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(R.array.location_type)
            .associate {
                val tuple = it.split("|")
                // A non-numeric id or an entry without a bar throws on first access. Duplicate ids
                // keep the last entry.
                tuple[0].toInt() to tuple[1]
            }
    }

    fun getLocationTypeDisplayName(locationId: Int?): String? {
        return locationId?.let { locationTypesMap[it] }
    }

    /**
     * Matches the name ignoring case and skips id -1. With no match, including null input, it
     * returns the first parsed id, so an empty array throws.
     */
    fun getLocationTypeIdUsingLocationDisplayName(locationDisplayName: String?): Int {
        return locationTypesMap.entries.firstOrNull {
            it.value.equals(locationDisplayName, ignoreCase = true) && it.key != -1
        }?.key ?: locationTypesMap.keys.first()
    }
}
