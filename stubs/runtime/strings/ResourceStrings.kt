package runtime.strings

// Stand-in for the app's hidden-string helper runtime.strings.ResourceStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object ResourceStrings {
    @JvmStatic fun lookupStringFlagged(key: String): String = key
    @JvmStatic fun lookupString(key: String): String = key
    @JvmStatic operator fun get(key: String): String = key
    @JvmStatic fun getString(key: String): String = key
    @JvmStatic fun resolve(key: String): String = key
}
