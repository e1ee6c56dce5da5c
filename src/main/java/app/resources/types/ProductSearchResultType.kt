/*
 * One shared Apollo ObjectType naming the GraphQL "ProductSearchResult" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class ProductSearchResultType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductSearchResult").build()
    }
}
