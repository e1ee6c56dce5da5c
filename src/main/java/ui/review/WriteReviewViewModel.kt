/*
 * Holds the state of a write-review form: a star score, four validated text fields, a loading flag
 * and an error message. The validity flows of the four fields are merged into one flag, which
 * postReview checks together with the score before sending anything. When both pass, a coroutine
 * builds a PostReviewRequest from the field texts and the optional product and sends it through
 * the repository. It then calls the caller's callback on success or sets an error message on
 * failure. Resources and the repository come from Koin injection.
 */
package ui.review

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.PostReviewRequest
import app.cart.model.Product4 as Product
import review.ReviewRepository
import app.support.Validator
import app.support.getFullImagePath
import app.ui.location.ValidatedField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class WriteReviewViewModel() : ViewModel(), KoinComponent {
    companion object {
        @JvmField
        val DOMAIN_18F = StringLookup.lookupStringFlagged("10560")
    }

    var product: Product? = null
        set(value) {
            field = value
        }
    private val reviewsRepository: ReviewRepository by inject()
    private val resources: Resources by inject()
    /**
     * A score of 0 means no rating chosen, and postReview refuses to send until it is above zero.
     */
    val score = MutableStateFlow<Int>(0)
    val isLoading = MutableStateFlow(false)
    /**
     * Stays empty until a post fails.
     */
    val errorMessage = MutableLiveData("")
    val name =
        ValidatedField.create(
            scope = viewModelScope,
            Validator.required(resources.getString(R.string.validation_dialog_write_review_empty_name))
        )
    val email = ValidatedField.create(
        scope = viewModelScope,
        Validator.email()
    )
    val title = ValidatedField.create(
        scope = viewModelScope,
        Validator.required(resources.getString(R.string.validation_dialog_write_review_empty_title))
    )
    val reviewText = ValidatedField.create(
        scope = viewModelScope,
        Validator.required(resources.getString(R.string.validation_dialog_write_review_empty_body))
    )
    /**
     * Eagerly starts collecting at once, so .value is current when postReview reads it; it is
     * false until the field flows emit.
     */
    val isAllFieldValid: StateFlow<Boolean> =
        combine(
            name.isValid,
            email.isValid,
            title.isValid,
            reviewText.isValid
        ) { nameValid, emailValid, titleValid, reviewTextValid ->
            nameValid && emailValid && titleValid && reviewTextValid
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )


    fun postReview(onReviewPosted: () -> Unit) {
        // If either check fails the call does nothing: no error, no loading change. For example,
        // all four fields valid with score 0 sends nothing.
        if (isAllFieldValid.value && score.value > 0) {
            viewModelScope.launch {
                isLoading.value = true
                try {
                    // With a null product, sku and productTitle stay null, the description and
                    // image URL become empty strings, and productUrl falls back to the fixed
                    // domain.
                    reviewsRepository.postReview(
                        PostReviewRequest(
                            appkey = resources.getString(R.string.key_yotpo_app),
                            reviewScore = score.value,
                            displayName = name.text.value,
                            email = email.text.value,
                            reviewTitle = title.text.value,
                            reviewContent = reviewText.text.value,
                            domain = "https://www.shop.example",
                            sku = product?.baseCode,
                            productTitle = product?.name,
                            productDescription = product?.shortDescription?.toString().orEmpty(),
                            productUrl = product?.seo?.canonicalUrl
                                ?: "https://www.shop.example",
                            productImageUrl = product?.image?.let { getFullImagePath(it) }
                                ?.toString().orEmpty()
                        )
                    )

                    // Any exception here, including one from the callback, lands in the catch and
                    // sets the error message.
                    onReviewPosted()
                    isLoading.value = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMessage.value = resources.getString(R.string.post_review_error)
                    isLoading.value = false
                }
            }
        }
    }


}
