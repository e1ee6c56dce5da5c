package app.gift.request

/** How an address dialog ends: closed, closed after a change that needs a reload, given up, or saved. */
enum class AddressVerificationState {
    Dismiss,
    Refresh,
    Cancelled,
    Success,
}
