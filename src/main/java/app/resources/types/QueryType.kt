/*
 * Exposes a prebuilt schema descriptor for the GraphQL object type named Query.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

public class QueryType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
