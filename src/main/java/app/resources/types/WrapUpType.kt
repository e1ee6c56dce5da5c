/*
 * One shared Apollo ObjectType naming the GraphQL "WrapUp" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class WrapUpType {
    companion object {
        val type: ObjectType = ObjectType.Builder("WrapUp").build()
    }
}
