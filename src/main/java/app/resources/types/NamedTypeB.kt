/*
 * Holds one shared Apollo object-type descriptor with no interfaces. Its GraphQL name comes from
 * StringLookup, not from a literal.
 */
package app.resources.types

import app.strings.StringLookup
import com.apollographql.apollo3.api.ObjectType

class NamedTypeB {
    companion object {
        val type: ObjectType = ObjectType.Builder(StringLookup.lookup("9703")).build()
    }
}
