/*
 * Holds one shared Apollo object-type descriptor. Its GraphQL name is fetched from StringLookup
 * when the companion initializes, and SectionType.type is read during that same build.
 */
package app.resources.types

import app.strings.StringLookup
import com.apollographql.apollo3.api.ObjectType

class NamedListTypeA {
    companion object {
        // object type that implements SectionType
        val type: ObjectType = ObjectType.Builder(StringLookup.lookup("9719")).interfaces(listOf(SectionType.type)).build()
    }
}
