/*
 * Describes one image file from the response JSON; @SerializedName binds each Kotlin property to
 * its snake_case key, such as file_size to fileSize.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Image(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("file_size") val fileSize: String,
    @SerializedName("filename") val fileName: String,
    @SerializedName("is_dir") val isDir: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("url") val url: String
)
