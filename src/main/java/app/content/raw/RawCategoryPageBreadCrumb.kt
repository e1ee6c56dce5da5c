package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class to deserialize the breadcrumbs
 */
@Keep
data class RawCategoryPageBreadCrumb(
    @JsonProperty("href")
    val href: String? = "",
    @JsonProperty("title")
    val title: String? = ""
)
