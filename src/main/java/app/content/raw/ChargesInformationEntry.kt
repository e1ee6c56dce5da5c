/*
 * Raw charges entry whose copy is read from the JSON key chart_copy; both fields default to null.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ChargesInformationEntry(
    @JsonProperty("chart_copy") val chargeInformation: String? = null,
    val title: String? = null
)
