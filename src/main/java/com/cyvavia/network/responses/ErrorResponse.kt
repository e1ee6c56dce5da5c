/*
 * Gson-mapped error body from the server: a numeric code and key, two nullable message fields, the
 * request path and timestamp as text, and optional per-field errors.
 */
package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorKey")
    val errorKey: String,
    @SerializedName("message")
    val message: String?,

    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("path")
    val path: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("fieldErrors")
    var fieldErrors: List<FieldError>?,
) {
    /**
     * One entry per rejected field; every property is nullable, so a missing JSON key leaves null.
     */
    @Keep
    data class FieldError(
        @SerializedName("defaultMessage")
        var defaultMessage: String?,
        @SerializedName("fieldName")
        var fieldName: String?,
        @SerializedName("objectName")
        var objectName: String?,
    )
}
