package calls

/** The handle of a request in flight that its caller may cancel (the add-ons look-up's). */
fun interface Cancelable {
    fun cancel()
}
