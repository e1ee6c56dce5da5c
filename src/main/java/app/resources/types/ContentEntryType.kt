/*
 * One shared Apollo ObjectType naming the GraphQL "ContentEntry" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class ContentEntryType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ContentEntry").build()
    }
}
