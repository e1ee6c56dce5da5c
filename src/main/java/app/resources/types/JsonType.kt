/*
 * Declares the JSON custom scalar and maps it to kotlin.Any in Kotlin.
 */
package app.resources.types

import com.apollographql.apollo3.api.CustomScalarType

class JsonType {
    companion object {
        val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
    }
}
