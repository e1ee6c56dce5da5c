package app.content.raw

import androidx.annotation.Keep
import app.cart.model.FaqSection

/** Raw deserialized faq content entry. */
@Keep
data class RawFAQsEntry(val faq: FaqSection)
