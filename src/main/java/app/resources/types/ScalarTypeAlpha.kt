/*
 * Builds one GraphQL object type whose name is looked up in ResourceStrings when the companion
 * first loads.
 */
package app.resources.types

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.ObjectType

class ScalarTypeAlpha {
    companion object {
        val type: ObjectType =
                ObjectType.Builder(ResourceStrings.lookupStringFlagged("9658")).build()
    }
}
