/*
 * Holds the shared Apollo descriptor for the GraphQL ID scalar. Its Kotlin-side class name is
 * taken from StringLookup when the companion initializes.
 */
package app.resources.types

import app.strings.StringLookup
import com.apollographql.apollo3.api.CustomScalarType

class IdType {
    companion object {
        val type: CustomScalarType = CustomScalarType("ID", StringLookup.lookup("9772"))
    }
}
