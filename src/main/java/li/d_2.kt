package li

/**
 * d_2 extends c_2 and adds only the static e accessor.
 */
open class d_2 : c_2() {
    companion object {
        // Marker value returned when a coroutine has suspended.
        @JvmStatic
        fun e(): Any = a_2.COROUTINE_SUSPENDED
    }
}
