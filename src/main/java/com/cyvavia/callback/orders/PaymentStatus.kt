package com.cyvavia.callback.orders

/** The state of an order line, as the order screens sort and filter by it; any other status counts as confirmed. */
enum class PaymentStatus {
    CONFIRMED, IN_TRANSIT, DELIVERED, CANCELLED;

    companion object {
        /** The status of that name (any letter case, spaces as underscores), else CONFIRMED. */
        fun fromString(status: String?): PaymentStatus =
            entries.find { it.name.equals(status?.trim()?.replace(' ', '_'), ignoreCase = true) } ?: CONFIRMED
    }
}
