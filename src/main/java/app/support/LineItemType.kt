package app.support

import app.cart.model.ItemCategory

/** The cart's line item type of a SKU's product type, when the cart names one for it. */
fun String?.lineItemType(): String? = ItemCategory.entries.firstOrNull { it.name == this }?.lineItemType
