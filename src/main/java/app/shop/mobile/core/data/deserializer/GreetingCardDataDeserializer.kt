/*
 * Reads the current JSON value as a tree and maps it to GreetingCardData only when the node is an
 * object; any other node gives null. Every reading or mapping exception is printed and becomes
 * null, so one bad greeting card does not abort the surrounding deserialization.
 */
package app.shop.mobile.core.data.deserializer

import app.cart.model2.PersonalizedGreetingCardMessage.GreetingCardData
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

class GreetingCardDataDeserializer @JvmOverloads constructor(
    vc: Class<*>? = null
) : StdDeserializer<GreetingCardData>(vc) {

    override fun deserialize(jsonParser: JsonParser?, deserializationContext: DeserializationContext?): GreetingCardData? {
        return try {
            val codec = jsonParser?.codec
            var greetingCard: GreetingCardData? = null

            val greetingCardObject = codec?.readTree<JsonNode>(jsonParser)
            // Only JSON objects are mapped; any other node yields null
            if (greetingCardObject?.isObject == true) {
                greetingCard = codec?.treeToValue(greetingCardObject, GreetingCardData::class.java)
            }

            greetingCard
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
