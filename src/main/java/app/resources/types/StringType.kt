/*
 * Holds one shared Apollo scalar descriptor, built once with the companion, that maps the GraphQL
 * String scalar to kotlin.String.
 */
package app.resources.types

import com.apollographql.apollo3.api.CustomScalarType

class StringType {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
