package app.wine.ui.detail

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The wine map dialog shows the wine disclaimer's delivery copy, read from the content server (the local server) through the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class WineMapDialogViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun showsTheDeliveryCopyOfTheBrand() {
        LocalServer.start()
        val viewModel = WineMapDialogViewModel()
        viewModel.initialize("1030")
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.contentText.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("Wine can only be shipped to adults 21 and over; an adult signature is required on delivery.", viewModel.contentText.value)
    }
}
