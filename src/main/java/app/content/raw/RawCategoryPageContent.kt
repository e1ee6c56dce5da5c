package app.content.raw

import androidx.annotation.Keep

/** Raw deserialized category page content entry. */
@Keep
data class RawCategoryPageContent(val entries: List<CategoryPageContentEntry> = emptyList())
