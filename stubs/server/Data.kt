// Part of the local stand-in for the shop's servers (see LocalServer): reads its data files, which the build puts
// on the class path under server/data/ (from stubs/server/data).
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode

internal object Data {
    private fun stream(name: String) =
        Data::class.java.getResourceAsStream("/server/data/$name") ?: throw IllegalStateException("server/data/$name is not on the class path")

    fun text(name: String): String = stream(name).use { it.readBytes().toString(Charsets.UTF_8) }

    fun read(mapper: ObjectMapper, name: String): JsonNode = stream(name).use { mapper.readTree(it) }

    fun objects(mapper: ObjectMapper, name: String): List<ObjectNode> = read(mapper, name).map { it as ObjectNode }
}

/** The text of a field, or null when it is missing or null. */
internal fun JsonNode.text(key: String): String? = get(key)?.takeUnless { it.isNull }?.asText()
