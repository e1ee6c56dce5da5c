/*
 * Shares one Apollo custom scalar linking GraphQL "Float" to kotlin.Float.
 */
package app.resources.types

import com.apollographql.apollo3.api.CustomScalarType

class FloatTypeHolder {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
