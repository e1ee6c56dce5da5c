/*
 * Gson model that groups a list of AlternativeUrl entries under one name.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

internal data class Urls(@field:SerializedName("name") val name: String, @field:SerializedName("urls") val urls: ArrayList<AlternativeUrl>)
