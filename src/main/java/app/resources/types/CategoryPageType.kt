/*
 * One shared Apollo ObjectType naming the GraphQL "CategoryPage" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class CategoryPageType {
    companion object {
        val type: ObjectType = ObjectType.Builder("CategoryPage").build()
    }
}
