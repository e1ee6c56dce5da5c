package stringguard.runtime

// Stand-in for the app's hidden-string helper stringguard.runtime.ResourceStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object ResourceStrings {
    @JvmStatic fun lookupStringFlagged(key: String): String = key
}
