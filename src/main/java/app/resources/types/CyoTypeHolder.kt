/*
 * Exposes one shared Apollo ObjectType named "CYO", built once per class load.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class CyoTypeHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("CYO").build()
  }
}
