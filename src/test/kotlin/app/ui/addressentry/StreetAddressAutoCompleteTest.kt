/*
 * Builds the street field directly on the application context, with no activity, and checks two
 * behaviours. One is how the field and adapter react to a suggestion list versus null; the other
 * is that text set with the watcher disabled is not reported to that watcher. Filtering results
 * arrive via the main looper, so each adapter update is followed by awaitFiltering.
 */
package app.ui.addressentry

import android.app.Application
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.ui.datepicker.StreetAddressEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The street field of the address forms takes the suggestions that the address search sends back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreetAddressAutoCompleteTest {

    private val field = StreetAddressEditText(RuntimeEnvironment.getApplication())

    @Test
    fun anEmptyListTellsTheFormThatNoAddressWasFound() {
        // Counts calls to the second of the three callbacks, the one invoked when no address is
        // found.
        var notFound = 0
        field.setUpStreetAddressAutoCompleteTextView({}, { notFound++ }, {})
        val adapter = AddressSuggestionAdapter()

        field.setUpStreetAddressAdapter(adapter, listOf(AddressSuggestion("1 Main St, Springfield IL 62701", null)))
        awaitFiltering()
        assertEquals(0, notFound)
        assertEquals(1, field.adapter.count)

        // A null list is treated as no result: the adapter ends up empty and the not-found
        // callback fires once, moving the count from 0 to 1.
        field.setUpStreetAddressAdapter(adapter, null)
        awaitFiltering()
        assertEquals(1, notFound)
        assertEquals(0, adapter.count)
    }

    @Test
    fun aChosenAddressIsWrittenWithoutStartingAnotherSearch() {
        val typed = mutableListOf<String>()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                typed += s.toString()
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        field.addTextChangedListener(watcher)

        // The same watcher that was registered is passed in, so this programmatic text is not
        // recorded and typed holds only the later setText.
        field.setTextWithDisabledTextWatcher("1 Main St", watcher)
        field.setText("1 Main St A")

        assertEquals("1 Main St A", field.text.toString())
        assertEquals(listOf("1 Main St A"), typed)
    }

    // The adapter's filter runs on its own thread and reports on the main looper.
    private fun awaitFiltering() {
        // 50 rounds of 20 ms, about one second, idling the main looper each round so results
        // posted by the filter thread are delivered.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
