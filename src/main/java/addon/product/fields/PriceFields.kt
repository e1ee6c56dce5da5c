/*
 * Holds a single nullable numeric price value, compared by data-class equality.
 */
package addon.product.fields

data class PriceFields(val value: Double?)
