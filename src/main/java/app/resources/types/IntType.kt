package app.resources.types

import s3.t_2

class IntType {
    companion object {
        /**
         * Pairs the short name with the fully qualified Kotlin class name.
         */
        val type: t_2 = t_2("Int", "kotlin.Int")
    }
}
