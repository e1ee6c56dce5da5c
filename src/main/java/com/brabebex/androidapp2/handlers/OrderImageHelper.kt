package com.brabebex.androidapp2.handlers

/** The pictures of an order's lines (the home page's recent order). */
class OrderImageHelper {
    companion object {
        /** A line's picture address: its image field holds the whole address. */
        fun getImageUrl(imageField: String?): String? = imageField?.trim()
    }
}
