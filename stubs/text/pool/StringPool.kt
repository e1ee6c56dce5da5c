package text.pool

// Stand-in for the app's hidden-string helper text.pool.StringPool. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object StringPool {
    @JvmStatic operator fun get(key: String): String = key
}
