package app.cart.model

/**
 * Recipient location types; value is the name sent to the cart service and shown in pickers.
 */
enum class LocationType(val value: String) {
    NONE(""),
    RESIDENCE("Residence"),
    BUSINESS("Business"),
    FUNERAL_HOME("Funeral Home"),
    HOSPITAL("Hospital"),
    APARTMENT("Apartment"),
    SCHOOL("School"),
    CHURCH("Church"),
    PO_BOX("PO Box"),
    APO_OR_FPO("APO/FPO")
}
