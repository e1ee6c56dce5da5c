package protection.strings

// Stand-in for the app's hidden-string helper protection.strings.ResourceStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object ResourceStrings {
    @JvmStatic fun getString(key: String): String = key
}
