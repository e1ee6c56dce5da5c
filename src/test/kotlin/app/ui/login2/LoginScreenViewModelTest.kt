/*
 * Uses a plain Application and its own Koin, which holds the app's resources and an EventStream
 * that records emitted events and has no flow. The test sets a blank email and a password with a
 * space, calls onSignIn and idles the main looper. It then checks the error message on each field,
 * that loading was never set and that no event was emitted.
 */
package app.ui.login2

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.Flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Email sign-in: a missing email or a password with a space stops the sign-in before any request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginScreenViewModelTest {
    private val events = mutableListOf<UiEvent>()
    private val resources: Resources = RuntimeEnvironment.getApplication().resources

    init {
        startKoin {
            modules(module {
                single { resources }
                single<EventStream> {
                    object : EventStream {
                        /**
                         * Every emitted event is recorded, so an empty list shows that nothing was
                         * emitted.
                         */
                        override fun emit(event: UiEvent) { events += event }
                        override fun asFlow(): Flow<UiEvent>? = null
                    }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun invalidFieldsStopTheSignIn() {
        val viewModel = LoginScreenViewModel(Bundle())
        // A lone space counts as a missing email, so the error names the field "email".
        viewModel.email.text.value = " "
        viewModel.password.text.value = "pass word"

        viewModel.onSignIn()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(resources.getString(R.string.error_missing_required_field, "email"), viewModel.email.errorMessage.value)
        assertEquals(resources.getString(R.string.error_not_allow_blank_space_password), viewModel.password.errorMessage.value)
        // null rather than false: the loading flag was never set at all.
        assertNull(viewModel.isLoading.value)
        assertTrue(events.isEmpty())
    }
}
