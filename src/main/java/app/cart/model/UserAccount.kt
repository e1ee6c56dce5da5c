/*
 * Holds a user's profile, loyalty and membership fields in a plain data class; only email is
 * required, and loginType defaults to LoginType.EMAIL when it is not given.
 */
package app.cart.model

import app.strings.StringLookup
import java.time.Instant
import java.time.LocalDate

data class UserAccount(
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val username: String?,
    val pictureUrl: String?,
    val contactId: String?,
    val registeredAt: Instant?,
    val isPassportMember: Boolean?,
    val loyaltyStatus: String?,
    val isNewlyRegistered: Boolean?,
    val membershipStartDate: LocalDate?,
    val membershipEndDate: LocalDate?,
    val userId: String?,
    val loginType: LoginType = LoginType.EMAIL,
) {
    /**
     * Builds the field-by-field text itself, taking some label fragments from StringLookup.lookup
     * by key rather than from literals, so the output depends on what that lookup returns for each
     * key.
     */
    override fun toString(): String =
        "${StringLookup.lookup("8666")}$email, firstName=$firstName, lastName=$lastName, " +
            "username=$username, pictureUrl=$pictureUrl${StringLookup.lookup("8667")}$contactId, " +
            "registeredAt=$registeredAt, isPassportMember=$isPassportMember, " +
            "loyaltyStatus=$loyaltyStatus, isNewlyRegistered=$isNewlyRegistered${StringLookup.lookup("8668")}" +
            "$membershipStartDate, membershipEndDate=$membershipEndDate, " +
            "userId=$userId, loginType=$loginType)"
}
