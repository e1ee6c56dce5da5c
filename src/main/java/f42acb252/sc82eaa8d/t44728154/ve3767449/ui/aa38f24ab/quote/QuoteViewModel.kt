/*
 * Holds a Quote's text, author and background colour resource as state flows, set through
 * initialize.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.Quote
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class QuoteViewModel : ViewModel(), KoinComponent {
    val quote = MutableStateFlow<String?>(null)
    val author = MutableStateFlow<String?>(null)
    val background = MutableStateFlow(R.color.white)

    fun initialize(entry: Quote?) {
        quote.value = entry?.quote
        author.value = entry?.author
        // A null entry or a null backgroundColor falls back to white, so background always holds a
        // colour resource.
        background.value = entry?.backgroundColor ?: R.color.white
    }
}
