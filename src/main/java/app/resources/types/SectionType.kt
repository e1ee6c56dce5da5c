/*
 * Exposes a prebuilt schema descriptor for the GraphQL interface type named Section.
 */
package app.resources.types

import com.apollographql.apollo3.api.InterfaceType

public class SectionType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("Section").build()
  }
}
