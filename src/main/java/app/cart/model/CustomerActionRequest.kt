/*
 * Parcelable request naming a customer action by type, email and action name.
 */
package app.cart.model

import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomerActionRequest(
        val type: String,
        val customer_email: String,
        val action_name: String) : Parcelable {

    /**
     * The text between type and customer_email comes from StringLookup, not a literal.
     */
    override fun toString() = "CustomerActionRequest(type=$type${StringLookup.get("7682")}$customer_email, action_name=$action_name)"
}
