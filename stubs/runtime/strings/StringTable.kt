package runtime.strings

// Stand-in for the app's hidden-string helper runtime.strings.StringTable. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object StringTable {
    @JvmStatic fun lookupString(key: String): String = key
}
