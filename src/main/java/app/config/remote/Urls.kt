package app.config.remote

import xe.c_2

/**
 * Each name groups its alternative URLs in a mutable list.
 */
internal data class Urls(@field:c_2("name") val name: String, @field:c_2("urls") val urls: ArrayList<AlternativeUrl>)
