package app.content.raw

/**
 * Data class to deserialize the entries of an international collection.
 */
data class InternationalCollection(val entries: List<InternationalEntry>? = null)
