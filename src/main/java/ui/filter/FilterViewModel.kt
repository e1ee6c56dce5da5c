/*
 * Holds the filter screen's shared state: the facet list, the applied flag, the count of active
 * filters and the chosen product options.
 */
package ui.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions as ProductOptions
import kotlinx.coroutines.flow.MutableStateFlow

class FilterViewModel : ViewModel() {

    val isFilterApplied = MutableLiveData(false)
    val filterFacets = MutableStateFlow<List<FilterFacets>>(arrayListOf())
    val filterCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val selectedFilters = MutableStateFlow<ProductOptions?>(null)

    /**
     * Clears the applied flag, count and chosen options but leaves filterFacets as it is.
     */
    fun resetSelectedFilterOption() {
        isFilterApplied.value = false
        filterCount.value = 0
        selectedFilters.value = null
    }

}
