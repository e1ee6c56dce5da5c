/*
 * Both range bounds are optional and Absent by default, which keeps an omitted bound apart from
 * null.
 */
package app.resources.types

import com.apollographql.apollo3.api.Optional

data class PriceRange(
        val from: Optional<Double?> = Optional.Absent,
        val to: Optional<Double?> = Optional.Absent
)
