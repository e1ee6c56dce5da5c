package app.support

import app.strings.StringLookup

@Suppress("MaxLineLength")
object InputPatterns {
    /************
     * Patterns
     ***********/

    const val KLARNA_NAME_INPUT_PATTERN = "[a-zA-Z0-9-'.\u2019\u00B0\u00BA\u1D43\u00AA ]"
    const val KLARNA_ADDRESS_INPUT_PATTERN = "[a-zA-Z0-9-'\u00B4`\",.:;#&/()+@\u00B0\u00BA\u1D43\u00AA_\\\\ ]"

    /**
     * Unanchored one-character classes, so each typed character can be checked on its own.
     */
    const val DIGIT_PATTERN = "[0-9]"
    const val LETTER_PATTERN = "[a-zA-Z ]"
    const val PATTERN_FOR_USA_ZIPCODE = "[0-9-]"
    const val PATTERN_FOR_FIRST_AND_LAST_NAME_IN_MY_PROFILE = "[a-zA-Z0-9. ]"

    @JvmField
    val CONSECUTIVE_LETTERS_PATTERN = StringLookup.lookup("12194")

    @JvmField
    val PATTERN_FOR_CANADA_ZIPCODE = StringLookup.lookup("12195")

    /****************
     * Regex Pattern
     ***************/

    val LINE_BREAK_REGEX_PATTERN = "[\\r\\n]+".toRegex()

    /**
     * Rejects all-digit input like "1234" and input with no letter or digit like "--"; otherwise 2
     * to 14 allowed characters, so "Al" passes.
     */
    val KLARNA_NAME_PATTERN = "^(?![0-9]+\$)(?![^a-zA-Z0-9]*\$)[a-zA-Z0-9-'.\u2019\u00B0\u00BA\u1D43\u00AA ]{2,14}$".toRegex() // 2 to 14 characters

    val KLARNA_ADDRESS_PATTERN = StringLookup.lookup("12196")
        .toRegex()

    val NAME_PATTERN = "^[a-zA-Z ]*$".toRegex()
    /**
     * Accepts "12345", "12345-6789" and "12345 6789".
     */
    val USA_ZIP_CODE_PATTERN = "^\\d{5}(?:[-\\s]\\d{4})?$".toRegex()
    /**
     * Uppercase only, e.g. "K1A 0B1", "K1A-0B1" or "K1A0B1"; the first letter also excludes W and
     * Z.
     */
    val CANADA_POSTAL_CODE_PATTERN =
        "^[ABCEGHJ-NPRSTVXY]\\d[ABCEGHJ-NPRSTV-Z][ -]?\\d[ABCEGHJ-NPRSTV-Z]\\d$".toRegex()
    val DIGIT_PATTERN_REGEX = "(\\d+)".toRegex()
    val REMOVE_NON_DIGIT_AND_HYPHEN_PATTERN = StringLookup.lookup("12197")
        .toRegex()
    val PARTIAL_MATCH_USA_ZIPCODE_PATTERN = "(\\d{1,5})-?(\\d{0,4})?".toRegex()
    val REMOVE_NON_WHITESPACE_NON_WORD_PATTERN = "[^\\s\\w]".toRegex()
    val HTML_TAGS_PATTERN = "<[^>]+>".toRegex()
    /**
     * Lazy, so "**a** and **b**" gives two matches.
     */
    val DOUBLE_ASTERISK_PATTERN = "\\*\\*(.*?)\\*\\*".toRegex()
    val SQUARE_BRACKETS_PATTERN = StringLookup.lookup("12198")
        .toRegex()

    val GIFT_MESSAGE_SENDER_NAME_REGEX = "-|From:".toRegex()

    // Matches whitespace before a pipe character (with or without a following line break),
    // runs of line breaks surrounded by optional spaces, or two or more consecutive whitespaces.
    val GIFT_MESSAGE_FORMAT_REGEX = "(\\s+\\|\\n)|(\\s+\\|)|( *\\n+ *)|\\s{2,}".toRegex()

    // Two or more consecutive whitespaces.
    val MULTIPLE_WHITESPACES_TO_SINGLE_SPACE_REGEX = "\\s{2,}".toRegex()

    // One or more whitespaces, followed by a pipe (|), followed by a \n
    val PIPE_PRECEDED_BY_SPACE_AND_LINE_BREAK_REGEX =
        "\\s+\\|\\n".toRegex()

    val PIPE_PRECEDED_BY_SPACE = StringLookup.lookup("12199")
        .toRegex()

    // One or more '\n' preceded or followed by zero or more spaces
    val OPTIONAL_SPACES_AROUND_NEWLINES_REGEX = "( *\\n+ *)".toRegex()
}
