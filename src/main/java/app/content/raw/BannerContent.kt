/*
 * Jackson-mapped banner payload with three optional parts, each defaulting to null; @Keep stops
 * shrinking from removing or renaming the class.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class BannerContent(

    val imoc: RawImoc? = null,

    @JsonProperty("generic_banner")
    val genericBanner: RawGenericBanner? = null,

    @JsonProperty("disclaimer")
    val disclaimer: Disclaimer? = null

) {
    override fun toString(): String {

        return StringLookup.decode("8911") + imoc + ", genericBanner=" + genericBanner + ", disclaimer=" + disclaimer + ")"
    }
}
