package app.config.remote

import app.strings.jbf6758ac
import xe.c_2

internal data class SdkOverride(@field:c_2("variant") val variant: String?, @field:c_2("os") val os: String?, @field:c_2("version") val version: VersionRange?) {

    /**
     * The version label text comes from a lookup. Variant and os may print as null.
     */
    override fun toString(): String = "SdkOverride(variant=" + variant + ", os=" + os + jbf6758ac.k304859ae("14256") + version + ")"

}
