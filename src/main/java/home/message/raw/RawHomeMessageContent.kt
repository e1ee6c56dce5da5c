package home.message.raw

import androidx.annotation.Keep

/**
 * The HomeMessage set (of [RawHomeMessageEntry]s)
 */
@Keep
data class RawHomeMessageContent(
    val entries: List<RawHomeMessageEntry>? = null
)
