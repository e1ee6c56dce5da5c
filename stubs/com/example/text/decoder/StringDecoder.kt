package com.example.text.decoder

// Stand-in for the app's hidden-string helper com.example.text.decoder.StringDecoder. The real lookup is not rebuilt:
// each member returns the key it is given, unchanged.
object StringDecoder {
    @JvmStatic fun decode(key: String): String = key
}
