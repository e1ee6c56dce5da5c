package app.zipcode

/** Where the zip code entered for a listing stands: being checked, accepted or refused. */
enum class ZipCodeStatus {
    VALIDATION_RUNNING,
    VALID,
    INVALID,
}
