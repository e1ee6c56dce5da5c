/*
 * Converts between raw digit strings and a display form of ten-character phone numbers. Null or
 * empty input becomes an empty string in both directions.
 */
package app.support

import app.strings.StringLookup

object PhoneNumberFormatter {
    fun formattedPhoneNumber(recipientPhoneNumber: String?): String {
       if(recipientPhoneNumber.isNullOrEmpty())
           return ""
        else {
            var recipientPhoneNumberString = recipientPhoneNumber
            // Only 10-digit numbers are split into area code, exchange and line number
            if (recipientPhoneNumberString?.length == 10) {
                val areaCode = recipientPhoneNumberString.take(3)
                // Drops the first three characters, then takes the next three. For example,
                // "5551234567" gives area "555", office "123" and subscriber "4567".
                val centralOfficeCode = recipientPhoneNumberString.removeRange(0, 3).toString().take(3)
                val subscriberNumber = recipientPhoneNumberString.takeLast(4)
                recipientPhoneNumberString =
                    "(${areaCode}${StringLookup.lookup("12021")}${centralOfficeCode}-$subscriberNumber"
            }
            // Inputs of any other length come back unchanged.
            return recipientPhoneNumberString
        }
    }
    fun revertFormattedPhoneNumber(formattedPhoneNumber: String?): String {
        return if(formattedPhoneNumber.isNullOrEmpty())
            ""
        else {
            // Keeps only the ASCII digits, so "+1 555-123-4567" becomes "15551234567".
            val extractedPhoneNumberString =  formattedPhoneNumber.replace("[^0-9]".toRegex(),"")
            extractedPhoneNumberString.trim().toString()
        }
    }
}
