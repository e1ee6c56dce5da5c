package app.strings

// Stand-in for the app's hidden-string helper app.strings.ResourceStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object ResourceStrings {
    @JvmStatic fun lookupStringFlagged(key: String): String = key
    @JvmStatic fun getString(key: String): String = key
    @JvmStatic operator fun get(key: String): String = key
    @JvmStatic fun lookup(key: String): String = key
    @JvmStatic fun decode(key: String): String = key
    @JvmStatic fun resolve(key: String): String = key
    @JvmStatic fun getStringById(key: String): String = key
    @JvmStatic fun string(key: String): String = key
    @JvmStatic fun lookupString(key: String): String = key
    @JvmStatic fun translateString(key: String): String = key
}
