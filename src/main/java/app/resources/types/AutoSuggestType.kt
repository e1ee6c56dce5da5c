/*
 * One shared Apollo ObjectType naming the GraphQL "AutoSuggest" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class AutoSuggestType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AutoSuggest").build()
    }
}
