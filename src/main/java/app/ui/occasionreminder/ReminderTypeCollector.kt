/*
 * For each non-null OccasionAction, writes a result into the previous back-stack entry's
 * SavedStateHandle, where the destination beneath this fragment can read it.
 */
package app.ui.occasionreminder

import androidx.navigation.fragment.findNavController
import app.address.action.OccasionAction
import kotlinx.coroutines.flow.FlowCollector

class ReminderTypeCollector(private val fragment: OccasionReminderContentFragment) :
    FlowCollector<OccasionAction?> {
    override suspend fun emit(value: OccasionAction?) {
        value?.let { action ->
            val navBackStackEntry = fragment.findNavController().previousBackStackEntry
            // If there is no previous entry, the action is dropped without error.
            navBackStackEntry?.savedStateHandle?.run {
                // On the add-birthday path only a Boolean under needToReloadContactList is stored;
                // otherwise the action itself goes under needToReloadOccasionList.
                if (fragment.viewModel.isFromAddBirthday.value)
                    set(
                        "needToReloadContactList", true
                    )
                else
                    set("needToReloadOccasionList", action)
            }
        }
    }
}
