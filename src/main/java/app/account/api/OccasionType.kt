package app.account.api

/**
 * The occasion codes of the address book's occasion reminders that the app singles out; the upcoming calendar gives
 * a JustBecause reminder its extra label.
 */
enum class OccasionType(val code: String) {
    JustBecause("JUST_BECAUSE")
}
