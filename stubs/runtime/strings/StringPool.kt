package runtime.strings

// Stand-in for the app's hidden-string helper runtime.strings.StringPool. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object StringPool {
    @JvmStatic fun lookup(key: String): String = key
}
