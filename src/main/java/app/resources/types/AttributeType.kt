/*
 * One shared Apollo ObjectType naming the GraphQL "Attribute" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class AttributeType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Attribute").build()
    }
}
