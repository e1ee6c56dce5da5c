package app.ui.productoption

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.cart.model.Product
import app.resources.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The product option list: the options a product page hands over, and the one picked (null until then). */
class ProductOptionViewModel : ViewModel(), KoinComponent {
    private val resources: Resources by inject()

    val title = MutableStateFlow(resources.getString(R.string.label_product_option_title))
    val productOptions = MutableStateFlow<List<Product>>(emptyList())
    val productOptionSelected = MutableStateFlow<Product?>(null)

    fun onLoadProductOptions(options: List<Product>) {
        productOptions.value = options
    }
}
