package common.strings

// Stand-in for the app's hidden-string helper common.strings.ResourceStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object ResourceStrings {
    @JvmStatic fun decode(key: String): String = key
    @JvmStatic operator fun get(key: String): String = key
}
