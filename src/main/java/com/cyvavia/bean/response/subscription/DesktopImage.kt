package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a desktop image used in the subscription response.
 *
 * Contains metadata about the image file and its location.
 *
 * Fields:
 * - [contentType]: Content type of the image file.
 * - [fileSize]: Size of the image file (as a string).
 * - [fileName]: Name of the image file.
 * - [isDir]: Indicates whether the entry is a directory.
 * - [title]: Title of the image resource.
 * - [uid]: Unique identifier of the image.
 * - [url]: URL of the image.
 */
@Keep
data class DesktopImage(
    @SerializedName("content_type")
    val contentType: String,

    @SerializedName("file_size")
    val fileSize: String,

    @SerializedName("filename")
    val fileName: String,

    @SerializedName("is_dir")
    val isDir: Boolean,

    @SerializedName("title")
    val title: String,

    @SerializedName("uid")
    val uid: String,

    @SerializedName("url")
    val url: String
)
