package strings.encoded

// Stand-in for the app's hidden-string helper strings.encoded.EncodedStrings. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object EncodedStrings {
    @JvmStatic fun decode(key: String): String = key
}
