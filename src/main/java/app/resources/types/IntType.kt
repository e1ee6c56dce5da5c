/*
 * Holds one shared Apollo scalar descriptor, built once with the companion, that maps the GraphQL
 * Int scalar to kotlin.Int.
 */
package app.resources.types

import com.apollographql.apollo3.api.CustomScalarType

class IntType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
