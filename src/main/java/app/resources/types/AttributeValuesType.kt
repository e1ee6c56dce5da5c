/*
 * Holds the AttributeValues GraphQL object type, built once in the companion.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class AttributeValuesType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AttributeValues").build()
    }
}
