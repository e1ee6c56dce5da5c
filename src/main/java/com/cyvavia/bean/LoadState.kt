/*
 * Footer state for loading and error status, disclaimer text and a help-layout flag; returns view
 * type 2.
 */
package com.cyvavia.bean

data class LoadState(
    var isLoading: Boolean,
    var isError: Boolean,
    var errorMessage: String? = "",
    var disclaimerText: String? = "",
    var isShowIncludeHelpLayout: Boolean = false

) : FooterState(null) {
    override fun getViewType(): Int {
        return 2;
    }
}
