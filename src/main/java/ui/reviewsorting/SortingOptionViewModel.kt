/*
 * A view model that holds the sorting option list, the selected option and the sheet title.
 */
package ui.reviewsorting

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.ReviewSortOption
import app.cart.model.ReviewSortingOption
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SortingOptionViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves Resources lazily, on first use.
     */
    private val resources: Resources by inject()

    val sortingOptions = arrayListOf<ReviewSortingOption>()

    val sortingOptionSelected = MutableStateFlow<ReviewSortingOption?>(null)

    /**
     * The title is read once, when the view model is created.
     */
    val title = MutableStateFlow(resources.getString(R.string.label_view_by))

    /**
     * Appends the score option and then the review date option, in that order, on every call.
     */
    fun onLoadProductOptions() {
        sortingOptions.add(ReviewSortingOption(ReviewSortOption.SCORE.key))
        sortingOptions.add(ReviewSortingOption(ReviewSortOption.REVIEW_DATE.key))
    }
}
