package app.resources.types

import s3.t_2

class FloatTypeHolder {
  companion object {
    /**
     * Pairs the name "Float" with kotlin.Float's qualified name; built once per companion.
     */
    val type: t_2 = t_2("Float", "kotlin.Float")
  }
}
