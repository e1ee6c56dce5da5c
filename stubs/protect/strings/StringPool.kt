package protect.strings

// Stand-in for the app's hidden-string helper protect.strings.StringPool. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object StringPool {
    @JvmStatic fun lookup(key: String): String = key
}
