/*
 * Exposes one shared Apollo ObjectType named "Upsell", built once per class load.
 */
package app.resources.types

import com.apollographql.apollo3.api.ObjectType

class UpsellTypeHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("Upsell").build()
  }
}
