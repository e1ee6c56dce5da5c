/*
 * Holds a product part number and an optional subscription type.
 */
package app.pricing.dynamic

import androidx.annotation.Keep

@Keep
data class ProductSubscription(
    val partNumber: String,
    val subscriptionType: String? = null
)
