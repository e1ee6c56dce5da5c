/*
 * Holds one shared Apollo descriptor for the GraphQL object type SubscriptionsList, which declares
 * no interfaces.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class SubscriptionsListType {
    companion object {
        val type: ObjectType = ObjectType.Builder("SubscriptionsList").build()
    }
}
