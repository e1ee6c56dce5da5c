package app.zipcode

/** Where the check of an entered zip code stands. */
enum class ZipCodeStatus {
    VALID,
    INVALID,
    VALIDATION_RUNNING,
}
