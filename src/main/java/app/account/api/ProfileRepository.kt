package app.account.api

import app.cart.model.UserAccount
import kotlinx.coroutines.flow.StateFlow

/** The signed-in customer's profile, as the account service keeps it. */
interface ProfileRepository {
    /** The profile last loaded, or null before one is loaded or after sign-out. */
    val profile: StateFlow<UserAccount?>

    /** The customer's type as the shop's services name it in their requests and events. */
    val customerType: String
}
