/*
 * Starts Koin with orderServiceTestModule, passing the application context, an IO scope and a list
 * that collects UI events. The view model starts from an empty SavedStateHandle. The test picks
 * Sympathy by its position, sets the code for that same position, confirms that no date selection
 * is shown and turns remind-me off. It then saves and waits until the callback is set. The
 * callback must be an AddOccasion carrying code SY, and a Back event must have been emitted.
 */
package app.ui.occasionreminder

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.address.action.OccasionAction
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import order.api.orderServiceTestModule
import order.api.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Add reminder: an occasion picked for a contact not yet saved is handed back to the screen that opened the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OccasionReminderDialogViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val events = mutableListOf<UiEvent>()

    init {
        startKoin { modules(orderServiceTestModule(context, scope, events)) }
    }

    @After
    fun stopDependencies() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun thePickedOccasionIsHandedBack() {
        val viewModel = OccasionReminderDialogViewModel(SavedStateHandle())
        viewModel.setOccasionList()
        // The same position feeds both the name and getOccasionCodeFromName, so the two refer to
        // one entry; if Sympathy were absent, indexOf would give -1 and the lookup would throw.
        val position = viewModel.occasions.indexOf("Sympathy")
        viewModel.occasionName.value = viewModel.occasions[position]
        viewModel.occasionCode.value = viewModel.getOccasionCodeFromName(position).occasionCode
        // Called after the name is set; for Sympathy no date selection is shown, so no day or
        // month is given.
        viewModel.setOccasionDate()
        assertFalse(viewModel.isShowDateSelection.value)
        viewModel.isRemindMeOn.value = false

        viewModel.validateAndSaveReminder()
        // Saving completes asynchronously, so the callback is awaited before it is read.
        waitFor { viewModel.occasionReminderDialogCallback.value != null }

        val action = viewModel.occasionReminderDialogCallback.value as OccasionAction.AddOccasion
        assertEquals("SY", viewModel.occasionCode.value)
        assertEquals("SY", action.occasion.occasion)
        assertTrue(NavAction.Back in events)
    }
}
