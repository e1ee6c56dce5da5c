package lib.strings

// Stand-in for the app's hidden-string helper lib.strings.ResourceStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object ResourceStrings {
    @JvmStatic operator fun get(key: String): String = key
}
