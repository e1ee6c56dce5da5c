package app.resources.types

import s3.t_2

class StringType {
    companion object {
        /**
         * Pairs the short name with the fully qualified Kotlin class name.
         */
        val type: t_2 = t_2("String", "kotlin.String")
    }
}
