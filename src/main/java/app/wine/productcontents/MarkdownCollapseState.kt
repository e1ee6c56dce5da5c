/*
 * Holds nullable markdown content and a collapsed flag as state flows; the flag starts collapsed
 * and only collapse/expand change it.
 */
package app.wine.productcontents

import kotlinx.coroutines.flow.MutableStateFlow

class MarkdownCollapseState {

    val contentMarkdown: MutableStateFlow<CharSequence?> = MutableStateFlow(null)
    val isCollapsed: MutableStateFlow<Boolean> = MutableStateFlow(true)

    fun collapse() {
        isCollapsed.value = true
    }

    fun expand() {
        isCollapsed.value = false
    }
}
