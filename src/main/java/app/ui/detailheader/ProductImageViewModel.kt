/*
 * Holds the URL of one product image page as a StateFlow. It is null until the hosting fragment
 * sets it from its arguments.
 */
package app.ui.detailheader

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

public class ProductImageViewModel : ViewModel(), KoinComponent {
    public val imageUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    public fun onLoadProductImage(imageUrl: String?) {
        this.imageUrl.value = imageUrl
    }
}
