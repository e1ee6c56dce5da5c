package app.text

// Stand-in for the app's hidden-string helper app.text.StringDecoder. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object StringDecoder {
    @JvmStatic fun decode(key: String): String = key
}
