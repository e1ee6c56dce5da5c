/*
 * Holds the featured section's observable state as mutable flows: a title that starts null and a
 * product list that starts empty.
 */
package app.ui.home.featured

import androidx.lifecycle.ViewModel
import app.cart.model.ProductContent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class FeaturedViewModel : ViewModel(), KoinComponent {
    val title = MutableStateFlow<String?>(null)
    val featuredSubContents = MutableStateFlow<List<ProductContent>>(emptyList())
}
