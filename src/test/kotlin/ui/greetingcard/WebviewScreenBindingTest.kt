/*
 * Inflates the web view layout under the app theme and binds it by hand to a WebArticleViewModel
 * whose saved state marks the greeting card link. It then sets a title and runs the pending
 * bindings so that the views show the ViewModel's values.
 */
package ui.greetingcard

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.resources.R
import app.ui.binding.WebviewScreenBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The web page's screen shows the page's title; on the greeting card site it offers no back and forward buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebviewScreenBindingTest {

    @Test
    fun showsTheTitleAndHidesTheHistoryButtonsOnTheCardSite() {
        // The ContextThemeWrapper applies the app theme during inflation, since the bare
        // Application context is not given that theme here.
        val root = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)).inflate(R.layout.screen_webview, null, false)
        val binding = WebviewScreenBindingImpl(null, root)
        val viewModel = WebArticleViewModel(SavedStateHandle(mapOf("isCardIsleLink" to true)))
        binding.setViewModel(viewModel)
        viewModel.setTitle("Greeting cards")
        // With no lifecycle owner set, the binding does not apply changes on its own, so this call
        // pushes them to the views before they are read.
        binding.executePendingBindings()

        assertEquals("Greeting cards", binding.textWebviewTitle.text.toString())
        assertEquals(View.GONE, binding.buttonWebviewBack.visibility)
        assertEquals(View.GONE, binding.buttonWebviewForward.visibility)
    }
}
