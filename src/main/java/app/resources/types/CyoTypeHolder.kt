package app.resources.types

import s3.f0_2

class CyoTypeHolder {
  companion object {
    /**
     * Built once, when the companion is first used, from the name "CYO".
     */
    val type: f0_2 = f0_2.a_2("CYO").a()
  }
}
