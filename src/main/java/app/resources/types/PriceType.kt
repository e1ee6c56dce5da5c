/*
 * One shared Apollo ObjectType naming the GraphQL "Price" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class PriceType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Price").build()
    }
}
