package app.resources.types

import s3.f0_2

class UpsellTypeHolder {
  companion object {
    /**
     * Built once, when the companion is first used, from the name "Upsell".
     */
    val type: f0_2 = f0_2.a_2("Upsell").a()
  }
}
