/*
 * Defines the HomePage GraphQL object type, which is declared to implement the SectionType
 * interface type.
 */
package app.resources.types

import kotlin.collections.listOf
import com.apollographql.apollo3.api.ObjectType

class HomePageType {

    companion object {

        val type: ObjectType =
                ObjectType.Builder("HomePage").interfaces(listOf(SectionType.type)).build()
    }
}
