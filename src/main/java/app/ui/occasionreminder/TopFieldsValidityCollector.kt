/*
 * When an emitted validity value is not judged true by isTrueOrDefault, scrolls to the contact
 * selection field; each emission then resets the flag to null.
 */
package app.ui.occasionreminder

import app.support.isTrueOrDefault
import kotlinx.coroutines.flow.FlowCollector

internal class TopFieldsValidityCollector(
    private val fragment: OccasionReminderContentFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (!value.isTrueOrDefault()) {
            fragment.scrollToPosition(fragment.binding.selectionContact.top)
        }
        fragment.viewModel.isTopFieldsValid.value = null
    }
}
