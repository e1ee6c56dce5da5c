package app.support

/** A ten-digit phone number shown as "(555) 123-4567"; shorter input keeps its digits alone. */
class PhoneNumberTextWatcher : FormattingTextWatcher() {
    override fun format(text: String): String {
        val digits = PhoneNumberFormatter.revertFormattedPhoneNumber(text).take(10)
        return PhoneNumberFormatter.formattedPhoneNumber(digits)
    }
}
