package numbers

/**
 * Reads the whole numbers that content carries as text (a home message's type category): null when the text is
 * missing or is no whole number.
 */
object NumberParser {
    fun parseOrNull(value: String?): Int? = value?.toIntOrNull()
}
