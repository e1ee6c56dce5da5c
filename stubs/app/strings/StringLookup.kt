package app.strings

// Stand-in for the app's hidden-string helper app.strings.StringLookup. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object StringLookup {
    @JvmStatic fun lookupStringFlagged(key: String): String = key
    @JvmStatic fun lookup(key: String): String = key
    @JvmStatic operator fun get(key: String): String = key
    @JvmStatic fun lookupString(key: String): String = key
    @JvmStatic fun decode(key: String): String = key
    @JvmStatic fun resolve(key: String): String = key
    @JvmStatic fun lookupFlaggedString(key: String): String = key
    @JvmStatic fun getString(key: String): String = key
    @JvmStatic fun flag(key: String): String = key
    @JvmStatic fun lookupGeneric(key: String): String = key
    @JvmStatic fun getFlagged(key: String): String = key
    @JvmStatic fun sl(key: String): String = key
    @JvmStatic fun getStringLookupTable(key: String): String = key
    @JvmStatic fun getMessageString(key: String): String = key
    @JvmStatic fun toStringFlagged(key: String): String = key
    @JvmStatic fun stringLookup(key: String): String = key
}
