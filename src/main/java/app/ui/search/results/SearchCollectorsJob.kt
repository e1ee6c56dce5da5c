/*
 * Starts four coroutines in the given scope. They collect refresh errors, observe the search term,
 * forward the total result count to the header adapter, and register a callback that copies the
 * filter count into that adapter on each change.
 */
package app.ui.search.results

import androidx.databinding.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchCollectorsJob(
    private val fragment: SearchResultsFragment
) {
    fun run(scope: CoroutineScope) {
        scope.launch { fragment.collectRefreshErrors() }
        scope.launch { fragment.observeSearchTerm() }
        scope.launch {
            fragment.viewModelOf.run {
                // The header adapter is resolved once, before collecting starts
                totalItemCount.collect(fragment.headerAdapter::setResultCount)
            }
        }
        scope.launch {
            fragment.viewModelOf.run {
                totalFilterCount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        fragment.headerAdapter.run {
                            // Rereads the current count from the view model on every change
                            // instead of taking it from sender.
                            filterCount = fragment.viewModelOf.totalFilterCount.get()
                        }
                    }
                })
            }
        }
    }
}
