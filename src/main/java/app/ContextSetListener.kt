package app

/** Told when AppContextHolder receives the application context. */
fun interface ContextSetListener {
    fun onContextSet()
}
