/*
 * Prepares gift greeting text for display. parseGiftMsg either turns pipe separators into line
 * breaks or strips them, and otherwise splits the text from a sender name to rebuild a "From:"
 * line. replaceNewLineAndPipe strips pipes or line breaks. splitString wraps text by calling
 * itself on the remainder and carrying a running count between calls.
 */
package app.support

import app.strings.StringLookup

object GiftMessageParser {

    fun parseGiftMsg(greetingMessage: String?): String {
        if (greetingMessage == null || greetingMessage.length == 0) {
            return getEmptyString()
        }
        // This check must stay before the next one: when the looked-up marker is also present,
        // pipes are removed instead of becoming line breaks.
        if (greetingMessage.contains("|") && greetingMessage.contains(StringLookup.lookupStringFlagged("11700"))) {
            return greetingMessage.replace("|", getEmptyString())
        }
        if (greetingMessage.contains("|")) {
            return greetingMessage.replace("|", "\n")
        }
        val hasDash = greetingMessage.contains("-")
        val fallback = StringLookup.lookupStringFlagged("11701")
        // Text with neither a dash nor "From:" is formatted whole, and the looked-up fallback is
        // used when formatting returns null.
        if (!hasDash && !greetingMessage.contains("From:")) {
            return greetingMessage.getFormattedGiftMessage()?.trim() ?: fallback
        }
        // Split the message from the sender name and drop blank parts
        val parts = InputPatterns.GIFT_MESSAGE_SENDER_NAME_REGEX.split(greetingMessage, 0)
            .filter { !it.isBlank() }
        // The "From:" line is rebuilt only when the split leaves at least two non-blank parts; a
        // single part falls through to the plain formatting at the end.
        if (parts.size > 1) {
            val message = parts.getOrNull(0)
            val trimmedMessage = message?.trim()
            if (trimmedMessage != null && !trimmedMessage.isBlank()) {
                // The untrimmed part is formatted with only its trailing whitespace removed, so
                // any leading whitespace is kept.
                val formattedGiftMessage = message?.trimEnd().getFormattedGiftMessage()
                val space = getSpace()
                val senderName = parts.getOrNull(1)?.trim()
                return formattedGiftMessage + "\nFrom:" + space + (senderName ?: fallback)
            }
            return "-" + (parts.getOrNull(1) ?: fallback)
        }
        return greetingMessage.getFormattedGiftMessage()?.trim() ?: fallback
    }

    fun replaceNewLineAndPipe(greetingMessage: String?): String? {
        var message = greetingMessage
        if (message != null && message.length != 0 && message.contains("|")) {
            message = message.replace("|", getEmptyString())
        } else if (message != null && message.length != 0 && message.contains(StringLookup.lookupStringFlagged("11702"))) {
            message = message.replace("\n", getEmptyString())
        }
        return message
    }

    /**
     * Wraps [dataInput] into lines of roughly [actualLimit] characters, padding each broken
     * line with spaces up to the limit. [prevCount] accumulates over the recursive calls and
     * widens the limit once it passes 30 and again once it passes 60.
     */
    fun splitString(dataInput: String, actualLimit: Int, prevCount: Int = 0): String {
        var limit = actualLimit - 1
        // The count grows by each call's limit, which widens later lines. With actualLimit 20 and
        // prevCount 0, limit is 19 and count is 19. The next call gets 19 and prevCount 19, so
        // limit starts at 18, count reaches 37, and limit is reset to 19.
        val count = prevCount + limit
        if (count > 30) {
            limit = actualLimit
        }
        if (count > 60) {
            limit++
        }
        val normalized = Regex("[^\\S\\n]+").replace(dataInput.trim(), " ")
        if (normalized.length <= limit) {
            return normalized
        }
        // A line break inside the first limit characters wins over width breaking: the text is cut
        // at that break and a blank line is added.
        if (normalized.substring(0, limit).contains("\n")) {
            val firstLine = normalized.substring(0, normalized.indexOf("\n")).trim()
            val rest = normalized.substring(normalized.indexOf("\n") + 1)
            return firstLine + "\n\n" + splitString(rest, limit, count)
        }
        var breakIndex = maxOf(
            maxOf(
                normalized.lastIndexOf(StringLookup.lookupStringFlagged("11704"), limit),
                normalized.lastIndexOf("\t", limit)
            ),
            normalized.lastIndexOf("-", limit)
        )
        // With no usable break character, the cut falls at index 29 regardless of limit, or at the end of shorter text.
        if (breakIndex <= 0) {
            breakIndex = minOf(29, normalized.length)
        }
        var padding = ""
        // The padding fills the head out to limit; when breakIndex is at or past limit, no padding
        // is added.
        for (i in breakIndex until limit) {
            padding = padding + " "
        }
        val head = normalized.substring(0, breakIndex).trim()
        val tail = normalized.substring(breakIndex)
        // The tail starts at the break character. The next call trims leading whitespace, but a
        // dash stays at the start of the next line.
        return head + padding + "\n" + splitString(tail, limit, count)
    }
}
