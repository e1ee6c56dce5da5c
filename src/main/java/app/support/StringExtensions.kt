package app.support

import android.content.res.Resources
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.resources.R
import java.util.Locale

// Small text helpers shared by the screens and models.

const val EMPTY_STRING = ""

fun getEmptyString(): String = EMPTY_STRING

fun getSpace(): String = " "

fun getEmptyPair(): Pair<String, String> = Pair(EMPTY_STRING, EMPTY_STRING)

/** The text with its first letter upper-cased; null gives "". */
fun String?.capitalize(): String =
    this?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }.orEmpty()

@JvmName("capitalizeText")
fun capitalize(text: String?): String = text.capitalize()

fun String.capitalizeFirstLetter(): String = capitalize()

fun String?.decapitalize(): String = this?.replaceFirstChar { it.lowercase(Locale.getDefault()) }.orEmpty()

/** Each word with its first letter upper-cased and the rest lower-cased: "NEW YORK" gives "New York". */
fun String.toTitleCase(): String =
    lowercase(Locale.getDefault()).split(' ').joinToString(" ") { it.capitalize() }

fun String?.formatName(): String = this?.trim()?.replace('_', ' ')?.toTitleCase().orEmpty()

fun String?.formatAddressLine(): String? = this?.trim()

/** Line breaks become single spaces, so a multi-line title reads as one line. */
fun String?.removeLineBreaks(): String? = this?.replace(Regex("\\s*[\\r\\n]+\\s*"), " ")?.trim()

@JvmName("removeLineBreaksOf")
fun removeLineBreaks(text: String?): String? = text.removeLineBreaks()

fun String.removeWhitespace(): String = replace(Regex("\\s+"), "")

fun String?.trimmed(): String? = this?.trim()

fun normalizeSearchText(text: CharSequence?): String = text?.toString()?.trim()?.lowercase(Locale.getDefault()).orEmpty()

/** Letters and digits alone, in lower case: "10 Harbor Road, Boston" and "10 Harbor RoadBoston" both give "10harborroadboston". */
fun String?.normalizeLowercase(): String? = this?.replace(Regex("[^\\p{L}\\p{N}]"), "")?.lowercase(Locale.getDefault())

/** Lower case, with each run of blanks as one underscore: "Gift Baskets" gives "gift_baskets". */
fun String.toSlug(): String = trim().lowercase(Locale.getDefault()).replace(Regex("\\s+"), "_")

/** The digits of the text alone: "Brand 1012" gives "1012". */
fun String.getNumberOnly(): String = filter { it.isDigit() }

/** The letters of the text alone: "Roses & Lilies 12" gives "RosesLilies". */
fun String?.getLettersOnly(): String? = this?.filter { it.isLetter() }

/** The part before the first [delimiter], or the whole text when there is none. */
fun String?.getFirstValue(delimiter: String): String? = this?.substringBefore(delimiter)

@JvmName("getFirstValueOf")
fun getFirstValue(text: String?, delimiter: String): String? = text.getFirstValue(delimiter)

/** The part after the last [delimiter], or the whole text when there is none. */
fun String?.getLastValue(delimiter: String): String? = this?.substringAfterLast(delimiter)

fun String.containsHtmlEntity(): Boolean = Regex("&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]+);").containsMatchIn(this)

/** True when the text holds at least two words, such as a first and a last name. */
fun String.containsMultipleParts(): Boolean = trim().split(Regex("\\s+")).size > 1

fun String.toHTML(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** A price total as SkuDynamicPriceDetail compares it: the number itself, NaN included. */
fun Double?.parseTotal(): Double? = this

fun parseDoubleOrDefault(value: Double?, defaultValue: Double = 0.0): Double = value ?: defaultValue

/** The text, or an empty one (no text) when it is null or blank: the services take a string here. */
fun String?.noneIfBlank(): String = if (isNullOrBlank()) "" else this

fun String?.orEmpty(): String = this ?: EMPTY_STRING

fun String?.orEmptyString(): String = this ?: EMPTY_STRING

fun String?.orDefaultText(defaultValue: String = EMPTY_STRING): String = this ?: defaultValue

/** The text, or [fallback] when it is null or blank. */
fun String?.orFallback(fallback: String): String = if (isNullOrBlank()) fallback else this

fun StringBuilder.appendSpace(): StringBuilder = append(' ')

fun StringBuilder.appendNewline(): StringBuilder = append('\n')

fun StringBuilder.appendCommaSpace(): StringBuilder = append(", ")

fun StringBuilder.appendLocalizedCommaSpace(resources: Resources): StringBuilder =
    append(resources.getString(R.string.comma)).append(' ')

fun String?.isPassportProduct(): Boolean = this?.contains("passport", ignoreCase = true) == true

fun String?.isDonation(): Boolean = this?.contains("donation", ignoreCase = true) == true
