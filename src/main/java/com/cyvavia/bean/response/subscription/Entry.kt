package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a single entry in the subscription response.
 *
 * Fields:
 * - [categoryBlocks]: List of category blocks.
 * - [code]: Code of the entry.
 * - [disclaimer]: Disclaimer text associated with the entry.
 * - [locale]: Locale of the entry.
 * - [seo]: SEO metadata.
 * - [title]: Title of the entry.
 * - [uid]: Unique identifier of the entry.
 * - [url]: URL associated with the entry.
 */
@Keep
data class Entry(
    @SerializedName("category_blocks")
    val categoryBlocks: List<CategoryBlock>?,

    @SerializedName("code")
    val code: String,

    @SerializedName("disclaimer")
    val disclaimer: String,

    @SerializedName("locale")
    val locale: String,

    @SerializedName("seo")
    val seo: Seo,

    @SerializedName("title")
    val title: String,

    @SerializedName("uid")
    val uid: String,

    @SerializedName("url")
    val url: String
)
