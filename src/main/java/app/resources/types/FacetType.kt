/*
 * Holds one shared Apollo descriptor for the GraphQL object type Facet, which declares no
 * interfaces.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class FacetType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Facet").build()
    }
}
