/*
 * Holds the passport cart screen's state as flows: title, description, image and prices start from
 * resource or looked-up strings and fixed defaults, then initialize collects the repository's
 * product to replace title and image.
 */
package ui.passport.cart

import android.content.res.Resources
import android.text.Spanned
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.passport.repository.PassportManager
import app.support.asSpanned
import app.support.getContentStackImageUrl
import app.support.mapState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class PassportCartViewModel() : ViewModel(), KoinComponent {
    val passportRepository: PassportManager by inject()
    private val resources: Resources by inject()
    val title: MutableStateFlow<Spanned?>
    var description: MutableStateFlow<String>
    val image: MutableStateFlow<String>
    val passportMembershipPrice: MutableStateFlow<Double>
    /**
     * Null when passportSkuDetails is null, because of the safe call in init; a null SKU item maps
     * to 19.99, and renewPrice likewise to 29.99.
     */
    val price: StateFlow<Double>?
    val renewPrice: StateFlow<Double>?
    init {
        title =
                MutableStateFlow(
                        resources.getString(
                                        R.string.label_module_passport_cart_title
                                )
                                .asSpanned()
                )
        // The same looked-up string seeds both description and image until a product arrives.
        val placeholder = StringLookup.lookupStringFlagged("10179")
        description = MutableStateFlow(placeholder)
        image = MutableStateFlow(placeholder)
        passportMembershipPrice = MutableStateFlow(19.99)
        price = passportRepository.passportSkuDetails?.mapState {it?.price ?: 19.99}
        renewPrice = passportRepository.passportSkuDetails?.mapState {it?.renewPrice ?: 29.99}
    }

    fun initialize() {
        // Collection starts only once initialize is called and ends when viewModelScope is
        // cancelled.
        viewModelScope.launch {
            launch {
                passportRepository.passportProduct.collect {
                    // Null emissions are skipped, so title and image keep their last values.
                    it?.let { product ->
                        title.value = product.name?.asSpanned()
                        image.value = getContentStackImageUrl(product.image?.path, product.image?.name)
                                ?: StringLookup.lookupStringFlagged("10153")
                    }
                }
            }
        }
    }
}
