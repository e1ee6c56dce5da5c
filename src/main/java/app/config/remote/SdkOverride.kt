/*
 * Gson model of an optional SDK variant, OS name and VersionRange, each null when its key is
 * missing.
 */
package app.config.remote

import app.strings.jbf6758ac
import com.google.gson.annotations.SerializedName

internal data class SdkOverride(@field:SerializedName("variant") val variant: String?, @field:SerializedName("os") val os: String?, @field:SerializedName("version") val version: VersionRange?) {

    /**
     * Mirrors data-class output, but the separator before version comes from a string lookup.
     */
    override fun toString(): String = "SdkOverride(variant=" + variant + ", os=" + os + jbf6758ac.k304859ae("14256") + version + ")"

}
