/*
 * Holds one shared Apollo descriptor for the GraphQL object type Content. Building it reads
 * SectionType.type, so SectionType's companion is initialized first.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class ContentListType {
    companion object {
        // object type that implements SectionType
        val type: ObjectType = ObjectType.Builder("Content").interfaces(listOf(SectionType.type)).build()
    }
}
