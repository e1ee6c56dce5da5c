package li

import kotlin.Function3

// Static entry points that forward to the coroutine helpers of the base classes.
class b_2 : d_2() {
    /**
     * Each function forwards its arguments unchanged to the matching c_2 or d_2 function.
     */
    companion object {
        @JvmStatic
        fun a(block: Function3<*, *, *>, receiver: Any?, completion: ki.d_2<*>): ki.d_2<*> =
            c_2.a(block, receiver, completion)

        @JvmStatic
        fun c(continuation: ki.d_2<*>): ki.d_2<*> = c_2.c(continuation)

        @JvmStatic
        fun d(block: Function3<*, *, *>, receiver: Any?, completion: ki.d_2<*>): Any? =
            c_2.d(block, receiver, completion)

        /**
         * Delegates to d_2.e, so both return the same marker object.
         */
        @JvmStatic
        fun e(): Any = d_2.e()
    }
}
