/*
 * Holds one shared Apollo descriptor for the GraphQL object type ProductPage. Building it reads
 * SectionType.type, so SectionType's companion is initialized first.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class ProductPageType {
    companion object {
        // object type that implements SectionType
        val type: ObjectType = ObjectType.Builder("ProductPage").interfaces(listOf(SectionType.type)).build()
    }
}
