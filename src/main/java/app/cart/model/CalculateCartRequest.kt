/*
 * Request body with one code, written to JSON under the key calcode and made parcelable by
 * Parcelize.
 */
package app.cart.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CalculateCartRequest(
    @JsonProperty("calcode")
    val calCode: String
) : Parcelable
