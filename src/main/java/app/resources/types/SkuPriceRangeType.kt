package app.resources.types

import s3.f0_2

class SkuPriceRangeType {
    companion object {
        /**
         * The name string is the class name without its Type suffix.
         */
        val type: f0_2 = f0_2.a_2("SkuPriceRange").a()
    }
}
