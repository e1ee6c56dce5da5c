/*
 * Exposes one shared Apollo ObjectType named "PageType", built once per class load.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class PageTypeHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("PageType").build()
  }
}
