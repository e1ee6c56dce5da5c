/*
 * One shared Apollo ObjectType naming the GraphQL "CyoGroup" type.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class CyoGroupType {
    companion object {
        val type: ObjectType = ObjectType.Builder("CyoGroup").build()
    }
}
