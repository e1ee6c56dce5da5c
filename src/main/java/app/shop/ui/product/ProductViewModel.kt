/*
 * Declares an empty view model, able to resolve Koin dependencies, that backs ProductFragment.
 */
package app.shop.ui.product

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class ProductViewModel : ViewModel(), KoinComponent
