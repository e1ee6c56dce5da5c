/*
 * Jackson deserializer that reads a JSON string as a LocalDateTime in the CartServiceDateFormat
 * pattern.
 */
package app.support

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.time.LocalDateTime

internal class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): LocalDateTime? {
        // A missing or blank value yields null; a non-blank string that does not match the pattern
        // makes parse throw.
        val dateStr = p.valueAsString?.takeIf { it.isNotBlank() } ?: return null
        return LocalDateTime.parse(dateStr, CartServiceDateFormat.getDateTimeFormatter())
    }
}
