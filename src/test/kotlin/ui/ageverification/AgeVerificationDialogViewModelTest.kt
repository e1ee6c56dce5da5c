package ui.ageverification

import app.testing.awaitMain
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** Wine's age check: an adult's birthday and a zip code whose state takes wine open the way on, through the app's Koin and the local server. */
@RunWith(RobolectricTestRunner::class)
class AgeVerificationDialogViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun anAdultWhereWineShipsMayGoOn() {
        LocalServer.start()
        val viewModel = AgeVerificationDialogViewModel()
        viewModel.initialize(initialZip = "02110", productSku = "1030-P-RWD", brandCode = "1030")
        viewModel.birthday.value = LocalDate.now().minusYears(30)
        viewModel.zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(zipCode = "02110")
        awaitMain { viewModel.zipCodeController.isValid.value }

        viewModel.validateWineDelivery()
        awaitMain { viewModel.isCtaEnabled.value }

        assertTrue(viewModel.isCtaEnabled.value)
    }
}
