/*
 * Describes the mobile-sized image file, with the same fields and JSON keys as Image but declared
 * as its own type.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MobileImage(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("file_size") val fileSize: String,
    @SerializedName("filename") val fileName: String,
    @SerializedName("is_dir") val isDir: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("url") val url: String
)
