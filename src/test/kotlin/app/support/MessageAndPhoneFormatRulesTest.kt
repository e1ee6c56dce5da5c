package app.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How a gift message reads back on an order (its text, then "From:" and the sender) and how a
 * recipient's phone number is shown and taken back from its shown form.
 */
class MessageAndPhoneFormatRulesTest {

    @Test
    fun aGiftMessageSplitsFromItsSenderAndLosesStrayBlanks() {
        assertEquals("", GiftMessageParser.parseGiftMsg(null))
        assertEquals("Happy birthday\nFrom: Sam", GiftMessageParser.parseGiftMsg("Happy birthday - Sam"))
        assertEquals("Congrats\nFrom: Kim", GiftMessageParser.parseGiftMsg("Congrats  From:Kim "))
        assertEquals("Happy birthday\nlove you", GiftMessageParser.parseGiftMsg("Happy  birthday \n\n  love you"))
        // A line that ends with a pipe runs on into the next one.
        assertEquals("Thanks for all", "Thanks |\nfor all ".getFormattedGiftMessage())
    }

    @Test
    fun aSavedGiftMessageKeepsItsLineBreaks() {
        assertEquals("Happy birthday\nLove, Sam", GiftMessageParser.splitString("Happy birthday\nLove, Sam", 30, 0))
    }

    @Test
    fun aTenDigitPhoneNumberIsShownInPartsAndTakenBackAsDigits() {
        val shown = PhoneNumberFormatter.formattedPhoneNumber("6175550123")
        assertTrue(shown, shown.startsWith("(617") && shown.endsWith("555-0123"))
        assertEquals("617555012", PhoneNumberFormatter.formattedPhoneNumber("617555012"))
        assertEquals("", PhoneNumberFormatter.formattedPhoneNumber(null))
        assertEquals("6175550123", PhoneNumberFormatter.revertFormattedPhoneNumber("(617) 555-0123"))
    }
}
