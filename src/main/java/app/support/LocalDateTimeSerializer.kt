package app.support

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import java.time.LocalDateTime

/** Writes a date-time in the cart service's format, the one that LocalDateTimeDeserializer reads. */
internal class LocalDateTimeSerializer : JsonSerializer<LocalDateTime>() {
    override fun serialize(value: LocalDateTime, gen: JsonGenerator, serializers: SerializerProvider?) {
        gen.writeString(value.format(CartServiceDateFormat.getDateTimeFormatter()))
    }
}
