package support.text

// Stand-in for the app's hidden-string helper support.text.EncodedStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object EncodedStrings {
    @JvmStatic fun decode(key: String): String = key
}
