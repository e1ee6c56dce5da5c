/*
 * Carries a new delivery address for a subscription, with recipient, organization and phone, tied
 * to a rule id, as an immutable value that has only data-class equality, copy and toString.
 */
package app.gift.request

/**
 * Nullable fields have no defaults, so callers must pass each one, though null is allowed. Only
 * attentionText defaults to an empty string, and phones must be non-null.
 */
data class UpdateSubscriptionAddressRequest(val ruleId: String?,
                                            val streetAddress1: String?,
                                            val streetAddress2: String?,
                                            val streetAddress3: String?,
                                            val attentionText: String = "",
                                            val cityName: String?,
                                            val state: String?,
                                            val zipCode: String?,
                                            val countryCode: String?,
                                            val locationType: String?,
                                            val recipientFirstName: String?,
                                            val recipientLastName: String?,
                                            val organizationName: String?,
                                            val phones: Phones) {

    /**
     * The phone type defaults to HP when omitted, and the number itself may be null.
     */
    data class Phones(val type: String = "HP",
                      val telephoneNumber: String?)
}
