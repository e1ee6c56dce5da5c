/*
 * Loads reviews for the current product through the review repository, sorted by the chosen
 * option, and exposes the response, a user-facing message and a has-reviews flag as observable
 * state. getReviews reads product and sortBy when its job runs, so callers set those flows before
 * calling it. onWriteReviewClicked hands the current product to the write-review dialog through
 * the event stream.
 */
package app.ui.review

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.Product4 as Product
import app.cart.model.ReviewResponse
import app.cart.model.ReviewSearchParams
import app.cart.model.ReviewSortOption as ReviewSort
import app.cart.model.ReviewSortOption as SortingOptionType
import review.ReviewRepository
import app.support.EventStream
import app.support.navigation.dialogsToUnifiedMain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductReviewsModuleViewModel : ViewModel(), KoinComponent {

    private val reviewsRepository: ReviewRepository by inject()
    private val resources by inject<Resources>()
    private val eventBus by inject<EventStream>()

    val selectedIndex = MutableStateFlow(0)
    /**
     * Holds a sort option key, not the value the service expects; getReviews maps one to the
     * other.
     */
    val sortBy = MutableStateFlow(SortingOptionType.SCORE.key)
    val product = MutableStateFlow<Product?>(null)
    val reviewResponse = MutableStateFlow<ReviewResponse?>(null)
    val hasReview = MutableStateFlow(false)
    val errorMessage = MutableLiveData("")
    /**
     * Handle of the load in flight, kept so the next getReviews call can cancel it.
     */
    private var reviewsJob: Job? = null

    fun getReviews() {
        // A newer request (another product or order) replaces the one in flight, so the last asked for is shown.
        reviewsJob?.cancel()
        reviewsJob = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Map the selected sorting option to the sort value expected by the review service
                    val sort = when (sortBy.value) {
                        // Any key other than the two listed falls back to score order.
                        SortingOptionType.SCORE.key -> ReviewSort.SCORE.value
                        SortingOptionType.REVIEW_DATE.key -> ReviewSort.REVIEW_DATE.value
                        else -> ReviewSort.SCORE.value
                    }

                    val sortOptions = arrayListOf(
                        ReviewSearchParams.SortOption(sort, false)
                    )

                    val response = ReviewSearchParams(product.value?.baseCode ?: "", null, sortOptions).let {
                        val key = resources.getString(R.string.key_yotpo_app)
                        reviewsRepository.getProductReview(key, it)
                    }

                    // postValue is used because this block runs on the IO dispatcher, where
                    // LiveData's setValue is not allowed. For example, status 200 with no reviews
                    // gives the no-reviews text, 200 with reviews gives an empty string, and any
                    // other status gives the cannot-display text.
                    errorMessage.postValue(
                        if (response.status.code == 200) {
                            if (response.response.reviews.isEmpty())
                                resources.getString(R.string.there_are_no_reviews_for_this_item)
                            else ""
                        } else {
                            resources.getString(R.string.we_cannot_display_reviews_at_this_time)
                        }
                    )
                    reviewResponse.value = response
                    // True only when the response holds at least one review; a null anywhere in
                    // the chain counts as zero.
                    hasReview.value = (reviewResponse.value?.response?.reviews?.size ?: 0) > 0
                }
            } catch (e: Exception) {
                // A newer request cancelled this one: no failure, the newer one answers.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // The catch sits outside withContext, so it runs on viewModelScope's main
                // dispatcher and can set the value directly; reviewResponse keeps whatever it held
                // before.
                errorMessage.value = resources.getString(R.string.we_cannot_display_reviews_at_this_time)
                hasReview.value = false
            }
        }
    }

    fun onWriteReviewClicked() {
        // The product may still be null here if none has been set.
        eventBus.dialogsToUnifiedMain(R.id.dialog_write_review,
            bundleOf("product" to product.value))
    }

}
