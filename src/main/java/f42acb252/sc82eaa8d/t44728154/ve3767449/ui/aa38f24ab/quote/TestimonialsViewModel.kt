/*
 * Keeps a fixed set of customer quotes for a testimonial carousel, along with the index the UI has
 * selected. The quote flow starts empty and is filled only when onLoadQuotes runs. Most quote text
 * and author names are literals, while one author and one quote come from StringLookup by key.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.Quote
import app.strings.StringLookup
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class TestimonialsViewModel : ViewModel(), KoinComponent {
    /**
     * This list stays empty until onLoadQuotes is called, so collectors first see an empty list.
     */
    val testimonialEntries = MutableStateFlow<List<Quote>>(emptyList())
    /**
     * The index starts at 0 and is never changed or checked against the list size here, so whoever
     * writes it must keep it in range.
     */
    val selectedIndex = MutableStateFlow(0)

    /**
     * Every call replaces the whole list with the same five entries rather than adding to it, so
     * repeated calls do not create duplicates.
     */
    fun onLoadQuotes() {
        // Every entry uses the same background color resource, so a different color per card would
        // need a separate value on each entry.
        testimonialEntries.value = listOf(
            Quote(
                quote = "I use your service all through the year and have not been disappointed at all so glad I have the passport it pays for itself and then some!!!",
                author = "Alex",
                backgroundColor = R.color.section_bg_light
            ),
            Quote(
                quote = "Shopping at the website is easy. All the products are delicious. Celebrations Passport makes it very affordable. Don't hesitate to commit. Holidays alone will make worth the money.",
                author = "Jordan",
                backgroundColor = R.color.section_bg_light
            ),
            Quote(
                quote = "The best deal is to sign up for their passport program in order to save on shipping. Knowing you don't have to pay for shipping, you will find lots of reasons to send strawberries to unexpected friends & family members!",
                author = StringLookup.lookupStringFlagged("10272"),
                backgroundColor = R.color.section_bg_light
            ),
            Quote(
                quote = "I am so glad that I signed up for celebrations passprt so I can enjoy free shipping on my future orders.",
                author = "Casey",
                backgroundColor = R.color.section_bg_light
            ),
            Quote(
                quote = StringLookup.lookupStringFlagged("10273"),
                author = "Morgan",
                backgroundColor = R.color.section_bg_light
            ),
        )
    }
}
