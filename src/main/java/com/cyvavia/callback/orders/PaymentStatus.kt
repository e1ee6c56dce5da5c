package com.cyvavia.callback.orders

/** Where an order line stands, as the orders service names it in the line's status. */
enum class PaymentStatus {
    CONFIRMED, IN_TRANSIT, DELIVERED, CANCELLED;

    companion object {
        /** The status of that name (any case); an unknown or missing one counts as confirmed. */
        fun fromString(status: String?): PaymentStatus =
            values().firstOrNull { it.name.equals(status?.trim()?.replace(' ', '_'), ignoreCase = true) } ?: CONFIRMED
    }
}
