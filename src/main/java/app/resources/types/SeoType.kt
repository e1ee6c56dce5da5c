package app.resources.types

import s3.f0_2

class SeoType {
    companion object {
        /**
         * Built once per class load, so every read returns this same instance.
         */
        val type: f0_2 = f0_2.a_2("Seo").a()
    }
}
