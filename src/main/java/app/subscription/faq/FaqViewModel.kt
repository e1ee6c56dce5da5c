/*
 * Builds a lazily created StateFlow of FAQ items from the saved-state entry "faqList", copying
 * each item's question and answer.
 */
package app.subscription.faq

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cart.model.FaqSection
import kotlinx.coroutines.flow.MutableStateFlow

class FaqViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

 val faqList by lazy {
     // The value is null when the entry or its faqs is absent.
     MutableStateFlow(savedStateHandle.get<FaqSection>("faqList")?.faqs?.map{
         FaqSection.FaqItem(
             question = it.question,
             answer = it.answer
         )
     })
 }

}
