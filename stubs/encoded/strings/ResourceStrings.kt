package encoded.strings

// Stand-in for the app's hidden-string helper encoded.strings.ResourceStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object ResourceStrings {
    @JvmStatic fun lookupStringFlagged(key: String): String = key
}
