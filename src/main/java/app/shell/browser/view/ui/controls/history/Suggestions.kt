/*
 * Pairs the current phrase with its suggested terms; EMPTY holds neither.
 */
package app.shell.browser.view.ui.controls.history

data class Suggestions(val currentPhrase: String, val suggestedTerms: List<String>) {
    companion object {
        val EMPTY = Suggestions("", emptyList())
    }
}
