/*
 * Page block commands: a Clear signal, or an Add carrying a section and an optional key.
 */
package app.ui.pageblock

import app.cart.model.ContentSection

sealed class PageBlockAction {
    object Clear : PageBlockAction()
    data class Add(val pageBlockKey: String? = null, val block: ContentSection) : PageBlockAction()
}
