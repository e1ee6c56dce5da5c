package app.strings

// Stand-in for the app's hidden-string helper app.strings.jbf6758ac. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object jbf6758ac {
    @JvmStatic fun k304859ae(key: String): String = key
}
