package app.resources.types

import s3.f0_2

class PageTypeHolder {
  companion object {
    /**
     * Built once, when the companion is first used, from the name "PageType".
     */
    val type: f0_2 = f0_2.a_2("PageType").a()
  }
}
